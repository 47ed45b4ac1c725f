/*
 * Connects EditDangpinActivity's fields and click handlers to its layout and releases them again.
 * The constructor looks up each view under the source view by id, casts it to the field's type and
 * stores it on the target; the four clickable views also get a DebouncingOnClickListener that
 * forwards to tv_fenlei, tv_pinpai, tv_dangpincanshu or submit. Those four views are also kept in
 * fields so unbind can remove their listeners after it has nulled every target field, and unbind
 * may run only once.
 */
package com.jaldavex.dpawn.activity.woyaodang.editdangpin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavex.dpawn.R;

import fj.dropdownmenu.lib.view.DropdownColumnView;

public class EditDangpinActivity_ViewBinding implements Unbinder {
  private EditDangpinActivity target;

  /**
   * Held only so unbind can remove the listeners set on these views.
   */
  private View tvFenleiView;

  private View tvPinpaiView;

  private View tvDangpincanshuView;

  private View submitView;

  @UiThread
  public EditDangpinActivity_ViewBinding(EditDangpinActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDangpinActivity_ViewBinding(final EditDangpinActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws from Utils, with the description string
    // naming the field in the message.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview_view, "field 'gridView'", RecyclerView.class);
    target.titleContentTv = Utils.findRequiredViewAsType(source, R.id.title_content_tv, "field 'titleContentTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The view is looked up untyped first because it is needed both as the typed field and as the
    // click target.
    view = Utils.findRequiredView(source, R.id.tv_fenlei, "field 'tvFenlei' and method 'tv_fenlei'");
    target.tvFenlei = Utils.castView(view, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
    tvFenleiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_fenlei();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pinpai, "field 'tvPinpai' and method 'tv_pinpai'");
    target.tvPinpai = Utils.castView(view, R.id.tv_pinpai, "field 'tvPinpai'", TextView.class);
    tvPinpaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_pinpai();
      }
    });
    target.et_shuliang = Utils.findRequiredViewAsType(source, R.id.et_shuliang, "field 'et_shuliang'", EditText.class);
    target.etGuige = Utils.findRequiredViewAsType(source, R.id.et_guige, "field 'etGuige'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_dangpincanshu, "field 'tvDangpincanshu' and method 'tv_dangpincanshu'");
    target.tvDangpincanshu = Utils.castView(view, R.id.tv_dangpincanshu, "field 'tvDangpincanshu'", TextView.class);
    tvDangpincanshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler passes the clicked view on, since tv_dangpincanshu uses it to hide the
        // keyboard.
        target.tv_dangpincanshu(p0);
      }
    });
    target.etDangpingujia = Utils.findRequiredViewAsType(source, R.id.et_dangpingujia, "field 'etDangpingujia'", EditText.class);
    target.et_zhedanglv = Utils.findRequiredViewAsType(source, R.id.et_zhedanglv, "field 'et_zhedanglv'", EditText.class);
    target.etDiandangjine = Utils.findRequiredViewAsType(source, R.id.et_diandangjine, "field 'etDiandangjine'", EditText.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.lvType = Utils.findRequiredViewAsType(source, R.id.lvType, "field 'lvType'", DropdownColumnView.class);
    target.lvAnimal = Utils.findRequiredViewAsType(source, R.id.lvAnimal, "field 'lvAnimal'", DropdownColumnView.class);
    target.shaixuan = Utils.findRequiredViewAsType(source, R.id.shaixuan, "field 'shaixuan'", DropdownColumnView.class);
    // mask stays a plain View, so no cast is needed.
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDangpinActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.titleContentTv = null;
    target.toolbar = null;
    target.etName = null;
    target.tvFenlei = null;
    target.tvPinpai = null;
    target.et_shuliang = null;
    target.etGuige = null;
    target.tvDangpincanshu = null;
    target.etDangpingujia = null;
    target.et_zhedanglv = null;
    target.etDiandangjine = null;
    target.beizhu = null;
    target.submit = null;
    target.lvType = null;
    target.lvAnimal = null;
    target.shaixuan = null;
    target.mask = null;

    // Listeners are removed through the stored views because the target's fields were already set
    // to null above.
    tvFenleiView.setOnClickListener(null);
    tvFenleiView = null;
    tvPinpaiView.setOnClickListener(null);
    tvPinpaiView = null;
    tvDangpincanshuView.setOnClickListener(null);
    tvDangpincanshuView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
