/*
 * Adds, multiplies and rounds half up on doubles through BigDecimal. Each BigDecimal is built from
 * Double.toString, which takes a value's shortest decimal form, e.g. "0.1" instead of its binary
 * expansion.
 */
package com.eleven.mvp.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on doubles, so that e.g. 0.1 + 0.2 gives 0.3.
 */
public class MoneyUtils {
    public static double add(double a, double b) {
        return new BigDecimal(Double.toString(a)).add(new BigDecimal(Double.toString(b))).doubleValue();
    }

    public static double mul(double a, double b) {
        return new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b))).doubleValue();
    }

    /**
     * Rounds half up to scale decimal places.
     */
    public static double round(double v, int scale) {
        // Example: round(2.675, 2) gives 2.68, where building the BigDecimal from the raw double
        // would give 2.67.
        return new BigDecimal(Double.toString(v)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
