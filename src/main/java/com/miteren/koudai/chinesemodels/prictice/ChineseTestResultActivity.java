/*
 * Shows the result of a Chinese test: the score, the right and wrong counts, a grid with one
 * marker per question, and a ranking list with a follow button on each row. initView reads the
 * result bean, test type and lesson id from the launching intent, and the avatar and name from
 * SharedPreferences. initData always requests the ranking; it binds the passed-in result, or
 * fetches it from the server when none was passed. All three requests report back to onSuccess,
 * which dispatches on the request URL. mType picks the follow-up screens: 1 opens the before-test
 * screens, 0 and 2 open the after/unit screens.
 */
package com.miteren.koudai.chinesemodels.prictice;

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
import com.miteren.koudai.Bean.OldComprehensionBean;
import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.Bean.RankListBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.RankAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.prictice.adapter.TrueOrFalseAdapter;
import com.miteren.koudai.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.miteren.koudai.chinesemodels.prictice.bean.ChineseTopicBean;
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
 * 语文做题结果
 */
public class ChineseTestResultActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, BaseRecyclerAdapter.OnItemClickListener, PostCallBack, RankAdapter.OnAddClick, CancelAdapt {

    RelativeLayout   rlBottom;
    RelativeLayout   barLayout;
    CustomTitleBar   titleBar;
    RelativeLayout   rlTop;
    RecyclerView     recyclerViewTrueOrFalse;
    Button           btnAllParsing;
    Button           btnDoAgain;
    RoundImageView   userIcon;
    TextView         username;
    TextView         tvTrueNum;
    TextView         tvErrorNum;
    TextView         tvScore;
    TextView         tvOne;
    RecyclerView     recyclerViewRank;
    private ChineseBeforeBean mChineseBeforeBean; // 上次测试返回的语文结果
    /**
     * Defaults to 1 when the intent has no "type" extra.
     */
    private int mType; // 测试的类型
    /**
     * Running totals filled by bindTopicData, starting from zero.
     */
    private int trueNum;
    private int errorNum;
    private RankListBean   mRankListBean;
    private RankAdapter    mRankAdapter;
    /**
     * Written by setOnAddClick before the follow request and read when the follow response
     * arrives, so that response updates the right row.
     */
    private int            currentPosition; // 当前被点击的item点
    /**
     * Defaults to -1 when the extra is absent; it is sent as "lid" in both requests and is part of
     * the progress keys cleared on redo.
     */
    private   int              lessonID; // 课文或单元的id
    /**
     * One entry per question in display order: topics first, then comprehension items, numbered
     * from 1.
     */
    List<ChineseTopicBean> mChineseTopicBeans=new ArrayList<>();


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_before_test_result;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.btn_yellow);
        setUpBarColor(R.id.titleBar, R.color.btn_yellow);
        titleBar.setLeftClickListener(this);

        // May be null when the caller passed no result; initData then fetches it by lesson and
        // type.
        mChineseBeforeBean = (ChineseBeforeBean) getIntent().getSerializableExtra("mChineseBeforeBean");
        mType = getIntent().getIntExtra("type", 1);
        lessonID = getIntent().getIntExtra("lessonID", -1);
        // Falls back to the bundled logo when the stored avatar is empty or the literal text
        // "null"; otherwise loads it from the URL built by ShortKeyUtil.getUrl.
        if (StringUtils.isEmpty( SharedPreferencesUtil.getString(context,"User_avatar",""))||
                SharedPreferencesUtil.getString(context,"User_avatar","").equals("null")){
            userIcon.setImageDrawable(getResources().getDrawable(R.mipmap.login_logo));

        }else{
            MyBitmapUtil.display(userIcon,ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(context,"User_avatar","")));
        }
        String uid =SharedPreferencesUtil.getString(context,"U_ID","");
        username.setText(SharedPreferencesUtil.getString(context,"User_Nikename","体验用户")+"_"+uid);
    }

    @Override
    public void initData() {
        // loadingDialog is dismissed by the ranking and follow responses in onSuccess.
        initLoading();
        // The ranking and history requests run independently and may complete in either order.
        getChineseTestRanking(); // 入口请求排行榜
        if (mChineseBeforeBean!=null){
            bindTopicData();
        }else{
            getHistoryInfo(); // 请求历史结果
        }
    }

    /**
     * The response is parsed into mChineseBeforeBean and shown by bindTopicData.
     */
    private void getHistoryInfo() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("lid", lessonID + "");
        hashMap.put("type", mType + "");
        hashMap.put("subject", "cn");
        OkgoUtil.getInstance().post("http://api.lessons.example:81/chinese/test/get_history_info/", hashMap, this);
    }

    /**
     * The response is parsed into mRankListBean and shown by bindData.
     */
    private void getChineseTestRanking() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", mType + "");
        hashMap.put("lid", lessonID + "");
        hashMap.put("subject", "cn");
        OkgoUtil.getInstance().post("http://api.lessons.example:81/chinese/test/get_ranking/", hashMap, this);
    }


    /**
     * Handles the full-parsing and redo buttons, identified by view id.
     */
    public void onViewClicked(View view) {
        Intent    intent;
        switch (view.getId()) {
            case R.id.btn_all_parsing:
                intent = null;
                // Passes the whole result with no position extra, unlike onItemClick.
                if (mType==1){
                    intent = new Intent(context, PricticeBeforeParsingActivity.class);
                }else if(mType==2||mType==0){
                    intent=new Intent(context, PricticeAfterOrUnitParsingActivity.class);
                }
                intent.putExtra("mChineseBeforeBean", mChineseBeforeBean);
                startActivity(intent);
                break;
            case R.id.btn_do_again:
                intent = null;
                if (mType==1){
                    // Setting the marker to -1 means ChineseUnitTestListActivity will open a fresh
                    // test for this lesson instead of fetching history.
                    SharedPreferencesUtil.putInt(context,"三个三教研组TESTCHINESE_BEFORE"+"id" +lessonID,-1);
                    intent=new Intent(context, PricticeBeforeActivity.class);
                }else if(mType==2||mType==0){
                    // For types 0 and 2, three stored values for the lesson are reset: the id,
                    // ITEM and TIME entries.
                    SharedPreferencesUtil.putInt(context,"三个三教研组TESTCHINESE_AFTER" +"id"+lessonID,-1);
                    SharedPreferencesUtil.putInt(context,"三个三教研组TESTCHINESE_AFTER" +lessonID+"ITEM",-1);
                    SharedPreferencesUtil.putInt(context,"三个三教研组TESTCHINESE_AFTER" +lessonID+"TIME",-1);
                    intent=new Intent(context, PricticeAfterOrUnitActivity.class);
                    // Only unit tests receive lessonID on the practice screen.
                    if (mType==0){
                        intent.putExtra("lessonID", lessonID);
                    }
                }
                startActivity(intent);
                // Closes the result screen so it does not remain under the new attempt.
                finish();
                break;
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = null;
        if (mType==1){
            intent = new Intent(context, PricticeBeforeParsingActivity.class);
        }else if(mType==2||mType==0){
            intent=new Intent(context, PricticeAfterOrUnitParsingActivity.class);
        }
        intent.putExtra("mChineseBeforeBean", mChineseBeforeBean);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://api.lessons.example:81/chinese/test/get_ranking/":  // 获取排行榜
                loadingDialog.dismiss();
                // Success is checked on the raw body; the payload is decrypted with getDecrypt
                // before Gson parses it.
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    LogUtil.getInstense().e("语文排行榜：" + decrypt);
                    mRankListBean = GsonUtil.GsonToBean(decrypt, RankListBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            // Unlike the other two cases, this one leaves loadingDialog showing.
            case "http://api.lessons.example:81/chinese/test/get_history_info/": // 语文测试结果
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    mChineseBeforeBean = GsonUtil.GsonToBean(decrypt, ChineseBeforeBean.class);
                    bindTopicData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.lessons.example:81/us/attention/": // 关注
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    mRankListBean.getList().get(currentPosition).setIs_attention(true);
                    mRankAdapter.notifyDataSetChanged();
                    Logger.e("排行榜" + decrypt);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }

    }

    /**
     * Counts answers, fills the score and count views, then builds the grid of question markers.
     */
    private void bindTopicData() {
        List<OldTopicBean> topic_list = mChineseBeforeBean.getTopic_list();
        List<OldComprehensionBean> comprehension_list = mChineseBeforeBean.getComprehension_list();
        tvScore.setText(mChineseBeforeBean.getFraction());

        // Adds to the existing counters without resetting them.
        for (int i = 0; i < topic_list.size(); i++) {
            if (topic_list.get(i).isIs_right()) {
                trueNum++;
            } else {
                errorNum++;
            }
        }
        for (int i = 0; i < comprehension_list.size(); i++) {
            if (comprehension_list.get(i).isIs_right()) {
                trueNum++;
            } else {
                errorNum++;
            }
        }
        tvTrueNum.setText(trueNum + "");
        tvErrorNum.setText(errorNum + "");
        // Example: 8 topics with 6 right plus 2 comprehension items with 1 right gives 7 right, 3
        // wrong, and the text "共10题，答对".
        tvOne.setText("共" + (trueNum + errorNum) + "题，答对");



        for (int i = 0; i < topic_list.size(); i++) {
            ChineseTopicBean chineseTopicBean = new ChineseTopicBean();
            chineseTopicBean.setRight(mChineseBeforeBean.getTopic_list().get(i).isIs_right());
            chineseTopicBean.setPosition(i + 1);
            mChineseTopicBeans.add(chineseTopicBean);
        }
        for (int i = 0; i < mChineseBeforeBean.getComprehension_list().size(); i++) {
            ChineseTopicBean chineseTopicBean = new ChineseTopicBean();
            chineseTopicBean.setRight(mChineseBeforeBean.getComprehension_list().get(i).isIs_right());
            // Comprehension numbering continues after the topics: with 8 topics, the first
            // comprehension item is numbered 9.
            chineseTopicBean.setPosition(i + 1+topic_list.size());
            mChineseTopicBeans.add(chineseTopicBean);
        }
        // Five markers per row.
        recyclerViewTrueOrFalse.setLayoutManager(new GridLayoutManager(context, 5));
        TrueOrFalseAdapter adapter = new TrueOrFalseAdapter(context, mChineseTopicBeans, R.layout.adapter_circle);
        recyclerViewTrueOrFalse.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void bindData() {
        // Builds the ranking list and makes this activity the follow-button listener.
        mRankAdapter = new RankAdapter(context, mRankListBean.getList(), R.layout.item_rank_new);
        recyclerViewRank.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewRank.setAdapter(mRankAdapter);
        mRankAdapter.setOnAddClick(this);
    }

    @Override
    public void setOnAddClick(int position) {
        initLoading();
        currentPosition = position;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uid", mRankListBean.getList().get(position).getUid() + "");
        OkgoUtil.getInstance().post("http://api.lessons.example:81/us/attention/", hashMap, this);
    }
}
