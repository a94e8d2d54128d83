/*
 * Shows the picture books of one type in a three-column grid. initView reads the type id, display
 * name and subject from the launching intent. initData shows a loading dialog and posts tid, page
 * 1 and subject to the type-info endpoint with this activity as the callback. onSuccess dismisses
 * the dialog, decrypts and parses the body into mBeans, then either shows the empty image or
 * builds the grid. Taps read back from mBeans: open books launch the reader, others show a VIP
 * dialog.
 */
package com.miteren.koudai.englishmodels.enpicturebook;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.SearchResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.ClickPictureBookActivity;
import com.miteren.koudai.adapter.SearchResultAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.VipDialog;

import java.util.HashMap;

public class PictureBookListActivity extends BaseActivity implements PostCallBack, BaseRecyclerAdapter.OnItemClickListener, CustomTitleBar.LeftClickListener {


    RecyclerView mRecyclerView;
    private int mId;
    private String mSubject;
    private SearchResultAdapter searchResultAdapter;
    /**
     * Set in onSuccess before bindData builds the adapter, so onItemClick can index the same list
     * the grid shows.
     */
    private SearchResultBean mBeans;
    private String mName;
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    ImageView ivEmpty;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_picture_book_list;
    }

    @Override
    public void initView() {

        // Defaults to -1 when the extra is missing, which is then sent as tid "-1".
        mId = getIntent().getIntExtra("id", -1);
        mName = getIntent().getStringExtra("name");
        mSubject = getIntent().getStringExtra("subject");

        titleBar.setLeftClickListener(this);
        setUpBarColor(R.id.titleBar, R.color.white);

    }

    @Override
    public void initData() {
        initLoading();
        HashMap<String, String> params = new HashMap<>();
        // Params are a String map, so the id is concatenated to text; only page 1 is ever
        // requested here.
        params.put("tid", mId + "");
        params.put("page", "1");
        params.put("subject", mSubject);
        // The URL also identifies the reply in onSuccess, so it must match the case label exactly.
        OkgoUtil.getInstance().post("http://api.app.example:81/universal/picture_book/get_type_info/", params, this);
    }


    @Override
    public void onSuccess(Response<String> response, String msgUrl) {
        // Dismissed before the status check so the dialog closes on both success and error
        // replies.
        loadingDialog.dismiss();
        switch (msgUrl) {
            case "http://api.app.example:81/universal/picture_book/get_type_info/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("获取单个绘本类型信息").e(decrypt);
                    mBeans = GsonUtil.GsonToBean(decrypt, SearchResultBean.class);
                    // A null or empty list shows the empty image and returns before bindData, so
                    // neither the adapter nor the title is set.
                    if (mBeans.getList() == null || mBeans.getList().size() <= 0) {
                        ivEmpty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                        return;
                    } else {
                        ivEmpty.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        bindData();
                    }
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        // The title comes from the intent's name, not from the response.
        titleBar.setMiddleTitle(mName);
        searchResultAdapter = new SearchResultAdapter(context, mBeans.getList(), R.layout.item_result_search);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mRecyclerView.setAdapter(searchResultAdapter);
        searchResultAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        // position indexes mBeans' list, the same list the adapter was built from.
        if (mBeans.getList().get(position).isIs_open()) {
            Intent intent = new Intent(context, ClickPictureBookActivity.class);
            intent.putExtra("BOOK_ID", mBeans.getList().get(position).getId());
            intent.putExtra("subject", mSubject);
            startActivity(intent);
        } else {
            VipDialog vipDialog = new VipDialog(context);
            // Touching outside will not close the dialog; it has to be closed through its own
            // controls.
            vipDialog.setCanceledOnTouchOutside(false);
            vipDialog.show();
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }


}
