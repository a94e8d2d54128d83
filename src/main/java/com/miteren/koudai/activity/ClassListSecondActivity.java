/*
 * Shows a two-column grid of books for one publisher and opens TabActivity when any of them is
 * tapped. initView reads p_id from the intent, and initData posts it with an empty g_id and the
 * type exercise to the book city endpoint. The decrypted reply becomes bookCityBean and fills the
 * grid. The adapter calls back into onConvert to draw each cell's name and cover image.
 */
package com.miteren.koudai.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.miteren.koudai.Bean.BookCityBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.ClassSecondAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

/**
 * 选择年级书架
 */
public class ClassListSecondActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, ClassSecondAdapter.onConvertCallBack, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.class_cyclerView)
    RecyclerView classCyclerView;
    private BookCityBean bookCityBean;
    private ClassSecondAdapter classSecondAdapter;
    /**
     * Filled by initView, with 0 as the default. initData sends this field, so it carries the
     * intent value only if initView has run before it.
     */
    private int p_id;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_class_list_second;
    }

    @Override
    public void initData() {
        initLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("g_id", "");
        hashMap.put("p_id", p_id + "");
        hashMap.put("type", "exercise");
        OkgoUtil.getInstance().post("http://api.app-backend.example:81/book_city/", hashMap, this);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
        p_id = getIntent().getIntExtra("p_id", 0);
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
        // The dialog opened in initData is dismissed before the result is checked, so it also
        // closes when the server reports failure.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            LogUtil.getInstense().e("====" + "书城列表" + "===" + decrypt);
            bookCityBean = GsonUtil.GsonToBean(decrypt, BookCityBean.class);
            bindData();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData() {
        // Cells are filled by onConvert in this class, which is registered just below along with
        // the tap listener.
        classSecondAdapter = new ClassSecondAdapter(this, bookCityBean.getCommodity_list(), R.layout.item_class_second_simp);
        classCyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        classCyclerView.setAdapter(classSecondAdapter);
        classSecondAdapter.setOnConvertCallBack(this);
        classSecondAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onConvert(BaseRecyclerHolder holder, BookCityBean.CommodityListBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_gread, item.getName());
        ImageView img_gread = holder.getView(R.id.img_gread);
        // The cover value goes through ShortKeyUtil.getUrl before it is shown in img_gread.
        MyBitmapUtil.display(img_gread, ShortKeyUtil.getUrl(item.getCover()));
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // The tapped position is not used; every book leads to the same TabActivity screen.
        gotoActivity(TabActivity.class);
    }
}
