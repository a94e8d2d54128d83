/*
 * Checks two reading areas through the Reading helpers: the parent-reading screen with its two
 * tabs and the selected compositions by grade and by search. Each test starts from home(), opens
 * the screen with open(), waits for the pager's tab count and reads list rows through list() with
 * the number of rows it expects. Tapping a row opens a detail screen that follow() picks up from
 * the screen that started it. The search test covers tag search, a tag with no results, blank
 * input and a search by name, which finishes the search screen as it opens the results.
 */
package com.miteren.koudai.chinese.reading;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Ui;
import com.miteren.koudai.chinesemodels.parentread.ParentReadActivity;
import com.miteren.koudai.chinesemodels.parentread.ParentReadDetailActivity;
import com.miteren.koudai.chinesemodels.selectedarticles.activity.SelectedArticlesActivity;
import com.miteren.koudai.chinesemodels.selectedarticles.activity.SelectedArticlesDetailActivity;
import com.miteren.koudai.chinesemodels.selectedarticles.activity.SelectedArticlesSearchActivity;
import com.miteren.koudai.chinesemodels.selectedarticles.activity.SelectedArticlesSearchResultActvity;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.miteren.koudai.chinese.reading.Reading.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 4: parent reading and the selected compositions, by grade and by search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")   // the grade lists sit below the result screen's controls that share their layout
public class ArticlesTest {

    /**
     * fresh() runs before each test and again in tearDown after it.
     */
    @Before
    public void setUp() {
        fresh();
    }

    @After
    public void tearDown() {
        fresh();
    }

    @Test
    public void parentReadingListsEachLabelsArticlesWhichOpen() throws Exception {
        home();
        ParentReadActivity read = open(ParentReadActivity.class, null);
        ViewPager pager = read.findViewById(R.id.viewpager);
        // Both tabs must exist before their titles and pages are read.
        Async.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("亲子共读", pager.getAdapter().getPageTitle(1));
        // The lists use the id tvMiddleTitle as it stands, and list() is given the number of rows
        // expected, two here.
        RecyclerView habits = list(page(pager, 0).getView(), R.id.tvMiddleTitle, 2);
        assertEquals("怎样给孩子挑选图书", text(row(habits, 1), R.id.tv_right_anwser));
        RecyclerView together = list(page(pager, 1).getView(), R.id.tvMiddleTitle, 2);
        assertEquals("睡前故事怎么讲", text(row(together, 1), R.id.tv_right_anwser));

        // Rows of either tab start their detail screen from the reading activity, so follow() is
        // called on read both times.
        tapRow(habits, 1);
        ParentReadDetailActivity article = follow(read, ParentReadDetailActivity.class);
        Async.waitFor(() -> text(article, R.id.tv_right_anwser).equals("怎样给孩子挑选图书"));
        assertTrue(text(article, R.id.tv_goto_tab).startsWith("低年级的孩子"));
        tapRow(together, 0);
        ParentReadDetailActivity other = follow(read, ParentReadDetailActivity.class);
        // The first row of the second tab has an English title.
        Async.waitFor(() -> text(other, R.id.tv_right_anwser).equals("Reading aloud at home"));

        // The search button is the right title of the bar inside tv_choose_role, and it leads to
        // the compositions' search screen.
        Ui.tap(read.findViewById(R.id.tv_choose_role).findViewById(R.id.tvRightTitle));   // the search of the compositions
        follow(read, SelectedArticlesSearchActivity.class);
    }

    @Test
    public void compositionsOfEachGradeOpenWithTheirTags() throws Exception {
        home();
        SelectedArticlesActivity grades = open(SelectedArticlesActivity.class, null);
        ViewPager pager = grades.findViewById(R.id.viewpager);
        // Three grade tabs; the first two are checked with two and one rows.
        Async.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        RecyclerView first = list(page(pager, 0).getView(), R.id.tvMiddleTitle, 2);
        RecyclerView second = list(page(pager, 1).getView(), R.id.tvMiddleTitle, 1);
        assertEquals("美丽的秋天", text(row(second, 0), R.id.tv_right_anwser));
        assertEquals("我的妈妈有一双温暖的手。", text(row(first, 0), R.id.tv_goto_tab));

        tapRow(first, 0);
        SelectedArticlesDetailActivity article = follow(grades, SelectedArticlesDetailActivity.class);
        Async.waitFor(() -> text(article, R.id.tv_right_anwser).equals("我的妈妈"));
        assertEquals("作者：王小明", text(article, R.id.tv_end_title));
        assertEquals("阅读：36", text(article, R.id.tv_time_interval_5s));
        TagFlowLayout tags = article.findViewById(R.id.img_class);
        // The first composition carries exactly one tag.
        assertEquals(1, tags.getChildCount());
        assertTrue(Ui.text(tags).contains("写人"));
        tapRow(first, 1);
        SelectedArticlesDetailActivity autumn = follow(grades, SelectedArticlesDetailActivity.class);
        Async.waitFor(() -> text(autumn, R.id.tv_right_anwser).equals("美丽的秋天"));
        assertTrue(Ui.text(autumn.findViewById(R.id.img_class)).contains("写景"));
    }

    @Test
    public void compositionsAreFoundByTagOrByTheirName() throws Exception {
        home();
        SelectedArticlesActivity grades = open(SelectedArticlesActivity.class, null);
        Ui.tap(grades.findViewById(R.id.tv_choose_role).findViewById(R.id.tvRightTitle));
        SelectedArticlesSearchActivity search = follow(grades, SelectedArticlesSearchActivity.class);
        TagFlowLayout tags = search.findViewById(R.id.img_class);
        // The search screen is ready once its three tags are laid out.
        Async.waitFor(() -> tags.getChildCount() == 3);

        // Searching by tag marks the result screen with the isFromTable extra set.
        tags.getChildAt(1).performClick();                        // 写景
        SelectedArticlesSearchResultActvity byTag = follow(search, SelectedArticlesSearchResultActvity.class);
        assertTrue(byTag.getIntent().getBooleanExtra("isFromTable", false));
        RecyclerView found = list(byTag.getWindow().getDecorView(), R.id.tvMiddleTitle, 1);
        assertEquals("美丽的秋天", text(row(found, 0), R.id.tv_right_anwser));
        // This tag has no compositions: the list stays empty and shows its no-more-data text.
        tags.getChildAt(2).performClick();                        // 叙事: none
        SelectedArticlesSearchResultActvity none = follow(search, SelectedArticlesSearchResultActvity.class);
        SwipeRefreshRecyclerView noneList = none.findViewById(R.id.tvMiddleTitle);
        Async.waitFor(() -> Ui.text(none).contains("没有更多数据了"));
        assertEquals(0, Ui.rows(noneList.getScrollView()));

        // The search box sits inside tile_drag_shadow_overlay under the id textinput_counter.
        EditText box = search.findViewById(R.id.tile_drag_shadow_overlay).findViewById(R.id.textinput_counter);
        box.setText("  ");
        // Only spaces were typed, and these count as nothing typed, so a toast asks for input.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));   // nothing typed
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        box.setText("妈妈");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Searching by name finishes the search screen, yet follow() on it still finds the results
        // screen it started.
        assertTrue(search.isFinishing());
        SelectedArticlesSearchResultActvity byName = follow(search, SelectedArticlesSearchResultActvity.class);
        // The typed text reaches the results screen as its SEARCH extra.
        assertEquals("妈妈", byName.getIntent().getStringExtra("SEARCH"));
        RecyclerView named = list(byName.getWindow().getDecorView(), R.id.tvMiddleTitle, 1);
        tapRow(named, 0);
        SelectedArticlesDetailActivity article = follow(byName, SelectedArticlesDetailActivity.class);
        Async.waitFor(() -> text(article, R.id.tv_right_anwser).equals("我的妈妈"));
    }
}
