/*
 * Binds practice sentences into a vertical list with one row per item. Each row shows the
 * sentence, colored word by word when a stored analysis exists, plus a position counter, playback
 * controls and stored scores. convert reads word colors from the default Realm and scores from
 * SharedPreferences on every bind, and hands audio playback to the onItemPlayRecordListener the
 * host sets. scollToPosition and the scroll listener installed in the constructor share index and
 * move, so a row that is off screen below can be brought to the top in two smooth scrolls. The
 * mode chosen at construction disables alternate rows.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miteren.koudai.Bean.PrepareReadBean;
import com.miteren.koudai.Bean.SentenceBean;
import com.miteren.koudai.Bean.WordBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.StringFormatUtil;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.List;

public class PerformanceReviewAdapter extends BaseRecyclerAdapter<PrepareReadBean.ListBean> {

    private Context context;
    /**
     * Same list handed to the base adapter; only its size is read here, for the counter text.
     */
    private List<PrepareReadBean.ListBean> list;
    /**
     * 1 or 2 disables and blanks every second row at the end of convert; any other value leaves
     * all rows active.
     */
    private int mode;
    /**
     * Created in the constructor and installed on the RecyclerView; the scroll logic needs its
     * first and last visible positions.
     */
    private  LinearLayoutManager manager;
    /**
     * Adapter position of the row last asked for by scollToPosition, read back by the scroll
     * listener.
     */
    private int index;
    /**
     * Set only when the target was below the visible range; the onScrolled call that finds the
     * target laid out clears it and does the final alignment.
     */
    private boolean move;
    RecyclerView recyclerView;

    public PerformanceReviewAdapter(Context context, List<PrepareReadBean.ListBean> list, int layoutId, RecyclerView recyclerView, int mode) {
        super(context, list, layoutId);
        this.recyclerView = recyclerView;
        this.context = context;
        this.list = list;
        this.mode = mode;

        // Replaces any layout manager the RecyclerView had, so manager is what reports the visible
        // positions used below.
        manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        //此处监听是否UI绘制完成以执行不用界面滑动到定点位置
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs during the smoothScrollToPosition started by scollToPosition: once the
                // target row is attached, this second scroll lifts it to the top.
                if (move) {
                    //获取要置顶的项在当前屏幕的位置，index是记录的要置顶项在RecyclerView中的位置
                    int n = index - manager.findFirstVisibleItemPosition();
                    // Example: index 12 with first visible 9 gives n = 3; if fewer than four
                    // children are attached the row is not on screen yet and a later frame tries
                    // again.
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
    public void convert(BaseRecyclerHolder holder, PrepareReadBean.ListBean item, final int position, boolean isScrolling) {
        // Opened on every bind to look up this item's word analysis.
        Realm mRealm = Realm.getDefaultInstance();
        LinearLayout
                ll_control = holder.getView(R.id.ll_control),
                ll_root = holder.getView(R.id.ll_root);
        TextView
                tv_point = holder.getView(R.id.tv_point),
                tv_name = holder.getView(R.id.tv_name),
                tv_chinese = holder.getView(R.id.tv_chinese);
        final ImageView
                img_playback = holder.getView(R.id.img_playback),   //口语回放
                img_original_sound = holder.getView(R.id.img_original_sound);  //原音播放
        TextView tv_index = holder.getView(R.id.tv_index);
        TextView
                tvLeft = holder.getView(R.id.tv_left),
                tvCenter = holder.getView(R.id.tv_center),
                tvRight = holder.getView(R.id.tv_right);
        // The counter shows position plus one over the list size, e.g. position 0 of 10 reads 1/10
        // with the 1 in orange.
        tv_chinese.setText(item.getChinese());
        //顺序分页点点加的
        tv_index.setText(Html.fromHtml("<font color=#FE4C02>" + (position + 1) + "</font>/" + list.size()));
        /**
         *  音频播放加动画
         *  1.帧动画资源文件
         *  2.AnimationDrawable动画对象
         *  3.获取ImageView控件
         */
        final AnimationDrawable animationDrawable = (AnimationDrawable) img_original_sound.getDrawable();
        /*
        判断所搜索的key，是否存在表中
        */
        RealmResults<SentenceBean> sentenceBeans = mRealm.where(SentenceBean.class).equalTo("key", "SP_TEST_SPOKEN_GENDU" + "sentence" + item.getId()).findAll();
        // Only the first matching SentenceBean is used; each word paints its color over the
        // end-exclusive range startIndex to endIndex, so 0 to 5 colors the first five characters.
        if (sentenceBeans.size() > 0) {
            RealmList<WordBean> words = sentenceBeans.get(0).getWords();
            /**
             * word分色处理
             */
            SpannableString sp = new SpannableString(item.getSentence());
            for (int n = 0; n < words.size(); n++) {
                // Color.parseColor throws on an unparsable color string, and setSpan throws when a
                // range runs past the sentence, so stored words must match this exact sentence.
                sp.setSpan(new ForegroundColorSpan(Color.parseColor(words.get(n).getTextColor())), words.get(n).realmGet$startIndex(), words.get(n).realmGet$endIndex(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv_name.setText(sp);
        } else {
            // No stored analysis, so the sentence is shown uncolored.
            tv_name.setText(item.getSentence());
        }
        mRealm.close();

        //点击当前的Item根据选择加载音频播放，和播放底色
        if (item.isChoice()) {
            // A chosen auto row starts playback through the listener, which is called without a
            // null check; a chosen manual row just runs the original-sound animation.
            if (item.isAuto()) {
                onItemPlayRecordListener.onAutoItemPlayRecord(img_playback, position);
            } else {
                animationDrawable.start();
                img_playback.setImageResource(R.mipmap.play1);
            }
            ll_control.setVisibility(View.VISIBLE);
            ll_root.setBackground(context.getResources().getDrawable(R.color.white));
        } else {
            // Rows not chosen stop any running animation and hide the controls, because a recycled
            // holder may still carry another row's state.
            animationDrawable.stop();
            img_playback.setImageResource(R.mipmap.play1);
            ll_control.setVisibility(View.GONE);
            ll_root.setBackground(context.getResources().getDrawable(R.color.ll_bg2));
        }

        //获取分数
        int score = SharedPreferencesUtil.getInt(context, "SP_TEST_ROLE_PLAY" + item.getId(), -1);
        // -1 marks a missing value; wanzhengPoint fills tvLeft, liuchangPoint tvCenter and
        // zhunquegPoint tvRight, and a missing one shows 0%.
        int wanzhengPoint = SharedPreferencesUtil.getInt(context, "SP_TEST_ROLE_PLAY" + item.getId() + "wanzhengPoint", -1);
        int zhunquegPoint = SharedPreferencesUtil.getInt(context, "SP_TEST_ROLE_PLAY" + item.getId() + "zhunquegPoint", -1);
        int liuchangPoint = SharedPreferencesUtil.getInt(context, "SP_TEST_ROLE_PLAY" + item.getId() + "liuchangPoint", -1);
        if (wanzhengPoint != -1) {
            //完整
            tvLeft.setText(StringFormatUtil.getTextViewSizeSpannable(wanzhengPoint + "%", 30, 12));
        } else {
            tvLeft.setText(StringFormatUtil.getTextViewSizeSpannable("0%", 30, 12));
        }
        if (zhunquegPoint != -1) {
            tvRight.setText(StringFormatUtil.getTextViewSizeSpannable(zhunquegPoint + "%", 30, 12));
        } else {
            tvRight.setText(StringFormatUtil.getTextViewSizeSpannable("0%", 30, 12));
        }
        if (liuchangPoint != -1) {
            tvCenter.setText(StringFormatUtil.getTextViewSizeSpannable(liuchangPoint + "%", 30, 12));
        } else {
            tvCenter.setText(StringFormatUtil.getTextViewSizeSpannable("0%", 30, 12));
        }
        //分数范围调整皮肤色
        if (score >= 70) {
            // Badge bands: 70 and up green, 50 to 69 blue, 0 to 49 red; a negative score, meaning
            // none was stored, hides the badge.
            tv_point.setBackgroundResource(R.mipmap.speaking_tab_green);
            tv_point.setVisibility(View.VISIBLE);
        } else if (score >= 50 && score < 70) {
            tv_point.setBackgroundResource(R.mipmap.speaking_tab_blue);
            tv_point.setVisibility(View.VISIBLE);
        } else if (score >= 0 && score < 50) {
            tv_point.setBackgroundResource(R.mipmap.speaking_tab_red);
            tv_point.setVisibility(View.VISIBLE);
        } else {
            tv_point.setVisibility(View.GONE);
        }
        // The text is always written; only the visibility chosen above decides whether it is seen.
        tv_point.setText(StringFormatUtil.getTextViewSizeSpannable(score + "分", 25, 12));

        //回放声音播放监听
        img_playback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the original-sound animation before handing the playback image and
                // position to the listener.
                animationDrawable.stop();
                onItemPlayRecordListener.onItemPlayRecord(img_playback, position);
            }
        });
        // Mode 1 blanks odd positions (the 2nd, 4th, … rows) and mode 2 even ones; these run last
        // so they override the coloring, badge and percentages set above, and the disabled button
        // shows play3.
        if (mode == 1) {
            if (position % 2 == 1) {
                tv_name.setText(item.getSentence());
                tv_point.setVisibility(View.GONE);
                tvLeft.setText(StringFormatUtil.getTextViewSizeSpannable("0%", 30, 12));
                tvCenter.setText(StringFormatUtil.getTextViewSizeSpannable("0%", 30, 12));
                tvRight.setText(StringFormatUtil.getTextViewSizeSpannable("0%", 30, 12));
                img_playback.setEnabled(false);
                img_playback.setImageResource(R.mipmap.play3);
            } else {
                // Enabled is reset explicitly because a recycled holder may come from a disabled
                // row.
                img_playback.setEnabled(true);
            }
        }
        if (mode == 2) {
            if (position % 2 == 0) {
                tv_name.setText(item.getSentence());
                tv_point.setVisibility(View.GONE);
                tvLeft.setText(StringFormatUtil.getTextViewSizeSpannable("0%", 30, 12));
                tvCenter.setText(StringFormatUtil.getTextViewSizeSpannable("0%", 30, 12));
                tvRight.setText(StringFormatUtil.getTextViewSizeSpannable("0%", 30, 12));
                img_playback.setEnabled(false);
                img_playback.setImageResource(R.mipmap.play3);
            } else {
                img_playback.setEnabled(true);
            }
        }
    }


    /**
     * 滑动对应点的item
     * @param i
     */
    public void scollToPosition(int i) {
        // Stored first so onScrolled knows which row to align if a second scroll is needed.
        index = i;
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        // At or above the first visible row, smoothScrollToPosition scrolls up until the row is at
        // the top; inside the visible range, scroll by its child's top offset, e.g. first 3 and
        // target 5 use child 2.
        if (i <= firstItem) {
            recyclerView.smoothScrollToPosition(i);
        } else if (i <= lastItem) {
            //获取当前i在屏幕显示项的位置    顶部距离
            int top = recyclerView.getChildAt(i - firstItem).getTop();
            //有动画的慢速滑动
            recyclerView.smoothScrollBy(0,top);
        } else {
            // Below the last visible row, scroll until it appears, then let the listener finish
            // the alignment.
            recyclerView.smoothScrollToPosition(i);
            // Set after the scroll starts; onScrolled fires on later frames and consumes it once the
            // target is laid out.
            move=true;
        }
    }


    /*
     *  item内部两个ImageView声音播放监听接口
     */
    onItemPlayRecordListener onItemPlayRecordListener;

    /**
     * Implemented by the host to play audio for a row; convert calls it for chosen auto rows and
     * for the playback button click.
     */
    public interface onItemPlayRecordListener {
        void onAutoItemPlayRecord(ImageView view, int position);  //口语回放

        void onItemPlayRecord(ImageView view, int position);
    }

    /**
     * Must be called before the list binds a chosen auto row or the playback button is tapped,
     * since both calls assume a listener is present.
     */
    public void setOnItemPlayRecordListener(onItemPlayRecordListener onItemPlayRecordListener) {
        this.onItemPlayRecordListener = onItemPlayRecordListener;
    }

}
