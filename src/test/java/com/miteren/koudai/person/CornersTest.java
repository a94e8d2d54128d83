/*
 * Tests several mine-page features under Robolectric, each with a freshly made user: message read
 * state and the unread badge, study progress of watched courses, the works wall, invite codes and
 * the classmate circle. Where the UI alone cannot create the state to show, such as watch time,
 * classes or joins, the tests post to the backends directly through Session as the current user,
 * then open the screens and compare row texts. Badge, list and count values are read after async
 * loads, through Async.waitFor.
 */
package com.miteren.koudai.person;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.miteren.koudai.Async;
import com.miteren.koudai.Bean.RegisterBean;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.activity.EnglishMyWorksActivity;
import com.miteren.koudai.activity.WebViewActivity;
import com.miteren.koudai.englishmodels.enspokenprictice.EnDailySpokenMyWorksActivity;
import com.miteren.koudai.excellentcoursesmodel.ExcellentCoursesIntroduceActivity;
import com.miteren.koudai.fragment.MineFragment;
import com.miteren.koudai.personcenter.mymessage.MyMessageListActivity;
import com.miteren.koudai.personcenter.mystudy.MyStudyLessonActivity;
import com.miteren.koudai.personcenter.recommendcode.MyInviteListActivity;
import com.miteren.koudai.personcenter.recommendcode.RecommendCodeActivity;
import com.miteren.koudai.personcenter.schoolmatecircle.SchoolMateCircleListActivity;
import com.miteren.koudai.personcenter.workswall.WorksWallMainActivity;
import com.miteren.koudai.utils.AesUtils;
import com.miteren.koudai.widget.ShareNewDialog;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;

import static com.miteren.koudai.person.Mine.tap;
import static com.miteren.koudai.person.Mine.text;
import static com.miteren.koudai.person.Mine.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: messages, the courses studied, invites, the class circle and the works wall. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Mine.TALL_SCREEN)
public class CornersTest {

    @After
    public void idle() {
        // Runs after every test through the shared Mine helper.
        Mine.idle();
    }

    private static RecyclerView list(SwipeRefreshRecyclerView swipe) {
        // SwipeRefreshRecyclerView wraps a RecyclerView; the rows are read from that inner view.
        return swipe.getScrollView();
    }

    @Test
    public void messagesOpenAndAreKeptReadAndTheBadgeCountsTheUnread() throws Exception {
        Mine.user();
        MineFragment mine = Mine.open();
        // A new user starts with two unread messages, so the badge shows 2.
        assertEquals("2", text(mine.getView(), R.id.tv_msg_num));
        MyMessageListActivity messages = Mine.enter(mine, R.id.iv_msg, MyMessageListActivity.class);
        RecyclerView rows = messages.findViewById(R.id.mRecyclerView);
        Async.waitFor(() -> rows.getChildCount() == 2);
        assertEquals(Arrays.asList("欢迎来到口袋学习", "本周学习报告已生成"), texts(rows, R.id.tv_content));
        // The second message starts unread, marked by the visible iv_is_read view.
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.iv_is_read).getVisibility());
        tap(rows.getChildAt(1));
        // Tapping a message opens a web page titled with the message text.
        Intent page = Mine.startedNext(messages);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("本周学习报告已生成", page.getStringExtra("title"));

        MyMessageListActivity again = Mine.enter(mine, R.id.iv_msg, MyMessageListActivity.class);
        RecyclerView read = again.findViewById(R.id.mRecyclerView);
        // On a fresh load the tapped message is marked read, while the other stays unread.
        Async.waitFor(() -> read.getChildCount() == 2 && read.getChildAt(1).findViewById(R.id.iv_is_read).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, read.getChildAt(0).findViewById(R.id.iv_is_read).getVisibility());
        MineFragment back = Mine.open();
        // The badge is read from a newly opened mine page and now counts only the one unread
        // message.
        assertEquals("1", text(back.getView(), R.id.tv_msg_num));
    }

    @Test
    public void coursesStudiedShowTheirProgressAndTheWorksWallOpensTheWorks() throws Exception {
        Mine.user();
        // lessons watched in the excellent courses: 5 and 2.5 of 15 minutes of 趣味数独, 1.5 of 15 of 图形推理
        for (String[] watched : new String[][]{{"9011", "300"}, {"9012", "150"}, {"9021", "90"}, {"9013", "300"}}) {
            HashMap<String, String> map = new HashMap<>();
            map.put("cid", watched[0]);
            map.put("study_time", watched[1]);
            // The response is not checked; only the watch time it stores matters here.
            Session.post("http://api.lessons.example:81/source/post_read_info/", map);
        }
        MineFragment mine = Mine.open();
        MyStudyLessonActivity study = Mine.enter(mine, R.id.ll_my_study_icon_lesson, MyStudyLessonActivity.class);
        RecyclerView courses = list(study.findViewById(R.id.swipeRefresh_recyclerView));
        Async.waitFor(() -> courses.getChildCount() == 2);
        assertEquals(Arrays.asList("趣味数独", "图形推理"), texts(courses, R.id.tv_name));
        // the locked third lesson of 趣味数独 was not counted
        assertEquals(Arrays.asList("已学习50%", "已学习10%"), texts(courses, R.id.tv_study_progress));
        assertEquals(Arrays.asList("数学思维", "数学思维"), texts(courses, R.id.tv_subject));
        tap(courses.getChildAt(1));
        Intent course = Mine.startedNext(study);
        assertEquals(ExcellentCoursesIntroduceActivity.class.getName(), course.getComponent().getClassName());
        // The second row opens that course's introduction with its id as an int extra.
        assertEquals(902, course.getIntExtra("id", -1));

        WorksWallMainActivity wall = Mine.enter(mine, R.id.ll_my_house_works, WorksWallMainActivity.class);
        RecyclerView chinese = wall.findViewById(R.id.recyclerView_chinese);
        RecyclerView english = wall.findViewById(R.id.recyclerView_english);
        // The works wall fills two lists at once: one Chinese item and two English items.
        Async.waitFor(() -> chinese.getChildCount() == 1 && english.getChildCount() == 2);
        tap(chinese.getChildAt(0));
        // The Chinese item shows a toast.
        assertEquals("作文投稿", ShadowToast.getTextOfLatestToast());
        tap(english.getChildAt(0));
        // getNextStartedActivity removes the intent it returns, so the call for the next tap sees
        // only that tap's intent.
        Intent works = shadowOf(wall).getNextStartedActivity();
        assertEquals(EnglishMyWorksActivity.class.getName(), works.getComponent().getClassName());
        // The English works page is told it was opened from the user's own works through this
        // extra.
        assertEquals(1, works.getIntExtra("from_my_work", 0));
        tap(english.getChildAt(1));
        assertEquals(EnDailySpokenMyWorksActivity.class.getName(), shadowOf(wall).getNextStartedActivity().getComponent().getClassName());
    }

    /** the invite page of the logged-in user, loaded */
    private static RecommendCodeActivity invites() throws Exception {
        RecommendCodeActivity page = Mine.enter(Mine.open(), R.id.ll_my_study_icon_recommend, RecommendCodeActivity.class);
        // The page counts as loaded once the user's own code is shown.
        Async.waitFor(() -> !text(page, R.id.tv_my_recommend_code).isEmpty());
        return page;
    }

    private static void joinWith(RecommendCodeActivity page, String code) {
        ((EditText) page.findViewById(R.id.et_recommend_code)).setText(code);
        // Each submit reuses the same page, and results come back as toasts or as a text change.
        tap(page.findViewById(R.id.btn_commit));
    }

    @Test
    public void friendsJoinWithTheInviteCodeAndTheInviterSeesThem() throws Exception {
        RegisterBean inviter = Mine.user();
        RecommendCodeActivity mine = invites();
        String code = text(mine, R.id.tv_my_recommend_code);
        // The code is KD followed by the user id, and a new user has invited nobody.
        assertEquals("KD" + inviter.getId(), code);
        assertEquals("我邀请了0 位好友", text(mine, R.id.my_recommend_num));
        // the QR image of the share link goes to WeChat
        tap(mine.findViewById(R.id.tv_link2));
        // The share dialog is a fragment found by its tag.
        ShareNewDialog share = (ShareNewDialog) mine.getSupportFragmentManager().findFragmentByTag("dialog");
        tap(share.getView().findViewById(R.id.ll_share_wechat));
        // Picking WeChat dismisses the dialog.
        assertNull(mine.getSupportFragmentManager().findFragmentByTag("dialog"));

        RegisterBean first = Mine.user();
        RecommendCodeActivity page = invites();
        // A code that matches no user is refused.
        joinWith(page, "KD1");
        Async.waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The page's own code is refused as well.
        joinWith(page, text(page, R.id.tv_my_recommend_code));
        Async.waitFor(() -> "不能填写自己的邀请码".equals(ShadowToast.getTextOfLatestToast()));
        // The lowercase form of the inviter's code is accepted and shown as typed, and the submit
        // button is hidden afterwards.
        joinWith(page, code.toLowerCase());
        Async.waitFor(() -> ("我已加入：" + code.toLowerCase()).equals(text(page, R.id.tv_recommend_code)));
        assertEquals(View.INVISIBLE, page.findViewById(R.id.btn_commit).getVisibility());
        RegisterBean second = Mine.user();
        // The second friend joins with the code in its original case.
        joinWith(invites(), code);
        // a reload shows the code joined with
        Async.waitFor(() -> ("我已加入：" + code).equals(text(invites(), R.id.tv_recommend_code)));

        Mine.loginAs(inviter);
        RecommendCodeActivity after = invites();
        assertEquals("我邀请了2 位好友", text(after, R.id.my_recommend_num));
        // 14 days is 7 per invited friend, as the per-row texts below show.
        assertEquals("一共获得了14天免费会员", text(after, R.id.tv_my_get_free_day));
        RecyclerView friends = after.findViewById(R.id.mRecyclerView);
        Async.waitFor(() -> friends.getChildCount() == 2);
        // The friends are listed newest first.
        assertEquals(Arrays.asList(second.getNickname(), first.getNickname()), texts(friends, R.id.tv_name));
        tap(after.findViewById(R.id.tv_more));
        MyInviteListActivity all = Mine.next(after, MyInviteListActivity.class);
        RecyclerView listed = all.findViewById(R.id.mRecyclerView);
        Async.waitFor(() -> listed.getChildCount() == 2);
        assertEquals(Arrays.asList("获得 7 天免费会员", "获得 7 天免费会员"), texts(listed, R.id.tv_content));
    }

    @Test
    public void theCircleShowsWhatHappenedInTheUsersClasses() throws Exception {
        // The map is reused: it still holds the name when the join is posted, along with the new
        // tid.
        HashMap<String, String> map = new HashMap<>();
        RegisterBean founder = Mine.user();
        map.put("name", "五年级一班");
        // The create is posted as the founder and decrypted without a success check.
        JSONObject team = new JSONObject(AesUtils.getDecrypt(Session.post("http://api.class-service.example:81/team/create/", map)));
        RegisterBean pupil = Mine.user();
        SchoolMateCircleListActivity none = Mine.enter(Mine.open(), R.id.ll_my_house_classmates, SchoolMateCircleListActivity.class);
        // Before the pupil joins, the circle holds no entries, only the end-of-data text.
        Async.waitFor(() -> Mine.find(none.findViewById(R.id.swipeRefresh_recyclerView), "没有更多数据了") != null);

        map.put("tid", team.getInt("id") + "");
        // The join runs as the pupil, the user made last.
        Session.post("http://api.class-service.example:81/team/join/", map);
        SchoolMateCircleListActivity circle = Mine.enter(Mine.open(), R.id.ll_my_house_classmates, SchoolMateCircleListActivity.class);
        RecyclerView rows = list(circle.findViewById(R.id.swipeRefresh_recyclerView));
        Async.waitFor(() -> rows.getChildCount() == 2);
        // The entries are listed newest first: the pupil's join comes before the founder's create.
        assertEquals(Arrays.asList(pupil.getNickname(), founder.getNickname()), texts(rows, R.id.tv_name));
        assertEquals(Arrays.asList("加入了班级【五年级一班】", "创建了班级【五年级一班】"), texts(rows, R.id.tv_content));
    }
}
