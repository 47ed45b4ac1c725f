/*
 * A plain holder with two optional strings; the constructors set neither, the image only, or both,
 * and any field not set stays null.
 */
package com.jaldavex.dpawn.activity.home.banner;

/**
 * A banner image (img) or a notice text (msg); banner/queryBanner fills img, notice/queryNotice
 * fills msg.
 */
public class BannerList {
    private String img;
    private String msg;

    public BannerList() {
    }

    public BannerList(String img) {
        this.img = img;
    }

    public BannerList(String img, String msg) {
        this.img = img;
        this.msg = msg;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
