/*
 * Builds the English home tab: the current textbook card, four grids of study entries, a
 * picture-book grid and a unit picker popup. At creation it loads per-module VIP flags from a
 * saved JSON string and builds the grids. It then reads the saved textbook and requests either its
 * unit list or a default textbook. Every server reply comes back through onSuccess, which
 * dispatches on the request URL and writes the book, unit and open state into SharedPreferences.
 * Grid clicks read those values back to gate VIP-flagged entries and to fill the extras of the
 * Intent they start.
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
 * 首页 英语页面
 */

public class HomeEnglishFragment extends BaseFragment implements PostCallBack {
    @BindView(R.id.one_class_cover)
    RadiusImageView oneClassCover;
    @BindView(R.id.one_class_type)
    TextView oneClassType;
    @BindView(R.id.one_class_grade)
    TextView oneClassGrade;
    @BindView(R.id.ll_class)
    LinearLayout llClass;
    @BindView(R.id.recyclerView_picture_book)
    RecyclerView recyclerViewPictureBook;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_unit_name)
    TextView tvUnitName;
    @BindView(R.id.recyclerView_pre)
    RecyclerView recyclerViewPre;
    @BindView(R.id.recyclerView_after)
    RecyclerView recyclerViewAfter;
    @BindView(R.id.recyclerView_unit)
    RecyclerView recyclerViewUnit;
    @BindView(R.id.recyclerView_english_train)
    RecyclerView recyclerViewEnglishTrain;
    /**
     * Set in onCreateView and released in onDestroyView so the ButterKnife view fields are not
     * used after the view is gone.
     */
    Unbinder unbinder;
    /**
     * Holds the latest unit-list reply. setItemSelect reads its list by index, so it must be
     * filled by the unit-list response before a selection is made.
     */
    private UnitListBean bean;
    /**
     * Created once in initView with this fragment as its callback. Unit-list replies refill it,
     * and clicking the unit name shows it.
     */
    private EnglishChooseUnitPopWindow mPopWindow;
    /**
     * Cached "User_level" value; 1 is the only value that opens a VIP-flagged entry. Each grid
     * click reads it again, so a level change saved elsewhere takes effect without recreating the
     * view.
     */
    private int level;
    /**
     * Mirrors "english_current_unit_isopen". The unit-list reply and setItemSelect write that
     * preference. When it is true, every gated entry opens without the VIP check.
     */
    private boolean currentUnitIsOpen;
    /**
     * Last word self-test index reply. When it has history it is passed whole to the report
     * screen.
     */
    private EnWordSelfReportResultBean mReportResultBean;
    //是否显示课本点读
    private boolean mIsShowClickModel;
    //课前
    private List<ClassModelBean> mPreList;
    /**
     * Kept as a field, unlike the other grid adapters, because the click-to-read event rebuilds
     * mPreList in place and hands it back through setData.
     */
    private ClassModelAdapter mPreAdapter;
    //模块状态数据
    private ModelStatusBean mModelStatusData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout without attaching it, since the framework attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_home_english, container, false);
        // Binding must come first because initView and initData write straight into the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        // initView runs before initData so that mPopWindow exists before any unit-list reply calls
        // setpopData on it.
        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against onDestroyView running without a completed bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * The preparatory grid must be built first. initPreList is the step that parses
     * mModelStatusData, and the other three grid builders read that field in their flag loops.
     */
    private void initView() {
        // Read once here and again on every grid click.
        level = SharedPreferencesUtil.getInt(getContext(), "User_level", 0);
        //课前预习
        initPreList();
        //课后复习
        initAfterList();
        //单元检测
        initUnitList();
        //英语专项训练
        initEnglishTrainList();

        // Passing this lets the popup call back into this fragment, for example setItemSelect and
        // setUnitName, which are public.
        mPopWindow = new EnglishChooseUnitPopWindow(getActivity(), this);
    }

    /**
     * 课前
     */
    private void initPreList() {
        mPreList = new ArrayList<>();
        // The default is an empty string when no module-status JSON has been saved.
        String json = SharedPreferencesUtil.getString(getContext(), "model_status_json", "");
        // The parsed status list maps module codes to VIP flags. Every flag-matching loop in this
        // class goes through it.
        mModelStatusData = GsonUtil.GsonToBean(json, ModelStatusBean.class);
        // Fills mPreList before the adapter is created, so the first draw already shows the right
        // items and flags.
        getPreList();
        mPreAdapter = new ClassModelAdapter(getContext(), mPreList, R.layout.item_class_model);
        // Four columns, so three items fill one partial row and the fourth appears only when
        // click-to-read is on.
        recyclerViewPre.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerViewPre.setAdapter(mPreAdapter);
        // The positions below match the insertion order in getPreList: 0 word list, 1 word
        // follow-reading, 2 listen to text, 3 click-to-read. Position 3 exists only when
        // "click_to_read" is true.
        mPreAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Read fresh on each click, because picking a unit in the popup can change it
                // after the grid was built.
                currentUnitIsOpen = SharedPreferencesUtil.getBoolean(getContext(), "english_current_unit_isopen", false);
                level = SharedPreferencesUtil.getInt(getContext(), "User_level", 0);
                Intent intent = null;
                // Each case applies the same gate. An open unit goes straight through. Otherwise
                // an item whose VIP icon is shown opens only for level 1, and an unflagged item
                // always opens. Example: a closed unit, a flagged item and level 0 show the VIP
                // dialog, and intent stays null.
                switch (position) {
                    //单词表
                    case 0:
                        if (currentUnitIsOpen) {
                            intent = goWordUnitListActivity();
                        } else {
                            // The flag was copied from mModelStatusData when the list was built,
                            // not when it is clicked.
                            boolean isIsShowVipIcon = mPreList.get(position).isIs_show_vip_icon();
                            if (isIsShowVipIcon) {
                                if (level == 1) {
                                    intent = goWordUnitListActivity();
                                } else {
                                    // No intent is assigned on this branch, so the null check
                                    // after the switch starts nothing.
                                    showVipDialog();
                                }
                            } else {
                                intent = goWordUnitListActivity();
                            }
                        }
                        break;
                    //单词跟读
                    case 1:
                        if (currentUnitIsOpen) {
                            intent = goWordUnitActivity();
                        } else {
                            boolean isIsShowVipIcon = mPreList.get(position).isIs_show_vip_icon();
                            if (isIsShowVipIcon) {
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
                    //听课文
                    case 2:
                        if (currentUnitIsOpen) {
                            intent = new Intent(getContext(), EnListenTextActivity.class);
                        } else {
                            boolean isIsShowVipIcon = mPreList.get(position).isIs_show_vip_icon();
                            if (isIsShowVipIcon) {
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
                    //课本点读
                    case 3:
                        if (currentUnitIsOpen) {
                            // goClickReadActivity may return null when the saved book id or page
                            // counts are empty. In that case this click starts nothing, even for
                            // an open unit.
                            intent = goClickReadActivity();
                        } else {
                            boolean isIsShowVipIcon = mPreList.get(position).isIs_show_vip_icon();
                            if (isIsShowVipIcon) {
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
                    default:
                        break;
                }
                // This one check covers the VIP-dialog branch, the default case and a null from
                // goClickReadActivity.
                if (intent != null) {
                    startActivity(intent);
                }
            }

        });

    }

    /**
     * 课后
     */
    private void initAfterList() {
        // Module codes are fixed per item: 1003 word practice, 1002 dictation, 1005 spoken test,
        // 1006 synchronized practice, 1021 listening. The server status list is matched on these
        // codes.
        List<ClassModelBean> afterList = new ArrayList<>();
        afterList.clear();
        ClassModelBean modelBean3 = new ClassModelBean(1003, R.mipmap.index_english_tbfd_icon3, "单词练习", false);
        ClassModelBean modelBean4 = new ClassModelBean(1002, R.mipmap.index_english_tbfd_icon2, "单词听写", false);
        ClassModelBean modelBean5 = new ClassModelBean(1005, R.mipmap.index_english_tbfd_icon5, "口语评测", false);
        ClassModelBean modelBean6 = new ClassModelBean(1006, R.mipmap.index_english_tbfd_icon6, "同步练习", false);
        ClassModelBean modelBean7 = new ClassModelBean(1021, R.mipmap.index_english_tbfd_icon_tlxl, "听力训练", false);
        afterList.add(modelBean3);
        afterList.add(modelBean4);
        afterList.add(modelBean5);
        afterList.add(modelBean6);
        afterList.add(modelBean7);
        // For each item, every status entry is scanned and is_vip is copied when the codes match.
        // A later duplicate code overrides an earlier one, and an item with no match keeps the
        // false from its constructor. Example: entry code 1003 with is_vip true flags "单词练习".
        for (int i = 0; i < afterList.size(); i++) {
            for (int j = 0; j < mModelStatusData.getList().size(); j++) {
                if (afterList.get(i).getId() == mModelStatusData.getList().get(j).getCode()) {
                    afterList.get(i).setIs_show_vip_icon(mModelStatusData.getList().get(j).isIs_vip());
                }
            }
        }
        ClassModelAdapter afterAdapter = new ClassModelAdapter(getContext(), afterList, R.layout.item_class_model);
        recyclerViewAfter.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerViewAfter.setAdapter(afterAdapter);
        // The anonymous listener captures the local afterList, so flags read at click time are
        // those set while building. They are not refreshed by the click-to-read event.
        afterAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                currentUnitIsOpen = SharedPreferencesUtil.getBoolean(getContext(), "english_current_unit_isopen", false);
                level = SharedPreferencesUtil.getInt(getContext(), "User_level", 0);
                Intent intent = null;
                // Positions follow the add order above: 0 word practice, 1 dictation, 2 spoken
                // test, 3 synchronized practice, 4 listening. The same open/VIP/level gate applies
                // to each one.
                switch (position) {
                    //单词练习
                    case 0:
                        if (currentUnitIsOpen) {
                            intent = new Intent(getContext(), EnWordPricticeActivity.class);
                        } else {
                            boolean isIsShowVipIcon = afterList.get(position).isIs_show_vip_icon();
                            if (isIsShowVipIcon) {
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
                    //单词听写
                    case 1:
                        if (currentUnitIsOpen) {
                            intent = new Intent(getContext(), EnglishDictationPricticeMainActivity.class);
                        } else {
                            boolean isIsShowVipIcon = afterList.get(position).isIs_show_vip_icon();
                            if (isIsShowVipIcon) {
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
                    //口语评测
                    case 2:
                        if (currentUnitIsOpen) {
                            // The spoken-test screen receives the unit id saved by the unit-list
                            // reply or popup, or 0 when none is saved.
                            intent = goSpokenTestListActivity();
                        } else {
                            boolean isIsShowVipIcon = afterList.get(position).isIs_show_vip_icon();
                            if (isIsShowVipIcon) {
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
                    //同步练习
                    case 3:
                        if (currentUnitIsOpen) {
                            intent = goTestSynListActivity();
                        } else {
                            boolean isIsShowVipIcon = afterList.get(position).isIs_show_vip_icon();
                            if (isIsShowVipIcon) {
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
                    //听力训练
                    case 4:
                        if (currentUnitIsOpen) {
                            // The target screen depends on whether a listening record is saved for
                            // the current unit, as decided in gotoEnListenPricticeActivity.
                            intent = gotoEnListenPricticeActivity();
                        } else {
                            boolean isIsShowVipIcon = afterList.get(position).isIs_show_vip_icon();
                            if (isIsShowVipIcon) {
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
                    default:
                        break;
                }
                if (intent != null) {
                    startActivity(intent);
                }
            }

        });

    }

    /**
     * 单元检测
     */
    private void initUnitList() {
        List<ClassModelBean> unitList = new ArrayList<>();
        unitList.clear();
        // This constructor also takes a background shape and a colour string, which
        // ClassModel3Adapter uses for the three wider cards. Codes 1016 to 1018 are matched
        // against the status list below.
        ClassModelBean modelBean0 = new ClassModelBean(1016, R.mipmap.sgs_106, R.drawable.shape_corner_5_unit_test, "单元测试", "#48A4F7", false);
        ClassModelBean modelBean1 = new ClassModelBean(1017, R.mipmap.sgs_105, R.drawable.shape_corner_5_error_book, "错题本", "#E94841", false);
        ClassModelBean modelBean2 = new ClassModelBean(1018, R.mipmap.index_english_scb_icon, R.drawable.shape_corner_5_new_word_book, "生词本", "#E7A800", false);
        unitList.add(modelBean0);
        unitList.add(modelBean1);
        unitList.add(modelBean2);
        // The same code-matching pass as the other grids, so unmatched items stay unflagged.
        for (int i = 0; i < unitList.size(); i++) {
            for (int j = 0; j < mModelStatusData.getList().size(); j++) {
                if (unitList.get(i).getId() == mModelStatusData.getList().get(j).getCode()) {
                    unitList.get(i).setIs_show_vip_icon(mModelStatusData.getList().get(j).isIs_vip());
                }
            }
        }
        ClassModel3Adapter unitAdapter = new ClassModel3Adapter(getContext(), unitList, R.layout.item_class_model3);
        // Three columns, so the three unit cards share a single row.
        recyclerViewUnit.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerViewUnit.setAdapter(unitAdapter);
        unitAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                currentUnitIsOpen = SharedPreferencesUtil.getBoolean(getContext(), "english_current_unit_isopen", false);
                level = SharedPreferencesUtil.getInt(getContext(), "User_level", 0);
                Intent intent = null;
                // Positions 0 unit test, 1 error book, 2 new-word book. All three use the
                // open/VIP/level gate and start screens without extras.
                switch (position) {
                    //单元测试
                    case 0:
                        if (currentUnitIsOpen) {
                            intent = new Intent(getContext(), EnUnitTestListActivity.class);
                        } else {
                            boolean isIsShowVipIcon = unitList.get(position).isIs_show_vip_icon();
                            if (isIsShowVipIcon) {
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
                    //错题本
                    case 1:
                        if (currentUnitIsOpen) {
                            intent = new Intent(getContext(), ErrorQuestionActivity.class);
                        } else {
                            boolean isIsShowVipIcon = unitList.get(position).isIs_show_vip_icon();
                            if (isIsShowVipIcon) {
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
                    //生词本
                    case 2:
                        if (currentUnitIsOpen) {
                            intent = new Intent(getContext(), NewWordActivity.class);
                        } else {
                            boolean isIsShowVipIcon = unitList.get(position).isIs_show_vip_icon();
                            if (isIsShowVipIcon) {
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
                    default:
                        break;
                }
                if (intent != null) {
                    startActivity(intent);
                }

            }

        });

    }


    /**
     * 英语专项训练
     */
    private void initEnglishTrainList() {
        // Codes are not in display order: position 0 is 1008, 1 is 1009, 2 is 1013, 3 is 1010, 4
        // is 1012, 5 is 1014. Clicks switch on position, while VIP flags are matched on code.
        List<ClassModelBean> trainList = new ArrayList<>();
        trainList.clear();
        ClassModelBean modelBean1 = new ClassModelBean(1008, R.mipmap.index_english_zxtx_card2, "拼读闯关", false);
        ClassModelBean modelBean2 = new ClassModelBean(1009, R.mipmap.index_english_zxtx_card3, "国际音标", false);
        ClassModelBean modelBean3 = new ClassModelBean(1013, R.mipmap.index_english_zxtx_card7, "日常口语", false);
        ClassModelBean modelBean4 = new ClassModelBean(1010, R.mipmap.index_english_zxtx_card4, "单词分类", false);
        ClassModelBean modelBean5 = new ClassModelBean(1012, R.mipmap.index_english_zxtx_card6, "单词自测", false);
        ClassModelBean modelBean6 = new ClassModelBean(1014, R.mipmap.index_english_zxtx_card8, "阅读训练", false);
        trainList.add(modelBean1);
        trainList.add(modelBean2);
        trainList.add(modelBean3);
        trainList.add(modelBean4);
        trainList.add(modelBean5);
        trainList.add(modelBean6);
        // Copies is_vip onto each training card whose code appears in the status list.
        for (int i = 0; i < trainList.size(); i++) {
            for (int j = 0; j < mModelStatusData.getList().size(); j++) {
                if (trainList.get(i).getId() == mModelStatusData.getList().get(j).getCode()) {
                    trainList.get(i).setIs_show_vip_icon(mModelStatusData.getList().get(j).isIs_vip());
                }
            }
        }
        ClassModel2Adapter trainAdapter = new ClassModel2Adapter(getContext(), trainList, R.layout.item_class_model2);
        recyclerViewEnglishTrain.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerViewEnglishTrain.setAdapter(trainAdapter);
        trainAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                currentUnitIsOpen = SharedPreferencesUtil.getBoolean(getContext(), "english_current_unit_isopen", false);
                level = SharedPreferencesUtil.getInt(getContext(), "User_level", 0);
                Intent intent = null;
                // Every case except 0 uses the open/VIP/level gate. Case 4 never builds an intent,
                // because its target screen is chosen only after the server replies.
                switch (position) {
                    //拼读闯关
                    case 0:
                        // Spell challenge opens unconditionally. Its VIP flag is still drawn by
                        // the adapter but never checked here.
                        intent = new Intent(getContext(), EnSpellChallengeListActivity.class);
                        break;
                    //国际音标
                    case 1:
                        if (currentUnitIsOpen) {
                            intent = new Intent(getContext(), InternationalNewActivity.class);
                        } else {
                            boolean isIsShowVipIcon = trainList.get(position).isIs_show_vip_icon();
                            if (isIsShowVipIcon) {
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
                    //日常口语
                    case 2:
                        if (currentUnitIsOpen) {
                            intent = new Intent(getContext(), EnDailySpokenClassifyListAcitivity.class);
                        } else {
                            boolean isIsShowVipIcon = trainList.get(position).isIs_show_vip_icon();
                            if (isIsShowVipIcon) {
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
                    //单词分类
                    case 3:
                        if (currentUnitIsOpen) {
                            intent = new Intent(getContext(), WordClassifyMainActivity.class);
                        } else {
                            boolean isIsShowVipIcon = trainList.get(position).isIs_show_vip_icon();
                            if (isIsShowVipIcon) {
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
                    //单词自测
                    case 4:
                        if (currentUnitIsOpen) {
                            // Fires the self-test index request. onSuccess then starts either the
                            // start screen or the report screen, so intent stays null here.
                            getWordSelfMain();
                        } else {
                            boolean isIsShowVipIcon = trainList.get(position).isIs_show_vip_icon();
                            if (isIsShowVipIcon) {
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
                    //阅读训练
                    case 5:
                        if (currentUnitIsOpen) {
                            intent = new Intent(getContext(), EnReadingPricticeListActivity.class);
                            // The "type" extra marks this reading list as English.
                            intent.putExtra("type", "en");
                        } else {
                            boolean isIsShowVipIcon = trainList.get(position).isIs_show_vip_icon();
                            if (isIsShowVipIcon) {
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
                    default:
                        break;
                }
                if (intent != null) {
                    startActivity(intent);
                }

            }

        });
    }

    /**
     * 获取课前预习列表
     */
    private void getPreList() {
        // Re-read on each rebuild, so the click-to-read event can add or drop the fourth item.
        mIsShowClickModel = SharedPreferencesUtil.getBoolean(getContext(), "click_to_read", false);
        // Clearing and refilling the same list object keeps mPreAdapter and the click listener,
        // which read mPreList, pointed at current data.
        mPreList.clear();
        ClassModelBean modelBean1 = new ClassModelBean(1020, R.mipmap.index_english_tbfd_icon_dcb, "单词表", false);
        ClassModelBean modelBean2 = new ClassModelBean(1001, R.mipmap.index_english_tbfd_icon1, "单词跟读", false);
        ClassModelBean modelBean4 = new ClassModelBean(1022, R.mipmap.index_chinese_kqlx_icon4, "听课文", false);
        mPreList.add(modelBean1);
        mPreList.add(modelBean2);
        mPreList.add(modelBean4);
        // When this is off, the list has three entries and position 3 in the click handler cannot
        // be reached.
        if (mIsShowClickModel) {
            ClassModelBean modelBean3 = new ClassModelBean(1000, R.mipmap.index_kbdd_icon, "课本点读", false);
            mPreList.add(modelBean3);
        }


        // Flags must be reapplied after every rebuild, because each rebuild creates new beans with
        // the VIP flag set to false.
        for (int i = 0; i < mPreList.size(); i++) {
            for (int j = 0; j < mModelStatusData.getList().size(); j++) {
                if (mPreList.get(i).getId() == mModelStatusData.getList().get(j).getCode()) {
                    mPreList.get(i).setIs_show_vip_icon(mModelStatusData.getList().get(j).isIs_vip());
                }
            }
        }

    }


    /**
     * Decides how the textbook card is filled. A fully saved book is shown from preferences and
     * its units are requested. Otherwise the default textbook is fetched and the units are
     * requested after it is saved.
     */
    private void initData() {
        SharedPreferencesUtil.getString(getContext(), "english_home_book_id", "");
        String EnglishBookName = SharedPreferencesUtil.getString(getContext(), "english_home_book_name", "");
        String EnglishBookCover = SharedPreferencesUtil.getString(getContext(), "english_home_book_cover", "");
        String EnglishBookSubject = SharedPreferencesUtil.getString(getContext(), "english_home_book_subject", "");
        String EnglishBookPublishing = SharedPreferencesUtil.getString(getContext(), "english_home_book_publishing", "");
        // Sent on every creation, whether or not a book is saved. Its reply fills only the
        // picture-book grid.
        getEnglishMainBook();
        // All four saved fields must be non-empty. A single empty field, for example the cover,
        // sends the fragment down the default-textbook path.
        if (!StringUtils.isEmpty(EnglishBookName) && !StringUtils.isEmpty(EnglishBookSubject) && !StringUtils.isEmpty(EnglishBookPublishing) && !StringUtils.isEmpty(EnglishBookCover)) {
            getUnitInfo();//获取当前教材的单元列表
            //设置课本封面
            oneClassType.setText(EnglishBookPublishing);
            oneClassGrade.setText(EnglishBookName);
            MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(EnglishBookCover));
        } else {
            // The reply goes to bindRegisterData, which saves the book and then requests its
            // units.
            getEnglishBookInfo();//获取英语书本信息
        }

    }


    /**
     * Delivered on the main thread while registered between onStart and onStop. Only type 23 is
     * handled, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        switch (event.getType()) {
            case 23:
                Logger.e("========更换首页各个科目点读显示状态=========");
                // Rebuilding and pushing the list lets the click-to-read entry appear or disappear
                // without recreating the fragment.
                getPreList();
                mPreAdapter.setData(mPreList);
                break;

        }
    }

    /**
     * As a sticky subscriber it also receives the last posted book when it registers in onStart,
     * so the card and unit list are applied again on each start until that sticky event is
     * removed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetEvent(EventBookCityBean eventBookCityBean) {
        LogUtil.getInstense().e("========eventBookCityBean====");
        //设置课本封面
        MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(eventBookCityBean.cover));
        oneClassType.setText(eventBookCityBean.publishing);
        oneClassGrade.setText(eventBookCityBean.name);
        //保存书本信息
        SharedPreferencesUtil.putString(getContext(), "english_home_book_id", eventBookCityBean.id + "");
        SharedPreferencesUtil.putString(getContext(), "english_home_book_name", eventBookCityBean.name);
        SharedPreferencesUtil.putString(getContext(), "english_home_book_cover", eventBookCityBean.cover);
        SharedPreferencesUtil.putString(getContext(), "english_home_book_subject", eventBookCityBean.subject);
        SharedPreferencesUtil.putString(getContext(), "english_home_book_publishing", eventBookCityBean.publishing);
        SharedPreferencesUtil.putString(getContext(), "english_home_book_free_page", eventBookCityBean.free_page + "");
        SharedPreferencesUtil.putString(getContext(), "english_home_book_total_page", eventBookCityBean.total_page + "");
        //获取单元列表
        getUnitInfo();
    }

    /**
     * Registration here pairs with unregistration in onStop, so events are handled only while the
     * fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Registering before the cache check means a sticky book event can arrive during this
        // call.
        EventBus.getDefault().register(this);
        ACache mCache = ACache.get(getActivity());
        String accessKeyId = mCache.getAsString("Static_AccessKeyId");
        // A null cache entry means no credentials are stored or they have expired. A new request
        // is then sent, and its reply refills the cache.
        if (accessKeyId == null) {
            initAuthorization();
        }

    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop mirrors the order used in onStart.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * 获取临时授权
     */
    private void initAuthorization() {
        // Sends the saved "U_ID", or an empty string when none is saved.
        HashMap<String, String> StringParams = new HashMap<>();
        StringParams.put("uid", SharedPreferencesUtil.getString(getContext(), "U_ID", ""));
        OkgoUtil.getInstance().post("http://api.study-app.example:81/get_static_sts_authorize/", StringParams, this);
    }


    /**
     * 获取英语单词自测首页信息
     */
    private void getWordSelfMain() {
        // This request carries no parameters, and its reply is handled in the self-test case of
        // onSuccess.
        OkgoUtil.getInstance().post("http://api.study-app.example:81/english/word/test/index/", this);
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // Replies are routed by exact URL equality, so each case string must match the string
        // passed to the matching post call. A URL with no case is ignored.
        switch (url) {
            case "http://api.study-app.example:81/get_static_sts_authorize/":   //临时授权
                // Every case first checks the raw body with BaseUtil.isSuccess. Only then is the
                // body passed through getDecrypt and parsed. On failure the body goes to
                // BaseUtil.loadMsg instead.
                if (BaseUtil.isSuccess(response.body())) {
                    String json = getDecrypt(response.body());
                    AuthorizationBean authorizationBean = GsonUtil.GsonToBean(json, AuthorizationBean.class);
                    ACache mCache = ACache.get(getActivity());
                    // Both keys are stored with authorizationBean.getSecond() as ACache's lifetime
                    // argument, so onStart requests new ones after expiry.
                    mCache.put("Static_AccessKeyId", authorizationBean.getAccessKeyId(), authorizationBean.getSecond());
                    mCache.put("Static_AccessKeySecret", authorizationBean.getAccessKeySecret(), authorizationBean.getSecond());
                    // Redraws the cover from the saved cover path once the credentials are in the
                    // cache.
                    MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(getContext(),"english_home_book_cover","")));
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;

            case "http://api.study-app.example:81/english/get_unit_list/": //获取英语单元列表
                if (BaseUtil.isSuccess(response.body())) {
                    String json = getDecrypt(response.body());
                    Logger.e("获取英语单元列表" + json);
                    // Stored in the field so that setItemSelect can later read each unit's open
                    // state by index.
                    bean = GsonUtil.GsonToBean(json, UnitListBean.class);
                    //判断当前的单元名字是否在 获取到的单元列表内
                    String unitName = SharedPreferencesUtil.getString(getContext(), "english_home_book_unit_name", "");
                    boolean isLessonInList = false;
                    // There is no break, so if several units share the saved name, each is marked
                    // selected and the last match's open state and id stay in preferences.
                    for (int i = 0; i < bean.getList().size(); i++) {
                        if (bean.getList().get(i).getName().equals(unitName)) {
                            isLessonInList = true;
                            bean.getList().get(i).setSeclet(true);
                            SharedPreferencesUtil.putBoolean(getContext(), "english_current_unit_isopen", bean.getList().get(i).isIs_open());
                            SharedPreferencesUtil.putInt(getContext(), "english_home_book_unit_id", bean.getList().get(i).getId());
                            setUnitName(bean.getList().get(i).getName());
                        }
                    }
                    //不在列表内则选中当前教材内的第一个单元
                    if (!isLessonInList && !bean.getList().isEmpty()) {
                        bean.getList().get(0).setSeclet(true);
                        SharedPreferencesUtil.putBoolean(getContext(), "english_current_unit_isopen", bean.getList().get(0).isIs_open());
                        setUnitName(bean.getList().get(0).getName());
                        SharedPreferencesUtil.putString(getContext(), "english_home_book_unit_name", bean.getList().get(0).getName());
                        SharedPreferencesUtil.putInt(getContext(), "english_home_book_unit_id", bean.getList().get(0).getId());
                    }
                    // Passed even when empty, so the popup always shows the current book's units.
                    mPopWindow.setpopData(bean.getList());//主要为了给单元PopWindow设置数据
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.study-app.example:81/english/index/": //获取英语首页信息
                if (BaseUtil.isSuccess(response.body())) {
                    String json = getDecrypt(response.body());
                    Logger.e("获取英语首页信息" + json);
                    HomePageBean bean = GsonUtil.GsonToBean(json, HomePageBean.class);
                    bindMainData(bean);

                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.study-app.example:81/english/word/test/index/": //获取单词自测首页信息
                if (BaseUtil.isSuccess(response.body())) {
                    String json = getDecrypt(response.body());
                    Logger.e("获取单词自测首页信息" + json);
                    // Kept in the field and passed as the "mResultBean" extra when a report is
                    // shown.
                    mReportResultBean = GsonUtil.GsonToBean(json, EnWordSelfReportResultBean.class);
                    Intent intent = null;
                    //没有历史记录才开启新的自测  否则 开启自测报告
                    if (mReportResultBean.getHistory_list() == null || mReportResultBean.getHistory_list().size() == 0) {
                        intent = new Intent(getContext(), EnWordSelfStartActivity.class);
                    } else {
                        intent = new Intent(getContext(), EnWordSelfReportActivity.class);
                        intent.putExtra("mResultBean", mReportResultBean);

                    }
                    startActivity(intent);


                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            // The default-textbook reply is parsed into the same HomePageBean type as the index
            // reply, but it goes to bindRegisterData.
            case "http://api.study-app.example:81/universal/get_index_textbook/": //获取当前课本信息
                if (BaseUtil.isSuccess(response.body())) {
                    String json = getDecrypt(response.body());
                    Logger.e("获取英语默认课本信息" + json);
                    HomePageBean bean = GsonUtil.GsonToBean(json, HomePageBean.class);
                    bindRegisterData(bean);

                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;


        }
    }

    /**
     * 首页数据
     *
     * @param bean
     */
    private void bindMainData(HomePageBean bean) {
        //绘本分类
        final List<HomePageBean.PictureBookTypeListBean> picture_book_type_list = bean.getPicture_book_type_list();
        // A null or empty type list leaves the picture-book grid without an adapter.
        if (picture_book_type_list != null) {
            if (picture_book_type_list.size() != 0) {
                EnMainPictureBookAdapter adapter = new EnMainPictureBookAdapter(getContext(), picture_book_type_list, R.layout.item_en_main_picture_book);
                recyclerViewPictureBook.setLayoutManager(new GridLayoutManager(getContext(), 3));
                recyclerViewPictureBook.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(RecyclerView parent, View view, int position) {
                        Intent intent = new Intent(getContext(), PictureBookListActivity.class);
                        // The list is captured as final, so each click sends that row's id and
                        // name together with subject "en".
                        intent.putExtra("id", picture_book_type_list.get(position).getId());
                        intent.putExtra("name", picture_book_type_list.get(position).getName());
                        intent.putExtra("subject", "en");
                        startActivity(intent);
                    }
                });
            }
        }
    }


    /**
     * 获取默认书本
     *
     * @param bean
     */
    private void bindRegisterData(HomePageBean bean) {
        //保存书本信息
        SharedPreferencesUtil.putString(getContext(), "english_home_book_id", bean.getId() + "");
        SharedPreferencesUtil.putString(getContext(), "english_home_book_name", bean.getName() + "");
        SharedPreferencesUtil.putString(getContext(), "english_home_book_cover", bean.getCover());
        SharedPreferencesUtil.putString(getContext(), "english_home_book_subject", bean.getSubject());
        SharedPreferencesUtil.putString(getContext(), "english_home_book_publishing", bean.getPublishing());
        SharedPreferencesUtil.putString(getContext(), "english_home_book_free_page", bean.getFree_page() + "");
        SharedPreferencesUtil.putString(getContext(), "english_home_book_total_page", bean.getTotal_page() + "");

        //设置课本封面
        MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(bean.getCover()));
        oneClassType.setText(bean.getPublishing());
        oneClassGrade.setText(bean.getName());
        //获取单元列表
        getUnitInfo();
    }

    /**
     * One handler covers three views. The book card and "more" start screens with subject "en",
     * and the unit name opens the popup.
     */
    @OnClick({R.id.ll_class, R.id.tv_more, R.id.tv_unit_name})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_class:
                intent = new Intent(getContext(), ChoosePublishClassActivity.class);
                intent.putExtra("subject", "en");
                break;
            case R.id.tv_more:
                intent = new Intent(getContext(), PictureBookMainActivity.class);
                intent.putExtra("subject", "en");
                break;
            case R.id.tv_unit_name:
                // Shown at the bottom centre of the window with offsets of 20 and 20. The
                // background is then dimmed to 0.5 alpha.
                mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 20, 20);
                mPopWindow.backgroundAlpha(getActivity(), 0.5f);
                // The listener is set again on each show and restores full alpha when the popup
                // closes by any means.
                mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mPopWindow.backgroundAlpha(getActivity(), 1f);
                    }
                });
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * 根据当前单元是否有听力训练记录选择跳转页面
     *
     * @return
     */
    private Intent gotoEnListenPricticeActivity() {
        // Defaults to 0 when no unit has been saved yet.
        int unitId = SharedPreferencesUtil.getInt(getContext(), "english_home_book_unit_id", 0);
        Intent intent;
        // The key is the prefix plus the unit id, for example unit 57 gives
        // "english_listen_prictice57". A missing key returns -1.
        int sp_id = SharedPreferencesUtil.getInt(getContext(), "english_listen_prictice" + unitId, -1);
        // -1 means no record, so the main screen opens with extra "unitId". Any other value opens
        // the result screen, which receives the same id under "mUnitId".
        if (sp_id == -1) {
            intent = new Intent(getContext(), EnListenPricticeMainActivity.class);
            intent.putExtra("unitId", unitId);
        } else {
            intent = new Intent(getContext(), EnListenPricticeTestResultActivity.class);
            intent.putExtra("mUnitId", unitId);
        }
        return intent;
    }


    /**
     * 获取英语课本信息
     */
    private void getEnglishBookInfo() {
        // The reply is handled in the get_index_textbook case of onSuccess.
        HashMap<String, String> StringParams = new HashMap<>();
        StringParams.put("subject", "en");
        OkgoUtil.getInstance().post("http://api.study-app.example:81/universal/get_index_textbook/", StringParams, this);
    }

    /**
     * 获取英语首页信息
     */
    private void getEnglishMainBook() {
        // Sent with subject "en", and the reply only drives bindMainData.
        HashMap<String, String> StringParams = new HashMap<>();
        StringParams.put("subject", "en");
        OkgoUtil.getInstance().post("http://api.study-app.example:81/english/index/", StringParams, this);
    }

    /**
     * 获取英语单元列表
     */
    private void getUnitInfo() {
        HashMap<String, String> StringParams = new HashMap<>();
        StringParams.put("subject", "en");
        // Uses the saved book id, or an empty string when none is saved. onGetEvent and
        // bindRegisterData write this id before calling here.
        StringParams.put("tid", SharedPreferencesUtil.getString(getContext(), "english_home_book_id", ""));
        OkgoUtil.getInstance().post("http://api.study-app.example:81/english/get_unit_list/", StringParams, this);
    }

    /**
     * 设置Item选中
     *
     * @param list
     * @param selectedPosition
     */
    public List<UnitListBean.ListBean> setItemSelect(List<UnitListBean.ListBean> list, int selectedPosition) {
        // Only the index equal to selectedPosition is marked, and all others are cleared. An index
        // outside the list clears every unit and leaves the open-state preference unchanged.
        for (int i = 0; i < list.size(); i++) {
            if (i == selectedPosition) {
                list.get(i).setSeclet(true);
                // Reads the open state from the field bean rather than the list argument, so both
                // must hold the same units in the same order.
                SharedPreferencesUtil.putBoolean(getContext(), "english_current_unit_isopen", bean.getList().get(i).isIs_open());
            } else {
                list.get(i).setSeclet(false);
            }
        }
        return list;
    }

    //设置选中单元的名字
    public void setUnitName(String UnitName) {
        // Updates only the label; callers save the unit name and id themselves.
        tvUnitName.setText(UnitName);
    }

    /**
     * 开通会员弹窗
     */
    public void showVipDialog() {
        // A new dialog is created on each gated click.
        VipDialog dialog = new VipDialog(getContext());
        // With this off, a touch outside does not close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 点读界面
     *
     * @return
     */
    private Intent goClickReadActivity() {
        // The intent is built first, but it is returned only when all three saved values are
        // present.
        Intent intent = new Intent(getContext(), ClickReadActivity.class);
        String cid = SharedPreferencesUtil.getString(getContext(), "english_home_book_id", "");
        String free_page = SharedPreferencesUtil.getString(getContext(), "english_home_book_free_page", "");
        String Total_Page = SharedPreferencesUtil.getString(getContext(), "english_home_book_total_page", "");
        // Any empty value makes this return null, and the click handler then starts nothing.
        if (StringUtils.isEmpty(cid) || StringUtils.isEmpty(free_page) || StringUtils.isEmpty(Total_Page)) {
            return null;
        }
        // The saved strings are turned back into ints with Integer.parseInt, which throws
        // NumberFormatException on text that is not a number.
        intent.putExtra("cid", Integer.parseInt(cid));
        intent.putExtra("free_page", Integer.parseInt(free_page));
        intent.putExtra("Total_Page", Integer.parseInt(Total_Page));
        return intent;
    }

    /**
     * 同步练习
     */
    private Intent goTestSynListActivity() {
        // Both the spoken-test and synchronized-practice screens take the saved unit id under
        // "u_id", defaulting to 0.
        int u_id = SharedPreferencesUtil.getInt(getContext(), "english_home_book_unit_id", 0);
        Intent intent = new Intent(getContext(), TestSynListActivity.class);
        intent.putExtra("u_id", u_id);
        return intent;
    }

    /**
     * 口语评测
     */
    private Intent goSpokenTestListActivity() {
        int u_id = SharedPreferencesUtil.getInt(getContext(), "english_home_book_unit_id", 0);
        Intent intent = new Intent(getContext(), SpokenTestListActivity.class);
        intent.putExtra("u_id", u_id);
        return intent;
    }


    /**
     * 跳转单词跟读
     */
    private Intent goWordUnitActivity() {
        Intent intent = new Intent(getContext(), WordUnitActivity.class);
        // The unit id and name come from the unit-list reply or the popup. They fall back to 0 and
        // an empty string when no unit has been chosen.
        int u_id = SharedPreferencesUtil.getInt(getContext(), "english_home_book_unit_id", 0);
        String name = SharedPreferencesUtil.getString(getContext(), "english_home_book_unit_name", "");
        intent.putExtra("u_id", u_id);
        intent.putExtra("name", name);
        // Saves the unit id again as text under "WORD_UNIT_ID" each time this target is built.
        SharedPreferencesUtil.putString(getContext(), "WORD_UNIT_ID", u_id + "");
        return intent;
    }

    /**
     * 跳转单词列表
     */
    private Intent goWordUnitListActivity() {
        // Mirrors goWordUnitActivity, but targets the word-list screen. It passes the same extras
        // and writes the same "WORD_UNIT_ID" key.
        Intent intent = new Intent(getContext(), WordUnitListActivity.class);
        int u_id = SharedPreferencesUtil.getInt(getContext(), "english_home_book_unit_id", 0);
        String name = SharedPreferencesUtil.getString(getContext(), "english_home_book_unit_name", "");
        intent.putExtra("u_id", u_id);
        intent.putExtra("name", name);
        SharedPreferencesUtil.putString(getContext(), "WORD_UNIT_ID", u_id + "");
        return intent;
    }

}
