/*
 * Renders one question's heading block from an OldTopicBean: a stem line with "#" markers shown as
 * blanks, and a title shown either as text or as an image. Tapping either title view plays the
 * title's audio through the hosting practice activity. The constructor inflates the layout, fills
 * it once and wires the listeners. The bean is read again on every click, so playback uses
 * whatever audio value the bean holds at that moment.
 */
package com.miteren.koudai.chinesemodels.prictice.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.chinesemodels.prictice.PricticeAfterOrUnitActivity;
import com.miteren.koudai.chinesemodels.prictice.PricticeBeforeActivity;
import com.miteren.koudai.utils.PictureUtil;
import com.miteren.koudai.utils.StringUtils;

public class BigTitltView extends RelativeLayout implements View.OnClickListener {
    private OldTopicBean topicListBean;
    private Context mContext;
    private Activity mActivity;
    private View mView;
    private ImageView mIvTitle;
    private TextView mTvTitle;
    private TextView mTvStem;

    /**
     * The activity parameter is kept as the audio host, while context is only used to inflate the
     * layout.
     */
    public BigTitltView(Context context, OldTopicBean topicListBean, FragmentActivity activity) {
        super(context);
        this.topicListBean = topicListBean;
        mContext = context;
        mActivity = activity;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true makes this RelativeLayout the parent, so mView is this
        // view and the lookups below search its new children.
        mView = inflater.inflate(R.layout.view_big_title, this, true);
        mIvTitle = mView.findViewById(R.id.iv_title);
        mTvTitle = mView.findViewById(R.id.tv_title);
        mTvStem = mView.findViewById(R.id.tv_stem);
        showBigTitle();
        mIvTitle.setOnClickListener(this);
        mTvTitle.setOnClickListener(this);
    }

    private void showBigTitle() {

        if (!StringUtils.isEmpty(topicListBean.getStem())) {
            // Each "#" becomes two "▁" characters, e.g. "A#B" is shown as "A▁▁B"; a stem that is
            // null or empty hides the line entirely.
            mTvStem.setText(topicListBean.getStem().replace("#" , "▁▁"));
            mTvStem.setVisibility(VISIBLE);
        } else {
            mTvStem.setVisibility(GONE);
        }
        // A title_type of 1 means the title is plain text; any other value passes the title to
        // PictureUtil as an image source. The view not in use is set to GONE, so only one takes up
        // space.
        if (topicListBean.getTitle_type() == 1) {
            mTvTitle.setText(topicListBean.getTitle());
            mTvTitle.setVisibility(VISIBLE);
            mIvTitle.setVisibility(GONE);
        } else {
            PictureUtil.showSuitePicture(topicListBean.getTitle(), getContext(), mIvTitle);
            mTvTitle.setVisibility(GONE);
            mIvTitle.setVisibility(VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title:
            case R.id.tv_title:

                // Audio is played only when title_audio is non-empty and the host is one of the
                // two practice activities; any other host makes the tap do nothing.
                if (!StringUtils.isEmpty(topicListBean.getTitle_audio())) {
                    if (mActivity instanceof PricticeAfterOrUnitActivity) {
                        ((PricticeAfterOrUnitActivity) mActivity).playMP3Url(topicListBean.getTitle_audio());
                    }
                    if (mActivity instanceof PricticeBeforeActivity) {
                        ((PricticeBeforeActivity) mActivity).playMP3Url(topicListBean.getTitle_audio());
                    }
                }

                break;
        }
    }
}
