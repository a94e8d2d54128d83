/*
 * Writes and reads plain text on the system clipboard, returning null whenever the service, the
 * clip or the text is missing.
 */
package com.miteren.koudai.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板工具
 */
public class KeyBoardUtils {

    /**
     * 复制文字到剪贴板
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // The label "text" is only a description; the new clip replaces whatever was on the
            // clipboard.
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * 剪贴板中的文字，没有时为 null
     */
    public static String getClipboardContent(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || !cm.hasPrimaryClip()) {
            return null;
        }
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        // Only the first item is read. getText is null for items that hold only a URI or an
        // intent, so those read as null.
        CharSequence text = clip.getItemAt(0).getText();
        return text == null ? null : text.toString();
    }
}
