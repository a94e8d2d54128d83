/*
 * Shows the current textbook's header and its list of units, loads the units from the server and
 * opens a unit's word screen on tap. initData reads the stored book id, posts it as the cid
 * parameter and fills the header from other stored book fields. The reply arrives in onSuccess,
 * which decodes it into sychroTestBean and builds the list. That same sychroTestBean list feeds
 * both the adapter and the item click handler, so a tapped position indexes both alike. The title
 * bar's left button goes to TabActivity.
 */
package com.miteren.koudai.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.SychroTestBean;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.NewWordAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.RadiusImageView;
import com.miteren.koudai.widget.ShareDialog;

import java.util.HashMap;

public class WordList_2Activity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener, BaseRecyclerAdapter.OnItemClickListener {


    RadiusImageView imgCover;
    TextView tbName;
    TextView tvSubject;
    ImageView tvShare;
    ImageView tvWrong;
    CustomTitleBar titleBar;
    private NewWordAdapter newWordAdapter;
    private SychroTestBean sychroTestBean;

    private int id;
    RecyclerView testRecyclerView;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_word_list_2;
    }

    @Override
    public void initData() {
        initLoading();
        initPermissions();
        int id;
        // An empty stored id falls back to 13. Otherwise the stored string is parsed, and a
        // non-numeric value makes Integer.parseInt throw NumberFormatException.
        if ("".equals(SharedPreferencesUtil.getString(context, "english_home_book_id", ""))) {
            id = 13;
        } else {
            id = Integer.parseInt(SharedPreferencesUtil.getString(context, "english_home_book_id", "13"));
        }
        HashMap<String, String> param = new HashMap<>();
        // The id is sent as a string, so a stored "27" posts cid=27.
        param.put("cid", "" + id);
        param.put("type", "0");
        // This activity is passed as the PostCallBack, so the reply lands in onSuccess.
        OkgoUtil.getInstance().post("http://api.learning.example:81/exercise/", param, this);

        MyBitmapUtil.display(imgCover, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(context, "english_home_book_cover", "")));
        // The title is the subject followed by the publisher in parentheses, so subject "A" and
        // publisher "B" give "A(B)". Missing values become empty strings.
        tbName.setText(SharedPreferencesUtil.getString(MyApplication.getContext(), "english_home_book_subject", "") + "(" + SharedPreferencesUtil.getString(MyApplication.getContext(), "english_home_book_publishing", "") + ")");
        tvSubject.setText(SharedPreferencesUtil.getString(MyApplication.getContext(), "english_home_book_name", ""));
    }
    private void initPermissions() {
        // Asks for audio recording and external storage access. Both outcomes are ignored here, so
        // the screen loads whether or not they are granted.
        PermissionsUtil.requestPermission(MyApplication.getContext(), new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permission) {
                        //授予权限
                    }

                    @Override
                    public void permissionDenied(String[] permission) {
                        //拒绝权限
                    }
                }, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // The loading dialog is dismissed before the body is checked, so it closes on both a
        // success and an error reply.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            // The body is decrypted only after isSuccess accepts it. A rejected body goes to
            // BaseUtil.loadMsg, and no list is built.
            String jiemi = getDecrypt(response.body());
            Logger.e("单词巩固" + jiemi);
            sychroTestBean = GsonUtil.GsonToBean(jiemi, SychroTestBean.class);
            bindData();
        } else {
            BaseUtil.loadMsg(response.body());
        }

    }

    private void bindData() {
        // A new adapter is built on each successful reply, which replaces any earlier list.
        newWordAdapter = new NewWordAdapter(context, sychroTestBean.getUnit_list(), R.layout.item_spken_test);
        testRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        testRecyclerView.setAdapter(newWordAdapter);
        newWordAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    /**
     * Dispatches on view id: the share icon opens a ShareDialog and the wrong-words icon starts
     * NewWordActivity. Any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.tv_wrong:
                Intent intent = new Intent(MyApplication.getContext(), NewWordActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onLeftClick() {
        gotoActivity(TabActivity.class, true);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(context, WordUnitActivity.class);
        // Items exist only after bindData has run, so sychroTestBean is already set here. The unit
        // id and name travel to WordUnitActivity as extras.
        intent.putExtra("u_id", sychroTestBean.getUnit_list().get(position).getId());
        intent.putExtra("name", sychroTestBean.getUnit_list().get(position).getName());
        // The unit id is also saved as a string under WORD_UNIT_ID, which overwrites the
        // previously chosen unit.
        SharedPreferencesUtil.putString(context, "WORD_UNIT_ID", "" + sychroTestBean.getUnit_list().get(position).getId());
        startActivity(intent);
    }
}
