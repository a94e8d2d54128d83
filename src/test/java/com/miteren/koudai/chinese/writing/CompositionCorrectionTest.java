/*
 * Walks the composition-correction screens under Robolectric: the main screen's newest, ranking
 * and own-composition fragments, a detail screen with its like count and likers, a submission with
 * picked photos, and a pull-down on the ranking followed by leaving at once. The open helper logs
 * in and enters from the Chinese tab. The fragment helper finds a fragment by class in the
 * activity's support fragment manager. The list helper hands a fragment's swipe-refresh view and
 * an expected row count to Writing.rows, which yields the RecyclerView the assertions read.
 */
package com.miteren.koudai.chinese.writing;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.TabActivity;
import com.miteren.koudai.chinesemodels.compositioncorrect.CompositionCorrectMainActivity;
import com.miteren.koudai.chinesemodels.compositioncorrect.CompositionDetailNewActivity;
import com.miteren.koudai.chinesemodels.compositioncorrect.MyCompositionFragment;
import com.miteren.koudai.chinesemodels.compositioncorrect.NewestCompositionFragment;
import com.miteren.koudai.chinesemodels.compositioncorrect.OthersCompositionActivity;
import com.miteren.koudai.chinesemodels.compositioncorrect.RankCompositionFragment;
import com.miteren.koudai.chinesemodels.compositioncorrect.SubmitNewActivity;
import com.miteren.koudai.chinesemodels.strokemodel.dialog.CommonDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: composition correction - the newest, ranked and own contributions, likes, a submission with photos. */
@RunWith(RobolectricTestRunner.class)
public class CompositionCorrectionTest {

    @Before
    @After
    public void fresh() {
        Ui.fresh();
    }

    /**
     * Login comes before the tab screen is built, and the composition screen is then reached by
     * tapping the fourth composition icon on the Chinese page.
     */
    private static CompositionCorrectMainActivity open() throws Exception {
        Session.login();
        TabActivity tab = Writing.home();
        Ui.tap(Writing.chinese(tab).findViewById(R.id.iv_composition4));
        return Ui.next(tab, CompositionCorrectMainActivity.class);
    }

    /**
     * Returns the first attached fragment that is an instance of type, so a subclass also matches;
     * when none matches, the test fails with an AssertionError naming the class instead of
     * receiving null.
     */
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * f.getView() must not be null here, so the fragment has to have created its view before this
     * is called.
     */
    private static RecyclerView list(Fragment f, int rows) throws Exception {
        return Writing.rows(f.getView().findViewById(R.id.swipeRefresh_recyclerView), rows);
    }

    /**
     * Searching from the decor view rather than the content view also reaches views inside the
     * title bar.
     */
    private static String text(Activity a, int id) {
        return Writing.text(a.getWindow().getDecorView(), id);
    }

    @Test
    public void aLikedCompositionCountsTheLikeAndListsTheLikerWhoseCompositionsOpen() throws Exception {
        CompositionCorrectMainActivity main = open();
        // The newest and ranking lists each hold five rows before anything is read from them.
        RecyclerView newest = list(fragment(main, NewestCompositionFragment.class), 5);
        RecyclerView ranking = list(fragment(main, RankCompositionFragment.class), 5);
        assertEquals("我的妈妈", Writing.text(Writing.row(newest, 0), R.id.tv_name));
        assertEquals("我的小猫", Writing.text(Writing.row(ranking, 3), R.id.tv_name));   // 3 likes, before 2

        // Row 1 of the newest list opens a composition that shows 7 likes and 41 reads.
        Ui.tapRow(newest, 1);
        CompositionDetailNewActivity detail = Ui.next(main, CompositionDetailNewActivity.class);
        Async.waitFor(() -> "春天来了".equals(text(detail, R.id.tv_name)));
        assertEquals("7", text(detail, R.id.tv_awesome_number));
        assertEquals("阅读：41", text(detail, R.id.tv_read_number));
        // Tapping the like icon raises the count from 7 to 8; waiting on the text shows the answer
        // has reached the screen.
        Ui.tap(detail, R.id.iv_is_like);
        Async.waitFor(() -> "8".equals(text(detail, R.id.tv_awesome_number)));
        Ui.tap(detail.findViewById(R.id.titleBar).findViewById(R.id.tvRightTitle));   // shared as a picture with its QR code
        // The share is checked only through a log line containing "width = "; no picture file is
        // inspected.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("width = ")));

        // read again: the like is kept and the user is among the likers
        CompositionDetailNewActivity again = Ui.start(CompositionDetailNewActivity.class, new Intent().putExtra("id", 902));
        // A fresh detail activity for id 902 still shows 8, so the like is held beyond the first
        // activity instance.
        Async.waitFor(() -> "8".equals(text(again, R.id.tv_awesome_number)));
        RecyclerView likers = again.findViewById(R.id.recyclerView);
        // There are two likers, and the user comes second with a name beginning with the user
        // prefix.
        assertEquals(2, Ui.rows(likers));
        assertTrue(Writing.text(Writing.row(likers, 1), R.id.tv_name).startsWith("用户"));
        // The first liker's compositions screen lists exactly one composition.
        Ui.tapRow(likers, 0);
        OthersCompositionActivity others = Ui.next(again, OthersCompositionActivity.class);
        RecyclerView theirs = Writing.rows(others.findViewById(R.id.swipeRefresh_recyclerView), 1);
        assertEquals(1, Ui.rows(theirs));
        assertEquals("我的妈妈", Writing.text(Writing.row(theirs, 0), R.id.tv_name));
    }

    @Test
    public void aCompositionWithPhotosNeedsATitleAndIsListedAsMineUntilDeleted() throws Exception {
        CompositionCorrectMainActivity main = open();
        Ui.tap(main, R.id.submit);
        SubmitNewActivity submit = Ui.next(main, SubmitNewActivity.class);
        Ui.tap(submit, R.id.btn_commit);
        // The title is checked before the content: an empty form names the title, and a form with
        // only a title names the content.
        assertEquals("请填写作文标题", ShadowToast.getTextOfLatestToast());
        ((EditText) submit.findViewById(R.id.et_name)).setText("我的家");
        Ui.tap(submit, R.id.btn_commit);
        assertEquals("请填写作文内容", ShadowToast.getTextOfLatestToast());

        // no text, two photos from the picker instead
        RecyclerView photos = submit.findViewById(R.id.snpl_moment_add_photos);
        // Row 0 of the photo grid starts the picker for a result, and the test answers with two
        // files it wrote itself, passed under the selected-photos extra.
        Ui.tap(Writing.row(photos, 0));
        Intent picker = shadowOf(submit).getNextStartedActivityForResult().intent;
        ArrayList<String> chosen = new ArrayList<>(Arrays.asList(photo(submit, "a.jpg"), photo(submit, "b.jpg")));
        shadowOf(submit).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", chosen));
        // With photos and no text, the commit is accepted, and waiting on isFinishing confirms the
        // screen closed after success.
        Ui.tap(submit, R.id.btn_commit);
        Async.waitFor(submit::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        MyCompositionFragment mine = fragment(main, MyCompositionFragment.class);
        mine.onRefresh();                                   // pulled down
        // The own list is refreshed by calling onRefresh directly, then awaited until the new
        // composition is its only row.
        Writing.waitWhileTimePasses(() -> Ui.rows(mine.getView().<com.mylhyl.crlayout.SwipeRefreshRecyclerView>findViewById(R.id.swipeRefresh_recyclerView).getScrollView()) == 1);
        RecyclerView my = list(mine, 1);
        assertEquals("我的家", Writing.text(Writing.row(my, 0), R.id.tv_name));
        // A new submission is listed as pending review.
        assertEquals("待审核", Writing.text(Writing.row(my, 0), R.id.tv_status));
        Ui.tapRow(my, 0);
        CompositionDetailNewActivity detail = Ui.next(main, CompositionDetailNewActivity.class);
        Async.waitFor(() -> "我的家".equals(text(detail, R.id.tv_name)));
        RecyclerView pictures = detail.findViewById(R.id.recyclerView_imgs);
        // The detail of the new composition shows both photos as two rows.
        assertEquals(2, Ui.rows(pictures));

        // Deleting goes through a CommonDialog in which btn_two confirms, after which the own list
        // empties.
        Ui.tap(Writing.row(my, 0).findViewById(R.id.tv_delete));
        CommonDialog confirm = (CommonDialog) ShadowDialog.getLatestDialog();
        Ui.tap(confirm.findViewById(R.id.btn_two));
        Writing.waitWhileTimePasses(() -> Ui.rows(my) == 0);
    }

    /**
     * Loads the ranking, refreshes it and destroys the activity straight away; there is no
     * assertion, so the test passes as long as nothing throws from the refresh after the screen is
     * gone.
     */
    @Test
    public void leavingRightAfterPullingTheRankingDownIsNoCrash() throws Exception {
        Session.login();
        ActivityController<CompositionCorrectMainActivity> screen = Robolectric.buildActivity(CompositionCorrectMainActivity.class).setup();
        RankCompositionFragment ranking = fragment(screen.get(), RankCompositionFragment.class);
        list(ranking, 5);
        ranking.onRefresh();                                // pulled down
        screen.pause().stop().destroy();                    // and left within the second
        Ui.idle(1500);
    }

    /**
     * Writes a five-byte file into the activity's cache dir and returns its absolute path; the
     * last byte is the name's first character, so "a.jpg" and "b.jpg" differ in content.
     */
    private static String photo(Activity a, String name) throws Exception {
        File f = new File(a.getCacheDir(), name);
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9, (byte) name.charAt(0)});
        return f.getAbsolutePath();
    }
}
