/*
 * Shows the math story home screen. It posts a request for the hot story list. When the reply for
 * that URL succeeds, it decrypts and parses it, copies the items into mDatas and builds a vertical
 * list whose rows open the detail screen with the tapped story's id. The more link opens the list
 * screen without a type, so that screen falls back to the hot list. onSuccess dispatches on the
 * request URL string, so it must match the posted URL exactly. Setup runs through the base-class
 * hooks setLayoutResourceID, initView and initData.
 */
package com.miteren.koudai.mathmodels.intereststory;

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
import com.miteren.koudai.mathmodels.intereststory.adapter.MathListAdapter;
import com.miteren.koudai.mathmodels.intereststory.adapter.MathModelAdapter;
import com.miteren.koudai.mathmodels.intereststory.bean.MathStoryListBean;
import com.miteren.koudai.mathmodels.intereststory.bean.MathStoryModelBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MathInterestStoryMainActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.recyclerView_model)
    RecyclerView mRecyclerViewModel;
    @BindView(R.id.recyclerView_list)
    RecyclerView mRecyclerViewList;

    /**
     * Holds the type grid data; bindMathModelData reads its list, so it must be set before that
     * method runs.
     */
    private MathStoryModelBean mMathStoryModelBean;
    /**
     * Last parsed hot-list reply; bindMathListData hands its list to the adapter.
     */
    private MathStoryListBean mMathStoryListBean;
    /**
     * Copy of the hot items used to look up the tapped row's id; it is only appended to, never
     * cleared, on each successful reply.
     */
    List<MathStoryListBean.ListBean> mDatas = new ArrayList<>();


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_math_interest_story_main;
    }

    @Override
    public void initView() {
        // The back arrow goes through onLeftClick, which finishes the screen.
        titleBar.setLeftClickListener(this);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
    }

    @Override
    public void initData() {


        getDataList();


    }

    private void getDataList() {
        HashMap<String, String> postHashMap = new HashMap<>();
        postHashMap.put("page", "1");
        postHashMap.put("subject", "math");

        // The reply comes back to onSuccess with this same URL as httpUrl, which selects the
        // parsing branch.
        OkgoUtil.getInstance().post("http://api.appserver.example:81/math/story/hot/", this);

    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Replies are told apart by URL string; a URL with no matching case is ignored.
        switch (httpUrl) {
            case "http://api.appserver.example:81/math/story/hot/":
                // The body is checked before decrypting; a failed reply goes to BaseUtil.loadMsg
                // and no list is built.
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("热门数学趣味故事").e(decrypt);
                    mMathStoryListBean = GsonUtil.GsonToBean(decrypt, MathStoryListBean.class);

                    // getList() must be non-null here, because ArrayList.addAll throws on null.
                    // Row clicks read ids from mDatas, so its order has to follow the adapter's
                    // list.
                    mDatas.addAll(mMathStoryListBean.getList());
                    // Each successful reply creates a new adapter and layout manager rather than
                    // updating an existing one.
                    bindMathListData();

                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    @OnClick(R.id.tv_more)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                Intent intent = new Intent(context, MathStoryListActivity.class);
                // No type extra is sent, so the list screen reads type as -1 and requests the hot
                // list.
                intent.putExtra("title", "热门推荐");
                startActivity(intent);
                break;
        }
    }


    /**
     * 初始化数据
     */
    private void bindMathModelData() {
        // Four-column grid; each cell maps to one entry of mMathStoryModelBean's list.
        MathModelAdapter adapter = new MathModelAdapter(context, mMathStoryModelBean.getList(), R.layout.item_chinese_yuedu_books);
        mRecyclerViewModel.setLayoutManager(new GridLayoutManager(context, 4));
        mRecyclerViewModel.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, MathStoryListActivity.class);
                // The tapped entry's type and name become the list screen's filter and title;
                // position indexes the same list the adapter was built from.
                intent.putExtra("type", mMathStoryModelBean.getList().get(position).getType());
                intent.putExtra("title", mMathStoryModelBean.getList().get(position).getName());

                startActivity(intent);
            }
        });


    }

    private void bindMathListData() {
        MathListAdapter adapter = new MathListAdapter(context, mMathStoryListBean.getList(), R.layout.item_chinese_yuedu_list);
        mRecyclerViewList.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerViewList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, MathStoryDetailActivity.class);

                // Ids come from mDatas while the rows come from mMathStoryListBean's list; the two
                // line up because mDatas was filled from that list.
                intent.putExtra("id", mDatas.get(position).getId());
                startActivity(intent);
            }
        });

    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
