/*
 * Renders one phonetic symbol cell: an image of the symbol loaded from assets, a background that
 * marks whether the symbol was finished, and a ten-step progress bar driven by a stored score. The
 * finish flag and the score are both read from SharedPreferences using the raw symbol text as part
 * of the key, while the image path uses a colon-free variant of it. Tapping the cell opens
 * StudySoundmarkActivity with the item's html index and its group and child positions, so the
 * parent adapter must call setGroupPosition before clicks arrive.
 */
package com.miteren.koudai.englishmodels.eninternational.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.PhoneticBean;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.StudySoundmarkActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import java.util.List;

public class EnPhoneticChildAdapter extends BaseRecyclerAdapter<PhoneticBean.DataBean.ListBean> {
    private Context mContext;
    /**
     * Index of the owning group in the parent list; stays 0 until setGroupPosition is called.
     */
    private int groupPosition;

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public EnPhoneticChildAdapter(Context mContext, List<PhoneticBean.DataBean.ListBean> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
        this.mContext = mContext;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final PhoneticBean.DataBean.ListBean item, final int position, boolean isScrolling) {
        ImageView ivLetter = holder.getView(R.id.iv_letter);
        ProgressBar mProgressBar = holder.getView(R.id.progress_bar);
        ConstraintLayout layoutBase = holder.getView(R.id.layout_base);
        // The key uses the untouched symbol, for example "englishPhoneticIsfinish" + "i:", so
        // whatever writes this flag must use the same raw text; a missing key counts as not
        // finished.
        boolean isfinish = SharedPreferencesUtil.getBoolean(mContext, "englishPhoneticIsfinish" + item.getSyll(), false);
        if (isfinish) {
            layoutBase.setBackgroundResource(R.drawable.shape_corner_10_btn_yellow);
        } else {
            layoutBase.setBackgroundResource(R.drawable.shape_corner_10_ffffff);
        }
        // Long vowels use "_" instead of ":" in the asset file names
        String syll = item.getSyll();
        // The symbol must be non-null since equals is called on it; only these five exact strings
        // are rewritten, so "i:" loads symbol/img/i_.png and any other symbol is used as is in the
        // path.
        if (syll.equals("i:")) {
            syll = "i_";
        }
        if (syll.equals("ɜ:")) {
            syll = "ɜ_";
        }
        if (syll.equals("ɑ:")) {
            syll = "ɑ_";
        }
        if (syll.equals("ɔ:")) {
            syll = "ɔ_";
        }
        if (syll.equals("u:")) {
            syll = "u_";
        }
        Bitmap bitmap = MyBitmapUtil.getImageFromAssetsFile(mContext, "symbol/img/" + syll + ".png");
        ivLetter.setImageBitmap(bitmap);
        // A max of 10 lets a stored score map directly onto bar steps.
        mProgressBar.setMax(10);
        String phone = item.getSyll();
        Logger.e("音标为" + phone);
        // Read with the original symbol, not the rewritten one; a missing key reads 0 and gives an
        // empty blue bar.
        int anInt = SharedPreferencesUtil.getInt(mContext, "WordPhone" + phone, 0);

        // Negative scores show their magnitude in red, so -3 fills 3 of 10 steps; a value below
        // -10 exceeds the max and ProgressBar clamps it to a full bar.
        if (anInt < 0) {
            mProgressBar.setProgress(0 - anInt);
            mProgressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_bg_red));
        }
        if (anInt >= 0 && anInt <= 10) {
            mProgressBar.setProgress(anInt);
            mProgressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_bg_blue));
        }
        // Scores above 10 are capped, so 14 shows a full blue bar.
        if (anInt > 10) {
            mProgressBar.setProgress(10);
            mProgressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_bg_blue));
        }

        // item and position are captured when the cell is bound, so the intent carries the index
        // the cell had at its last bind, while groupPosition is read from the field at click time.
        layoutBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, StudySoundmarkActivity.class);
                intent.putExtra("htmlIndex", item.getHtmlIndex());
                intent.putExtra("groupPosition", groupPosition);
                intent.putExtra("childPosition", position);
                Logger.t("点击条目").e("groupPosition" + groupPosition + "  childPosition" + position);
                mContext.startActivity(intent);
            }
        });
    }
}
