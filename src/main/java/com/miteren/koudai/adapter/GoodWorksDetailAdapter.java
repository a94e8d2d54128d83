/*
 * Binds scored sentence recordings into a vertical RecyclerView and can scroll a chosen row to the
 * top of the screen. Each row shows the sentence, its translation, an "n/total" counter, three
 * percentage scores and a score badge coloured by band. The item marked as chosen is expanded and
 * its sound animation runs. Tapping the playback icon passes the row to the registered
 * onItemPlayRecordListener. scollToPosition and the scroll listener installed in the constructor
 * share index and move, so a scroll that first has to bring an off-screen row into view can be
 * finished afterwards.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miteren.koudai.Bean.GoodWorksDetailBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.utils.StringFormatUtil;

import java.util.List;

public class GoodWorksDetailAdapter extends BaseRecyclerAdapter<GoodWorksDetailBean.ListBean> {

    /**
     * Kept only so that each row's counter can show the total count.
     */
    private List<GoodWorksDetailBean.ListBean> list;
    private Context context;
    /**
     * Must be set through setOnItemPlayRecordListener before any playback icon is tapped, because
     * the click handler calls it without a null check.
     */
    onItemPlayRecordListener onItemPlayRecordListener;
    /**
     * Chooses the listen-only rows: 1 disables odd positions, 2 disables even positions, and any
     * other value skips that step.
     */
    private int mode;
    RecyclerView recyclerView;
    /**
     * Created here and installed on the RecyclerView, so the visible-position lookups used for
     * scrolling come from the manager that actually lays out the list.
     */
    private final LinearLayoutManager manager;
    private MediaPlayer mediaPlayer;


    /**
     * The adapter replaces the RecyclerView's layout manager and scroll listener. A manager or
     * listener the caller sets later would replace them and stop the second scroll step of
     * scollToPosition.
     */
    public GoodWorksDetailAdapter(Context context, List<GoodWorksDetailBean.ListBean> list, int layoutId, RecyclerView recyclerView, int mode) {
        super(context, list, layoutId);

        this.recyclerView = recyclerView;
        this.context = context;
        this.list = list;
        this.mode = mode;

        manager = new LinearLayoutManager(context);
        //这里用线性显示 类似于listview
        recyclerView.setLayoutManager(manager);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                // Runs after a scollToPosition call that targeted a row below the screen. The flag
                // stays set until the target row is laid out, and is then cleared as the correction
                // is made. Example: target 12 with first visible row now 7 gives n = 5; if 5 is
                // below the child count, row 12's top offset is scrolled away so that the row sits
                // at the top.
                if (move) {
                    //获取要置顶的项在当前屏幕的位置，index是记录的要置顶项在RecyclerView中的位置
                    int n = index - manager.findFirstVisibleItemPosition();
                    if (0 <= n && n < recyclerView.getChildCount()) {
                        move = false;
                        //获取要置顶的项顶部离RecyclerView顶部的距离
                        int top = recyclerView.getChildAt(n).getTop();
                        //最后的移动
                        recyclerView.smoothScrollBy(0, top);
                    }
                }

            }
        });
    }

    @Override
    public void convert(BaseRecyclerHolder holder, GoodWorksDetailBean.ListBean item, final int position, boolean isScrolling) {

        LinearLayout ll_control = holder.getView(R.id.ll_control);
        LinearLayout ll_root = holder.getView(R.id.ll_root);

        TextView tv_point = holder.getView(R.id.tv_point);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_chinese = holder.getView(R.id.tv_chinese);



        ImageView img_playback = holder.getView(R.id.img_playback);
        ImageView img_original_sound = holder.getView(R.id.img_original_sound);

        //顺序
        TextView tv_index = holder.getView(R.id.tv_index);

        //完整度、流利度、准确度
        TextView tvLeft = holder.getView(R.id.tv_left);
        TextView tvCenter = holder.getView(R.id.tv_center);
        TextView tvRight = holder.getView(R.id.tv_right);


        tv_name.setText(item.getSentence());
        tv_chinese.setText(item.getChinese());

        // Example: position 0 in a list of 10 shows "1/10", with the 1 in colour FE4C02.
        tv_index.setText(Html.fromHtml("<font color=#FE4C02>" + (position + 1) + "</font>" + "/" + list.size()));

        // The cast requires the img_original_sound drawable in the layout to be an
        // AnimationDrawable. It is final so the click handler stops this same instance.
        final AnimationDrawable animationDrawable = (AnimationDrawable) img_original_sound.getDrawable();

        // Both branches set the animation, the control bar and the background, so a reused holder
        // drops the previous row's expanded state.
        if (item.isChoice()) {
            animationDrawable.start();
            ll_control.setVisibility(View.VISIBLE);
            ll_root.setBackground(context.getResources().getDrawable(R.color.white));
        } else {
            animationDrawable.stop();
            ll_control.setVisibility(View.GONE);
            ll_root.setBackground(context.getResources().getDrawable(R.color.ll_bg2));
        }


        /**设置各种比例*/
        tvLeft.setText(StringFormatUtil.getTextViewSizeSpannable(item.getIntegrity() + "%", 30.0f, 12.0f));
        tvCenter.setText(StringFormatUtil.getTextViewSizeSpannable(item.getFluency() + "%", 30.0f, 12.0f));
        tvRight.setText(StringFormatUtil.getTextViewSizeSpannable(item.getAccuracy() + "%", 30.0f, 12.0f));
        // Score bands: 70 and above is green, 50 to 69 is blue, and below 50 is red; for example,
        // 65 is blue. Each branch shows the badge again, because the mode handling below may have
        // hidden it on a reused holder.
        int fraction = item.getFraction();//分数
        if (fraction >= 70) {
            tv_point.setBackgroundResource(R.mipmap.speaking_tab_green);
            tv_point.setVisibility(View.VISIBLE);
        } else if (fraction >= 50 && fraction < 70) {
            tv_point.setBackgroundResource(R.mipmap.speaking_tab_blue);
            tv_point.setVisibility(View.VISIBLE);

        } else {
            tv_point.setBackgroundResource(R.mipmap.speaking_tab_red);
            tv_point.setVisibility(View.VISIBLE);

        }
        tv_point.setText(StringFormatUtil.getTextViewSizeSpannable(fraction + "分", 25.0f, 12.0f));

        // The normal icon is restored on every bind, because the mode handling below swaps in
        // play3 for disabled rows and holders are reused.
        img_playback.setImageResource(R.mipmap.play1);
        img_playback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //播放录音
                animationDrawable.stop();
                // Only the sound animation is stopped here; playing the recording is left to the
                // listener, which gets the tapped icon and the row position.
                onItemPlayRecordListener.onItemPlayRecord(img_playback, position);
            }
        });

        // Example with mode 1: position 3 gives 3 % 2 == 1, so the fourth row hides its badge and
        // gets a disabled play3 icon, while position 2 is enabled again.
        if (mode == 1) {
            if (position % 2 == 1) {
                tv_name.setText(item.getSentence());
                tv_point.setVisibility(View.GONE);
                img_playback.setEnabled(false);
                img_playback.setImageResource(R.mipmap.play3);
            } else {
                img_playback.setEnabled(true);
            }
        }
        if (mode == 2) {
            if (position % 2 == 0) {
                tv_name.setText(item.getSentence());
                tv_point.setVisibility(View.GONE);
                img_playback.setEnabled(false);
                img_playback.setImageResource(R.mipmap.play3);
            } else {
                img_playback.setEnabled(true);
            }
        }

    }

    /**
     * Stops and releases the player and then clears the field, so a second call does nothing.
     */
    private void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    //记录目标项位置
    private int index;
    //目标项是否在最后一个可见项之后
    private boolean move;


    /**
     * 滑动到指定位置
     */
    public void scollToPosition(int position) {
        //先从RecyclerView的LayoutManager中获取第一项和最后一项的Position
        index = position;
        // Three cases. A target above the first visible row is scrolled to directly. A target
        // already on screen is moved by its child's top offset; for example, with first row 3 and
        // target 5, child 2 is used. A target below the last visible row is only scrolled into
        // view at the bottom edge, so move is set and the scroll listener finishes the job.
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        //然后区分情况
        if (position <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int top = recyclerView.getChildAt(position - firstItem).getTop();
            recyclerView.smoothScrollBy(0, top);
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            recyclerView.smoothScrollToPosition(position);
            //这里这个变量是用在RecyclerView滚动监听里面的
            move = true;
        }
    }

    public void setOnItemPlayRecordListener(GoodWorksDetailAdapter.onItemPlayRecordListener onItemPlayRecordListener) {
        this.onItemPlayRecordListener = onItemPlayRecordListener;
    }

    /**
     * Only onItemPlayRecord is called from this adapter's code.
     */
    public interface onItemPlayRecordListener {
        void onItemPlayRecord(ImageView img, int position);

        void onAutoItemPlayRecord(ImageView img, int position);

    }
}
