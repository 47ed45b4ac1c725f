/*
 * Connects ShaixuanFragment's view fields and click handlers to a layout. The constructor looks up
 * each required view by id and assigns it to the fragment. It then wires the clean and submit
 * views to the fragment's clean and submit methods through debouncing listeners. unbind reverses
 * this and may run once: it clears the fragment's fields and the listeners, and a second call
 * throws IllegalStateException.
 */
package com.jaldavex.dpawn.activity.product.shaixuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavex.dpawn.R;

public class ShaixuanFragment_ViewBinding implements Unbinder {
  private ShaixuanFragment target;

  private View cleanView;

  private View submitView;

  @UiThread
  public ShaixuanFragment_ViewBinding(final ShaixuanFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", RecyclerView.class);
    target.xinjiudu = Utils.findRequiredViewAsType(source, R.id.xinjiudu, "field 'xinjiudu'", RecyclerView.class);
    target.renqun = Utils.findRequiredViewAsType(source, R.id.renqun, "field 'renqun'", RecyclerView.class);
    target.xiaoshoufang = Utils.findRequiredViewAsType(source, R.id.xiaoshoufang, "field 'xiaoshoufang'", RecyclerView.class);
    target.jiagequjian = Utils.findRequiredViewAsType(source, R.id.jiagequjian, "field 'jiagequjian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clean, "method 'clean'");
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clean();
      }
    });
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
    ShaixuanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the check above instead of clearing twice.
    this.target = null;

    target.jiage = null;
    target.xinjiudu = null;
    target.renqun = null;
    target.xiaoshoufang = null;
    target.jiagequjian = null;

    cleanView.setOnClickListener(null);
    cleanView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
