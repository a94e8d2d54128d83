/*
 * Shows one composition fetched by id and lets the user collect or uncollect it. initView reads
 * the id from the intent, and initData posts it as cid to the composition-info URL. onSuccess
 * routes each reply by the URL it came from: the detail reply fills the views, and the collection
 * reply flips the local flag and redraws the right-hand icon. The collected state lives in
 * is_collection, seeded from the detail bean and afterwards only toggled on each successful
 * collection reply.
 */
package com.miteren.koudai.chinesemodels.writematerial.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.writematerial.bean.CompositionDetailBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.CustomTitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;

/**
 * 作文详情
 */
public class WriteMaterailDetailActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener {
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    TextView tvName;
    TextView tvAuthor;
    TextView tvContent;
    LinearLayout llComment;
    TextView tvComment;
    TagFlowLayout flowlayout;

    /**
     * Composition id taken from the "id" intent extra. It is -1 when the extra is missing, and
     * that value is still sent as cid.
     */
    private int mCid;
    private CompositionDetailBean mDetailBean;
    /**
     * Local collected flag that decides the title bar's right icon; it is never read back from the
     * collection reply body.
     */
    private boolean is_collection;
    private LayoutInflater mInflater;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_write_material_detail;
    }

    @Override
    public void initView() {
        mCid = getIntent().getIntExtra("id", -1);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
    }

    @Override
    public void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("cid", mCid + "");
        //获取作文
        OkgoUtil.getInstance().post("http://api.learning-app.example:81/chinese/composition/get_info/", params, this);
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // The url parameter is matched against exact string constants, so each case must stay
        // identical to the URL passed to post. Any other reply falls to default and is dropped.
        switch (url) {
            case "http://api.learning-app.example:81/chinese/composition/get_info/"://获取作文
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取作文详细信息" + decrypt);
                    mDetailBean = GsonUtil.GsonToBean(decrypt, CompositionDetailBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.learning-app.example:81/chinese/composition/collection/"://收藏/反向收藏作文
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取收藏/取消收藏作文" + decrypt);
                    // The reply content is only logged, and success alone flips the flag. For
                    // example, a composition loaded as collected (true) becomes false after one
                    // successful reply and then shows zici_uncollected.
                    is_collection = !is_collection;
                    changeCollectionStatus();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            default:
                break;
        }
    }

    private void changeCollectionStatus() {

        if (is_collection) {
            titleBar.setRightImage(R.mipmap.zici_collected);
        } else {
            titleBar.setRightImage(R.mipmap.zici_uncollected);
        }
    }

    private void bindData() {
        // The server's collection state seeds is_collection before the icon is first drawn, so
        // later toggles start from it.
        is_collection = mDetailBean.isIs_collection();
        changeCollectionStatus();
        tvName.setText(mDetailBean.getName());
        // Author and commit time are joined with no separator after the 作者： prefix.
        tvAuthor.setText("作者：" + mDetailBean.getAuthor() + mDetailBean.getCommit_time());
        tvContent.setText(mDetailBean.getContent());
        // An empty comment hides the whole comment block with GONE so it takes no space. Otherwise
        // the block is made visible and filled with the comment.
        if (StringUtils.isEmpty(mDetailBean.getComment())) {
            llComment.setVisibility(View.GONE);
        } else {
            llComment.setVisibility(View.VISIBLE);
            tvComment.setText(mDetailBean.getComment());
        }
        //标签
        mInflater = LayoutInflater.from(context);
        // Each label string becomes one inflated chip. Inflating with attachToRoot false leaves
        // adding the chip to its parent to TagFlowLayout.
        flowlayout.setAdapter(new TagAdapter<String>(mDetailBean.getLabels()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = mInflater.inflate(R.layout.item_flowlayout_composition, flowlayout, false);
                TextView tv = view.findViewById(R.id.tv_content);
                tv.setText(s);
                return view;
            }
        });
    }


    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // Every tap sends the same cid to the collection URL, which serves both collecting and
        // uncollecting. Nothing in the request says which is wanted, and the icon changes only
        // after a successful reply.
        HashMap<String, String> params = new HashMap<>();
        params.put("cid", mCid + "");
        //收藏作文
        OkgoUtil.getInstance().post("http://api.learning-app.example:81/chinese/composition/collection/", params, this);
    }
}
