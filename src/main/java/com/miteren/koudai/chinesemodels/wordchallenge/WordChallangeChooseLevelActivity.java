/*
 * Shows the word-challenge levels as nodes laid out along a fixed path over tall background pages.
 * initView reads the stored book id, and getList posts it with subject cn. onSuccess, the
 * PostCallBack, decrypts the reply, parses it into a ChallengeBean and calls bindData. bindData
 * places one WordChallangeView per list item: every 15 items fill one 1328 dp page, the slot
 * within a page is the index modulo 15, and the page is the index divided by 15. It then sizes
 * llBg so the backgrounds reach the last node.
 */
package com.miteren.koudai.chinesemodels.wordchallenge;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.wordchallenge.bean.ChallengeBean;
import com.miteren.koudai.chinesemodels.wordchallenge.widget.WordChallangeView;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.DensityUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

import butterknife.BindView;
import me.jessyan.autosize.internal.CancelAdapt;

public class WordChallangeChooseLevelActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener, CancelAdapt {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.barLayout)
    RelativeLayout barLayout;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.content)
    RelativeLayout content;
    /**
     * Set in initView and sent as tid by every getList call.
     */
    private String mBookId;
    /**
     * Layout params shared by every background page: full width and 1328 dp tall, rebuilt on each
     * bindData call.
     */
    private RelativeLayout.LayoutParams mModelBg;
    /**
     * Last parsed list reply; bindData reads its list, so this must be set before bindData runs.
     */
    private ChallengeBean mChallengeBean;
    /**
     * Height in dp of one background page; each node is offset down by its page index times this
     * value. The background page params and the minimum llBg height use the literal 1328, so
     * change all three together.
     */
    private int pageHeight = 1328;
    /**
     * Top of the most recently placed node, in px. After the loop it holds the last node's top,
     * which is also the lowest: slot offsets rise within a page and pages stack downward. It keeps
     * its previous value, 0 at first, when the list is empty.
     */
    private int mTotalHeight;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_word_challenge_choose_level;
    }

    @Override
    public void initView() {
        // Read once here; every later getList call sends this same value.
        mBookId = SharedPreferencesUtil.getString(context, "chinese_home_book_id", "");
        barLayout.setBackgroundResource(R.color.zici_green);
        setUpBarColor(R.id.titleBar, R.color.zici_green);
        titleBar.setLeftClickListener(this);
    }

    @Override
    public void initData() {
        getList();
    }


    private void getList() {
        HashMap<String, String> getListMap = new HashMap<>();
        getListMap.put("tid", mBookId);
        getListMap.put("subject", "cn");
        // The reply arrives in onSuccess, which parses it and runs bindData again.
        OkgoUtil.getInstance().post("http://api.studyapp.example:81/chinese/word_through/get_list/", getListMap, this);
    }

    /**
     * Requests the list again every time the screen resumes. On first start this is a second
     * request alongside the one from initData, and each reply runs bindData.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //更新状态
        getList();
    }

    //闯关列表
    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Only a body accepted by BaseUtil.isSuccess is decrypted and parsed. Otherwise the raw
        // body goes to BaseUtil.loadMsg and the nodes already shown are left as they are.
        if (BaseUtil.isSuccess(response.body())) {
            String jiemi = getDecrypt(response.body());
            Logger.e("获取闯关列表" + jiemi);
            // The decrypted JSON, not the raw body, is parsed; bindData then reads
            // mChallengeBean.getList().
            mChallengeBean = GsonUtil.GsonToBean(jiemi, ChallengeBean.class);
            bindData();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    /**
     * Builds the level map. Backgrounds go into llBg and nodes go into content, two separate
     * containers, and both follow the same page and slot arithmetic. Example: index 17 gives page
     * 17 / 15 = 1 and slot 17 % 15 = 2, so its node sits 24 dp from the left and dp2px(1 * 1328 +
     * 191) = dp2px(1519) from the top.
     */
    private void bindData() {
        // Full width and 1328 dp tall, equal to pageHeight, so one page image spans the offsets of
        // one group of 15 nodes.
        mModelBg = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 1328));
        // Drop the pages and nodes of an earlier bind before placing them again.
        llBg.removeAllViews();
        for (int j = content.getChildCount() - 1; j >= 0; j--) {
            if (content.getChildAt(j) instanceof WordChallangeView) {
                content.removeViewAt(j);
            }
        }
        // Each index falls into exactly one of the fifteen slot branches below, because i % 15 is
        // always in 0..14. For example, a list of 16 items fills page 0 and puts one node in slot
        // 0 of page 1.
        for (int i = 0; i < mChallengeBean.getList().size(); i++) {
            //渲染背景
            if (i % 15 == 0) {
                // A new background page starts at every index that is a multiple of 15, so n items
                // get ceil(n / 15) pages; 31 items, for example, get 3 pages.
                RelativeLayout relativeLayout = new RelativeLayout(context);
                relativeLayout.setLayoutParams(mModelBg);
                relativeLayout.setBackgroundResource(R.mipmap.zicipk_bg);
                llBg.addView(relativeLayout);
            }
            //第一个
            if (i % 15 == 0) {
                // Slot 0 repeats the test of the background branch above, so each page's first
                // node is placed in the same pass that adds its page.
                WordChallangeView wordChallangeView = new WordChallangeView(context);
                // Each node receives its own item and the full list, the same list for every node.
                wordChallangeView.setData(mChallengeBean.getList().get(i), mChallengeBean.getList());
                // Every node has the same 58 by 72 dp box; only the two margins differ between
                // slots.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(context, 58), DensityUtil.dp2px(context, 72));
                layoutParams.leftMargin = DensityUtil.dp2px(context, 223);
                // The top offset is page index times pageHeight plus the slot's offset, in dp,
                // converted to px at the end. For index 30, on page 2, this is dp2px(2 * 1328 +
                // 60) = dp2px(2716).
                layoutParams.topMargin = DensityUtil.dp2px(context, (i / 15) * pageHeight + 60);
                // mTotalHeight mirrors the top margin, so after the loop it holds the last node's
                // top.
                mTotalHeight =DensityUtil.dp2px(context, (i / 15) * pageHeight + 60);
                wordChallangeView.setLayoutParams(layoutParams);
                content.addView(wordChallangeView);
            }

            //2
            if (i % 15 == 1) {
                WordChallangeView wordChallangeView = new WordChallangeView(context);
                wordChallangeView.setData(mChallengeBean.getList().get(i), mChallengeBean.getList());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(context, 58), DensityUtil.dp2px(context, 72));
                // Left margins swing between sides from one slot to the next (223, 71, 24, 173 dp
                // and so on), giving the path its zigzag.
                layoutParams.leftMargin = DensityUtil.dp2px(context, 71);
                // Slot offsets within a page rise from 60 dp at slot 0 to 1236 dp at slot 14. Even
                // with the 72 dp node height (1236 + 72 = 1308), a page's nodes stay within its
                // 1328 dp.
                layoutParams.topMargin = DensityUtil.dp2px(context, (i / 15) * pageHeight + 70);
                mTotalHeight =DensityUtil.dp2px(context, (i / 15) * pageHeight + 70);
                wordChallangeView.setLayoutParams(layoutParams);
                content.addView(wordChallangeView);

            }
            //3
            if (i % 15 == 2) {
                WordChallangeView wordChallangeView = new WordChallangeView(context);
                wordChallangeView.setData(mChallengeBean.getList().get(i), mChallengeBean.getList());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(context, 58), DensityUtil.dp2px(context, 72));
                layoutParams.leftMargin = DensityUtil.dp2px(context, 24);
                layoutParams.topMargin = DensityUtil.dp2px(context, (i / 15) * pageHeight + 191);
                mTotalHeight =DensityUtil.dp2px(context, (i / 15) * pageHeight + 191);
                wordChallangeView.setLayoutParams(layoutParams);
                content.addView(wordChallangeView);
            }

            //4
            if (i % 15 == 3) {
                WordChallangeView wordChallangeView = new WordChallangeView(context);
                wordChallangeView.setData(mChallengeBean.getList().get(i), mChallengeBean.getList());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(context, 58), DensityUtil.dp2px(context, 72));
                layoutParams.leftMargin = DensityUtil.dp2px(context, 173);
                layoutParams.topMargin = DensityUtil.dp2px(context, (i / 15) * pageHeight + 246);
                mTotalHeight =DensityUtil.dp2px(context, (i / 15) * pageHeight + 246);
                wordChallangeView.setLayoutParams(layoutParams);
                content.addView(wordChallangeView);
            }

            //5
            if (i % 15 == 4) {
                WordChallangeView wordChallangeView = new WordChallangeView(context);
                wordChallangeView.setData(mChallengeBean.getList().get(i), mChallengeBean.getList());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(context, 58), DensityUtil.dp2px(context, 72));
                layoutParams.leftMargin = DensityUtil.dp2px(context, 220);
                layoutParams.topMargin = DensityUtil.dp2px(context, (i / 15) * pageHeight + 382);
                mTotalHeight =DensityUtil.dp2px(context, (i / 15) * pageHeight + 382);
                wordChallangeView.setLayoutParams(layoutParams);
                content.addView(wordChallangeView);
            }

            //6
            if (i % 15 == 5) {
                WordChallangeView wordChallangeView = new WordChallangeView(context);
                wordChallangeView.setData(mChallengeBean.getList().get(i), mChallengeBean.getList());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(context, 58), DensityUtil.dp2px(context, 72));
                layoutParams.leftMargin = DensityUtil.dp2px(context, 56);
                layoutParams.topMargin = DensityUtil.dp2px(context, (i / 15) * pageHeight + 468);
                mTotalHeight =DensityUtil.dp2px(context, (i / 15) * pageHeight + 468);
                wordChallangeView.setLayoutParams(layoutParams);
                content.addView(wordChallangeView);
            }
            //7
            if (i % 15 == 6) {
                WordChallangeView wordChallangeView = new WordChallangeView(context);
                wordChallangeView.setData(mChallengeBean.getList().get(i), mChallengeBean.getList());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(context, 58), DensityUtil.dp2px(context, 72));
                layoutParams.leftMargin = DensityUtil.dp2px(context, 143);
                layoutParams.topMargin = DensityUtil.dp2px(context, (i / 15) * pageHeight + 560);
                mTotalHeight =DensityUtil.dp2px(context, (i / 15) * pageHeight + 560);
                wordChallangeView.setLayoutParams(layoutParams);
                content.addView(wordChallangeView);
            }

            //8
            if (i % 15 == 7) {
                WordChallangeView wordChallangeView = new WordChallangeView(context);
                wordChallangeView.setData(mChallengeBean.getList().get(i), mChallengeBean.getList());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(context, 58), DensityUtil.dp2px(context, 72));
                // Slot 7 is placed from the right edge: screen width minus 93 dp. With a 58 dp
                // wide node, its right edge ends 35 dp from the screen edge on any screen width,
                // unlike the fixed left margins of the other slots.
                layoutParams.leftMargin = DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 93);
                layoutParams.topMargin = DensityUtil.dp2px(context, (i / 15) * pageHeight + 645);
                mTotalHeight =DensityUtil.dp2px(context, (i / 15) * pageHeight + 645);
                wordChallangeView.setLayoutParams(layoutParams);
                content.addView(wordChallangeView);
            }

            //9
            if (i % 15 == 8) {
                WordChallangeView wordChallangeView = new WordChallangeView(context);
                wordChallangeView.setData(mChallengeBean.getList().get(i), mChallengeBean.getList());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(context, 58), DensityUtil.dp2px(context, 72));
                layoutParams.leftMargin = DensityUtil.dp2px(context, 146);
                layoutParams.topMargin = DensityUtil.dp2px(context, (i / 15) * pageHeight + 730);
                mTotalHeight =DensityUtil.dp2px(context, (i / 15) * pageHeight + 730);
                wordChallangeView.setLayoutParams(layoutParams);
                content.addView(wordChallangeView);

            }
            //10
            if (i % 15 == 9) {
                WordChallangeView wordChallangeView = new WordChallangeView(context);
                wordChallangeView.setData(mChallengeBean.getList().get(i), mChallengeBean.getList());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(context, 58), DensityUtil.dp2px(context, 72));
                layoutParams.leftMargin = DensityUtil.dp2px(context, 27);
                layoutParams.topMargin = DensityUtil.dp2px(context, (i / 15) * pageHeight + 828);
                mTotalHeight =DensityUtil.dp2px(context, (i / 15) * pageHeight + 828);
                wordChallangeView.setLayoutParams(layoutParams);
                content.addView(wordChallangeView);
            }

            //11
            if (i % 15 == 10) {
                WordChallangeView wordChallangeView = new WordChallangeView(context);
                wordChallangeView.setData(mChallengeBean.getList().get(i), mChallengeBean.getList());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(context, 58), DensityUtil.dp2px(context, 72));
                layoutParams.leftMargin = DensityUtil.dp2px(context, 165);
                layoutParams.topMargin = DensityUtil.dp2px(context, (i / 15) * pageHeight + 912);
                mTotalHeight =DensityUtil.dp2px(context, (i / 15) * pageHeight + 912);
                wordChallangeView.setLayoutParams(layoutParams);
                content.addView(wordChallangeView);

            }

            //12
            if (i % 15 == 11) {
                WordChallangeView wordChallangeView = new WordChallangeView(context);
                wordChallangeView.setData(mChallengeBean.getList().get(i), mChallengeBean.getList());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(context, 58), DensityUtil.dp2px(context, 72));
                layoutParams.leftMargin = DensityUtil.dp2px(context, 230);
                layoutParams.topMargin = DensityUtil.dp2px(context, (i / 15) * pageHeight + 1047);
                mTotalHeight =DensityUtil.dp2px(context, (i / 15) * pageHeight + 1047);
                wordChallangeView.setLayoutParams(layoutParams);
                content.addView(wordChallangeView);

            }

            //13
            if (i % 15 == 12) {
                WordChallangeView wordChallangeView = new WordChallangeView(context);
                wordChallangeView.setData(mChallengeBean.getList().get(i), mChallengeBean.getList());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(context, 58), DensityUtil.dp2px(context, 72));
                layoutParams.leftMargin = DensityUtil.dp2px(context, 65);
                layoutParams.topMargin = DensityUtil.dp2px(context, (i / 15) * pageHeight + 1078);
                mTotalHeight =DensityUtil.dp2px(context, (i / 15) * pageHeight + 1078);
                wordChallangeView.setLayoutParams(layoutParams);
                content.addView(wordChallangeView);

            }

            //14
            if (i % 15 == 13) {
                WordChallangeView wordChallangeView = new WordChallangeView(context);
                wordChallangeView.setData(mChallengeBean.getList().get(i), mChallengeBean.getList());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(context, 58), DensityUtil.dp2px(context, 72));
                layoutParams.leftMargin = DensityUtil.dp2px(context, 98);
                layoutParams.topMargin = DensityUtil.dp2px(context, (i / 15) * pageHeight + 1228);
                mTotalHeight =DensityUtil.dp2px(context, (i / 15) * pageHeight + 1228);
                wordChallangeView.setLayoutParams(layoutParams);
                content.addView(wordChallangeView);

            }

            //15
            if (i % 15 == 14) {
                WordChallangeView wordChallangeView = new WordChallangeView(context);
                wordChallangeView.setData(mChallengeBean.getList().get(i), mChallengeBean.getList());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(context, 58), DensityUtil.dp2px(context, 72));
                layoutParams.leftMargin = DensityUtil.dp2px(context, 258);
                // Slot 14 is the last slot of a page; the next index takes slot 0 of the following
                // page, 1328 dp further down.
                layoutParams.topMargin = DensityUtil.dp2px(context, (i / 15) * pageHeight + 1236);
                mTotalHeight =DensityUtil.dp2px(context, (i / 15) * pageHeight + 1236);
                wordChallangeView.setLayoutParams(layoutParams);
                content.addView(wordChallangeView);
            }
        }
        // After placement, llBg's height is set from the last node's top, so the backgrounds reach
        // far enough down for the nodes in content.
        RelativeLayout.LayoutParams layoutParams=null;
        // Content shorter than one page keeps llBg at a full 1328 dp page. This also covers an
        // empty list on the first bind, when mTotalHeight is still 0.
        if(mTotalHeight < DensityUtil.dp2px(context,1328)){
             layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 1328));
        }else {
             // Otherwise llBg is the last node's top plus 300 px (px, not dp). Example: 20 items
             // end at index 19, on page 1, slot 4, with top dp2px(1328 + 382) = dp2px(1710), so
             // llBg becomes that value plus 300 px.
             layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mTotalHeight+300);
        }
        llBg.setLayoutParams(layoutParams);

    }

    /**
     * Left button of the title bar, registered in initView; it closes this screen.
     */
    @Override
    public void onLeftClick() {
        finish();
    }
}
