// Stand-in for Matisse 0.5.x's Item (com.zhihu.matisse.internal.entity).
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

/** One picked media item. */
public class Item {
    public final Uri uri;
    /** The MIME type, or null if the provider does not tell. */
    public final String mimeType;
    /** Size in bytes, 0 if unknown. */
    public final long size;

    public Item(Uri uri, String mimeType, long size) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.size = size;
    }

    public Uri getContentUri() {
        return uri;
    }
}
