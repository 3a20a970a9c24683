package com.example.baiqiujie.baiqiujie.MyUtils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic on doubles, e.g. add(0.1, 0.2) is 0.3 rather than 0.30000000000000004.
 */
public class DoubleArith {

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /** Rounds half up to the given number of decimals. */
    public static double round(double v, int scale) {
        return new BigDecimal(Double.toString(v)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
