/*
 * 下载试卷: lists the test papers of the book chosen on the maths home ("math_home_book_id"
 * preference) by name. Started without extras from the maths home.
 */
package com.miteren.koudai.mathmodels.mathdownloadmodel;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.IdAndNameBean;
import com.miteren.koudai.Bean.IdAndNameListBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

import butterknife.BindView;

public class MathDownloadActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {

    /**
     * Filled by MathDownloadActivity_ViewBinding, which throws if any of these ids is missing.
     */
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_math_download;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        titleBar.setMiddleTitle("下载试卷");
    }

    /**
     * Shows the loading dialog, then posts tid from the math_home_book_id preference with subject
     * math; the reply arrives in onSuccess with the same URL.
     */
    @Override
    public void initData() {
        initLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("tid", SharedPreferencesUtil.getString(context, "math_home_book_id", ""));
        map.put("subject", "math");
        OkgoUtil.getInstance().post("http://api.mathapp.example:81/math/paper/get_list/", map, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The case must equal the posted URL exactly; a mismatch skips every branch and leaves the
        // dialog showing.
        switch (httpUrl) {
            case "http://api.mathapp.example:81/math/paper/get_list/":
                // Dismissed first so both the success and the failure path close it.
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    // getDecrypt turns the body into the text that is logged and parsed into
                    // IdAndNameListBean.
                    String decrypt = getDecrypt(response.body());
                    Logger.e("数学试卷" + decrypt);
                    IdAndNameListBean bean = GsonUtil.GsonToBean(decrypt, IdAndNameListBean.class);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    // An inline adapter is enough because each row only shows a name; rows use
                    // item_math_download, which must contain tv_name.
                    recyclerView.setAdapter(new BaseRecyclerAdapter<IdAndNameBean>(context, bean.getList(), R.layout.item_math_download) {
                        @Override
                        public void convert(BaseRecyclerHolder holder, IdAndNameBean item, int position, boolean isScrolling) {
                            holder.setText(R.id.tv_name, item.getName());
                        }
                    });
                } else {
                    // On a failed status the body's message goes to BaseUtil.loadMsg and no
                    // adapter is set.
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    @Override
    public void onLeftClick() {
        // Back only finishes this screen.
        finish();
    }
}
