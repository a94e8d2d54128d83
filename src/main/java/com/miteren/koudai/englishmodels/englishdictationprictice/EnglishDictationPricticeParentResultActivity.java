/*
 * Shows a parent the list of words from a dictation round, each with a control to put it in or
 * take it out of the server's strange_word list. A row tap reaches addOrRemove, which queues the
 * row position and posts the word id to the add or delete endpoint. onSuccess picks a branch by
 * endpoint string, takes the oldest queued position for that endpoint, flips that row's is_strange
 * flag, refreshes the list and shows a tip popup that mHandler closes two seconds later. The word
 * list comes from the launching intent and is changed in place.
 */
package com.miteren.koudai.englishmodels.englishdictationprictice;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.WordUnitBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.englishmodels.englishdictationprictice.adapter.EnglishDictationWordParentResultAdapter;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.CustomTextView;
import com.miteren.koudai.widget.pops.CustomPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class EnglishDictationPricticeParentResultActivity extends BaseActivity implements PostCallBack, EnglishDictationWordParentResultAdapter.OnAddOrRemoveClickListener, View.OnClickListener {

    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.tv_do_again)
    TextView tvDoAgain;
    @BindView(R.id.ll_mode_one)
    LinearLayout llModeOne;
    @BindView(R.id.tv_all_remove)
    TextView tvAllRemove;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_base)
    RelativeLayout layoutBase;
    @BindView(R.id.tv_left_title)
    CustomTextView tvLeftTitle;
    @BindView(R.id.tv_middle_title)
    CustomTextView tvMiddleTitle;
    @BindView(R.id.rl_mode_two)
    RelativeLayout rlModeTwo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Each holds the popup most recently built by showAddPop or showRemovePop; its current value
     * goes into the delayed close message, so replacing the field later does not change which
     * popup an earlier message closes.
     */
    CustomPopWindow addPopWindow;
    CustomPopWindow removePopWindow;
    /**
     * Scratch list cleared by both addErrorWord and removeErrorWord, so each request carries
     * exactly one id.
     */
    List<String> mIdList = new ArrayList<>();
    private List<Integer> removeIds = new ArrayList<>();

    private EnglishDictationWordParentResultAdapter mAdapter;

    /**
     * Taken from the intent extra mList; initView needs it non-null, since mList.size() is called
     * right away.
     */
    private List<WordUnitBean.ListBean> mList;

    private String name;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_dictation_prictice_parent_result;
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar,R.color.btn_dark_yellow);
        mList = (List<WordUnitBean.ListBean>) getIntent().getSerializableExtra("mList");
        // A missing preference gives an empty name rather than null.
        name = SharedPreferencesUtil.getString(context, "english_home_book_unit_name", "");
        tvName.setText(name);
        // For example, a 12-word list shows 共12单词.
        tvContent.setText("共" + mList.size() + "单词");
        // Only the first mode block is shown; rlModeTwo stays hidden on this screen.
        llModeOne.setVisibility(View.VISIBLE);
        rlModeTwo.setVisibility(View.GONE);
        mAdapter = new EnglishDictationWordParentResultAdapter(context, mList, R.layout.item_english_dictation_word_parent);
        // Taps on a row's add/remove control come back through addOrRemove.
        mAdapter.setOnAddOrRemoveClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);

        // Only the left title gets this listener, and onClick closes the screen.
        tvLeftTitle.setOnClickListener(this);
        tvMiddleTitle.setText("单词听写");
        tvTitle.setText("单词听写");

    }

    @Override
    public void initData() {
    }

    /**
     * Opens the main dictation screen with from=from_normal to practise again; this screen is not
     * finished here.
     */
    @OnClick({R.id.tv_do_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_do_again:
                Intent intent = new Intent(EnglishDictationPricticeParentResultActivity.this, EnglishDictationPricticeMainActivity.class);
                intent.putExtra("from", "from_normal");
                startActivity(intent);
                break;
        }
    }

    /**
     * Fallback row index for onSuccess when the matching queue is empty; it is always the last
     * tapped position.
     */
    private int currentPotision = 0;
    /**
     * FIFO queues of tapped positions, one per endpoint, matched to responses in arrival order:
     * after add taps on rows 2 then 5, the first add response flags row 2 and the second flags row
     * 5.
     */
    private LinkedList<Integer> pendingAddPositions = new LinkedList<>();
    private LinkedList<Integer> pendingRemovePositions = new LinkedList<>();

    /**
     * A row already marked is_strange is sent for removal and any other row for adding; the
     * position is queued before the request goes out so that the response can find it.
     */
    @Override
    public void addOrRemove(WordUnitBean.ListBean item, int position) {
        currentPotision = position;
        if (item.isIs_strange()) {
            pendingRemovePositions.add(position);
            removeErrorWord(item.getId());

        } else {
            pendingAddPositions.add(position);
            addErrorWord(item.getId());
        }
    }

    /**
     * Shown centred over layoutBase with a dimmed background; touching outside it also dismisses
     * it.
     */
    private void showAddPop() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_add_tip, null);
        addPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setOutsideTouchable(true)
                .enableOutsideTouchableDissmiss(true)
                .setAnimationStyle(R.style.anim_scale_from_center)
                .setView(view)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(.2f)
                .create()
                .showAtLocation(layoutBase, Gravity.CENTER, 0, 0);
    }


    private void showRemovePop() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_remove_tip, null);
        removePopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setOutsideTouchable(true)
                .enableOutsideTouchableDissmiss(true)
                .setAnimationStyle(R.style.anim_scale_from_center)
                .setView(view)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(.2f)
                .create()
                .showAtLocation(layoutBase, Gravity.CENTER, 0, 0);
    }

    /**
     * Puts the one-element id list, serialized by GsonUtil, into the wid_list field; the reply
     * comes back to onSuccess under the add endpoint.
     */
    private void addErrorWord(int id) {
        mIdList.clear();
        mIdList.add("" + id);
        HashMap<String, String> mHash = new HashMap<String, String>();
        mHash.put("wid_list", GsonUtil.GsonString(mIdList));
        OkgoUtil.getInstance().post("http://api.dictation.example:81/english/strange_word/add_word/", mHash, EnglishDictationPricticeParentResultActivity.this);

    }

    /**
     * Same request shape as addErrorWord, sent to the delete endpoint.
     */
    private void removeErrorWord(int id) {
        mIdList.clear();
        mIdList.add("" + id);
        HashMap<String, String> mHash = new HashMap<String, String>();
        mHash.put("wid_list", GsonUtil.GsonString(mIdList));
        OkgoUtil.getInstance().post("http://api.dictation.example:81/english/strange_word/del_word/", mHash, EnglishDictationPricticeParentResultActivity.this);
    }

    /**
     * Dispatches on the endpoint string, which must equal the posted URL exactly for a branch to
     * run.
     */
    @Override
    public void onSuccess(Response<String> mResponse, String url) {
        switch (url) {
            case "http://api.dictation.example:81/english/strange_word/add_word/":
                // The queue is polled even when the server reports failure, so each response uses
                // up one queued tap and later responses stay aligned.
                int addPos = pendingAddPositions.isEmpty() ? currentPotision : pendingAddPositions.poll();
                if (BaseUtil.isSuccess(mResponse.body())) {
                    String decrypt = EnglishDictationPricticeParentResultActivity.this.getDecrypt(mResponse.body());
                    Logger.e("获取添加文字到生字本" + decrypt);
                    // Only a successful response changes the row flag; a failure just shows the
                    // server message through loadMsg.
                    mList.get(addPos).setIs_strange(true);
                    mAdapter.notifyDataSetChanged();
                    showAddPop();
                    // Passes the popup just created as the message object, so the handler closes
                    // that exact instance 2000 ms later.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(EnglishDictationPricticeParentActivity.CLOSE_ADD_POP, addPopWindow), 2000);
                } else {
                    BaseUtil.loadMsg(mResponse.body());
                }
                break;
            case "http://api.dictation.example:81/english/strange_word/del_word/":
                int removePos = pendingRemovePositions.isEmpty() ? currentPotision : pendingRemovePositions.poll();
                if (BaseUtil.isSuccess(mResponse.body())) {
                    String decrypt = EnglishDictationPricticeParentResultActivity.this.getDecrypt(mResponse.body());
                    Logger.e("获取从生字库中移除文字" + decrypt);
                    mList.get(removePos).setIs_strange(false);
                    mAdapter.notifyDataSetChanged();
                    showRemovePop();
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(EnglishDictationPricticeParentActivity.CLOSE_REMOVE_POP, removePopWindow), 2000);
                } else {
                    BaseUtil.loadMsg(mResponse.body());

                }
                break;
        }
    }

    /**
     * Created on the activity's thread, so messages are handled there; each message's obj is cast
     * to CustomPopWindow, so these codes must only be sent with popup instances.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case EnglishDictationPricticeParentActivity.CLOSE_ADD_POP:
                    ((CustomPopWindow) msg.obj).dissmiss();
                    break;
                case EnglishDictationPricticeParentActivity.CLOSE_REMOVE_POP:
                    ((CustomPopWindow) msg.obj).dissmiss();
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        finish();
    }


    /**
     * Collects the id of every row flagged is_strange and posts them together as one wid_list to
     * the delete endpoint; the reply goes through the delete branch of onSuccess.
     */
    private void removeAllwords() {
        removeIds.clear();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isIs_strange()) {
                removeIds.add(mList.get(i).getId());
            }
        }
        HashMap<String, String> mHash = new HashMap<String, String>();
        mHash.put("wid_list", GsonUtil.GsonString(removeIds));
        OkgoUtil.getInstance().post("http://api.dictation.example:81/english/strange_word/del_word/", mHash, EnglishDictationPricticeParentResultActivity.this);
    }

}
