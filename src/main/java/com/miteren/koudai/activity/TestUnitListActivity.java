/*
 * Lists the test lessons of a unit in the same way as TestSynListActivity. initData posts the u_id
 * extra, onSuccess decrypts and parses the reply into a TestLessonListBean, and bindData fills in
 * the unit name, the lesson count and the list. A click opens DoAnswerActivity or
 * TestResultActivity depending on the lesson's stored preferences flag. There is no event
 * subscription here. Instead, onRestart sends another request with the same u_id whenever the
 * activity returns from the stopped state.
 */
package com.miteren.koudai.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lzy.okgo.model.Response;
import com.miteren.koudai.Bean.TestLessonListBean;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.TestUnitAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

/**
 * 同步测试列表
 */

public class TestUnitListActivity extends BaseActivity implements PostCallBack, BaseRecyclerAdapter.OnItemClickListener, CustomTitleBar.LeftClickListener {


    CustomTitleBar titleBar;
    TextView tvUnit;
    TextView tvPeopleNumber;
    TextView tvExerciseNumber;
    RecyclerView testUnitRecyclerView;
    TextView tvGread;
    /**
     * Unit id from the intent, 0 when absent. onRestart reuses it.
     */
    private int u_id;
    private TestLessonListBean mLessonListBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_web_view;
    }


    @Override
    public void initData() {
        u_id = getIntent().getIntExtra("u_id", 0);
        HashMap<String, String> map = new HashMap<>();
        map.put("u_id", u_id+"");
        OkgoUtil.getInstance().post("http://api.lessons.example:81/english/test/get_lesson_list/", map, this);
    }


    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.tv_ch);
        titleBar.setLeftClickListener(this);
        initLoading();
        // Permissions are asked for on every view setup; see initPermissions.
        initPermissions();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Posts with the same u_id each time the activity restarts, with this activity as the
        // callback.
        HashMap<String, String> map = new HashMap<>();
        map.put("u_id", u_id+"");
        OkgoUtil.getInstance().post("http://api.lessons.example:81/english/test/get_lesson_list/", map, this);
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // Only the lesson-list reply is handled. Replies for any other url fall to default and are
        // ignored.
        switch (url) {
            case "http://api.lessons.example:81/english/test/get_lesson_list/":
                // The dialog is dismissed before the success check, so it closes either way.
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String result = getDecrypt(response.body());
                    // The body is decrypted only after isSuccess accepts the raw response.
                    LogUtil.getInstense().e("======获取英语同步测试lesson列表=====" + result);
                    mLessonListBean = GsonUtil.GsonToBean(result, TestLessonListBean.class);
                    bindData();

                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            default:
                break;
        }
    }

    private void bindData() {
        // The unit title is the name saved in preferences, or empty if none was saved.
        tvUnit.setText(SharedPreferencesUtil.getString(MyApplication.getContext(), "english_home_book_unit_name", ""));
        // A total of 8 shows as "8个专项练习".
        tvExerciseNumber.setText(mLessonListBean.getTotal() + "个专项练习");
        // Each reply builds a new adapter, replacing any earlier list.
        TestUnitAdapter adapter = new TestUnitAdapter(context, mLessonListBean.getList(), R.layout.notification_template_big_media);
        testUnitRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        testUnitRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // The flag defaults to -1 when it was never written. -1, which TestResultActivity also
        // writes when the user retries, starts a new attempt, and any other stored value opens the
        // report. Both intents carry the lesson id and the row position.
        int testFlag = SharedPreferencesUtil.getInt(context, "三个三教研组TEST" + mLessonListBean.getList().get(position).getId(), -1);
        if (testFlag == -1) {
            //开始做题
            Intent next = new Intent(context, DoAnswerActivity.class);
            next.putExtra("lessonID", mLessonListBean.getList().get(position).getId());
            next.putExtra("position", position);
            startActivity(next);
        } else {
            //查看报告
            Intent testIntent = new Intent(context, TestResultActivity.class);
            testIntent.putExtra("lessonID", mLessonListBean.getList().get(position).getId());
            testIntent.putExtra("position", position);
            startActivity(testIntent);
        }
    }

    /**
     * 申请录音及读写存储权限
     */
    private void initPermissions() {
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void permissionGranted(String[] permission) {
            }

            @Override
            public void permissionDenied(String[] permission) {
            }
        };
        // Requested through the application context. The empty callbacks mean the result does not
        // affect this screen.
        PermissionsUtil.requestPermission(MyApplication.getContext(), permissionListener, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onLeftClick() {
        finish();
    }


}
