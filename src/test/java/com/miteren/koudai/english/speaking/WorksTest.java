/*
 * Creates works through the backend as a logged-in user, then checks the screens that list them.
 * These are the good works list and detail with follows and likes, the user's own works with
 * publishing and withdrawing, and the daily good works of one catalog. The work helper posts a
 * role-play history the way a result screen does, can publish it and returns its id, so tests get
 * their data without playing a practice. Rows are found by the text they show through rowShowing,
 * so no test depends on row order. The last two tests check leaving a screen mid-refresh and
 * scrolling a long detail list without any posted data.
 */
package com.miteren.koudai.english.speaking;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.miteren.koudai.Bean.GoodWorksDetailBean;
import com.miteren.koudai.Bean.RegisterBean;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.EnglishMyWorksActivity;
import com.miteren.koudai.activity.GoodWorksActivity;
import com.miteren.koudai.activity.GoodWorksDetailActivity;
import com.miteren.koudai.adapter.GoodWorksDetailAdapter;
import com.miteren.koudai.englishmodels.enspokenprictice.EnDailySpokenActivity;
import com.miteren.koudai.englishmodels.enspokenprictice.EnDailySpokenGoodWorksActivity;
import com.miteren.koudai.englishmodels.enspokenprictice.EnDailySpokenGoodWorksDetailActivity;
import com.miteren.koudai.englishmodels.enspokenprictice.EnDailySpokenPricticeActivity;
import com.miteren.koudai.englishmodels.enspokenprictice.fragment.EnDailySpokenGoodWorksFragment;
import com.miteren.koudai.personcenter.workswall.WorksWallMainActivity;
import com.miteren.koudai.utils.AesUtils;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static com.miteren.koudai.Ui.text;
import static com.miteren.koudai.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4 (and the daily works of job 3): others' published works, likes, follows; the user's own works. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Speaking.TALL_SCREEN)
public class WorksTest {

    /**
     * Base path that the work helper joins with a family and an action; for example, family
     * commonly/ with post_history/ gives the daily history post.
     */
    private static final String SPOKEN = "http://api.service.example:81/english/spoken/";

    /** a role play the logged-in user did earlier (as its result screen posts it); its hid */
    private static int work(String family, String lesson, int fraction, boolean release) throws Exception {
        // Posts one history and returns its id. An empty family posts the lesson under lid, and
        // any other family posts it under cid. The single sentence result's id is the lesson
        // followed by 1, so lesson "901" gives 9011, and accuracy, fluency and the overall score
        // all take the given fraction.
        HashMap<String, String> map = new HashMap<>();
        map.put(family.isEmpty() ? "lid" : "cid", lesson);
        map.put("fraction", "" + fraction);
        map.put("second", "40");
        map.put("role", "3");
        map.put("result_list", "[{\"id\":" + lesson + "1,\"fraction\":" + fraction + ",\"accuracy\":" + fraction
                + ",\"fluency\":" + fraction + ",\"integrity\":100,\"audio\":\"record/english_spoken/1.wav\"}]");
        // The reply is decrypted and every non-digit removed, so the id must be the only digits it
        // carries. For example, a reply holding hid 57 in any wrapping yields "57", which parseInt
        // below turns into 57.
        String id = AesUtils.getDecrypt(Session.post(SPOKEN + family + "post_history/", map)).replaceAll("\\D", "");
        // Publishing is a second post carrying the id just returned. An unpublished work still
        // exists but stays out of every published list.
        if (release) {
            HashMap<String, String> hid = new HashMap<>();
            hid.put("hid", id);
            Session.post(SPOKEN + family + "release_history/", hid);
        }
        return Integer.parseInt(id);
    }

    @Test
    public void goodWorksListOthersWorksThatCanBeFollowedAndLikedOnce() throws Exception {
        // The author is the user of this first login, and the three works below belong to that
        // user.
        RegisterBean author = Session.login();
        work("", "901", 95, true);
        work("", "902", 88, true);
        work("", "902", 70, false);                        // not published: not listed
        // Logs in again before the list opens, so the screens below run under this second session,
        // and the author's rows are the ones followed and liked.
        Session.login();
        Speaking.media();

        GoodWorksActivity good = Robolectric.buildActivity(GoodWorksActivity.class).setup().get();
        // Both published scores must show first. Checking that 70 is absent before the list loads
        // would prove nothing.
        Speaking.runUntil(() -> texts(good).contains("95分") && texts(good).contains("88分"));
        assertFalse(texts(good).contains("70分"));
        View row = rowShowing(good, "88分");
        assertEquals(author.getNickname(), ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        Speaking.tap(row.findViewById(R.id.tv_add));       // 加好友: follows the author
        // The row is looked up again on each poll, because the list may rebind its rows when the
        // follow answer arrives.
        Speaking.runUntil(() -> "已关注".equals(((TextView) rowShowing(good, "88分").findViewById(R.id.tv_add)).getText().toString()));

        Speaking.tap(rowShowing(good, "95分"));
        Intent toDetail = shadowOf(good).getNextStartedActivity();
        GoodWorksDetailActivity detail = Robolectric.buildActivity(GoodWorksDetailActivity.class, toDetail).setup().get();
        Speaking.runUntil(() -> "为他点赞".equals(text(detail, R.id.tv_like)));
        assertTrue(texts(detail).toString(), texts(detail).contains("Lesson 1 Hello") && texts(detail).contains("Hello, I'm Sam."));
        Speaking.tap(detail.findViewById(R.id.tv_like));
        Speaking.runUntil(() -> "已点赞".equals(text(detail, R.id.tv_like)));
        assertEquals("1", text(detail, R.id.tv_like_num));
        Speaking.tap(detail.findViewById(R.id.tv_like));
        // The second tap is refused with a toast, and the count stays at one, as the later visit
        // confirms.
        assertEquals("您已为他点赞，不可重复点赞", ShadowToast.getTextOfLatestToast());

        // read back: a later visit shows the like and counts the listens
        GoodWorksDetailActivity again = Robolectric.buildActivity(GoodWorksDetailActivity.class, toDetail).setup().get();
        // A second detail screen built from the same intent reads the like back from the backend.
        // The listen count is 2 because the detail has now been opened twice.
        Speaking.runUntil(() -> "已点赞".equals(text(again, R.id.tv_like)));
        assertEquals("1", text(again, R.id.tv_like_num));
        assertEquals("2", text(again, R.id.tv_listen_num));
    }

    @Test
    public void myWorksArePublishedAndWithdrawnButALowScoreIsNotPublished() throws Exception {
        // Both works stay unpublished, one above and one below the score of 80 that the refusal
        // toast names.
        Session.login();
        work("", "901", 85, false);
        work("", "902", 60, false);

        WorksWallMainActivity wall = Robolectric.buildActivity(WorksWallMainActivity.class).setup().get();
        RecyclerView english = wall.findViewById(R.id.recyclerView_english);
        // Once loaded, the wall's English list has two entries, and the first opens the user's
        // spoken works.
        Speaking.runUntil(() -> english.getChildCount() == 2);
        Speaking.tap(english.getChildAt(0));               // 口语测评 works
        Intent toMine = shadowOf(wall).getNextStartedActivity();
        assertEquals(EnglishMyWorksActivity.class.getName(), toMine.getComponent().getClassName());
        EnglishMyWorksActivity mine = Robolectric.buildActivity(EnglishMyWorksActivity.class, toMine).setup().get();
        Speaking.runUntil(() -> texts(mine).contains("85分") && texts(mine).contains("60分"));
        assertTrue(texts(mine).contains("我的作品"));
        // The work scoring 60 is refused with a toast and keeps its publish label, as the check
        // after publishing 85 shows.
        Speaking.tap(rowShowing(mine, "60分").findViewById(R.id.tv_add));
        Speaking.runUntil(() -> "分数大于80才可发布".equals(ShadowToast.getTextOfLatestToast()));
        Speaking.tap(rowShowing(mine, "85分").findViewById(R.id.tv_add));
        // Publishing flips the button of the published row only; the 60 row still reads the
        // publish label.
        Speaking.runUntil(() -> "撤销发布".equals(text(rowShowing(mine, "85分"), R.id.tv_add)));
        assertEquals("发布", text(rowShowing(mine, "60分"), R.id.tv_add));

        // read back: the published works (我的发布) list the one published
        EnDailySpokenActivity released = Robolectric.buildActivity(EnDailySpokenActivity.class).setup().get();
        // This screen lists only published works, so 85 shows and 60 does not.
        Speaking.runUntil(() -> texts(released).contains("85分"));
        assertFalse(texts(released).contains("60分"));
        Speaking.tap(rowShowing(released, "85分").findViewById(R.id.tv_add));   // withdraws it
        // Built without the wall's intent, it reloads from the backend, so the withdrawal made on
        // the other screen shows as the publish label again.
        EnglishMyWorksActivity later = Robolectric.buildActivity(EnglishMyWorksActivity.class).setup().get();
        Speaking.runUntil(() -> texts(later).contains("85分"));
        assertEquals("发布", text(rowShowing(later, "85分"), R.id.tv_add));
    }

    @Test
    public void dailyGoodWorksOfACatalogAreOpenedFromItsPracticeAndLiked() throws Exception {
        Session.login();
        // Two published daily works in different catalogs. The first one's id is kept to check the
        // detail intent against it.
        int hid = work("commonly/", "311", 92, true);
        work("commonly/", "312", 97, true);                // another catalog: not listed
        Session.login();
        Speaking.media();
        // The practice screen takes its catalog from this preference, so 311 selects the listed
        // catalog and the work in 312 stays out.
        SharedPreferencesUtil.putInt(RuntimeEnvironment.getApplication(), "daily_spoken_cid", 311);

        EnDailySpokenPricticeActivity practice = Robolectric.buildActivity(EnDailySpokenPricticeActivity.class,
                new Intent().putExtra("name", "Hello!")).setup().get();
        Speaking.tap(practice.findViewById(R.id.tv_good_works));
        Intent toGood = shadowOf(practice).getNextStartedActivity();
        EnDailySpokenGoodWorksActivity good = Robolectric.buildActivity(EnDailySpokenGoodWorksActivity.class, toGood).setup().get();
        Speaking.runUntil(() -> texts(good).contains("92分"));
        assertFalse(texts(good).contains("97分"));
        Speaking.tap(rowShowing(good, "92分"));
        Intent toDetail = shadowOf(good).getNextStartedActivity();
        // The detail intent carries the history id under sh_id, and it must equal the id the post
        // returned.
        assertEquals(hid, toDetail.getIntExtra("sh_id", -1));

        EnDailySpokenGoodWorksDetailActivity detail = Robolectric.buildActivity(EnDailySpokenGoodWorksDetailActivity.class, toDetail).setup().get();
        Speaking.runUntil(() -> "为他点赞".equals(text(detail, R.id.tv_like)));
        assertTrue(texts(detail).toString(), texts(detail).contains("Hello, Tom!"));
        Speaking.tap(detail.findViewById(R.id.tv_like));
        Speaking.runUntil(() -> "已点赞".equals(text(detail, R.id.tv_like)));
        Speaking.tap(detail.findViewById(R.id.tv_like));
        assertEquals("您已为他点赞，不可重复点赞", ShadowToast.getTextOfLatestToast());
        EnDailySpokenGoodWorksActivity later = Robolectric.buildActivity(EnDailySpokenGoodWorksActivity.class, toGood).setup().get();
        Speaking.runUntil(() -> texts(later).contains("92分"));
        // The list built again from the same intent shows the single like recorded on the detail
        // screen.
        assertEquals("1", text(rowShowing(later, "92分"), R.id.tv_awesome_number));
    }

    @Test
    public void leavingTheDailyGoodWorksRightAfterPullingDownIsNoCrash() throws Exception {
        Session.login();
        // setup takes the screen through resume, and the looper then runs once so its fragment is
        // attached before it is fetched.
        ActivityController<EnDailySpokenGoodWorksActivity> screen = Robolectric.buildActivity(EnDailySpokenGoodWorksActivity.class).setup();
        Speaking.runUntil(() -> true);
        EnDailySpokenGoodWorksFragment best = (EnDailySpokenGoodWorksFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
        best.onRefresh();                                   // pulled down
        screen.pause().stop().destroy();                    // and left within the second
        // Idles past the second after the refresh, so delayed work started by it runs after the
        // destroy. The test has no assertion and passes when nothing throws.
        Ui.idle(1500);
    }

    @Test
    public void aSentenceFarBelowTheScreenIsScrolledToTheTop() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rows = new RecyclerView(host);
        // The list is 600 px tall, so thirty blank rows reach far past one screen.
        host.setContentView(rows, new FrameLayout.LayoutParams(-1, 600));
        List<GoodWorksDetailBean.ListBean> sentences = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            sentences.add(new GoodWorksDetailBean.ListBean());
        }
        // The adapter is handed the RecyclerView itself. The test never sets a layout manager, so
        // the cast below relies on the adapter installing a LinearLayoutManager.
        GoodWorksDetailAdapter adapter = new GoodWorksDetailAdapter(host, sentences, R.layout.item_performan_cereview, rows, 0);
        rows.setAdapter(adapter);
        Ui.idle();
        // The long idle lets a scroll that runs over many frames finish before the check.
        adapter.scollToPosition(20);                        // two screens below the last row shown
        Ui.idle(5000);
        // The row must reach the top, not merely become visible, so its position has to be the
        // first visible one.
        assertEquals(20, ((LinearLayoutManager) rows.getLayoutManager()).findFirstVisibleItemPosition());
    }

    /** the list row (a child of a RecyclerView) that shows the text */
    private static View rowShowing(Activity activity, String shown) {
        // Searches from the decor view, so rows inside fragments are found too. A miss fails with
        // every text on screen, to show what was there instead.
        View row = rowShowing(activity.getWindow().getDecorView(), shown);
        if (row == null) {
            throw new AssertionError("no row shows " + shown + ": " + texts(activity));
        }
        return row;
    }

    private static View rowShowing(View view, String shown) {
        // Depth-first in child order, returning the first view that is a direct child of a
        // RecyclerView and whose texts contain the wanted one. A row is checked before its
        // children, so an outer row matches before any row of a list nested in it.
        if (view.getParent() instanceof RecyclerView && Ui.texts(view).contains(shown)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View row = rowShowing(((android.view.ViewGroup) view).getChildAt(i), shown);
                if (row != null) {
                    return row;
                }
            }
        }
        // Views that are not groups, and groups with no matching descendant, end their branch with
        // null.
        return null;
    }
}
