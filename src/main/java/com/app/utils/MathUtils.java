/*
 * Subtracts and rounds doubles through BigDecimal.valueOf, which starts from each double's
 * shortest decimal form. As a result, 0.3 - 0.1 gives 0.2 rather than 0.19999999999999998.
 */
package com.app.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for coin amounts.
 */
public class MathUtils {

    public static double sub(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double round(double value, int scale) {
        // HALF_UP rounds halves away from zero, so round(2.345, 2) is 2.35.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
