/*
 * Lists the listening-text lessons of the unit chosen elsewhere in the app and opens the player on
 * one of them. initData posts the unit id stored in SharedPreferences to the lesson-list endpoint
 * with the activity as callback; onSuccess routes the reply by its URL string, decrypts and parses
 * it into mListBean, then calls bindData. bindData fills the unit name, the exercise count and the
 * list, and only then registers the activity as item click listener, so onItemClick always sees a
 * parsed mListBean. A click hands the whole lesson list and the tapped index to
 * EnListenTextPlayingActivity.
 */
package com.miteren.koudai.englishmodels.enlistentext;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.englishmodels.enlistentext.adapter.EnListenTextAdapter;
import com.miteren.koudai.englishmodels.enlistentext.bean.EnListenTextCatelogueListBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.io.Serializable;
import java.util.HashMap;

public class EnListenTextActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_exercise_number)
    TextView tvExerciseNumber;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    /**
     * Parsed reply; null until a successful response arrives and read by both bindData and
     * onItemClick.
     */
    private EnListenTextCatelogueListBean mListBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_en_listen_text;
    }

    @Override
    public void initData() {
        // A missing unit id reads as -1 and is still sent, as the string "-1".
        int u_id = SharedPreferencesUtil.getInt(context, "english_home_book_unit_id", -1);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("u_id", u_id + "");
        // This URL literal must match the case label in onSuccess exactly, since replies are
        // dispatched by string equality on the URL.
        OkgoUtil.getInstance().post("http://api.lessons.example:81/english/text/get_lesson_list/", hashMap, this);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        // Asks for microphone and storage access up front; both callbacks are empty, so the screen
        // carries on the same whether the user grants or denies.
        initPermissions();

        initLoading();
    }

    private void initPermissions() {
        PermissionsUtil.requestPermission(MyApplication.getContext(), new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permission) {
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {
                    }
                }, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://api.lessons.example:81/english/text/get_lesson_list/":
                // Dismissed before the result is checked, so the dialog closes for accepted and
                // rejected replies alike.
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    // Parsing works on the decrypted text, not on the raw body that isSuccess
                    // inspected.
                    String mJson = getDecrypt(response.body());
                    Logger.t("获取听课文lesson列表").e(mJson);
                    mListBean = GsonUtil.GsonToBean(mJson, EnListenTextCatelogueListBean.class);
                    bindData();
                } else {
                    // On a rejected reply nothing is bound and mListBean keeps its previous value;
                    // the body goes to BaseUtil.loadMsg instead.
                    BaseUtil.loadMsg(response.body());

                }
                break;
        }
    }

    private void bindData() {
        // The unit name comes from SharedPreferences and shows empty when no name was stored.
        tvUnit.setText(SharedPreferencesUtil.getString(MyApplication.getContext(), "english_home_book_unit_name", ""));
        // The count shown comes from getTotal, not from the size of the list.
        tvExerciseNumber.setText(mListBean.getTotal() + "个专项练习");
        EnListenTextAdapter adapter = new EnListenTextAdapter(context, mListBean.getList(), R.layout.item_en_listen_text);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(context, EnListenTextPlayingActivity.class);
        // Tags the launch under the key "from" so the player can tell which screen opened it.
        intent.putExtra("from", "EnListenTextActivity");
        intent.putExtra("position", position);
        // The cast needs the list from getList to be Serializable at runtime, otherwise it throws
        // ClassCastException here; position is an index into this same list.
        intent.putExtra("mDatas", (Serializable) mListBean.getList());
        startActivity(intent);
    }
}
