/*
 * Span that underlines text in a chosen color when the paint supports it.
 */
package com.miteren.koudai.widget.span;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import java.lang.reflect.Method;

/**
 * 自定义下划线颜色
 */
public class ColoredUnderlineSpan extends CharacterStyle implements UpdateAppearance {

    private final int mColor;

    public ColoredUnderlineSpan(int color) {
        mColor = color;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        try {
            // Looks up TextPaint.setUnderlineText(int, float) by reflection, passing the color and
            // a thickness of 2; any failure, such as the method not existing, falls back to a
            // plain underline in the text color.
            Method m = TextPaint.class.getMethod("setUnderlineText",
                    new Class[]{Integer.TYPE, Float.TYPE});
            m.invoke(tp, new Object[]{mColor, 2.0f/*设置下划线高度*/});
        } catch (Exception e) {
            tp.setUnderlineText(true);
        }
    }
}
