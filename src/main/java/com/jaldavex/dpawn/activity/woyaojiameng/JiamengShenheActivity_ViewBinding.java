/*
 * Connects JiamengShenheActivity's view fields to layout views by ID, and wires four clickable
 * views to its methods: business type, region, submit and the agreement row. Each lookup is
 * required, so a missing ID or a wrong view type throws with the field name in the message. The
 * four clickable views are kept so that unbind can remove their listeners. unbind also nulls every
 * bound field and may run only once.
 */
package com.jaldavex.dpawn.activity.woyaojiameng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavex.dpawn.R;

public class JiamengShenheActivity_ViewBinding implements Unbinder {
  /**
   * Serves as the guard in unbind; null once the bindings have been cleared.
   */
  private JiamengShenheActivity target;

  private View tvYingyeleixingView;

  private View tvSuozaidiquView;

  private View submitView;

  private View lineXieyiView;

  @UiThread
  public JiamengShenheActivity_ViewBinding(JiamengShenheActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiamengShenheActivity_ViewBinding(final JiamengShenheActivity target, View source) {
    this.target = target;

    View view;
    target.titleContentTv = Utils.findRequiredViewAsType(source, R.id.title_content_tv, "field 'titleContentTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etDianhua = Utils.findRequiredViewAsType(source, R.id.et_dianhua, "field 'etDianhua'", EditText.class);
    target.etTouzijine = Utils.findRequiredViewAsType(source, R.id.et_touzijine, "field 'etTouzijine'", EditText.class);
    // Fetched as a plain View so the same object can be cast into the field, kept for unbind and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_yingyeleixing, "field 'tvYingyeleixing' and method 'tv_yingyeleixing'");
    target.tvYingyeleixing = Utils.castView(view, R.id.tv_yingyeleixing, "field 'tvYingyeleixing'", TextView.class);
    tvYingyeleixingView = view;
    // DebouncingOnClickListener ignores further debounced clicks until its reset is posted back to
    // the main thread, so a quick double tap calls tv_yingyeleixing once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_yingyeleixing();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_suozaidiqu, "field 'tvSuozaidiqu' and method 'tv_suozaidiqu'");
    target.tvSuozaidiqu = Utils.castView(view, R.id.tv_suozaidiqu, "field 'tvSuozaidiqu'", TextView.class);
    tvSuozaidiquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_suozaidiqu();
      }
    });
    target.etXiangxidizhi = Utils.findRequiredViewAsType(source, R.id.et_xiangxidizhi, "field 'etXiangxidizhi'", EditText.class);
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'etBeizhu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // Debouncing here also means a rapid double tap on submit sends a single saveShop call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDianhua = Utils.findRequiredViewAsType(source, R.id.tv_dianhua, "field 'tvDianhua'", TextView.class);
    target.xieyi = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", TextView.class);
    // Clicks on the line_xieyi row call xieyi(); the separate xieyi TextView field has no
    // listener.
    view = Utils.findRequiredView(source, R.id.line_xieyi, "field 'line_xieyi' and method 'xieyi'");
    target.line_xieyi = Utils.castView(view, R.id.line_xieyi, "field 'line_xieyi'", LinearLayout.class);
    lineXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xieyi();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JiamengShenheActivity target = this.target;
    // A second unbind call fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleContentTv = null;
    target.toolbar = null;
    target.etName = null;
    target.etDianhua = null;
    target.etTouzijine = null;
    target.tvYingyeleixing = null;
    target.tvSuozaidiqu = null;
    target.etXiangxidizhi = null;
    target.etBeizhu = null;
    target.submit = null;
    target.tvName = null;
    target.tvDianhua = null;
    target.xieyi = null;
    target.line_xieyi = null;

    // Removing the listeners means the views no longer hold the anonymous classes that reference
    // the activity.
    tvYingyeleixingView.setOnClickListener(null);
    tvYingyeleixingView = null;
    tvSuozaidiquView.setOnClickListener(null);
    tvSuozaidiquView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    lineXieyiView.setOnClickListener(null);
    lineXieyiView = null;
  }
}
