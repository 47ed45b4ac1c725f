// Stand-in for AllenVersionChecker (com.allenliu.versionchecklib), which the registry does not serve.
package com.allenliu.versionchecklib.v2.builder;

/** What the update dialog is about: here just the URL of the new APK. */
public class UIData {
    private String downloadUrl;

    public static UIData create() {
        return new UIData();
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
