/*
 * Adapts the UserRepository contract onto UserApi. Most methods follow the same steps. They copy
 * fields from a request-value object into a new map from ApiUtil.getMap, pass that map through
 * MD5Util.md5Sign, and give the result to the matching UserApi call. They then wrap the returned
 * stream with ApiUtil. Calls that only report success or failure go through responseNoData and
 * keep the DataResult type. Calls that return content go through responseData, whose Observable is
 * typed to that content, such as List<BannerList> or Pawner. The only shared state is the UserApi
 * passed to the constructor, so the class itself imposes no call order, and file upload is the one
 * path that builds multipart parts instead of a parameter map.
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
import com.jaldavex.dpawn.data.MD5Util;
import com.jaldavex.dpawn.data.api.ApiUtil;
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
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Repository backed by a single UserApi. Every request map is built fresh inside the calling
 * method, so no parameters carry over between calls.
 */
public class UserRepositoryImpl implements UserRepository {
    /**
     * Set only by the constructor and used by almost every method. A null here surfaces as a
     * NullPointerException on the first call that reaches it, not at construction.
     */
    private UserApi userApi;

    public UserRepositoryImpl(UserApi userApi) {
        this.userApi = userApi;
    }

    @Override
    public Observable<DataResult> login(LoginRequestValue loginRequestValue) {
        // ApiUtil.getMap is called once per request, so each call starts from its own map and
        // never sees keys put by an earlier call.
        Map<String, Object> params = ApiUtil.getMap();
        params.put("mobile", loginRequestValue.getAccount());
        params.put("password", loginRequestValue.getPassword());
        // The map is signed only after every key is in place. A put made after md5Sign would not
        // be covered by what it produced.
        return ApiUtil.responseNoData(userApi.login(MD5Util.md5Sign(params)));
    }

    @Override
    public Observable<DataResult> regist(LoginRequestValue loginRequestValue) {
        Map<String, Object> params = ApiUtil.getMap();
        // Registration and userForgetPwd send the same four LoginRequestValue fields, under the
        // same key names, in the same order.
        params.put("captcha", loginRequestValue.getImgCode());
        params.put("mobile", loginRequestValue.getAccount());
        params.put("password", loginRequestValue.getPassword());
        params.put("smsCode", loginRequestValue.getMsgVerifyCode());
        // A fixed source value of "2" is sent regardless of the request value; shopSave sends the
        // same constant.
        params.put("source","2");
        return ApiUtil.responseNoData(userApi.regist(MD5Util.md5Sign(params)));
    }

    @Override
    public Observable<DataResult> userForgetPwd(LoginRequestValue loginRequestValue) {
        Map<String, Object> params = ApiUtil.getMap();
        params.put("captcha", loginRequestValue.getImgCode());
        params.put("mobile", loginRequestValue.getAccount());
        params.put("password", loginRequestValue.getPassword());
        params.put("smsCode", loginRequestValue.getMsgVerifyCode());
        // Differs from regist only by adding passwordOld and dropping the fixed source key.
        params.put("passwordOld",loginRequestValue.getPasswordOld());
        return ApiUtil.responseNoData(userApi.userForgetPwd(MD5Util.md5Sign(params)));
    }

    @Override
    public Observable getSmsCode(String mobile) {
        Map<String, Object> params = ApiUtil.getMap();
        params.put("mobile", mobile);
        return ApiUtil.responseNoData(userApi.getSmsCode(MD5Util.md5Sign(params)));
    }

    @Override
    public Observable<DataResult> logout() {
        // Sends no parameters, so there is no map and no signing step; the UserApi stream goes
        // straight to responseNoData.
        return ApiUtil.responseNoData(userApi.logout());
    }

    @Override
    public Observable<DataResult> accountCheckMobile(LoginRequestValue rv) {
        return null;
    }

    @Override
    public Observable<DataResult<String>> getCaptcha() {
        // Returned without any ApiUtil wrapper, so the subscriber receives the whole
        // DataResult<String> rather than just the String inside it.
        return userApi.getCaptcha();
    }


    @Override
    public Observable<DataResult> getSmsCode(String mobile, String picCode, String source) {
        return null;
    }

    @Override
    public Observable<String> queryNewVersion() {
        Map<String,Object> params = ApiUtil.getMap();
        // The empty id and status entries are constants, not inputs. queryUserCenter, the
        // bank-card and bank list queries, userQueryAddressList and messageRead send the same two
        // empty keys.
        params.put("id","");
        params.put("status","");
        return ApiUtil.responseData(userApi.queryNewVersion(MD5Util.md5Sign(params)));
    }

    @Override
    public Observable<List<BannerList>> queryBanner(String page, String brandId, String categoryId) {
        Map<String,Object> params = ApiUtil.getMap();
        // The page argument is sent under the key "site", the same key queryNotice uses for its
        // own page argument.
        params.put("site",page);
        return ApiUtil.responseData(userApi.queryBanner(MD5Util.md5Sign(params)));
    }

    @Override
    public Observable<List<BannerList>> queryNotice(String page) {
        Map<String,Object> params = ApiUtil.getMap();
        params.put("site",page);
        return ApiUtil.responseData(userApi.queryNotice(MD5Util.md5Sign(params)));
    }

    @Override
    public Observable<DataResult> shoppingCartSave(ShopCartRequestValue params) {
        Map<String,Object> map = ApiUtil.getMap();
        // shoppingCartSave, shoppingCartUpdate and shoppingCartMoveGoods send the same eight
        // ShopCartRequestValue fields under identical keys. A change to the cart payload has to be
        // made in all three methods.
        map.put("del",params.getDel());
        map.put("fcd",params.getFcd());
        map.put("id",params.getId());
        map.put("lcd",params.getLcd());
        map.put("num",params.getNum());
        map.put("status",params.getStatus());
        map.put("tuserId",params.getTuserId());
        map.put("yyGoodsId",params.getYyGoodsId());
        return ApiUtil.responseNoData(userApi.shoppingCartSave(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<List<ShoppingCartBean>> shoppingCartList() {
        return ApiUtil.responseData(userApi.shoppingCartList());
    }

    @Override
    public Observable<DataResult> shoppingCartUpdate(ShopCartRequestValue params) {
        Map<String,Object> map = ApiUtil.getMap();
        map.put("del",params.getDel());
        map.put("fcd",params.getFcd());
        map.put("id",params.getId());
        map.put("lcd",params.getLcd());
        map.put("num",params.getNum());
        map.put("status",params.getStatus());
        map.put("tuserId",params.getTuserId());
        map.put("yyGoodsId",params.getYyGoodsId());
        return ApiUtil.responseNoData(userApi.shoppingCartUpdate(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<DataResult> shoppingCartDelete(ShopCartRequestValue params) {
        Map<String,Object> map = ApiUtil.getMap();
        // Deletion sends only the ids value from the request; the other cart fields are not
        // included.
        map.put("ids",params.getIds());
        return ApiUtil.responseNoData(userApi.shoppingCartDelete(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<DataResult> shoppingCartMoveGoods(ShopCartRequestValue params) {
        Map<String,Object> map = ApiUtil.getMap();
        map.put("del",params.getDel());
        map.put("fcd",params.getFcd());
        map.put("id",params.getId());
        map.put("lcd",params.getLcd());
        map.put("num",params.getNum());
        map.put("status",params.getStatus());
        map.put("tuserId",params.getTuserId());
        map.put("yyGoodsId",params.getYyGoodsId());
        return ApiUtil.responseNoData(userApi.shoppingCartMoveGoods(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<CommonListModel<DangPin>> goodsSearchGoodslist(WoyaodangRequestValue rv) {
        Map<String,Object> map = ApiUtil.getMap();
        // Paging comes from the request value through limit and page. The sort direction is fixed
        // to "DESC" with an empty sidx, whereas goodsMineGoods sends "desc" with sidx "id".
        map.put("limit",rv.getLimit());
        map.put("page",rv.getPage());
        map.put("pawnerId",rv.getPawnerId());
        map.put("order","DESC");
        map.put("sidx","");
        return ApiUtil.responseData(userApi.goodsSearchGoodslist(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<Pawner> yypawnerinfoSave(WoyaodangRequestValue params) {
        Map<String,Object> map = ApiUtil.getMap();
        // Keys are plain strings and case matters. This method sends "tuserId" while shopSave
        // sends "tUserId", both read from gettUserId, so each spelling must stay as it is.
        map.put("address",params.getAddress());
        map.put("area",params.getArea());
        map.put("idNumber",params.getIdNumber());
        map.put("idType",params.getIdType());
        map.put("linkmanName",params.getLinkmanName());
        map.put("mobile",params.getMobile());
        map.put("pawnerName",params.getPawnerName());
        map.put("tuserId",params.gettUserId());
        // Uses responseData because the call yields a Pawner object rather than a bare success
        // flag.
        return ApiUtil.responseData(userApi.yypawnerinfoSave(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<DataResult> yypawnauditSave(FabudangpinRequestValue rv) {
        Map<String,Object> map = ApiUtil.getMap();
        // Every value comes straight from FabudangpinRequestValue with no parsing, rounding or
        // rate arithmetic in this method; whatever types the getters return are what get signed.
        map.put("pawnerId",rv.getPawnerId());
        map.put("demo",rv.getDemo());
        map.put("monthProfitRate",rv.getMonthProfitRate());
        map.put("monthRate",rv.getMonthRate());
        map.put("orderMoney",rv.getOrderMoney());
        map.put("redeemDate",rv.getRedeemDate());
        map.put("startDate",rv.getStartDate());
        map.put("synthesizeFee",rv.getSynthesizeFee());
        map.put("totalFee",rv.getTotalFee());
        return ApiUtil.responseNoData(userApi.yypawnauditSave(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<DataResult> goodssave(EditDangpinSimpleRequestValue rv) {
        Map<String,Object> map = ApiUtil.getMap();
        // goodssave and goodsupdate share most keys. Save also sends defaultHot, defaultNew, del,
        // fcd and lcd, while update sends id and omits those five.
        map.put("brandId",rv.getBrandId());
        map.put("categoryId",rv.getCategoryId());
        map.put("defaultHot",rv.getDefaultHot());
        map.put("defaultNew",rv.getDefaultNew());
        map.put("del",rv.getDel());
        map.put("deprecitionRate",rv.getDeprecitionRate());
        map.put("detail",rv.getDetail());
        map.put("fcd",rv.getFcd());
        map.put("images",rv.getImages());
        map.put("lcd",rv.getLcd());
        map.put("name",rv.getName());
        map.put("options",rv.getOptions());
        map.put("pawnPrice",rv.getPawnPrice());
        map.put("pawnerId",rv.getPawnerId());
        map.put("shopId",rv.getShopId());
        map.put("spec",rv.getSpec());
        map.put("stock",rv.getStock());
        map.put("goodsEvaluate",rv.getGoodsEvaluate());

        return ApiUtil.responseNoData(userApi.goodssave(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<DataResult> goodsupdate(EditDangpinSimpleRequestValue rv) {
        Map<String,Object> map = ApiUtil.getMap();
        // Keeping id in this key set is what separates an update request from goodssave's payload,
        // since both target goods built from the same EditDangpinSimpleRequestValue.
        map.put("brandId",rv.getBrandId());
        map.put("categoryId",rv.getCategoryId());
        map.put("deprecitionRate",rv.getDeprecitionRate());
        map.put("detail",rv.getDetail());
        map.put("goodsEvaluate",rv.getGoodsEvaluate());
        map.put("id",rv.getId());
        map.put("images",rv.getImages());
        map.put("name",rv.getName());
        map.put("options",rv.getOptions());
        map.put("pawnPrice",rv.getPawnPrice());
        map.put("pawnerId",rv.getPawnerId());
        map.put("shopId",rv.getShopId());
        map.put("spec",rv.getSpec());
        map.put("stock",rv.getStock());
        return ApiUtil.responseNoData(userApi.goodsupdate(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<DataResult> goodsdelete(EditDangpinSimpleRequestValue rv) {
        Map<String,Object> map = ApiUtil.getMap();
        // Like shoppingCartDelete and orderDelete, deletion is driven by a single ids value taken
        // as-is from the request object.
        map.put("ids",rv.getIds());
        return ApiUtil.responseNoData(userApi.goodsdelete(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<UserModel> queryUserCenter() {
        // Takes no arguments; the two empty entries are the whole request body.
        Map<String,Object> map = ApiUtil.getMap();
        map.put("id","");
        map.put("status","");
        return ApiUtil.responseData(userApi.queryUserCenter(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<DataResult> shopSave(JiamengShenheRequestValue params) {
        Map<String,Object> map = ApiUtil.getMap();
        // All franchise-application fields are copied unchanged, and the fixed source "2" and the
        // tUserId key are added alongside them.
        map.put("area",params.getArea());
        map.put("businessTime",params.getBusinessTime());
        map.put("businessType",params.getBusinessType());
        map.put("city",params.getCity());
        map.put("contactsName",params.getContactsName());
        map.put("contactsPhone",params.getContactsPhone());
        map.put("province",params.getProvince());
        map.put("investment",params.getInvestment());
        map.put("shopAddress",params.getShopAddress());
        map.put("shopName",params.getShopName());
        map.put("source","2");
        map.put("tUserId",params.gettUserId());
        map.put("type",params.getType());
        map.put("remarks",params.getRemarks());
        return ApiUtil.responseNoData(userApi.shopSave(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<DataResult> userAddUserBankCard(YinHangKaRequestValue rv) {
        Map<String,Object> map = ApiUtil.getMap();
        // defaultBank is forwarded as given; choosing or clearing a default card is not handled in
        // this method.
        map.put("bankCard",rv.getBankCard());
        map.put("bankCode",rv.getBankCode());
        map.put("bankMobile",rv.getBankMobile());
        map.put("bankName",rv.getBankName());
        map.put("defaultBank",rv.getDefaultBank());
        return ApiUtil.responseNoData(userApi.userAddUserBankCard(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<List<BankCardModel>> userQueryUserBankCardList(YinHangKaRequestValue rv) {
        Map<String,Object> map = ApiUtil.getMap();
        // The YinHangKaRequestValue argument is not read here; the request is always the two empty
        // placeholders.
        map.put("id","");
        map.put("status","");
        return ApiUtil.responseData(userApi.userQueryUserBankCardList(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<DataResult> userDelUserBankCard(YinHangKaRequestValue rv) {
        Map<String,Object> map = ApiUtil.getMap();
        // Removal sends the card's id from the request together with an empty status entry.
        map.put("id",rv.getId());
        map.put("status","");
        return ApiUtil.responseNoData(userApi.userDelUserBankCard(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<CommonListModel<YouHuiQuan>> couponList(YouHuiQuanRequestValue rv) {
        Map<String,Object> map = ApiUtil.getMap();
        // Coupon paging uses pageNo and pageSize, not the page and limit keys of the goods
        // listings. Callers must fill the matching fields on their request value.
        map.put("status",rv.getStatus());
        map.put("pageNo",rv.getPageNo());
        map.put("pageSize",rv.getPageSize());
        // amount is sent with the paging fields, so the listing request carries whatever amount
        // the caller set, including a null one.
        map.put("amount",rv.getAmount());
        return ApiUtil.responseData(userApi.couponList(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<CommonListModel<Message>> messageList(MessageRequestValue rv) {
        Map<String,Object> map = ApiUtil.getMap();
        // Message paging uses the same pageNo and pageSize keys as couponList, and the result
        // comes back wrapped in CommonListModel.
        map.put("pageNo",rv.getPageNo());
        map.put("pageSize",rv.getPageSize());
        return ApiUtil.responseData(userApi.messageList(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<DataResult> messageRead() {
        Map<String,Object> map = ApiUtil.getMap();
        map.put("id","");
        map.put("status","");
        return ApiUtil.responseNoData(userApi.messageRead(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<DataResult> feedbackSave(FeedBackRequestValue rv) {
        Map<String,Object> map = ApiUtil.getMap();
        // proPicture is forwarded as returned by the request value. Any uploading of pictures
        // happens elsewhere, for example through uploadFileToService.
        map.put("proType",rv.getProType());
        map.put("proDepict",rv.getProDepict());
        map.put("proPicture",rv.getProPicture());
        return ApiUtil.responseNoData(userApi.feedbackSave(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<List<BankModel>> userQueryBankList(YinHangKaRequestValue rv) {
        Map<String,Object> map = ApiUtil.getMap();
        map.put("id","");
        map.put("status","");
        return ApiUtil.responseData(userApi.userQueryBankList(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<DataResult> userAddAddress(ShippingAddressRequestValue rv) {
        Map<String,Object> map = ApiUtil.getMap();
        map.put("areaAddress",rv.getAreaAddress());
        map.put("consignee",rv.getConsignee());
        map.put("defaultAddress",rv.getAreaAddress());
        map.put("detailAddress",rv.getDetailAddress());
        map.put("mobile",rv.getMobile());
        map.put("defaultAddress",rv.getDefaultAddress());
        return ApiUtil.responseNoData(userApi.userAddAddress(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<DataResult> userUpdateAddress(ShippingAddressRequestValue rv) {
        Map<String,Object> map = ApiUtil.getMap();
        // The key set is the same as for an added address plus id, which identifies the existing
        // record being changed.
        map.put("areaAddress",rv.getAreaAddress());
        map.put("consignee",rv.getConsignee());
        map.put("defaultAddress",rv.getDefaultAddress());
        map.put("detailAddress",rv.getDetailAddress());
        map.put("mobile",rv.getMobile());
        map.put("id",rv.getId());
        return ApiUtil.responseNoData(userApi.userUpdateAddress(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<List<ShippintAddressBean>> userQueryAddressList(ShippingAddressRequestValue rv) {
        // The ShippingAddressRequestValue argument is not read; the list request is only the empty
        // placeholders.
        Map<String,Object> map = ApiUtil.getMap();
        map.put("id","");
        map.put("status","");
        return ApiUtil.responseData(userApi.userQueryAddressList(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<DataResult> userDeleteAddress(ShippingAddressRequestValue rv) {
        Map<String,Object> map = ApiUtil.getMap();
        // Deletion sends one address id and the empty status entry, following the same pattern as
        // userDelUserBankCard.
        map.put("id",rv.getId());
        map.put("status","");
        return ApiUtil.responseNoData(userApi.userDeleteAddress(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<CommonListModel<DangPinModel>> goodsMineGoods(WodedangpinRequestValue rv) {
        Map<String,Object> map = ApiUtil.getMap();
        // The request's goods status is sent under the key pawnOrderStatus, and results are sorted
        // by sidx "id" in "desc" order.
        map.put("pawnOrderStatus",rv.getGoodstatus());
        map.put("limit",rv.getLimit());
        map.put("order","desc");
        map.put("page",rv.getPage());
        map.put("sidx","id");
        return ApiUtil.responseData(userApi.goodsMineGoods(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<List<MenDianBean>> shopList(MenDianRequestValue rv) {
        Map<String,Object> map = ApiUtil.getMap();
        // City and province are always empty and type is always "2". The MenDianRequestValue
        // argument does not change the request.
        map.put("city","");
        map.put("province","");
        map.put("type","2");
        return ApiUtil.responseData(userApi.shopList(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<List<CompanyBean>> yycompanyinfoListall() {
        // Has no parameters, so no map is built or signed before responseData.
        return ApiUtil.responseData(userApi.yycompanyinfoListall());
    }

    @Override
    public Observable<DataResult> financeMarketSavePrattWhitneyUser(JonrongRequestValue rv) {
        Map<String,Object> map = ApiUtil.getMap();
        // Every loan-application field is copied from JonrongRequestValue as-is. images is
        // whatever value the getter returns, with no file handling here.
        map.put("applyAmount",rv.getApplyAmount());
        map.put("fuserType",rv.getFuserType());
        map.put("images",rv.getImages());
        map.put("interestRate",rv.getInterestRate());
        map.put("productId",rv.getProductId());
        map.put("remarks",rv.getRemarks());
        map.put("term",rv.getTerm());
        map.put("userName",rv.getUserName());
        map.put("userPhone",rv.getUserPhone());
        return ApiUtil.responseNoData(userApi.financeMarketSavePrattWhitneyUser(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<List<OrderBean>> orderQueryMyOrder(DingdanRequestValue rv) {
        Map<String,Object> map = ApiUtil.getMap();
        // Both id and status come from the request, unlike the many queries that send them as
        // empty constants.
        map.put("id",rv.getId());
        map.put("status",rv.getStatus());
        return ApiUtil.responseData(userApi.orderQueryMyOrder(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<String> orderSave(DingdanRequestValue rv) {
        Map<String,Object> map = ApiUtil.getMap();
        map.put("areaAddress",rv.getAreaAddress());
        map.put("consignee",rv.getConsignee());
        map.put("detailAddress",rv.getDetailAddress());
        map.put("mobile",rv.getMobile());
        map.put("orderMoney",rv.getOrderMoney());
        map.put("orderSource",rv.getOrderSource());
        map.put("payment",rv.getPayment());
        map.put("shippingId",rv.getShippingId());
        // orderDetailLi is put into the map as whatever object the request returns. Any conversion
        // of the detail list into wire form happens after this method, in the signing or API
        // layer.
        map.put("orderDetailLi",rv.getOrderDetailLi());
        // Uses responseData with a String payload, so a subscriber receives that String directly
        // rather than a DataResult.
        return ApiUtil.responseData(userApi.orderSave(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<String> tradeAppPay(OrderSubmitRequestValue rv) {
        Map<String,Object> map = ApiUtil.getMap();
        // tradeAppPay and tradeQueryPayStatus both send only orderNumber. The first yields a
        // String payload, and the second yields an OrderState.
        map.put("orderNumber",rv.getOrderNumber());
        return ApiUtil.responseData(userApi.tradeAppPay(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<OrderState> tradeQueryPayStatus(OrderSubmitRequestValue rv) {
        Map<String,Object> map = ApiUtil.getMap();
        map.put("orderNumber",rv.getOrderNumber());
        return ApiUtil.responseData(userApi.tradeQueryPayStatus(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<DataResult> orderDelete(DingdanxiangqingRequestValue rv) {
        Map<String,Object> map = ApiUtil.getMap();
        // Order deletion sends the ids value with an empty status entry, the same layout as
        // userDelUserBankCard but keyed "ids".
        map.put("ids",rv.getIds());
        map.put("status","");
        return ApiUtil.responseNoData(userApi.orderDelete(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<DataResult> orderUpdateStatus(DingdanxiangqingRequestValue rv) {
        Map<String,Object> map = ApiUtil.getMap();
        map.put("id",rv.getId());
        map.put("status","");
        return ApiUtil.responseNoData(userApi.orderUpdateStatus(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<DangDan> goodsMineGoodsDetail(DangpinxiangqingRequestValue rv) {
        Map<String,Object> map = ApiUtil.getMap();
        // Detail lookup needs only pawnOrderId, and the content comes back typed as DangDan
        // through responseData.
        map.put("pawnOrderId",rv.getPawnOrderId());
        return ApiUtil.responseData(userApi.goodsMineGoodsDetail(MD5Util.md5Sign(map)));
    }

    @Override
    public Observable<List<String>> uploadFileToService(List<File> files) {

        // The array has exactly one slot per file. An empty list yields a zero-length array, the
        // loop is skipped, and the upload call is still made with no parts.
        MultipartBody.Part[] part = new MultipartBody.Part[files.size()];


        for (int i = 0; i < files.size(); i++) {

            // Every part is labelled multipart/form-data, whatever the file's real type. The File
            // itself is handed to OkHttp, so its bytes are not read inside this loop.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
            // Every part uses the same form field name "files". The file name gets a millisecond
            // prefix, so "a.jpg" at time 12345 is sent as "12345_a.jpg". Files processed within
            // the same millisecond share a prefix and differ only by their original names.
            part[i] = MultipartBody.Part.createFormData("files", System.currentTimeMillis()+"_"+files.get(i).getName(), requestBody);
        }

        // The parts go out in the order of the input list, and responseData types the result as a
        // List<String>.
        return ApiUtil.responseData(userApi.uploadFileToService(part));
    }


}
