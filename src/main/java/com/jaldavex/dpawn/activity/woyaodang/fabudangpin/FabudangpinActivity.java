/*
 * Screen where the user fills in amounts, rates, two dates and a remark for a Pawner passed in the
 * launching Intent, then submits them. onCreate reads the Pawner and seeds both date pickers with
 * today's date. Each date TextView opens a DatePickerDialog that stores the choice and writes it
 * as year-month-day text. submit checks the inputs, copies every field into a
 * FabudangpinRequestValue and hands it to the presenter's yypawnauditSave. On success the
 * presenter calls yypawnauditSaveSuccess, which opens FabuSuccessActivity with the returned URL
 * and closes this screen.
 */
package com.jaldavex.dpawn.activity.woyaodang.fabudangpin;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.base.lce.ToolbarManager;
import com.eleven.mvp.util.UIUtils;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.woyaodang.success.FabuSuccessActivity;
import com.jaldavex.dpawn.data.bean.Pawner;

import java.util.Calendar;

public class FabudangpinActivity extends BaseActivity<FabudangpinContract.View, FabudangpinContract.Presenter> implements FabudangpinContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_content_tv)
    TextView titleContentTv;

    @BindView(R.id.et_zongjine)
    EditText etZongjine;
    @BindView(R.id.et_zonghefei)
    EditText etZonghefei;
    @BindView(R.id.et_yuefeilv)
    EditText etYuefeilv;
    @BindView(R.id.et_yuelilv)
    EditText etYuelilv;
    @BindView(R.id.et_shifujine)
    EditText etShifujine;
    @BindView(R.id.tv_qishiriqi)
    TextView tvQishiriqi;
    @BindView(R.id.tv_shudangriqi)
    TextView tvShudangriqi;
    @BindView(R.id.beizhu)
    EditText beizhu;
    @BindView(R.id.submit)
    Button submit;

    /**
     * Last picked start date, with the month zero-based as Calendar and DatePicker use it. These
     * only preselect the dialog; the request reads the TextView text.
     */
    int qishi_Year, qishi_Month, qishi_Day;
    /**
     * Same role for the shudang date dialog.
     */
    int shudang_Year, shudang_Month, shudang_Day;

    /**
     * Set from the Intent extra "data" in onCreate. submit reads its id, so the launching Intent
     * must carry that extra.
     */
    Pawner pawner;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fabudangpin;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar)
                .statusBarColor(R.color.white)
                .flymeOSStatusBarFontColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ToolbarManager.with(this)
                .title("发布当品")
                .titleColor(UIUtils.getColor(R.color.text_title_black))
                .setNavigationIcon(R.mipmap.back_black, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        pawner = (Pawner) getIntent().getSerializableExtra("data");

        // Both date pairs start at the current date so the first dialog of each kind opens on
        // today.
        Calendar c = Calendar.getInstance();
        qishi_Year = c.get(Calendar.YEAR);
        qishi_Month = c.get(Calendar.MONTH);
        qishi_Day = c.get(Calendar.DAY_OF_MONTH);

        shudang_Year = c.get(Calendar.YEAR);
        shudang_Month = c.get(Calendar.MONTH);
        shudang_Day = c.get(Calendar.DAY_OF_MONTH);

    }


    @OnClick(R.id.submit)
    void submit() {
        // Proceeds only when checkEditText returns true for all six inputs; otherwise nothing is
        // sent.
        if (checkEditText(beizhu, etYuefeilv, etYuelilv, etShifujine, etZonghefei, etZongjine)) {
            // The dates are checked in order, start date first, so one tap shows at most one of
            // the two toasts.
            if (StringUtils.isEmpty(tvQishiriqi.getText().toString())) {
                showToast("请选择起始日期");
            } else if (StringUtils.isEmpty(tvShudangriqi.getText().toString())) {
                showToast("请选择赎当日期");
            } else {
                // Every value goes across as the raw text of its field, unparsed, including both
                // dates in the year-month-day form the pickers write.
                FabudangpinRequestValue rv = new FabudangpinRequestValue();
                rv.setDemo(beizhu.getText().toString());
                rv.setMonthProfitRate(etYuelilv.getText().toString());
                rv.setMonthRate(etYuefeilv.getText().toString());
                rv.setOrderMoney(etShifujine.getText().toString());
                rv.setPawnerId(pawner.getId());
                rv.setRedeemDate(tvShudangriqi.getText().toString());
                rv.setStartDate(tvQishiriqi.getText().toString());
                rv.setSynthesizeFee(etZonghefei.getText().toString());
                rv.setTotalFee(etZongjine.getText().toString());
                // The presenter shows progress and later calls yypawnauditSaveSuccess or runs its
                // error handling.
                getPresenter().yypawnauditSave(rv);

            }
        }
    }

    @OnClick(R.id.tv_qishiriqi)
    void qishiriqi() {
        DatePickerDialog dialog = new DatePickerDialog(getActivityContext(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // The picked values are stored so reopening the dialog starts on the last choice.
                FabudangpinActivity.this.qishi_Year = year;
                FabudangpinActivity.this.qishi_Month = month;
                FabudangpinActivity.this.qishi_Day = day;

                // Month is zero-based, hence the +1, and nothing is zero-padded: a picked month 8
                // and day 5 shows as year-9-5.
                tvQishiriqi.setText(qishi_Year + "-" + (qishi_Month + 1) + "-" + qishi_Day);
            }
        }, qishi_Year, qishi_Month, qishi_Day);
        dialog.show();
    }

    @OnClick(R.id.tv_shudangriqi)
    void shudangriqi() {
        DatePickerDialog dialog = new DatePickerDialog(getActivityContext(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                FabudangpinActivity.this.shudang_Year = year;
                FabudangpinActivity.this.shudang_Month = month;
                FabudangpinActivity.this.shudang_Day = day;

                tvShudangriqi.setText(shudang_Year + "-" + (shudang_Month + 1) + "-" + shudang_Day);
            }
        }, shudang_Year, shudang_Month, shudang_Day);
        dialog.show();
    }

    @NonNull
    @Override
    public FabudangpinContract.Presenter createPresenter() {
        return new FabudangpinPresenter(Injection.provideFabudangpinUseCase());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void yypawnauditSaveSuccess(String ticketUrl) {
        // The URL is handed on through the base startActivity helper, and finish removes this form
        // so going back does not return to the submitted entry.
        startActivity(FabuSuccessActivity.class, ticketUrl);
        finish();
    }
}
