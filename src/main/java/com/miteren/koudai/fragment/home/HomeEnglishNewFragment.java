/*
 * Drives the English home tab: it shows the chosen textbook's cover, publisher and grade name, the
 * selected unit name, a banner and three lists of entries that open study screens. Book details
 * come from saved preferences when the four display fields are all present. Otherwise an index
 * request runs, and its reply goes through onGetEvent, which saves the book and then calls
 * getUnitInfo. Replies to the three requests arrive in onSuccess, keyed by the URL they were
 * posted to, and the unit they select is stored in preferences. Click handlers later read that
 * unit id to pass it on. EventBus registration and banner auto-play follow onStart and onStop, and
 * view bindings are released in onDestroyView.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.AuthorizationBean;
import com.miteren.koudai.Bean.EventBookCityBean;
import com.miteren.koudai.Bean.FriendBean;
import com.miteren.koudai.Bean.SubjectBannerBean;
import com.miteren.koudai.Bean.SychroTestBean;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.ChildSongActivity;
import com.miteren.koudai.activity.ChoosePublishClassActivity;
import com.miteren.koudai.activity.EnglishMyWorksActivity;
import com.miteren.koudai.activity.ErrorQuestionActivity;
import com.miteren.koudai.activity.InternationalActivity;
import com.miteren.koudai.activity.KnowledgePointActivity;
import com.miteren.koudai.activity.NewWordActivity;
import com.miteren.koudai.activity.PictureBookActivity;
import com.miteren.koudai.activity.SpokenTestListActivity;
import com.miteren.koudai.activity.TabActivity;
import com.miteren.koudai.activity.TestSynListActivity;
import com.miteren.koudai.activity.WordUnitActivity;
import com.miteren.koudai.adapter.EnglishClassAfterAdapter;
import com.miteren.koudai.adapter.EnglishClassPreAdapter;
import com.miteren.koudai.adapter.EnglishJPZTAdapter;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.mathmodels.mathvideo.MathVideoPlayActivity;
import com.miteren.koudai.utils.ACache;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.JumpUtil;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.RadiusImageView;
import com.miteren.koudai.widget.pops.EnglishChooseUnitPopWindow;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements PostCallBack so the fragment can pass itself to OkgoUtil.post, and every reply comes
 * back through onSuccess together with the URL that was requested.
 */
public class HomeEnglishNewFragment extends BaseFragment implements PostCallBack {

    /**
     * Holds the ButterKnife binding created in onCreateView so onDestroyView can release the bound
     * views.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_class)
    LinearLayout llClass;
    @BindView(R.id.one_class_cover)
    RadiusImageView oneClassCover;
    @BindView(R.id.one_class_type)
    TextView oneClassType;
    @BindView(R.id.one_class_grade)
    TextView oneClassGrade;
    @BindView(R.id.tv_unit_name)
    TextView tvUnitName;
    /**
     * Only used by the v_shadow_bottom_line click, which shows it when it is non-null and
     * otherwise does nothing.
     */
    private EnglishChooseUnitPopWindow mPopWindow;
    @BindView(R.id.banner)
    Banner banner;
    private FriendBean friendBean;

    /**
     * Parsed unit list from the most recent get_unit_list reply, with the matching unit flagged as
     * selected.
     */
    private SychroTestBean bean;
    @BindView(R.id.recyclerView_pre)
    RecyclerView recyclerViewPre;
    @BindView(R.id.recyclerView_after)
    RecyclerView recyclerViewAfter;
    @BindView(R.id.rl_unit_test)
    RelativeLayout rlUnitTest;
    @BindView(R.id.rl_new_word_book)
    RelativeLayout rlNewWordBook;
    @BindView(R.id.rl_error_book)
    RelativeLayout rlErrorBook;
    /**
     * The banner click handler indexes into this bean's list with the clicked banner position.
     */
    private SubjectBannerBean mSubjectBannerBean;
    @BindView(R.id.jpztRecyclerView)
    RecyclerView jpztRecyclerView;
    @BindView(R.id.iv_kwtz_card1)
    ImageView iv_kwtz_card1;
    @BindView(R.id.iv_kwtz_card2)
    ImageView iv_kwtz_card2;
    @BindView(R.id.iv_kwtz_card3)
    ImageView iv_kwtz_card3;
    @BindView(R.id.iv_kwtz_card4)
    ImageView iv_kwtz_card4;
    @BindView(R.id.iv_kwtz_card5)
    ImageView iv_kwtz_card5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_picture_book, container, false);
        // Binding must come first because initView and initData both use the bound fields.
        unbinder = ButterKnife.bind(this, view);

        initView();

        initData();

        return view;
    }

    private void initView() {

        // The lists hold only empty strings, so they fix how many items each adapter shows (3, 3
        // and 4). The click handlers act by position, not by item data.
        List<String> list = new ArrayList<>();
        List<String> list1 = new ArrayList<>();
        List<String> list2 = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list.add("");
        }
        for (int i = 0; i < 3; i++) {
            list1.add("");
        }
        for (int i = 0; i < 4; i++) {
            list2.add("");
        }

        final EnglishClassPreAdapter adapter = new EnglishClassPreAdapter(
                getContext(), list, R.layout.item_my_invite_member);

        final EnglishClassAfterAdapter adapter_after = new EnglishClassAfterAdapter(
                getContext(), list1, R.layout.item_my_invite_member);

        final EnglishJPZTAdapter englishJpztAdapter = new EnglishJPZTAdapter(
                getContext(), list2, R.layout.item_pager_vip);

        // Three-column grids, so each three-item list fills exactly one row; the featured list
        // below is laid out vertically.
        recyclerViewPre.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerViewPre.setAdapter(adapter);
        recyclerViewAfter.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerViewAfter.setAdapter(adapter_after);
        jpztRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        jpztRecyclerView.setAdapter(englishJpztAdapter);

        // Position 0 calls getStudyTargetUrl and position 1 opens the word unit screen. Any other
        // position leaves intent null, so nothing starts.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = null;
                switch (position) {
                    case 0:
                        getStudyTargetUrl();
                        break;
                    case 1:
                        intent = new Intent(getContext(), WordUnitActivity.class);
                        // Defaults to 0 and an empty name until a unit list reply has saved a
                        // unit.
                        int id = SharedPreferencesUtil.getInt(getContext(), "english_home_book_unit_id", 0);
                        String unitName =  SharedPreferencesUtil.getString(getContext(), "english_home_book_unit_name", "");
                        intent.putExtra("u_id", id);
                        intent.putExtra("name", unitName);
                        // Also stores the same id as a string under its own key, e.g. id 12 is
                        // saved as "12".
                        SharedPreferencesUtil.putString(getContext(),"WORD_UNIT_ID",id+"");
                        break;
                }
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
        // Only position 1 opens a screen (the spoken test list, with the saved unit id); other
        // positions do nothing.
        adapter_after.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = null;
                switch (position) {
                    case 1:
                        int id = SharedPreferencesUtil.getInt(getContext(), "english_home_book_unit_id", 0);

                        intent = new Intent(getContext(), SpokenTestListActivity.class);
                        intent.putExtra("u_id",id);
                        break;
                }
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
        // Each of the four positions opens the video player with a title and a numeric id;
        // positions 1 and 2 both pass id 3.
        englishJpztAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = null;
                switch (position) {
                    case 0:
                        intent = new Intent(getActivity(), MathVideoPlayActivity.class);
                        intent.putExtra("name","自然拼读");
                        intent.putExtra("id",2);
                        break;
                    case 1:
                        intent = new Intent(getActivity(), MathVideoPlayActivity.class);
                        intent.putExtra("name","科学记忆140个英语核 心词汇");
                        intent.putExtra("id",3);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), MathVideoPlayActivity.class);
                        intent.putExtra("name","1000个英语单词分类速 记");
                        intent.putExtra("id",3);
                        break;
                    case 3:
                        intent = new Intent(getActivity(), MathVideoPlayActivity.class);
                        intent.putExtra("name","60天英语情景口语能力 训练营");
                        intent.putExtra("id",4);
                        break;
                }
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Requires the host activity to be a TabActivity, since the cast would fail for
                // any other host.
                JumpUtil.jumpActivity(mSubjectBannerBean.getList().get(position), getContext(), (TabActivity) getActivity());
                String name = mSubjectBannerBean.getList().get(position).getName();
                Logger.e("====name------> " + name);
            }
        });

    }

    private void getStudyTargetUrl() {
    }

    private void initData() {

        // All these keys are written together by onGetEvent, so they normally describe the same
        // book.
        String id = SharedPreferencesUtil.getString(getContext(), "english_home_book_id", "");
        String name = SharedPreferencesUtil.getString(getContext(), "english_home_book_name", "");
        String cover =  SharedPreferencesUtil.getString(getContext(), "english_home_book_cover", "");
        String subject = SharedPreferencesUtil.getString(getContext(), "english_home_book_subject", "");
        String publishing = SharedPreferencesUtil.getString(getContext(), "english_home_book_publishing", "");

        // The book id is not checked here. If any of the four display fields is empty, the book is
        // fetched from the server. Otherwise the cached book is shown and its units are requested
        // directly.
        if (StringUtils.isEmpty(name)||StringUtils.isEmpty(subject)||StringUtils.isEmpty(publishing)||StringUtils.isEmpty(cover)) {
            getEnglishMainInfo();
        } else {
            getUnitInfo();
            oneClassType.setText(publishing);
            oneClassGrade.setText(name);
            MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(cover));
        }
    }


    /**
     * Asks for the default English book; the reply is handled in the index branch of onSuccess.
     */
    private void getEnglishMainInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("subject", "en");
        OkgoUtil.getInstance().post("http://api.example:81/english/index/", map, this);
    }

    /**
     * 获取单元信息
     */
    private void getUnitInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("subject", "en");
        // Uses the saved book id, which is an empty string when no book has been saved yet.
        map.put("bid", SharedPreferencesUtil.getString(getContext(), "english_home_book_id", ""));
        OkgoUtil.getInstance().post("http://api.example:81/english/get_unit_list/", map, this);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Auto-play is stopped again in onStop, so the banner only scrolls while the fragment is
        // started.
        banner.startAutoPlay();
        //在UI组件中将EventBus自身进行注册
        EventBus.getDefault().register(this);
        // Temporary credentials are cached in ACache with a lifetime; a missing key id (never
        // fetched or expired) triggers a new request, and the reply redraws the cover.
        if (ACache.get(getActivity()).getAsString("Static_AccessKeyId") == null) {
            initAuthorization();
        }

    }

    /**
     * One handler serves all listed ids: most set an intent that is started at the end,
     * v_shadow_bottom_line shows the popup instead, and ll_class reaches default and does nothing.
     */
    @OnClick({R.id.ll_class, R.id.scrollIndicatorDown, R.id.v_shadow_bottom_line,
            R.id.snpl_moment_add_photos, R.id.iv_play, R.id.iv_picture, R.id.iv_photo_picker_arrow,
            R.id.iv_photo_preview_download, R.id.rv_photo_picker_content, R.id.iv_play_mode,
            R.id.ll_my_study_icon_collect,})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_play://知识点
                intent = new Intent(getContext(), KnowledgePointActivity.class);
                intent.putExtra("subject", "en");
                break;
            case R.id.iv_picture:
                intent = new Intent(getContext(), InternationalActivity.class);
                break;
            case R.id.iv_photo_preview_download:
                intent = new Intent(getContext(), PictureBookActivity.class);
                break;
            case R.id.rv_photo_picker_content: //易错题库
                intent = new Intent(getContext(), ErrorQuestionActivity.class);
                break;
            case R.id.scrollIndicatorDown: //易错单词
                intent = new Intent(getContext(), NewWordActivity.class);
                break;
            case R.id.snpl_moment_add_photos: //同步测试
                // Defaults to 0 when no unit has been saved by a unit list reply.
                int u_id = SharedPreferencesUtil.getInt(getContext(), "english_home_book_unit_id", 0);
                intent = new Intent(getContext(), TestSynListActivity.class);
                intent.putExtra("u_id",u_id);
                break;
            case R.id.iv_photo_picker_arrow:
                intent = new Intent(getContext(), ChildSongActivity.class);
                break;
            case R.id.iv_play_mode: //我的作品
                intent = new Intent(getContext(), EnglishMyWorksActivity.class);
                intent.putExtra("from_my_work",1);
                break;
            case R.id.v_shadow_bottom_line:
                // Without a popup instance there is nothing to show, so the click is ignored.
                if (mPopWindow == null) {
                    break;
                }
                //显示窗口
                mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 20, 20);
                //设置Popupwindow显示位置（从底部弹出）

                //设置背景半透明
                mPopWindow.backgroundAlpha(getActivity(), 0.5f);

                //关闭事件
                mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {

                        // Restores full opacity on dismissal so the screen does not stay dimmed at
                        // 0.5 after the popup closes.
                        mPopWindow.backgroundAlpha(getActivity(), 1f);

                    }
                });
                break;
            case R.id.ll_my_study_icon_collect://选择教材
                intent = new Intent(getContext(), ChoosePublishClassActivity.class);
                intent.putExtra("subject", "en");
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Matches on the exact URL string passed to post, so a changed request URL must be changed
     * here as well, or its reply is ignored. Successful bodies are decrypted with getDecrypt
     * before parsing, and failures go to BaseUtil.loadMsg.
     */
    @Override
    public void onSuccess(Response<String> response, String url) {
        switch (url) {
            case "http://api.example:81/english/get_unit_list/"://获取英语书籍单元和课时
                if (BaseUtil.isSuccess(response.body())) {
                    String controlJson = getDecrypt(response.body());
                    Logger.e("获取英语单元列表" + controlJson);
                    bean = GsonUtil.GsonToBean(controlJson, SychroTestBean.class);
                    String u_name = SharedPreferencesUtil.getString(getContext(), "english_home_book_unit_name", "");
                    // Marks every unit whose name equals the saved name and saves its id, so with
                    // duplicate names the last match's id wins. Example: saved name "Unit 2" and
                    // list [Unit 1, Unit 2] selects index 1 and saves its id.
                    boolean isContain = false;
                    for (int i = 0; i < bean.getUnit_list().size(); i++) {
                        if (bean.getUnit_list().get(i).getName().equals(u_name)) {
                            bean.getUnit_list().get(i).setSeclet(true);
                            setUnitName(bean.getUnit_list().get(i).getName());
                            SharedPreferencesUtil.putInt(getContext(),  "english_home_book_unit_id", bean.getUnit_list().get(i).getId());
                            isContain = true;
                        }
                    }
                    // If the saved name is not in the list, the first unit is chosen and both its
                    // name and id are saved. An empty list leaves the label and saved values
                    // untouched.
                    if (!isContain && !bean.getUnit_list().isEmpty()) {
                        bean.getUnit_list().get(0).setSeclet(true);
                        setUnitName(bean.getUnit_list().get(0).getName());
                        SharedPreferencesUtil.putString(getContext(), "english_home_book_unit_name", bean.getUnit_list().get(0).getName());
                        SharedPreferencesUtil.putInt(getContext(),  "english_home_book_unit_id", bean.getUnit_list().get(0).getId());
                    }
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.example:81/english/index/"://获取英语首页书本信息
                if (BaseUtil.isSuccess(response.body())) {
                    // Reuses the event handler so a fetched book is displayed, saved and followed
                    // by a unit request just like a book posted as an event.
                    onGetEvent(GsonUtil.GsonToBean(getDecrypt(response.body()), EventBookCityBean.class));
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.example:81/get_static_sts_authorize/"://临时授权
                if (BaseUtil.isSuccess(response.body())) {
                    String str = getDecrypt(response.body());
                    Logger.t("临时授权").e(str);
                    AuthorizationBean bean = GsonUtil.GsonToBean(str, AuthorizationBean.class);
                    // The key id and secret are stored with the lifetime the server returns; once
                    // the id expires, onStart requests new credentials.
                    ACache.get(getActivity()).put("Static_AccessKeyId", bean.getAccessKeyId(), bean.getSecond());
                    ACache.get(getActivity()).put("Static_AccessKeySecret", bean.getAccessKeySecret(), bean.getSecond());
                    String cover = SharedPreferencesUtil.getString(getContext(), "english_home_book_cover", "");
                    MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(cover));
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    public void setUnitName(String name) {
        tvUnitName.setText(name);
    }


    private void initAuthorization() {
        //临时授权

        HashMap<String, String> map = new HashMap<>();
        // Sends the saved user id, or an empty string when none is saved.
        map.put("uid", SharedPreferencesUtil.getString(getContext(), "U_ID", ""));
        OkgoUtil.getInstance().post("http://api.example:81/get_static_sts_authorize/", map, this);
    }


    /**
     * Sticky delivery means a book posted before this fragment registers in onStart is still
     * received on registration. The main thread mode lets it update views; onSuccess also calls it
     * directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetEvent(EventBookCityBean bookCityBean) {
        LogUtil.getInstense().e("========eventBookCityBean====");
        MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(bookCityBean.cover));
        oneClassType.setText(bookCityBean.publishing);
        oneClassGrade.setText(bookCityBean.name);

        // The numeric id is saved as a string (e.g. 7 becomes "7") because initData and
        // getUnitInfo read it with getString.
        SharedPreferencesUtil.putString(getContext(), "english_home_book_id", bookCityBean.id+"");
        SharedPreferencesUtil.putString(getContext(), "english_home_book_name", bookCityBean.name);
        SharedPreferencesUtil.putString(getContext(), "english_home_book_cover", bookCityBean.cover);
        SharedPreferencesUtil.putString(getContext(), "english_home_book_subject", bookCityBean.subject);
        SharedPreferencesUtil.putString(getContext(), "english_home_book_publishing", bookCityBean.publishing);

        // Units are reloaded after each book change so the unit label and saved unit id match the
        // new book.
        getUnitInfo();

    }

    @Override
    public void onStop() {
        // Unregistering here balances the register call in onStart across repeated start and stop
        // cycles.
        EventBus.getDefault().unregister(this);
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references bound in onCreateView.
        unbinder.unbind();
    }


    /**
     * Sets the selected flag on index pos only and clears it on all others, mutating and returning
     * the same list. Example: three units and pos 1 gives [false, true, false]; a pos outside the
     * list clears all of them.
     */
    public List<SychroTestBean.UnitListBean> setItemSelect(List<SychroTestBean.UnitListBean> list, int pos) {
        for (int i = 0; i < list.size(); i++) {
            if (i == pos) {
                list.get(i).setSeclet(true);
            } else {
                list.get(i).setSeclet(false);
            }
        }
        return list;
    }
}
