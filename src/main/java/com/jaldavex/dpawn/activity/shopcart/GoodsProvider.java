/*
 * Keeps a set of goods keyed by yyGoodsId in a SparseArray and persists it as one SPUtils JSON
 * string. The key ends in the user id, or in a fixed suffix when logged out, so the set is stored
 * in both states. Each change writes the whole array back through commit, while saveAll writes a
 * given list and reloads memory from it. isCollection answers from memory; getAll and
 * getTotalCount read storage.
 */
package com.jaldavex.dpawn.activity.shopcart;

import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jaldavex.dpawn.Aapplication;
import com.jaldavex.dpawn.data.bean.ShoppingCartBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车的工具类
 */

public class GoodsProvider{

    public static final String GOODS_JSON = "goods_json";

    /**
     * 用来缓存购物车的数据的
     */
    private SparseArray<ShoppingCartBean> datas = null;

    public static GoodsProvider goodsProvider;


    public GoodsProvider(){
        //初始化数据 从本地读取,内存与本地保存一致
        listToSparse();
    }
    public static GoodsProvider getInstance(){
        if (goodsProvider==null){
            goodsProvider= new GoodsProvider();
        }
        return goodsProvider;
    }

    /**
     * 添加购物车
     * @param goods
     */
    public void put(ShoppingCartBean goods){
        // Unlike the cart, put keeps no count: a bean whose yyGoodsId already exists replaces the
        // old one.
        datas.put(goods.getYyGoodsId(), goods);
        //保存到本地
        commit();
    }
    /**
     * 更新购物车
     * @param shoppingCartBean
     */
    public void update(ShoppingCartBean  shoppingCartBean ){
        datas.put(shoppingCartBean.getYyGoodsId(), shoppingCartBean);
        //保存到本地
        commit();
    }
    /**
     * 删除购物车
     * @param  shoppingCartBean
     */
    public void delete(ShoppingCartBean  shoppingCartBean){
        datas.delete(shoppingCartBean.getYyGoodsId());
        //保存到本地
        commit();
    }
    public void deleteAll(){
        // Empties memory, and commit then stores an empty JSON array under the current key.
        datas = new SparseArray<>();
        //保存到本地
        commit();
    }

    /**
     * 获取缓存的数据 还是从本地获取
     * @return
     */
    public  List<ShoppingCartBean> getAll(){
        return getDataFromLocal();
    }

    /**
     * 保存购物车数据到本地
     * @param carts
     */
    public void saveAll(List<ShoppingCartBean> carts){
        // Writes regardless of login, then rebuilds memory from storage so the two match.
        SPUtils.getInstance().put(GOODS_JSON+getUserId(),JSON.toJSONString(carts));
        //保存到本地更新内存集合数据
        listToSparse();
    }

    public boolean isCollection(int goodsId){
        // Returns true only when the id is present in memory; an empty array answers false without
        // a lookup.
        if(datas!=null&&datas.size()>0){
            ShoppingCartBean shoppingCartBean=datas.get(goodsId);
            if(shoppingCartBean!=null){
                return true;
            }
        }
        return false;
    }

    /**
     * 将list的数据放到SparseArray
     */
    private void listToSparse(){
        datas = new SparseArray<ShoppingCartBean>();
        List<ShoppingCartBean> carts = getDataFromLocal();
        if (carts != null && carts.size() > 0){
            for (ShoppingCartBean cart : carts){
                datas.put(cart.getYyGoodsId(),cart);
            }
        }
    }

    /**
     * 本地读取
     * @return
     */
    public List<ShoppingCartBean> getDataFromLocal() {
        List<ShoppingCartBean> carts = null;
        // The result may be null when nothing is read, so callers such as listToSparse and
        // getTotalCount test for null.
        String saveJson = SPUtils.getInstance().getString(GOODS_JSON+getUserId());
        if (saveJson != null){
            carts = JSON.parseArray(saveJson, ShoppingCartBean.class);
        }
        return carts;
    }


    /**
     * 从本地提交或从本次缓存提交
     */
    public void commit(){

        // Rows come out in ascending yyGoodsId order, since SparseArray sorts its keys.
        List<ShoppingCartBean> carts = sparseToList();
        LogUtils.e(JSON.toJSONString(carts));
        SPUtils.getInstance().put(GOODS_JSON+getUserId(),JSON.toJSONString(carts));
    }
    public String getUserId(){
        if(Aapplication.checkLogin()){
            return Aapplication.userModel.getUser_id();
        }
        // Fixed key suffix used while logged out, so all logged-out changes share one stored list,
        // which is not read once a user id is returned.
        return "QWERTY";
    }

    /**
     * 将Sparse的集合数据转换为list
     * @return
     */
    private List<ShoppingCartBean> sparseToList() {
        int size = datas.size();
        List<ShoppingCartBean> carts = new ArrayList<>(size);
        for (int i = 0 ; i < size ; i++){
            carts.add(i,datas.valueAt(i));
        }
        return carts;
    }


    /**
     * 获得总个数
     * @return
     */
    public int getTotalCount() {
        // Reads storage rather than memory; a null or empty list gives 0.
        List<ShoppingCartBean> shoppingCartBeanList=getDataFromLocal();
        int count=0;
        if(shoppingCartBeanList!=null&&shoppingCartBeanList.size()>0){
            count=shoppingCartBeanList.size();
        }
        return  count;
    }

}
