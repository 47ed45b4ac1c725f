/*
 * Wires the finance application form's views into JinrongActivity's fields: four EditTexts
 * (etName, etShouji, etJine, beizhu), the toolbar, the title text, a RecyclerView stored as
 * gridView, and the submit Button. A debounced listener on the submit button calls
 * target.submit(). unbind() nulls every field and removes that listener, so the views and the
 * activity can be released.
 */
package com.jaldavex.dpawn.activity.jongrongchaoshi;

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

/**
 * Binds JinrongActivity's 9 @BindView fields and sends clicks on one view to submit(). Every view
 * is required, so a layout without one of these ids throws at bind time. unbind() releases the
 * views and may run only once.
 */
public class JinrongActivity_ViewBinding implements Unbinder {
  private JinrongActivity target;

  /**
   * Kept so that unbind() can remove the click listener from the same view it was set on.
   */
  private View submitView;

  @UiThread
  public JinrongActivity_ViewBinding(JinrongActivity target) {
    // An activity's views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JinrongActivity_ViewBinding(final JinrongActivity target, View source) {
    this.target = target;

    View view;
    target.b = Utils.findRequiredView(source, R.id.b, "field 'b'");
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etShouji = Utils.findRequiredViewAsType(source, R.id.et_shouji, "field 'etShouji'", EditText.class);
    target.etJine = Utils.findRequiredViewAsType(source, R.id.et_jine, "field 'etJine'", EditText.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleContentTv = Utils.findRequiredViewAsType(source, R.id.title_content_tv, "field 'titleContentTv'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview_view, "field 'gridView'", RecyclerView.class);
    // The submit view is looked up once as a plain View and then cast to Button for the field. The
    // field and the listener therefore refer to the same instance.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap leads to one submit() call.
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
    JinrongActivity target = this.target;
    // Clearing target first makes a second unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.b = null;
    target.etName = null;
    target.etShouji = null;
    target.etJine = null;
    target.beizhu = null;
    target.toolbar = null;
    target.titleContentTv = null;
    target.gridView = null;
    target.submit = null;

    // Removing the listeners stops these views from keeping the activity reachable.
    submitView.setOnClickListener(null);
    // Dropping the saved view finishes the release. A second unbind() never gets this far, because
    // the null check above throws first.
    submitView = null;
  }
}
