/*
 * Shows the outcome of a listening unit together with a ranking for that unit. Topic data arrives
 * either as a bean in the intent or, when that is absent, from the history endpoint. The data is
 * turned into right and wrong counts and a 5-column grid of numbered circles, and tapping a circle
 * opens the parsing screen at that topic. A separate ranking request fills a list whose rows can
 * follow another user through the attention endpoint, and the reply marks that row as followed.
 * All replies arrive in onSuccess, routed by the URL string that was posted.
 */
package com.miteren.koudai.englishmodels.listenprictice;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.RankBean;
import com.miteren.koudai.Bean.RankListBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.RankAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.prictice.adapter.TrueOrFalseAdapter;
import com.miteren.koudai.chinesemodels.prictice.bean.ChineseTopicBean;
import com.miteren.koudai.englishmodels.listenprictice.bean.EnListenPricticeListBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 听力训练测试结果
 */
public class EnListenPricticeTestResultActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, BaseRecyclerAdapter.OnItemClickListener, PostCallBack, RankAdapter.OnAddClick, CancelAdapt {
    @BindView(R.id.view_bar)
    RelativeLayout barLayout;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_trueNum)
    TextView tvTrueNum;
    @BindView(R.id.tv_errorNum)
    TextView tvErrorNum;
    @BindView(R.id.user_icon)
    RoundImageView userIcon;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.btn_all_parsing)
    Button btnAllParsing;
    @BindView(R.id.btn_do_again)
    Button btnDoAgain;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.recyclerView_true_or_false)
    RecyclerView recyclerViewTrueOrFalse;
    @BindView(R.id.recyclerView_rank)
    RecyclerView recyclerViewRank;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_one)
    TextView tvOne;
    private RankAdapter mRankAdapter;
    /**
     * Counters accumulate from zero across loops in bindTopicData and are never reset.
     */
    private int trueNum;
    private int errorNum;

    /**
     * One entry per topic, used only to feed TrueOrFalseAdapter with a right flag and a 1-based
     * label.
     */
    List<ChineseTopicBean> mChineseTopicBeans = new ArrayList<>();
    private RankListBean mRankListBean;
    /**
     * Remembers which rank row asked to follow, so the attention reply updates that row and no
     * other.
     */
    private int currentPosition;
    private EnListenPricticeListBean mListBean;
    private int mUnitId;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_before_test_result;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.btn_yellow);
        setUpBarColor(R.id.titleBar, R.color.btn_yellow);
        titleBar.setLeftClickListener(this);
        mListBean = (EnListenPricticeListBean) getIntent().getSerializableExtra("mListBean");
        // Defaults to -1 if absent, and that value is still sent as u_id in both requests.
        mUnitId = getIntent().getIntExtra("mUnitId", -1);
        // The avatar is shown only when the stored string is non-empty and is not the literal text
        // "null"; otherwise the login_logo image is used.
        if (!StringUtils.isEmpty(SharedPreferencesUtil.getString(context, "User_avatar", "")) && !SharedPreferencesUtil.getString(context, "User_avatar", "").equals("null")) {
            MyBitmapUtil.display(userIcon, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(context, "User_avatar", "")));
        } else {
            userIcon.setImageDrawable(getResources().getDrawable(R.mipmap.login_logo));
        }
        String uid = SharedPreferencesUtil.getString(context, "U_ID", "");
        // The uid is appended after the nickname, or after 体验用户 when no nickname is stored.
        username.setText(SharedPreferencesUtil.getString(context, "User_Nikename", "体验用户") + "_" + uid);

    }

    @Override
    public void initData() {
        // Only the ranking reply dismisses this dialog, so the ranking request is always sent.
        initLoading();
        getEnListenRanking();
        // A bean passed from the practice screen is used directly. Without one, the history for
        // mUnitId is fetched and bound when it arrives.
        if (mListBean != null) {
            bindTopicData();
        } else {
            getHistoryInfo(mUnitId);
        }
    }

    private void getHistoryInfo(int unitId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("u_id", unitId + "");
        OkgoUtil.getInstance().post("http://api.lessons.example:81/english/listen/get_history/", hashMap, this);
    }

    private void getEnListenRanking() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("u_id", mUnitId + "");
        OkgoUtil.getInstance().post("http://api.lessons.example:81/english/listen/get_ranking/", hashMap, this);
    }

    @OnClick({R.id.btn_all_parsing, R.id.btn_do_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_all_parsing:
                // Until the history has arrived there is nothing to review.
                if (mListBean == null) {
                    break;
                }
                Intent intent = new Intent(context, EnListenPricticeParsingActivity.class);
                // Passes the bean without a position, so the parsing screen opens at index 0.
                intent.putExtra("mListBean", mListBean);
                startActivity(intent);
                break;
            case R.id.btn_do_again:
                intent = new Intent(context, EnListenPricticeMainActivity.class);
                // Writes -1 under the same key the practice screen set on completion, so the unit
                // counts as not done, then opens the practice screen for the unit id to answer it
                // again.
                SharedPreferencesUtil.putInt(context, "english_listen_prictice" + mUnitId, -1);
                intent.putExtra("unitId", mUnitId);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://api.lessons.example:81/english/listen/get_history/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取听力测试记录" + decrypt);
                    mListBean = GsonUtil.GsonToBean(decrypt, EnListenPricticeListBean.class);
                    bindTopicData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.lessons.example:81/english/listen/get_ranking/":
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    LogUtil.getInstense().e("英语听力训练排行榜：" + decrypt);
                    mRankListBean = GsonUtil.GsonToBean(decrypt, RankListBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.lessons.example:81/us/attention/":
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    // Flags the row chosen in setOnAddClick as followed and redraws the list.
                    mRankListBean.getList().get(currentPosition).setIs_attention(true);
                    mRankAdapter.notifyDataSetChanged();
                    Logger.e("排行榜" + decrypt);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindTopicData() {
        // The score shown is the server's fraction field, not anything computed on this screen.
        tvScore.setText(mListBean.getFraction() + "");
        List<EnListenPricticeListBean.ListBean> topic_list = mListBean.getList();
        // Every topic counts as either right or wrong. For example, 5 topics with 3 right give 3
        // and 2, and the total label shows 5.
        for (int i = 0; i < topic_list.size(); i++) {
            if (topic_list.get(i).isIs_right()) {
                trueNum++;
            } else {
                errorNum++;
            }
        }
        tvTrueNum.setText(trueNum + "");
        tvErrorNum.setText(errorNum + "");
        tvOne.setText("共" + (trueNum + errorNum) + "题，答对");
        for (int i = 0; i < topic_list.size(); i++) {
            ChineseTopicBean chineseTopicBean = new ChineseTopicBean();
            chineseTopicBean.setRight(mListBean.getList().get(i).isIs_right());
            // Labels are 1-based, while the click position passed on in onItemClick stays 0-based.
            chineseTopicBean.setPosition(i + 1);
            mChineseTopicBeans.add(chineseTopicBean);
        }
        // Five circles per row. For example, 12 topics fill rows of 5, 5 and 2.
        recyclerViewTrueOrFalse.setLayoutManager(new GridLayoutManager(context, 5));
        TrueOrFalseAdapter adapter = new TrueOrFalseAdapter(context, mChineseTopicBeans, R.layout.adapter_circle);
        recyclerViewTrueOrFalse.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void bindData() {
        // Binds the list from the ranking reply. Clicks on a row's add button come back through
        // setOnAddClick.
        mRankAdapter = new RankAdapter(context, mRankListBean.getList(), R.layout.item_rank_new);
        recyclerViewRank.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewRank.setAdapter(mRankAdapter);
        mRankAdapter.setOnAddClick(this);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(context, EnListenPricticeParsingActivity.class);
        intent.putExtra("mListBean", mListBean);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void setOnAddClick(int position) {
        initLoading();
        currentPosition = position;
        HashMap<String, String> hashMap = new HashMap<>();
        // Sends the uid of the ranked user in that row, not the current user's id.
        hashMap.put("uid", mRankListBean.getList().get(position).getUid() + "");
        OkgoUtil.getInstance().post("http://api.lessons.example:81/us/attention/", hashMap, this);
    }
}
