/*
 * Shows a paged three-column grid of picture books for the series picked by the TYPE extra,
 * posting type and page to the server. Each reply reaches onSuccess, which appends the parsed list
 * to mDatas (clearing it first when page is 1) and calls bindData to build or refresh the adapter.
 * Load-more raises page and fetches the next one; pull-to-refresh resets page and the adapter and
 * fetches page 1 again. mDatas is the list given to the adapter and read by onItemClick, so tap
 * positions index straight into it.
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.SearchResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.SearchResultAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.englishmodels.enpicturebook.bean.PictureBooklevelBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.ComfirmDialog;
import com.miteren.koudai.widget.VipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Implementing CancelAdapt opts this screen out of AutoSize screen adaptation.
 */
public class OtherPictureBookActivity extends BaseActivity implements PostCallBack, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnItemClickListener, CancelAdapt {
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.re_root)
    RelativeLayout reRoot;
    private int type;
    private SearchResultAdapter searchResultAdapter;
    /**
     * Page last requested; while it is 1, the next accepted reply replaces mDatas instead of
     * appending.
     */
    private int page = 1;

    @BindView(R.id.swipe_refresh_recycler_view)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private ComfirmDialog dialog;
    List<PictureBooklevelBean> mDatas = new ArrayList<>();


    @Override
    protected int setLayoutResourceID() {

        return R.layout.activity_other_picture_book;
    }

    @Override
    public void initData() {
        // A missing extra defaults to 1; any value other than 1, 2 or 3 leaves the title
        // unchanged.
        type = getIntent().getIntExtra("TYPE", 1);
        switch (type) {
            case 1:
                tvTitle.setText("故事系列");
                break;
            case 2:
                tvTitle.setText("自然拼图");
                break;
            case 3:
                tvTitle.setText("兴趣爱好");
                break;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", type + "");
        hashMap.put("page", "1");
        OkgoUtil.getInstance().post("http://api.learning-app.example:81/english/get_other_picture_book/", hashMap, OtherPictureBookActivity.this);
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.re_root, R.color.picture_book_blue);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The load-more indicator is cleared before the body is checked, so it also stops on
        // errors.
        swipeRefreshRecyclerView.setLoading(false);
        if (BaseUtil.isSuccess(response.body())) {
            // Page 1 means a first load or a refresh, so old items are dropped. Example: after a
            // refresh page is 1, the list is cleared and then filled with the new page; on page 2
            // the new items are added after the existing ones.
            if (page == 1) {
                mDatas.clear();
            }
            String info = getDecrypt(response.body());
            Logger.t("其他系列").e(info);
            SearchResultBean bean = GsonUtil.GsonToBean(info, SearchResultBean.class);
            mDatas.addAll(bean.getList());
            bindData();


        } else {
            BaseUtil.loadMsg(response.body());
        }

    }

    private void bindData() {
        // An empty list hides the grid and shows the empty view, and the load and refresh
        // listeners are not attached on this path.
        if (mDatas.size() == 0) {
            swipeRefreshRecyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            // A null adapter means a first load or a refresh just happened, so a new adapter and a
            // 3-column GridLayoutManager are set; otherwise the existing adapter is only notified
            // that the list changed.
            if (searchResultAdapter == null) {
                swipeRefreshRecyclerView.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
                searchResultAdapter = new SearchResultAdapter(context, mDatas, R.layout.item_result_search);
                swipeRefreshRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                swipeRefreshRecyclerView.setAdapter(searchResultAdapter);
                searchResultAdapter.setOnItemClickListener(this);
            } else {
                searchResultAdapter.notifyDataSetChanged();
            }
            // These listeners are attached only once data exists, so load-more and pull-to-refresh
            // work only after a non-empty page.
            swipeRefreshRecyclerView.setOnListLoadListener(this);
            swipeRefreshRecyclerView.setOnRefreshListener(this);
        }
    }

    @Override
    public void onListLoad() {
        // Page is raised before posting, so the reply to this request is appended. Example: page 1
        // becomes 2 and the post asks for page 2.
        page = ++page;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", type + "");
        hashMap.put("page", page + "");
        OkgoUtil.getInstance().post("http://api.learning-app.example:81/english/get_other_picture_book/", hashMap, OtherPictureBookActivity.this);
    }

    @Override
    public void onRefresh() {
        // The reset runs after a 1000 ms delay posted on the view.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {

                page = 1;
                // Clearing the adapter makes the next bindData build a fresh adapter and layout
                // manager.
                searchResultAdapter = null;
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("type", type + "");
                hashMap.put("page", "1");
                OkgoUtil.getInstance().post("http://api.learning-app.example:81/english/get_other_picture_book/", hashMap, OtherPictureBookActivity.this);
                // The spinner is hidden once the request is sent, without waiting for the reply.
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // An open book starts ClickPictureBookActivity with its id as BOOK_ID; a closed one shows
        // the VIP dialog instead.
        if (mDatas.get(position).isIs_open()) {
            Intent intent = new Intent(context, ClickPictureBookActivity.class);
            intent.putExtra("BOOK_ID", mDatas.get(position).getId());
            startActivity(intent);
        } else {
            VipDialog dialog = new VipDialog(context);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }


    @OnClick(R.id.img_finish)
    public void onViewClicked() {
        finish();
    }
}
