/*
 * Stand-in for FlexibleRichTextView (com.daquexian.flexiblerichtextview): shows text that may hold
 * LaTeX formulas between $ signs; the stand-in writes the common formula commands (fractions,
 * roots, powers, operators) as plain text in one TextView instead of typesetting them.
 */
package com.daquexian.flexiblerichtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FlexibleRichTextView extends LinearLayout {

    private static final Pattern FRAC = Pattern.compile("\\\\d?frac\\{([^{}]*)\\}\\{([^{}]*)\\}");
    private static final Pattern SQRT = Pattern.compile("\\\\sqrt\\{([^{}]*)\\}");
    private static final Pattern POWER = Pattern.compile("\\^\\{([^{}]*)\\}");
    private static final String[][] SYMBOLS = {
            {"\\times", "×"}, {"\\div", "÷"}, {"\\pm", "±"}, {"\\cdot", "·"}, {"\\le", "≤"}, {"\\ge", "≥"},
            {"\\neq", "≠"}, {"\\ne", "≠"}, {"\\approx", "≈"}, {"\\pi", "π"}, {"\\angle", "∠"},
            {"\\triangle", "△"}, {"\\circ", "°"}, {"\\%", "%"}, {"\\left", ""}, {"\\right", ""},
            {"\\quad", " "}, {"\\,", " "}, {"\\ ", " "}};

    private final TextView textView;

    public FlexibleRichTextView(Context context) {
        this(context, null);
    }

    public FlexibleRichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        textView = new TextView(context);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text) {
        textView.setText(text == null ? "" : toPlainText(text));
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    /** size in sp */
    public void setTextSize(int size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Where the library typesets a formula, here each pass rewrites the innermost commands and the
     * loop repeats until a pass changes nothing. For example, $\sqrt{\frac{1}{2}}$ becomes √(1/2).
     * The symbol table is then applied in order, with \neq ahead of \ne.
     */
    static String toPlainText(String text) {
        String s = text.replace("$$", "").replace("$", "");
        String before;
        do {
            before = s;
            s = replaceAll(FRAC, s, "$1/$2");
            s = replaceAll(SQRT, s, "√($1)");
            s = replaceAll(POWER, s, "^$1");
        } while (!s.equals(before));
        for (String[] symbol : SYMBOLS) {
            s = s.replace(symbol[0], symbol[1]);
        }
        return s.replace("{", "").replace("}", "");
    }

    private static String replaceAll(Pattern pattern, String s, String replacement) {
        Matcher m = pattern.matcher(s);
        return m.find() ? m.replaceAll(replacement) : s;
    }
}
