/*
 * Binds one message row: the title, the creation time as given by the server, and an unread marker
 * shown only while the message is not yet read.
 */
package com.miteren.koudai.personcenter.mymessage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.personcenter.mymessage.bean.MessageBean;

import java.util.List;

public class MyMessageAdapter extends BaseRecyclerAdapter<MessageBean.ListBean> {
    public MyMessageAdapter(Context mContext, List<MessageBean.ListBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MessageBean.ListBean item, int position, boolean isScoll) {
        ImageView iv_is_read = holder.getView(R.id.iv_is_read);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_time = holder.getView(R.id.tv_time);
        tv_content.setText(item.getTitle());
        tv_time.setText(item.getCreate_time());
        // Both branches set visibility because row views are reused; without the else, a recycled
        // row could keep a hidden marker for an unread item. GONE also drops the marker's layout
        // space.
        if (item.isHave_read()) {
            iv_is_read.setVisibility(View.GONE);
        } else {
            iv_is_read.setVisibility(View.VISIBLE);
        }
    }
}
