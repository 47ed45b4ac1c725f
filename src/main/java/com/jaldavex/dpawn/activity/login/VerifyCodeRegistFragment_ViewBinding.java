/*
 * Binds a VerifyCodeRegistFragment to its inflated layout. The constructor fills the fragment's
 * view fields from source and wires six clickable views to its handlers through debounced
 * listeners, keeping each of those views in this class. unbind nulls every field it filled and
 * removes those six listeners. Construction belongs on the UI thread, and unbind may run once per
 * binding; after it, the fragment's view fields are null and its focus listeners skip their
 * underline updates.
 */
package com.jaldavex.dpawn.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavex.dpawn.R;

public class VerifyCodeRegistFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the check in unbind relies on this to detect a second
   * call.
   */
  private VerifyCodeRegistFragment target;

  private View verifyImgBtnView;

  private View verifycodeBtnView;

  private View submitView;

  private View registBtnView;

  private View lineXieyiView;

  private View backView;

  @UiThread
  public VerifyCodeRegistFragment_ViewBinding(final VerifyCodeRegistFragment target, View source) {
    this.target = target;

    View view;
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.username_view = Utils.findRequiredView(source, R.id.username_view, "field 'username_view'");
    // One lookup serves both the verifyImgBtn field and the getCode click handler; castView throws
    // with the quoted description if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.verify_img_btn, "field 'verifyImgBtn' and method 'getCode'");
    target.verifyImgBtn = Utils.castView(view, R.id.verify_img_btn, "field 'verifyImgBtn'", ImageView.class);
    verifyImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    target.invitation = Utils.findRequiredViewAsType(source, R.id.invitation, "field 'invitation'", EditText.class);
    target.invitation_view = Utils.findRequiredView(source, R.id.invitation_view, "field 'invitation_view'");
    target.verifycode = Utils.findRequiredViewAsType(source, R.id.verifycode, "field 'verifycode'", EditText.class);
    target.verifycode_view = Utils.findRequiredView(source, R.id.verifycode_view, "field 'verifycode_view'");
    view = Utils.findRequiredView(source, R.id.verifycode_btn, "field 'verifycode_btn' and method 'verifycodeClick'");
    target.verifycode_btn = Utils.castView(view, R.id.verifycode_btn, "field 'verifycode_btn'", TextView.class);
    verifycodeBtnView = view;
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
    target.verifyImg = Utils.findRequiredViewAsType(source, R.id.verify_img, "field 'verifyImg'", EditText.class);
    target.verifyImgView = Utils.findRequiredView(source, R.id.verify_img_view, "field 'verifyImgView'");
    // A click on this row calls regist, which in the fragment returns to the login page.
    view = Utils.findRequiredView(source, R.id.regist_btn, "field 'registBtn' and method 'regist'");
    target.registBtn = Utils.castView(view, R.id.regist_btn, "field 'registBtn'", LinearLayout.class);
    registBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regist();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.xieyi = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", TextView.class);
    // The line_xieyi row is both a field, so onResume can hide it in reset mode, and a click
    // target that calls xieyi.
    view = Utils.findRequiredView(source, R.id.line_xieyi, "field 'line_xieyi' and method 'xieyi'");
    target.line_xieyi = Utils.castView(view, R.id.line_xieyi, "field 'line_xieyi'", LinearLayout.class);
    lineXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xieyi();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    // back has no field; backView is kept only so unbind can clear its listener.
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
    VerifyCodeRegistFragment target = this.target;
    // Calling unbind twice throws here, leaving fields and listeners as the first call left them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's focus listeners stay attached after this, which is why they check the
    // underline views for null.
    target.username = null;
    target.username_view = null;
    target.verifyImgBtn = null;
    target.invitation = null;
    target.invitation_view = null;
    target.verifycode = null;
    target.verifycode_view = null;
    target.verifycode_btn = null;
    target.submit = null;
    target.verifyImg = null;
    target.verifyImgView = null;
    target.registBtn = null;
    target.title = null;
    target.xieyi = null;
    target.line_xieyi = null;
    target.toolbar = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // holds the fragment.
    verifyImgBtnView.setOnClickListener(null);
    verifyImgBtnView = null;
    verifycodeBtnView.setOnClickListener(null);
    verifycodeBtnView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    registBtnView.setOnClickListener(null);
    registBtnView = null;
    lineXieyiView.setOnClickListener(null);
    lineXieyiView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
