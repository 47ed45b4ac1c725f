/*
 * Runs the four server calls behind the DangPin editing screen: saving a new item, updating an
 * existing one, loading one by id, and uploading files. Every public method follows one pattern.
 * It calls unSubscribe on its own use case, shows a progress dialog, then executes that use case
 * with two consumers. The success consumer reports to the view, and the error consumer is built on
 * ThrowableConsumer and also hides the dialog. Each method touches only its own use case.
 * detachView calls unSubscribe on all four after the base detach.
 */
package com.jaldavex.dpawn.activity.woyaodang.editdangpin;

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.ThrowableConsumer;
import com.jaldavex.dpawn.activity.product.info.SimpleRequestValue;
import com.jaldavex.dpawn.activity.product.info.SimpleUseCase;
import com.jaldavex.dpawn.data.bean.DangPin;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

public class EditDangpinSimplePresenter extends MvpNullObjectBasePresenter<EditDangpinSimpleContract.View>
        implements EditDangpinSimpleContract.Presenter {

    /**
     * Backs goodsUpdate, not goodsSave. It takes the same EditDangpinSimpleRequestValue as
     * saveDangpinSimpleUseCase, so one request value can feed either call.
     */
    private EditDangpinSimpleUseCase useCase;
    private SaveDangpinSimpleUseCase saveDangpinSimpleUseCase;

    /**
     * Backs getGoodsInfo and emits a DangPin. upLoadFilesUseCase backs uploadFileToService and
     * emits a list of strings.
     */
    private SimpleUseCase getGoodsInfoUseCase;
    private UpLoadFilesUseCase upLoadFilesUseCase;

    public EditDangpinSimplePresenter(EditDangpinSimpleUseCase useCase, SaveDangpinSimpleUseCase saveDangpinSimpleUseCase, SimpleUseCase getGoodsInfoUseCase, UpLoadFilesUseCase upLoadFilesUseCase) {
        this.useCase = useCase;
        this.saveDangpinSimpleUseCase = saveDangpinSimpleUseCase;
        this.getGoodsInfoUseCase = getGoodsInfoUseCase;
        this.upLoadFilesUseCase = upLoadFilesUseCase;
    }

    @Override
    public void detachView() {
        // The base detach comes first; Mosby's null-object presenter then hands out a no-op view,
        // so a callback that still fires does not reach the detached view.
        super.detachView();
        useCase.unSubscribe();
        saveDangpinSimpleUseCase.unSubscribe();
        getGoodsInfoUseCase.unSubscribe();
        upLoadFilesUseCase.unSubscribe();
    }

    @Override
    public void goodsSave(EditDangpinSimpleRequestValue rv) {
        // Clearing this use case before executing it again means a repeated tap replaces the
        // earlier save rather than adding a second one.
        saveDangpinSimpleUseCase.unSubscribe();
        getView().showProgressDialog(R.string.loading);
        // A raw Consumer is used because the saved result is ignored and only goodsSaveSuccess is
        // signalled.
        saveDangpinSimpleUseCase.execute(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                getView().hideProgressDialogIfShowing();
                getView().goodsSaveSuccess();
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // ThrowableConsumer's own handling runs first, then the dialog is hidden; the view
                // gets no separate failure callback.
                super.accept(throwable);
                getView().hideProgressDialogIfShowing();
            }
        }, rv);
    }

    @Override
    public void goodsUpdate(EditDangpinSimpleRequestValue rv) {
        useCase.unSubscribe();
        getView().showProgressDialog(R.string.loading);
        useCase.execute(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Here the view is told of success before the dialog is hidden, the reverse of the
                // order in goodsSave.
                getView().goodsUpdateSuccess();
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

    @Override
    public void getGoodsInfo(String id) {
        getGoodsInfoUseCase.unSubscribe();
        // SimpleUseCase takes its input as a request value, so the bare id is wrapped first.
        SimpleRequestValue rv = new SimpleRequestValue();
        rv.setId(id);
        getView().showProgressDialog(R.string.loading);
        getGoodsInfoUseCase.execute(new Consumer<DangPin>() {
            @Override
            public void accept(DangPin o) throws Exception {
                getView().hideProgressDialogIfShowing();
                // The dialog is hidden before the loaded DangPin is handed to the view.
                getView().getGoodsInfoSuccess(o);
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                getView().hideProgressDialogIfShowing();
            }
        }, rv);
    }

    @Override
    public void uploadFileToService(List<File> files) {
        upLoadFilesUseCase.unSubscribe();
        // Uses a literal message rather than the R.string.loading resource the other three methods
        // use.
        getView().showProgressDialog("上传中。。。");
        UpLoadFilesRequestValue rv = new UpLoadFilesRequestValue();
        // The list is passed as given; UpLoadFilesUseCase forwards it to the repository unchanged.
        rv.setFiles(files);
        upLoadFilesUseCase.execute(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> strings) throws Exception {
                // The strings the upload emits go to the view as they are, before the dialog is
                // hidden.
                getView().uploadFileToServiceSuccess(strings);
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
