/*
 * Attaches the settings activity's views to its fields and sends clicks on six views to a single
 * click(View) handler: five bound fields and the submit view. Each listener passes the tapped
 * view, so the one handler tells the six apart by the view it receives. unbind() clears the nine
 * fields, then detaches all six listeners through the views kept here.
 */
package com.jaldavex.dpawn.activity.my.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavex.dpawn.R;

/**
 * Binds SetActivity's 9 @BindView fields and sends clicks on 6 views to click(View). Every view is
 * required, so a layout without one of these ids throws at bind time. unbind() releases the views
 * and may run only once.
 */
public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * The six stored views exist so unbind() can detach their listeners after the fields they came
   * from are cleared. submitView has no field at all.
   */
  private View xiugaimimaView;

  private View gexingqianmingView;

  private View yijianfankuiView;

  private View lineHuancunView;

  private View lineBanbenhaoView;

  private View submitView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // An activity's views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so all six listeners can capture it.
   */
  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // Each quoted string names the field in the exception thrown for a missing id or a view of the
    // wrong class. Assignments made before such a failure stay on target.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleContentTv = Utils.findRequiredViewAsType(source, R.id.title_content_tv, "field 'titleContentTv'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast for the field and
    // kept untyped so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.xiugaimima, "field 'xiugaimima' and method 'click'");
    target.xiugaimima = Utils.castView(view, R.id.xiugaimima, "field 'xiugaimima'", TextView.class);
    xiugaimimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed on unchanged. The debouncing wrapper drops a tap that
        // comes before the previous one has been reset.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gexingqianming, "field 'gexingqianming' and method 'click'");
    target.gexingqianming = Utils.castView(view, R.id.gexingqianming, "field 'gexingqianming'", TextView.class);
    gexingqianmingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yijianfankui, "field 'yijianfankui' and method 'click'");
    target.yijianfankui = Utils.castView(view, R.id.yijianfankui, "field 'yijianfankui'", TextView.class);
    yijianfankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // huancun and banbenhao are plain text fields. Their rows, line_huancun and line_banbenhao,
    // take the clicks instead.
    target.huancun = Utils.findRequiredViewAsType(source, R.id.huancun, "field 'huancun'", TextView.class);
    target.banbenhao = Utils.findRequiredViewAsType(source, R.id.banbenhao, "field 'banbenhao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_huancun, "field 'lineHuancun' and method 'click'");
    target.lineHuancun = Utils.castView(view, R.id.line_huancun, "field 'lineHuancun'", LinearLayout.class);
    lineHuancunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_banbenhao, "field 'lineBanbenhao' and method 'click'");
    target.lineBanbenhao = Utils.castView(view, R.id.line_banbenhao, "field 'lineBanbenhao'", LinearLayout.class);
    lineBanbenhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // submit is bound only for its click and has no field on target.
    view = Utils.findRequiredView(source, R.id.submit, "method 'click'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can be nulled after this.target is cleared.
    SetActivity target = this.target;
    // Clearing target first makes a second unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleContentTv = null;
    target.xiugaimima = null;
    target.gexingqianming = null;
    target.yijianfankui = null;
    target.huancun = null;
    target.banbenhao = null;
    target.lineHuancun = null;
    target.lineBanbenhao = null;

    // Removing the listeners stops these views from keeping the activity reachable.
    xiugaimimaView.setOnClickListener(null);
    xiugaimimaView = null;
    gexingqianmingView.setOnClickListener(null);
    gexingqianmingView = null;
    yijianfankuiView.setOnClickListener(null);
    yijianfankuiView = null;
    lineHuancunView.setOnClickListener(null);
    lineHuancunView = null;
    lineBanbenhaoView.setOnClickListener(null);
    lineBanbenhaoView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
