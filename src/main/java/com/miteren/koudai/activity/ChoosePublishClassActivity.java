/*
 * 选择教材（首页"选择教材"，extra subject：cn、en 或 math）：左边是该科的出版社，右边是选中出版社的课本。
 * 点一本课本就把它作为首页课本发给对应学科的首页（粘性事件 ChineseEventBookCityBean、EventBookCityBean、
 * MathEventBookCityBean），然后返回首页。
 */
package com.miteren.koudai.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.BookCityBean;
import com.miteren.koudai.Bean.ChineseEventBookCityBean;
import com.miteren.koudai.Bean.EventBookCityBean;
import com.miteren.koudai.Bean.HomePageBean;
import com.miteren.koudai.Bean.MathEventBookCityBean;
import com.miteren.koudai.Bean.PublishingBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.ChoosePublishAdapter;
import com.miteren.koudai.adapter.ClassClickSelectAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

public class ChoosePublishClassActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener {

    /**
     * These views are not assigned anywhere in this class, so they must be set before initView
     * runs or its first call on them throws.
     */
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    RecyclerView recyclerViewLeft;
    RecyclerView recyclerViewRight;

    /**
     * Read from the intent and sent with both requests; chooseBook also picks the event type from
     * it.
     */
    private String subject;
    /**
     * Its publisher list is the left column's data; each entry's select flag marks the chosen
     * publisher, which chooseBook reads back.
     */
    private PublishingBean publishingBean;
    private ChoosePublishAdapter publishAdapter;
    /**
     * Parsed from the same commodity_list array as the right adapter's data, so a click position
     * in that adapter indexes the same book here.
     */
    private List<HomePageBean> mBooks;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_choose_publish_class;
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar);
        titleBar.setMiddleTitle("选择教材");
        titleBar.setLeftClickListener(this);
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(context));
        // Textbooks are shown two per row.
        recyclerViewRight.setLayoutManager(new GridLayoutManager(context, 2));
    }

    @Override
    public void initData() {
        subject = getIntent().getStringExtra("subject");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("subject", subject);
        // The response comes back through onSuccess with this URL as the key.
        OkgoUtil.getInstance().post("http://api.app-backend.example:81/get_publishing_list/", hashMap, this);
    }

    private void getTextbook(int pid) {
        // The loading dialog opened here is dismissed only in the textbook branch of onSuccess.
        initLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        // pid is sent as a decimal string, e.g. 7 becomes "7".
        hashMap.put("pid", pid + "");
        hashMap.put("subject", subject);
        OkgoUtil.getInstance().post("http://api.app-backend.example:81/get_publishing_textbook/", hashMap, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The request URL selects the branch, so each endpoint string must match the one used when
        // posting.
        switch (httpUrl) {
            case "http://api.app-backend.example:81/get_publishing_list/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("出版社").e(decrypt);
                    publishingBean = GsonUtil.GsonToBean(decrypt, PublishingBean.class);
                    bindPublishing();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.app-backend.example:81/get_publishing_textbook/":
                // Dismissed before the success check, so a failed response also hides the dialog.
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("课本").e(decrypt);
                    bindTextbook(decrypt);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * Binds the left column, then selects the first publisher, which in turn fetches its
     * textbooks.
     */
    private void bindPublishing() {
        final List<PublishingBean.PublishingListBean> list = publishingBean.getPublishing_list();
        publishAdapter = new ChoosePublishAdapter(context, list, R.layout.item_choose_publish);
        recyclerViewLeft.setAdapter(publishAdapter);
        publishAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                selectPublishing(position);
            }
        });
        // With no publishers nothing is selected and no textbook request goes out, leaving the
        // right side empty.
        if (list.size() > 0) {
            selectPublishing(0);
        }
    }

    /**
     * Marks exactly one publisher: for position 2 in a list of four the flags become false, false,
     * true, false; then it redraws and loads that publisher's books.
     */
    private void selectPublishing(int position) {
        List<PublishingBean.PublishingListBean> list = publishingBean.getPublishing_list();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(i == position);
        }
        publishAdapter.notifyDataSetChanged();
        getTextbook(list.get(position).getId());
    }

    /**
     * Parses the body twice: once as BookCityBean for the adapter and once as a HomePageBean list
     * that chooseBook uses.
     */
    private void bindTextbook(String decrypt) {
        BookCityBean bookCityBean = GsonUtil.GsonToBean(decrypt, BookCityBean.class);
        try {
            mBooks = GsonUtil.GsonToList(new JSONObject(decrypt).getJSONArray("commodity_list").toString(), HomePageBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        ClassClickSelectAdapter adapter = new ClassClickSelectAdapter(context, bookCityBean.getCommodity_list(), R.layout.item_class_click_select);
        recyclerViewRight.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // mBooks lines up with the adapter list because both come from the same JSON array
                // in the same order.
                chooseBook(mBooks.get(position));
            }
        });
    }

    /**
     * 选定课本，通知对应学科的首页
     */
    private void chooseBook(HomePageBean book) {
        // When the book carries no publisher name, the loop below falls back to the publisher
        // marked as selected in the left column.
        String publishing = book.getPublishing();
        for (PublishingBean.PublishingListBean p : publishingBean.getPublishing_list()) {
            // The null check keeps the book's own publisher when it has one, so the selected flag
            // only fills a gap.
            if (p.isSelect() && publishing == null) {
                publishing = p.getPublishing();
            }
        }
        // A sticky post stays held by EventBus, so the home page for that subject gets it even if
        // it subscribes afterwards; a subject other than cn, en or math posts nothing.
        switch (subject) {
            case "cn":
                EventBus.getDefault().postSticky(ChineseEventBookCityBean.getInstance(book.getId(), book.getCover(), book.getName(), subject, publishing, book.getFree_page(), book.getTotal_page()));
                break;
            case "en":
                EventBus.getDefault().postSticky(EventBookCityBean.getInstance(book.getId(), book.getCover(), book.getName(), subject, publishing, book.getFree_page(), book.getTotal_page()));
                break;
            case "math":
                EventBus.getDefault().postSticky(MathEventBookCityBean.getInstance(book.getId(), book.getCover(), book.getName(), subject, publishing, book.getFree_page(), book.getTotal_page()));
                break;
        }
        // Runs after the event in every branch, including an unknown subject, so the screen always
        // closes once a book is clicked.
        finish();
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
