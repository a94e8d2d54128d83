/*
 * Covers the oral test and the role play. One test challenges a dialogue lesson in three rounds
 * and publishes it, one plays role B with a score too low to publish, and one reopens a finished
 * lesson to its result and then restarts it. Screens are built one by one from the intent the
 * previous screen started. Where a test skips screens, it puts into shared preferences and
 * SpokenTestManager what those screens leave behind. Speaking.voices queues, in order, whether
 * each recording is heard. A heard line scores 100 and a silent one 0, and each asserted score is
 * an average of these.
 */
package com.miteren.koudai.english.speaking;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.miteren.koudai.Bean.PrepareReadBean;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.EnglishMyWorksActivity;
import com.miteren.koudai.activity.OralTestingActivity;
import com.miteren.koudai.activity.PerformanceReviewActivity;
import com.miteren.koudai.activity.SpokenTestListActivity;
import com.miteren.koudai.activity.TestPolePlayRerultNewActivity;
import com.miteren.koudai.activity.TestRolePlayActivity;
import com.miteren.koudai.englishmodels.enroleplay.EnChooseRoleActivity;
import com.miteren.koudai.englishmodels.enroleplay.EnRolePlayActivity;
import com.miteren.koudai.englishmodels.enroleplay.EnRolePlayResultActivity;
import com.miteren.koudai.manager.SpokenTestManager;
import com.miteren.koudai.utils.AesUtils;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.ShareNewDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the oral test (spoken challenge) and the role play, scored by the speech evaluator. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Speaking.TALL_SCREEN)
public class OralTestTest {

    @Test
    public void spokenChallengeOfADialogueLessonScoresThreeRoundsAndPublishes() throws Exception {
        Session.login();
        Speaking.media();
        // round A: silent on the first line, reads the next; rounds B and all: reads every line
        Speaking.voices(false, true, true, true, true, true, true, true);

        // There are 2 units. Child 0 is locked, so the tap gives a dialog and starts nothing,
        // while child 1 opens the lesson list.
        OralTestingActivity units = Robolectric.buildActivity(OralTestingActivity.class).setup().get();
        RecyclerView unitList = units.findViewById(R.id.test_recycler_view);
        Speaking.runUntil(() -> unitList.getChildCount() == 2);
        Speaking.tap(unitList.getChildAt(0));               // unit 1 is locked: the VIP dialog
        assertNotNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(units).getNextStartedActivity());
        Speaking.tap(unitList.getChildAt(1));
        Intent toLessons = shadowOf(units).getNextStartedActivity();
        assertEquals(SpokenTestListActivity.class.getName(), toLessons.getComponent().getClassName());

        SpokenTestListActivity lessons = Robolectric.buildActivity(SpokenTestListActivity.class, toLessons).setup().get();
        RecyclerView lessonList = lessons.findViewById(R.id.recyclerView);
        Speaking.runUntil(() -> lessonList.getChildCount() == 2);
        Speaking.tap(lessonList.getChildAt(0));             // Lesson 1 Hello, a dialogue (mode 1)
        Intent toChallenge = shadowOf(lessons).getNextStartedActivity();
        // A dialogue lesson opens TestRolePlayActivity, which runs its rounds and finishes itself
        // before the result opens.
        assertEquals(TestRolePlayActivity.class.getName(), toChallenge.getComponent().getClassName());

        TestRolePlayActivity challenge = Robolectric.buildActivity(TestRolePlayActivity.class, toChallenge).setup().get();
        Speaking.runUntil(challenge::isFinishing);
        Intent toResult = shadowOf(challenge).getNextStartedActivity();
        assertEquals(TestPolePlayRerultNewActivity.class.getName(), toResult.getComponent().getClassName());

        TestPolePlayRerultNewActivity result = Robolectric.buildActivity(TestPolePlayRerultNewActivity.class, toResult).setup().get();
        // A: (0 + 100) / 2, B and all: 100; the lesson's score is their average
        assertEquals("50分", ((TextView) result.findViewById(R.id.a_tv_point)).getText().toString());
        assertEquals("100分", ((TextView) result.findViewById(R.id.b_tv_point)).getText().toString());
        assertEquals("100分", ((TextView) result.findViewById(R.id.all_tv_point)).getText().toString());
        // The lesson score is (50 + 100 + 100) / 3 = 83.3, shown as 83.
        assertEquals("83", ((TextView) result.findViewById(R.id.tv_score)).getText().toString());
        // The key ends in lesson id 901 and spokenId, and a positive id shows the work was posted
        // before publishing is tapped.
        Speaking.runUntil(() -> SharedPreferencesUtil.getInt(result, "SP_TEST_ROLE_PLAY901spokenId", -1) > 0);   // posted
        Speaking.tap(result.findViewById(R.id.tv_publishing));
        Speaking.runUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        Speaking.tap(result.findViewById(R.id.titleBar).findViewById(R.id.tvRightTitle));   // share
        // The share dialog is a fragment tagged dialog rather than a plain Dialog, so it is found
        // through the fragment manager.
        Speaking.runUntil(() -> result.getSupportFragmentManager().findFragmentByTag("dialog") instanceof ShareNewDialog);

        // read back: the user's works list the posted, released challenge
        EnglishMyWorksActivity works = Robolectric.buildActivity(EnglishMyWorksActivity.class).setup().get();
        // The works list is checked only once it shows 83分, and then for the lesson's name and the
        // undo-publish label.
        Speaking.runUntil(() -> Ui.texts(works.getWindow().getDecorView()).contains("83分"));
        List<String> shown = Ui.texts(works.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Lesson 1 Hello") && shown.contains("撤销发布"));
    }

    @Test
    public void rolePlayAsRoleBScoresTheLearnersLinesAndRefusesToPublishALowScore() throws Exception {
        Session.login();
        Speaking.media();
        Speaking.voices(true, false);                       // reads line 2, keeps silent on line 4
        // what the lesson list and the challenge leave behind: the lesson's id and its lines
        SharedPreferencesUtil.putInt(RuntimeEnvironment.getApplication(), "spoken_challenge_lid", 901);
        HashMap<String, String> lesson = new HashMap<>();
        lesson.put("lid", "901");
        // Lesson 901's info is fetched with Session.post, decrypted with AesUtils, parsed as
        // PrepareReadBean and saved in SpokenTestManager. The role choice then finds the lines
        // without the challenge screens having run.
        SpokenTestManager.getInstance().savaSpokenData(GsonUtil.GsonToBean(AesUtils.getDecrypt(
                Session.post("http://api.service.example:81/english/spoken/get_lesson_info/", lesson)), PrepareReadBean.class));

        EnChooseRoleActivity choose = Robolectric.buildActivity(EnChooseRoleActivity.class).setup().get();
        Speaking.tap(choose.findViewById(R.id.tv_choose_role));   // no role chosen yet
        // With no role chosen, only the toast appears and nothing starts.
        assertEquals("请选择你要扮演的角色哦", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(choose).getNextStartedActivity());
        Speaking.tap(choose.findViewById(R.id.cl_partB));
        Speaking.tap(choose.findViewById(R.id.tv_choose_role));
        Intent toPlay = shadowOf(choose).getNextStartedActivity();
        assertEquals(2, toPlay.getIntExtra("mode", -1));

        EnRolePlayActivity play = Robolectric.buildActivity(EnRolePlayActivity.class, toPlay).setup().get();
        Speaking.runUntil(play::isFinishing);
        Intent toResult = shadowOf(play).getNextStartedActivity();
        assertEquals(EnRolePlayResultActivity.class.getName(), toResult.getComponent().getClassName());

        EnRolePlayResultActivity result = Robolectric.buildActivity(EnRolePlayResultActivity.class, toResult).setup().get();
        assertEquals("50", ((TextView) result.findViewById(R.id.tv_score)).getText().toString());  // (100 + 0) / 2
        // The work is posted even at 50, under the same lesson-901 key the challenge uses.
        Speaking.runUntil(() -> SharedPreferencesUtil.getInt(result, "SP_TEST_ROLE_PLAY901spokenId", -1) > 0);   // posted
        Speaking.tap(result.findViewById(R.id.tv_publishing));
        // The toast names 80 as the bar, and at 50 the publish tap stops at the toast.
        assertEquals("分数大于80才可发布", ShadowToast.getTextOfLatestToast());
        Speaking.tap(result.findViewById(R.id.re_score_detail));
        Intent toReview = shadowOf(result).getNextStartedActivity();
        assertEquals(PerformanceReviewActivity.class.getName(), toReview.getComponent().getClassName());
        PerformanceReviewActivity review = Robolectric.buildActivity(PerformanceReviewActivity.class, toReview).setup().get();
        Speaking.runUntil(() -> true);
        List<String> lines = Ui.texts(review.getWindow().getDecorView());
        // The review names role B and lists both line scores, 100 and 0.
        assertTrue(lines.toString(), lines.contains("本次配音的是角色B，") && lines.contains("100分") && lines.contains("0分"));

        EnglishMyWorksActivity works = Robolectric.buildActivity(EnglishMyWorksActivity.class).setup().get();
        Speaking.runUntil(() -> Ui.texts(works.getWindow().getDecorView()).contains("50分"));
        // The low-scored work is listed with 发布, so it stayed unpublished.
        assertTrue(Ui.texts(works.getWindow().getDecorView()).contains("发布"));
    }

    @Test
    public void aFinishedChallengeOpensItsResultAndRestartingItClearsIt() throws Exception {
        Session.login();
        Speaking.media();
        Speaking.voices(true, true);

        // Unit 802's lesson list is opened directly by u_id. Child 1 is Lesson 2, which is
        // challenged in mode 2.
        SpokenTestListActivity lessons = Robolectric.buildActivity(SpokenTestListActivity.class, new Intent().putExtra("u_id", 802)).setup().get();
        RecyclerView lessonList = lessons.findViewById(R.id.recyclerView);
        Speaking.runUntil(() -> lessonList.getChildCount() == 2);
        Speaking.tap(lessonList.getChildAt(1));             // Lesson 2 My Family: read through once (mode 2)
        TestRolePlayActivity challenge = Robolectric.buildActivity(TestRolePlayActivity.class,
                shadowOf(lessons).getNextStartedActivity()).setup().get();
        Speaking.runUntil(challenge::isFinishing);
        TestPolePlayRerultNewActivity result = Robolectric.buildActivity(TestPolePlayRerultNewActivity.class,
                shadowOf(challenge).getNextStartedActivity()).setup().get();
        // Both heard lines score 100. This lesson has no roles, so the A result row isn't shown.
        assertEquals("100", ((TextView) result.findViewById(R.id.tv_score)).getText().toString());
        assertTrue(result.findViewById(R.id.re_a).getVisibility() != android.view.View.VISIBLE);   // no roles in this lesson

        // the list marks the lesson done; tapping it shows the result again instead of a new challenge
        SpokenTestListActivity again = Robolectric.buildActivity(SpokenTestListActivity.class, new Intent().putExtra("u_id", 802)).setup().get();
        RecyclerView againList = again.findViewById(R.id.recyclerView);
        Speaking.runUntil(() -> againList.getChildCount() == 2);
        // Row 1, now done, reads 查看成绩. Row 0, not done, still reads 去闯关.
        assertEquals("查看成绩", ((TextView) againList.getChildAt(1).findViewById(R.id.tv_go_test)).getText().toString());
        assertEquals("去闯关", ((TextView) againList.getChildAt(0).findViewById(R.id.tv_go_test)).getText().toString());
        Speaking.tap(againList.getChildAt(1));
        // Tapping a finished lesson starts the result activity instead of a new
        // TestRolePlayActivity.
        Intent toResult = shadowOf(again).getNextStartedActivity();
        assertEquals(TestPolePlayRerultNewActivity.class.getName(), toResult.getComponent().getClassName());
        TestPolePlayRerultNewActivity shown = Robolectric.buildActivity(TestPolePlayRerultNewActivity.class, toResult).setup().get();
        assertEquals("100", ((TextView) shown.findViewById(R.id.tv_score)).getText().toString());
        // Again, confirmed in the dialog, starts a new challenge for the lesson.
        Speaking.tap(shown.findViewById(R.id.tv_again));
        Speaking.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfirm_ok));
        assertEquals(TestRolePlayActivity.class.getName(), shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
        // getBoolean defaults to true here, so the assertion holds only when the lesson-902 detail
        // key is present and set to false, not merely absent.
        assertTrue(!SharedPreferencesUtil.getBoolean(shown, "SP_TEST_ROLE_PLAY902detail", true));
    }
}
