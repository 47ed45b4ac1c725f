/*
 * Declares both sides of the shipping-address screen. ShippingAddressPresenter calls the View's
 * progress, toast and context methods from its base interfaces. It then reports a load through
 * endRefresh and getDataSuccess, and a save or delete through changeSuccess.
 */
package com.jaldavex.dpawn.activity.my.shippingaddress;

import com.eleven.mvp.base.ActivityHelperView;
import com.eleven.mvp.base.ActivityHintView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.jaldavex.dpawn.data.bean.ShippintAddressBean;

import java.util.List;

/**
 * Pairs the shipping-address screen's view callbacks with the presenter calls that trigger them.
 */
public interface ShippingAddressContract {

    interface View extends ActivityHintView, MvpView, ActivityHelperView {

        /**
         * Also called with an empty list when the load fails, so both outcomes arrive here.
         */
        void getDataSuccess(List<ShippintAddressBean> data);

        void endRefresh();

        /**
         * An address was added, changed or deleted; the list is out of date.
         */
        void changeSuccess();
    }

    interface Presenter extends MvpPresenter<View> {

        void getData();

        /**
         * Adds the address when the request value has no id, else updates that address.
         */
        void save(ShippingAddressRequestValue requestValue);

        void delete(String id);
    }
}
