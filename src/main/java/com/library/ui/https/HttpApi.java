/*
 * Holds the relative request paths and full page addresses the app's network layer uses, as string
 * constants on an interface, so each field is implicitly public, static and final. Most values are
 * paths with no scheme and no leading slash, grouped by prefix: login, registration and account
 * changes under the user portal prefix, and shopping, order, wallet, address and search calls
 * under the buyer application prefix. A few use a short mini prefix, and one uses page. The H5_
 * values are complete page addresses built from UrlFormatUtil, and several end in an open query
 * parameter that the caller fills. No constant carries an HTTP method; NetSubscription takes the
 * method as a separate RHttp.Method argument.
 */
package com.library.ui.https;

import com.library.ui.utils.UrlFormatUtil;

public interface HttpApi {
    /**
     * BASE_URL is a compile-time constant, so Java copies its text into every class that reads it,
     * and editing it means recompiling those classes. It ends with a slash and the relative paths
     * below start without one, so joining the two by plain concatenation gives a single separator.
     */
    String BASE_URL = "https://trade.shop.example/api/";
    /**
     * This value comes from a method call, so it is not a compile-time constant. It is computed
     * once, when the interface is first initialized, and keeps that value for the life of the
     * process even if whatever UrlFormatUtil reads changes later.
     */
    String BASE_URL_HOME_INDEX = UrlFormatUtil.getHomeUrl();
    /**
     * These five entries share one path and differ only in the dataId query value. Unlike the API
     * paths, they begin with a slash and already contain a query string, so any extra parameter
     * has to be joined with an ampersand rather than a question mark.
     */
    String APP_UPDATE = "/portal-config.js?dataId=android-update.json";
    String PAY_CONFIG = "/portal-config.js?dataId=pay-config.json";
    String PRIVACY_AGREEMENT = "/portal-config.js?dataId=privacy-dialog-agreement-config.json";
    String REGISTER_AGREEMENT = "/portal-config.js?dataId=register-agreement-config.json";
    String PLAT_FORM_ASSURE = "/portal-config.js?dataId=goods-detail-config.json";
    /**
     * LKB_LOGIN is one of five paths with the short mini prefix. The others are QUERY_SHOP_OPEN,
     * GOODS_OPERATE, SKU_TO_SPU and EARN_PRICE_CALFORSET; every other API path uses a longer
     * service prefix.
     */
    String LKB_LOGIN = "mini/account/login";//付款码登录
    /**
     * User portal paths such as this one are mixed in with buyer application paths throughout this
     * block. The path prefix, not a constant's position, shows which service it belongs to.
     */
    String GET_AUTH_CODE_IMG = "gmp/global-user-portal/access/login/getAuthCodeImg";//获取图形验证码
    String URL_UPLOAD_IMG = "mall/bbmall-buyer-application/file/upload";//图片上传
    String USER_REGISTER = "gmp/global-user-portal/access/core/register";//用户注册
    String USER_LOGIN_PWD = "gmp/global-user-portal/access/login/byPwd";//密码登录
    String USER_LOGIN_MSG = "gmp/global-user-portal/access/login/byMsg";//短信登录
    String GET_LOGIN_MSG_CODE = "gmp/global-user-portal/access/login/sendCodeByLogin";//获取短信验证码
    String GET_REGISTER_VERIFICATION_CODE = "gmp/global-user-portal/access/core/sendCodeByRegister";//发送验证码
    String GET_USER_INFO = "mall/bbmall-buyer-application/userInfo/app/queryUserInfo";//获取用户信息
    String GET_SEND_VALID_CODE = "mall/bbmall-buyer-application/paySettings/app/sendValidCode";//重置支付密码发送验证码
    String GET_VIEW_POP_UP_SIGN = "mall/bbmall-buyer-application/popupad/viewPopUpSign";//弹窗广告查看标识
    String GET_VIEW_POP_UP_LIST = "mall/bbmall-buyer-application/popupad/viewPopUpList";//弹窗广告列表
    String GET_LOGISTIC_COMPANY = "mall/bbmall-buyer-application/courier/list";//获取物流公司
    String QUERY_SPECIFIC_LOGISTICS_COMPANY = "mall/bbmall-buyer-application/courier/querySpecificLogisticsCompany";//物流公司精确查询
    /**
     * GET_PAY_LIST and GET_CREATE_PAY_INFO have twins further down, the _SQ constants. Each pair
     * differs only in using pay/newretail in place of pay/app.
     */
    String GET_PAY_LIST = "mall/bbmall-buyer-application/pay/app/checkStand";//支付列表
    String GET_CREATE_PAY_INFO = "mall/bbmall-buyer-application/pay/app/pay";//创建支付信息
    String GET_VIEW_FEE = "mall/bbmall-buyer-application/productDetailPage/viewFeeMap";//查看平台评估费用
    String GET_ID_CARD_NO = "mall/bbmall-buyer-application/userDeclareInfo/queryHistoryUserDeclareInfo";//查询用户申报身份证号
    /**
     * Many constants start with GET_ even when their comment describes a save, delete or send. The
     * prefix says nothing about the HTTP method the caller chooses.
     */
    String GET_SAVE_USER_DECLARE_INFO = "mall/bbmall-buyer-application/userDeclareInfo/save";//保存用户申报身份信息
    String GET_VIEW_RECOMMEND_GOODS = "mall/bbmall-buyer-application/productDetailPage/app/viewRecommend";//查看推荐商品列表
    String QUERY_APP_SHORT_URL = "mall/bbmall-buyer-application/wechat/genWxaShortLink";//查询商品跳转URL
    String GET_CHECK_USER_VERIFY_STATUS = "mall/bbmall-buyer-application/buyerVerifyApply/getUserVerifyStatus";//获取认证状态
    String GET_SING_IDENTIFICATION = "mall/bbmall-buyer-application/platformIdentification/single/identification/execute";//发起鉴定
    String QUERY_OPEN_BALANCE_GIFT_CARD = "mall/bbmall-buyer-application/merchantAccount/openBalanceAccountRemindByGiftCard";//查询创建礼品卡提醒
    /**
     * Each H5_ value is the H5 base address from UrlFormatUtil followed by a hash route, so the
     * page path and any query after it sit in the URL fragment. Like BASE_URL_HOME_INDEX, these
     * are fixed once, when the interface is initialized.
     */
    String H5_URL_USER_VERIFY = UrlFormatUtil.getH5BaseUrl() + "#/pages/verify/index/index";//鉴定认证
    String H5_URL_USER_VERIFY_LIST = UrlFormatUtil.getH5BaseUrl() + "#/pages/verify/record/index";//认证记录列表
    String H5_URL_DISCLAIMER = UrlFormatUtil.getH5BaseUrl() + "#/pages/static/disclaimer/index";//免责声明
    /**
     * This address and the H5 constants up to H5_SELLER_INFO_URL end in an empty token, id,
     * articleId or sellerId parameter, so callers append the raw value directly. Nothing here
     * escapes that value, so one containing & or # has to be encoded before it is appended.
     */
    String H5_URL_FEATURED_PAGE = UrlFormatUtil.getH5BaseUrl() + "#/pages/topic/index?token=";//精选专题
    String H5_URL_FEATURED_PAGE_NEW = UrlFormatUtil.getH5BaseUrl() + "#/pages/newTopic/index?token=";//楷模精选
    String H5_PROTOCOL_URL = UrlFormatUtil.getH5BaseUrl() + "#/pages/protocol/index/index?id="; //协议
    String H5_ARTICLE_URL = UrlFormatUtil.getH5BaseUrl() + "#/pages/article/index/index?articleId="; //行业报告文章
    /**
     * The type=bbmall pair comes before token=, so an appended value still lands on token. For
     * example, appending abc ends the address with type=bbmall&token=abc.
     */
    String H5_AUTH_GOODS_URL = UrlFormatUtil.getH5BaseUrl() + "#/pages/verification/index/index?type=bbmall&token="; //认证商品项目
    String H5_SELLER_INFO_URL = UrlFormatUtil.getH5BaseUrl() + "#/pages/sellerInfomation/index/index?sellerId="; //查看资料
    String GET_GIFT_CARD_DETAILS_LIST = "mall/bbmall-buyer-application/wallet/app/giftCardAccountDetailsPageList";//礼品卡账户明细

    // -------------------------------------全球用户中心服务--------------------------------------------
    String GET_MESSAGE_COUNT = "mall/bbmall-buyer-application/messageCenter/count";//未读消息统计
    /**
     * GET_MESSAGE_COUNT and GET_SPLASH sit under the user centre heading but use the buyer
     * application prefix. Only the gmp paths after them carry the user portal prefix.
     */
    String GET_SPLASH = "mall/bbmall-buyer-application/appIndexPage/mainSetting/appQueryAdvertConfig";//获取启动页
    String USER_LOGIN_ONE_CLICK = "gmp/global-user-portal/access/login/oneKeyLogin";    //一键登录
    String USER_LOGIN_OUT = "gmp/global-user-portal/access/login/logout";//退出登录
    String GET_LOGIN_ACCESS_KEY = "gmp/global-user-portal/access/core/accessKey";//获取登录accessKey
    String VALID_AUTH_CODE_IMG = "gmp/global-user-portal/access/core/validAuthImgCode";//校验图形验证码
    String GET_RESET_PWD_BY = "gmp/global-user-portal/access/core/resetPwd";//重置密码
    String GET_SEND_CODE_BY_RESET_PWD = "gmp/global-user-portal/access/core/sendCodeByResetPwd";//发送重置密码的验证码
    String GET_MODIFY_SEND_VALID_CODE = "gmp/global-user-portal/info/sendCodeBySafetyVerify";//发送验证码
    String GET_MODIFY_AUTH_VALID_CODE = "gmp/global-user-portal/info/validSendCodeBySafetyVerify";//校验安全验证码
    String GET_MODIFY_PWD = "gmp/global-user-portal/info/modifyPwd";//修改密码
    String GET_MODIFY_EMAIL = "gmp/global-user-portal/info/changeEmail";//修改邮箱
    String UPDATE_INFO = "gmp/global-user-portal/info/updateUserInfo";//设置个人信息
    String BIND_PHONE = "gmp/global-user-portal/info/bindPhone";//绑定手机号码
    String BIND_EMAIL = "gmp/global-user-portal/info/sendMsgByChangeEmail";//换绑邮箱
    String SEND_CODE_BY_BIND_PHONE = "gmp/global-user-portal/info/sendCodeByBindPhone";//发送绑定手机的验证码
    /**
     * The last user portal path; everything from the trading section heading onward uses the buyer
     * application prefix, apart from HOME_INDEX and the mini paths.
     */
    String GET_LOGOUT_REASON = "gmp/global-user-portal/info/cancelAccount";//注销原因


    // -------------------------------------交易中心服务--------------------------------------------

    String GET_TOOLS_LIST = "mall/bbmall-buyer-application/appConfig/getCommonTools";//首页获取工具列表
    String GET_TREATY_LIST = "mall/bbmall-buyer-application/appIndexPage/mainSetting/treatyShowList";//获取协议列表
    String GET_CLASS_FLOOR_SHOW = "mall/bbmall-buyer-application/indexPageShow/classFloorIsShow";//是否展示首页分类楼层
    String GET_ORDER_LIST = "mall/bbmall-buyer-application/buyerOrder/app/page";//获取订单列表
    String GET_ORDER_STATUS_COUNT = "mall/bbmall-buyer-application/buyerOrder/app/orderStatusStatistic";//订单状态条数统计
    String GET_ORDER_CHECK = "mall/bbmall-buyer-application/merchantAccount/orderCheck";//订单校验
    String CLOSE_ORDER = "mall/bbmall-buyer-application/buyerOrder/app/closeOrder";//关闭订单
    String SUBMIT_OFFLINE_VOUCHER = "mall/bbmall-buyer-application/wallet/app/offlineVoucher";//提交线下汇款凭证
    String PAY_SETTING = "mall/bbmall-buyer-application/paySettings/queryPaySettings";//支付判空
    String SETTING_PAY_PWD = "mall/bbmall-buyer-application/paySettings/app/settingsPassword";//设置支付密码
    String GET_COMPANY_BANK_INFO = "mall/bbmall-buyer-application/wallet/app/getCompanyBankInfo";//平台公司银行信息
    String GET_RECHARGE_WITHDRAW_SHOW = "mall/bbmall-buyer-application/wallet/app/rechargeWithdrawShow";//查看充值或提现界面
    String MY_WALLET_BALANCE = "mall/bbmall-buyer-application/wallet/app/amount";//我的钱包页面
    String RECHARGE = "mall/bbmall-buyer-application/wallet/app/recharge";//充值
    String WITHDRAW = "mall/bbmall-buyer-application/wallet/app/withdraw";//提现
    String GET_BANK_LIST = "mall/bbmall-buyer-application/wallet/app/bankList";//获取用户银行列表
    String GET_WALLET_DETAILS_LIST = "mall/bbmall-buyer-application/wallet/app/detailsPageList";//钱包明细
    String MY_WALLET_INCOME = "mall/bbmall-buyer-application/wallet/app/StatisticSettlementOrder";//我的钱包收益
    String GET_PHONE_LIST = "mall/bbmall-buyer-application/indexPageShow/phoneList";//首页客服列表
    String GET_DELETE_HISTORY = "mall/bbmall-buyer-application/indexPageShow/cleanUserHistoryList";//清空搜索历史
    String GET_SEARCH_KEY_WORDS_COMPLETE = "mall/bbmall-buyer-application/indexPageShow/app/searchKeywordCompletion";//搜索关键词补全
    String GET_SEARCH_KEY_WORDS_COMPLETE_CSPU = "mall/bbmall-buyer-application/search/app/cSpu/searchKeywordCompletion";//搜索关键词补全
    String GET_SEARCH_HISTORY_LIST = "mall/bbmall-buyer-application/indexPageShow/app/searchHistoryList";//搜索历史记录
    String GET_DEFAULT_KEY_WORDS_LIST = "mall/bbmall-buyer-application/indexPageShow/app/defaultWordlist";//搜索默认关键词
    String GET_HOT_KEY_WORDS_LIST = "mall/bbmall-buyer-application/indexPageShow/app/keyWordlist";//首页标签，热门搜索
    String GET_RECOMMEND_GOODS = "mall/bbmall-buyer-application/indexPageShow/app/recommendGoods";//为您推荐商品列表
    String GET_PROMOTION_CSPU = "mall/bbmall-buyer-application/indexPageShow/app/showPromotionCspu";//促销商品展示
    String GET_SEARCH_CONFIG = "mall/bbmall-buyer-application/search/app/getSearchConfig";//活动id配置
    String GET_SPU_BY_SETTING_ID = "mall/bbmall-buyer-application/indexPageShow/showSpuBySettingId";//猜你喜欢
    String GET_ACTIVITY_SPU_BY_SETTING_ID = "mall/bbmall-buyer-application/indexPageShow/app/selectSpuTypeShowSort";//根据类目查询热销商品带排序
    String GET_ABOUT_US = "mall/bbmall-buyer-application/indexPageShow/showList";//获取关于我们相关的内容
    String GET_USER_ADDRESS = "mall/bbmall-buyer-application/buyerAddress/app/list";//获取用户收货地址列表
    /**
     * Add and update end in /V2, while list, detail and delete have no version suffix. Each path's
     * version is therefore set on its own, and changing one does not change the others.
     */
    String GET_ADD_USER_ADDRESS = "mall/bbmall-buyer-application/buyerAddress/app/add/V2";//添加用户收货地址
    String GET_EDIT_USER_ADDRESS = "mall/bbmall-buyer-application/buyerAddress/app/update/V2";//编辑用户收货地址
    String GET_QUERY_USER_ADDRESS_DETAILS = "mall/bbmall-buyer-application/buyerAddress/app/detail";//查询用户收货地址详情
    String GET_DELETE_USER_ADDRESS = "mall/bbmall-buyer-application/buyerAddress/app/delete";//删除用户收货地址
    /**
     * Batch delete sits beside the single delete under buyerAddress/app but has no version suffix
     * either.
     */
    String BATCH_DELETE_ADDRESS = "mall/bbmall-buyer-application/buyerAddress/app/batchDelete";//批量删除
    String GET_RECOGNITION_ADDRESS = "mall/bbmall-buyer-application/baseData/api/cityRegion/recognitionAddress";//地址识别
    String GET_ADDRESS_TREE = "mall/bbmall-buyer-application/baseData/api/cityRegion/app/queryRegionTree";//获取地址树
    String SHOPPING_CART_LIST = "mall/bbmall-buyer-application/shopping/cart/app/getCartList";//购物车列表
    String GOODS_DETAIL_SKU = "mall/bbmall-buyer-application/productDetailPage/app/viewItemsInfoDetailList";//商品详情及sku
    String GOODS_DETAIL = "mall/bbmall-buyer-application/productDetailPage/app/viewItemsInfo";//商品详情
    String COMBINED_GOODS_DETAIL_SKU = "mall/bbmall-buyer-application/combinedMining/activity/detail";//组合商品详情信息
    String GOODS_ADD_CART = "mall/bbmall-buyer-application/shopping/cart/app/addToCart";//添加购物车
    String CONFIRM_ORDER = "mall/bbmall-buyer-application/buyerOrder/appConfirmOrder";//确认订单
    String SUBMIT_ORDER = "mall/bbmall-buyer-application/buyerOrder/app/submit";//提交订单
    /**
     * Order submission and settlement each exist as a synchronous path under buyerOrder and an
     * asynchronous path under buyerOrderAsync. Each asynchronous request path has a matching
     * queryResultBy path, which its comment describes as reporting the final result.
     */
    String SUBMIT_ORDER_ASYNC = "mall/bbmall-buyer-application/buyerOrderAsync/app/submit";//异步提交订单
    String SUBMIT_ORDER_ASYNC_SUBMIT = "mall/bbmall-buyer-application/buyerOrderAsync/queryResultBySubmit";//异步提交订单最终结果通知
    String GET_CONFIRM_ORDER = "mall/bbmall-buyer-application/buyerOrder/app/platformOrderSettle";//获取确认订单信息
    String GET_CONFIRM_ORDER_ASYNC = "mall/bbmall-buyer-application/buyerOrderAsync/app/platformOrderSettle";//异步获取确认订单信息
    String GET_CONFIRM_ORDER_ASYNC_SETTLE = "mall/bbmall-buyer-application/buyerOrderAsync/queryResultByPlatformOrderSettle";//异步获取确认订单最终结果通知
    /**
     * These repeat GET_PAY_LIST and GET_CREATE_PAY_INFO with the newretail segment in place of
     * app.
     */
    String GET_PAY_LIST_SQ = "mall/bbmall-buyer-application/pay/newretail/checkStand";//获取销群支付列表
    String GET_CREATE_PAY_INFO_SQ = "mall/bbmall-buyer-application/pay/newretail/pay";//获取销群创建支付信息
    String CHECK_PAY_SUCCESS = "mall/bbmall-buyer-application/pay/app/checkOrderIsPaySuccess";//校验订单是否支付成功
    String GET_ORDER_LIST_DETAILS = "mall/bbmall-buyer-application/buyerOrder/app/getDetailById";//查询订单详情
    String SEARCH_BY_BARCODE = "mall/bbmall-buyer-application/search/cSpu/searchItemShowList";//条形码搜索
    String CHECK_SUBMIT_DEMAND_PRICE = "mall/bbmall-buyer-application/demandInventoryApply/queryCostPrice";//查询价格
    String SUBMIT_NEGOTIATION = "mall/bbmall-buyer-application/quotation/submitNegotiation";//提交报价
    String SUBMIT_DEMAND = "mall/bbmall-buyer-application/demandInventoryApply/submit";//提交货源库
    /**
     * HOME_INDEX has neither service prefix and is the only path under page/.
     */
    String HOME_INDEX = "page/getNativeConfig";//首页
    String GET_CONFIRM_ORDER_ADDRESS = "mall/bbmall-buyer-application/buyerAddress/queryBuyerOrderAddressInfo";//获取确认订单，收货地址
    String QUERY_BUYER_INFO = "mall/bbmall-buyer-application/userInfo/app/queryBuyerInfo";//查询用户是否是买家
    String UPDATE_SHOPPING_CART_GOODS = "mall/bbmall-buyer-application/shopping/cart/updateQuantity";//更新商品数量
    String GET_DELETE_SHOPPING_CART_GOODS = "mall/bbmall-buyer-application/shopping/cart/deleteSku";//删除商品数量
    String SHOPPING_CART_ITEM_COUNT = "mall/bbmall-buyer-application/shopping/cart/countCartItem";//购物车里的商品数量
    String COUPON_LIST = "mall/bbmall-buyer-application/buyerCoupon/app/listBySku";//优惠券列表
    String COUPON_MULT_LIST = "mall/bbmall-buyer-application/buyerCoupon/app/SortListBySku";//新优惠券列表
    String RECEIVE_COUPON = "mall/bbmall-buyer-application/buyerCoupon/app/receive";//领取优惠券

    // 商品搜索相关接口==>============================================================================================================================================

    String GOODS_LIST = "mall/bbmall-buyer-application/indexPageShow/app/searchShowList";//商品搜索列表
    /**
     * The four search list paths share one comment but differ in module and endpoint name.
     * GOODS_LIST and GOODS_LIST_NEW live under indexPageShow/app, while the two _CSPU paths live
     * under search with a cSpu segment. GET_SEARCH_KEY_WORDS_COMPLETE and its _CSPU twin split the
     * same way.
     */
    String GOODS_LIST_NEW = "mall/bbmall-buyer-application/indexPageShow/app/appSearchItemShowList";//商品搜索列表
    String GOODS_LIST_CSPU = "mall/bbmall-buyer-application/search/cSpu/searchShowList";//商品搜索列表
    String GOODS_LIST_NEW_CSPU = "mall/bbmall-buyer-application/search/app/cSpu/searchItemShowList";//商品搜索列表
    String GOODS_BRAND_LIST = "mall/bbmall-buyer-application/item/app/manager/brands";//查询品牌列表
    String GOODS_CLASSIFY_CATEGORY = "mall/bbmall-buyer-application/item/app/manager/categories";//查询属性及其选项信息

    // 商品搜索相关接口==>============================================================================================================================================

    // 售后服务相关接口==>============================================================================================================================================

    String GET_AFTER_SALE_LIST = "mall/bbmall-buyer-application/reverseOrderCmd/app/queryReverseOrderPageList";//售后列表
    /**
     * This path and GET_AFTER_SALE_LIST share the reverseOrderCmd segment, as do the revoke and
     * logistics paths in the later after-sale block.
     */
    String GET_REVERSE_SWITCH = "mall/bbmall-buyer-application/reverseOrderCmd/getReverseSwitch";//判断是否开启售后

    // 售后服务相关接口==>============================================================================================================================================

    // 原13相关接口==>============================================================================================================================================

    String QUERY_QRCODE_URL = "mall/bbmall-buyer-application/wechat/getMiniQrCodeUrl";//获取店铺商品小程序码
    /**
     * These paths sit under a heading of their own, but QUERY_QRCODE_URL and GET_BUYER_CONFIG use
     * the buyer application prefix while the two after them use mini.
     */
    String GET_BUYER_CONFIG = "mall/bbmall-buyer-application/buyerConfig/getCfg";//本地化配置
    String QUERY_SHOP_OPEN = "mini/sellerMarket/queryShopOpen";//门店购物分润
    String GOODS_OPERATE = "mini/goodsMarket/goodsOperate";//门店运营

    // 售后相关接口==>============================================================================================================================================

    String REVOKE_AFTER_SALE_ORDER = "mall/bbmall-buyer-application/reverseOrderCmd/app/revoke";//撤销售后订单
    String BACK_FILL_LOGISTIC = "mall/bbmall-buyer-application/reverseOrderCmd/app/backFillLogistics";//回填物流
    /**
     * CREATE_WORK_ORDER, GET_APPLY_REASON and QUERY_IS_EXIT_PROCESSING_ORDER all share the
     * reverse/question/work/order path and differ only in the final segment.
     */
    String CREATE_WORK_ORDER = "mall/bbmall-buyer-application/reverse/question/work/order/createWorkOrder";//创建售后订单
    String GET_APPLY_REASON = "mall/bbmall-buyer-application/reverse/question/work/order/getApplyReason";//获取申请售后原因
    String QUERY_COMBINATION_SKU = "mall/bbmall-buyer-application/productDetailPage/queryCombinationSkuPageList";//查看组合商品
    String QUERY_CSPU_LIST = "mall/bbmall-buyer-application/skuOption/queryGoodsSkuListByCspuIdList";//查询规格列表

    // 售后相关接口==>============================================================================================================================================

    // 意见反馈接口==>============================================================================================================================================

    String QUERY_IS_EXIT_PROCESSING_ORDER = "mall/bbmall-buyer-application/reverse/question/work/order/isExistProcessingWorkOrder";//判断用户是否存在进行中的售后工单

    // 意见反馈接口==>============================================================================================================================================

    String SKU_TO_SPU = "mini/goods/skuIdToSpuId";
    String EARN_PRICE_CALFORSET = "mini/goodsMarket/earnPriceCalForSet";//付款码价格
}
