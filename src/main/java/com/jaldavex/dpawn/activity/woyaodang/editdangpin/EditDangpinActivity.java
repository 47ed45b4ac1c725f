/*
 * Screen for creating or editing one DangPin. If the launching Intent carries a DangPin under
 * "data", the presenter loads it and getGoodsInfoSuccess fills the form; otherwise the form starts
 * empty. Three dropdown columns hold a BrandFragment, a CategoryFragment and a ShaixuanFragment2,
 * and selections arrive as broadcasts with the three ProductListActivity actions, which
 * ProduceBroadCast turns into ids and labels stored in activity fields. Picked images are decoded
 * for the grid and handed to the presenter for upload, and uploadFileToServiceSuccess replaces
 * images with the returned strings. submit gathers those fields and the text inputs into an
 * EditDangpinSimpleRequestValue, calls goodsUpdate or goodsSave, and the matching success callback
 * closes the screen.
 */
package com.jaldavex.dpawn.activity.woyaodang.editdangpin;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.eleven.mvp.base.AdapterItemListener;
import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.base.lce.ToolbarManager;
import com.eleven.mvp.util.GifSizeFilter;
import com.eleven.mvp.util.Glide4Engine;
import com.eleven.mvp.util.ImageUtil;
import com.eleven.mvp.util.UIUtils;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.product.list.ProductListActivity;
import com.jaldavex.dpawn.activity.product.shaixuan.ShaixuanFragment2;
import com.jaldavex.dpawn.activity.type.brand.BrandFragment;
import com.jaldavex.dpawn.activity.type.category.CategoryFragment;
import com.jaldavex.dpawn.adapter.ItemImageAdapter;
import com.jaldavex.dpawn.data.bean.Attribute;
import com.jaldavex.dpawn.data.bean.BitmapModel;
import com.jaldavex.dpawn.data.bean.Brand;
import com.jaldavex.dpawn.data.bean.CateGory;
import com.jaldavex.dpawn.data.bean.DangPin;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnSelectedListener;

import fj.dropdownmenu.lib.concat.DropdownI;
import fj.dropdownmenu.lib.ion.ViewInject;
import fj.dropdownmenu.lib.ion.ViewUtils;
import fj.dropdownmenu.lib.utils.DropdownUtils;
import fj.dropdownmenu.lib.view.DropdownButton;
import fj.dropdownmenu.lib.view.DropdownColumnView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is the MVP view, the DropdownI.RandomView passed to each dropdown through
 * setRandom(this), and the target of BaseActivity's permission callbacks.
 */
public class EditDangpinActivity extends BaseActivity<EditDangpinSimpleContract.View, EditDangpinSimpleContract.Presenter> implements EditDangpinSimpleContract.View, DropdownI.RandomView, BaseActivity.MyOnPermissionsGranted {
    /**
     * Passed to Matisse.forResult; onActivityResult handles a result only when it carries this
     * code together with RESULT_OK.
     */
    public static final int REQUEST_CODE_CHOOSE = 123;

    @BindView(R.id.gridview_view)
    RecyclerView gridView;
    @BindView(R.id.title_content_tv)
    TextView titleContentTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_fenlei)
    TextView tvFenlei;
    @BindView(R.id.tv_pinpai)
    TextView tvPinpai;
    @BindView(R.id.et_shuliang)
    EditText et_shuliang;
    @BindView(R.id.et_guige)
    EditText etGuige;
    @BindView(R.id.tv_dangpincanshu)
    TextView tvDangpincanshu;
    @BindView(R.id.et_dangpingujia)
    EditText etDangpingujia;
    @BindView(R.id.et_zhedanglv)
    EditText et_zhedanglv;
    @BindView(R.id.et_diandangjine)
    EditText etDiandangjine;
    @BindView(R.id.beizhu)
    EditText beizhu;
    @BindView(R.id.submit)
    Button submit;


    /**
     * Both ids start as empty strings, so submit sends "" for any choice not yet made; they are
     * set by ProduceBroadCast or by getGoodsInfoSuccess.
     */
    String pinpai_chose_id = "";
    String pinlei_chose_id = "";
    @ViewInject(R.id.lvType)
    @BindView(R.id.lvType)
    DropdownColumnView lvType;
    @ViewInject(R.id.lvAnimal)
    @BindView(R.id.lvAnimal)
    DropdownColumnView lvAnimal;
    @ViewInject(R.id.shaixuan)
    @BindView(R.id.shaixuan)
    DropdownColumnView shaixuan;
    @BindView(R.id.mask)
    View mask;


    /**
     * Non-null means edit mode: it picks the title, triggers getGoodsInfo in onCreate, and makes
     * submit call goodsUpdate with its id and shopId.
     */
    DangPin dangPin;

    /**
     * The receiver is registered in onStart and unregistered in onStop, so dropdown selections are
     * received only while the activity is started.
     */
    ProduceBroadCast produceBroadCast;
    IntentFilter intentFilter;

    /**
     * Kept as a field because every category change sets its id and calls requestData on this same
     * instance.
     */
    ShaixuanFragment2 shaixuanFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_dangpin;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar)
                .keyboardEnable(true)
                .statusBarColor(R.color.white)
                .flymeOSStatusBarFontColor(R.color.black).statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * mSelected holds the grid models (bitmaps for newly picked images, urls for loaded ones) and
     * imageFiles the files sent for upload; both lists are replaced, not appended to, on every
     * load or pick.
     */
    List<BitmapModel> mSelected;
    List<File> imageFiles;
    ItemImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extras are read before the toolbar is set up because the title depends on whether
        // dangPin is null; pawnerId is only forwarded in submit.
        dangPin = (DangPin) getIntent().getSerializableExtra("data");
        pawnerId = getIntent().getStringExtra("pawnerId");
        ToolbarManager.with(this)
                .title(dangPin == null ? "添加当品" : "修改当品")
                .titleColor(UIUtils.getColor(R.color.text_title_black))
                .setNavigationIcon(R.mipmap.back_black,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();

                            }
                        });

        DropdownUtils.init(this, mask);
        ViewUtils.injectViews(this, mask);

        produceBroadCast = new ProduceBroadCast();
        intentFilter = new IntentFilter();
        // images starts as an empty list so submit can turn it into an array even when no upload
        // has finished and no record was loaded.
        images = new ArrayList<>();

        intentFilter.addAction(ProductListActivity.PRODUCEBROADCAST_BRAND);
        intentFilter.addAction(ProductListActivity.PRODUCEBROADCAST_CATEGORY);
        intentFilter.addAction(ProductListActivity.PRODUCEBROADCAST_ATTRIBUTE);

        mSelected = new ArrayList<>();
        imageFiles = new ArrayList<>();
        adapter = new ItemImageAdapter();
        adapter.setActivity(getActivityContext());
        // A tap on any grid item reopens the picker; the item's data and position are not used.
        adapter.setAdapterItemListener(new AdapterItemListener<BitmapModel>() {
            @Override
            public void onItemClickListener(BitmapModel data, int position, int id, View view) {
                selectImageZhiHu();
            }
        });

        // Three images per row.
        gridView.setLayoutManager(new GridLayoutManager(this, 3));

        gridView.setItemAnimator(new DefaultItemAnimator());
        gridView.setAdapter(adapter);

        shaixuanFragment = new ShaixuanFragment2();
        shaixuanFragment.isAddDangpin = true;

        lvType.setRandom(this)
                .setRandomView(R.layout.view_common_framelayout)
                .setButton(new DropdownButton(getActivityContext())).show();

        lvAnimal.setRandom(this)
                .setRandomView(R.layout.view_common_framelayout1)
                .setButton(new DropdownButton(getActivityContext())).show();

        shaixuan.setRandom(this)
                .setRandomView(R.layout.view_common_framelayout2)
                .setButton(new DropdownButton(getActivityContext())).show();

        // The brand list goes into R.id.content, the category list into content1, and the kept
        // shaixuanFragment into content2.
        getSupportFragmentManager().beginTransaction().add(R.id.content, new BrandFragment(true)).commit();
        getSupportFragmentManager().beginTransaction().add(R.id.content1, new CategoryFragment(false, true)).commit();
        getSupportFragmentManager().beginTransaction().add(R.id.content2, shaixuanFragment).commit();
        // Only in edit mode is the existing record fetched; the answer comes back through
        // getGoodsInfoSuccess.
        if (dangPin != null) {
            getPresenter().getGoodsInfo(dangPin.getId());
        }
    }

    @OnClick(R.id.tv_fenlei)
    void tv_fenlei() {
        DropdownUtils.show(lvAnimal);
    }

    @OnClick(R.id.tv_pinpai)
    void tv_pinpai() {
        DropdownUtils.show(lvType);
    }

    @OnClick(R.id.tv_dangpincanshu)
    void tv_dangpincanshu(View view) {
        // The parameter dropdown needs a category first: cateGory is set only by a category
        // broadcast or by getGoodsInfoSuccess, and until then a toast is shown instead; the
        // keyboard is hidden before the dropdown opens.
        if (cateGory == null) {
            showToast("请先选择当品分类");
        } else {
            KeyboardUtils.hideSoftInput(view);
            DropdownUtils.show(shaixuan);
        }
    }

    /**
     * 知乎图片选择
     */
    public void selectImageZhiHu() {
        //首先检查SD和相机权限
        if (checkCameraPerm()) {
            // Runs only when checkCameraPerm returns true; onPermissionsGrantedSuccess calls this
            // method again after the permission is granted. Up to 6 items can be chosen, the
            // camera entry uses the given file provider authority, and the filter's third argument
            // is 5 * K * K, which with Matisse's K of 1024 is 5,242,880.
            Matisse.from(EditDangpinActivity.this)
                    .choose(MimeType.ofAll(), false)
                    .countable(true)
                    .capture(true)
                    //打开相机入口
                    .captureStrategy(new CaptureStrategy(true, "com.jaldavex.dpawn.fileProvider"))//AndroidManifest provider provider的authorities属性
                    .maxSelectable(6)
                    .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(new Glide4Engine())
                    .setOnSelectedListener(new OnSelectedListener() {
                        // Only logs the paths; the chosen items are read in onActivityResult.
                        @Override
                        public void onSelected(@NonNull List<Uri> uriList, @NonNull List<String> pathList) {

                            Log.e("onSelected", "onSelected: pathList=" + pathList);
                        }
                    })
                    .forResult(REQUEST_CODE_CHOOSE);
        }
    }

    /**
     * Reopens the picker once the permission request succeeds.
     */
    @Override
    public void onPermissionsGrantedSuccess() {
        selectImageZhiHu();
    }

    /**
     * On denial the picker stays closed and nothing else happens.
     */
    @Override
    public void onPermissionsGrantedDenied() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the grid, the files and images
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE:
                    List<Uri> uris = Matisse.obtainResult(data);
                    // Both lists are rebuilt, so a new pick replaces earlier picks and any urls
                    // loaded from an existing record; picking 3 images gives 3 BitmapModels and 3
                    // Files in the same order.
                    mSelected = new ArrayList<>();
                    imageFiles = new ArrayList<>();
                    for (Uri uri : uris
                            ) {
                        // The bitmap is decoded within 300 by 300 for the grid only; the upload
                        // uses the File made from the same Uri.
                        Bitmap bitmap = ImageUtil.decodeUri(getActivityContext(), uri, 300, 300);
                        BitmapModel bitmapModel = new BitmapModel();
                        bitmapModel.setBitmap(bitmap);
                        mSelected.add(bitmapModel);

                        imageFiles.add(ImageUtil.uriToFile(uri, getActivityContext()));
                    }
                    // The upload starts before the grid refreshes, and images changes only when
                    // uploadFileToServiceSuccess fires, so a submit before that still sends the
                    // previous images.
                    getPresenter().uploadFileToService(imageFiles);

                    adapter.setDatas(mSelected);


                    break;
                default:
            }
        }
    }


    @Override
    @NonNull
    public EditDangpinSimpleContract.Presenter createPresenter() {
        // The four use cases come from Injection, passed in the order EditDangpinSimplePresenter's
        // constructor takes them.
        return new EditDangpinSimplePresenter(
                Injection.provideEditDangpinSimpleUseCase(), Injection.provideSaveDangpinSimpleUseCase(), Injection.provideSimpleUseCase(),
                Injection.provideUpLoadFilesUseCase());
    }

    /**
     * Read from the launching Intent and forwarded unchanged in submit.
     */
    String pawnerId;

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unregisterReceiver in onStop, so the receiver is registered once per start.
        registerReceiver(produceBroadCast, intentFilter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(produceBroadCast);
    }

    @Override
    public void onRandom(View view) {

    }

    @Override
    public void goodsSaveSuccess() {
        // Called by the presenter after goodsSave succeeds; it shows a toast and closes the
        // screen.
        showToast("添加成功");
        finish();
    }

    @Override
    public void goodsUpdateSuccess() {
        // Called by the presenter after goodsUpdate succeeds; it shows a toast and closes the
        // screen.
        showToast("修改成功");
        finish();
    }


    @OnClick(R.id.submit)
    void submit() {
        // Text fields are sent as the raw strings typed, and the ids, images and options come from
        // fields set by broadcasts, the upload callback or getGoodsInfoSuccess.
        EditDangpinSimpleRequestValue rv = new EditDangpinSimpleRequestValue();
        rv.setCategoryId(pinlei_chose_id);
        rv.setBrandId(pinpai_chose_id);
        rv.setDeprecitionRate(et_zhedanglv.getText().toString());
        rv.setDetail(beizhu.getText().toString());
        rv.setGoodsEvaluate(etDangpingujia.getText().toString());
        // images holds either the urls of the loaded record or the strings returned by the last
        // upload, whichever was set last.
        rv.setImages(images.toArray(new String[images.size()]));
        rv.setName(etName.getText().toString());
        // ids stays null until an attribute broadcast or a loaded record with attributes sets it.
        rv.setOptions(ids);
        rv.setPawnPrice(etDiandangjine.getText().toString());
        rv.setPawnerId(pawnerId);
        rv.setSpec(etGuige.getText().toString());
        rv.setStock(et_shuliang.getText().toString());
        // In edit mode the existing id and shopId are attached and the update path is used; shopId
        // is concatenated with "" to turn it into a String.
        if (dangPin != null) {
            rv.setId(dangPin.getId());
            rv.setShopId(dangPin.getShopId() + "");
            getPresenter().goodsUpdate(rv);
        } else {
            getPresenter().goodsSave(rv);

        }


    }

    @Override
    public void getGoodsInfoSuccess(DangPin dangpin) {
        // The loaded category id is applied as if it had been chosen: shaixuanFragment reloads for
        // it, and a CateGory holding only that id makes cateGory non-null so tv_dangpincanshu no
        // longer blocks.
        shaixuanFragment.id = dangpin.getCategoryId() + "";
        shaixuanFragment.requestData();
        cateGory = new CateGory();
        cateGory.setId(dangpin.getCategoryId() + "");
        pinpai_chose_id = dangpin.getBrandId() + "";
        pinlei_chose_id = dangpin.getCategoryId() + "";
        images = dangpin.getImageAll();
        // Numeric values are concatenated with "" to become text for the EditTexts.
        et_zhedanglv.setText(dangpin.getDeprecitionRate() + "");
        beizhu.setText(dangpin.getDetail());
        etName.setText(dangpin.getName());
        etDangpingujia.setText(dangpin.getGoodsEvaluate() + "");
        etDiandangjine.setText(dangpin.getPawnPrice() + "");
        tvPinpai.setText(dangpin.getBrandName());
        tvFenlei.setText(dangpin.getParendName());
        et_shuliang.setText(dangpin.getStock() + "");
        etGuige.setText(dangpin.getSpec());

        // ids and the label are rebuilt from the attribute list: with options named A and B, sb
        // becomes "A,B," and the trailing comma is cut, giving "A,B".
        if (dangpin.getList() != null && dangpin.getList().size() > 0) {
            List<Attribute> attributes = dangpin.getList();
            ids = new String[attributes.size()];
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < ids.length; i++) {
                ids[i] = attributes.get(i).getOptionId();
                sb.append(attributes.get(i).getOptionName()).append(",");
            }
            tvDangpincanshu.setText(sb.toString().substring(0, sb.length() - 1));
        }


        // Existing images are shown by url; a later pick in onActivityResult replaces them with
        // bitmaps.
        mSelected = new ArrayList<>();
        for (String url : dangpin.getImageAll()) {

            BitmapModel bitmapModel = new BitmapModel();
            bitmapModel.setUrl(url);
            mSelected.add(bitmapModel);
        }
        adapter.setDatas(mSelected);
    }

    /**
     * 广播接收类
     */
    public class ProduceBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The dropdown is hidden first, whatever the action. A brand stores its id and name; a
            // category also sets cateGory, which unlocks the parameter dropdown, and reloads
            // shaixuanFragment for the new id.
            DropdownUtils.hide();
            if (intent.getAction().equals(ProductListActivity.PRODUCEBROADCAST_BRAND)) {
                Brand brand = (Brand) intent.getSerializableExtra("brand");
                pinpai_chose_id = brand.getId();
                tvPinpai.setText(brand.getName());
            } else if (intent.getAction().equals(ProductListActivity.PRODUCEBROADCAST_CATEGORY)) {
                cateGory = (CateGory) intent.getSerializableExtra("cateGory");
                pinlei_chose_id = cateGory.getId();
                tvFenlei.setText(cateGory.getName());
                shaixuanFragment.id = cateGory.getId();
                shaixuanFragment.requestData();
            } else if (intent.getAction().equals(ProductListActivity.PRODUCEBROADCAST_ATTRIBUTE)) {

                tvDangpincanshu.setText(intent.getStringExtra("name"));
                // The "data" extra is a comma-separated id list, so "3,7" becomes {"3", "7"};
                // "name" is the label shown.
                ids = intent.getStringExtra("data").split(",");
            }
        }
    }

    /**
     * Sent as the request's options; null until attributes are chosen or loaded.
     */
    String[] ids;
    /**
     * Only checked for null, to allow the parameter dropdown.
     */
    CateGory cateGory;
    List<String> images;

    @Override
    public void uploadFileToServiceSuccess(List<String> datas) {
        // Replaces images with the presenter's upload result, which submit sends as the request's
        // images.
        this.images = datas;
    }

}
