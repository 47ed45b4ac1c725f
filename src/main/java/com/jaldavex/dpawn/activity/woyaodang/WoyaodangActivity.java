/*
 * Shows a form for a pawner's details beside the company's contact info, and submits the form
 * through the presenter. On creation it asks the presenter for the company list and fills the
 * company text views from the first entry; tapping the phone text dials it. The area comes back
 * from AddressActivity through onActivityResult with request code 11, and the ID type comes from
 * an action sheet built from titles. Both are held in the area and zhengjian fields until submit
 * reads them. After a successful save, the returned Pawner is handed to DangPinListActivity and
 * this screen closes.
 */
package com.jaldavex.dpawn.activity.woyaodang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.util.UIUtils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.jaldavex.dpawn.Aapplication;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.home.address.AddressActivity;
import com.jaldavex.dpawn.activity.woyaodang.dangpin.DangPinListActivity;
import com.jaldavex.dpawn.data.bean.CompanyBean;
import com.jaldavex.dpawn.data.bean.Pawner;

import java.util.List;

public class WoyaodangActivity extends BaseActivity<WoyaodangContract.View, WoyaodangContract.Presenter> implements WoyaodangContract.View {
    /**
     * Row labels for the ID-type action sheet; the tapped row's position picks which label is
     * shown in tvZhengjian.
     */
    private static final String[] titles = new String[]{"身份证", "营业执照", "驾驶证", "护照"};
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.submit)
    Button submit;

    @BindView(R.id.et_mingcheng)
    EditText etMingcheng;
    @BindView(R.id.et_dianhua)
    EditText etDianhua;
    @BindView(R.id.et_xiangxidizhi)
    EditText etXiangxidizhi;
    @BindView(R.id.et_lianxiren)
    EditText etLianxiren;
    @BindView(R.id.et_zhengjianhaoma)
    EditText etZhengjianhaoma;
    /**
     * Both stay null until the user picks a value, and submit refuses to save while either is
     * empty; area keeps the raw picker result, dashes included.
     */
    String zhengjian,area;
    @BindView(R.id.tv_mingcheng)
    TextView tvMingcheng;
    @BindView(R.id.tv_xukezheng)
    TextView tvXukezheng;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.tv_dianhua)
    TextView tvDianhua;
    @BindView(R.id.tv_suozaidiqu)
    TextView tvSuozaidiqu;
    @BindView(R.id.tv_zhengjian)
    TextView tvZhengjian;

    @OnClick(R.id.tv_dianhua)
    void tv_dianhua() {
        // Dials whatever text this view holds at the time, which yycompanyinfoListallSuccess sets
        // from the first company's phone.
        PhoneUtils.dial(tvDianhua.getText().toString());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_woyaodang;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only starts the request; the company fields are filled later, when
        // yycompanyinfoListallSuccess is called.
        getPresenter().yycompanyinfoListall();
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_zhengjian)
    void tv_zhengjian() {
        showSelectDialog(titles);
    }
    @OnClick(R.id.tv_suozaidiqu)
    void tv_suozaidiqu(){
        // Request code 11 is the value onActivityResult checks to recognise the address picker's
        // reply.
        startActivityForResult(new Intent(getActivityContext(), AddressActivity.class), 11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves area and the shown text as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == 11) {//地址选择
                area = data.getStringExtra("data");
                // The stored area keeps its dashes for the request while the label shows spaces,
                // e.g. "A-B-C" is sent as is and displayed as "A B C".
                tvSuozaidiqu.setText(area.replaceAll("-", " "));
                tvSuozaidiqu.setTextColor(UIUtils.getColor(R.color.text_title_black));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.submit)
    void submit() {
        // Checks run in order: the five text fields through checkEditText, then area, then ID
        // type. Only the first failing area or ID check shows a toast, and nothing is sent unless
        // all pass.
        if (checkEditText(etMingcheng, etDianhua, etXiangxidizhi, etLianxiren, etZhengjianhaoma)) {
            if(StringUtils.isEmpty(area)){
                showToast("请选择省、市、区");
            }else if(StringUtils.isEmpty(zhengjian)){
                showToast("请选择证件类型");
            }else{
                WoyaodangRequestValue rv=new WoyaodangRequestValue();
                rv.setAddress(etXiangxidizhi.getText().toString());
                rv.setArea(area);
                rv.setIdNumber(etZhengjianhaoma.getText().toString());
                rv.setIdType(zhengjian);
                rv.setLinkmanName(etLianxiren.getText().toString());
                rv.setPawnerName(etMingcheng.getText().toString());
                rv.setMobile(etDianhua.getText().toString());
                // The user id is read from the application-wide user model at the moment of
                // submitting.
                rv.settUserId(Aapplication.userModel.getUser_id());
                // On success the presenter calls yypawnerinfoSaveSuccess with the saved Pawner.
                getPresenter().yypawnerinfoSave(rv);
            }
        }
    }

    /**
     * Builds an untitled action sheet from labels. A tap writes the chosen label into tvZhengjian
     * and stores the row id as a string in zhengjian, e.g. id 2 becomes "2", which submit later
     * sends as the ID type.
     */
    public void showSelectDialog(final String[] labels) {
        final ActionSheetDialog dialog = new ActionSheetDialog(getActivityContext(), labels, null);
        dialog.isTitleShow(false).titleTextSize_SP(14.5f)
                .layoutAnimation(null)
                .cancelText("取消")
                .show();
        // Tapping outside closes the sheet without changing the current selection.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    tvZhengjian.setText(labels[position]);
                    tvZhengjian.setTextColor(UIUtils.getColor(R.color.text_title_black));
                    zhengjian=id+"";
                    dialog.dismiss();
                } catch (Exception e) {
                    // On any exception the dismiss above is skipped, so the sheet stays open.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar under the status bar and uses a white bar with dark icons to match the
        // light layout.
        mImmersionBar
                .titleBar(toolbar)
                .statusBarColor(R.color.white)
                .flymeOSStatusBarFontColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @NonNull
    @Override
    public WoyaodangContract.Presenter createPresenter() {
        // Each presenter gets its own use cases: one for saving the form and one for the company
        // list.
        return new WoyaodangPresenter(
                Injection.provideWoyaodangUseCase(),
                Injection.provideWoyaodanglistallUseCase()
        );
    }

    @Override
    public Context getActivityContext() {
        return this;
    }


    @Override
    public void yypawnerinfoSaveSuccess(Pawner pawner) {
        // The saved Pawner goes to the list screen, and finish removes this form so back does not
        // return to it.
        startActivity(DangPinListActivity.class,pawner);
        finish();
    }

    @Override
    public void yycompanyinfoListallSuccess(List<CompanyBean> datas) {
        // Only the first company is shown; a null or empty list leaves the text views unchanged.
        if(datas!=null&&datas.size()>0){
            CompanyBean companyBean=datas.get(0);
            tvMingcheng.setText(companyBean.getCompanyName());
            tvXukezheng.setText(companyBean.getBusLicenseImg());
            tvDizhi.setText(companyBean.getAddress());
            tvDianhua.setText(companyBean.getTel());
        }
    }
}
