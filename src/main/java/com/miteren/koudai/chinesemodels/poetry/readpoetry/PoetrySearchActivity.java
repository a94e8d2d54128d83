/*
 * Searches poems as the user types. Every text change that leaves non-empty input posts the query
 * to the poetry search endpoint. The reply is decoded, parsed into PoetryBean and shown in a list
 * whose rows open ReadPoetryDetailActivity. A search reply reaches onSuccess only while its query
 * is still the field's text, and onSuccess chooses a handler by the request URL. Clearing the field
 * only hides the list and sends no request.
 */
package com.miteren.koudai.chinesemodels.poetry.readpoetry;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.poetry.readpoetry.adapter.SearchPoetryAdapter;
import com.miteren.koudai.chinesemodels.poetry.readpoetry.bean.PoetryBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;

public class PoetrySearchActivity extends BaseActivity implements PostCallBack {

    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.search_edittext)
    EditText searchEdittext;
    @BindView(R.id.back_tv)
    TextView tvBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the latest parsed reply. Row clicks read their id and content from it, so it must
     * match the list the adapter is showing.
     */
    private PoetryBean mPoetryBean;
    /**
     * Holds the text from the last change, which is also handed to the adapter when results are
     * bound.
     */
    private String mContent;
    private SearchPoetryAdapter mSearchAdapter;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_poetry_search;
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar, R.color.white);
        initSearch();
    }

    private void initSearch() {
        searchEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every keystroke, so typing "spring" sends six requests, one for each
                // prefix.
                mContent=searchEdittext.getText().toString();
                if(!mContent.isEmpty()){
                    recyclerView.setVisibility(View.VISIBLE);
                    SearchByContent(mContent);
                }else {
                    recyclerView.setVisibility(View.GONE);

                }

            }
        });
    }

    @Override
    public void initData() {

    }



    /**
     * Always asks for the first page.
     */
    private void SearchByContent(final String content) {
        HashMap<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("page", "1");
        OkgoUtil.getInstance().post("http://api.backend.example:81/chinese/poetry/search/", map, new PostCallBack() {
            @Override
            public void onSuccess(Response<String> response, String httpUrl) {
                // A reply for text the field no longer holds is dropped.
                if (content.equals(mContent)) {
                    PoetrySearchActivity.this.onSuccess(response, httpUrl);
                }
            }
        });

    }


    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The case label must equal the URL string passed to post exactly; otherwise the reply
        // falls to default and is ignored.
        switch (httpUrl) {
            case "http://api.backend.example:81/chinese/poetry/search/":
                // A reply that fails the success check is dropped without a message, and the
                // earlier results stay on screen.
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    mPoetryBean = GsonUtil.GsonToBean(decrypt, PoetryBean.class);
                    Logger.e("获取古诗词搜索" + decrypt);
                    bindSearchData();

                }
                break;
            default:
                break;
        }
    }

    private void bindSearchData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A new layout manager and a new adapter are built for every reply. mContent is read when
        // the reply arrives, not when the request was sent.
        mSearchAdapter = new SearchPoetryAdapter(context, mPoetryBean.getList(), R.layout.item_search_poetry, mContent);

        mSearchAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Both extras become strings by joining them onto an empty string.
                Intent intent=new Intent(PoetrySearchActivity.this,ReadPoetryDetailActivity.class);
                intent.putExtra("id",""+mPoetryBean.getList().get(position).getId());
                intent.putExtra("h5_content",""+mPoetryBean.getList().get(position).getH5_content());
                startActivity(intent);
            }
        });

        recyclerView.setAdapter(mSearchAdapter);
    }


    @OnClick(R.id.back_tv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_tv) {
            finish();
        }
    }


}
