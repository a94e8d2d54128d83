/*
 * Builds the English home screen: a card for the chosen textbook, four grids of module tiles, a
 * picture-book grid and a popup for picking a unit. Most state lives in SharedPreferences: the
 * book fields, the selected unit's id, name and open flag, the user level, and the cached
 * module-status JSON. onCreateView binds the views, then initView builds the tile grids and
 * initData starts the network requests. Each request passes this fragment as its callback, so
 * responses arrive in onSuccess, which tells them apart by URL. The unit-list response picks the
 * current unit, stores its open flag and feeds the popup; tile clicks read that flag back to
 * decide whether to open a screen or show the VIP dialog.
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
import com.miteren.koudai.Bean.AuthorizationBean;
import com.miteren.koudai.Bean.ClassModelBean;
import com.miteren.koudai.Bean.EventBookCityBean;
import com.miteren.koudai.Bean.HomePageBean;
import com.miteren.koudai.Bean.ModelStatusBean;
import com.miteren.koudai.Bean.UnitListBean;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.ChoosePublishClassActivity;
import com.miteren.koudai.activity.ClickReadActivity;
import com.miteren.koudai.activity.ErrorQuestionActivity;
import com.miteren.koudai.activity.NewWordActivity;
import com.miteren.koudai.activity.SpokenTestListActivity;
import com.miteren.koudai.activity.TestSynListActivity;
import com.miteren.koudai.activity.WordUnitActivity;
import com.miteren.koudai.activity.WordUnitListActivity;
import com.miteren.koudai.adapter.ClassModel2Adapter;
import com.miteren.koudai.adapter.ClassModel3Adapter;
import com.miteren.koudai.adapter.ClassModelAdapter;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.englishmodels.englishdictationprictice.EnglishDictationPricticeMainActivity;
import com.miteren.koudai.englishmodels.englishwordprictice.EnUnitTestListActivity;
import com.miteren.koudai.englishmodels.englishwordprictice.EnWordPricticeActivity;
import com.miteren.koudai.englishmodels.eninternational.InternationalNewActivity;
import com.miteren.koudai.englishmodels.enlistentext.EnListenTextActivity;
import com.miteren.koudai.englishmodels.enpicturebook.PictureBookListActivity;
import com.miteren.koudai.englishmodels.enpicturebook.PictureBookMainActivity;
import com.miteren.koudai.englishmodels.enpicturebook.adapter.EnMainPictureBookAdapter;
import com.miteren.koudai.englishmodels.enreadingprictice.EnReadingPricticeListActivity;
import com.miteren.koudai.englishmodels.enspellchallenge.EnSpellChallengeListActivity;
import com.miteren.koudai.englishmodels.enspokenprictice.EnDailySpokenClassifyListAcitivity;
import com.miteren.koudai.englishmodels.enwordselftest.EnWordSelfReportActivity;
import com.miteren.koudai.englishmodels.enwordselftest.EnWordSelfStartActivity;
import com.miteren.koudai.englishmodels.enwordselftest.bean.EnWordSelfReportResultBean;
import com.miteren.koudai.englishmodels.listenprictice.EnListenPricticeMainActivity;
import com.miteren.koudai.englishmodels.listenprictice.EnListenPricticeTestResultActivity;
import com.miteren.koudai.englishmodels.wordclassify.WordClassifyMainActivity;
import com.miteren.koudai.utils.ACache;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.RadiusImageView;
import com.miteren.koudai.widget.VipDialog;
import com.miteren.koudai.widget.pops.EnglishChooseUnitPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements PostCallBack so that every OkgoUtil post in this class can hand this fragment in as
 * the callback; onSuccess then routes on the request URL string.
 */
public class HomeEnglishNew2Fragment extends BaseFragment implements PostCallBack {


    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are not kept once the
     * fragment's view is destroyed.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_view_pre)
    RecyclerView recyclerViewPre;
    @BindView(R.id.recycler_view_after)
    RecyclerView recyclerViewAfter;
    @BindView(R.id.recycler_view_unit)
    RecyclerView recyclerViewUnit;
    @BindView(R.id.recycler_view_picture_book)
    RecyclerView recyclerViewPictureBook;
    @BindView(R.id.recycler_view_english_train)
    RecyclerView recyclerViewEnglishTrain;
    @BindView(R.id.one_class_cover_h0)
    RadiusImageView oneClassCover;
    @BindView(R.id.one_class_type_h0)
    TextView oneClassType;
    @BindView(R.id.one_class_grade_h0)
    TextView oneClassGrade;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_class)
    LinearLayout llClass;
    @BindView(R.id.tv_unit_name_h1)
    TextView tvUnitName;
    /**
     * Last parsed unit list, assigned in onSuccess case 1; it stays null until the first unit-list
     * response, and setItemSelect reads from it.
     */
    private UnitListBean bean;
    /**
     * Created once per view in initView and reused on every show; its unit data is replaced by
     * each unit-list response through setpopData.
     */
    private EnglishChooseUnitPopWindow mPopWindow;
    /**
     * Re-read from "english_current_unit_isopen" at the start of each tile click; when true, every
     * gated tile opens without the VIP check.
     */
    private boolean currentUnitIsOpen;
    /**
     * Compared against 1 in the click handlers and refreshed from "User_level" on every click, so
     * a level change shows up without rebuilding the grids.
     */
    private int level;//用户是不是vip
    /**
     * Parsed from the word self-test response and passed whole as the "mResultBean" extra to the
     * report screen.
     */
    private EnWordSelfReportResultBean mReportResultBean;
    /**
     * Kept as a field, unlike the other section adapters, because onEvent has to rebuild the
     * preview list and hand it back to this adapter.
     */
    private ClassModelAdapter mPreAdapter;
    /**
     * The same list instance is shared by the adapter, the click listener and getPreList, which
     * clears and refills it in place.
     */
    private List<ClassModelBean> mPreList;
    /**
     * Loaded from the "click_to_read" preference each time getPreList runs; it decides whether the
     * preview grid has 3 or 4 tiles.
     */
    private boolean mIsShowClickModel;// 是否显示课本点读
    /**
     * Parsed once in initPreList from the cached JSON; all four section builders dereference its
     * list, so initPreList must run before the others and the parse must give a non-null object.
     */
    private ModelStatusBean mModelStatusData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment returns the view itself and the
        // framework attaches it.
        View view = inflater.inflate(R.layout.fragment_study_sound_mark_2, container, false);
        // Binding has to happen before initView, because the section builders call
        // setLayoutManager and setAdapter on the bound RecyclerViews.
        unbinder = ButterKnife.bind(this, view);

        // initView comes first so the adapters and mPopWindow exist before initData's requests can
        // return and use them.
        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against onDestroyView running without a binding having been made.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void initView() {
        // Initial read of the user level; the click handlers read it again later, so this value
        // only covers the time before the first click.
        level = SharedPreferencesUtil.getInt(getContext(), "User_level", 0);
        //课前预习
        initPreList();

        //课后巩固
        initAfterList();
        //单元自测
        initUnitList();
        //英语训练营
        initEnglishTrainList();

        // Built after the grids; it holds no data until onSuccess case 1 calls setpopData.
        mPopWindow = new EnglishChooseUnitPopWindow(getActivity(), this);
    }

    /**
     * 初始化课前预习数据
     */
    private void initPreList() {
        // A fresh list whose instance is then kept for the fragment's life; getPreList fills it.
        mPreList = new ArrayList<>();
        //获取模块状态
        String json = SharedPreferencesUtil.getString(getContext(), "model_status_json", "");
        // This one parsed object also serves initAfterList, initUnitList, initEnglishTrainList and
        // later calls of getPreList from onEvent.
        mModelStatusData = GsonUtil.GsonToBean(json, ModelStatusBean.class);
        //课前预习模块列表
        getPreList();
        // The adapter gets the same list instance that getPreList fills, so a later setData in
        // onEvent shows the rebuilt tiles.
        mPreAdapter = new ClassModelAdapter(getContext(), mPreList, R.layout.item_fans);
        // Four columns, so the 3 or 4 preview tiles fit in a single row.
        recyclerViewPre.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerViewPre.setAdapter(mPreAdapter);
        // Routes by position, not by tile id, so the cases depend on the add order in getPreList:
        // 0 word list, 1 word follow-reading, 2 listen to text, 3 textbook click-reading, which
        // exists only when that tile was added.
        mPreAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Read at click time because the open flag is rewritten whenever a unit-list
                // response arrives or the selected unit changes.
                currentUnitIsOpen = SharedPreferencesUtil.getBoolean(getContext(), "english_current_unit_isopen", false);
                level = SharedPreferencesUtil.getInt(getContext(), "User_level", 0);
                // Stays null when the VIP dialog is shown or when goClickReadActivity returns
                // null, and then no screen starts.
                Intent intent = null;
                switch (position) {
                    case 0://单词表
                        // Gate used by every gated tile: an open current unit always opens the
                        // screen; otherwise a tile flagged as VIP opens only when level is 1 and
                        // shows the VIP dialog for any other level; an unflagged tile always
                        // opens. For example, unit closed, tile flagged and level 0 gives the
                        // dialog and a null intent.
                        if (currentUnitIsOpen) {
                            intent = goWordUnitListActivity();
                        } else {
                            if (mPreList.get(position).isIs_show_vip_icon()) {
                                if (level == 1) {
                                    intent = goWordUnitListActivity();
                                } else {
                                    showVipDialog();
                                }
                            } else {
                                intent = goWordUnitListActivity();
                            }
                        }
                        break;
                    case 1://单词跟读
                        if (currentUnitIsOpen) {
                            intent = goWordUnitActivity();
                        } else {
                            if (mPreList.get(position).isIs_show_vip_icon()) {
                                if (level == 1) {
                                    intent = goWordUnitActivity();
                                } else {
                                    showVipDialog();
                                }
                            } else {
                                intent = goWordUnitActivity();
                            }
                        }
                        break;
                    case 2://听课文
                        if (currentUnitIsOpen) {
                            intent = new Intent(getContext(), EnListenTextActivity.class);
                        } else {
                            if (mPreList.get(position).isIs_show_vip_icon()) {
                                if (level == 1) {
                                    intent = new Intent(getContext(), EnListenTextActivity.class);
                                } else {
                                    showVipDialog();
                                }
                            } else {
                                intent = new Intent(getContext(), EnListenTextActivity.class);
                            }
                        }
                        break;
                    case 3://课本点读
                        if (currentUnitIsOpen) {
                            // May return null when the stored book id or page counts are empty;
                            // the null check below then skips startActivity.
                            intent = goClickReadActivity();
                        } else {
                            if (mPreList.get(position).isIs_show_vip_icon()) {
                                if (level == 1) {
                                    intent = goClickReadActivity();
                                } else {
                                    showVipDialog();
                                }
                            } else {
                                intent = goClickReadActivity();
                            }
                        }
                        break;
                }
                // The single startActivity point for this grid, reached only when one of the
                // branches built an intent.
                if (intent != null) {
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * * 初始化课后巩固数据
     */
    private void initAfterList() {
        // A new local list captured by the listener below; unlike the preview list it is never
        // rebuilt after this.
        final List<ClassModelBean> afterList = new ArrayList<>();
        afterList.clear();
        // Each tile's first argument is a numeric module id that the loop below matches against
        // the codes in the module-status list.
        ClassModelBean modelBean0 = new ClassModelBean(1003, R.mipmap.international_pop, "单词练习", false);
        ClassModelBean modelBean1 = new ClassModelBean(1002, R.mipmap.inter, "单词听写", false);
        ClassModelBean modelBean2 = new ClassModelBean(1005, R.mipmap.invitation_h5_bixin, "口语评测", false);
        ClassModelBean modelBean3 = new ClassModelBean(1006, R.mipmap.invitation_h5_bluecard, "同步练习", false);
        ClassModelBean modelBean4 = new ClassModelBean(1021, R.mipmap.invitation_h5_submitbtn, "听力训练", false);
        afterList.add(modelBean0);
        afterList.add(modelBean1);
        afterList.add(modelBean2);
        afterList.add(modelBean3);
        afterList.add(modelBean4);

        // For each tile, scans every status entry and copies is_vip into the tile's VIP flag when
        // the code equals the tile id. A tile with no matching code keeps its constructor value,
        // and if codes repeat, the last match wins. For example, tile 1003 and an entry with code
        // 1003 and is_vip true leave the tile flagged.
        for (int i = 0; i < afterList.size(); i++) {
            for (int j = 0; j < mModelStatusData.getList().size(); j++) {
                if (afterList.get(i).getId() == mModelStatusData.getList().get(j).getCode()) {
                    afterList.get(i).setIs_show_vip_icon(mModelStatusData.getList().get(j).isIs_vip());
                }
            }
        }
        // Same adapter and item layout as the preview grid; with 4 columns the five tiles lay out
        // as a row of 4 and a row of 1.
        ClassModelAdapter afterAdapter = new ClassModelAdapter(getContext(), afterList, R.layout.item_fans);
        recyclerViewAfter.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerViewAfter.setAdapter(afterAdapter);
        // Positions follow the add order above: 0 word practice, 1 dictation, 2 spoken test, 3
        // sync practice, 4 listening practice.
        afterAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                currentUnitIsOpen = SharedPreferencesUtil.getBoolean(getContext(), "english_current_unit_isopen", false);
                level = SharedPreferencesUtil.getInt(getContext(), "User_level", 0);
                Intent intent = null;
                // Same gate as the preview grid: open unit, else VIP flag plus level 1, else the
                // dialog.
                switch (position) {
                    case 0://单词练习
                        if (currentUnitIsOpen) {
                            intent = new Intent(getContext(), EnWordPricticeActivity.class);
                        } else {
                            if (afterList.get(position).isIs_show_vip_icon()) {
                                if (level == 1) {
                                    intent = new Intent(getContext(), EnWordPricticeActivity.class);
                                } else {
                                    showVipDialog();
                                }
                            } else {
                                intent = new Intent(getContext(), EnWordPricticeActivity.class);
                            }
                        }
                        break;
                    case 1://单词听写
                        if (currentUnitIsOpen) {
                            intent = new Intent(getContext(), EnglishDictationPricticeMainActivity.class);
                        } else {
                            if (afterList.get(position).isIs_show_vip_icon()) {
                                if (level == 1) {
                                    intent = new Intent(getContext(), EnglishDictationPricticeMainActivity.class);
                                } else {
                                    showVipDialog();
                                }
                            } else {
                                intent = new Intent(getContext(), EnglishDictationPricticeMainActivity.class);
                            }
                        }
                        break;
                    case 2://口语评测
                        if (currentUnitIsOpen) {
                            // The spoken-test intent carries the stored current unit id as "u_id".
                            intent = goSpokenTestListActivity();
                        } else {
                            if (afterList.get(position).isIs_show_vip_icon()) {
                                if (level == 1) {
                                    intent = goSpokenTestListActivity();
                                } else {
                                    showVipDialog();
                                }
                            } else {
                                intent = goSpokenTestListActivity();
                            }
                        }
                        break;
                    case 3://同步练习
                        if (currentUnitIsOpen) {
                            // The sync-practice intent also carries the stored unit id as "u_id".
                            intent = goTestSynListActivity();
                        } else {
                            if (afterList.get(position).isIs_show_vip_icon()) {
                                if (level == 1) {
                                    intent = goTestSynListActivity();
                                } else {
                                    showVipDialog();
                                }
                            } else {
                                intent = goTestSynListActivity();
                            }
                        }
                        break;
                    case 4://听力训练
                        if (currentUnitIsOpen) {
                            // The helper chooses between the listening practice start screen and
                            // its result screen, depending on a per-unit preference.
                            intent = gotoEnListenPricticeActivity();
                        } else {
                            if (afterList.get(position).isIs_show_vip_icon()) {
                                if (level == 1) {
                                    intent = gotoEnListenPricticeActivity();
                                } else {
                                    showVipDialog();
                                }
                            } else {
                                intent = gotoEnListenPricticeActivity();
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

    /**
     * 初始化单元自测数据
     */
    private void initUnitList() {
        // A new local list; these tiles also take a background shape and a hex text colour next to
        // the icon and title.
        final List<ClassModelBean> unitList = new ArrayList<>();
        unitList.clear();
        // Ids 1016 to 1018 are matched against the status codes below, just like the other
        // sections.
        ClassModelBean modelBean1 = new ClassModelBean(1016, R.mipmap.sgs_58, R.drawable.shape_oral_stroke4_yellow, "单元测试", "#48A4F7", false);
        ClassModelBean modelBean2 = new ClassModelBean(1017, R.mipmap.sgs_48, R.drawable.shape_green_20_pull, "错题本", "#E94841", false);
        ClassModelBean modelBean3 = new ClassModelBean(1018, R.mipmap.index_vip_icon, R.drawable.shape_my_tran, "生词本", "#E7A800", false);
        unitList.add(modelBean1);
        unitList.add(modelBean2);
        unitList.add(modelBean3);

        // Same id-to-code VIP sync as the other sections.
        for (int i = 0; i < unitList.size(); i++) {
            for (int j = 0; j < mModelStatusData.getList().size(); j++) {
                if (unitList.get(i).getId() == mModelStatusData.getList().get(j).getCode()) {
                    unitList.get(i).setIs_show_vip_icon(mModelStatusData.getList().get(j).isIs_vip());
                }
            }
        }

        // A different adapter and item layout with 3 columns, so the three tiles make one row.
        ClassModel3Adapter unitAdapter = new ClassModel3Adapter(getContext(), unitList, R.layout.item_fill_word);
        recyclerViewUnit.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerViewUnit.setAdapter(unitAdapter);
        unitAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                currentUnitIsOpen = SharedPreferencesUtil.getBoolean(getContext(), "english_current_unit_isopen", false);
                level = SharedPreferencesUtil.getInt(getContext(), "User_level", 0);
                Intent intent = null;
                // Positions follow the add order: 0 unit test, 1 error-question book, 2 new-word
                // book.
                switch (position) {
                    case 0://单元测试
                        if (currentUnitIsOpen) {
                            intent = new Intent(getContext(), EnUnitTestListActivity.class);
                        } else {
                            if (unitList.get(position).isIs_show_vip_icon()) {
                                if (level == 1) {
                                    intent = new Intent(getContext(), EnUnitTestListActivity.class);
                                } else {
                                    showVipDialog();
                                }
                            } else {
                                intent = new Intent(getContext(), EnUnitTestListActivity.class);
                            }
                        }
                        break;
                    case 1://错题本
                        if (currentUnitIsOpen) {
                            intent = new Intent(getContext(), ErrorQuestionActivity.class);
                        } else {
                            if (unitList.get(position).isIs_show_vip_icon()) {
                                if (level == 1) {
                                    intent = new Intent(getContext(), ErrorQuestionActivity.class);
                                } else {
                                    showVipDialog();
                                }
                            } else {
                                intent = new Intent(getContext(), ErrorQuestionActivity.class);
                            }
                        }
                        break;
                    case 2://生词本
                        if (currentUnitIsOpen) {
                            intent = new Intent(getContext(), NewWordActivity.class);
                        } else {
                            if (unitList.get(position).isIs_show_vip_icon()) {
                                if (level == 1) {
                                    intent = new Intent(getContext(), NewWordActivity.class);
                                } else {
                                    showVipDialog();
                                }
                            } else {
                                intent = new Intent(getContext(), NewWordActivity.class);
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

    /**
     * 初始化英语训练营
     */
    private void initEnglishTrainList() {
        // The variable numbering does not match the tile order; positions in the handler follow
        // the add calls below.
        final List<ClassModelBean> trainList = new ArrayList<>();
        trainList.clear();

        ClassModelBean modelBean2 = new ClassModelBean(1008, R.mipmap.invitation_h5_title2, "拼读闯关", false);
        ClassModelBean modelBean3 = new ClassModelBean(1009, R.mipmap.keyboard, "国际音标", false);
        ClassModelBean modelBean7 = new ClassModelBean(1013, R.mipmap.link, "日常口语", false);
        ClassModelBean modelBean4 = new ClassModelBean(1010, R.mipmap.kouyu_report_tips, "单词分类", false);
        ClassModelBean modelBean6 = new ClassModelBean(1012, R.mipmap.like, "单词自测", false);
        ClassModelBean modelBean8 = new ClassModelBean(1014, R.mipmap.loading_gif, "阅读训练", false);

        // Add order gives positions 0 spelling challenge, 1 phonetics, 2 daily spoken, 3 word
        // classify, 4 word self-test, 5 reading practice.
        trainList.add(modelBean2);
        trainList.add(modelBean3);
        trainList.add(modelBean7);
        trainList.add(modelBean4);
        trainList.add(modelBean6);
        trainList.add(modelBean8);
        // Same VIP sync; the flag is set for position 0 too, even though that tile's click ignores
        // it.
        for (int i = 0; i < trainList.size(); i++) {
            for (int j = 0; j < mModelStatusData.getList().size(); j++) {
                if (trainList.get(i).getId() == mModelStatusData.getList().get(j).getCode()) {
                    trainList.get(i).setIs_show_vip_icon(mModelStatusData.getList().get(j).isIs_vip());
                }
            }
        }

        // Three columns, so the six tiles make two rows of 3.
        ClassModel2Adapter trainAdapter = new ClassModel2Adapter(getContext(), trainList, R.layout.item_feedback);
        recyclerViewEnglishTrain.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerViewEnglishTrain.setAdapter(trainAdapter);
        trainAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                currentUnitIsOpen = SharedPreferencesUtil.getBoolean(getContext(), "english_current_unit_isopen", false);
                level = SharedPreferencesUtil.getInt(getContext(), "User_level", 0);
                Intent intent = null;
                switch (position) {
                    // Position 0 opens directly, with no open-unit or VIP check.
                    case 0://拼读闯关
                        intent = new Intent(getContext(), EnSpellChallengeListActivity.class);
                        break;
                    case 1://国际音标
                        if (currentUnitIsOpen) {
                            intent = new Intent(getContext(), InternationalNewActivity.class);
                        } else {
                            if (trainList.get(position).isIs_show_vip_icon()) {
                                if (level == 1) {
                                    intent = new Intent(getContext(), InternationalNewActivity.class);
                                } else {
                                    showVipDialog();
                                }
                            } else {
                                intent = new Intent(getContext(), InternationalNewActivity.class);
                            }
                        }
                        break;
                    case 2://日常口语
                        if (currentUnitIsOpen) {
                            intent = new Intent(getContext(), EnDailySpokenClassifyListAcitivity.class);
                        } else {
                            if (trainList.get(position).isIs_show_vip_icon()) {
                                if (level == 1) {
                                    intent = new Intent(getContext(), EnDailySpokenClassifyListAcitivity.class);
                                } else {
                                    showVipDialog();
                                }
                            } else {
                                intent = new Intent(getContext(), EnDailySpokenClassifyListAcitivity.class);
                            }
                        }
                        break;
                    case 3://单词分类
                        if (currentUnitIsOpen) {
                            intent = new Intent(getContext(), WordClassifyMainActivity.class);
                        } else {
                            if (trainList.get(position).isIs_show_vip_icon()) {
                                if (level == 1) {
                                    intent = new Intent(getContext(), WordClassifyMainActivity.class);
                                } else {
                                    showVipDialog();
                                }
                            } else {
                                intent = new Intent(getContext(), WordClassifyMainActivity.class);
                            }
                        }
                        break;
                    case 4://单词自测
                        // The self-test tile starts no activity here, so intent stays null;
                        // getWordSelfMain sends a request, and onSuccess case 0 picks the screen
                        // when the response arrives. The gate still decides whether that request
                        // is sent.
                        if (currentUnitIsOpen) {
                            getWordSelfMain();
                        } else {
                            if (trainList.get(position).isIs_show_vip_icon()) {
                                if (level == 1) {
                                    getWordSelfMain();
                                } else {
                                    showVipDialog();
                                }
                            } else {
                                getWordSelfMain();
                            }
                        }
                        break;
                    case 5://阅读训练
                        if (currentUnitIsOpen) {
                            intent = new Intent(getContext(), EnReadingPricticeListActivity.class);
                            // Each reading-practice branch adds the same "type" = "en" extra
                            // before the shared startActivity.
                            intent.putExtra("type", "en");
                        } else {
                            if (trainList.get(position).isIs_show_vip_icon()) {
                                if (level == 1) {
                                    intent = new Intent(getContext(), EnReadingPricticeListActivity.class);
                                    intent.putExtra("type", "en");
                                } else {
                                    showVipDialog();
                                }
                            } else {
                                intent = new Intent(getContext(), EnReadingPricticeListActivity.class);
                                intent.putExtra("type", "en");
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

    /**
     * 获取课前预习模块列表
     */
    private void getPreList() {
        // Re-read on every call, so onEvent picks up a changed click-reading setting.
        mIsShowClickModel = SharedPreferencesUtil.getBoolean(getContext(), "click_to_read", false);
        // Clears in place because this runs again from onEvent on the same instance the adapter
        // holds; without it the tiles would be appended twice.
        mPreList.clear();
        ClassModelBean modelBean0 = new ClassModelBean(1020, R.mipmap.invitation_h5_bottombg, "单词表", false);
        ClassModelBean modelBean1 = new ClassModelBean(1001, R.mipmap.index_zxxl_zrpd_icon, "单词跟读", false);
        ClassModelBean modelBean2 = new ClassModelBean(1022, R.mipmap.index_english_zxtx_card7, "听课文", false);

        mPreList.add(modelBean0);
        mPreList.add(modelBean1);
        mPreList.add(modelBean2);
        // The fourth tile exists only when the flag is true, so click position 3 can only happen
        // then.
        if (mIsShowClickModel) {
            mPreList.add(new ClassModelBean(1000, R.mipmap.logo, "课本点读", false));
        }
        // Same VIP sync, repeated on each rebuild against the status data parsed in initPreList.
        for (int i = 0; i < mPreList.size(); i++) {
            for (int j = 0; j < mModelStatusData.getList().size(); j++) {
                if (mPreList.get(i).getId() == mModelStatusData.getList().get(j).getCode()) {
                    mPreList.get(i).setIs_show_vip_icon(mModelStatusData.getList().get(j).isIs_vip());
                }
            }
        }
    }

    /**
     * Shows the stored textbook if all of its fields are cached, otherwise fetches a default
     * textbook. Either way the unit list is then requested.
     */
    private void initData() {
        SharedPreferencesUtil.getString(getContext(), "english_home_book_id", "");
        String book_name = SharedPreferencesUtil.getString(getContext(), "english_home_book_name", "");
        String book_cover = SharedPreferencesUtil.getString(getContext(), "english_home_book_cover", "");
        String book_subject = SharedPreferencesUtil.getString(getContext(), "english_home_book_subject", "");
        String book_publishing = SharedPreferencesUtil.getString(getContext(), "english_home_book_publishing", "");

        // Always sent, whether or not a book is cached; its response (case 4) fills the
        // picture-book grid.
        getEnglishMainBook();
        // An empty value in any of the four cached fields, for example on first launch, sends the
        // default-textbook request. Its response stores the fields and then calls getUnitInfo.
        if (StringUtils.isEmpty(book_name) || StringUtils.isEmpty(book_subject) || StringUtils.isEmpty(book_publishing) || StringUtils.isEmpty(book_cover)) {
            getEnglishBookInfo();
        } else {
            // With a complete cache the units are requested at once, using the stored book id.
            getUnitInfo();
            oneClassType.setText(book_publishing);
            oneClassGrade.setText(book_name);
            // The cover path is turned into a loadable URL by ShortKeyUtil.getUrl before display.
            MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(book_cover));
        }
    }

    /**
     * Delivered on the main thread, so the adapter can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        // Only events of type 23 are handled and all others are ignored. The list is rebuilt and
        // the same instance is passed back to the adapter.
        if (event.getType() == 23) {
            Logger.e("========更换首页各个科目点读显示状态=========");
            getPreList();
            mPreAdapter.setData(mPreList);
        }
    }

    /**
     * 书城获取课本信息
     *
     * @param eventBookCityBean ;
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetEvent(EventBookCityBean eventBookCityBean) {
        LogUtil.getInstense().e("========eventBookCityBean====");
        // The card updates at once from the event fields, before anything is stored.
        MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(eventBookCityBean.cover));
        oneClassType.setText(eventBookCityBean.publishing);
        oneClassGrade.setText(eventBookCityBean.name);

        // The id is stored first, and getUnitInfo at the end reads it back as "tid", so the unit
        // list requested is for the new book.
        SharedPreferencesUtil.putString(getContext(), "english_home_book_id", eventBookCityBean.id + "");
        SharedPreferencesUtil.putString(getContext(), "english_home_book_name", eventBookCityBean.name);
        SharedPreferencesUtil.putString(getContext(), "english_home_book_cover", eventBookCityBean.cover);
        SharedPreferencesUtil.putString(getContext(), "english_home_book_subject", eventBookCityBean.subject);
        SharedPreferencesUtil.putString(getContext(), "english_home_book_publishing", eventBookCityBean.publishing);
        // Page counts are stored as strings; goClickReadActivity parses them back to int.
        SharedPreferencesUtil.putString(getContext(), "english_home_book_free_page", eventBookCityBean.free_page + "");
        SharedPreferencesUtil.putString(getContext(), "english_home_book_total_page", eventBookCityBean.total_page + "");

        // Requests units for the book just stored; the response re-selects the unit by stored
        // name, or falls back to the first.
        getUnitInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so events are handled only while the
        // fragment is started.
        EventBus.getDefault().register(this);
        // A null key id means none was cached or the cache entry has expired, and only then is
        // authorization requested.
        String accessKeyId = ACache.get(getActivity()).getAsString("Static_AccessKeyId");
        if (null == accessKeyId) {
            initAuthorization();
        }

    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Posts the stored user id; onSuccess case 2 caches the returned key pair and redraws the
     * cover.
     */
    private void initAuthorization() {
        // An empty string is sent when no user id is stored.
        String uid = SharedPreferencesUtil.getString(getContext(), "U_ID", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        OkgoUtil.getInstance().post("http://api.textbook.example:81/get_static_sts_authorize/", map, this);

    }

    /**
     * 单词自测首页主界面
     */
    private void getWordSelfMain() {
        // Sent with no parameters; the response goes to onSuccess case 0, which opens the report
        // or the start screen.
        OkgoUtil.getInstance().post("http://api.textbook.example:81/english/word/test/index/", this);
    }

    @Override
    public void onSuccess(Response<String> response, String HttpUrl) {
        // The first switch maps the request URL to a small case number, and the second handles it.
        // A URL not listed maps to -1 and is ignored; for example, the unit-list URL maps to 1.
        int c;
        switch (HttpUrl) {
            case "http://api.textbook.example:81/universal/get_index_textbook/":
                c = 3;
                break;
            case "http://api.textbook.example:81/english/index/":
                c = 4;
                break;
            case "http://api.textbook.example:81/get_static_sts_authorize/":
                c = 2;
                break;
            case "http://api.textbook.example:81/english/word/test/index/":
                c = 0;
                break;
            case "http://api.textbook.example:81/english/get_unit_list/":
                c = 1;
                break;
            default:
                c = -1;
                break;
        }
        switch (c) {
            case 0:
                // Every case follows one pattern: on BaseUtil.isSuccess the body goes through
                // getDecrypt and then Gson; otherwise BaseUtil.loadMsg handles the body.
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取单词自测首页信息" + decrypt);
                    mReportResultBean = GsonUtil.GsonToBean(decrypt, EnWordSelfReportResultBean.class);
                    Intent intent;
                    // A non-empty history opens the report screen with the parsed bean; a null or
                    // empty history opens the start screen.
                    if (mReportResultBean.getHistory_list() != null && mReportResultBean.getHistory_list().size() != 0) {
                        intent = new Intent(getContext(), EnWordSelfReportActivity.class);
                        intent.putExtra("mResultBean", mReportResultBean);
                    } else {
                        intent = new Intent(getContext(), EnWordSelfStartActivity.class);
                    }
                    startActivity(intent);
                    return;
                }
                BaseUtil.loadMsg(response.body());
                return;
            case 1:
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt2 = getDecrypt(response.body());
                    Logger.e("获取英语单元列表" + decrypt2);
                    bean = GsonUtil.GsonToBean(decrypt2, UnitListBean.class);
                    boolean isClick = false;
                    // The unit name last stored is used to find the current unit in the fresh
                    // list.
                    String l_name = SharedPreferencesUtil.getString(getContext(), "english_home_book_unit_name", "");
                    // Marks each unit whose name equals the stored one, and stores its open flag
                    // and id and updates the label. If names repeat, the last match's values
                    // remain in the preferences.
                    for (int i = 0; i < bean.getList().size(); i++) {
                        if (bean.getList().get(i).getName().equals(l_name)) {
                            bean.getList().get(i).setSeclet(true);
                            SharedPreferencesUtil.putBoolean(getContext(), "english_current_unit_isopen", bean.getList().get(i).isIs_open());
                            SharedPreferencesUtil.putInt(getContext(), "english_home_book_unit_id", bean.getList().get(i).getId());
                            setUnitName(bean.getList().get(i).getName());
                            isClick = true;
                        }
                    }
                    // 未找到已选单元时默认选中第一个单元
                    if (!isClick && !bean.getList().isEmpty()) {
                        bean.getList().get(0).setSeclet(true);
                        SharedPreferencesUtil.putBoolean(getContext(), "english_current_unit_isopen", bean.getList().get(0).isIs_open());
                        setUnitName(bean.getList().get(0).getName());
                        SharedPreferencesUtil.putString(getContext(), "english_home_book_unit_name", bean.getList().get(0).getName());
                        SharedPreferencesUtil.putInt(getContext(), "english_home_book_unit_id", bean.getList().get(0).getId());
                    }
                    // The popup gets the whole list, including the selection flags set above.
                    mPopWindow.setpopData(bean.getList());
                    return;
                }
                BaseUtil.loadMsg(response.body());
                return;
            case 2:
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt3 = getDecrypt(response.body());
                    AuthorizationBean authorizationBean = GsonUtil.GsonToBean(decrypt3, AuthorizationBean.class);
                    // Both the key id and the key secret are cached with the lifetime returned as
                    // getSecond(); once it passes, onStart requests them again.
                    ACache.get(getActivity()).put("Static_AccessKeyId", authorizationBean.getAccessKeyId(), authorizationBean.getSecond());
                    ACache.get(getActivity()).put("Static_AccessKeySecret", authorizationBean.getAccessKeySecret(), authorizationBean.getSecond());
                    String book_cover = SharedPreferencesUtil.getString(getContext(), "english_home_book_cover", "");
                    // Redraws the cover from the stored path once the credentials are cached.
                    MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(book_cover));
                    return;
                }
                BaseUtil.loadMsg(response.body());
                return;
            case 3:
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt4 = getDecrypt(response.body());
                    Logger.e("获取英语默认课本信息" + decrypt4);
                    HomePageBean mPageBean2 = GsonUtil.GsonToBean(decrypt4, HomePageBean.class);
                    // The default textbook is stored and shown by bindRegisterData, which then
                    // requests its units.
                    bindRegisterData(mPageBean2);
                    return;
                }
                BaseUtil.loadMsg(response.body());
                return;
            case 4:
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt5 = getDecrypt(response.body());
                    HomePageBean match_Bean2 = GsonUtil.GsonToBean(decrypt5, HomePageBean.class);
                    Logger.e("获取英语首页信息" + decrypt5);
                    // Only the picture-book types in this response are used here.
                    bindMainData(match_Bean2);
                    return;
                }
                BaseUtil.loadMsg(response.body());
                return;
            default:
                return;
        }
    }

    private void bindMainData(HomePageBean mPageBean2) {
        final List<HomePageBean.PictureBookTypeListBean> picture_book_type_list = mPageBean2.getPicture_book_type_list();
        // The grid is built only when the type list is non-null and non-empty; otherwise the
        // RecyclerView keeps whatever adapter it already had, or none.
        if (picture_book_type_list != null && picture_book_type_list.size() != 0) {
            EnMainPictureBookAdapter pictureBookAdapter = new EnMainPictureBookAdapter(getContext(), picture_book_type_list, R.layout.item_knowledge_poinit);
            recyclerViewPictureBook.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerViewPictureBook.setAdapter(pictureBookAdapter);
            pictureBookAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View view, int position) {
                    Intent intent = new Intent(getContext(), PictureBookListActivity.class);
                    // The list screen receives the tapped type's id and name, plus "subject" =
                    // "en".
                    intent.putExtra("id", picture_book_type_list.get(position).getId());
                    intent.putExtra("name", picture_book_type_list.get(position).getName());
                    intent.putExtra("subject", "en");
                    startActivity(intent);
                }
            });
            return;
        }
    }

    private void bindRegisterData(HomePageBean mPageBean2) {
        // Book fields are stored before getUnitInfo, because that call reads the id back from the
        // preferences as "tid".
        SharedPreferencesUtil.putString(getContext(), "english_home_book_id", mPageBean2.getId() + "");
        SharedPreferencesUtil.putString(getContext(), "english_home_book_name", mPageBean2.getName() + "");
        SharedPreferencesUtil.putString(getContext(), "english_home_book_cover", mPageBean2.getCover());
        SharedPreferencesUtil.putString(getContext(), "english_home_book_subject", mPageBean2.getSubject());
        SharedPreferencesUtil.putString(getContext(), "english_home_book_publishing", mPageBean2.getPublishing());
        SharedPreferencesUtil.putString(getContext(), "english_home_book_free_page", mPageBean2.getFree_page() + "");
        SharedPreferencesUtil.putString(getContext(), "english_home_book_total_page", mPageBean2.getTotal_page() + "");
        // The card shows the new default book straight from the response.
        MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(mPageBean2.getCover()));
        oneClassType.setText(mPageBean2.getPublishing());
        oneClassGrade.setText(mPageBean2.getName());

        // Requests the units of the book just stored.
        getUnitInfo();
    }

    @OnClick({R.id.ll_one_month, R.id.view_line, R.id.tv_record})
    public void onViewClicked(View view) {
        Intent intent = null;
        // Two of the three views build an intent; the unit switcher only shows the popup, so
        // intent stays null for it.
        switch (view.getId()) {
            case R.id.ll_one_month://换书
                intent = new Intent(getContext(), ChoosePublishClassActivity.class);
                intent.putExtra("subject", "en");
                break;
            case R.id.view_line://切换单元
                // Shows the popup at the bottom, horizontally centred, with 20 px offsets, in the
                // window of the clicked view.
                mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 20, 20);
                // Dims the activity to half alpha while the popup is showing; the dismiss listener
                // restores full alpha.
                mPopWindow.backgroundAlpha(getActivity(), 0.5f);
                // A new listener is set on each show and replaces the previous one.
                mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        //popupWindow隐藏时恢复1f透明度
                        mPopWindow.backgroundAlpha(getActivity(), 1f);
                    }
                });
                break;
            case R.id.tv_record://绘本
                intent = new Intent(getContext(), PictureBookMainActivity.class);
                intent.putExtra("subject", "en");
                break;
        }

        // Null for the popup case, so only the book and picture-book clicks start activities.
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Uses a per-unit preference to choose the screen. For example, unit id 12 reads
     * "english_listen_prictice12": a missing value (-1) opens the practice start with "unitId",
     * and any other value opens the result screen with "mUnitId".
     */
    private Intent gotoEnListenPricticeActivity() {
        Intent intent;
        // Defaults to 0 when no unit has been stored yet.
        int u_id = SharedPreferencesUtil.getInt(getContext(), "english_home_book_unit_id", 0);
        int sp_id = SharedPreferencesUtil.getInt(getContext(), "english_listen_prictice" + u_id, -1);
        if (sp_id == -1) {
            intent = new Intent(getContext(), EnListenPricticeMainActivity.class);
            intent.putExtra("unitId", u_id);
        } else {
            intent = new Intent(getContext(), EnListenPricticeTestResultActivity.class);
            intent.putExtra("mUnitId", u_id);
        }
        return intent;
    }


    /**
     * 获取课本信息
     */
    private void getEnglishBookInfo() {
        // Asks for the default English textbook; the response goes to onSuccess case 3.
        HashMap<String, String> map = new HashMap<>();
        map.put("subject", "en");
        OkgoUtil.getInstance().post("http://api.textbook.example:81/universal/get_index_textbook/", map, this);
    }

    /**
     * 获取英语首页信息
     */
    private void getEnglishMainBook() {
        // The response goes to onSuccess case 4, which fills the picture-book grid.
        HashMap<String, String> map = new HashMap<>();
        map.put("subject", "en");
        OkgoUtil.getInstance().post("http://api.textbook.example:81/english/index/", map, this);
    }

    /**
     * 获取课本单元列表
     */
    private void getUnitInfo() {
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("subject", "en");
        // Sends the stored book id as "tid", or an empty string when none is stored; the response
        // goes to onSuccess case 1.
        map2.put("tid", SharedPreferencesUtil.getString(getContext(), "english_home_book_id", ""));
        OkgoUtil.getInstance().post("http://api.textbook.example:81/english/get_unit_list/", map2, this);
    }


    /**
     * Sets the selection flag on the given index only and clears it on all others, then returns
     * the same list, changed in place. The open flag is read from bean's list at that index, so
     * bean must already be set by a unit-list response. For example, index 2 of 5 leaves only
     * element 2 selected; an index out of range selects none and stores no flag.
     */
    public List<UnitListBean.ListBean> setItemSelect(List<UnitListBean.ListBean> list, int currentClassPosition) {
        for (int i = 0; i < list.size(); i++) {
            if (i == currentClassPosition) {
                list.get(i).setSeclet(true);
                SharedPreferencesUtil.putBoolean(getContext(), "english_current_unit_isopen", bean.getList().get(i).isIs_open());
            } else {
                list.get(i).setSeclet(false);
            }
        }
        return list;
    }

    public void setUnitName(String unitName) {
        // Called from the unit-list response with the matched or fallback unit name.
        tvUnitName.setText(unitName);
    }

    public void showVipDialog() {
        // A new dialog is built on each call; setCanceledOnTouchOutside(false) means a touch
        // outside it does not close it.
        VipDialog dialog = new VipDialog(getContext());
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * 获取课本点读Intent
     *
     * @return ;
     */
    private Intent goClickReadActivity() {
        // Returns null when the stored book id or either page count is empty, so the caller starts
        // nothing. For example, stored "12", "5" and "40" become int extras 12, 5 and 40. A
        // non-numeric stored value would make parseInt throw NumberFormatException.
        Intent intent;
        intent = new Intent(getContext(), ClickReadActivity.class);
        String cid = SharedPreferencesUtil.getString(getContext(), "english_home_book_id", "");
        String free_page = SharedPreferencesUtil.getString(getContext(), "english_home_book_free_page", "");
        String Total_Page = SharedPreferencesUtil.getString(getContext(), "english_home_book_total_page", "");
        if (StringUtils.isEmpty(cid) || StringUtils.isEmpty(free_page) || StringUtils.isEmpty(Total_Page)) {
            return null;
        }
        intent.putExtra("cid", Integer.parseInt(cid));
        intent.putExtra("free_page", Integer.parseInt(free_page));
        intent.putExtra("Total_Page", Integer.parseInt(Total_Page));
        return intent;
    }

    /**
     * 获取同步练习单元id
     */
    private Intent goTestSynListActivity() {
        // Defaults to 0 when no unit has been stored.
        int u_id = SharedPreferencesUtil.getInt(getContext(), "english_home_book_unit_id", 0);
        Intent intent = new Intent(getContext(), TestSynListActivity.class);
        intent.putExtra("u_id", u_id);
        return intent;

    }

    /**
     * 获取口语评测单元id
     */
    private Intent goSpokenTestListActivity() {
        // Same unit-id lookup as goTestSynListActivity, with a different target screen.
        int u_id = SharedPreferencesUtil.getInt(getContext(), "english_home_book_unit_id", 0);
        Intent intent = new Intent(getContext(), SpokenTestListActivity.class);
        intent.putExtra("u_id", u_id);
        return intent;

    }

    /**
     * 获取单词跟读Intent
     */
    private Intent goWordUnitActivity() {
        // Passes the stored unit id and name. Building the intent also writes the id as a string
        // under "WORD_UNIT_ID", even when the caller does not start it.
        Intent intent = new Intent(getContext(), WordUnitActivity.class);
        int u_id = SharedPreferencesUtil.getInt(getContext(), "english_home_book_unit_id", 0);
        String u_name = SharedPreferencesUtil.getString(getContext(), "english_home_book_unit_name", "");
        intent.putExtra("u_id", u_id);
        intent.putExtra("name", u_name);
        SharedPreferencesUtil.putString(getContext(), "WORD_UNIT_ID", u_id + "");
        return intent;
    }

    /**
     * 获取单词表Intent
     */
    private Intent goWordUnitListActivity() {
        // Same extras and the same "WORD_UNIT_ID" write as goWordUnitActivity; only the target
        // screen differs.
        Intent intent = new Intent(getContext(), WordUnitListActivity.class);
        int u_id = SharedPreferencesUtil.getInt(getContext(), "english_home_book_unit_id", 0);
        String u_name = SharedPreferencesUtil.getString(getContext(), "english_home_book_unit_name", "");
        intent.putExtra("u_id", u_id);
        intent.putExtra("name", u_name);
        SharedPreferencesUtil.putString(getContext(), "WORD_UNIT_ID", u_id + "");
        return intent;
    }
}
