/*
 * Lists user-side operations that take phone numbers, type strings or per-screen request-value
 * objects instead of raw maps, and return Observables. The return types show which calls hand back
 * the DataResult envelope, mostly writes and account actions, and which hand back the payload
 * alone, such as lists, pages, beans or strings. File upload takes java.io.File objects, whereas
 * UserApi's upload takes multipart parts, so an implementation has to build the parts from the
 * files.
 */
package com.jaldavex.dpawn.data.api.user;

import com.jaldavex.dpawn.activity.home.banner.BannerList;
import com.jaldavex.dpawn.activity.home.message.MessageRequestValue;
import com.jaldavex.dpawn.activity.jongrongchaoshi.JonrongRequestValue;
import com.jaldavex.dpawn.activity.login.LoginRequestValue;
import com.jaldavex.dpawn.activity.my.dingdan.DingdanRequestValue;
import com.jaldavex.dpawn.activity.my.feedback.FeedBackRequestValue;
import com.jaldavex.dpawn.activity.my.dingdan.dingdanxiangqing.DingdanxiangqingRequestValue;
import com.jaldavex.dpawn.activity.my.mendian.MenDianRequestValue;
import com.jaldavex.dpawn.activity.my.ordersubmit.OrderSubmitRequestValue;
import com.jaldavex.dpawn.activity.my.shippingaddress.ShippingAddressRequestValue;
import com.jaldavex.dpawn.activity.my.wodedangpin.WodedangpinRequestValue;
import com.jaldavex.dpawn.activity.my.wodedangpin.xiangqing.DangpinxiangqingRequestValue;
import com.jaldavex.dpawn.activity.my.yinghangka.YinHangKaRequestValue;
import com.jaldavex.dpawn.activity.my.youhuiquan.YouHuiQuanRequestValue;
import com.jaldavex.dpawn.activity.shopcart.ShopCartRequestValue;
import com.jaldavex.dpawn.activity.woyaodang.WoyaodangRequestValue;
import com.jaldavex.dpawn.activity.woyaodang.editdangpin.EditDangpinSimpleRequestValue;
import com.jaldavex.dpawn.activity.woyaodang.fabudangpin.FabudangpinRequestValue;
import com.jaldavex.dpawn.activity.woyaojiameng.JiamengShenheRequestValue;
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

import java.io.File;
import java.util.List;

/**
 * Several request-value types serve more than one method. For example, LoginRequestValue goes to
 * login, accountCheckMobile, regist and userForgetPwd, and ShopCartRequestValue goes to cart save,
 * update, delete and moveGoods. An object's filled fields must therefore suit the method it is
 * passed to.
 */
public interface UserRepository {

    /**
     * Returns the raw envelope rather than a user bean, so callers read the login outcome from
     * DataResult itself.
     */
    Observable<DataResult> login(LoginRequestValue requestValue);

    /**
     * Takes the same LoginRequestValue as login and, like login, yields the DataResult envelope.
     */
    Observable<DataResult> accountCheckMobile(LoginRequestValue requestValue);

    /**
     * Unlike most queries here, this keeps the DataResult wrapper around its String payload, the
     * same type UserApi.getCaptcha returns.
     */
    Observable<DataResult<String>> getCaptcha();

    /**
     * Takes no argument, which matches UserApi.logout posting without a body.
     */
    Observable<DataResult> logout();

    /**
     * Registration takes the same request-value type as login and returns the envelope.
     */
    Observable<DataResult> regist(LoginRequestValue requestValue);

    /**
     * One-argument form of the SMS-code request; the overload at the end of the interface also
     * takes a phone code and a uuid.
     */
    Observable<DataResult> getSmsCode(String phone);
    // 忘记密码
    Observable<DataResult> userForgetPwd(LoginRequestValue requestValue);
    // 提交合作意向
    Observable<DataResult> financeMarketSavePrattWhitneyUser(JonrongRequestValue requestValue);
    // 查询我的信息
    Observable<UserModel> queryUserCenter();
    // 查询消息中心
    Observable<List<BannerList>> queryNotice(String type);
    // 查询轮播图
    Observable<List<BannerList>> queryBanner(String type, String position, String status);
    // 查询最新版本
    Observable<String> queryNewVersion();

    // 上传文件
    Observable<List<String>> uploadFileToService(List<File> list);
    // 购物车加入
    Observable<DataResult> shoppingCartSave(ShopCartRequestValue requestValue);
    // 终端保存
    Observable<DataResult> shopSave(JiamengShenheRequestValue requestValue);
    //查询终端
    Observable<List<MenDianBean>> shopList(MenDianRequestValue requestValue);
    //购物车更新
    Observable<DataResult> shoppingCartUpdate(ShopCartRequestValue requestValue);
    //购物车列表
    Observable<List<ShoppingCartBean>> shoppingCartList();
    // 购物车批量删除
    Observable<DataResult> shoppingCartDelete(ShopCartRequestValue requestValue);

    // 添加收货地址
    Observable<DataResult> userAddAddress(ShippingAddressRequestValue requestValue);
    // 查询收货地址列表
    Observable<List<ShippintAddressBean>> userQueryAddressList(ShippingAddressRequestValue requestValue);
    // 修改收货地址
    Observable<DataResult> userUpdateAddress(ShippingAddressRequestValue requestValue);
    // 逻辑删除收货地址
    Observable<DataResult> userDeleteAddress(ShippingAddressRequestValue requestValue);

    // 库存品,需方品牌信息库存品列表或详情
    Observable<CommonListModel<DangPin>> goodsSearchGoodslist(WoyaodangRequestValue requestValue);
    // 当铺端,查询我的当品列表
    Observable<CommonListModel<DangPinModel>> goodsMineGoods(WodedangpinRequestValue requestValue);
    // 查询当铺当品详情
    Observable<DangDan> goodsMineGoodsDetail(DangpinxiangqingRequestValue requestValue);

    // 查询我的合作银行
    Observable<List<BankModel>> userQueryBankList(YinHangKaRequestValue requestValue);
    // 用户添加银行卡
    Observable<DataResult> userAddUserBankCard(YinHangKaRequestValue requestValue);
    // 查询我的银行卡
    Observable<List<BankCardModel>> userQueryUserBankCardList(YinHangKaRequestValue requestValue);

    // 删除我的银行卡
    Observable<DataResult> userDelUserBankCard(YinHangKaRequestValue requestValue);
    // 查询我的优惠券
    Observable<CommonListModel<YouHuiQuan>> couponList(YouHuiQuanRequestValue requestValue);
    // 查询消息中心
    Observable<CommonListModel<Message>> messageList(MessageRequestValue requestValue);
    // 消息全部标为已读
    Observable<DataResult> messageRead();
    // 意见反馈
    Observable<DataResult> feedbackSave(FeedBackRequestValue requestValue);

    // 查询公司列表
    Observable<List<CompanyBean>> yycompanyinfoListall();

    // 当铺当品删除
    Observable<DataResult> goodsdelete(EditDangpinSimpleRequestValue requestValue);
    // 当铺当品保存
    Observable<DataResult> goodssave(EditDangpinSimpleRequestValue requestValue);
    // 当铺修改当品
    Observable<DataResult> goodsupdate(EditDangpinSimpleRequestValue requestValue);

    // 提交我来加盟
    Observable<Pawner> yypawnerinfoSave(WoyaodangRequestValue requestValue);
    // 当铺修改或发布当品
    Observable<DataResult> yypawnauditSave(FabudangpinRequestValue requestValue);
    // 确认支付
    Observable<String> orderSave(DingdanRequestValue requestValue);
    // 查询订单列表
    Observable<List<OrderBean>> orderQueryMyOrder(DingdanRequestValue requestValue);
    // 删除订单
    Observable<DataResult> orderDelete(DingdanxiangqingRequestValue requestValue);
    // 当铺修改订单状态
    Observable<DataResult> orderUpdateStatus(DingdanxiangqingRequestValue requestValue);
    // 确认支付
    Observable<String> tradeAppPay(OrderSubmitRequestValue requestValue);

    // 订单支付状态查询
    Observable<OrderState> tradeQueryPayStatus(OrderSubmitRequestValue requestValue);

    // 移入购物篮
    Observable<DataResult> shoppingCartMoveGoods(ShopCartRequestValue requestValue);

    /**
     * Overload of getSmsCode that adds phoneCode and uuid to the phone number. Both forms return
     * the envelope, and UserApi.getSmsCode accepts a single map body for either.
     */
    Observable<DataResult> getSmsCode(String phone, String phoneCode, String uuid);
}
