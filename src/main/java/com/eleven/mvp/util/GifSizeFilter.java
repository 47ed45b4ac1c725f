/*
 * Plugs into Matisse's image picker. constraintTypes limits the filter to GIFs, and filter reads
 * only the image header to compare the pixel size, and the item's byte size, with the limits given
 * at construction.
 */
package com.eleven.mvp.util;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Set;

/**
 * Rejects GIFs smaller than minWidth x minHeight or larger than maxSize bytes.
 */
public class GifSizeFilter extends Filter {
    private final int minWidth;
    private final int minHeight;
    private final int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInBytes;
    }

    @Override
    public Set<MimeType> constraintTypes() {
        return Collections.singleton(MimeType.GIF);
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        // needFiltering, inherited from Filter, decides whether this item is one of the constraint
        // types. Returning null lets the item through.
        if (!needFiltering(context, item)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating any pixels.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(item.getContentUri())) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return new IncapableCause("无法读取该GIF");
        }
        // If the header cannot be decoded, BitmapFactory leaves the sizes at -1, so the item fails
        // this check whenever minWidth is zero or more.
        if (options.outWidth < minWidth || options.outHeight < minHeight || item.size > maxSize) {
            // The size limit is shown with integer division. For example, 5 * Filter.K * Filter.K
            // bytes shows as 5, and anything below Filter.K squared shows as 0.
            return new IncapableCause("GIF尺寸不能小于" + minWidth + "x" + minHeight + "，大小不能超过"
                    + maxSize / Filter.K / Filter.K + "M");
        }
        return null;
    }
}
