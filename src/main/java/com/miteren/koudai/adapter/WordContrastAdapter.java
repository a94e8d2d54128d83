/*
 * Displays sentences in which words wrapped in '#' are highlighted. The text is shown with every
 * '#' removed, and the pieces enclosed by pairs of '#' are passed to StringUtils.changeTextForBlue
 * as the parts to color.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class WordContrastAdapter extends BaseRecyclerAdapter<String> {
    private Context context;
    private MediaPlayer mediaPlayer;

    public WordContrastAdapter(Context context, List<String> mDatas, int layoutItemId) {
        super(context, mDatas, layoutItemId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        TextView tv_name = holder.getView(R.id.tv_name);
        String finalItem = item.replaceAll("#", "");
        String[] contentList = item.split("#");
        List<String> mDatas = new ArrayList<>();
        for (int i = 0; i < contentList.length; i++) {
            if (i % 2 == 1) {
                mDatas.add(contentList[i]);
            }
        }
        tv_name.setText(StringUtils.changeTextForBlue(finalItem, mDatas));
    }
}
