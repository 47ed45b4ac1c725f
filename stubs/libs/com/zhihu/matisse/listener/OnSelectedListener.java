// Stand-in for Matisse 0.5.x's OnSelectedListener (com.zhihu.matisse.listener).
package com.zhihu.matisse.listener;

import android.net.Uri;

import java.util.List;

public interface OnSelectedListener {
    /** The selected Uris and, at the same index, their file paths (null where unknown). */
    void onSelected(List<Uri> uriList, List<String> pathList);
}
