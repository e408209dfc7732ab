/*
 * Launches React Native screens. Each public function names a page and passes its arguments as
 * name/value pairs to open. open packs them into a Bundle and starts XYRNActivity from the
 * application context, with the page in the PAGE extra and the bundle in the PARAMS extra.
 */
package com.library.ui.utils

import android.content.Intent
import android.os.Bundle
import com.library.ui.base.BaseAppLoader
import com.library.ui.rn.XYRNActivity

/**
 * 打开 React Native 页面：启动 XYRNActivity，页面名是它的主组件，各参数以函数参数的名字放进它的启动参数。
 */
object NativeRnUtils {

    private fun open(page: String, vararg params: Pair<String, Any?>) {
        val options = Bundle()
        for ((name, value) in params) {
            // Int values go in with putInt and every other value with putString, so callers pass
            // only Int or String? values. For example, native2ShareGoods stores shareType as an
            // int and spuId as a string, and a null id is stored as a null string.
            if (value is Int) options.putInt(name, value) else options.putString(name, value as String?)
        }
        val app = BaseAppLoader.getInstance()
        // The start comes from the application rather than from an activity, so
        // FLAG_ACTIVITY_NEW_TASK is needed; without it Android refuses to launch the activity.
        app.startActivity(Intent(app, XYRNActivity::class.java).putExtra(XYRNActivity.PAGE, page)
            .putExtra(XYRNActivity.PARAMS, options).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** 搜索结果 */
    fun native2Search(keyWord: String?) = open("search", "keyWord" to keyWord)

    /** 按分类搜索 */
    fun native2SearchByCategory(categoryId: String?, name: String?) = open("searchByCategory", "categoryId" to categoryId, "name" to name)

    /** 按品牌搜索 */
    fun native2SearchByBrand(brandId: String?, name: String?) = open("searchByBrand", "brandId" to brandId, "name" to name)

    /** 消息中心，isGranted：通知权限开启为 1，否则 0 */
    fun native2MsgCenter(isGranted: Int) = open("msgCenter", "isGranted" to isGranted)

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
        open("combinePurchaseOrderConfirm", "combinedMiningId" to combinedMiningId, "goodsInfo" to goodsInfo)

    /** 拼单支付成功，通知 url 对应的 RN 页面 */
    fun native2CombinePurchaseSuccess(url: String?) = open("combinePurchaseSuccess", "url" to url)

    /** 分享商品，shareType：1 未上架，2 已上架 */
    fun native2ShareGoods(spuId: String?, shareType: Int) = open("shareGoods", "spuId" to spuId, "shareType" to shareType)

    /** 申请退款 */
    fun native2Refund(orderId: String?, type: Int) = open("refund", "orderId" to orderId, "type" to type)

    /** 退款详情 */
    fun native2RefundDetails(reverseOrderId: String?) = open("refundDetails", "reverseOrderId" to reverseOrderId)

    /** 新零售订单 */
    fun native2Sq() = open("sq")

    /** 新零售订单详情 */
    fun native2SqOrderDetails(orderId: String?) = open("sqOrderDetails", "orderId" to orderId)

    /** 完善店铺信息 */
    fun native2StoreInformationIndex() = open("storeInformationIndex")
}
