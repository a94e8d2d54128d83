/*
 * Shows a click-to-read textbook as one ViewPager page per book page and controls its audio. Page
 * fragments are built from Intent extras, and the catalog is fetched over HTTP and listed in a
 * right-hand drawer. Picking a catalog entry asks the server whether that page is open before
 * jumping to it, and shows a VIP dialog otherwise. A single status field is shared by the buttons,
 * page changes and EventBus events: 4 plays each page as it is selected, 1 and 2 collect a start
 * and end anchor from events, and 3 plays that range until the reader leaves it, with a rotating
 * icon marking range playback.
 */
package com.miteren.koudai.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.ClickBookMemuBean;
import com.miteren.koudai.Bean.ClickReadDetailBean;
import com.miteren.koudai.Bean.EventBack20PageBean;
import com.miteren.koudai.Bean.EventCurrentPageBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.ClickBookMemuAdapter;
import com.miteren.koudai.adapter.ClickReadAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.fragment.ClickReadBookFragment;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.AnchorImageView.Anchor;
import com.miteren.koudai.widget.ComfirmDialog;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.VipDialog;

import java.util.ArrayList;
import java.util.HashMap;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is itself the page listener, title-bar listener, HTTP callback and catalog item
 * listener, so every reply and click returns here; CancelAdapt opts it out of AutoSize screen
 * adaptation.
 */
public class ClickReadActivity extends BaseActivity implements ViewPager.OnPageChangeListener, CustomTitleBar.LeftClickListener,CustomTitleBar.RightClickListener,PostCallBack, BaseRecyclerAdapter.OnItemClickListener,CancelAdapt {


    /**
     * Package-visible because the dismiss and open-VIP listeners set its page directly.
     */
    @BindView(R.id.position_number)
    ViewPager vViewpager;
    @BindView(R.id.rootDrawerLayout)
    DrawerLayout rootDrawerLayout;
    @BindView(R.id.right)
    RelativeLayout right;
    @BindView(R.id.titleBar)
    LinearLayout titleBar;
    @BindView(R.id.rightRecyclerView)
    RecyclerView rightRecyclerView;
    @BindView(R.id.iv_range)
    ImageView ivRange;
    @BindView(R.id.iv_area_choose)
    ImageView ivAreaChoose;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    /**
     * Mirrors whether the drawer was opened by the toggle; the drawer is locked closed, so only
     * the toggle and catalog clicks change it.
     */
    private  boolean isOpen;
    /**
     * Null until the catalog request succeeds; getPageInfo reads it, and that path is reachable
     * only through the adapter built after loading.
     */
    private ClickBookMemuBean clickBookMemuBean;
    private int menuItemPosition;//书籍目录点击item 位置
    /**
     * cid, free_page and total_page come from Intent extras and are -1 when an extra is missing.
     */
    private int cid;
    private int free_page;
    private int total_page;
    private int mCurrentPosition;
    private   boolean is_permanent;
    private int level;



    /**
     * Set by event 24 (start) and event 25 (end) and read while status is 3; after event 25 the
     * start anchor always holds the smaller id.
     */
    private Anchor mStartAnchor;
    private Anchor mEndAnchor;
    public Anchor getStartAnchor() {
        return mStartAnchor;
    }

    public Anchor getEndAnchor() {
        return mEndAnchor;
    }

    /**
     * Created on the first startAnim and afterwards only paused and resumed, never rebuilt.
     */
    private ObjectAnimator animator;
    private ComfirmDialog dialog;
    private ComfirmDialog dialog1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; every subscriber below runs on the main
        // thread.
        EventBus.getDefault().register(this);
            // 设置手机屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_click_read;
    }

    @Override
    public void initView() {
        // The loading dialog is closed by mHandler 1000 ms later, whether or not any request has
        // finished.
        initLoading();

        mHandler.sendEmptyMessageDelayed(1111,1000);

        ButterKnife.bind(this);
        titleBar.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);

    }

    @Override
    public void initData() {

        cid = getIntent().getIntExtra("cid", -1);
        free_page = getIntent().getIntExtra("free_page", -1);
        total_page = getIntent().getIntExtra("Total_Page", -1);
        is_permanent = getIntent().getBooleanExtra("is_permanent",false);

        // Locked closed so a swipe cannot open the drawer; only the openDrawer calls in the
        // toggles can.
        rootDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        level = SharedPreferencesUtil.getInt(context,"User_level",0);

        // The fragment at index i shows page i+1, so total_page 40 gives indexes 0..39 for pages
        // 1..40; a missing extra (-1) builds no pages. Every page/index conversion below adds or
        // subtracts 1 for this reason.
        for (int i = 0; i < total_page; i++) {
            ClickReadDetailBean clickReadDetailBean = new ClickReadDetailBean();
            clickReadDetailBean.setCid(cid);
            clickReadDetailBean.setFree_page(free_page);
            clickReadDetailBean.setTotal_page(total_page);
            clickReadDetailBean.setPage(i+1);

            mFragments.add(ClickReadBookFragment.getInstance(clickReadDetailBean));
        }
        Logger.t("点读页面总数：").e(mFragments.size() + "");

        ClickReadAdapter clickReadAdapter = new ClickReadAdapter(getSupportFragmentManager(), mFragments);

        vViewpager.setAdapter(clickReadAdapter);
        vViewpager.addOnPageChangeListener(this);
        // Keeps up to three pages on each side alive, set only when at least three exist.
        if (mFragments.size() >= 3) {
            vViewpager.setOffscreenPageLimit(3);
        }




        // Catalog request keyed by tid = cid; the reply is handled in onSuccess.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("tid", cid + "");
        OkgoUtil.getInstance().post("http://api.readerapp.example:81/universal/book/get_catalog/", hashMap, this);

    }


    /**
     * Filled by initData; the casts in this class rely on every element being a
     * ClickReadBookFragment.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Changes: the play button flips 0 to 4 and any other value to 0, the range button sets 1 or
     * 0, event 24 sets 2, event 25 sets 3, and leaving the range sets 0.
     */
    private int status = 0;  //状态: 0:无   1:选择区间   2.查询区间开始记录   3：查询区间完成  4：播放

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    @Override
    public void onPageSelected(int position) {
        Logger.e("onPageSelected  position =" + position);
        if (status==4){
            ((ClickReadBookFragment) mFragments.get(position)).playMP3FromPosition(0);
        }else if(status==3){  //  播放区间
            // With anchors on pages 5 and 7, selecting index 7 means page 8 > 7, so range mode
            // ends, the spin pauses and nothing plays.
            if (position+1 < mStartAnchor.current_page || position+1 > mEndAnchor.current_page){
                status=0;
                stopAnim();
                return;
            }
            ((ClickReadBookFragment) mFragments.get(position)).playMP3FromPosition(0);
        }else if (status == 1 || status == 2) {

        } else {
            ((ClickReadBookFragment) mFragments.get(position)).stopPlay();
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

        // Same toggle as the menu button; flipping isOpen first decides whether to open or close.
        isOpen = !isOpen;
        if (isOpen){
            rootDrawerLayout.openDrawer(Gravity.RIGHT);
        }else {
            rootDrawerLayout.closeDrawer(Gravity.RIGHT);
        }
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Replies are matched by the exact URL string passed to post.
        switch (httpUrl){
            case "http://api.readerapp.example:81/universal/book/get_catalog/":   // 点读书籍目录
                if (BaseUtil.isSuccess(response.body())){
                    String decrypt = getDecrypt(response.body());
                    Logger.t("点读课本目录").e(decrypt);
                    clickBookMemuBean = GsonUtil.GsonToBean(decrypt,ClickBookMemuBean.class);
                    bindData();

                }else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.readerapp.example:81/universal/book/get_page_info/":   //   点读课本指定单元是否开通会员
                if (BaseUtil.isSuccess(response.body())){
                    String decrypt = getDecrypt(response.body());
                    Logger.t("点读课本指定单元是否开通会员").e(decrypt);

                    // Turning play mode off before the jump makes onPageSelected see status 0 and
                    // stop the target page instead of starting it.
                    if (status==4){
                        ivPlay.performClick();
                    }
                    // Catalog pages are 1-based, so a catalog page of 12 selects index 11.
                    vViewpager.setCurrentItem(clickBookMemuBean.getList().get(menuItemPosition).getPage()-1);


                }else {
                    // Any reply that is not a success is treated as the page needing a VIP and
                    // opens the dialog.
                    showDialog();
                }
                break;


        }

    }

    private void bindData() {
        // The adapter exists only once the catalog has arrived, so item clicks always find
        // clickBookMemuBean set.
        ClickBookMemuAdapter clickBookMemuAdapter = new ClickBookMemuAdapter(context,clickBookMemuBean.getList(),R.layout.itam_memu_book);
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        rightRecyclerView.setAdapter(clickBookMemuAdapter);
        clickBookMemuAdapter.setOnItemClickListener(this);


    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // isOpen is cleared along with the drawer so the next menu tap opens it again.
        rootDrawerLayout.closeDrawer(Gravity.RIGHT);
        isOpen = false;
        menuItemPosition = position;
        getPageInfo();



    }

    private void getPageInfo() {
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("tid",cid+"");
        hashMap.put("page",clickBookMemuBean.getList().get(menuItemPosition).getPage()+"");
        OkgoUtil.getInstance().post("http://api.readerapp.example:81/universal/book/get_page_info/", hashMap, this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);    }
    /**
     * A new dialog each time; touching outside does not close it.
     */
    private void showDialog() {
        VipDialog vipDialog = new VipDialog(context);
        vipDialog.setCanceledOnTouchOutside(false);
        vipDialog.show();

    }


    /**
     * Package-visible accessors used by the dialog button listeners in this package.
     */
    Context getActivityContext() {
        return context;
    }

    public int getFreePage() {
        return free_page;
    }

    ComfirmDialog getComfirmDialog() {
        return dialog;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGo20Page(EventBack20PageBean ban){
        // Jumps to fixed index 18; if play mode is on, the jump can start that page through
        // onPageSelected, and the click then sets status 0 and stops it.
        vViewpager.setCurrentItem(18);
        if (status==4){
            ivPlay.performClick();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoNextPage(EventCurrentPageBean bean) {
        // The event's page value is used directly as a zero-based index.
        vViewpager.setCurrentItem(bean.getCurrentPage());
    }
    public int getStatus() {
        return status;
    }


    @OnClick({R.id.iv_range, R.id.iv_play, R.id.iv_left,R.id.iv_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Pauses the spin; showing the chooser enters status 1, hiding it returns to 0 and
            // abandons any range.
            case R.id.iv_range:  //选择区域
                stopAnim();
                if (ivAreaChoose.getVisibility() == View.INVISIBLE) {
                    ivAreaChoose.setVisibility(View.VISIBLE);
                    ivAreaChoose.setImageResource(R.mipmap.area_choose_a);
                    status = 1;
                }else {
                    ivAreaChoose.setVisibility(View.INVISIBLE);
                    ivAreaChoose.setImageResource(R.mipmap.area_choose_a);
                    status = 0;
                }

                break;
            case R.id.iv_play:
                // Status 0 becomes 4; any other value, including a range in progress (3), becomes
                // 0 and stops the current page.
                status = status == 0 ? 4 : 0;
                ivPlay.setBackgroundResource(status == 4 ? R.mipmap.sgs_72 : R.mipmap.sgs_71);
                mCurrentPosition = vViewpager.getCurrentItem();
                stopAnim();
                // Checked after the icon update, so the toggle still redraws when the book has no
                // pages.
                if (mFragments.size() == 0) return;
                if (status == 4) {
                    ((ClickReadBookFragment) mFragments.get(mCurrentPosition)).playMP3FromPosition(0);
                } else {
                    ((ClickReadBookFragment) mFragments.get(mCurrentPosition)).stopPlay();
                }
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_menu:
                isOpen = !isOpen;
                if (isOpen){
                    rootDrawerLayout.openDrawer(Gravity.RIGHT);
                }else {
                    rootDrawerLayout.closeDrawer(Gravity.RIGHT);
                }

                break;

        }
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        // Event 24 stores the start anchor, enters status 2 and switches the chooser image.
        if (event.getType() == 24){   //保存起始句
            Logger.e("========保存起始句=========");
            status = 2;
            mStartAnchor = (Anchor) event.getData();
            ivAreaChoose.setImageResource(R.mipmap.area_choose_b);

        }
        if (event.getType() == 25){  //保存结束句
            Logger.e("========保存结束句=========");
            mEndAnchor = (Anchor) event.getData();
            ivAreaChoose.setVisibility(View.INVISIBLE);
            status = 3;
            // Tapping the end before the start still yields an ordered range: ids 30 then 12 leave
            // start 12 and end 30.
            if (mStartAnchor.id > mEndAnchor.id){
                Anchor temp = mStartAnchor;
                mStartAnchor = mEndAnchor;
                mEndAnchor = temp;
            }
            //开启旋转动画
            startAnim();
            playFormStart();
        }
    }

    /**
     * Moves to the start anchor's page and plays from its position; if the page changes,
     * onPageSelected (status 3, page in range) first starts it from 0, and the next line restarts
     * it at current_position.
     */
    public void playFormStart(){
        vViewpager.setCurrentItem(mStartAnchor.current_page-1);

        ((ClickReadBookFragment) mFragments.get(mStartAnchor.current_page-1)).playMP3FromPosition(mStartAnchor.current_position);
    }

    /**
     * Resumes the existing animator if there is one; otherwise it builds one full turn every 5000
     * ms, linear and repeating forever.
     */
    private void startAnim() {
        if (animator != null){
            animator.resume();
            return;
        }

        animator = ObjectAnimator.ofFloat(ivRange, "rotation", 0, 360);
        animator.setDuration(5000);//动画频率。5000毫秒转一圈
        animator.setInterpolator(new LinearInterpolator());//匀速
        animator.setRepeatCount(ObjectAnimator.INFINITE);//重复次数。这里无限次
        animator.setRepeatMode(ObjectAnimator.RESTART);//重复模式。这里重新从头开始
        animator.start();
    }

    /**
     * Pausing keeps the current angle for the next resume; before the first start there is nothing
     * to pause.
     */
    private void stopAnim() {
        if (animator != null)
            animator.pause();
    }


    /**
     * Handles only message 1111, sent by initView.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1111){
                loadingDialog.dismiss();
            }
        }
    };
}
