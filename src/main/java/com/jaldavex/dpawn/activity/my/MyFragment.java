/*
 * Shows the user-center screen: a header with avatar, display name and signature, order-status
 * shortcuts, and a three-column grid of menu entries. refreshView builds the grid from parallel
 * arrays and picks one of three cases: the twelve-item set for a business user, the nine-item set
 * for any other user, or the nine-item set with blank subtitles when Aapplication.userModel is
 * null. It runs on every resume, on a login-success broadcast, and after the presenter reports a
 * finished user-center query. Tapping the avatar opens a one-item picker, and the result is
 * uploaded through the presenter. The first returned URL is then loaded into the header. The share
 * entry opens the share panel once its permission check passes.
 */
package com.jaldavex.dpawn.activity.my;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.transition.TransitionSet;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.base.BaseFragment;
import com.eleven.mvp.util.GifSizeFilter;
import com.eleven.mvp.util.Glide4Engine;
import com.eleven.mvp.util.ImageUtil;
import com.eleven.mvp.widget.DividerGridItemDecoration;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.jaldavex.dpawn.Aapplication;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.GuanyuwomenActivity;
import com.jaldavex.dpawn.activity.login.LoginActivity;
import com.jaldavex.dpawn.activity.my.collection.CollectionActivity;
import com.jaldavex.dpawn.activity.my.dingdan.DingdanActivity;
import com.jaldavex.dpawn.activity.my.mendian.MenDianActivity;
import com.jaldavex.dpawn.activity.my.set.ChangeQianmingActivity;
import com.jaldavex.dpawn.activity.my.set.SetActivity;
import com.jaldavex.dpawn.activity.my.shippingaddress.ShippingAddressActivity;
import com.jaldavex.dpawn.activity.my.wodedangpin.WodedangpinActivity;
import com.jaldavex.dpawn.activity.my.yinghangka.YinHangKaActivity;
import com.jaldavex.dpawn.activity.my.youhuiquan.YouHuiQuanActivity;
import com.jaldavex.dpawn.activity.shopcart.GoodsProvider;
import com.jaldavex.dpawn.activity.woyaojiameng.JiamengShenheActivity;
import com.jaldavex.dpawn.activity.woyaojiameng.WoyaojiamengActivity;
import com.jaldavex.dpawn.common.SPKey;
import com.jaldavex.dpawn.adapter.MyAdapter;
import com.jaldavex.dpawn.data.CommonBean;
import com.jaldavex.dpawn.web.CommonWebViewActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnSelectedListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Its own onPermissionsGrantedSuccess reopens the image picker, while the callback stored in
 * onViewCreated starts sharing instead.
 */
public class MyFragment extends BaseFragment<MyContract.View, MyContract.Presenter> implements MyContract.View
        , BaseActivity.MyOnPermissionsGranted {
    @BindView(R.id.rl_person_header)
    LinearLayout rlPersonHeader;
    @BindView(R.id.head_img)
    CircleImageView headImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.detail)
    TextView detail;
    /**
     * Created in onViewCreated; refreshView replaces its whole data list on every call.
     */
    MyAdapter myAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Set in onCreateView and released in onDestroyView; the bound views cannot be used outside
     * that span.
     */
    Unbinder unbinder;
    /**
     * 刷新
     */
    RefreshViewBroadCastReceiver refreshViewBroadCastReceiver;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;

    private TransitionSet mSet;

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my;
    }

    /**
     * titles, contents, classes and ids are parallel arrays read with the same index, so all four
     * must keep nine entries in matching order.
     */
    final String[] titles = {"优惠券", "我的收藏", "我的积分", "银行卡",
            "我要加盟", "门店分布", "地址管理", "我要分享", "嘉禾简介"};

    /**
     * Only indices 0 to 2 are filled, in refreshView; the other six stay null, so those cells get
     * a null subtitle.
     */
    final String[] contents = new String[titles.length];
    final Class[] classes = {YouHuiQuanActivity.class, CollectionActivity.class,
            JifenActivity.class, YinHangKaActivity.class, WoyaojiamengActivity.class,
            MenDianActivity.class, ShippingAddressActivity.class, ShareActivity.class,
            GuanyuwomenActivity.class};
    final int[] ids = {R.mipmap.youhuiquan, R.mipmap.shoucang, R.mipmap.wodejifen, R.mipmap.yinhangka,
            R.mipmap.woyaojiameng, R.mipmap.mendianfenbu, R.mipmap.dizhiguanli, R.mipmap.woyaofenxiang,
            R.mipmap.yidangjianjie};

    /**
     * The business-user set: titles_jiameng, contents_jiameng, classes_jiameng and ids_jiameng are
     * parallel and must all keep twelve entries in the same order.
     */
    final String[] titles_jiameng = {"优惠券", "授信额度", "我的积分", "我的收藏", "我的当品",
            "金融产品", "门店分布", "银行卡", "我要推荐", "地址管理", "我要分享", "嘉禾简介"};

    /**
     * refreshView fills only indices 0 to 3; the rest stay null.
     */
    final String[] contents_jiameng = new String[titles_jiameng.length];
    /**
     * The null at index 1 leaves that menu item without a class, so tapping it shows the
     * in-development toast.
     */
    final Class[] classes_jiameng = {YouHuiQuanActivity.class, null,
            JifenActivity.class, CollectionActivity.class, WodedangpinActivity.class, CommonWebViewActivity.class,
            MenDianActivity.class, YinHangKaActivity.class, JiamengShenheActivity.class,
            ShippingAddressActivity.class, ShareActivity.class, GuanyuwomenActivity.class};
    final int[] ids_jiameng = {R.mipmap.youhuiquan, R.mipmap.shouxinedu, R.mipmap.wodejifen, R.mipmap.shoucang
            , R.mipmap.wodedangpin, R.mipmap.jinrongchanpin,
            R.mipmap.mendianfenbu, R.mipmap.yinhangka, R.mipmap.my_woyaotuijian, R.mipmap.dizhiguanli,
            R.mipmap.woyaofenxiang, R.mipmap.yidangjianjie};

    /**
     * Every listed view needs a logged-in user; a guest tapping any of them is sent to
     * LoginActivity instead.
     */
    @OnClick({R.id.quanbudingdan, R.id.daifukuan, R.id.daifahuo
            , R.id.daishouhuo, R.id.yiwancheng, R.id.set
            , R.id.name, R.id.head_img, R.id.detail})
    void click(View view) {
        if (Aapplication.checkLogin()) {
            switch (view.getId()) {
                case R.id.quanbudingdan:
                    // The five order shortcuts all open DingdanActivity and differ only in the
                    // type constant passed with it.
                    startActivity(DingdanActivity.class, DingdanActivity.QUANBU_TYPE);
                    break;
                case R.id.daifukuan:
                    startActivity(DingdanActivity.class, DingdanActivity.DAIFUKUAN_TYPE);
                    break;
                case R.id.daifahuo:
                    startActivity(DingdanActivity.class, DingdanActivity.DAIFAHUO_TYPE);
                    break;
                case R.id.daishouhuo:
                    startActivity(DingdanActivity.class, DingdanActivity.DAISHOUHUO_TYPE);
                    break;
                case R.id.yiwancheng:
                    startActivity(DingdanActivity.class, DingdanActivity.YIWANCHENG_TYPE);
                    break;
                case R.id.set:
                    startActivity(SetActivity.class);
                    break;
                // The name and the signature text share one target.
                case R.id.name:
                case R.id.detail:
                    startActivity(ChangeQianmingActivity.class);
                    break;
                case R.id.head_img:
                    // The avatar is replaced through the picker; the upload starts from
                    // onActivityResult.
                    selectImageZhiHu();
                    break;
            }
        } else {
            startActivity(LoginActivity.class);
        }

    }

    /**
     * Ties the picker request to its result in onActivityResult; both places must use this same
     * value.
     */
    public final static int REQUEST_CODE_CHOOSE = 123;

    /**
     * 知乎选择图片
     */
    public void selectImageZhiHu() {
        // When the camera permission check returns false nothing opens here;
        // onPermissionsGrantedSuccess calls this method again after a grant.
        if (checkCameraPerm()) {
            Matisse.from(this)
                    .choose(MimeType.ofAll(), false)
                    .countable(true)
                    .capture(true)//是否提供拍照功能
                    .captureStrategy(
                            new CaptureStrategy(true, "com.jaldavex.dpawn.fileProvider"))
                    .maxSelectable(1)
                    .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(new Glide4Engine())
                    .setOnSelectedListener(new OnSelectedListener() {
                        @Override
                        public void onSelected(
                                @NonNull List<Uri> uriList, @NonNull List<String> pathList) {
                            // Only logs the selection; nothing is uploaded until the picker
                            // returns its result.
                            Log.e("onSelected", "onSelected: pathList=" + pathList);
                        }
                    })
                    .forResult(REQUEST_CODE_CHOOSE);
        }
    }

    @Override
    public void onPermissionsGrantedSuccess() {
        selectImageZhiHu();
    }

    @Override
    public void onPermissionsGrantedDenied() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the share SDK first, so share callbacks still fire for
        // requests that are not the picker's.
        UMShareAPI.get(getActivityContext()).onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE:
                    // Only RESULT_OK with the picker's request code gets here; an empty or null
                    // URI list uploads nothing.
                    List<Uri> uris = Matisse.obtainResult(data);
                    if (uris != null && uris.size() > 0) {
                        List<File> imageFiles = new ArrayList<>();
                        // The first URI is turned into a File and sent to the presenter as a
                        // one-element list.
                        imageFiles.add(ImageUtil.uriToFile(uris.get(0), getActivityContext()));
                        getPresenter().uploadFileToService(imageFiles);
                    }
                    break;
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshViewBroadCastReceiver = new RefreshViewBroadCastReceiver();
        // Rebuilds the screen when a login succeeds elsewhere. It is paired with
        // unregisterReceiver in onDestroyView, so no broadcast reaches released views.
        IntentFilter intentFilter = new IntentFilter(LoginActivity.ACTION_KEY_LOGIN_SUCCESS);
        getActivityContext().registerReceiver(refreshViewBroadCastReceiver, intentFilter);
        myAdapter = new MyAdapter(getActivityContext());
        recycler_view.setAdapter(myAdapter);
        // Three columns, with vertical scrolling turned off, so the grid itself never scrolls.
        recycler_view.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        // The divider's column count of 3 must match the layout manager's span count.
        recycler_view.addItemDecoration(new DividerGridItemDecoration(getActivityContext(), 3, R.color.qian_line_gray));
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Guests are sent to login. For a user, the item's class picks the action, and a
                // null class gives the in-development toast.
                if (Aapplication.checkLogin()) {
                    // Every item is a CommonBean built in refreshView, so the cast holds.
                    CommonBean commonBean = (CommonBean) baseQuickAdapter.getItem(position);
                    if (commonBean.getaClass() != null) {
                        if (commonBean.getaClass() == JiamengShenheActivity.class) {
                            // JiamengShenheActivity alone goes through the startActivity overload
                            // that takes an extra false argument.
                            startActivity(commonBean.getaClass(), false);
                        } else if (commonBean.getaClass() == JifenActivity.class) {
                            // This entry never opens its activity; it only shows a toast.
                            showToast("暂无积分！");
                        } else if (commonBean.getaClass() == ShareActivity.class) {
                            // When the share permission check returns false, the callback assigned
                            // below calls goToShare after a grant.
                            if (checkfenxiangPerm()) {
                                goToShare();
                            }
                        } else if (commonBean.getaClass() == CommonWebViewActivity.class) {
                            // The web entry needs an explicit intent, because the page's title and
                            // address travel as the "title" and "data" extras.
                            Intent intent = new Intent(getActivityContext(), CommonWebViewActivity.class);
                            intent.putExtra("title", "金融超市");
                            intent.putExtra("data", "https://finance.example/");
                            startActivity(intent);
                        } else {
                            startActivity(commonBean.getaClass());
                        }
                    } else {
                        showToast("功能正在开发中，尽情期待。。。");
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
            }
        });
        // For a logged-in user with no stored signature, this seeds a default so refreshView has
        // text for the detail line. The key is the user id joined to SPKey.GEXINGQIANMING, so each
        // user on the device keeps their own signature.
        if (Aapplication.checkLogin()) {
            if (StringUtils.isEmpty(SPUtils.getInstance().getString(Aapplication.userModel.getUser_id() + SPKey.GEXINGQIANMING))) {
                SPUtils.getInstance().put(Aapplication.userModel.getUser_id() + SPKey.GEXINGQIANMING,
                        "成功的法则极为简单，但简单并不代表容易");
            }
        }
        // The query runs only when a session id is stored; on success, queryUserCenterSuccess
        // rebuilds the screen.
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString(SPKey.SESSION_ID))) {
            getPresenter().queryUserCenter();
        }

        // The share permission callback; a grant leads straight to goToShare.
        onPermissionsGranted = new BaseFragment.MyOnPermissionsGranted() {
            @Override
            public void onPermissionsGrantedSuccess() {
                goToShare();
            }

            @Override
            public void onPermissionsGrantedDenied() {

            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // The rebuild runs on every resume, so the header and subtitles show the current stored
        // values each time the fragment comes back to the foreground.
        refreshView();
    }

    /**
     * Registered for LoginActivity.ACTION_KEY_LOGIN_SUCCESS in onViewCreated; each broadcast it
     * receives rebuilds the header and grid.
     */
    public class RefreshViewBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            refreshView();
        }
    }

    /**
     * Builds a fresh list of menu items on each call and hands it to the adapter in one step,
     * instead of changing existing items. Example: a business user with redPacket 3, creditLimit
     * 5000, integral 20 and 2 cart items gets subtitles "你有3优惠券", "授信额度5000元", "20分" and "2件" on
     * the first four of twelve cells, and null on the rest.
     */
    public void refreshView() {
        List<CommonBean> commonBeans = new ArrayList<>();
        if (Aapplication.userModel != null) {

            // Falls back to the mobile number when the nickname is empty.
            name.setText(StringUtils.isEmpty(Aapplication.userModel.getNick_name()) ? Aapplication.userModel.getMobile() : Aapplication.userModel.getNick_name());
            detail.setText(SPUtils.getInstance().getString(Aapplication.userModel.getUser_id() + SPKey.GEXINGQIANMING));
            // Loads the avatar with R.mipmap.heand_img as the placeholder image.
            Glide4Engine.loadImage(getActivityContext(), headImg, Aapplication.getUserModel().getHead_img(), R.mipmap.heand_img);
            headImg.setVisibility(View.VISIBLE);
            contents_jiameng[0] = "你有" + Aapplication.userModel.getRedPacket() + "优惠券";
            contents_jiameng[1] = "授信额度" + Aapplication.userModel.getCreditLimit() + "元";
            contents_jiameng[2] = Aapplication.userModel.getIntegral() + "分";
            // The item count comes from the GoodsProvider singleton, not from the user model.
            contents_jiameng[3] = GoodsProvider.getInstance().getTotalCount() + "件";

            contents[0] = "你有" + Aapplication.userModel.getRedPacket() + "优惠券";
            contents[2] = Aapplication.userModel.getIntegral() + "分";
            // In the nine-item set, index 1 gets the cart count and index 2 gets the points.
            contents[1] = GoodsProvider.getInstance().getTotalCount() + "件";
            // The user model's business flag alone chooses the twelve-item set over the nine-item
            // set.
            if (Aapplication.userModel.isBusiness()) {
                for (int i = 0; i < titles_jiameng.length; i++) {
                    CommonBean menuItem = new CommonBean();
                    menuItem.setName(titles_jiameng[i]);
                    menuItem.setContent(contents_jiameng[i]);
                    menuItem.setImg_res(ids_jiameng[i]);
                    // A null class is left unset, so the click handler falls through to the
                    // in-development toast.
                    if (classes_jiameng[i] != null) {
                        menuItem.setaClass(classes_jiameng[i]);
                    }
                    commonBeans.add(menuItem);
                }

            } else {
                for (int i = 0; i < titles.length; i++) {
                    CommonBean menuItem = new CommonBean();
                    menuItem.setName(titles[i]);
                    menuItem.setContent(contents[i]);
                    menuItem.setImg_res(ids[i]);
                    if (classes[i] != null) {
                        menuItem.setaClass(classes[i]);
                    }
                    commonBeans.add(menuItem);
                }
            }
        } else {
            // With no user model, the avatar is hidden and the header shows the login prompt.
            headImg.setVisibility(View.GONE);
            name.setText("登录/注册");
            detail.setText("-");
            for (int i = 0; i < titles.length; i++) {
                CommonBean menuItem = new CommonBean();
                menuItem.setName(titles[i]);
                // No counts without a user; contents still holds the last user's.
                menuItem.setContent(null);
                menuItem.setImg_res(ids[i]);
                if (classes[i] != null) {
                    menuItem.setaClass(classes[i]);
                }
                commonBeans.add(menuItem);
            }
        }
        // Replaces the adapter's whole data set, so any earlier list is dropped.
        myAdapter.setNewData(commonBeans);
    }

    @NonNull
    @Override
    public MyContract.Presenter createPresenter() {
        // Both use cases come from Injection; MyPresenter needs the user-center use case and the
        // upload use case in this order.
        return new MyPresenter(Injection.provideMyUseCase(),Injection.provideUpLoadFilesUseCase());
    }

    @Override
    public Context getActivityContext() {
        // Returns the host activity, which is null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the root view from the base class; until this runs the
        // fields are null.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Must stay paired with the registration in onViewCreated; unregistering a receiver that
        // was never registered throws.
        getActivityContext().unregisterReceiver(refreshViewBroadCastReceiver);//注销广播
    }

    /**
     * 去分享
     */
    void goToShare() {
        UMImage thumb = new UMImage(getActivityContext(), R.mipmap.ic_launcher);
        final UMWeb web = new UMWeb("https://mp.weixin.qq.com/s/srYJtSvQMpQM02bWqAVnEw");
        web.setTitle("买奢侈品，就用嘉禾当铺app！");
        web.setThumb(thumb);
        web.setDescription("专注二手奢侈品综合线上服务，货真价实！");
        new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .setCallback(shareListener)
                .open();
    }

    /**
     * Success and error show a toast, with the error message added after the text; cancel only
     * hides any showing progress dialog, and start does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast("分享失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            hideProgressDialogIfShowing();
        }
    };

    @Override
    public void queryUserCenterSuccess() {
        // The query's result is not passed in here; refreshView reads Aapplication.userModel
        // again.
        refreshView();
    }

    @Override
    public void uploadFileToServiceSuccess(List<String> datas) {
        // A null or empty list leaves the avatar as it was; otherwise only the first URL is
        // loaded, with the same placeholder as refreshView.
        if (datas != null && datas.size() > 0) {
            Glide4Engine.loadImage(getActivityContext(), headImg, datas.get(0), R.mipmap.heand_img);
        }
    }
}
