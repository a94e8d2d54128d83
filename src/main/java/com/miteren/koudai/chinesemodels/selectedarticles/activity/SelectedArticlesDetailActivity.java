/*
 * Shows one composition in full: its name, author, read count, body text, and its tag names in a
 * flow layout. initView reads the article id from the intent extra "id", and initData posts it as
 * "c_id" while a loading dialog is shown. onSuccess closes that dialog, then either parses a
 * SelectedArticlesDetailBean and fills the views through bindData, or passes the failure body to
 * BaseUtil.loadMsg. The title bar's left button closes the screen and its right button opens a
 * ShareDialog.
 */
package com.miteren.koudai.chinesemodels.selectedarticles.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.selectedarticles.bean.SelectedArticlesDetailBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.ShareDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectedArticlesDetailActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener, PostCallBack {
    @BindView(R.id.tv_choose_role)
    CustomTitleBar titleBar;
    @BindView(R.id.bottom)
    RelativeLayout barLayout;
    @BindView(R.id.img_class)
    TagFlowLayout id_flowlayout;
    @BindView(R.id.tv_right_anwser)
    TextView tvName;
    @BindView(R.id.tv_end_title)
    TextView tvAuthor;
    @BindView(R.id.tv_goto_tab)
    TextView tvContent;
    @BindView(R.id.tv_time_interval_5s)
    TextView tvReadNum;
    /**
     * Holds -1 when the launching intent has no "id" extra, and that value is still sent as "c_id"
     * = "-1".
     */
    private int mId;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_test_result;
    }

    @Override
    public void initView() {
        // initData reads mId, so this has to have run before the request is built.
        mId = getIntent().getIntExtra("id", -1);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        barLayout.setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.tv_choose_role, R.color.bright_green);
    }

    @Override
    public void initData() {
        // Shows the dialog that onSuccess dismisses on both its success and failure paths.
        initLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("c_id", mId + "");
        OkgoUtil.getInstance().post("http://api.school-app.example:81/chinese/get_composition_info/", params, this);
    }

    @Override
    public void onLeftClick() {
        this.finish();

    }

    @Override
    public void onRightClick() {
        ShareDialog dialog = new ShareDialog();
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Dismissed before the body is checked, so the dialog closes even when the server reports
        // an error.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            String datalist = getDecrypt(response.body());
            Logger.e("文章详情" + datalist);
            SelectedArticlesDetailBean selectedArticlesDetailBean = GsonUtil.GsonToBean(datalist, SelectedArticlesDetailBean.class);
            bindData(selectedArticlesDetailBean);
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData(SelectedArticlesDetailBean selectedArticlesDetailBean) {
        tvName.setText(selectedArticlesDetailBean.getName());
        // The label text is prepended here, so the bean's author and read count hold only the bare
        // values.
        tvAuthor.setText("作者：" + selectedArticlesDetailBean.getAuthor());
        tvReadNum.setText("阅读：" + selectedArticlesDetailBean.getRead_number());
        tvContent.setText(selectedArticlesDetailBean.getContent());
        final List<String> names = new ArrayList<>();
        final LayoutInflater mInflater = LayoutInflater.from(context);
        // Copies only the tag names, in list order, because the TagAdapter below displays plain
        // strings.
        for (int i = 0; i < selectedArticlesDetailBean.getTables().size(); i++) {
            names.add(selectedArticlesDetailBean.getTables().get(i).getName());
        }
        id_flowlayout.setAdapter(new TagAdapter<String>(names) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Passing the flow layout with attachToRoot false gives the tag view proper layout
                // params without adding it; TagFlowLayout adds the returned view itself.
                View view = mInflater.inflate(R.layout.layout_tab_left, id_flowlayout, false);
                TextView tv = view.findViewById(R.id.iv_book);
                tv.setText(s);
                return view;
            }
        });
    }
}
