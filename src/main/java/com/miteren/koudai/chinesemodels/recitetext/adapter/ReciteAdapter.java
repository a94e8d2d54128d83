/*
 * Binds each ReadBean into two stacked TextViews: tv_content shows the plain text, and tv_content2
 * shows the same text with a dark-gray underline and a transparent foreground, so only the
 * underlines are visible. Entries that start with "@@", "&&" or "##" are centred and have those
 * markers stripped; all other entries are left-aligned and indented. The shared isShow flag
 * decides which of the two views is visible in every row, and isShowContent flips it for the whole
 * list at once.
 */
package com.miteren.koudai.chinesemodels.recitetext.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.miteren.koudai.Bean.ReadBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.widget.span.ColoredUnderlineSpan;

import java.util.List;

public class ReciteAdapter extends BaseRecyclerAdapter<ReadBean>{
    private int type;

    /**
     * Defaults to false, so rows first show the underline-only view until isShowContent(true) is
     * called.
     */
    private boolean isShow;
    public ReciteAdapter(Context context, List<ReadBean> mDatas, int itemLayoutId,int type) {
        super(context, mDatas, itemLayoutId);
        this.type=type;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ReadBean item, int position, boolean isScrolling) {
        TextView tvContent = holder.getView(R.id.tv_content);
        TextView tvContent2 = holder.getView(R.id.tv_content2);
        // Only these three prefixes select the centred layout; any other text, including text
        // holding the markers later on, takes the indented branch.
        if (item.getContent().startsWith("@@") || item.getContent().startsWith("&&") || item.getContent().startsWith("##")) {
           tvContent.setGravity(Gravity.CENTER);
            tvContent2.setGravity(Gravity.CENTER);
            String content=item.getContent();
            // String.replace removes every occurrence, not just the leading one, so "@@a@@b" is
            // shown as "ab".
            content=content.replace("@@","");
            content=content.replace("&&","");
            content=content.replace("##","");
            tvContent.setText(content);
            SpannableStringBuilder spstr = new SpannableStringBuilder(content);
            spstr.setSpan(new ColoredUnderlineSpan(Color.DKGRAY), 0, content.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 给文字加深灰色下划线
            spstr.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, content.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置字体透明色
            tvContent2.setText(spstr);
        }else {
            tvContent.setGravity(Gravity.LEFT);
            tvContent2.setGravity(Gravity.LEFT);
            // Prefixes two full-width spaces as a first-line indent, so the text is two characters
            // longer than item.getContent().
            String content =  "　　" + item.getContent();

            tvContent.setText(content );
            SpannableStringBuilder spstr = new SpannableStringBuilder(content);
            spstr.setSpan(new ColoredUnderlineSpan(Color.DKGRAY), 2, content.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 给文字加深灰色下划线
            spstr.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 2, content.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置字体透明色
            tvContent2.setText(spstr);
        }
    // INVISIBLE rather than GONE keeps the hidden view's space in the layout, so the row height
    // stays the same whichever view is shown.
    if (isShow){
        tvContent.setVisibility(View.VISIBLE);
        tvContent2.setVisibility(View.INVISIBLE);
    }else {
        tvContent.setVisibility(View.INVISIBLE);
        tvContent2.setVisibility(View.VISIBLE);
    }
    }

    /**
     * Rebinds every row through notifyDataSetChanged, because each row reads isShow only when
     * convert runs.
     */
    public void isShowContent(boolean isShow){
        this.isShow=isShow;
        notifyDataSetChanged();
    }
}
