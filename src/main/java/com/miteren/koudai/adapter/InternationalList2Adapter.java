/*
 * Builds each row from an encrypted asset chosen by position and ignores the item string. The
 * asset is read, decrypted and parsed on every bind, and the first two compareSyll entries are
 * shown. The row background follows a boolean preference stored per position.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.widget.LinearLayout;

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

public class InternationalList2Adapter extends BaseRecyclerAdapter<String> {
    Context context;
    private List<String> list;
    private BaseBean baseBean;
    private boolean isExpand;

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public InternationalList2Adapter(Context context, List<String> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
        this.context = context;
        this.list = list;

    }


    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {

        // Example: position 3 reads asset "symbol/c3" and checks preference key "WordSoundMark3".
        String fileName1 = "symbol/c" + position;
        String text = StringUtils.readFromAssets(context, fileName1);
        String decrypt = getDecrypt(text);
        DoInternationalListBean doInternationalListBean = GsonUtil.GsonToBean(decrypt, DoInternationalListBean.class);
        List<String> compareSyll = doInternationalListBean.getCompareSyll();


        // The parsed list must hold at least two entries.
        holder.setText(R.id.tv_left, compareSyll.get(0));
        holder.setText(R.id.tv_right, compareSyll.get(1));

        // Defaults to false when the key is missing, which gives the fff2db background.
        boolean isShow = SharedPreferencesUtil.getBoolean(context, "WordSoundMark" + position, false);
        LinearLayout llBase = holder.getView(R.id.ll_base);
        if (isShow) {
            llBase.setBackgroundResource(R.drawable.shape_corner_25_50a6ff);
        } else {
            llBase.setBackgroundResource(R.drawable.shape_corner_25_fff2db);
        }

    }


    @Override
    public int getItemCount() {
        return super.getItemCount();
    }


    /**
     * A decryption failure is printed, and "..." is returned in place of the decrypted text.
     */
    protected String getDecrypt(String qstString) {

        try {
            return AesUtils.decryptForAssets(qstString);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return "...";

    }


}
