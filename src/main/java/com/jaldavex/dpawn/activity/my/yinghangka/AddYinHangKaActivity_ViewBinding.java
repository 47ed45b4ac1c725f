/*
 * Connects AddYinHangKaActivity's annotated fields to the views in its layout by id, checking that
 * each one exists and has the expected type. It also routes clicks on three views (kaihuhang,
 * submit and chakankaihuhang) to the activity's matching methods. unbind reverses this, clearing
 * the fields and listeners, and may be called only once per binding.
 */
package com.jaldavex.dpawn.activity.my.yinghangka;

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

import com.suke.widget.SwitchButton;
import com.jaldavex.dpawn.R;

public class AddYinHangKaActivity_ViewBinding implements Unbinder {
  private AddYinHangKaActivity target;

  private View kaihuhangView;
  private View submitView;
  private View chakankaihuhangView;

  @UiThread
  public AddYinHangKaActivity_ViewBinding(AddYinHangKaActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddYinHangKaActivity_ViewBinding(final AddYinHangKaActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes the lookup throw, with the quoted description
    // naming the field; binding therefore fails at once if the layout and the fields disagree.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.chikarenxingming = Utils.findRequiredViewAsType(source, R.id.chikarenxingming, "field 'chikarenxingming'", EditText.class);
    target.shenfenzheng = Utils.findRequiredViewAsType(source, R.id.shenfenzheng, "field 'shenfenzheng'", EditText.class);
    target.yinhangkahao = Utils.findRequiredViewAsType(source, R.id.yinhangkahao, "field 'yinhangkahao'", EditText.class);
    // kaihuhang is both a field and a click target, so it is found once, cast, and its view kept
    // so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.kaihuhang, "field 'kaihuhang' and method 'kaihuhang'");
    target.kaihuhang = Utils.castView(view, R.id.kaihuhang, "field 'kaihuhang'", TextView.class);
    kaihuhangView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kaihuhang();
      }
    });
    target.phonenumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", EditText.class);
    target.verifycode = Utils.findRequiredViewAsType(source, R.id.verifycode, "field 'verifycode'", EditText.class);
    target.verifycode_btn = Utils.findRequiredViewAsType(source, R.id.verifycode_btn, "field 'verifycode_btn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.zhihangxinxi = Utils.findRequiredViewAsType(source, R.id.zhihangxinxi, "field 'zhihangxinxi'", LinearLayout.class);
    target.taxpayerName = Utils.findRequiredViewAsType(source, R.id.taxpayerName, "field 'taxpayerName'", EditText.class);
    target.switchbutton = Utils.findRequiredViewAsType(source, R.id.switchbutton, "field 'switchbutton'", SwitchButton.class);
    // chakankaihuhang only handles clicks and has no field; its view is kept only so unbind can
    // clear the listener.
    view = Utils.findRequiredView(source, R.id.chakankaihuhang, "method 'chakankaihuhang'");
    chakankaihuhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chakankaihuhang();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddYinHangKaActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no view references after unbinding.
    target.toolbar = null;
    target.chikarenxingming = null;
    target.shenfenzheng = null;
    target.yinhangkahao = null;
    target.kaihuhang = null;
    target.phonenumber = null;
    target.verifycode = null;
    target.verifycode_btn = null;
    target.submit = null;
    target.address = null;
    target.zhihangxinxi = null;
    target.taxpayerName = null;
    target.switchbutton = null;

    // Removes the click listeners, so the views no longer point back to the activity through the
    // anonymous handlers.
    kaihuhangView.setOnClickListener(null);
    kaihuhangView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    chakankaihuhangView.setOnClickListener(null);
    chakankaihuhangView = null;
  }
}
