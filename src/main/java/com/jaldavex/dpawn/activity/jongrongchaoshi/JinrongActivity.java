/*
 * Collects a financial-market application form, lets the user pick up to six images, uploads them,
 * and submits the form with the returned image paths. The request object arrives in the launching
 * intent and is filled from the text fields on submit. Each pick handled in onActivityResult
 * rebuilds the thumbnail grid and the file list, then starts an upload through the presenter.
 * uploadFileToServiceSuccess stores the server's paths in images, which submit reads. A successful
 * submission shows a dialog and closes the activity after a countdown.
 */
package com.jaldavex.dpawn.activity.jongrongchaoshi;

import android.content.Context;
import android.content.Intent;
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

import com.eleven.mvp.base.AdapterItemListener;
import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.base.lce.ToolbarManager;
import com.eleven.mvp.util.GifSizeFilter;
import com.eleven.mvp.util.Glide4Engine;
import com.eleven.mvp.util.ImageUtil;
import com.eleven.mvp.util.RxCountDown;
import com.eleven.mvp.util.UIUtils;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.adapter.ItemImageAdapter;
import com.jaldavex.dpawn.data.bean.BitmapModel;
import com.jaldavex.dpawn.widget.dialog.DiscountCouponDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnSelectedListener;

import io.reactivex.functions.Action;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*金融超市申请办理*/

public class JinrongActivity extends BaseActivity<JonrongContract.View, JonrongContract.Presenter> implements JonrongContract.View, BaseActivity.MyOnPermissionsGranted {
    @BindView(R.id.b)
    View b;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_shouji)
    EditText etShouji;
    @BindView(R.id.et_jine)
    EditText etJine;
    @BindView(R.id.beizhu)
    EditText beizhu;
    JonrongRequestValue rv;
    List<String> images;
    /**
     * Files made from the URIs of the last pick; the whole list is passed to its upload call.
     */
    List<File> imageFiles;
    ItemImageAdapter adapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_content_tv)
    TextView titleContentTv;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar)
                .keyboardEnable(true)
                .statusBarColor(R.color.white)
                .flymeOSStatusBarFontColor(R.color.black)  //修改flyme OS状态栏字体颜色
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request object comes from the "data" extra; submit only fills its fields, so the
        // launching intent must supply it.
        rv = (JonrongRequestValue) getIntent().getSerializableExtra("data");
        ToolbarManager.with(this)
                .title("申请办理")
                .titleColor(UIUtils.getColor(R.color.text_title_black)).setNavigationIcon(R.mipmap.back_black, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // images starts empty, so a submit made before any upload succeeds sends an empty image
        // array.
        images = new ArrayList<>();
        imageFiles = new ArrayList<File>();
        mSelected = new ArrayList<>();

        adapter = new ItemImageAdapter();
        adapter.setActivity(getActivityContext());
        // A click on any grid item opens the picker; the clicked item and its position are not
        // used.
        adapter.setAdapterItemListener(new AdapterItemListener<BitmapModel>() {
            @Override
            public void onItemClickListener(BitmapModel data, int position, int id, View contentView) {
                selectImageZhiHu();
            }
        });
        gridView.setLayoutManager(new GridLayoutManager(this, 3));
        gridView.setItemAnimator(new DefaultItemAnimator());
        gridView.setAdapter(adapter);
    }


    public void selectImageZhiHu() {
        // When the permission check fails nothing opens here; onPermissionsGrantedSuccess calls
        // this method again so the picker opens after a grant.
        if (checkCameraPerm()) {
            // Allows all media types with numbered selection, camera capture saved through the
            // given file provider authority, at most six items, and a GIF filter of 320 by 320
            // with a 5 * K * K size limit; the result returns to onActivityResult under
            // REQUEST_CODE_CHOOSE.
            Matisse.from(this)
                    .choose(MimeType.ofAll(), false)
                    .countable(true)
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true, "com.jaldavex.dpawn.fileProvider"))
                    .maxSelectable(6)
                    .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(new Glide4Engine())    // for glide-V4
                    .setOnSelectedListener(new OnSelectedListener() {
                        @Override
                        public void onSelected(
                                @NonNull List<Uri> uriList, @NonNull List<String> pathList) {
                            // Only logs the paths; thumbnails and uploads are built from the
                            // activity result instead.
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


    /**
     * Matched in onActivityResult to tell the picker's result from other requests.
     */
    public static final int REQUEST_CODE_CHOOSE = 123;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick skips all of this, so the previous thumbnails, files and uploaded paths
        // stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE:
                    List<Uri> uris = Matisse.obtainResult(data);
                    // Thumbnails and files are rebuilt for each pick, so each upload carries
                    // only the files of this pick, as the grid shows them.
                    mSelected = new ArrayList<>();
                    imageFiles = new ArrayList<>();
                    for (Uri uri : uris) {
                        // Decodes a bitmap bounded by 300 by 300 for the grid only; the full file
                        // for upload is made separately from the same URI.
                        Bitmap bitmap = ImageUtil.decodeUri(getActivityContext(), uri, 300, 300);
                        BitmapModel bitmapModel = new BitmapModel();
                        bitmapModel.setBitmap(bitmap);
                        mSelected.add(bitmapModel);
                        imageFiles.add(ImageUtil.uriToFile(uri, getActivityContext()));

                    }
                    adapter.setDatas(mSelected);
                    // The upload starts as soon as the pick is made; its result reaches
                    // uploadFileToServiceSuccess, not this method.
                    getPresenter().uploadFileToService(imageFiles);
                    break;
            }

        }


    }

    List<BitmapModel> mSelected;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_jinrong;
    }

    @Override
    @NonNull
    public JonrongContract.Presenter createPresenter() {
        return new JonrongPresenter(Injection.provideJonrongUseCase(), Injection.provideUpLoadFilesUseCase());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @OnClick(R.id.submit)
    void submit() {
        // Proceeds only when checkEditText accepts name, phone and amount; the remarks field is
        // not checked and may be empty.
        if (checkEditText(etName, etShouji, etJine)) {
            rv.setUserName(etName.getText().toString());
            rv.setUserPhone(etShouji.getText().toString());
            // Uses the paths from the latest successful upload; while an upload after a new pick
            // is still running or has failed, the earlier list is sent.
            rv.setImages(images.toArray(new String[images.size()]));
            rv.setApplyAmount(etJine.getText().toString());
            rv.setRemarks(beizhu.getText().toString());
            // The presenter shows a progress dialog and, on success, calls
            // financeMarketSavePrattWhitneyUserSuccess.
            getPresenter().financeMarketSavePrattWhitneyUser(rv);
        }

    }

    @BindView(R.id.gridview_view)
    RecyclerView gridView;

    @BindView(R.id.submit)
    Button submit;

    @Override
    public void financeMarketSavePrattWhitneyUserSuccess() {
        // The dialog is shown and the activity finishes once the countdown ends.
        DiscountCouponDialog discountCouponDialog = new DiscountCouponDialog("申请成功");
        discountCouponDialog.show(getFragmentManager(), "", true);
        // doFinally runs finish when the countdown completes, errors or is disposed.
        RxCountDown.countdown(1).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                finish();
            }
        }).subscribe();
    }

    @Override
    public void uploadFileToServiceSuccess(List<String> datas) {
        // Replaces the list instead of appending, so the form carries only the paths of the most
        // recent upload.
        this.images = datas;
    }

}
