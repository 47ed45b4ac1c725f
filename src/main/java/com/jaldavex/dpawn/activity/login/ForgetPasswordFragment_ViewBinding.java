/*
 * Connects the fragment's layout to its fields and sends clicks on six views to its handler
 * methods, and unbind undoes all of it. The constructor looks up each view in the given root view,
 * casting it where the field needs a type. It attaches a DebouncingOnClickListener that forwards
 * to the matching method and keeps each clickable view in a private field so its listener can be
 * detached later. unbind clears the fragment's fields and these references, and a second call
 * throws because target is already null.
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

public class ForgetPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is what makes a repeated unbind throw.
   */
  private ForgetPasswordFragment target;

  /**
   * The clickable views are held here only so unbind can remove their listeners.
   */
  private View verifyImgBtnView;

  private View verifycodeBtnView;

  private View submitView;

  private View xieyiView;

  private View registBtnView;

  private View backView;

  @UiThread
  public ForgetPasswordFragment_ViewBinding(final ForgetPasswordFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when the id is absent, naming the field or method in the
    // message, and castView throws when the view has the wrong type. A layout that lacks any of
    // these views therefore fails here instead of later.
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.username_view = Utils.findRequiredView(source, R.id.username_view, "field 'username_view'");
    view = Utils.findRequiredView(source, R.id.verify_img_btn, "field 'verifyImgBtn' and method 'getCode'");
    target.verifyImgBtn = Utils.castView(view, R.id.verify_img_btn, "field 'verifyImgBtn'", ImageView.class);
    verifyImgBtnView = view;
    // The debouncing listener suppresses an immediate repeat click, so a quick double tap does not
    // run getCode twice.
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
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'xieyi'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_btn, "field 'registBtn' and method 'regist'");
    target.registBtn = Utils.castView(view, R.id.regist_btn, "field 'registBtn'", LinearLayout.class);
    registBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regist();
      }
    });
    // The back view has no field in the fragment; it is looked up only to attach the back handler.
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
    ForgetPasswordFragment target = this.target;
    // Reading target and then setting it to null makes unbind usable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what lets the fragment's focus listeners see a null underline view
    // after unbind.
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
    target.xieyi = null;
    target.registBtn = null;

    // Removes the listeners so the views no longer reference the fragment through them.
    verifyImgBtnView.setOnClickListener(null);
    verifyImgBtnView = null;
    verifycodeBtnView.setOnClickListener(null);
    verifycodeBtnView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    registBtnView.setOnClickListener(null);
    registBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
