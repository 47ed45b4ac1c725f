// Stand-in for Matisse 0.5.x's MimeType (com.zhihu.matisse).
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/** Media types the picker can offer; toString() is the MIME type. */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp"),
    MPEG("video/mpeg"),
    MP4("video/mp4"),
    QUICKTIME("video/quicktime"),
    THREEGPP("video/3gpp"),
    WEBM("video/webm");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    /** All image and video types. */
    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
