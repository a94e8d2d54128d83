/*
 * Lists the reading-practice articles for one subject, "en" or "cn", taken from the intent extra
 * "type". initView picks the banner, restores that subject's saved difficulty id and registers for
 * EventBus events. initData posts the index request, and onSuccess tells the two responses apart
 * by URL. The index response feeds bindData, which stores the returned difficulty id and builds
 * the article list. The difficulty response is cached and opens a popup; confirming a level there
 * saves it and reloads the index. Tapping an open article starts either the test or the result
 * screen, depending on a stored preference; a locked article shows the VIP dialog.
 */
package com.miteren.koudai.englishmodels.enreadingprictice;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.englishmodels.enreadingprictice.adapter.ReadingPricticeAdapter;
import com.miteren.koudai.englishmodels.enreadingprictice.adapter.ReadingPricticeChooseLevelAdapter;
import com.miteren.koudai.englishmodels.enreadingprictice.bean.DifficultyBean;
import com.miteren.koudai.englishmodels.enreadingprictice.bean.DifficultyListBean;
import com.miteren.koudai.englishmodels.enreadingprictice.bean.EnReadingPricticeListBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.VipDialog;
import com.miteren.koudai.widget.pops.CustomPopWindow;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnReadingPricticeListActivity extends BaseActivity implements PostCallBack,
        CustomTitleBar.LeftClickListener, ReadingPricticeAdapter.OnChildClickListener {


    ImageView ivCover;
    TextView tvContent;
    TextView tvExchange;
    CustomTitleBar titleBar;
    RecyclerView mRecyclerView;
    LinearLayout layoutBase;
    /**
     * For a value other than "en" or "cn", no branch sets mDid, so it stays 0 and is sent as did.
     */
    private String mType;
    private EnReadingPricticeListBean mUnitBean;
    private ReadingPricticeAdapter mAdapter;
    /**
     * Index of the highlighted row in mDifficultyListBean's list while the popup is in use.
     */
    private int currentSelectPosition;
    /**
     * -1 means no saved difficulty, and the request then leaves did out. bindData overwrites it
     * with the difficulty the response reports.
     */
    private int mDid;
    private CustomPopWindow diffPopWindow;
    private ReadingPricticeChooseLevelAdapter mLevelAdapter;
    /**
     * Cached after the first successful fetch, so later taps on tv_exchange reuse it instead of
     * asking again.
     */
    private DifficultyListBean mDifficultyListBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_reading_prictice_list;
    }

    @Override
    public void initView() {
        mType = getIntent().getStringExtra("type");

        // These are two separate ifs, not if/else; at most one can match.
        if (mType.equals("en")) {
            ivCover.setImageResource(R.mipmap.en_reading_prictice_banner);
            mDid = SharedPreferencesUtil.getInt(context, "english_read_prictice_id", -1);

        } if (mType.equals("cn")) {
            ivCover.setImageResource(R.mipmap.c_reading_banner);
            mDid = SharedPreferencesUtil.getInt(context, "chinese_read_prictice_id", -1);

        }

        // Registered here and unregistered in onDestroy, which keeps onEvent tied to this
        // activity's lifetime.
        EventBus.getDefault().register(this);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
    }

    @Override
    public void initData() {
        // Relies on mType and mDid having been set in initView.
        getReadingPricticeMainInfo(mDid);

    }


    /**
     * 阅读习题主页信息
     */
    public void getReadingPricticeMainInfo(int did) {
        HashMap<String, String> params = new HashMap<>();
        params.put("subject", mType);
        // Example: mDid 7 is sent as did "7"; -1 is left out.
        if (did != -1) {
            params.put("did", did + "");
        }

        // The reply arrives in onSuccess, and the URL string passed here is the key it is matched
        // on.
        OkgoUtil.getInstance().post("http://api.learning-app.example:81/universal/read_train/index/", params, this);
    }


    /**
     * 获取阅读分年级列表(难度)
     */
    public void getDiffList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("subject", mType);
        OkgoUtil.getInstance().post("http://api.learning-app.example:81/universal/read_train/get_difficulty/", params, this);
    }


    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Each case label must match the posted URL exactly, or the response falls to default and
        // is ignored.
        switch (httpUrl) {
            case "http://api.learning-app.example:81/universal/read_train/get_difficulty/":
                if (BaseUtil.isSuccess(response.body())) {
                    // The body goes through getDecrypt before Gson parses it.
                    String decrypt = getDecrypt(response.body());
                    mDifficultyListBean = GsonUtil.GsonToBean(decrypt, DifficultyListBean.class);

                    // Only a non-empty list opens the popup; an empty one leaves the screen as it
                    // is.
                    if (mDifficultyListBean != null && mDifficultyListBean.getList() != null &&
                            mDifficultyListBean.getList().size() > 0) {
                        showDiffPop();
                    }
                    Logger.t("获取阅读训练难度列表").e(decrypt);


                } else {
                    BaseUtil.loadMsg(response.body());
                }


                break;
            case "http://api.learning-app.example:81/universal/read_train/index/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    mUnitBean = GsonUtil.GsonToBean(decrypt, EnReadingPricticeListBean.class);

                    // When total is 0, the old list and mDid stay in place. The confirm handler
                    // has already saved the chosen id by then.
                    if (mUnitBean.getTotal() == 0) {
                        ToastUtil.showTextToast("该年级暂无数据，请重新选择年级");
                    } else {
                        bindData();
                        Logger.e("阅读训练首页" + decrypt+mType);
                    }

                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            default:
                break;
        }
    }


    /**
     * The adapter is rebuilt on each load, so the list always reflects the latest response.
     */
    private void bindData() {
        mDid = mUnitBean.getDifficulty().getId();
        savePricticeId();
        tvContent.setText(mUnitBean.getDifficulty().getContent());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new ReadingPricticeAdapter(context, mUnitBean.getList(), R.layout.item_reading_prictice);
        mAdapter.setOnChildClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 保存难度id
     */
    private void savePricticeId() {
        // The same per-subject keys that initView reads.
        if (mType.equals("en")) {
            SharedPreferencesUtil.putInt(context, "english_read_prictice_id", mDid);
        }

        if (mType.equals("cn")) {
            SharedPreferencesUtil.putInt(context, "chinese_read_prictice_id", mDid);
        }
    }

    /**
     * Uses the cached difficulty list when it has entries; otherwise it fetches the list, and
     * onSuccess opens the popup.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_exchange:
                //切换难度

                if (mDifficultyListBean != null && mDifficultyListBean.getList() != null &&
                        mDifficultyListBean.getList().size() > 0) {
                    showDiffPop();
                } else {
                    getDiffList();
                }


                break;
            default:
                break;
        }
    }


    /**
     * 切换难度弹出框
     */
    private void showDiffPop() {
        // The popup is built once; later calls only show it again, so the highlight from the last
        // pick carries over.
        if (diffPopWindow == null) {
            View popView = LayoutInflater.from(context).inflate(R.layout.pop_en_reading_prictice_choose_level, null);
            // showAtLocation is chained onto create, so the window appears as soon as it is built.
            diffPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFocusable(true)
                    .setOutsideTouchable(false)
                    .setAnimationStyle(R.style.mypopwindow_anim_style_bottom)
                    .setView(popView)
                    .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                    .setBgDarkAlpha(0.7f) // 控制亮度
                    .create()
                    .showAtLocation(layoutBase, Gravity.BOTTOM, 0, 0);


            TextView tvCancel = popView.findViewById(R.id.tv_cancel);
            TextView tvConfirm = popView.findViewById(R.id.tv_confirm);
            RecyclerView recyclerView = popView.findViewById(R.id.recyclerView);

            //先设置一次弹出框
            for (int i = 0; i < mDifficultyListBean.getList().size(); i++) {
                if (mDifficultyListBean.getList().get(i).getId() == mDid) {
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
                    // Tapping the row that is already highlighted does nothing. Otherwise the old
                    // flag is cleared, the new one set, and the whole list redrawn.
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
                public void onClick(View v) {
                    // Cancel only closes the popup; mDid is unchanged, though the highlight stays
                    // where it was moved.
                    diffPopWindow.dissmiss();
                }
            });

            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is saved before the request, so the choice is kept even if loading
                    // fails.
                    mDid = mDifficultyListBean.getList().get(currentSelectPosition).getId();
                    savePricticeId();
                    getReadingPricticeMainInfo(mDid);
                    diffPopWindow.dissmiss();

                }
            });

        } else {
            diffPopWindow.showAtLocation(layoutBase, Gravity.BOTTOM, 0, 0);
        }


    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent myEvent) {
        switch (myEvent.getType()) {
            case 45://刷新阅读训练列表
                Logger.e("========刷新阅读训练列表========="+mType);
                getReadingPricticeMainInfo(mDid);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onChildClick(int position, int childPosition) {
        //点击item
        if (mUnitBean.getList().get(position).getList().get(childPosition).isIs_open()) {
            //已开通
            Intent intent ;
            // The key is "english_reading_prictice" plus the article id for both subjects; for
            // example, id 12 gives "english_reading_prictice12". -1 means no result is stored yet.
            if (SharedPreferencesUtil.getInt(context, "english_reading_prictice" +
                    mUnitBean.getList().get(position).getList().get(childPosition).getId(), -1) == -1) {
                //还未做过该篇文章的考试
                intent = new Intent(context, EnReadingPricticeTestActivity.class);
                intent.putExtra("rid",
                        mUnitBean.getList().get(position).getList().get(childPosition).getId());
                // The test screen gets the id as "rid" and the result screen as "tid"; both pass
                // the same article id.
                intent.putExtra("type",mType);

            } else {
                //已经做过该篇文章的考试
                intent = new Intent(context, EnReadingPricticeTestResultActivity.class);
                intent.putExtra("tid",
                        mUnitBean.getList().get(position).getList().get(childPosition).getId());
                intent.putExtra("type",mType);

            }
            startActivity(intent);

        } else {
            //未开通
            showVipDialog();
        }
    }

    /**
     * 开通弹框
     */
    private void showVipDialog() {
        VipDialog vipDialog = new VipDialog(context);
        // Touching outside the dialog does not close it.
        vipDialog.setCanceledOnTouchOutside(false);
        vipDialog.show();
    }

}
