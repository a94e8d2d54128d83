/*
 * Shows one picture-choice question: the bean's title and content above a two-column grid of
 * picture options. A tap stores the chosen option back into the same list bean, and isFinishAnswer
 * and isMyAnswerRight later read that stored choice. The question's id and difficulty go into an
 * EnPostResultBean when the view is built. The answer fields of that bean are filled only by
 * isMyAnswerRight, so call it after the user has picked. setShowError ends selection and redraws
 * the options in their error state.
 */
package com.miteren.koudai.englishmodels.englishwordprictice.weidgt;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.englishmodels.englishwordprictice.adapter.EnChoosePictureAdapter;
import com.miteren.koudai.englishmodels.englishwordprictice.bean.EnPostResultBean;
import com.miteren.koudai.englishmodels.englishwordprictice.bean.EnWordPricticeBean;

public class ChoosePictureView extends RelativeLayout {

    private Context mContext;
    private View mView;

    private RecyclerView mRecyclerView;
    private EnChoosePictureAdapter mAdapter;
    /**
     * Returned by getPostResultBean. id and difficulty are set in initView, but is_true and rid
     * keep whatever the bean starts with until isMyAnswerRight runs.
     */
    EnPostResultBean mPostResultBean = new EnPostResultBean();
    private EnWordPricticeBean.ListBean listbean;
    private TextView tvTitle, tvContent;
    private boolean isParsing;


    public ChoosePictureView(Context context, EnWordPricticeBean.ListBean listBean, boolean isParsing) {
        super(context);
        mContext = context;
        listbean = listBean;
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
        // With this view as root and attachToRoot true, the layout is added as a child of this
        // RelativeLayout. The returned mView is therefore this view, and the lookups below search
        // the inflated children.
        mView = inflater.inflate(R.layout.view_choose_picture, this, true);
        mRecyclerView = mView.findViewById(R.id.recyclerView);

        tvTitle = mView.findViewById(R.id.tv_title);
        tvContent = mView.findViewById(R.id.tv_content);

        tvTitle.setText(listbean.getTitle());
        tvContent.setText(listbean.getContent());
        mPostResultBean.setId(listbean.getId());
        mPostResultBean.setDifficulty(listbean.getDifficulty());
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter gets the same options list that the click handler edits, plus getWid(), so
        // is_select changes appear once notifyDataSetChanged runs.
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
        // An id of 0 counts as unanswered. Any nonzero my_choose_id, set by the click handler,
        // counts as finished.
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
        if (listbean.getMy_choose_id() == listbean.getWid()) {
            isRight = true;
        }
        mPostResultBean.setIs_true(isRight);
        // rid takes the id of the option flagged is_select. The click handler leaves at most one
        // flag set, so there is at most one match; with no selection, rid is not touched.
        for (int i = 0; i < listbean.getOptions().size(); i++) {
            if (listbean.getOptions().get(i).isIs_select()) {
                mPostResultBean.setRid(listbean.getOptions().get(i).getId());
            }
        }
        return isRight;
    }


    public void showTrueResult() {


    }

    /**
     * Clearing the click listener fixes the answer once errors are shown, and the refresh redraws
     * every item with the new state.
     */
    public void setShowError(boolean showError) {
        mAdapter.setShowError(showError);
        mAdapter.setOnItemClickListener(null);
        mAdapter.notifyDataSetChanged();
    }

}
