/*
 * Shows one order, read from the Intent extra "data" as a serialized OrderBean, and sets up its
 * two action buttons by status code 1 to 6. Taps on those buttons switch on the same code and call
 * the presenter to fetch pay info, confirm receipt or delete the order, or else dial a fixed
 * number. For payment, getPayInfoSuccess hands the server's info string to pay(), the Alipay
 * result comes back on the main thread through mHandler, and only status "9000" leads to a server
 * query that ends in queryPayResultSuccess. Each success callback shows a DiscountCouponDialog and
 * closes the screen when RxCountDown.countdown(1) ends. orderBean is shared by every handler and
 * callback, so onCreate must fill it before anything else runs.
 */
package com.jaldavex.dpawn.activity.my.dingdan.dingdanxiangqing;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.base.lce.ToolbarManager;
import com.eleven.mvp.util.DialogUtils;
import com.eleven.mvp.util.RxCountDown;
import com.eleven.mvp.util.UIUtils;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.my.dingdan.DingdanActivity;
import com.jaldavex.dpawn.adapter.GoodsAdapter;
import com.jaldavex.dpawn.data.PayResult;
import com.jaldavex.dpawn.data.bean.OrderBean;
import com.jaldavex.dpawn.data.bean.OrderState;
import com.jaldavex.dpawn.widget.dialog.DiscountCouponDialog;

import io.reactivex.functions.Action;

import java.util.Map;

public class DingdanxiangqingActivity extends BaseActivity<DingdanxiangqingContract.View, DingdanxiangqingContract.Presenter> implements DingdanxiangqingContract.View {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_content_tv)
    TextView titleContentTv;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.chose_address)
    LinearLayout choseAddress;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.youhuiquan)
    TextView youhuiquan;
    @BindView(R.id.shangpinzongjia)
    TextView shangpinzongjia;
    @BindView(R.id.yunfei)
    TextView yunfei;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.dingdanhao)
    TextView dingdanhao;
    @BindView(R.id.xiadanshijian)
    TextView xiadanshijian;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.quxiaodingdan)
    TextView quxiaodingdan;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * Set once in onCreate and only read afterwards; if the Intent has no "data" extra it stays
     * null and onCreate fails at the status lookup.
     */
    OrderBean orderBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_dingdanxiangqing;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar)
                .statusBarColor(R.color.title_bar_color)
                .flymeOSStatusBarFontColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderBean = (OrderBean) getIntent().getSerializableExtra("data");
        ToolbarManager.with(this).title("订单详情").titleColor(UIUtils.getColor(R.color.white)).setNavigationIcon(R.mipmap.back_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The status code indexes DingdanActivity.titles directly, so it must be a valid index of
        // that array. A code outside 1 to 6 matches no case below and keeps the layout's own
        // button setup.
        state.setText(DingdanActivity.titles[orderBean.getOrderStatus()]);
        switch (orderBean.getOrderStatus()) {
            // Status 1: the logistics view is hidden, submit pays (see submit()) and quxiaodingdan
            // deletes the order.
            case 1:
                time.setVisibility(View.GONE);
                break;
            // Status 2 (and 5 below) offers no action, so both buttons are hidden.
            case 2:
                submit.setVisibility(View.GONE);
                quxiaodingdan.setVisibility(View.GONE);
                break;
            // Status 3: the time view becomes a "view logistics" button. Its dialog shows the
            // carrier name and express number, and its second button copies the number.
            case 3:
                time.setText("查看物流");
                time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.showDeleteDialog(orderBean.getComname(), orderBean.getExpressNo(), "取消", "复制单号", getActivityContext(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                // 将文本内容放到系统剪贴板里。
                                cm.setText(orderBean.getExpressNo());
                            }
                        });
                    }
                });
                quxiaodingdan.setVisibility(View.GONE);
                submit.setText("确认收货");
                break;
            // Status 4: quxiaodingdan deletes the order and submit, restyled, dials the phone
            // number in submit().
            case 4:
                quxiaodingdan.setText("删除订单");
                submit.setText("联系客服");
                submit.setBackground(UIUtils.getDrawable(R.drawable.yuanjiao_primary));
                break;
            case 5:
                submit.setVisibility(View.GONE);
                quxiaodingdan.setVisibility(View.GONE);
                break;
            // Status 6: submit's text and background are set but the view is then hidden, so only
            // the delete button shows.
            case 6:
                quxiaodingdan.setText("删除订单");
                submit.setText("重新购买");
                submit.setBackground(UIUtils.getDrawable(R.drawable.yuanjiao_primary));
                submit.setVisibility(View.GONE);
                break;
        }
        GoodsAdapter adapter = new GoodsAdapter(getActivityContext());
        // Rows are filled from the order's goods list. The layout manager below returns false from
        // canScrollVertically, so the list does not scroll vertically on its own.
        adapter.setDiyajia(false);
        adapter.setDatas(orderBean.getGoodsList());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Consignee and mobile share one TextView, separated by four spaces. The separate tel view
        // is not set here.
        name.setText(orderBean.getConsignee() + "    " + orderBean.getMobile());
        // Area and detail address are joined with no separator, e.g. "A District" + "12 B Road"
        // gives "A District12 B Road".
        address.setText(orderBean.getAreaAddress() + orderBean.getDetailAddress());
        dingdanhao.setText(orderBean.getOrderNumber());
        xiadanshijian.setText(orderBean.getFcd());


        statistics();
    }

    /**
     * Branches on the same status codes as onCreate. 1 starts payment, 3 confirms receipt by order
     * number, 4 dials a number. 2, 5 and 6 do nothing, and the button is hidden for all three.
     */
    @OnClick(R.id.submit)
    void submit() {
        switch (orderBean.getOrderStatus()) {
            case 1:
                getPresenter().getPayInfo(orderBean.getOrderNumber());
                break;
            case 2:
                break;
            case 3:
                getPresenter().orderUpdate(orderBean.getOrderNumber());
                break;
            case 4:
                PhoneUtils.dial("4000000000");
                break;
            case 5:
                break;
            case 6:
                break;
        }
    }

    @OnClick(R.id.quxiaodingdan)
    void quxiaodingdan() {
        // Statuses 1, 4 and 6 delete by the order's id, not its order number, wrapped in a
        // one-element array. The other statuses do nothing, and the button is hidden for 2, 3 and
        // 5.
        switch (orderBean.getOrderStatus()) {
            case 1:
                getPresenter().orderDelete(new String[]{orderBean.getId()});
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                getPresenter().orderDelete(new String[]{orderBean.getId()});
                break;
            case 5:
                break;
            case 6:
                getPresenter().orderDelete(new String[]{orderBean.getId()});
                break;
        }
    }

    /**
     * Total and goods subtotal both show orderMoney, so they always match. The yunfei and
     * youhuiquan views are not filled. For example, num 3 gives "共计3件商品".
     */
    public void statistics() {
        totalMoney.setText("￥" + orderBean.getOrderMoney());
        shangpinzongjia.setText("￥" + orderBean.getOrderMoney());
        count.setText("共计" + orderBean.getNum() + "件商品");
    }

    @NonNull
    @Override
    public DingdanxiangqingContract.Presenter createPresenter() {
        // Arguments follow the constructor order: detail, pay-info, pay-status, update, delete use
        // cases.
        return new DingdanxiangqingPresenter(Injection.provideDingdanxiangqingUseCase(), Injection.provideTradeAppPayUseCase(), Injection.provideTradeAppPayStatusUseCase(), Injection.provideOrderUpdateUseCase(), Injection.provideOrderDeleteUseCase());
    }


    @Override
    public Context getActivityContext() {
        return this;
    }

    /**
     * 支付宝支付
     */
    public void pay(final String info) {

        // payV2 blocks until the Alipay flow returns, so it runs on a new thread. Its result goes
        // back through mHandler because the toast and the presenter call must run on the main
        // thread. The true argument asks the SDK to show its loading indicator.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(DingdanxiangqingActivity.this);
                Map<String, String> result = alipay.payV2(info, true);
                Log.i("msp", result.toString());

                // The what field tags the message so handleMessage can tell a pay result from
                // other messages.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 向服务端查询订单的支付状态
                        getPresenter().queryPayResult(orderBean.getOrderNumber());
                    } else {
                        showLongToast("支付失败" + payResult.getMemo());
                        LogUtils.e(payResult + "");
                    }
                    break;

                }
                default:
                    break;
            }
        }
    };

    @Override
    public void getPayInfoSuccess(String info) {
        // The info string from the server goes to the Alipay SDK unchanged.
        pay(info);
    }

    @Override
    public void queryPayResultSuccess(OrderState orderState) {
        // Only the exact status "success" shows "支付成功" and closes the screen. Any other status
        // shows "check the order later", opens the order list and then closes. A null status would
        // throw here.
        if (orderState.getStatus().equals("success")) {
            DiscountCouponDialog discountCouponDialog = new DiscountCouponDialog("支付成功");
            discountCouponDialog.show(getFragmentManager(), "", true);
            // doFinally runs when the countdown completes, errors or is disposed. The subscription
            // is not kept, so it can still fire after the activity is gone.
            RxCountDown.countdown(1).doFinally(new Action() {
                @Override
                public void run() throws Exception {
                    finish();
                }
            }).subscribe();
        } else {
            DiscountCouponDialog discountCouponDialog = new DiscountCouponDialog("请稍后查看订单。。。");
            discountCouponDialog.show(getFragmentManager(), "", true);
            RxCountDown.countdown(1).doFinally(new Action() {
                @Override
                public void run() throws Exception {
                    startActivity(DingdanActivity.class);
                    finish();
                }
            }).subscribe();
        }
    }

    @Override
    public void orderUpdateSuccess() {
        // Receipt confirmed for a status 3 order; the screen closes after the countdown.
        DiscountCouponDialog discountCouponDialog = new DiscountCouponDialog("收货成功");
        discountCouponDialog.show(getFragmentManager(), "", true);
        RxCountDown.countdown(1).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                finish();
            }
        }).subscribe();
    }

    @Override
    public void orderDeleteSuccess() {
        // The same message is shown for every deleting status (1, 4 and 6), even where the button
        // read "删除订单".
        DiscountCouponDialog discountCouponDialog = new DiscountCouponDialog("取消申请成功");
        discountCouponDialog.show(getFragmentManager(), "", true);
        RxCountDown.countdown(1).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                finish();
            }
        }).subscribe();
    }
}
