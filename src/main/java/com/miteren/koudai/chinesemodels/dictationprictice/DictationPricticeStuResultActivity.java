/*
 * Shows a lesson's words in a five-column grid, with the lesson name and word count taken from
 * intent extras. The left title closes the screen and the tab button opens TabActivity.
 */
package com.miteren.koudai.chinesemodels.dictationprictice;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.Bean.DictationWordBean;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.TabActivity;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.chinesemodels.dictationprictice.adapter.DictationWordStuResultAdapter;

import java.util.List;

public class DictationPricticeStuResultActivity extends BaseActivity {


    TextView tvLeftTittle;
    RelativeLayout titleBar;
    TextView tvName;
    TextView tvContent;
    RecyclerView mRecyclerView;
    TextView tvGotoTab;

    private String name;
    private DictationWordStuResultAdapter mAdapter;
    private List<DictationWordBean> mList;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_dictation_prictice_stu_result;
    }

    @Override
    public void initView() {

        setUpBarColor(R.id.titleBar, R.color.white);
        // The list and name come only from the intent, and a missing list would fail at
        // mList.size() in bindData.
        mList = (List<DictationWordBean>) getIntent().getSerializableExtra("mList");
        name = getIntent().getStringExtra("name");
        bindData();
    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back only finishes this screen; the tab button starts TabActivity but leaves this
            // screen on the back stack.
            case R.id.tvLeftTitle:
                finish();
                break;
            case R.id.tv_goto_tab:
                Intent intent = new Intent(this, TabActivity.class);
                startActivity(intent);

                break;
        }
    }

    private void bindData() {
        tvName.setText(name);
        tvContent.setText("本课程共" + mList.size() + "个字");
        // A five-column grid places 12 words in three rows, with two cells in the last row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mAdapter = new DictationWordStuResultAdapter(context, mList, R.layout.item_dictation_word);
        mRecyclerView.setAdapter(mAdapter);
    }


}
