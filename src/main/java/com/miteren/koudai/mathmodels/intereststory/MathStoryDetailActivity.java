/*
 * Shows one math story. The id from the launching intent is posted together with the subject. A
 * successful reply is decrypted, parsed and written into the name, read count and content views
 * and the title bar. initView must read the id before initData posts it; a missing extra leaves
 * -1, which is sent as is. The loading dialog started in initData is dismissed in onSuccess.
 */
package com.miteren.koudai.mathmodels.intereststory;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.mathmodels.intereststory.bean.MathStoryDetailBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

public class MathStoryDetailActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_readNum)
    TextView tvReadNum;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;

    /**
     * Story id from the intent, -1 when absent; sent as the sid parameter.
     */
    private int mId;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_math_story_detail;
    }

    @Override
    public void initView() {

        mId = getIntent().getIntExtra("id", -1);

        titleBar.setLeftClickListener(this);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);


    }

    @Override
    public void initData() {
        // Shown before the request is posted; only onSuccess dismisses it.
        initLoading();
        HashMap<String, String> postHashMap = new HashMap<>();
        postHashMap.put("sid", "" + mId);
        postHashMap.put("subject", "math");

        OkgoUtil.getInstance().post("http://api.appserver.example:81/math/story/get_info/", postHashMap, this);

    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Dismissed first so the dialog closes on both the success and the failure branch.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            Logger.e("获取单个数学故事详细信息" + decrypt);
            MathStoryDetailBean detailBean = GsonUtil.GsonToBean(decrypt, MathStoryDetailBean.class);
            bindData(detailBean);
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData(MathStoryDetailBean detailBean) {
        // The name is shown in title brackets in the body and plain in the title bar.
        tvName.setText("《" + detailBean.getName() + "》");
        tvReadNum.setText("阅读：" + detailBean.getRead_number());
        tvContent.setText(detailBean.getContent());
        titleBar.setMiddleTitle(detailBean.getName());

    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
