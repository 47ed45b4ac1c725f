// Stand-in for the UMeng share SDK (com.umeng.socialize), which the registry does not serve.
package com.umeng.socialize.bean;

/** Share targets, with the names the share chooser shows. */
public enum SHARE_MEDIA {
    QQ("QQ"), QZONE("QQ空间"), WEIXIN("微信"), WEIXIN_CIRCLE("微信朋友圈");

    private final String showName;

    SHARE_MEDIA(String showName) {
        this.showName = showName;
    }

    @Override
    public String toString() {
        return showName;
    }
}
