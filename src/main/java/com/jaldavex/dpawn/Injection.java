/*
 * Builds and hands out the network stack and the use cases the app's screens call. One
 * OkHttpClient, made on first use, is shared by the two Retrofit API proxies; each proxy is also
 * made once and cached in a static field. Repositories and use cases are made fresh on every call,
 * so the client and the two proxies are the only shared state. A use case works through a
 * UserRepositoryImpl or GoodsRepositoryImpl, which wraps UserApi or GoodsApi, and each request
 * then passes through the header, login and logging interceptors in that order.
 */
package com.jaldavex.dpawn;

import com.jaldavex.dpawn.activity.home.FirstPageBrandUseCase;
import com.jaldavex.dpawn.activity.home.GoodsCateGoryUseCase;
import com.jaldavex.dpawn.activity.home.HomeNoticeUseCase;
import com.jaldavex.dpawn.activity.home.HomeUseCase;
import com.jaldavex.dpawn.activity.home.HotGoodsUseCase;
import com.jaldavex.dpawn.activity.home.banner.BannerUseCase;
import com.jaldavex.dpawn.activity.home.message.MessageReadUseCase;
import com.jaldavex.dpawn.activity.home.message.MessageUseCase;
import com.jaldavex.dpawn.activity.home.search.SearchUseCase;
import com.jaldavex.dpawn.activity.jongrongchaoshi.JonrongUseCase;
import com.jaldavex.dpawn.activity.login.AccountCheckMobileUseCase;
import com.jaldavex.dpawn.activity.login.ForgetPwdUseCase;
import com.jaldavex.dpawn.activity.login.GetVerifyImageUseCase;
import com.jaldavex.dpawn.activity.login.LoginUseCase;
import com.jaldavex.dpawn.activity.login.QueryUserUseCase;
import com.jaldavex.dpawn.activity.login.RegistUseCase;
import com.jaldavex.dpawn.activity.login.SmsUseCase;
import com.jaldavex.dpawn.activity.login.SmsVerifyImageUseCase;
import com.jaldavex.dpawn.activity.my.MyUseCase;
import com.jaldavex.dpawn.activity.my.chagenpw.ChagenPwUseCase;
import com.jaldavex.dpawn.activity.my.collection.CollectionDeleteUseCase;
import com.jaldavex.dpawn.activity.my.collection.CollectionUseCase;
import com.jaldavex.dpawn.activity.my.collection.CollectionsSaveUseCase;
import com.jaldavex.dpawn.activity.my.dingdan.DingdanUseCase;
import com.jaldavex.dpawn.activity.my.dingdan.dingdanxiangqing.DingdanxiangqingUseCase;
import com.jaldavex.dpawn.activity.my.dingdan.dingdanxiangqing.OrderDeleteUseCase;
import com.jaldavex.dpawn.activity.my.dingdan.dingdanxiangqing.OrderUpdateUseCase;
import com.jaldavex.dpawn.activity.my.feedback.FeedBackUseCase;
import com.jaldavex.dpawn.activity.my.mendian.MenDianUseCase;
import com.jaldavex.dpawn.activity.my.ordersubmit.OrderSubmitUseCase;
import com.jaldavex.dpawn.activity.my.ordersubmit.TradeAppPayStatusUseCase;
import com.jaldavex.dpawn.activity.my.ordersubmit.TradeAppPayUseCase;
import com.jaldavex.dpawn.activity.my.set.SetUseCase;
import com.jaldavex.dpawn.activity.my.shippingaddress.AddShippingAddressUseCase;
import com.jaldavex.dpawn.activity.my.shippingaddress.DelShippingAddressUseCase;
import com.jaldavex.dpawn.activity.my.shippingaddress.ShippingAddressUseCase;
import com.jaldavex.dpawn.activity.my.shippingaddress.UpdateShippingAddressUseCase;
import com.jaldavex.dpawn.activity.my.wodedangpin.WodedangpinUseCase;
import com.jaldavex.dpawn.activity.my.wodedangpin.xiangqing.DangpinxiangqingUseCase;
import com.jaldavex.dpawn.activity.my.yinghangka.AddYinHangKaUseCase;
import com.jaldavex.dpawn.activity.my.yinghangka.QueryBankListUseCase;
import com.jaldavex.dpawn.activity.my.yinghangka.YinHangKaUnBindUseCase;
import com.jaldavex.dpawn.activity.my.yinghangka.YinHangKaUseCase;
import com.jaldavex.dpawn.activity.my.youhuiquan.YouHuiQuanUseCase;
import com.jaldavex.dpawn.activity.product.info.SimpleUseCase;
import com.jaldavex.dpawn.activity.product.list.ProductListUseCase;
import com.jaldavex.dpawn.activity.product.shaixuan.Shaixuan2UseCase;
import com.jaldavex.dpawn.activity.product.shaixuan.ShaixuanUseCase;
import com.jaldavex.dpawn.activity.shopcart.ShopCartDeleteUseCase;
import com.jaldavex.dpawn.activity.shopcart.ShopCartListUseCase;
import com.jaldavex.dpawn.activity.shopcart.ShopCartSaveUseCase;
import com.jaldavex.dpawn.activity.shopcart.ShopCartUpdateUseCase;
import com.jaldavex.dpawn.activity.shopcart.ShopCartUseCase;
import com.jaldavex.dpawn.activity.tuijian.TuiJianUseCase;
import com.jaldavex.dpawn.activity.type.brand.BrandUseCase;
import com.jaldavex.dpawn.activity.type.category.CategoryUseCase;
import com.jaldavex.dpawn.activity.upadte.UpdateUseCase;
import com.jaldavex.dpawn.activity.woyaodang.WoyaodangUseCase;
import com.jaldavex.dpawn.activity.woyaodang.WoyaodanglistallUseCase;
import com.jaldavex.dpawn.activity.woyaodang.dangpin.DangPinListUseCase;
import com.jaldavex.dpawn.activity.woyaodang.editdangpin.DeleteDangpinSimpleUseCase;
import com.jaldavex.dpawn.activity.woyaodang.editdangpin.EditDangpinSimpleUseCase;
import com.jaldavex.dpawn.activity.woyaodang.editdangpin.SaveDangpinSimpleUseCase;
import com.jaldavex.dpawn.activity.woyaodang.editdangpin.UpLoadFilesUseCase;
import com.jaldavex.dpawn.activity.woyaodang.fabudangpin.FabudangpinUseCase;
import com.jaldavex.dpawn.activity.woyaojiameng.JiamengShenheUseCase;
import com.jaldavex.dpawn.data.api.goods.GoodsApi;
import com.jaldavex.dpawn.data.api.goods.GoodsRepository;
import com.jaldavex.dpawn.data.api.goods.GoodsRepositoryImpl;
import com.jaldavex.dpawn.data.api.user.UserApi;
import com.jaldavex.dpawn.data.api.user.UserRepository;
import com.jaldavex.dpawn.data.api.user.UserRepositoryImpl;
import com.jaldavex.dpawn.fastjsonconvert.FastJsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Enables injection of data sources.
 */
public class Injection {


    //投资域名
    public static final String JINRONG_URL = "https://finance.shop.example/";
    /**
     * Retrofit rejects a base URL that does not end in "/", so keep the trailing slash. Endpoint
     * paths are resolved against it. The system property "dpawn.baseUrl" replaces the default, so
     * runs and tests can point the app at another server (it is read once, when Injection loads).
     */
    public static final String BASE_URL = System.getProperty("dpawn.baseUrl", "https://front.shop.example/then-web/app/");
    /**
     * Stays null until a network object is first asked for, then is reused by every Retrofit
     * instance built here, so connections and interceptors are shared across both APIs.
     */
    private static OkHttpClient okHttpClient = null;

    /**
     * Serves as both the connect and the read timeout: 10000 ms, so a server that accepts the
     * connection but sends nothing for 10 seconds fails the call with a timeout.
     */
    public static final long DEFAULT_MILLISECONDS = 10000L;

    public static OkHttpClient getOkHttpClient() {
        // Check-then-create: only the first call builds the client, and later calls return the
        // same object.
        if (okHttpClient == null) {
            // The socket factory and the trust manager come from one HttpsUtils result and are
            // passed together, as OkHttp expects the two to match.
            HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory();
            // Application interceptors run in the order they are added: the header interceptor,
            // then the login interceptor, then logging, so the logger sees each request after the
            // first two have acted on it.
            okHttpClient = new OkHttpClient.Builder()
                    .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                    // 连接超时
                    .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                    // 从服务器读取目标数据的超时时间 read()
                    .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                    .addInterceptor(new HeaderRequestInterceptor())
                    .addInterceptor(new LoginInterceptor())
                    .addInterceptor(getHttpLoggingInterceptor())
                    .build();
        }
        return okHttpClient;
    }

    /**
     * 打印网络去请求的日志
     *
     * @return HttpLoggingInterceptor
     */
    private static HttpLoggingInterceptor getHttpLoggingInterceptor() {
        // Logger.DEFAULT writes through the platform log.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT);
        // request bodies carry passwords and tokens, so they are only logged in debug builds
        httpLoggingInterceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // At Level.NONE the interceptor stays in the chain but writes nothing.
        return httpLoggingInterceptor;
    }

    /**
     * 获取Retrofit
     *
     * @return Retrofit
     */
    private static Retrofit getRetrofitInstance(String url) {
        // Each call builds a new Retrofit object, but all of them share the one OkHttpClient.
        // FastJson converts request and response bodies, and the RxJava 2 adapter lets API methods
        // return Rx types such as Observable.
        return new Retrofit.Builder()
                .client(getOkHttpClient())
                .baseUrl(url)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Cached API proxies. Each is built on first request against BASE_URL and reused afterwards.
     */
    private static UserApi userApi;
    private static GoodsApi goodsApi;

    public static UserApi provideUserApi() {
        if (userApi == null) {
            // Retrofit builds the proxy from the annotated methods of UserApi; with no cache,
            // every repository would trigger a fresh Retrofit build.
            userApi = getRetrofitInstance(BASE_URL).create(UserApi.class);
        }
        return userApi;
    }

    public static GoodsApi provideGoodsApi() {
        if (goodsApi == null) {
            // Same caching as provideUserApi, but for the goods endpoints. It shares the one base
            // URL and client.
            goodsApi = getRetrofitInstance(BASE_URL).create(GoodsApi.class);
        }
        return goodsApi;
    }

    public static UserRepository provideUserRepo() {
        // A new repository on every call, always over the one cached UserApi, so two callers get
        // distinct repositories that send their calls through the same proxy.
        return new UserRepositoryImpl(provideUserApi());
    }

    public static GoodsRepository provideGoodsRepo() {
        // Same pattern as provideUserRepo, over the cached GoodsApi.
        return new GoodsRepositoryImpl(provideGoodsApi());
    }


    public static UpdateUseCase provideUpdateUseCase() {
        // Every provider from here down returns a new use case per call. Screens that call it
        // twice get two independent instances, each wrapping its own fresh repository.
        return new UpdateUseCase(provideUserRepo());
    }

    public static LoginUseCase provideLoginUseCase() {
        // The login, verification-image, SMS, password-reset, user-query, registration and
        // mobile-check use cases below all go through the user repository.
        return new LoginUseCase(provideUserRepo());
    }

    public static GetVerifyImageUseCase provideGetVerifyImageUseCase() {
        return new GetVerifyImageUseCase(provideUserRepo());
    }

    public static SmsUseCase provideSmsUseCase() {
        return new SmsUseCase(provideUserRepo());
    }

    public static SmsVerifyImageUseCase provideSmsVerifyImageUseCase() {
        return new SmsVerifyImageUseCase(provideUserRepo());
    }

    public static ForgetPwdUseCase provideForgetPwdUseCase() {
        return new ForgetPwdUseCase(provideUserRepo());
    }

    public static QueryUserUseCase provideQueryUserUseCase() {
        return new QueryUserUseCase(provideUserRepo());
    }

    public static RegistUseCase provideRegistUseCase() {
        return new RegistUseCase(provideUserRepo());
    }
    public static AccountCheckMobileUseCase provideAccountCheckMobileUseCase() {
        return new AccountCheckMobileUseCase(provideUserRepo());
    }

    public static HomeUseCase provideHomeUseCase() {
        // The one use case built here with no repository argument.
        return new HomeUseCase();
    }

    public static HotGoodsUseCase provideHotGoodsUseCase() {
        // Hot goods, categories and first-page brands read from the goods repository, while the
        // home notice below uses the user repository.
        return new HotGoodsUseCase(provideGoodsRepo());
    }

    public static GoodsCateGoryUseCase provideGoodsCateGoryUseCase() {
        return new GoodsCateGoryUseCase(provideGoodsRepo());
    }

    public static FirstPageBrandUseCase provideFirstPageBrandUseCase() {
        return new FirstPageBrandUseCase(provideGoodsRepo());
    }
    public static HomeNoticeUseCase provideHomeNoticeUseCase() {
        return new HomeNoticeUseCase(provideUserRepo());
    }
    public static CategoryUseCase provideCategoryUseCase() {
        // Category and brand listings come from the goods repository; the "My" page and cart use
        // cases around them use the user repository.
        return new CategoryUseCase(provideGoodsRepo());
    }
    public static MyUseCase provideMyUseCase() {
        return new MyUseCase(provideUserRepo());
    }
    public static BrandUseCase provideBrandUseCase() {
        return new BrandUseCase(provideGoodsRepo());
    }
    public static ShopCartUseCase provideShopCartUseCase() {
        // All cart use cases here (list, update, delete, save) are built on the user repository,
        // not the goods one.
        return new ShopCartUseCase(provideUserRepo());
    }
    public static ShopCartListUseCase provideShopCartListUseCase() {
        return new ShopCartListUseCase(provideUserRepo());
    }
    public static ShopCartUpdateUseCase provideShopCartUpdateUseCase() {
        return new ShopCartUpdateUseCase(provideUserRepo());
    }
    public static TradeAppPayUseCase provideTradeAppPayUseCase() {
        // Payment start and payment-status queries share the user repository with order delete and
        // update.
        return new TradeAppPayUseCase(provideUserRepo());
    }
    public static TradeAppPayStatusUseCase provideTradeAppPayStatusUseCase() {
        return new TradeAppPayStatusUseCase(provideUserRepo());
    }
    public static OrderDeleteUseCase provideOrderDeleteUseCase() {
        return new OrderDeleteUseCase(provideUserRepo());
    }
    public static OrderUpdateUseCase provideOrderUpdateUseCase() {
        return new OrderUpdateUseCase(provideUserRepo());
    }
    public static ShopCartDeleteUseCase provideShopCartDeleteUseCase() {
        return new ShopCartDeleteUseCase(provideUserRepo());
    }
    public static BannerUseCase provideBannerUseCase() {
        // Banner data goes through the user repository, while search just below uses the goods
        // repository.
        return new BannerUseCase(provideUserRepo());
    }
    public static SearchUseCase provideSearchUseCase() {
        return new SearchUseCase(provideGoodsRepo());
    }
    public static CollectionsSaveUseCase provideGoodsCollectionsSaveUseCase() {
        // Builds the same class, from the same goods repository, as provideCollectionsSaveUseCase
        // further down, so either provider gives an equivalent object.
        return new CollectionsSaveUseCase(provideGoodsRepo());
    }
    public static TuiJianUseCase provideTuiJianUseCase() {
        return new TuiJianUseCase(provideUserRepo());
    }
    public static ProductListUseCase provideProductListUseCase() {
        // Product list, product detail and both filter use cases that follow are built on the
        // goods repository.
        return new ProductListUseCase(provideGoodsRepo());
    }
    public static SimpleUseCase provideSimpleUseCase() {
        return new SimpleUseCase(provideGoodsRepo());
    }
    public static UpLoadFilesUseCase provideUpLoadFilesUseCase() {
        // File uploads go through the user repository.
        return new UpLoadFilesUseCase(provideUserRepo());
    }
    public static ShopCartSaveUseCase provideShopCartSaveUseCase() {
        return new ShopCartSaveUseCase(provideUserRepo());
    }
    ///*********shaixuan******************
    public static ShaixuanUseCase provideShaixuanUseCase() {
        // The two filter use cases differ only in class; both take a new goods repository.
        return new ShaixuanUseCase(provideGoodsRepo());
    }
    public static Shaixuan2UseCase provideShaixuan2UseCase() {
        return new Shaixuan2UseCase(provideGoodsRepo());
    }
     ///*********ME WOYAO DANG******************
    public static WoyaodangUseCase provideWoyaodangUseCase() {
        // The pawn-item list, publish, edit, save and delete use cases in this group, and the
        // franchise review one, all take the user repository.
        return new WoyaodangUseCase(provideUserRepo());
    }
    public static WoyaodanglistallUseCase provideWoyaodanglistallUseCase() {
        return new WoyaodanglistallUseCase(provideUserRepo());
    }
    public static DangPinListUseCase provideDangPinListUseCase() {
        return new DangPinListUseCase(provideUserRepo());
    }
    public static FabudangpinUseCase provideFabudangpinUseCase() {
        return new FabudangpinUseCase(provideUserRepo());
    }
    public static EditDangpinSimpleUseCase provideEditDangpinSimpleUseCase() {
        return new EditDangpinSimpleUseCase(provideUserRepo());
    }
    public static SaveDangpinSimpleUseCase provideSaveDangpinSimpleUseCase() {
        return new SaveDangpinSimpleUseCase(provideUserRepo());
    }
    public static DeleteDangpinSimpleUseCase provideDeleteDangpinSimpleUseCase() {
        return new DeleteDangpinSimpleUseCase(provideUserRepo());
    }
    public static JiamengShenheUseCase provideJiamengShenheUseCase() {
        return new JiamengShenheUseCase(provideUserRepo());
    }

    ///*********ME FEEDBACK******************

    public static FeedBackUseCase provideFeedBackUseCase() {
        // Feedback and coupon data come from the user repository.
        return new FeedBackUseCase(provideUserRepo());
    }
    public static YouHuiQuanUseCase provideYouHuiQuanUseCase() {
        return new YouHuiQuanUseCase(provideUserRepo());
    }
    public static CollectionUseCase provideCollectionUseCase() {
        // Collection listing, deletion and saving are the use cases here built on the goods
        // repository.
        return new CollectionUseCase(provideGoodsRepo());
    }
    public static CollectionDeleteUseCase provideCollectionDeleteUseCase() {
        return new CollectionDeleteUseCase(provideGoodsRepo());
    }
    public static CollectionsSaveUseCase  provideCollectionsSaveUseCase() {
    return new CollectionsSaveUseCase(provideGoodsRepo());
     }
    public static SetUseCase  provideSetUseCase() {
        // Settings and password change use the user repository.
        return new SetUseCase(provideUserRepo());
    }
    public static ChagenPwUseCase  provideChagenPwUseCase() {
        return new ChagenPwUseCase(provideUserRepo());

    }
    public static YinHangKaUseCase  provideYinHangKaUseCase() {
        // Bank-card listing, unbinding, adding and bank-list queries each take a new user
        // repository.
        return new YinHangKaUseCase(provideUserRepo());
    }
    public static YinHangKaUnBindUseCase  provideYinHangKaUnBindUseCase() {
        return new YinHangKaUnBindUseCase(provideUserRepo());
    }
    public static AddYinHangKaUseCase  provideAddYinHangKaUseCase() {
        return new AddYinHangKaUseCase(provideUserRepo());
    }
    public static QueryBankListUseCase  provideQueryBankListUseCase() {
        return new QueryBankListUseCase(provideUserRepo());
    }
    public static ShippingAddressUseCase  provideShippingAddressUseCase() {
        // All four shipping-address operations (query, update, add, delete) use the user
        // repository.
        return new ShippingAddressUseCase(provideUserRepo());
    }
    public static UpdateShippingAddressUseCase  provideUpdateShippingAddressUseCase() {
        return new UpdateShippingAddressUseCase(provideUserRepo());
    }
    public static AddShippingAddressUseCase  provideAddShippingAddressUseCase() {
        return new AddShippingAddressUseCase(provideUserRepo());
    }
    public static DelShippingAddressUseCase  provideDelShippingAddressUseCase() {
        return new DelShippingAddressUseCase(provideUserRepo());
    }
    public static WodedangpinUseCase  provideWodedangpinUseCase() {
        // From here to the end, every provider wraps a new user repository: pawned items, orders,
        // messages and message read state, stores, the finance page, order submission, order
        // detail and pawn-item detail.
        return new WodedangpinUseCase(provideUserRepo());
    }
    public static DingdanUseCase provideDingdanUseCase() {
        return new DingdanUseCase(provideUserRepo());
    }
    public static MessageUseCase provideMessageUseCase() {
        return new MessageUseCase(provideUserRepo());
    }
    public static MessageReadUseCase provideMessageReadUseCase() {
        return new MessageReadUseCase(provideUserRepo());
    }
    public static MenDianUseCase provideMenDianUseCase() {
        return new MenDianUseCase(provideUserRepo());
    }
    public static JonrongUseCase provideJonrongUseCase() {
        // Shares the common BASE_URL client like every other use case; nothing in this class
        // builds a Retrofit instance from JINRONG_URL.
        return new JonrongUseCase(provideUserRepo());
    }
    public static OrderSubmitUseCase provideOrderSubmitUseCase() {
        return new OrderSubmitUseCase(provideUserRepo());
    }
    public static DingdanxiangqingUseCase provideDingdanxiangqingUseCase() {
        return new DingdanxiangqingUseCase(provideUserRepo());
    }
    public static DangpinxiangqingUseCase provideDangpinxiangqingUseCase() {
        // Like every provider above, this returns a new object per call, so callers may hold it as
        // long as they need.
        return new DangpinxiangqingUseCase(provideUserRepo());
    }
}
