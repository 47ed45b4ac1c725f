/*
 * Binds FabudangpinActivity's views and click handlers in ButterKnife's generated style. The
 * constructor looks up each view by id in the source view, which is the window's decor view by
 * default, and assigns it to the matching activity field. For the two date TextViews and the
 * submit Button it also installs a DebouncingOnClickListener that calls qishiriqi, shudangriqi or
 * submit. unbind reverses this: it clears the activity fields, removes the three listeners and
 * drops its own references, and it may run only once.
 */
package com.jaldavex.dpawn.activity.woyaodang.fabudangpin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavex.dpawn.R;

public class FabudangpinActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target marks the binding as already released.
     */
    private FabudangpinActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    private View tvQishiriqiView;
    private View tvShudangriqiView;
    private View submitView;

    @UiThread
    public FabudangpinActivity_ViewBinding(FabudangpinActivity target) {
        // Without an explicit source the whole window is searched, so the content layout must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FabudangpinActivity_ViewBinding(final FabudangpinActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // string names the field in that message.
        target.titleContentTv = Utils.findRequiredViewAsType(source, R.id.title_content_tv, "field 'titleContentTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etZongjine = Utils.findRequiredViewAsType(source, R.id.et_zongjine, "field 'etZongjine'", EditText.class);
        target.etZonghefei = Utils.findRequiredViewAsType(source, R.id.et_zonghefei, "field 'etZonghefei'", EditText.class);
        target.etYuefeilv = Utils.findRequiredViewAsType(source, R.id.et_yuefeilv, "field 'etYuefeilv'", EditText.class);
        target.etYuelilv = Utils.findRequiredViewAsType(source, R.id.et_yuelilv, "field 'etYuelilv'", EditText.class);
        target.etShifujine = Utils.findRequiredViewAsType(source, R.id.et_shifujine, "field 'etShifujine'", EditText.class);
        // A view that also carries a click method is found once and then cast, so one lookup
        // serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.tv_qishiriqi, "field 'tvQishiriqi' and method 'qishiriqi'");
        target.tvQishiriqi = Utils.castView(view, R.id.tv_qishiriqi, "field 'tvQishiriqi'", TextView.class);
        tvQishiriqiView = view;
        // ButterKnife's DebouncingOnClickListener ignores a rapid repeat click, which guards
        // against opening two dialogs or submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.qishiriqi();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shudangriqi, "field 'tvShudangriqi' and method 'shudangriqi'");
        target.tvShudangriqi = Utils.castView(view, R.id.tv_shudangriqi, "field 'tvShudangriqi'", TextView.class);
        tvShudangriqiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shudangriqi();
            }
        });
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
    }

    @Override
    @CallSuper
    public void unbind() {
        FabudangpinActivity target = this.target;
        // A second unbind fails at once rather than clearing the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is nulled before the rest of the work, so the check above catches any later
        // call.
        this.target = null;

        target.titleContentTv = null;
        target.toolbar = null;
        target.etZongjine = null;
        target.etZonghefei = null;
        target.etYuefeilv = null;
        target.etYuelilv = null;
        target.etShifujine = null;
        target.tvQishiriqi = null;
        target.tvShudangriqi = null;
        target.beizhu = null;
        target.submit = null;

        // The listeners are removed so these views no longer hold the activity through the
        // handlers.
        tvQishiriqiView.setOnClickListener(null);
        tvQishiriqiView = null;
        tvShudangriqiView.setOnClickListener(null);
        tvShudangriqiView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
