/*
 * Does decimal arithmetic on numeric strings through BigDecimal and returns the results as strings
 * rounded to a scale the caller gives. Each method clamps a negative scale to 0, then parses its
 * inputs with new BigDecimal, which throws NumberFormatException on non-numeric text. Rounding is
 * HALF_UP except in add2, mul2 and div with up set to false, which use ROUND_DOWN. The result's
 * toString keeps trailing zeros up to the scale.
 */
package com.fenlevia.axtq.util;

import android.text.TextUtils;

import java.math.BigDecimal;

public class BigDecimalUtils {

    /**  加法
     * @param v1
     * @param v2
     * @return */
    public static String add(String v1, String v2, int scale){
        if (scale < 0)
            scale = 0;

        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // Example: add("1.005", "2", 2) sums to 3.005, which HALF_UP turns into "3.01".
        return b1.add(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }
    public static String add2(String v1, String v2, int scale){
        // Only add2 treats empty or null input as zero, since TextUtils.isEmpty is true for both;
        // add2("", "1.239", 2) gives "1.23", because ROUND_DOWN truncates.
        if (TextUtils.isEmpty(v1))
            v1 = "0";
        if (TextUtils.isEmpty(v2))
            v2 = "0";
        if (scale < 0)
            scale = 0;

        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2).setScale(scale, BigDecimal.ROUND_DOWN).toString();
    }

    public static String mul2(String v1, String v2, int scale){
        if (scale < 0)
            scale = 0;

        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // ROUND_DOWN truncates toward zero: mul2("2.5", "1.333", 2) is 3.3325, which gives "3.33",
        // where mul would also give "3.33" but "3.335" would become "3.34" there.
        return b1.multiply(b2).setScale(scale, BigDecimal.ROUND_DOWN).toString();
    }

    /** * 提供（相对）精确的减法运算。 *//**
     * @param v1
     * @param v2
     * @return */
    public static String sub(String v1, String v2, int scale){
        if (scale < 0)
            scale = 0;

        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // sub("5", "1.255", 2) is 3.745, which HALF_UP rounds to "3.75"; a negative result is
        // rounded away from zero at the half, so -3.745 becomes "-3.75".
        return b1.subtract(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /** * 提供（相对）精确的乘法运算。 *//**
     * @param v1
     * @param v2
     * @return */
    public static String mul(String v1, String v2, int scale){
        if (scale < 0)
            scale = 0;

        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // mul("1.5", "1.5", 1) is 2.25, which HALF_UP gives as "2.3".
        return b1.multiply(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /** * 提供（相对）精确的除法运算，当发生除不尽的情况时，由scale参数指 *
     * 定精度，以后的数字四舍五入。 *//**
     * @param v1
     * @param v2
     * @return */
    public static String div(int v1,int v2,int scale, boolean up){
        // The int arguments become strings and go to the String overload; div(2, 3, 2, true) gives
        // "0.67", and with up false it gives "0.66".
        return div(v1+"",v2+"",scale,up);
    }
    public static String div(String v1,String v2,int scale, boolean up){
        if (scale < 0)
            scale = 0;

        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // Scale and rounding are passed to divide itself, so a repeating quotient such as 1/3 does
        // not throw; a zero divisor still throws ArithmeticException.
        if (up)
            return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toString();
        else
            return b1.divide(b2, scale, BigDecimal.ROUND_DOWN).toString();
    }

    // 浮点数四舍五入，保留scale位。
    public static double round(double v,int scale){
        if(scale<0)
            scale=0;
        // Going through Double.toString keeps the short decimal form: 2.675 rounds to 2.68,
        // whereas new BigDecimal(2.675) would hold the binary value just below 2.675 and round to
        // 2.67.
        BigDecimal b = new BigDecimal(Double.toString(v));
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**  四舍五入
     * @param v
     * @param scale  小数点后面有几位
     * @return
     */
    public static String round(String v, int scale) {
        if(scale<0)
            scale=0;
        // round("1.25", 1) gives "1.3", and round("2", 2) gives "2.00", since setScale pads with
        // zeros.
        BigDecimal bigDecimal = new BigDecimal(v);
        bigDecimal = bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.toString();
    }

    /** 取余
     * @param v1
     * @param v2
     * @param scale  小数点后面有几位
     * @return
     */
    public static String remainder(String v1,String v2, int scale) {
        if(scale<0)
            scale=0;
        BigDecimal bigDecimal  = new BigDecimal(v1);
        // The sign follows the dividend: remainder("-7", "3", 2) gives "-1.00". A zero divisor
        // throws ArithmeticException.
        bigDecimal = bigDecimal.remainder(new BigDecimal(v2))
                .setScale(scale, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.toString();
    }

    /**  比较大小
     * @param v1
     * @param v2
     * @return  true 代表v1大，false 代表v2大
     */
    public static boolean compare(String v1, String v2) {
        BigDecimal bigDecimal1 = new BigDecimal(v1);
        BigDecimal bigDecimal2 = new BigDecimal(v2);
        // True only when v1 is strictly greater; equal values give false, and compareTo ignores
        // scale, so "1.0" against "1.00" also gives false.
        return bigDecimal1.compareTo(bigDecimal2)>0?true:false;
    }

}
