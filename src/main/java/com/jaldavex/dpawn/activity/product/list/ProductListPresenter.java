/*
 * Sends list, search, favourite-save and favourite-delete requests through their own use cases and
 * passes each outcome back to the view. Every operation first unsubscribes its own use case, so a
 * new call cancels an unfinished call of the same kind, then shows a progress dialog that both the
 * success and the error path hide. List and search both deliver to goodsListSuccess and end the
 * refresh, while save and delete report a goods id. Because the base class hands out a no-op view
 * after detach, late callbacks do nothing visible, and detachView also cancels all four requests.
 */
package com.jaldavex.dpawn.activity.product.list;

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.ThrowableConsumer;
import com.jaldavex.dpawn.activity.home.search.SearchUseCase;
import com.jaldavex.dpawn.activity.my.collection.CollectionDeleteUseCase;
import com.jaldavex.dpawn.activity.my.collection.CollectionRequestValue;
import com.jaldavex.dpawn.activity.my.collection.CollectionsSaveUseCase;
import com.jaldavex.dpawn.data.bean.CommonListModel;
import com.jaldavex.dpawn.data.bean.GoodsCateGory;

import io.reactivex.functions.Consumer;

public class ProductListPresenter extends MvpNullObjectBasePresenter<ProductListContract.View> implements ProductListContract.Presenter {
	private ProductListUseCase useCase;
	private SearchUseCase searchUseCase;
	CollectionsSaveUseCase collectionsSaveUseCase;
	CollectionDeleteUseCase collectionDeleteUseCase;

	public ProductListPresenter(ProductListUseCase useCase, SearchUseCase searchUseCase,
	                            CollectionsSaveUseCase collectionsSaveUseCase,
	                            CollectionDeleteUseCase collectionDeleteUseCase) {
		this.useCase = useCase;
		this.searchUseCase = searchUseCase;
		this.collectionsSaveUseCase = collectionsSaveUseCase;
		this.collectionDeleteUseCase = collectionDeleteUseCase;
	}

	@Override
	public void detachView() {
		super.detachView();
		// Cancels the in-flight list, search and favourite requests when the screen detaches.
		useCase.unSubscribe();
		searchUseCase.unSubscribe();
		collectionsSaveUseCase.unSubscribe();
		collectionDeleteUseCase.unSubscribe();
	}

	@Override
	public void goodsSearch(ProductListRequestValue rv) {
		// Cancels an earlier search so that its slower response cannot replace the results of this
		// newer one.
		searchUseCase.unSubscribe();
		getView().showProgressDialog("搜索中...");
		searchUseCase.execute(new Consumer<CommonListModel<GoodsCateGory>>() {
			@Override
			public void accept(CommonListModel<GoodsCateGory> model) throws Exception {
				getView().hideProgressDialogIfShowing();
				// endRefresh runs on success and on failure, so the pull-to-refresh indicator
				// stops whichever way the request ends.
				getView().endRefresh();
				getView().goodsListSuccess(model);
			}
		}, new ThrowableConsumer(getView().getActivityContext()) {
			@Override
			public void accept(Throwable throwable) throws Exception {
				// The shared error handling in ThrowableConsumer runs first, and the
				// screen-specific cleanup follows it.
				super.accept(throwable);
				getView().hideProgressDialogIfShowing();
				getView().endRefresh();
				getView().getDataFail();
			}
		}, rv);
	}

	@Override
	public void goodsList(ProductListRequestValue rv) {
		// Same sequence as goodsSearch but through the list use case, and both feed
		// goodsListSuccess, so the view cannot tell which request produced the data.
		useCase.unSubscribe();
		getView().showProgressDialog(R.string.loading);
		useCase.execute(new Consumer<CommonListModel<GoodsCateGory>>() {
			@Override
			public void accept(CommonListModel<GoodsCateGory> model) throws Exception {
				getView().hideProgressDialogIfShowing();
				getView().endRefresh();
				getView().goodsListSuccess(model);
			}
		}, new ThrowableConsumer(getView().getActivityContext()) {
			@Override
			public void accept(Throwable throwable) throws Exception {
				super.accept(throwable);
				getView().hideProgressDialogIfShowing();
				getView().endRefresh();
				getView().getDataFail();
			}
		}, rv);
	}

	@Override
	public void goodsCollectionsSave(ProductListRequestValue rv) {
		collectionsSaveUseCase.unSubscribe();
		getView().showProgressDialog(R.string.loading);
		collectionsSaveUseCase.execute(new Consumer() {
			@Override
			public void accept(Object result) throws Exception {
				getView().showToast("收藏成功");
				getView().hideProgressDialogIfShowing();
				// The id comes from the request, so "12" reports 12, and a value that is not
				// numeric makes Integer.parseInt throw before the view is told.
				getView().goodsCollectionsSaveSuccess(Integer.parseInt(rv.getYyGoodsId()));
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
	public void goodsCollectionsDelete(CollectionRequestValue rv) {
		collectionDeleteUseCase.unSubscribe();
		getView().showProgressDialog();
		collectionDeleteUseCase.execute(new Consumer() {
			@Override
			public void accept(Object result) throws Exception {
				getView().hideProgressDialogIfShowing();
				// Only the first id is reported, so ids {"7","9"} report 7, and an empty array
				// throws instead of calling the view.
				getView().goodsCollectionsDeleteSuccess(Integer.parseInt(rv.getIds()[0]));
			}
		}, new ThrowableConsumer(getView().getActivityContext()) {
			@Override
			public void accept(Throwable throwable) throws Exception {
				super.accept(throwable);
				getView().hideProgressDialogIfShowing();
				getView().showToast("删除失败");
			}
		}, rv);
	}
}
