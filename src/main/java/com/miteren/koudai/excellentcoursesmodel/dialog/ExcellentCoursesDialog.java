/*
 * Shows one multiple-choice question in a full-screen dialog. The stem appears with each '#'
 * turned into a blank, and the options sit in a RecyclerView whose rows this dialog draws itself
 * through the adapter's convert callback. A tap records the chosen option in myResult, plays a
 * success or failure sound by comparing it with the first correct answer, sets isShowError and
 * asks the adapter to redraw, so that onConvert colours every row by the outcome. Only the first
 * tap counts, because the item listener is removed afterwards. The close icon defers to the
 * listener registered through setOncallback.
 */
package com.miteren.koudai.excellentcoursesmodel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.Bean.TopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.SingleChoiceAdapter;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.prictice.adapter.ChineseSingleChooseAdapter;
import com.miteren.koudai.manager.MediaPlayManager;

public class ExcellentCoursesDialog extends Dialog implements SingleChoiceAdapter.onConvertCallBack {
    private TextView mTvStem;
    /**
     * Switches onConvert from the neutral style to the result style once an answer exists. The
     * shown code never resets it, so the dialog reflects a single answer.
     */
    private boolean isShowError;
    private TopicBean mBean;
    private Context context;
    /**
     * Option text the user picked. onConvert reads it only while isShowError is true, and that
     * flag is set right after this is assigned.
     */
    private String myResult;



    private MediaPlayManager mPlayManager;
    private RecyclerView recyclerview;
    private ImageView mIvClose;
    /**
     * Views are built later, in onCreate. The bean must already carry a stem, an options list and
     * at least one correct answer, because all three are read without checks.
     */
    public ExcellentCoursesDialog(Context context, int themeResId, TopicBean bean) {
        super(context, themeResId);
        this.context = context;
        this.mBean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPlayManager = MediaPlayManager.getInstance(context);
        setContentView(R.layout.dialog_excellent_course);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width and height are both MATCH_PARENT, so the dialog fills the window even though its
        // gravity is centre.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        initView();
    }

    private void initView() {
        mTvStem = findViewById(R.id.tv_stem);
        // Every '#' in the stem becomes two block characters, so "A # B" is shown as "A ▁▁ B".
        mTvStem.setText(mBean.getStem().replace("#", "▁▁"));
        recyclerview = findViewById(R.id.recyclerView);
        mIvClose = findViewById(R.id.iv_close);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        final ChineseSingleChooseAdapter mAdapter = new ChineseSingleChooseAdapter(context,
                mBean.getOptions_list(), R.layout.item_chinese_single_choice_2);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // The answer is judged by string equality against only the first entry of
                // true_result. Further correct answers are ignored.
                myResult = mBean.getOptions_list().get(position);
                if (myResult.equals(mBean.getTrue_result().get(0))) {
                    mPlayManager.playAsset("word_gread.mp3");
                } else {
                    mPlayManager.playAsset("word_fail.mp3");
                }
                // The flag is set before notifyDataSetChanged so that the rebind already sees the
                // answered state.
                isShowError=true;
                mAdapter.notifyDataSetChanged();
                //作答后不再响应点击
                mAdapter.setOnItemClickListener(null);
            }
        });
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on setOncallback having been called before the user can tap the close
                // icon.
                onCallbackListener.onCloseClick();
            }
        });
        // Registers this dialog as the row renderer before the adapter is attached to the list.
        mAdapter.setOnConvertCallBack(this);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void onConvert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        TextView tvContent = holder.getView(R.id.tv_content);
        ImageView ivIsTrue = holder.getView(R.id.iv_isTrue);
        RelativeLayout rlStars = holder.getView(R.id.rl_stars);
        tvContent.setText(item);

        if (isShowError) {
            // This test gives the same result for every row in one redraw, so all rows take the
            // same branch.
            if (myResult.equals(mBean.getTrue_result().get(0))) {
                //回答正确
                if (mBean.getOptions_list().get(position).equals(mBean.getTrue_result().get(0))) {
                    //正确位置
                    tvContent.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_5_8dd661));
                    tvContent.setTextColor(Color.parseColor("#FFFFFF"));
                    rlStars.setVisibility(View.VISIBLE);
                    ivIsTrue.setBackgroundResource(R.mipmap.classiccourse_video_practice_true);
                    ivIsTrue.setVisibility(View.VISIBLE);
                } else {
                    //非正确位置
                    tvContent.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_5_ffedbf));
                    tvContent.setTextColor(Color.parseColor("#E66D17"));
                    ivIsTrue.setVisibility(View.INVISIBLE);
                }
            } else {
                //回答错误
                rlStars.setVisibility(View.INVISIBLE);
                // Rows are matched by their text. If two options share the same string, both are
                // marked as picked.
                if(mBean.getOptions_list().get(position).equals(myResult)){
                    //选择的位置
                    tvContent.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_5_ff8866));
                    tvContent.setTextColor(Color.parseColor("#FFFFFF"));
                    ivIsTrue.setBackgroundResource(R.mipmap.classiccourse_video_practice_false);
                    ivIsTrue.setVisibility(View.VISIBLE);
                }else {
                    //非选择位置
                    tvContent.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_5_ffedbf));
                    tvContent.setTextColor(Color.parseColor("#E66D17"));
                    ivIsTrue.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            //还没做答案，默认状态
            rlStars.setVisibility(View.INVISIBLE);
            tvContent.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_5_ffedbf));
            tvContent.setTextColor(Color.parseColor("#E66D17"));
            ivIsTrue.setVisibility(View.INVISIBLE);
        }

    }



    /**
     * Set through setOncallback. It only receives the close tap.
     */
    onCallbackListener onCallbackListener;

    public void setOncallback(onCallbackListener onCallbackListener) {
        this.onCallbackListener = onCallbackListener;
    }

    /**
     * Callback the owner implements to close or dismiss the dialog.
     */
    public interface onCallbackListener {
        void onCloseClick();
    }
}
