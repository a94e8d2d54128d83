/*
 * Plays videos through two player screens. The first test starts the math topic list with the
 * extras its fragment would pass, follows the started intent into VideoPlayingActivity, and checks
 * the titles, the two tabs, the read mark after a chapter ends and the VIP dialog for a locked
 * chapter. The second opens a course introduction, turns the AVBean its lesson tap sends into the
 * bean PlayActivity reads, plays 30 s and checks that the introduction then shows the study
 * progress. In both, Media.login and Media.playable must run before a player starts, so that the
 * shadow knows each file's length.
 */
package com.miteren.koudai.video;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Bean.AVBean;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.PlayActivity;
import com.miteren.koudai.activity.VideoPlayingActivity;
import com.miteren.koudai.excellentcoursesmodel.ExcellentCoursesIntroduceActivity;
import com.miteren.koudai.excellentcoursesmodel.bean.ExcCoursesInfo;
import com.miteren.koudai.mathmodels.mathvideo.MathVideoPlayActivity;
import com.miteren.koudai.widget.VipDialog;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static com.miteren.koudai.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Videos. MathVideoPlayActivity, the list before VideoPlayingActivity, is opened only by
 * HomeMathNewFragment, which no screen shows; it is started directly with that fragment's extras.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp") // a phone's screen: the chapters are under a 210dp player
public class VideosTest {

    @Test
    public void chaptersListedPlayedAndMarkedReadButTheClosedOneAsksForVip() throws Exception {
        Media.login();
        Media.playable("video/math/501_1.mp4", 5000);
        Media.playable("video/math/501_2.mp4", 6000);
        // Extras "name" and "id" as the topic list reads them; topic 2 lists the two entries
        // awaited below.
        Intent start = new Intent().putExtra("name", "小升初阶段").putExtra("id", 2);
        MathVideoPlayActivity topics = Robolectric.buildActivity(MathVideoPlayActivity.class, start).setup().get();
        RecyclerView list = topics.findViewById(R.id.recyclerview);
        Async.waitFor(() -> list.getChildCount() == 2);
        Ui.tap(list.getChildAt(0));
        Intent open = shadowOf(topics).getNextStartedActivity();
        // The first row opens lesson 501, whose two chapter files were made playable above.
        assertEquals(501, open.getIntExtra("ID", 0));

        VideoPlayingActivity video = Robolectric.buildActivity(VideoPlayingActivity.class, open).setup().get();
        StandardGSYVideoPlayer player = video.findViewById(R.id.detail_player);
        // Both the chapter header and playback arrive asynchronously, so the wait covers the view
        // and the PLAYING state together.
        Async.waitFor(() -> video.findViewById(R.id.tv_zhang) != null && player.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        assertEquals("第1讲 巧算加减法", text(video, R.id.tvMiddleTitle));
        assertEquals("共3章", text(video, R.id.tv_zhang));
        RecyclerView chapters = video.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("1.凑十法", "2.拆数法", "3.综合练习"), Media.texts(chapters, R.id.tv_name));
        assertEquals("凑十法", player.getTitleTextView().getText().toString());
        // Tabs are tapped by their label; Media.tapText climbs from the text to its nearest
        // clickable parent.
        Media.tapText(video.getWindow().getDecorView(), "简介");
        assertEquals("本讲通过动画讲解巧算加减法，每节课几分钟，边看边学。", text(video, R.id.tv_detail));
        Media.tapText(video.getWindow().getDecorView(), "目录");

        // played to the end: marked read
        Ui.idle(5500);
        assertEquals(GSYVideoView.CURRENT_STATE_AUTO_COMPLETE, player.getCurrentState());
        assertEquals(View.VISIBLE, chapters.getChildAt(0).findViewById(R.id.tv_over).getVisibility());

        // the second chapter is open
        Ui.tap(chapters.getChildAt(1));
        // One second lets the second chapter start; its read mark stays GONE because it has not
        // played to its 6000 ms end.
        Ui.idle(1000);
        assertEquals("拆数法", player.getTitleTextView().getText().toString());
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertEquals(View.GONE, chapters.getChildAt(1).findViewById(R.id.tv_over).getVisibility());

        // the third is closed: members only, the second plays on
        assertEquals(View.VISIBLE, chapters.getChildAt(2).findViewById(R.id.img_open).getVisibility());
        Ui.tap(chapters.getChildAt(2));
        // The locked chapter opens a VipDialog instead of playing, and the player keeps the second
        // chapter's title and PLAYING state.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VipDialog && dialog.isShowing());
        assertEquals("拆数法", player.getTitleTextView().getText().toString());
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());
    }

    /**
     * PlayActivity: nothing opens it; it gets the lesson its sibling CoursePlayActivity gets from
     * the course catalog, in the bean it reads.
     */
    @Test
    public void lessonWatchedInTheFullScreenPlayerIsKeptAsStudyTime() throws Exception {
        Media.login();
        // 300000 ms is far longer than the 30 s played, so the lesson does not end during the
        // test.
        Media.playable("course/video/9011.mp4", 300000);
        ExcellentCoursesIntroduceActivity intro = Robolectric.buildActivity(ExcellentCoursesIntroduceActivity.class,
                new Intent().putExtra("id", 901)).setup().get();
        // The introduction loads its progress asynchronously; 0% is awaited first so the later 3%
        // reflects this viewing.
        Async.waitFor(() -> "已学到0%".equals(text(intro, R.id.tv_study_progress)));
        RecyclerView chapter1 = ((RecyclerView) intro.findViewById(R.id.mRecyclerView)).getChildAt(0).findViewById(R.id.recyclerView);
        Ui.tap(chapter1.getChildAt(0));
        // The lesson tap sends an AVBean under "bean"; its fields are copied into the ListBean
        // type that PlayActivity reads from the same extra.
        AVBean lesson = (AVBean) shadowOf(intro).getNextStartedActivity().getSerializableExtra("bean");
        ExcCoursesInfo.CatalogBean.ListBean bean = new ExcCoursesInfo.CatalogBean.ListBean();
        bean.setId(lesson.getId());
        bean.setName(lesson.getName());
        bean.setVideo_path(lesson.getVideo_path());
        bean.setDuration(lesson.getDuration());
        bean.setStudy_time(lesson.getStudy_time());

        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, new Intent().putExtra("bean", bean)).setup().get();
        StandardGSYVideoPlayer player = play.findViewById(R.id.day);
        Async.waitFor(() -> player.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        assertEquals("认识数独", player.getTitleTextView().getText().toString());
        // 30 s of playback, then the back button, which finishes PlayActivity.
        Ui.idle(30000);
        Ui.tap(player.getBackButton());
        assertTrue(play.isFinishing());

        // about 30 of the course's 900 seconds
        Async.waitFor(() -> "已学到3%".equals(text(intro, R.id.tv_study_progress)));
        RecyclerView again = ((RecyclerView) intro.findViewById(R.id.mRecyclerView)).getChildAt(0).findViewById(R.id.recyclerView);
        // The rows are looked up again and the first lesson's study-position marker is awaited
        // until visible.
        Async.waitFor(() -> again.getChildAt(0).findViewById(R.id.iv_study_position).getVisibility() == View.VISIBLE);
    }
}
