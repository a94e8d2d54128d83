/*
 * Main page of the reading-with-sound section. initData posts to LISTEN_BOOK_INFO, and onSuccess
 * matches that url, checks and decrypts the body, parses it into a ChineseYueDuListBean, appends
 * its items to mDatas and binds them into a vertical list. Tapping a list row opens
 * ChineseYueDuPlayingActivity with the tapped position and all of mDatas. The "more" text opens
 * ChineseYueDuListActivity with only a title, and a four-column book grid opens the same screen
 * with a category's type, id and name.
 */
package com.miteren.koudai.chinesemodels.yuedemodel.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.yuedemodel.adapter.ChineseYueduBooksAdapter;
import com.miteren.koudai.chinesemodels.yuedemodel.adapter.ChineseYueduListAdapter;
import com.miteren.koudai.chinesemodels.yuedemodel.bean.ChineseYueDuTotalBean;
import com.miteren.koudai.chinesemodels.yuedemodel.bean.ChineseYueduBooksBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 语文模块 -》悦读有声 -》主页面
 */
public class ChineseYueDuMainActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener {
    /**
     * The url serves both as the request address and as a case label in onSuccess, so it must stay
     * a compile-time constant.
     */
    private static final String LISTEN_BOOK_INFO = "http://api.app.example:81/chinese/listen_book_info/";

    @BindView(R.id.tv_choose_role)
    CustomTitleBar titleBar;
    @BindView(R.id.bottom)
    RelativeLayout barLayout;
    @BindView(R.id.tv_record)
    TextView tvMore;
    @BindView(R.id.right_tv3)
    RecyclerView mRecyclerViewModel;
    @BindView(R.id.right_tv2)
    RecyclerView mRecyclerViewList;

    /**
     * Parsed response; its list is what the row adapter displays.
     */
    private ChineseYueDuTotalBean.ChineseYueDuListBean mChineseYueDuListBean;  //   悦读有声列表
    private ChineseYueduBooksBean mChineseYueduBooksBean; //   书本分类
    /**
     * Items handed to the playing screen. Each successful response appends to this list, so
     * adapter positions index it correctly only while a single response has been added.
     */
    List<ChineseYueDuTotalBean.ChineseYueDuListBean.ListBean> mDatas = new ArrayList<>();


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_click_read;
    }

    @Override
    public void initView() {
        titleBar.setLeftClickListener(this);
        barLayout.setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.tv_choose_role,R.color.bright_green);
    }

    @Override
    public void initData() {
        getDataList();
    }

    private void getDataList() {
        // The activity is the callback, so the result returns through onSuccess together with this
        // same url.
        OkgoUtil.getInstance().post(LISTEN_BOOK_INFO,ChineseYueDuMainActivity.this);
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // The response is matched on its url string; a url that equals no case is ignored.
        switch (url){
            case LISTEN_BOOK_INFO:
                // A failed check skips parsing and binding and hands the raw body to
                // BaseUtil.loadMsg instead.
                if (BaseUtil.isSuccess(response.body())) {
                    // The body is decrypted first; the decrypted text is what gets logged and
                    // parsed.
                    String decrypt = getDecrypt(response.body());
                    Logger.t("悦读有声列表数据").e(decrypt);
                    mChineseYueDuListBean = GsonUtil.GsonToBean(decrypt, ChineseYueDuTotalBean.ChineseYueDuListBean.class);
                    // The list is appended rather than replaced, which keeps earlier items if
                    // another response arrives.
                    mDatas.addAll(mChineseYueDuListBean.getList());
                    bindChineseYueDuListData();                       //  悦读有声列表数据
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @OnClick(R.id.tv_record)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_record:                  //  更多
                // No "id" or "type" extra is sent, so the list screen reads -1 for both and shows
                // its single fragment titled 热门推荐.
                Intent intent = new Intent(context, ChineseYueDuListActivity.class);
                intent.putExtra("title", "热门推荐");
                startActivity(intent);
                break;
        }
    }

    /**
     * 悦读有声书本数据适配器
     */
    private void bindCHineseYueDuBoosData() {
        ChineseYueduBooksAdapter mBooksAdapter = new ChineseYueduBooksAdapter(context, mChineseYueduBooksBean.getList(), R.layout.item_english_my_works);
        // A grid with four books per row.
        mRecyclerViewModel.setLayoutManager(new GridLayoutManager(context, 4));
        mRecyclerViewModel.setAdapter(mBooksAdapter);
        mBooksAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, ChineseYueDuListActivity.class);
                // Each extra re-reads the category at the tapped position from the bean's list at
                // click time.
                intent.putExtra("type", mChineseYueduBooksBean.getList().get(position).getType());
                intent.putExtra("id", mChineseYueduBooksBean.getList().get(position).getId());
                intent.putExtra("title", mChineseYueduBooksBean.getList().get(position).getName());
                startActivity(intent);
            }
        });

    }

    /**
     * 悦读有声列表数据适配器
     */
    private void bindChineseYueDuListData() {
        // Rows come from the bean's list, while a click hands over mDatas, so the two must hold
        // the same items in the same order.
        ChineseYueduListAdapter mListAdapter = new ChineseYueduListAdapter(context, mChineseYueDuListBean.getList(), R.layout.item_error_question);
        mRecyclerViewList.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerViewList.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, ChineseYueDuPlayingActivity.class);
                intent.putExtra("position",position);
                // The ArrayList is passed as a Serializable extra, so each ListBean element must
                // also be serializable for the intent to carry it.
                intent.putExtra("mDatas", (Serializable) mDatas);
                startActivity(intent);
            }
        });
    }

}
