/*
 * Lists the test lessons of one unit. initData posts the u_id extra, and onSuccess decrypts and
 * parses the reply into a TestLessonListBean kept in mLessonListBean. bindData then shows the
 * stored unit name, the lesson count and an adapter over the lessons. A click uses a per-lesson
 * preferences flag to open either a new attempt or the saved report. The activity is registered
 * with EventBus from onCreate until onDestroy, and an event of type 48 re-runs initData to reload
 * the list.
 */
package com.miteren.koudai.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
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
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 同步测试列表
 */

public class TestSynListActivity extends BaseActivity implements PostCallBack, BaseRecyclerAdapter.OnItemClickListener, CustomTitleBar.LeftClickListener {


    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    TextView tvUnit;
    TextView tvExerciseNumber;
    RecyclerView testUnitRecyclerView;
    /**
     * Unit id from the intent, 0 when absent. Every reload reuses it.
     */
    private int u_id;
    private TestLessonListBean mLessonListBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_test_unit_list;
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
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        initLoading();
        // Audio and storage permissions are requested each time the view is set up.
        initPermissions();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Events posted before registration are not delivered here. Registration is paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        switch (url) {
            case "http://api.lessons.example:81/english/test/get_lesson_list/":
                // The dialog is closed before the body is checked, so it goes away on both
                // outcomes.
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String result = getDecrypt(response.body());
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
        // The title is the unit name saved in preferences, or empty if none was stored.
        tvUnit.setText(SharedPreferencesUtil.getString(MyApplication.getContext(), "english_home_book_unit_name", ""));
        // A total of 5 gives the label "5个专项练习".
        tvExerciseNumber.setText(mLessonListBean.getTotal() + "个专项练习");
        // Each reload builds a new adapter that replaces the old one, so the refreshed list fully
        // replaces the previous rows.
        TestUnitAdapter adapter = new TestUnitAdapter(context, mLessonListBean.getList(), R.layout.item_unit_test);
        testUnitRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        testUnitRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // An absent flag reads as -1, the same value TestResultActivity writes when the user
        // chooses to try again. For example, a lesson with id 12 and nothing stored opens
        // DoAnswerActivity. Once any other number is stored under its key, the same click opens
        // TestResultActivity for that lesson. Both intents carry the lesson id and the row
        // position.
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
        // Both callbacks are empty, so granting or denying changes nothing on this screen.
        PermissionsUtil.requestPermission(MyApplication.getContext(), permissionListener, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        switch (event.getType()){
            // Type 48 fetches the list again. Other event types are ignored.
            case 48:
                Logger.e("刷新英语同步测试列表");
                initData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
