/*
 * Walks the course part of the app from the tabs down to the video player. The first test lists
 * the course types, opens one type's courses, and reads one course's introduction, price and
 * catalog. It collects the course, is offered the locked lesson for sale, answers a lesson's
 * question wrongly and leaves, which keeps the study progress. The other tests cover the member
 * price, resuming a lesson where it was left, a lesson with no duration yet, and recreating the
 * introduction screen. The helpers at the bottom open a course by id, find a chapter's lesson
 * list, open a lesson and find the question dialog.
 */
package com.miteren.koudai.video;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miteren.koudai.Async;
import com.miteren.koudai.Bean.AVBean;
import com.miteren.koudai.R;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.CoursePayActivity;
import com.miteren.koudai.activity.OpenVipNewActivity;
import com.miteren.koudai.activity.TabActivity;
import com.miteren.koudai.excellentcoursesmodel.CoursePlayActivity;
import com.miteren.koudai.excellentcoursesmodel.ExcellentCoursesFragment;
import com.miteren.koudai.excellentcoursesmodel.ExcellentCoursesIntroduceActivity;
import com.miteren.koudai.excellentcoursesmodel.ExcellentCoursesLessonListActivity;
import com.miteren.koudai.excellentcoursesmodel.dialog.ExcellentCoursesDialog;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static com.miteren.koudai.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp") // a phone's screen, so the lists show all their rows
public class CoursesTest {

    @Test
    public void coursesListedLessonPlayedWithItsQuestionStudyKeptAndTheLockedOneForSale() throws Exception {
        // Lessons are made playable with a length of 300000 ms, which is 300 s. The progress
        // numbers below are based on that length.
        Media.login();
        Media.playable("course/video/9012.mp4", 300000);
        Ui.audio();                                     // the tab tap plays its key sound
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        Async.waitFor(() -> tab.findViewById(R.id.rbCourses) != null);
        Ui.tap(tab.findViewById(R.id.rbCourses));
        // The courses fragment fills R.id.content once the courses tab is tapped.
        ExcellentCoursesFragment courses = (ExcellentCoursesFragment) tab.getSupportFragmentManager().findFragmentById(R.id.content);
        // The courses fragment builds two child fragments once its data loads. The first child
        // holds the list of course types.
        Async.waitFor(() -> courses.getChildFragmentManager().getFragments().size() == 2);
        Fragment first = courses.getChildFragmentManager().getFragments().get(0);
        Async.waitFor(() -> ((RecyclerView) first.getView().findViewById(R.id.recyclerView)).getChildCount() == 2);
        RecyclerView types = first.getView().findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("思维训练", "计算技巧"), Media.texts(types, R.id.tv_title));

        // 思维训练 更多 -> its courses
        Ui.tap(types.getChildAt(0).findViewById(R.id.tv_more));
        // The fragment starts the list screen through its host activity, so the intent is read
        // from the tab.
        Intent more = shadowOf(tab).getNextStartedActivity();
        ExcellentCoursesLessonListActivity list = Robolectric.buildActivity(ExcellentCoursesLessonListActivity.class, more).setup().get();
        RecyclerView lessons = list.findViewById(R.id.mRecyclerView);
        Async.waitFor(() -> lessons.getChildCount() == 2);
        assertEquals("思维训练", text(list, R.id.tvMiddleTitle));
        assertEquals(Arrays.asList("趣味数独", "图形推理"), Media.texts(lessons, R.id.tv_name));

        // 趣味数独: introduction and catalog
        Ui.tap(lessons.getChildAt(0).findViewById(R.id.layout_base));
        ExcellentCoursesIntroduceActivity intro = Robolectric.buildActivity(ExcellentCoursesIntroduceActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Waiting for 0% makes sure the introduction has loaded before its fields are read.
        Async.waitFor(() -> "已学到0%".equals(text(intro, R.id.tv_study_progress)));
        assertEquals("趣味数独", text(intro, R.id.tv_name));
        // This course has three lessons. Finishing one of them later gives 33% (1 / 3).
        assertEquals("共3节课，已更新3节课", text(intro, R.id.tv_update_course_number));
        assertEquals("原价购买：￥19.9", text(intro, R.id.tv_price_one));
        assertEquals(View.VISIBLE, intro.findViewById(R.id.rl_price).getVisibility());
        assertEquals("趣味数独：每节课配有练习题。", text(intro, R.id.tv_introduce).trim());
        RecyclerView catalog = intro.findViewById(R.id.mRecyclerView);
        Async.waitFor(() -> catalog.getChildCount() == 2);
        RecyclerView chapter1 = catalog.getChildAt(0).findViewById(R.id.recyclerView);
        RecyclerView chapter2 = catalog.getChildAt(1).findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("认识数独", "四宫数独"), Media.texts(chapter1, R.id.tv_name));
        // The first lesson of the second chapter carries the lock icon.
        assertEquals(View.VISIBLE, chapter2.getChildAt(0).findViewById(R.id.iv_lock).getVisibility());
        Ui.tap(intro.findViewById(R.id.iv_collection));
        // The star changes only after the server confirms the collection, so the test polls the
        // star's drawable.
        Async.waitFor(() -> shadowOf(intro.findViewById(R.id.iv_collection).getBackground()).getCreatedFromResId() == R.mipmap.collected);

        // the locked lesson: not a member, so to buy it at its price (or become one); it stays locked
        Ui.tap(chapter2.getChildAt(0));
        Dialog buy = ShadowDialog.getLatestDialog();
        // Without a member level, the dialog offers the course at its full price of 19.9.
        assertEquals("您现在还不是会员，购买本课程需花费￥19.9", ((TextView) buy.findViewById(R.id.title)).getText().toString());
        Ui.tap(buy.findViewById(R.id.btn_two));
        Intent pay = shadowOf(intro).getNextStartedActivity();
        assertEquals(CoursePayActivity.class.getName(), pay.getComponent().getClassName());
        // The product id and amount passed to the payment screen match the course that was opened
        // (id 901) and its full price.
        assertEquals("901", pay.getStringExtra("product_id"));
        assertEquals(19.9, pay.getDoubleExtra("money", 0), 0.001);

        // 四宫数独 plays; its question comes at 5 s, a wrong answer is marked, closing it plays on
        Ui.tap(chapter1.getChildAt(1));
        CoursePlayActivity play = Robolectric.buildActivity(CoursePlayActivity.class, shadowOf(intro).getNextStartedActivity()).setup().get();
        StandardGSYVideoPlayer player = play.findViewById(R.id.detail_player);
        Async.waitFor(() -> player.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        assertEquals("四宫数独", player.getTitleTextView().getText().toString());
        Ui.idle(6000);
        // By this point the lesson's question has been shown, and the player is paused behind it.
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(question instanceof ExcellentCoursesDialog);
        assertEquals("四宫数独的每一行要填1、2、3和▁▁", ((TextView) question.findViewById(R.id.tv_stem)).getText().toString());
        assertEquals(GSYVideoView.CURRENT_STATE_PAUSE, player.getCurrentState());
        RecyclerView options = question.findViewById(R.id.recyclerView);
        Ui.tap(options.getChildAt(2));    // 6
        assertEquals(View.VISIBLE, options.getChildAt(2).findViewById(R.id.iv_isTrue).getVisibility());
        // A wrong choice shows the "false" mark on the row that was tapped.
        assertEquals(R.mipmap.classiccourse_video_practice_false, shadowOf(options.getChildAt(2).findViewById(R.id.iv_isTrue).getBackground()).getCreatedFromResId());
        Ui.tap(question.findViewById(R.id.iv_close));
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());
        Ui.idle(25000);

        // leaving: the study time is kept, and the introduction shows it
        play.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        PopupWindow exit = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Ui.tap(exit.getContentView().findViewById(R.id.tv_exit));
        assertTrue(play.isFinishing());
        // 3% matches about 30 s of a 300 s lesson in a course of 3 lessons: 30 / 300 / 3 ≈ 3.3%.
        Async.waitFor(() -> "已学到3%".equals(text(intro, R.id.tv_study_progress)));
        RecyclerView again = ((RecyclerView) intro.findViewById(R.id.mRecyclerView)).getChildAt(0).findViewById(R.id.recyclerView);
        // The position marker moves to the lesson that was just studied, row 1, and is cleared
        // from row 0.
        Async.waitFor(() -> again.getChildAt(1).findViewById(R.id.iv_study_position).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.getChildAt(0).findViewById(R.id.iv_study_position).getVisibility());
        assertEquals(R.mipmap.collected, shadowOf(intro.findViewById(R.id.iv_collection).getBackground()).getCreatedFromResId());
        // The price row is still shown, because nothing was bought.
        assertEquals(View.VISIBLE, intro.findViewById(R.id.rl_price).getVisibility());
    }

    /** a member (User_level 1, as LoginActivity keeps the rank; set here by the test) is offered the member price; the lesson stays locked */
    @Test
    public void memberIsOfferedTheMemberPriceButTheLockedLessonStaysLocked() throws Exception {
        Media.login();
        // Stores the member rank before the introduction opens, because the prices are chosen when
        // the screen is built.
        SharedPreferencesUtil.putInt(RuntimeEnvironment.getApplication(), "User_level", 1);
        ExcellentCoursesIntroduceActivity intro = open(902);
        // A member sees the member price first and the full price second, and the row for becoming
        // a member is hidden.
        assertEquals("会员购买：￥9.9", text(intro, R.id.tv_price_one));
        assertEquals("原价购买：￥19.9", text(intro, R.id.tv_price_two));
        assertEquals(View.GONE, intro.findViewById(R.id.rl_open_vip).getVisibility());

        Ui.tap(chapter(intro, 0).getChildAt(1));    // 图形分类, locked
        Dialog buy = ShadowDialog.getLatestDialog();
        assertEquals("您尚未购买本课程，购买之后即可解锁全部课次。", ((TextView) buy.findViewById(R.id.title)).getText().toString());
        Ui.tap(buy.findViewById(R.id.btn_one));    // 我知道了
        assertTrue(!buy.isShowing());
        // Dismissing the locked lesson's dialog starts no activity.
        assertEquals(null, shadowOf(intro).getNextStartedActivity());
        Ui.tap(intro.findViewById(R.id.tv_buy));
        Intent pay = shadowOf(intro).getNextStartedActivity();
        assertEquals(CoursePayActivity.class.getName(), pay.getComponent().getClassName());
        // The buy button charges the member price of 9.9, not 19.9.
        assertEquals(9.9, pay.getDoubleExtra("money", 0), 0.001);

        // nothing bought: opened again, still for sale and locked
        ExcellentCoursesIntroduceActivity again = open(902);
        assertEquals(View.VISIBLE, again.findViewById(R.id.rl_price).getVisibility());
        assertEquals(View.VISIBLE, chapter(again, 0).getChildAt(1).findViewById(R.id.iv_lock).getVisibility());
    }

    /** a lesson left part-way resumes there (its question at 5 s does not come again); one watched to the end starts over */
    @Test
    public void lessonResumesWhereItWasLeftAndStartsOverOnceFinished() throws Exception {
        Media.login();
        Media.playable("course/video/9012.mp4", 300000);
        // Course 901 is the same course as in the first test. Lesson 1 is the one whose question
        // comes at 5 s.
        ExcellentCoursesIntroduceActivity intro = open(901);

        CoursePlayActivity play = play(intro, 1);
        Ui.idle(6000);
        Dialog question = question();
        assertTrue(question != null);
        Ui.tap(question.findViewById(R.id.iv_close));
        Ui.idle(24000);
        play.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Ui.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_exit));
        // Leaving at about 30 s gives 3%, just as in the first test.
        Async.waitFor(() -> "已学到3%".equals(text(intro, R.id.tv_study_progress)));

        // resumed at 30 s: no question; then watched to the end
        play = play(intro, 1);
        Ui.idle(6000);
        // Resumed near 30 s, the play starts past the 5 s question point, so no question dialog is
        // showing.
        assertEquals(null, question());
        // About 30 s plus 6 s plus 270 s is 306 s, past the 300 s length, so the lesson ends.
        Ui.idle(270000);
        Ui.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_exit));
        Async.waitFor(() -> chapter(intro, 0).getChildAt(1).findViewById(R.id.tv_is_finish).getVisibility() == View.VISIBLE);
        // One finished lesson out of the 3 gives 33%.
        assertEquals("已学到33%", text(intro, R.id.tv_study_progress));

        // finished: from the start, the question again
        play(intro, 1);
        Ui.idle(6000);
        // A finished lesson starts again from 0, so it reaches the 5 s question again.
        assertTrue(question() != null);
    }

    /** a lesson whose duration the server has not filled in yet opens and plays */
    @Test
    public void lessonWithoutItsDurationYetStillPlays() throws Exception {
        Media.login();
        Media.playable("course/video/9011.mp4", 300000);
        ExcellentCoursesIntroduceActivity intro = open(901);
        Ui.tap(chapter(intro, 0).getChildAt(0));
        Intent open = shadowOf(intro).getNextStartedActivity();
        AVBean lesson = (AVBean) open.getSerializableExtra("bean");
        // The duration is zeroed, and the bean is put back under the same "bean" key before the
        // player is built from that intent.
        lesson.setDuration(0);
        CoursePlayActivity play = Robolectric.buildActivity(CoursePlayActivity.class, open.putExtra("bean", lesson)).setup().get();
        StandardGSYVideoPlayer player = play.findViewById(R.id.detail_player);
        Async.waitFor(() -> player.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        assertEquals("认识数独", player.getTitleTextView().getText().toString());
    }

    /** the screen turned (re-created by the system): the introduction and the catalog still show */
    @Test
    public void introductionAndCatalogStayWhenTheScreenIsRecreated() throws Exception {
        Media.login();
        ActivityController<ExcellentCoursesIntroduceActivity> controller = Robolectric.buildActivity(ExcellentCoursesIntroduceActivity.class,
                new Intent().putExtra("id", 901)).setup();
        Async.waitFor(() -> chapter(controller.get(), 0) != null);
        // recreate() returns a new activity, so the waits and checks run on it and not on the
        // first one.
        ExcellentCoursesIntroduceActivity intro = controller.recreate().get();
        Async.waitFor(() -> text(intro, R.id.tv_study_progress).startsWith("已学到") && chapter(intro, 0) != null);
        assertEquals("趣味数独：每节课配有练习题。", text(intro, R.id.tv_introduce).trim());
        assertEquals(Arrays.asList("认识数独", "四宫数独"), Media.texts(chapter(intro, 0), R.id.tv_name));
    }

    /** the lesson's question dialog on screen, null if none */
    private static Dialog question() {
        // Returns the first question dialog that is still showing. Dialogs that were shown and
        // then closed are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ExcellentCoursesDialog && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    private static ExcellentCoursesIntroduceActivity open(int id) throws Exception {
        // Only the "id" extra is needed to open a course's introduction.
        ExcellentCoursesIntroduceActivity intro = Robolectric.buildActivity(ExcellentCoursesIntroduceActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        // The screen is used only once its progress text and first chapter are both there.
        Async.waitFor(() -> text(intro, R.id.tv_study_progress).startsWith("已学到") && chapter(intro, 0) != null);
        return intro;
    }

    /** the lessons of a chapter in the catalog (rebuilt when the introduction reloads) */
    private static RecyclerView chapter(ExcellentCoursesIntroduceActivity intro, int i) {
        RecyclerView catalog = intro.findViewById(R.id.mRecyclerView);
        // Returns null while the catalog is missing or has too few rows, so waitFor can keep
        // polling before the catalog loads.
        return catalog == null || catalog.getChildCount() <= i ? null : (RecyclerView) catalog.getChildAt(i).findViewById(R.id.recyclerView);
    }

    private static CoursePlayActivity play(ExcellentCoursesIntroduceActivity intro, int lesson) throws Exception {
        // Takes its lesson from chapter 0 and builds the player from the intent that the tap
        // started.
        Ui.tap(chapter(intro, 0).getChildAt(lesson));
        CoursePlayActivity play = Robolectric.buildActivity(CoursePlayActivity.class, shadowOf(intro).getNextStartedActivity()).setup().get();
        StandardGSYVideoPlayer player = play.findViewById(R.id.detail_player);
        // Returns only once the player reports that it is playing.
        Async.waitFor(() -> player.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        return play;
    }
}
