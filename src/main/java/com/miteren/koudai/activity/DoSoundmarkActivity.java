/*
 * Runs one exercise session for the soundmark index received as "position". It reads the asset
 * "symbol/c" plus that index, decrypts it with AesUtils, parses it into a DoInternationalListBean,
 * and builds a pager holding a SoundmarkFragment, a WordContrastFragment and one
 * SoundmarkExerciseFragment per exam. currentItem tracks the visible page and is kept in step by
 * both the buttons and swipes, and every change goes through initIndexPage to redraw the counter,
 * progress bar and buttons. The texts of tvNext and tvLast act as state: goNext and backLast read
 * them to choose between submit, retry, advance and finish. Sticky EventBus posts carry the submit
 * or retry choice; the activity registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.miteren.koudai.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.DoInternationalListBean;
import com.miteren.koudai.Bean.EventBusBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.DoInternationalAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.fragment.soundmark.exercise.SoundmarkExerciseFragment;
import com.miteren.koudai.fragment.soundmark.exercise.SoundmarkFragment;
import com.miteren.koudai.fragment.soundmark.exercise.WordContrastFragment;
import com.miteren.koudai.utils.AesUtils;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.MyViewPager;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoSoundmarkActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_page_index)
    TextView tvPageIndex;
    @BindView(R.id.pb_load)
    ProgressBar progressBar;
    @BindView(R.id.sdmark_myviewpager)
    MyViewPager sdmarkMyviewpager;
    @BindView(R.id.tv_last)
    TextView tvLast;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.re_root)
    LinearLayout reRoot;
    @BindView(R.id.tv_one_next)
    TextView tvOneNext;


    /**
     * Zero-based index of the visible page: page 0 is the soundmark page, page 1 the word contrast
     * page, and pages from 2 on are the exams.
     */
    private int currentItem = 0;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private int mIntentPosition;
    private DoInternationalListBean doInternationalListBean;
    private boolean isright;
    private MediaPlayer mediaPlayer;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_do_soundmark;
    }

    @Override
    public void initData() {
        // Defaults to 0 when the extra is missing, so the "symbol/c0" asset is read.
        mIntentPosition = getIntent().getIntExtra("position", 0);
        String s = StringUtils.readFromAssets(context, "symbol/c" + mIntentPosition);
        String decryptAssets = AesUtils.getDecryptForAssets(s);
        doInternationalListBean = GsonUtil.GsonToBean(decryptAssets, DoInternationalListBean.class);
        addFragment();

    }


    private void addFragment() {
        mFragments.add(SoundmarkFragment.getInstance(doInternationalListBean,mIntentPosition));
        mFragments.add(WordContrastFragment.getInstance(doInternationalListBean));
        // The pager holds exams + 2 pages; with 5 exams there are 7 pages, and exam i sits on page
        // i + 2.
        for (int i = 0; i < doInternationalListBean.getExams().size(); i++) {
            mFragments.add(SoundmarkExerciseFragment.getInstance(doInternationalListBean.getExams().get(i), i));
        }
        DoInternationalAdapter doInternationalAdapter = new DoInternationalAdapter(getSupportFragmentManager(), mFragments);
        sdmarkMyviewpager.setAdapter(doInternationalAdapter);
        // Page 0 is first drawn before this activity is added as page listener.
        initIndexPage(currentItem);
        sdmarkMyviewpager.addOnPageChangeListener(this);
    }

    private void initIndexPage(int currentItem) {
        // All three buttons are hidden first so that only the set chosen below shows: page 0 gets
        // the single next button, and every other page gets the previous and next pair.
        initDefalt();
        if (currentItem == 0) {
            tvOneNext.setVisibility(View.VISIBLE);
        } else {
            tvLast.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.VISIBLE);
        }
        // Any player still held is released on every page change.
        stopplay();
        // With 5 exams, page 2 shows "3/7" and progress (int)(3 / 7.0 * 100) = 42; the last page,
        // 6, shows "7/7" and 100.
        tvPageIndex.setText(((currentItem + 1) + "/" + (doInternationalListBean.getExams().size() + 2)));
        progressBar.setMax(100);
        progressBar.setProgress((int) ((double) (currentItem + 1) / (doInternationalListBean.getExams().size() + 2) * 100));
        sdmarkMyviewpager.setCurrentItem(currentItem);
    }


    /**
     * Releases any earlier player first, so at most one is held, and starts playback only when the
     * asynchronous prepare reports ready; if setDataSource throws IOException the stack trace is
     * printed and nothing plays.
     */
    private void playMP3Url(String tempMp3) {
        Logger.e(tempMp3);
        try {
            stopplay();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(tempMp3);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
        } catch (IOException e) {
            e.toString();
            e.printStackTrace();
        }

    }

    /**
     * 释放掉MediaPlayer指针
     */
    public void stopplay() {
        // A RuntimeException from release is swallowed so that callers such as initIndexPage carry
        // on; clearing the field lets later calls skip the release.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (RuntimeException e) {
        }
    }


    @Override
    public void initView() {
        ButterKnife.bind(this);

        //状态栏的颜色
        setUpBarColor(R.id.re_root, R.color.blue_2);

        initDefalt();
    }

    private void initDefalt() {
        tvOneNext.setVisibility(View.GONE);
        tvLast.setVisibility(View.GONE);
        tvNext.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.img_back, R.id.tv_last, R.id.tv_next,R.id.tv_one_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_last:
                backLast();
                break;
            case R.id.tv_next:
                goNext();
                break;
            case R.id.tv_one_next:
                // The single next button exists only on page 0 and moves to page 1 without
                // touching any label.
                currentItem++;
                initIndexPage(currentItem);

        }
    }

    private void goNext() {
        // True only on the last page, where currentItem equals exams + 1. The first press there
        // posts a sticky EventBusBean(true, -1) and relabels tvNext "完成"; a second press sees
        // "完成", stores the flag "WordSoundMark" plus the index, posts MyEvent(38) and closes.
        if (currentItem + 1 == doInternationalListBean.getExams().size() + 2) {
            if (tvNext.getText().equals("完成")){
                //存储完成数据
                SharedPreferencesUtil.putBoolean(context, "WordSoundMark"+mIntentPosition, true);
                EventBus.getDefault().post(new MyEvent(38));
                finish();
            }else {
                //最后一页发送粘性事件
                EventBus.getDefault().postSticky(EventBusBean.getInstance(true, -1));
                tvNext.setText("完成");
            }
        } else {
            // On other pages the label "提交" means submit: a sticky true event is posted and the
            // labels switch to "重新选择" and "下一步" while the page stays the same.
            if (tvNext.getText().equals("提交")){
                //发送粘性事件
                EventBus.getDefault().postSticky(EventBusBean.getInstance(true, -1));
                tvLast.setText("重新选择");
                tvNext.setText("下一步");

            }else{
                // Leaving page 1 or a later page while the label reads "下一步" relabels the pair to
                // "上一步" and "提交", so the next press submits on the new page; for example, pressing
                // "下一步" on page 1 moves to page 2 and shows "提交".
                if ((currentItem >= 1)&&(tvNext.getText().equals("下一步"))){
                    tvLast.setText("上一步");
                    tvNext.setText("提交");
                    if (currentItem + 1 == doInternationalListBean.getExams().size() + 2){
                        return;
                    }
                }
                currentItem++;
                initIndexPage(currentItem);
            }
        }
    }

    private void backLast() {
        // "重新选择" undoes a submission: a sticky false event is posted and the labels return to
        // "上一步" and "提交" with the page unchanged.
        if (tvLast.getText().equals("重新选择")){
            //发送粘性事件
            EventBus.getDefault().postSticky(EventBusBean.getInstance(false, -1));
            tvLast.setText("上一步");
            tvNext.setText("提交");

        }else{
            //判断当前fragment
            if (currentItem - 1 < 0) {
                return;
            }
            --currentItem;
            initIndexPage(currentItem);
            // Pages 0 and 1 hold no exercise, so the labels go back to the plain pair.
            if (currentItem < 2){
                tvNext.setText("下一步");
                tvLast.setText("上一步");
            }
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        //当新的页面被选中时调用
        currentItem = position;
        initIndexPage(position);
        if (currentItem >= 2) {
            EventBus.getDefault().post(EventBusBean.getInstance(position - 2));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //页面的滚动状态每次发生改变时调用
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky subscription on the main thread, so an EventBusBean posted before registration is
     * still delivered; the handler only stores isright and logs it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(EventBusBean eventBusBean) {
        Logger.e("========播放=========");
        isright = eventBusBean.isright;
        if (eventBusBean.isright) {
            Logger.e("正确");
        } else {
            Logger.e("错误");
        }
    }

}
