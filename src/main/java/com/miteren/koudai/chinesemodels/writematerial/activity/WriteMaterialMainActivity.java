/*
 * Shows a paged list of compositions that the user narrows by category tab, grade, topic label,
 * genre and word-count label. initView wires the title bar, the list and its listeners and
 * restores the saved grade. initData posts the category and grade requests, and every response
 * lands in onSuccess, which routes on the request address to build the tabs, the grade pop, the
 * three filter pops or a list page. The filter fields and page are shared state: every filter
 * change resets page to 1 and calls getWriteMaterialList. The first list request fires only after
 * the category list arrives, because tid comes from it.
 */
package com.miteren.koudai.chinesemodels.writematerial.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.GradeBean;
import com.miteren.koudai.Bean.IdAndNameBean;
import com.miteren.koudai.Bean.IdAndNameListBean;
import com.miteren.koudai.Bean.LableBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.GradeAdapter;
import com.miteren.koudai.adapter.LabelAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.writematerial.adapter.CompositionAdapter;
import com.miteren.koudai.chinesemodels.writematerial.bean.CompositionListBean;
import com.miteren.koudai.chinesemodels.writematerial.bean.CompositionTypeBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.pops.ChooseGradePopWindow;
import com.miteren.koudai.widget.pops.WriteMaterialChildPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own listener for title-bar taps, the grade pop, load-more, pull-to-refresh,
 * list taps and network callbacks, so every request's response goes through the one onSuccess.
 */
public class WriteMaterialMainActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, CustomTitleBar.RightClickListener, ChooseGradePopWindow.ClickListener, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * These views are not assigned in this class, yet initView uses them at once, so they must be
     * bound before initView runs.
     */
    CustomTitleBar titleBar;
    RelativeLayout barLayout;

    TabLayout mTabLayout;
    TextView tvZishuType;
    TextView tvTicaiType;
    TextView tvZihuatiType;
    RelativeLayout rlZishu;
    RelativeLayout rlTicai;
    RelativeLayout rlZihuati;
    LinearLayout baseLayout;
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    /**
     * Holds the category list; tab texts are matched back to it by name to find the category id.
     */
    private CompositionTypeBean mTypeBean;
    private GradeBean mGradeBean;
    private String mGrade;
    private int mGradeId;
    /**
     * This is the same list object the adapter holds, so it is only ever cleared and appended in
     * place and followed by notifyDataSetChanged; assigning a new list would leave the adapter
     * showing the old one.
     */
    private List<CompositionListBean.ListBean> mDatas = new ArrayList<>();
    private CompositionAdapter mCompositionAdapter;
    private CompositionListBean mCompositionListBean;
    /**
     * One-based page number: reset to 1 by every filter change and by refresh, and raised by one
     * for each load-more.
     */
    private int page = 1;
    private IdAndNameListBean mLabelBean;
    private ChooseGradePopWindow mChooseGradePop;
    /**
     * Holds at most one topic label id, because the label pop clears it before adding; a first
     * value of -1 means all labels and is not sent.
     */
    private List<Integer> lid_list = new ArrayList<>();
    private WriteMaterialChildPopWindow mChooseLabelPop;
    private IdAndNameListBean mGenerBean;
    private int genre_id = -1;// 作文体裁id，-1表示全部
    private WriteMaterialChildPopWindow mChooseGenerPop;
    private IdAndNameListBean mWordLabelBean;
    private int word_lid = -1;// 字数标签，-1表示全部
    private WriteMaterialChildPopWindow mChooseWordLabelPop;
    private List<IdAndNameBean> mLabelList;
    private List<IdAndNameBean> mGenerList;
    private List<IdAndNameBean> mWordLabelList;
    /**
     * Passed to the filter pop as its tab number: 1 for topic labels, 2 for genres, 3 for word
     * counts.
     */
    private int type;
    private int tid;// 作文分类id

    /**
     * Index into the grade list, written by grade-item taps and read by the confirm button; stays
     * 0 if the user confirms without tapping.
     */
    private int selectPosition = 0;// 默认选择第0个位置

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_write_material_main;
    }

    @Override
    public void initView() {
        //状态栏颜色设置
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);

        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);

        // Empties the shared list before it is handed to the adapter, so the list starts blank
        // until the first page arrives.
        mDatas.clear();
        mCompositionAdapter = new CompositionAdapter(this, mDatas, R.layout.item_composition);
        mCompositionAdapter.setOnItemClickListener(this);

        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshRecyclerView.setAdapter(mCompositionAdapter);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);

        //年级选择
        mGrade = SharedPreferencesUtil.getString(context, "chinese_write_material_grade", "");
        // A stored id of -1 means no grade was ever confirmed; the title keeps its default text
        // and no gid is sent.
        mGradeId = SharedPreferencesUtil.getInt(context, "chinese_write_material_grade_id", -1);
        if (mGradeId != -1) {
            titleBar.setRightTitle(mGrade);
        }
    }

    @Override
    public void initData() {
        // The category and grade requests are independent; their responses may arrive in either
        // order because each has its own branch in onSuccess.
        OkgoUtil.getInstance().post("http://api.schoolapp.example:81/chinese/composition/get_type_list/", this);

        //年级列表
        OkgoUtil.getInstance().post("http://api.schoolapp.example:81/get_grade_list/", this);
    }

    /**
     * 获取作文列表
     */
    private void getWriteMaterialList() {
        HashMap<String, String> params = new HashMap<>();
        // tid is 0 until the category response sets it; the first call to this method comes from
        // bindTabTitle, after that happens.
        params.put("tid", tid + "");

        if (mGradeId != -1)
            params.put("gid", mGradeId + "");

        // 话题标签id列表不为空 并且 第一个的值不是 -1（全部）
        if (lid_list != null && lid_list.size() > 0 && lid_list.get(0) != -1) {
            // The single label id is sent as a JSON array, for example [7].
            params.put("lid_list", GsonUtil.GsonString(lid_list));
        }

        if (genre_id != -1) {
            params.put("genre_id", genre_id + "");
        }

        if (word_lid != -1)
            params.put("word_lid", word_lid + "");

        // page is always sent, so load-more and a reset to 1 reuse this one builder.
        params.put("page", page + "");

        // The reply is handled by the list-page branch of onSuccess, which appends or replaces
        // depending on page.
        OkgoUtil.getInstance().post("http://api.schoolapp.example:81/chinese/composition/get_composition_list/", params, this);
    }

    /**
     * 获取标签列表
     */
    private void getLabel() {
        HashMap<String, String> params = new HashMap<>();
        params.put("tid", tid + "");
        // Labels are fetched for the current tid, so each category has its own topic labels.
        OkgoUtil.getInstance().post("http://api.schoolapp.example:81/chinese/composition/get_label_list/", params, this);
    }

    /**
     * 获取体裁
     */
    private void getGenre() {
        OkgoUtil.getInstance().post("http://api.schoolapp.example:81/chinese/composition/get_genre_list/", this);
    }


    /**
     * 获取字数标签列表
     */
    private void getWordLabel() {
        OkgoUtil.getInstance().post("http://api.schoolapp.example:81/chinese/composition/get_word_label_list/", this);
    }


    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        int flag = -1;
        // Routing compares the exact address strings passed to post, so any address must be
        // changed in both places; an unknown address leaves flag at -1, which no case handles.
        switch (httpUrl) {
            case "http://api.schoolapp.example:81/chinese/composition/get_type_list/":

                flag = 5;
                break;

            case "http://api.schoolapp.example:81/get_grade_list/":
                flag = 4;
                break;
            case "http://api.schoolapp.example:81/chinese/composition/get_composition_list/":
                flag = 3;
                break;
            case "http://api.schoolapp.example:81/chinese/composition/get_label_list/":
                flag = 2;
                break;
            case "http://api.schoolapp.example:81/chinese/composition/get_genre_list/":
                flag = 1;
                break;
            case "http://api.schoolapp.example:81/chinese/composition/get_word_label_list/":
                flag = 0;
                break;

        }

        switch (flag) {

            case 0://获取字数标签
                // type is set before the success check and then handed to the pop as its tab
                // number.
                type = 3;
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取作文体裁列表" + decrypt);
                    mWordLabelBean = GsonUtil.GsonToBean(decrypt, IdAndNameListBean.class);
                    mWordLabelList = mWordLabelBean.getList();
                    // Index 0 becomes an "all" entry with id -1, so picking it stores -1, which
                    // getWriteMaterialList leaves out. For example, a reply [a(5), b(9)] becomes
                    // [all(-1), a, b], and tapping position 2 sets word_lid to 9.
                    IdAndNameBean idAndNameBean = new IdAndNameBean(-1, "全部", false);
                    mWordLabelList.add(0, idAndNameBean);
                    // Each successful reply builds and immediately shows a new pop over the newest
                    // list.
                    BindChooseWordLabelPop(mWordLabelList, type);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;

            case 1://体裁分类
                type = 2;
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取作文体裁列表" + decrypt);
                    mGenerBean = GsonUtil.GsonToBean(decrypt, IdAndNameListBean.class);
                    mGenerList = mGenerBean.getList();
                    IdAndNameBean idAndNameBean = new IdAndNameBean(-1, "全部", false);
                    // Same "all" entry at index 0 as the word-count list, so genre_id becomes -1
                    // when it is chosen.
                    mGenerList.add(0, idAndNameBean);
                    // Unlike the other two filters, this pop is kept and reused by onViewClicked,
                    // so genres are fetched only once.
                    BindChooseGenerPop(mGenerList, type);
                } else {
                    BaseUtil.loadMsg(response.body());
                }

                break;

            case 2://获取标签列表
                type = 1;
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取类别下标签列表" + decrypt);
                    mLabelBean = GsonUtil.GsonToBean(decrypt, IdAndNameListBean.class);
                    mLabelList = mLabelBean.getList();
                    IdAndNameBean idAndNameBean = new IdAndNameBean(-1, "全部", false);
                    mLabelList.add(0, idAndNameBean);
                    BindChooseLabelPop(mLabelList, type);

                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;

            case 3://获取作文列表
                // Load-more is stopped before the success check, so a failed page does not leave
                // the loading footer spinning.
                swipeRefreshRecyclerView.setLoading(false);
                if (BaseUtil.isSuccess(response.body())) {

                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取作文列表" + decrypt);
                    mCompositionListBean = GsonUtil.GsonToBean(decrypt, CompositionListBean.class);
                    if (page == 1) {// 第一页时先清空旧数据
                        swipeRefreshRecyclerView.setLoadCompleted(false);
                        mDatas.clear();
                        // An empty first page still notifies the adapter so old rows from the
                        // previous filter disappear, then shows the empty text.
                        if (mCompositionListBean.getList() == null || mCompositionListBean.getList().size() == 0) {
                            swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
                            mCompositionAdapter.notifyDataSetChanged();
                            return;
                        }
                        mDatas.addAll(mCompositionListBean.getList());
                        mCompositionAdapter.notifyDataSetChanged();
                    } else {
                        if (mCompositionListBean.getList() == null || mCompositionListBean.getList().size() == 0) {
                            // An empty later page marks loading complete so no more pages are
                            // requested; page keeps its raised value until a reset.
                            swipeRefreshRecyclerView.setLoadCompleted(true);
                            return;
                        }
                        mDatas.addAll(mCompositionListBean.getList());
                        mCompositionAdapter.notifyDataSetChanged();
                    }

                } else {
                    if (page > 1)
                        page--;
                    BaseUtil.loadMsg(response.body());
                }

                break;

            case 4://获取年级
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("年级列表" + decrypt);
                    mGradeBean = GsonUtil.GsonToBean(decrypt, GradeBean.class);
                    // Only after this reply does the grade pop exist, so the title bar's right tap
                    // does nothing before then.
                    bindGradePop();
                } else {
                    BaseUtil.loadMsg(response.body());
                }

                break;

            case 5://获取作文分类列表
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取作文分类列表" + decrypt);
                    mTypeBean = GsonUtil.GsonToBean(decrypt, CompositionTypeBean.class);
                    // Building the tabs also triggers the first list request.
                    bindTabTitle();
                } else {
                    BaseUtil.loadMsg(response.body());
                }

                break;
        }
    }

    /**
     * The click handler reads the mLabelList field, not the list argument; they are the same
     * object when the pop is built.
     */
    private void BindChooseLabelPop(List<IdAndNameBean> list, int tabInt) {

        mChooseLabelPop = new WriteMaterialChildPopWindow(this, list, tabInt);
        mChooseLabelPop.setClickListener(new WriteMaterialChildPopWindow.ClickListener() {
            @Override
            public void onItemClick(int position, LabelAdapter labelAdapter) {

                // Clears every flag first so exactly one label is marked selected.
                for (int i = 0; i < mLabelList.size(); i++) {
                    mLabelList.get(i).setSelect(false);
                }
                mLabelList.get(position).setSelect(true);
                tvZihuatiType.setText(mLabelList.get(position).getName());
                lid_list.clear();
                // Replaces, rather than adds to, the label filter, keeping lid_list at one id.
                lid_list.add(mLabelList.get(position).getId());
                mChooseLabelPop.dismiss();

                // 根据所选话题标签重新获取列表
                page = 1;
                getWriteMaterialList();

            }
        });

        // Shown at once below the tab bar, since this is called only when the user opened the
        // label filter.
        mChooseLabelPop.showAsDropDown(mTabLayout);
    }

    private void BindChooseGenerPop(List<IdAndNameBean> list, int tabInt) {

        mChooseGenerPop = new WriteMaterialChildPopWindow(this, list, tabInt);
        mChooseGenerPop.setClickListener(new WriteMaterialChildPopWindow.ClickListener() {
            @Override
            public void onItemClick(int position, LabelAdapter labelAdapter) {

                for (int i = 0; i < mGenerList.size(); i++) {
                    mGenerList.get(i).setSelect(false);
                }
                mGenerList.get(position).setSelect(true);
                tvTicaiType.setText(mGenerList.get(position).getName());
                // Stores the chosen genre id; -1 from the "all" entry drops the filter from the
                // next request.
                genre_id = mGenerList.get(position).getId();
                mChooseGenerPop.dismiss();

                // 根据所选体裁重新获取列表
                page = 1;
                getWriteMaterialList();

            }
        });

        mChooseGenerPop.showAsDropDown(mTabLayout);
    }


    private void BindChooseWordLabelPop(List<IdAndNameBean> list, int tabInt) {

        mChooseWordLabelPop = new WriteMaterialChildPopWindow(this, list, tabInt);
        mChooseWordLabelPop.setClickListener(new WriteMaterialChildPopWindow.ClickListener() {
            @Override
            public void onItemClick(int position, LabelAdapter labelAdapter) {

                for (int i = 0; i < mWordLabelList.size(); i++) {
                    mWordLabelList.get(i).setSelect(false);
                }
                mWordLabelList.get(position).setSelect(true);
                tvZishuType.setText(mWordLabelList.get(position).getName());
                // Stores the chosen word-count id; -1 from the "all" entry drops the filter.
                word_lid = mWordLabelList.get(position).getId();
                mChooseWordLabelPop.dismiss();

                // 根据所选字数标签重新获取列表
                page = 1;
                getWriteMaterialList();

            }
        });

        mChooseWordLabelPop.showAsDropDown(mTabLayout);
    }


    /**
     * With no saved grade the first item is preselected; otherwise the item whose name equals the
     * saved grade name is selected.
     */
    private void bindGradePop() {
        if (mGradeId == -1) {
            mGradeBean.getList().get(0).setSelect(true);
        } else {
            setSelectItem();
        }
        mChooseGradePop = new ChooseGradePopWindow(this, mGradeBean.getList());
        mChooseGradePop.setClickListener(this);
    }

    /**
     * Adds one tab per category, makes the first category's id the current tid, and gives each tab
     * a custom view whose text is the category name.
     */
    private void bindTabTitle() {
        if (mTypeBean != null) {
            if (mTypeBean.getList().size() > 0) {
                tid = mTypeBean.getList().get(0).getId();
                for (int i = 0; i < mTypeBean.getList().size(); i++) {
                    mTabLayout.addTab(mTabLayout.newTab());
                }
            }
        }
        // Runs over the same list, so there is exactly one custom view per added tab.
        for (int j = 0; j < mTypeBean.getList().size(); j++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(j);
            tabAt.setCustomView(R.layout.tab_read_poetry_item);
            // The first tab's text is marked selected by hand because the listener below is not
            // yet attached when the tabs are added.
            if (j == 0)
                tabAt.getCustomView().findViewById(R.id.tab_text).setSelected(true);
            TextView textView = tabAt.getCustomView().findViewById(R.id.tab_text);
            textView.setText(mTypeBean.getList().get(j).getName());

        }

        // Attached after the tabs exist, so building the tabs does not itself call
        // getWriteMaterialList through this listener.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
                textView.setSelected(true);

                // Finds the category by comparing tab text with category names; with duplicate
                // names the last match wins.
                for (int i = 0; i < mTypeBean.getList().size(); i++) {
                    if (textView.getText().toString().equals(mTypeBean.getList().get(i).getName())) {
                        tid = mTypeBean.getList().get(i).getId();
                    }
                }
                // 清空自话题
                lid_list.clear();
                // Labels belong to a category, so switching tabs drops the label filter; genre,
                // word-count and grade filters are kept.
                tvZihuatiType.setText("全部");
                page = 1;

                getWriteMaterialList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                customView.findViewById(R.id.tab_text).setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 获取作文列表
        getWriteMaterialList();
    }

    /**
     * The genre pop is cached after its first fetch, while the label and word-count pops are
     * fetched and rebuilt on every tap.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_ticai:// 体裁
                if (mChooseGenerPop != null) {
                    mChooseGenerPop.showAsDropDown(mTabLayout);
                } else {
                    getGenre();
                }

                break;
            case R.id.rl_zihuati:// 自话题
                // Refetched on each tap because the label list depends on the current tid.
                getLabel();
                break;
            case R.id.rl_zishu:// 字数
                getWordLabel();
                break;
        }
    }

    /**
     * Matches on the saved grade name, not the id, and clears every other item's flag.
     */
    private void setSelectItem() {
        for (int i = 0; i < mGradeBean.getList().size(); i++) {
            if (mGrade.equals(mGradeBean.getList().get(i).getGrade())) {
                mGradeBean.getList().get(i).setSelect(true);
                selectPosition = i;
            } else {
                mGradeBean.getList().get(i).setSelect(false);
            }
        }
    }

    @Override
    public void onRefresh() {

        // Waits one second before reloading; the spinner is hidden right after the request is
        // sent, not when the reply arrives.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getWriteMaterialList();
                // Re-enables load-more, which an empty later page had switched off.
                swipeRefreshRecyclerView.setLoadCompleted(false);
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000);

    }

    @Override
    public void onListLoad() {
        // Raised before the request, so after page 2 the next request asks for page 3.
        page++;
        getWriteMaterialList();
    }

    @Override
    public void onLeftClick() {
        this.finish();
    }

    @Override
    public void onRightClick() {
        // Does nothing until the grade list reply has built the pop.
        if (mChooseGradePop != null) {
            mChooseGradePop.showAtLocation(baseLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // Dims the window behind the pop to half; onComfirmClick restores it to 1.0.
            mChooseGradePop.backgroundAlpha(context, 0.5f);
        }
    }

    @Override
    public void onItemClick(int position, GradeAdapter gradeAdapter) {
        // Only the index is remembered here; nothing is saved or fetched until the confirm button
        // is pressed.
        selectPosition = position;
        for (int i = 0; i < mGradeBean.getList().size(); i++) {
            mGradeBean.getList().get(i).setSelect(false);
        }
        mGradeBean.getList().get(position).setSelect(true);
        gradeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onComfirmClick() {
        // Saves the grade name and id under the keys initView reads, so the choice survives
        // restarts.
        SharedPreferencesUtil.putString(context, "chinese_write_material_grade", mGradeBean.getList().get(selectPosition).getGrade());
        SharedPreferencesUtil.putInt(context, "chinese_write_material_grade_id", mGradeBean.getList().get(selectPosition).getId());
        titleBar.setRightTitle(mGradeBean.getList().get(selectPosition).getGrade());
        mChooseGradePop.backgroundAlpha(context, 1.0f);
        mChooseGradePop.dismiss();
        // Updates the filter used as gid, then reloads from page 1.
        mGradeId = mGradeBean.getList().get(selectPosition).getId();
        page = 1;
        getWriteMaterialList();
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(this, WriteMaterailDetailActivity.class);
        // position indexes mDatas, the same list the adapter displays.
        intent.putExtra("id", mDatas.get(position).getId());
        startActivity(intent);
    }
}
