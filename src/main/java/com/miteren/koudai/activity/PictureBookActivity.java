/*
 * Runs the picture-book home screen. initData posts two requests, one for the books the user has
 * read and one for the home-page groups, and onSuccess tells the replies apart by the URL they
 * were sent to. Read books are wrapped into one group and shown in recyclerviewRecord, the home
 * groups fill recyclerview, and tapping a home group header opens that series' detail screen.
 * Temporary storage credentials are cached under two keys and are requested again from onResume
 * and onRestart whenever the key id cannot be read from the cache. ButterKnife.bind in onCreate
 * fills the view fields, and taps on the bound views arrive in onViewClicked.
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.AuthorizationBean;
import com.miteren.koudai.Bean.PictureBookHomeBean;
import com.miteren.koudai.Bean.PictureBookRecordBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.PictureBookListAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.ACache;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 绘本主页
 */
public class PictureBookActivity extends BaseActivity implements PostCallBack, GroupedRecyclerViewAdapter.OnHeaderClickListener, CancelAdapt {

    /**
     * Each URL is also the value onSuccess switches on, so the string passed to post must stay
     * identical to the case label.
     */
    private static final String HTTP_USER_READ_PICTURE_BOOK = "http://api.reading-app.example:81/english/get_user_read_picture_book/";
    private static final String HTTP_PICTURE_BOOK_INDEX = "http://api.reading-app.example:81/english/picture_book/index/";
    private static final String HTTP_GET_STATIC_STS_AUTHORIZE = "http://api.reading-app.example:81/get_static_sts_authorize/";
    /**
     * Cache keys for the two credential parts; onSuccess writes both together, but only the key id
     * is checked for presence.
     */
    private static final String MINE_STATIC_ACCESSKEYID = "Static_AccessKeyId";
    private static final String MINE_STATIC_ACCESSKEYSECRET = "Static_AccessKeySecret";
    /**
     * Preferences key of the user id sent with the authorization request; when it is absent an
     * empty uid is sent.
     */
    private static final String U_ID = "U_ID";

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_picture_book;
    }

    @Override
    public void initData() {
        // Both requests go out together with no parameters, and their replies may come back in
        // either order because each one fills a separate list.
        OkgoUtil.getInstance().post(HTTP_USER_READ_PICTURE_BOOK, this);
        OkgoUtil.getInstance().post(HTTP_PICTURE_BOOK_INDEX, this);
    }

    /**
     * Checks on every resume, so once the key id can no longer be read from the cache, a new
     * authorization request is posted.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //临时授权失效时重新获取
        String AccessKeyId = ACache.get(this).getAsString(MINE_STATIC_ACCESSKEYID);
        if (AccessKeyId == null) {
            initAuthorization();
        }
    }

    /**
     * Reloads both lists when the user comes back to this screen; each successful reply replaces
     * the adapter of its list.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        //刷新绘本数据
        initData();
        //临时授权失效时重新获取
        String AccessKeyId = ACache.get(this).getAsString(MINE_STATIC_ACCESSKEYID);
        if (AccessKeyId == null) {
            initAuthorization();
        }
    }

    /**
     * 获取临时授权
     */
    private void initAuthorization() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", SharedPreferencesUtil.getString(this, U_ID, ""));
        // The reply is handled in the HTTP_GET_STATIC_STS_AUTHORIZE branch of onSuccess, which
        // fills the two cache keys.
        OkgoUtil.getInstance().post(HTTP_GET_STATIC_STS_AUTHORIZE, map, this);
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.re_root, R.color.picture_book_blue);
        // Sticky headers are turned off in both layouts, so group headers scroll away with their
        // lists.
        stickyRecordLayout.setSticky(false);
        stickyLayout.setSticky(false);
    }

    /**
     * Filled by ButterKnife.bind in onCreate; they are null before that call and after the
     * binding's unbind.
     */
    ImageView imgFinish;
    ImageView goSearch;
    RelativeLayout reRoot;
    LinearLayout ll1;
    LinearLayout ll2;
    LinearLayout ll3;
    LinearLayout ll4;
    LinearLayout ll5;
    RecyclerView recyclerviewRecord;
    StickyHeaderLayout stickyRecordLayout;
    RecyclerView recyclerview;
    StickyHeaderLayout stickyLayout;

    /**
     * The home adapter is kept so bindData can tell a first load from a reload; the record adapter
     * is rebuilt on every reply.
     */
    private PictureBookListAdapter pictureBookListAdapter;
    private PictureBookHomeBean pictureBookHomeBean;
    private PictureBookRecordBean pictureBookRecordBean;
    private PictureBookListAdapter pictureBookRecordListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Shared by all seven clickable views bound in PictureBookActivity_ViewBinding; the view id
     * picks the action.
     */
    public void onViewClicked(View v) {

        Intent intent = null;

        switch (v.getId()) {
            // Closing leaves intent null, so the startActivity check below skips it.
            case R.id.img_finish:
                finish();
                break;
            case R.id.go_search:
                intent = new Intent(context, SearchActivity.class);
                break;
            case R.id.ll_1:
                intent = new Intent(context, PictureBookClassActivity.class);
                break;
            case R.id.ll_2:
                intent = new Intent(context, PictureBookKnownSeriesActivity.class);
                break;
            case R.id.ll_3:
                intent = new Intent(context, OtherPictureBookActivity.class);
                // The three OtherPictureBookActivity entries differ only in the TYPE extra: ll_3
                // sends 1, ll_4 sends 2 and ll_5 sends 3.
                intent.putExtra("TYPE", 1);
                break;
            case R.id.ll_4:
                intent = new Intent(context, OtherPictureBookActivity.class);
                intent.putExtra("TYPE", 2);
                break;
            case R.id.ll_5:
                intent = new Intent(context, OtherPictureBookActivity.class);
                intent.putExtra("TYPE", 3);
                break;
        }

        // An id with no matching case also leaves intent null, so the click does nothing.
        if (intent != null)
            startActivity(intent);
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // A Java string switch compares with equals, so url must exactly match one of the
        // constants; any other url is ignored.
        switch (url) {
            case HTTP_USER_READ_PICTURE_BOOK:
                //已读绘本列表
                if (BaseUtil.isSuccess(response.body())) {
                    String body = getDecrypt(response.body());
                    Logger.t("已读绘本列表").e(body);
                    pictureBookRecordBean = GsonUtil.GsonToBean(body, PictureBookRecordBean.class);
                    // An empty or missing list leaves the record area untouched, so a record list
                    // shown earlier stays on screen.
                    if (pictureBookRecordBean != null && pictureBookRecordBean.getList() != null && pictureBookRecordBean.getList().size() > 0) {
                        //显示已读列表
                        bindRecordData();
                    }
                } else {
                    // A failed reply is passed to loadMsg, and the record list keeps what it
                    // showed before.
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case HTTP_PICTURE_BOOK_INDEX:
                //绘本首页数据
                if (BaseUtil.isSuccess(response.body())) {
                    String body = getDecrypt(response.body());
                    Logger.t("绘本首页数据").e(body);
                    pictureBookHomeBean = GsonUtil.GsonToBean(body, PictureBookHomeBean.class);
                    // Runs on every successful home reply, rebuilding the home list from the fresh
                    // groups.
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case HTTP_GET_STATIC_STS_AUTHORIZE:
                //临时授权
                if (BaseUtil.isSuccess(response.body())) {
                    String body = getDecrypt(response.body());
                    AuthorizationBean authorizationBean = GsonUtil.GsonToBean(body, AuthorizationBean.class);
                    // Both credential parts are cached with getSecond from the reply as the third
                    // argument; onResume checks only the key id, so the two entries must share
                    // that lifetime to stay in step.
                    ACache
                            .get(this)
                            .put(MINE_STATIC_ACCESSKEYID,
                                    authorizationBean.getAccessKeyId(), authorizationBean.getSecond());
                    ACache
                            .get(this)
                            .put(MINE_STATIC_ACCESSKEYSECRET,
                                    authorizationBean.getAccessKeySecret(), authorizationBean.getSecond());
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * 绑定学习记录数据
     */
    private void bindRecordData() {
        // The record reply is a flat list, so it is wrapped as a single ListBean with a
        // study-record title, which lets it use the same grouped PictureBookListAdapter as the
        // home list.
        List<PictureBookHomeBean.ListBean> pictureBookRecordList = new ArrayList<>();
        PictureBookHomeBean.ListBean listBean = new PictureBookHomeBean.ListBean();
        listBean.setName("学习记录");
        listBean.setPicture_book_list(pictureBookRecordBean.getList());
        pictureBookRecordList.add(listBean);

        // No header listener is set here, so header taps on the record list do nothing, and
        // onHeaderClick serves only the home list.
        pictureBookRecordListAdapter = new PictureBookListAdapter(context, pictureBookRecordList);
        recyclerviewRecord.setLayoutManager(new LinearLayoutManager(context));
        recyclerviewRecord.setAdapter(pictureBookRecordListAdapter);

    }

    /**
     * 绑定首页数据
     */
    private void bindData() {
        // Only the first load sets the layout manager; later loads swap a new adapter into the
        // existing RecyclerView.
        if (pictureBookListAdapter == null) {
            pictureBookListAdapter = new PictureBookListAdapter(context, pictureBookHomeBean.getList());
            recyclerview.setLayoutManager(new LinearLayoutManager(context));
            recyclerview.setAdapter(pictureBookListAdapter);
        } else {
            pictureBookListAdapter = new PictureBookListAdapter(context, pictureBookHomeBean.getList());
            recyclerview.setAdapter(pictureBookListAdapter);
        }
        // The listener is attached after either branch because both branches create a fresh
        // adapter that starts without one.
        pictureBookListAdapter.setOnHeaderClickListener(this);
    }

    /**
     * groupPosition indexes pictureBookHomeBean's list, which is sound because only the home
     * adapter has this listener; for example, tapping the third header (groupPosition 2) passes
     * the id and name of list element 2.
     */
    @Override
    public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder,
                              int groupPosition) {
        Intent intent = new Intent(context, KnownSeriesDetailActivity.class);
        intent.putExtra("id", pictureBookHomeBean.getList().get(groupPosition).getId());
        intent.putExtra("name", pictureBookHomeBean.getList().get(groupPosition).getName());
        startActivity(intent);

    }
}
