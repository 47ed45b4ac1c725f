/*
 * Pairs a view contract with a presenter contract. Each presenter request has a matching success
 * callback on the view: load the BankCardModel list, unbind one id, add a card from a
 * YinHangKaRequestValue, and query the BankModel list. endRefresh lets the view stop its refresh
 * indicator.
 */
package com.jaldavex.dpawn.activity.my.yinghangka;

import com.eleven.mvp.base.ActivityHelperView;
import com.eleven.mvp.base.ActivityHintView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.jaldavex.dpawn.data.bean.BankCardModel;
import com.jaldavex.dpawn.data.bean.BankModel;

import java.util.List;

public interface YinHangKaContract {

    interface View extends ActivityHintView, MvpView, ActivityHelperView {


        void getDataSuccess(List<BankCardModel> data);

        void endRefresh();

        void bankUnBindSuccess();

        void addBankCardSuccess();

        void userQueryBankListSuccess(List<BankModel> data);


    }

    interface Presenter extends MvpPresenter<View> {

        void getData();

        void bankUnbind(String id);

        void addBankCard(YinHangKaRequestValue requestValue);

        void userQueryBankList();


    }
}
