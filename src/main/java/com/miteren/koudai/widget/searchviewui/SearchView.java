/*
 * Picture book search bar, built from view_search: an EditText, a clear icon, a back control, the
 * hot searches (setData) and the list of books matching the text being typed (setSearchData).
 * Every edit is reported to the onselectBack listener (onNowSearchListener); tapping a hot search
 * or a matching book reports its name (onClickListener); Enter with non-blank text goes to the
 * ICallBack; the back control calls the bCallBack.
 */
package com.miteren.koudai.widget.searchviewui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.miteren.koudai.R;
import com.miteren.koudai.englishmodels.enpicturebook.bean.PictureBooklevelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical bar inflated from view_search. The hot block and the result list replace each other,
 * and each listener field may stay null because every use checks it first.
 */
public class SearchView extends LinearLayout {
    private EditText et_search;
    private ImageView item_clear_img;
    private TextView back_tv;
    private LinearLayout llHot;
    private RecyclerView rvHot;
    private RecyclerView recycleview;
    private ICallBack mCallBack;
    private bCallBack bCallBack;
    private onselectBack onselectBack;
    /**
     * Kept for the adapters, the toast and the inflation in init.
     */
    private Context context;
    /**
     * 热门搜索
     */
    private List<String> hotDatas = new ArrayList<>();
    /**
     * 正在搜索的结果（绘本名）
     */
    private List<String> searchDatas = new ArrayList<>();

    public SearchView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Used when the view is declared in a layout; both constructors end in init.
     */
    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * 设置热门搜索
     */
    public void setData(List<String> datas) {
        // Refills hotDatas in place. A new adapter is built on each call, and a click reads
        // hotDatas at that moment, so the reported name matches the tapped cell.
        hotDatas.clear();
        hotDatas.addAll(datas);
        SearchTuijianAdapter adapter = new SearchTuijianAdapter(context, hotDatas, R.layout.item_search_tuijian);
        adapter.setOnckListener(new SearchTuijianAdapter.onClickListener() {
            @Override
            public void onClickListener(int position) {
                if (onselectBack != null) {
                    onselectBack.onClickListener(hotDatas.get(position));
                }
            }
        });
        // Three tags per row.
        rvHot.setLayoutManager(new GridLayoutManager(context, 3));
        rvHot.setAdapter(adapter);
    }

    /**
     * 设置正在搜索的结果
     */
    public void setSearchData(List<PictureBooklevelBean> datas, String searchString) {
        // Only the book names are kept: two beans named A and B give rows A and B, and a click
        // reports that name to onClickListener.
        searchDatas.clear();
        for (int i = 0; i < datas.size(); i++) {
            searchDatas.add(datas.get(i).getName());
        }
        // Showing results hides the hot block, even when datas is empty.
        setRecycleviewVisbility();
        SearchTuijianAdapter adapter = new SearchTuijianAdapter(context, searchDatas, R.layout.item_search_tuijian);
        adapter.setOnckListener(new SearchTuijianAdapter.onClickListener() {
            @Override
            public void onClickListener(int position) {
                if (onselectBack != null) {
                    onselectBack.onClickListener(searchDatas.get(position));
                }
            }
        });
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
    }

    /**
     * 隐藏搜索结果，显示热门搜索
     */
    public void setRecycleviewGone() {
        // These two methods always leave exactly one of the results and the hot searches visible.
        recycleview.setVisibility(GONE);
        llHot.setVisibility(VISIBLE);
    }

    public void setRecycleviewVisbility() {
        recycleview.setVisibility(VISIBLE);
        llHot.setVisibility(GONE);
    }

    private void init() {
        setOrientation(VERTICAL);
        // Attached to this view, so the layout's children live inside it and findViewById below
        // searches them.
        LayoutInflater.from(context).inflate(R.layout.view_search, this);
        et_search = findViewById(R.id.et_search);
        item_clear_img = findViewById(R.id.iv_clear);
        back_tv = findViewById(R.id.tv_back);
        llHot = findViewById(R.id.ll_hot);
        rvHot = findViewById(R.id.rv_hot);
        recycleview = findViewById(R.id.recyclerView);

        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the down event of Enter counts, so one press fires once. With no ICallBack
                // set, Enter does nothing here, not even the toast.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN && mCallBack != null) {
                    // The blank check uses the trimmed text, but the untrimmed text is what goes
                    // to SearchAciton.
                    if (!TextUtils.isEmpty(et_search.getText().toString().trim())) {
                        mCallBack.SearchAciton(et_search.getText().toString());
                    } else {
                        Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    }
                }
                // Returning false leaves the key to the EditText's own handling.
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE keeps the icon's space, so the field does not shift. Whitespace-only
                // text such as "  " also hides the icon.
                item_clear_img.setVisibility(et_search.getText().toString().trim().isEmpty() ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onselectBack != null) {
                    // Sent after every change, including the empty string when the field is
                    // cleared.
                    onselectBack.onNowSearchListener(et_search.getText().toString());
                }
            }
        });
        back_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bCallBack != null) {
                    bCallBack.BackAciton();
                }
            }
        });
        item_clear_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through the TextWatcher, so the icon hides and onNowSearchListener
                // receives an empty string.
                et_search.setText("");
            }
        });
    }

    /**
     * onClickListener gets a tapped name, and onNowSearchListener gets the live text.
     */
    public interface onselectBack {
        void onClickListener(String value);

        void onNowSearchListener(String searchtext);
    }

    /**
     * Each setter replaces the previous listener; null simply turns that event off.
     */
    public void setOnclick(onselectBack onselectBack) {
        this.onselectBack = onselectBack;
    }

    public void setOnClickSearch(ICallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public void setOnClickBack(bCallBack bCallBack) {
        this.bCallBack = bCallBack;
    }
}
