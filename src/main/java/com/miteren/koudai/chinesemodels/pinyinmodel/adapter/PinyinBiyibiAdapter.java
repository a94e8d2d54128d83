/*
 * Renders comparison entries. Each title is split on a dash into a left half and a right half, and
 * the detail is shown below it. A row of four spell buttons appears only when the entry has spell
 * data. Tapping a spell button plays nothing here: it hands that entry's sound string to the
 * tvSpellClickListener the host supplies. For that reason setTvSpellClickListener must be called
 * before any spell button can be tapped.
 */
package com.miteren.koudai.chinesemodels.pinyinmodel.adapter;

import android.content.Context;
import android.view.View;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.pinyinmodel.bean.BiyibiBean;

import java.util.List;

public class PinyinBiyibiAdapter extends BaseRecyclerAdapter<BiyibiBean.KeyBean> {


    /**
     * Set only through setTvSpellClickListener, and null until then.
     */
    private tvSpellClickListener mTvSpellClickListener;

    public void setTvSpellClickListener(tvSpellClickListener tvSpellClickListener) {
        mTvSpellClickListener = tvSpellClickListener;
    }

    public PinyinBiyibiAdapter(Context context, List<BiyibiBean.KeyBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(final BaseRecyclerHolder holder, final BiyibiBean.KeyBean item, final int position, boolean isScrolling) {

        // The title must contain a dash, because both split[0] and split[1] are read. For example,
        // "a-o" shows "a" on the left and "o" on the right.
        String[] split = item.getTitle().split("-");

        holder.setText(R.id.tv_title_left,split[0]);
        holder.setText(R.id.tv_title_right,split[1]);

        holder.setText(R.id.tv_detail,item.getDetail());

        // A non-empty spell list is read at indices 0 to 3, so it needs at least four entries. A
        // null or empty list hides the whole spell row instead.
        if(item.getSpell()!=null&&item.getSpell().size()>0){
            holder.getView(R.id.rl_pinyipin).setVisibility(View.VISIBLE);

            holder.setText(R.id.tv_spell1,item.getSpell().get(0).getText());
            holder.setText(R.id.tv_spell2,item.getSpell().get(1).getText());
            holder.setText(R.id.tv_spell3,item.getSpell().get(2).getText());
            holder.setText(R.id.tv_spell4,item.getSpell().get(3).getText());

            holder.getView(R.id.tv_spell1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The sound comes from the item captured when the row was bound, so each
                    // button plays the entry the row was last bound to.
                    mTvSpellClickListener.playAudio(item.getSpell().get(0).getSound());

                }
            });
            holder.getView(R.id.tv_spell2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    mTvSpellClickListener.playAudio(item.getSpell().get(1).getSound());
                }
            });
            holder.getView(R.id.tv_spell3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    mTvSpellClickListener.playAudio(item.getSpell().get(2).getSound());
                }
            });
            holder.getView(R.id.tv_spell4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    mTvSpellClickListener.playAudio(item.getSpell().get(3).getSound());
                }
            });




        }else{
            holder.getView(R.id.rl_pinyipin).setVisibility(View.GONE);

        }


    }

    /**
     * Implemented by the host to play the sound string passed from a spell button.
     */
    public interface tvSpellClickListener{
        void playAudio(String sound);
    }

}
