/*
 * Runs the two settings requests, logout and the update check, each on its own use case, which is
 * cancelled before a rerun and on detach. Neither error handler calls ThrowableConsumer's own
 * accept. A failure therefore reaches the view on logout only as a hidden dialog, and on check not
 * at all.
 */
package com.jaldavex.dpawn.activity.my.set;

import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.jaldavex.dpawn.ThrowableConsumer;
import com.jaldavex.dpawn.activity.upadte.UpdateUseCase;
import com.jaldavex.dpawn.data.bean.UpdateBean;
import com.jaldavex.dpawn.data.bean.results.DataResult;

import io.reactivex.functions.Consumer;

public class SetPresenter extends MvpNullObjectBasePresenter<SetContract.View> implements SetContract.Presenter {

    private SetUseCase useCase;
    private UpdateUseCase updateUseCase;

    public SetPresenter(SetUseCase useCase, UpdateUseCase updateUseCase) {
        this.useCase = useCase;
        this.updateUseCase = updateUseCase;
    }

    @Override
    public void detachView() {
        super.detachView();
        useCase.unSubscribe();
        updateUseCase.unSubscribe();
    }

    @Override
    public void check() {
        updateUseCase.unSubscribe();
        this.updateUseCase.execute(new Consumer<String>() {
            @Override
            public void accept(String o) throws Exception {
                // A null or empty download URL means there is no update, so no dialog is shown;
                // the UpdateBean built here carries only the URL.
                if (!StringUtils.isEmpty(o)) {
                    UpdateBean updateBean = new UpdateBean();
                    updateBean.setDownloadUrl(o);
                    getView().showVersionUpdateDialog(updateBean);
                }
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            // Errors are dropped; check opens no progress dialog, so there is nothing to hide.
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }, null);
    }

    @Override
    public void logout() {
        useCase.unSubscribe();
        getView().showProgressDialog();
        this.useCase.execute(new Consumer<DataResult>() {
            @Override
            public void accept(DataResult o) throws Exception {
                // The DataResult is ignored; any successful emission counts as logged out.
                getView().hideProgressDialogIfShowing();
                getView().logoutSuccess();
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                getView().hideProgressDialogIfShowing();
            }
        }, null);
    }
}
