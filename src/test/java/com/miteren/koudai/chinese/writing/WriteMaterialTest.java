/*
 * Tests two paths through the writing screens. In the first, the main list from the Chinese page's
 * composition entry is narrowed by a grade pop under the title and by genre and topic pops in the
 * page. Tab switches show which filters survive, and a composition's collected state is set and
 * then read back on a fresh detail screen. In the second, the material types screen leads to its
 * second-level lists and then to an item's detail. The helpers turn lists into names, pick pop
 * choices by their text and read the collect icon.
 */
package com.miteren.koudai.chinese.writing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.miteren.koudai.Async;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.TabActivity;
import com.miteren.koudai.chinesemodels.writematerial.activity.WriteMaterailDetailActivity;
import com.miteren.koudai.chinesemodels.writematerial.activity.WriteMaterialActivity;
import com.miteren.koudai.chinesemodels.writematerial.activity.WriteMaterialDetailActivity;
import com.miteren.koudai.chinesemodels.writematerial.activity.WriteMaterialMainActivity;
import com.miteren.koudai.chinesemodels.writematerial.activity.WriteMaterialTwoLevelActivity;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: write material - compositions filtered by grade, genre and topic, one collected; material types and items. */
@RunWith(RobolectricTestRunner.class)
public class WriteMaterialTest {

    /**
     * Ui.fresh runs on both sides of each test, so the collected composition doesn't carry over
     * into other tests.
     */
    @Before
    @After
    public void fresh() {
        Ui.fresh();
    }

    /**
     * Looks the id up through the decor view, so any TextView in the activity's layout is found.
     */
    private static String text(Activity a, int id) {
        return Writing.text(a.getWindow().getDecorView(), id);
    }

    /** the names of the compositions listed */
    private static String names(RecyclerView list) throws Exception {
        // Joins the names with spaces and trims the end; three rows give "我的好朋友 我的奶奶 我的老师", and an
        // empty list gives "".
        StringBuilder sb = new StringBuilder();
        // Writing.row scrolls each position into view, so rows beyond the visible area are read as
        // well.
        for (int i = 0; i < Ui.rows(list); i++) {
            sb.append(Writing.text(Writing.row(list, i), R.id.tv_name)).append(' ');
        }
        return sb.toString().trim();
    }

    /** taps the choice with this text in the pop shown last, once that pop shows it */
    private static void choose(String choice) throws Exception {
        // A one-element array lets the polled lambda record the match, since a lambda can capture
        // only effectively final locals.
        int[] found = {-1};
        Async.waitFor(() -> {
            // Reset on each poll so that the index always comes from the current pass over the
            // pop.
            found[0] = -1;
            // Keeps polling while no pop has been shown yet.
            if (shadowOf(MyApplication.getInstance()).getLatestPopupWindow() == null) {
                return false;
            }
            RecyclerView choices = shadowOf(MyApplication.getInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
            for (int i = 0; i < Ui.rows(choices); i++) {
                // Creates and binds a fresh holder for each position instead of reading laid-out
                // children, so every choice's text can be read even before the pop's list is laid
                // out.
                RecyclerView.ViewHolder h = choices.getAdapter().createViewHolder(choices, choices.getAdapter().getItemViewType(i));
                choices.getAdapter().bindViewHolder(h, i);                 // the pop's rows as they read
                // When two rows match, the later one wins, because the loop keeps running.
                if (Ui.text(h.itemView).trim().equals(choice)) {
                    found[0] = i;
                }
            }
            return found[0] >= 0;
        });
        // The latest pop is looked up again here, and the row is tapped by the index the wait
        // found.
        Ui.tapRow(shadowOf(MyApplication.getInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView), found[0]);
    }

    private static int collectedIcon(Activity a) {
        // Compound drawables come as start, top, end and bottom, so index 2 is the icon after the
        // title's right text, which is the one showing the collect state.
        Drawable[] d = ((TextView) a.findViewById(R.id.titleBar).findViewById(R.id.tvRightTitle)).getCompoundDrawables();
        return shadowOf(d[2]).getCreatedFromResId();
    }

    @Test
    public void compositionsAreFilteredAndOneIsCollected() throws Exception {
        Session.login();
        TabActivity tab = Writing.home();
        // The composition entry on the Chinese page opens the main list.
        Ui.tap(Writing.chinese(tab).findViewById(R.id.iv_composition1));
        WriteMaterialMainActivity main = Ui.next(tab, WriteMaterialMainActivity.class);
        RecyclerView list = ((SwipeRefreshRecyclerView) main.findViewById(R.id.swipeRefresh_recyclerView)).getScrollView();
        // Three rows is the first tab with no grade chosen, and is the baseline the filters below
        // narrow.
        Async.waitFor(() -> Ui.rows(list) == 3);                       // 写人, every grade
        assertEquals("我的好朋友 我的奶奶 我的老师", names(list));

        Ui.tap(main.findViewById(R.id.titleBar).findViewById(R.id.tvRightTitle));   // the grade pop
        choose("三年级");
        // The grade pop takes effect only on confirm, while the genre and topic pops below apply
        // as soon as a choice is tapped.
        Ui.tap(shadowOf(MyApplication.getInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm));
        Async.waitFor(() -> Ui.rows(list) == 2);
        // The title's right item replaces its text with the chosen grade.
        assertEquals("三年级", ((TextView) main.findViewById(R.id.titleBar).findViewById(R.id.tvRightTitle)).getText().toString());

        Ui.tap(main, R.id.rl_ticai);                                   // 说明文: none of the third grade
        choose("说明文");
        Async.waitFor(() -> Ui.rows(list) == 0);
        assertEquals("说明文", text(main, R.id.tv_ticai_type));
        Ui.tap(main, R.id.rl_ticai);
        // Choosing "全部" clears the genre, so the list goes back to the two compositions of the
        // third grade.
        choose("全部");
        Async.waitFor(() -> Ui.rows(list) == 2);
        // The topic filter stacks on the grade and narrows the list to one.
        Ui.tap(main, R.id.rl_zihuati);
        choose("朋友");
        Async.waitFor(() -> Ui.rows(list) == 1);
        assertEquals("我的好朋友", names(list));

        TabLayout tabs = main.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();                                     // 写景: the topic is dropped, the grade kept
        Async.waitFor(() -> "美丽的校园".equals(names(list)));
        tabs.getTabAt(0).select();
        // Two rows rather than three on returning shows that the grade filter is still applied
        // while the topic filter is not.
        Async.waitFor(() -> Ui.rows(list) == 2);

        Ui.tapRow(list, 0);
        WriteMaterailDetailActivity detail = Ui.next(main, WriteMaterailDetailActivity.class);
        Async.waitFor(() -> "我的好朋友".equals(text(detail, R.id.tv_name)));
        assertEquals("作者：小明 2020-03-01", text(detail, R.id.tv_author));
        // The composition starts out uncollected.
        assertEquals(R.mipmap.zici_uncollected, collectedIcon(detail));
        // The icon switches only after the collect request returns, hence the wait.
        Ui.tap(detail.findViewById(R.id.titleBar).findViewById(R.id.tvRightTitle));
        Async.waitFor(() -> collectedIcon(detail) == R.mipmap.zici_collected);
        // A new detail screen for id 701, which is the same composition, shows that the collected
        // state comes back from the loaded data and not from the first screen's views.
        WriteMaterailDetailActivity again = Ui.start(WriteMaterailDetailActivity.class, new Intent().putExtra("id", 701));
        Async.waitFor(() -> "我的好朋友".equals(text(again, R.id.tv_name)));
        assertEquals(R.mipmap.zici_collected, collectedIcon(again));
    }

    @Test
    public void materialTypesLeadToTheirItems() throws Exception {
        Session.login();
        // nothing in the app starts the material types: started without extras
        WriteMaterialActivity types = Ui.start(WriteMaterialActivity.class, null);
        // The re_b list mixes group headers with type rows, which is why five rows means two
        // headers and three types.
        RecyclerView groups = types.findViewById(R.id.re_b);
        Async.waitFor(() -> Ui.rows(groups) == 5);                     // two headers, three types
        Ui.tap(Writing.row(groups, 2));                                // 描写人物
        WriteMaterialTwoLevelActivity people = Ui.next(types, WriteMaterialTwoLevelActivity.class);
        RecyclerView items = people.findViewById(R.id.re_b);
        Async.waitFor(() -> Ui.rows(items) == 2);
        // Item names appear in a view with the tv_english_phonics_number id, so the lookup uses
        // that id.
        assertEquals("外貌描写", Writing.text(Writing.row(items, 0), R.id.tv_english_phonics_number));

        // The types screen stays open behind the first second-level screen, and Ui.next picks up
        // the newly started one.
        Ui.tap(Writing.row(groups, 1));                                // 描写春天
        WriteMaterialTwoLevelActivity spring = Ui.next(types, WriteMaterialTwoLevelActivity.class);
        RecyclerView springItems = spring.findViewById(R.id.re_b);
        Async.waitFor(() -> Ui.rows(springItems) == 2);
        Ui.tap(Writing.row(springItems, 1));                           // 春天的好句
        WriteMaterialDetailActivity detail = Ui.next(spring, WriteMaterialDetailActivity.class);
        Async.waitFor(() -> "春天的好句".equals(text(detail, R.id.tv_english_phonics_number)));
        // The detail shows the item's category and a read count prefixed with "阅读：".
        assertEquals("比喻句", text(detail, R.id.tv_enter_class));
        assertEquals("阅读：31", text(detail, R.id.tv_join_class));
    }
}
