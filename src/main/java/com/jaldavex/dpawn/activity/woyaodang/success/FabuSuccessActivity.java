/*
 * Shows one image whose URL arrives in the "data" intent extra, on a screen where both the back
 * arrow and the submit button just close it. Glide loads the URL into img, and its listener keeps
 * the decoded Bitmap in the bitmap field, which is the only thing saveImage ever writes out. A tap
 * opens BigImageViewActivity with the same URL under "url". A long press opens a one-item action
 * sheet whose choice saves the kept bitmap to the gallery through ImageUtil. Because bitmap is set
 * only when a load succeeds, saving before the image arrives, or after a failed load, does
 * nothing.
 */
package com.jaldavex.dpawn.activity.woyaodang.success;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.base.domain.BlankPresenter;
import com.eleven.mvp.base.lce.ToolbarManager;
import com.eleven.mvp.util.ImageUtil;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.jaldavex.dpawn.BigImageViewActivity;
import com.jaldavex.dpawn.R;

public class FabuSuccessActivity extends BaseActivity {

    @BindView(R.id.title_content_tv)
    TextView titleContentTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.submit)
    Button submit;
    /**
     * Set only in onResourceReady, so it stays null until the image has loaded and remains null if
     * loading fails.
     */
    Bitmap bitmap;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fabu_success;
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        // Returns the shared BlankPresenter instance; nothing in this activity calls
        // getPresenter().
        return BlankPresenter.INSTANCE;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses the toolbar as the title bar with a white status bar and dark status icons, so the
        // toolbar content sits below the status bar rather than under it.
        mImmersionBar.titleBar(toolbar).statusBarColor(R.color.white)
                .flymeOSStatusBarFontColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarManager.with(this)
                .title("审核中")
                .setNavigationIcon(R.mipmap.back_black, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The "data" extra read here is read again in the tap handler, so the thumbnail and the
        // full-size view always use the same URL.
        Glide.with(FabuSuccessActivity.this)
                .load(getIntent().getStringExtra("data"))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide; bitmap stays null,
                        // which keeps saveImage inert.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Keeps the underlying Bitmap of the delivered BitmapDrawable so a later
                        // long press can save exactly what is shown.
                        bitmap = ((BitmapDrawable) resource).getBitmap();
                        img.setImageBitmap(bitmap);
                        // Returning false lets Glide also hand the drawable to the img target, on
                        // top of the setImageBitmap call above.
                        return false;
                    }
                })
                .into(img);

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FabuSuccessActivity.this, BigImageViewActivity.class);
                intent.putExtra("name", "当票");
                intent.putExtra("url", getIntent().getStringExtra("data"));
                startActivity(intent);
            }
        });
        img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A one-element label array, so the sheet offers a single save entry plus the
                // cancel row.
                showSelectDialog(new String[]{"保存图片"});
                // Returning true consumes the long press, so the tap listener does not also open
                // the full-size view.
                return true;
            }
        });
    }

    /**
     * Every item in labels triggers a save; the chosen position is ignored.
     */
    public void showSelectDialog(final String[] labels) {
        final ActionSheetDialog dialog = new ActionSheetDialog(FabuSuccessActivity.this, labels, null);
        dialog.isTitleShow(false).titleTextSize_SP(14.5f).layoutAnimation(null)
                .cancelText("取消")
                .show();
        // Tapping outside the sheet dismisses it without saving.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    saveImage();
                    // The sheet is dismissed only after saveImage returns; if saving throws, the
                    // trace is printed and the sheet stays open.
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void saveImage() {
        // Guards the window before the first successful load, when there is nothing to save yet.
        if (bitmap != null) {
            ImageUtil.saveImageToGallery(this, bitmap);
        }
    }
}
