/*
 * Shows the international phonetic symbols as a grouped grid and opens a study screen for the
 * symbol tapped. initView wires the title bar and the compare link. initData then reads
 * phonetic.json, parses it with Gson into phoneticBean and builds mAdapter over its data list. The
 * click handlers index back into that same phoneticBean, and onResume refreshes mAdapter once it
 * exists.
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.miteren.koudai.Bean.PhoneticBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.PhoneticAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.CustomTitleBar;

/**
 * 国际音标：按类分组的音标表（phonetic.json），点组名展开或收起，点音标进入学习；"音标对比"进入对比练习列表
 */
public class InternationalActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {

    private CustomTitleBar titleBar;
    private RecyclerView mRecyclerView;
    private TextView tvCompare;
    /**
     * Kept as a field because the child click handler indexes into its data list after initData
     * has run.
     */
    private PhoneticBean phoneticBean;
    /**
     * Stays null until initData builds it; onResume checks for that.
     */
    private PhoneticAdapter mAdapter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_international;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);
        mRecyclerView = findViewById(R.id.recyclerView);
        tvCompare = findViewById(R.id.tv_compare);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        tvCompare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, DoInternationalListActivity.class));
            }
        });
    }

    @Override
    public void initData() {
        // The parsed bean's data list goes straight to the adapter, so the JSON must contain that
        // list or the adapter is built over a null one.
        String phonetic = StringUtils.getJson(context, "phonetic.json");
        phoneticBean = GsonUtil.GsonToBean(phonetic, PhoneticBean.class);
        mAdapter = new PhoneticAdapter(context, phoneticBean.getData());
        // A grid of four columns; the grouped manager is given the adapter so it can lay out group
        // headers separately from the child cells.
        mRecyclerView.setLayoutManager(new GroupedGridLayoutManager(context, 4, mAdapter));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                // Tapping a header flips its group: an expanded group collapses and a collapsed
                // one expands.
                if (mAdapter.isExpand(groupPosition)) {
                    mAdapter.collapseGroup(groupPosition);
                } else {
                    mAdapter.expandGroup(groupPosition);
                }
            }
        });
        mAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                Intent intent = new Intent(context, StudySoundmarkActivity.class);
                // groupPosition and childPosition index the same list the adapter was given, so
                // they pick the tapped symbol. For example, group 1, child 2 reads the third entry
                // of the second group. Both indices are sent along with its htmlIndex.
                intent.putExtra("htmlIndex", phoneticBean.getData().get(groupPosition).getList().get(childPosition).getHtmlIndex());
                intent.putExtra("groupPosition", groupPosition);
                intent.putExtra("childPosition", childPosition);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //学完一个音标回来刷新完成状态
        if (mAdapter != null) {
            mAdapter.notifyDataChanged();
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
