package com.tencent.falco.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * String helpers of the live SDK.
 */
public class StringUtil {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Counts of ten thousand and more in units of 万 with one decimal (12345 → "1.2万", 10000 → "1万"); smaller
     * counts as they are.
     */
    public static String tenTh2wan(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        BigDecimal wan = BigDecimal.valueOf(count).divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN).stripTrailingZeros();
        return wan.toPlainString() + "万";
    }
}
