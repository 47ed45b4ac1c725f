/*
 * Presenter that runs two use cases and reports their outcomes to the attached view: one sends a
 * shoucang request and one queries the shoucang state. Each call builds a ShoucangRequestValue,
 * cancels the previous run of the same use case, then executes it with a success consumer and an
 * error consumer. detachView cancels both, so no result reaches a view that has left.
 */
package com.jaldavex.dpawn.web;

import com.blankj.utilcode.util.LogUtils;
import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.jaldavex.dpawn.data.bean.results.DataResult;

import io.reactivex.functions.Consumer;

/**
 * With Mosby's null-object base, getView() returns a no-op view when none is attached, so the
 * consumers need no null checks.
 */
public class ShoucangPresenter extends MvpNullObjectBasePresenter<ShoucangContract.View> implements ShoucangContract.Presenter {

    ShoucangUseCase useCase;
    IsShoucangUseCase isShoucangUseCase;

    public ShoucangPresenter() {
        this.useCase = new ShoucangUseCase();
        isShoucangUseCase = new IsShoucangUseCase();
    }

    @Override
    public void detachView() {
        super.detachView();
        useCase.unSubscribe();
        isShoucangUseCase.unSubscribe();
        LogUtils.e("detachView");
    }

    @Override
    public void shoucang(String id, String type) {
        // Cancelling first means that when calls come in quick succession, only the latest request
        // can reach the view.
        useCase.unSubscribe();
        ShoucangRequestValue rv = new ShoucangRequestValue();
        rv.setContentId(id);
        rv.setContentType(type);
        useCase.execute(new Consumer<DataResult>() {
                            @Override
                            public void accept(DataResult o) throws Exception {
                                LogUtils.e("onnext" + o.toString());
                                // A response whose isSuccess is false is still reported through
                                // shoucangSuccess(false). Only a thrown error goes to
                                // shoucangFail.
                                getView().shoucangSuccess(o.isSuccess());
                            }
                        },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("onerror");
                        getView().shoucangFail();

                    }
                }, rv);
    }

    @Override
    public void isShoucang(String contentId, String contentType, String type) {
        isShoucangUseCase.unSubscribe();
        ShoucangRequestValue rv = new ShoucangRequestValue();
        rv.setContentId(contentId);
        rv.setContentType(contentType);
        // The third argument is sent as the request's type field.
        rv.setType(type);
        isShoucangUseCase.execute(new Consumer<DataResult>() {
                                      @Override
                                      public void accept(DataResult o) throws Exception {
                                          LogUtils.e("isShoucang--onnext" + o.toString());
                                          getView().isShoucang(o.isSuccess());
                                      }
                                  },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors here are only logged, and the view receives no isShoucang call.
                        LogUtils.e("isShoucang---onerror");
                    }
                }, rv);
    }

}
