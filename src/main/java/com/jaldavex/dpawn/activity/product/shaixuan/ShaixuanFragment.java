/*
 * Shows a filter screen of four fixed option grids: jiage, xinjiudu, renqun and xiaoshoufang. Each
 * grid is a ShaiXuanAdapter in a three-column RecyclerView, and its select and name fields hold
 * the one chosen option. onViewCreated builds the grids and asks the presenter once for the
 * attribute groups of id, and goodsAttributeSuccess fills each grid whose group name matches.
 * clean resets all four choices, and submit packs them into two four-slot arrays broadcast to
 * ProductListActivity. The static isAddDangpin picks which of the two presenter requests runs.
 */
package com.jaldavex.dpawn.activity.product.shaixuan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eleven.mvp.base.BaseFragment;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.product.list.ProductListActivity;
import com.jaldavex.dpawn.adapter.ShaiXuanAdapter;
import com.jaldavex.dpawn.data.bean.Attribute;
import com.jaldavex.dpawn.data.bean.AttributeData;

import java.util.List;

/**
 * Description:筛选页
 */
public class ShaixuanFragment extends BaseFragment<ShaixuanContract.View, ShaixuanContract.Presenter> implements ShaixuanContract.View {

    @BindView(R.id.jiage)
    RecyclerView jiage;
    /**
     * select holds the chosen option's id and name holds its name; clean sets both to empty
     * strings, the state for "no choice".
     */
    ShaiXuanAdapter jiageAdapter;

    @BindView(R.id.xinjiudu)
    RecyclerView xinjiudu;
    ShaiXuanAdapter xinjiuduAdapter;

    @BindView(R.id.renqun)
    RecyclerView renqun;

    ShaiXuanAdapter renqunAdapter;

    @BindView(R.id.xiaoshoufang)
    RecyclerView xiaoshoufang;

    ShaiXuanAdapter xiaoshoufangAdapter;

    @BindView(R.id.jiagequjian)
    TextView jiagequjian;


    public static final String[] JIAGE = {"全部", "1001以下", "1001-5000", "5001-1万", "1万-10万", "10万以上"};
    public static final String[] XINJIUDU = {"全部", "99新", "95新-98新", "91新-95新", "85新-91新", "85新以下"};
    public static final String[] RENQUN = {"全部", "男性", "女性"};
    /**
     * Static, so it is shared by every instance and outlives this screen; set it before
     * requestData runs. True calls goodsAttribute, false calls goodsAttribute2.
     */
    public static boolean isAddDangpin = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shaixuan;
    }


    /**
     * Goods id sent with the attribute request; requestData skips the call while it is empty.
     */
    public String id = "0";

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        jiageAdapter = new ShaiXuanAdapter();
        jiageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Each tap replaces the grid's choice, so at most one option per grid is chosen,
                // and tapping the chosen option again keeps it. notifyDataSetChanged redraws every
                // item, because the old and new choices can be any rows.
                Attribute attribute = (Attribute) adapter.getItem(position);

                jiageAdapter.select = attribute.getId();
                jiageAdapter.name = attribute.getName();
                jiageAdapter.notifyDataSetChanged();
            }
        });
        jiage.setAdapter(jiageAdapter);
        jiage.setLayoutManager(new GridLayoutManager(getContext(), 3));
        jiage.setItemAnimator(new DefaultItemAnimator());


        xinjiuduAdapter = new ShaiXuanAdapter();
        xinjiuduAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Attribute attribute = (Attribute) adapter.getItem(position);
                xinjiuduAdapter.select = attribute.getId();
                xinjiuduAdapter.name = attribute.getName();
                xinjiuduAdapter.notifyDataSetChanged();
            }
        });
        xinjiudu.setAdapter(xinjiuduAdapter);
        xinjiudu.setLayoutManager(new GridLayoutManager(getContext(), 3));
        xinjiudu.setItemAnimator(new DefaultItemAnimator());


        renqunAdapter = new ShaiXuanAdapter();
        renqunAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Attribute attribute = (Attribute) adapter.getItem(position);
                renqunAdapter.select = attribute.getId();
                renqunAdapter.name = attribute.getName();
                renqunAdapter.notifyDataSetChanged();
            }
        });
        renqun.setAdapter(renqunAdapter);
        renqun.setLayoutManager(new GridLayoutManager(getContext(), 3));
        renqun.setItemAnimator(new DefaultItemAnimator());


        xiaoshoufangAdapter = new ShaiXuanAdapter();
        xiaoshoufangAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Attribute attribute = (Attribute) adapter.getItem(position);
                xiaoshoufangAdapter.select = attribute.getId();
                xiaoshoufangAdapter.name = attribute.getName();
                xiaoshoufangAdapter.notifyDataSetChanged();
            }
        });
        xiaoshoufang.setAdapter(xiaoshoufangAdapter);
        xiaoshoufang.setLayoutManager(new GridLayoutManager(getContext(), 3));
        xiaoshoufang.setItemAnimator(new DefaultItemAnimator());


        // isrequest is an instance field, so only the first onViewCreated of this fragment
        // instance requests. A later onViewCreated builds new, empty adapters and leaves filling
        // them to an explicit requestData call. The flag is set even when requestData skipped the
        // call for an empty id or a missing presenter.
        if (!isrequest) {
            requestData();
            isrequest = true;
        }


    }

    boolean isrequest = false;

    public void requestData() {
        // The presenter check covers calls made before a presenter is attached.
        if (!StringUtils.isEmpty(id) && getPresenter() != null) {

            if (isAddDangpin) {
                getPresenter().goodsAttribute(id);
            } else {
                getPresenter().goodsAttribute2(id);
            }

        }

    }

    @OnClick(R.id.clean)
    public void clean() {
        // Only the choices are reset; loaded options stay, and nothing is broadcast until submit.
        jiageAdapter.select = "";
        xinjiuduAdapter.select = "";
        renqunAdapter.select = "";
        jiageAdapter.name = "";
        xinjiuduAdapter.name = "";
        renqunAdapter.name = "";
        xiaoshoufangAdapter.select = "";
        xiaoshoufangAdapter.name = "";
        jiageAdapter.notifyDataSetChanged();
        xinjiuduAdapter.notifyDataSetChanged();
        renqunAdapter.notifyDataSetChanged();
        xiaoshoufangAdapter.notifyDataSetChanged();
    }

    /**
     * Slots follow grid order: 0 jiage, 1 xinjiudu, 2 renqun, 3 xiaoshoufang. Both arrays are
     * reused, and each submit overwrites all four slots.
     */
    String[] ids = new String[4];
    String[] names = new String[4];

    @OnClick(R.id.submit)
    public void submit() {
        // Slot positions stay fixed even when a grid has no choice; after clean that slot holds an
        // empty string.
        ids[0] = jiageAdapter.select;
        ids[1] = xinjiuduAdapter.select;
        ids[2] = renqunAdapter.select;
        ids[3] = xiaoshoufangAdapter.select;

        names[0] = jiageAdapter.name;
        names[1] = xinjiuduAdapter.name;
        names[2] = renqunAdapter.name;
        names[3] = xiaoshoufangAdapter.name;

        // Broadcast with ProductListActivity's action, with ids under "data" and names under
        // "name"; this method does not close the screen.
        Intent intent = new Intent(ProductListActivity.PRODUCEBROADCAST_ATTRIBUTE);
        intent.putExtra("data", ids);
        intent.putExtra("name", names);
        getActivityContext().sendBroadcast(intent);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    @NonNull
    public ShaixuanContract.Presenter createPresenter() {
        // Both use cases come from Injection, and each presenter request method runs one of them.
        return new ShaixuanPresenter(Injection.provideShaixuanUseCase(), Injection.provideShaixuan2UseCase());
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }


    /**
     * Groups are matched by exact Chinese name, and unmatched names are ignored. Every entry needs
     * a non-null name, or equals throws. If a name repeats, the later entry's data replaces the
     * earlier one. Other groups hide the price-range label only while no price data has come.
     */
    @Override
    public void goodsAttributeSuccess(List<AttributeData> bean) {

        for (AttributeData attributeData : bean) {
            // Example: groups 成色 then 价格 hide the label, then show it; groups 价格 then 成色 show it
            // and keep it shown. An empty list changes nothing and leaves the label as the layout
            // set it.
            if (attributeData.getName().equals("价格")) {
                //价格
                jiageAdapter.setNewData(attributeData.getData());
                jiagequjian.setVisibility(View.VISIBLE);
            } else if (jiageAdapter.getData().isEmpty()) {
                jiagequjian.setVisibility(View.GONE);
            }

            // These checks are separate ifs, so each entry is tested against every name, and
            // setNewData replaces that grid's options.
            if (attributeData.getName().equals("成色")) {
                //新旧度
                xinjiuduAdapter.setNewData(attributeData.getData());
            }
            if (attributeData.getName().equals("适用人群")) {
                //人群
                renqunAdapter.setNewData(attributeData.getData());
            }
            if (attributeData.getName().equals("销售方")) {
                //销售方
                xiaoshoufangAdapter.setNewData(attributeData.getData());
            }


        }
    }
}
