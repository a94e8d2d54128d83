/*
 * Lets the user choose which words to dictate and then starts a dictation session. initData fills
 * mList in one of two ways: from a list passed in the intent, or from a lesson request whose reply
 * onSuccess parses and hands to bindData. Both paths mark every word selected and show the words
 * in a five-column grid. onViewClicked toggles selection for all words, opens a popup that sets
 * play count, interval and type, or launches the parent-led or student dictation screen with the
 * selected words and those settings.
 */
package com.miteren.koudai.chinesemodels.dictationprictice;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.DictationWordBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.dictationprictice.adapter.DictationWordAdapter;
import com.miteren.koudai.chinesemodels.dictationprictice.bean.ChineseLessonWordInfo;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.pops.DictationModelPopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DictationPricticeMainActivity extends BaseActivity implements PostCallBack {
    RecyclerView mRecyclerView;
    TextView tvRightTittle;
    TextView tvRightTittle2;
    TextView tvLeftTittle;
    TextView tvName;
    TextView tvContent;
    ImageView ivSelectAll;
    TextView tvSelectAll;
    TextView tvBeginDictation;
    ImageView ivStudent;
    ImageView ivParent;
    RelativeLayout titleBar;
    private DictationModelPopWindow mPopWindow;
    /**
     * Shared by both loading paths: every loaded word takes this value, and the select-all
     * controls flip it and reapply it to the whole list, so the screen starts with all words
     * chosen.
     */
    private boolean isAllSelect = true;
    private DictationWordAdapter mAdapter;
    private List<DictationWordBean> mList = new ArrayList<>();
    private int cl_id;
    private ChineseLessonWordInfo mChineseLessonWordInfo;
    private String mFrom;
    /**
     * Playback settings forwarded to the dictation screens. They start at one play per word, an
     * interval of five (the parent screen multiplies it by 1000 for a delay in milliseconds) and
     * type 1, which makes getSelectWords shuffle; the settings popup overwrites all three.
     */
    private int playCount = 1;
    private int playTimeInterval = 5;
    private int playType = 1;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_dictation_prictice_main;
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar, R.color.white);
        mFrom = getIntent().getStringExtra("from");
    }

    @Override
    public void initData() {
        // The 'from' extra picks the data source: a word list passed in by the caller, or the
        // current lesson's words fetched from the server. equals is called on mFrom, so the
        // launching intent must carry that extra.
        if (mFrom.equals("from_new_word_book")) {
            mList = (List<DictationWordBean>) getIntent().getSerializableExtra("data");
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSelect(isAllSelect);
            }
            ivSelectAll.setBackgroundResource(isAllSelect ? R.mipmap.sgs_162 : R.mipmap.sgs_165);
            tvContent.setText("本次练习共" + mList.size() + " 个字");
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
            mAdapter = new DictationWordAdapter(context, mList, R.layout.item_dictation_word);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            initLoading();
            // The lesson id comes from shared preferences, -1 when none was stored; the reply
            // arrives in onSuccess, which fills the grid through bindData.
            cl_id = SharedPreferencesUtil.getInt(context, "chinese_home_book_lesson_id", -1);
            HashMap<String, String> params = new HashMap<>();
            params.put("lid", cl_id + "");
            params.put("subject", "cn");
            params.put("code", "3008");
            OkgoUtil.getInstance().post("http://api.app.example:81/chinese/get_lesson_word/", params, this);
        }
    }

    /**
     * Dispatches clicks for the screen's controls; only the branches that set intent launch a new
     * screen at the end.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_parent:
                // getSelectWords runs twice here, once for the empty check and once for the extra;
                // each call builds a fresh list and, with playType 1, a fresh shuffle, so the
                // extra carries the second one.
                if (getSelectWords().size() == 0) {
                    ToastUtil.showToast(context, "请选择要听写的汉字");
                    return;
                }
                intent = new Intent(this, DictationPricticeParentActivity.class);
                intent.putExtra("mList", (Serializable) getSelectWords());
                intent.putExtra("playCount", playCount);
                intent.putExtra("playTimeInterval", playTimeInterval);
                intent.putExtra("playType", playType);
                intent.putExtra("from", mFrom);
                break;
            case R.id.iv_select_all:
            case R.id.tv_select_all:
                // XOR with true flips the flag; changeSelectStatus then reapplies it to mList and
                // redraws the grid once a word list has been bound.
                isAllSelect ^= true;
                changeSelectStatus();
                break;
            case R.id.iv_student:
            case R.id.tv_begin_dictation:
                //开始听写
                if (getSelectWords().size() == 0) {
                    ToastUtil.showToast(context, "请选择要听写的汉字");
                    return;
                }
                intent = new Intent(this, DictationPricticeStuDetailActivity.class);
                intent.putExtra("mList", (Serializable) getSelectWords());
                intent.putExtra("playCount", playCount);
                intent.putExtra("playTimeInterval", playTimeInterval);
                intent.putExtra("playType", playType);
                intent.putExtra("from", mFrom);
                break;
            case R.id.tvLeftTitle:
                finish();
                break;
            case R.id.tvRightTitle:
                // The popup is created once and reused, but its dismiss and callback listeners are
                // set again on every show.
                if (mPopWindow == null) {
                    mPopWindow = new DictationModelPopWindow(context);
                }
                mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 20, 0);
                // Dims the window to half alpha while the popup is open; the dismiss listener
                // restores full alpha.
                mPopWindow.backgroundAlpha(this, 0.5f);
                mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mPopWindow.backgroundAlpha(context, 1f);
                    }
                });
                mPopWindow.setOncallback(new DictationModelPopWindow.onCallbackListener() {
                    @Override
                    public void onDialogCallback(int play_time_interval, int play_count, int play_type) {
                        playTimeInterval = play_time_interval;
                        playCount = play_count;
                        playType = play_type;
                        Logger.e("playTimeInterval = " +playTimeInterval +"playCount ="+playCount +"playType = "+playType);
                    }
                });
                break;
            case R.id.tvRightTitle2:
                intent = new Intent(this, DictationPricticeDownloadActivity.class);
                break;
        }

        if (intent != null) {
            startActivity(intent);
        }


    }

    /**
     * Collects the words whose select flag is set, in grid order, then shuffles them when playType
     * is 1; e.g. with words A, B, C and B unselected it yields [A, C] or [C, A].
     */
    private List<DictationWordBean> getSelectWords() {
        List<DictationWordBean> mSelectList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect()) {
                mSelectList.add(mList.get(i));
            }
        }
        //playType 为 1 时打乱顺序
        if (playType == 1) {
            Collections.shuffle(mSelectList);
        }
        return mSelectList;
    }

    /**
     * Applies isAllSelect to the icon, the button text and every word, then redraws the grid.
     */
    private void changeSelectStatus() {
        ivSelectAll.setBackgroundResource(isAllSelect ? R.mipmap.sgs_162 : R.mipmap.sgs_165);
        tvSelectAll.setText(isAllSelect ? "取消全选" : "全选");
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSelect(isAllSelect);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            Logger.t("听写练习lesson下的文字信息").e(decrypt);
            mChineseLessonWordInfo = GsonUtil.GsonToBean(decrypt, ChineseLessonWordInfo.class);
            bindData();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    /**
     * Replaces mList with the server's list, preselects it from isAllSelect and builds a
     * five-column grid; the lesson name is read from shared preferences with an empty default.
     */
    private void bindData() {
        mList = mChineseLessonWordInfo.getList();
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSelect(isAllSelect);
        }
        ivSelectAll.setBackgroundResource(isAllSelect ? R.mipmap.sgs_162 : R.mipmap.sgs_165);
        tvName.setText(SharedPreferencesUtil.getString(context, "chinese_home_book_lesson_name", ""));
        tvContent.setText("本课程共" + mList.size() + " 个字");
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mAdapter = new DictationWordAdapter(context, mList, R.layout.item_dictation_word);
        mRecyclerView.setAdapter(mAdapter);
    }
}
