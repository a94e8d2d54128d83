package com.miteren.koudai.chinesemodels.prictice;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.Bean.PostResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.prictice.adapter.AnswerCardAdapter;
import com.miteren.koudai.chinesemodels.prictice.adapter.BasePagerAdapter;
import com.miteren.koudai.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.miteren.koudai.chinesemodels.prictice.bean.ChineseTopicBean;
import com.miteren.koudai.chinesemodels.prictice.fragment.ComprehensionFragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter0Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter13Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter14Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter15Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter16Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter17Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter18Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter19Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter20Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter21Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter22Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter23Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter8Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter9Fragment;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.pops.CustomPopWindow;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 语文课后练习（不带lessonID，课文id取自"chinese_home_book_lesson_id"）和单元测试（带lessonID）。
 * 题目页面不带提交按钮：答题卡（标题栏右侧）显示各题是否完成，交卷时收集各题答案提交，
 * 中途退出时各题答案存到Realm，当前题号和用时存到SharedPreferences，下次进入时接着做。
 */
public class PricticeAfterOrUnitActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener, ViewPager.OnPageChangeListener, PostCallBack, CancelAdapt {

    @BindView(R.id.layout_base)
    ConstraintLayout layoutBase;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_page_index)
    TextView tvPageIndex;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private static final String KEY = "三个三教研组TESTCHINESE_AFTER";

    private int currentItem = 0;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<PostResultBean> result_list = new ArrayList<>();
    /**
     * 答题卡：每题一格，题目页面收到MyEvent(10)时更新是否完成
     */
    private List<ChineseTopicBean> mChineseTopicBeans = new ArrayList<>();
    private ChineseBeforeBean mChineseBeforeBean;
    private MediaPlayManager mPlayManager;
    private CustomPopWindow mCardPopWindow;
    private AnswerCardAdapter mCardAdapter;
    private int currentTime = 0; //用时（秒）
    private int lessonID;
    private int mType; //0 单元测试  2 课后练习

    public List<PostResultBean> getResult_list() {
        return result_list;
    }

    public List<ChineseTopicBean> getChineseTopicBeans() {
        return mChineseTopicBeans;
    }

    public int getLessonID() {
        return lessonID;
    }

    public View getLayoutBaseView() {
        return layoutBase;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_prictice_before;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        titleBar.setRightTitle("答题卡");
        titleBar.setRightClickListener(this);
        mPlayManager = MediaPlayManager.getInstance(context);
    }

    @Override
    public void initData() {
        lessonID = getIntent().getIntExtra("lessonID", -1);
        if (lessonID == -1) { //课后练习
            mType = 2;
            lessonID = SharedPreferencesUtil.getInt(context, "chinese_home_book_lesson_id", -1);
        } else { //单元测试
            mType = 0;
        }
        //上次没做完的，接着上次的题号和用时
        int lastItem = SharedPreferencesUtil.getInt(context, KEY + lessonID + "ITEM", -1);
        if (lastItem != -1) {
            currentItem = lastItem;
            currentTime = Math.max(SharedPreferencesUtil.getInt(context, KEY + lessonID + "TIME", 0), 0);
        }
        initLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("subject", "cn");
        hashMap.put("lid", lessonID + "");
        hashMap.put("type", mType + "");
        OkgoUtil.getInstance().post("http://api.study-app.example:81/chinese/test/get_topic/", hashMap, this);
    }

    private void addFragmentForType(OldTopicBean topic, boolean isLast, int questNumber) {
        switch (topic.getTopic_type()) {
            case 0:
                mFragments.add(PricticeAfter0Fragment.getInstance(topic, isLast, false, questNumber));
                break;
            case 8:
                mFragments.add(PricticeAfter8Fragment.getInstance(topic, isLast, false, questNumber));
                break;
            case 9:
                mFragments.add(PricticeAfter9Fragment.getInstance(topic, isLast, false, questNumber));
                break;
            case 13:
                mFragments.add(PricticeAfter13Fragment.getInstance(topic, isLast, false, questNumber));
                break;
            case 14:
                mFragments.add(PricticeAfter14Fragment.getInstance(topic, isLast, false, questNumber));
                break;
            case 15:
                mFragments.add(PricticeAfter15Fragment.getInstance(topic, isLast, false, questNumber));
                break;
            case 16:
                mFragments.add(PricticeAfter16Fragment.getInstance(topic, isLast, false, questNumber));
                break;
            case 17:
                mFragments.add(PricticeAfter17Fragment.getInstance(topic, isLast, false, questNumber));
                break;
            case 18:
                mFragments.add(PricticeAfter18Fragment.getInstance(topic, isLast, false, questNumber));
                break;
            case 19:
                mFragments.add(PricticeAfter19Fragment.getInstance(topic, isLast, false, questNumber));
                break;
            case 20:
                mFragments.add(PricticeAfter20Fragment.getInstance(topic, isLast, false, questNumber));
                break;
            case 21:
                mFragments.add(PricticeAfter21Fragment.getInstance(topic, isLast, false, questNumber));
                break;
            case 22:
                mFragments.add(PricticeAfter22Fragment.getInstance(topic, isLast, false, questNumber));
                break;
            case 23:
                mFragments.add(PricticeAfter23Fragment.getInstance(topic, isLast, false, questNumber));
                break;
        }
    }

    private void bindData() {
        List<OldTopicBean> topic_list = mChineseBeforeBean.getTopic_list();
        int comprehensionSize = mChineseBeforeBean.getComprehension_list() == null ? 0 : mChineseBeforeBean.getComprehension_list().size();
        int total = topic_list.size() + comprehensionSize;
        // 题号从1开始，阅读理解接在题目后面
        for (int i = 0; i < topic_list.size(); i++) {
            addFragmentForType(topic_list.get(i), i + 1 == total, i + 1);
        }
        for (int i = 0; i < comprehensionSize; i++) {
            int questNumber = topic_list.size() + i + 1;
            mFragments.add(ComprehensionFragment.getInstance(mChineseBeforeBean.getComprehension_list().get(i), questNumber == total, false, questNumber));
        }
        for (int i = 0; i < total; i++) {
            ChineseTopicBean chineseTopicBean = new ChineseTopicBean();
            chineseTopicBean.setPosition(i + 1);
            mChineseTopicBeans.add(chineseTopicBean);
        }
        if (currentItem >= mFragments.size()) {
            currentItem = 0;
        }
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.setAdapter(adapter);
        initIndexPage(currentItem);
        titleBar.setMiddleTitle(mChineseBeforeBean.getName());
    }

    private void initIndexPage(int index) {
        tvPageIndex.setText((index + 1) + "/" + mFragments.size());
        progressBar.setMax(100);
        progressBar.setProgress((int) (((double) (index + 1)) / ((double) mFragments.size()) * 100));
        mViewPager.setCurrentItem(index);
    }

    /**
     * 答题卡：先让各题更新是否完成，再显示，点题号跳到该题，交卷提交
     */
    @Override
    public void onRightClick() {
        if (mFragments.size() == 0) {
            return;
        }
        EventBus.getDefault().post(new MyEvent(10));
        if (mCardPopWindow == null) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.pop_en_reading_prictice_choose_level, null);
            mCardPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFocusable(true)
                    .setOutsideTouchable(false)
                    .setView(contentView)
                    .enableBackgroundDark(true)
                    .setBgDarkAlpha(0.7f)
                    .create();
            TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
            TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
            RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
            tvConfirm.setText("交卷");
            mCardAdapter = new AnswerCardAdapter(context, mChineseTopicBeans, R.layout.adapter_circle);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
            recyclerView.setAdapter(mCardAdapter);
            mCardAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View view, int position) {
                    mCardPopWindow.dissmiss();
                    currentItem = position;
                    initIndexPage(currentItem);
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCardPopWindow.dissmiss();
                }
            });
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commit();
                }
            });
        }
        mCardAdapter.notifyDataSetChanged();
        mCardPopWindow.showAtLocation(layoutBase, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 交卷：所有题目都完成才提交
     */
    private void commit() {
        EventBus.getDefault().post(new MyEvent(10));
        for (int i = 0; i < mChineseTopicBeans.size(); i++) {
            if (!mChineseTopicBeans.get(i).isFinish()) {
                mCardAdapter.notifyDataSetChanged();
                ToastUtil.showTextToast("请先完成所有题目");
                return;
            }
        }
        mCardPopWindow.dissmiss();
        result_list.clear();
        EventBus.getDefault().post(new MyEvent(11));
        initLoading();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("subject", "cn");
        hashMap.put("lid", lessonID + "");
        hashMap.put("second", currentTime + "");
        hashMap.put("type", mType + "");
        hashMap.put("result_list", result_list);
        OkgoUtil.getInstance().postObject("http://api.study-app.example:81/chinese/test/post_history/", hashMap, this);
    }

    /**
     * 中途退出：保存各题答案、当前题号和用时
     */
    @Override
    public void onLeftClick() {
        if (mFragments.size() > 0) {
            EventBus.getDefault().post(new MyEvent(12));
            SharedPreferencesUtil.putInt(context, KEY + lessonID + "ITEM", currentItem);
            SharedPreferencesUtil.putInt(context, KEY + lessonID + "TIME", currentTime);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        onLeftClick();
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        loadingDialog.dismiss();
        switch (url) {
            case "http://api.study-app.example:81/chinese/test/get_topic/":
                if (BaseUtil.isSuccess(response.body())) {
                    String s = getDecrypt(response.body());
                    Logger.e(" 课后练习/单元测试====" + s);
                    mChineseBeforeBean = GsonUtil.GsonToBean(s, ChineseBeforeBean.class);
                    if (mChineseBeforeBean.getNumber() == 0) {
                        finish();
                        ToastUtil.showTextToast("暂无数据");
                        return;
                    }
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.study-app.example:81/chinese/test/post_history/":
                if (BaseUtil.isSuccess(response.body())) {
                    String s = getDecrypt(response.body());
                    Logger.e(" 提交语文测试结果====" + s);
                    mChineseBeforeBean = GsonUtil.GsonToBean(s, ChineseBeforeBean.class);
                    //记录已做过，清除中途退出的进度
                    SharedPreferencesUtil.putInt(context, KEY + "id" + lessonID, lessonID);
                    SharedPreferencesUtil.putInt(context, KEY + lessonID + "ITEM", -1);
                    SharedPreferencesUtil.putInt(context, KEY + lessonID + "TIME", -1);
                    Intent intent = new Intent(context, ChineseTestResultActivity.class);
                    intent.putExtra("mChineseBeforeBean", mChineseBeforeBean);
                    intent.putExtra("result_list", (Serializable) result_list);
                    intent.putExtra("type", mType);
                    intent.putExtra("lessonID", lessonID);
                    startActivity(intent);
                    finish();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        currentItem = i;
        initIndexPage(currentItem);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    public void playMP3Url(String temp) {
        mPlayManager.playMP3Url(temp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHandler.removeMessages(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeMessages(1);
        mPlayManager.stopAudio();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                currentTime = currentTime + 1;
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };
}
