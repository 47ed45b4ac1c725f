/*
 * Wraps two BrandData values, all and hot, as package-private fields, each read and written
 * through a getter and setter.
 */
package com.jaldavex.dpawn.data.bean;

public class BrandDataWai extends BaseModel {
    BrandData all;

    public BrandData getAll() {
        return all;
    }

    public void setAll(BrandData all) {
        this.all = all;
    }

    public BrandData getHot() {
        return hot;
    }

    public void setHot(BrandData hot) {
        this.hot = hot;
    }

    BrandData hot;

}
