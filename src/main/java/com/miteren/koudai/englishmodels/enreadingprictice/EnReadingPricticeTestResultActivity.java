/*
 * Shows the result of a reading exercise: score, right and wrong counts, a grid with one circle
 * per question, and a ranking list with follow buttons. On start it always requests the ranking.
 * Question data comes from the intent bean, or, when that is absent, from a history request keyed
 * by tid. Every network reply comes back through onSuccess, which dispatches on the same address
 * string that was passed to post. The buttons start a fresh test or open the parsing screen, and a
 * tapped circle opens the parsing screen at that question.
 */
package com.miteren.koudai.englishmodels.enreadingprictice;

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
import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.Bean.RankListBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.RankAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.prictice.adapter.TrueOrFalseAdapter;
import com.miteren.koudai.chinesemodels.prictice.bean.ChineseTopicBean;
import com.miteren.koudai.englishmodels.enreadingprictice.bean.EnReadingPricticeDetailBean;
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

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 阅读训练答题结果
 */

public class EnReadingPricticeTestResultActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, RankAdapter.OnAddClick, CancelAdapt {
    RelativeLayout barLayout;
    CustomTitleBar titleBar;
    TextView tvScore;
    TextView tvOne;
    TextView tvTrueNum;
    TextView tvErrorNum;
    RelativeLayout rlTop;
    RoundImageView userIcon;
    TextView username;
    RecyclerView recyclerViewRank;
    RelativeLayout rlBottom;
    RecyclerView recyclerViewTrueOrFalse;
    Button btnDoAgain;
    Button btnAllParsing;

    /**
     * Filled by the ranking reply. Later follow clicks and follow replies index into its list.
     */
    private RankListBean mRankListBean;
    private RankAdapter mRankAdapter;

    /**
     * One entry per question, holding its right flag and its 1-based number; it backs the
     * true-or-false grid.
     */
    List<ChineseTopicBean> mChineseTopicBeans =new ArrayList<>();

    /**
     * Counters that bindTopicData increments; they start at zero for a new activity.
     */
    private int trueNum;
    private int errorNum;

    /**
     * Either taken from the intent or parsed from the history reply; it is forwarded unchanged to
     * the parsing screen.
     */
    private EnReadingPricticeDetailBean mListBean;

    /**
     * Ranking row whose follow request is in flight; the follow reply uses it to mark that row.
     */
    private int currentPosition;

    private String mType;

    /**
     * Defaults to -1 when the "tid" extra is missing. It is sent with both requests and used in
     * the retry preference key.
     */
    private int mTid;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_before_test_result;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.btn_yellow);
        setUpBarColor(R.id.titleBar, R.color.btn_yellow);
        titleBar.setLeftClickListener(this);
        mListBean = (EnReadingPricticeDetailBean) getIntent().getSerializableExtra("mListBean");
        mTid = getIntent().getIntExtra("tid", -1);
        mType = getIntent().getStringExtra("type");
        // The stored avatar is loaded only when it is non-empty and not the literal text "null";
        // otherwise the default login logo is shown.
        if (!StringUtils.isEmpty(SharedPreferencesUtil.getString(context, "User_avatar", ""))&&!SharedPreferencesUtil.getString(context, "User_avatar", "").equals("null")) {
            MyBitmapUtil.display(userIcon, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(context, "User_avatar", "")));
        } else {
            userIcon.setImageDrawable(getResources().getDrawable(R.mipmap.login_logo));
        }
        String uid = SharedPreferencesUtil.getString(context, "U_ID", "");

        username.setText(SharedPreferencesUtil.getString(context, "User_Nikename", "体验用户") + "_" + uid);
    }

    @Override
    public void initData() {
        // The loading dialog opened here is dismissed by the ranking reply; the history reply does
        // not dismiss it.
        initLoading();
        getEnReadingRanking();
        // With a bean from the intent the history request is skipped; only a missing bean triggers
        // a fetch by tid.
        if(mListBean != null) {
            bindTopicData();
        }else {
            getHistoryInfo(mTid);
        }
    }

    private void getHistoryInfo(int tid) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("tid", tid + "");
        OkgoUtil.getInstance().post("http://api.school.example:81/universal/read_train/get_history/", hashMap, this);
    }

    //获取阅读训练排行榜数据
    private void getEnReadingRanking() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("tid", mTid + "");
        OkgoUtil.getInstance().post("http://api.school.example:81/universal/read_train/get_ranking/", hashMap, this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_do_again:
                // Starts a new attempt: the stored value under "english_reading_prictice" plus tid
                // is set to -1 first, tid is passed as "rid", and this screen closes.
                Intent intent=new Intent(context, EnReadingPricticeTestActivity.class);
                SharedPreferencesUtil.putInt(context, "english_reading_prictice"+mTid, -1);
                intent.putExtra("rid",mTid);
                intent.putExtra("type", mType);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_all_parsing://全部解析
                // Opens the full analysis at question 0 and leaves this result screen on the back
                // stack.
                Intent intent1 = new Intent(context,EnReadingPricticeParsingActivity.class);
                intent1.putExtra("mListBean", mListBean);
                intent1.putExtra("position", 0);
                intent1.putExtra("type", mType);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> s, String methodName) {
        // methodName carries the address string given to post, so each case handles exactly one
        // request type.
        switch (methodName) {
            case "http://api.school.example:81/universal/read_train/get_ranking/"://阅读训练排行榜
                // Dismissed before the success check, so the dialog closes whether or not the
                // ranking request succeeded.
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(s.body())) {
                    String decrypt = getDecrypt(s.body());
                    LogUtil.getInstense().e("英语阅读训练排行榜：" + decrypt);
                    mRankListBean = GsonUtil.GsonToBean(decrypt, RankListBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(s.body());
                }
                break;
            case "http://api.school.example:81/universal/read_train/get_history/":
                if (BaseUtil.isSuccess(s.body())) {
                    String decrypt = getDecrypt(s.body());
                    Logger.e("获取阅读训练测试记录" + decrypt);
                    // The decrypted body replaces mListBean before binding, so later analysis
                    // clicks forward the fetched data.
                    mListBean = GsonUtil.GsonToBean(decrypt, EnReadingPricticeDetailBean.class);
                    bindTopicData();
                } else {
                    BaseUtil.loadMsg(s.body());
                }
                break;
            case "http://api.school.example:81/us/attention/"://关注接口
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(s.body())) {
                    String decrypt = getDecrypt(s.body());
                    // On success only the row at currentPosition is marked followed, then the
                    // whole list is refreshed.
                    mRankListBean.getList().get(currentPosition).setIs_attention(true);
                    mRankAdapter.notifyDataSetChanged();
                    Logger.e("排行榜" + decrypt);
                } else {
                    BaseUtil.loadMsg(s.body());
                }
                break;
        }
    }

    private void bindTopicData() {
        // Score is shown as the bean's fraction value, converted to text.
        tvScore.setText(""+mListBean.getFraction());
            List<OldTopicBean> topic_list=mListBean.getList();
        //正确率数据绑定
        for (int i = 0; i < topic_list.size(); i++) {
            if (topic_list.get(i).isIs_right()) {
                ++trueNum;
            } else {
                ++errorNum;
            }
        }
        tvTrueNum.setText("" + trueNum);
        tvErrorNum.setText("" + errorNum);
        tvOne.setText("共" + (trueNum + errorNum) + "题，答对");

        for (int i=0;i<topic_list.size();i++){
            ChineseTopicBean chineseTopicBean=new ChineseTopicBean();
            chineseTopicBean.setRight(mListBean.getList().get(i).isIs_right());
            // Circle labels are 1-based while list indices are 0-based, so question index 0 is
            // shown as 1.
            chineseTopicBean.setPosition(i + 1);
            mChineseTopicBeans.add(chineseTopicBean);
        }
        // Five circles per row, so 12 questions fill three rows.
        recyclerViewTrueOrFalse.setLayoutManager(new GridLayoutManager(context,5));
        TrueOrFalseAdapter adapter=new TrueOrFalseAdapter(context,mChineseTopicBeans,R.layout.adapter_circle);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // The clicked 0-based adapter position equals the question's page index in the
                // parsing pager, so tapping circle 3 opens position 2.
                Intent intent = new Intent(context,EnReadingPricticeParsingActivity.class);
                intent.putExtra("mListBean", mListBean);
                intent.putExtra("position", position);
                intent.putExtra("type", mType);
                startActivity(intent);
            }
        });
        recyclerViewTrueOrFalse.setAdapter(adapter);
    }

    private void bindData() {
        // Builds the list from mRankListBean, which is set just before this call in the ranking
        // success path.
        mRankAdapter = new RankAdapter(context, mRankListBean.getList(), R.layout.item_rank_new);
        recyclerViewRank.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewRank.setAdapter(mRankAdapter);
        mRankAdapter.setOnAddClick(this);
    }

    @Override
    public void setOnAddClick(int position) {
        // Shows the loading dialog; the follow reply dismisses it. The row index is kept so the
        // reply can update that row.
        initLoading();
        currentPosition = position;
        HashMap<String, String> hashMap = new HashMap<>();
        // The tapped row's uid is sent as the "uid" parameter of the follow request.
        hashMap.put("uid", mRankListBean.getList().get(position).getUid() + "");
        OkgoUtil.getInstance().post("http://api.school.example:81/us/attention/", hashMap, this);
    }
}
