/*
 * Drives the picture book search under Robolectric. It checks the hot searches, the live matches
 * for typed text, and a result grid where VIP books open a dialog while open books start the
 * reader with their id. A second test builds the result screen directly with a search text and a
 * subject to check the empty page for names that match nothing.
 */
package com.miteren.koudai.person;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.ClickPictureBookActivity;
import com.miteren.koudai.activity.SearchActivity;
import com.miteren.koudai.activity.SearchResultActivity;
import com.miteren.koudai.englishmodels.enpicturebook.PictureBookMainActivity;
import com.miteren.koudai.widget.VipDialog;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.miteren.koudai.person.Mine.row;
import static com.miteren.koudai.person.Mine.tap;
import static com.miteren.koudai.person.Mine.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: the picture book search - hot searches, books matching the typed name, the result grid whose open books open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Mine.TALL_SCREEN)
public class SearchTest {

    /**
     * Drains the main looper after each test so posted work does not leak into the next one.
     */
    @After
    public void idle() {
        Mine.idle();
    }

    /**
     * Sends only the key-down of Enter, which the search box handles as submitting the search.
     */
    private static void enter(EditText text) {
        text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void booksAreSearchedByNameAndOnlyTheOpenOnesOpen() throws Exception {
        Mine.user();
        // The subject extra "en" sets which books the search covers.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureBookMainActivity.class).putExtra("subject", "en");
        PictureBookMainActivity books = Robolectric.buildActivity(PictureBookMainActivity.class, intent).setup().get();
        tap(books.findViewById(R.id.tvRightTitle));
        SearchActivity search = Mine.next(books, SearchActivity.class);
        RecyclerView hot = search.findViewById(R.id.rv_hot);
        // The hot list loads asynchronously and is expected to hold two titles.
        Async.waitFor(() -> hot.getChildCount() == 2);
        assertEquals(Arrays.asList("The Cat", "My Family"), texts(hot, R.id.item_search_tuijian_tv));

        EditText text = search.findViewById(R.id.et_search);
        enter(text);
        // Submitting an empty box only shows a toast and starts no screen.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        RecyclerView matching = search.findViewById(R.id.recyclerView);
        text.setText("the");
        // Typing "the" shows the matching list with three titles while the search runs.
        Async.waitFor(() -> matching.getVisibility() == View.VISIBLE && matching.getChildCount() == 3);
        assertEquals(Arrays.asList("The Cat", "The Dog", "The Zoo"), texts(matching, R.id.item_search_tuijian_tv));
        enter(text);

        // Submitting the typed text starts the result screen.
        SearchResultActivity result = Mine.next(search, SearchResultActivity.class);
        RecyclerView grid = ((SwipeRefreshRecyclerView) result.findViewById(R.id.swip)).getScrollView();
        Async.waitFor(() -> grid.getChildCount() == 3);
        assertEquals(Arrays.asList("The Cat", "The Dog", "The Zoo"), texts(grid, R.id.tv_name));
        // re_vip is visible on a VIP book; tapping it shows VipDialog and starts nothing.
        assertEquals(View.VISIBLE, row(grid, "The Zoo").findViewById(R.id.re_vip).getVisibility());
        tap(row(grid, "The Zoo"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog && ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(result).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();
        // The Dog has no VIP mark, so tapping it starts ClickPictureBookActivity with its BOOK_ID,
        // 603.
        assertEquals(View.GONE, row(grid, "The Dog").findViewById(R.id.re_vip).getVisibility());
        tap(row(grid, "The Dog"));
        Intent open = shadowOf(result).getNextStartedActivity();
        assertEquals(ClickPictureBookActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(603, open.getIntExtra("BOOK_ID", -1));
    }
    @Test
    public void aNameNoBookHasOrABookOfAnotherSubjectGivesTheEmptyPage() throws Exception {
        Mine.user();
        // Each case is a search text and a subject: a name no book has, and an existing English
        // title searched under the subject "cn".
        for (String[] search : new String[][]{{"小猫", "en"}, {"The Cat", "cn"}}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                    .putExtra("SEARCH", search[0]).putExtra("subject", search[1]);
            SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
            // When nothing matches, the grid wrapper is hidden and ll_empty shows instead.
            Async.waitFor(() -> result.findViewById(R.id.swip).getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, result.findViewById(R.id.ll_empty).getVisibility());
        }
    }
}
