/*
 * Drives the math home tab: a header card for the current textbook, a grid of unit-practice tiles,
 * a two-tile download and error-book grid, and a six-tile training grid, where each tile opens an
 * activity. The textbook identity, the current unit id, that unit's open flag and the user level
 * all live in SharedPreferences, and every tile click re-reads them. onCreateView binds views,
 * registers with EventBus, builds the grids from cached JSON, then either requests the unit list
 * for the cached book or first fetches a default textbook. Replies reach onSuccess keyed by
 * request URL. The textbook reply is persisted and chains into the unit-list request, whose reply
 * picks the selected unit and fills the unit picker popup. EventBus events rebuild the tile list
 * or swap the book, which also re-requests units.
 */
package com.miteren.koudai.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.ClassModelBean;
import com.miteren.koudai.Bean.ConfigBean;
import com.miteren.koudai.Bean.HomePageBean;
import com.miteren.koudai.Bean.MathEventBookCityBean;
import com.miteren.koudai.Bean.MathUnitListBean;
import com.miteren.koudai.Bean.ModelStatusBean;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.ChoosePublishClassActivity;
import com.miteren.koudai.activity.ClickReadActivity;
import com.miteren.koudai.adapter.ClassModel2Adapter;
import com.miteren.koudai.adapter.ClassModel3Adapter;
import com.miteren.koudai.adapter.ClassModelAdapter;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.excellentcoursesmodel.ExcellentCoursesLessonListActivity;
import com.miteren.koudai.mathmodels.formulamodel.MathFormulaActivity;
import com.miteren.koudai.mathmodels.mathdownloadmodel.MathDownloadActivity;
import com.miteren.koudai.mathmodels.matherrorbook.MathErrorBookActivity;
import com.miteren.koudai.mathmodels.mathsynchronize.activity.MathTestUnitListActivity;
import com.miteren.koudai.mathmodels.oralmodel.activity.MathOralTestActivity;
import com.miteren.koudai.mathmodels.verticalcalculation.VerticalCalculationListNewActivity;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.RadiusImageView;
import com.miteren.koudai.widget.VipDialog;
import com.miteren.koudai.widget.pops.MathChooseUnitPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 数学
 */
public class HomeMathNew2Fragment extends BaseFragment implements PostCallBack {


    /**
     * ButterKnife fills these view fields from the inflated layout in onCreateView, so they are
     * usable only between that bind and the unbind in onDestroyView.
     */
    @BindView(R.id.ll_one_class)
    LinearLayout llClass;
    @BindView(R.id.gv_math)
    RecyclerView recyclerView;
    @BindView(R.id.gv_math_train)
    RecyclerView recyclerViewMathTrain;
    @BindView(R.id.gv_unit_math)
    RecyclerView recyclerViewUnit;

    @BindView(R.id.one_class_cover)
    RadiusImageView oneClassCover;
    @BindView(R.id.one_class_type)
    TextView oneClassType;
    @BindView(R.id.one_class_grade)
    TextView oneClassGrade;
    @BindView(R.id.tv_unit_name)
    TextView tvUnitName;

    /**
     * Kept so onDestroyView can release the bound view references.
     */
    Unbinder unbinder;

    /**
     * Tiles of the first grid, in click-position order; getList rebuilds this same instance in
     * place, and the instance is handed to mAdapter both at construction and again through
     * setData.
     */
    private List<ClassModelBean> mList;
    private ClassModelAdapter mAdapter;
    private MathChooseUnitPopWindow mPopWindow;
    /**
     * Parsed from the cached "model_status_json"; its list pairs tile codes with VIP flags and is
     * read by all three grid builders, so it must be assigned before any of them runs.
     */
    private ModelStatusBean mModelStatusData;
    /**
     * Parsed from the cached "configJson"; supplies the ids passed to the course list activity
     * from the training grid.
     */
    private ConfigBean mConfig;//各数学子ID
    /**
     * Last unit-list reply, set in onSuccess; setChildItemSelect reads unit open flags from it, so
     * it stays null until that reply arrives.
     */
    private MathUnitListBean bean;
    /**
     * Refreshed from "math_current_unit_isopen" at the start of every tile click, so the stored
     * value written by setChildItemSelect is what gates launches.
     */
    private boolean currentUnitIsOpen;//当前单元是否开通
    /**
     * Re-read from "User_level" on each click; only the value 1 lets a VIP-flagged tile through
     * when the unit is not open.
     */
    private int level;//用户等级
    /**
     * Set by getList from the "click_to_read" preference; decides whether the fourth,
     * click-to-read tile exists.
     */
    private boolean mIsShowClickModel;


    /**
     * Order matters: bind comes before register because EventBus delivers a pending sticky
     * MathEventBookCityBean during register, and onGetEvent writes to the header views; initView
     * comes before initData so the popup exists before any unit-list reply can reach it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study_sound_mark_5, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        initData();
        return view;
    }

    /**
     * Loads config and level, fills the header from the cached book, builds the three grids and
     * creates the unit popup, which receives this fragment.
     */
    private void initView() {

        String configJson = SharedPreferencesUtil.getString(getContext(), "configJson", "");
        mConfig = GsonUtil.GsonToBean(configJson, ConfigBean.class);
        level = SharedPreferencesUtil.getInt(getContext(), "User_level", 0);

        // Fills the header from cached book values; initData sets the same views again when name,
        // subject, publishing and cover are all non-empty.
        if (SharedPreferencesUtil.getString(getContext(), "math_home_book_id", "") != "") {
            MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(getContext(), "math_home_book_cover", "")));
            oneClassType.setText(SharedPreferencesUtil.getString(getContext(), "math_home_book_publishing", ""));
            oneClassGrade.setText(SharedPreferencesUtil.getString(getContext(), "math_home_book_name", ""));
        }
        // initPreAfterList must run first because it assigns mModelStatusData, which initUnitList
        // and initMathTrainList read in their VIP-flag loops.
        initPreAfterList();
        initUnitList();
        initMathTrainList();
        // Shown from onViewClicked and given data in onSuccess once the unit list arrives.
        mPopWindow = new MathChooseUnitPopWindow(getActivity(), this);

    }

    /**
     * 同步练习、口算训练、竖式计算、课本点读
     */
    private void initPreAfterList() {
        // Fresh list each time; getList then fills it and sets its VIP flags before the adapter is
        // created.
        mList = new ArrayList<>();

        String json = SharedPreferencesUtil.getString(getContext(), "model_status_json", "");
        mModelStatusData = GsonUtil.GsonToBean(json, ModelStatusBean.class);

        getList();
        mAdapter = new ClassModelAdapter(getContext(), mList, R.layout.item_fans);
        // Four columns, so the three or four tiles from getList sit in one row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(mAdapter);

        // Dispatch is by position, so it relies on getList's fixed order: 0 sync practice, 1 oral
        // training, 2 vertical calculation, 3 click-to-read, which exists only when the preference
        // is on.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Gate shared by every tile handler: launch when the current unit is open;
                // otherwise a VIP-flagged tile launches only for level 1 and shows the VIP dialog
                // for anyone else, while an unflagged tile always launches. Example: open false,
                // flag true, level 0 gives the dialog, the intent stays null and nothing starts.
                currentUnitIsOpen = SharedPreferencesUtil.getBoolean(getContext(), "math_current_unit_isopen", false);
                level = SharedPreferencesUtil.getInt(getContext(), "User_level", 0);

                Intent intent = null;
                switch (position) {
                    //同步练习
                    case 0:
                        //判断当前单元是否开通
                        int id = SharedPreferencesUtil.getInt(getContext(), "math_home_book_unit_id", 0);
                        if (currentUnitIsOpen) {//开通
                            intent = new Intent(getContext(), MathTestUnitListActivity.class);
                            intent.putExtra("u_id", id);
                        } else {
                            if (mList.get(position).isIs_show_vip_icon()) {//显示VIP
                                if (level == 1) {
                                    intent = new Intent(getContext(), MathTestUnitListActivity.class);
                                    intent.putExtra("u_id", id);
                                } else {
                                    showVipDialog();
                                }
                            } else {//不显示VIP
                                intent = new Intent(getContext(), MathTestUnitListActivity.class);
                                intent.putExtra("u_id", id);
                            }
                        }
                        break;
                    //口算训练
                    case 1:
                        //判断当前单元是否开通
                        if (currentUnitIsOpen) {//开通
                            intent = new Intent(getContext(), MathOralTestActivity.class);
                        } else {
                            if (mList.get(position).isIs_show_vip_icon()) {//显示VIP
                                if (level == 1) {
                                    intent = new Intent(getContext(), MathOralTestActivity.class);
                                } else {
                                    showVipDialog();
                                }
                            } else {//不显示VIP
                                intent = new Intent(getContext(), MathOralTestActivity.class);
                            }
                        }
                        break;
                    //竖式计算
                    case 2:
                        //判断当前单元是否开通
                        if (currentUnitIsOpen) {//开通
                            intent = new Intent(getContext(), VerticalCalculationListNewActivity.class);
                        } else {
                            if (mList.get(position).isIs_show_vip_icon()) {//显示VIP
                                if (level == 1) {
                                    intent = new Intent(getContext(), VerticalCalculationListNewActivity.class);
                                } else {
                                    showVipDialog();
                                }
                            } else {//不显示VIP
                                intent = new Intent(getContext(), VerticalCalculationListNewActivity.class);
                            }
                        }
                        break;
                    // Click-to-read tile; goClickReadActivity can return null when cached page
                    // values do not parse, and the null check below then starts nothing.
                    case 3:
                        //判断当前单元是否开通
                        if (currentUnitIsOpen) {//开通
                            intent = goClickReadActivity();
                        } else {
                            if (mList.get(position).isIs_show_vip_icon()) {//显示VIP
                                if (level == 1) {
                                    intent = goClickReadActivity();
                                } else {
                                    showVipDialog();
                                }
                            } else {//不显示VIP
                                intent = goClickReadActivity();
                            }
                        }
                        break;
                }
                // The intent is still null after the VIP dialog path, after a failed click-to-read
                // build or for any position the switch does not handle.
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * 下载试卷  错题本
     */
    private void initUnitList() {

        // Two fixed tiles, codes 2010 and 2011, each with its own background shape and text color;
        // VIP flags start false and are then overwritten from the status list.
        List<ClassModelBean> unitList = new ArrayList<>();
        unitList.clear();
        ClassModelBean modelBean1 = new ClassModelBean(2010, R.mipmap.sgs_58, R.drawable.shape_oral_stroke4_yellow, "下载试卷", "#48A4F7", false);
        ClassModelBean modelBean2 = new ClassModelBean(2011, R.mipmap.sgs_48, R.drawable.shape_green_20_pull, "错题本", "#E94841", false);
        unitList.add(modelBean1);
        unitList.add(modelBean2);

        // Copies the VIP flag of every status entry whose code equals the tile id; if a code
        // appears twice, the later entry wins, and tiles with no matching code keep false.
        for (int i = 0; i < unitList.size(); i++) {
            for (int j = 0; j < mModelStatusData.getList().size(); j++) {
                if (unitList.get(i).getId() == mModelStatusData.getList().get(j).getCode()) {
                    unitList.get(i).setIs_show_vip_icon(mModelStatusData.getList().get(j).isIs_vip());
                }
            }
        }

        // unitList is captured by the click listener below, so position indexes into this same
        // list of two tiles.
        ClassModel3Adapter unitAdapter = new ClassModel3Adapter(getContext(), unitList, R.layout.item_fill_word);
        recyclerViewUnit.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerViewUnit.setAdapter(unitAdapter);

        unitAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                currentUnitIsOpen = SharedPreferencesUtil.getBoolean(getContext(), "math_current_unit_isopen", false);
                level = SharedPreferencesUtil.getInt(getContext(), "User_level", 0);
                Intent intent = null;
                // Position 0 opens the download screen and 1 opens the error book, both under the
                // same open/VIP/level gate as the first grid.
                switch (position) {
                    case 0:
                        //判断当前单元是否开通
                        if (currentUnitIsOpen) {//开通
                            intent = new Intent(getContext(), MathDownloadActivity.class);
                        } else {
                            if (unitList.get(position).isIs_show_vip_icon()) {//显示VIP
                                if (level == 1) {
                                    intent = new Intent(getContext(), MathDownloadActivity.class);
                                } else {
                                    showVipDialog();
                                }
                            } else {//不显示VIP
                                intent = new Intent(getContext(), MathDownloadActivity.class);
                            }
                        }
                        break;
                    case 1:
                        //判断当前单元是否开通
                        if (currentUnitIsOpen) {//开通
                            intent = new Intent(getContext(), MathErrorBookActivity.class);
                        } else {
                            if (unitList.get(position).isIs_show_vip_icon()) {//显示VIP
                                if (level == 1) {
                                    intent = new Intent(getContext(), MathErrorBookActivity.class);
                                } else {
                                    showVipDialog();
                                }
                            } else {//不显示VIP
                                intent = new Intent(getContext(), MathErrorBookActivity.class);
                            }
                        }
                        break;
                }
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
    }


    /*
    *智力开发，公式，趣味故事，奥数培优，奥数习题，小升初专题
     */
    private void initMathTrainList() {

        // Six fixed training tiles with codes 2004 to 2009, laid out in three columns and
        // therefore two rows.
        List<ClassModelBean> trainList = new ArrayList<>();
        trainList.clear();
        ClassModelBean modelBean1 = new ClassModelBean(2004, R.mipmap.my_feedback_icon, "智力开发", false);
        ClassModelBean modelBean2 = new ClassModelBean(2005, R.mipmap.my_good_icon, "公式", false);
        ClassModelBean modelBean3 = new ClassModelBean(2006, R.mipmap.my_help_icon, "趣味故事", false);
        ClassModelBean modelBean4 = new ClassModelBean(2007, R.mipmap.my_house_classmates, "奥数培优", false);
        ClassModelBean modelBean5 = new ClassModelBean(2008, R.mipmap.my_house_dress, "奥数习题", false);
        ClassModelBean modelBean6 = new ClassModelBean(2009, R.mipmap.my_house_shopping, "小升初专题", false);
        trainList.add(modelBean1);
        trainList.add(modelBean2);
        trainList.add(modelBean3);
        trainList.add(modelBean4);
        trainList.add(modelBean5);
        trainList.add(modelBean6);

        // Same code-matching pass as the other grids: the last matching status entry sets a tile's
        // VIP flag.
        for (int i = 0; i < trainList.size(); i++) {
            for (int j = 0; j < mModelStatusData.getList().size(); j++) {
                if (trainList.get(i).getId() == mModelStatusData.getList().get(j).getCode()) {
                    trainList.get(i).setIs_show_vip_icon(mModelStatusData.getList().get(j).isIs_vip());
                }
            }
        }

        ClassModel2Adapter trainAdapter = new ClassModel2Adapter(getContext(), trainList, R.layout.item_feedback);
        recyclerViewMathTrain.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerViewMathTrain.setAdapter(trainAdapter);
        trainAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                currentUnitIsOpen = SharedPreferencesUtil.getBoolean(getContext(), "math_current_unit_isopen", false);
                level = SharedPreferencesUtil.getInt(getContext(), "User_level", 0);
                Intent intent = null;
                // Positions 0, 3 and 5 all open the same course list activity, told apart only by
                // the title extra and an id taken from mConfig; positions 2 and 4 only show a
                // toast and never launch, whatever the gate says.
                switch (position) {
                    case 0:
                        //判断当前单元是否开通
                        if (currentUnitIsOpen) {//开通
                            intent = new Intent(getContext(), ExcellentCoursesLessonListActivity.class);
                            intent.putExtra("title", "智力开发");
                            intent.putExtra("id", mConfig.getShuxuesiwei());
                        } else {
                            if (trainList.get(position).isIs_show_vip_icon()) {//显示VIP
                                if (level == 1) {
                                    intent = new Intent(getContext(), ExcellentCoursesLessonListActivity.class);
                                    intent.putExtra("title", "智力开发");
                                    intent.putExtra("id", mConfig.getShuxuesiwei());
                                } else {
                                    showVipDialog();
                                }
                            } else {//不显示VIP
                                intent = new Intent(getContext(), ExcellentCoursesLessonListActivity.class);
                                intent.putExtra("title", "智力开发");
                                intent.putExtra("id", mConfig.getShuxuesiwei());
                            }
                        }
                        break;
                    // Formula screen, under the usual open/VIP/level gate, with no extras.
                    case 1:
                        //判断当前单元是否开通
                        if (currentUnitIsOpen) {//开通
                            intent = new Intent(getContext(), MathFormulaActivity.class);
                        } else {
                            if (trainList.get(position).isIs_show_vip_icon()) {//显示VIP
                                if (level == 1) {
                                    intent = new Intent(getContext(), MathFormulaActivity.class);
                                } else {
                                    showVipDialog();
                                }
                            } else {//不显示VIP
                                intent = new Intent(getContext(), MathFormulaActivity.class);
                            }
                        }
                        break;
                    case 2:
                        ToastUtil.showTextToast("敬请期待");
                        break;

                    case 3:
                        //判断当前单元是否开通
                        if (currentUnitIsOpen) {//开通
                            intent = new Intent(getContext(), ExcellentCoursesLessonListActivity.class);
                            intent.putExtra("title", "小学奥数");
                            intent.putExtra("id", mConfig.getAoshu());
                        } else {
                            if (trainList.get(position).isIs_show_vip_icon()) {//显示VIP
                                if (level == 1) {
                                    intent = new Intent(getContext(), ExcellentCoursesLessonListActivity.class);
                                    intent.putExtra("title", "小学奥数");
                                    intent.putExtra("id", mConfig.getAoshu());
                                } else {
                                    showVipDialog();
                                }
                            } else {//不显示VIP
                                intent = new Intent(getContext(), ExcellentCoursesLessonListActivity.class);
                                intent.putExtra("title", "小学奥数");
                                intent.putExtra("id", mConfig.getAoshu());
                            }
                        }
                        break;
                    case 4:
                        ToastUtil.showTextToast("敬请期待");
                        break;
                    case 5:
                        //判断当前单元是否开通
                        if (currentUnitIsOpen) {//开通
                            intent = new Intent(getContext(), ExcellentCoursesLessonListActivity.class);
                            intent.putExtra("title", "小升初");
                            intent.putExtra("id", mConfig.getXiaoshengshu());
                        } else {
                            if (trainList.get(position).isIs_show_vip_icon()) {//显示VIP
                                if (level == 1) {
                                    intent = new Intent(getContext(), ExcellentCoursesLessonListActivity.class);
                                    intent.putExtra("title", "小升初");
                                    intent.putExtra("id", mConfig.getXiaoshengshu());
                                } else {
                                    showVipDialog();
                                }
                            } else {//不显示VIP
                                intent = new Intent(getContext(), ExcellentCoursesLessonListActivity.class);
                                intent.putExtra("title", "小升初");
                                intent.putExtra("id", mConfig.getXiaoshengshu());
                            }
                        }
                        break;
                }
                // Null after a VIP dialog, after a toast position or for any unhandled position,
                // so nothing is started then.
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });

    }


    /**
     * Rebuilds mList in place with codes 2003, 2001, 2002 and optionally 2000; called from
     * initPreAfterList and again from onEvent, where the adapter is re-given the same list.
     */
    private void getList() {
        mIsShowClickModel = SharedPreferencesUtil.getBoolean(getContext(), "click_to_read", false);

        mList.clear();
        ClassModelBean modelBean1 = new ClassModelBean(2003, R.mipmap.matts_green, "同步练习", false);
        ClassModelBean modelBean2 = new ClassModelBean(2001, R.mipmap.matts_yellow, "口算训练", false);
        ClassModelBean modelBean3 = new ClassModelBean(2002, R.mipmap.more, "竖式计算", false);
        mList.add(modelBean1);
        mList.add(modelBean2);
        mList.add(modelBean3);
        // When the preference is false the list has three items, so position 3 never reaches the
        // click handler.
        if (mIsShowClickModel) {//显示点读
            ClassModelBean modelBean4 = new ClassModelBean(2000, R.mipmap.logo, "课本点读", false);
            mList.add(modelBean4);
        }

        // Matches tile ids against status codes; the last match sets each tile's VIP flag, and
        // unmatched tiles keep false.
        for (int i = 0; i < mList.size(); i++) {
            for (int j = 0; j < mModelStatusData.getList().size(); j++) {
                if (mList.get(i).getId() == mModelStatusData.getList().get(j).getCode()) {
                    mList.get(i).setIs_show_vip_icon(mModelStatusData.getList().get(j).isIs_vip());
                }
            }
        }
    }

    /**
     * With a complete cached book (name, subject, publishing and cover all non-empty) it requests
     * units straight away; otherwise it asks the server for a default math textbook, whose reply
     * is stored by bindRegisterData before units are requested.
     */
    private void initData() {

        String mathBookId = SharedPreferencesUtil.getString(getContext(), "math_home_book_id", "");
        String mathBookName = SharedPreferencesUtil.getString(getContext(), "math_home_book_name", "");
        String mathCover = SharedPreferencesUtil.getString(getContext(), "math_home_book_cover", "");
        String mathSubject = SharedPreferencesUtil.getString(getContext(), "math_home_book_subject", "");
        String mathPublishing = SharedPreferencesUtil.getString(getContext(), "math_home_book_publishing", "");
        if (!StringUtils.isEmpty(mathBookName) && !StringUtils.isEmpty(mathSubject) && !StringUtils.isEmpty(mathPublishing) && !StringUtils.isEmpty(mathCover)) {
            getUnitInfo();
            oneClassType.setText(mathPublishing);
            oneClassGrade.setText(mathBookName);
            MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(mathCover));
        } else {
            // Only the subject is sent; the reply is handled in the textbook case of onSuccess.
            HashMap<String, String> hashSelect = new HashMap<>();
            hashSelect.put("subject", "math");
            OkgoUtil.getInstance().post("http://api.host.example:81/universal/get_index_textbook/", hashSelect, this);
        }
    }


    /**
     * Requests the unit list for the cached book id with type "1"; called from initData,
     * bindRegisterData and onGetEvent, always after the book id has been stored.
     */
    private void getUnitInfo() {
        HashMap<String, String> hashUnit = new HashMap<>();
        hashUnit.put("subject", "math");
        hashUnit.put("type", "1");
        hashUnit.put("tid", SharedPreferencesUtil.getString(getContext(), "math_home_book_id", ""));
        OkgoUtil.getInstance().post("http://api.host.example:81/math/get_unit_list/", hashUnit, this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * view_line opens the unit picker popup and ll_one_month opens the textbook chooser for math.
     */
    @OnClick({R.id.ll_one_month, R.id.view_line})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.view_line:
                // Anchored at bottom-centre with 20px offsets; the window behind is dimmed to half
                // alpha while the popup is open.
                mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 20, 20);
                mPopWindow.backgroundAlpha(getActivity(), 0.5f);
                // Replaced on every show; restoring alpha to 1 on dismiss undoes the dimming.
                mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mPopWindow.backgroundAlpha(getActivity(), 1f);
                    }
                });
                break;
            case R.id.ll_one_month:
                intent = new Intent(getContext(), ChoosePublishClassActivity.class);
                intent.putExtra("subject", "math");
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Routes each reply by the exact URL string it was posted with, so these cases must match the
     * posted URLs character for character; any other URL is ignored.
     */
    @Override
    public void onSuccess(Response<String> response, String httpUrl) {

        switch (httpUrl) {
            case "http://api.host.example:81/math/get_unit_list/":
                // Each reply is first checked with BaseUtil.isSuccess, then its body is passed
                // through getDecrypt before parsing; failures go to BaseUtil.loadMsg.
                if (BaseUtil.isSuccess(response.body())) {
                    String baseDecrypt = getDecrypt(response.body());
                    Logger.e("数学测试列表" + baseDecrypt);
                    bean = GsonUtil.GsonToBean(baseDecrypt, MathUnitListBean.class);
                    // Restores the previous selection by name: every unit whose name equals the
                    // stored name is marked selected, shown in the header and has its id stored,
                    // so with duplicate names the last one's id is kept.
                    String unitName = SharedPreferencesUtil.getString(getContext(), "math_home_book_unit_name", "");
                    boolean unitNameIs = false;
                    for (int i = 0; i < bean.getList().size(); i++) {
                        for (int j = 0; j < bean.getList().size(); j++) {
                            if (bean.getList().get(i).getName().equals(unitName)) {
                                bean.getList().get(i).setSelect(true);
                                setUnitName(bean.getList().get(i).getName());
                                SharedPreferencesUtil.putInt(getContext(), "math_home_book_unit_id", bean.getList().get(i).getId());
                                unitNameIs = true;
                            }
                        }
                    }
                    // Fallback when no name matched: the first unit is selected and both its name
                    // and id are persisted. With an empty list nothing is selected and the header
                    // label is left as it was.
                    if (!unitNameIs && !bean.getList().isEmpty()) {//第一个默认显示
                        bean.getList().get(0).setSelect(true);
                        setUnitName(bean.getList().get(0).getName());
                        SharedPreferencesUtil.putString(getContext(), "math_home_book_unit_name", bean.getList().get(0).getName());
                        SharedPreferencesUtil.putInt(getContext(), "math_home_book_unit_id", bean.getList().get(0).getId());
                    }
                    // The popup receives the same list objects, with select flags already set.
                    mPopWindow.setpopData(bean.getList());
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.host.example:81/universal/get_index_textbook/":
                if (BaseUtil.isSuccess(response.body())) {
                    String baseDecrypt = getDecrypt(response.body());
                    Logger.e("获取数学默认课本信息" + baseDecrypt);
                    // Local bean shadows the field, so the unit-list field is untouched by this
                    // reply.
                    HomePageBean bean = GsonUtil.GsonToBean(baseDecrypt, HomePageBean.class);
                    bindRegisterData(bean);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * Persists the default textbook under the same keys that initView, initData and
     * goClickReadActivity read, then updates the header.
     */
    private void bindRegisterData(HomePageBean bean) {

        // Concatenating with "" turns numbers into text, for example a page count of 10 becomes
        // "10", which goClickReadActivity later parses back; a null value would become the text
        // "null".
        SharedPreferencesUtil.putString(getContext(), "math_home_book_id", bean.getId() + "");
        SharedPreferencesUtil.putString(getContext(), "math_home_book_name", bean.getName() + "");
        SharedPreferencesUtil.putString(getContext(), "math_home_book_cover", bean.getCover());
        SharedPreferencesUtil.putString(getContext(), "math_home_book_subject", bean.getSubject());
        SharedPreferencesUtil.putString(getContext(), "math_home_book_publishing", bean.getPublishing());
        SharedPreferencesUtil.putString(getContext(), "math_home_book_free_page", bean.getFree_page() + "");
        SharedPreferencesUtil.putString(getContext(), "math_home_book_total_page", bean.getTotal_page() + "");

        MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(bean.getCover()));
        oneClassType.setText(bean.getPublishing());
        oneClassGrade.setText(bean.getName());

        // Runs last because getUnitInfo reads the book id just written.
        getUnitInfo();

    }

    /**
     * Delivered on the main thread; only type 23 is handled, rebuilding the tiles so the
     * click-to-read tile can appear or disappear, and the adapter is then given the rebuilt list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent myEvent) {
        if (myEvent.getType() == 23) {
            Logger.e("========更换首页各个科目点读显示状态=========");
            getList();
            mAdapter.setData(mList);
        }
    }

    /**
     * 选择另一个年级后
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetEvent(MathEventBookCityBean eventBookCityBean) {
        // Sticky, so a book chosen while this fragment was not registered is still delivered when
        // onCreateView registers. Updates the header, stores the book under the same keys as
        // bindRegisterData, then requests that book's units.
        LogUtil.getInstense().e("========eventBookCityBean====");
        MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(eventBookCityBean.cover));
        oneClassType.setText(eventBookCityBean.publishing);
        oneClassGrade.setText(eventBookCityBean.name);

        SharedPreferencesUtil.putString(getContext(), "math_home_book_id", eventBookCityBean.id + "");
        SharedPreferencesUtil.putString(getContext(), "math_home_book_name", eventBookCityBean.name);
        SharedPreferencesUtil.putString(getContext(), "math_home_book_cover", eventBookCityBean.cover);
        SharedPreferencesUtil.putString(getContext(), "math_home_book_subject", eventBookCityBean.subject);
        SharedPreferencesUtil.putString(getContext(), "math_home_book_publishing", eventBookCityBean.publishing);
        SharedPreferencesUtil.putString(getContext(), "math_home_book_free_page", eventBookCityBean.free_page + "");
        SharedPreferencesUtil.putString(getContext(), "math_home_book_total_page", eventBookCityBean.total_page + "");
        getUnitInfo();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Paired with the register in onCreateView; EventBus rejects a second register of the same
     * subscriber, so unregistering here lets a recreated view register again. Unbinding clears the
     * view fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Marks only the item at groupPosition as selected and clears the rest, mutating and returning
     * the same list. Example: three items with groupPosition 1 give false, true, false; an
     * out-of-range position clears all.
     */
    public List<MathUnitListBean.ListBean> setItemSelect(List<MathUnitListBean.ListBean> list, int
            groupPosition) {

        for (int i = 0; i < list.size(); i++) {
            if (i == groupPosition) {
                list.get(i).setSelect(true);
            } else {
                list.get(i).setSelect(false);
            }
        }
        return list;
    }

    /**
     * Inside group groupPosition only the lesson at childPosition is selected; lessons in every
     * other group are cleared. When a child matches, the open flag of the unit at that index in
     * the bean field is stored as "math_current_unit_isopen", which every tile click reads. Needs
     * the unit-list reply to have set bean first.
     */
    public List<MathUnitListBean.ListBean> setChildItemSelect(List<MathUnitListBean.ListBean> list, int
            groupPosition, int childPosition) {

        for (int i = 0; i < list.size(); i++) {
            if (i == groupPosition) {
                for (int j = 0; j < list.get(i).getLesson_list().size(); j++) {
                    if (j == childPosition) {
                        list.get(i).getLesson_list().get(j).setSelect(true);
                        SharedPreferencesUtil.putBoolean(getContext(), "math_current_unit_isopen", bean.getList().get(i).isIs_open());
                    } else {
                        list.get(i).getLesson_list().get(j).setSelect(false);
                    }
                }
            } else {
                for (int j = 0; j < list.get(i).getLesson_list().size(); j++) {
                    list.get(i).getLesson_list().get(j).setSelect(false);
                }
            }
        }
        return list;
    }

    /**
     * Sets the unit label in the header; onSuccess uses it for the chosen unit.
     */
    public void setUnitName(String str) {
        tvUnitName.setText(str);
    }


    /**
     * Builds a new dialog on each call; it cannot be dismissed by touching outside it.
     */
    public void showVipDialog() {
        VipDialog vipDialog = new VipDialog(getContext());
        vipDialog.setCanceledOnTouchOutside(false);
        vipDialog.show();
    }

    /**
     * Reads the cached book id and page counts as strings and parses them as int extras; for
     * example "12", "3" and "80" give extras 12, 3 and 80. If any of them fails to parse, such as
     * the empty default when no book is cached, it returns null and the caller starts nothing.
     */
    private Intent goClickReadActivity() {
        Intent intent = new Intent(getContext(), ClickReadActivity.class);
        String cid = SharedPreferencesUtil.getString(getContext(), "math_home_book_id", "");
        String free_page = SharedPreferencesUtil.getString(getContext(), "math_home_book_free_page", "");
        String Total_Page = SharedPreferencesUtil.getString(getContext(), "math_home_book_total_page", "");
        try {
            intent.putExtra("cid", Integer.parseInt(cid));
            intent.putExtra("free_page", Integer.parseInt(free_page));
            intent.putExtra("Total_Page", Integer.parseInt(Total_Page));
        } catch (NumberFormatException e) {
            return null;
        }
        return intent;
    }

}
