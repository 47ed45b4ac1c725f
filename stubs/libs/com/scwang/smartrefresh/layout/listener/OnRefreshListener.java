// Stand-in for SmartRefreshLayout 1.0.x's OnRefreshListener (com.scwang.smartrefresh.layout.listener).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    /** The user pulled down at the top; call finishRefresh() when the data has arrived. */
    void onRefresh(RefreshLayout refreshlayout);
}
