/*
 * Shows the result of a Chinese writing-practice test: the user's avatar and name, the score, the
 * right and wrong counts, a numbered right/wrong grid and a ranking list. initView reads the test
 * bean and lessonID from the Intent. initData then always requests the ranking, and either binds
 * the passed bean or fetches the result from the history endpoint. Every request uses this
 * activity as its callback, so onSuccess dispatches on the request URL, which must match the
 * posted string exactly. Tapping a grid cell or the parse button opens the parsing screen with the
 * same bean, and a follow tap in the ranking posts an attention request for that row.
 */
package com.miteren.koudai.chinesemodels.writeprictice;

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

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Implements the title-bar, grid-item, network and ranking follow callbacks itself, so each of
 * those events lands in a method of this class.
 */
public class ChineseWritePricticeTestResultActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, BaseRecyclerAdapter.OnItemClickListener, PostCallBack, RankAdapter.OnAddClick, CancelAdapt {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.user_icon)
    RoundImageView userIcon;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_right)
    TextView tvOne;
    @BindView(R.id.tv_true_num)
    TextView tvTrueNum;
    @BindView(R.id.tv_error_num)
    TextView tvErrorNum;
    @BindView(R.id.recyclerViewTrueOrFalse)
    RecyclerView recyclerViewTrueOrFalse;
    @BindView(R.id.recyclerViewRank)
    RecyclerView recyclerViewRank;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.btn_do_again)
    Button btnDoAgain;
    @BindView(R.id.btn_all_parsing)
    Button btnAllParsing;
    private RankAdapter mRankAdapter;
    /**
     * Ranking response; its list backs mRankAdapter and is indexed by currentPosition when a
     * follow succeeds.
     */
    private RankListBean mRankListBean;
    /**
     * Test result, either taken from the Intent or parsed from the history response; it is also
     * passed on unchanged to the parsing screen.
     */
    private ChineseBeforeBean mChineseBeforeBean;
    /**
     * Lesson id from the Intent, -1 when the extra is absent; it is sent as "wid" with both the
     * history and ranking requests and is used to build the preference keys reset on retry.
     */
    private int lessonID;
    /**
     * Running totals filled by bindTopicData; they start at zero with the activity.
     */
    private int trueNum, errorNum;
    /**
     * One cell per question for the right/wrong grid, with topic questions first and comprehension
     * questions after them.
     */
    List<ChineseTopicBean> mChineseTopicBeans = new ArrayList<>();
    /**
     * Ranking row whose follow request is in flight, read back when the attention response
     * arrives.
     */
    private int currentPosition;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_before_test_result;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.btn_yellow);
        setUpBarColor(R.id.titleBar, R.color.btn_yellow);
        titleBar.setLeftClickListener(this);
        mChineseBeforeBean = (ChineseBeforeBean) getIntent().getSerializableExtra("mChineseBeforeBean");
        lessonID = getIntent().getIntExtra("lessonID", -1);

        // The avatar is shown only when the stored value is non-empty and is not the literal text
        // "null"; otherwise the app logo is used.
        if(!StringUtils.isEmpty(SharedPreferencesUtil.getString(context, "User_avatar", "")) && !SharedPreferencesUtil.getString(context, "User_avatar", "").equals("null")){
            //不为空
            MyBitmapUtil.display(userIcon,ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(context, "User_avatar", "")));
        }else{
            userIcon.setImageDrawable(getResources().getDrawable(R.mipmap.login_logo));
        }
        String uid = SharedPreferencesUtil.getString(context, "U_ID", "");
        String nick = SharedPreferencesUtil.getString(context, "User_Nikename", "体验用户");
        username.setText(nick+"_"+uid);
    }

    @Override
    public void initData() {
        // The loading dialog shown here is dismissed only when the ranking response arrives.
        initLoading();
        // The ranking is requested in both branches; the test data comes from the Intent when
        // present, otherwise from the server history.
        getChineseWritePricticeTestRanking();

        if(mChineseBeforeBean!=null){
            bindTopicData();
        }else{
            getHistoryInfo();
        }
    }

    /**
     * Fetches the saved result for lessonID; onSuccess parses it into mChineseBeforeBean and binds
     * it.
     */
    private void getHistoryInfo(){
        HashMap<String, String> jmap = new HashMap<>();
        jmap.put("wid", lessonID+"");
        OkgoUtil.getInstance().post("http://api.lessons.example:81/chinese/composition/writing/get_history/", jmap, this);
    }

    /**
     * Requests only the first page of the ranking for this lesson.
     */
    private void getChineseWritePricticeTestRanking(){
        HashMap<String, String> jmap = new HashMap<>();
        jmap.put("wid", lessonID+"");
        jmap.put("page", "1");
        OkgoUtil.getInstance().post("http://api.lessons.example:81/chinese/composition/writing/get_ranking/",jmap, this);
    }

    @OnClick({R.id.btn_all_parsing,R.id.btn_do_again})
    public  void onViewClicked(View view){
        switch (view.getId()){
            case R.id.btn_all_parsing://全部解析

                Intent intent = new Intent(context, ChineseWritePricticeParsingActivity.class);
                // No position is passed, so the parsing screen gets the whole bean without a
                // target question.
                intent.putExtra("mChineseBeforeBean", mChineseBeforeBean);
                startActivity(intent);

                break;
            case R.id.btn_do_again://重新作答
                // Retrying writes -1 to three stored ints whose keys are built from lessonID, then
                // opens the test screen; finishing afterwards keeps back navigation from returning
                // to this result.
                SharedPreferencesUtil.putInt(context,"三个三教研组TESTCHINESE_AFTER"+"id"+lessonID,-1);
                SharedPreferencesUtil.putInt(context,"三个三教研组TESTCHINESE_AFTER"+lessonID+"ITEM",-1);
                SharedPreferencesUtil.putInt(context,"三个三教研组TESTCHINESE_AFTER"+lessonID+"TIME",-1);
                Intent mintent = new Intent(context, CnWritePricticeTestActivity.class);
                mintent.putExtra("wid", lessonID);
                startActivity(mintent);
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
        //跳转到解析页面，并定位到所点的题
        Intent intent = new Intent(context, ChineseWritePricticeParsingActivity.class);
        intent.putExtra("mChineseBeforeBean", mChineseBeforeBean);
        // The grid lists topic questions before comprehension questions, so this position follows
        // that same order.
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Dispatch keys on the URL string passed to post, so each case label must equal the posted
        // address character for character.
        switch (httpUrl){
            case "http://api.lessons.example:81/chinese/composition/writing/get_history/":
                if(BaseUtil.isSuccess(response.body())){
                    // The body is checked for success first; getDecrypt then turns it into the
                    // JSON that Gson maps onto ChineseBeforeBean.
                    String body1=getDecrypt(response.body());
                    mChineseBeforeBean =GsonUtil.GsonToBean(body1, ChineseBeforeBean.class);
                    bindTopicData();
                }else{
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.lessons.example:81/chinese/composition/writing/get_ranking/":
                // The dialog is dismissed before the success check, so it closes whether the
                // ranking request succeeds or not.
                loadingDialog.dismiss();
                if(BaseUtil.isSuccess(response.body())){
                    String body=getDecrypt(response.body());
                    LogUtil.getInstense().e("语文排行榜："+body);
                    mRankListBean = GsonUtil.GsonToBean(body, RankListBean.class);
                    bindData();

                }else{
                    BaseUtil.loadMsg(response.body());
                }
                break;

            case "http://api.lessons.example:81/us/attention/":
                loadingDialog.dismiss();
                if(BaseUtil.isSuccess(response.body())){
                    String body=getDecrypt(response.body());
                    // Marks only the row saved by setOnAddClick as followed and redraws the list,
                    // without refetching the ranking.
                    mRankListBean.getList().get(currentPosition).setIs_attention(true);
                    mRankAdapter.notifyDataSetChanged();
                    Logger.e("排行榜"+body);
                }else{
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * Derives the counts and the grid from the two answer lists; both lists are read without a
     * null check, so the bean must carry them.
     */
    private void bindTopicData(){
        List<OldTopicBean> topic_list = mChineseBeforeBean.getTopic_list();
        List<OldComprehensionBean> comprehension_list = mChineseBeforeBean.getComprehension_list();

        tvScore.setText(mChineseBeforeBean.getFraction());
        // Every question counts as either right or wrong, so trueNum + errorNum equals the total
        // question count.
        for (int i = 0; i < topic_list.size(); i++) {
            if (topic_list.get(i).isIs_right()) {
                trueNum++;
            }else {
                errorNum++;
            }
        }
        for (int i = 0; i < comprehension_list.size(); i++) {
            if (comprehension_list.get(i).isIs_right()) {
                trueNum++;
            }else {
                errorNum++;
            }
        }
        tvTrueNum.setText(trueNum + "");
        tvErrorNum.setText(errorNum + "");
        // With 3 topic and 2 comprehension questions this reads "共5题，答对", and the right count
        // follows in tvTrueNum.
        tvOne.setText("共" + (trueNum+errorNum) + "题，答对");
        for (int i = 0; i < topic_list.size(); i++) {
            ChineseTopicBean mChineseTopicBean = new ChineseTopicBean();
            mChineseTopicBean.setRight(mChineseBeforeBean.getTopic_list().get(i).isIs_right());
            mChineseTopicBean.setPosition(i+1);
            mChineseTopicBeans.add(mChineseTopicBean);
        }

        for (int i = 0; i < mChineseBeforeBean.getComprehension_list().size(); i++) {
            ChineseTopicBean mChineseTopicBean = new ChineseTopicBean();
            mChineseTopicBean.setRight(mChineseBeforeBean.getComprehension_list().get(i).isIs_right());
            // Comprehension cells continue the numbering after the topic cells: with 3 topics, the
            // 2 comprehension cells get positions 4 and 5.
            mChineseTopicBean.setPosition(i+1+topic_list.size());
            mChineseTopicBeans.add(mChineseTopicBean);
        }
        // Five cells per row, so 12 questions fill two full rows and two cells of a third.
        recyclerViewTrueOrFalse.setLayoutManager(new GridLayoutManager(context, 5));
        TrueOrFalseAdapter mTrueOrFalseAdapter = new TrueOrFalseAdapter(context, mChineseTopicBeans, R.layout.adapter_circle);
        recyclerViewTrueOrFalse.setAdapter(mTrueOrFalseAdapter);
        mTrueOrFalseAdapter.setOnItemClickListener(this);
    }

    private void bindData(){

        // Built fresh from the parsed list on every ranking response; follow taps come back
        // through setOnAddClick.
        mRankAdapter = new RankAdapter(context, mRankListBean.getList(), R.layout.item_rank_new);
        recyclerViewRank.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewRank.setAdapter(mRankAdapter);
        mRankAdapter.setOnAddClick(this);

    }

    @Override
    public void setOnAddClick(int position) {
        initLoading();
        currentPosition=position;
        HashMap<String, String> jmap = new HashMap<>();
        // The followed user is identified by the uid of that ranking row.
        jmap.put("uid", mRankListBean.getList().get(position).getUid()+"");
        OkgoUtil.getInstance().post("http://api.lessons.example:81/us/attention/", jmap, this);
    }
}
