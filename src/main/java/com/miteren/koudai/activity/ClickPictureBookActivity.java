/*
 * Shows a downloaded picture book as a full-screen landscape pager, one PictureBookFragment per
 * page, with a top and bottom toolbar for page jumping, subtitles, auto-play, recording and
 * sharing. initData posts the book id, and onSuccess decodes the reply into PictureBookAllBean and
 * hands its pages to bindDatas, which builds the fragments and the page counter. mDatas and
 * mFragments share indexes, and currentItem, status and anchorId carry the reader's state into the
 * click handlers and the page-change callback. The subtitle text and anchor id come in through
 * setAnchor, and an EventBus event can move the pager.
 */
package com.miteren.koudai.activity;

import android.animation.ObjectAnimator;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.PictureBookAllBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.ClickReadAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.fragment.PictureBookFragment;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.AnchorImageView.Anchor;
import com.miteren.koudai.widget.PictureBookBtnListDialog;
import com.miteren.koudai.widget.RecordDialog;
import com.miteren.koudai.widget.ShareDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClickPictureBookActivity extends BaseActivity implements PostCallBack, ViewPager.OnPageChangeListener, MediaPlayer.OnCompletionListener, CancelAdapt {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.page_index)
    TextView pageIndex;
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.img_menu)
    ImageView imgMenu;
    @BindView(R.id.re_top)
    RelativeLayout reTop;
    @BindView(R.id.tv_chinese)
    TextView tvChinese;
    @BindView(R.id.img_qujian)
    ImageView imgQujian;
    @BindView(R.id.img_chinese)
    ImageView imgChinese;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_record)
    ImageView imgRecord;
    @BindView(R.id.img_auto)
    ImageView imgAuto;
    /**
     * Toggled by setIsShow; true means the toolbars are slid off screen.
     */
    boolean isGones;
    @BindView(R.id.re_btm)
    RelativeLayout reBtm;


    /**
     * Page data in book order; index i matches the fragment at mFragments index i.
     */
    List<PictureBookAllBean.PagesBean> mDatas;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Index of the page now shown, updated in onPageSelected and used by the menu and record
     * dialogs.
     */
    private int currentItem = 0;
    private int book_id;
    private PictureBookAllBean pictureBookAllBean;
    private int mCurrentPosition;
    /**
     * Id of the last anchor passed to setAnchor, handed to RecordDialog when it is created.
     */
    private int anchorId;
    /**
     * Message 1 closes the loading dialog; onSuccess sends it with a one-second delay.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                loadingDialog.dismiss();
            }

        }
    };
    private RecordDialog recordDialog;
    private MediaPlayer mediaPlayer;
    /**
     * Whether the user has subtitles switched on; setCnShow never shows tvChinese while this is
     * false.
     */
    boolean isShowCN = true;
    /**
     * Either 0 or 4 in the shown code; 4 is set by the auto button and makes page changes start
     * playback.
     */
    private int status = 0;
    private String mSubject;
    private ShareDialog dialog;

    @Override
    protected int setLayoutResourceID() {
        // Window features must be requested before any content view is set, so these calls sit in
        // the method that supplies the layout id.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        return R.layout.activity_click_picture_book;
    }

    @Override
    public void initData() {
        initLoading();
        // A missing extra gives book id 0, which is still posted as "pid".
        book_id = getIntent().getIntExtra("BOOK_ID", 0);
        HashMap<String, String> map = new HashMap<>();
        map.put("pid", book_id + "");
        OkgoUtil.getInstance().post("http://api.picturebook.example:81/english/picture_book/get_xml_json/", map, this);
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // Alpha 220 of 255 leaves the label backgrounds slightly see-through.
        tvChinese.getBackground().setAlpha(220);
        pageIndex.getBackground().setAlpha(220);
        mSubject = getIntent().getStringExtra("subject");
        // For the "cn" subject the Chinese toggle is hidden.
        if ("cn".equals(mSubject)) {
            imgChinese.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onSuccess(Response<String> s, String url) {
        // The loading dialog is closed a second later for any reply, successful or not.
        mHandler.sendEmptyMessageDelayed(1, 1000);
        if (url.equals("http://api.picturebook.example:81/english/picture_book/get_xml_json/")) {


            if (BaseUtil.isSuccess(s.body())) {
                String decrypt = getDecrypt(s.body());
                Logger.e("绘本内容all" + decrypt);
                pictureBookAllBean = GsonUtil.GsonToBean(decrypt, PictureBookAllBean.class);

                mDatas = new ArrayList<>();
                mDatas.addAll(pictureBookAllBean.getPages());
                // A book with no pages closes the screen before any fragment is built.
                if (mDatas.size() == 0) {
                    showToast("没有数据");
                    finish();
                    return;
                }
                bindDatas();
            } else {
                BaseUtil.loadMsg(s.body());
            }
        }


    }

    /**
     * Builds one fragment per page and sets the counter to "1/N"; for five pages it reads 1/5 with
     * the 1 coloured.
     */
    private void bindDatas() {
        for (int i = 0; i < mDatas.size(); i++) {
            mFragments.add(PictureBookFragment.getInstance(mDatas.get(i)));
        }
        ClickReadAdapter clickReadAdapter = new ClickReadAdapter(getSupportFragmentManager(), mFragments);
        viewpager.setAdapter(clickReadAdapter);
        viewpager.addOnPageChangeListener(this);
        // The limit equals the page count, so every page fragment stays alive and the casts in
        // onPageSelected and onViewClicked always find a live fragment.
        viewpager.setOffscreenPageLimit(mFragments.size());
        pageIndex.setText(Html.fromHtml("<font color=#3BB9E6>1</font>/" + mDatas.size()));


    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps auto-play going across pages: in status 4 the new page plays from position 0,
     * otherwise it stops. Moving to index 2 of five pages sets the counter to 3/5.
     */
    @Override
    public void onPageSelected(int position) {
        //如果是自动播放，页面切换后应该继续自动播放
        if (status == 4) {
            ((PictureBookFragment) mFragments.get(position)).playMP3FromPosition(0);
        } else {
            ((PictureBookFragment) mFragments.get(position)).stopPlay();
        }
        currentItem = position;
        int currentPage = position + 1;
        pageIndex.setText(Html.fromHtml("<font color=#3BB9E6>" + currentPage + "</font>/" + mDatas.size()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Exposes the play mode so other code can check for auto-play (4).
     */
    public int getStatus() {
        return status;
    }

    @OnClick({R.id.img_finish, R.id.img_menu, R.id.img_chinese, R.id.img_auto, R.id.img_record, R.id.img_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.img_finish:
                finish();
                break;
            case R.id.img_menu:
                // The dialog receives the page list and current index; choosing an entry moves the
                // pager, which in turn runs onPageSelected.
                PictureBookBtnListDialog pictureBookBtnListDialog = new PictureBookBtnListDialog(context, R.style.BottomDialog, mDatas, currentItem);
                pictureBookBtnListDialog.show();
                pictureBookBtnListDialog.setOncallback(new PictureBookBtnListDialog.onCallbackListener() {
                    @Override
                    public void onDialogCallback(int position) {
                        viewpager.setCurrentItem(position);
                        pictureBookBtnListDialog.dismiss();
                    }
                });
                break;
            case R.id.img_chinese:
                // Turning subtitles on shows them only while mediaPlayer is playing; turning them
                // off hides them at once.
                isShowCN = !isShowCN;
                if (isShowCN) {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        setCnShow(true);

                    }
                    imgChinese.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_150));
                } else {
                    setCnShow(false);
                    imgChinese.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_148));
                }
                break;

            case R.id.img_auto:
                // Flips between 0 and 4 and swaps the icon. The icon and status change even when
                // no pages are loaded yet, because the empty-list check comes after them.
                status = status == 4 ? 0 : 4;
                imgAuto.setImageResource(status == 4 ? R.mipmap.sds_195 : R.mipmap.sds_149);
                mCurrentPosition = viewpager.getCurrentItem();
                if (mFragments.size() == 0)
                    return;
                if (status == 4) {
                    ((PictureBookFragment) mFragments.get(mCurrentPosition)).playMP3FromPosition(0);
                } else {
                    ((PictureBookFragment) mFragments.get(mCurrentPosition)).stopPlay();
                }
                break;
            case R.id.img_record:
                if (mDatas == null)
                    break;
                // Only pages with statements can open the recorder.
                if (!mDatas.get(currentItem).getStatements().isEmpty()) {
                    // The dialog is built on each tap, so it carries the current page index and
                    // anchor id.
                    recordDialog = new RecordDialog(context, mDatas, currentItem, anchorId);
                    recordDialog.show();
                } else {
                    showToast("当前页面暂无配音数据");
                }

                break;

            case R.id.img_share:
                if (dialog == null) {
                    dialog = new ShareDialog();
                }
                dialog.show(getSupportFragmentManager(), "dialog");
                break;
        }
    }

    /**
     * Stores the anchor's id for the recorder and puts its subtitle in tvChinese without changing
     * its visibility.
     */
    public void setAnchor(Anchor anchor) {
        anchorId = anchor.id;
        tvChinese.setText(anchor.subtitle);
    }


    /**
     * The label is visible only when both the user setting and the argument are true;
     * setCnShow(true) with subtitles switched off still hides it.
     */
    public void setCnShow(boolean isShow) {
        if (isShowCN) {
            if (isShow) {
                tvChinese.setVisibility(View.VISIBLE);
            } else {
                tvChinese.setVisibility(View.GONE);
            }
        } else {
            tvChinese.setVisibility(View.GONE);
        }
    }


    /**
     * Each call flips isGones and animates both toolbars: first call hides them, second brings
     * them back.
     */
    public void setIsShow() {

        isGones = !isGones;
        if (isGones) {
            startAnim();
        } else {
            backAnim();
        }
    }

    /**
     * Returns both bars to their laid-out position over 200 ms.
     */
    private void backAnim() {

        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(reTop, "translationY", 0);
        objectAnimator1.setDuration(200);
        objectAnimator1.start();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(reBtm, "translationY", 0);
        objectAnimator.setDuration(200);
        objectAnimator.start();
    }

    /**
     * Moves the top bar 180 px up and the bottom bar 180 px down over 200 ms, taking them off
     * screen.
     */
    private void startAnim() {
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(reTop, "translationY", -180);
        objectAnimator1.setDuration(200);
        objectAnimator1.start();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(reBtm, "translationY", 180);
        objectAnimator.setDuration(200);
        objectAnimator.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Releases any earlier player first, then prepares the resolved URL asynchronously and starts
     * only once preparation finishes; completion hides the subtitle through onCompletion.
     */
    private void playMP3(String tempMp3) {
        try {
            stopPlay();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(ShortKeyUtil.getMp3Url(tempMp3));
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(this);
        } catch (IOException ex) {
            String s = ex.toString();
            ex.printStackTrace();
        }
    }

    /**
     * After release the field is set to null so later checks, such as the subtitle toggle, see no
     * player.
     */
    private void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Hides the subtitle label when the activity's own player finishes.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        setCnShow(false);
    }


    /**
     * Runs on the main thread because it moves the pager. For type 46 the event data must be an
     * Integer page index, or the cast throws ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        if (event.getType() == 46) {
            Logger.e("========跳转下一页=========");
            int page = (int) event.getData();
            viewpager.setCurrentItem(page);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }
}
