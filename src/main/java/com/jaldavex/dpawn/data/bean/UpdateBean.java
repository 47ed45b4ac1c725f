/*
 * Carries one downloadUrl string, read and written through its getter and setter, with no checks.
 */
package com.jaldavex.dpawn.data.bean;

public class UpdateBean extends BaseModel {
    String downloadUrl;


    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
