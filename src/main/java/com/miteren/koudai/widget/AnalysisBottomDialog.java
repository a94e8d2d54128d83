/*
 * Shows a topic's analysis from the bottom of the screen: the page at the topic's parsing path is
 * loaded into a WebView (through ShortKeyUtil, like the app's other static files); the close button
 * dismisses it.
 */
package com.miteren.koudai.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.miteren.koudai.R;
import com.miteren.koudai.utils.ShortKeyUtil;

public class AnalysisBottomDialog extends DialogFragment {

    private String parsingPath;

    /**
     * Takes the analysis page's path. It is kept in parsingPath and only read once the view is
     * built.
     */
    public AnalysisBottomDialog(String parsingPath) {
        this.parsingPath = parsingPath;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog gets its content, which happens
        // after this method returns. Without it, a title strip would sit above the sheet.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.widget_analysis_bottom_dialog, container, false);
        WebView webView = view.findViewById(R.id.web_analysis);
        // A plain WebViewClient keeps the pages that this page opens inside this WebView, instead
        // of handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        // The URL is built from parsingPath when the view is created. Changing the path afterwards
        // does not reload the page.
        webView.loadUrl(ShortKeyUtil.getUrl(parsingPath));
        view.findViewById(R.id.iv_analysis_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is shaped in onStart because by then the dialog's window holds its content,
        // so these attributes take effect on the shown sheet.
        Window window = getDialog().getWindow();
        // A transparent background removes the default dialog frame, so only the layout's own
        // background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width and content height, with bottom gravity, make it a sheet across the bottom of
        // the screen.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
