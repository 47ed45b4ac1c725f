package com.jaldavex.dpawn.activity.my.yinghangka;

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.jaldavex.dpawn.ThrowableConsumer;
import com.jaldavex.dpawn.data.bean.BankCardModel;
import com.jaldavex.dpawn.data.bean.BankModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs four requests through four injected use cases and reports the results to the view. Every
 * method calls unSubscribe on its use case before execute, so each kind of request is restarted
 * rather than stacked. Success consumers forward results to the view. Error consumers call the
 * ThrowableConsumer base first, built with the view's activity context, and then clean up. Because
 * it extends MvpNullObjectBasePresenter, getView() gives a no-op view while none is attached.
 */
public class YinHangKaPresenter extends MvpNullObjectBasePresenter<YinHangKaContract.View> implements YinHangKaContract.Presenter {
    private YinHangKaUseCase useCase;

    private YinHangKaUnBindUseCase yinHangKaUnBindUseCase;

    private AddYinHangKaUseCase addYinHangKaUseCase;

    private QueryBankListUseCase queryBankListUseCase;

    public YinHangKaPresenter(YinHangKaUseCase useCase,YinHangKaUnBindUseCase yinHangKaUnBindUseCase,AddYinHangKaUseCase addYinHangKaUseCase,QueryBankListUseCase queryBankListUseCase) {
        this.useCase = useCase;
        this.yinHangKaUnBindUseCase = yinHangKaUnBindUseCase;
        this.addYinHangKaUseCase = addYinHangKaUseCase;
        this.queryBankListUseCase = queryBankListUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Only the list and unbind use cases are unsubscribed here; the add and bank-list use
        // cases are left as they are.
        useCase.unSubscribe();
        yinHangKaUnBindUseCase.unSubscribe();
    }

    @Override
    public void getData() {
        useCase.unSubscribe();

        getView().showProgressDialog();


        useCase.execute(new Consumer<List<BankCardModel>>() {
            @Override
            public void accept(List<BankCardModel> o) throws Exception {
                // The dialog is hidden and refresh ended before the list is delivered, so the view
                // can redraw with the indicators already gone.
                getView().hideProgressDialogIfShowing();
                getView().endRefresh();
                getView().getDataSuccess(o);
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {

            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                getView().hideProgressDialogIfShowing();

                // On failure the view gets an empty list instead of data; this path does not call
                // endRefresh.
                getView().getDataSuccess(new ArrayList<>());

            }
        }, null);
    }

    @Override
    public void bankUnbind(final String id) {
        yinHangKaUnBindUseCase.unSubscribe();

        // The request carries only the id set here; no other field is filled.
        YinHangKaRequestValue requestValue = new YinHangKaRequestValue();
        requestValue.setId(id);

        getView().showProgressDialog();

        yinHangKaUnBindUseCase.execute(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                getView().hideProgressDialogIfShowing();
                getView().bankUnBindSuccess();
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {

            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                getView().hideProgressDialogIfShowing();

            }
        }, requestValue);

    }

    @Override
    public void addBankCard(YinHangKaRequestValue requestValue) {
        addYinHangKaUseCase.unSubscribe();

        getView().showProgressDialog();

        addYinHangKaUseCase.execute(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Unlike the other success paths, the success callback runs before the progress
                // dialog is hidden.
                getView().addBankCardSuccess();
                getView().hideProgressDialogIfShowing();
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {

            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                getView().hideProgressDialogIfShowing();

            }
        }, requestValue);
    }

    @Override
    public void userQueryBankList() {
        // No progress dialog is shown for this query, so neither path has one to hide.
        queryBankListUseCase.unSubscribe();

        queryBankListUseCase.execute(new Consumer<List<BankModel>>() {
            @Override
            public void accept(List<BankModel> o) throws Exception {

                getView().userQueryBankListSuccess(o);
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {

            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
            }
        }, new YinHangKaRequestValue());

    }


}
