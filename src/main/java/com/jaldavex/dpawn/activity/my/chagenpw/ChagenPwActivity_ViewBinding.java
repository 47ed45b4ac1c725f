/*
 * Wires the change-password screen's three password EditTexts (passwordOld, password,
 * passwordSubmit) and its submit Button into ChagenPwActivity. The button has a debounced listener
 * that calls target.submit(). unbind() nulls all four fields and removes the listener, so the
 * views no longer reach the activity.
 */
package com.jaldavex.dpawn.activity.my.chagenpw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavex.dpawn.R;

/**
 * Binds ChagenPwActivity's 4 @BindView fields and sends clicks on one view to submit(). Every view
 * is required, so a layout without one of these ids throws at bind time. unbind() releases the
 * views and may run only once.
 */
public class ChagenPwActivity_ViewBinding implements Unbinder {
  private ChagenPwActivity target;

  /**
   * Saved so that unbind() can remove the listener from the exact view it was set on.
   */
  private View submitView;

  @UiThread
  public ChagenPwActivity_ViewBinding(ChagenPwActivity target) {
    // An activity's views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChagenPwActivity_ViewBinding(final ChagenPwActivity target, View source) {
    this.target = target;

    View view;
    target.passwordOld = Utils.findRequiredViewAsType(source, R.id.password_old, "field 'passwordOld'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.passwordSubmit = Utils.findRequiredViewAsType(source, R.id.password_submit, "field 'passwordSubmit'", EditText.class);
    // A single lookup serves both the Button field and the click listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // A click that follows another too closely is dropped, so a quick double tap leads to one
    // submit() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChagenPwActivity target = this.target;
    // Clearing target first makes a second unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's password fields are null. Code that runs after unbind() must not
    // read them.
    target.passwordOld = null;
    target.password = null;
    target.passwordSubmit = null;
    target.submit = null;

    // Removing the listeners stops these views from keeping the activity reachable.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
