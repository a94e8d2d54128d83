/*
 * Static string helpers for the question screens. They convert between option positions and
 * letters, count and extract substrings, and read asset files as UTF-8 text. They also build
 * spanned text that colours search hits, answers or tagged key words. The colouring methods either
 * return a SpannableStringBuilder for the caller to show, or set it straight on a given TextView.
 * changeText with a colour resource reads the colour through MyApplication's context, so that
 * context must be available.
 */
package com.miteren.koudai.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.miteren.koudai.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    /** 答案、关键词的高亮颜色 */
    private static final String BLUE = "#2885FF";

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * null、空串或只有空白字符
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 选项位置转字母：0 -> A，1 -> B ...
     */
    public static String getABCForPosition(int position) {
        // Only meaningful for 0 to 25; position 2 gives "C", and 26 would give the character after
        // 'Z'.
        return String.valueOf((char) ('A' + position));
    }

    /**
     * 多选：把选中（true）的各项位置依次转成字母连在一起，如 [true,false,true] -> "AC"
     */
    public static String getABCForPosition(List<Boolean> checked) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < checked.size(); i++) {
            // Each entry is unboxed, and the letter comes from the entry's index:
            // [false,true,true] gives "BC", and an empty or all-false list gives "".
            if (checked.get(i)) {
                sb.append(getABCForPosition(i));
            }
        }
        return sb.toString();
    }

    /**
     * 字母转选项位置：A -> 0，B -> 1 ...（取第一个字符）
     */
    public static int getPositionForABC(String abc) {
        // The string is trimmed and upper-cased first, so " c" gives 2; an empty or blank string
        // makes charAt throw.
        return Character.toUpperCase(abc.trim().charAt(0)) - 'A';
    }

    /**
     * sub 在 str 中出现的次数（不重叠）
     */
    public static int countStr(String str, String sub) {
        if (isEmpty(str) || isEmpty(sub)) {
            return 0;
        }
        int count = 0;
        int index = str.indexOf(sub);
        while (index != -1) {
            count++;
            // The next search starts after the whole match, so overlapping matches are not
            // counted: "aaaa" with "aa" gives 2, not 3.
            index = str.indexOf(sub, index + sub.length());
        }
        return count;
    }

    /**
     * 取出 str 中所有符合正则 regex 的片段
     */
    public static ArrayList<String> getAllSatisfyStr(String str, String regex) {
        ArrayList<String> list = new ArrayList<>();
        // The pattern is compiled on every call, and group() returns the whole match, so capture
        // groups in regex do not narrow what is added.
        Matcher matcher = Pattern.compile(regex).matcher(str);
        while (matcher.find()) {
            list.add(matcher.group());
        }
        return list;
    }

    /**
     * 汉字判断
     */
    public static boolean isChineseByScript(char c) {
        // The test is on the Unicode script, so Han characters from any block count, while
        // full-width punctuation such as '，' does not.
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    /**
     * 列表各项用逗号连接：[1,2,3] -> "1,2,3"
     */
    public static String listToString2(List<?> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /**
     * 读取 assets 下的文件内容
     */
    public static String readFromAssets(Context context, String fileName) {
        return readAsset(context, fileName);
    }

    /**
     * 读取 assets 下的 json 文件内容
     */
    public static String getJson(Context context, String fileName) {
        return readAsset(context, fileName);
    }

    /**
     * Copies the asset stream into memory through a 4 KB buffer and decodes all of it as UTF-8
     * only at the end, so a multi-byte character split across two reads still decodes correctly.
     * Any IOException, including a missing file, is printed and gives "". The stream is closed in
     * finally on every path.
     */
    private static String readAsset(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * text 中所有 searchString 用颜色资源 colorRes 标出（搜索结果高亮）
     */
    public static CharSequence changeText(String text, String searchString, int colorRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Empty text or an empty search string returns the text with no colour.
        if (isEmpty(text) || isEmpty(searchString)) {
            return builder;
        }
        int color = MyApplication.getContext().getResources().getColor(colorRes);
        int index = text.indexOf(searchString);
        while (index != -1) {
            builder.setSpan(new ForegroundColorSpan(color), index, index + searchString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // As in countStr, hits do not overlap: each search resumes at the end of the last
            // coloured span.
            index = text.indexOf(searchString, index + searchString.length());
        }
        return builder;
    }

    /**
     * text 中依次出现的各个 words 标成蓝色（填进题干的答案）
     */
    public static CharSequence changeText(String text, List<String> words) {
        return colorWords(text, words, Color.parseColor(BLUE), false);
    }

    /**
     * text 中依次出现的各个 words 标成蓝色并加下划线（填空的答案）
     */
    public static CharSequence changeTextAndLine(String text, List<String> words) {
        return colorWords(text, words, Color.parseColor(BLUE), true);
    }

    /**
     * text 中依次出现的各个 words 标成蓝色
     */
    public static CharSequence changeTextForBlue(String text, List<String> words) {
        return colorWords(text, words, Color.parseColor(BLUE), false);
    }

    /**
     * 按顺序在 text 中找每个词（从上一个词之后找起），找到的标色
     */
    private static CharSequence colorWords(String text, List<String> words, int color, boolean underline) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (text == null || words == null) {
            return builder;
        }
        // from moves past each coloured word, so the words are matched in order. With text "go to
        // go" and words ["go","go"], the first is found at 0 and the second, searched from 2, is
        // found at 6.
        int from = 0;
        for (String word : words) {
            if (isEmpty(word)) {
                continue;
            }
            int start = text.indexOf(word, from);
            // A word not found after from is skipped and from does not move, so the next word is
            // searched from the same point.
            if (start == -1) {
                continue;
            }
            int end = start + word.length();
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (underline) {
                builder.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            from = end;
        }
        return builder;
    }

    /**
     * 重点词：text 中成对的 tag（如 "&"）包住的部分标成 color，tag 本身去掉，结果显示在 textView
     */
    public static void importWordChangeColor(String text, String tag, TextView textView, String color) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int colorInt = Color.parseColor(color);
        // Pattern.quote makes tag literal, so characters such as "." or "|" work as tags. The
        // limit of -1 keeps empty parts, so odd and even parts stay paired. For example, "a&b&c"
        // with "&" splits into ["a","b","c"], and only "b" is coloured, with the & marks dropped.
        String[] parts = text.split(Pattern.quote(tag), -1);
        for (int i = 0; i < parts.length; i++) {
            // start is measured in the builder, not in text, because the tags are not copied into
            // the builder.
            int start = builder.length();
            builder.append(parts[i]);
            // 奇数段在一对 tag 之间
            if (i % 2 == 1) {
                builder.setSpan(new ForegroundColorSpan(colorInt), start, builder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(builder);
    }

    /**
     * text 中从 startTag 到 endTag（如 【话题】，含括号）的部分标成 color，结果显示在 textView
     */
    public static void includeWordChangeColor(String text, String startTag, String endTag, TextView textView, String color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int colorInt = Color.parseColor(color);
        int start = text.indexOf(startTag);
        while (start != -1) {
            // The end tag is searched only after the start tag, and the span covers both tags: in
            // "x【t】y" it colours "【t】". A start tag with no end tag after it stops the scan, and
            // the rest of the text stays plain.
            int end = text.indexOf(endTag, start + startTag.length());
            if (end == -1) {
                break;
            }
            end += endTag.length();
            builder.setSpan(new ForegroundColorSpan(colorInt), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The next search starts after this end tag, so spans never overlap.
            start = text.indexOf(startTag, end);
        }
        textView.setText(builder);
    }
}
