// Stand-in for Matisse 0.5.x (com.zhihu.matisse), the image picker; this one hands picking to the system's picker.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Entry point: Matisse.from(activity or fragment).choose(types)...forResult(requestCode). */
public final class Matisse {
    /** The selection last started; obtainResult applies its limit, filters and listener. */
    static SelectionCreator lastSelection;

    private final WeakReference<Activity> activity;
    private final WeakReference<Fragment> fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = new WeakReference<>(activity);
        this.fragment = new WeakReference<>(fragment);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    /** The result is delivered to the fragment's onActivityResult. */
    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity(), fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return choose(mimeTypes, true);
    }

    /** mediaTypeExclusive (images and videos not mixed) cannot be enforced on the system picker. */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return activity.get();
    }

    void startForResult(Intent intent, int requestCode) {
        Fragment f = fragment.get();
        if (f != null) {
            f.startActivityForResult(intent, requestCode);
        } else if (activity.get() != null) {
            activity.get().startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The Uris picked, from the result Intent's ClipData or data. Picks over maxSelectable are
     * dropped, and so are picks a filter refuses (its message is shown as a toast).
     */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> picked = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                picked.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            picked.add(data.getData());
        }
        // Here the limit and filters run after the pick, on the returned Uris, and the listener
        // gets only this final list, unlike Matisse, which checks each item in its own grid and
        // calls onSelected on every change there.
        SelectionCreator spec = lastSelection;
        if (spec == null) {
            return picked;
        }
        List<Uri> uris = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        for (Uri uri : picked) {
            if (uris.size() == spec.maxSelectable) {
                break;
            }
            String[] path = new String[1];
            IncapableCause cause = check(spec, uri, path);
            if (cause == null) {
                uris.add(uri);
                paths.add(path[0]);
            } else if (cause.form != IncapableCause.NONE) {
                // A DIALOG cause is shown as a toast here too, while Matisse shows it in a dialog.
                Toast.makeText(spec.context, cause.message, Toast.LENGTH_SHORT).show();
            }
        }
        if (spec.onSelectedListener != null) {
            spec.onSelectedListener.onSelected(uris, paths);
        }
        return uris;
    }

    /** Reads the size (and file path, if known) of the Uri and runs the filters on it. */
    private static IncapableCause check(SelectionCreator spec, Uri uri, String[] path) {
        Context context = spec.context;
        long size = 0;
        if ("file".equals(uri.getScheme())) {
            path[0] = uri.getPath();
            size = new File(path[0]).length();
        } else {
            try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    int i = c.getColumnIndex(OpenableColumns.SIZE);
                    size = i < 0 ? 0 : c.getLong(i);
                    i = c.getColumnIndex(MediaStore.MediaColumns.DATA);
                    path[0] = i < 0 ? null : c.getString(i);
                }
            }
        }
        Item item = new Item(uri, context.getContentResolver().getType(uri), size);
        for (Filter filter : spec.filters) {
            IncapableCause cause = filter.filter(context, item);
            if (cause != null) {
                return cause;
            }
        }
        return null;
    }
}
