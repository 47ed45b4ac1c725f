/*
 * Connects WoyaodangActivity's annotated fields and click methods to the views of a layout, and
 * later releases them. The constructor looks up each required view by id and casts it to the
 * field's type. For the five clickable ids it also installs a debouncing listener that calls the
 * matching activity method, and keeps those views so unbind can clear the listeners. unbind works
 * once: it nulls the target's fields and the listeners, and a second call throws.
 */
package com.jaldavex.dpawn.activity.woyaodang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavex.dpawn.R;

public class WoyaodangActivity_ViewBinding implements Unbinder {
  private WoyaodangActivity target;

  private View submitView;
  private View tvDianhuaView;
  private View tvSuozaidiquView;
  private View tvZhengjianView;
  private View backView;

  @UiThread
  public WoyaodangActivity_ViewBinding(WoyaodangActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WoyaodangActivity_ViewBinding(final WoyaodangActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has the wrong type, naming the field
    // in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    // Kept so unbind can remove this listener later.
    submitView = view;
    // A debouncing listener keeps a quick double tap from calling submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.tvMingcheng = Utils.findRequiredViewAsType(source, R.id.tv_mingcheng, "field 'tvMingcheng'", TextView.class);
    target.tvXukezheng = Utils.findRequiredViewAsType(source, R.id.tv_xukezheng, "field 'tvXukezheng'", TextView.class);
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dianhua, "field 'tvDianhua' and method 'tv_dianhua'");
    target.tvDianhua = Utils.castView(view, R.id.tv_dianhua, "field 'tvDianhua'", TextView.class);
    tvDianhuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_dianhua();
      }
    });
    target.etMingcheng = Utils.findRequiredViewAsType(source, R.id.et_mingcheng, "field 'etMingcheng'", EditText.class);
    target.etDianhua = Utils.findRequiredViewAsType(source, R.id.et_dianhua, "field 'etDianhua'", EditText.class);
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
    target.etLianxiren = Utils.findRequiredViewAsType(source, R.id.et_lianxiren, "field 'etLianxiren'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_zhengjian, "field 'tvZhengjian' and method 'tv_zhengjian'");
    target.tvZhengjian = Utils.castView(view, R.id.tv_zhengjian, "field 'tvZhengjian'", TextView.class);
    tvZhengjianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_zhengjian();
      }
    });
    target.etZhengjianhaoma = Utils.findRequiredViewAsType(source, R.id.et_zhengjianhaoma, "field 'etZhengjianhaoma'", EditText.class);
    // Back has no field on the activity, only a click method, so just the view is kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WoyaodangActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call hits the guard above.
    this.target = null;

    target.toolbar = null;
    target.submit = null;
    target.tvMingcheng = null;
    target.tvXukezheng = null;
    target.tvDizhi = null;
    target.tvDianhua = null;
    target.etMingcheng = null;
    target.etDianhua = null;
    target.tvSuozaidiqu = null;
    target.etXiangxidizhi = null;
    target.etLianxiren = null;
    target.tvZhengjian = null;
    target.etZhengjianhaoma = null;

    // Removing each listener drops its reference to the activity, so the views no longer hold it.
    submitView.setOnClickListener(null);
    submitView = null;
    tvDianhuaView.setOnClickListener(null);
    tvDianhuaView = null;
    tvSuozaidiquView.setOnClickListener(null);
    tvSuozaidiquView = null;
    tvZhengjianView.setOnClickListener(null);
    tvZhengjianView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
