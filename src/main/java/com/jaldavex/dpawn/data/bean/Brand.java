/*
 * Describes a brand from the server and lets IndexableLayout index it: the library reads name as
 * the index field, may write it back, and hands over the pinyin it computed, which is kept beside
 * it.
 */
package com.jaldavex.dpawn.data.bean;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * A goods brand. IndexableLayout groups brands by the pinyin initial of their name.
 */
public class Brand extends BaseModel implements IndexableEntity {
    private String name;
    private String image;
    /**
     * Transient, so the pinyin is dropped when a Brand is Java-serialized into an Intent and
     * arrives as null on the other side.
     */
    private transient String pinyin;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
