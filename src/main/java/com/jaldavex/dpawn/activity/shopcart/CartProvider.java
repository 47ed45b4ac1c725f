/*
 * Keeps the logged-in user's cart in memory as a SparseArray keyed by row id, and mirrors it to
 * one SPUtils JSON string per user id. The constructor loads that string into memory. put, update,
 * delete and deleteAll change memory, then commit writes the whole array back. saveAll goes the
 * other way: it writes a given list and reloads memory from it. getAll reads storage, not memory,
 * and storage is touched only while Aapplication.checkLogin() is true.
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

public class CartProvider{

    public static final String CART_JSON = "cart_json";

    /**
     * 用来缓存购物车的数据的
     */
    private SparseArray<ShoppingCartBean> datas = null;

    /**
     * Shared instance created lazily by getInstance; the public constructor can still make
     * separate copies, each loading storage on its own.
     */
    public static CartProvider cartProvider;


    public CartProvider(){
        //初始化数据 从本地读取,内存与本地保存一致
        listToSparse();
    }
    public static CartProvider getInstance(){
        if (cartProvider==null){
            cartProvider= new CartProvider();
        }
        return cartProvider;
    }

    /*清空缓存*/
    public void clean(){
        // Resets memory only; nothing is written, so storage keeps the old rows until the next
        // commit.
        datas = new SparseArray<>();
    }

    /**
     * 添加购物车
     * @param goods
     */
    public void put(ShoppingCartBean goods){
        // A second put for the same id bumps the held bean's num instead of adding a row: putting
        // id 7 twice leaves one row with num 2. A new id stores the passed bean itself with its
        // num forced to 1.
        ShoppingCartBean tempCart = datas.get(goods.getId());
        if (tempCart!=null){
            tempCart.setNum(tempCart.getNum()+1);
        }else {
            tempCart = goods;
            tempCart.setNum(1);
        }
        datas.put(goods.getId(),tempCart);
        //保存到本地
        commit();
    }
    /**
     * 更新购物车
     * @param shoppingCartBean
     */
    public void update(ShoppingCartBean  shoppingCartBean ){
        datas.put(shoppingCartBean.getId(), shoppingCartBean);
        //保存到本地
        commit();
    }
    /**
     * 删除购物车
     * @param  shoppingCartBean
     */
    public void delete(ShoppingCartBean  shoppingCartBean){
        datas.delete(shoppingCartBean.getId());
        //保存到本地
        commit();
    }
    public void deleteAll(){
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
        // Runs only while logged in. It writes carts under this user's key, then rebuilds memory
        // from what was written, so datas then holds freshly parsed beans rather than the objects
        // in carts.
        if(Aapplication.checkLogin()) {
            SPUtils.getInstance().put(CART_JSON + getUserId(), JSON.toJSONString(carts));
            //保存到本地更新内存集合数据
            listToSparse();
        }
    }

    /**
     * 将list的数据放到SparseArray
     */
    private void listToSparse(){
        datas = new SparseArray<ShoppingCartBean>();
        List<ShoppingCartBean> carts = getDataFromLocal();
        if (carts != null && carts.size() > 0){
            for (ShoppingCartBean cart : carts){
                datas.put(cart.getId(),cart);
            }
        }
    }

    /**
     * 本地读取
     * @return
     */
    public List<ShoppingCartBean> getDataFromLocal() {
        List<ShoppingCartBean> carts = new ArrayList<>();
        if(Aapplication.checkLogin()) {
            String saveJson = SPUtils.getInstance().getString(CART_JSON + getUserId());
            // When logged in, the result is whatever parsing yields, or null if no string was
            // read; when logged out it stays the empty list made above.
            carts = null;
            if (saveJson != null) {
                carts = JSON.parseArray(saveJson, ShoppingCartBean.class);
            }
        }
        return carts;
    }


    /**
     * 从本地提交或从本次缓存提交
     */
    public void commit(){
        if(Aapplication.checkLogin()) {
            // SparseArray keeps its keys sorted, so the stored list is ordered by ascending id
            // whatever order rows were added in.
            List<ShoppingCartBean> carts = sparseToList();
            LogUtils.e(JSON.toJSONString(carts));
            SPUtils.getInstance().put(CART_JSON + getUserId(), JSON.toJSONString(carts));
        }
    }
    public String getUserId(){
        if(Aapplication.checkLogin()){
            return Aapplication.userModel.getUser_id();
        }
        return "";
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

        // Counts distinct ids held in memory, not the sum of their num values.
        return  datas == null ? 0 : datas.size();
    }

}
