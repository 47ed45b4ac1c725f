/*
 * Holds a cart request's values as strings, plus an id array for deletes; only id, yyGoodsId, num,
 * status and ids can be set.
 */
package com.jaldavex.dpawn.activity.shopcart;

import com.eleven.mvp.base.domain.UseCase;

/**
 * Cart request: a row to save or update (id, yyGoodsId, num, status), or the row ids to delete.
 * del, fcd, lcd and tuserId are sent as they are, unset.
 */
public class ShopCartRequestValue implements UseCase.RequestValues {
    private String id;
    private String yyGoodsId;
    /**
     * A String, so the caller formats the quantity; no range check stops "0" or a negative count.
     */
    private String num;
    private String status;
    private String del;
    private String fcd;
    private String lcd;
    private String tuserId;
    /**
     * Stored without copying: setIds keeps the caller's array and getIds returns that same array,
     * so later edits to it change this request.
     */
    private String[] ids;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYyGoodsId() {
        return yyGoodsId;
    }

    public void setYyGoodsId(String yyGoodsId) {
        this.yyGoodsId = yyGoodsId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDel() {
        return del;
    }

    public String getFcd() {
        return fcd;
    }

    public String getLcd() {
        return lcd;
    }

    public String getTuserId() {
        return tuserId;
    }

    public String[] getIds() {
        return ids;
    }

    public void setIds(String[] ids) {
        this.ids = ids;
    }

    @Override
    public boolean checkInput() {
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }
}
