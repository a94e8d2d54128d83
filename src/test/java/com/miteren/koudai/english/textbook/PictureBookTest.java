/*
 * Walks the picture-book screens under Robolectric: the English home's kinds and its "more" page
 * with theme and grade tabs, theme lists, the reader with its page menu and recorder dialog, the
 * picture-book home whose reading record grows as books are opened, the grade, known-series and
 * other-book lists, and the big-image screen. Locked books are checked through locked(), which
 * expects the VIP dialog and no started activity. Open books are followed into
 * ClickPictureBookActivity. Every test calls Screens.login() first. The audio tests also call
 * Ui.audio(), so that played addresses can be compared through Screens.lastPlayed.
 */
package com.miteren.koudai.english.textbook;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.Async;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.BigImageActivity;
import com.miteren.koudai.activity.ClickPictureBookActivity;
import com.miteren.koudai.activity.KnownSeriesDetailActivity;
import com.miteren.koudai.activity.OtherPictureBookActivity;
import com.miteren.koudai.activity.PictureBookActivity;
import com.miteren.koudai.activity.PictureBookClassActivity;
import com.miteren.koudai.activity.PictureBookKnownSeriesActivity;
import com.miteren.koudai.englishmodels.enpicturebook.PictureBookListActivity;
import com.miteren.koudai.englishmodels.enpicturebook.PictureBookMainActivity;
import com.miteren.koudai.fragment.home.HomeEnglishFragment;
import com.miteren.koudai.widget.PictureBookBtnListDialog;
import com.miteren.koudai.widget.RecordDialog;
import com.miteren.koudai.widget.VipDialog;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: picture books - the lists of themes, grades, series and other books, the reader, the reading record. */
@RunWith(RobolectricTestRunner.class)
public class PictureBookTest {

    /** the VIP dialog is showing and the screen started nothing */
    private static void locked(android.app.Activity screen) {
        // The latest dialog must be the VIP one and must still be showing; a stale, dismissed
        // dialog fails this check.
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog && ShadowDialog.getLatestDialog().isShowing());
        // Dismissing makes any later locked() call fail unless a new VIP dialog appears, because
        // this one would no longer be showing.
        ShadowDialog.getLatestDialog().dismiss();
        // getNextStartedActivity also takes the recorded start off Robolectric's list, so a click
        // that both warned and navigated is caught here.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void homeOpensThemesAndGradesWhoseOpenBooksAreRead() throws Exception {
        Screens.login();
        HomeEnglishFragment home = Ui.englishPage();

        // 英语绘本 lists the kinds; a kind opens its own books
        RecyclerView kinds = home.getView().findViewById(R.id.recyclerView_picture_book);
        // The kinds list holds two rows; row 1 is the family kind whose list opens next.
        assertEquals("快乐家庭", Ui.text(Screens.row(kinds, 2, 1), R.id.tv_name));
        Screens.row(kinds, 2, 1).performClick();
        PictureBookListActivity family = Ui.follow(home.getActivity(), PictureBookListActivity.class);
        // The family kind's own list shows its books, two rows here.
        assertEquals("Muddy Puddles", Ui.text(Screens.row(family.findViewById(R.id.recyclerView), 2, 1), R.id.tv_name));

        // The "more" link opens the main picture-book screen with its tabs.
        Ui.tapWhenIdle(home.getView().findViewById(R.id.tv_more));
        PictureBookMainActivity main = Ui.follow(home.getActivity(), PictureBookMainActivity.class);

        // 分级阅读: a tab per grade, each with the grade's books
        Fragment level = Screens.page(main, R.id.v_pager, 1);
        ViewPager grades = level.getView().findViewById(R.id.vpager);
        // The inner pager gets its adapter only after the grades load, hence the wait for a
        // non-null adapter with three tabs.
        Async.waitFor(() -> grades.getAdapter() != null && grades.getAdapter().getCount() == 3);
        assertEquals("二年级", grades.getAdapter().getPageTitle(1).toString());
        // Grade tabs are children of the level fragment, so the tag is looked up in its child
        // fragment manager rather than the activity's.
        Fragment grade1 = level.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpager + ":0");
        RecyclerView gradeBooks = grade1.getView().findViewById(R.id.recyclerView);
        assertEquals("Colours", Ui.text(Screens.row(gradeBooks, 2, 1), R.id.tv_name));
        // Colours is not open: the click must warn instead of opening the reader.
        Screens.row(gradeBooks, 2, 1).performClick();
        locked(main);

        // 主题阅读: the themes; a theme lists its books, the open ones open in the reader
        RecyclerView themes = Screens.page(main, R.id.v_pager, 0).getView().findViewById(R.id.recyclerView);
        // Row 1 of the themes is the family theme; row 0, clicked next, is the animal theme whose
        // title the list shows.
        assertEquals("快乐家庭", Ui.text(Screens.row(themes, 2, 1), R.id.tv_name));
        Screens.row(themes, 2, 0).performClick();
        PictureBookListActivity list = Ui.follow(main, PictureBookListActivity.class);
        RecyclerView books = list.findViewById(R.id.recyclerView);
        assertEquals("The Zoo", Ui.text(Screens.row(books, 3, 2), R.id.tv_name));
        // The list's title bar carries the theme name passed to it.
        assertEquals("动物世界", Ui.text(list.findViewById(R.id.titleBar), R.id.tvMiddleTitle));
        // The Zoo (row 2) is locked; row 1, clicked after, is open and reaches the reader.
        Screens.row(books, 3, 2).performClick();
        locked(list);
        Screens.row(books, 3, 1).performClick();
        ClickPictureBookActivity reader = Ui.follow(list, ClickPictureBookActivity.class);
        TextView index = reader.findViewById(R.id.page_index);
        // The index reads current/total once the book's two pages load.
        Async.waitFor(() -> index.getText().toString().equals("1/2"));
    }

    @Test
    public void readerTurnsPagesPlaysSentencesAndOpensTheRecorder() throws Exception {
        Ui.audio();
        Screens.login();
        // Extras as SubjectReadFragment starts the list: theme id 31, its title and the subject
        // code.
        Intent theme = new Intent(MyApplication.getContext(), PictureBookListActivity.class)
                .putExtra("id", 31).putExtra("name", "动物世界").putExtra("subject", "en");   // as SubjectReadFragment starts it
        PictureBookListActivity list = Robolectric.buildActivity(PictureBookListActivity.class, theme).setup().get();
        // Row 0 of three opens a book of three pages.
        Screens.row(list.findViewById(R.id.recyclerView), 3, 0).performClick();
        ClickPictureBookActivity reader = Ui.follow(list, ClickPictureBookActivity.class);
        TextView index = reader.findViewById(R.id.page_index);
        TextView chinese = reader.findViewById(R.id.tv_chinese);
        Async.waitFor(() -> index.getText().toString().equals("1/3"));

        // The sentence areas are on page 0's image inside the reader's pager.
        ImageView image = Screens.page(reader, R.id.viewpager, 0).getView().findViewById(R.id.anchor_iv);
        // Retried until the Chinese appears, since the areas load after the image.
        Async.waitFor(() -> {
            Screens.tapImage(image, 100, 140);
            return chinese.getVisibility() == View.VISIBLE;
        });
        assertEquals("猫在睡觉。", chinese.getText().toString());
        // Picture-book sounds use another host prefix than textbook sounds; lastPlayed adds the
        // same kept key.
        Async.waitFor(() -> Screens.lastPlayed("https://static.picturebook.example/", "picture_book/sound/6012.mp3"));

        // the page menu moves to page 3, which has no sentences to dub
        Ui.tapWhenIdle(reader.findViewById(R.id.img_menu));
        // The page menu is the latest dialog; its rows stand for the book's pages.
        PictureBookBtnListDialog menu = (PictureBookBtnListDialog) ShadowDialog.getLatestDialog();
        // Row 2 of three turns to the last page, which has no dubbing data.
        Screens.row(menu.findViewById(R.id.recyclerView), 3, 2).performClick();
        // The index follows the menu choice at once, with no wait needed.
        assertEquals("3/3", index.getText().toString());
        Ui.tapWhenIdle(reader.findViewById(R.id.img_record));
        // The recorder refuses a page without sentences, showing a toast instead of a dialog.
        assertEquals("当前页面暂无配音数据", ShadowToast.getTextOfLatestToast());

        // back on page 1 the recorder shows the sentence tapped; nothing recorded yet to play back
        ((ViewPager) reader.findViewById(R.id.viewpager)).setCurrentItem(0);
        // Turning the pager back updates the index the same way.
        assertEquals("1/3", index.getText().toString());
        Ui.tapWhenIdle(reader.findViewById(R.id.img_record));
        RecordDialog recorder = (RecordDialog) ShadowDialog.getLatestDialog();
        // Unlike a fresh reader, whose recorder starts at the page's first sentence, this one
        // keeps the sentence tapped earlier.
        assertEquals("猫在睡觉。", ((TextView) recorder.findViewById(R.id.tv_record_text)).getText().toString());
        recorder.findViewById(R.id.iv_play_record).performClick();
        // Playing back before anything is recorded only shows a toast.
        assertEquals("还没有录音", ShadowToast.getTextOfLatestToast());
        recorder.findViewById(R.id.iv_play_original).performClick();
        // The original sound of the same sentence plays, from yet another host prefix.
        Async.waitFor(() -> Screens.lastPlayed("http://static.cdn.example/", "picture_book/sound/6012.mp3"));
    }

    @Test
    public void theRecorderShowsTheSentenceOfThePageShown() throws Exception {
        Ui.audio();
        Screens.login();
        // Only the book id is passed; the reader loads the rest itself.
        Intent book = new Intent(MyApplication.getContext(), ClickPictureBookActivity.class).putExtra("BOOK_ID", 601);
        ClickPictureBookActivity reader = Robolectric.buildActivity(ClickPictureBookActivity.class, book).setup().get();
        TextView index = reader.findViewById(R.id.page_index);
        Async.waitFor(() -> index.getText().toString().equals("1/3"));
        Ui.tapWhenIdle(reader.findViewById(R.id.img_record));
        RecordDialog first = (RecordDialog) ShadowDialog.getLatestDialog();
        // With no sentence tapped, the recorder shows page 1's first sentence.
        assertEquals("这是一只猫。", ((TextView) first.findViewById(R.id.tv_record_text)).getText().toString());
        // Closed before turning pages so the next latest dialog is the new recorder.
        first.findViewById(R.id.iv_close).performClick();

        ((ViewPager) reader.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Index 1 is the second of three pages.
        assertEquals("2/3", index.getText().toString());
        Ui.tapWhenIdle(reader.findViewById(R.id.img_record));
        RecordDialog second = (RecordDialog) ShadowDialog.getLatestDialog();
        // The new recorder follows the page now shown, not the one it was first opened on.
        assertEquals("猫醒了。", ((TextView) second.findViewById(R.id.tv_record_text)).getText().toString());
    }

    @Test
    public void booksReadMakeTheReadingRecord() throws Exception {
        Screens.login();
        // started as JumpUtil starts it for a banner of type 22
        ActivityController<PictureBookActivity> controller = Robolectric.buildActivity(PictureBookActivity.class).setup();
        // The controller is kept so the home's lifecycle can be replayed after each book.
        PictureBookActivity home = controller.get();
        RecyclerView series = home.findViewById(R.id.recyclerView);
        RecyclerView record = home.findViewById(R.id.recyclerview_record);
        // Four rows: row 2 is the series header; rows 1 and 3 hold the grids the loop opens
        // through 2 * i + 1.
        assertEquals("Peppa Pig", Ui.text(Screens.row(series, 4, 2), R.id.header_tv_name));
        // No record adapter yet, since no book has been read.
        assertNull(record.getAdapter());

        // Books expected in the record, in reading order.
        String[] read = {"The Cat", "The Dog"};
        for (int i = 0; i < read.length; i++) {
            // Each series row carries its own nested grid of two books.
            RecyclerView books = Screens.row(series, 4, 2 * i + 1).findViewById(R.id.recyclerView);
            Screens.row(books, 2, 1).performClick();   // My Family, Muddy Puddles: not open
            locked(home);
            // Row 0 of each grid is the open book that is read.
            assertEquals(read[i], Ui.text(Screens.row(books, 2, 0), R.id.tv_name));
            Screens.row(books, 2, 0).performClick();
            ClickPictureBookActivity reader = Ui.follow(home, ClickPictureBookActivity.class);
            // A non-empty index shows the book loaded, so its reading has been registered.
            Async.waitFor(() -> ((TextView) reader.findViewById(R.id.page_index)).length() > 0);
            // Replays coming back to the home from the reader, so its foreground path runs before
            // the record is checked.
            controller.pause().stop().restart().start().resume();
            // Copied into an effectively final local because the lambda cannot capture the loop
            // variable.
            int count = i + 1;
            // readBooks stays null until the grid is shown; the wait also needs one entry per book
            // read so far.
            Async.waitFor(() -> readBooks(record) != null && readBooks(record).getAdapter().getItemCount() == count);
            // Record row 0 is the header; the grid sits at row 1.
            assertEquals("学习记录", Ui.text(Screens.row(record, 2, 0), R.id.header_tv_name));
            // The book just read comes first in the grid.
            assertEquals(read[i], Ui.text(Screens.row(readBooks(record), count, 0), R.id.tv_name));
        }
        // After both books, The Cat has moved to position 1: newest first.
        assertEquals("The Cat", Ui.text(Screens.row(readBooks(record), 2, 1), R.id.tv_name));
    }

    /** the grid of books under the reading record's header, once shown */
    private static RecyclerView readBooks(RecyclerView record) {
        // Position 1, under the header at position 0, holds the grid; null while the adapter is
        // unset or the row is not laid out.
        View child = record.getAdapter() == null ? null : record.getLayoutManager().findViewByPosition(1);
        RecyclerView grid = child == null ? null : (RecyclerView) child.findViewById(R.id.recyclerView);
        // A grid without an adapter counts as not shown, so callers can poll until this is
        // non-null.
        return grid == null || grid.getAdapter() == null ? null : grid;
    }

    @Test
    public void gradesSeriesAndOtherBooksAreListed() throws Exception {
        Screens.login();
        PictureBookActivity home = Robolectric.buildActivity(PictureBookActivity.class).setup().get();
        // The first link opens the grade list.
        Ui.tapWhenIdle(home.findViewById(R.id.ll_1));
        PictureBookClassActivity grades = Ui.follow(home, PictureBookClassActivity.class);
        ViewPager tabs = grades.findViewById(R.id.vpager);
        // The tabs appear once the three grades load; index 2 is the third grade.
        Async.waitFor(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 3);
        assertEquals("三年级", tabs.getAdapter().getPageTitle(2).toString());

        // The second link opens the known series.
        Ui.tapWhenIdle(home.findViewById(R.id.ll_2));
        PictureBookKnownSeriesActivity known = Ui.follow(home, PictureBookKnownSeriesActivity.class);
        // The list sits inside the swipe-refresh wrapper; getScrollView yields the inner
        // RecyclerView.
        RecyclerView sets = ((SwipeRefreshRecyclerView) known.findViewById(R.id.swipeRefresh_recyclerView)).getScrollView();
        // Row 1 shows its read count.
        assertEquals("阅读：86", Ui.text(Screens.row(sets, 2, 1), R.id.tv_look_num));
        Screens.row(sets, 2, 1).performClick();
        // Only the started intent is checked, for the series id 42 and its name.
        Intent set = Ui.started(known, KnownSeriesDetailActivity.class);
        assertEquals(42, set.getIntExtra("id", 0));
        assertEquals("Peppa Pig", set.getStringExtra("name"));

        // The third link opens the other-books list.
        Ui.tapWhenIdle(home.findViewById(R.id.ll_3));
        OtherPictureBookActivity stories = Ui.follow(home, OtherPictureBookActivity.class);
        // The title is read from the whole window, since it lives outside any list.
        assertEquals("故事系列", Ui.text(stories.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView others = ((SwipeRefreshRecyclerView) stories.findViewById(R.id.swipe_refresh_recycler_view)).getScrollView();
        // Row 1 is locked; row 0 opens the reader with book id 603.
        Screens.row(others, 2, 1).performClick();
        locked(stories);
        Screens.row(others, 2, 0).performClick();
        assertEquals(603, Ui.started(stories, ClickPictureBookActivity.class).getIntExtra("BOOK_ID", 0));
    }

    @Test
    public void bigImageShowsThePictureOrElseTheLogo() throws Exception {
        Screens.login();
        // as the avatar's "查看大图" starts it, with no avatar kept: the logo; an empty path counts as none
        Intent none = new Intent(MyApplication.getContext(), BigImageActivity.class).putExtra("img_path", "");
        // An empty path is treated as no picture.
        BigImageActivity avatar = Robolectric.buildActivity(BigImageActivity.class, none).setup().get();
        // Started for an avatar, the title reads as such.
        assertEquals("头像", Ui.text(avatar.findViewById(R.id.titleBar), R.id.tvMiddleTitle));
        // getCreatedFromResId shows the drawable came from the login logo resource.
        assertEquals(R.mipmap.login_logo, shadowOf(((ImageView) avatar.findViewById(R.id.imageview)).getDrawable()).getCreatedFromResId());
        // as a composition's picture starts it
        Intent picture = new Intent(MyApplication.getContext(), BigImageActivity.class).putExtra("img_path", "composition/1.jpg");
        // A real picture path shows the picture.
        BigImageActivity big = Robolectric.buildActivity(BigImageActivity.class, picture).setup().get();
        // In this case the title is left empty.
        assertEquals("", Ui.text(big.findViewById(R.id.titleBar), R.id.tvMiddleTitle));
    }
}
