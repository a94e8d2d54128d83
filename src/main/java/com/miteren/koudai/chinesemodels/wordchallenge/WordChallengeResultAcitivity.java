/*
 * Shows the outcome of a finished level. The word list with per-word right/wrong flags and stroke
 * paths comes from the intent. The screen shows the counts and a five-column grid of the words,
 * uploads the results as JSON, and fills three stars from the fraction value the server returns.
 * Its two buttons post EventBus events that the challenge screen handles to retry or advance, then
 * start that screen.
 */
package com.miteren.koudai.chinesemodels.wordchallenge;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.wordchallenge.adapter.WordChallengeAdapter;
import com.miteren.koudai.chinesemodels.wordchallenge.bean.ChallengeWordBean;
import com.miteren.koudai.chinesemodels.wordchallenge.bean.PostWordInfoBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WordChallengeResultAcitivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener {


    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.btn_do_again)
    Button btnDoAgain;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout)
    RelativeLayout barLayout;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.iv_star_one)
    ImageView iv_star_one;
    @BindView(R.id.iv_star_two)
    ImageView iv_star_two;
    @BindView(R.id.iv_star_three)
    ImageView iv_star_three;

    /**
     * Filled only as a side effect of changeBean, so it is 0 until changeBean has run.
     */
    private int errorCount = 0;
    private List<ChallengeWordBean.ListBean> mWordBeanList;
    private String result_list;
    private int mId;
    private int order;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_read_word_challenge_result;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        mId = getIntent().getIntExtra("id", 0);
        order = getIntent().getIntExtra("order", 0);
        mWordBeanList = (List<ChallengeWordBean.ListBean>) getIntent().getSerializableExtra("wordbeans");
        // Must run before the summary text below, since it fills errorCount. With 10 words and 3
        // wrong, the text reads 共10个，答对7个，答错3个.
        result_list = changeBean(mWordBeanList);
        // order is zero-based, so order 0 is shown as level 1.
        tvOrder.setText("第" + (order + 1) + "关");
        tvContent.setText("共" + mWordBeanList.size() + "个，答对" + (mWordBeanList.size() - errorCount) + "个，答错" + errorCount + "个");
        WordChallengeAdapter adapter = new WordChallengeAdapter(context, mWordBeanList, R.layout.item_word_challenge);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The upload starts in initData; wid is the level id passed from the challenge screen.
        initLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("subject", "cn");
        hashMap.put("wid", mId + "");
        hashMap.put("result_list", result_list);
        OkgoUtil.getInstance().post("http://api.lessonhub.example:81/chinese/word_through/post_history/", hashMap, this);
    }


    /**
     * Builds one entry per word holding its id, is_true as 1 or 0, and its stroke path as
     * word_str, and returns them as a JSON array. It also adds one to errorCount per wrong word,
     * so a second call would count the errors twice.
     */
    public String changeBean(List<ChallengeWordBean.ListBean> mWordBeanList) {
        List<PostWordInfoBean> list = new ArrayList<>();
        for (int i = 0; i < mWordBeanList.size(); i++) {
            PostWordInfoBean postWordInfoBean = new PostWordInfoBean();
            if (!mWordBeanList.get(i).isTrue()) {
                errorCount++;
            }
            postWordInfoBean.setId(mWordBeanList.get(i).getId());
            postWordInfoBean.setIs_true(mWordBeanList.get(i).isTrue() ? 1 : 0);
            postWordInfoBean.setWord_str(mWordBeanList.get(i).getWord_path());
            list.add(postWordInfoBean);
        }
        return GsonUtil.GsonString(list);

    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            String word = getDecrypt(response.body());
            Logger.e("获取提交闯关记录" + word);
            try {
                JSONObject object = new JSONObject(word);
                // A fraction of 1 to 3 gives that many star1 images, with star2 for the rest; any
                // other value leaves the layout's default backgrounds.
                int fraction = object.getInt("fraction");
                if (fraction == 1) {
                    iv_star_one.setBackgroundResource(R.mipmap.words_passthrough_bg1_star1);
                    iv_star_two.setBackgroundResource(R.mipmap.words_passthrough_bg1_star2);
                    iv_star_three.setBackgroundResource(R.mipmap.words_passthrough_bg1_star2);
                } else if (fraction == 2) {
                    iv_star_one.setBackgroundResource(R.mipmap.words_passthrough_bg1_star1);
                    iv_star_two.setBackgroundResource(R.mipmap.words_passthrough_bg1_star1);
                    iv_star_three.setBackgroundResource(R.mipmap.words_passthrough_bg1_star2);
                } else if (fraction == 3) {
                    iv_star_one.setBackgroundResource(R.mipmap.words_passthrough_bg1_star1);
                    iv_star_two.setBackgroundResource(R.mipmap.words_passthrough_bg1_star1);
                    iv_star_three.setBackgroundResource(R.mipmap.words_passthrough_bg1_star1);
                }

            } catch (JSONException e) {

            }
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * Each event reaches the challenge screen's subscriber while that screen is still registered,
     * before the new intent is started.
     */
    @OnClick({R.id.btn_do_again, R.id.btn_next})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_do_again:
                intent = new Intent(this, WordChallengeMainAcitivity.class);
                //重新闯关
                EventBus.getDefault().post(new MyEvent(20));
                break;
            case R.id.btn_next:
                intent = new Intent(this, WordChallengeMainAcitivity.class);
                //下一关
                EventBus.getDefault().post(new MyEvent(21));
                break;
        }
        startActivity(intent);
    }
}
