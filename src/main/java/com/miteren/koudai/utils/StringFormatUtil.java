/*
 * Builds styled text in which every character except the last is drawn at one absolute size and
 * the last at another.
 */
package com.miteren.koudai.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.miteren.koudai.MyApplication;

/**
 * 文字大小格式工具
 */
public class StringFormatUtil {

    /**
     * Uses 20 sp for the leading characters and 12 sp for the final one.
     */
    public static SpannableStringBuilder getTextViewSizeSpannable(String text) {
        return getTextViewSizeSpannable(text, 20, 12);
    }


    /**
     * Returns null for null or empty text. For "9.9元" (length 4), indices 0 to 2 get the first
     * size and index 3 the second, each converted from sp to pixels. The exclusive-exclusive flags
     * keep text inserted at a span's edges from taking that size.
     */
    public static SpannableStringBuilder getTextViewSizeSpannable(String text, float intTextSp, float floatTextSp) {
        SpannableStringBuilder spannable_ss;
        Context context = MyApplication.getContext();
        if (TextUtils.isEmpty(text)) return null;
        spannable_ss = new SpannableStringBuilder(text);
        AbsoluteSizeSpan spanIntAbsoluteText = new AbsoluteSizeSpan(DensityUtil.sp2px(context, intTextSp));
        AbsoluteSizeSpan spanFloatAbsoluteText = new AbsoluteSizeSpan(DensityUtil.sp2px(context, floatTextSp));
        spannable_ss.setSpan(spanIntAbsoluteText, 0, text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable_ss.setSpan(spanFloatAbsoluteText, text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable_ss;
    }

}
