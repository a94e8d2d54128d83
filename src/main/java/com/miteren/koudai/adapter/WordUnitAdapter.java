/*
 * Lists the words of a unit with spelling, phonetic and meaning, plus a score badge read from
 * SharedPreferences under "WordPint" followed by the word id. The badge is hidden when no score is
 * stored, and otherwise styled in one of three score bands. Taps on the play icon go by row
 * position to the listener given through setOnItemChildListener, while the image area's listener
 * does nothing.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.Bean.WordUnitBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.callback.onItemChildListener;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import java.util.List;

public class WordUnitAdapter extends BaseRecyclerAdapter<WordUnitBean.ListBean> {
    private Context mContext;
    private List<WordUnitBean.ListBean> list;

    public WordUnitAdapter(Context context, List<WordUnitBean.ListBean> mDatas, int layoutItemId) {
        super(context, mDatas, layoutItemId);
        mContext = context;
        list = mDatas;
    }

    private onItemChildListener onItemChildListener;

    public void setData(List<WordUnitBean.ListBean> datas) {
        if (datas != list) {
            list.clear();
            list.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseRecyclerHolder holder, WordUnitBean.ListBean item, int position, boolean isScrolling) {
        holder.setText(R.id.word_english_tv, item.getWord() + "")
                .setText(R.id.word_read_tv, "" + item.getPhonetic())
                .setText(R.id.word_chinese_tv, item.getChinese() + "");
        RelativeLayout re_img_click = holder.getView(R.id.re_img_click);
        TextView tvScore = holder.getView(R.id.tv_score);
        ImageView view = holder.getView(R.id.ward_img);
        ImageView play_img = holder.getView(R.id.play_img);
        //得到当前单词的分数
        int wordPoint = SharedPreferencesUtil.getInt(mContext, "WordPint" + item.getId(), -1);
        if (wordPoint == -1) {
            tvScore.setVisibility(View.GONE);
        }else {
            tvScore.setVisibility(View.VISIBLE);
            tvScore.setText(wordPoint + "分");
            // Bands: 80 and above get the green drawable, 60 to 79 the blue one, and anything
            // below 60 the red one. For example, 75 is shown as "75分" with the blue style, and 59
            // with the red style.
            if (wordPoint >= 80) {
                tvScore.setBackgroundResource(R.drawable.shape_corner_2_score_green);
                tvScore.setTextColor(Color.parseColor("#4ED05B"));
            } else if (wordPoint >= 60 && wordPoint < 80) {
                tvScore.setBackgroundResource(R.drawable.shape_corner_2_score_blue);
                tvScore.setTextColor(Color.parseColor("#50A6FF"));
            } else {
                tvScore.setBackgroundResource(R.drawable.shape_corner_2_score_red);
                tvScore.setTextColor(Color.parseColor("#FF5656"));
            }
        }
        // Setting a listener here, even an empty one, replaces any listener a recycled row view
        // may still hold.
        re_img_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        play_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnItemChildListener has to be
                // called before the play icon is tapped.
                onItemChildListener.OnPlayListener(position);
            }
        });
    }

    public void setOnItemChildListener(onItemChildListener onItemChildListener) {
        this.onItemChildListener = onItemChildListener;
    }
}
