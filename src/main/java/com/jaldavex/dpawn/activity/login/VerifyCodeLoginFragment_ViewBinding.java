/*
 * Connects a VerifyCodeLoginFragment to its inflated layout. The constructor looks up each
 * required view in source, stores it in the fragment's fields and attaches debounced click
 * listeners that call the fragment's handlers; unbind reverses that. The View references kept in
 * this class exist only so unbind can remove those listeners again. The constructor must run on
 * the UI thread before the fragment uses its fields, and unbind may run only once per instance.
 */
package com.jaldavex.dpawn.activity.login;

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

public class VerifyCodeLoginFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here means the bindings were already
   * cleared.
   */
  private VerifyCodeLoginFragment target;

  private View verifycodeBtnView;

  private View submitView;

  private View registBtnView;

  private View wjmmBtnView;

  private View backView;

  @UiThread
  public VerifyCodeLoginFragment_ViewBinding(final VerifyCodeLoginFragment target, View source) {
    this.target = target;

    View view;
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.username_view = Utils.findRequiredView(source, R.id.username_view, "field 'username_view'");
    // The field named password is filled from the verifycode id, so the fragment's password field
    // holds the verification code input.
    target.password = Utils.findRequiredViewAsType(source, R.id.verifycode, "field 'password'", EditText.class);
    target.password_view = Utils.findRequiredView(source, R.id.verifycode_view, "field 'password_view'");
    // When a required id is absent from source, ButterKnife's Utils throws with the quoted
    // description, so a layout missing any of these views fails during binding.
    view = Utils.findRequiredView(source, R.id.verifycode_btn, "field 'verifycode_btn' and method 'verifycodeClick'");
    target.verifycode_btn = Utils.castView(view, R.id.verifycode_btn, "field 'verifycode_btn'", TextView.class);
    verifycodeBtnView = view;
    // The debouncing listener ignores a repeated click that arrives right after the first, so a
    // quick double tap calls verifycodeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifycodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'denglu'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.denglu();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    // regist, forgetPassword and back have no field. The view is kept only so its listener can be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.regist_btn, "method 'regist'");
    registBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regist();
      }
    });
    view = Utils.findRequiredView(source, R.id.wjmm_btn, "method 'forgetPassword'");
    wjmmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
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
    VerifyCodeLoginFragment target = this.target;
    // A second unbind call ends here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.username_view = null;
    target.password = null;
    target.password_view = null;
    target.verifycode_btn = null;
    target.submit = null;
    target.toolbar = null;

    // Listeners are removed as well as fields cleared, because each anonymous listener holds the
    // fragment and would keep it reachable from the views.
    verifycodeBtnView.setOnClickListener(null);
    verifycodeBtnView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    registBtnView.setOnClickListener(null);
    registBtnView = null;
    wjmmBtnView.setOnClickListener(null);
    wjmmBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
