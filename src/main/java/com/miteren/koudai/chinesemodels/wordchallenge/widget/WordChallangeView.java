/*
 * Compound view for one level tile. setData stores the level and the whole level list, then draws
 * the tile's number, lock state and stars. Tapping an unlocked tile starts
 * WordChallengeMainAcitivity with the level's order, its id and the full list; tapping a locked
 * tile shows a VipDialog. The click handler reads the fields that setData fills, so setData must
 * run before the tile can be clicked.
 */
package com.miteren.koudai.chinesemodels.wordchallenge.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.chinesemodels.wordchallenge.WordChallengeMainAcitivity;
import com.miteren.koudai.chinesemodels.wordchallenge.bean.ChallengeBean;
import com.miteren.koudai.widget.VipDialog;

import java.io.Serializable;
import java.util.List;

public class WordChallangeView extends RelativeLayout {

    private Context mContext;
    private RelativeLayout mLayoutBase;
    private RelativeLayout mRlStars;
    private View mView;
    private TextView mTvNum;
    private ImageView mIvStarOne;
    private ImageView mIvStarTwo;

    private ImageView mIvStarThree;
    /**
     * The whole level list as given to setData, forwarded unchanged as the "list" extra.
     */
    private List<ChallengeBean.ListBean> list;

    /**
     * The level this tile shows; the click listener reads it to decide between opening the level
     * and showing the dialog.
     */
    private ChallengeBean.ListBean listBean;

    public WordChallangeView(Context context) {
        // Chains to the two-argument constructor with null attrs, so either constructor runs init
        // exactly once.
        this(context, null);
    }

    public WordChallangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        mContext = context;
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, the layout is added as a child of this RelativeLayout and
        // inflate returns this view. The findViewById calls below therefore search the inflated
        // children.
        mView = layoutInflater.inflate(R.layout.item_challenge_new, this, true);
        mLayoutBase = mView.findViewById(R.id.layout_base);
        mTvNum = mView.findViewById(R.id.tv_num);
        mRlStars = mView.findViewById(R.id.rl_stars);
        mIvStarOne = mView.findViewById(R.id.iv_star_one);
        mIvStarTwo = mView.findViewById(R.id.iv_star_two);
        mIvStarThree = mView.findViewById(R.id.iv_star_three);

        // The click listener sits on the inner base layout, not on this view itself.
        mLayoutBase.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listBean.isIs_unlock()){
                    Intent intent = new Intent(context, WordChallengeMainAcitivity.class);
                    intent.putExtra("order", listBean.getOrder());
                    intent.putExtra("id", listBean.getId());
                    // The cast lets the list travel as an Intent extra, but it only works when the
                    // list object passed to setData implements Serializable, as ArrayList does.
                    intent.putExtra("list", (Serializable) list);
                    context.startActivity(intent);
                }else {
                    showVipDialog();
                }

            }
        });
    }


    public void setData(ChallengeBean.ListBean bean, List<ChallengeBean.ListBean> data) {
        list=data;
        listBean=bean;
        // The expression is evaluated left to right as integer addition and then string
        // concatenation. So order 0 displays "1" and order 4 displays "5", whereas
        // ChallengeAdapter prints the order as it is.
        mTvNum.setText(bean.getOrder()+1+"");
        if (bean.isIs_unlock()) {
            mRlStars.setVisibility(View.VISIBLE);
            // Each fraction has its own separate if. Fraction 0 keeps the number grey with all
            // stars grey; fractions 1 to 3 turn the number yellow and fill that many stars from
            // the left. Star two uses the "2" images and stars one and three use the "1" images.
            // Any other value sets no images here, though the star row is still shown.
            if (bean.getFraction()==0){
                mTvNum.setBackgroundResource(R.mipmap.zicipk_btn_grey);
                mIvStarOne.setBackgroundResource(R.mipmap.zicipk_btn_stargrey1);
                mIvStarTwo.setBackgroundResource(R.mipmap.zicipk_btn_stargrey2);
                mIvStarThree.setBackgroundResource(R.mipmap.zicipk_btn_stargrey1);
            }
            if (bean.getFraction()==1){
                mTvNum.setBackgroundResource(R.mipmap.zicipk_btn_yellow);
                mIvStarOne.setBackgroundResource(R.mipmap.zicipk_btn_staryellow1);
                mIvStarTwo.setBackgroundResource(R.mipmap.zicipk_btn_stargrey2);
                mIvStarThree.setBackgroundResource(R.mipmap.zicipk_btn_stargrey1);
            }
            if (bean.getFraction()==2){
                mTvNum.setBackgroundResource(R.mipmap.zicipk_btn_yellow);
                mIvStarOne.setBackgroundResource(R.mipmap.zicipk_btn_staryellow1);
                mIvStarTwo.setBackgroundResource(R.mipmap.zicipk_btn_staryellow2);
                mIvStarThree.setBackgroundResource(R.mipmap.zicipk_btn_stargrey1);
            }
            if (bean.getFraction()==3){
                mTvNum.setBackgroundResource(R.mipmap.zicipk_btn_yellow);
                mIvStarOne.setBackgroundResource(R.mipmap.zicipk_btn_staryellow1);
                mIvStarTwo.setBackgroundResource(R.mipmap.zicipk_btn_staryellow2);
                mIvStarThree.setBackgroundResource(R.mipmap.zicipk_btn_staryellow1);
            }

        } else {
            // Locked tiles clear the number, show the lock image and hide the stars with
            // INVISIBLE. That keeps the stars' space, so locked and unlocked tiles take the same
            // size.
            mTvNum.setText("");
            mTvNum.setBackgroundResource(R.mipmap.zicipk_btn_lock);
            mRlStars.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A new dialog is created on every tap of a locked tile. setCanceledOnTouchOutside(false)
     * stops a tap outside it from closing it.
     */
    private void showVipDialog() {
        VipDialog vipDialog = new VipDialog(mContext);
        vipDialog.setCanceledOnTouchOutside(false);
        vipDialog.show();
    }
}
