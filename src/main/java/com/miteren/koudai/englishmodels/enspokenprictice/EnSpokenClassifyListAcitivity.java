/*
 * Lists the common spoken-English categories from the server in a three-column grid and opens the
 * introduction screen for the tapped one. initData posts the request without parameters. onSuccess
 * parses the decrypted reply into mListBean, and bindData builds the grid from it, so the adapter
 * and the click handler read the same list.
 */
package com.miteren.koudai.englishmodels.enspokenprictice;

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
import com.miteren.koudai.englishmodels.enspokenprictice.adapter.EnSpokenClassifyAdapter;
import com.miteren.koudai.englishmodels.enspokenprictice.bean.EnSpokenClassifyListBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

public class EnSpokenClassifyListAcitivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {

    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    RecyclerView mRecyclerView;
    /**
     * Last parsed category list; item clicks index into it, so it must be the list the adapter was
     * built with.
     */
    private EnSpokenClassifyListBean mListBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_en_choose_role;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.upsdk_color_gray_10);
        setUpBarColor(R.id.tv5,R.color.upsdk_color_gray_10);
        titleBar.setMiddleTitle("常用口语");
        titleBar.setLeftClickListener(this);
    }

    @Override
    public void initData() {
        OkgoUtil.getInstance().post("http://api.appserver.example:81/english/spoken/commonly/get_type_list/",this);
    }
    @Override
    public void onLeftClick() {
        finish();
    }
    /**
     * Only the category-list reply is handled; a failed reply goes to BaseUtil.loadMsg and the
     * grid is not filled.
     */
    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://api.appserver.example:81/english/spoken/commonly/get_type_list/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取分类列表"+decrypt);
                  mListBean  = GsonUtil.GsonToBean(decrypt, EnSpokenClassifyListBean.class);
                  bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * Each call sets a new layout manager and adapter, so a repeated reply rebuilds the grid from
     * the newest list.
     */
    private void bindData() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        EnSpokenClassifyAdapter adapter = new EnSpokenClassifyAdapter(context, mListBean.getList(), R.layout.item_en_spoken_classify);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context,EnSpokenIntroduceActivity.class);
                // The tapped category's id goes out as "tid", which the introduction screen reads
                // to load that category's catalogue.
                intent.putExtra("tid", mListBean.getList().get(position).getId());
                startActivity(intent);
            }
        });
    }
}
