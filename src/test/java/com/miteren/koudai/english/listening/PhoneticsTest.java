/*
 * Robolectric tests of the phonetic-symbol screens, reached from the English home
 * (InternationalNewActivity) and from the parents' report (InternationalActivity). Studying a
 * symbol in StudySoundmarkActivity marks its cell in the table. A pair in DoSoundmarkActivity has
 * four pages: the pair itself, a word contrast and two exam pages, each picked, submitted,
 * corrected and finished. The colour constants are the option colours the exams show, and
 * options() finds an exam page by its question text. grantAudio() grants permissions and gives
 * every sound a one-second length so sounds can play.
 */
package com.miteren.koudai.english.listening;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.DoInternationalListActivity;
import com.miteren.koudai.activity.DoSoundmarkActivity;
import com.miteren.koudai.activity.InternationalActivity;
import com.miteren.koudai.activity.ParentsCenterActivity;
import com.miteren.koudai.activity.StudySoundmarkActivity;
import com.miteren.koudai.englishmodels.eninternational.InternationalNewActivity;
import com.miteren.koudai.fragment.home.HomeEnglishFragment;
import com.miteren.koudai.fragment.soundmark.exercise.SoundmarkExerciseFragment;
import com.miteren.koudai.fragment.soundmark.exercise.WordContrastFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import static com.miteren.koudai.Ui.follow;
import static com.miteren.koudai.Ui.tapWhenIdle;
import static com.miteren.koudai.Ui.text;
import static com.miteren.koudai.english.listening.Steps.pages;
import static com.miteren.koudai.english.listening.Steps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: the phonetic symbols (the table, a symbol studied, a pair of symbols compared and practised). */
@RunWith(RobolectricTestRunner.class)
public class PhoneticsTest {

    /**
     * Ui.fresh() runs before and after each test.
     */
    @Before
    @After
    public void fresh() {
        Ui.fresh();
    }

    /**
     * Text colour of an option that is picked but not yet submitted.
     */
    private static final int BLUE = Color.parseColor("#50A6FF");
    /**
     * Colours an option takes after submitting: RIGHT for the correct option, WRONG for a wrong
     * pick.
     */
    private static final int RIGHT = Color.parseColor("#5FC6B1");
    private static final int WRONG = Color.parseColor("#FB6D55");

    @Test
    public void symbolStudiedAndPairPractisedFromTheHome() throws Exception {
        Steps.login();
        grantAudio();
        HomeEnglishFragment home = Ui.englishPage();
        // The symbol table opens from an entry in the home's training list.
        tapWhenIdle(row(home.getView().findViewById(R.id.recyclerView_english_train), 6, 1));
        InternationalNewActivity symbols = follow(home.getActivity(), InternationalNewActivity.class);

        // the table: groups with their symbols; /ɪ/ studied
        RecyclerView table = symbols.findViewById(R.id.recyclerView);
        // The table has three groups; the cells of the first group, 单元音, sit in a nested list,
        // where index 1 is /ɪ/.
        View vowels = row(table, 3, 0);
        assertEquals("单元音", text(vowels, R.id.tv_type_name));
        assertEquals("Consonants", text(row(table, 3, 2), R.id.tv_type_name_en));
        tapWhenIdle(row(vowels.findViewById(R.id.recyclerView_child), 4, 1).findViewById(R.id.layout_base));
        StudySoundmarkActivity study = follow(symbols, StudySoundmarkActivity.class);
        assertEquals("/ɪ/", text(study.findViewById(android.R.id.content), R.id.tvMiddleTitle));
        // The study page loads an HTML file from the app's assets, and for /ɪ/ that file is
        // 2.html.
        assertEquals("file:///android_asset/symbol/html/2.html", shadowOf((WebView) study.findViewById(R.id.webView)).getLastLoadedUrl());
        // tv_finish closes the study page.
        tapWhenIdle(study.findViewById(R.id.tv_finish));
        assertTrue(study.isFinishing());

        // the pairs: 29, each from its symbol/cN; /i:/ and /ɪ/ opened
        RecyclerView pairs = symbols.findViewById(R.id.recyclerView_compare);
        // The pairs list has 29 rows: the last has "v" on the left, and the first has "ɪ" on the
        // right.
        assertEquals("v", text(row(pairs, 29, 28), R.id.tv_left));
        View first = row(pairs, 29, 0);
        assertEquals("ɪ", text(first, R.id.tv_right));
        // shape_corner_25_fff2db is the background of a pair not yet practised; the same row is
        // checked again after practice.
        assertEquals(R.drawable.shape_corner_25_fff2db, shadowOf(first.findViewById(R.id.ll_base).getBackground()).getCreatedFromResId());
        tapWhenIdle(first);
        DoSoundmarkActivity pair = follow(symbols, DoSoundmarkActivity.class);
        View screen = pair.findViewById(android.R.id.content);
        assertEquals("1/4", text(screen, R.id.tv_page_index));
        assertEquals("/i:/", text(screen, R.id.tv_left));
        // Tapping the left symbol plays its sound, which lasts one second under grantAudio.
        tapWhenIdle(screen.findViewById(R.id.tv_left));  // its sound plays
        // On the first page the forward button is tv_one_next; from the second page on it is
        // tv_next, with tv_last going back.
        tapWhenIdle(screen.findViewById(R.id.tv_one_next));
        assertEquals("2/4", text(screen, R.id.tv_page_index));
        // The contrast page shows its word pairs on separate lines.
        assertEquals("sheep - ship\nseat - sit", text(pages(pair, WordContrastFragment.class).get(0).getView(), R.id.tv_words));

        // exam 1: a wrong pick shown, chosen again, then right
        tapWhenIdle(screen.findViewById(R.id.tv_next));
        assertEquals("3/4", text(screen, R.id.tv_page_index));
        // On an exam page tv_next reads "提交" and submits the current pick.
        assertEquals("提交", text(screen, R.id.tv_next));
        List<TextView> options = options(pair, "1.哪个单词含有 /i:/？");
        assertEquals("A. ship", options.get(0).getText().toString());
        // A pick turns BLUE; submitting the wrong "A. ship" turns it WRONG and shows the correct
        // option 1 in RIGHT.
        tapWhenIdle(options.get(0));
        assertEquals(BLUE, options.get(0).getCurrentTextColor());
        tapWhenIdle(screen.findViewById(R.id.tv_next));
        assertEquals(WRONG, options.get(0).getCurrentTextColor());
        assertEquals(RIGHT, options.get(1).getCurrentTextColor());
        assertEquals("重新选择", text(screen, R.id.tv_last));
        // "重新选择" resets the wrong option to #333333 so that a new pick can be made and submitted.
        tapWhenIdle(screen.findViewById(R.id.tv_last));
        assertEquals(Color.parseColor("#333333"), options.get(0).getCurrentTextColor());
        tapWhenIdle(options.get(1));
        tapWhenIdle(screen.findViewById(R.id.tv_next));
        assertEquals(RIGHT, options.get(1).getCurrentTextColor());

        // exam 2, the last page: submitted, then done; the pair shows as practised
        tapWhenIdle(screen.findViewById(R.id.tv_next));
        assertEquals("4/4", text(screen, R.id.tv_page_index));
        options = options(pair, "2.哪个单词含有 /ɪ/？");
        tapWhenIdle(options.get(0));
        tapWhenIdle(screen.findViewById(R.id.tv_next));
        assertEquals(RIGHT, options.get(0).getCurrentTextColor());
        // Once the last exam is submitted correctly, tv_next reads "完成", and tapping it closes the
        // pair screen.
        assertEquals("完成", text(screen, R.id.tv_next));
        tapWhenIdle(screen.findViewById(R.id.tv_next));
        assertTrue(pair.isFinishing());
        // Back on the table, the practised first pair now has the 50a6ff background, while the
        // second pair keeps fff2db.
        assertEquals(R.drawable.shape_corner_25_50a6ff, shadowOf(row(pairs, 29, 0).findViewById(R.id.ll_base).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.shape_corner_25_fff2db, shadowOf(row(pairs, 29, 1).findViewById(R.id.ll_base).getBackground()).getCreatedFromResId());

        // the table opened again shows /ɪ/ studied, /i:/ not
        InternationalNewActivity again = Robolectric.buildActivity(InternationalNewActivity.class).setup().get();
        // A new table screen reads the state again: /ɪ/, which was studied, shows the yellow cell,
        // while /i:/, only practised in a pair, keeps the white one.
        RecyclerView cells = row(again.findViewById(R.id.recyclerView), 3, 0).findViewById(R.id.recyclerView_child);
        assertEquals(R.drawable.shape_corner_10_btn_yellow, shadowOf(row(cells, 4, 1).findViewById(R.id.layout_base).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.shape_corner_10_ffffff, shadowOf(row(cells, 4, 0).findViewById(R.id.layout_base).getBackground()).getCreatedFromResId());
    }

    @Test
    public void tableOfTheEnglishReportExpandsAndListsThePairs() throws Exception {
        Steps.login();
        grantAudio();
        // The report screen opens the other table, InternationalActivity, which is built from the
        // intent the report started.
        ParentsCenterActivity report = Robolectric.buildActivity(ParentsCenterActivity.class).setup().get();
        tapWhenIdle(report.findViewById(R.id.img_english_symbol));
        ActivityController<InternationalActivity> table0 = Robolectric.buildActivity(InternationalActivity.class,
                Ui.started(report, InternationalActivity.class)).setup();
        InternationalActivity symbols = table0.get();

        // groups start closed; a tap on a header opens it, a second closes it
        RecyclerView table = symbols.findViewById(R.id.recyclerView);
        // Group headers and symbol cells share one list, and with every group closed it holds only
        // the three headers.
        assertEquals("双元音", text(row(table, 3, 1), R.id.tv_header));
        tapWhenIdle(row(table, 3, 1));
        // Opening 双元音 adds its cells after its header, so /aɪ/ is at index 3. Opening 单元音 too puts
        // /ɪ/ at 2 and /eɪ/ at 6. Closing 单元音 again brings 双元音's header back to index 1.
        assertEquals("/aɪ/", text(row(table, 5, 3), R.id.tv_child));
        tapWhenIdle(row(table, 5, 0));
        assertEquals("/ɪ/", text(row(table, 9, 2), R.id.tv_child));
        assertEquals("/eɪ/", text(row(table, 9, 6), R.id.tv_child));
        tapWhenIdle(row(table, 9, 0));
        assertEquals("双元音", text(row(table, 5, 1), R.id.tv_header));

        // /aɪ/ studied: its cell shows it once the table is back
        tapWhenIdle(row(table, 5, 3));
        // The table is paused before the study page opens and resumed after it finishes; only then
        // must the /aɪ/ cell show deeeff while its neighbour stays ffffff.
        table0.pause();
        StudySoundmarkActivity study = follow(symbols, StudySoundmarkActivity.class);
        assertEquals("/aɪ/", text(study.findViewById(android.R.id.content), R.id.tvMiddleTitle));
        assertEquals("file:///android_asset/symbol/html/6.html", shadowOf((WebView) study.findViewById(R.id.webView)).getLastLoadedUrl());
        tapWhenIdle(study.findViewById(R.id.tv_finish));
        table0.resume();
        assertEquals(R.drawable.shape_corner_5_deeeff, shadowOf(row(table, 5, 3).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.shape_corner_5_ffffff, shadowOf(row(table, 5, 2).getBackground()).getCreatedFromResId());

        // 音标对比: the 29 pairs; the second opens /e/ and /æ/
        tapWhenIdle(symbols.findViewById(R.id.tv_compare));
        // tv_compare opens the list of the 29 pairs.
        DoInternationalListActivity list = follow(symbols, DoInternationalListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals("w", text(row(rows, 29, 28), R.id.tv_right));
        // The second pair shows no img_show mark, and opening it gives a pair screen with /æ/ on
        // the right.
        assertEquals(View.GONE, row(rows, 29, 1).findViewById(R.id.img_show).getVisibility());
        tapWhenIdle(row(rows, 29, 1));
        DoSoundmarkActivity pair = follow(list, DoSoundmarkActivity.class);
        assertEquals("/æ/", text(pair.findViewById(android.R.id.content), R.id.tv_right));
        // img_back finishes the pair screen without any practice.
        tapWhenIdle(pair.findViewById(R.id.img_back));
        assertTrue(pair.isFinishing());
    }

    @Test
    public void anExamPageMadeAgainAfterGoingBackShowsThePick() throws Exception {
        // Built with no intent and no login, the pair screen still shows its four pages.
        DoSoundmarkActivity pair = Robolectric.buildActivity(DoSoundmarkActivity.class).setup().get();
        View screen = pair.findViewById(android.R.id.content);
        // The test goes forward to exam 1 on page 3, back twice to page 1, then forward again, so
        // exam 1's view is made a second time.
        tapWhenIdle(screen.findViewById(R.id.tv_one_next));
        tapWhenIdle(screen.findViewById(R.id.tv_next));
        // back to the first page: the pager drops exam 1's view, and makes it again on the way forward
        tapWhenIdle(screen.findViewById(R.id.tv_last));
        tapWhenIdle(screen.findViewById(R.id.tv_last));
        tapWhenIdle(screen.findViewById(R.id.tv_one_next));
        tapWhenIdle(screen.findViewById(R.id.tv_next));
        assertEquals("3/4", text(screen, R.id.tv_page_index));
        List<TextView> options = options(pair, "1.哪个单词含有 /i:/？");
        // A tap on the remade view must still mark the pick in BLUE.
        tapWhenIdle(options.get(1));
        assertEquals(BLUE, options.get(1).getCurrentTextColor());
    }

    /** a user who has granted the microphone and storage before; every sound plays a second */
    private static void grantAudio() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // Every media source reports 1000 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** the options of the exam page showing the question */
    private static List<TextView> options(DoSoundmarkActivity pair, String question) {
        // Goes through every SoundmarkExerciseFragment page that Steps.pages finds and takes the
        // one whose tv_question matches, whichever exam pages the pager currently holds.
        for (SoundmarkExerciseFragment f : pages(pair, SoundmarkExerciseFragment.class)) {
            if (question.equals(text(f.getView(), R.id.tv_question))) {
                ViewGroup box = f.getView().findViewById(R.id.ll_options);
                List<TextView> options = new ArrayList<>();
                // Every child of ll_options is taken as an option in order, so index 0 is option
                // A; a child that is not a TextView fails the cast.
                for (int i = 0; i < box.getChildCount(); i++) {
                    options.add((TextView) box.getChildAt(i));
                }
                return options;
            }
        }
        // If no page matches, the test fails with the question in the message.
        throw new AssertionError("no page asks " + question);
    }
}
