/*
 * Drives the accumulation screens end to end under Robolectric, from the Chinese tab into the card
 * pager, through label and type lists to their entries, and on to search, checking texts and the
 * collected icon at each step. Each test logs in first. The card helper waits for the pager to be
 * filled before building a page, because the cards arrive after the activity starts. The last test
 * rebuilds the main activity through its controller to check that the cards come back.
 */
package com.miteren.koudai.chinese.writing;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.TabActivity;
import com.miteren.koudai.chinesemodels.accumulate.AccumlateSecondClassifyListActivity;
import com.miteren.koudai.chinesemodels.accumulate.AccumulateClassifyListActivity;
import com.miteren.koudai.chinesemodels.accumulate.AccumulateMainActivity;
import com.miteren.koudai.chinesemodels.accumulate.AccumulateSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: accumulation - the cards, their labels and types, a collected entry found again by the search. */
@RunWith(RobolectricTestRunner.class)
public class AccumulationTest {

    @Before
    @After
    public void fresh() {
        Ui.fresh();
    }

    /** the card views of the main screen's pager, once it holds count cards */
    private static View card(AccumulateMainActivity main, int count, int index) throws Exception {
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Checking the count as well as the adapter keeps a half-filled adapter from being read;
        // for example, card(main, 5, 0) goes on waiting until all five cards are there.
        Async.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == count);
        // The page is obtained by asking the adapter to instantiate the item at index, so the cast
        // holds only while the adapter's items are support Fragments.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, index)).getView();
    }

    /**
     * Reads the drawable of the row's collection ImageView through its Robolectric shadow and
     * returns the resource id it was created from, so it can be compared with R.mipmap ids instead
     * of drawable objects.
     */
    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.iv_collection)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void anEntryCollectedUnderItsLabelIsFoundCollectedBySearch() throws Exception {
        Session.login();
        TabActivity tab = Writing.home();
        Ui.tap(Writing.chinese(tab).findViewById(R.id.iv_composition2));
        AccumulateMainActivity main = Ui.next(tab, AccumulateMainActivity.class);
        // The main screen opens with five cards, and the first is checked for its quote and
        // author.
        View first = card(main, 5, 0);
        assertEquals("黑发不知勤学早，白首方悔读书迟。", Writing.text(first, R.id.tv_content));
        assertEquals("——颜真卿", Writing.text(first, R.id.tv_author));

        ((ViewGroup) first.findViewById(R.id.flowlayout)).getChildAt(1).performClick();   // 古诗名句
        // Clicking the first card's second label, at index 1, opens that label's entry list, which
        // holds two rows.
        AccumlateSecondClassifyListActivity poems = Ui.next(main, AccumlateSecondClassifyListActivity.class);
        RecyclerView entries = poems.findViewById(R.id.recycler_view);
        Async.waitFor(() -> Ui.rows(entries) == 2);
        assertEquals("春眠不觉晓，处处闻啼鸟。", Writing.text(Writing.row(entries, 1), R.id.tv_content));
        // Collecting row 1 and then waiting for its icon to become collected makes sure the
        // collection has taken effect before the search looks the entry up.
        Ui.tap(Writing.row(entries, 1).findViewById(R.id.iv_collection));
        Async.waitFor(() -> icon(Writing.row(entries, 1)) == R.mipmap.collected);

        // Search is opened from the main screen, not from the entry list.
        Ui.tap(main, R.id.tv_search);
        AccumulateSearchActivity search = Ui.next(main, AccumulateSearchActivity.class);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        ((EditText) search.findViewById(R.id.search_edittext)).setText("秋");          // nothing holds it
        // Only the adapter is awaited here, because an empty result gives no row count to wait on;
        // the zero is then asserted at once.
        Async.waitFor(() -> found.getAdapter() != null);
        assertEquals(0, Ui.rows(found));
        ((EditText) search.findViewById(R.id.search_edittext)).setText("春");
        // Two entries hold the character: row 0 is uncollected and row 1 is the one collected
        // above, so search results carry each entry's collected state.
        Async.waitFor(() -> Ui.rows(found) == 2);
        assertEquals(R.mipmap.uncollected, icon(Writing.row(found, 0)));
        assertEquals(R.mipmap.collected, icon(Writing.row(found, 1)));
        // Tapping a search result opens the main screen with that single entry as its only card.
        Ui.tap(Writing.row(found, 1));
        AccumulateMainActivity shown = Ui.next(search, AccumulateMainActivity.class);
        assertEquals("春眠不觉晓，处处闻啼鸟。", Writing.text(card(shown, 1, 0), R.id.tv_content));
        // After a search that opened an entry, the history flow layout holds one tag, the query;
        // its text is trimmed before being compared.
        ViewGroup history = search.findViewById(R.id.id_flowlayout);
        assertEquals(1, history.getChildCount());
        assertEquals("春", Ui.text(history.getChildAt(0)).trim());
    }

    @Test
    public void theTypesListTheirEntries() throws Exception {
        Session.login();
        // the classify list as the main screen's title bar opens it
        AccumulateMainActivity main = Ui.start(AccumulateMainActivity.class, null);
        Ui.tap(main.findViewById(R.id.titleBar).findViewById(R.id.tvRightTitle));        // 分类
        AccumulateClassifyListActivity types = Ui.next(main, AccumulateClassifyListActivity.class);
        RecyclerView list = types.findViewById(R.id.recycler_view);
        // The classify list has three types, and row 2 is the sayings type.
        Async.waitFor(() -> Ui.rows(list) == 3);
        Ui.tap(Writing.row(list, 2));                                                    // 谚语俗语
        AccumlateSecondClassifyListActivity sayings = Ui.next(types, AccumlateSecondClassifyListActivity.class);
        RecyclerView entries = sayings.findViewById(R.id.recycler_view);
        Async.waitFor(() -> Ui.rows(entries) == 2);
        assertEquals("早起的鸟儿有虫吃。", Writing.text(Writing.row(entries, 1), R.id.tv_content));
        // Row 1's text is checked, but row 0 is the one opened, and it shows as the main screen's
        // only card.
        Ui.tap(Writing.row(entries, 0));
        AccumulateMainActivity shown = Ui.next(sayings, AccumulateMainActivity.class);
        assertEquals("一年之计在于春，一日之计在于晨。", Writing.text(card(shown, 1, 0), R.id.tv_content));
    }

    /** the screen turned (re-created by the system): the cards still show their entries */
    @Test
    public void theCardsStayWhenTheScreenIsRecreated() throws Exception {
        Session.login();
        // setup() takes the activity through create, start and resume, and the card call waits for
        // the data so the activity is re-created from a loaded state.
        ActivityController<AccumulateMainActivity> controller = Robolectric.buildActivity(AccumulateMainActivity.class).setup();
        card(controller.get(), 5, 0);
        // recreate() destroys the activity and builds a new instance, whose pager must again fill
        // with the same five cards.
        AccumulateMainActivity main = controller.recreate().get();
        assertEquals("黑发不知勤学早，白首方悔读书迟。", Writing.text(card(main, 5, 0), R.id.tv_content));
    }
}
