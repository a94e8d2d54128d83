/*
 * Walks daily spoken English from the scene grid to a whole-text role play whose work is posted,
 * published, reviewed and listed, plus a one-sentence practice scored on its own. Each screen is
 * built from the Intent the previous one started, read through
 * shadowOf(...).getNextStartedActivity. Every hop therefore also checks what the previous screen
 * put in its intent or in shared preferences. Speaking.voices queues, in order, whether each
 * recording is heard, and a heard one scores 100. The review part reads the activity's private
 * mediaPlayer field to watch playback start, chain and stop.
 */
package com.miteren.koudai.english.speaking;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.englishmodels.enspokenprictice.EnDailySpokenChooseRoleActivity;
import com.miteren.koudai.englishmodels.enspokenprictice.EnDailySpokenClassifyListAcitivity;
import com.miteren.koudai.englishmodels.enspokenprictice.EnDailySpokenIntroduceActivity;
import com.miteren.koudai.englishmodels.enspokenprictice.EnDailySpokenMyWorksActivity;
import com.miteren.koudai.englishmodels.enspokenprictice.EnDailySpokenPerformanceReviewActivity;
import com.miteren.koudai.englishmodels.enspokenprictice.EnDailySpokenPricticeActivity;
import com.miteren.koudai.englishmodels.enspokenprictice.EnDailySpokenRolePlayActivity;
import com.miteren.koudai.englishmodels.enspokenprictice.EnDailySpokenRolePlayResultActivity;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.VipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: daily spoken English, from its scenes to a role play whose work is posted, published and reviewed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Speaking.TALL_SCREEN)
public class DailySpokenTest {

    @Test
    public void sceneToPracticeToRolePlayPostsAndPublishesTheWork() throws Exception {
        Session.login();
        Speaking.media();
        Speaking.voices(true, true, true, true, true);     // one practice sentence, then the whole dialogue

        EnDailySpokenClassifyListAcitivity scenes = Robolectric.buildActivity(EnDailySpokenClassifyListAcitivity.class).setup().get();
        RecyclerView sceneGrid = scenes.findViewById(R.id.recyclerView);
        // The grid must lay out 3 scenes. Child 0 is the 问候 scene, whose tid 31 is carried in the
        // intent to the introduce screen.
        Speaking.runUntil(() -> sceneGrid.getChildCount() == 3);
        Speaking.tap(sceneGrid.getChildAt(0));              // 问候
        Intent toIntroduce = shadowOf(scenes).getNextStartedActivity();
        assertEquals(31, toIntroduce.getIntExtra("tid", -1));

        EnDailySpokenIntroduceActivity introduce = Robolectric.buildActivity(EnDailySpokenIntroduceActivity.class, toIntroduce).setup().get();
        RecyclerView catalogs = introduce.findViewById(R.id.mRecyclerView);
        Speaking.runUntil(() -> catalogs.getChildCount() == 3);
        assertEquals("问候", ((TextView) introduce.findViewById(R.id.tvName)).getText().toString());
        // The third catalog is behind the VIP dialog, so no activity may start.
        Speaking.tap(catalogs.getChildAt(2));               // locked for non-VIP users
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        assertNull(shadowOf(introduce).getNextStartedActivity());
        Speaking.tap(catalogs.getChildAt(0));
        Intent toPractice = shadowOf(introduce).getNextStartedActivity();
        // Choosing catalog 0 stores its cid 311 in shared preferences. The result's spokenId key
        // later ends in the same 311.
        assertEquals(311, SharedPreferencesUtil.getInt(introduce, "daily_spoken_cid", -1));

        EnDailySpokenPricticeActivity practice = Robolectric.buildActivity(EnDailySpokenPricticeActivity.class, toPractice).setup().get();
        RecyclerView sentences = practice.findViewById(R.id.read_recyclerview);
        // The practice shows 4 sentences for catalog 311. Only sentence 0 is recorded, using the
        // first queued voice.
        Speaking.runUntil(() -> sentences.getChildCount() == 4);
        Speaking.tap(sentences.getChildAt(0).findViewById(R.id.img_record_sound));
        Speaking.runUntil(() -> "100分".equals(((TextView) sentences.getChildAt(0).findViewById(R.id.tv_point)).getText().toString()));
        // tv_go opens the role choice even though 3 sentences are still unscored.
        Speaking.tap(practice.findViewById(R.id.tv_go));
        Intent toChoose = shadowOf(practice).getNextStartedActivity();

        EnDailySpokenChooseRoleActivity choose = Robolectric.buildActivity(EnDailySpokenChooseRoleActivity.class, toChoose).setup().get();
        // The whole-text part is carried in the intent as mode 3. The four voices left in the
        // queue serve its lines.
        Speaking.tap(choose.findViewById(R.id.cl_partAll));
        Speaking.tap(choose.findViewById(R.id.tv_choose_role));
        Intent toPlay = shadowOf(choose).getNextStartedActivity();
        assertEquals(3, toPlay.getIntExtra("mode", -1));

        EnDailySpokenRolePlayActivity play = Robolectric.buildActivity(EnDailySpokenRolePlayActivity.class, toPlay).setup().get();
        // The role play finishes by itself once its lines are done, and its result intent is read
        // from it.
        Speaking.runUntil(play::isFinishing);
        Intent toResult = shadowOf(play).getNextStartedActivity();
        assertEquals(EnDailySpokenRolePlayResultActivity.class.getName(), toResult.getComponent().getClassName());

        EnDailySpokenRolePlayResultActivity result = Robolectric.buildActivity(EnDailySpokenRolePlayResultActivity.class, toResult).setup().get();
        // Every line was heard, so the whole-text score is 100.
        assertEquals("100", ((TextView) result.findViewById(R.id.tv_score)).getText().toString());
        // The key joins its prefix with cid 311 and spokenId, and a positive value shows the work
        // was posted before publishing is tapped.
        Speaking.runUntil(() -> SharedPreferencesUtil.getInt(result, "en_spoken_900_prictice311spokenId", -1) > 0);
        Speaking.tap(result.findViewById(R.id.tv_publishing));
        Speaking.runUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        Speaking.tap(result.findViewById(R.id.re_score_detail));
        ActivityController<EnDailySpokenPerformanceReviewActivity> reviewing = Robolectric.buildActivity(EnDailySpokenPerformanceReviewActivity.class,
                shadowOf(result).getNextStartedActivity()).setup();
        EnDailySpokenPerformanceReviewActivity review = reviewing.get();
        Speaking.runUntil(() -> true);
        List<String> lines = Ui.texts(review.getWindow().getDecorView());
        // The review names the whole text as the dubbed part and lists the dialogue's first line.
        assertTrue(lines.toString(), lines.contains("本次配音的是全文内容，") && lines.contains("Good morning to you."));

        // retry confirmed while the first line plays: the clip stops before the role choice opens
        MediaPlayer firstLine = ReflectionHelpers.getField(review, "mediaPlayer");
        // Retry and its confirm dialog must leave the player held before the tap in END state by
        // the time the role-choice intent is read.
        Speaking.tap(review.findViewById(R.id.tv_again));
        Speaking.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfirm_ok));
        assertEquals(EnDailySpokenChooseRoleActivity.class.getName(), shadowOf(review).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(firstLine).getState());
        // The dialog is dismissed so that the following taps reach the review screen itself.
        ShadowDialog.getLatestDialog().dismiss();

        // auto-play turned off during the first recording: the chain goes no further
        RecyclerView reviewed = review.findViewById(R.id.recyclerView);
        // The first tap on the right title starts auto-play and its first recording. The second
        // tap turns auto-play off while that recording plays.
        Speaking.tap(review.findViewById(R.id.tvRightTitle));
        Speaking.tap(review.findViewById(R.id.tvRightTitle));
        reviewed.getAdapter().notifyDataSetChanged();                  // its row, still marked, is bound again
        // Three seconds on, row 0 still shows its controls and no player is held, so the chain
        // stopped after auto-play was turned off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, reviewed.getChildAt(0).findViewById(R.id.ll_control).getVisibility());
        assertNull(ReflectionHelpers.getField(review, "mediaPlayer"));

        // a line tapped during auto-play ends it, so the right button starts it again from the first line
        Speaking.tap(review.findViewById(R.id.tvRightTitle));
        // Tapping row 1 during auto-play ends it. The next right-title tap then starts again at
        // row 0, whose controls show.
        Speaking.tap(reviewed.getChildAt(1));
        Speaking.tap(review.findViewById(R.id.tvRightTitle));
        assertEquals(View.VISIBLE, reviewed.getChildAt(0).findViewById(R.id.ll_control).getVisibility());

        // the screen going releases the clip that plays
        MediaPlayer playing = ReflectionHelpers.getField(review, "mediaPlayer");
        // Pausing, stopping and destroying the review activity must release the clip held just
        // before.
        reviewing.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());

        // read back: the user's daily works list it, published
        EnDailySpokenMyWorksActivity works = Robolectric.buildActivity(EnDailySpokenMyWorksActivity.class).setup().get();
        // The works list is read only once it shows 100分. The published work is then listed with
        // its 撤销发布 action.
        Speaking.runUntil(() -> Ui.texts(works.getWindow().getDecorView()).contains("100分"));
        List<String> shown = Ui.texts(works.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Hello!") && shown.contains("撤销发布"));
    }

    @Test
    public void aSentenceEndingInAWordIsScoredInPractice() throws Exception {
        Session.login();
        Speaking.media();
        Speaking.voices(true);
        // The cid is put straight into shared preferences, as the introduce screen would store it.
        // 313 picks the catalog whose one sentence ends in a word.
        SharedPreferencesUtil.putInt(RuntimeEnvironment.getApplication(), "daily_spoken_cid", 313);   // "Nice to meet you"

        // The name extra is given by hand. The sentence list must hold 1 row, recorded with the
        // single queued voice and scored 100.
        EnDailySpokenPricticeActivity practice = Robolectric.buildActivity(EnDailySpokenPricticeActivity.class,
                new Intent().putExtra("name", "Nice to meet you.")).setup().get();
        RecyclerView sentences = practice.findViewById(R.id.read_recyclerview);
        Speaking.runUntil(() -> sentences.getChildCount() == 1);
        Speaking.tap(sentences.getChildAt(0).findViewById(R.id.img_record_sound));
        Speaking.runUntil(() -> "100分".equals(((TextView) sentences.getChildAt(0).findViewById(R.id.tv_point)).getText().toString()));
    }
}
