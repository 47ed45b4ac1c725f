/*
 * Holds one attribute and option record as ten String fields, each reached only through a plain
 * getter and setter, extending BaseModel. No checking or conversion happens here, so nulls and any
 * text pass straight through.
 */
package com.jaldavex.dpawn.data.bean;

public class Attribute extends BaseModel {
    /**
     * Ids are kept as String rather than as numbers, so a value read here needs parsing before any
     * numeric comparison.
     */
    private String attributeId;
    private String attributeName;
    private String del;
    private String display;
    private String fcd;
    private String goodId;
    private String lcd;
    private String name;
    private String optionId;
    private String optionName;

    public String getAttributeId() {
        return attributeId;
    }

    /**
     * Setters store exactly what they are given, so a null from the source leaves the matching
     * getter returning null.
     */
    public void setAttributeId(String attributeId) {
        this.attributeId = attributeId;
    }

    public String getFcd() {
        return fcd;
    }

    public void setFcd(String fcd) {
        this.fcd = fcd;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDel() {
        return del;
    }

    public void setDel(String del) {
        this.del = del;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getLcd() {
        return lcd;
    }

    public void setLcd(String lcd) {
        this.lcd = lcd;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }
}
