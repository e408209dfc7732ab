/*
 * Null-tolerant string helpers: emptiness checks, price formatting with BigDecimal, pattern checks
 * for phone numbers, e-mail and ID numbers, phone masking, and copying to the clipboard with a
 * toast. The three price methods share toDecimal. It turns empty or non-numeric input into null,
 * and each method then returns its input unchanged.
 */
package com.library.common.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * DESC：字符串判断与格式化
 */
public class StringUtils {

    /**
     * Eleven digits, starting with 1 and then a digit from 3 to 9. Example: 13812345678 matches
     * and 12812345678 does not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * Only the layout is checked: a region code that does not start with 0, a year from 1800 to
     * 2099, month 01–12 and day 01–31 checked separately, three digits, then a digit or X.
     */
    private static final Pattern ID_CARD = Pattern.compile(
            "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$");

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * null、空字符串、空集合、空 Map 都算空
     */
    public static boolean isEmptyObject(Object object) {
        if (object == null) {
            return true;
        }
        // A string made only of spaces is not empty here.
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return ((Map<?, ?>) object).isEmpty();
        }
        // Any other object counts as non-empty, including arrays and the number 0.
        return false;
    }

    /**
     * 为空时用 defaultValue，否则为 value 的字符串
     */
    public static String formatString(Object value, String defaultValue) {
        return isEmptyObject(value) ? defaultValue : String.valueOf(value);
    }

    /**
     * 价格保留两位小数（四舍五入），如 "0" 为 "0.00"、"99.5" 为 "99.50"；空串原样返回，不是数字的原样返回
     */
    public static String formatPrice(String price) {
        BigDecimal value = toDecimal(price);
        // HALF_UP turns 2.345 into 2.35 and 2.344 into 2.34. The input is trimmed first, so " 5"
        // gives "5.00".
        return value == null ? price : value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 价格按普通写法输出（不用科学计数法），如 "1E+3" 为 "1000"；空串与不是数字的原样返回
     */
    public static String pricePlainString(String price) {
        BigDecimal value = toDecimal(price);
        return value == null ? price : value.toPlainString();
    }

    /**
     * 去掉整数值后面多余的小数位，如 "10.00" 为 "10"、"99.50" 仍为 "99.50"；空串与不是数字的原样返回
     */
    public static String removeTrim(String price) {
        BigDecimal value = toDecimal(price);
        // stripTrailingZeros gives 10.00 a scale of 0 and 99.50 a scale of 1. A positive scale
        // means real decimals, so the input is returned as typed. 1E+3 strips to scale -3 and goes
        // on to the next line.
        if (value == null || value.stripTrailingZeros().scale() > 0) {
            return price;
        }
        // The value is integral here, so UNNECESSARY never has to round. "10.00" gives "10" and
        // "1E+3" gives "1000".
        return value.setScale(0, RoundingMode.UNNECESSARY).toPlainString();
    }

    private static BigDecimal toDecimal(String price) {
        if (isEmpty(price)) {
            return null;
        }
        try {
            // BigDecimal also accepts forms such as "1e3" and "+5", so those count as numbers.
            return new BigDecimal(price.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static boolean isMobileNum(String str) {
        return str != null && MOBILE.matcher(str).matches();
    }

    public static boolean isEmailAddress(String str) {
        return str != null && EMAIL.matcher(str).matches();
    }

    /**
     * 18 位居民身份证号（末位可为 X）
     */
    public static boolean isIdentityCard(String str) {
        return str != null && ID_CARD.matcher(str).matches();
    }

    /**
     * 手机号中间四位打码，如 "13812345678" 为 "138****5678"；不足 11 位的原样返回
     */
    public static String getAsteriskPhone(String phone) {
        // null becomes "", not null. Longer inputs keep the first three characters and everything
        // from index 7 on.
        if (phone == null || phone.length() < 11) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 复制到剪贴板并提示
     */
    public static void copyData(Activity activity, String text) {
        ClipboardUtils.copyText(text);
        Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
    }
}
