/*
 * Shows the user's shipping addresses in a swipeable list and lets the user create, edit, delete
 * or pick one. Every change goes through the presenter. The list is loaded by getData() on each
 * onResume and on pull-to-refresh, and changeSuccess() loads it again after a change. The edit
 * dialog shares areaView with onActivityResult, so the area picked in AddressActivity lands in
 * whichever dialog opened last.
 */
package com.jaldavex.dpawn.activity.my.shippingaddress;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.eleven.mvp.base.AdapterItemListener;
import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.base.lce.ToolbarManager;
import com.eleven.mvp.util.DialogUtils;
import com.eleven.mvp.util.UIUtils;
import com.eleven.mvp.widget.SpaceItemDecoration;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.home.address.AddressActivity;
import com.jaldavex.dpawn.adapter.ShippingAddressAdapter;
import com.jaldavex.dpawn.data.bean.ShippintAddressBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

/**
 * Lists the user's shipping addresses. The bottom button adds one, a row tap edits it, the checkbox
 * makes it the default and a swipe deletes it. With "isChose" a tapped row is returned under "data".
 */
public class ShippingAddressActivity extends BaseActivity<ShippingAddressContract.View, ShippingAddressContract.Presenter>
        implements ShippingAddressContract.View {

    SmartRefreshLayout smartRefreshLayout;
    SwipeMenuRecyclerView recyclerView;
    /**
     * Holds the rows that the swipe menu and the item listener index into. getDataSuccess replaces
     * them wholesale.
     */
    ShippingAddressAdapter adapter;
    /**
     * The area field of the open edit dialog, filled from AddressActivity's result.
     */
    TextView areaView;

    @Override
    protected int getLayoutResId() {
        // This layout must provide refresh_layout, recycler_view and submit, which onCreate looks
        // up by id.
        return R.layout.activity_yin_hang_ka;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarManager.with(this)
                .title("收货地址")
                .titleColor(UIUtils.getColor(R.color.text_title_black))
                .setNavigationIcon(R.mipmap.back_black, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        // findViewById returns null for any id the layout lacks, and the calls below on that view
        // would then throw.
        smartRefreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        TextView submit = findViewById(R.id.submit);
        submit.setText("新增地址");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(null);
            }
        });
        // Every row, of any viewType, gets one right-side menu item as wide as the dp_70 dimension
        // and as tall as the row.
        recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                swipeRightMenu.addMenuItem(new SwipeMenuItem(getActivityContext())
                        .setBackground(R.color.red)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(getResources().getDimensionPixelSize(R.dimen.dp_70))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
        recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The menu is closed before the row is read. The adapter position indexes
                // getDatas() directly, so rows and list entries must line up one to one.
                menuBridge.closeMenu();
                // bean is captured at swipe time. Confirming therefore deletes that address even
                // if the list was reloaded while the dialog was open.
                final ShippintAddressBean bean = adapter.getDatas().get(menuBridge.getAdapterPosition());
                DialogUtils.showDeleteDialog("提示", "确定删除该地址？", getActivityContext(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getPresenter().delete(bean.getId());
                    }
                });
            }
        });
        adapter = new ShippingAddressAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, UIUtils.dp2px(10)));
        // Load-more is off, so the only gesture is pull-down, which reloads the list through
        // getData().
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getPresenter().getData();
            }
        });
        adapter.setAdapterItemListener(new AdapterItemListener<ShippintAddressBean>() {
            @Override
            public void onItemClickListener(ShippintAddressBean data, int position, int id, View view) {
                // The checkbox case is tested first, so in chooser mode a checkbox tap still sets
                // the default instead of returning the row.
                if (id == -1) {
                    // the checkbox makes this address the default one
                    getPresenter().save(toRequestValue(data, "Y"));
                } else if (getIntent().getBooleanExtra("isChose", false)) {
                    // setResult must come before finish() for the caller to receive RESULT_OK and
                    // the address.
                    setResult(RESULT_OK, new Intent().putExtra("data", data));
                    finish();
                } else {
                    showEditDialog(data);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load happens here, not in onCreate. The list also reloads on every return to
        // this screen, including a return from AddressActivity while an edit dialog is open.
        getPresenter().getData();
    }

    /**
     * Copies every field of a listed address, so a save changes only the default flag. For
     * example, a row with defaultAddress N yields a request with the same id, consignee, mobile
     * and addresses, but with Y.
     */
    private static ShippingAddressRequestValue toRequestValue(ShippintAddressBean data, String defaultAddress) {
        ShippingAddressRequestValue rv = new ShippingAddressRequestValue();
        rv.setId(data.getId());
        rv.setConsignee(data.getConsignee());
        rv.setMobile(data.getMobile());
        rv.setAreaAddress(data.getAreaAddress());
        rv.setDetailAddress(data.getDetailAddress());
        rv.setDefaultAddress(defaultAddress);
        return rv;
    }

    /**
     * Opens the address form, empty for a new address or filled from the given one.
     */
    private void showEditDialog(final ShippintAddressBean data) {
        View form = LayoutInflater.from(this).inflate(R.layout.dialog_shipping_address, null);
        final EditText consignee = form.findViewById(R.id.consignee);
        final EditText mobile = form.findViewById(R.id.mobile);
        final EditText detail = form.findViewById(R.id.detail_address);
        final CheckBox isDefault = form.findViewById(R.id.ck_default);
        // Stored in the field, not a local, so onActivityResult can write the picked area into it.
        // Each new dialog replaces the previous reference.
        areaView = form.findViewById(R.id.area_address);
        areaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 12 is matched in onActivityResult to route the chosen area back to
                // this form.
                startActivityForResult(new Intent(getActivityContext(), AddressActivity.class), 12);
            }
        });
        if (data != null) {
            consignee.setText(data.getConsignee());
            mobile.setText(data.getMobile());
            areaView.setText(data.getAreaAddress());
            detail.setText(data.getDetailAddress());
            // Only the exact string Y checks the box; any other value, including null, leaves it
            // unchecked.
            isDefault.setChecked("Y".equals(data.getDefaultAddress()));
        }
        new AlertDialog.Builder(this)
                .setTitle(data == null ? "新增地址" : "编辑地址")
                .setView(form)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", (dialog, which) -> {
                    // The fields are read when the save button is pressed, not when the dialog
                    // opened. Nothing is validated, so empty inputs are sent as empty strings.
                    ShippingAddressRequestValue rv = new ShippingAddressRequestValue();
                    // A new address has a null id; an edit keeps the original row's id.
                    rv.setId(data == null ? null : data.getId());
                    rv.setConsignee(consignee.getText().toString());
                    rv.setMobile(mobile.getText().toString());
                    rv.setAreaAddress(areaView.getText().toString());
                    rv.setDetailAddress(detail.getText().toString());
                    // The flag is written as Y or N, the same values the form reads back when it
                    // is filled.
                    rv.setDefaultAddress(isDefault.isChecked() ? "Y" : "N");
                    getPresenter().save(rv);
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The null check covers a result that arrives before any dialog has been opened. The
        // picked area comes as a string extra named data.
        if (requestCode == 12 && resultCode == RESULT_OK && areaView != null) {
            areaView.setText(data.getStringExtra("data"));
        }
    }

    @NonNull
    @Override
    public ShippingAddressContract.Presenter createPresenter() {
        // Passes the four use cases from Injection by position: list, add, update, delete.
        return new ShippingAddressPresenter(Injection.provideShippingAddressUseCase(),
                Injection.provideAddShippingAddressUseCase(),
                Injection.provideUpdateShippingAddressUseCase(),
                Injection.provideDelShippingAddressUseCase());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void getDataSuccess(List<ShippintAddressBean> data) {
        // Replaces the whole list and redraws every row. The swipe and tap handlers then index
        // this new list.
        adapter.setDatas(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void endRefresh() {
        // Stops the pull-down animation started by a refresh gesture.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void changeSuccess() {
        // Reloads through the presenter rather than editing the adapter in place, so the rows
        // match what getData() now returns.
        getPresenter().getData();
    }
}
