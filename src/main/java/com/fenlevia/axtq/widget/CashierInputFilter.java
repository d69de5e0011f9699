package com.fenlevia.axtq.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Filters typed money amounts. Only digits and a decimal point pass, with at most one point and at
 * most two digits after it. A leading point, a digit after a lone 0 and a value above 999999 are
 * refused. Returning an empty string or the replaced range of dest rejects the input; returning
 * that range plus the source accepts it.
 */
public class CashierInputFilter implements InputFilter {
    private static final String POINTER = ".";
    private static final String ZERO = "0";
    private static final int POINTER_LENGTH = 2;
    private static final int MAX_VALUE = 999999;

    Pattern mPattern;

    public CashierInputFilter() {
        // Matches any run of digits and points, including an empty one.
        mPattern = Pattern.compile("([0-9]|\\.)*");
        }

@Override
public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    /*
     * source         要添加的字符
     * dest           原文本
     * start          要添加的字符start
     * end            要添加的字符end
     * dstart         光标所在位置
     * dend           选择时为结束位置,不选择时与dstart相同
     */
    String sourceText = source.toString();
    String destText = dest.toString();

    //验证删除等按键
    if (TextUtils.isEmpty(sourceText)) {
        // An empty source is a deletion, and it is let through.
        return "";
    }

    //验证输入的是否为正整数或者0-9正整数+小数点
    Matcher matcher = mPattern.matcher(source);

    //存在小数点
    if(destText.contains(POINTER)){
        if (!matcher.matches()) {
            return "";
        }else{
            if(POINTER.equals(source.toString())){  //禁止再输入小数点
                return "";
            }
            //存在即为保留两位小数
            int index = destText.indexOf(POINTER);
            // Distance from the point to the end of the edit. Example: dest 12.34 with the cursor
            // at the end gives 5 minus 2, which is 3; that is over 2, so the new digit is
            // rejected.
            int len = dend - index;
            if (len > POINTER_LENGTH) {
                return dest.subSequence(dstart, dend);
            }
        }
    }else{
        if (!matcher.matches()) {
            return "";
        }else{
            // A point typed into an empty field is dropped, so an amount cannot start with it.
            if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)){
                return "";
            }else if(!POINTER.equals(source.toString()) && ZERO.equals(destText)){  //禁止出现类似 010 的输入
                return "";
            }
        }
    }
    //判断最大值
    double num = Double.parseDouble(destText + sourceText);
    if(num > MAX_VALUE){
        return dest.subSequence(dstart, dend);
    }
    return dest.subSequence(dstart, dend) + sourceText;
}
}
