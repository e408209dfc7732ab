/*
 * Does decimal arithmetic on amounts given as strings. toDecimal turns each string into a
 * BigDecimal, and the four operations work on those. Division and the rounding forms then fix the
 * scale of the result.
 */
package com.library.common.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * DESC：金额计算，全部用 BigDecimal 按字符串精确计算；空串按 0 算
 */
public class CompuUtils {

    private static BigDecimal toDecimal(String value) {
        // null also counts as empty; text that is not a number throws NumberFormatException.
        return TextUtils.isEmpty(value) ? BigDecimal.ZERO : new BigDecimal(value.trim());
    }

    /**
     * 商最多保留两位小数（四舍五入），去掉末尾的 0：1250/100 为 12.5，10000/100 为 100
     */
    private static BigDecimal quotient(BigDecimal v1, BigDecimal v2) {
        // A zero divisor throws ArithmeticException.
        BigDecimal result = v1.divide(v2, 2, RoundingMode.HALF_UP).stripTrailingZeros();
        // stripTrailingZeros turns 100.00 into 1E+2, with scale -2, so the scale is set back to 0
        // to read 100.
        return result.scale() < 0 ? result.setScale(0) : result;
    }

    public static BigDecimal add(String v1, String v2) {
        return toDecimal(v1).add(toDecimal(v2));
    }

    public static BigDecimal subtract(String v1, String v2) {
        return toDecimal(v1).subtract(toDecimal(v2));
    }

    public static BigDecimal multiply(String v1, String v2) {
        return toDecimal(v1).multiply(toDecimal(v2));
    }

    /**
     * 乘积保留两位小数，多出的位数向上进一分
     */
    public static BigDecimal multiplyUp(String v1, String v2) {
        // UP rounds away from zero: 1.001 gives 1.01, and -1.001 gives -1.01.
        return multiply(v1, v2).setScale(2, RoundingMode.UP);
    }

    /**
     * 乘积取整（四舍五入），如元转分："12.34" × "100" 为 1234
     */
    public static long multiplyLong(String v1, String v2) {
        return multiply(v1, v2).setScale(0, RoundingMode.HALF_UP).longValue();
    }

    public static BigDecimal divide(String v1, String v2) {
        return quotient(toDecimal(v1), toDecimal(v2));
    }

    /**
     * 两个整数相除，如百分比 30/100 为 0.3
     */
    public static BigDecimal divideInt(long v1, long v2) {
        return quotient(BigDecimal.valueOf(v1), BigDecimal.valueOf(v2));
    }

    /**
     * 比较两数的大小：0 相同，-1 第一个数小，1 第一个数大
     */
    public static int compareTo(String v1, String v2) {
        // Scale is ignored, so "1.0" and "1" compare as 0.
        return toDecimal(v1).compareTo(toDecimal(v2));
    }
}
