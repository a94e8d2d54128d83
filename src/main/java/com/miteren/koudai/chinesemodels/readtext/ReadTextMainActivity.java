/*
 * Fetches a text's content for the intent's "tid". It dismisses the loading dialog, parses the
 * decrypted body into a TextContentBean, and builds one ReadBean per timed line with its paragraph
 * number, text and start and end times. The flow is initView, initData, getTextContent, onSuccess,
 * then bindData. The user picks whole-text mode (type 0) or partial mode (type 1). In partial
 * mode, tapping a row toggles its selection, and the go button is enabled only while some row is
 * selected. Go packs the chosen beans with the audio, id, title and mode into an intent for
 * ReadActivity.
 */
package com.miteren.koudai.chinesemodels.readtext;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.ReadBean;
import com.miteren.koudai.Bean.TextContentBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.readtext.adapter.ReadItemAdapter;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.lrcview.LrcUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Deacription 朗读练习列表
 */
public class ReadTextMainActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, BaseRecyclerAdapter.OnItemClickListener {
    CustomTitleBar titleBar;
    RelativeLayout barLayout;

    RecyclerView mRecyclerView;
    RelativeLayout rlAllChoose;
    RelativeLayout rlPartChoose;
    TextView tvAllChoose;
    TextView tvPartChoose;
    TextView tvGotoRead;
    RelativeLayout rlTips;


    private int mLessonId;


    /**
     * Holds one bean per content line that has text after its "]" marker, in content order.
     */
    private List<ReadBean> mList = new ArrayList<>();
    /**
     * Defaults to -1 when the intent has no "tid".
     */
    private int mTid;
    private TextContentBean mTextContentBean;
    private int type = 0; // 0:整篇朗读  1:部分选读
    private ReadItemAdapter mAdapter;

    /**
     * Rebuilt on every go click and passed whole as a Serializable extra.
     */
    private List<ReadBean> mSelectedItem = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_read_text_main;
    }

    @Override
    public void initView() {
        mTid = getIntent().getIntExtra("tid", -1);
        barLayout.setBackgroundResource(R.color.white);

        setUpBarColor(R.id.titleBar, R.color.white);

        titleBar.setLeftClickListener(this);
    }


    @Override
    public void initData() {
        getTextContent();

    }

    /**
     * The loading dialog opened here is dismissed in onSuccess. This activity is the callback,
     * with "code" 3005 and "subject" cn sent as fixed values.
     */
    public void getTextContent() {
        initLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("tid", mTid + "");
        hashMap.put("code", "3005");
        hashMap.put("subject", "cn");
        OkgoUtil.getInstance().post("http://api.readapp.example:81/chinese/get_chinese_text/", hashMap, this);
    }


    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Dismissed before the body is checked, so it closes on both paths.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            // getDecrypt comes from the base class; the decrypted text is parsed as JSON.
            String decrypt = getDecrypt(response.body());
            Logger.e("获取课文内容" + decrypt);
            mTextContentBean = GsonUtil.GsonToBean(decrypt, TextContentBean.class);
            bindData();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    /**
     * Each line is expected to look like "[time]text". For example, "[00:05.20]abc" splits into
     * "[00:05.20" and "abc", so playTime becomes "[00:05.20]" and startMil is parsed by LrcUtils.
     * Text after a second "]" is dropped.
     */
    private void bindData() {
        titleBar.setMiddleTitle(mTextContentBean.getTitle());
        List<String> content = mTextContentBean.getContent();
        for (int i = 0; i < content.size(); i++) {
            ReadBean readBean = new ReadBean();
            String[] split = content.get(i).split("]");
            // Paragraph numbers are 1-based content indexes, so a dropped line leaves a gap in the
            // numbering.
            readBean.setParagraph(i + 1);
            if (split.length > 1) {
                readBean.setContent(split[1]);
                readBean.setPlayTime(split[0] + "]");
                readBean.setStartMil(LrcUtils.parseTime(split[0] + "]"));
                // The end time is the start of the next line. The last line never gets an end
                // time.
                if (i + 1 < content.size()) {
                    readBean.setEndMil(LrcUtils.parseTime(content.get(i + 1).split("]")[0] + "]"));
                }
                mList.add(readBean);
            }

        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mAdapter = new ReadItemAdapter(context, mList, R.layout.item_choose_read);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

    }


    /**
     * Whole mode hides the list and enables go at once. Partial mode shows the list and lets the
     * current row selections decide go. Row selections carry over when the mode switches.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_all_choose:
                type = 0;
                mRecyclerView.setVisibility(View.GONE);
                rlTips.setVisibility(View.VISIBLE);
                tvAllChoose.setText("已选择");
                tvAllChoose.setBackgroundResource(R.drawable.shape_corner_30_20ff624d);
                tvAllChoose.setTextColor(Color.parseColor("#FF624D"));
                tvPartChoose.setText("请选择");
                tvPartChoose.setBackgroundResource(R.mipmap.chinese_listening_redbtn);
                tvPartChoose.setTextColor(Color.WHITE);

                tvGotoRead.setBackground(context.getResources().getDrawable(R.mipmap.btn_long_yellow));
                tvGotoRead.setEnabled(true);

                break;
            case R.id.rl_part_choose:
                type = 1;
                mRecyclerView.setVisibility(View.VISIBLE);
                rlTips.setVisibility(View.GONE);
                tvPartChoose.setText("已选择");
                tvPartChoose.setBackgroundResource(R.drawable.shape_corner_30_20ff624d);
                tvPartChoose.setTextColor(Color.parseColor("#FF624D"));
                tvAllChoose.setText("请选择");
                tvAllChoose.setBackgroundResource(R.mipmap.chinese_listening_redbtn);
                tvAllChoose.setTextColor(Color.WHITE);

                changeGoReadStatus();

                mSelectedItem.clear();
                break;
            // Whole mode sends every bean; partial mode sends only the selected ones. An empty
            // result shows a toast and starts nothing. mTextContentBean must have loaded. is_whole
            // is sent as the string "0" or "1".
            case R.id.tv_goto_read:
                //先判断是否选中
                mSelectedItem.clear();
                if (type == 0) {
                    mSelectedItem.addAll(mList);
                }
                if (type == 1) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isSelected()) {
                            mSelectedItem.add(mList.get(i));
                        }

                    }
                }
                if (mSelectedItem.size() == 0) {
                    ToastUtil.showTextToast("数据异常");
                    return;
                }
                Intent intent = new Intent(this, ReadActivity.class);
                intent.putExtra("readBean", (Serializable) mSelectedItem);
                intent.putExtra("audio", mTextContentBean.getAudio());
                intent.putExtra("id", mTextContentBean.getId());
                intent.putExtra("title", mTextContentBean.getTitle());
                intent.putExtra("is_whole", type + "");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        mList.get(position).setSelected(!mList.get(position).isSelected());
        mAdapter.notifyItemChanged(position);
        changeGoReadStatus();
    }

    /**
     * Returns as soon as it finds a selected row, with go enabled; if no row is selected, go is
     * greyed out and disabled.
     */
    private void changeGoReadStatus() {
        //先判断是否选中
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelected()) {
                tvGotoRead.setBackground(context.getResources().getDrawable(R.mipmap.btn_long_yellow));
                tvGotoRead.setEnabled(true);
                return;
            }
        }
        tvGotoRead.setBackground(context.getResources().getDrawable(R.mipmap.btn_long_grey));
        tvGotoRead.setEnabled(false);
    }
}
