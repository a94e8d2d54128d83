/*
 * Exercises the lesson-text screens under Robolectric: listening with sentence highlighting,
 * reading chosen paragraphs aloud with scoring and a report, playing the whole text, reciting with
 * hidden words, releasing the recorder and stepping the play speed. Tests reach screens through
 * the Chinese home's grids or open them directly, then follow the intents that taps start. They
 * check texts, colors, visibility, intent extras and played addresses. media() gives every played
 * clip a fixed length, so Ui.idle can move playback to known times. fresh() runs around each test,
 * destroying open screens and resetting the shared player.
 */
package com.miteren.koudai.chinese.reading;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.miteren.koudai.Async;
import com.miteren.koudai.Bean.ReadBean;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.chinesemodels.listentext.ListenTextActivity;
import com.miteren.koudai.chinesemodels.readtext.ReadActivity;
import com.miteren.koudai.chinesemodels.readtext.ReadTextActivity;
import com.miteren.koudai.chinesemodels.readtext.ReadTextDetailActivity;
import com.miteren.koudai.chinesemodels.readtext.ReadTextMainActivity;
import com.miteren.koudai.chinesemodels.readtext.bean.HidList;
import com.miteren.koudai.chinesemodels.recitetext.ReciteActivity;
import com.miteren.koudai.chinesemodels.recitetext.ReciteTextMainActivity;
import com.miteren.koudai.fragment.home.HomeChineseFragment;
import com.miteren.koudai.utils.AesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static com.miteren.koudai.chinese.reading.Reading.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 2: a lesson's texts, listened to, read aloud (scored and reported) and recited. */
@RunWith(RobolectricTestRunner.class)
public class TextsTest {

    @Before
    public void setUp() {
        fresh();
    }

    @After
    public void tearDown() {
        fresh();
    }

    /**
     * Returns the text color of a row's content, which is how the tests tell which sentence or
     * paragraph is highlighted; row() scrolls to the row and lays it out first.
     */
    private static int color(RecyclerView list, int position) throws Exception {
        return ((TextView) row(list, position).findViewById(R.id.tv_content)).getCurrentTextColor();
    }

    @Test
    public void listeningFollowsTheSentencesAndGoesOnToTheNextText() throws Exception {
        // Clips last 15 s, so a text can finish within the 16000 ms idle at the end of this test.
        media(15000);
        HomeChineseFragment home = home();
        // Entry 3 of the pre-lesson grid opens the listen screen for text 301.
        ListenTextActivity listen = enter(home, R.id.recyclerView_pre, 3, ListenTextActivity.class);
        assertEquals(301, listen.getIntent().getIntExtra("tid", 0));
        RecyclerView sentences = listen.findViewById(R.id.recyclerView);
        Async.waitFor(() -> Ui.rows(sentences) == 3 && Ui.played().contains("chinese/text/301.mp3"));
        assertTrue(Ui.text(listen).contains("秋天"));
        assertEquals("　　天气凉了，树叶黄了，一片片叶子从树上落下来。", text(row(sentences, 1), R.id.tv_content));
        // The current sentence is drawn in this blue and the others in black, as the next checks
        // show.
        assertEquals(Color.parseColor("#2B7BFF"), color(sentences, 0));
        Ui.idle(6500);                                              // the second sentence starts at 0:05
        Async.waitFor(() -> color(sentences, 1) == Color.parseColor("#2B7BFF"));
        assertEquals(Color.BLACK, color(sentences, 0));

        // One tap moves the speed from 1.0 to 1.2; the last test traces the whole cycle.
        Ui.tap(listen, R.id.ll_play_speed);
        assertEquals("1.2", text(listen, R.id.tv_play_speed));
        Ui.tap(listen, R.id.rl_play_next);
        Async.waitFor(() -> Ui.text(listen).contains("小小的船") && Ui.played().contains("chinese/text/302.mp3"));
        Ui.tap(listen, R.id.rl_play_next);                          // 江南, the next lesson's own text
        Async.waitFor(() -> Ui.text(listen).contains("江南可采莲") && Ui.played().contains("chinese/text/303.mp3"));
        Ui.tap(listen, R.id.rl_play_next);                          // the last text: next wraps to the first
        Async.waitFor(() -> Ui.text(listen).contains("秋天"));
        // Previous from the first text wraps to the last one, 江南.
        Ui.tap(listen, R.id.rl_play_last);
        Async.waitFor(() -> Ui.text(listen).contains("江南"));
        Ui.tap(listen, R.id.rl_play_mode);
        assertEquals("顺序播放", ShadowToast.getTextOfLatestToast());
        Ui.idle(16000);                                             // the text ends: the next one follows
        Async.waitFor(() -> Ui.text(listen).contains("秋天"));
    }

    @Test
    public void chosenParagraphsReadAloudAreScoredPostedAndReported() throws Exception {
        HomeChineseFragment home = home();
        // Entry 4 of the pre-lesson grid opens the paragraph chooser.
        ReadTextMainActivity choose = enter(home, R.id.recyclerView_pre, 4, ReadTextMainActivity.class);
        RecyclerView paragraphs = choose.findViewById(R.id.recyclerView);
        Async.waitFor(() -> Ui.rows(paragraphs) == 3);
        Ui.tap(choose, R.id.rl_part_choose);                      // part of the text, nothing chosen yet: no reading
        assertEquals("已选择", text(choose, R.id.tv_part_choose));
        assertTrue(!choose.findViewById(R.id.tv_goto_read).isEnabled());
        // Choosing rows 1 and 2 enables reading.
        tapRow(paragraphs, 1);
        tapRow(paragraphs, 2);
        assertTrue(choose.findViewById(R.id.tv_goto_read).isEnabled());
        Ui.tap(choose, R.id.tv_goto_read);
        ReadActivity read = follow(choose, ReadActivity.class);
        // Reading part of the text is marked with is_whole "1"; the whole-text path below expects
        // "0".
        assertEquals("1", read.getIntent().getStringExtra("is_whole"));
        assertEquals("下一段", text(read, R.id.tv_next));
        // Next stays disabled until the current paragraph has a result.
        assertTrue(!read.findViewById(R.id.tv_next).isEnabled());

        Ui.tap(read, R.id.img_original_sound);                    // the paragraph's sound
        Async.waitFor(() -> Ui.played().contains("chinese/text/301.mp3"));
        Ui.microphone(2500);                                      // read aloud
        Ui.tap(read, R.id.img_record_sound);
        Async.waitFor(() -> read.findViewById(R.id.tv_next).isEnabled());
        // The score view shows the raw result text, which begins with total_score=.
        assertTrue(text(read, R.id.tv_score).startsWith("total_score="));
        Ui.tap(read, R.id.tv_next);
        // On the last chosen paragraph the button reads 完成 and stays disabled until that paragraph
        // has been read.
        Async.waitFor(() -> text(read, R.id.tv_next).equals("完成") && !read.findViewById(R.id.tv_next).isEnabled());
        Ui.microphone(0);                                         // nothing said: rejected, no score
        Ui.tap(read, R.id.img_record_sound);
        Async.waitFor(() -> read.findViewById(R.id.tv_next).isEnabled());
        Ui.tap(read, R.id.tv_next);

        ReadTextDetailActivity report = follow(read, ReadTextDetailActivity.class);
        // The report receives the reading results as a serializable list, in reading order.
        List<ReadBean> read2 = (List<ReadBean>) report.getIntent().getSerializableExtra("readBean");
        int first = (int) read2.get(0).getResult().total_score;
        assertTrue(first > 0 && read2.get(1).getResult().is_rejected);
        // The shown score averages both paragraphs, with the rejected one counting 0: a first
        // score of 80 shows 40, by integer division.
        assertEquals(String.valueOf(first / 2), text(report, R.id.tv_score));
        assertEquals("你在课文《秋天》的朗读中综合评分为", text(report, R.id.tv_content));
        RecyclerView recordings = report.findViewById(R.id.recyclerView);
        assertEquals(2, Ui.rows(recordings));
        Ui.tap(row(recordings, 1).findViewById(R.id.iv_play));
        // The second row plays a wav file under the folder for text 301.
        assertTrue(Ui.played().endsWith("/sgs/msc/read/301/3ise.wav"));

        // the records kept, read back as the report's share link reads them
        HidList hid = (HidList) report.getIntent().getSerializableExtra("hidlist");
        // The history request sends the id list as its hid parameter, and its reply is decrypted
        // with AesUtils before it is parsed as JSON.
        HashMap<String, String> map = new HashMap<>();
        map.put("hid", hid.getId_list().toString());
        JsonObject history = new JsonParser().parse(AesUtils.getDecrypt(
                Session.post("http://api.readapp.example:81/chinese/get_text_history/", map))).getAsJsonObject();
        JsonArray list = history.getAsJsonArray("list");
        assertEquals(2, list.size());
        // Paragraph numbers are one-based, so the first chosen row, row 1, is paragraph 2; its
        // score matches the report.
        assertEquals(2, list.get(0).getAsJsonObject().get("paragraph").getAsInt());
        assertEquals(first, list.get(0).getAsJsonObject().get("fraction").getAsInt());
        // The rejected reading is stored with 0 and an uploaded recording path.
        assertEquals(0, list.get(1).getAsJsonObject().get("fraction").getAsInt());
        assertTrue(list.get(1).getAsJsonObject().get("audio").getAsString().startsWith("record/chinese_text_recite/"));
        assertEquals(first / 2, history.get("score").getAsInt());
    }

    @Test
    public void wholeTextIsPlayedParagraphByParagraphAndThenReadAloud() throws Exception {
        media(15000);
        HomeChineseFragment home = home();
        ReadTextMainActivity choose = enter(home, R.id.recyclerView_pre, 4, ReadTextMainActivity.class);
        Async.waitFor(() -> Ui.rows(choose.findViewById(R.id.recyclerView)) == 3);
        // Chooses all paragraphs instead of only some.
        Ui.tap(choose, R.id.rl_all_choose);
        Ui.tap(choose, R.id.tv_goto_read);
        // nothing in the app opens the text player: it gets what the chooser hands to the reading
        Intent whole = Shadows.shadowOf(choose).getNextStartedActivity();
        // The chooser's intent extras are copied onto a new intent for the player.
        ReadTextActivity player = open(ReadTextActivity.class, new Intent().putExtras(whole));
        RecyclerView paragraphs = player.findViewById(R.id.recyclerView);
        assertEquals(3, Ui.rows(paragraphs));
        Async.waitFor(() -> Ui.played().contains("chinese/text/301.mp3"));
        Ui.idle(6500);                                            // the first paragraph ends at 0:05: the next one plays
        Async.waitFor(() -> color(paragraphs, 1) == Color.parseColor("#2B7BFF"));
        // Tapping a paragraph jumps to it: it is highlighted at once and the play button reads 暂停.
        tapRow(paragraphs, 2);
        assertEquals(Color.parseColor("#2B7BFF"), color(paragraphs, 2));
        assertEquals("暂停", text(player, R.id.tv_play));
        Ui.idle(500);
        // Pausing changes the label to 播放.
        Ui.tap(player, R.id.rl_play);
        assertEquals("播放", text(player, R.id.tv_play));

        // Reading started from the player gets is_whole "0" and all three paragraphs.
        Ui.tap(player, R.id.rl_read);
        ReadActivity read = follow(player, ReadActivity.class);
        assertEquals("0", read.getIntent().getStringExtra("is_whole"));
        assertEquals(3, Ui.rows(read.findViewById(R.id.recyclerView)));
    }

    @Test
    public void recitationHidesTheWordsUntilTipsAndPlaysTheRecording() throws Exception {
        HomeChineseFragment home = home();
        // Entry 0 of the after-lesson grid opens the recite chooser.
        ReciteTextMainActivity choose = enter(home, R.id.recyclerView_after, 0, ReciteTextMainActivity.class);
        Async.waitFor(() -> Ui.rows(choose.findViewById(R.id.recyclerView)) == 3);
        Ui.tap(choose, R.id.rl_all_choose);
        Ui.tap(choose, R.id.tv_goto_read);
        ReciteActivity recite = follow(choose, ReciteActivity.class);
        RecyclerView paragraphs = recite.findViewById(R.id.recyclerView);
        assertEquals(3, Ui.rows(paragraphs));
        // The words are hidden as INVISIBLE, so the rows keep their layout.
        assertEquals(View.INVISIBLE, row(paragraphs, 1).findViewById(R.id.tv_content).getVisibility());
        // Tips reveal the words and change the label to 背诵; a second tap hides them again.
        Ui.tap(recite, R.id.tv_tips);
        assertEquals("背诵", text(recite, R.id.tv_tips));
        assertEquals(View.VISIBLE, row(paragraphs, 1).findViewById(R.id.tv_content).getVisibility());
        Ui.tap(recite, R.id.tv_tips);
        assertEquals(View.INVISIBLE, row(paragraphs, 1).findViewById(R.id.tv_content).getVisibility());

        Ui.tap(recite, R.id.img_play_record_sound);               // nothing recorded yet: nothing plays
        // Before anything has been recorded, tapping play leaves the played record empty.
        assertEquals("", Ui.played());
        // Recording shows the voice line and hides the play controls.
        Ui.tap(recite, R.id.img_record_sound);
        assertEquals(View.VISIBLE, recite.findViewById(R.id.re_voicLine).getVisibility());
        assertEquals(View.GONE, recite.findViewById(R.id.ll_play).getVisibility());
        // what the recorder wrote (Robolectric's MediaRecorder writes nothing)
        File recording = new File(Environment.getExternalStorageDirectory(), "sgs/record/recite/301.m4a");
        Files.write(recording.toPath(), new byte[]{1, 2, 3});
        // Tapping the voice line ends the recording, and the play controls come back now that the
        // file exists.
        Ui.tap(recite, R.id.re_voicLine);
        assertEquals(View.VISIBLE, recite.findViewById(R.id.ll_play).getVisibility());
        Ui.tap(recite, R.id.img_play_record_sound);                // the recording plays
        ImageView play = recite.findViewById(R.id.img_play_record_sound);
        // Waits until the play icon is drawn from play2; by then exactly one address has been
        // played.
        Async.waitFor(() -> Shadows.shadowOf(play.getDrawable()).getCreatedFromResId() == R.mipmap.play2);
        assertEquals(1, Ui.PLAYED.size());
    }

    @Test
    public void leavingWhileRecordingReleasesTheRecorder() throws Exception {
        // The screen is built directly with an empty list and id 301, outside OPEN, so this test
        // drives its lifecycle itself.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        ActivityController<ReciteActivity> recite = Robolectric.buildActivity(ReciteActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ReciteActivity.class).putExtra("readBean", new ArrayList<ReadBean>()).putExtra("id", 301)).setup();
        Ui.tap(recite.get(), R.id.img_record_sound);
        // The recorder is read from its private field so that its state can be checked across the
        // lifecycle.
        MediaRecorder recorder = ReflectionHelpers.getField(recite.get(), "mMediaRecorder");
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, Shadows.shadowOf(recorder).getState());
        // Destroying the screen in the middle of a recording must release the recorder.
        recite.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, Shadows.shadowOf(recorder).getState());
    }

    @Test
    public void playSpeedStepsUpAndWrapsToTheSlowest() throws Exception {
        Session.login();
        ListenTextActivity listen = open(ListenTextActivity.class, new Intent().putExtra("tid", 302));
        Async.waitFor(() -> Ui.text(listen).contains("小小的船"));
        StringBuilder speeds = new StringBuilder();
        // Six taps from 1.0: up by 0.2 to 1.6, then a wrap to 0.6 and a climb back to 1.0.
        for (int i = 0; i < 6; i++) {
            Ui.tap(listen, R.id.ll_play_speed);
            speeds.append(text(listen, R.id.tv_play_speed)).append(' ');
        }
        assertEquals("1.2 1.4 1.6 0.6 0.8 1.0 ", speeds.toString());
    }
}
