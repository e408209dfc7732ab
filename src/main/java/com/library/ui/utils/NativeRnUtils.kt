package com.library.ui.utils

import com.library.common.log.Logs

/**
 * 打开 React Native 页面。RN 的运行时在这里加载不了（没有原生库），所以每个入口只记下要打开的
 * 页面和参数，不跳转。
 */
object NativeRnUtils {

    private const val TAG = "NativeRnUtils"

    private fun open(page: String, vararg params: Any?) {
        Logs.logError(TAG, "RN page not available: " + page + params.joinToString(", ", "(", ")"))
    }

    /** 搜索结果 */
    fun native2Search(keyWord: String?) = open("search", keyWord)

    /** 按分类搜索 */
    fun native2SearchByCategory(categoryId: String?, name: String?) = open("searchByCategory", categoryId, name)

    /** 按品牌搜索 */
    fun native2SearchByBrand(brandId: String?, name: String?) = open("searchByBrand", brandId, name)

    /** 消息中心，isGranted：通知权限开启为 1，否则 0 */
    fun native2MsgCenter(isGranted: Int) = open("msgCenter", isGranted)

    /** 我的钱包 */
    fun native2MyWallet() = open("myWallet")

    /** 开通收益账户 */
    fun native2Wallet() = open("wallet")

    /** 提现 */
    fun native2WithDraw() = open("withDraw")

    /** 优惠券 */
    fun native2Coupon() = open("coupon")

    /** 云麓好店 */
    fun native2YlShop() = open("ylShop")

    /** KA 报价 */
    fun native2KaQuotation() = open("kaQuotation")

    /** 采购需求列表 */
    fun native2QuotationList() = open("quotationList")

    /** 拼单订单列表 */
    fun native2CombinePurchaseOrderList() = open("combinePurchaseOrderList")

    /** 拼单确认订单 */
    fun native2CombinePurchaseOrderConfirm(combinedMiningId: String?, goodsInfo: String?) =
        open("combinePurchaseOrderConfirm", combinedMiningId, goodsInfo)

    /** 拼单支付成功，通知 url 对应的 RN 页面 */
    fun native2CombinePurchaseSuccess(url: String?) = open("combinePurchaseSuccess", url)

    /** 分享商品，shareType：1 未上架，2 已上架 */
    fun native2ShareGoods(spuId: String?, shareType: Int) = open("shareGoods", spuId, shareType)

    /** 申请退款 */
    fun native2Refund(orderId: String?, type: Int) = open("refund", orderId, type)

    /** 退款详情 */
    fun native2RefundDetails(reverseOrderId: String?) = open("refundDetails", reverseOrderId)

    /** 新零售订单 */
    fun native2Sq() = open("sq")

    /** 新零售订单详情 */
    fun native2SqOrderDetails(orderId: String?) = open("sqOrderDetails", orderId)

    /** 完善店铺信息 */
    fun native2StoreInformationIndex() = open("storeInformationIndex")
}
