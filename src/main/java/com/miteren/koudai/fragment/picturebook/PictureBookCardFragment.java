/*
 * One grade's page of picture books (PictureBookClassActivity, LevelReadFragment): posts the
 * grade id and the subject, and shows the books of the reply in a three-column grid, as
 * PictureBookListActivity does for a type. Open books start ClickPictureBookActivity with the
 * book id; the others show the VIP dialog.
 */
package com.miteren.koudai.fragment.picturebook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.SearchResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.ClickPictureBookActivity;
import com.miteren.koudai.adapter.SearchResultAdapter;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.VipDialog;

import java.util.HashMap;

/**
 * Acts both as the network callback for its own post and as the item click listener of the grid
 * adapter it builds.
 */
public class PictureBookCardFragment extends BaseFragment implements PostCallBack, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Also serves as the case label in onSuccess: the reply is matched by comparing the URL handed
     * back with this constant.
     */
    private static final String HTTP_GET_GRADE_INFO = "http://api.learnapp.example:81/universal/picture_book/get_grade_info/";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private int gid;
    private String subject;
    /**
     * Holds the last parsed reply. onItemClick indexes its list by adapter position, so it must be
     * the same list the adapter was built with.
     */
    private SearchResultBean mBeans;

    /**
     * Sets the fields directly and also puts them in the arguments Bundle. A fragment the system
     * re-creates gets its arguments back, but not its fields.
     */
    public static PictureBookCardFragment getInstance(int gid, String subject) {
        PictureBookCardFragment pictureBookCardFragment = new PictureBookCardFragment();
        pictureBookCardFragment.gid = gid;
        pictureBookCardFragment.subject = subject;
        Bundle args = new Bundle();
        args.putInt("gid", gid);
        args.putString("subject", subject);
        pictureBookCardFragment.setArguments(args);
        return pictureBookCardFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_picture_book_card, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Reading the arguments again restores gid and subject on such a re-created instance.
        if (getArguments() != null) {
            gid = getArguments().getInt("gid");
            subject = getArguments().getString("subject");
        }
        // A new request goes out each time the view is created, so coming back to this page
        // reloads it.
        initData();
        return view;
    }

    /**
     * Only page 1 is requested. gid is sent as text, so 3 becomes "3".
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("g_id", gid + "");
        params.put("page", "1");
        params.put("subject", subject);
        OkgoUtil.getInstance().post(HTTP_GET_GRADE_INFO, params, this);
    }

    /**
     * A reply that BaseUtil.isSuccess accepts goes through getDecrypt, is logged and is parsed
     * into mBeans; any other reply body is handed to BaseUtil.loadMsg.
     */
    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case HTTP_GET_GRADE_INFO:
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("年级绘本").e(decrypt);
                    mBeans = GsonUtil.GsonToBean(decrypt, SearchResultBean.class);
                    // The reply may land after onDestroyView has unbound the views, which sets
                    // mRecyclerView to null. Returning here leaves the views untouched, though
                    // mBeans has already been replaced.
                    if (mRecyclerView == null) {
                        return;
                    }
                    // A null list and an empty list both show the empty image and hide the grid.
                    if (mBeans.getList() == null || mBeans.getList().size() <= 0) {
                        ivEmpty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        ivEmpty.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        bindData();
                    }
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * Builds a new adapter on every successful reply. With three columns, positions 0 to 2 fill
     * the first row and position 3 starts the second.
     */
    private void bindData() {
        SearchResultAdapter searchResultAdapter = new SearchResultAdapter(getContext(), mBeans.getList(), R.layout.item_result_search);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.setAdapter(searchResultAdapter);
        searchResultAdapter.setOnItemClickListener(this);
    }

    /**
     * The book's is_open flag decides the outcome. An open book starts ClickPictureBookActivity
     * with its id under "BOOK_ID" plus the subject; a closed one shows the VIP dialog.
     */
    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        if (mBeans.getList().get(position).isIs_open()) {
            Intent intent = new Intent(getContext(), ClickPictureBookActivity.class);
            intent.putExtra("BOOK_ID", mBeans.getList().get(position).getId());
            intent.putExtra("subject", subject);
            startActivity(intent);
        } else {
            // A fresh dialog on each tap; tapping outside it does not close it.
            VipDialog vipDialog = new VipDialog(getContext());
            vipDialog.setCanceledOnTouchOutside(false);
            vipDialog.show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the null check in onSuccess depends on this for replies
        // that arrive late.
        unbinder.unbind();
    }
}
