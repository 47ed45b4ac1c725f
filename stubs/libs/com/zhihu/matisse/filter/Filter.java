// Stand-in for Matisse 0.5.x's Filter (com.zhihu.matisse.filter).
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

/** Decides whether a picked item may be used; a non-null IncapableCause refuses it. */
public abstract class Filter {
    public static final int MIN = 0;
    public static final int MAX = Integer.MAX_VALUE;
    public static final int K = 1024;

    /** The types this filter applies to. */
    protected abstract Set<MimeType> constraintTypes();

    public abstract IncapableCause filter(Context context, Item item);

    /** True if the item's type is one of constraintTypes(). */
    protected boolean needFiltering(Context context, Item item) {
        // Only the item's MIME string is compared, so a null type never matches, while Matisse
        // also checks the file extension.
        for (MimeType type : constraintTypes()) {
            if (type.toString().equals(item.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
