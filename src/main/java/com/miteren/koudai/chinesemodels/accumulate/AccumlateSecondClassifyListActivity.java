/*
 * Shows the entries of one accumulation category; its id and name arrive as the "id" and "name"
 * intent extras. It posts the id for page 1, decrypts the reply into a list and fills a vertical
 * RecyclerView. Tapping a collect control posts that entry's id to the collection endpoint, and on
 * success the entry's collected flag is flipped locally. Tapping an entry opens
 * AccumulateMainActivity and hands it the entry id through a sticky EventBus event.
 */
package com.miteren.koudai.chinesemodels.accumulate;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.accumulate.adapter.AccumulateSecondClassifyAdapter;
import com.miteren.koudai.chinesemodels.accumulate.bean.AccumulateMainBean;
import com.miteren.koudai.chinesemodels.accumulate.bean.AccumulateShareBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AccumlateSecondClassifyListActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack,
        AccumulateSecondClassifyAdapter.OnCollectClickListener, BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private AccumulateMainBean mListBean;
    private AccumulateSecondClassifyAdapter mAdapter;
    private String mName;
    private int mLid;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_accumulate_second_classify_list;
    }

    @Override
    public void initView() {
        titleBar.setLeftClickListener(this);
        // A missing extra leaves the id at -1, which is still sent as "lid". initView runs before
        // initData in BaseActivity.onCreate, so mLid is already set when the request is built.
        mLid = getIntent().getIntExtra("id", -1);
        mName = getIntent().getStringExtra("name");
        titleBar.setMiddleTitle(mName);
        // Makes the status bar and title area transparent. A non-white colour keeps the library's
        // light status bar text.
        setUpBarColor(R.id.titleBar, R.color.trans);
        barLayout.setBackgroundResource(R.color.trans);
    }

    @Override
    public void initData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("lid", "" + mLid);
        hashMap.put("page", "1");
        OkgoUtil.getInstance().post("http://api.app.example:81/chinese/accumulation/get_type_info/", hashMap, this);
    }


    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Both requests report to this one callback, so the request URL picks the branch.
        switch (httpUrl) {
            case "http://api.app.example:81/chinese/accumulation/get_type_info/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取分类下内容:" + decrypt);
                    mListBean = GsonUtil.GsonToBean(decrypt, AccumulateMainBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.app.example:81/chinese/accumulation/collection/":
                if (BaseUtil.isSuccess(response.body())) {
                    // Uses the position saved by onCollectClicked and inverts the stored flag
                    // instead of reloading the list, then redraws only that row.
                    AccumulateShareBean item = mListBean.getList().get(collectPosition);
                    item.setIs_collection(!item.isIs_collection());
                    mAdapter.notifyItemChanged(collectPosition);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * Builds a new adapter over the parsed list each time the list request succeeds.
     */
    private void bindData() {

        mAdapter = new AccumulateSecondClassifyAdapter(context, mListBean.getList(), R.layout.item_accumulate_second_classify);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnCollectClickListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * Row whose collect control was tapped last; it is read when the collection reply arrives.
     */
    private int collectPosition;

    @Override
    public void onCollectClicked(int position) {
        this.collectPosition = position;
        cancelOrCollect();
    }

    private void cancelOrCollect() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The request carries only the entry id, with no collected or cancelled flag.
        hashMap.put("aid", "" + mListBean.getList().get(collectPosition).getId());
        OkgoUtil.getInstance().post("http://api.app.example:81/chinese/accumulation/collection/", hashMap, this);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(context, AccumulateMainActivity.class);
        startActivity(intent);
        // The event is sticky, so AccumulateMainActivity still receives it when it registers after
        // this post, even though the activity was started first.
        EventBus.getDefault().postSticky(new MyEvent(47, mListBean.getList().get(position).getId()));
    }
}
