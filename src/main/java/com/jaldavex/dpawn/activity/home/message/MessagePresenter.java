/*
 * Runs the message list and mark-read requests through their use cases and reports each result to
 * the view. Each request first unsubscribes its use case's previous one, so only the latest of
 * each kind delivers, and detachView cancels both. The null-object base presenter hands back a
 * no-op view when none is attached, so callbacks that arrive late do nothing instead of failing.
 */
package com.jaldavex.dpawn.activity.home.message;

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.jaldavex.dpawn.ThrowableConsumer;
import com.jaldavex.dpawn.data.bean.CommonListModel;
import com.jaldavex.dpawn.data.bean.Message;

import io.reactivex.functions.Consumer;

public class MessagePresenter extends MvpNullObjectBasePresenter<MessageContract.View> implements MessageContract.Presenter {

    private MessageUseCase useCase;
    MessageReadUseCase messageReadUseCase;

    public MessagePresenter(MessageUseCase useCase, MessageReadUseCase messageReadUseCase) {
        this.useCase = useCase;
        this.messageReadUseCase = messageReadUseCase;
    }

    @Override
    public void detachView() {
        super.detachView();
        useCase.unSubscribe();
        messageReadUseCase.unSubscribe();
    }

    @Override
    public void getData(String pageNo, String pageSize) {
        // Cancels an unfinished page request so a refresh and a load-more cannot both deliver into
        // the adapter.
        useCase.unSubscribe();
        MessageRequestValue rv = new MessageRequestValue();
        rv.setPageNo(pageNo);
        rv.setPageSize(pageSize);
        useCase.execute(new Consumer<CommonListModel<Message>>() {
            @Override
            public void accept(CommonListModel<Message> data) throws Exception {
                // The indicators are ended first on both the success and error paths, so no
                // spinner stays on after a result.
                getView().endRefresh();
                getView().getDataSuccess(data);
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // ThrowableConsumer's own handling of the error runs before the view is told.
                super.accept(throwable);
                getView().endRefresh();
                getView().getDataFail();
            }
        }, rv);

    }

    @Override
    public void userMessageRead() {
        messageReadUseCase.unSubscribe();
        // The dialog is hidden again on both success and error.
        getView().showProgressDialog();

        // Passes null as the request value because MessageReadUseCase ignores its argument.
        messageReadUseCase.execute(new Consumer() {
            @Override
            public void accept(Object result) throws Exception {
                getView().hideProgressDialogIfShowing();
                getView().userMessageReadSuccess();
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                getView().hideProgressDialogIfShowing();
            }
        }, null);
    }
}
