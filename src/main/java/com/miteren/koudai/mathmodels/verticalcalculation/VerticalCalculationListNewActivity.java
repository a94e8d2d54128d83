/*
 * Unit list for the vertical-calculation module, following the same flow as the other list screen.
 * The saved "math_home_book_id" is posted as "tid" to get_unit_list. The decrypted reply is parsed
 * into a VerticalCalculationUnitBean whose list feeds a VerticalCalculationNewAdapter with
 * item_vertical_calculation_new rows. The title bar is colored white, and its left button finishes
 * the activity.
 */
package com.miteren.koudai.mathmodels.verticalcalculation;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.mathmodels.verticalcalculation.adapter.VerticalCalculationNewAdapter;
import com.miteren.koudai.mathmodels.verticalcalculation.bean.VerticalCalculationUnitBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

import butterknife.BindView;

public class VerticalCalculationListNewActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private VerticalCalculationUnitBean mUnitBean;
    /**
     * Book id read in initView before initData posts it; an empty string when nothing is saved.
     */
    private String mtid;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_vertical_calculation_list_new;
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar, R.color.white);

        titleBar.setLeftClickListener(this);

        mtid = SharedPreferencesUtil.getString(context, "math_home_book_id", "");
    }

    @Override
    public void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("tid", "" + mtid);
        OkgoUtil.getInstance().post("http://api.service.example:81/math/calculation/get_unit_list/", params, this);
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // Replies are matched by exact URL string, and only get_unit_list is handled; a failure is
        // passed to BaseUtil.loadMsg and no adapter is set.
        switch (url) {
            case "http://api.service.example:81/math/calculation/get_unit_list/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    mUnitBean = GsonUtil.GsonToBean(decrypt, VerticalCalculationUnitBean.class);
                    bindData();
                    Logger.t("竖式计算获取单元列表").e(decrypt);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        // A successful reply replaces the list's layout manager and adapter with new ones.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        VerticalCalculationNewAdapter adapter = new VerticalCalculationNewAdapter(context, mUnitBean.getList(), R.layout.item_vertical_calculation_new);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
