/*
 * Shows the user's items for the "en" category in a three-column grid and turns taps on it into
 * screen launches, deletion requests and credential fetches. Unlike a fragment that checks
 * credentials only when shown, this one also checks the cache in onStart, so a missing access key
 * id triggers a request as soon as the fragment starts. onCreateView binds the view and registers
 * with EventBus, and onDestroyView reverses both. onStart rebuilds an empty list and adapter. Both
 * network replies return through onSuccess, keyed by request URL, and bodies are unwrapped by
 * getDecrypt.
 */
package com.miteren.koudai.fragment.click;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.components.ImmersionFragment;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.AuthorizationBean;
import com.miteren.koudai.Bean.BaseBean;
import com.miteren.koudai.Bean.EventClickBean;
import com.miteren.koudai.Bean.EventClickForOutBean;
import com.miteren.koudai.Bean.UserHaveClickBean;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.ClassListActivity;
import com.miteren.koudai.activity.ClickReadActivity;
import com.miteren.koudai.adapter.AddClassAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.ACache;
import com.miteren.koudai.utils.AesUtils;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClickBookEnglishFragment extends ImmersionFragment implements AddClassAdapter.OnItemClickListener, PostCallBack {
    @BindView(R.id.add_recyclerView)
    RecyclerView addRecyclerView;
    /**
     * Assigned in onCreateView and released in onDestroyView; addRecyclerView is only usable
     * between the two.
     */
    Unbinder unbinder;

    /**
     * This instance is handed to the adapter, so positions from adapter callbacks index it
     * directly.
     */
    private List<UserHaveClickBean.CommodityListBean> mDatas;
    private AddClassAdapter addClassAdapter;
    private UserHaveClickBean userHaveClickBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_click_book_english, container, false);
        unbinder = ButterKnife.bind(this, view);
        // onGetEvent is a sticky subscriber, so registering may deliver the last EventClickBean
        // immediately, while addClassAdapter is still null; that method's null check covers this
        // case.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Each start replaces the list and adapter with fresh empty ones. It then requests credentials
     * when the cache has no access key id, which also covers a first display that never fires
     * onHiddenChanged.
     */
    @Override
    public void onStart() {
        super.onStart();
        initDefalt();

        String loadName = ACache.get(getActivity()).getAsString
                ("Static_AccessKeyId");
        if (loadName == null) {
            initAuthorization();
        }
    }

    private void initAuthorization() {
        HashMap<String, String> map = new HashMap<>();
        // An absent user id becomes an empty string, so the request still goes out.
        map.put("uid", SharedPreferencesUtil.getString
                (getContext(), "U_ID", ""));
        // The reply reaches onSuccess through this callback and is matched there by this exact
        // URL.
        OkgoUtil.getInstance().post("http://api.app-server.example:81/get_static_sts_authorize/", map, this);
    }

    private void initDefalt() {
        mDatas = new ArrayList<>();
        bindAdapter();
    }

    private void bindAdapter() {
        addClassAdapter = new AddClassAdapter(getContext(), mDatas);
        addRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        addRecyclerView.setAdapter(addClassAdapter);
        addClassAdapter.setOnItemClickListener(this);
        // The sticky event is read here because the delivery made at registration arrived before
        // any adapter existed; without it, the new adapter would ignore the current edit mode.
        EventClickBean stickyEvent = EventBus.getDefault().getStickyEvent(EventClickBean.class);
        if (stickyEvent != null) {
            addClassAdapter.setShowDeleteListener(stickyEvent.isCompileEn);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the visible transition with no cached key id triggers a fetch; hiding the fragment
        // does nothing.
        if (!hidden) {
            String loadName = ACache.get(getActivity()).getAsString
                    ("Static_AccessKeyId");
            if (loadName == null) {
                initAuthorization();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void onAddclassClick(View view, int position) {
        Intent i = new Intent(getContext(), ClassListActivity.class);
        // The position is ignored; the list screen always opens with type "en".
        i.putExtra("type", "en");
        startActivity(i);
    }

    @Override
    public void onItemDeleteClick(View view, int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cid", mDatas.get(position).getId() + "");
        OkgoUtil.getInstance().post("http://api.app-server.example:81/del_commodity_to_user/", map, this);
        EventBus.getDefault().postSticky(EventClickForOutBean.getInstance(false));
    }

    @Override
    public void onItemClick(View view, int position) {
        // All item details the reading screen needs travel as extras, under these key strings.
        Intent i = new Intent(getContext(), ClickReadActivity.class);
        i.putExtra("Total_Page", mDatas.get(position).getTotal());
        i.putExtra("free_page", mDatas.get(position).getFree_page());
        i.putExtra("cid", mDatas.get(position).getId());
        i.putExtra("is_permanent", mDatas.get(position).isIs_permanent());
        i.putExtra("name", mDatas.get(position).getName());
        startActivity(i);
    }

    /**
     * A url that matches neither literal falls through the switch and the reply is dropped.
     */
    @Override
    public void onSuccess(Response<String> response, String url) {
        switch (url) {
            case "http://api.app-server.example:81/del_commodity_to_user/":
                // The decrypted payload is logged before the success check, so failures are logged
                // too; isSuccess and loadMsg work on the raw body.
                String data = getDecrypt(response.body());
                Logger.t("删除").e(data);
                if (BaseUtil.isSuccess(response.body())) {
                    String name = getDecrypt(response.body());
                    Logger.t("删除").e(name);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.app-server.example:81/get_static_sts_authorize/":
                if (BaseUtil.isSuccess(response.body())) {
                    String body = getDecrypt(response.body());
                    AuthorizationBean authorizationBean = GsonUtil.GsonToBean(body, AuthorizationBean.class);
                    // The key id and the secret share the lifetime value from getSecond; onStart
                    // and onHiddenChanged look only at the key id entry.
                    ACache.get(getActivity()).put("Static_AccessKeyId",
                            authorizationBean.getAccessKeyId(), authorizationBean.getSecond());
                    ACache.get(getActivity()).put("Static_AccessKeySecret",
                            authorizationBean.getAccessKeySecret(), authorizationBean.getSecond());
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * Unwraps a response by parsing it as BaseBean and decrypting the data field. Any exception is
     * printed and the original string returned, so the result may be decrypted text or the
     * untouched envelope.
     */
    protected String getDecrypt(String qstString) {

        try {

            BaseBean baseBean = GsonUtil.GsonToBean(qstString, BaseBean.class);
            String data = baseBean.getData();

            return AesUtils.decrypt(data);

        } catch (Exception e) {

            e.printStackTrace();

        }

        return qstString;
    }

    /**
     * Delivered on the main thread so the adapter is changed on the UI thread; isCompileEn
     * controls whether delete controls are shown.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetEvent(EventClickBean eventClickBean) {
        if (addClassAdapter == null) {
            return;
        }
        addClassAdapter.setShowDeleteListener(eventClickBean.isCompileEn);
    }
}
