/*
 * Drives the Chinese-subject home screen: it shows the current textbook header, four grids of
 * feature tiles and a row of fixed shortcut images, and sends each tap to the matching screen.
 * Book and lesson choices are kept in SharedPreferences. On creation the fragment reads them,
 * fetches a default book if any header value is missing, and then fetches the book's unit and
 * lesson list; that reply picks the current lesson and stores its id and open flag. A tile tap
 * re-reads the open flag and user level, shows a VIP dialog where the tile is marked and the user
 * may not enter, and otherwise either starts an activity or sends a request. Replies to those
 * requests come back to onSuccess, which tells them apart by request address and opens the next
 * screen; the textType and type fields carry the tap's choice over to that later reply.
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
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.ChineseEventBookCityBean;
import com.miteren.koudai.Bean.ClassModelBean;
import com.miteren.koudai.Bean.HomePageBean;
import com.miteren.koudai.Bean.ModelStatusBean;
import com.miteren.koudai.Bean.TextListBean;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.ChoosePublishClassActivity;
import com.miteren.koudai.activity.ClickReadActivity;
import com.miteren.koudai.activity.WebViewActivity;
import com.miteren.koudai.adapter.ChooseGushiAdapter;
import com.miteren.koudai.adapter.ClassModel2Adapter;
import com.miteren.koudai.adapter.ClassModel3Adapter;
import com.miteren.koudai.adapter.ClassModelAdapter;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.accumulate.AccumulateMainActivity;
import com.miteren.koudai.chinesemodels.chineseerrorbook.ChineseErrorBookActivity;
import com.miteren.koudai.chinesemodels.compositioncorrect.CompositionCorrectMainActivity;
import com.miteren.koudai.chinesemodels.dictationprictice.DictationPricticeMainActivity;
import com.miteren.koudai.chinesemodels.hanziwritemodel.activity.HanziWriteActivity;
import com.miteren.koudai.chinesemodels.learnidioms.LearnIdiomsMainActivity;
import com.miteren.koudai.chinesemodels.listentext.ListenTextActivity;
import com.miteren.koudai.chinesemodels.newwordbook.NewWordBookActivity;
import com.miteren.koudai.chinesemodels.pinyinmodel.activity.ChinesePinYinMainActivity;
import com.miteren.koudai.chinesemodels.poetry.readpoetry.ReadPoetryMainActivity;
import com.miteren.koudai.chinesemodels.poetry.recitepoetry.RecitePoetryMainActivity;
import com.miteren.koudai.chinesemodels.prictice.ChineseTestResultActivity;
import com.miteren.koudai.chinesemodels.prictice.ChineseUnitTestListActivity;
import com.miteren.koudai.chinesemodels.prictice.PricticeAfterOrUnitActivity;
import com.miteren.koudai.chinesemodels.prictice.PricticeBeforeActivity;
import com.miteren.koudai.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.miteren.koudai.chinesemodels.readtext.ReadTextMainActivity;
import com.miteren.koudai.chinesemodels.recitetext.ReciteTextMainActivity;
import com.miteren.koudai.chinesemodels.strokemodel.activity.ChineseStrokeActivity;
import com.miteren.koudai.chinesemodels.strokemodel.bean.ChineseStrokeListBean;
import com.miteren.koudai.chinesemodels.studytarget.bean.StudyTargetBean;
import com.miteren.koudai.chinesemodels.wordchallenge.WordChallangeChooseLevelActivity;
import com.miteren.koudai.chinesemodels.worddictionary.WordDictionaryMainActivity;
import com.miteren.koudai.chinesemodels.writematerial.activity.WriteMaterialMainActivity;
import com.miteren.koudai.chinesemodels.writeprictice.CnWritePricticeListActivity;
import com.miteren.koudai.englishmodels.enpicturebook.PictureBookMainActivity;
import com.miteren.koudai.englishmodels.enreadingprictice.EnReadingPricticeListActivity;
import com.miteren.koudai.expandmodel.ExpandListActivity;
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
import com.miteren.koudai.widget.pops.ChineseChooseLessonPopWindow;
import com.miteren.koudai.widget.pops.CustomPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements PostCallBack so that OkgoUtil hands POST replies back here. Every request in this
 * class passes this fragment as its callback, so onSuccess needs a case for each request address
 * it sends.
 */
public class HomeChineseFragment extends BaseFragment implements PostCallBack {


    /**
     * Header views that show the current textbook's cover, its publishing text and its name; they
     * are filled from preferences, from the default-book reply or from a book-city event.
     */
    RadiusImageView chineseClassCover;
    TextView chineseClassType;
    TextView chineseClassGrade;
    LinearLayout llClass;
    ImageView ivRead1;
    ImageView ivRead2;
    ImageView ivRead3;
    ImageView ivComposition1;
    ImageView ivComposition2;
    ImageView ivComposition3;
    ImageView ivComposition4;
    /**
     * The four tile grids: before-class, after-class, unit tools and the extra Chinese training
     * cards.
     */
    RecyclerView recyclerViewPre;
    RecyclerView recyclerViewAfter;
    RecyclerView recyclerViewUnit;
    RecyclerView recyclerViewChineseTrain;
    /**
     * Shows the current lesson name, which setLessonName sets; the text-choice popup also reuses
     * it as its title.
     */
    TextView tvLessonName;
    /**
     * Root layout that serves as the anchor when the text-choice popup is shown at the bottom.
     */
    LinearLayout layoutBase;

    /**
     * Lesson chooser popup. It is built in initView with a reference to this fragment and is fed
     * the unit list by the get_unit_list reply.
     */
    private ChineseChooseLessonPopWindow mPopWindow;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Re-read from preferences at the start of each tile tap; when true, the tile opens without
     * any VIP check.
     */
    private boolean currentLessonIsOpen;

    /**
     * The before-class tiles. mPreAdapter holds this same list instance, and the position of each
     * tile must match the case numbers in initPreList's click switch.
     */
    private List<ClassModelBean> mPreList;
    private ClassModelAdapter mPreAdapter;

    //练习类型 1课前 2课后
    private int type;
    /**
     * Unit list from the most recent get_unit_list reply; setChildItemSelect reads each lesson's
     * open flag from it.
     */
    private ChineseStrokeListBean bean;
    /**
     * Default textbook parsed from the get_index_textbook reply and passed to bindRegisterData.
     */
    private HomePageBean ChineseHomePageBean;
    private int mLessonID;
    /**
     * VIP status entries parsed from the stored model_status_json. Each entry's code is matched
     * against tile ids so that tile VIP icons can be set in every grid.
     */
    private ModelStatusBean mModelStatusData;
    /**
     * History result parsed from the get_history_info reply and passed on as an extra to the
     * result screen.
     */
    private ChineseBeforeBean mChineseBeforeBean;
    /**
     * User level from preferences. In the tile gates, a value of 1 lets VIP-marked tiles open and
     * any other value shows the VIP dialog.
     */
    private int level;
    /**
     * Whether the click-read tile is added to the before-class list; read from the click_to_read
     * preference in getPreList.
     */
    private boolean mIsShowClickModel;

    /**
     * Set by the tap just before getTextList is called, and read by onSuccess when the text list
     * arrives to decide which screen to open.
     */
    private int textType = 1;//1听课文2读课文3背课文

    /**
     * Inflates the layout, binds views, registers with EventBus, then builds the grids and loads
     * the book data. The registration and the binding are undone in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_chinese, container, false);
        // Views must be bound before initView, because the grid setup calls methods on the
        // RecyclerViews.
        unbinder = ButterKnife.bind(this, view);
        // Registering also subscribes onGetEvent, which is sticky, so a ChineseEventBookCityBean
        // already posted is delivered during this call and can update the header and lesson list.
        EventBus.getDefault().register(this);
        Logger.e("HomeChineseFragment====>onCreateView");
        // initView runs before initData so that the popup exists before any unit-list reply calls
        // mPopWindow.setpopData.
        initView();
        initData();
        return view;
    }

    private void initView() {
        // Defaults to 0 when no level is stored, which counts as not a member in the tile gates.
        level = SharedPreferencesUtil.getInt(getContext(), "User_level", 0);
        mPreList = new ArrayList<>();
        // initPreList runs first because it parses mModelStatusData, which the after, unit and
        // training list builders then read.
        initPreList();
        initAfterList();
        initUnitList();
        initChineseTrainList();
        // Built once per view; every later unit-list reply refills this same popup.
        mPopWindow = new ChineseChooseLessonPopWindow(getActivity(), HomeChineseFragment.this);
    }

    /**
     * Vip弹窗
     */
    public void showVipDialog() {
        // Not dismissable by touching outside, so the user has to act on the dialog itself.
        VipDialog dialog = new VipDialog(getContext());
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //课前列表
    private void initPreList() {
        // Reads the VIP status JSON from preferences, defaulting to an empty string when nothing
        // is stored, and parses it into mModelStatusData.
        String json = SharedPreferencesUtil.getString(getContext(), "model_status_json", "");
        mModelStatusData = GsonUtil.GsonToBean(json, ModelStatusBean.class);
        // Fills mPreList before the adapter is created so that the first layout already shows the
        // tiles and their VIP icons.
        getPreList();
        mPreAdapter = new ClassModelAdapter(getContext(), mPreList, R.layout.item_class_model);
        // Four columns, so the seven tiles shown with click-read form rows of 4 and 3, and the six
        // tiles without it form rows of 4 and 2.
        recyclerViewPre.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerViewPre.setAdapter(mPreAdapter);
        // Every case below follows one gate: an open lesson goes straight in; otherwise a
        // VIP-marked tile opens only for level 1 and shows the VIP dialog for anyone else; an
        // unmarked tile opens for everyone.
        mPreAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {

                //当前课本是否开通了语文app 默认false
                currentLessonIsOpen = SharedPreferencesUtil.getBoolean(getContext(), "chinese_current_lesson_isopen", false);
                //是否是vip
                level = SharedPreferencesUtil.getInt(getContext(), "User_level", 0);
                // Stays null when the tap only sends a request or shows the VIP dialog, and the
                // check at the end then skips startActivity.
                Intent intent = null;

                // Positions follow the add order in getPreList, so case 6 can only be reached when
                // the click-read tile was appended.
                switch (position) {
                    case 0://学习目标
                        // Request-based cases return instead of break because they leave no intent
                        // to start; the reply opens the web view.
                        if (currentLessonIsOpen) {
                            getStudyTargetUrl();
                            return;
                        }
                        if (mPreList.get(position).isIs_show_vip_icon()) {//是vip的
                            if (level == 1) {//已经是会员，开通课本的话，进到下一页
                                getStudyTargetUrl();
                            } else {
                                showVipDialog();
                            }
                        } else {//不是vip的就正常跳转
                            getStudyTargetUrl();
                        }
                        break;
                    case 1://笔画顺序
                        if (currentLessonIsOpen) {
                            intent = new Intent(getContext(), ChineseStrokeActivity.class);
                            break;
                        }
                        if (mPreList.get(position).isIs_show_vip_icon()) {//是vip的
                            if (level == 1) {//已经是会员，开通课本的话，进到下一页
                                intent = new Intent(getContext(), ChineseStrokeActivity.class);
                            } else {
                                showVipDialog();
                            }
                        } else {//不是vip的就正常跳转
                            intent = new Intent(getContext(), ChineseStrokeActivity.class);
                        }
                        break;
                    case 2://汉字书写
                        if (currentLessonIsOpen) {
                            intent = new Intent(getContext(), HanziWriteActivity.class);
                            break;
                        }
                        if (mPreList.get(position).isIs_show_vip_icon()) {//是vip的
                            if (level == 1) {//已经是会员，开通课本的话，进到下一页
                                intent = new Intent(getContext(), HanziWriteActivity.class);
                            } else {
                                showVipDialog();
                            }
                        } else {//不是vip的就正常跳转
                            intent = new Intent(getContext(), HanziWriteActivity.class);
                        }
                        break;
                    case 3://听课文
                        // textType is set before the request because the reply handler reads it to
                        // choose the listen screen; the read and recite cases use 2 and 3 the same
                        // way.
                        if (currentLessonIsOpen) {
                            textType = 1;
                            getTextList();
                            return;
                        }
                        if (mPreList.get(position).isIs_show_vip_icon()) {//是vip的
                            if (level == 1) {//已经是会员，开通课本的话，进到下一页
                                textType = 1;
                                getTextList();
                            } else {
                                showVipDialog();
                            }
                        } else {//不是vip的就正常跳转
                            textType = 1;
                            getTextList();
                        }
                        break;

                    case 4://AI评测（朗读课文）
                        if (currentLessonIsOpen) {
                            textType = 2;
                            getTextList();
                            return;
                        }
                        if (mPreList.get(position).isIs_show_vip_icon()) {//是vip的
                            if (level == 1) {//已经是会员，开通课本的话，进到下一页
                                textType = 2;
                                getTextList();
                            } else {
                                showVipDialog();
                            }
                        } else {//不是vip的就正常跳转
                            textType = 2;
                            getTextList();
                        }
                        break;
                    case 5://课前小练
                        // This local value shadows the field of the same name; it defaults to -1
                        // when no lesson has been stored yet.
                        int mLessonID = SharedPreferencesUtil.getInt(getContext(), "chinese_home_book_lesson_id", -1);
                        // The before-practice record key is this constant prefix followed by the
                        // lesson id, for example lesson 57 gives prefix plus "57". The default -1
                        // means no record is stored, which opens the practice screen; any other
                        // value fetches the history instead.
                        int beforeId = SharedPreferencesUtil.getInt(getContext(), "三个三教研组TESTCHINESE_BEFOREid" + mLessonID, -1);
                        if (currentLessonIsOpen) {
                            if (beforeId == -1) {//课前第一次没有做
                                intent = new Intent(getContext(), PricticeBeforeActivity.class);
                            } else {//课前已经做过，查询历史记录接口
                                // type is stored in the field because the history reply puts it
                                // into the result screen's extras.
                                type = 1;
                                getHistoryInfo(mLessonID, type);
                            }
                            break;
                        }
                        if (mPreList.get(position).isIs_show_vip_icon()) {//是vip的
                            if (level == 1) {//已经是会员，开通课本的话，进到下一页
                                if (beforeId == -1) {//课前第一次没有做
                                    intent = new Intent(getContext(), PricticeBeforeActivity.class);
                                } else {//课前已经做过，查询历史记录接口
                                    type = 1;
                                    getHistoryInfo(mLessonID, type);
                                }

                            } else {
                                showVipDialog();
                            }
                        } else {//不是vip的就正常跳转
                            if (beforeId == -1) {//课前第一次没有做
                                intent = new Intent(getContext(), PricticeBeforeActivity.class);

                            } else {//课前已经做过，查询历史记录接口
                                type = 1;
                                getHistoryInfo(mLessonID, type);
                            }
                        }
                        break;

                    case 6://课本点读
                        if (currentLessonIsOpen) {
                            // goClickRead returns null when the book id or page counts are
                            // missing, and then nothing is started.
                            intent = goClickRead();
                            break;
                        }
                        if (mPreList.get(position).isIs_show_vip_icon()) {//是vip的
                            if (level == 1) {//已经是会员，开通课本的话，进到下一页
                                intent = goClickRead();
                            } else {
                                showVipDialog();
                            }
                        } else {//不是vip的就正常跳转
                            intent = goClickRead();
                        }
                        break;
                }

                // Only a case that built an intent reaches startActivity here.
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Builds the three after-class tiles, ids 3007 to 3009, marks their VIP icons, and wires a
     * listener that follows the same gate as the before-class grid.
     */
    private void initAfterList() {
        // Declared final so the anonymous click listener can look up tiles by position.
        final List<ClassModelBean> afterList = new ArrayList<>();
        afterList.clear();

        ClassModelBean bean1 = new ClassModelBean(3007, R.mipmap.index_chinese_khgg_icon1, "课文背诵", false);
        ClassModelBean bean2 = new ClassModelBean(3008, R.mipmap.index_chinese_khgg_icon2, "汉字听写", false);
        ClassModelBean bean3 = new ClassModelBean(3009, R.mipmap.index_chinese_khgg_icon3, "课后练习", false);
        afterList.add(bean1);
        afterList.add(bean2);
        afterList.add(bean3);
        //添加VIP标志
        for (int i = 0; i < afterList.size(); i++) {
            // Matches each tile id with the status entries. For example, tile 3008 takes the
            // is_vip value of the entry whose code is 3008; with no such entry it keeps the false
            // it was built with, and if two entries share the code the later one wins.
            for (int j = 0; j < mModelStatusData.getList().size(); j++) {
                if (afterList.get(i).getId() == mModelStatusData.getList().get(j).getCode()) {
                    afterList.get(i).setIs_show_vip_icon(mModelStatusData.getList().get(j).isIs_vip());
                }
            }
        }
        final ClassModelAdapter afterAdapter = new ClassModelAdapter(getContext(), afterList, R.layout.item_class_model);
        // Four columns, so the three tiles fit in a single row.
        recyclerViewAfter.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerViewAfter.setAdapter(afterAdapter);
        afterAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                //当前课本是否开通了语文app 默认false
                currentLessonIsOpen = SharedPreferencesUtil.getBoolean(getContext(), "chinese_current_lesson_isopen", false);
                //是否是vip
                level = SharedPreferencesUtil.getInt(getContext(), "User_level", 0);
                Intent intent = null;
                switch (position) {
                    case 0://课文背诵
                        if (currentLessonIsOpen) {
                            // textType 3 makes the text-list reply open the recite screen.
                            textType = 3;
                            getTextList();
                            return;
                        }
                        if (afterList.get(position).isIs_show_vip_icon()) {//是vip的
                            if (level == 1) {//已经是会员，开通课本的话，进到下一页
                                textType = 3;
                                getTextList();
                            } else {
                                showVipDialog();
                            }
                        } else {//不是vip的就正常跳转
                            textType = 3;
                            getTextList();
                        }
                        break;
                    case 1://汉字听写
                        if (currentLessonIsOpen) {
                            intent = new Intent(getContext(), DictationPricticeMainActivity.class);
                            // The from extra with from_normal is passed to the dictation screen on
                            // every path that opens it.
                            intent.putExtra("from", "from_normal");
                            break;
                        }
                        if (afterList.get(position).isIs_show_vip_icon()) {//是vip的
                            if (level == 1) {//已经是会员，开通课本的话，进到下一页
                                intent = new Intent(getContext(), DictationPricticeMainActivity.class);
                                intent.putExtra("from", "from_normal");
                            } else {
                                showVipDialog();
                            }
                        } else {//不是vip的就正常跳转
                            intent = new Intent(getContext(), DictationPricticeMainActivity.class);
                            intent.putExtra("from", "from_normal");
                        }
                        break;
                    case 2://课后练习
                        int lessonID = SharedPreferencesUtil.getInt(getContext(), "chinese_home_book_lesson_id", -1);
                        // Key built from the after-practice prefix plus the lesson id; -1 means no
                        // record is stored, so the practice screen opens, and any other value
                        // fetches the type 2 history.
                        int afterId = SharedPreferencesUtil.getInt(getContext(), "三个三教研组TESTCHINESE_AFTERid" + lessonID, -1);
                        if (currentLessonIsOpen) {
                            if (afterId == -1) {//没做过课后
                                intent = new Intent(getContext(), PricticeAfterOrUnitActivity.class);
                            } else {//做过课后 跳转历史记录
                                // type 2 selects after-class history in both the request and the
                                // result extras.
                                type = 2;
                                getHistoryInfo(lessonID, type);
                            }
                            break;
                        }
                        if (afterList.get(position).isIs_show_vip_icon()) {//是vip的
                            if (level == 1) {//已经是会员，开通课本的话，进到下一页
                                if (afterId == -1) {//没做过课后
                                    intent = new Intent(getContext(), PricticeAfterOrUnitActivity.class);
                                } else {//做过课后 跳转历史记录
                                    type = 2;
                                    getHistoryInfo(lessonID, type);
                                }
                            } else {
                                showVipDialog();
                            }
                        } else {//不是vip的就正常跳转
                            if (afterId == -1) {//没做过课后
                                intent = new Intent(getContext(), PricticeAfterOrUnitActivity.class);
                            } else {//做过课后 跳转历史记录
                                type = 2;
                                getHistoryInfo(lessonID, type);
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
     * Builds the unit tool tiles, ids 3010 to 3012. Each tile also carries a background shape and
     * a hex text colour, shown by ClassModel3Adapter in its own item layout.
     */
    private void initUnitList() {
        final List<ClassModelBean> unitList = new ArrayList<>();
        unitList.clear();
        ClassModelBean bean1 = new ClassModelBean(3010, R.mipmap.sgs_106, R.drawable.shape_corner_5_unit_test, "单元测试", "#48A4F7", false);
        ClassModelBean bean2 = new ClassModelBean(3011, R.mipmap.sgs_105, R.drawable.shape_corner_5_error_book, "错题本", "#E94841", false);
        ClassModelBean bean3 = new ClassModelBean(3012, R.mipmap.index_chinese_szb, R.drawable.shape_corner_5_new_word_book, "生字本", "#E7A800", false);
        unitList.add(bean1);
        unitList.add(bean2);
        unitList.add(bean3);

        for (int i = 0; i < unitList.size(); i++) {
            for (int j = 0; j < mModelStatusData.getList().size(); j++) {
                if (unitList.get(i).getId() == mModelStatusData.getList().get(j).getCode()) {
                    unitList.get(i).setIs_show_vip_icon(mModelStatusData.getList().get(j).isIs_vip());
                }
            }
        }
        final ClassModel3Adapter unitAdapter = new ClassModel3Adapter(getContext(), unitList, R.layout.item_class_model3);
        // Three columns, so the three tools fit in one row.
        recyclerViewUnit.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerViewUnit.setAdapter(unitAdapter);
        unitAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                //当前课本是否开通了语文app 默认false
                currentLessonIsOpen = SharedPreferencesUtil.getBoolean(getContext(), "chinese_current_lesson_isopen", false);
                //是否是vip
                level = SharedPreferencesUtil.getInt(getContext(), "User_level", 0);
                Intent intent = null;
                // Same gate as the other grids: unit test list, error book and new-word book for
                // positions 0 to 2.
                switch (position) {
                    case 0://单元测试
                        if (currentLessonIsOpen) {
                            intent = new Intent(getContext(), ChineseUnitTestListActivity.class);
                            break;
                        }
                        if (unitList.get(position).isIs_show_vip_icon()) {//是vip的
                            if (level == 1) {//已经是会员，开通课本的话，进到下一页
                                intent = new Intent(getContext(), ChineseUnitTestListActivity.class);
                            } else {
                                showVipDialog();
                            }
                        } else {//不是vip的就正常跳转
                            intent = new Intent(getContext(), ChineseUnitTestListActivity.class);
                        }
                        break;
                    case 1://错题本
                        if (currentLessonIsOpen) {
                            intent = new Intent(getContext(), ChineseErrorBookActivity.class);
                            break;
                        }
                        if (unitList.get(position).isIs_show_vip_icon()) {//是vip的
                            if (level == 1) {//已经是会员，开通课本的话，进到下一页
                                intent = new Intent(getContext(), ChineseErrorBookActivity.class);
                            } else {
                                showVipDialog();
                            }
                        } else {//不是vip的就正常跳转
                            intent = new Intent(getContext(), ChineseErrorBookActivity.class);
                        }
                        break;
                    case 2://生字本
                        if (currentLessonIsOpen) {
                            intent = new Intent(getContext(), NewWordBookActivity.class);
                            break;
                        }
                        if (unitList.get(position).isIs_show_vip_icon()) {//是vip的
                            if (level == 1) {//已经是会员，开通课本的话，进到下一页
                                intent = new Intent(getContext(), NewWordBookActivity.class);

                            } else {
                                showVipDialog();
                            }
                        } else {//不是vip的就正常跳转
                            intent = new Intent(getContext(), NewWordBookActivity.class);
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
     * Builds the six training cards, ids 3013 to 3018, in three columns; positions 0 to 5 map to
     * pinyin, word challenge, word dictionary, idioms, read poetry and recite poetry.
     */
    private void initChineseTrainList() {

        final List<ClassModelBean> trainList = new ArrayList<>();
        trainList.clear();
        ClassModelBean bean1 = new ClassModelBean(3013, R.mipmap.index_chinese_zxtx_card1, "趣味拼音", false);
        ClassModelBean bean2 = new ClassModelBean(3014, R.mipmap.index_chinese_zxtx_card6, "字词闯关", false);
        ClassModelBean bean3 = new ClassModelBean(3015, R.mipmap.index_chinese_zxtx_card2, "字词宝典", false);
        ClassModelBean bean4 = new ClassModelBean(3016, R.mipmap.index_chinese_zxtx_card3, "学成语", false);
        ClassModelBean bean5 = new ClassModelBean(3017, R.mipmap.index_chinese_zxtx_card4, "读古诗", false);
        ClassModelBean bean6 = new ClassModelBean(3018, R.mipmap.index_chinese_zxtx_card5, "背古诗", false);
        trainList.add(bean1);
        trainList.add(bean2);
        trainList.add(bean3);
        trainList.add(bean4);
        trainList.add(bean5);
        trainList.add(bean6);

        // Same id-to-code VIP marking as the other lists; cards without a matching entry stay
        // unmarked.
        for (int i = 0; i < trainList.size(); i++) {
            for (int j = 0; j < mModelStatusData.getList().size(); j++) {
                if (trainList.get(i).getId() == mModelStatusData.getList().get(j).getCode()) {
                    trainList.get(i).setIs_show_vip_icon(mModelStatusData.getList().get(j).isIs_vip());
                }
            }
        }
        final ClassModel2Adapter adapter = new ClassModel2Adapter(getContext(), trainList, R.layout.item_class_model2);
        recyclerViewChineseTrain.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerViewChineseTrain.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                //当前课本是否开通了语文app 默认false
                currentLessonIsOpen = SharedPreferencesUtil.getBoolean(getContext(), "chinese_current_lesson_isopen", false);
                // Unlike the other grids, this listener does not re-read User_level, so level
                // keeps whatever value initView or the last tap in another grid stored.
                Intent intent = null;
                switch (position) {
                    case 0://趣味拼音
                        if (currentLessonIsOpen) {
                            intent = new Intent(getContext(), ChinesePinYinMainActivity.class);
                            break;
                        }
                        if (trainList.get(position).isIs_show_vip_icon()) {//是vip的
                            // Only level 1 passes here when the lesson is not open and the card is
                            // VIP-marked.
                            if (level == 1) {//已经是会员，开通课本的话，进到下一页
                                intent = new Intent(getContext(), ChinesePinYinMainActivity.class);
                            } else {
                                showVipDialog();
                            }
                        } else {//不是vip的就正常跳转
                            intent = new Intent(getContext(), ChinesePinYinMainActivity.class);
                        }
                        break;
                    case 1://字词闯关
                        if (currentLessonIsOpen) {
                            intent = new Intent(getContext(), WordChallangeChooseLevelActivity.class);
                            break;
                        }
                        if (trainList.get(position).isIs_show_vip_icon()) {//是vip的
                            if (level == 1) {//已经是会员，开通课本的话，进到下一页
                                intent = new Intent(getContext(), WordChallangeChooseLevelActivity.class);
                            } else {
                                showVipDialog();
                            }
                        } else {//不是vip的就正常跳转
                            intent = new Intent(getContext(), WordChallangeChooseLevelActivity.class);
                        }
                        break;
                    case 2://字词宝典
                        if (currentLessonIsOpen) {
                            intent = new Intent(getContext(), WordDictionaryMainActivity.class);
                            break;
                        }
                        if (trainList.get(position).isIs_show_vip_icon()) {//是vip的
                            if (level == 1) {//已经是会员，开通课本的话，进到下一页
                                intent = new Intent(getContext(), WordDictionaryMainActivity.class);
                            } else {
                                showVipDialog();
                            }
                        } else {//不是vip的就正常跳转
                            intent = new Intent(getContext(), WordDictionaryMainActivity.class);
                        }
                        break;
                    case 3://学成语
                        if (currentLessonIsOpen) {
                            intent = new Intent(getContext(), LearnIdiomsMainActivity.class);
                            break;
                        }
                        if (trainList.get(position).isIs_show_vip_icon()) {//是vip的
                            if (level == 1) {//已经是会员，开通课本的话，进到下一页
                                intent = new Intent(getContext(), LearnIdiomsMainActivity.class);
                            } else {
                                showVipDialog();
                            }
                        } else {//不是vip的就正常跳转
                            intent = new Intent(getContext(), LearnIdiomsMainActivity.class);
                        }
                        break;
                    case 4://读古诗
                        if (currentLessonIsOpen) {
                            intent = new Intent(getContext(), ReadPoetryMainActivity.class);
                            break;
                        }
                        if (trainList.get(position).isIs_show_vip_icon()) {//是vip的
                            if (level == 1) {//已经是会员，开通课本的话，进到下一页
                                intent = new Intent(getContext(), ReadPoetryMainActivity.class);
                            } else {
                                showVipDialog();
                            }
                        } else {//不是vip的就正常跳转
                            intent = new Intent(getContext(), ReadPoetryMainActivity.class);
                        }
                        break;
                    case 5://背古诗
                        if (currentLessonIsOpen) {
                            intent = new Intent(getContext(), RecitePoetryMainActivity.class);
                            break;
                        }
                        if (trainList.get(position).isIs_show_vip_icon()) {//是vip的
                            if (level == 1) {//已经是会员，开通课本的话，进到下一页
                                intent = new Intent(getContext(), RecitePoetryMainActivity.class);
                            } else {
                                showVipDialog();
                            }
                        } else {//不是vip的就正常跳转
                            intent = new Intent(getContext(), RecitePoetryMainActivity.class);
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
     * Restores the header from the stored book values, or asks the server for a default book when
     * any of them is missing.
     */
    private void initData() {
        String cid = SharedPreferencesUtil.getString(getContext(), "chinese_home_book_id", "");
        String name = SharedPreferencesUtil.getString(getContext(), "chinese_home_book_name", "");
        String cover = SharedPreferencesUtil.getString(getContext(), "chinese_home_book_cover", "");
        String subject = SharedPreferencesUtil.getString(getContext(), "chinese_home_book_subject", "");
        String publishing = SharedPreferencesUtil.getString(getContext(), "chinese_home_book_publishing", "");
        // A single empty value among name, subject, publishing and cover is enough to take the
        // default-book path; that reply stores all of them and then loads the lesson list.
        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(subject) || StringUtils.isEmpty(publishing) || StringUtils.isEmpty(cover)) {
            getChineseBookInfo();//首页默认显示的课本
        } else {
            getLessonInfo();//包括当前课本的课列表
            // On this path the header is filled straight from preferences while the lesson list
            // request is still pending.
            chineseClassType.setText(publishing);
            chineseClassGrade.setText(name);
            MyBitmapUtil.display(chineseClassCover, ShortKeyUtil.getUrl(cover));
        }
    }


    /**
     * Rebuilds mPreList in place from six fixed tiles plus an optional click-read tile, then marks
     * the VIP icons. onEvent calls it again when the click-read setting changes.
     */
    private void getPreList() {
        // Read on every rebuild, so a type 23 event can add or drop the click-read tile.
        mIsShowClickModel = SharedPreferencesUtil.getBoolean(getContext(), "click_to_read", false);
        // Clearing rather than replacing keeps the same list instance that mPreAdapter holds.
        mPreList.clear();
        ClassModelBean bean1 = new ClassModelBean(3001, R.mipmap.index_chinese_kqlx_icon1, "学习目标", false);
        ClassModelBean bean2 = new ClassModelBean(3002, R.mipmap.index_chinese_kqlx_icon2, "笔画顺序", false);
        ClassModelBean bean3 = new ClassModelBean(3003, R.mipmap.index_chinese_kqlx_icon3, "汉字书写", false);
        ClassModelBean bean4 = new ClassModelBean(3004, R.mipmap.index_chinese_kqlx_icon4, "听课文", false);
        ClassModelBean bean7 = new ClassModelBean(3005, R.mipmap.index_chinese_kqlx_icon5, "AI评测", false);
        ClassModelBean bean8 = new ClassModelBean(3006, R.mipmap.index_chinese_kqlx_icon6, "课前小练", false);

        mPreList.add(bean1);
        mPreList.add(bean2);
        mPreList.add(bean3);
        mPreList.add(bean4);
        mPreList.add(bean7);
        mPreList.add(bean8);
        // When present, the click-read tile (id 3000) is appended last and so sits at position 6,
        // which the click switch handles.
        if (mIsShowClickModel) {
            ClassModelBean bean = new ClassModelBean(3000, R.mipmap.index_kbdd_icon, "课本点读", false);
            mPreList.add(bean);
        }

        // Tiles without a matching status code keep the false they were built with.
        for (int i = 0; i < mPreList.size(); i++) {
            for (int j = 0; j < mModelStatusData.getList().size(); j++) {
                if (mPreList.get(i).getId() == mModelStatusData.getList().get(j).getCode()) {
                    mPreList.get(i).setIs_show_vip_icon(mModelStatusData.getList().get(j).isIs_vip());
                }
            }
        }
    }

    /**
     * 获取课文列表
     */
    private void getTextList() {
        // Sends the stored lesson id, -1 if none, with subject cn. The reply handler uses textType
        // to pick listen, read or recite.
        int mLessonID = SharedPreferencesUtil.getInt(getContext(), "chinese_home_book_lesson_id", -1);
        HashMap<String, String> map = new HashMap<>();
        map.put("lid", mLessonID + "");
        map.put("subject", "cn");
        OkgoUtil.getInstance().post("http://api.textbook.example:81/chinese/get_text_list/", map, this);
    }


    /**
     * 获取学习目标url
     */
    private void getStudyTargetUrl() {
        // Requests the study target address for the stored lesson; the reply opens it in
        // WebViewActivity.
        int mLessonID = SharedPreferencesUtil.getInt(getContext(), "chinese_home_book_lesson_id", -1);
        HashMap<String, String> map = new HashMap<>();
        map.put("lid", mLessonID + "");
        map.put("subject", "cn");
        OkgoUtil.getInstance().post("http://api.textbook.example:81/chinese/get_study_target/", map, this);
    }


    /**
     * 查询历史记录接口
     */
    private void getHistoryInfo(int lessonID, int type) {
        // lessonID and type come from the tap handler; the reply reads the lesson id again from
        // preferences rather than taking it from this request.
        HashMap<String, String> map = new HashMap<>();
        map.put("subject", "cn");
        map.put("lid", lessonID + "");
        map.put("type", type + "");//练习类型 1课前 2课后
        OkgoUtil.getInstance().post("http://api.textbook.example:81/chinese/test/get_history_info/", map, this);
    }

    /**
     * 获取当前课本的单元及课列表
     */
    private void getLessonInfo() {
        // Shows the loading dialog, which the get_unit_list case in onSuccess dismisses.
        initLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("subject", "cn");//科目
        params.put("type", "1");
        // Uses the stored book id, so the preferences must be written before this call, as
        // bindRegisterData and onGetEvent both do.
        params.put("bid", SharedPreferencesUtil.getString(getContext(), "chinese_home_book_id", ""));
        OkgoUtil.getInstance().post("http://api.textbook.example:81/chinese/get_unit_list/", params, this);
    }


    /**
     * Delivered on the main thread, since it touches the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent myEvent) {
        // Only type 23 is handled; it rebuilds the before-class tiles after the click-read display
        // setting changes.
        if (myEvent.getType() == 23) {
            Logger.e("========更换首页各个科目点读显示状态=========");
            getPreList();
            // Pushes the rebuilt list, which is the same instance, to the adapter so that a tile
            // is added or removed on screen.
            mPreAdapter.setData(mPreList);
        }
    }

    /**
     * Handles the header and shortcut views. Each case either builds an intent, started at the
     * end, or shows the lesson popup.
     */
    @OnClick({R.id.ll_class, R.id.tv_lesson_name, R.id.iv_read1, R.id.iv_read2, R.id.iv_read3, R.id.iv_composition1, R.id.iv_composition2, R.id.iv_composition3, R.id.iv_composition4})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_class:
                // Opens the book chooser for the Chinese subject; the chosen book appears to
                // return through the sticky event handled in onGetEvent.
                intent = new Intent(getContext(), ChoosePublishClassActivity.class);
                intent.putExtra("subject", "cn");
                break;
            case R.id.tv_lesson_name:
                // Shows the lesson chooser from the bottom, offset 20 by 20 from the clicked view.
                mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 20, 20);
                //设置灰色背景
                mPopWindow.backgroundAlpha(getActivity(), 0.5f);
                // Registered again on each show, replacing the previous listener, so that
                // dismissing the popup restores full alpha after the dim to 0.5.
                mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //压暗的背景变回来
                        mPopWindow.backgroundAlpha(getActivity(), 1f);
                    }
                });
                break;
            case R.id.iv_read1:
                // Passes type cn to the reading-practice list.
                intent = new Intent(getContext(), EnReadingPricticeListActivity.class);
                intent.putExtra("type", "cn");
                break;
            case R.id.iv_read2://绘本
                intent = new Intent(getContext(), PictureBookMainActivity.class);
                intent.putExtra("subject", "cn");
                break;
            case R.id.iv_read3://国学经典
                intent = new Intent(getContext(), ExpandListActivity.class);
                intent.putExtra("title", "国学经典");
                // Passes a fixed title and the fixed id 19 to the expand list.
                intent.putExtra("id", 19);
                break;
            case R.id.iv_composition1://素材积累
                intent = new Intent(getContext(), WriteMaterialMainActivity.class);
                break;
            case R.id.iv_composition2:
                intent = new Intent(getContext(), AccumulateMainActivity.class);
                break;
            case R.id.iv_composition3://写话练习
                intent = new Intent(getContext(), CnWritePricticeListActivity.class);
                break;
            case R.id.iv_composition4://习作评价
                intent = new Intent(getContext(), CompositionCorrectMainActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Lifecycle logging only.
     */
    @Override
    public void onStart() {
        super.onStart();
        Logger.e("HomeChineseFragment====>onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.e("HomeChineseFragment====>onStop");
    }

    /**
     * Mirrors onCreateView: unregisters from EventBus and releases the ButterKnife bindings when
     * the view goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, EventBus would keep this fragment and deliver events to views that no
        // longer exist.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        Logger.e("HomeChineseFragment====>onDestroyView");
    }

    /**
     * Sticky, so a book chosen before this fragment registered is still delivered once
     * registration happens.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetEvent(ChineseEventBookCityBean eventBookCityBean) {
        LogUtil.getInstense().e("========eventBookCityBean====");
        // Updates the header at once from the event, then persists the same values so that
        // initData can restore them later.
        MyBitmapUtil.display(chineseClassCover, ShortKeyUtil.getUrl(eventBookCityBean.cover));
        chineseClassType.setText(eventBookCityBean.publishing);
        chineseClassGrade.setText(eventBookCityBean.name);

        // The book id and the page counts are stored as strings; goClickRead later parses the page
        // counts back into integers.
        SharedPreferencesUtil.putString(getContext(), "chinese_home_book_id", "" + eventBookCityBean.id);
        SharedPreferencesUtil.putString(getContext(), "chinese_home_book_name", eventBookCityBean.name);
        SharedPreferencesUtil.putString(getContext(), "chinese_home_book_cover", eventBookCityBean.cover);
        SharedPreferencesUtil.putString(getContext(), "chinese_home_book_subject", eventBookCityBean.subject);
        SharedPreferencesUtil.putString(getContext(), "chinese_home_book_publishing", eventBookCityBean.publishing);
        SharedPreferencesUtil.putString(getContext(), "chinese_home_book_free_page", eventBookCityBean.free_page + "");
        SharedPreferencesUtil.putString(getContext(), "chinese_home_book_total_page", eventBookCityBean.total_page + "");
        // Reloads units and lessons for the new book. The stored lesson name is left unchanged, so
        // the reply tries to match it in the new book and falls back to the first lesson.
        getLessonInfo();
    }

    /**
     * Dispatches on the request address string, which must equal the one passed to post; replies
     * whose address has no case are ignored.
     */
    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://api.textbook.example:81/chinese/get_text_list/":
                //获取课文列表
                if (BaseUtil.isSuccess(response.body())) {
                    // The body goes through getDecrypt before Gson parsing, and every success
                    // branch below does the same.
                    String json = getDecrypt(response.body());
                    final TextListBean bean = GsonUtil.GsonToBean(json, TextListBean.class);
                    // No texts shows a toast, one text opens directly, and more than one shows a
                    // choice popup.
                    if (bean.getList().size() == 0) {
                        ToastUtil.showTextToast("暂无数据");
                        return;
                    } else if (bean.getList().size() == 1) {
                        // textType is 1, 2 or 3 as set by the tap, so at most one of these blocks
                        // starts a screen.
                        if (textType == 1) {
                            Intent intent = new Intent(getActivity(), ListenTextActivity.class);
                            intent.putExtra("tid", bean.getList().get(0).getId());
                            startActivity(intent);
                        }
                        if (textType == 2) {
                            Intent intent = new Intent(getActivity(), ReadTextMainActivity.class);
                            intent.putExtra("tid", bean.getList().get(0).getId());
                            startActivity(intent);
                        }
                        if (textType == 3) {
                            Intent intent = new Intent(getActivity(), ReciteTextMainActivity.class);
                            intent.putExtra("tid", bean.getList().get(0).getId());
                            startActivity(intent);
                        }
                    } else if (bean.getList().size() > 1) {
                        // Builds the chooser popup from the list layout; it closes on outside
                        // touch and dims the background to 0.7.
                        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.pop_choose_gushi_list, null);
                        TextView tv_title = inflate.findViewById(R.id.tv_title);
                        RecyclerView recyclerView = inflate.findViewById(R.id.recyclerView);
                        final CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                                .setOutsideTouchable(true)
                                .enableOutsideTouchableDissmiss(true)
                                .setAnimationStyle(R.style.mypopwindow_anim_style_bottom)
                                .setView(inflate)
                                .enableBackgroundDark(true)
                                .setBgDarkAlpha(0.7f)
                                .create()
                                .showAtLocation(layoutBase, Gravity.BOTTOM, 20, 20);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        // Rows are bound to the reply's own list, so a tapped position indexes
                        // straight into bean.getList().
                        ChooseGushiAdapter adapter = new ChooseGushiAdapter(getContext(), bean.getList(), R.layout.item_choose_gushi);
                        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(RecyclerView parent, View view, int position) {
                                if (textType == 1) {
                                    Intent intent = new Intent(getActivity(), ListenTextActivity.class);
                                    intent.putExtra("tid", bean.getList().get(position).getId());
                                    startActivity(intent);
                                    // The popup is closed after the screen starts; a textType
                                    // outside 1 to 3 would leave it open.
                                    customPopWindow.dissmiss();
                                }
                                if (textType == 2) {
                                    Intent intent = new Intent(getActivity(), ReadTextMainActivity.class);
                                    intent.putExtra("tid", bean.getList().get(position).getId());
                                    startActivity(intent);
                                    customPopWindow.dissmiss();
                                }
                                if (textType == 3) {
                                    Intent intent = new Intent(getActivity(), ReciteTextMainActivity.class);
                                    intent.putExtra("tid", bean.getList().get(position).getId());
                                    startActivity(intent);
                                    customPopWindow.dissmiss();
                                }
                            }
                        });
                        recyclerView.setAdapter(adapter);
                        // The popup title reuses the current lesson name shown in the header.
                        tv_title.setText(tvLessonName.getText().toString());
                    }
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.textbook.example:81/chinese/get_study_target/":
                //获取学习目标
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String json = getDecrypt(response.body());
                    StudyTargetBean bean = GsonUtil.GsonToBean(json, StudyTargetBean.class);
                    // The study_target field is used as the address opened in WebViewActivity
                    // under the study-target title.
                    String study_target = bean.getStudy_target();
                    Logger.e("学习目标url===" + json);
                    WebViewActivity.gotoWeb(getContext(), "学习目标", study_target);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.textbook.example:81/chinese/test/get_history_info/":
                //获取历史记录，跳转测试结果页
                if (BaseUtil.isSuccess(response.body())) {
                    // The lesson id is read again from preferences, so a lesson change between the
                    // tap and the reply would send the new id.
                    int lessonID = SharedPreferencesUtil.getInt(getContext(), "chinese_home_book_lesson_id", -1);
                    String json = getDecrypt(response.body());
                    mChineseBeforeBean = GsonUtil.GsonToBean(json, ChineseBeforeBean.class);
                    Intent intent = new Intent(getContext(), ChineseTestResultActivity.class);
                    intent.putExtra("mChineseBeforeBean", mChineseBeforeBean);
                    // type is the field last set by a practice tap: 1 for before-class, 2 for
                    // after-class.
                    intent.putExtra("type", type);
                    intent.putExtra("lessonID", lessonID);
                    startActivity(intent);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.textbook.example:81/universal/get_index_textbook/":
                //默认课本
                if (BaseUtil.isSuccess(response.body())) {
                    String json = getDecrypt(response.body());
                    Logger.e("获取语文默认课本信息" + json);
                    ChineseHomePageBean = GsonUtil.GsonToBean(json, HomePageBean.class);
                    // Persists and displays the default book, then loads its lesson list.
                    bindRegisterData(ChineseHomePageBean);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;

            case "http://api.textbook.example:81/chinese/get_unit_list/":
                // Dismissed first, balancing the initLoading in getLessonInfo.
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String json = getDecrypt(response.body());
                    bean = GsonUtil.GsonToBean(json, ChineseStrokeListBean.class);
                    // The lesson is matched by its stored name, not by id, defaulting to an empty
                    // string.
                    String l_name = SharedPreferencesUtil.getString(getContext(), "chinese_home_book_lesson_name", "");
                    boolean isSelect = false;
                    // Scans every unit's lessons. Each lesson whose name matches is marked
                    // selected and its open flag and id are stored, so if two lessons share a name
                    // the last one's values stay in preferences.
                    for (int i = 0; i < bean.getList().size(); i++) {
                        for (int k = 0; k < bean.getList().get(i).getLesson_list().size(); k++) {
                            if (bean.getList().get(i).getLesson_list().get(k).getName().equals(l_name)) {
                                bean.getList().get(i).getLesson_list().get(k).setSeclet(true);
                                SharedPreferencesUtil.putBoolean(getContext(), "chinese_current_lesson_isopen", bean.getList().get(i).getLesson_list().get(k).isIs_open());
                                SharedPreferencesUtil.putInt(getContext(), "chinese_home_book_lesson_id", bean.getList().get(i).getLesson_list().get(k).getId());
                                setLessonName(bean.getList().get(i).getLesson_list().get(k).getName());
                                isSelect = true;
                            }
                        }
                    }
                    // When no name matched, the first lesson of the first unit is chosen, provided
                    // both lists are non-empty; otherwise nothing is selected and the stored
                    // values are left as they were.
                    if (!isSelect && !bean.getList().isEmpty() && !bean.getList().get(0).getLesson_list().isEmpty()) {//没有选中默认选择第一个
                        bean.getList().get(0).getLesson_list().get(0).setSeclet(true);
                        SharedPreferencesUtil.putBoolean(getContext(), "chinese_current_lesson_isopen", bean.getList().get(0).getLesson_list().get(0).isIs_open());
                        setLessonName(bean.getList().get(0).getLesson_list().get(0).getName());
                        // The name is stored only on this fallback path; on the match path the
                        // stored name already equals the lesson's name.
                        SharedPreferencesUtil.putString(getContext(), "chinese_home_book_lesson_name", bean.getList().get(0).getLesson_list().get(0).getName());
                        SharedPreferencesUtil.putInt(getContext(), "chinese_home_book_lesson_id", bean.getList().get(0).getLesson_list().get(0).getId());
                    }
                    // Hands the units, with their selection flags set, to the lesson chooser.
                    mPopWindow.setpopData(bean.getList());
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * 获取首页默认课本
     */
    public void getChineseBookInfo() {
        // The reply is handled in onSuccess's get_index_textbook case, which leads to
        // bindRegisterData.
        HashMap<String, String> map = new HashMap<>();
        map.put("subject", "cn");
        OkgoUtil.getInstance().post("http://api.textbook.example:81/universal/get_index_textbook/", map, this);
    }

    /**
     * Public so that code outside this class can update the header lesson label.
     */
    public void setLessonName(String name) {
        tvLessonName.setText(name);
    }

    /**
     * Marks exactly one lesson selected, the child at index selectID in unit groupPosition, and
     * clears every other flag. For example, groupPosition 1 and selectID 2 leave only unit 1
     * lesson 2 selected. selectID is compared with the child index, not with a lesson id.
     */
    public List<ChineseStrokeListBean.ListBean> setChildItemSelect(List<ChineseStrokeListBean.ListBean> list, int groupPosition, int selectID) {
        for (int i = 0; i < list.size(); i++) {
            if (i == groupPosition) {
                for (int j = 0; j < list.get(i).getLesson_list().size(); j++) {
                    if (j == selectID) {
                        list.get(i).getLesson_list().get(j).setSeclet(true);
                        // The open flag is taken from the field bean at the same indexes and
                        // stored as the current lesson's open state.
                        SharedPreferencesUtil.putBoolean(getContext(), "chinese_current_lesson_isopen", bean.getList().get(i).getLesson_list().get(j).isIs_open());
                    } else {
                        list.get(i).getLesson_list().get(j).setSeclet(false);
                    }
                }
            } else {
                for (int k = 0; k < list.get(i).getLesson_list().size(); k++) {
                    list.get(i).getLesson_list().get(k).setSeclet(false);
                }
            }
        }
        // Returns the same list it was given, now updated in place.
        return list;
    }

    /**
     * Stores every header value of the default book, including the page counts as strings, updates
     * the header views and then requests the lesson list, which depends on the stored book id.
     */
    private void bindRegisterData(HomePageBean bean) {
        SharedPreferencesUtil.putString(getContext(), "chinese_home_book_id", "" + bean.getId());
        SharedPreferencesUtil.putString(getContext(), "chinese_home_book_name", bean.getName());
        SharedPreferencesUtil.putString(getContext(), "chinese_home_book_cover", bean.getCover());
        SharedPreferencesUtil.putString(getContext(), "chinese_home_book_subject", bean.getSubject());
        SharedPreferencesUtil.putString(getContext(), "chinese_home_book_publishing", bean.getPublishing());
        SharedPreferencesUtil.putString(getContext(), "chinese_home_book_free_page", bean.getFree_page() + "");
        SharedPreferencesUtil.putString(getContext(), "chinese_home_book_total_page", bean.getTotal_page() + "");
        chineseClassType.setText(bean.getPublishing());
        chineseClassGrade.setText(bean.getName());
        MyBitmapUtil.display(chineseClassCover, ShortKeyUtil.getUrl(bean.getCover()));
        getLessonInfo();
    }

    /**
     * 点读跳转
     */
    private Intent goClickRead() {
        // Builds the click-read intent from the stored book id and page counts, or returns null
        // when any of them is an empty string so that the caller starts nothing.
        Intent intent;
        intent = new Intent(getContext(), ClickReadActivity.class);
        String cid = SharedPreferencesUtil.getString(getContext(), "chinese_home_book_id", "");
        String free_page = SharedPreferencesUtil.getString(getContext(), "chinese_home_book_free_page", "");
        String Total_Page = SharedPreferencesUtil.getString(getContext(), "chinese_home_book_total_page", "");
        if (StringUtils.isEmpty(cid) || StringUtils.isEmpty(free_page) || StringUtils.isEmpty(Total_Page)) {
            return null;
        }


        // The stored strings must be decimal integers, since Integer.parseInt throws
        // NumberFormatException on anything else.
        intent.putExtra("cid", Integer.parseInt(cid));
        intent.putExtra("free_page", Integer.parseInt(free_page));
        intent.putExtra("Total_Page", Integer.parseInt(Total_Page));
        return intent;
    }
}
