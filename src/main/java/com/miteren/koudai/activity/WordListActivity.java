/*
 * The words of a unit in two tabs, all words and the words in the new-word book (is_strange),
 * each a WordListFragment. The unit comes as "u_id" and "name" extras, as for WordUnitActivity,
 * and its words from english/word/get_unit_word. The bottom buttons start learning
 * (WordDetailListActivity on the first word) or dictation (WordDictationActivity, which receives
 * the words as a sticky EventBusBean).
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.EventBusBean;
import com.miteren.koudai.Bean.WordUnitBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.fragment.WordListFragment;
import com.miteren.koudai.manager.WordPlayManger;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Implements PostCallBack so OkgoUtil can hand the word-list response back through onSuccess,
 * together with the url that was posted.
 */
public class WordListActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {

    /**
     * This constant is also the switch label in onSuccess, so the same string must be the one
     * passed to post.
     */
    private static final String GET_UNIT_WORD = "http://api.wordapp.example:81/english/word/get_unit_word/";

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.up_tabLayout)
    SlidingTabLayout upTabLayout;
    @BindView(R.id.v_pager)
    ViewPager vPager;
    @BindView(R.id.buttom_word_study_tv)
    TextView buttomWordStudyTv;
    @BindView(R.id.buttom_word_listen_tv)
    TextView buttomWordListenTv;

    /**
     * Filled only in onSuccess and empty until then, which the button handler checks before
     * opening either screen.
     */
    private List<WordUnitBean.ListBean> mDatas = new ArrayList<>();
    /**
     * Tab titles are indexed by pager position, so their order must match the fragments built in
     * bindData.
     */
    private final String[] mTitles = {"全部单词", "生词"};

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_word_list;
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        titleBar.setMiddleTitle(getIntent().getStringExtra("name"));
    }

    @Override
    public void initData() {
        initLoading();
        HashMap<String, String> map = new HashMap<>();
        // The unit id is sent as a string; if the extra is missing, "0" is sent.
        map.put("u_id", getIntent().getIntExtra("u_id", 0) + "");
        OkgoUtil.getInstance().post(GET_UNIT_WORD, map, this);
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // The loading dialog opened by initLoading is closed on every success callback, before the
        // body is checked.
        loadingDialog.dismiss();
        switch (url) {
            case GET_UNIT_WORD:
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取单元下单词：" + decrypt);
                    WordUnitBean wordUnitBean = GsonUtil.GsonToBean(decrypt, WordUnitBean.class);
                    // Clearing before adding keeps a repeated response from duplicating the words.
                    mDatas.clear();
                    mDatas.addAll(wordUnitBean.getList());
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        // Keeps only words flagged as new. For example, five words with two flagged give tabs of
        // five and two words.
        List<WordUnitBean.ListBean> strangeList = new ArrayList<>();
        for (WordUnitBean.ListBean bean : mDatas) {
            if (bean.isIs_strange()) {
                strangeList.add(bean);
            }
        }
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(WordListFragment.getInstance(mDatas));
        fragments.add(WordListFragment.getInstance(strangeList));
        // The adapter serves the prebuilt fragment list, so page 0 is the all-words tab and page 1
        // is the new-word tab.
        vPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        // The tab layout reads its titles from the pager's adapter, so it must be attached after
        // setAdapter.
        upTabLayout.setViewPager(vPager);
        WordPlayManger.getInstance().saveWordlistDetailBeans2(mDatas);
    }

    @OnClick({R.id.buttom_word_study_tv, R.id.buttom_word_listen_tv})
    public void onViewClicked(View view) {
        // Before the words arrive, or for an empty unit, both buttons do nothing.
        if (mDatas.size() == 0) {
            return;
        }
        Intent intent = null;
        switch (view.getId()) {
            case R.id.buttom_word_study_tv://学习
                // The words are saved again right before the detail screen opens.
                WordPlayManger.getInstance().saveWordlistDetailBeans2(mDatas);
                intent = new Intent(context, WordDetailListActivity.class);
                break;
            case R.id.buttom_word_listen_tv://默写
                // The event is posted sticky so WordDictationActivity still receives it when it
                // registers, even though the event is posted before that screen starts.
                EventBus.getDefault().postSticky(EventBusBean.getInstance(mDatas));
                intent = new Intent(context, WordDictationActivity.class);
                break;
        }
        // intent stays null only for an id that neither case handles.
        if (intent != null)
            startActivity(intent);
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
