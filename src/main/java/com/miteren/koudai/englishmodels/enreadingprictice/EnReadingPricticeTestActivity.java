/*
 * Runs one reading-practice test. initData posts the article id. onSuccess decrypts the reply and
 * parses it into mBean. bindData then fills the upper ViewPager with a single article page and the
 * bottom-sheet ViewPager with one question page per list entry. Question pages steer the flow
 * through EventBus MyEvent codes: 44 plays the right/wrong slide-in, 42 moves one page on, and 43
 * submits rid, elapsed seconds and result_list. A Handler counts currentTime once a second, but
 * only while the activity is resumed. The submit reply is parsed again and handed to the result
 * screen, and then this activity finishes.
 */
package com.miteren.koudai.englishmodels.enreadingprictice;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.PostResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.prictice.adapter.BasePagerAdapter;
import com.miteren.koudai.englishmodels.enreadingprictice.bean.EnReadingPricticeDetailBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.DensityUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 阅读训练做题（"rid"为文章id，"type"为en或cn）：上面是文章，下面的抽屉里一题一页。
 * 题目页面答完一题发MyEvent(44, 是否答对)，点下一题发MyEvent(42)，最后一题交卷发MyEvent(43)。
 */
public class EnReadingPricticeTestActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, ViewPager.OnPageChangeListener, PostCallBack, CancelAdapt {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.iv_arrow_bg)
    ImageView ivArrowBg;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.ll_bottom_sheet)
    LinearLayout llBottomSheet;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_false)
    ImageView ivFalse;
    @BindView(R.id.v_pager)
    ViewPager vPager;
    @BindView(R.id.layout_base)
    RelativeLayout layoutBase;

    /**
     * Article id from the "rid" extra. It stays -1 when the extra is absent, and it is sent as
     * text both when loading and when submitting.
     */
    private int mRid;
    /**
     * Picks the article text in bindData: exactly "en" shows en_content, and any other value, null
     * included, shows content.
     */
    private String mType;
    /**
     * Holds the parsed topic reply until submit. It is then replaced by the parsed submit reply,
     * and that is what goes to the result screen.
     */
    private EnReadingPricticeDetailBean mBean;
    /**
     * One question page per entry of mBean's list, kept in list order, so a page index equals its
     * question index.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Holds exactly one article page; it is a list because BasePagerAdapter is built from a list.
     */
    private List<Fragment> mArticleFragments = new ArrayList<>();
    /**
     * Sent unchanged as result_list on submit. This class never adds to it, so its entries come
     * through getResult_list.
     */
    private List<PostResultBean> result_list = new ArrayList<>();
    /**
     * Index of the question on screen. onPageSelected updates it on swipes, and event 42 updates
     * it on next, so event 42 always moves on from the page actually shown.
     */
    private int currentItem = 0;
    private int currentTime = 0; //用时（秒）
    private boolean isparsing = false;

    /**
     * Returns the live list itself, not a copy, so anything added through it is part of the next
     * submit.
     */
    public List<PostResultBean> getResult_list() {
        return result_list;
    }

    public View getLayoutBaseView() {
        return layoutBase;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_en_reading_prictice_test;
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; question-page events arrive only while this
        // subscriber is registered.
        EventBus.getDefault().register(this);
        mRid = getIntent().getIntExtra("rid", -1);
        mType = getIntent().getStringExtra("type");
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);

        BottomSheetBehavior<LinearLayout> behavior = BottomSheetBehavior.from(llBottomSheet);
        // The sheet cannot be swiped away, so the question area can't be hidden by dragging down.
        behavior.setHideable(false);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // The handle background shows drop2 only while the user drags and drop1 in every
                // other state. The arrow separately tracks whether the sheet is fully expanded.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    ivArrowBg.setImageResource(R.mipmap.drop2);
                } else {
                    ivArrowBg.setImageResource(R.mipmap.drop1);
                }
                if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    ivArrow.setImageResource(R.mipmap.arrow1);
                } else {
                    ivArrow.setImageResource(R.mipmap.arrow2);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
        // Tapping the handle toggles the sheet: expanded goes to collapsed, and any other state
        // goes to expanded.
        ivArrowBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The loading dialog opened here is dismissed at the start of onSuccess.
        initLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("rid", mRid + "");
        OkgoUtil.getInstance().post("http://api.school.example:81/universal/read_train/get_topic/", hashMap, this);
    }

    private void bindData() {
        titleBar.setMiddleTitle(mBean.getTitle());
        //文章：英语为英文原文，语文为课文
        if ("en".equals(mType)) {
            // Only one article page is created, holding either the English text or the content
            // text.
            mArticleFragments.add(EnReadingPricticeArticleFragment.getInstance(mBean.getEn_content(), mType));
        } else {
            mArticleFragments.add(EnReadingPricticeArticleFragment.getInstance(mBean.getContent(), mType));
        }
        vPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), mArticleFragments));

        //题目：一题一页，最后一题交卷
        for (int i = 0; i < mBean.getList().size(); i++) {
            // Only the final index gets true. With 4 questions, only index 3 is built as the last
            // page.
            mFragments.add(EnReadingPricticeTopicFragment.getInstance(mBean.getList().get(i), i == mBean.getList().size() - 1, isparsing));
        }
        mViewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), mFragments));
        mViewPager.addOnPageChangeListener(this);
        // Keeps every question page alive, so pages far from the shown one are not destroyed and
        // rebuilt.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        // Starts on currentItem, which is 0 on first load.
        mViewPager.setCurrentItem(currentItem);
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // Dismissed before branching, so it closes for both URLs and for rejected replies alike.
        loadingDialog.dismiss();
        // Dispatches on the request URL, which must match the posted strings exactly.
        switch (url) {
            case "http://api.school.example:81/universal/read_train/get_topic/":
                if (BaseUtil.isSuccess(response.body())) {
                    // The body is decrypted only after BaseUtil.isSuccess accepts it. Otherwise
                    // loadMsg handles the raw body.
                    String decrypt = getDecrypt(response.body());
                    Logger.e("阅读训练题目====" + decrypt);
                    mBean = GsonUtil.GsonToBean(decrypt, EnReadingPricticeDetailBean.class);
                    // A null or empty question list closes the screen with a no-data toast instead
                    // of building empty pagers.
                    if (mBean.getList() == null || mBean.getList().size() == 0) {
                        finish();
                        ToastUtil.showTextToast("暂无数据");
                        return;
                    }
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.school.example:81/universal/read_train/post_history/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("提交阅读训练结果====" + decrypt);
                    // mBean is overwritten with the submit reply, and that reply goes to the
                    // result screen as mListBean.
                    mBean = GsonUtil.GsonToBean(decrypt, EnReadingPricticeDetailBean.class);
                    //记录已做过（列表据此打开结果页），刷新阅读训练列表
                    SharedPreferencesUtil.putInt(context, "english_reading_prictice" + mRid, mRid);
                    // The saved key is the prefix plus the id; rid 12 gives
                    // "english_reading_prictice12", and the stored value is the id itself.
                    EventBus.getDefault().post(new MyEvent(45));
                    Intent intent = new Intent(context, EnReadingPricticeTestResultActivity.class);
                    intent.putExtra("mListBean", mBean);
                    // The same id travels under the key "tid" to the result screen.
                    intent.putExtra("tid", mRid);
                    intent.putExtra("type", mType);
                    startActivity(intent);
                    // Finishing takes the test off the back stack, so Back from the result screen
                    // does not return to it.
                    finish();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        switch (event.getType()) {
            case 44://答对或答错
                // The event data must be a Boolean: true slides in the right icon and false the
                // wrong one.
                showView((Boolean) event.getData());
                break;
            case 42://下一题
                // On the last page nothing moves. With 3 questions and currentItem 2, the check 3
                // < 3 fails and nothing changes.
                if (currentItem + 1 < mFragments.size()) {
                    currentItem++;
                    mViewPager.setCurrentItem(currentItem);
                }
                break;
            case 43://交卷
                // Submits rid, currentTime in seconds as text, and result_list as it stands.
                // postObject takes the Object-valued map needed to carry the list.
                initLoading();
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("rid", mRid + "");
                hashMap.put("second", currentTime + "");
                hashMap.put("result_list", result_list);
                OkgoUtil.getInstance().postObject("http://api.school.example:81/universal/read_train/post_history/", hashMap, this);
                break;
            default:
                break;
        }
    }

    /**
     * 对错图标从右边滑出，停1.5秒后滑回
     */
    private void showView(final boolean isTrue) {
        final ImageView view = isTrue ? ivRight : ivFalse;
        // The icon moves 168 dp left in 500 ms, waits 1500 ms, then returns to 0 in 500 ms, about
        // 2.5 s in all.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX", DensityUtil.dp2px(context, -168.0F));
        objectAnimator.setDuration(500);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Scheduled on mHandler, so removeCallbacksAndMessages in onDestroy also cancels a
                // pending slide-back.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator back = ObjectAnimator.ofFloat(view, "translationX", DensityUtil.dp2px(context, 0.0F));
                        back.setDuration(500);
                        back.start();
                    }
                }, 1500);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        objectAnimator.start();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swipes update currentItem, so a later next-question event counts from the page shown.
        currentItem = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onLeftClick() {
        // Leaves without submitting; nothing is posted.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing first keeps a single ticking chain. Without it, each resume would add another
        // chain and the count would run faster.
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the count while paused, so time in the background is left out of the submitted
        // seconds.
        mHandler.removeMessages(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears both the timer message and any pending slide-back runnable.
        mHandler.removeCallbacksAndMessages(null);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick adds one second and schedules the next, so 90 seconds on screen submits
            // second = 90.
            if (msg.what == 1) {
                currentTime = currentTime + 1;
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };
}
