/*
 * The English new-word book: lists the words the user added (english/strange_word/get_list, in the
 * WordUnitBean shape) with their phonetic and meaning. The play icon reads a word aloud; tapping a
 * row opens WordDetailListActivity on that word with delete=true, where a word is taken out of the
 * book (english/strange_word/del_word). The list is fetched again each time the screen shows.
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.WordUnitBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.NewWordsAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.callback.onItemChildListener;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.manager.WordPlayManger;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewWordActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, onItemChildListener, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * A compile-time constant, so onSuccess can use it as a switch case label.
     */
    private static final String GET_LIST = "http://api.wordapp.example:81/english/strange_word/get_list/";

    RelativeLayout barLayout;
    CustomTitleBar titleBar;
    RecyclerView recyclerView;
    TextView tvEmpty;

    /**
     * Backing list shared with mAdapter. It is refilled in place, so the adapter keeps the same
     * reference and notifyDataSetChanged is enough.
     */
    private List<WordUnitBean.ListBean> mDatas = new ArrayList<>();
    private NewWordsAdapter mAdapter;
    /**
     * Shared player used by the row play icons.
     */
    private MediaPlayManager mPlayManager;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_new_word;
    }

    @Override
    public void initView() {
        barLayout = findViewById(R.id.bar_layout);
        titleBar = findViewById(R.id.titleBar);
        recyclerView = findViewById(R.id.recycler_view);
        tvEmpty = findViewById(R.id.tv_empty);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setMiddleTitle("生词本");
        titleBar.setLeftClickListener(this);
        mPlayManager = MediaPlayManager.getInstance(context);
        mAdapter = new NewWordsAdapter(context, mDatas, R.layout.item_list_word);
        // The child listener takes the play icon and the row click takes the rest of the row.
        mAdapter.setOnItemChildListener(this);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Empty on purpose. Loading is in onResume, so the list is fetched on first show and again
     * after returning from WordDetailListActivity, where a word may have been removed.
     */
    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        initLoading();
        // Posts an empty parameter map. The reply arrives in onSuccess, which closes the dialog
        // opened just above.
        OkgoUtil.getInstance().post(GET_LIST, new HashMap<String, String>(), this);
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // Dismissed before checking the URL or the body, so the dialog also closes on failure.
        loadingDialog.dismiss();
        // Only the list request is handled. Any other URL does nothing beyond closing the dialog.
        switch (url) {
            case GET_LIST:
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("英语生词本").e(decrypt);
                    WordUnitBean bean = GsonUtil.GsonToBean(decrypt, WordUnitBean.class);
                    // The list is cleared before adding, so a reload replaces the words instead of
                    // appending them. A null bean or null list leaves it empty.
                    mDatas.clear();
                    if (bean != null && bean.getList() != null) {
                        mDatas.addAll(bean.getList());
                    }
                    mAdapter.notifyDataSetChanged();
                    // With zero words the empty hint shows and the list stays blank. With one or
                    // more words the hint is hidden.
                    tvEmpty.setVisibility(mDatas.size() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // A copy is handed over, so a later reload that clears mDatas does not change what the
        // detail screen reads. The position indexes that copy in the same order.
        WordPlayManger.getInstance().saveWordlistDetailBeans2(new ArrayList<>(mDatas));
        Intent intent = new Intent(context, WordDetailListActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("delete", true);
        startActivity(intent);
    }

    @Override
    public void OnPlayListener(int position) {
        // The position comes from the adapter row and indexes mDatas, the list the adapter shows.
        mPlayManager.playMP3Url(mDatas.get(position).getSound_path());
    }

    @Override
    public void OnImgListener(int position) {
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
