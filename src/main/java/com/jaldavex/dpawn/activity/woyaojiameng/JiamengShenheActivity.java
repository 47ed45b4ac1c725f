/*
 * Shows a form that submits either a join application or a referral, selected by the boolean
 * "data" extra, which defaults to true. The business type is picked from an action sheet and the
 * region comes back from AddressActivity through startActivityForResult. Both are kept in fields
 * until submit runs. Submit checks the name, phone and investment inputs with checkEditText,
 * copies every input into a JiamengShenheRequestValue and passes it to the presenter's saveShop.
 * The presenter later calls saveShopSuccess, which shows a toast and closes the screen. In
 * referral mode the name and phone labels change and the agreement row is hidden.
 */
package com.jaldavex.dpawn.activity.woyaojiameng;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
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
import com.eleven.mvp.util.UIUtils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.jaldavex.dpawn.Aapplication;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.home.address.AddressActivity;
import com.jaldavex.dpawn.web.CommonWebViewActivity;

public class JiamengShenheActivity extends BaseActivity<JiamengShenheContract.View, JiamengShenheContract.Presenter> implements JiamengShenheContract.View {

    @BindView(R.id.title_content_tv)
    TextView titleContentTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_dianhua)
    EditText etDianhua;
    @BindView(R.id.et_touzijine)
    EditText etTouzijine;
    @BindView(R.id.tv_yingyeleixing)
    TextView tvYingyeleixing;
    @BindView(R.id.tv_suozaidiqu)
    TextView tvSuozaidiqu;
    @BindView(R.id.et_xiangxidizhi)
    EditText etXiangxidizhi;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dianhua)
    TextView tvDianhua;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.line_xieyi)
    LinearLayout line_xieyi;

    /**
     * True means join mode, which sends type "1"; false means referral mode, which sends type "2"
     * and relabels the form.
     */
    boolean isJiament;
    /**
     * Stays "0" if no type is picked; a pick stores its position plus one, so the three entries of
     * titles map to "1", "2" and "3".
     */
    String businessType = "0";
    /**
     * Region text returned by AddressActivity, split on "-" at submit time; null until a region
     * has been chosen.
     */
    String area;

    /**
     * Order matters, because the index of the chosen entry becomes businessType.
     */
    private final static String[] titles = new String[]{"公司", "个体", "个人"};

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_jiameng_shenhe;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).statusBarColor(R.color.white)
                .flymeOSStatusBarFontColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to true, so the screen opens in join mode.
        isJiament = getIntent().getBooleanExtra("data", true);
        ToolbarManager.with(this)
                .title(isJiament ? "我要加盟" : "我要推荐")
                .titleColor(UIUtils.getColor(R.color.text_title_black))
                .setNavigationIcon(R.mipmap.back_black, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        if (!isJiament) {
            tvName.setText("被推荐人姓名");
            tvDianhua.setText("被推荐人电话");
            // Hiding the agreement row also makes its xieyi click handler unreachable in referral
            // mode.
            line_xieyi.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.line_xieyi)
    void xieyi() {
        startActivity(CommonWebViewActivity.class, "https://www.company.example/static/league.html");
    }

    @OnClick(R.id.tv_suozaidiqu)
    void tv_suozaidiqu() {
        // Request code 11 must match the check in onActivityResult, or the chosen region is
        // ignored.
        startActivityForResult(new Intent(getActivityContext(), AddressActivity.class), 11);
    }

    @OnClick(R.id.tv_yingyeleixing)
    void tv_yingyeleixing() {
        showSelectDialog(titles);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both conditions are required, so a cancelled pick or another request leaves area and the
        // displayed text unchanged.
        if (resultCode == RESULT_OK && requestCode == 11) {
            area = data.getStringExtra("data");
            tvSuozaidiqu.setText(area);
            tvSuozaidiqu.setTextColor(UIUtils.getColor(R.color.text_title_black));
        }
        // Every result, including code 11, is still forwarded to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void showSelectDialog(final String[] labels) {

        final ActionSheetDialog dialog = new ActionSheetDialog(getActivityContext(), labels, null);
        dialog.isTitleShow(false).titleTextSize_SP(14.5f).layoutAnimation(null)
                .cancelText("取消")
                .show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    tvYingyeleixing.setText(labels[position]);
                    // For example, tapping the third entry (position 2) shows that label and sets
                    // businessType to "3".
                    businessType = (position + 1) + "";
                    tvYingyeleixing.setTextColor(UIUtils.getColor(R.color.text_title_black));
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.submit)
    void submit() {
        // Only these three inputs are passed to checkEditText; address, remarks, business type and
        // region are not checked before sending.
        if (checkEditText(etName, etDianhua, etTouzijine)) {
            JiamengShenheRequestValue rv = new JiamengShenheRequestValue();
            rv.setContactsName(etName.getText().toString());
            rv.setContactsPhone(etDianhua.getText().toString());
            rv.setInvestment(etTouzijine.getText().toString());
            rv.setBusinessType(businessType);
            // An area of "A-B-C" becomes province A, city B and area C; when no region was chosen,
            // all three stay unset.
            if (!StringUtils.isEmpty(area)) {
                String[] parts = area.split("-");
                rv.setProvince(parts[0]);
                rv.setCity(parts[1]);
                rv.setArea(parts[2]);
            }
            if (isJiament) {
                rv.setType("1");
            } else {
                rv.setType("2");
            }
            rv.setShopAddress(etXiangxidizhi.getText().toString());
            // The user id is read from the static Aapplication.userModel at the moment of
            // submission.
            rv.settUserId(Aapplication.userModel.getUser_id());
            rv.setRemarks(etBeizhu.getText().toString());
            // The outcome arrives asynchronously: success calls saveShopSuccess, and errors go
            // through the presenter's error consumer.
            getPresenter().saveShop(rv);
        }
    }

    @NonNull
    @Override
    public JiamengShenheContract.Presenter createPresenter() {
        // Each presenter is given its use case from Injection.provideJiamengShenheUseCase.
        return new JiamengShenhePresenter(Injection.provideJiamengShenheUseCase());
    }

    @Override
    public Context getActivityContext() {
        // The presenter uses this context to build its ThrowableConsumer for request errors.
        return this;
    }

    @Override
    public void saveShopSuccess() {
        showToast("提交成功");
        finish();
    }
}
