/*
 * Checks the maths story screens: the hot list on the story home, a story's detail page, the full
 * list and its paging, and the search by title. The story home is opened directly with
 * Screens.open. Each tap is followed by Screens.follow, which opens the next screen from the
 * intent the tap started. Waits on Async cover the lists, details and search results, which load
 * after the screens open.
 */
package com.miteren.koudai.maths;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.mathmodels.intereststory.MathInterestStoryMainActivity;
import com.miteren.koudai.mathmodels.intereststory.MathStoryDetailActivity;
import com.miteren.koudai.mathmodels.intereststory.MathStoryListActivity;
import com.miteren.koudai.mathmodels.intereststory.MathStorySearchActivity;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.miteren.koudai.Ui.tap;
import static com.miteren.koudai.Ui.text;
import static com.miteren.koudai.maths.Screens.follow;
import static com.miteren.koudai.maths.Screens.row;
import static org.junit.Assert.assertEquals;

/** Job 5: the maths stories - the hot list, a story read, the full list and a search by title. */
@RunWith(RobolectricTestRunner.class)
public class StoriesTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void storiesAreListedReadAndSearched() throws Exception {
        // The story screens are opened without Screens.home, so the test logs in itself.
        Session.login();
        // the maths home in use answers 趣味故事 with 敬请期待; the story home is opened as HomeMathNewFragment starts it
        MathInterestStoryMainActivity main = Screens.open(MathInterestStoryMainActivity.class, null);
        RecyclerView hot = main.findViewById(R.id.recyclerView_list);
        // row waits until the hot list holds three stories before reading the first one's read
        // count.
        assertEquals("阅读：128", text(row(hot, 3, 0), R.id.tv_readNum));
        tap(row(hot, 3, 1));
        MathStoryDetailActivity detail = follow(main, MathStoryDetailActivity.class);
        // The detail loads its content after opening, so the test waits for the bracketed title
        // before it checks the read count and the plain title in the bar.
        Async.waitFor(() -> text(detail, R.id.tv_name).equals("《高斯巧算》"));
        assertEquals("阅读：96", text(detail, R.id.tv_readNum));
        assertEquals("高斯巧算", text(detail, R.id.tvMiddleTitle));

        // The more button on the story home opens the full list, titled with the hot list's name.
        tap(main.findViewById(R.id.tv_more));
        MathStoryListActivity all = follow(main, MathStoryListActivity.class);
        assertEquals("热门推荐", text(all, R.id.tvMiddleTitle));
        // The list sits inside a SwipeRefreshRecyclerView; its inner RecyclerView is used so that
        // row can count its items.
        RecyclerView stories = ((SwipeRefreshRecyclerView) all.findViewById(R.id.swipeRefresh_recyclerView)).getScrollView();
        assertEquals("田忌赛马", text(row(stories, 3, 2), R.id.tv_name));

        tap(all.findViewById(R.id.tvRightTitle));
        MathStorySearchActivity search = follow(all, MathStorySearchActivity.class);
        EditText query = search.findViewById(R.id.et_search);
        View empty = search.findViewById(R.id.rl_empty);
        // The search reacts to text changes, so no button is tapped; a query with no match brings
        // up the empty view.
        query.setText("鸡兔");                                                  // no such story
        Async.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        query.setText("赛马");
        RecyclerView found = search.findViewById(R.id.recyclerView);
        // The empty view hiding again shows that results for the new query have arrived.
        Async.waitFor(() -> empty.getVisibility() == View.GONE);
        View story = row(found, 1, 0);
        assertEquals("田忌赛马", text(story, R.id.tv_name));
        tap(story);
        MathStoryDetailActivity read = follow(search, MathStoryDetailActivity.class);
        // A search hit opens the same detail screen as the hot list, here for the story that was
        // found.
        Async.waitFor(() -> text(read, R.id.tv_name).equals("《田忌赛马》"));
    }

    @Test
    public void hotListEndsWithoutRepeats() throws Exception {
        Session.login();
        Intent more = new Intent(RuntimeEnvironment.getApplication(), MathStoryListActivity.class).putExtra("title", "热门推荐");
        MathStoryListActivity all = Screens.open(MathStoryListActivity.class, more);
        RecyclerView stories = ((SwipeRefreshRecyclerView) all.findViewById(R.id.swipeRefresh_recyclerView)).getScrollView();
        // Waits for the first page of three stories before scrolling.
        row(stories, 3, 0);
        // scrolled to the end: the next page is asked for
        stories.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        // Measuring and laying the list out in a 480 by 60 box gives it a size to scroll within;
        // without a layout, scrollBy would not move it.
        stories.layout(0, 0, 480, 60);
        // The loading footer is found by its text inside the refresh layout.
        View loading = Ui.withText(all.findViewById(R.id.swipeRefresh_recyclerView), "正在加载...");
        stories.scrollBy(0, 10000);
        // Scrolling far past the end shows the loading footer at once, which means a next page was
        // requested.
        assertEquals(View.VISIBLE, loading.getVisibility());
        Async.waitFor(() -> loading.getVisibility() == View.GONE);
        // Once loading ends, the list still holds three items, so the next page added none and no
        // story is repeated.
        assertEquals(3, stories.getAdapter().getItemCount());
    }
}
