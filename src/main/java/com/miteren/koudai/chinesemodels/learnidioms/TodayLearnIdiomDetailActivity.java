/*
 * Shows one idiom from a list handed over by the calling screen and lets the user step backwards
 * and forwards through that list. initView reads the list and start position from the intent
 * extras, and sets up the previous/next bar and the sound button's frame animation. initData then
 * posts the current idiom's name, and onSuccess parses the reply into mIdiomBean and fills the
 * views through bindData. mCurrentPosition and mContent are the shared state: each step changes
 * both, fetches again and restyles the bar. The audio player reports the end of playback through
 * onCompletion, which stops the animation.
 */
package com.miteren.koudai.chinesemodels.learnidioms;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.learnidioms.adapter.IdiomSynonymAdapter;
import com.miteren.koudai.chinesemodels.learnidioms.bean.IdiomBean;
import com.miteren.koudai.chinesemodels.learnidioms.bean.IdiomListBean;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

public class TodayLearnIdiomDetailActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener, MediaPlayManager.OnCompletionListener {

    /**
     * These fields are left package-private so TodayLearnIdiomDetailActivity_ViewBinding, in the
     * same package, can assign them; each is looked up by id, and the lookup throws if the layout
     * lacks it.
     */
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    ImageView imgOriginalSound;
    LinearLayout layoutIdiom;
    TextView tvPinyin1;
    TextView tvPinyin2;
    TextView tvPinyin3;
    TextView tvPinyin4;
    TextView tvWord1;
    TextView tvWord2;
    TextView tvWord3;
    TextView tvWord4;
    TextView tvLast;
    TextView tvNext;
    ImageView ivLast;
    ImageView ivNext;
    TextView tvDefinition;
    TextView tvProvenance;
    TextView tvSentence;
    RecyclerView recyclerViewSynonym;
    RecyclerView recyclerViewAntonym;
    RelativeLayout rlBottom;

    //获取成语信息
    private String mContent;
    private IdiomListBean mIdiomListBean;//成语列表
    /**
     * Set only in onSuccess and replaced by each later reply, so the sound button plays whichever
     * idiom was fetched last.
     */
    private IdiomBean mIdiomBean;//单个成语

    /**
     * Index into mIdiomListBean's list; the guards in onViewClicked keep it between 0 and size -
     * 1.
     */
    private int mCurrentPosition;//当前成语位置
    /**
     * Frame animation taken from the sound button's drawable; it runs while a clip plays.
     */
    private AnimationDrawable manimationdrawable;
    private MediaPlayManager mMediaPlayManager;//播放音频工具类


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_today_learn_idiom_detail;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);

        // The list arrives as a Serializable extra under "bean"; the start position defaults to 0
        // when that extra is absent.
        mIdiomListBean = (IdiomListBean) getIntent().getSerializableExtra("bean");
        mCurrentPosition = getIntent().getIntExtra("position", 0);
        // Only the name is taken from the list item; the full details come from the server request
        // made in initData.
        mContent = mIdiomListBean.getList().get(mCurrentPosition).getName();

        // With one idiom there is nowhere to step, so the bar is hidden and showBottomData is
        // skipped.
        if (mIdiomListBean.getList().size() <= 1) {
            rlBottom.setVisibility(View.GONE);
        } else {
            rlBottom.setVisibility(View.VISIBLE);
            showBottomData();
        }

        titleBar.setLeftClickListener(this);
        // setOneShot(false) makes the animation loop until onCompletion stops it, rather than
        // playing its frames once.
        manimationdrawable = (AnimationDrawable) imgOriginalSound.getDrawable();
        manimationdrawable.setOneShot(false);
        // Registering this activity means the manager calls onCompletion when a clip finishes.
        mMediaPlayManager = MediaPlayManager.getInstance(context);
        mMediaPlayManager.setOnCompletionListener(this);
    }

    /**
     * Greys the arrow and label at whichever end of the list mCurrentPosition sits on and darkens
     * the rest. For a list of 5, position 0 greys previous, position 4 greys next, and 1 to 3
     * leave both dark. Only the looks change; the clicks themselves are blocked by the guards in
     * onViewClicked.
     */
    private void showBottomData() {
        if (mCurrentPosition == 0) {//第一个 上一个不能点击   下一个可以点击
            ivLast.setImageResource(R.mipmap.chengyu_last1);
            ivNext.setImageResource(R.mipmap.chengyu_next2);
            tvLast.setTextColor(Color.parseColor("#999999"));
            tvNext.setTextColor(Color.parseColor("#1A1A1A"));
        } else if (mCurrentPosition == mIdiomListBean.getList().size() - 1) {//最后一个 下一个不能点击  上一个可以点击
            ivLast.setImageResource(R.mipmap.chengyu_last2);
            ivNext.setImageResource(R.mipmap.chengyu_next1);
            tvLast.setTextColor(Color.parseColor("#1A1A1A"));
            tvNext.setTextColor(Color.parseColor("#999999"));
        } else {//上一个下一个  都可以点击
            ivLast.setImageResource(R.mipmap.chengyu_last2);
            ivNext.setImageResource(R.mipmap.chengyu_next2);
            tvLast.setTextColor(Color.parseColor("#1A1A1A"));
            tvNext.setTextColor(Color.parseColor("#1A1A1A"));
        }
    }

    @Override
    public void initData() {
        getIdiomInfo();
    }

    //获取成语信息
    private void getIdiomInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("content", mContent);
        OkgoUtil.getInstance().post("http://api.idiomapp.example:81/chinese/idiom/get_info/", params, this);
    }

    @Override
    public void onSuccess(Response<String> response, String actionUrl) {
        // actionUrl tells which request a reply belongs to; replies for any other URL fall through
        // and are ignored.
        switch (actionUrl) {
            case "http://api.idiomapp.example:81/chinese/idiom/get_info/":
                // Only a body that BaseUtil.isSuccess accepts is run through getDecrypt and
                // parsed; anything else goes to BaseUtil.loadMsg and mIdiomBean keeps its previous
                // value.
                if (BaseUtil.isSuccess(response.body())) {
                    String responseDES = getDecrypt(response.body());
                    Logger.e("获取单个成语信息===" + responseDES);
                    mIdiomBean = GsonUtil.GsonToBean(responseDES, IdiomBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * Fills every view from mIdiomBean. The views are laid out for four characters: each character
     * and each pinyin syllable lands in the view for its index, and anything past the fourth is
     * dropped. With fewer than four, the leftover views keep their earlier text.
     */
    private void bindData() {
        String name = mIdiomBean.getName();
        char[] chars = name.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (i == 0) {
                tvWord1.setText(chars[i] + "");
            }
            if (i == 1) {
                tvWord2.setText(chars[i] + "");
            }
            if (i == 2) {
                tvWord3.setText(chars[i] + "");
            }
            if (i == 3) {
                tvWord4.setText(chars[i] + "");
            }
        }

        // Pinyin is split on single spaces, so "yi ma dang xian" gives four syllables for
        // tvPinyin1 to tvPinyin4.
        String[] split = mIdiomBean.getPinyin().split(" ");
        for (int i = 0; i < split.length; i++) {
            if (i == 0) {
                tvPinyin1.setText(split[i]);
            }
            if (i == 1) {
                tvPinyin2.setText(split[i]);
            }
            if (i == 2) {
                tvPinyin3.setText(split[i]);
            }
            if (i == 3) {
                tvPinyin4.setText(split[i]);
            }
        }

        tvDefinition.setText(mIdiomBean.getDefinition());
        tvProvenance.setText(mIdiomBean.getProvenance());
        tvSentence.setText(mIdiomBean.getSentence());

        // Synonyms and antonyms share one adapter class and item layout, each in a three-column
        // grid. New adapters are built on every reply, so stepping to another idiom replaces the
        // old lists.
        IdiomSynonymAdapter synonymAdapter = new IdiomSynonymAdapter(context, mIdiomBean.getSynonyms(), R.layout.item_idiom_synonym);
        recyclerViewSynonym.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerViewSynonym.setAdapter(synonymAdapter);

        IdiomSynonymAdapter antonymAdapter = new IdiomSynonymAdapter(context, mIdiomBean.getAntonym(), R.layout.item_idiom_synonym);
        recyclerViewAntonym.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerViewAntonym.setAdapter(antonymAdapter);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onCompletion() {
        // Stopping alone would freeze the icon on its current frame; selectDrawable(0) puts it
        // back to the first frame.
        manimationdrawable.stop();
        manimationdrawable.selectDrawable(0);
    }

    /**
     * Receives clicks from the five views wired in the binding class; the last and next cases each
     * cover both the arrow image and the label.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.img_original_sound://播放原声
                // Any clip still playing is stopped before the new one starts, and the looping
                // animation runs until onCompletion.
                if (mIdiomBean == null) {
                    break;
                }
                mMediaPlayManager.stopAudio();
                mMediaPlayManager.playMP3Url(mIdiomBean.getSound_path());
                manimationdrawable.start();
                break;
            case R.id.iv_last:
            case R.id.tv_last://上一个
                // At position 0 the click does nothing; otherwise the index moves back one, the
                // new name is fetched and the bar is restyled. From 3 in a list of 5, this fetches
                // item 2.
                if (mCurrentPosition != 0) {
                    mCurrentPosition -= 1;
                    mContent = mIdiomListBean.getList().get(mCurrentPosition).getName();
                    getIdiomInfo();
                    showBottomData();
                }
                break;
            case R.id.iv_next:
            case R.id.tv_next://下一个
                // Blocked at the last index, size - 1. With a one-item list both this guard and
                // the previous one fail, so neither button has any effect.
                if (mCurrentPosition != mIdiomListBean.getList().size() - 1) {
                    mCurrentPosition += 1;
                    mContent = mIdiomListBean.getList().get(mCurrentPosition).getName();
                    getIdiomInfo();
                    showBottomData();
                }
                break;
        }
        if (intent != null)
            startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback so audio started here does not keep playing after the screen closes, and
        // takes this screen back from the manager's listener.
        mMediaPlayManager.stopAudio();
        mMediaPlayManager.setOnCompletionListener(null);
    }
}
