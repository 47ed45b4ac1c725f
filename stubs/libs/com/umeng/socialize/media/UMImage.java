// Stand-in for the UMeng share SDK (com.umeng.socialize), which the registry does not serve.
package com.umeng.socialize.media;

import android.content.Context;

/** An image given as a drawable resource, for a share thumbnail. Text shares carry no image, so nothing is kept. */
public class UMImage {
    public UMImage(Context context, int resId) {
    }
}
