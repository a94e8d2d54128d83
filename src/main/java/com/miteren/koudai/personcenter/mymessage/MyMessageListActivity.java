/*
 * Screen that lists the user's messages and opens one in a web view when tapped. onResume requests
 * page 1 of the list each time the screen comes back to the front, and onSuccess decodes the reply
 * into mMessageBeans before bindData builds a fresh adapter from it. A tap first posts a read
 * notice for that message's id, then opens its HTML page by title. Both requests report back
 * through the same onSuccess, which acts only on the list URL.
 */
package com.miteren.koudai.personcenter.mymessage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.WebViewActivity;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.personcenter.mymessage.adapter.MyMessageAdapter;
import com.miteren.koudai.personcenter.mymessage.bean.MessageBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

import butterknife.BindView;

public class MyMessageListActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Latest decoded list reply; replaced on every successful fetch and read again at click time,
     * so a tap uses whatever list was bound last.
     */
    private MessageBean mMessageBeans;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_my_message_list;
    }

    @Override
    public void initView() {
        titleBar.setLeftClickListener(this);
        setUpBarColor(R.id.titleBar, R.color.white);
    }

    /**
     * Left empty because loading happens in onResume, which also runs on first display.
     */
    @Override
    public void initData() {
    }

    private void getMessageList() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Only the first page is ever requested, so entries beyond page one are not shown.
        hashMap.put("page", "1");
        OkgoUtil.getInstance().post("http://api.school-app.example:81/us/get_message_list/", hashMap, this);
    }

    /**
     * Marks the message as read on the server.
     */
    private void haseRead(int id) {
        HashMap<String, String> hashMap = new HashMap<>();
        // The id is sent as its decimal string, e.g. 17 becomes "17".
        hashMap.put("mid", "" + id);
        // Its reply reaches onSuccess with this URL, which no case matches, so nothing happens
        // locally and the row's unread mark stays until the list is fetched again.
        OkgoUtil.getInstance().post("http://api.school-app.example:81/us/get_message_info/", hashMap, this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here lets read marks set on the server show up after returning from the web
        // page.
        getMessageList();
    }

    @Override
    public void onSuccess(Response<String> response, String urlStr) {
        switch (urlStr) {
            case "http://api.school-app.example:81/us/get_message_list/":
                if (BaseUtil.isSuccess(response.body())) {
                    // The body is checked for success before decrypting, and only the decrypted
                    // text is parsed into MessageBean.
                    String data = getDecrypt(response.body());
                    Logger.e("获取消息列表" + data);
                    mMessageBeans = GsonUtil.GsonToBean(data, MessageBean.class);
                    bindData();
                } else {
                    // On a failed reply the previous list, if any, stays bound.
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }

    }

    private void bindData() {

        // A new adapter and layout manager are made on each fetch, so the list scrolls back to the
        // top after every resume.
        MyMessageAdapter adapter = new MyMessageAdapter(context, mMessageBeans.getList(), R.layout.item_my_message);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
             // The read notice goes out before the web page opens.
             haseRead(mMessageBeans.getList().get(position).getId());
                WebViewActivity.gotoWeb(context, mMessageBeans.getList().get(position).getTitle(), mMessageBeans.getList().get(position).getHtml_path());
            }
        });
    }
}
