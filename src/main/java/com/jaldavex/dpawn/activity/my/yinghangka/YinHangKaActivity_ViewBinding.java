/*
 * Binds three views of YinHangKaActivity into its fields and clears them again. The one-argument
 * constructor uses the activity's window decor view as the root and hands it to the two-argument
 * one. That constructor looks up the recycler view, toolbar and refresh layout by id, and fails at
 * once if any is missing or has another type. unbind nulls the fields and its own target, so it
 * works once per binding.
 */
package com.jaldavex.dpawn.activity.my.yinghangka;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.jaldavex.dpawn.R;

public class YinHangKaActivity_ViewBinding implements Unbinder {
  private YinHangKaActivity target;

  @UiThread
  public YinHangKaActivity_ViewBinding(YinHangKaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YinHangKaActivity_ViewBinding(YinHangKaActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YinHangKaActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.smartRefreshLayout = null;
  }
}
