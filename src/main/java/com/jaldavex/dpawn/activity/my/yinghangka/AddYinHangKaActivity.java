/*
 * A form for adding a bank card. Once the card number is longer than six characters,
 * BankUtil.getname guesses a bank name from it. That guess is matched against the bank list the
 * presenter loads, which fills kaihuhang with the bank name, stores the bank code in its tag, and
 * shows or hides zhihangxinxi according to isBranch. The bank list arrives through
 * userQueryBankListSuccess, which fills bankAllList and ARRAY_BANKALL at the same indexes; the
 * text watcher and the picker both request it again while it is still empty. The user can also
 * pick the bank from an ActionSheetDialog. Submit builds a YinHangKaRequestValue for
 * presenter.addBankCard, and addBankCardSuccess shows a dialog and closes the screen.
 */
package com.jaldavex.dpawn.activity.my.yinghangka;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.base.lce.ToolbarManager;
import com.eleven.mvp.util.BankUtil;
import com.eleven.mvp.util.UIUtils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.suke.widget.SwitchButton;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.data.bean.BankBranch;
import com.jaldavex.dpawn.data.bean.BankCardModel;
import com.jaldavex.dpawn.data.bean.BankModel;
import com.jaldavex.dpawn.widget.dialog.DiscountCouponDialog;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * This screen shares the contract and presenter with the card list screen, so the list callbacks
 * (endRefresh, getDataSuccess, bankUnBindSuccess) are empty here; only the bank list and add-card
 * callbacks do work.
 */
public class AddYinHangKaActivity extends BaseActivity<YinHangKaContract.View, YinHangKaContract.Presenter>
        implements YinHangKaContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.chikarenxingming)
    EditText chikarenxingming;
    @BindView(R.id.shenfenzheng)
    EditText shenfenzheng;
    @BindView(R.id.yinhangkahao)
    EditText yinhangkahao;
    @BindView(R.id.kaihuhang)
    TextView kaihuhang;
    @BindView(R.id.phonenumber)
    EditText phonenumber;
    @BindView(R.id.verifycode)
    EditText verifycode;
    @BindView(R.id.verifycode_btn)
    TextView verifycode_btn;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.zhihangxinxi)
    LinearLayout zhihangxinxi;
    @BindView(R.id.taxpayerName)
    EditText taxpayerName;
    String cur_name;
    @BindView(R.id.switchbutton)
    SwitchButton switchbutton;
    Disposable disposable;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar below the status bar and sets a white status bar with dark icons and
        // text.
        mImmersionBar.titleBar(findViewById(R.id.toolbar)).statusBarColor(R.color.white).flymeOSStatusBarFontColor(R.color.black).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarManager.with(this)
                .title("添加银行卡")
                .titleColor(UIUtils.getColor(R.color.text_title_black))
                .setNavigationIcon(R.mipmap.back_black, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        // Only afterTextChanged does anything, so the lookup runs once per edit, using the full
        // current text.
        yinhangkahao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A six-digit entry does nothing. The seventh digit triggers the first lookup, and
                // every later edit repeats it, so deleting back below seven characters leaves the
                // last filled-in bank in place.
                if (s.length() > 6) {
                    String bank = BankUtil.getname(s.toString());
                    if (!StringUtils.isEmpty(bank)) {
                        // If the bank list has not loaded yet, it is requested and the match is
                        // abandoned; the match runs again only on the next edit to the card
                        // number.
                        if (ARRAY_BANKALL == null || ARRAY_BANKALL.length == 0) {
                            getPresenter().userQueryBankList();
                            return;
                        }

                        // The match is loose, by containment in either direction, and the first
                        // index wins. For example, a guessed "ABC Bank" matches an entry "ABC" and
                        // also "ABC Bank Co", whichever comes first in the list. Empty entries are
                        // skipped because any string contains "", so one empty name would
                        // otherwise capture every lookup.
                        int bankIndex = -1;
                        for (int i = 0; i < ARRAY_BANKALL.length; i++) {

                            if (!StringUtils.isEmpty(ARRAY_BANKALL[i])) {

                                if (bank.contains(ARRAY_BANKALL[i]) || ARRAY_BANKALL[i].contains(bank)) {
                                    bankIndex = i;
                                    break;
                                }
                            }
                        }
                        // When nothing matches, the bank name, tag and branch section keep
                        // whatever they held before.
                        if (bankIndex != -1) {
                            // ARRAY_BANKALL and bankAllList share indexes, so bankIndex points into
                            // both. The bank code goes into the tag and is read back on submit.
                            kaihuhang.setText(bankAllList.get(bankIndex).bankName);
                            kaihuhang.setTag(bankAllList.get(bankIndex).bankCode);
                            if (bankAllList.get(bankIndex).isBranch == 1) {
                                zhihangxinxi.setVisibility(View.VISIBLE);
                            } else {
                                zhihangxinxi.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });


        // Starts loading the bank list as soon as the screen opens, so the watcher and the picker
        // usually find it ready.
        getPresenter().userQueryBankList();

    }

    @NonNull
    @Override
    public YinHangKaContract.Presenter createPresenter() {
        // Built from the same four use cases as the list screen, because both screens use one
        // presenter type.
        return new YinHangKaPresenter(Injection.provideYinHangKaUseCase()
                , Injection.provideYinHangKaUnBindUseCase(),
                Injection.provideAddYinHangKaUseCase(),
                Injection.provideQueryBankListUseCase());
    }

    @Override
    public void endRefresh() {
    }

    @Override
    public void getDataSuccess(List<BankCardModel> datas) {

    }

    @Override
    public void bankUnBindSuccess() {

    }

    @Override
    public void addBankCardSuccess() {
        // The dialog is shown and the activity finishes right away, so the user returns to the
        // previous screen as soon as the card is added.
        DiscountCouponDialog discountCouponDialog = new DiscountCouponDialog("添加成功");
        discountCouponDialog.show(getFragmentManager(), "discountCoupon", true);
        finish();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    /**
     * Keeps the server's BankModel list; ARRAY_BANKALL holds each model's bankName at the same
     * index, for matching and for the picker items.
     */
    List<BankModel> bankAllList;
    public String[] ARRAY_BANKALL;
    public String[] ARRAY_BANKBRAN;
    List<BankBranch> BankBranchList;

    @Override
    public void userQueryBankListSuccess(List<BankModel> datas) {
        // Keeps the list passed in rather than a copy, and rebuilds the name array in the same
        // order so indexes stay aligned. datas must not be null, because size() is called on it.
        bankAllList = datas;
        ARRAY_BANKALL = new String[bankAllList.size()];
        for (int i = 0; i < bankAllList.size(); i++) {
            ARRAY_BANKALL[i] = bankAllList.get(i).bankName;
        }
    }

    @OnClick(R.id.submit)
    void submit() {
        // Submits only when checkEditText accepts these four fields and a bank has been chosen;
        // with an empty bank name, the tap does nothing. The request carries only the card number,
        // bank code, mobile, bank name and the default flag.
        if (checkEditText(yinhangkahao, chikarenxingming, shenfenzheng, phonenumber)) {
            if (!StringUtils.isEmpty(kaihuhang.getText().toString())) {
                YinHangKaRequestValue rv = new YinHangKaRequestValue();
                rv.setBankCard(yinhangkahao.getText().toString());
                // Reads the bank code that the watcher or the picker stored as the tag next to the
                // name.
                rv.setBankCode(kaihuhang.getTag().toString());
                rv.setBankMobile(phonenumber.getText().toString());
                rv.setBankName(kaihuhang.getText().toString());
                // The switch becomes "Y" or "N" for the default-card flag.
                rv.setDefaultBank(switchbutton.isChecked() ? "Y" : "N");
                getPresenter().addBankCard(rv);
            }

        }

    }


    @OnClick(R.id.kaihuhang)
    void kaihuhang() {
        // Tapping the bank field opens the same picker as the separate chakankaihuhang view.
        chakankaihuhang();
    }

    @OnClick(R.id.chakankaihuhang)
    void chakankaihuhang() {
        // If the list is not loaded yet, it is requested and no dialog opens, so the user has to
        // tap again once it arrives.
        if (ARRAY_BANKALL == null || ARRAY_BANKALL.length <= 0) {
            getPresenter().userQueryBankList();
            return;
        }
        showSelectDialog(ARRAY_BANKALL);
    }

    /**
     * The dialog items come from ARRAY_BANKALL. A tapped position is used directly as an index
     * into bankAllList, which relies on both being built in the same order. The item listener is
     * attached after show().
     */
    public void showSelectDialog(String[] relation) {
        final ActionSheetDialog dialog = new ActionSheetDialog(getActivityContext(), relation, null);
        dialog.isTitleShow(false)
                .titleTextSize_SP(14.5f)
                .layoutAnimation(null)
                .cancelText("知道了").show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Name and code come straight from the tapped position, without matching by name.
                kaihuhang.setText(bankAllList.get(position).bankName);
                kaihuhang.setTag(bankAllList.get(position).bankCode);
                // 校验
                String bankName = bankAllList.get(position).bankName;
                // Finds the picked bank by its exact name, here only to decide whether the branch
                // section shows; a name containing an earlier bank's name must not match that bank.
                if (!StringUtils.isEmpty(bankName)) {
                    if (ARRAY_BANKALL == null || ARRAY_BANKALL.length == 0) {
                        getPresenter().userQueryBankList();
                        return;
                    }
                    int bankIndex = -1;
                    for (int i = 0; i < ARRAY_BANKALL.length; i++) {
                        if (!StringUtils.isEmpty(ARRAY_BANKALL[i])) {
                            if (bankName.equals(ARRAY_BANKALL[i])) {
                                bankIndex = i;
                                break;
                            }
                        }
                    }
                    // If the exact-name search finds nothing, the branch section's visibility
                    // stays as it was.
                    if (bankIndex != -1) {
                        if (bankAllList.get(bankIndex).isBranch == 1) {
                            zhihangxinxi.setVisibility(View.VISIBLE);
                        } else {
                            zhihangxinxi.setVisibility(View.GONE);
                        }
                    }
                }

                // The dialog closes only after a pick. The "知道了" button closes it without changing
                // the field.
                dialog.dismiss();
            }
        });


        // Touching outside the sheet also closes it with no change.
        dialog.setCanceledOnTouchOutside(true);
    }

}
