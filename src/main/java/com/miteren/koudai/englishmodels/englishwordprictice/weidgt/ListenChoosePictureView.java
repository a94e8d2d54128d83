/*
 * Shows a listening picture-choice question: a title, a play image and a two-column grid of
 * picture options taken from the list bean. Taps on the play image go to whatever
 * OnPlayImageClickListener the owner has set. Taps on an option store that option as the bean's
 * choice and tell the adapter. isFinishAnswer and isMyAnswerRight read that stored choice, and
 * isMyAnswerRight is the only step that writes is_true and rid into the EnPostResultBean.
 * setShowError then freezes the answer and shows the error state.
 */
package com.miteren.koudai.englishmodels.englishwordprictice.weidgt;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.englishmodels.englishwordprictice.adapter.EnChoosePictureAdapter;
import com.miteren.koudai.englishmodels.englishwordprictice.bean.EnPostResultBean;
import com.miteren.koudai.englishmodels.englishwordprictice.bean.EnWordPricticeBean;

public class ListenChoosePictureView extends RelativeLayout {

    private Context mContext;
    private View mView;

    private RecyclerView mRecyclerView;
    private EnChoosePictureAdapter mAdapter;
    /**
     * id and difficulty are filled in initView; is_true and rid stay unset until isMyAnswerRight
     * runs.
     */
    EnPostResultBean mPostResultBean = new EnPostResultBean();
    private EnWordPricticeBean.ListBean listbean;
    private TextView tvTitle;
    private ImageView imgPlay;
    private boolean isParsing;


    public ListenChoosePictureView(Context context, EnWordPricticeBean.ListBean listBean, boolean isParsing) {
        super(context);
        mContext = context;
        this.listbean = listBean;
        this.isParsing = isParsing;
        initView();

    }

    /**
     * 作答结果的bean
     */
    public EnPostResultBean getPostResultBean() {
        return mPostResultBean;
    }

    /**
     * 视图的初始化
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view as root makes mView this view itself, with the inflated layout as
        // its children.
        mView = inflater.inflate(R.layout.view_listen_choose_picture, this, true);
        mRecyclerView = mView.findViewById(R.id.recyclerView);

        tvTitle = mView.findViewById(R.id.tv_title);
        imgPlay = mView.findViewById(R.id.img_play);

        // The listener field is read at tap time, not at setup. A listener set after construction
        // is still used, and a tap before any listener is set does nothing.
        imgPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPlayImageClickListener != null) {
                    onPlayImageClickListener.OnImageClick();
                }
            }
        });


        tvTitle.setText(listbean.getTitle());
        mPostResultBean.setId(listbean.getId());
        mPostResultBean.setDifficulty(listbean.getDifficulty());
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter shares the bean's options list, so the selection flags written by the click
        // handler are what it draws after a refresh.
        mAdapter = new EnChoosePictureAdapter(getContext(), listbean.getOptions(), listbean.getWid(), R.layout.item_choose_picture);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                //记录选择的答案
                for (int i = 0; i < listbean.getOptions().size(); i++) {
                    if (i == position) {
                        listbean.setMy_choose_id(listbean.getOptions().get(i).getId());
                        mAdapter.setMyChooseId(listbean.getOptions().get(i).getId());
                        listbean.getOptions().get(i).setIs_select(true);
                    } else {
                        listbean.getOptions().get(i).setIs_select(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    //是否作答
    public boolean isFinishAnswer() {
        boolean isFinish = false;
        // my_choose_id stays 0 until an option is tapped, so 0 means not yet answered.
        if (listbean.getMy_choose_id() != 0) {
            isFinish = true;
        } else {
            isFinish = false;
        }
        return isFinish;
    }

    //是否做题正确
    public boolean isMyAnswerRight() {
        boolean isRight = false;
        // Correct only when the chosen id equals getWid(). With no tap, the chosen id is 0.
        if (listbean.getMy_choose_id() == listbean.getWid()) {
            isRight = true;
        }
        mPostResultBean.setIs_true(isRight);
        // rid is copied from the single option flagged is_select. If nothing is selected, rid
        // keeps its previous value.
        for (int i = 0; i < listbean.getOptions().size(); i++) {
            if (listbean.getOptions().get(i).isIs_select()) {
                mPostResultBean.setRid(listbean.getOptions().get(i).getId());
            }
        }
        return isRight;
    }


    public void showTrueResult() {


    }

    public void setShowError(boolean showError) {

        mAdapter.setShowError(showError);
        // Dropping the click listener stops further taps from changing the recorded answer after
        // the result is revealed.
        mAdapter.setOnItemClickListener(null);
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Set through setOnPlayImageClickListener; it may stay null, which the click handler checks
     * for.
     */
    private ListenChoosePictureView.OnPlayImageClickListener onPlayImageClickListener;

    public void setOnPlayImageClickListener(ListenChoosePictureView.OnPlayImageClickListener onPlayImageClickListener) {
        this.onPlayImageClickListener = onPlayImageClickListener;
    }

    public interface OnPlayImageClickListener {
        void OnImageClick();
    }
}
