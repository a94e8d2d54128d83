/*
 * Lists the user's knowledge points of one subject, each as a progress bar of its mastery
 * (KnowledgePointAdapter). Started from the parents' centre and the English home with the
 * "subject" extra ("en"), which is posted to the knowledge-point endpoint.
 */
package com.miteren.koudai.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.KnowledgePointBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.KnowledgePointAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

import butterknife.BindView;

/**
 * 知识点掌握情况
 */
public class KnowledgePointActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {

    /**
     * Butter Knife fills these three fields from the ids in their annotations.
     */
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Read from the "subject" extra in initView and sent unchanged as the request's subject
     * parameter. If the extra is missing it stays null.
     */
    private String mSubject;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_knowledge_point;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        titleBar.setMiddleTitle("知识点");
        // initData builds its request from mSubject, so it depends on initView having already read
        // the extra.
        mSubject = getIntent().getStringExtra("subject");
    }

    @Override
    public void initData() {
        // initLoading is called before the request goes out. The success branch below dismisses
        // loadingDialog when the response arrives.
        initLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("subject", mSubject);
        // This instance is the callback. Its onSuccess matches on this same address string, so the
        // two literals must stay identical.
        OkgoUtil.getInstance().post("http://api.app.example:81/universal/get_knowledge_point/", map, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The switch selects the handler by request address. A response from any other address
        // matches no case and is ignored.
        switch (httpUrl) {
            case "http://api.app.example:81/universal/get_knowledge_point/":
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    // Only a body that passes BaseUtil.isSuccess goes through getDecrypt; the
                    // decrypted text is logged and then parsed into the bean.
                    String decrypt = getDecrypt(response.body());
                    Logger.e("知识点" + decrypt);
                    KnowledgePointBean bean = GsonUtil.GsonToBean(decrypt, KnowledgePointBean.class);
                    // A new adapter and layout manager are built for each successful response,
                    // replacing whatever the list showed before.
                    KnowledgePointAdapter adapter = new KnowledgePointAdapter(context, bean.getList(), R.layout.item_knowledge_point);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.setAdapter(adapter);
                } else {
                    // When the check fails, the raw body is handed to BaseUtil.loadMsg and the
                    // list is left unchanged.
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    @Override
    public void onLeftClick() {
        // The title bar's back button closes the screen.
        finish();
    }
}
