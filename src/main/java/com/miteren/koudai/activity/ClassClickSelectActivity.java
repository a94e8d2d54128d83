/*
 * Shows the textbooks of one publisher and subject in a two-column grid and lets the user pick one
 * and add it to their account. initData posts the publisher id and subject taken from the intent,
 * and the reply is decrypted and parsed into bookCityBean, which feeds the adapter. Tapping an
 * item makes it the only selected one and greys the commit button when the book is already owned.
 * The commit button then posts that book's id, and a successful reply opens TabActivity. Both
 * replies arrive in onSuccess, which tells them apart by the request URL.
 */
package com.miteren.koudai.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.BookCityBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.ClassClickSelectAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

/**
 * 选择科目后的书架，可以点击领取此书
 */
public class ClassClickSelectActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.class_recyclerView)
    RecyclerView classRecyclerView;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private String type = "";
    private ClassClickSelectAdapter classClickSelectAdapter;
    /**
     * Stays null until the textbook list arrives, so the commit button does nothing before then.
     */
    private BookCityBean bookCityBean;
    private int p_id;
    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_class_click_select;
    }
    @Override
    public void initData() {
        type = getIntent().getStringExtra("type");
        // Falls back to -1 when the caller passed no p_id, and that value is still sent as the pid
        // parameter.
        p_id = getIntent().getIntExtra("p_id", -1);
        initLoading();
        HashMap<String,String>hashMap=new HashMap<>();
        hashMap.put("pid",p_id +"");
        hashMap.put("subject",type);
        OkgoUtil.getInstance().post("http://api.app-backend.example:81/get_publishing_textbook/",hashMap,this);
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

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        if (bookCityBean == null) {
            return;
        }
        // Keeps the last selected index. onItemClick leaves at most one item selected, so with
        // four books and the third tapped this ends as 2.
        int mPosition=-1;
        for (int i = 0; i <bookCityBean.getCommodity_list().size() ; i++) {
            if (bookCityBean.getCommodity_list().get(i).isIs_select()){
                mPosition=i;
            }

        }
        // No book has been selected yet, so nothing is sent.
        if (mPosition==-1){
            return;
        }
        // A book the user already has is not added again; its button was greyed in onItemClick.
        if (bookCityBean.getCommodity_list().get(mPosition).isIs_have()){
            return;
        }
        HashMap<String,String>hashMap=new HashMap<>();
        hashMap.put("cid",bookCityBean.getCommodity_list().get(mPosition).getId()+"");
        OkgoUtil.getInstance().post("http://api.app-backend.example:81/add_commodity_to_user/",hashMap,this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The dialog is dismissed before the URL check, on every successful response.
        loadingDialog.dismiss();
        // Each case label is one of the two URLs this class posts to, so the branch depends on
        // which request answered.
        switch (httpUrl){
            case "http://api.app-backend.example:81/get_publishing_textbook/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("书城").e(decrypt);
                    bookCityBean = GsonUtil.GsonToBean(decrypt, BookCityBean.class);
                    bindData();
                }else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.app-backend.example:81/add_commodity_to_user/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    LogUtil.getInstense().e("===="+"添加"+"==="+decrypt);
                    gotoActivity(TabActivity.class);
                }else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        classClickSelectAdapter=new ClassClickSelectAdapter(context,bookCityBean.getCommodity_list(), R.layout.item_class_click_select);
        // Lays the books out two per row; item taps are routed to onItemClick below.
        classRecyclerView.setLayoutManager(new GridLayoutManager(context,2));
        classRecyclerView.setAdapter(classClickSelectAdapter);
        classClickSelectAdapter.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Clears every flag before setting the tapped one, so the loop in onViewClicked finds a
        // single selection.
        for (int i = 0; i <bookCityBean.getCommodity_list().size() ; i++) {
            bookCityBean.getCommodity_list().get(i).setIs_select(false);
        }
        bookCityBean.getCommodity_list().get(position).setIs_select(true);
        // Redraws the whole grid, since both the old and the new selection change.
        classClickSelectAdapter.notifyDataSetChanged();
        // Owned books get the grey shape and others the normal selector, so the button's look
        // matches whether commit will send anything.
        if (bookCityBean.getCommodity_list().get(position).isIs_have()){
            btnCommit.setBackground(getResources().getDrawable(R.drawable.shape_gray_20));
        }else {
            btnCommit.setBackground(getResources().getDrawable(R.drawable.selector_buttom_word));
        }
    }
}
