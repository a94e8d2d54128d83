/*
 * The books of one picture book series (a known series of PictureBookKnownSeriesActivity, or a
 * group of the picture book home page): the series id and name come as the "id" and "name"
 * extras; the id is posted and the reply's books are shown in a three-column grid under the
 * series name. Open books start ClickPictureBookActivity with the book id; the others show the
 * VIP dialog.
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.KnownSeriesDetailBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.KnownSeriesDetailAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.VipDialog;

import java.util.HashMap;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Implements PostCallBack for the single set-info request, the title bar's back button and grid
 * item clicks. CancelAdapt opts the screen out of AutoSize's density adaptation.
 */
public class KnownSeriesDetailActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener, BaseRecyclerAdapter.OnItemClickListener, CancelAdapt {

    /**
     * Endpoint that takes the series id and returns its books. onSuccess does not check the URL,
     * because this is the only request the screen sends.
     */
    private static final String HTTP_PICTURE_BOOK_SET_INFO = "http://api.learnapp.example:81/english/picture_book_set_info/";

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Series id from the "id" extra, or -1 when the extra is absent. Even -1 is posted as it
     * stands.
     */
    private int id;
    private String name;
    /**
     * Parsed reply, set only in onSuccess. The item click listener is attached after it is set, so
     * a tap always finds it filled.
     */
    private KnownSeriesDetailBean knownSeriesDetailBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_known_series_detail;
    }

    @Override
    public void initView() {
        // Extras are read in initView so that id is ready before initData posts it.
        id = getIntent().getIntExtra("id", -1);
        name = getIntent().getStringExtra("name");
        titleBar.setRootColor(getResources().getColor(R.color.picture_book_blue));
        setUpBarColor(R.id.titleBar, R.color.picture_book_blue);
        titleBar.setMiddleTitle(name);
        titleBar.setLeftClickListener(this);
    }

    @Override
    public void initData() {
        // Shows the loading dialog that onSuccess dismisses.
        initLoading();
        HashMap<String, String> map = new HashMap<>();
        // The id is sent as a string form field: 12 becomes "12".
        map.put("id", id + "");
        OkgoUtil.getInstance().post(HTTP_PICTURE_BOOK_SET_INFO, map, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The dialog is dismissed before the body is checked, so it also closes on a failed reply.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            // The body is decrypted only after isSuccess accepts it. A failed body goes to loadMsg
            // instead.
            String jsonData = getDecrypt(response.body());
            Logger.e("系列绘本" + jsonData);
            knownSeriesDetailBean = GsonUtil.GsonToBean(jsonData, KnownSeriesDetailBean.class);
            bindData();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData() {
        // The adapter is built from the bean's list. onItemClick reads the same list, so positions
        // match the tapped cells.
        KnownSeriesDetailAdapter adapter = new KnownSeriesDetailAdapter(context, knownSeriesDetailBean.getPicture_book_list(), R.layout.item_result_search);
        // Three books per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Only books flagged open are launched. Any other book shows the VIP dialog.
        if (knownSeriesDetailBean.getPicture_book_list().get(position).isIs_open()) {
            Intent intent = new Intent(context, ClickPictureBookActivity.class);
            // ClickPictureBookActivity receives the book under the "BOOK_ID" extra.
            intent.putExtra("BOOK_ID", knownSeriesDetailBean.getPicture_book_list().get(position).getId());
            startActivity(intent);
        } else {
            VipDialog vipDialog = new VipDialog(context);
            // The dialog cannot be closed by tapping outside it.
            vipDialog.setCanceledOnTouchOutside(false);
            vipDialog.show();
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
