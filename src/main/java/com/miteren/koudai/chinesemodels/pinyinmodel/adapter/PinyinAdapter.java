/*
 * Binds each letter string to a row that shows the letter's image from the app assets and the
 * letter as text. Tapping the row opens PinyinStudyActivity with a one-based "id" taken from the
 * position and a "letter" taken from the item. These are the same two extras PinyinJS sends for a
 * plain pinyin selection.
 */
package com.miteren.koudai.chinesemodels.pinyinmodel.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.pinyinmodel.activity.PinyinStudyActivity;
import com.miteren.koudai.utils.MyBitmapUtil;

import java.util.List;

public class PinyinAdapter extends BaseRecyclerAdapter<String> {


    private Context mContext;

    public PinyinAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
        mContext = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final String item, final int position, boolean isScrolling) {

        ImageView ivLetter = holder.getView(R.id.iv_letter);
        TextView tvLetter = holder.getView(R.id.tv_letter);
        ConstraintLayout layoutBase = holder.getView(R.id.layout_base);

        // The asset path is built from the item, so item "b" loads "pinyin/img/b.png". The bitmap
        // is read again on every bind.
        Bitmap bitmap = MyBitmapUtil.getImageFromAssetsFile(mContext,"pinyin/img/" +item+ ".png");
        ivLetter.setImageBitmap(bitmap);
        tvLetter.setText(item);

        layoutBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext,PinyinStudyActivity.class);

                // The position and 1 are added as numbers before the string join, so position 0
                // sends "1", not "01".
                intent.putExtra("id",position+1+"");
                intent.putExtra("letter",item);
                mContext.startActivity(intent);

            }
        });

    }
}
