/*
 * Lists the spoken-challenge lessons (口语闯关) of one unit: started with "u_id" (the unit), it posts
 * english/spoken/get_lesson_list/ and shows each lesson's name, marked "查看成绩" once its challenge
 * is done ("SP_TEST_ROLE_PLAY" + id + "detail", set by the challenge and cleared by a restart).
 * Tapping a lesson stores its id as "spoken_challenge_lid" and opens its result
 * (TestPolePlayRerultNewActivity) when done, else its challenge (TestRolePlayActivity), each with
 * the lesson's "sle_id", "mode" and "mPosition".
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.SpokenTestListBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

/**
 * 口语评测列表
 */
public class SpokenTestListActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Unit id read from the "u_id" extra in initView and posted as the request's "u_id" in
     * initData; when the extra is missing it stays -1 and is sent as the string "-1".
     */
    private int mUid;
    private SpokenTestListBean spokenTestListBean;
    /**
     * Backing list shared with mAdapter, which renders it, and with onItemClick, which indexes it
     * by position. It is only refilled in place and never replaced, so the adapter keeps seeing
     * the same list object.
     */
    private List<SpokenTestListBean.LessonListBean> mDatas = new ArrayList<>();
    private BaseRecyclerAdapter<SpokenTestListBean.LessonListBean> mAdapter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_spoken_test_list;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setMiddleTitle("口语评测");
        titleBar.setLeftClickListener(this);
        mUid = getIntent().getIntExtra("u_id", -1);

        // The row label is recomputed from preferences on every bind and is not cached, which is
        // why a plain refresh in onResume is enough to update a lesson's mark after its challenge.
        mAdapter = new BaseRecyclerAdapter<SpokenTestListBean.LessonListBean>(context, mDatas, R.layout.item_spoken_test_list) {
            @Override
            public void convert(BaseRecyclerHolder holder, SpokenTestListBean.LessonListBean item, int position, boolean isScrolling) {
                holder.setText(R.id.tv_name, item.getName());
                // onItemClick builds the same key, and both places must change together, or a
                // row's label and the screen opened on tap would disagree. Example: lesson id 12
                // reads "SP_TEST_ROLE_PLAY12detail" and defaults to false, "去闯关".
                boolean done = SharedPreferencesUtil.getBoolean(context, "SP_TEST_ROLE_PLAY" + item.getId() + "detail", false);
                holder.setText(R.id.tv_go_test, done ? "查看成绩" : "去闯关");
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Shows the loading dialog that onSuccess dismisses when the response arrives.
        initLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("u_id", "" + mUid);
        // The response comes back through this activity's onSuccess, because the activity itself
        // is the callback passed here.
        OkgoUtil.getInstance().post("http://api.service.example:81/english/spoken/get_lesson_list/", hashMap, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A challenge finished (or restarted) meanwhile changes the lesson's mark.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        loadingDialog.dismiss();
        // Only a body that BaseUtil accepts as a success is decrypted and parsed. Any other body
        // has its message shown through loadMsg, and the list already on screen stays as it was.
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            Logger.t("口语评测列表").e(decrypt);
            spokenTestListBean = GsonUtil.GsonToBean(decrypt, SpokenTestListBean.class);
            // The list is cleared before adding, so a repeated response replaces the rows instead
            // of appending them; a null lesson_list leaves the list empty.
            mDatas.clear();
            if (spokenTestListBean.getLesson_list() != null) {
                mDatas.addAll(spokenTestListBean.getLesson_list());
            }
            mAdapter.notifyDataSetChanged();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        SpokenTestListBean.LessonListBean lesson = mDatas.get(position);
        // The lesson id is stored before launching, so the opened screen can read the current
        // lesson from preferences as well as from the extras.
        SharedPreferencesUtil.putInt(context, "spoken_challenge_lid", lesson.getId());
        boolean done = SharedPreferencesUtil.getBoolean(context, "SP_TEST_ROLE_PLAY" + lesson.getId() + "detail", false);
        // Uses the same done flag as the row label: true opens the result screen, false opens the
        // challenge.
        Intent intent = new Intent(context, done ? TestPolePlayRerultNewActivity.class : TestRolePlayActivity.class);
        intent.putExtra("sle_id", lesson.getId());
        intent.putExtra("mode", lesson.getMode());
        // The position indexes mDatas as it was last loaded, so it matches the tapped row only
        // until the list is refilled.
        intent.putExtra("mPosition", position);
        startActivity(intent);
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
