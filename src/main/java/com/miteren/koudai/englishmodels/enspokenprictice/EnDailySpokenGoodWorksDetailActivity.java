/*
 * Shows one recorded spoken-practice attempt. initView reads the record id and a role mode from
 * the launching Intent and sets a banner saying whether role A, role B or the full text was
 * voiced. initData then posts the id to the history-info endpoint. onSuccess routes each response
 * by its request URL: the history reply is parsed into GoodWorksDetailBean and bindData fills the
 * counters, the like label and the sentence list, selects the first sentence and plays its sample
 * audio; the like reply updates the label and count. One shared MediaPlayManager is used by row
 * taps, recording playback, the back paths and onDestroy.
 */
package com.miteren.koudai.englishmodels.enspokenprictice;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.GoodWorksDetailBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.GoodWorksDetailAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.englishmodels.enroleplay.EnChooseRoleActivity;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.pops.CustomPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

/**
 * The activity is the single handler for title-bar clicks, network callbacks, row taps and the
 * adapter's playback callbacks, so all audio changes go through the one player held below.
 */
public class EnDailySpokenGoodWorksDetailActivity extends BaseActivity implements CustomTitleBar.LeftClickListener,
        CustomTitleBar.RightClickListener, PostCallBack, BaseRecyclerAdapter.OnItemClickListener, GoodWorksDetailAdapter.onItemPlayRecordListener {


    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.ll_go)
    LinearLayout llGo;
    @BindView(R.id.barLayout)
    RelativeLayout barLayout;
    /**
     * Shared player from MediaPlayManager.getInstance, used for both sample sentence audio and the
     * user's recordings; stopAudio is called on every path that leaves the screen.
     */
    MediaPlayManager mPlayManager;
    /**
     * Record id from the "sh_id" extra, -1 when absent; it is sent as the "hid" parameter in both
     * the detail request and the like request.
     */
    private int mSh_id;
    private int mLid;
    /**
     * Role mode from the "mode" extra: 1 for role A, 2 for role B, 3 (the default) for the full
     * text; any other value leaves the banner texts as the layout defines them.
     */
    private int mode;
    private int mPosition;
    private int defaultPosition = 0;
    /**
     * Sentence rows shown by the adapter, filled once in bindData; each row's choice flag marks
     * the highlighted sentence.
     */
    private List<GoodWorksDetailBean.ListBean> mList = new ArrayList<>();
    private GoodWorksDetailAdapter mGoodWorksDetailAdapter;
    private GoodWorksDetailBean mGoodWorksDetailBean;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.rl_arrow)
    RelativeLayout rlArrow;
    @BindView(R.id.tv_listen_num)
    TextView tvListenNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_base)
    LinearLayout layoutBase;
    /**
     * Caller tag from the "from" extra; the value "from_my_work" hides the go bar.
     */
    private String from;
    /**
     * Whether the banner llBg is expanded; it starts true to match initView, which shows the
     * banner, and the arrow tap toggles it.
     */
    private boolean isShowBg = true;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_good_works_detail;
    }

    @Override
    public void initView() {
        mSh_id = getIntent().getIntExtra("sh_id", -1);
        mLid = getIntent().getIntExtra("mLid", -1);
        mode = getIntent().getIntExtra("mode", 3);
        from = getIntent().getStringExtra("from");
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        mPlayManager = MediaPlayManager.getInstance(context);
        // When opened from the user's own works, the shortcut to start a new dubbing is hidden.
        if ("from_my_work".equals(from)) {
            llGo.setVisibility(View.GONE);
        }
        ivArrow.setImageResource(R.mipmap.arrow2);
        llBg.setVisibility(View.VISIBLE);
        // At most one of these three branches runs, and each sets both banner texts and the
        // matching role icon.
        if (mode == 1) {
            tvContent1.setText("本次配音的是角色A，");
            tvContent2.setText("评分查看和录音回放仅限角色A对应的内容。");
            ivIcon.setImageResource(R.mipmap.a);

        }
        if (mode == 2) {
            tvContent1.setText("本次配音的是角色B，");
            tvContent2.setText("评分查看和录音回放仅限角色B对应的内容。");
            ivIcon.setImageResource(R.mipmap.b);
        }
        if (mode == 3) {
            tvContent1.setText("本次配音的是全文内容，");
            tvContent2.setText("全文均可查看评分和回放录音。");
            ivIcon.setImageResource(R.mipmap.all);
        }
    }

    @Override
    public void initData() {
        HashMap<String, String> mhashMap = new HashMap<>();
        mhashMap.put("hid", "" + mSh_id);
        // The reply arrives in onSuccess, matched by this same URL string, where it is parsed and
        // bound.
        OkgoUtil.getInstance().post("http://api.app-server.example:81/english/spoken/commonly/get_history_info/", mhashMap, this);
    }

    @Override
    public void onLeftClick() {
        // Audio is stopped before finishing so playback does not continue after the screen closes.
        mPlayManager.stopAudio();
        finish();
    }

    @Override
    public void onRightClick() {
        //阅读提示
        final View contentView = LayoutInflater.from(context).inflate(R.layout.pop_prepare_read_tip, null);
        final TextView tvIkonw = contentView.findViewById(R.id.tv_iknow);
        // Builds a centred tip popup over a dimmed background; outside touches neither pass
        // through nor dismiss it, so only the button below closes it.
        final CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(false)
                .setAnimationStyle(R.style.anim_scale_from_center)
                .setView(contentView)
                .enableBackgroundDark(true)//设置背景是否昏暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .create().showAtLocation(layoutBase, Gravity.CENTER, 0, 0);
        tvIkonw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.dissmiss();
            }
        });

    }


    /**
     * Dispatches on the tapped view's id; ids other than these three do nothing.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_go:
                // Current audio is stopped before the role-selection screen opens.
                mPlayManager.stopAudio();
                intent = new Intent(context, EnChooseRoleActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_arrow:
                // Example: isShowBg starts true, so the first tap makes it false, shows arrow1 and
                // hides the banner; a second tap restores arrow2 and the banner.
                isShowBg = !isShowBg;
                if (isShowBg) {
                    ivArrow.setImageResource(R.mipmap.arrow2);
                    llBg.setVisibility(View.VISIBLE);
                } else {
                    ivArrow.setImageResource(R.mipmap.arrow1);
                    llBg.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_like:
                // The like label doubles as state: only the not-yet-liked text, set by bindData
                // from is_awesome, sends a request; after a successful like the label changes, so
                // later taps just show a toast.
                if (tvLike.getText().toString().equals("为他点赞")) {
                    giveALike();
                } else {
                    ToastUtil.showTextToast("您已为他点赞，不可重复点赞");
                }
                break;
        }
    }

    public void giveALike() {
        // 点赞/取消点赞
        HashMap<String, String> mhashMap = new HashMap<>();
        mhashMap.put("hid", "" + mSh_id);
        // The reply is handled in onSuccess's awesome branch.
        OkgoUtil.getInstance().post("http://api.app-server.example:81/english/spoken/commonly/awesome/", mhashMap, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        String decrypt;
        // The case strings must match the URLs posted in initData and giveALike exactly, or the
        // reply is not handled.
        switch (httpUrl) {
            case "http://api.app-server.example:81/english/spoken/commonly/get_history_info/":
                // On failure loadMsg is given the body instead of parsing it.
                if (BaseUtil.isSuccess(response.body())) {
                    decrypt = getDecrypt(response.body());
                    Logger.t("获取单条常用口语闯关测试记录").e(decrypt);
                    mGoodWorksDetailBean = GsonUtil.GsonToBean(decrypt, GoodWorksDetailBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.app-server.example:81/english/spoken/commonly/awesome/":
                if (BaseUtil.isSuccess(response.body())) {
                    decrypt = getDecrypt(response.body());
                    Logger.t("口语闯关测试记录点赞/取消点赞").e(decrypt);
                    tvLike.setText("已点赞");
                    // The shown count is the loaded awesome_number plus one; for example, a loaded
                    // 5 is shown as 6.
                    tvLikeNum.setText("" + (mGoodWorksDetailBean.getAwesome_number() + 1));
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        titleBar.setMiddleTitle(mGoodWorksDetailBean.getName());
        tvListenNum.setText("" + mGoodWorksDetailBean.getRead_number());
        tvLikeNum.setText("" + mGoodWorksDetailBean.getAwesome_number());
        if (mGoodWorksDetailBean.isIs_awesome()) {
            tvLike.setText("已点赞");//awesome: 是否点赞 true:已点赞 false:为他点赞
        } else {
            tvLike.setText("为他点赞");
        }

        // Server rows are appended to mList, which the adapter holds, and every row's choice and
        // auto flags are cleared before one is selected.
        mList.addAll(mGoodWorksDetailBean.getList());
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setChoice(false);
            mList.get(i).setAuto(false);
        }
        // The list must hold at least one sentence here; the first row is selected and its sample
        // audio starts at once.
        mList.get(0).setChoice(true);
        mPlayManager.playMP3Url(mList.get(0).getSound_path());
        // The adapter receives the list, the row layout, the RecyclerView and the record's role;
        // the listeners set next route row taps and playback buttons back to this activity.
        mGoodWorksDetailAdapter = new GoodWorksDetailAdapter(context, mList, R.layout.item_performan_cereview, recyclerView, mGoodWorksDetailBean.getRole());
        recyclerView.setAdapter(mGoodWorksDetailAdapter);
        mGoodWorksDetailAdapter.setOnItemClickListener(this);
        mGoodWorksDetailAdapter.setOnItemPlayRecordListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping audio and clearing the completion listener keeps the shared player from running
        // on or calling back into an image view of this destroyed screen.
        mPlayManager.stopAudio();
        mPlayManager.setOnCompletionListener(null);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Single selection: all flags are cleared, the tapped row is marked, the list refreshes
        // and that row's sample audio plays.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setChoice(false);
            mList.get(i).setAuto(false);
        }
        mList.get(position).setChoice(true);
        mGoodWorksDetailAdapter.notifyDataSetChanged();
        mPlayManager.playMP3Url(mList.get(position).getSound_path());
        // Example: tapping row 5 asks the adapter to scroll to row 3, leaving two rows above the
        // chosen one; rows 0 to 2 cause no scroll.
        if (position >= 3) {
            mGoodWorksDetailAdapter.scollToPosition(position - 2);
        }
    }

    @Override
    public void onItemPlayRecord(final ImageView img_playback, final int position) {
        // The play2 icon shows while the user's recording (getAudio, not the sample sound_path)
        // plays, and the completion listener swaps the icon back to play1.
        img_playback.setImageResource(R.mipmap.play2);
        // Stopping first keeps the sample audio from overlapping the recording.
        mPlayManager.stopAudio();
        mPlayManager.playMP3Url(mList.get(position).getAudio());
        mPlayManager.setOnCompletionListener(new MediaPlayManager.OnCompletionListener() {
            @Override
            public void onCompletion() {
                img_playback.setImageResource(R.mipmap.play1);
            }
        });
    }

    @Override
    public void onAutoItemPlayRecord(ImageView imageView, int position) {
        // Plays the given row's sample audio when the adapter triggers automatic playback.
        mPlayManager.playMP3Url(mList.get(position).getSound_path());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does what onLeftClick does, stopping audio and finishing, and returns true
        // to consume the event; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 如果返回键被触发则停止音频
            mPlayManager.stopAudio();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
