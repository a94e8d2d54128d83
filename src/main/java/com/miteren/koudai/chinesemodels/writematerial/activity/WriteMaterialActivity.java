/*
 * Lists writing-material entries grouped under their big types and opens the second-level screen
 * for a tapped entry. initData posts to the big-type URL, and onSuccess parses the reply into
 * mWriteMaterialBigTypeBean and hands its list to the grouped adapter. The child click listener
 * then looks the tapped item up again in that same bean.
 */
package com.miteren.koudai.chinesemodels.writematerial.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.writematerial.adapter.WriteMaterialListAdapter;
import com.miteren.koudai.chinesemodels.writematerial.bean.WriteMaterialBigTypeBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

/**
 * 写作素材
 */
public class WriteMaterialActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {

    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    RecyclerView mRecyclerView;

    private WriteMaterialListAdapter mAdapter;
    /**
     * Kept after parsing because the click listener indexes into it. Its list is what the adapter
     * shows, so group and child positions line up with it.
     */
    private WriteMaterialBigTypeBean mWriteMaterialBigTypeBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_service_center;
    }

    @Override
    public void initView() {
        titleBar.setLeftClickListener(this);
        barLayout.setBackgroundResource(R.color.bright_foreground_material_dark);
        setUpBarColor(R.id.small_id, R.color.bright_foreground_material_dark);
        mAdapter = new WriteMaterialListAdapter(context);
        // The group position picks the big type and the child position picks the entry within it.
        // For example, a tap on the third child of the first group reads
        // getList().get(0).getList().get(2), and that entry's id and name travel as the "id" and
        // "name" extras.
        mAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                Intent intent = new Intent(WriteMaterialActivity.this, WriteMaterialTwoLevelActivity.class);
                int id = mWriteMaterialBigTypeBean.getList().get(groupPosition).getList().get(childPosition).getId();
                String name = mWriteMaterialBigTypeBean.getList().get(groupPosition).getList().get(childPosition).getName();
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        //写作素材大类型列表
        OkgoUtil.getInstance().post("http://api.learning-app.example:81/chinese/get_material_big_type/", this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * This screen makes only one request, so the url is not checked.
     */
    @Override
    public void onSuccess(Response<String> response, String url) {
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            Logger.e("写作素材大类" + decrypt);
            mWriteMaterialBigTypeBean = GsonUtil.GsonToBean(decrypt, WriteMaterialBigTypeBean.class);
            bindData(mWriteMaterialBigTypeBean);
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData(WriteMaterialBigTypeBean writeMaterialBigTypeBean) {
        // Passes the list from the same bean the click listener reads, so both use one ordering of
        // groups and children.
        mAdapter.setList(writeMaterialBigTypeBean.getList());
    }
}
