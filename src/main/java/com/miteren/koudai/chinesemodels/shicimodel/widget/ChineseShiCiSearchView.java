/*
 * Provides a search bar with a results list under it, built from a layout inflated into this
 * LinearLayout: an EditText, a clear icon, a back control, a RecyclerView and an empty
 * placeholder. Pressing Enter with non-blank text hands the query to the ICallBack, every edit is
 * reported live to the onselectBack listener, and the back control calls the bCallBack. The host
 * then passes results to one of three setters. Each setter refills a field list, shows the
 * RecyclerView, installs a new adapter and opens a detail or playing screen when a row is tapped.
 */
package com.miteren.koudai.chinesemodels.shicimodel.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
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
import com.miteren.koudai.chinesemodels.idiomsmodel.activity.IdiomsDetailActivity;
import com.miteren.koudai.chinesemodels.idiomsmodel.adapter.IdiomsHotSearch2Adapter;
import com.miteren.koudai.chinesemodels.idiomsmodel.bean.IdiomsDetailsBean;
import com.miteren.koudai.chinesemodels.shicimodel.activity.ChineseShiCiPlayingActivity;
import com.miteren.koudai.chinesemodels.shicimodel.adapter.ChineseCategoryPoetryAdapter;
import com.miteren.koudai.chinesemodels.shicimodel.bean.ChineseCategoryPoetryTotalBean;
import com.miteren.koudai.chinesemodels.yuedemodel.activity.ChineseYueDuPlayingActivity;
import com.miteren.koudai.chinesemodels.yuedemodel.adapter.ChineseYueduListAdapter;
import com.miteren.koudai.chinesemodels.yuedemodel.bean.ChineseYueDuTotalBean;
import com.miteren.koudai.widget.searchviewui.ICallBack;
import com.miteren.koudai.widget.searchviewui.bCallBack;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChineseShiCiSearchView extends LinearLayout {
    private EditText et_search;
    private ImageView item_clear_img;
    private TextView back_tv;
    private ICallBack mCallBack;
    private bCallBack bCallBack;
    /**
     * Backing lists for poem, reading and idiom results; each setter clears and refills its own
     * list, so the adapter and its click listener read the same items the user sees.
     */
    List<ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean> mDatas = new ArrayList<>();
    List<ChineseYueDuTotalBean.ChineseYueDuListBean.ListBean> chineseYueDulist = new ArrayList<>();
    List<IdiomsDetailsBean.ListBean> chineseHotSearchBean = new ArrayList<>();
    private RecyclerView recycleview;
    private TagFlowLayout id_flowlayout;
    private RelativeLayout rlEmpty;
    private onselectBack onselectBack;
    private Context context;



    public ChineseShiCiSearchView(Context context) {
        super(context);

        this.context = context;
        init();
    }

    /**
     * Attributes are read before init so the hint is already known when initView applies it; the
     * one-argument constructor skips initAttrs, so there the hint stays null.
     */
    public ChineseShiCiSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(context, attrs);
        init();
    }

    public ChineseShiCiSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(context, attrs);
        init();
    }
    /**
     * 设置阅读搜索数据
     */
    public  void setSearchChineseYueDuData(List<ChineseYueDuTotalBean.ChineseYueDuListBean.ListBean> datas, String searchString) {
        chineseYueDulist.clear();
        // Copies the items into the field list instead of keeping the caller's list, so later
        // changes to datas do not reach the adapter.
        chineseYueDulist.addAll(datas);
        setRecycleviewVisbility();
        // A new adapter and layout manager are set on every call, replacing whatever an earlier
        // search installed.
        ChineseYueduListAdapter chineseYueduListAdapter = new ChineseYueduListAdapter(context, chineseYueDulist, R.layout.item_error_question);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(chineseYueduListAdapter);
        chineseYueduListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, ChineseYueDuPlayingActivity.class);
                // The whole result list goes to the playing screen along with the tapped index;
                // the cast holds because the field is an ArrayList, which is Serializable.
                intent.putExtra("mDatas", (Serializable) chineseYueDulist);
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
    }
    public  void setSearchData(List<ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean> Datas, String searchString) {
        mDatas.clear();
        mDatas.addAll(Datas);
        setRecycleviewVisbility();
        ChineseCategoryPoetryAdapter mChineseCategoryPoetryAdapter = new ChineseCategoryPoetryAdapter(context, mDatas, R.layout.item_en_phonetic_child);
        //得到实例之后一定要重新setAdapter,否则无效果
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(mChineseCategoryPoetryAdapter);
        mChineseCategoryPoetryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, ChineseShiCiPlayingActivity.class);
                intent.putExtra("mDatas", (Serializable) mDatas);
                // Besides the list and the index, the tapped poem's id is sent as well.
                intent.putExtra("id",   mDatas.get(position).getId());
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
    }
    public  void setSearchIdiomsData(List<IdiomsDetailsBean.ListBean> Datas, String searchString) {
        chineseHotSearchBean.clear();
        chineseHotSearchBean.addAll(Datas);
        setRecycleviewVisbility();
        // Here the search term goes to the adapter, which the poem and reading setters do not do.
        IdiomsHotSearch2Adapter idiomsHotSearchAdapter = new IdiomsHotSearch2Adapter(context, chineseHotSearchBean, R.layout.item_rank_new, searchString);
        //得到实例之后一定要重新setAdapter,否则无效果
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(idiomsHotSearchAdapter);
        idiomsHotSearchAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, IdiomsDetailActivity.class);
                // Only the idiom id is passed, not the result list.
                intent.putExtra("id", chineseHotSearchBean.get(position).getId());
                context.startActivity(intent);
            }
        });
    }
    /**
     * Shows the placeholder instead of the list; setRecycleviewVisbility does the reverse, and
     * every setter calls it.
     */
    public void setRecycleviewGone(){
        recycleview.setVisibility(GONE);
        rlEmpty.setVisibility(VISIBLE);
    }
    public void setRecycleviewVisbility(){
        recycleview.setVisibility(VISIBLE);
        rlEmpty.setVisibility(GONE);
    }
    private int searchBlockHeight;
    private Float textSizeSearch;
    private int textColorSearch;
    private String textHintSearch;
    private int searchBlockColor;
    private void initAttrs(Context context, AttributeSet attrs) {
        // Defaults apply when an attribute is absent: text size 20, height 150, text color from
        // the colorText resource.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Search_View);
        textSizeSearch = typedArray.getDimension(R.styleable.Search_View_my_text_size, 20);
        int defaultColor = context.getResources().getColor(R.color.colorText);
        textColorSearch = typedArray.getColor(R.styleable.Search_View_my_text_color, defaultColor);
        textHintSearch = typedArray.getString(R.styleable.Search_View_my_text_hint_search);
        searchBlockHeight = typedArray.getInteger(R.styleable.Search_View_my_height, 150);
        int defaultColor2 = context.getResources().getColor(2131034360);
        searchBlockColor = typedArray.getColor(R.styleable.Search_View_my_background_color, defaultColor2);
        // Returns the TypedArray to the framework, so it must not be read after this.
        typedArray.recycle();
    }
    /**
     * initView must run first, because the listeners below attach to the views it looks up.
     */
    private void init() {
        initView();

        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //2.判断是否是回车
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Only ACTION_DOWN starts a search, so one Enter press, which also sends
                    // ACTION_UP, fires it once.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        // With no ICallBack set, Enter does nothing here, not even the toast.
                        if (ChineseShiCiSearchView.this.mCallBack != null) {

                            // Blank or whitespace-only input shows a toast instead; the text sent
                            // is not trimmed, so input such as " li " is passed with its spaces.
                            if (!TextUtils.isEmpty(et_search.getText().toString().trim())){
                                ChineseShiCiSearchView.this.mCallBack.SearchAciton(et_search.getText().toString());

                            } else {
                                Toast.makeText(ChineseShiCiSearchView.this.context, "请输入搜索内容", Toast
                                    .LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                // Returning false lets the EditText handle the key as well.
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!et_search.getText().toString().trim().isEmpty()) {
                    item_clear_img.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE hides the icon but keeps its space in the layout.
                    item_clear_img.setVisibility(View.INVISIBLE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                    //本地搜索
                    //根据输入框输入值的改变来过滤搜索
                    String tempName = et_search.getText().toString();
                    // Fires on every edit, including the one made by the clear icon, so the
                    // listener gets an empty string when the field is cleared; onselectBack is
                    // called without a null check, so setOnclick must be called before the field's
                    // text changes.
                    onselectBack.onNowSearchListener(tempName);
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
                // Clearing goes through the TextWatcher, which hides this icon and reports the
                // empty text.
                et_search.setText("");
            }
        });
    }
    public interface onselectBack{
        void onClickListener(String searchText);
        void onNowSearchListener(String searchText);

    }

    public void setOnclick(onselectBack onselectBack){
        this.onselectBack = onselectBack;
    }
    private void initView() {
        // Inflates straight into this view; the ids looked up below must exist in that layout, or
        // findViewById returns null.
        LayoutInflater.from(context).inflate(2131362521, this);
        et_search = findViewById(R.id.textinput_counter);
        item_clear_img = findViewById(R.id.iv_back);
        recycleview = findViewById(R.id.rl_read);
        rlEmpty = findViewById(R.id.save_image_matrix);
        et_search.setHint(textHintSearch);
        back_tv = findViewById(R.id.bannerDefaultImage);
    }

    /**
     * Needed for Enter to start a search.
     */
    public void setOnClickSearch(ICallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * Without it the back control does nothing.
     */
    public void setOnClickBack(bCallBack bCallBack) {
        this.bCallBack = bCallBack;
    }
}
