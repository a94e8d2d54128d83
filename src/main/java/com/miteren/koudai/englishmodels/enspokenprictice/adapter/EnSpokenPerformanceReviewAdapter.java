/*
 * Lists practice sentences with their saved scores and lets the owning screen play recordings
 * through a listener. Each bind colours the sentence's words from a Realm record, expands only the
 * chosen row, and reads the overall score and three sub-scores from SharedPreferences using keys
 * built from the item id. The mode value then blanks and disables alternate rows. The adapter also
 * installs its own layout manager and scroll listener on the given RecyclerView, so
 * scollToPosition can bring a row to the top of the list.
 */
package com.miteren.koudai.englishmodels.enspokenprictice.adapter;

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

public class EnSpokenPerformanceReviewAdapter extends BaseRecyclerAdapter<PrepareReadBean.ListBean> {
    /**
     * Must be set before a chosen row is bound in auto mode or a playback icon is clicked, because
     * both call it directly.
     */
    onItemPlayRecordListener onItemPlayRecordListener;
    private List<PrepareReadBean.ListBean> list;
    private Context context;
    /**
     * 1 disables odd positions and 2 disables even positions. Any other value leaves every row
     * active.
     */
    private int mode;

    RecyclerView recyclerView;

    /**
     * Set by scollToPosition when the target lies below the visible range. The scroll listener
     * then finishes the alignment on the first scroll callback that finds the target laid out.
     */
    private boolean move;
    private int index;
    private final LinearLayoutManager manager;

    public EnSpokenPerformanceReviewAdapter(Context context, List<PrepareReadBean.ListBean> datas, int layoutId, RecyclerView recyclerView, int mode) {
        super(context, datas, layoutId);
        this.recyclerView = recyclerView;
        this.context = context;
        this.list = datas;
        this.mode = mode;
        // The adapter creates the manager itself so the visible-position math in scollToPosition
        // and the listener uses the manager that actually lays out this list.
        manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        // setOnScrollListener keeps a single listener, so it replaces any listener set earlier on
        // this RecyclerView.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (move) {
                    // Converts the adapter position into a child index. For example, a target of
                    // 12 with first visible 9 gives child 3.
                    int n = index - manager.findFirstVisibleItemPosition();
                    // If the target is still off screen, a later scroll callback tries again.
                    if (0 <= n && n < recyclerView.getChildCount()) {
                        move = false;
                        int top = recyclerView.getChildAt(n).getTop();
                        // Scrolling by the child's top offset moves that row to the top edge.
                        recyclerView.smoothScrollBy(0, top);
                    }
                }
            }
        });

    }

    @Override
    public void convert(BaseRecyclerHolder holder, final PrepareReadBean.ListBean datas, final int postition, boolean isScrolling) {
        Realm mRealm = Realm.getDefaultInstance();
        final LinearLayout ll_control = holder.getView(R.id.ll_control);
        final LinearLayout ll_root = holder.getView(R.id.ll_root);
        final TextView tv_point = holder.getView(R.id.tv_point);
        final TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_chinese = holder.getView(R.id.tv_chinese);
        final ImageView img_playback = holder.getView(R.id.img_playback);
        final ImageView img_original_sound = holder.getView(R.id.img_original_sound);
        final TextView tv_index = holder.getView(R.id.tv_index);

        final TextView tvLeft = holder.getView(R.id.tv_left);
        final TextView tvCenter = holder.getView(R.id.tv_center);
        final TextView tvRight = holder.getView(R.id.tv_right);

        tv_chinese.setText(datas.getChinese());
        // For position 0 in a list of 12, this shows "1/12" with only the 1 coloured.
        tv_index.setText(Html.fromHtml("<font color=#FE4C02>" + (postition + 1) + "</font>" + "/" + list.size()));
        // The original-sound image must hold an AnimationDrawable or this cast throws.
        final AnimationDrawable animationDrawable = (AnimationDrawable) img_original_sound.getDrawable();

        // The key is the prefix plus the item id, so id 7 looks up
        // "en_spoken_900_pricticesentence7". Only the first match is used.
        RealmResults<SentenceBean> sentenceResults = mRealm.where(SentenceBean.class).equalTo("key", "en_spoken_900_pricticesentence" + datas.getId()).findAll();

        if (sentenceResults.size() > 0) {
            RealmList<WordBean> wordBeans = sentenceResults.get(0).getWords();
            SpannableString text = new SpannableString(datas.getSentence());

            for (int i = 0; i < wordBeans.size(); i++) {
                // Each word is coloured from startIndex inclusive to endIndex exclusive. The
                // indexes must fit the sentence text and textColor must parse with
                // Color.parseColor, or binding throws.
                text.setSpan(new ForegroundColorSpan(Color.parseColor(wordBeans.get(i).getTextColor())), wordBeans.get(i).realmGet$startIndex(), wordBeans.get(i).realmGet$endIndex(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv_name.setText(text);
        } else {
            tv_name.setText(datas.getSentence());
        }
        mRealm.close();
        // Only the chosen row shows the controls on a white background. Other rows collapse, and
        // their original-sound animation is stopped.
        if (datas.isChoice()) {
            // In auto mode playback is left to the listener. Otherwise the original-sound
            // animation starts and the playback icon is reset.
            if (datas.isAuto()) {//自动播放
                onItemPlayRecordListener.onAutoItemPlayRecord(img_playback, postition);

            } else {
                animationDrawable.start();
                img_playback.setImageResource(R.mipmap.play1);
            }
            ll_control.setVisibility(View.VISIBLE);
            ll_root.setBackground(context.getResources().getDrawable(R.color.white));

        } else {
            animationDrawable.stop();
            img_playback.setImageResource(R.mipmap.play1);
            ll_control.setVisibility(View.GONE);
            ll_root.setBackground(context.getResources().getDrawable(R.color.ll_bg2));
        }

        // -1 marks a value that was never stored. Missing sub-scores show as 0% below, and a
        // missing overall score hides the badge.
        int score = SharedPreferencesUtil.getInt(context, "en_spoken_900_prictice" + datas.getId(), -1);
        int wanzhengPoint = SharedPreferencesUtil.getInt(context, "en_spoken_900_prictice" + datas.getId() + "wanzhengPoint", -1);
        int zhunquegPoint = SharedPreferencesUtil.getInt(context, "en_spoken_900_prictice" + datas.getId() + "zhunquegPoint", -1);
        int liuchangPoint = SharedPreferencesUtil.getInt(context, "en_spoken_900_prictice" + datas.getId() + "liuchangPoint", -1);

        if (wanzhengPoint != -1) {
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

        // A score of 85 uses the green tab, 60 the blue one and 30 the red one. The default -1
        // falls through to the last branch and hides the badge.
        if (score >= 70) {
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
        // The text is set even when the badge is hidden, so an unscored row holds "-1分" invisibly.
        tv_point.setText(StringFormatUtil.getTextViewSizeSpannable(score + "分", 25, 12));
        // The original-sound animation is stopped before the listener takes over playback.
        img_playback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animationDrawable.stop();
                onItemPlayRecordListener.onItemPlayRecord(img_playback, postition);
            }
        });


        // This runs after everything above, so it overrides earlier values. In mode 1, rows 1, 3,
        // 5… show the plain sentence, no badge and 0% sub-scores, and their playback is disabled.
        // Enabled is reset in the other branch because holders are recycled.
        if (mode == 1) {
            if (postition % 2 == 1) {
                tv_name.setText(datas.getSentence());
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


        // Mirror of mode 1: rows 0, 2, 4… are blanked and disabled.
        if (mode == 2) {
            if (postition % 2 == 0) {
                tv_name.setText(datas.getSentence());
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
     * With rows 3 to 8 visible, a target of 2 scrolls up until the row reaches the top, and a
     * target of 5 scrolls by child 2's top offset. A target of 12 is first scrolled into view at
     * the bottom, and move lets the scroll listener then lift it to the top.
     */
    public void scollToPosition(int position) {
        index = position;
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // The target is on screen, so its child index is position minus firstItem.
            int top = recyclerView.getChildAt(position - firstItem).getTop();
            recyclerView.smoothScrollBy(0, top);
        } else {
            recyclerView.smoothScrollToPosition(position);
            // Set after the scroll starts and read in onScrolled, which runs on the same thread
            // once scrolling proceeds.
            move = true;
        }

    }

    public void setOnItemPlayRecordListener(EnSpokenPerformanceReviewAdapter.onItemPlayRecordListener onItemPlayRecordListener) {
        this.onItemPlayRecordListener = onItemPlayRecordListener;
    }

    /**
     * onItemPlayRecord is fired by a tap on the playback icon. onAutoItemPlayRecord is fired while
     * binding a chosen row marked auto.
     */
    public interface onItemPlayRecordListener {
        void onItemPlayRecord(ImageView img_playback, int position);

        void onAutoItemPlayRecord(ImageView img_playback, int position);
    }
}
