/*
 * Collects a feedback report and hands it to the presenter. The user picks a single problem type
 * from a flow layout of chips and types a description. Screenshots come from the Matisse picker:
 * each one is decoded, shown in a three-column grid and Base64-encoded. After every pick the
 * encoded images are joined again into one comma-separated string. Submit sends that string, the
 * checked chip's tag and the description, and userFbProSuccess closes the screen once the
 * presenter reports success.
 */
package com.jaldavex.dpawn.activity.my.feedback;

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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.eleven.mvp.base.AdapterItemListener;
import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.base.lce.ToolbarManager;
import com.eleven.mvp.util.GifSizeFilter;
import com.eleven.mvp.util.Glide4Engine;
import com.eleven.mvp.util.ImageUtil;
import com.eleven.mvp.util.UIUtils;
import com.eleven.mvp.widget.autoflowlayout.AutoFlowLayout;
import com.eleven.mvp.widget.autoflowlayout.FlowAdapter;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.adapter.ItemImageAdapter;
import com.jaldavex.dpawn.data.bean.BitmapModel;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity<FeedBackContract.View, FeedBackContract.Presenter> implements FeedBackContract.View {
    /**
     * Passed to Matisse's forResult and matched again in onActivityResult; both must use this same
     * value or picked images are ignored.
     */
    public static final int REQUEST_CODE_CHOOSE = 123;
    /**
     * Chip labels in display order; a label's position plus one is its type code, so reordering or
     * inserting entries changes the codes sent for existing labels.
     */
    public static final String[] types = {"人脸识别", "个人认证", "手机运营商", "银行卡绑定", "审核问题", "其他"};
    @BindView(R.id.miaoshu)
    EditText miaoshu;
    @BindView(R.id.gridview_view)
    RecyclerView gridView;
    @BindView(R.id.autoflow)
    AutoFlowLayout autoFlowLayout;
    @BindView(R.id.count)
    TextView count;
    /**
     * One Base64 string per picked image, in pick order; entries are only ever added, so it grows
     * across picks.
     */
    List<String> imagesBase64;
    /**
     * Comma join of imagesBase64, rebuilt after each pick; null before the first pick, which
     * submit treats as no screenshot.
     */
    String imageBase64;
    ItemImageAdapter adapter;
    /**
     * Bitmap models shown by the grid adapter, kept at the same positions as their strings in
     * imagesBase64.
     */
    List<BitmapModel> mSelected;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(findViewById(R.id.toolbar)).statusBarColor(R.color.white).flymeOSStatusBarFontColor(R.color.black).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarManager.with(this).title("意见反馈").titleColor(UIUtils.getColor(R.color.text_title_black)).setNavigationIcon(R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imagesBase64 = new ArrayList<>();
        mSelected = new ArrayList<>();
        initView();
    }

    private void initView() {
        miaoshu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the typed length against 200, e.g. 37 characters give "37/200".
                count.setText(s.toString().length() + "/200");
            }
        });

        adapter = new ItemImageAdapter();
        adapter.setActivity(this);
        // A tap on any grid item opens the picker again, whatever its index or view id.
        adapter.setAdapterItemListener(new AdapterItemListener<BitmapModel>() {
            @Override
            public void onItemClickListener(BitmapModel data, int index, int id, View v) {
                selectImageZhiHu();
            }
        });
        gridView.setLayoutManager(new GridLayoutManager(this, 3));
        gridView.setItemAnimator(new DefaultItemAnimator());
        gridView.setAdapter(adapter);

        // Single-choice mode; submit reads only the first checked view in any case.
        autoFlowLayout.setMultiChecked(false);
        autoFlowLayout.setAdapter(new FlowAdapter<String>(types) {
            @Override
            public View getView(int position) {
                View itemView = LayoutInflater.from(getActivityContext()).inflate(R.layout.special_biankuang_item, null);
                TextView tvAttrTag = itemView.findViewById(R.id.item);
                tvAttrTag.setText(types[position]);
                // The tag holds the 1-based type code that submit sends, e.g. the third label
                // (position 2) is tagged 3 and sent as "3".
                tvAttrTag.setTag(position + 1);
                return itemView;
            }
        });
    }

    @OnClick(R.id.submit)
    void submit() {
        // Checks run in order: type, then description, then screenshot. The first missing one
        // shows its toast and nothing is sent.
        List<View> views = autoFlowLayout.getCheckedViews();
        views.remove(null);
        if (views == null || views.size() == 0) {
            showToast("请选择问题类型");
            return;
        }
        StringBuffer sb = new StringBuffer();
        // getView set the tag on the inner TextView, so it is read from there and not from the
        // checked view itself.
        TextView textView = views.get(0).findViewById(R.id.item);
        sb.append(textView.getTag().toString());
        if (StringUtils.isEmpty(miaoshu.getText().toString())) {
            showToast("请输入问题描述");
        } else if (StringUtils.isEmpty(imageBase64)) {
            showToast("请上传问题截图");
        } else {
            getPresenter().userFbPro(sb.toString(), miaoshu.getText().toString(), imageBase64);
        }
    }

    public void selectImageZhiHu() {
        if (checkfenxiangPerm()) {
            // Up to six items of any MIME type per picker session. GIFs pass through GifSizeFilter
            // with 320, 320 and 5 * K * K, where Matisse's K is 1024, so the last argument is 5
            // MiB. Results return to onActivityResult under REQUEST_CODE_CHOOSE, and the picker
            // opens only when checkfenxiangPerm returns true.
            Matisse.from(this).choose(MimeType.ofAll()).countable(true).maxSelectable(6).addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K)).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).thumbnailScale(0.85f).imageEngine(new Glide4Engine()).forResult(REQUEST_CODE_CHOOSE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a code other than RESULT_OK, which leaves both lists
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE:
                    showProgressDialog(R.string.loading);
                    List<Uri> uris = Matisse.obtainResult(data);
                    // Each URI is decoded with 300, 300 size arguments and added to both lists at
                    // the same position, so new picks append to earlier ones: two picks of three
                    // images leave six entries.
                    for (Uri uri : uris) {
                        Bitmap bitmap = ImageUtil.decodeUri(getActivityContext(), uri, 300, 300);
                        BitmapModel bitmapModel = new BitmapModel();
                        bitmapModel.setBitmap(bitmap);
                        mSelected.add(bitmapModel);
                        imagesBase64.add(ImageUtil.Bitmap2Base64(bitmap));
                    }
                    adapter.setDatas(mSelected);
                    // Built from the whole list, e.g. entries A and B give "A,B"; a single image
                    // gives its string with no comma.
                    imageBase64 = TextUtils.join(",", imagesBase64);
                    hideProgressDialogIfShowing();
                    break;
            }
        }
    }

    @NonNull
    @Override
    public FeedBackContract.Presenter createPresenter() {
        return new FeedBackPresenter(Injection.provideFeedBackUseCase());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    /**
     * Called by the presenter after the request emits; finishing here ends the flow.
     */
    @Override
    public void userFbProSuccess() {
        showToast("反馈成功！");
        finish();
    }
}
