/*
 * Shows a fixed list of 29 rows and, when a row is tapped while the device is online, opens
 * DoSoundmarkActivity with the tapped index as the "position" extra. initData builds the backing
 * list, attaches a LinearLayoutManager and an InternationalListAdapter to the RecyclerView, and
 * registers this activity as the row click listener. onResume asks the adapter to redraw every row
 * each time the screen returns to the front.
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.InternationalListAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.utils.NetConnectUtil;
import com.miteren.koudai.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DoInternationalListActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.re_root)
    RelativeLayout reRoot;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    List<String> mDatas;
    @BindView(R.id.img_back)
    ImageView imgBack;
    private InternationalListAdapter internationalListAdapter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_do_international_list;
    }

    @Override
    public void initData() {
        // The list holds 29 empty strings, so only its size matters to the adapter; each row index
        // from 0 to 28 becomes the position the next screen uses to choose its data.
        mDatas = new ArrayList<>();
        int maxlenghth = 29;
        for (int i = 0; i< maxlenghth; i++){
            mDatas.add("");
        }
        internationalListAdapter = new InternationalListAdapter(context, mDatas,
                R.layout.item_international_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(internationalListAdapter);
        internationalListAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawing on resume lets rows show anything that changed while DoSoundmarkActivity was
        // open; it needs initData to have created the adapter already.
        internationalListAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        //状态栏的颜色
        setUpBarColor(R.id.re_root, R.color.blue_2);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // With no connection the tap only shows a toast and nothing opens.
        if (!NetConnectUtil.isNetConnected(MyApplication.getContext())) {
            ToastUtil.showTextToast("请检测网络是否连接");
            return;
        }
        Intent intent = new Intent(context,DoSoundmarkActivity.class);
        // The adapter position is passed on unchanged, so tapping the third row sends 2.
        intent.putExtra("position",position);
        startActivity(intent);
    }
}
