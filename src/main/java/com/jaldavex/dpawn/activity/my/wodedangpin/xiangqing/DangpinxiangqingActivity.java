/*
 * Shows the detail of one pawn order. onCreate reads the order id from the "data" extra and asks
 * the presenter to fetch that order. The presenter then calls goodsMineGoodsDetailSuccess, which
 * keeps the order in dangdan, fills the text fields, totals the goods and hands the goods list to
 * the adapter. Once the order has loaded, a tap on the ticket image opens it full size. The ticket
 * can be saved to the gallery from the toolbar menu or from the action sheet that a long press
 * opens, and both paths end in saveImage.
 */
package com.jaldavex.dpawn.activity.my.wodedangpin.xiangqing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.base.lce.ToolbarManager;
import com.eleven.mvp.util.Glide4Engine;
import com.eleven.mvp.util.ImageUtil;
import com.eleven.mvp.util.MoneyUtils;
import com.eleven.mvp.util.UIUtils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.jaldavex.dpawn.BigImageViewActivity;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.adapter.DangpinAdapter;
import com.jaldavex.dpawn.data.bean.DangDan;
import com.jaldavex.dpawn.data.bean.DangPin;

import java.util.List;

public class DangpinxiangqingActivity extends BaseActivity<DangpinxiangqingContract.View, DangpinxiangqingContract.Presenter> implements DangpinxiangqingContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Created in onCreate before the fetch starts, so it exists by the time the success callback
     * sets its data.
     */
    DangpinAdapter adapter;

    @BindView(R.id.dangpiao)
    ImageView dangpiao;

    @BindView(R.id.dingdanhao)
    TextView dingdanhao;
    @BindView(R.id.xiadanshijian)
    TextView xiadanshijian;
    @BindView(R.id.danghumingcheng)
    TextView danghumingcheng;
    @BindView(R.id.shouji)
    TextView shouji;
    @BindView(R.id.dizhi)
    TextView dizhi;
    @BindView(R.id.xingming)
    TextView xingming;
    @BindView(R.id.zhengjianleixing)
    TextView zhengjianleixing;
    @BindView(R.id.zhengjianbianhao)
    TextView zhengjianbianhao;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.count)
    TextView count;

    //标题
    @BindView(R.id.title_content_tv)
    TextView titleContentTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    Bitmap bitmap;
    /**
     * Null until the detail request succeeds; the ticket click listener checks it, so taps before
     * loading do nothing.
     */
    DangDan dangdan;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Places the toolbar under the status bar, with a white bar and dark status text.
        mImmersionBar.titleBar(toolbar)
                .statusBarColor(R.color.white)
                .flymeOSStatusBarFontColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_dangpinxiangqing;
    }

    @NonNull
    @Override
    public DangpinxiangqingContract.Presenter createPresenter() {
        // Both use cases come from Injection, so the presenter builds no data layer of its own.
        return new DangpinxiangqingPresenter(Injection.provideDangpinxiangqingUseCase(), Injection.provideSimpleUseCase());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order id is passed unchecked to the fetch at the end of this method, so a missing
        // extra sends a null id.
        String id = getIntent().getStringExtra("data");

        ToolbarManager.with(this)
                .title("当单详情")
                .titleColor(UIUtils.getColor(R.color.text_title_black))
                .setNavigationIcon(R.mipmap.back_black, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        adapter = new DangpinAdapter(getActivityContext());

        recyclerView.setAdapter(adapter);
        // Vertical scrolling is turned off, so the list never takes vertical drags itself.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        dangpiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the ticket's URL, not the bitmap on screen, together with a fixed title.
                if (dangdan != null) {
                    Intent intent = new Intent(DangpinxiangqingActivity.this, BigImageViewActivity.class);
                    intent.putExtra("name", "当票");
                    intent.putExtra("url", dangdan.getPawnTicketUrl());
                    startActivity(intent);
                }
            }
        });
        dangpiao.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showSelectDialog(new String[]{"保存图片"});
                // The press is consumed, so releasing it does not also fire the click listener
                // above.
                return true;
            }
        });

        // Runs last, after the adapter and listeners exist, because the success callback writes
        // into them.
        getPresenter().goodsMineGoodsDetail(id);
    }

    /**
     * Lists the given labels with a cancel button, and the sheet closes on a touch outside it.
     */
    public void showSelectDialog(String[] relation) {
        final ActionSheetDialog dialog = new ActionSheetDialog(this, relation, null);
        dialog.isTitleShow(false).titleTextSize_SP(14.5f).layoutAnimation(null)
                .cancelText("取消")
                .show();
        dialog.setCanceledOnTouchOutside(true);

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is ignored, so any entry saves the ticket. The sheet is
                // dismissed only when saveImage does not throw; otherwise the trace is printed and
                // the sheet stays open.
                try {
                    saveImage();
                    dialog.dismiss();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Sums pawn price times stock over the goods list and counts list entries, not units. For
     * example, items priced 10.5 with stock 2 and 3 with stock 1 give 10.5*2 + 3*1 = 24, rounded
     * to two places, and "共计2件商品". An empty list shows a total of 0 and a count of 0, while a null
     * list throws on size().
     */
    public void statistics(DangDan dangdan) {
        double totalPrice = 0;
        int totalCount = 0;
        List<DangPin> dangPins = dangdan.getGoodsList();
        for (int i = 0; i < dangPins.size(); i++) {
            DangPin dangPin = dangPins.get(i);
            totalCount += 1;
            // Every add and multiply goes through MoneyUtils, and the running total is carried
            // from one step to the next.
            totalPrice = MoneyUtils.add(totalPrice, MoneyUtils.mul(Double.valueOf(dangPin.getPawnPrice()), dangPin.getStock()));
        }

        totalMoney.setText("￥" + MoneyUtils.round(totalPrice, 2));
        count.setText("共计" + totalCount + "件商品");
    }

    @Override
    public void goodsMineGoodsDetailSuccess(DangDan dangdan) {
        // Stored first, so the ticket click works as soon as the image shows.
        this.dangdan = dangdan;
        statistics(dangdan);
        // Loads the ticket from its URL into the same image view that saveImage later reads its
        // bitmap from.
        Glide4Engine.loadImage(getActivityContext(), dangpiao, dangdan.getPawnTicketUrl());
        dingdanhao.setText(dangdan.getPawnOrderId());
        xiadanshijian.setText(dangdan.getFcd());
        danghumingcheng.setText(dangdan.getPawnerName());
        shouji.setText(dangdan.getMobile());
        xingming.setText(dangdan.getLinkmanName());
        zhengjianleixing.setText(dangdan.getIdType());
        zhengjianbianhao.setText(dangdan.getIdNumber());
        dizhi.setText(dangdan.getAdress());
        // Replaces the adapter's list with this order's goods, the same list that statistics
        // totalled.
        adapter.setDatas(dangdan.getGoodsList());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save item in this menu is handled by onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.imagesave, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save item is handled here; any other item goes to the base class.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_image_save) {
            saveImage();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void saveImage() {
        // Only a loaded ticket (a BitmapDrawable) can be saved; otherwise, or when saving returns
        // false, the user is told it failed.
        if (dangpiao.getDrawable() instanceof BitmapDrawable
                && ImageUtil.saveImageToGallery(this, ((BitmapDrawable) dangpiao.getDrawable()).getBitmap())) {
            showToast("保存成功");
        } else {
            showToast("保存失败");
        }
    }
}
