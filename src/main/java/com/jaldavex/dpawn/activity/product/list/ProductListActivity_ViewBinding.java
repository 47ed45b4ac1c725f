/*
 * Looks up every view this product list activity needs from a view tree, stores it in the
 * activity's fields and attaches debounced click handlers that call four activity methods. The
 * constructor does all lookups at once, and any missing id or wrong view type makes it fail there
 * and then. Views that carry a click handler are also kept in private fields, because unbind needs
 * them to remove the listeners and two of them have no field on the activity. unbind nulls every
 * activity field and listener, and it can succeed only once per binding.
 */
package com.jaldavex.dpawn.activity.product.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.home.banner.BaseBannerLayout;

import fj.dropdownmenu.lib.view.DropdownButton;
import fj.dropdownmenu.lib.view.DropdownColumnView;

public class ProductListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then serves as the marker that the bindings are already
     * cleared.
     */
    private ProductListActivity target;

    /**
     * These four references exist only so unbind can detach the click listeners, since ll_search
     * and back are never stored on the activity.
     */
    private View tvTypeView;
    private View tvAnimalView;
    private View llSearchView;
    private View backView;

    @UiThread
    public ProductListActivity_ViewBinding(ProductListActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set before this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws an exception that names the field when the id is
        // absent or the view has a different type, so a layout change surfaces here at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        target.btnType = Utils.findRequiredViewAsType(source, R.id.btnType, "field 'btnType'", DropdownButton.class);
        target.btnAnimal = Utils.findRequiredViewAsType(source, R.id.btnAnimal, "field 'btnAnimal'", DropdownButton.class);
        target.btnRegion = Utils.findRequiredViewAsType(source, R.id.btnRegion, "field 'btnRegion'", DropdownButton.class);
        target.btnshaixuan = Utils.findRequiredViewAsType(source, R.id.btnshaixuan, "field 'btnshaixuan'", DropdownButton.class);
        // A single lookup serves both the field and the click method, and the description names
        // both so a missing id reports each of them.
        View view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'tv_type'");
        target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
        tvTypeView = view;
        // The debouncing listener drops a click that arrives before it re-enables itself, so fast
        // repeated taps run tv_type once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_type();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_animal, "field 'tv_animal' and method 'tv_animal'");
        target.tv_animal = Utils.castView(view, R.id.tv_animal, "field 'tv_animal'", TextView.class);
        tvAnimalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_animal();
            }
        });
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
        // Bound as a plain View with no cast, so any view type with this id is accepted.
        target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
        target.lvType = Utils.findRequiredViewAsType(source, R.id.lvType, "field 'lvType'", DropdownColumnView.class);
        target.lvAnimal = Utils.findRequiredViewAsType(source, R.id.lvAnimal, "field 'lvAnimal'", DropdownColumnView.class);
        target.lvRegion = Utils.findRequiredViewAsType(source, R.id.lvRegion, "field 'lvRegion'", DropdownColumnView.class);
        target.shaixuan = Utils.findRequiredViewAsType(source, R.id.shaixuan, "field 'shaixuan'", DropdownColumnView.class);
        target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", BaseBannerLayout.class);
        // Bound only for its click method, so the view is reachable afterwards only through
        // llSearchView.
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'll_search'");
        llSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_search();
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
        ProductListActivity target = this.target;
        // A second unbind throws rather than passing silently, because target was already nulled
        // by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.collapsingToolbar = null;
        target.appbarlayout = null;
        target.tv_search = null;
        target.btnType = null;
        target.btnAnimal = null;
        target.btnRegion = null;
        target.btnshaixuan = null;
        target.tv_type = null;
        target.tv_animal = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.empty = null;
        target.mask = null;
        target.lvType = null;
        target.lvAnimal = null;
        target.lvRegion = null;
        target.shaixuan = null;
        target.bannerLayout = null;

        // Removing the listeners stops these views from holding anonymous listeners that still
        // reference the activity after unbind.
        tvTypeView.setOnClickListener(null);
        tvTypeView = null;
        tvAnimalView.setOnClickListener(null);
        tvAnimalView = null;
        llSearchView.setOnClickListener(null);
        llSearchView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
