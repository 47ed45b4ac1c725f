// Stand-in for Matisse 0.5.x's SelectionCreator (com.zhihu.matisse): the picker's options.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Options of one pick. The system picker that is opened has its own grid, camera entry and
 * orientation, so countable, capture, captureStrategy, restrictOrientation, thumbnailScale and
 * imageEngine are accepted but have nothing to act on.
 */
public final class SelectionCreator {
    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    final List<Filter> filters = new ArrayList<>();
    int maxSelectable = 1;
    OnSelectedListener onSelectedListener;
    Context context;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        filters.add(filter);
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    /** Called from Matisse.obtainResult with the accepted Uris and their file paths (null if unknown). */
    public SelectionCreator setOnSelectedListener(OnSelectedListener listener) {
        this.onSelectedListener = listener;
        return this;
    }

    /** Opens the system picker for the chosen types; the result comes with requestCode. */
    public void forResult(int requestCode) {
        Activity activity = matisse.getActivity();
        if (activity == null) {
            return;
        }
        context = activity.getApplicationContext();
        String[] types = new String[mimeTypes.size()];
        boolean imagesOnly = true;
        int i = 0;
        for (MimeType type : mimeTypes) {
            types[i++] = type.toString();
            imagesOnly &= type.toString().startsWith("image/");
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(imagesOnly ? "image/*" : "*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, types);
        // The system picker does not cap the count, so users can pick beyond maxSelectable and
        // obtainResult drops the extra, unlike Matisse, which stops selection at the limit.
        if (maxSelectable > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        Matisse.lastSelection = this;
        matisse.startForResult(intent, requestCode);
    }
}
