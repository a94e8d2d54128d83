/*
 * Lists the Chinese writing exercises for one difficulty level and lets the user switch level. The
 * level id is kept in the preference "chinese_write_prictice_id": initData reads it, the index
 * request sends it, and bindData stores the id that comes back, so a first load with -1 still ends
 * with a concrete level saved. The difficulty list is fetched on the first switch tap and then
 * cached, and the bottom popup built from it is created once and shown again afterwards. The
 * activity registers with EventBus in initView and unregisters in onDestroy, and it refetches the
 * list when an event of type 45 arrives.
 */
package com.miteren.koudai.chinesemodels.writeprictice;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.writeprictice.adapter.WritePricticeAdapter;
import com.miteren.koudai.englishmodels.enreadingprictice.adapter.ReadingPricticeChooseLevelAdapter;
import com.miteren.koudai.englishmodels.enreadingprictice.bean.DifficultyListBean;
import com.miteren.koudai.englishmodels.enreadingprictice.bean.EnReadingPricticeListBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.pops.CustomPopWindow;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

public class CnWritePricticeListActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_base)
    LinearLayout layoutBase;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    /**
     * Recreated on every index response.
     */
    private WritePricticeAdapter mAdapter;
    /**
     * Adapter of the level popup, created once together with the popup.
     */
    private ReadingPricticeChooseLevelAdapter mLevelAdapter;
    private EnReadingPricticeListBean mUnitBean;
    /**
     * Current difficulty id, -1 until known; it is sent with the index request and compared
     * against list ids to preselect a level.
     */
    private int mDid;
    /**
     * Index of the highlighted row in the difficulty list; it stays 0 until showDiffPop finds a
     * matching id.
     */
    private int currentSelectPosition;
    /**
     * Cached difficulty list; once it holds items, later switch taps skip the request.
     */
    private DifficultyListBean mDifficultyListBean;
    /**
     * Built on first show and reused; while it is null the popup content has not been inflated
     * yet.
     */
    private CustomPopWindow diffPopWindow;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_cn_write_prictice_list;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so refresh events reach only a live
        // instance.
        EventBus.getDefault().register(this);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);

    }

    @Override
    public void initData() {
        // -1 when no level has been saved yet.
        mDid = SharedPreferencesUtil.getInt(context, "chinese_write_prictice_id", -1);
        getWritePricticeMainInfo(mDid);
    }

    //写作训练首页
    public void getWritePricticeMainInfo(int did) {
        HashMap<String, String> jmap = new HashMap<>();
        // With did -1 the parameter is left out, so the request goes out with an empty map and the
        // level is taken from the response's difficulty.
        if (did != -1) {
            jmap.put("did", did + "");
        }
        OkgoUtil.getInstance().post("http://api.lessons.example:81/chinese/composition/writing/index/", jmap, this);

    }

    //获得写作训练难度列表
    public void getDiffList() {
        // Sent without parameters; a non-empty answer opens the popup.
        OkgoUtil.getInstance().post("http://api.lessons.example:81/chinese/composition/writing/get_difficulty/", this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {

        // Both cases key on the exact URL string used when posting.
        switch (httpUrl) {
            case "http://api.lessons.example:81/chinese/composition/writing/get_difficulty/": //获取难度列表
                if (BaseUtil.isSuccess(response.body())) {
                    String body = getDecrypt(response.body());
                    mDifficultyListBean = GsonUtil.GsonToBean(body, DifficultyListBean.class);
                    // The popup opens only for a non-empty list; a null or empty list shows a
                    // toast instead, and the next switch tap requests the list again.
                    if (mDifficultyListBean != null && mDifficultyListBean.getList() != null && mDifficultyListBean.getList().size() > 0) {
                        showDiffPop();
                    } else {
                        ToastUtil.showToast(context, "暂无数据");
                    }
                    Logger.t("获取写作训练难度列表").e(body);

                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.lessons.example:81/chinese/composition/writing/index/":
                if (BaseUtil.isSuccess(response.body())) {
                    String body = getDecrypt(response.body());
                    mUnitBean = GsonUtil.GsonToBean(body, EnReadingPricticeListBean.class);
                    bindData();

                    Logger.e("写作训练首页"+body);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;

        }


    }

    private void bindData() {
        // The returned difficulty id overwrites mDid and is saved, so a request sent with -1
        // leaves a real id for the next launch and for preselecting the popup row.
        mDid = mUnitBean.getDifficulty().getId();
        SharedPreferencesUtil.putInt(context, "chinese_write_prictice_id", mDid);
        tvContent.setText(mUnitBean.getDifficulty().getContent());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A new adapter is built on each response, which also covers refetches after a level
        // change or a refresh event.
        mAdapter = new WritePricticeAdapter(context, mUnitBean.getList(), R.layout.item_cn_write_prictice);
        mRecyclerView.setAdapter(mAdapter);
    }

    //点击事件
    @OnClick({R.id.tv_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_exchange://切换等级
                // Uses the same non-empty test as the response handler, so the cached list is
                // reused and only a missing or empty list triggers a request.
                if (mDifficultyListBean != null && mDifficultyListBean.getList() != null && mDifficultyListBean.getList().size() > 0) {
                    showDiffPop();
                } else {
                    getDiffList();
                }
                break;
        }
    }

    private void showDiffPop() {
        // Everything inside this branch runs once; later calls only show the existing window
        // again, so the preselection loop and the listeners do not run again.
        if (diffPopWindow == null) {

            View contentView = LayoutInflater.from(context).inflate(R.layout.pop_en_reading_prictice_choose_level, null);
            diffPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFocusable(true)
                    .setOutsideTouchable(false)
                    .setAnimationStyle(R.style.mypopwindow_anim_style_bottom)
                    .setView(contentView)
                    .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                    .setBgDarkAlpha(0.7f) // 控制亮度
                    .create()
                    .showAtLocation(layoutBase, Gravity.BOTTOM, 0, 0);
            TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
            TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
            RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
            // Marks the level matching mDid: for ids 3, 5, 7 and mDid 5, index 1 is selected and
            // the others are cleared. If no id matches, currentSelectPosition keeps its previous
            // value.
            for (int i = 0; i < mDifficultyListBean.getList().size(); i++) {
                if (mDifficultyListBean.getList().get(i).getId() == mDid) {  //默认选定难度
                    mDifficultyListBean.getList().get(i).setIs_select(true);
                    currentSelectPosition = i;
                } else {
                    mDifficultyListBean.getList().get(i).setIs_select(false);
                }
            }
            mLevelAdapter = new ReadingPricticeChooseLevelAdapter(context, mDifficultyListBean.getList(), R.layout.item_en_reading_prictice_choose_level);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(mLevelAdapter);
            mLevelAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View view, int position) {
                    // Tapping the highlighted row again changes nothing; otherwise the flag moves
                    // from the old row to the new one and the list redraws.
                    if (currentSelectPosition == position) {
                        return;
                    }
                    mDifficultyListBean.getList().get(currentSelectPosition).setIs_select(false);
                    mDifficultyListBean.getList().get(position).setIs_select(true);
                    currentSelectPosition = position;
                    mLevelAdapter.notifyDataSetChanged();
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    // Cancel only closes the window; the highlighted row and currentSelectPosition
                    // stay as the user left them, and the next showing displays them that way.
                    diffPopWindow.dissmiss();


                }
            });

            tvConfirm.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // Confirm applies the highlighted level: it stores the id, refetches the
                    // exercises for that level, then closes the window.
                    mDid = mDifficultyListBean.getList().get(currentSelectPosition).getId();
                    SharedPreferencesUtil.putInt(context, "chinese_write_prictice_id", mDid);
                    getWritePricticeMainInfo(mDid);

                    diffPopWindow.dissmiss();
                }
            });

        } else {
            // Shown again at the bottom of the same root layout used the first time.
            diffPopWindow.showAtLocation(layoutBase, Gravity.BOTTOM, 0, 0);
        }

    }


    @Override
    public void onLeftClick() {
        finish();
    }


    /**
     * Delivered on the main thread, so the request can be started directly from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent myEvent) {
        // Only events of type 45 trigger a refetch, and it reuses the current mDid; other types
        // are ignored.
        if (myEvent.getType() == 45) {//刷新语文写作训练列表
            Logger.e("========刷新语文写作训练列表=========");
            getWritePricticeMainInfo(mDid);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps EventBus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
