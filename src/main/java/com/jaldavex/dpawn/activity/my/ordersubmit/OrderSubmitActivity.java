/*
 * Shows the goods to be ordered, lets the user pick a shipping address, saves the order and then
 * pays for it through the Alipay SDK. Rows come either from a single item in the intent's "data"
 * extra or from the chosen entries in CartProvider. statistics() rebuilds totalPrice whenever rows
 * change, and saveOrder sends that figure as the payment. The presenter answers each request
 * through a View callback: orderSaveSuccess stores orderid and opens the pay dialog, and
 * getPayInfoSuccess runs the SDK on a worker thread. mHandler then brings the SDK result back to
 * the main thread so the server's payment status can be queried. Once the order is saved, isSubmit
 * blocks any further count changes.
 */
package com.jaldavex.dpawn.activity.my.ordersubmit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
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
import com.blankj.utilcode.util.StringUtils;
import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.base.lce.ToolbarManager;
import com.eleven.mvp.util.DialogUtils;
import com.eleven.mvp.util.MoneyUtils;
import com.eleven.mvp.util.RxCountDown;
import com.eleven.mvp.util.UIUtils;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.my.dingdan.DingdanActivity;
import com.jaldavex.dpawn.activity.my.dingdan.DingdanRequestValue;
import com.jaldavex.dpawn.activity.my.shippingaddress.ShippingAddressActivity;
import com.jaldavex.dpawn.activity.shopcart.CartProvider;
import com.jaldavex.dpawn.activity.shopcart.ShopCartRequestValue;
import com.jaldavex.dpawn.adapter.ShoppingCartAdapter;
import com.jaldavex.dpawn.data.PayResult;
import com.jaldavex.dpawn.data.bean.OrderState;
import com.jaldavex.dpawn.data.bean.ShippintAddressBean;
import com.jaldavex.dpawn.data.bean.ShoppingCartBean;
import com.jaldavex.dpawn.widget.dialog.DiscountCouponDialog;
import com.jaldavex.dpawn.widget.dialog.OrderPayDialog;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderSubmitActivity extends BaseActivity<OrderSubmitContract.View, OrderSubmitContract.Presenter> implements
        OrderSubmitContract.View, ShoppingCartAdapter.ModifyCountInterface {
    /**
     * The what code that marks the pay result message, so handleMessage can tell it apart from
     * other messages.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_content_tv)
    TextView titleContentTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.youhuiquan)
    TextView youhuiquan;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.yunfei)
    TextView yunfei;
    @BindView(R.id.shangpinzongjia)
    TextView shangpinzongjia;
    @BindView(R.id.dingdanhao)
    TextView dingdanhao;
    @BindView(R.id.xiadanshijian)
    TextView xiadanshijian;
    private ShoppingCartAdapter shoppingCartAdapter;
    @BindView(R.id.chose_address)
    LinearLayout choseAddress;
    /**
     * The address the order ships to. It stays null until getDataSuccess finds a default or the
     * user picks one, and submit() will not save while it is null.
     */
    ShippintAddressBean shippintAddressBean;
    /**
     * Set in orderSaveSuccess. From then on doIncrease and doDecrease ignore taps, so counts
     * cannot drift from the saved order.
     */
    boolean isSubmit = false;

    /**
     * The sum of price times count over the chosen rows, rebuilt by statistics(). saveOrder and
     * the pay dialog both read it.
     */
    private double totalPrice = 0;
    /**
     * Counts chosen rows, not units: two chosen rows with counts 3 and 1 give 2.
     */
    private int totalCount = 0;
    /**
     * The server id from orderSaveSuccess, used first to fetch the pay info and then to query the
     * pay result.
     */
    private String orderid;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                       // A success code from the SDK alone does not finish the flow; the server's
                       // status, delivered to queryPayResultSuccess, decides what the user sees.
                       getPresenter().queryPayResult(orderid);
                    } else {
                        // Any other status shows the memo that the SDK returned and logs the whole
                        // result.
                        showLongToast("支付失败---" + payResult.getMemo());
                        LogUtils.e("" + payResult);
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_submit;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar)
                .statusBarColor(R.color.white)
                .flymeOSStatusBarFontColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarManager.with(this)
                .title("填写订单")
                .titleColor(UIUtils.getColor(R.color.text_title_black))
                .setNavigationIcon(R.mipmap.back_black, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // The adapter calls back into doIncrease and doDecrease through the interface set on the
        // next line.
        shoppingCartAdapter = new ShoppingCartAdapter(getActivityContext());
        shoppingCartAdapter.setModifyCountInterface(this);
        shoppingCartAdapter.setShow(false);
        recyclerView.setAdapter(shoppingCartAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Fills the rows and totals before the address is requested; the address answer comes back
        // through getDataSuccess.
        refreshShoppCart();
        getPresenter().queryShippingAddress();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    @NonNull
    public OrderSubmitContract.Presenter createPresenter() {
        return new OrderSubmitPresenter(Injection.provideOrderSubmitUseCase(),
                Injection.provideShopCartUpdateUseCase(),
                Injection.provideShopCartListUseCase(),
                Injection.provideShippingAddressUseCase(),
                Injection.provideTradeAppPayUseCase(),
                Injection.provideTradeAppPayStatusUseCase());
    }

    @OnClick(R.id.submit)
    void submit() {
        if (shippintAddressBean == null) {
            showToast("请选择收货地址");
            return;
        } else {
            saveOrder();
        }
    }

    @OnClick(R.id.chose_address)
    void chose_address() {
        // Request code 11 must match the check in onActivityResult, or the picked address is
        // ignored.
        startActivityForResult(new Intent(getActivityContext(), ShippingAddressActivity.class)
                .putExtra("isChose", true), 11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 11) {
            // A picked address replaces any default set by getDataSuccess. Any result other than
            // RESULT_OK keeps the previous one.
            shippintAddressBean = (ShippintAddressBean) data.getSerializableExtra("data");
            name.setVisibility(View.VISIBLE);
            name.setText(shippintAddressBean.getConsignee() + "    " + shippintAddressBean.getMobile());
            address.setText(shippintAddressBean.getAreaAddress() + shippintAddressBean.getDetailAddress());
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the order from every adapter row. Line total is the exact decimal product of count and
     * price as a double string, e.g. 3 × 0.1 gives "0.3". Payment and order money both use
     * totalPrice from statistics().
     */
    private void saveOrder() {
        List<ShoppingCartBean> shoppingCartBeanList = shoppingCartAdapter.getData();
        List<DingdanRequestValue.GoodsInfo> goodsInfos = new ArrayList<>();
        for (ShoppingCartBean bean :
                shoppingCartBeanList) {
            int count = bean.getNum();
            double price = bean.getPrice();
            int id = bean.getYyGoodsId();
            DingdanRequestValue.GoodsInfo goodsInfo = new DingdanRequestValue.GoodsInfo();
            // Ids, counts and prices are all sent as strings built by concatenation, e.g. a count
            // of 2 gives "2" and a price of 12.5 gives "12.5".
            goodsInfo.setGoodsId("" + id);
            goodsInfo.setNum("" + count);
            goodsInfo.setTotalFee("" + MoneyUtils.mul(price, count));
            goodsInfo.setUnitPrice("" + price);
            goodsInfos.add(goodsInfo);
        }
        DingdanRequestValue rv = new DingdanRequestValue();
        rv.setPayment("" + totalPrice);
        // The address id fills both id and shippingId.
        rv.setId(shippintAddressBean.getId());
        rv.setOrderSource("1");
        rv.setAreaAddress(shippintAddressBean.getAreaAddress());
        rv.setConsignee(shippintAddressBean.getConsignee());
        rv.setDetailAddress(shippintAddressBean.getDetailAddress());
        rv.setMobile(shippintAddressBean.getMobile());
        rv.setShippingId(shippintAddressBean.getId());
        rv.setOrderMoney("" + totalPrice);
        rv.setOrderDetailLi(goodsInfos);
        // The answer arrives in orderSaveSuccess with the new order id.
        getPresenter().orderSave(rv);
    }

    @Override
    public Context getActivityContext() {
        return this;
    }


    @Override
    public void doIncrease(int position, View showCountView) {
        // The row's count is not changed here; only the server request goes out, and the row
        // updates in shopCartUpdateSuccess once the request succeeds.
        if(!isSubmit){
            List<ShoppingCartBean> shoppingCartBeanList = shoppingCartAdapter.getData();
            ShoppingCartBean shoppingCartBean = shoppingCartBeanList.get(position);
            int currentCount = shoppingCartBean.getNum();
            currentCount++;
            // Stock caps the count: with a stock of 5 and a count of 5, the next tap gives 6,
            // which is more than 5, so only a toast is shown.
            if (currentCount > shoppingCartBean.getStock()) {
                showToast("商品库存不足");
            } else {
                ShopCartRequestValue rv = new ShopCartRequestValue();
                rv.setId("" + shoppingCartBean.getId());
                rv.setNum("" + currentCount);
                getPresenter().shopCartUpdate(rv);
            }
        }
    }

    @Override
    public void doDecrease(int position, View showCountView) {
        if(!isSubmit) {
            List<ShoppingCartBean> shoppingCartBeanList = shoppingCartAdapter.getData();
            ShoppingCartBean shoppingCartBean = shoppingCartBeanList.get(position);
            int currentCount = shoppingCartBean.getNum();
            // A count of 1 is the floor: a tap at 1 sends nothing.
            if (currentCount == 1) {
                return;
            } else {
                currentCount--;
                ShopCartRequestValue rv = new ShopCartRequestValue();
                rv.setId("" + shoppingCartBean.getId());
                rv.setNum("" + currentCount);
                getPresenter().shopCartUpdate(rv);
            }
        }
    }

    @Override
    public void shopCartUpdateSuccess(ShopCartRequestValue rv) {
        List<ShoppingCartBean> shoppingCartBeanList = shoppingCartAdapter.getData();
        // Sets the count that this request sent on the row that it was sent for, so answers that
        // overlap each change their own row.
        for (int position = 0; position < shoppingCartBeanList.size(); position++) {
            ShoppingCartBean shoppingCartBean = shoppingCartBeanList.get(position);
            if (rv.getId().equals("" + shoppingCartBean.getId())) {
                shoppingCartBean.setNum(Integer.parseInt(rv.getNum()));
                // CartProvider's copy of the row gets the same count as the adapter's.
                CartProvider.getInstance().update(shoppingCartBean);
                //recycler_view中的更新
                shoppingCartAdapter.notifyItemChanged(position);
            }
        }
        // Totals are rebuilt after the rows change, so money and shangpinzongjia show the new
        // counts.
        statistics();
    }

    @Override
    public void childDelete(int position) {

    }

    @Override
    public void shoppingCartListSuccess(List<ShoppingCartBean> datas) {
        // Called after the order is saved; the cart list fetched from the server replaces
        // CartProvider's contents.
        CartProvider.getInstance().saveAll(datas);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getDataSuccess(List<ShippintAddressBean> datas) {
        // Each row whose flag is "Y" is applied in turn, so if there are several the last one
        // wins, and if there are none the address stays as it was. A null flag would throw here.
        for (ShippintAddressBean bean : datas) {
            if (bean.getDefaultAddress().equals("Y")) {
                shippintAddressBean = bean;
                name.setVisibility(View.VISIBLE);
                name.setText(shippintAddressBean.getConsignee() + "    " + shippintAddressBean.getMobile());
                address.setText(shippintAddressBean.getAreaAddress() + shippintAddressBean.getDetailAddress());
            }
        }
    }

    @Override
    public void orderSaveSuccess(String orderId) {
        // Keeps the id for the pay button and for the later result query. It then locks count
        // changes and the submit button so the same order is not saved again.
        orderid = orderId;
        isSubmit = true;
        submit.setEnabled(false);
        submit.setBackgroundColor(UIUtils.getColor(R.color.line_gray));
        getPresenter().shoppingCartList();
        DiscountCouponDialog discountCouponDialog = new DiscountCouponDialog("订单提交成功");
        discountCouponDialog.show(getFragmentManager(), "", true);
        OrderPayDialog orderPayDialog = new OrderPayDialog("" + totalPrice);
        orderPayDialog.setOnSubmitClick(new OrderPayDialog.OnSubmitClick() {
            @Override
            public void onSubmitClick(View v) {
                switch (v.getId()) {
                    case R.id.close:
                        orderPayDialog.dismiss();
                        // Closing without paying warns about the cancel deadline; confirming opens
                        // the order list and ends this screen.
                        DialogUtils.showDeleteDialog("温馨提示", "您的订单在23小时59分钟内未支付将被取消，请尽快完成支付。", getActivityContext(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(DingdanActivity.class);
                                finish();
                            }
                        });
                        break;
                    case R.id.submit:
                        orderPayDialog.dismiss();
                        // Pay info is requested only once an order id exists.
                        if(!StringUtils.isEmpty(orderid)){
                            getPresenter().getPayInfo(orderid);
                        }
                        break;
                    // Only Alipay is offered, so choosing a payment method just shows a notice.
                    case R.id.chose_pay:
                        showToast("现只支持支付宝支付");
                        break;
                    default:
                        break;
                }
            }
        });
        orderPayDialog.show(getFragmentManager(), "", false);
    }

    /**
     * payV2 blocks until the SDK finishes, so it runs on a new thread. The result map is handed to
     * mHandler as an SDK_PAY_FLAG message, and the UI reacts only there.
     */
    public void pay(final String info) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderSubmitActivity.this);
                Map<String, String> result = alipay.payV2(info, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void getPayInfoSuccess(String info) {
        pay(info);
    }

    @Override
    public void queryPayResultSuccess(OrderState orderState) {
        // Only the status "success" counts as paid: the notice shows and the screen closes when
        // RxCountDown.countdown(1) ends. Any other status opens the order list after the same
        // countdown. A null status would throw.
        if(orderState.getStatus().equals("success")){
            final DiscountCouponDialog discountCouponDialog = new DiscountCouponDialog("支付成功");
            discountCouponDialog.show(getFragmentManager(), "", true);
            // doFinally runs when the countdown completes, errors or is disposed, so finish() is
            // reached in each of these cases.
            RxCountDown.countdown(1).doFinally(new Action() {
                @SuppressLint("CheckResult")
                @Override
                public void run() throws Exception {
                    finish();
                }
            }).subscribe();
        }else {
            final DiscountCouponDialog discountCouponDialog = new DiscountCouponDialog("支付中。。。");
            discountCouponDialog.show(getFragmentManager(), "", true);
            RxCountDown.countdown(1).doFinally(new Action() {
                @SuppressLint("CheckResult")
                @Override
                public void run() throws Exception {
                    startActivity(DingdanActivity.class);
                    finish();
                }
            }).subscribe();
        }
    }

    /**
     * Only chosen rows count. Example: chosen rows of 2 × 12.5 and 1 × 3 give 25 + 3 = 28 for
     * totalPrice and 2 for totalCount. Both text views show totalPrice through MoneyUtils.round
     * with 2 places.
     */
    public void statistics() {
        List<ShoppingCartBean> shoppingCartBeanList = shoppingCartAdapter.getData();
        // Reset first, so repeated calls rebuild the totals instead of adding to them.
        totalCount = 0;
        totalPrice = 0.00;

        for (int i = 0; i < shoppingCartBeanList.size(); i++) {
            ShoppingCartBean shoppingCartBean = shoppingCartBeanList.get(i);
            if (shoppingCartBean.isChoosed()) {
                totalCount++;
                totalPrice = MoneyUtils.add(totalPrice, MoneyUtils.mul(shoppingCartBean.getPrice(), shoppingCartBean.getNum()));
            }
        }
        money.setText("" + MoneyUtils.round(totalPrice, 2) );
        shangpinzongjia.setText("" + MoneyUtils.round(totalPrice, 2));
    }

    /**
     * Returns true when every row is chosen, and also when the list is empty.
     */
    private boolean isAllCheck() {
        List<ShoppingCartBean> shoppingCartBeanList = shoppingCartAdapter.getData();
        boolean checkBox_isChecked = true;
        for (ShoppingCartBean group : shoppingCartBeanList) {
            if (!group.isChoosed()) {
                checkBox_isChecked = false;
                break;
            }
        }
        return checkBox_isChecked;
    }

    public void refreshShoppCart(){
        // A single item passed in the "data" extra takes priority; it counts toward the totals
        // only if its chosen flag is set. Otherwise every chosen entry from CartProvider is
        // listed.
        ShoppingCartBean bean = (ShoppingCartBean) getIntent().getSerializableExtra("data");
        List<ShoppingCartBean> temps = new ArrayList<>();
        if (bean != null) {
            temps.add(bean);
        } else {
            List<ShoppingCartBean> datas = CartProvider.getInstance().getAll();
            for (ShoppingCartBean shoppingCartBean : datas) {
                if (shoppingCartBean.isChoosed) {
                    temps.add(shoppingCartBean);
                }
            }
        }
        shoppingCartAdapter.setNewData(temps);
        statistics();
    }
}
