// Stand-in for the UMeng share SDK (com.umeng.socialize), which the registry does not serve.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    /** platform is null when the chooser was closed without a pick. */
    void onCancel(SHARE_MEDIA platform);
}
