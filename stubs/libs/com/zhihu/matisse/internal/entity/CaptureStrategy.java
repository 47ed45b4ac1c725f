// Stand-in for Matisse 0.5.x's CaptureStrategy (com.zhihu.matisse.internal.entity).
package com.zhihu.matisse.internal.entity;

/** Where camera captures go: public storage or not, and the FileProvider authority. */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
