/*
 * Runs the shipping-address screen's requests and turns each result into View calls. getData loads
 * the list, while save and delete both end in change: save picks the add or update use case, and
 * delete sends a value holding only an id. Each request unsubscribes its own use case, shows a
 * progress dialog and hides it again on both success and error.
 */
package com.jaldavex.dpawn.activity.my.shippingaddress;

import com.eleven.mvp.base.domain.UseCase;
import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.jaldavex.dpawn.ThrowableConsumer;
import com.jaldavex.dpawn.data.bean.ShippintAddressBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The null-object base presenter makes getView() return a no-op view when none is attached, so the
 * callbacks below may run after detach without a null check.
 */
public class ShippingAddressPresenter extends MvpNullObjectBasePresenter<ShippingAddressContract.View> implements ShippingAddressContract.Presenter {
    private ShippingAddressUseCase useCase;
    private AddShippingAddressUseCase addUseCase;
    private UpdateShippingAddressUseCase updateUseCase;
    private DelShippingAddressUseCase delUseCase;

    public ShippingAddressPresenter(ShippingAddressUseCase useCase, AddShippingAddressUseCase addUseCase,
                                    UpdateShippingAddressUseCase updateUseCase, DelShippingAddressUseCase delUseCase) {
        this.useCase = useCase;
        this.addUseCase = addUseCase;
        this.updateUseCase = updateUseCase;
        this.delUseCase = delUseCase;
    }

    @Override
    public void detachView() {
        super.detachView();
        useCase.unSubscribe();
        addUseCase.unSubscribe();
        updateUseCase.unSubscribe();
        delUseCase.unSubscribe();
    }

    @Override
    public void getData() {
        // Dropping the previous load first means a second refresh replaces a load still in flight
        // rather than racing it.
        useCase.unSubscribe();
        getView().showProgressDialog();
        useCase.execute(new Consumer<List<ShippintAddressBean>>() {
            @Override
            public void accept(List<ShippintAddressBean> o) throws Exception {
                getView().hideProgressDialogIfShowing();
                getView().endRefresh();
                getView().getDataSuccess(o);
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                getView().hideProgressDialogIfShowing();
                getView().endRefresh();
                getView().getDataSuccess(new ArrayList<ShippintAddressBean>());
            }
        }, null);
    }

    @Override
    public void save(ShippingAddressRequestValue requestValue) {
        // Example: a consignee of three spaces trims to length 0, so checkInput fails, the toast
        // shows and no request is sent.
        if (!requestValue.checkInput()) {
            getView().showToast(requestValue.getErrorStringRes());
            return;
        }
        // Only a null id means a new address; an empty-string id still goes to updateUseCase.
        change(requestValue.getId() == null ? addUseCase : updateUseCase, requestValue);
    }

    @Override
    public void delete(String id) {
        // checkInput is not called for deletes, so a value holding only the id is enough.
        ShippingAddressRequestValue requestValue = new ShippingAddressRequestValue();
        requestValue.setId(id);
        change(delUseCase, requestValue);
    }

    private void change(UseCase<ShippingAddressRequestValue> changeUseCase, ShippingAddressRequestValue requestValue) {
        changeUseCase.unSubscribe();
        getView().showProgressDialog();
        changeUseCase.execute(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                getView().hideProgressDialogIfShowing();
                getView().changeSuccess();
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                getView().hideProgressDialogIfShowing();
            }
        }, requestValue);
    }
}
