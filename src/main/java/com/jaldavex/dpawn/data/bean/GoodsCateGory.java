/*
 * Holds one goods record as fields for pricing, stock, brand, category, images and status, each
 * with a plain getter and setter and no checks, extending BaseModel. Numeric fields mix types:
 * price and oldPrice are float, deprecitionRate is double, and sales, stock, shopId, brandId,
 * goodsStatus and pawnerId are int. Meanwhile hits, display and the default fields are String.
 * Unset ints read as 0 and unset floats as 0.0, so a zero can mean either a real zero or a field
 * never filled.
 */
package com.jaldavex.dpawn.data.bean;

public class GoodsCateGory extends BaseModel {

    private String parentId;

    //是否默认热销
    private String defaultHot;

    //商品图片
    private String image;

    //是否默认新品
    private String defaultNew;

    //品牌id
    private int brandId;

    //品牌名称
    private Object brandName;

    //商品品类Id
    private String categoryId;

    //商品名称
    private String name;

    //商品详情
    private String detail;

    //发布时间
    private String fcd;

    //上次修改时间
    private String lcd;

    //销售数量
    private int sales;

    /**
     * Stored as float, so a decimal such as 0.1 is held only approximately.
     */
    private float price;

    //商家ID
    private int shopId;

    /**
     * A double with no range check; any value, including a negative one, is stored as given.
     */
    private double deprecitionRate;
    //成色
    private String oldLevel;

    //库存
    private int stock;

    //商品父分类ID
    private String parendId;

    //原价
    private float oldPrice;
    private String display;
    /**
     * Typed Object, as is brandName, so callers must check and cast whatever the source placed
     * here.
     */
    private Object list;
    //浏览量
    private String hits;
    //商品状态
    private int goodsStatus;

    /**
     * Setter and getter pass the same array reference, so changing an element through either one
     * changes what the model holds.
     */
    private String[] imageAll;

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String[] getImageAll() {
        return imageAll;
    }

    public void setImageAll(String[] imageAll) {
        this.imageAll = imageAll;
    }

    public String getFcd() {
        return fcd;
    }

    public void setFcd(String fcd) {
        this.fcd = fcd;
    }

    public String getDel() {
        return del;
    }

    public void setDel(String del) {
        this.del = del;
    }

    public String getLcd() {
        return lcd;
    }

    public void setLcd(String lcd) {
        this.lcd = lcd;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public double getDeprecitionRate() {
        return deprecitionRate;
    }

    public void setDeprecitionRate(double deprecitionRate) {
        this.deprecitionRate = deprecitionRate;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getOldLevel() {
        return oldLevel;
    }

    public void setOldLevel(String oldLevel) {
        this.oldLevel = oldLevel;
    }

    /**
     * Declared among the methods, but it is an ordinary private field like the others, with its
     * own accessors above.
     */
    private String del;

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    /**
     * A separate field from parentId with its own accessors; setting one leaves the other
     * unchanged.
     */
    public String getParendId() {
        return parendId;
    }

    public void setParendId(String parendId) {
        this.parendId = parendId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Object getBrandName() {
        return brandName;
    }

    public void setBrandName(Object brandName) {
        this.brandName = brandName;
    }

    public float getOldPrice() {
        return oldPrice;
    }

    /**
     * Takes an int and widens it to float on storage, so setOldPrice(120) stores 120.0f. Java
     * picks this overload for int arguments and the float one below for float arguments.
     */
    public void setOldPrice(int oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getDefaultNew() {
        return defaultNew;
    }

    public void setDefaultNew(String defaultNew) {
        this.defaultNew = defaultNew;
    }

    public Object getList() {
        return list;
    }

    public void setList(Object list) {
        this.list = list;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Declared late, but it is an ordinary private int; it reads 0 until setPawnerId is called.
     */
    private int pawnerId;

    public int getPawnerId() {
        return pawnerId;
    }

    public void setPawnerId(int pawnerId) {
        this.pawnerId = pawnerId;
    }

    public String getDefaultHot() {
        return defaultHot;
    }

    public void setDefaultHot(String defaultHot) {
        this.defaultHot = defaultHot;
    }

    /**
     * Float overload. Both setOldPrice versions write the same oldPrice field, which getOldPrice
     * returns as a float.
     */
    public void setOldPrice(float oldPrice) {
        this.oldPrice = oldPrice;
    }
}
