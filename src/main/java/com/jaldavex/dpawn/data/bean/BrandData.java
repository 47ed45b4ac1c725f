/*
 * Wraps a list of Brand records under data, with the group's own id from BaseModel.
 */
package com.jaldavex.dpawn.data.bean;

import java.util.List;

/**
 * A group of brands.
 */
public class BrandData extends BaseModel {
    private List<Brand> data;

    public List<Brand> getData() {
        return data;
    }

    public void setData(List<Brand> data) {
        this.data = data;
    }
}
