/*
 * Runs the image upload and the form submission as two separate use cases and relays each outcome
 * to the view. Each call cancels that use case's earlier subscription, shows a progress dialog,
 * and hides it on success or error. On success the view gets the matching callback; errors go
 * first to ThrowableConsumer. The Mosby null-object base makes getView calls after detach do
 * nothing.
 */
package com.jaldavex.dpawn.activity.jongrongchaoshi;

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.jaldavex.dpawn.ThrowableConsumer;
import com.jaldavex.dpawn.activity.woyaodang.editdangpin.UpLoadFilesRequestValue;
import com.jaldavex.dpawn.activity.woyaodang.editdangpin.UpLoadFilesUseCase;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

public class JonrongPresenter extends MvpNullObjectBasePresenter<JonrongContract.View> implements JonrongContract.Presenter {


    private JonrongUseCase useCase;
    private UpLoadFilesUseCase upLoadFilesUseCase;

    public JonrongPresenter(JonrongUseCase useCase, UpLoadFilesUseCase upLoadFilesUseCase) {
        this.useCase = useCase;
        this.upLoadFilesUseCase = upLoadFilesUseCase;
    }

    @Override
    public void detachView() {
        // Cancels any pending form submission so it cannot report to a view that is gone.
        super.detachView();
        useCase.unSubscribe();
    }

    @Override
    public void financeMarketSavePrattWhitneyUser(JonrongRequestValue requestValue) {
        // Dropping an earlier in-flight submission means only the latest request can report
        // success.
        useCase.unSubscribe();
        getView().showProgressDialog();
        useCase.execute(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                getView().hideProgressDialogIfShowing();
                getView().financeMarketSavePrattWhitneyUserSuccess();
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
    public void uploadFileToService(List<File> files) {
        // A new pick cancels the previous upload, so only the latest file list's paths reach the
        // view.
        upLoadFilesUseCase.unSubscribe();
        UpLoadFilesRequestValue requestValue = new UpLoadFilesRequestValue();
        requestValue.setFiles(files);
        getView().showProgressDialog("上传中...");
        // The use case emits the list of server paths for the uploaded files.
        upLoadFilesUseCase.execute(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> o) throws Exception {
                getView().hideProgressDialogIfShowing();
                getView().uploadFileToServiceSuccess(o);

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
