/*
 * Shows the words from a finished dictation round and lets the user put each word into, or take it
 * out of, the strange-word book through network posts. initView reads the word list and the "from"
 * extra. The new-word-book route hides the lesson header and shows a remove-all control, and the
 * other route shows the lesson name from shared preferences. Adapter clicks come back through
 * addOrRemove, which records the row position and posts an add or delete request. onSuccess
 * matches the reply by request URL, refreshes the list and shows a tip popup, which the handler
 * dismisses two seconds later.
 */
package com.miteren.koudai.chinesemodels.dictationprictice;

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

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.DictationWordBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.dictationprictice.adapter.DictationWordParentResultAdapter;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTextView;
import com.miteren.koudai.widget.pops.CustomPopWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DictationPricticeParentResultActivity extends BaseActivity implements PostCallBack, DictationWordParentResultAdapter.OnAddOrRemoveClickListener, View.OnClickListener {

    CustomTextView tvLeftTitle;
    RelativeLayout titleBar;
    TextView tvName;
    TextView tvContent;
    LinearLayout llModeOne;
    TextView tvContent2;
    TextView tvAllRemove;
    RelativeLayout rlModeTwo;
    RelativeLayout layoutBase;
    TextView tvDoAgain;
    RecyclerView mRecyclerView;
    private String name, mFrom;
    private DictationWordParentResultAdapter mAdapter;
    private List<DictationWordBean> mList;
    /**
     * Index of the row whose add or remove request was sent last.
     */
    private int currentPotision = 0;
    /**
     * Words of the request whose reply onSuccess is handling; that request's own callback sets it
     * just before handing the reply on, so each reply marks the rows it was sent for.
     */
    private List<DictationWordBean> mChangingWords;
    CustomPopWindow addPopWindow;
    CustomPopWindow removePopWindow;
    /**
     * CLOSE_ADD_POP dismisses an add tip and CLOSE_REMOVE_POP a remove tip. Both are sent 2000 ms
     * after the matching showAddPop or showRemovePop call, carrying the popup that call opened.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DictationPricticeParentActivity.CLOSE_ADD_POP:
                    ((CustomPopWindow) msg.obj).dissmiss();
                    break;
                case DictationPricticeParentActivity.CLOSE_REMOVE_POP:
                    ((CustomPopWindow) msg.obj).dissmiss();
                    break;
                default:
                    break;
            }


        }
    };

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_dictation_prictice_parent_result;
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar, R.color.btn_dark_yellow);

        // The adapter shares this same list object, so changes to items here show after
        // notifyDataSetChanged; its size also feeds the word-count text.
        mList = (List<DictationWordBean>) getIntent().getSerializableExtra("mList");
        name = SharedPreferencesUtil.getString(context, "chinese_home_book_lesson_name", "");
        mFrom = getIntent().getStringExtra("from");
        // Only the value "from_new_word_book" selects the second layout; any other value shows the
        // lesson name and course count instead.
        if (mFrom.equals("from_new_word_book")) {
            name = "";
            llModeOne.setVisibility(View.GONE);
            rlModeTwo.setVisibility(View.VISIBLE);
            tvContent2.setText("本次练习共" + mList.size() + "字");
            tvAllRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.showTextToast("移出所有生字");

                    // The remove-all request goes to the same delete URL, so its reply is handled
                    // by the delete branch of onSuccess.
                    removeAllwords();
                }
            });
        } else {
            tvName.setText(name);
            tvContent.setText("本课程共" + mList.size() + "字");
            llModeOne.setVisibility(View.VISIBLE);
            rlModeTwo.setVisibility(View.GONE);
        }
        // This activity is registered as the adapter's add/remove listener, so row taps arrive in
        // addOrRemove.
        mAdapter = new DictationWordParentResultAdapter(context, mList, R.layout.item_dictation_word_parent);
        mAdapter.setOnAddOrRemoveClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        tvLeftTitle.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    /**
     * Opens DictationPricticeMainActivity on the "from_normal" route; finish is not called, so
     * this screen stays on the back stack.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_do_again:
                Intent intent = new Intent(this, DictationPricticeMainActivity.class);
                intent.putExtra("from", "from_normal");

                startActivity(intent);
                break;
        }
    }

    @Override
    public void addOrRemove(DictationWordBean item, int potision) {
        currentPotision = potision;
        if (item.isIs_strange()) {
            removeErrorWord(item.getId(), Collections.singletonList(item));

        } else {

            addErrorWord(item.getId(), Collections.singletonList(item));

        }

    }

    private void showAddPop() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_add_tip, null);
        addPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setOutsideTouchable(true)
                .enableOutsideTouchableDissmiss(true)
                .setAnimationStyle(R.style.anim_scale_from_center)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.2f) // 控制亮度
                .create()
                .showAtLocation(layoutBase, Gravity.CENTER, 0, 0);
    }

    private void showRemovePop() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_remove_tip, null);
        removePopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setOutsideTouchable(true)
                .enableOutsideTouchableDissmiss(true)
                .setAnimationStyle(R.style.anim_scale_from_center)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.2f) // 控制亮度
                .create()
                .showAtLocation(layoutBase, Gravity.CENTER, 0, 0);
    }

    /**
     * 将文字添加到生字本
     */
    private void addErrorWord(int wordId, List<DictationWordBean> words) {
        // The word id is sent as a decimal string, so id 42 becomes "42".
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("wid", "" + wordId);
        OkgoUtil.getInstance().post("http://api.dictation.example:81/chinese/strange_word/add_word/", hashMap, callBackFor(words));
    }

    /**
     * 将生字本中移除文字
     */
    private void removeErrorWord(int wordId, List<DictationWordBean> words) {
        // The delete request takes a JSON array of ids even for one word, so id 42 is sent as
        // "[42]".
        List<Integer> remove = new ArrayList<>();
        remove.add(wordId);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("wid_list", GsonUtil.GsonString(remove));
        OkgoUtil.getInstance().post("http://api.dictation.example:81/chinese/strange_word/del_word/", hashMap, callBackFor(words));
    }

    /**
     * Hands a reply on to onSuccess with the words its request was sent for.
     */
    private PostCallBack callBackFor(final List<DictationWordBean> words) {
        return new PostCallBack() {
            @Override
            public void onSuccess(Response<String> response, String url) {
                mChangingWords = words;
                DictationPricticeParentResultActivity.this.onSuccess(response, url);
            }
        };
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        switch (url) {
            case "http://api.dictation.example:81/chinese/strange_word/add_word/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取添加文字到生字本" + decrypt);
                    // Marks the clicked row as in the book, so the next bind shows it in its
                    // remove state.
                    mChangingWords.get(0).setIs_strange(true);
                    mAdapter.notifyDataSetChanged();
                    showAddPop();
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(DictationPricticeParentActivity.CLOSE_ADD_POP, addPopWindow), 2000);

                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.dictation.example:81/chinese/strange_word/del_word/":

                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取从生字库中移除文字" + decrypt);
                    // Marks the rows of this request as out of the book, refreshes the list and
                    // shows the remove tip; message 2 closes it after 2000 ms.
                    for (DictationWordBean word : mChangingWords) {
                        word.setIs_strange(false);
                    }
                    mAdapter.notifyDataSetChanged();
                    showRemovePop();
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(DictationPricticeParentActivity.CLOSE_REMOVE_POP, removePopWindow), 2000);
                } else {
                    BaseUtil.loadMsg(response.body());
                }

                break;

        }


    }

    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * Reused for each remove-all request and cleared at its start, so ids from an earlier call are
     * never resent.
     */
    private List<Integer> removeIds = new ArrayList<>();

    /**
     * Collects the ids of all rows marked is_strange and posts them as one JSON array. For ids 3,
     * 5 and 8 where only 5 and 8 are marked, it sends "[5,8]"; with none marked it sends "[]".
     */
    private void removeAllwords() {
        removeIds.clear();
        List<DictationWordBean> words = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isIs_strange()) {
                removeIds.add(mList.get(i).getId());
                words.add(mList.get(i));
            }
        }

        HashMap<String, String> hashMap = new HashMap<>();

        hashMap.put("wid_list", GsonUtil.GsonString(removeIds));
        OkgoUtil.getInstance().post("http://api.dictation.example:81/chinese/strange_word/del_word/", hashMap, callBackFor(words));


    }
}
