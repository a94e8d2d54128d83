/*
 * Builds each row from the encrypted asset "symbol/c" plus the position, which is decrypted and
 * parsed on every bind. The row shows the first two compareSyll entries, and a mark image is shown
 * only when the per-position preference is true.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.miteren.koudai.Bean.BaseBean;
import com.miteren.koudai.Bean.DoInternationalListBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.utils.AesUtils;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.StringUtils;

import java.util.List;

public class InternationalListAdapter extends BaseRecyclerAdapter<String> {
    Context context;
    private BaseBean baseBean;

    public InternationalListAdapter(Context context, List<String> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        ImageView img_show = holder.getView(R.id.img_show);

        // Position alone picks the asset. Example: row 0 reads "symbol/c0".
        String fileName1 = "symbol/c" + position;
        String text = StringUtils.readFromAssets(context, fileName1);
        String decrypt = getDecrypt(text);
        DoInternationalListBean doInternationalListBean = GsonUtil.GsonToBean(decrypt, DoInternationalListBean.class);
        List<String> compareSyll = doInternationalListBean.getCompareSyll();


        holder.setText(R.id.tv_left, compareSyll.get(0));
        holder.setText(R.id.tv_right, compareSyll.get(1));

        // A missing "WordSoundMark" key counts as false, so the mark is hidden.
        boolean isShow = SharedPreferencesUtil.getBoolean(context, "WordSoundMark" + position, false);
        if (isShow) {
            img_show.setVisibility(View.VISIBLE);
        } else {
            img_show.setVisibility(View.GONE);
        }

    }


    protected String getDecrypt(String qstString) {

        try {
            return AesUtils.decryptForAssets(qstString);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return "...";

    }


}
