/*
 * Attaches the signature activity's edit text to its field and routes clicks on the submit view to
 * submit() through a debounced listener. The submit view has no field, so submitView is the only
 * reference unbind() has for detaching its listener.
 */
package com.jaldavex.dpawn.activity.my.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavex.dpawn.R;

/**
 * Binds ChangeQianmingActivity's single @BindView field and sends clicks on one view to submit().
 * Every view is required, so a layout without one of these ids throws at bind time. unbind()
 * releases the views and may run only once.
 */
public class ChangeQianmingActivity_ViewBinding implements Unbinder {
  private ChangeQianmingActivity target;

  private View submitView;

  @UiThread
  public ChangeQianmingActivity_ViewBinding(ChangeQianmingActivity target) {
    // An activity's views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeQianmingActivity_ViewBinding(final ChangeQianmingActivity target, View source) {
    this.target = target;

    View view;
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    // Only the method is named in the description; it appears in the exception if no view has the
    // submit id.
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    submitView = view;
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
    // Copied to a local so edittext can be nulled after this.target is cleared.
    ChangeQianmingActivity target = this.target;
    // Clearing target first makes a second unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edittext = null;

    // Removing the listeners stops these views from keeping the activity reachable.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
