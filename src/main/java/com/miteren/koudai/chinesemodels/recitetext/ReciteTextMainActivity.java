/*
 * First step of reciting a text. It fetches one text by tid, turns its timed lines into ReadBean
 * paragraphs, and lets the user recite the whole text or pick paragraphs before opening
 * ReciteActivity. The response comes back to onSuccess, which decrypts and parses it into
 * mTextContentBean; bindData then builds mList and the chooser list. type records which mode
 * button was tapped. In partial mode, row taps toggle each bean's selected flag, and
 * changeGoReadStatus enables the go button only while at least one row is selected.
 */
package com.miteren.koudai.chinesemodels.recitetext;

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

public class ReciteTextMainActivity extends BaseActivity implements CustomTitleBar.LeftClickListener,PostCallBack, BaseRecyclerAdapter.OnItemClickListener {

    CustomTitleBar titleBar;
    RelativeLayout barLayout;

    private TextContentBean mTextContentBean;
    /**
     * Read from the "tid" extra, -1 when missing, and sent to the server as a string.
     */
    private int mTid;
    RecyclerView mRecyclerView;
    private ReadItemAdapter mAdapter;
    /**
     * Shared with the adapter and the go button; it is filled only in bindData.
     */
    private List<ReadBean> mList=new ArrayList<>();
    RelativeLayout rlAllChoose;
    RelativeLayout rlPartChoose;

    private int type=0;  //0 全选    1 部分选择
    TextView tvAllChoose;
    TextView tvPartChoose;
    TextView tvGotoRead;
    /**
     * Rebuilt from scratch on each go tap.
     */
    private List<ReadBean> mSelectedItem=new ArrayList<>();
    RelativeLayout rlTips;
    private int mLessonId;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_recite_text_main;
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
        // The request starts as soon as the screen is set up, and the result comes back through
        // the PostCallBack onSuccess.
        getTextContent();
    }


    public void getTextContent() {
        initLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("tid", mTid + "");
        params.put("code", "3007");
        params.put("subject", "cn");
        OkgoUtil.getInstance().post("http://api.textbook.example:81/chinese/get_chinese_text/", params,this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // The dialog is dismissed before the body is checked, so it closes for both outcomes.
        loadingDialog.dismiss();
        // The raw body is checked first and decrypted only on success; otherwise loadMsg handles
        // the body.
        if (BaseUtil.isSuccess(response.body())) {
            String resposne = getDecrypt(response.body());
            Logger.e("获取课文内容" + resposne);

            mTextContentBean = GsonUtil.GsonToBean(resposne, TextContentBean.class);
            bindData();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }


    private void bindData() {
        titleBar.setMiddleTitle(mTextContentBean.getTitle());

        List<String> content = mTextContentBean.getContent();
        // Each entry looks like "[time]text", and splitting on "]" separates the time from the
        // text. For example, "[00:05.20]Spring" gives split[0] "[00:05.20", content "Spring" and
        // playTime "[00:05.20]". If a line has any further "]", the text after it is dropped,
        // because only split[1] is kept.
        for (int i = 0; i < content.size(); i++) {

            ReadBean readBean = new ReadBean();

            String[] split = content.get(i).split("]");
            // Paragraph is the 1-based position in content and counts skipped lines too, so the
            // numbers can have gaps.
            readBean.setParagraph(i+1);

            // Lines with nothing after the bracket are skipped.
            if (split.length > 1) {
                readBean.setContent(split[1]);
                readBean.setPlayTime(split[0]+"]");
                readBean.setStartMil(LrcUtils.parseTime(split[0]+"]"));

                // Each paragraph ends where the next line starts. The last paragraph gets no end
                // time.
                if ((i + 1) < content.size())
                    readBean.setEndMil(LrcUtils.parseTime(content.get(i + 1).split("]")[0] + "]"));

                mList.add(readBean);
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        mAdapter = new ReadItemAdapter(context, mList,R.layout.item_choose_read);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Row taps from this adapter come back to onItemClick.
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_all_choose:

                // Whole mode hides the list, shows the tips and enables the go button without
                // looking at any selection.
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
                type=1;
                mRecyclerView.setVisibility(View.VISIBLE);
                rlTips.setVisibility(View.GONE);
                tvPartChoose.setText("已选择");
                tvPartChoose.setBackgroundResource(R.drawable.shape_corner_30_20ff624d);
                tvPartChoose.setTextColor(Color.parseColor("#FF624D"));

                tvAllChoose.setText("请选择");
                tvAllChoose.setBackgroundResource(R.mipmap.chinese_listening_redbtn);
                tvAllChoose.setTextColor(Color.WHITE);

                // The go button reflects any selection flags left from earlier taps. Only
                // mSelectedItem is cleared; the beans keep their flags.
                changeGoReadStatus();
                mSelectedItem.clear();

                break;
            case R.id.tv_goto_read:

                // Cleared first so repeated taps do not add the same beans twice.
                mSelectedItem.clear();

                if (type==0)
                {
                    mSelectedItem.addAll(mList);
                }

                if (type==1)
                {
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isSelected())
                        {
                            mSelectedItem.add(mList.get(i));
                        }
                    }
                }

                // This is reached, for example, in whole mode when mList is empty, since whole
                // mode enables the button without a check.
                if (mSelectedItem.size()==0)
                {
                    ToastUtil.showTextToast("数据异常");
                    return;
                }

                Intent intent = new Intent(this, ReciteActivity.class);
                // ReciteActivity reads these keys back: readBean, audio, id, title and is_whole.
                intent.putExtra("readBean",(Serializable)mSelectedItem);
                intent.putExtra("audio", mTextContentBean.getAudio());
                intent.putExtra("id", mTextContentBean.getId());
                intent.putExtra("title", mTextContentBean.getTitle());
                // The mode is passed as a string: "0" for the whole text, "1" for chosen
                // paragraphs.
                intent.putExtra("is_whole",type+"");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Toggles the tapped bean and redraws only that row.
        mList.get(position).setSelected(!mList.get(position).isSelected());
        mAdapter.notifyItemChanged(position);
        changeGoReadStatus();
    }


    /**
     * Returns at the first selected bean, leaving the button yellow and enabled. If none is
     * selected, including when the list is empty, the button turns grey and is disabled.
     */
    private void changeGoReadStatus()
    {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelected())
            {
                tvGotoRead.setBackground(context.getResources().getDrawable(R.mipmap.btn_long_yellow));
                tvGotoRead.setEnabled(true);
                return;
            }
        }

        tvGotoRead.setBackground(context.getResources().getDrawable(R.mipmap.btn_long_grey));
        tvGotoRead.setEnabled(false);

    }
}
