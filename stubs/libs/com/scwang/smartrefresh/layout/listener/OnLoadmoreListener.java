// Stand-in for SmartRefreshLayout 1.0.x's OnLoadmoreListener (com.scwang.smartrefresh.layout.listener).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    /** The user pulled up or scrolled to the end; call finishLoadmore() when the page has arrived. */
    void onLoadmore(RefreshLayout refreshlayout);
}
