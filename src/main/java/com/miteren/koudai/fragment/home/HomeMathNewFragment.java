/*
 * Math home screen: it shows the chosen textbook's cover, publisher and name, two fixed four-item
 * lists that open practice and video screens, and a popup for picking a lesson. Book details are
 * kept in SharedPreferences under the math_home_book_* keys. They are written from the index
 * response and from a sticky MathEventBookCityBean event, and read back when the view is created.
 * Every change of book ends in getUnitInfo, whose response in onSuccess marks the selected lesson,
 * sets the unit label and passes the unit list to the popup. Clicks on the bound views arrive
 * through onViewClicked, which the generated binding class wires up.
 */
package com.miteren.koudai.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.HomePageBean;
import com.miteren.koudai.Bean.MathEventBookCityBean;
import com.miteren.koudai.Bean.MathUnitListBean;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.ChoosePublishClassActivity;
import com.miteren.koudai.adapter.MathClassAdapter;
import com.miteren.koudai.adapter.MathJPZTAdapter;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.mathmodels.formulamodel.MathFormulaActivity;
import com.miteren.koudai.mathmodels.intereststory.MathInterestStoryMainActivity;
import com.miteren.koudai.mathmodels.lookvideodotopic.LookVideoDoTopicListActivity;
import com.miteren.koudai.mathmodels.mathdownloadmodel.MathDownloadActivity;
import com.miteren.koudai.mathmodels.matherrorbook.MathErrorBookActivity;
import com.miteren.koudai.mathmodels.mathsynchronize.activity.MathDoAnswerActivity;
import com.miteren.koudai.mathmodels.mathsynchronize.activity.MathTestResultActivity;
import com.miteren.koudai.mathmodels.mathsynchronize.bean.MathTestBean;
import com.miteren.koudai.mathmodels.mathvideo.MathVideoPlayActivity;
import com.miteren.koudai.mathmodels.oralmodel.activity.MathOralTestActivity;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.RadiusImageView;
import com.miteren.koudai.widget.pops.MathChooseLessonPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeMathNewFragment extends BaseFragment implements PostCallBack {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; after that the
     * view fields below are null.
     */
    Unbinder unbinder;
    /**
     * These view fields are package-private because HomeMathNewFragment_ViewBinding, in the same
     * package, assigns them directly.
     */
    RadiusImageView oneClassCover;
    TextView oneClassType;
    TextView oneClassGrade;
    TextView tvUnitName;
    TextView tvChooseUnit;
    RecyclerView recyclerView;
    LinearLayout llClass;
    RelativeLayout rlDownloadPaper;
    RelativeLayout rlErrorBook;
    RecyclerView jpztRecyclerView;
    ImageView iv_kwtz_card1;
    ImageView iv_kwtz_card2;
    /**
     * Created once in initView with this fragment as its second argument, filled with the unit
     * list in onSuccess, and shown from onViewClicked.
     */
    private MathChooseLessonPopWindow mPopWindow;
    /**
     * Latest parsed unit list response, replaced on every successful get_unit_list call.
     */
    private MathUnitListBean bean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_recommend_main, container, false);
        // Binding must come first, because initView, initData and the sticky event handler all
        // write to the bound view fields.
        unbinder = ButterKnife.bind(this, inflate);
        // Registering delivers any stored sticky MathEventBookCityBean at once on the main thread,
        // so onGetEvent can run before initView and initData.
        EventBus.getDefault().register(this);
        initView();
        initData();
        return inflate;
    }

    private void initView() {
        // Each adapter gets four empty strings only so that it has four items; clicks are then
        // handled purely by position 0 to 3.
        List<String> dh = new ArrayList<>();
        List<String> dhm = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            dh.add("");
        }
        for (int i = 0; i < 4; i++) {
            dhm.add("");
        }
        if (SharedPreferencesUtil.getString(getContext(), "math_home_book_id", "") != "") {
            MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(getContext(), "math_home_book_cover", "")));
            oneClassType.setText(SharedPreferencesUtil.getString(getContext(), "math_home_book_publishing", ""));
            oneClassGrade.setText(SharedPreferencesUtil.getString(getContext(), "math_home_book_name", ""));
        }
        final MathClassAdapter oneClassAdapter = new MathClassAdapter(getContext(), dh, R.layout.item_my_invite_member);
        final MathJPZTAdapter mathJPZTAdapter = new MathJPZTAdapter(getContext(), dhm, R.layout.item_pager_vip);
        // Four columns, so the four entries fit in a single row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));//竖排
        recyclerView.setAdapter(oneClassAdapter);
        jpztRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));//竖排
        jpztRecyclerView.setAdapter(mathJPZTAdapter);
        //点击学习目标
        oneClassAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = null;
                switch (position) {
                    case 0:
                        getStudyTargetUrl();
                        break;
                    case 1:
                        // The stored unit id chooses the lesson; it is 0 when nothing has been
                        // stored.
                        int lessonId = SharedPreferencesUtil.getInt(getContext(), "math_home_book_unit_id", 0);
                        // An int stored under this prefix plus the lesson id marks a lesson as
                        // already attempted. The default -1 means no record, so the answer screen
                        // opens; any other value opens the result screen with the clicked
                        // position.
                        if (SharedPreferencesUtil.getInt(getContext(), "三个三教研组TEST" + lessonId, -1) == -1) {
                            intent = new Intent(getContext(), MathDoAnswerActivity.class);    //练习模式
                            intent.putExtra("lessonID", lessonId);
                        } else {
                            intent = new Intent(getContext(), MathTestResultActivity.class);    //首次练习后查看模式
                            intent.putExtra("lessonID", lessonId);
                            intent.putExtra("position", position);
                        }
                        break;
                    case 2:
                        intent = new Intent(getContext(), MathOralTestActivity.class);
                        break;
                    case 3:
                        intent = new Intent(getContext(), LookVideoDoTopicListActivity.class);    //看视频做题
                        break;
                }
                // Position 0 only calls getStudyTargetUrl and leaves intent null, so no activity
                // starts for it.
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
        //点击专题视频
        mathJPZTAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = null;
                // Every position opens the same player with a fixed title and id extra; positions
                // outside 0 to 3 leave intent null.
                switch (position) {
                    case 0:
                        intent = new Intent(getActivity(), MathVideoPlayActivity.class);
                        intent.putExtra("name", "小升初阶段");
                        intent.putExtra("id", 2);
                        break;
                    case 1:
                        intent = new Intent(getActivity(), MathVideoPlayActivity.class);
                        intent.putExtra("name", "奥数培优");
                        intent.putExtra("id", 3);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), MathVideoPlayActivity.class);
                        intent.putExtra("name", "60天应用题训练营");
                        intent.putExtra("id", 3);
                        break;
                    case 3:
                        intent = new Intent(getActivity(), MathVideoPlayActivity.class);
                        intent.putExtra("name", "30天数学破冰计划");
                        intent.putExtra("id", 4);
                        break;
                }
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
        // The popup is built here, so it exists before any unit list response reaches setpopData.
        mPopWindow = new MathChooseLessonPopWindow(getActivity(), this);
    }

    private void getStudyTargetUrl() {
    }

    private void initData() {
        // When no book id is stored, this fixed default is sent as bid in the index request.
        String bookId = SharedPreferencesUtil.getString(getContext(), "math_home_book_id", "187");
        String name = SharedPreferencesUtil.getString(getContext(), "math_home_book_name", "");
        String cover = SharedPreferencesUtil.getString(getContext(), "math_home_book_cover", "");
        String subject = SharedPreferencesUtil.getString(getContext(), "math_home_book_subject", "");
        String publishing = SharedPreferencesUtil.getString(getContext(), "math_home_book_publishing", "");
        // Name, subject, publishing and cover must all be non-empty to skip the index request; the
        // book id itself is not checked here.
        if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(subject) && !StringUtils.isEmpty(publishing) && !StringUtils.isEmpty(cover)) {
            getUnitInfo();
            oneClassType.setText(publishing);
            oneClassGrade.setText(name);
            MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(cover));
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("subject", "math");
            map.put("bid", bookId);
            // The response comes back through onSuccess, matched by this exact URL, and goes to
            // bindRegisterData, which stores the book and then calls getUnitInfo.
            OkgoUtil.getInstance().post("http://api.mathapp.example:81/math/index/", map, this);
        }
    }

    /**
     * Requests the unit list for the book id read from SharedPreferences, so callers must store
     * the new id before calling; the result is handled in onSuccess.
     */
    private void getUnitInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("subject", "math");
        map.put("type", "1");
        map.put("tid", SharedPreferencesUtil.getString(getContext(), "math_home_book_id", ""));
        OkgoUtil.getInstance().post("http://api.mathapp.example:81/math/get_unit_list/", map, this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Receives every click listener set up by HomeMathNewFragment_ViewBinding and maps view ids to
     * activities. The exception is the unit label, which opens the lesson popup instead.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_photo_picker_arrow:
                intent = new Intent(getContext(), MathFormulaActivity.class);
                break;
            case R.id.rv_english_unit:
                intent = new Intent(getContext(), MathDownloadActivity.class);
                break;
            case R.id.ll_my_study_icon_collect:
                intent = new Intent(getContext(), ChoosePublishClassActivity.class);
                intent.putExtra("subject", "math");
                break;
            case R.id.v_shadow_bottom_line:
                // Anchored at bottom centre with an offset of 20 px on each axis. The window
                // behind is dimmed to half alpha, and the dismiss listener set below restores full
                // alpha.
                mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 20, 20);
                mPopWindow.backgroundAlpha(getActivity(), 0.5f);
                // Set again on every open, so it replaces the listener from the previous open.
                mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {//退出时改变透明度
                    @Override
                    public void onDismiss() {
                        mPopWindow.backgroundAlpha(getActivity(), 1f);
                    }
                });
                break;
            case R.id.rv_photo_picker_content:
                intent = new Intent(getContext(), MathErrorBookActivity.class);
                break;
            case R.id.iv_photo_preview_download:
                intent = new Intent(getContext(), MathInterestStoryMainActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        switch (url) {
            case "http://api.mathapp.example:81/math/get_unit_list/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("数学测试列表" + decrypt);
                    bean = GsonUtil.GsonToBean(decrypt, MathUnitListBean.class);
                    //考试主题
                    String unitName = SharedPreferencesUtil.getString(getContext(), "math_home_book_unit_name", "");
                    boolean isHave = false;
                    // Every lesson whose name equals the stored name is marked and shown; if
                    // several match, all stay marked and the label shows the last one. Example:
                    // the stored name matches lesson 2 of unit 1, so that lesson is flagged and
                    // isHave becomes true.
                    for (int i = 0; i < bean.getList().size(); i++) {
                        for (int j = 0; j < bean.getList().get(i).getLesson_list().size(); j++) {
                            if (bean.getList().get(i).getLesson_list().get(j).getName().equals(unitName)) {
                                bean.getList().get(i).getLesson_list().get(j).setSelect(true);
                                setLessonName(bean.getList().get(i).getLesson_list().get(j).getName());
                                SharedPreferencesUtil.putInt(getContext(), "math_home_book_unit_id", bean.getList().get(i).getId());
                                isHave = true;
                            }
                        }
                    }
                    // With no match, the first lesson of the first unit is selected and that
                    // lesson's name and its unit's id are saved (as the lesson popup saves them).
                    // This is skipped unless there is at least one unit holding at least one lesson.
                    if (!isHave && !bean.getList().isEmpty() && !bean.getList().get(0).getLesson_list().isEmpty()) {
                        bean.getList().get(0).getLesson_list().get(0).setSelect(true);
                        setUnitName(bean.getList().get(0).getLesson_list().get(0).getName());
                        SharedPreferencesUtil.putString(getContext(), "math_home_book_unit_name", bean.getList().get(0).getLesson_list().get(0).getName());
                        SharedPreferencesUtil.putInt(getContext(), "math_home_book_unit_id", bean.getList().get(0).getId());
                    }
                    // The popup receives the list with the selection flags just set.
                    mPopWindow.setpopData(bean.getList());
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.mathapp.example:81/math/index/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    HomePageBean homePageBean = GsonUtil.GsonToBean(decrypt, HomePageBean.class);
                    bindRegisterData(homePageBean);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * Caches and shows the book from the index response. The preferences are written before
     * getUnitInfo because that method reads math_home_book_id back from them. Prefixing "" turns
     * whatever getId and getName return into text.
     */
    private void bindRegisterData(HomePageBean data) {
        SharedPreferencesUtil.putString(getContext(), "math_home_book_id", "" + data.getId());
        SharedPreferencesUtil.putString(getContext(), "math_home_book_name", "" + data.getName());
        SharedPreferencesUtil.putString(getContext(), "math_home_book_cover", data.getCover());
        SharedPreferencesUtil.putString(getContext(), "math_home_book_subject", data.getSubject());
        SharedPreferencesUtil.putString(getContext(), "math_home_book_publishing", data.getPublishing());
        MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(data.getCover()));
        oneClassType.setText(data.getPublishing());
        oneClassGrade.setText(data.getName());
        getUnitInfo();
    }

    //设置考试主题的名字
    public void setUnitName(String content) {
        tvUnitName.setText(content);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetEvent(MathEventBookCityBean eventBookCityBean) {
        LogUtil.getInstense().e("========eventBookCityBean====");
        MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(eventBookCityBean.cover));
        oneClassType.setText(eventBookCityBean.publishing);
        oneClassGrade.setText(eventBookCityBean.name);
        SharedPreferencesUtil.putString(getContext(), "math_home_book_id", "" + eventBookCityBean.id);
        SharedPreferencesUtil.putString(getContext(), "math_home_book_name", eventBookCityBean.name);
        SharedPreferencesUtil.putString(getContext(), "math_home_book_cover", eventBookCityBean.cover);
        SharedPreferencesUtil.putString(getContext(), "math_home_book_subject", eventBookCityBean.subject);
        SharedPreferencesUtil.putString(getContext(), "math_home_book_publishing", eventBookCityBean.publishing);
        getUnitInfo();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    //更新选中状态
    public List<MathTestBean.ListBean> setItemSelect(List<MathTestBean.ListBean> pops, int position) {
        for (int i = 0; i < pops.size(); i++) {
            if (i == position) {
                pops.get(i).setSeclet(true);
            } else {
                pops.get(i).setSeclet(false);
            }
        }
        return pops;
    }

    //更新选中状态
    public List<MathUnitListBean.ListBean> setChildItemSelect(List<MathUnitListBean.ListBean> poplist, int position, int posi) {
        for (int i = 0; i < poplist.size(); i++) {
            if (i == position) {
                for (int j = 0; j < poplist.get(i).getLesson_list().size(); j++) {
                    if (j == posi) {
                        poplist.get(i).getLesson_list().get(j).setSelect(true);
                    } else {
                        poplist.get(i).getLesson_list().get(j).setSelect(false);
                    }
                }
            } else {
                for (int j = 0; j < poplist.get(i).getLesson_list().size(); j++) {
                    poplist.get(i).getLesson_list().get(j).setSelect(false);
                }
            }
        }
        return poplist;
    }

    /**
     * Sets the same label as setUnitName; onSuccess uses this one for a matched lesson.
     */
    public void setLessonName(String name) {
        tvUnitName.setText(name);
    }
}
