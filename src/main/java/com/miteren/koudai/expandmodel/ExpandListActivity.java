/*
 * Loads the list of items for one category from the server and shows it as a three-column grid.
 * The category title and id come in on the launching Intent and are read in initView; initData
 * then posts the id, so it depends on initView having run first. The reply comes back through
 * onSuccess. That method parses the reply into mListBean and calls bindData. bindData builds a
 * fresh adapter, and tapping a cell opens ExpandIntroduceActivity for that item.
 */
package com.miteren.koudai.expandmodel;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.expandmodel.adapter.ExpandModelChildAdapter;
import com.miteren.koudai.expandmodel.bean.ExpandUnitListBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;
import java.util.Map;

public class ExpandListActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    RecyclerView mRecyclerView;

    /**
     * Category id taken from the Intent extra "id". It keeps the default -1 when the extra is
     * missing.
     */
    private int mTid;
    private ExpandUnitListBean mListBean;
    private String mTitle;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_excellent_courses_lesson_list;
    }

    @Override
    public void initView() {
        mTitle = getIntent().getStringExtra("title");
        mTid   = getIntent().getIntExtra("id",-1);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setMiddleTitle(mTitle);
        titleBar.setLeftClickListener(this);
    }

    @Override
    public void initData() {
        Map<String, String> params = new HashMap<>();
        // The id is sent as its decimal text, so a missing extra is posted as "-1" rather than
        // left out.
        params.put("tid", mTid+"");
        OkgoUtil.getInstance().post("http://api.app.example:81/expand/get_type/", params, this);

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String postUrl) {
        // Replies are matched on the URL they were posted to. Only the category request is
        // handled, and a reply for any other URL is ignored.
        switch (postUrl) {
            case "http://api.app.example:81/expand/get_type/":
                // On a failed reply only the server message is shown. mListBean and the grid keep
                // whatever they held before.
                if (BaseUtil.isSuccess(response.body())) {
                    // The body is decrypted before it is parsed, so GsonToBean receives the plain
                    // JSON text.
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取拓展分类内容" + decrypt);
                    mListBean = GsonUtil.GsonToBean(decrypt, ExpandUnitListBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }
    /**
     * Runs again on every successful reply. Each run swaps in a new adapter over the latest
     * mListBean, replacing the one before.
     */
    private void bindData() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        ExpandModelChildAdapter childAdapter = new ExpandModelChildAdapter(context, mListBean.getList(),R.layout.item_expand_model_child);
        mRecyclerView.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, ExpandIntroduceActivity.class);
                // The adapter position indexes the same list that the adapter was built from. Cell
                // n therefore sends the id of item n, for example cell 2 sends
                // getList().get(2).getId().
                intent.putExtra("tid",mListBean.getList().get(position).getId());
                startActivity(intent);
            }
        });
    }
}
