/*
 * Declares the Retrofit endpoints for accounts and login, registration and SMS codes, notices and
 * banners, the shopping cart, shops, addresses, bank cards, coupons, messages, feedback,
 * companies, pawn goods and audits, orders and payment. Most calls POST a Map body and return an
 * Observable of the DataResult envelope, typed with its payload where the server returns one. A
 * few use GET, form fields, multipart parts or a caller-supplied URL instead. The
 * users/sampleuser/repos group returns raw Object rather than DataResult. UserRepository lists the
 * higher-level operations over these calls.
 */
package com.jaldavex.dpawn.data.api.user;

import com.jaldavex.dpawn.activity.home.banner.BannerList;
import com.jaldavex.dpawn.data.bean.BankCardModel;
import com.jaldavex.dpawn.data.bean.BankModel;
import com.jaldavex.dpawn.data.bean.CommonListModel;
import com.jaldavex.dpawn.data.bean.CompanyBean;
import com.jaldavex.dpawn.data.bean.DangDan;
import com.jaldavex.dpawn.data.bean.DangPin;
import com.jaldavex.dpawn.data.bean.DangPinModel;
import com.jaldavex.dpawn.data.bean.MenDianBean;
import com.jaldavex.dpawn.data.bean.Message;
import com.jaldavex.dpawn.data.bean.OrderBean;
import com.jaldavex.dpawn.data.bean.OrderState;
import com.jaldavex.dpawn.data.bean.Pawner;
import com.jaldavex.dpawn.data.bean.ShippintAddressBean;
import com.jaldavex.dpawn.data.bean.ShoppingCartBean;
import com.jaldavex.dpawn.data.bean.UserModel;
import com.jaldavex.dpawn.data.bean.YouHuiQuan;
import com.jaldavex.dpawn.data.bean.results.DataResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Each method returns a cold Observable, so the request is sent on subscription. Retrofit checks a
 * method's annotations the first time that method is called and throws if the combination is
 * invalid.
 */
public interface UserApi {
    // 账户管理判断账号登入
    @POST("account/login")
    Observable<DataResult> login(@Body Map<String, Object> body);

    @FormUrlEncoded
    @HTTP(method = "REPORT", hasBody = true, path = "account/login")
    Observable<DataResult> login_REPORT(@Field("userName") String userName, @Field("password") String password);


    /**
     * A GET with no parameters whose payload is a single String.
     */
    @GET("getCaptcha")
    Observable<DataResult<String>> getCaptcha();


    /**
     * The repos methods below return Observable<Object>, so callers get no typed payload. This
     * overload POSTs with no body.
     */
    @POST("users/sampleuser/repos")
    Observable<Object> listRepos();

    /**
     * 上传文件
     */
    @Multipart
    @POST("goodsImage/uploadFile")
    Observable<DataResult<List<String>>> uploadFileToService(@Part MultipartBody.Part[] parts);

    /**
     * Sends no query string. The overloads below differ only in how parameters are attached to the
     * same path.
     */
    @GET("users/sampleuser/repos")
    Observable<Object> listReposGET();

    /**
     * The long is written as text and appended as a query parameter, e.g. time 42 gives
     * users/sampleuser/repos?time=42.
     */
    @GET("users/sampleuser/repos")
    Observable<Object> listReposGET(@Query("time") long time);

    /**
     * Each map entry becomes one query parameter. Retrofit throws for a null map, key or value.
     */
    @GET("users/sampleuser/repos")
    Observable<Object> listReposGET(@QueryMap Map<String, String> map);


    /**
     * Form-encoded POST with a single field, time, sent as its decimal string, e.g. time=42.
     */
    @FormUrlEncoded
    @POST("users/sampleuser/repos")
    Observable<Object> listRepos(@Field("time") long time);

    @FormUrlEncoded
    @POST("users/sampleuser/repos")
    Observable<Object> listRepos(@FieldMap Map<String, String> map);


    // 账户管理退出
    @POST("account/logout")
    Observable<DataResult> logout();

    // 提交合作意向
    @POST("financeMarket/savePrattWhitneyUser")
    Observable<DataResult> financeMarketSavePrattWhitneyUser(@Body Map<String, Object> body);

    // 查询用户详情
    @POST("user/queryUserCenter")
    Observable<DataResult<UserModel>> queryUserCenter(@Body Map<String, Object> body);

    // 注册
    @POST("user/register")
    Observable<DataResult> regist(@Body Map<String, Object> body);

    // 发送验证码
    @POST("user/getSMSCode")
    Observable<DataResult> getSmsCode(@Body Map<String, Object> body);

    // 忘记密码
    @POST("user/forgetPwd")
    Observable<DataResult> userForgetPwd(@Body Map<String, Object> body);

    // 查询消息中心
    @POST("notice/queryNotice")
    Observable<DataResult<List<BannerList>>> queryNotice(@Body Map<String, Object> body);

    // 查询轮播图
    @POST("banner/queryBanner")
    Observable<DataResult<List<BannerList>>> queryBanner(@Body Map<String, Object> body);

    // 查询最新版本
    @POST("user/download")
    Observable<DataResult<String>> queryNewVersion(@Body Map<String, Object> body);


    // 购物车加入购物篮
    @POST("shoppingCart/save")
    Observable<DataResult> shoppingCartSave(@Body Map<String, Object> body);
    // 终端门店保存
    @POST("shop/save")
    Observable<DataResult> shopSave(@Body Map<String, Object> body);
    //查询终端
    @POST("shop/list")
    Observable<DataResult<List<MenDianBean>>> shopList(@Body Map<String, Object> body);
    // 购物车列表
    @GET("shoppingCart/list")
    Observable<DataResult<List<ShoppingCartBean>>> shoppingCartList();
    // 购物车更新
    @POST("shoppingCart/update")
    Observable<DataResult> shoppingCartUpdate(@Body Map<String, Object> body);
    // 购物车批量删除
    @POST("shoppingCart/delete")
    Observable<DataResult> shoppingCartDelete(@Body Map<String, Object> body);

    // 添加收货地址
    @POST("user/addAddress")
    Observable<DataResult> userAddAddress(@Body Map<String, Object> body);

    // 查询收货地址列表
    @POST("user/queryAddressList")
    Observable<DataResult<List<ShippintAddressBean>>> userQueryAddressList(@Body Map<String, Object> body);

    // 修改收货地址
    @POST("user/updateAddress")
    Observable<DataResult> userUpdateAddress(@Body Map<String, Object> body);

    // 逻辑删除收货地址
    @POST("user/deleteAddress")
    Observable<DataResult> userDeleteAddress(@Body Map<String, Object> body);

    // 库存品,需方品牌信息库存品列表或详情
    @POST("goods/searchGoodslist")
    Observable<DataResult<CommonListModel<DangPin>>> goodsSearchGoodslist(@Body Map<String, Object> body);

    // 当铺端,查询我的当品列表
    @POST("goods/mineGoods")
    Observable<DataResult<CommonListModel<DangPinModel>>> goodsMineGoods(@Body Map<String, Object> body);
    // 查询当铺当品详情
    @POST("goods/mineGoodsDetail")
    Observable<DataResult<DangDan>> goodsMineGoodsDetail(@Body Map<String, Object> body);
    // 查询我的合作银行
    @POST("user/queryBankList")
    Observable<DataResult<List<BankModel>>> userQueryBankList(@Body Map<String, Object> body);
    // 用户添加银行卡
    @POST("user/addUserBankCard")
    Observable<DataResult> userAddUserBankCard(@Body Map<String, Object> body);
    // 查询我的银行卡
    @POST("user/queryUserBankCardList")
    Observable<DataResult<List<BankCardModel>>> userQueryUserBankCardList(@Body Map<String, Object> body);
    // 删除我的银行卡
    @POST("user/delUserBankCard")
    Observable<DataResult> userDelUserBankCard(@Body Map<String, Object> body);
    // 查询我的优惠券 {status, pageNo, pageSize, amount}
    @POST("coupon/list")
    Observable<DataResult<CommonListModel<YouHuiQuan>>> couponList(@Body Map<String, Object> body);
    // 查询消息中心 {pageNo, pageSize}
    @POST("message/list")
    Observable<DataResult<CommonListModel<Message>>> messageList(@Body Map<String, Object> body);
    // 消息全部标为已读 {id:"", status:""}
    @POST("message/read")
    Observable<DataResult> messageRead(@Body Map<String, Object> body);
    // 意见反馈 {proType, proDepict, proPicture}
    @POST("feedback/save")
    Observable<DataResult> feedbackSave(@Body Map<String, Object> body);


    // 查询公司列表
    @GET("yycompanyinfo/listall")
    Observable<DataResult<List<CompanyBean>>> yycompanyinfoListall();
    // 当铺当品批量删除
    @POST("goods/delete")
    Observable<DataResult> goodsdelete(@Body Map<String, Object> body);

    // 当铺当品保存
    @POST("goods/save")
    Observable<DataResult> goodssave(@Body Map<String, Object> body);

    // 当铺当品更新
    @POST("goods/update")
    Observable<DataResult> goodsupdate(@Body Map<String, Object> body);

    // 提交我来加盟
    @POST("yypawnerinfo/save")
    Observable<DataResult<Pawner>> yypawnerinfoSave(@Body Map<String, Object> body);

    // 当铺修改或发布当品
    @POST("yypawnaudit/save")
    Observable<DataResult> yypawnauditSave(@Body Map<String, Object> body);
    // 确认支付
    @POST("order/save")
    Observable<DataResult<String>> orderSave(@Body Map<String, Object> body);
    // 查询订单列表
    @POST("order/queryMyOrder")
    Observable<DataResult<List<OrderBean>>> orderQueryMyOrder(@Body Map<String, Object> body);
    // 删除订单
    @POST("order/delete")
    Observable<DataResult> orderDelete(@Body Map<String, Object> body);

    // 当铺修改订单状态
    @POST("order/updateStatus")
    Observable<DataResult> orderUpdateStatus(@Body Map<String, Object> body);
    // App支付
    @POST("trade/appPay")
    Observable<DataResult<String>> tradeAppPay(@Body Map<String, Object> body);
    // 订单支付状态查询
    @POST("trade/queryPayStatus")
    Observable<DataResult<OrderState>> tradeQueryPayStatus(@Body Map<String, Object> body);

    // 移入购物篮
    @POST("shoppingCart/moveGoods")
    Observable<DataResult> shoppingCartMoveGoods(@Body Map<String, Object> body);

    @HTTP(hasBody = true, method = "POST")
    Observable<DataResult> request(@Url String url, @Body Map<String, Object> body);

    /**
     * Adds the map's entries as headers for this call only, on top of the generic request.
     */
    @HTTP(hasBody = true, method = "POST")
    Observable<DataResult> request(@Url String url, @HeaderMap Map<String, String> headers, @Body Map<String, Object> body);
}
