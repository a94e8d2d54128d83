/*
 * Runs Chinese dictation practice under Robolectric on a lesson of three words reached from the
 * Chinese tab. A parent reads the chosen words, or the words are played in order to a student.
 * Words are added to the new-word book, and the lesson's word list is downloaded. Both tests go
 * through open, which logs in, enters the second row of the after list and waits for the three
 * words. The page index, the played audio and the screen reached in each assertion depend on the
 * spans of time the test lets pass between steps.
 */
package com.miteren.koudai.chinese.writing;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miteren.koudai.Async;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.TabActivity;
import com.miteren.koudai.chinesemodels.dictationprictice.DictationPricticeDownloadActivity;
import com.miteren.koudai.chinesemodels.dictationprictice.DictationPricticeMainActivity;
import com.miteren.koudai.chinesemodels.dictationprictice.DictationPricticeParentActivity;
import com.miteren.koudai.chinesemodels.dictationprictice.DictationPricticeParentResultActivity;
import com.miteren.koudai.chinesemodels.dictationprictice.DictationPricticeStuDetailActivity;
import com.miteren.koudai.chinesemodels.dictationprictice.DictationPricticeStuResultActivity;
import com.miteren.koudai.chinesemodels.newwordbook.NewWordBookActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: Chinese dictation practice - the lesson's words read by a parent or played to the student, new words kept. */
@RunWith(RobolectricTestRunner.class)
public class DictationTest {

    @Before
    @After
    public void fresh() {
        Ui.fresh();
    }

    /**
     * Waits until the main screen lists three words, so each test starts with the lesson loaded.
     */
    private static DictationPricticeMainActivity open() throws Exception {
        Session.login();
        TabActivity tab = Writing.home();
        Ui.tapRow(Writing.chinese(tab).findViewById(R.id.recyclerView_after), 1);      // 汉字听写
        DictationPricticeMainActivity main = Ui.next(tab, DictationPricticeMainActivity.class);
        Async.waitFor(() -> Ui.rows(main.findViewById(R.id.recyclerView)) == 3);
        return main;
    }

    private static String text(Activity a, int id) {
        return Writing.text(a.getWindow().getDecorView(), id);
    }

    @Test
    public void theParentReadsTheChosenWordsAndTheMarkedOnesGoIntoTheNewWordBook() throws Exception {
        DictationPricticeMainActivity main = open();
        RecyclerView words = main.findViewById(R.id.recyclerView);
        // The lesson title and its count of three characters are shown before any choice is made.
        assertEquals("1 秋天", text(main, R.id.tv_name));
        assertEquals("本课程共3 个字", text(main, R.id.tv_content));
        Ui.tap(main, R.id.tv_select_all);                                  // none chosen
        // With nothing chosen, parent mode shows a toast asking for a choice instead of opening.
        Ui.tap(main, R.id.iv_parent);
        assertEquals("请选择要听写的汉字", ShadowToast.getTextOfLatestToast());
        Ui.tap(Writing.row(words, 0).findViewById(R.id.tv_word));           // 春
        Ui.tap(Writing.row(words, 2).findViewById(R.id.tv_word));           // 花
        // With two words chosen, parent mode opens and shows a total of 2.
        Ui.tap(main, R.id.iv_parent);

        DictationPricticeParentActivity parent = Ui.next(main, DictationPricticeParentActivity.class);
        assertTrue(Ui.text(parent).contains("共2字"));
        RecyclerView reading = parent.findViewById(R.id.recyclerView);
        Ui.idle(3000);                                                     // the count down
        // Which word is read first is not fixed, so the test takes it from the audio played; for
        // example, if chun.mp3 was played, first is 春.
        String first = Ui.played().contains("chun.mp3") ? "春" : "花";
        assertTrue(Ui.played(), Ui.played().contains("chun.mp3") || Ui.played().contains("hua.mp3"));
        View current = Writing.row(reading, 0);                            // the word being read offers the book
        // Adding the word being read switches its button to the remove label.
        Ui.tap(current.findViewById(R.id.tv_add_or_remove));
        Async.waitFor(() -> "移出生字本".equals(Writing.text(Writing.row(reading, 0), R.id.tv_add_or_remove)));
        // These two spans carry reading through both words until the parent screen has moved on to
        // the result screen.
        Ui.idle(5500);
        Ui.idle(5000);

        DictationPricticeParentResultActivity result = Ui.next(parent, DictationPricticeParentResultActivity.class);
        // The result counts 2 words, and row 0 matches first and keeps its remove label, so the
        // book state carries over from the reading screen.
        assertEquals("本课程共2字", text(result, R.id.tv_content));
        RecyclerView read = result.findViewById(R.id.recyclerView);
        assertEquals(first, Writing.text(Writing.row(read, 0), R.id.tv_word));
        assertEquals("移出生字本", Writing.text(Writing.row(read, 0), R.id.tv_add_or_remove));
        // Adding row 1 from the result as well leaves two words in the book, which a freshly
        // started new-word book shows in its start button.
        Ui.tap(Writing.row(read, 1).findViewById(R.id.tv_add_or_remove));
        Async.waitFor(() -> "移出生字本".equals(Writing.text(Writing.row(read, 1), R.id.tv_add_or_remove)));

        NewWordBookActivity book = Ui.start(NewWordBookActivity.class, null);
        Async.waitFor(() -> text(book, R.id.tv_start_dictation).equals("开始听写(2个)"));
    }

    @Test
    public void theStudentHearsTheWordsInOrderAndTheWordListDownloads() throws Exception {
        DictationPricticeMainActivity main = open();
        // The settings popup is read from the application's latest popup window, and the choices
        // set order mode, a 3-second interval and 2 plays per word.
        Ui.tap(main, R.id.tvRightTitle);                                   // the settings
        View settings = shadowOf(MyApplication.getInstance()).getLatestPopupWindow().getContentView();
        Ui.tap(settings.findViewById(R.id.tv_type_order));
        Ui.tap(settings.findViewById(R.id.tv_interval_3));
        Ui.tap(settings.findViewById(R.id.tv_count_2));
        Ui.tap(main, R.id.iv_student);

        DictationPricticeStuDetailActivity student = Ui.next(main, DictationPricticeStuDetailActivity.class);
        Ui.idle(3000);                                                     // the count down
        // After the count-down, word 1 of 3 is shown with its pinyin and the repeat setting, and
        // its audio has played.
        assertEquals("第1/3题", text(student, R.id.tv_page_index));
        assertEquals("chūn", text(student, R.id.tv_word_spell));
        assertEquals("自动播放，每个汉字播放2遍", text(student, R.id.tv_repeat_count));
        assertTrue(Ui.played(), Ui.played().contains("/chun.mp3"));
        Ui.tap(student, R.id.tv_next);                                     // on to 风 while 春 plays
        Ui.idle(500);
        assertEquals("第2/3题", text(student, R.id.tv_page_index));
        assertEquals("fēng", text(student, R.id.tv_word_spell));
        Ui.idle(7000);                                                     // 风 twice, three seconds apart
        // Exactly two plays of feng.mp3 match the chosen repeat count even though 春 was skipped
        // partway.
        assertEquals(2, Ui.PLAYED.stream().filter(a -> a.contains("/feng.mp3")).count());
        assertEquals("第3/3题", text(student, R.id.tv_page_index));
        Ui.idle(7000);
        // After the last word, the next button shows the view-results label, and tapping it opens
        // the result screen and finishes the student screen.
        assertEquals("查看结果", text(student, R.id.tv_next));
        Ui.tap(student, R.id.tv_next);
        DictationPricticeParentResultActivity result = Ui.next(student, DictationPricticeParentResultActivity.class);
        assertTrue(student.isFinishing());
        assertEquals("本课程共3字", text(result, R.id.tv_content));
        // the student's own result screen, which nothing in the app opens: started with the words the result got
        DictationPricticeStuResultActivity own = Ui.start(DictationPricticeStuResultActivity.class, new Intent()
                .putExtra("mList", result.getIntent().getSerializableExtra("mList")).putExtra("name", "1 秋天"));
        // This screen words the count differently from the parent-style result, with 个 before 字.
        assertEquals("本课程共3个字", text(own, R.id.tv_content));
        assertEquals("风", Writing.text(Writing.row(own.findViewById(R.id.recyclerView), 1), R.id.tv_word));
        // The button starts TabActivity, which is checked through the next started intent.
        Ui.tap(own, R.id.tv_goto_tab);
        assertEquals(TabActivity.class.getName(), shadowOf(own).getNextStartedActivity().getComponent().getClassName());

        Ui.tap(main, R.id.tvRightTitle2);                                  // the word list to download
        DictationPricticeDownloadActivity download = Ui.next(main, DictationPricticeDownloadActivity.class);
        // The download screen shows the archive's address, and the file is then saved under the
        // app's external files dir with the archive's name, announced by a toast carrying the full
        // path.
        assertEquals("http://static.cdn.example/word/word_download.zip", text(download, R.id.tv_url));
        Ui.tap(download, R.id.tv_download);
        File saved = new File(download.getExternalFilesDir(null), "word_download.zip");
        Async.waitFor(() -> ("已下载到 " + saved.getAbsolutePath()).equals(ShadowToast.getTextOfLatestToast()));
        // A non-empty file confirms that content was actually written, not just that a file was
        // created.
        assertTrue(saved.length() > 0);
    }
}
