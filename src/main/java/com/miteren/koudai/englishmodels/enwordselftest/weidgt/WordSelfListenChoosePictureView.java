/*
 * Listen-and-choose-picture question view: it shows a title, a play icon and a two-column grid of
 * picture options. Tapping the play icon only calls a listener supplied by the host. Tapping an
 * option stores that option's id on both the question bean and the adapter, leaves it as the only
 * selected option, grades it against wid, and posts a submit event and a right-or-wrong event on
 * the default EventBus. It then locks the grid. A single result object is shared across build,
 * grading and getPostResultBean. It gets id and difficulty at construction, and is_true and rid
 * when an option is tapped.
 */
package com.miteren.koudai.englishmodels.enwordselftest.weidgt;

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
import com.miteren.koudai.utils.MyEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 听音选图题型
 */

public class WordSelfListenChoosePictureView extends RelativeLayout {
    private Context mContext;
    private View mView;
    private RecyclerView mRecyclerView;
    private EnChoosePictureAdapter mAdapter;
    private EnWordPricticeBean.ListBean listbean;
    private TextView tvTitle;
    private ImageView imgPlay;
    private boolean isParsing;
    /**
     * One instance for the view's lifetime, updated in place, so callers holding it see the graded
     * values after a tap.
     */
    EnPostResultBean mPostResultBean = new EnPostResultBean();

    /**
     * initView runs at once and reads listbean's title, id, difficulty, wid and options, so the
     * bean and its options must be non-null.
     */
    public WordSelfListenChoosePictureView(Context context, EnWordPricticeBean.ListBean listbean,boolean isParsing) {
        super(context);
        this.mContext = context;
        this.listbean = listbean;
        this.isParsing = isParsing;
        initView();
    }

    /**
     * This is the same object that later grading changes. Before a tap it has only id and
     * difficulty set.
     */
    public EnPostResultBean getPostResultBean() {
        return mPostResultBean;
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view makes the inflated views its children, and the returned mView is
        // this RelativeLayout.
        mView = inflater.inflate(R.layout.view_listen_choose_picture, this, true);
        mRecyclerView = mView.findViewById(R.id.recyclerView);
        tvTitle = mView.findViewById(R.id.tv_title);
        imgPlay = mView.findViewById(R.id.img_play);
        // The view plays nothing itself. It only forwards the tap to whatever listener the host
        // has set.
        imgPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before any listener is set is silently ignored.
                if (mOnPlayImageClickListener != null) {
                    mOnPlayImageClickListener.OnImageClick();
                }
            }
        });
        tvTitle.setText(listbean.getTitle());

        mPostResultBean.setId(listbean.getId());
        mPostResultBean.setDifficulty(listbean.getDifficulty());
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        // The options list passed in is the same one the click handler changes. wid tells the
        // adapter which option is correct.
        mAdapter = new EnChoosePictureAdapter(getContext(),listbean.getOptions(),listbean.getWid(),R.layout.item_choose_picture);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Every option is visited so that any earlier selection is cleared, leaving
                // exactly one option selected.
                for (int i = 0; i < listbean.getOptions().size(); i++) {
                    if (i == position) {
                        listbean.setMy_choose_id(listbean.getOptions().get(i).getId());
                        mAdapter.setMyChooseId(listbean.getOptions().get(i).getId());
                        listbean.getOptions().get(i).setIs_select(true);
                    } else {
                        listbean.getOptions().get(i).setIs_select(false);
                    }
                }
                // The returned boolean is not used. The call records the result and posts the
                // events.
                isMyAnswerRight();
                // Locking comes after grading, so a second tap cannot post another pair of events.
                setShowError(true);
            }
        });
    }

    /**
     * 我的选择是否正确
     */
    public boolean isMyAnswerRight() {
        // For example, a chosen id of 7 against a wid of 7 gives true, and a chosen id of 5 gives
        // false.
        boolean isTrue = listbean.getMy_choose_id() == listbean.getWid()?true:false;
        mPostResultBean.setIs_true(isTrue);
        // rid ends up as the id of the last option marked selected. If none is marked, rid keeps
        // its earlier value.
        for (int i = 0; i < listbean.getOptions().size(); i++) {
            if (listbean.getOptions().get(i).isIs_select()){
                mPostResultBean.setRid(listbean.getOptions().get(i).getId());
            }
        }
        // 40: 提交答案, 39: 答案是否正确
        EventBus.getDefault().post(new MyEvent(40, mPostResultBean));
        // The result bean (code 40) is always posted before the boolean (code 39).
        EventBus.getDefault().post(new MyEvent(39, isTrue));
        return isTrue;
    }

    /**
     * The listener is cleared for any argument value, so calling this always ends answering for
     * this view.
     */
    public void setShowError(boolean showError) {
        mAdapter.setShowError(showError);
        mAdapter.setOnItemClickListener(null);
        mAdapter.notifyDataSetChanged();
    }

    public void showTrueResult() {

    }

    /**
     * Holds one listener at a time. Setting a new one replaces the old one, and setting null turns
     * the play tap off.
     */
    private OnPlayImageClickListener mOnPlayImageClickListener;
    public void setOnPlayImageClickListener(OnPlayImageClickListener onPlayImageClickListener) {
        this.mOnPlayImageClickListener = onPlayImageClickListener;
    }

    /**
     * The callback carries no arguments, so the host must know on its own which question's view
     * raised it.
     */
    public interface OnPlayImageClickListener{
        void OnImageClick();
    }
}
