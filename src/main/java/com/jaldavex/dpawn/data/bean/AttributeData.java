/*
 * Holds one filter attribute as the server sends it: its name, the Attribute options listed under
 * data, and the record id inherited from BaseModel.
 */
package com.jaldavex.dpawn.data.bean;

import java.util.List;

/**
 * A filter attribute (name) with its options in data.
 */
public class AttributeData extends BaseModel {
    private String name;
    private List<Attribute> data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Attribute> getData() {
        return data;
    }

    public void setData(List<Attribute> data) {
        this.data = data;
    }
}
