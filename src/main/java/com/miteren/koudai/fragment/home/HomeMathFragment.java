/*
 * Runs the math tab of the home screen. It shows the current textbook from values kept in shared
 * preferences, builds three grids of feature tiles, and opens the matching screen when a tile is
 * tapped. On creation it reads the cached book. If the name, subject, publisher and cover are all
 * stored, it requests that book's unit list; otherwise it first fetches a default textbook, stores
 * it, and then requests units. Both server answers arrive in onSuccess, keyed by the request URL.
 * Tile taps share one gate, and EventBus events rebuild the first grid or swap in a newly chosen
 * book.
 */
package com.miteren.koudai.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
 * Implements PostCallBack because every OkgoUtil post here passes this fragment as its callback,
 * so all replies are routed back through onSuccess.
 */
public class HomeMathFragment extends BaseFragment implements PostCallBack {


    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound views
     * below are usable only between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.one_class_cover)
    RadiusImageView oneClassCover;
    @BindView(R.id.one_class_type)
    TextView oneClassType;
    @BindView(R.id.one_class_grade)
    TextView oneClassGrade;
    @BindView(R.id.ll_class)
    LinearLayout llClass;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_unit)
    RecyclerView recyclerViewUnit;
    @BindView(R.id.tv_unit_name)
    TextView tvUnitName;
    @BindView(R.id.recycler_view_math_train)
    RecyclerView recyclerViewMathTrain;
    /**
     * Re-read from preferences on every tile tap, so it reflects the last tap rather than the
     * state at creation; setChildItemSelect is where this preference is written.
     */
    private boolean currentUnitIsOpen; //当前单元是否开通
    /**
     * Defaults to 0 when nothing is stored, and is re-read on every tile tap so a membership
     * change applies without rebuilding the grids.
     */
    private int level;   //用户级别，1 为会员
    /**
     * Tiles of the four-column grid; getList clears and refills this same instance, so the adapter
     * and the click handler always index the current contents.
     */
    private List<ClassModelBean> mList;
    private ClassModelAdapter mAdapter;
    /**
     * Last unit list parsed in onSuccess; setChildItemSelect reads its open flags by group index,
     * so a unit list must have arrived before that method is called.
     */
    private MathUnitListBean bean;
    /**
     * Unit chooser popup, created at the end of initView with this fragment and filled with unit
     * data each time a unit list arrives.
     */
    private MathChooseUnitPopWindow mPopWindow;
    /**
     * Parsed from the cached config JSON; supplies the course ids passed to the lesson list screen
     * from the training grid.
     */
    private ConfigBean mConfig;
    /**
     * Decides whether getList appends the click-read tile, which then becomes position 3 of the
     * first grid.
     */
    private boolean mIsShowClickModel;
    /**
     * Per-module codes with VIP flags, loaded in initPreAfterList and consulted by all three grids
     * to mark their tiles.
     */
    private ModelStatusBean mModelStatusData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_math, container, false);
        // Binding has to come before EventBus registration, because registering can at once
        // deliver an already posted sticky book event to onGetEvent, which writes into these
        // views.
        unbinder = ButterKnife.bind(this, view);
        //注册event
        EventBus.getDefault().register(this);
        // initView runs before initData so the grids and the popup exist before any network reply
        // from initData can write into them.
        initView();
        initData();
        return view;
    }


    private void initView() {
        String configJson = SharedPreferencesUtil.getString(getContext(), "configJson", "");
        // With no stored config the default is an empty string, and mConfig then holds whatever
        // GsonUtil returns for that input.
        mConfig = GsonUtil.GsonToBean(configJson, ConfigBean.class);

        level = SharedPreferencesUtil.getInt(getContext(), "User_level", 0);

        // Fills the book header from the cached values when a book id was stored earlier; initData
        // may set the same views again right after.
        if (SharedPreferencesUtil.getString(getContext(), "math_home_book_id", "") != "") {
            MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(getContext(), "math_home_book_cover", "")));
            oneClassType.setText(SharedPreferencesUtil.getString(getContext(), "math_home_book_publishing", ""));
            oneClassGrade.setText(SharedPreferencesUtil.getString(getContext(), "math_home_book_name", ""));
        }
        // initPreAfterList must run first because it loads mModelStatusData, which initUnitList
        // and initMathTrainList also read to mark their VIP tiles.
        initPreAfterList();
        initUnitList();
        initMathTrainList();
        //选择单元的浮窗
        mPopWindow = new MathChooseUnitPopWindow(getActivity(), this);
    }

    private void initPreAfterList() {
        mList = new ArrayList<>();
        // The module status has to be parsed before getList, since getList copies its VIP flags
        // onto the tiles it builds.
        String json = SharedPreferencesUtil.getString(getContext(), "model_status_json", "");
        mModelStatusData = GsonUtil.GsonToBean(json, ModelStatusBean.class);
        getList();

        mAdapter = new ClassModelAdapter(getContext(), mList, R.layout.item_class_model);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(mAdapter);
        // Position follows getList's order: 0 sync practice, 1 oral training, 2 vertical
        // calculation, 3 click-read (present only when enabled). Each case opens its screen if the
        // current unit is open, or the tile has no VIP flag, or the level is 1; otherwise a VIP
        // dialog is shown. Example: unit closed, tile flagged, level 0 gives the dialog, intent
        // stays null and nothing starts.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Both values are read fresh here so a unit picked in the popup or a new
                // membership takes effect on the next tap.
                currentUnitIsOpen = SharedPreferencesUtil.getBoolean(getContext(), "math_current_unit_isopen", false);
                level = SharedPreferencesUtil.getInt(getContext(), "User_level", 0);
                Intent intent = null;
                switch (position) {
                    case 0:
                        // Unit id saved by onSuccess when a unit list arrives; it is 0 if none has
                        // been saved yet.
                        int id = SharedPreferencesUtil.getInt(getContext(), "math_home_book_unit_id", 0);
                        if (currentUnitIsOpen) {
                            intent = new Intent(getContext(), MathTestUnitListActivity.class);
                            intent.putExtra("u_id", id);
                        } else {
                            // The tile's VIP flag is consulted only when the current unit is not
                            // open.
                            if (mList.get(position).isIs_show_vip_icon()) {
                                if (level == 1) {
                                    intent = new Intent(getContext(), MathTestUnitListActivity.class);
                                    intent.putExtra("u_id", id);
                                } else {
                                    showVipDialog();
                                }
                            } else {
                                intent = new Intent(getContext(), MathTestUnitListActivity.class);
                                intent.putExtra("u_id", id);
                            }
                        }
                        break;
                    case 1:
                        if (currentUnitIsOpen) {
                            intent = new Intent(getContext(), MathOralTestActivity.class);
                        } else {
                            if (mList.get(position).isIs_show_vip_icon()) {
                                if (level == 1) {
                                    intent = new Intent(getContext(), MathOralTestActivity.class);
                                } else {
                                    showVipDialog();
                                }
                            } else {
                                intent = new Intent(getContext(), MathOralTestActivity.class);
                            }
                        }
                        break;
                    case 2:
                        if (currentUnitIsOpen) {
                            intent = new Intent(getContext(), VerticalCalculationListNewActivity.class);
                        } else {
                            if (mList.get(position).isIs_show_vip_icon()) {
                                if (level == 1) {
                                    intent = new Intent(getContext(), VerticalCalculationListNewActivity.class);
                                } else {
                                    showVipDialog();
                                }
                            } else {
                                intent = new Intent(getContext(), VerticalCalculationListNewActivity.class);
                            }
                        }
                        break;
                    case 3:
                        if (currentUnitIsOpen) {
                            // goClickReadActivity returns null when book data is missing, so this
                            // branch can also end with nothing started.
                            intent = goClickReadActivity();
                        } else {
                            if (mList.get(position).isIs_show_vip_icon()) {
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
                // Intent is null after the VIP dialog, a missing click-read book, or a position
                // with no case, and then no screen is opened.
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Builds the two-tile unit grid (codes 2010 and 2011), copies VIP flags from the module
     * status, and lays it out in two columns.
     */
    private void initUnitList() {
        List<ClassModelBean> unitList = new ArrayList<>();
        unitList.clear();
        ClassModelBean classModelBean1 = new ClassModelBean(2010, R.mipmap.sgs_106, R.drawable.shape_corner_5_unit_test, "下载试卷", "#48A4F7", false);
        ClassModelBean classModelBean2 = new ClassModelBean(2011, R.mipmap.sgs_105, R.drawable.shape_corner_5_error_book, "错题本", "#E94841", false);
        unitList.add(classModelBean1);
        unitList.add(classModelBean2);

        // For each tile every status entry is scanned, and an entry whose code equals the tile id
        // sets its flag. With several matches the last one wins, and with none the flag stays
        // false; for example, tile 2011 with a matching entry whose is_vip is true becomes
        // flagged.
        for (int i = 0; i < unitList.size(); i++) {
            for (int j = 0; j < mModelStatusData.getList().size(); j++) {
                if (unitList.get(i).getId() == mModelStatusData.getList().get(j).getCode()) {
                    unitList.get(i).setIs_show_vip_icon(mModelStatusData.getList().get(j).isIs_vip());
                }
            }
        }

        ClassModel3Adapter unitAdapter = new ClassModel3Adapter(getContext(), unitList, R.layout.item_class_model3);
        recyclerViewUnit.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerViewUnit.setAdapter(unitAdapter);
        // Position 0 opens paper download and position 1 the error book, behind the same
        // open-unit, VIP-flag and level gate as the first grid; unitList is captured by this
        // listener.
        unitAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                currentUnitIsOpen = SharedPreferencesUtil.getBoolean(getContext(), "math_current_unit_isopen", false);
                level = SharedPreferencesUtil.getInt(getContext(), "User_level", 0);
                Intent intent = null;
                switch (position) {
                    case 0:
                        if (currentUnitIsOpen) {
                            intent = new Intent(getContext(), MathDownloadActivity.class);
                        } else {
                            // Indexing unitList by position works because the adapter shows the
                            // tiles in the order they were added.
                            if (unitList.get(position).isIs_show_vip_icon()) {
                                if (level == 1) {
                                    intent = new Intent(getContext(), MathDownloadActivity.class);
                                } else {
                                    showVipDialog();
                                }
                            } else {
                                intent = new Intent(getContext(), MathDownloadActivity.class);
                            }
                        }
                        break;
                    case 1:
                        if (currentUnitIsOpen) {
                            intent = new Intent(getContext(), MathErrorBookActivity.class);
                        } else {
                            if (unitList.get(position).isIs_show_vip_icon()) {
                                if (level == 1) {
                                    intent = new Intent(getContext(), MathErrorBookActivity.class);
                                } else {
                                    showVipDialog();
                                }
                            } else {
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

    /**
     * Builds the six-tile training grid (codes 2004 to 2009), copies VIP flags from the module
     * status, and lays it out in three columns.
     */
    private void initMathTrainList() {
        List<ClassModelBean> trainList = new ArrayList<>();
        trainList.clear();
        ClassModelBean classModelBean1 = new ClassModelBean(2004, R.mipmap.index_math_zxtx_card1, "智力开发", false);
        ClassModelBean classModelBean2 = new ClassModelBean(2005, R.mipmap.index_math_zxtx_card2, "公式", false);
        ClassModelBean classModelBean3 = new ClassModelBean(2006, R.mipmap.index_math_zxtx_card3, "趣味故事", false);
        ClassModelBean classModelBean4 = new ClassModelBean(2007, R.mipmap.index_math_zxtx_card4, "奥数培优", false);
        ClassModelBean classModelBean5 = new ClassModelBean(2008, R.mipmap.index_math_zxtx_card5, "奥数习题", false);
        ClassModelBean classModelBean6 = new ClassModelBean(2009, R.mipmap.index_math_zxtx_card6, "小升初专题", false);
        trainList.add(classModelBean1);
        trainList.add(classModelBean2);
        trainList.add(classModelBean3);
        trainList.add(classModelBean4);
        trainList.add(classModelBean5);
        trainList.add(classModelBean6);

        // Same code-matching pass as in initUnitList: the last status entry whose code equals the
        // tile id decides the flag.
        for (int i = 0; i < trainList.size(); i++) {
            for (int j = 0; j < mModelStatusData.getList().size(); j++) {
                if (trainList.get(i).getId() == mModelStatusData.getList().get(j).getCode()) {
                    trainList.get(i).setIs_show_vip_icon(mModelStatusData.getList().get(j).isIs_vip());
                }
            }
        }

        ClassModel2Adapter trainAdapter = new ClassModel2Adapter(getContext(), trainList, R.layout.item_class_model2);
        recyclerViewMathTrain.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerViewMathTrain.setAdapter(trainAdapter);
        trainAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                currentUnitIsOpen = SharedPreferencesUtil.getBoolean(getContext(), "math_current_unit_isopen", false);
                level = SharedPreferencesUtil.getInt(getContext(), "User_level", 0);
                Intent intent = null;
                // Positions 0, 3 and 5 open the lesson list with a title and a course id from
                // mConfig, and position 1 opens formulas; all four are gated like the other grids.
                // Positions 2 and 4 only show a toast and are never gated.
                switch (position) {
                    case 0:
                        if (currentUnitIsOpen) {
                            intent = new Intent(getContext(), ExcellentCoursesLessonListActivity.class);
                            intent.putExtra("title", "智力开发");
                            // The course id comes from the cached config, so its value depends on
                            // what was stored under configJson.
                            intent.putExtra("id", mConfig.getShuxuesiwei());
                        } else {
                            if (trainList.get(position).isIs_show_vip_icon()) {
                                if (level == 1) {
                                    intent = new Intent(getContext(), ExcellentCoursesLessonListActivity.class);
                                    intent.putExtra("title", "智力开发");
                                    intent.putExtra("id", mConfig.getShuxuesiwei());
                                } else {
                                    showVipDialog();
                                }
                            } else {
                                intent = new Intent(getContext(), ExcellentCoursesLessonListActivity.class);
                                intent.putExtra("title", "智力开发");
                                intent.putExtra("id", mConfig.getShuxuesiwei());
                            }
                        }
                        break;
                    case 1:
                        if (currentUnitIsOpen) {
                            intent = new Intent(getContext(), MathFormulaActivity.class);
                        } else {
                            if (trainList.get(position).isIs_show_vip_icon()) {
                                if (level == 1) {
                                    intent = new Intent(getContext(), MathFormulaActivity.class);
                                } else {
                                    showVipDialog();
                                }
                            } else {
                                intent = new Intent(getContext(), MathFormulaActivity.class);
                            }
                        }
                        break;
                    case 2:
                        // The toast appears regardless of unit or membership state, and intent
                        // stays null, so no screen is opened.
                        ToastUtil.showTextToast("敬请期待");
                        break;
                    case 3:
                        if (currentUnitIsOpen) {
                            intent = new Intent(getContext(), ExcellentCoursesLessonListActivity.class);
                            intent.putExtra("title", "小学奥数");
                            intent.putExtra("id", mConfig.getAoshu());
                        } else {
                            if (trainList.get(position).isIs_show_vip_icon()) {
                                if (level == 1) {
                                    intent = new Intent(getContext(), ExcellentCoursesLessonListActivity.class);
                                    intent.putExtra("title", "小学奥数");
                                    intent.putExtra("id", mConfig.getAoshu());
                                } else {
                                    showVipDialog();
                                }
                            } else {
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
                        if (currentUnitIsOpen) {
                            intent = new Intent(getContext(), ExcellentCoursesLessonListActivity.class);
                            intent.putExtra("title", "小升初");
                            intent.putExtra("id", mConfig.getXiaoshengshu());
                        } else {
                            if (trainList.get(position).isIs_show_vip_icon()) {
                                if (level == 1) {
                                    intent = new Intent(getContext(), ExcellentCoursesLessonListActivity.class);
                                    intent.putExtra("title", "小升初");
                                    intent.putExtra("id", mConfig.getXiaoshengshu());
                                } else {
                                    showVipDialog();
                                }
                            } else {
                                intent = new Intent(getContext(), ExcellentCoursesLessonListActivity.class);
                                intent.putExtra("title", "小升初");
                                intent.putExtra("id", mConfig.getXiaoshengshu());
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
     * Refills mList in place rather than replacing it, so the adapter created in initPreAfterList
     * and the list passed in onEvent remain the same object.
     */
    private void getList() {

        // Read on each rebuild, so onEvent can add or drop the click-read tile after this setting
        // changes.
        mIsShowClickModel = SharedPreferencesUtil.getBoolean(getContext(), "click_to_read", false);
        mList.clear();
        ClassModelBean tbfdbean = new ClassModelBean(2003, R.mipmap.index_math_tbfd_icon1, "同步练习", false);
        ClassModelBean kztxbean = new ClassModelBean(2001, R.mipmap.index_math_tbfd_icon2, "口算训练", false);
        ClassModelBean sbmnbean = new ClassModelBean(2002, R.mipmap.index_math_tbfd_icon3, "竖式计算", false);
        mList.add(tbfdbean);
        mList.add(kztxbean);
        mList.add(sbmnbean);
        // When the flag is false the list has three tiles, and the click handler's case 3 is never
        // reached.
        if (mIsShowClickModel) {
            ClassModelBean kbddbean = new ClassModelBean(2000, R.mipmap.index_kbdd_icon, "课本点读", false);
            mList.add(kbddbean);
        }

        // Same code-matching pass as the other grids; it relies on mModelStatusData having been
        // loaded before getList is called.
        for (int i = 0; i < mList.size(); i++) {
            for (int j = 0; j < mModelStatusData.getList().size(); j++) {
                if (mList.get(i).getId() == mModelStatusData.getList().get(j).getCode()) {
                    mList.get(i).setIs_show_vip_icon(mModelStatusData.getList().get(j).isIs_vip());
                }
            }
        }
    }


    private void initData() {
        SharedPreferencesUtil.getString(getContext(), "math_home_book_id", "");
        String bookName = SharedPreferencesUtil.getString(getContext(), "math_home_book_name", "");
        String cover = SharedPreferencesUtil.getString(getContext(), "math_home_book_cover", "");
        String subject = SharedPreferencesUtil.getString(getContext(), "math_home_book_subject", "");
        String publishing = SharedPreferencesUtil.getString(getContext(), "math_home_book_publishing", "");
        // The cached book is used only when all four values are non-empty; if any one is missing,
        // the default textbook is requested instead.
        if (!StringUtils.isEmpty(bookName) && !StringUtils.isEmpty(subject) && !StringUtils.isEmpty(publishing) && !StringUtils.isEmpty(cover)) {
            // Requests the unit list for the stored book id; its reply is handled in onSuccess.
            getUnitInfo();
            oneClassType.setText(publishing);
            oneClassGrade.setText(bookName);
            MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(cover));
        } else {
            // The reply to this request lands in onSuccess's first case, which saves the book
            // through bindRegisterData and then asks for its units.
            final HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("subject", "math");
            OkgoUtil.getInstance().post("http://api.app.example:81/universal/get_index_textbook/", hashMap, this);
        }
    }

    /**
     * 获取科目单元列表
     */
    private void getUnitInfo() {
        // Posts subject math, type 1 and the stored book id as tid, so callers must save
        // math_home_book_id first; the reply is handled in onSuccess's second case.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("subject", "math");
        hashMap.put("type", "1");
        hashMap.put("tid", SharedPreferencesUtil.getString(getContext(), "math_home_book_id", ""));
        OkgoUtil.getInstance().post("http://api.app.example:81/math/get_unit_list/", hashMap, this);
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * The book header opens the textbook chooser for math. The unit name shows the chooser popup
     * at the bottom of the screen, dims the background to half opacity, and restores full opacity
     * when the popup is dismissed.
     */
    @OnClick({R.id.ll_class, R.id.tv_unit_name})
    public void onViewClicked(View view) {
        Intent intent=null;
        switch (view.getId()) {
            case R.id.ll_class:
                intent = new Intent(getContext(), ChoosePublishClassActivity.class);
                intent.putExtra("subject", "math");
                break;
            case R.id.tv_unit_name:
                // Shown at the bottom center, offset by 20 on each axis from that anchor.
                mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 20, 20);
                mPopWindow.backgroundAlpha(getActivity(), 0.5f);//0.0-1.0
                // A new dismiss listener replaces the old one on every open, so only one listener
                // restores the alpha.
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
     * Dispatches on the exact URL string passed to post, so a changed request address must also be
     * changed here; replies for any other URL are ignored.
     */
    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://api.app.example:81/universal/get_index_textbook/":
                if (BaseUtil.isSuccess(response.body())) {
                    // The body is passed through getDecrypt before it is logged and parsed with
                    // Gson.
                    String result = getDecrypt(response.body());
                    Logger.e("获取数学默认课本信息" + result);
                    HomePageBean bookData = GsonUtil.GsonToBean(result, HomePageBean.class);
                    bindRegisterData(bookData);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.app.example:81/math/get_unit_list/":
                if (BaseUtil.isSuccess(response.body())) {
                    String result = getDecrypt(response.body());
                    Logger.e("数学测试列表" + result);
                    // Replaces the previous unit list, which setChildItemSelect then reads for
                    // open flags.
                    bean = GsonUtil.GsonToBean(result, MathUnitListBean.class);
                    String unitName = SharedPreferencesUtil.getString(getContext(), "math_home_book_unit_name", "");
                    boolean isFirst = false;
                    // Every unit whose name equals the saved name is marked selected, shown in the
                    // header and has its id stored. When names repeat, the id of the last match is
                    // what stays stored.
                    for (int i1 = 0; i1 < bean.getList().size(); i1++) {

                        for (int j = 0; j < bean.getList().size(); j++) {
                            if (bean.getList().get(i1).getName().equals(unitName)) {
                                bean.getList().get(i1).setSelect(true);
                                setUnitName(bean.getList().get(i1).getName());
                                SharedPreferencesUtil.putInt(getContext(), "math_home_book_unit_id", bean.getList().get(i1).getId());
                                isFirst = true;
                            }
                        }
                    }
                    // 未找到已保存的单元时默认选中第一个
                    if (!isFirst && !bean.getList().isEmpty()) {
                        bean.getList().get(0).setSelect(true);
                        setUnitName(bean.getList().get(0).getName());
                        // Saving the name lets the next unit-list load find this unit through the
                        // name match above; with an empty list nothing is selected and the popup
                        // gets an empty list.
                        SharedPreferencesUtil.putString(getContext(), "math_home_book_unit_name", bean.getList().get(0).getName());
                        SharedPreferencesUtil.putInt(getContext(), "math_home_book_unit_id", bean.getList().get(0).getId());
                    }
                    // The popup receives the full list, including the selection flags just set.
                    mPopWindow.setpopData(bean.getList());
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * Stores the default book under the same keys initData checks, so the next start uses the
     * cache instead of a request, then fills the header and loads units.
     */
    private void bindRegisterData(HomePageBean bookData) {
        SharedPreferencesUtil.putString(getContext(), "math_home_book_id", bookData.getId() + "");
        SharedPreferencesUtil.putString(getContext(), "math_home_book_name", bookData.getName() + "");
        SharedPreferencesUtil.putString(getContext(), "math_home_book_cover", bookData.getCover());
        SharedPreferencesUtil.putString(getContext(), "math_home_book_subject", bookData.getSubject());
        SharedPreferencesUtil.putString(getContext(), "math_home_book_publishing", bookData.getPublishing());
        // Page counts are saved as number strings because goClickReadActivity later parses them
        // with Integer.parseInt.
        SharedPreferencesUtil.putString(getContext(), "math_home_book_free_page", bookData.getFree_page() + "");
        SharedPreferencesUtil.putString(getContext(), "math_home_book_total_page", bookData.getTotal_page() + "");
        MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(bookData.getCover()));
        oneClassType.setText(bookData.getPublishing());
        oneClassGrade.setText(bookData.getName());
        // Must come after the id is saved, since getUnitInfo reads math_home_book_id from
        // preferences.
        getUnitInfo();
    }

    /**
     * 点读显示状态变化时刷新模块列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        // Only events of type 23 are handled; the tile list is rebuilt from the current click-read
        // setting and handed back to the adapter.
        if (event.getType() == 23) {
            Logger.e("========更换首页各个科目点读显示状态=========");
            getList();
            mAdapter.setData(mList);
        }
    }

    /**
     * 更换课本后更新首页课本信息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetEvent(MathEventBookCityBean eventBookCityBean) {
        // Sticky delivery means a book choice posted before this fragment registered still arrives
        // when it registers. The header is updated and the same preference keys as
        // bindRegisterData are written, then units are requested for the new id.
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
        // Called last because getUnitInfo reads the book id that was just saved.
        getUnitInfo();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onCreateView, so no events reach this fragment after its
        // views are unbound.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Single selection: only the given index becomes true and all others false. For example, size
     * 3 with position 1 gives false, true, false; an out-of-range position clears all. The same
     * list is returned.
     */
    public List<MathUnitListBean.ListBean> setItemSelect(List<MathUnitListBean.ListBean> list, int position) {
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                list.get(i).setSelect(true);
            } else {
                list.get(i).setSelect(false);
            }
        }
        return list;
    }

    /**
     * Selects one lesson across all groups and clears every other lesson. For the chosen lesson it
     * saves the open flag of unit groupPosition from bean, which tile taps read as
     * math_current_unit_isopen. Example: group 2, child 0 saves bean's unit 2 flag. An
     * out-of-range childPosition clears everything and saves nothing.
     */
    public List<MathUnitListBean.ListBean> setChildItemSelect(List<MathUnitListBean.ListBean> list, int groupPosition, int childPosition) {
        for (int i = 0; i < list.size(); i++) {
            if (i == groupPosition) {
                for (int j = 0; j < list.get(i).getLesson_list().size(); j++) {
                    if (j == childPosition) {
                        list.get(i).getLesson_list().get(j).setSelect(true);
                        // Reads bean by the same index as list, so the two lists must have the
                        // same order.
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
     * 设置单元名称
     *
     * @param content
     */
    public void setUnitName(String content) {
        tvUnitName.setText(content);
    }

    /**
     * 去开通vip的弹窗
     */
    public void showVipDialog() {
        // Touching outside does not close the dialog, so it stays until closed from inside.
        VipDialog vipDialog = new VipDialog(getContext());
        vipDialog.setCanceledOnTouchOutside(false);
        vipDialog.show();
    }

    /**
     * 课本点读
     */
    private Intent goClickReadActivity() {
        // Returns null if the book id or either page count is missing, and the caller then starts
        // nothing. Otherwise the stored strings are parsed to ints, for example free_page "5"
        // becomes 5.
        Intent intent = new Intent(getContext(), ClickReadActivity.class);
        String cid = SharedPreferencesUtil.getString(getContext(), "math_home_book_id", "");
        String free_page = SharedPreferencesUtil.getString(getContext(), "math_home_book_free_page", "");
        String Total_Page = SharedPreferencesUtil.getString(getContext(), "math_home_book_total_page", "");
        if (StringUtils.isEmpty(cid) || StringUtils.isEmpty(free_page) || StringUtils.isEmpty(Total_Page)) {
            return null;
        }
        intent.putExtra("cid", Integer.parseInt(cid));
        intent.putExtra("free_page", Integer.parseInt(free_page));
        intent.putExtra("Total_Page", Integer.parseInt(Total_Page));
        return intent;
    }
}
