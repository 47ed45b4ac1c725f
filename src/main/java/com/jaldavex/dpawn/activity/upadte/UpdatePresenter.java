/*
 * Presenter that runs UpdateUseCase and passes a non-empty download URL to the view as an
 * UpdateBean. The use case subscription is cancelled before each new check and again on
 * detachView, so a new check replaces any earlier one and no result is delivered after detaching.
 */
package com.jaldavex.dpawn.activity.upadte;

import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.jaldavex.dpawn.ThrowableConsumer;
import com.jaldavex.dpawn.data.bean.UpdateBean;

import io.reactivex.functions.Consumer;

public class UpdatePresenter extends MvpNullObjectBasePresenter<UpdateContract.View> implements UpdateContract.Presenter {
    private UpdateUseCase useCase;

    public UpdatePresenter(UpdateUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Stops a pending version query once the view has gone.
        useCase.unSubscribe();
    }

    @Override
    public void check() {
        // Drops any earlier subscription before starting a new one, so repeated calls do not
        // stack.
        useCase.unSubscribe();
        useCase.execute(new Consumer<String>() {
            @Override
            public void accept(String downloadUrl) throws Exception {
                // StringUtils.isEmpty is true for null or zero-length input, so no update dialog
                // is shown in either case.
                if (!StringUtils.isEmpty(downloadUrl)) {
                    UpdateBean updateBean = new UpdateBean();
                    updateBean.setDownloadUrl(downloadUrl);
                    getView().showVersionUpdateDialog(updateBean);
                }
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }, null);
    }


}
