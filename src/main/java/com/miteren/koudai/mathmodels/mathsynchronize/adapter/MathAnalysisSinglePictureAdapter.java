/*
 * Styles each option row of a picture-based single-choice analysis the same way as the text
 * version: a right-answer row, a wrong-choice row, and plain rows. It then sizes the option image
 * from an optional size suffix on the item and loads it. The original image layout size is
 * remembered per view, so recycled rows start from the same base before any suffix applies.
 */
package com.miteren.koudai.mathmodels.mathsynchronize.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.utils.DensityUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.StringUtils;

import java.util.List;

/**
 * 数学图片单选题解析的选项：每行显示字母和选项图片（地址后的 ?width=W&height=H 为 dp 尺寸），
 * rightPosition 行标为正确答案，errorPosition 行标为用户选错的答案，-1 表示没有。
 */
public class MathAnalysisSinglePictureAdapter extends BaseRecyclerAdapter<String> {

    private Context mContext;
    private int rightPosition;
    private int errorPosition;

    public MathAnalysisSinglePictureAdapter(Context context, List<String> list, int rightPosition, int errorPosition, int layoutId) {
        super(context, list, layoutId);
        this.mContext = context;
        this.rightPosition = rightPosition;
        this.errorPosition = errorPosition;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        FlexibleRichTextView tv_name = holder.getView(R.id.tv_name);
        LinearLayout ll_root = holder.getView(R.id.ll_root);
        ImageView iv_picture = holder.getView(R.id.iv_picture);
        // Only the letter label goes into the text view; the option itself is shown as an image.
        tv_name.setText(StringUtils.getABCForPosition(position) + ". ");
        // The right answer wins if both indices match the same position.
        if (position == rightPosition) {
            ll_root.setBackgroundResource(R.drawable.shape_green_20_pull);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (position == errorPosition) {
            ll_root.setBackgroundResource(R.drawable.shape_litte_f0f0f0_20_pull);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            ll_root.setBackgroundResource(R.drawable.shape_litte_f0f0f0_20_pull);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.text_bg));
        }
        String pictureUrl = item;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_picture.getLayoutParams();
        // Views are recycled, so the first-bound width, height and left margin are stored in a tag
        // keyed by R.id.iv_picture and restored on every bind. Without this, a row with no size
        // suffix would keep the size set by an earlier row.
        int[] originalSize = (int[]) iv_picture.getTag(R.id.iv_picture);
        if (originalSize == null) {
            originalSize = new int[]{params.width, params.height, params.leftMargin};
            iv_picture.setTag(R.id.iv_picture, originalSize);
        }
        params.width = originalSize[0];
        params.height = originalSize[1];
        params.leftMargin = originalSize[2];
        // Without "?" the item is used whole as the image path with the restored base size.
        if (item.contains("?")) {
            // For "a.png?width=100&height=50", pictureUrl becomes "a.png".
            pictureUrl = item.substring(0, item.indexOf("?"));
            // Height is read from after "height=" to the end of the string, and width from after
            // "width=" up to "&". Width must come before "&" and height must come last, or
            // Integer.parseInt throws. The example gives 100 and 50, each passed through
            // DensityUtil.dp2px.
            int height = DensityUtil.dp2px(mContext, Integer.parseInt(item.substring(item.indexOf("height=") + 7)));
            int width = DensityUtil.dp2px(mContext, Integer.parseInt(item.substring(item.indexOf("width=") + 6, item.indexOf("&"))));
            // Layout params margins are in pixels, so this is 20 px whatever the screen density.
            params.leftMargin = 20;
            // An image narrower than the screen keeps its exact size. Otherwise it fills the width
            // and its height wraps the content.
            if (width < mContext.getResources().getDisplayMetrics().widthPixels) {
                params.width = width;
                params.height = height;
            } else {
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            }
        }
        // Applied on every bind, because params was changed in place and must be reassigned for a
        // relayout.
        iv_picture.setLayoutParams(params);
        // The stripped path goes through ShortKeyUtil.getUrl before loading, so the size suffix
        // never reaches the loader.
        MyBitmapUtil.display(iv_picture, ShortKeyUtil.getUrl(pictureUrl));
    }
}
