/*
 * Shows the second level of a writing-material category. It reads a category id and title from the
 * launching intent, posts the id to the server, and fills a RecyclerView with the subcategory
 * items that come back. initData sends mId, which initView sets, so initView must run first. The
 * reply arrives through PostCallBack.onSuccess, where the body is decrypted, parsed into
 * WriteMaterialSmallTypeBean and handed to bindData. Tapping an item opens
 * WriteMaterialDetailActivity with that item's id.
 */
package com.miteren.koudai.chinesemodels.writematerial.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.writematerial.adapter.WriteMaterialTwoListAdapter;
import com.miteren.koudai.chinesemodels.writematerial.bean.WriteMaterialSmallTypeBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

public class WriteMaterialTwoLevelActivity extends BaseActivity implements
        CustomTitleBar.LeftClickListener,PostCallBack {
    /**
     * Package-visible, not private, so WriteMaterialTwoLevelActivity_ViewBinding can assign these
     * views.
     */
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    RecyclerView mRecyclerView;

    private WriteMaterialTwoListAdapter mAdapter;
    /**
     * Kept as a field because the item click handler reads the list from it when a row is tapped.
     */
    private WriteMaterialSmallTypeBean mWriteMaterialSmallTypeBean;
    private int mId;
    private String mName;

    @Override
    protected int setLayoutResourceID() {
        return com.miteren.koudai.R.layout.activity_service_center;
    }

    @Override
    public void initView() {
        // Becomes -1 when the caller passed no "id" extra, and that -1 is still sent to the
        // server.
        mId = getIntent().getIntExtra("id", -1);
        mName = getIntent().getStringExtra("name");

        titleBar.setLeftClickListener(this);
        titleBar.setMiddleTitle(mName);
        barLayout.setBackgroundResource(com.miteren.koudai.R.color.bright_foreground_material_dark);
        setUpBarColor(com.miteren.koudai.R.id.small_id, com.miteren.koudai.R.color.bright_foreground_material_dark);
    }

    @Override
    public void initData() {
          HashMap<String, String> map = new HashMap<>();
          // mId + "" turns the int into its decimal text, so 12 is sent as mt_id "12".
          map.put("mt_id", mId + "");
          // Passing this routes the reply to onSuccess.
          OkgoUtil.getInstance().post("http://api.learning-app.example:81/chinese/get_material_small_type/", map, this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String requestUrl) {
        // A body that is not a success is handed to BaseUtil.loadMsg and is never parsed.
        if (BaseUtil.isSuccess(response.body())){
            // The decrypted text is what gets parsed as JSON on the next lines.
            String decrypt = getDecrypt(response.body());
            Logger.e("写作素材小类"+decrypt);
            mWriteMaterialSmallTypeBean = GsonUtil.GsonToBean(decrypt, WriteMaterialSmallTypeBean.class);
            bindData(mWriteMaterialSmallTypeBean);
        }else {
            BaseUtil.loadMsg(response.body());
        }
    }

    /**
     * Builds a new adapter on each successful reply. The list is read from the field
     * mWriteMaterialSmallTypeBean, which onSuccess sets just before calling this.
     */
    private void bindData(WriteMaterialSmallTypeBean writeMaterialSmallTypeBean) {
        mAdapter = new WriteMaterialTwoListAdapter(context, mWriteMaterialSmallTypeBean.getList(),
                com.miteren.koudai.R.layout.activity_today_learn_idiom_detail);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(WriteMaterialTwoLevelActivity.this, WriteMaterialDetailActivity.class);
                // position indexes the same list the adapter was built from, so the id belongs to
                // the tapped row.
                intent.putExtra("id",mWriteMaterialSmallTypeBean.getList().get(position).getId());
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

}
