// Stand-in for the UMeng share SDK (com.umeng.socialize), which the registry does not serve.
package com.umeng.socialize.media;

/** A web page to share. */
public class UMWeb {
    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Text shares carry no thumbnail, so it is not kept. */
    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String toUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
