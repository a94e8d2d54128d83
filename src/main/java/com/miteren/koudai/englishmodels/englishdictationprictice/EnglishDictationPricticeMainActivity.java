/*
 * Shows the words of the unit whose id is stored in shared preferences, lets the user tick words,
 * and hands the ticked words to one of two dictation screens. initView reads the unit id, initData
 * posts it, and onSuccess fills word_list and calls bindData, which builds the two-column grid.
 * Every selection path reads and writes the is_check flag on the shared word_list items. The
 * student path passes a filtered copy through a sticky EventBus post, while the parent path passes
 * mList, play count, interval and source through Intent extras.
 */
package com.miteren.koudai.englishmodels.englishdictationprictice;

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
import com.miteren.koudai.Bean.EventBusDictationBean;
import com.miteren.koudai.Bean.WordUnitBean;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.DictationDetailActivity;
import com.miteren.koudai.adapter.WordDictationAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.dictationprictice.DictationPricticeDownloadActivity;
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

import org.greenrobot.eventbus.EventBus;

public class EnglishDictationPricticeMainActivity extends BaseActivity implements PostCallBack {

    private static final String GET_UNIT_WORD = "http://api.dictation.example:81/english/word/get_unit_word/";

    /**
     * Starts true, so bindData ticks every word on first load; each select-all click flips it and
     * changeSelectStatus copies it onto every item.
     */
    private boolean isAllSelect = true;
    private int playCount = 1;//默认播放1遍
    private int playTimeInterval = 5;//默认播放间隔5秒
    /**
     * Play order chosen in the popup; 1 makes the parent path shuffle the selected words before
     * handing them over, any other value keeps list order.
     */
    private int playType = 1;
    ImageView ivStudent;
    ImageView ivParent;
    RecyclerView mRecyclerView;
    ImageView ivSelectAll;
    TextView tvSelectAll;
    RelativeLayout titleBar;
    TextView tvLeftTittle;
    TextView tvName;
    TextView tvNum;
    TextView tvRightTittle;
    TextView tvRightTittle2;
    private WordDictationAdapter wordDictationAdapter;
    private int u_id;
    private String mFrom;
    /**
     * Every word of the unit as returned by the server; the adapter shows this same list, so
     * toggling is_check here is what the grid displays.
     */
    private List<WordUnitBean.ListBean> word_list = new ArrayList<>();
    private DictationModelPopWindow mPopWindow;
    /**
     * Reused buffer of the ticked words, refilled by getSelectWord and sent as the parent screen's
     * word list.
     */
    private List<WordUnitBean.ListBean> mList = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_word_dictation_prictice_main;
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar, R.color.white);
        mFrom = getIntent().getStringExtra("from");
        // Falls back to 0 when no unit id was stored, and that 0 is still posted as u_id.
        u_id = SharedPreferencesUtil.getInt(context, "english_home_book_unit_id", 0);
    }

    @Override
    public void initData() {
        initLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("u_id", u_id + "");
        // The response comes back through onSuccess with this URL as httpUrl, which is how the
        // switch there picks its branch.
        OkgoUtil.getInstance().post(GET_UNIT_WORD, params, this);
    }

    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_student://学生听写


                // Works on a copy so removing unticked words leaves word_list, and thus the grid,
                // unchanged.
                List<WordUnitBean.ListBean> word_list1 = new ArrayList<>();
                word_list1.addAll(word_list);

                noCheckNumber = 0;
                for (int i = 0; i < word_list1.size(); i++) {
                    if (!word_list1.get(i).isIs_check()) {
                        noCheckNumber++;//定义一个不备选中的数量
                    }
                }

                // Stops here when nothing is ticked, and also when the list is empty, since 0
                // unticked then equals size 0.
                if (noCheckNumber == word_list1.size()) {
                    ToastUtil.showTextToast("你还没选择拼写的单词哦");
                    return;
                }

                // Example with flags [true,false,false,true]: at i=1 the item is removed and i
                // drops to 0, so the next pass checks index 1 again, which now holds the second
                // false; without the step back that word would be skipped.
                for (int i = 0; i < word_list1.size(); i++) {
                    if (!word_list1.get(i).isIs_check()) {//如果当前对象未被选中
                        word_list1.remove(i);//就从list中移除当前对象
                        i--;//回退一下索引，这一步很重要
                    }
                }


                // A sticky post keeps the event in EventBus after posting, so the detail screen
                // can still receive it when it registers after startActivity.
                EventBus.getDefault().postSticky(EventBusDictationBean.getInstance(word_list1));
                intent = new Intent(context, DictationDetailActivity.class);


                break;
            case R.id.iv_parent://家长辅听

                List<WordUnitBean.ListBean> list = new ArrayList<>();
                intent = new Intent(EnglishDictationPricticeMainActivity.this, EnglishDictationPricticeParentActivity.class);
                // getSelectWord refills mList as a side effect, so the extras below carry the
                // current ticks; on an empty selection the intent made above is dropped by the
                // return.
                if (getSelectWord().size() == 0) {
                    ToastUtil.showTextToast("请选择要听写的单词");
                    return;
                }
                if (playType == 1) {//乱序播放
                    // Shuffles mList in place after getSelectWord filled it; word_list and the
                    // grid keep their order.
                    Collections.shuffle(mList);
                }
                intent.putExtra("mList", (Serializable) mList);
                intent.putExtra("playCount", playCount);
                intent.putExtra("playTimeInterval", playTimeInterval);
                intent.putExtra("from", mFrom);
                break;
            case R.id.iv_select_all:
            case R.id.tv_select_all:
                isAllSelect = !isAllSelect;
                changeSelectStatus();
                break;
            case R.id.tvLeftTitle:
                finish();
                break;
            case R.id.tvRightTitle:
                // Built once and reused; the settings chosen in it come back through the callback
                // set below each time it is shown.
                if (mPopWindow == null) {
                    mPopWindow = new DictationModelPopWindow(context);
                }
                mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 20, 0);
                // Dims the window behind the popup; the dismiss listener restores full opacity.
                mPopWindow.backgroundAlpha(this, 0.5f);
                mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mPopWindow.backgroundAlpha(context, 1.0f);// 退出时恢复透明度
                    }
                });
                mPopWindow.setOncallback(new DictationModelPopWindow.onCallbackListener() {
                    @Override
                    public void onDialogCallback(int play_time_interval, int play_count, int play_type) {
                        playTimeInterval = play_time_interval;
                        playCount = play_count;
                        playType = play_type;
                        Logger.e("playTimeInterval = " + playTimeInterval + "playCount =" + playCount + "playType = " + playType);
                    }
                });
                break;
            case R.id.tvRightTitle2:
                intent = new Intent(this, DictationPricticeDownloadActivity.class);
                break;
        }
        // Branches that only toggle, finish or show the popup leave intent null and start nothing.
        if (intent != null) {
            startActivity(intent);
        }
    }

    private int noCheckNumber = 0;

    /**
     * Collects items with is_check true in word_list order; e.g. ticks on indexes 0 and 3 of five
     * words give a two-item list.
     */
    private List<WordUnitBean.ListBean> getSelectWord() {
        mList.clear();
        for (int i = 0; i < word_list.size(); i++) {
            if (word_list.get(i).isIs_check()) {
                mList.add(word_list.get(i));
            }
        }
        return mList;
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Dismissed before the switch so the dialog closes whether the call succeeded or not.
        loadingDialog.dismiss();
        switch (httpUrl) {
            case GET_UNIT_WORD:// 获取默写单元下列表
                if (BaseUtil.isSuccess(response.body())) {
                    String dataJson = getDecrypt(response.body());
                    Logger.e("获取单元下单词：" + dataJson);
                    WordUnitBean wordUnitBean = GsonUtil.GsonToBean(dataJson, WordUnitBean.class);
                    // On a null bean or an empty list bindData is never called, so the adapter
                    // stays null.
                    if (wordUnitBean == null || wordUnitBean.getList().size() == 0) {
                        ToastUtil.showToast(context, "暂无数据");
                        return;
                    }
                    // Appends rather than replaces, so word_list gains one copy of the list per
                    // successful response.
                    word_list.addAll(wordUnitBean.getList());

                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        tvName.setText(SharedPreferencesUtil.getString(context, "english_home_book_unit_name", ""));
        tvNum.setText("（共" + word_list.size() + "个单词）");

        //列表默认是选中的
        for (int i = 0; i < word_list.size(); i++) {
            // Applies the current select-all state, true on first load, to every word.
            word_list.get(i).setIs_check(isAllSelect);
        }
        ivSelectAll.setBackgroundResource(isAllSelect ? R.mipmap.worddictation_seleted : R.mipmap.sds_27);
        wordDictationAdapter = new WordDictationAdapter(context, word_list, R.layout.item_list_word_dictation);
        mRecyclerView.setAdapter(wordDictationAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));

        //点击切换单词的选中状态
        wordDictationAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Flips only the tapped word; the select-all flag and its icon are not changed
                // here.
                if (word_list.get(position).isIs_check()) {
                    word_list.get(position).setIs_check(false);
                } else {
                    word_list.get(position).setIs_check(true);
                }
                wordDictationAdapter.notifyDataSetChanged();
            }
        });
    }

    private void changeSelectStatus() {
        // Icon and label both follow isAllSelect: when it is true the button offers to cancel the
        // selection.
        ivSelectAll.setBackgroundResource(isAllSelect ? R.mipmap.worddictation_seleted : R.mipmap.sds_27);
        tvSelectAll.setText(isAllSelect ? "取消全选" : "全选");

        for (int i = 0; i < word_list.size(); i++) {
            word_list.get(i).setIs_check(isAllSelect);
        }
        // 数据未加载时适配器还不存在
        if (wordDictationAdapter != null) {
            wordDictationAdapter.notifyDataSetChanged();
        }
    }
}
