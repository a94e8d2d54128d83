/*
 * Lists the picture-book types of one subject and opens a type's book list on tap. getInstance
 * stores the subject in the arguments too. onCreateView inflates the layout, binds views with
 * ButterKnife, then posts the subject to the type-list endpoint. onSuccess decrypts and parses the
 * reply into mBeans and bindData shows it in a vertical list. onItemClick sends the tapped type's
 * id, name and the subject to PictureBookListActivity under the keys that activity reads, and
 * onDestroyView releases the ButterKnife binding.
 */
package com.miteren.koudai.englishmodels.enpicturebook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.englishmodels.enpicturebook.adapter.SubjectPictureBookAdapter;
import com.miteren.koudai.englishmodels.enpicturebook.bean.SubjectPictureBookListBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;

import java.util.HashMap;

public class SubjectReadFragment extends BaseFragment implements PostCallBack, BaseRecyclerAdapter.OnItemClickListener {


    RecyclerView mRecyclerView;
    Unbinder unbinder;
    private SubjectPictureBookListBean mBeans;
    private String subject;

    public static SubjectReadFragment getInstance(String subject) {
        SubjectReadFragment subjectReadFragment = new SubjectReadFragment();
        // Set on the new instance and kept in the arguments so a recreated fragment restores it.
        subjectReadFragment.subject = subject;
        Bundle args = new Bundle();
        args.putString("subject", subject);
        subjectReadFragment.setArguments(args);
        return subjectReadFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subject_read, container, false);
        // Views are bound before the request is sent, so mRecyclerView is already set when the
        // asynchronous reply reaches bindData.
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            subject = getArguments().getString("subject");
        }
        initView();
        initData();
        return view;
    }

    private void initView() {

    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("subject", subject);
        // The URL also serves as the switch key in onSuccess, so both strings must stay identical.
        OkgoUtil.getInstance().post("http://api.app.example:81/universal/picture_book/get_type_list/", params, this);
    }


    @Override
    public void onSuccess(Response<String> response, String msgUrl) {
        switch (msgUrl) {
            case "http://api.app.example:81/universal/picture_book/get_type_list/":
                // On a failed status only the message is shown; mBeans keeps its old value and no
                // adapter is built.
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取绘本类型列表" + decrypt);
                    mBeans = GsonUtil.GsonToBean(decrypt, SubjectPictureBookListBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        // A new adapter over mBeans' list is created for each successful reply, replacing any
        // previous one.
        if (mRecyclerView == null) {
            return;
        }
        SubjectPictureBookAdapter subjectPictureBookAdapter = new SubjectPictureBookAdapter(getContext(), mBeans.getList(), R.layout.item_subject_picture_book);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(subjectPictureBookAdapter);
        subjectPictureBookAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView once the view is gone.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        Intent intent = new Intent(getContext(), PictureBookListActivity.class);
        // "id" becomes the tid that PictureBookListActivity sends, and "name" becomes its title.
        intent.putExtra("id", mBeans.getList().get(position).getId());
        intent.putExtra("name", mBeans.getList().get(position).getName());
        intent.putExtra("subject", subject);
        startActivity(intent);
    }


}
