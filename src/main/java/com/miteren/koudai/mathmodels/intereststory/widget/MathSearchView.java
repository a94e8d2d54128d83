/*
 * Search bar for math stories with the result list under it, built from view_math_search: an
 * EditText, a clear icon, a back control, a RecyclerView and an empty placeholder. Every edit is
 * reported live to the onselectBack listener, Enter with non-blank text goes to the ICallBack and
 * the back control calls the bCallBack, as in the other search views. The host passes results to
 * setMathStorySearchData; a tapped row opens MathStoryDetailActivity with the story's id.
 */
package com.miteren.koudai.mathmodels.intereststory.widget;

import android.content.Context;
import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.mathmodels.intereststory.MathStoryDetailActivity;
import com.miteren.koudai.mathmodels.intereststory.adapter.MathListAdapter;
import com.miteren.koudai.mathmodels.intereststory.bean.MathStoryListBean;
import com.miteren.koudai.widget.searchviewui.ICallBack;
import com.miteren.koudai.widget.searchviewui.bCallBack;

import java.util.ArrayList;
import java.util.List;

public class MathSearchView extends LinearLayout {
    private EditText et_search;
    private ImageView item_clear_img;
    private TextView back_tv;
    private RecyclerView recycleview;
    private RelativeLayout rlEmpty;
    /**
     * The three listeners are optional and may be set at any time; each use checks for null first.
     */
    private ICallBack mCallBack;
    private bCallBack bCallBack;
    private onselectBack onselectBack;
    private Context context;
    /**
     * Holds the current results; setMathStorySearchData refills this same list, and the row click
     * reads ids from it by position.
     */
    List<MathStoryListBean.ListBean> mDatas = new ArrayList<>();

    /**
     * Both constructors run init, which must come before any other call since it finds the child
     * views.
     */
    public MathSearchView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MathSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * 设置数学故事搜索结果
     */
    public void setMathStorySearchData(List<MathStoryListBean.ListBean> datas, String searchString) {
        // Clears and refills mDatas rather than replacing it, then builds a new adapter and layout
        // manager on every call. A null datas makes addAll throw. An empty one still shows the
        // list, not the placeholder, so the host calls setRecycleviewGone for an empty result.
        mDatas.clear();
        mDatas.addAll(datas);
        setRecycleviewVisbility();
        MathListAdapter adapter = new MathListAdapter(context, mDatas, R.layout.item_chinese_yuedu_list);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, MathStoryDetailActivity.class);
                // The position indexes mDatas, so tapping the third row sends the third result's
                // id under the key id.
                intent.putExtra("id", mDatas.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * The list and the empty placeholder are always toggled together, so exactly one of them is
     * visible after either call.
     */
    public void setRecycleviewGone() {
        recycleview.setVisibility(GONE);
        rlEmpty.setVisibility(VISIBLE);
    }

    public void setRecycleviewVisbility() {
        recycleview.setVisibility(VISIBLE);
        rlEmpty.setVisibility(GONE);
    }

    private void init() {
        setOrientation(VERTICAL);
        // Inflates with this as the parent and attached, so the findViewById calls below search
        // the inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_math_search, this);
        et_search = findViewById(R.id.et_search);
        item_clear_img = findViewById(R.id.iv_clear);
        back_tv = findViewById(R.id.tv_back);
        recycleview = findViewById(R.id.recyclerView);
        rlEmpty = findViewById(R.id.rl_empty);

        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on an Enter key-down while a search callback is set; with none set,
                // Enter does nothing here, not even the toast.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN && mCallBack != null) {
                    // Blankness is checked on the trimmed text but the untrimmed text is passed
                    // on, so 'ab ' reaches SearchAciton as 'ab '.
                    if (!TextUtils.isEmpty(et_search.getText().toString().trim())) {
                        mCallBack.SearchAciton(et_search.getText().toString());
                    } else {
                        Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it.
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses INVISIBLE rather than GONE so the icon keeps its space; text made only of
                // spaces hides it too.
                item_clear_img.setVisibility(et_search.getText().toString().trim().isEmpty() ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reports the full text after every edit, including the empty string after
                // clearing.
                if (onselectBack != null) {
                    onselectBack.onNowSearchListener(et_search.getText().toString());
                }
            }
        });
        back_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a back callback the control does nothing.
                if (bCallBack != null) {
                    bCallBack.BackAciton();
                }
            }
        });
        item_clear_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text runs the watcher above, which hides the clear icon and
                // reports the empty text to onselectBack.
                et_search.setText("");
            }
        });
    }

    public interface onselectBack {
        void onClickListener(String searchText);

        void onNowSearchListener(String searchText);
    }

    /**
     * Registers the listener whose onNowSearchListener receives every edit.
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
