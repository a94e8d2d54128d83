/*
 * Shows the English spelling challenge as a list of units: initView registers with EventBus and
 * styles the title bar, initData posts the list request, and onSuccess decodes the reply into
 * mUnitBean and hands it to bindData. A MyEvent of type 49 re-runs the same request, so the list
 * reloads whenever that event arrives while the activity is registered, between initView and
 * onDestroy. The request URL doubles as the type key that onSuccess switches on.
 */
package com.miteren.koudai.englishmodels.enspellchallenge;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.englishmodels.enspellchallenge.adapter.EnSpellChallengeAdapter;
import com.miteren.koudai.mathmodels.verticalcalculation.bean.VerticalCalculationUnitBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

public class EnSpellChallengeListActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.barLayout)
    RelativeLayout barLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Holds the last decoded list reply; it is replaced on each successful load and read only by
     * bindData.
     */
    private VerticalCalculationUnitBean mUnitBean;
    private String mtid;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_vertical_calculation_list;
    }


    @Override
    public void initView() {
        // Pairs with the unregister in onDestroy; without this call onEvent would never receive
        // refresh events.
        EventBus.getDefault().register(this);
        titleBar.setMiddleTitle("拼读闯关");
        barLayout.setBackgroundResource(R.color.en_spell_challenge_bg);
        setUpBarColor(R.id.titleBar, R.color.en_spell_challenge_bg);
        titleBar.setLeftClickListener(this);
        mtid = SharedPreferencesUtil.getString(context, "math_home_book_id", "");

    }

    @Override
    public void initData() {
        OkgoUtil.getInstance().post("http://api.appserver.example:81/english/word/spell/get_list/", this);
    }

    @Override
    public void onSuccess(Response<String> response, String type) {
        switch (type) {
            // Replies are told apart by their URL, so this label must match the string posted in
            // initData exactly.
            case "http://api.appserver.example:81/english/word/spell/get_list/":
                if (BaseUtil.isSuccess(response.body())) {
                    // Only a reply that BaseUtil.isSuccess accepts is decrypted and parsed; any
                    // other goes to BaseUtil.loadMsg and leaves the current list on screen.
                    String decrypt = getDecrypt(response.body());
                    mUnitBean = GsonUtil.GsonToBean(decrypt, VerticalCalculationUnitBean.class);
                    bindData();
                    Logger.t("获取拼读闯关列表").e(decrypt);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;

        }
    }


    private void bindData() {
        // A new layout manager and adapter are built on every call, so a reload replaces the whole
        // list instead of updating rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        EnSpellChallengeAdapter adapter = new EnSpellChallengeAdapter(context, mUnitBean.getList(), R.layout.item_vertical_calculation);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent myEvent) {
        Logger.e("========刷新列表数据=========");
        // Every MyEvent is logged, but only type 49 triggers a new list request.
        if (myEvent.getType() == 49) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
