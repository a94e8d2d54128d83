/*
 * Search entry screen for compositions: a search box plus a flow layout of composition tags.
 * initData asks the server for the tag list and wires up the search view's callbacks. onSuccess
 * routes the reply by request URL, collects the tag names into datas, and bindHotSearchData shows
 * them as clickable tags. A typed search and a tag tap both open
 * SelectedArticlesSearchResultActvity with the "SEARCH" text, and the "isFromTable" flag says
 * which of the two started it.
 */
package com.miteren.koudai.chinesemodels.selectedarticles.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.idiomsmodel.bean.IdiomsDetailsBean;
import com.miteren.koudai.chinesemodels.selectedarticles.bean.ArticlesTableBean;
import com.miteren.koudai.chinesemodels.shicimodel.widget.ChineseShiCiSearchView;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.searchviewui.ICallBack;
import com.miteren.koudai.widget.searchviewui.bCallBack;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectedArticlesSearchActivity extends BaseActivity implements PostCallBack {

    @BindView(R.id.reimg_1)
    RelativeLayout reRoot;
  @BindView(R.id.tile_drag_shadow_overlay)
  ChineseShiCiSearchView searchView;
    @BindView(R.id.img_class)
    TagFlowLayout mFlowLayout;

    /**
     * Holds the tag names in the same order as the flow layout positions, so onTagClick can read
     * the tapped name with datas.get(position).
     */
    List<String> datas = new ArrayList<String>();
    String searchString;
    List<IdiomsDetailsBean.ListBean> mDatas = new ArrayList<>();
    private ArticlesTableBean mArticlesTableBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_test_result_new;
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.tv_choose_role, R.color.bright_green);
        searchView.setRecycleviewVisbility();

    }
  @Override
  public void initData() {
      OkgoUtil.getInstance().post("http://api.school-app.example:81/chinese/get_composition_table/", this);
      searchView.setOnclick(new ChineseShiCiSearchView.onselectBack() {
          @Override
          public void onNowSearchListener(String searchText) {

          }

          @Override
          public void onClickListener(String url) {

          }
      });
    // A typed query opens the result screen with isFromTable false and then finishes this screen,
    // so going back skips the search page.
    searchView.setOnClickSearch(new ICallBack() {
      @Override
      public void SearchAciton(String string) {
          Intent intent = new Intent(context, SelectedArticlesSearchResultActvity.class);
          intent.putExtra("SEARCH",string);
          intent.putExtra("isFromTable",false);
          startActivity(intent);
          finish();
      }
    });

    // The search view's back action only closes this activity.
    searchView.setOnClickBack(new bCallBack() {
      @Override
      public void BackAciton() {
        finish();
      }
    });
  }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Replies are matched on the exact URL string passed to post in initData, so a reply for
        // any other URL falls through and is ignored.
        switch (httpUrl) {
            case "http://api.school-app.example:81/chinese/get_composition_table/":
                if (BaseUtil.isSuccess(response.body())) {
                    String datalist = getDecrypt(response.body());
                    Logger.e("获取作文标签" + datalist);
                    mArticlesTableBean = GsonUtil.GsonToBean(datalist, ArticlesTableBean.class);
                    // Appends to datas rather than replacing it, so a repeated reply would list
                    // each tag twice.
                    for (int i = 0; i < mArticlesTableBean.getList().size(); i++) {
                        datas.add(mArticlesTableBean.getList().get(i).getName());
                    }
                    // Called only after datas is filled, because TagAdapter takes the list as it
                    // stands when the adapter is set.
                    bindHotSearchData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindHotSearchData() {
        final LayoutInflater mInflater = LayoutInflater.from(context);
        mFlowLayout.setAdapter(new TagAdapter<String>(datas) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = mInflater.inflate(R.layout.layout_tab_bottom, mFlowLayout, false);
                TextView tv = view.findViewById(R.id.iv_book);
                tv.setText(s);
                return view;
            }
        });

        // A tag tap sends isFromTable true and does not finish, so the user comes back to this tag
        // list from the results.
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent(SelectedArticlesSearchActivity.this, SelectedArticlesSearchResultActvity.class);
                intent.putExtra("SEARCH", datas.get(position));
                intent.putExtra("isFromTable",true);
                startActivity(intent);
                // Returning true tells TagFlowLayout that the click has been handled.
                return true;
            }
        });
    }

}
