/*
 * Base search screen: subclasses supply searchByContent and get a text field that reruns the
 * search on each edit and shows or hides the result list. initView sets up the inflater, the title
 * bar colour and the text watcher. The views must already be bound when initView runs, since
 * initSearch uses searchEdittext and recyclerView.
 */
package com.miteren.koudai.activity;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class BaseSearchActivity extends BaseActivity {

    RelativeLayout titleBar;
    EditText searchEdittext;
    TextView tvBack;
    ImageView iv_delete_history;
    TagFlowLayout id_flowlayout;
    RecyclerView recyclerView;
    /**
     * Created in initView from context, for subclasses to inflate their item views.
     */
    protected LayoutInflater mInflater;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_base_search;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mInflater = LayoutInflater.from(context);
        setUpBarColor(R.id.titleBar, R.color.white);
        initSearch();
    }

    private void initSearch() {
        searchEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s; both hold the same text at this point.
                String searchStr = searchEdittext.getText().toString();
                // Any non-empty text, even a single character, shows the list and searches.
                // Clearing the field hides the list without searching.
                if (!searchStr.isEmpty()) {
                    recyclerView.setVisibility(View.VISIBLE);
                    searchByContent(searchStr);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Called on the UI thread with the full current text after every edit that leaves it
     * non-empty.
     */
    protected abstract void searchByContent(String s);
}
