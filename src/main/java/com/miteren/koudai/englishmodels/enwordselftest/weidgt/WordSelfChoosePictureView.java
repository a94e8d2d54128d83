/*
 * Picture-choice question view that shows a title and content text above a two-column grid of
 * picture options. The first tap on an option marks that option as the only selected one and
 * stores its id on both the question bean and the adapter. It then grades the answer against the
 * bean's wid and posts two events on the default EventBus. After that the grid is locked, so only
 * the first tap counts. One result object is shared for the view's whole life: id and difficulty
 * are filled in when the view is built, and is_true and rid are filled in at grading.
 */
package com.miteren.koudai.englishmodels.enwordselftest.weidgt;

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
import com.miteren.koudai.utils.MyEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择图片题型
 */

public class WordSelfChoosePictureView extends RelativeLayout {
    private Context mContext;
    private View mView;
    private RecyclerView mRecyclerView;
    private EnChoosePictureAdapter mAdapter;
    private EnWordPricticeBean.ListBean listbean;
    private TextView tvTitle;
    private TextView tvContent;
    private boolean isParsing;
    /**
     * Created once per view and filled in over time rather than rebuilt, so the object handed out
     * by the getter sees later updates.
     */
    EnPostResultBean mPostResultBean = new EnPostResultBean();

    /**
     * The whole UI is built right here, so listbean and its options list must already be non-null.
     */
    public WordSelfChoosePictureView(Context context, EnWordPricticeBean.ListBean listbean,boolean isParsing) {
        super(context);
        this.mContext = context;
        this.listbean = listbean;
        this.isParsing = isParsing;
        initView();
    }

    /**
     * Returns the live shared instance, not a copy. Before any tap, only id and difficulty are
     * set.
     */
    public EnPostResultBean getPostResultBean() {
        return mPostResultBean;
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, the layout's views become children of this
        // RelativeLayout, and the returned mView is this view itself.
        mView = inflater.inflate(R.layout.view_choose_picture, this, true);
        mRecyclerView = mView.findViewById(R.id.recyclerView);
        tvTitle = mView.findViewById(R.id.tv_title);
        tvContent = mView.findViewById(R.id.tv_content);
        tvTitle.setText(listbean.getTitle());
        tvContent.setText(listbean.getContent());

        mPostResultBean.setId(listbean.getId());
        mPostResultBean.setDifficulty(listbean.getDifficulty());
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        // wid is passed in so the adapter knows which option is correct when it later shows
        // errors. The options list is the same one the click handler changes.
        mAdapter = new EnChoosePictureAdapter(getContext(),listbean.getOptions(),listbean.getWid(),R.layout.item_choose_picture);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // The loop walks every option instead of only the tapped one, so that earlier
                // selection flags are cleared and exactly one option is left selected.
                for (int i = 0; i < listbean.getOptions().size(); i++) {
                    if (i == position) {
                        listbean.setMy_choose_id(listbean.getOptions().get(i).getId());
                        mAdapter.setMyChooseId(listbean.getOptions().get(i).getId());
                        listbean.getOptions().get(i).setIs_select(true);
                    } else {
                        listbean.getOptions().get(i).setIs_select(false);
                    }
                }
                // The return value is ignored here. The call is made for the result it records and
                // the events it posts.
                isMyAnswerRight();
                // This runs after grading, so the events are already posted when the grid is
                // locked.
                setShowError(true);
            }
        });
    }

    /**
     * 我的选择是否正确
     */
    public boolean isMyAnswerRight() {
        // If wid is 12 and the tapped option's id is 12, the answer is true. Any other id gives
        // false.
        boolean isTrue = listbean.getMy_choose_id() == listbean.getWid()?true:false;
        mPostResultBean.setIs_true(isTrue);
        // rid takes the id of the last selected option. After a tap, exactly one option is
        // selected. If none is selected, rid keeps its earlier value.
        for (int i = 0; i < listbean.getOptions().size(); i++) {
            if (listbean.getOptions().get(i).isIs_select()){
                mPostResultBean.setRid(listbean.getOptions().get(i).getId());
            }
        }
        // 40: 提交答案, 39: 答案是否正确
        EventBus.getDefault().post(new MyEvent(40, mPostResultBean));
        // The result event (40) is always posted before the right-or-wrong event (39).
        EventBus.getDefault().post(new MyEvent(39, isTrue));
        return isTrue;
    }

    /**
     * The click listener is removed whatever the argument is, so even setShowError(false) blocks
     * any further choice.
     */
    public void setShowError(boolean showError) {
        mAdapter.setShowError(showError);
        mAdapter.setOnItemClickListener(null);
        mAdapter.notifyDataSetChanged();
    }

    public void showTrueResult() {

    }
}
