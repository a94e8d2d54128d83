/*
 * Shows one textbook's oral-test units. Setup reads the stored book's id, cover, subject,
 * publisher and name from shared preferences, fills the header, and posts the id with type 2. The
 * reply reaches onSuccess, which parses it into sychroTestBean and lists its units. Tapping a unit
 * shows a VIP prompt or opens that unit's spoken-test list, so sychroTestBean must be filled
 * before any tap arrives.
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.SychroTestBean;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.SynchroTestAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.ComfirmDialog;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.RadiusImageView;
import com.miteren.koudai.widget.ShareDialog;
import com.miteren.koudai.widget.VipDialog;

import java.util.HashMap;

public class OralTestingActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.img_cover)
    RadiusImageView imgCover;
    @BindView(R.id.tb_name)
    TextView tbName;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.layout_base)
    LinearLayout layoutBase;
    @BindView(R.id.test_recycler_view)
    RecyclerView testRecyclerView;
    @BindView(R.id.tv_share)
    ImageView tvShare;//分享
    /**
     * Parsed reply; null until the first accepted response, and read on every item tap.
     */
    private SychroTestBean sychroTestBean;//口语评测
    private ComfirmDialog dialog;//vip
    private int id;//cid

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_oral_testing;
    }

    @Override
    public void initData() {
        initLoading();
        // An empty stored id falls back to 13; otherwise the string is parsed, and
        // Integer.parseInt throws NumberFormatException on non-numeric text. Example: stored "21"
        // gives id 21, stored "" gives 13.
        id = SharedPreferencesUtil.getString(context, "english_home_book_id", "").equals("") ? 13 : Integer.parseInt(SharedPreferencesUtil.getString(context, "english_home_book_id", "13"));
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("cid", id + "");
        hashMap.put("type", "2");
        // The activity passes itself as the callback, so the reply is handed to onSuccess.
        OkgoUtil.getInstance().post("http://api.learning-app.example:81/exercise/", hashMap, OralTestingActivity.this);

        MyBitmapUtil.display(imgCover, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(context, "english_home_book_cover", "")));
        // The header reads as subject(publisher); when both preferences are empty it shows just
        // "()".
        tbName.setText(SharedPreferencesUtil.getString(MyApplication.getContext(), "english_home_book_subject", "") + "(" + SharedPreferencesUtil.getString(MyApplication.getContext(), "english_home_book_publishing", "") + ")");
        tvSubject.setText(SharedPreferencesUtil.getString(MyApplication.getContext(), "english_home_book_name", ""));
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_share)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.show(getSupportFragmentManager(), "dialog");
                break;
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The loading dialog is dismissed before the body is checked, so it closes on both
        // branches.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            // Only a body accepted by BaseUtil.isSuccess is decrypted, and the decrypted text is
            // what Gson parses.
            String info = getDecrypt(response.body());
            Logger.e("口语评测一级列表" + info);
            sychroTestBean = GsonUtil.GsonToBean(info, SychroTestBean.class);
            bindData();
        } else {
            // On a rejected body no adapter is set, so the list stays empty and onItemClick cannot
            // fire.
            BaseUtil.loadMsg(response.body());
        }

    }

    private void bindData() {
        // Each call builds a new adapter over the bean's unit list and a new vertical layout
        // manager.
        SynchroTestAdapter adapter = new SynchroTestAdapter(context, sychroTestBean.getUnit_list(), R.layout.item_synchro_test);
        testRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        testRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // A unit whose open flag equals 1 shows the VIP dialog; any other value opens
        // SpokenTestListActivity with the unit id as u_id.
        if (sychroTestBean.getUnit_list().get(position).getOpen() == 1) {
            VipDialog dialog = new VipDialog(context);
            // Touching outside the dialog does not close it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            Intent intent = new Intent(context, SpokenTestListActivity.class);
            intent.putExtra("u_id", sychroTestBean.getUnit_list().get(position).getId());
            startActivity(intent);
        }
    }

}
