/*
 * Exercises TabActivity and the fragments it hosts once a user is logged in. Most tests reach the
 * home through Home.open, or through Session.login and then Home.show, tap views found by id or by
 * their text, and follow the activities, dialogs and popups that result. What the home chooses is
 * checked in SharedPreferences, where lessons, units and books are saved by id and name; some
 * tests plant those keys before Home.show to see how a saved name is matched against the current
 * book. Because the chosen textbook travels as a sticky EventBus event, @After both drains the
 * main looper and removes sticky events, so no state reaches the next test.
 */
package com.miteren.koudai.start;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ImageView;

import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.Bean.ClassModelBean;
import com.miteren.koudai.Bean.MathUnitListBean;
import com.miteren.koudai.Bean.UnitListBean;
import com.miteren.koudai.activity.FeedBackActivity;
import com.miteren.koudai.adapter.ClassModel2Adapter;
import com.miteren.koudai.adapter.ClassModel3Adapter;
import com.miteren.koudai.adapter.ClassModelAdapter;
import com.miteren.koudai.adapter.EnglishUnitAdapter;
import com.miteren.koudai.adapter.MathUnitAdapter;
import com.miteren.koudai.chinesemodels.pinyinmodel.activity.ChinesePinYinMainActivity;
import com.miteren.koudai.excellentcoursesmodel.ExcellentCoursesFragment;
import com.miteren.koudai.fragment.MineFragment;
import com.miteren.koudai.fragment.home.HomeEnglishNewFragment;
import com.miteren.koudai.activity.WordUnitListActivity;
import com.miteren.koudai.mathmodels.formulamodel.MathFormulaActivity;
import com.miteren.koudai.mathmodels.oralmodel.activity.MathOralTestActivity;
import com.miteren.koudai.service.TimerService;
import com.miteren.koudai.student.fragment.ClassFragment;
import com.miteren.koudai.utils.TimeUtils;
import org.robolectric.shadows.ShadowToast;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.miteren.koudai.Async;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.ChoosePublishClassActivity;
import com.miteren.koudai.activity.TabActivity;
import com.miteren.koudai.activity.WebViewActivity;
import com.miteren.koudai.chinesemodels.strokemodel.activity.ChineseStrokeActivity;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.VipDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: TabActivity with its tabs and home fragments. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** ButterKnife's click debouncing re-enables clicks from the main looper: leave none pending */
    @After
    public void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the chosen textbook travels as a sticky event: none may reach the next test's home
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void menuAndUnitAdaptersShowTheListTheyAreGivenAnew() {
        Context context = MyApplication.getContext();
        List<ClassModelBean> menu = Arrays.asList(new ClassModelBean(), new ClassModelBean());
        // Each adapter starts from an empty list and is handed a new one, through setData for the
        // three menu adapters and setList for the two unit adapters.
        ClassModelAdapter classModel = new ClassModelAdapter(context, new ArrayList<>(), R.layout.item_fans);
        classModel.setData(menu);
        ClassModel2Adapter classModel2 = new ClassModel2Adapter(context, new ArrayList<>(), R.layout.item_feedback);
        classModel2.setData(menu);
        ClassModel3Adapter classModel3 = new ClassModel3Adapter(context, new ArrayList<>(), R.layout.item_fill_word);
        classModel3.setData(menu);
        EnglishUnitAdapter englishUnits = new EnglishUnitAdapter(context, new ArrayList<>(), R.layout.item_choose_unit);
        englishUnits.setList(Arrays.asList(new UnitListBean.ListBean()));
        MathUnitAdapter mathUnits = new MathUnitAdapter(context, new ArrayList<>(), R.layout.item_choose_unit);
        mathUnits.setList(Arrays.asList(new MathUnitListBean.ListBean()));
        // The counts equal the sizes of the lists handed over, 2 and 1; the adapters are never
        // attached to a RecyclerView, so only the data behind getItemCount is checked.
        assertEquals(2, classModel.getItemCount());
        assertEquals(2, classModel2.getItemCount());
        assertEquals(2, classModel3.getItemCount());
        assertEquals(1, englishUnits.getItemCount());
        assertEquals(1, mathUnits.getItemCount());
    }

    @Test
    public void chineseLessonChosenInThePopOpensItsModulesOrAsksForVip() throws Exception {
        TabActivity tab = Home.open();
        // Page 1 is the Chinese page; Home.open has already waited for its lesson name.
        View chinese = Home.page(tab, 1);
        assertEquals("一年级上册", Ui.text(chinese, R.id.chinese_class_grade));
        assertEquals("1 秋天", Ui.text(chinese, R.id.tv_lesson_name));

        // 学习目标 is a VIP module, open in an open lesson: the lesson's target page
        Home.tapItem(chinese, "学习目标");
        // The module list is tapped through its item view, and the web screen starts only after
        // the lesson's data is read, hence the wait.
        Async.waitFor(() -> shadowOf(tab).peekNextStartedActivity() != null);
        Intent web = shadowOf(tab).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The target page's address carries the open lesson's id, 5011.
        assertEquals("http://www.pages.example/chinese/study_target/5011.html", web.getStringExtra("url"));

        // the lesson pop lists the units' lessons; 3 江南 is not open
        chinese.findViewById(R.id.tv_lesson_name).performClick();
        // The lesson picker is a PopupWindow reached through the application's shadow; its lessons
        // load asynchronously, hence the wait on the third lesson's text.
        View pop = shadowOf(MyApplication.getInstance()).getLatestPopupWindow().getContentView();
        Async.waitFor(() -> Ui.withText(pop, "3 江南") != null);
        // Unit headers such as 第二单元 appear in the pop alongside the lessons.
        assertTrue(Ui.withText(pop, "第二单元") != null);
        Home.tapItem(pop, "3 江南");
        // Choosing a lesson changes the title straight away and saves its id, 5021, under
        // chinese_home_book_lesson_id.
        assertEquals("3 江南", Ui.text(chinese, R.id.tv_lesson_name));
        assertEquals(5021, SharedPreferencesUtil.getInt(tab, "chinese_home_book_lesson_id", -1));

        Home.tapItem(chinese, "学习目标");
        // In a lesson that is not open, the VIP module shows VipDialog and starts no screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VipDialog && dialog.isShowing());
        assertNull(shadowOf(tab).getNextStartedActivity());
        // A module that is not VIP still opens in that lesson.
        Home.tapItem(chinese, "笔画顺序");
        assertEquals(ChineseStrokeActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLessonNamedAsTheSavedOneSavesItsOwnId() throws Exception {
        // Only the login here; the home is opened after the lesson prefs below are planted.
        Session.login();
        // the lesson saved with the book used before: same name, that book's lesson id
        SharedPreferencesUtil.putString(MyApplication.getContext(), "chinese_home_book_lesson_name", "1 秋天");
        SharedPreferencesUtil.putInt(MyApplication.getContext(), "chinese_home_book_lesson_id", 999);
        TabActivity tab = Home.show();
        assertEquals("1 秋天", Ui.text(Home.page(tab, 1), R.id.tv_lesson_name));
        // Matched by name alone: the planted id 999 is replaced by 5011, the id the current book
        // gives 1 秋天.
        assertEquals(5011, SharedPreferencesUtil.getInt(tab, "chinese_home_book_lesson_id", -1));
    }

    @Test
    public void englishTextbookIsChosenFromThePublishersBooks() throws Exception {
        TabActivity tab = Home.open();
        android.support.v4.view.ViewPager pager = Home.home(tab).getView().findViewById(R.id.v_pager);
        // Turning the pager to index 2 builds the English page, whose grade loads after the move,
        // hence the wait.
        pager.setCurrentItem(2);
        View english = Home.page(tab, 2);
        Async.waitFor(() -> Ui.text(english, R.id.one_class_grade).equals("三年级上册"));

        // textbook_tv belongs to the home, not to a page, and opens the picker for the page on
        // show, here English, passed as subject en.
        Home.home(tab).getView().findViewById(R.id.textbook_tv).performClick();
        Intent intent = shadowOf(tab).getNextStartedActivity();
        assertEquals(ChoosePublishClassActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("en", intent.getStringExtra("subject"));
        ChoosePublishClassActivity choose = Robolectric.buildActivity(ChoosePublishClassActivity.class, intent).setup().get();
        View screen = choose.getWindow().getDecorView();
        // The picker's books load asynchronously; the first publisher shown lists 三年级下册.
        Async.waitFor(() -> Ui.withText(screen, "三年级下册") != null);
        Home.tapItem(screen, "外研版");
        // A publisher tap swaps the list for that publisher's titles, so the plain title
        // disappears.
        Async.waitFor(() -> Ui.withText(screen, "三年级下册（外研版）") != null);
        assertNull(Ui.withText(screen, "三年级下册"));
        Home.tapItem(screen, "三年级下册（外研版）");
        // Picking a book finishes the picker at once; the English page updates later through the
        // sticky event, hence the wait below.
        assertTrue(choose.isFinishing());

        Async.waitFor(() -> Ui.text(english, R.id.one_class_grade).equals("三年级下册（外研版）"));
        assertEquals("外研版", Ui.text(english, R.id.one_class_type));
        assertEquals("三年级下册（外研版）", Ui.text(Home.home(tab).getView(), R.id.textbook_tv));
        // The chosen book's id is saved as a string, 14.
        assertEquals("14", SharedPreferencesUtil.getString(tab, "english_home_book_id", ""));
    }

    @Test
    public void aUnitNamedAsTheSavedOneSavesItsOwnId() throws Exception {
        Session.login();
        // the unit saved with the book used before: same name, that book's unit id
        SharedPreferencesUtil.putString(MyApplication.getContext(), "english_home_book_unit_name", "Unit 1 Hello");
        SharedPreferencesUtil.putInt(MyApplication.getContext(), "english_home_book_unit_id", 999);
        TabActivity tab = Home.show();
        View english = Home.page(tab, 2);
        Async.waitFor(() -> Ui.text(english, R.id.tv_unit_name).equals("Unit 1 Hello"));
        // Name matched, id replaced: the planted 999 becomes 301, the current book's id for Unit 1
        // Hello.
        assertEquals(301, SharedPreferencesUtil.getInt(tab, "english_home_book_unit_id", -1));
    }

    @Test
    public void theNewEnglishPageWithNoSavedBookShowsAndSavesTheIndexBookAndItsUnits() throws Exception {
        Session.login();
        // nothing shows HomeEnglishNewFragment: a plain activity hosts it, no english_home_book_* saved
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeEnglishNewFragment english = new HomeEnglishNewFragment();
        // commitNow attaches the fragment synchronously, so getView is already set when the wait
        // reads it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, english).commitNow();
        Async.waitFor(() -> Ui.text(english.getView(), R.id.tv_unit_name).equals("Unit 1 Hello"));
        assertEquals("三年级上册", Ui.text(english.getView(), R.id.one_class_grade));
        // With no book saved, the page loads the index book, saved as id 11, and shows its first
        // unit.
        assertEquals("11", SharedPreferencesUtil.getString(host, "english_home_book_id", ""));
    }

    @Test
    public void theTextbookTitleOfTheChinesePageShownFirstOpensTheChineseBooks() throws Exception {
        TabActivity tab = Home.open();
        // Right after opening, the Chinese page is the one on show, so the shared title opens the
        // picker with subject cn.
        Home.home(tab).getView().findViewById(R.id.textbook_tv).performClick();
        Intent intent = shadowOf(tab).getNextStartedActivity();
        assertEquals(ChoosePublishClassActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("cn", intent.getStringExtra("subject"));
    }

    private static <T extends Fragment> T shown(TabActivity tab, Class<T> type) {
        // Tab pages stay in the manager once added, so the first fragment of the type is returned
        // whether or not it is shown; isVisible tells which tab is on show.
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchToMineAndCoursesAndMineSendsFeedback() throws Exception {
        TabActivity tab = Home.open();
        tab.findViewById(R.id.rbMine).performClick();
        // Idling after a tab tap runs the posted fragment work and lifts the click debounce before
        // the next tap.
        idle();
        MineFragment mine = shown(tab, MineFragment.class);
        String uid = SharedPreferencesUtil.getString(tab, "U_ID", "");
        // The username joins nickname and user id with an underscore: nickname 小明 and U_ID 7 would
        // show 小明_7.
        assertEquals(SharedPreferencesUtil.getString(tab, "User_Nikename", "") + "_" + uid, Ui.text(mine.getView(), R.id.username));
        assertTrue(mine.isVisible() && !Home.home(tab).isVisible());

        idle();
        mine.getView().findViewById(R.id.ll_feedback).performClick();
        Intent intent = shadowOf(tab).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), intent.getComponent().getClassName());
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
        // Empty feedback is refused with a toast read straight after the tap; filled feedback
        // thanks the user and finishes the screen.
        feedback.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.edittext_content)).setText("希望多一些古诗");
        feedback.findViewById(R.id.btn_commit).performClick();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());

        idle();
        tab.findViewById(R.id.rbCourses).performClick();
        idle();
        assertTrue(shown(tab, ExcellentCoursesFragment.class).isVisible() && !mine.isVisible());
        // the class tab is hidden in the bar; its page still opens with the (empty) homework list
        tab.findViewById(R.id.rbClass).performClick();
        idle();
        View classPage = shown(tab, ClassFragment.class).getView();
        assertEquals("我的班级", Ui.text(classPage, R.id.tvMiddleTitle));
        // The homework list loads asynchronously before its empty message shows.
        Async.waitFor(() -> Ui.withText(classPage, "暂无作业") != null);
        idle();
        idle();
        tab.findViewById(R.id.rbExercise).performClick();
        idle();
        assertTrue(Home.home(tab).isVisible());
    }

    @Test
    public void studyTimeIsPostedAndTheRecommendPageShowsItAndOpensBannersAndSubjects() throws Exception {
        Session.login();
        // Today's date string is also the preference key under which the seconds studied that day
        // are counted.
        String today = TimeUtils.getYearMonthDayTime();
        // 300 seconds are planted under yesterday's key, which timeAddSubtract2 derives from today
        // with -1.
        SharedPreferencesUtil.putInt(MyApplication.getContext(), TimeUtils.timeAddSubtract2(today, -1), 300);
        // TimerService (started by an earlier home) posts yesterday's time once, then counts today's seconds
        Robolectric.buildService(TimerService.class).create();
        // save_local_time turns to today once yesterday's time has been posted.
        Async.waitFor(() -> today.equals(SharedPreferencesUtil.getString(MyApplication.getContext(), "save_local_time", "")));
        // Advancing the main looper by three seconds runs three one-second ticks, so today's key
        // then holds 3.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(3, SharedPreferencesUtil.getInt(MyApplication.getContext(), today, 0));

        TabActivity tab = Home.show();
        // Opening the home starts TimerService again; the service intent is queued on the
        // application's shadow.
        assertEquals(TimerService.class.getName(), shadowOf(MyApplication.getInstance()).getNextStartedService().getComponent().getClassName());
        View recommend = Home.page(tab, 0);
        // The status line loads asynchronously; for this user it invites joining as a member.
        Async.waitFor(() -> Ui.text(recommend, R.id.tv_status_content).equals("开通会员，解锁全部课程"));
        // one study day in the last seven: the first check-in is ticked
        assertEquals(R.mipmap.index_clockin_yellowgou, shadowOf(((ImageView) recommend.findViewById(R.id.iv_task_1)).getDrawable()).getCreatedFromResId());
        // Only one study day exists, yesterday, so the second check-in has no drawable.
        assertNull(((ImageView) recommend.findViewById(R.id.iv_task_2)).getDrawable());
        // The recommend page lists other users by name, here 小明 and 小红.
        assertTrue(Ui.withText(recommend, "小明") != null && Ui.withText(recommend, "小红") != null);

        // Each banner's page on show is tapped: the first banner opens the pinyin screen, the
        // second the formula screen.
        firstImage(recommend.findViewById(R.id.banner1)).performClick();
        assertEquals(ChinesePinYinMainActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
        // Drained between taps so the debounce from the first banner lets the second through.
        idle();
        firstImage(recommend.findViewById(R.id.banner2)).performClick();
        assertEquals(MathFormulaActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());

        // the subject entries turn the home to that subject, whose modules open their first screens
        ViewPager pager = Home.home(tab).getView().findViewById(R.id.v_pager);
        idle();
        recommend.findViewById(R.id.iv_math).performClick();
        // The math entry turns the pager to index 3, the order Home.page documents.
        assertEquals(3, pager.getCurrentItem());
        // The math page builds after the pager turns, so its modules are waited for before the
        // tap.
        Async.waitFor(() -> Ui.withText(Home.page(tab, 3), "口算训练") != null);
        Home.tapItem(Home.page(tab, 3), "口算训练");
        assertEquals(MathOralTestActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
        idle();
        recommend.findViewById(R.id.iv_english).performClick();
        // The English entry turns to index 2, whose page is already built from the earlier turn.
        assertEquals(2, pager.getCurrentItem());
        Home.tapItem(Home.page(tab, 2), "单词表");
        assertEquals(WordUnitListActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
    }

    /** the banner's page on show */
    private static View firstImage(View banner) {
        // The banner's first child is its ViewPager.
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) banner).getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page on show is the child whose left edge equals the pager's scroll offset; with
            // pages 1080 wide and scrollX 1080, the child at left 1080 is picked.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        // Failing here, instead of returning null, reports a banner with nothing on show rather
        // than a NullPointerException at the tap.
        throw new AssertionError("no banner page on show");
    }
}
