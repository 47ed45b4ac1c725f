// Stand-in for SmartRefreshLayout 1.0.x's RefreshLayout (com.scwang.smartrefresh.layout.api).
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** The refresh layout as its listeners see it. */
public interface RefreshLayout {
    RefreshLayout setEnableLoadmore(boolean enable);

    RefreshLayout setEnableAutoLoadmore(boolean enable);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();
}
