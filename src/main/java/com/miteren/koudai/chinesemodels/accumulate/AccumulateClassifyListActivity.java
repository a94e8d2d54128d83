/*
 * Lists the accumulation categories. initData posts to the type-list endpoint with no parameters,
 * the decrypted reply is parsed into id and name pairs, and bindData lays them out in a
 * three-column grid. Tapping a category opens the second-level list and passes that category's id
 * and name as the "id" and "name" extras it reads.
 */
package com.miteren.koudai.chinesemodels.accumulate;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.IdAndNameListBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.accumulate.adapter.AccumulateClassifyAdapter;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

public class AccumulateClassifyListActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private IdAndNameListBean mListBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_accumulate_classify_list;
    }

    @Override
    public void initView() {
        titleBar.setLeftClickListener(this);
        // A white bar colour also turns on dark status bar text in BaseActivity.
        setUpBarColor(R.id.titleBar, R.color.white);
    }

    @Override
    public void initData() {
        OkgoUtil.getInstance().post("http://api.app.example:81/chinese/accumulation/get_type_list/", this);
    }


    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Only the type-list URL is handled; replies for any other URL are ignored.
        switch (httpUrl) {
            case "http://api.app.example:81/chinese/accumulation/get_type_list/":
                // Failed replies go to BaseUtil.loadMsg, and the grid is left without an adapter.
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取分类列表:" + decrypt);
                    mListBean = GsonUtil.GsonToBean(decrypt, IdAndNameListBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        AccumulateClassifyAdapter adapter = new AccumulateClassifyAdapter(context, mListBean.getList(), R.layout.item_accumulate_classify);
        // With three columns, items fill row by row: positions 0 to 2 form the first row and 3 to
        // 5 the second.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, AccumlateSecondClassifyListActivity.class);
                // The position indexes the same list the adapter shows, so the tapped cell's id
                // and name are the ones passed on.
                intent.putExtra("id", mListBean.getList().get(position).getId());
                intent.putExtra("name", mListBean.getList().get(position).getName());
                startActivity(intent);
            }
        });
    }
}
