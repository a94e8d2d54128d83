/*
 * Copies the text of a TextView to the clipboard: init() puts the text shown at that moment on the
 * system clipboard, labelled with the text itself.
 */
package com.miteren.koudai.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

public class CopyButtonLibrary {

    private Context context;
    private TextView textView;

    public CopyButtonLibrary(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    public void init() {
        String text = textView.getText().toString();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }
}
