/*
 * Runs an English listening practice for one unit. It posts the unit id to the unit-info endpoint,
 * turns the decrypted reply into EnListenPricticeListBean, and builds one EnListenBigTopicFragment
 * per list entry inside a ViewPager. Every page change plays that entry's audio through the shared
 * MediaPlayManager and refreshes the index label and progress bar. Fragments report back over
 * EventBus: type 34 advances one page, and type 35 posts the unit id, seconds and result_list to
 * the history endpoint. A successful submission opens the result screen with the returned bean and
 * closes this one.
 */
package com.miteren.koudai.englishmodels.listenprictice;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.PostResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.prictice.adapter.BasePagerAdapter;
import com.miteren.koudai.englishmodels.listenprictice.bean.EnListenPricticeListBean;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

public class EnListenPricticeMainActivity extends BaseActivity implements PostCallBack, ViewPager.OnPageChangeListener, CustomTitleBar.LeftClickListener {
    @BindView(R.id.tv_pageIndex)
    TextView tvPageIndex;
    @BindView(R.id.view_bar)
    RelativeLayout barLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Holds the unit-info reply until submission, then the history reply that is passed on to the
     * result screen.
     */
    private EnListenPricticeListBean mListBean;
    private int mUnitId;//单元id
    private MediaPlayManager mPlayManager;
    /**
     * Zero-based index of the page on screen; it also indexes mListBean.getList() for audio.
     */
    private int currentItem = 0;
    /**
     * Sent as the "second" field on submission; in this class it is set only from the stored
     * resume value.
     */
    private int currentTime = 0;
    /**
     * Always false here, which puts each fragment in answering mode rather than the parsing mode
     * the parsing screen uses.
     */
    private boolean isparsing = false;

    /**
     * Returns the live list rather than a copy, so entries added through it are what the type 35
     * submission posts.
     */
    public List<PostResultBean> getResult_list() {
        return result_list;
    }

    private List<Fragment> mFragments = new ArrayList<>();
    private List<PostResultBean> result_list = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_english_listen_prictice_main;
    }

    @Override
    public void initView() {
        // Must run before any fragment posts an event; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mPlayManager = MediaPlayManager.getInstance(context);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        // Defaults to -1 when the caller passes no unit id, and that value is then sent as u_id.
        mUnitId = getIntent().getIntExtra("unitId", -1);
        titleBar.setLeftClickListener(this);
    }

    @Override
    public void initData() {
        getListenUnitInfo();
    }

    private void getListenUnitInfo() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("u_id", mUnitId + "");
        OkgoUtil.getInstance().post("http://api.lessons.example:81/english/listen/get_unit_info/", hashMap, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The reply is routed by comparing the URL string with the one used when posting, so both
        // literals must stay identical.
        switch (httpUrl) {
            case "http://api.lessons.example:81/english/listen/get_unit_info/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取听力测试单元内容" + decrypt);
                    mListBean = GsonUtil.GsonToBean(decrypt, EnListenPricticeListBean.class);
                    // An empty topic list closes the screen before bindData, which would otherwise
                    // fail at getList().get(currentItem).
                    if (mListBean.getList().size() == 0) {
                        finish();
                        ToastUtil.showTextToast("暂无数据");
                        return;
                    }
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.lessons.example:81/english/listen/post_history/":
                // Dismisses the dialog that initLoading opened in onEvent, whether or not the
                // server reports success.
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e(" 提交听力测试单元结果====" + decrypt);
                    mListBean = GsonUtil.GsonToBean(decrypt, EnListenPricticeListBean.class);
                    // Stores the unit id under a key derived from the unit id, and the result
                    // screen's do-again button writes -1 to the same key.
                    SharedPreferencesUtil.putInt(context, "english_listen_prictice" + mUnitId, mUnitId);
                    Intent intent = new Intent(context, EnListenPricticeTestResultActivity.class);
                    intent.putExtra("mListBean", mListBean);
                    intent.putExtra("mUnitId", mUnitId);
                    startActivity(intent);
                    finish();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        // Resume position and time are read from keys derived from the unit id. They are used only
        // when both were stored, since a -1 in either leaves the defaults of page 0 and 0 seconds.
        int sp_item_position = SharedPreferencesUtil.getInt(context, "三个三教研组TESTenglish_listen_prictice" + mUnitId + "ITEM", -1);
        int sp_time = SharedPreferencesUtil.getInt(context, "三个三教研组TESTenglish_listen_prictice" + mUnitId + "TIME", -1);
        if (sp_item_position != -1 && sp_time != -1) {
            currentTime = sp_time;
            currentItem = sp_item_position;
        }
        // Only the final entry gets islast true. For example, with 3 entries the fragments get
        // false, false, true, and each also receives the total of 3.
        for (int i = 0; i < mListBean.getList().size(); i++) {
            if (i == mListBean.getList().size() - 1) {
                addComprehensionFragment(i, true, mListBean.getList().size());
            } else {
                addComprehensionFragment(i, false, mListBean.getList().size());
            }
        }
        BasePagerAdapter pagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(pagerAdapter);
        // The listener is added before initIndexPage, so jumping to a restored non-zero page also
        // goes through onPageSelected.
        mViewPager.addOnPageChangeListener(this);
        // Keeps up to getTotal() pages alive on each side of the current one, so fragment state
        // survives paging.
        mViewPager.setOffscreenPageLimit(mListBean.getTotal());
        initIndexPage(currentItem);
        // Starts the audio for the first page shown, which onPageSelected does not cover when that
        // page is 0.
        mPlayManager.playMP3Url(mListBean.getList().get(currentItem).getAudio_path());
    }

    private void addComprehensionFragment(int i, boolean islast, int topic_list_count) {
        mFragments.add(EnListenBigTopicFragment.getInstance(mListBean.getList().get(i), islast, isparsing, topic_list_count));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps currentItem in step with swipes so that audio, the label and the type 34 advance
        // all use the same index.
        currentItem = position;
        mPlayManager.playMP3Url(mListBean.getList().get(currentItem).getAudio_path());
        initIndexPage(currentItem);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void initIndexPage(int currentItem) {
        // The label is 1-based. For example, the second of 4 pages shows 2/4.
        tvPageIndex.setText((currentItem + 1) + "/" + mFragments.size());
        progressBar.setMax(100);
        // Uses integer truncation after floating division. With 3 pages, page 0 gives (1/3.0)*100
        // = 33.3, shown as 33, and the last page gives 100.
        progressBar.setProgress((int) (((currentItem + 1) / (double) mFragments.size()) * 100));
        mViewPager.setCurrentItem(currentItem);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mPlayManager.stopAudio();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        // Builds the submission map with an Object value type so the result_list list can be sent
        // as a structured field instead of a string.
        if (event.getType() == 35) {
            Logger.e("========英语听力训练完成提交=========");
            initLoading();
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("u_id", mUnitId + "");
            hashMap.put("second", currentTime + "");
            hashMap.put("result_list", result_list);
            OkgoUtil.getInstance().postObject("http://api.lessons.example:81/english/listen/post_history/", hashMap, this);
        }
        if (event.getType() == 34) {
            Logger.e("========英语听力训练跳转下一个大题=========");
            // On the last page the advance is ignored. For example, with 4 pages and currentItem
            // 3, 3+1 equals 4 and nothing changes.
            if (currentItem + 1 == mFragments.size()) {
                return;
            }
            currentItem++;
            // setCurrentItem inside initIndexPage fires onPageSelected, which plays the new page's
            // audio.
            initIndexPage(currentItem);
        }
    }
}
