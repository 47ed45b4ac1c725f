/*
 * Pairs a first-level category's name with its CateGory children in data; the inherited id is the
 * first-level category's own record id.
 */
package com.jaldavex.dpawn.data.bean;

import java.util.List;

/**
 * A first-level category with its second-level categories in data.
 */
public class CategoryData extends BaseModel {
    private String name;
    private List<CateGory> data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CateGory> getData() {
        return data;
    }

    public void setData(List<CateGory> data) {
        this.data = data;
    }
}
