/*
 * Checks choosing a textbook across the publisher list, a publisher's shelf, the grade shelf and
 * the English home. Each screen is built with Robolectric from the intent the screen before it
 * started. A commit that takes a book is seen as a started TabActivity. A commit that takes
 * nothing starts no activity at all. The shelf is opened twice with the same intent to check that
 * a taken book is marked and cannot be taken again. A separate test taps commit before the shelf's
 * books can arrive.
 */
package com.miteren.koudai.english.textbook;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miteren.koudai.Async;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.ClassClickSelectActivity;
import com.miteren.koudai.activity.ClassListActivity;
import com.miteren.koudai.activity.ClassListSecondActivity;
import com.miteren.koudai.activity.ClickReadActivity;
import com.miteren.koudai.activity.TabActivity;
import com.miteren.koudai.fragment.home.HomeEnglishFragment;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 2: choosing a textbook. ClassListActivity is started as the click-read shelf's "add" cell
 * (ClickBookEnglishFragment) starts it; TabActivity keeps that shelf switched off, so nothing else does.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseTextbookTest {

    @Test
    public void aTakenTextbookIsKeptAndCannotBeTakenTwice() throws Exception {
        Screens.login();
        Intent intent = new Intent(MyApplication.getContext(), ClassListActivity.class).putExtra("type", "en");
        ClassListActivity publishers = Robolectric.buildActivity(ClassListActivity.class, intent).setup().get();
        RecyclerView list = publishers.findViewById(R.id.class_cyclerView);
        assertEquals("人教版", Ui.text(Screens.row(list, 2, 0), R.id.tv_publishing));
        assertEquals("外研版", Ui.text(Screens.row(list, 2, 1), R.id.tv_publishing));
        // Tapping the second publisher, 外研版, opens its shelf with p_id 2.
        Screens.row(list, 2, 1).performClick();
        Intent shelf = Ui.started(publishers, ClassClickSelectActivity.class);
        assertEquals(2, shelf.getIntExtra("p_id", 0));

        ClassClickSelectActivity select = Robolectric.buildActivity(ClassClickSelectActivity.class, shelf).setup().get();
        RecyclerView books = select.findViewById(R.id.class_recyclerView);
        assertEquals("三年级上册（外研版）", Ui.text(Screens.row(books, 2, 0), R.id.tv_gread));
        Ui.tapWhenIdle(select.findViewById(R.id.btn_commit));  // nothing chosen yet: nothing is taken
        assertNull(shadowOf(select).getNextStartedActivity());
        Screens.row(books, 2, 1).performClick();
        // A tapped book shows its view_circinate mark as the current choice before any commit.
        assertEquals(View.VISIBLE, Screens.row(books, 2, 1).findViewById(R.id.view_circinate).getVisibility());
        Ui.tapWhenIdle(select.findViewById(R.id.btn_commit));
        // Peeks first so the started intent stays queued for Ui.started to take.
        Async.waitFor(() -> shadowOf(select).peekNextStartedActivity() != null);
        Ui.started(select, TabActivity.class);

        // the shelf opened again marks the taken book; taking it again does nothing, the other one is taken
        ClassClickSelectActivity again = Robolectric.buildActivity(ClassClickSelectActivity.class, shelf).setup().get();
        RecyclerView shown = again.findViewById(R.id.class_recyclerView);
        // Row 1, taken above, carries img_have; row 0, not yet taken, has it gone.
        assertEquals(View.VISIBLE, Screens.row(shown, 2, 1).findViewById(R.id.img_have).getVisibility());
        assertEquals(View.GONE, Screens.row(shown, 2, 0).findViewById(R.id.img_have).getVisibility());
        Screens.row(shown, 2, 1).performClick();
        Ui.tapWhenIdle(again.findViewById(R.id.btn_commit));
        // Committing the book already taken starts nothing.
        assertNull(shadowOf(again).getNextStartedActivity());
        Screens.row(shown, 2, 0).performClick();
        // The other book is new, so this commit takes it and goes home.
        Ui.tapWhenIdle(again.findViewById(R.id.btn_commit));
        Async.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        Ui.started(again, TabActivity.class);

        // the home shows the book taken last, and its click-read opens that book's catalog
        SharedPreferencesUtil.putBoolean(MyApplication.getContext(), "click_to_read", true);
        // With the click_to_read flag set just above, the English home is read; its grade line
        // names row 0's book, the one taken last.
        HomeEnglishFragment home = Ui.englishPage();
        assertEquals("三年级上册（外研版）", Ui.text(home.getView(), R.id.one_class_grade));
        // Entry 3 of the pre list opens click-read, whose menu lists the catalog of the book taken
        // last, starting with Module 1 Hello.
        Screens.row(home.getView().findViewById(R.id.recyclerView_pre), 4, 3).performClick();
        ClickReadActivity read = Ui.follow(home.getActivity(), ClickReadActivity.class);
        Ui.tapWhenIdle(read.findViewById(R.id.iv_menu));
        assertEquals("Module 1 Hello", Ui.text(Screens.row(read.findViewById(R.id.rightRecyclerView), 3, 0), R.id.item_textview));
    }

    @Test
    public void aTapOnTheShelfBeforeItsBooksArriveTakesNothing() throws Exception {
        Screens.login();
        Intent intent = new Intent(MyApplication.getContext(), ClassClickSelectActivity.class).putExtra("type", "en").putExtra("p_id", 2);
        // Only created, not started or resumed, so the books are not shown yet when commit is
        // clicked.
        ActivityController<ClassClickSelectActivity> controller = Robolectric.buildActivity(ClassClickSelectActivity.class, intent).create();
        ClassClickSelectActivity select = controller.get();
        // Clicked directly rather than through tapWhenIdle, so no queued work runs before the
        // click.
        select.findViewById(R.id.btn_commit).performClick();
        assertNull(shadowOf(select).getNextStartedActivity());
        // Finishing the lifecycle lets the books arrive, showing that the early tap left the list
        // intact.
        controller.start().resume().visible();
        RecyclerView books = select.findViewById(R.id.class_recyclerView);
        assertEquals("三年级上册（外研版）", Ui.text(Screens.row(books, 2, 0), R.id.tv_gread));
    }

    @Test
    public void gradeShelfListsTheBookCityAndGoesHome() throws Exception {
        Screens.login();
        // Built with p_id 1 as its only extra.
        Intent intent = new Intent(MyApplication.getContext(), ClassListSecondActivity.class).putExtra("p_id", 1);
        ClassListSecondActivity grades = Robolectric.buildActivity(ClassListSecondActivity.class, intent).setup().get();
        RecyclerView list = grades.findViewById(R.id.class_cyclerView);
        assertEquals("一年级", Ui.text(Screens.row(list, 2, 0), R.id.tv_gread));
        assertEquals("二年级", Ui.text(Screens.row(list, 2, 1), R.id.tv_gread));
        // Choosing a grade returns straight to TabActivity, with no book shelf in between.
        Screens.row(list, 2, 1).performClick();
        Ui.started(grades, TabActivity.class);
    }
}
