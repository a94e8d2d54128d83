/*
 * Lists the maths formulas of the book chosen on the maths home (its id is kept in the
 * "math_home_book_id" preference), each with a title, content and cover, shown through
 * ClassicProblemAnalysisAdapter. Started without extras from the maths home and from JumpUtil.
 */
package com.miteren.koudai.mathmodels.formulamodel;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.ClassicProblemAnalysisBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.ClassicProblemAnalysisAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

import butterknife.BindView;

/**
 * 数学公式
 */
public class MathFormulaActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {

    /**
     * These three fields are assigned by MathFormulaActivity_ViewBinding, which throws if the
     * layout lacks any of the ids.
     */
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_math_formula;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        titleBar.setMiddleTitle("公式");
    }

    /**
     * Shows the loading dialog, then posts the chosen book's id as tid with subject math; the
     * reply comes back through onSuccess with this same URL.
     */
    @Override
    public void initData() {
        initLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("tid", SharedPreferencesUtil.getString(context, "math_home_book_id", ""));
        map.put("subject", "math");
        OkgoUtil.getInstance().post("http://api.mathapp.example:81/math/formula/get_list/", map, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The URL string here must match the one posted in initData exactly; otherwise no case
        // runs and the loading dialog is left open.
        switch (httpUrl) {
            case "http://api.mathapp.example:81/math/formula/get_list/":
                // Dismissed before the status check so it closes on both the success and the error
                // branch.
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    // The body is passed through getDecrypt, and the decoded text, not the raw
                    // body, is what gets logged and parsed.
                    String decrypt = getDecrypt(response.body());
                    Logger.e("数学公式" + decrypt);
                    ClassicProblemAnalysisBean bean = GsonUtil.GsonToBean(decrypt, ClassicProblemAnalysisBean.class);
                    // A new adapter and layout manager are set on each successful reply; rows use
                    // item_classic_problem_analysis.
                    ClassicProblemAnalysisAdapter adapter = new ClassicProblemAnalysisAdapter(context, bean.getList(), R.layout.item_classic_problem_analysis);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.setAdapter(adapter);
                } else {
                    // On a failed status the message in the body goes to BaseUtil.loadMsg and the
                    // list is left unchanged.
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    @Override
    public void onLeftClick() {
        // The back button only finishes this screen.
        finish();
    }
}
