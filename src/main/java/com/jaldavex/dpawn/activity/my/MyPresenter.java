/*
 * Connects MyContract.View to two use cases, one that queries the user center and one that uploads
 * files and returns strings. Each request first unsubscribes its own use case's earlier run, so a
 * repeated call leaves only the newest running. Because the base class gives a no-op view after
 * detach, a callback that arrives late reaches nothing.
 */
package com.jaldavex.dpawn.activity.my;

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.jaldavex.dpawn.ThrowableConsumer;
import com.jaldavex.dpawn.activity.woyaodang.editdangpin.UpLoadFilesRequestValue;
import com.jaldavex.dpawn.activity.woyaodang.editdangpin.UpLoadFilesUseCase;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

public class MyPresenter extends MvpNullObjectBasePresenter<MyContract.View> implements MyContract.Presenter {
    private MyUseCase useCase;
    UpLoadFilesUseCase upLoadFilesUseCase;

    public MyPresenter(MyUseCase useCase,UpLoadFilesUseCase upLoadFilesUseCase) {

        this.useCase = useCase;
        this.upLoadFilesUseCase=upLoadFilesUseCase;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Stops the user-center request and any upload when the view goes away.
        useCase.unSubscribe();
        upLoadFilesUseCase.unSubscribe();
    }

    @Override
    public void queryUserCenter() {
        // Cancels any earlier query first; the request value is null because MyUseCase does not
        // read it.
        useCase.unSubscribe();
        useCase.execute(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // The response object is not passed on; the view is only told that the query
                // succeeded.
                getView().queryUserCenterSuccess();
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
            }
        }, null);
    }
    @Override
    public void uploadFileToService(List<File> files) {
        upLoadFilesUseCase.unSubscribe();
        // The dialog is shown before the request starts and hidden on both the success path and
        // the error path, so it never stays up after a result.
        getView().showProgressDialog();
        UpLoadFilesRequestValue rv = new UpLoadFilesRequestValue();
        rv.setFiles(files);
        upLoadFilesUseCase.execute(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> o) throws Exception {
                // The view is told of success before the dialog is hidden.
                getView().uploadFileToServiceSuccess(o);
                getView().hideProgressDialogIfShowing();
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                getView().hideProgressDialogIfShowing();
            }
        }, rv);
    }
}
