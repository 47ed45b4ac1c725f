/*
 * Pairs a picked image's bitmap with its URL for the image grids; unlike the server beans it does
 * not extend BaseModel, so it has no id and is not Serializable.
 */
package com.jaldavex.dpawn.data.bean;

import android.graphics.Bitmap;

/**
 * A picked image in an image grid: the local bitmap, and the URL once it is uploaded (or when it
 * came from the server).
 */
public class BitmapModel {
    private Bitmap bitmap;
    private String url;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
