/*
 * Shows one article's title and content, fetched by the id passed in the starting Intent. initView
 * reads the id, and initData shows a loading dialog and posts it as the "aid" parameter. onSuccess
 * dismisses the dialog, then checks, decrypts and parses the reply into a ParentReadDetailBean
 * whose title and content fill the two text views. The right title button opens a share dialog.
 */
package com.miteren.koudai.chinesemodels.parentread;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.parentread.bean.ParentReadDetailBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.ShareDialog;

import java.util.HashMap;

public class ParentReadDetailActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener, PostCallBack {
    CustomTitleBar titleBar;


    RelativeLayout barLayout;
    TextView tvName;
    TextView tvContent;
    private int mId;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_pinyin_knowledge_point2;
    }

    @Override
    public void initView() {
        // A missing "id" extra yields -1; initData sends mId, so this assignment has to run before
        // it.
        mId = getIntent().getIntExtra("id",-1);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        barLayout.setBackgroundResource(2131034360);
        setUpBarColor(R.id.tv_choose_role, 2131034360);
    }




    @Override
    public void initData() {
        initLoading();
        HashMap<String,String> hashMap=new HashMap<>();
        // The id is sent as text: an id of 42 becomes "aid" = "42", and a missing extra becomes
        // "-1".
        hashMap.put("aid",mId+"");
        OkgoUtil.getInstance().post("http://api.reader-service.example:81/book/get_article_info/",hashMap, ParentReadDetailActivity.this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        ShareDialog dialog = new ShareDialog();
        dialog.show(getSupportFragmentManager(), "dialog");
    }


    /**
     * okGo请求成功回调
     */
    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Dismissed before the success check so the dialog closes whether or not the body is
        // accepted.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            Logger.e("获取文章详情" + decrypt);
            ParentReadDetailBean parentReadDetailBean = GsonUtil.GsonToBean(decrypt, ParentReadDetailBean.class);
            bindData(parentReadDetailBean);

        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    /**
     * The title and content come straight from the parsed bean, with no formatting.
     */
    private void bindData(ParentReadDetailBean parentReadDetailBean) {
        tvName.setText(parentReadDetailBean.getTitle());
        tvContent.setText(parentReadDetailBean.getContent());
    }
}
