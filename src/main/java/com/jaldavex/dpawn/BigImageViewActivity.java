/*
 * Shows one image, titled by the "name" intent extra and loaded from the "url" extra, in a
 * zoomable view under a toolbar, and lets the user save it to the gallery. A long press opens an
 * action sheet whose item calls saveImage, and the options menu's save item calls it too.
 * saveImage reads whatever drawable the view holds at that moment, so it only succeeds once the
 * Glide load started in onCreate has finished. The toolbar's back icon finishes the activity.
 */
package com.jaldavex.dpawn;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.base.domain.BlankPresenter;
import com.eleven.mvp.base.lce.ToolbarManager;
import com.eleven.mvp.util.Glide4Engine;
import com.eleven.mvp.util.ImageUtil;
import com.eleven.mvp.util.UIUtils;
import com.eleven.mvp.widget.ZoomImageView;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public class BigImageViewActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_content_tv)
    TextView titleContentTv;
    @BindView(R.id.imageview1)
    ZoomImageView imageView;

    @Override
    protected int getLayoutResId() {
        // The three bound fields above name ids that this layout is expected to contain.
        return R.layout.activity_big_image;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark status-bar text, so the text stays readable against the white
        // background.
        mImmersionBar.titleBar(toolbar).
                statusBarColor(R.color.white).
                flymeOSStatusBarFontColor(R.color.white).
                statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callers pass the title as "name" and the image address as "url"; neither value is
        // checked before use.
        String title = getIntent().getStringExtra("name");
        String url = getIntent().getStringExtra("url");
        ToolbarManager.with(this)
                .title(title)
                .titleColor(UIUtils.getColor(R.color.text_title_black))
                .setNavigationIcon(R.mipmap.back_black, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        //展示图片
        Glide4Engine.loadImage(this, imageView, url);
        //给图片设置长按事件
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The sheet has a single entry, so the click handler below never looks at which
                // position was tapped.
                showSelectDialog(new String[]{"保存图片"});
                return false;
            }
        });
    }
    public void showSelectDialog(final String[] relation) {
        ActionSheetDialog dialog = new ActionSheetDialog(this, relation, null);
        dialog.isTitleShow(false).titleTextSize_SP(14.5f)
                .layoutAnimation(null).cancelText("取消").show();
        // A tap outside the sheet closes it without saving.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any item saves. The dialog is dismissed only if saveImage returns normally; if
                // it throws, the stack trace is printed and the sheet stays open.
                try {
                    saveImage();  //保存图片
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.imagesave, menu);
        // Returning true is what makes the inflated menu show.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        if (item.getItemId() == R.id.action_image_save) {
            saveImage();
        } else {
            // Items other than save, such as the home button, are left to the superclass.
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    public void saveImage() {
        // Only a BitmapDrawable can be saved; before the image has loaded, or after it failed to
        // load, there is none.
        BitmapDrawable bd = imageView.getDrawable() instanceof BitmapDrawable ? (BitmapDrawable) imageView.getDrawable() : null;

        // Either message is shown, so a save that can't be made is not silent.
        if (bd != null && ImageUtil.saveImageToGallery(this, bd.getBitmap())) {
            showToast("保存成功");
        } else {
            showToast("保存失败");
        }
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // The screen has no presenter logic, so it uses the shared blank presenter.
        return BlankPresenter.INSTANCE;
    }
}
