/*
 * Formats coupon amounts by dropping trailing zeros.
 */
package com.library.ui.utils

import java.math.BigDecimal

/**
 * 优惠券金额的显示
 */
object CouponUtils {

    /**
     * 去掉小数末尾的 0："10.00" → "10"，"9.50" → "9.5"；不是数字时原样返回
     */
    fun couponFormat(amount: String): String {
        return try {
            // toPlainString keeps "10.00" as "10" instead of the "1E+1" form that
            // stripTrailingZeros alone produces.
            BigDecimal(amount.trim()).stripTrailingZeros().toPlainString()
        } catch (e: NumberFormatException) {
            amount
        }
    }
}
