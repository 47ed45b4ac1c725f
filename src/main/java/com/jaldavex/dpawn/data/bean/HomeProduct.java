/*
 * Models one brand card of the home page: the brand's name, text, image and id come as strings,
 * and data holds the GoodsCateGory items listed under the card. data is null when the answer
 * leaves it out, so code that shows the card must check it before counting rows.
 */
package com.jaldavex.dpawn.data.bean;

import java.util.List;

/**
 * A brand card of the home page: the brand's name, text and image, and some of its goods in
 * data.
 */
public class HomeProduct extends BaseModel {
    private String brandName;
    private String detail;
    private String image;
    private List<GoodsCateGory> data;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<GoodsCateGory> getData() {
        return data;
    }

    public void setData(List<GoodsCateGory> data) {
        this.data = data;
    }
}
