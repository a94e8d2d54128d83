/*
 * Drives the friend and leader-board screens end to end under Robolectric, with Mine supplying
 * user registration, screen opening, taps and text reads, and Session posting straight to the
 * backend where a test needs data set up first. Each test registers fresh users, and the last one
 * registered is the one logged in. It then acts through the UI and waits with Async.waitFor for
 * the asynchronous answers before asserting page titles, row texts and button labels. The friends
 * helper opens the friend screen and settles both pager pages so their lists are loaded before
 * anything reads them; page and list then locate a pager fragment and its RecyclerView.
 */
package com.miteren.koudai.person;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.miteren.koudai.Async;
import com.miteren.koudai.Bean.RegisterBean;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.activity.FriendActivity;
import com.miteren.koudai.activity.RankActivity;
import com.miteren.koudai.activity.TestResultActivity;
import com.miteren.koudai.fragment.MineFragment;
import com.miteren.koudai.utils.AesUtils;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.personcenter.friend.SearchFriendActivity;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static com.miteren.koudai.person.Mine.row;
import static com.miteren.koudai.person.Mine.tap;
import static com.miteren.koudai.person.Mine.text;
import static com.miteren.koudai.person.Mine.texts;
import static org.junit.Assert.assertEquals;

/** Job 2: friends and rank - the followed users and the fans, the user search with follow and unfollow, the leader board. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Mine.TALL_SCREEN)
public class FriendsTest {

    /**
     * Drains the main looper after each test, so work one test posted does not run inside the
     * next.
     */
    @After
    public void idle() {
        Mine.idle();
    }

    /** the friend screen from the 我的 tab, both lists loaded */
    private static FriendActivity friends(MineFragment mine) throws Exception {
        // Taps the friend entry of the 我的 tab and builds the FriendActivity that tap started.
        FriendActivity friends = Mine.enter(mine, R.id.ll_friend, FriendActivity.class);
        ViewPager pager = friends.findViewById(R.id.vpager);
        // The fragment lookups return null until the pager has added its pages, so each null check
        // comes before the getView call on the same page and short-circuits it.
        Async.waitFor(() -> pager.getAdapter() != null && page(friends, 0) != null && page(friends, 0).getView() != null
                && page(friends, 1) != null && page(friends, 1).getView() != null);
        // the shown page asks for its list twice (on show, on view creation): both answered
        Mine.settle();
        return friends;
    }

    /**
     * FragmentPagerAdapter tags the fragments it adds as "android:switcher:<pager id>:<position>",
     * so position 0 is the followed list and position 1 the fans, matching the titles 好友 and 粉丝.
     */
    private static Fragment page(FriendActivity friends, int i) {
        return friends.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpager + ":" + i);
    }

    private static RecyclerView list(Fragment page) {
        // SwipeRefreshRecyclerView wraps the list; getScrollView gives the inner RecyclerView
        // whose child rows the tests read.
        return ((SwipeRefreshRecyclerView) page.getView().findViewById(R.id.swipeRefresh_recyclerView)).getScrollView();
    }

    /**
     * The titles carry the counts, e.g. "好友2" after two follows, so reading a title checks the
     * count the backend returned.
     */
    private static String title(FriendActivity friends, int i) {
        return ((ViewPager) friends.findViewById(R.id.vpager)).getAdapter().getPageTitle(i).toString();
    }

    @Test
    public void searchedUsersAreFollowedAndUnfollowedAndShowAsFriendsAndFans() throws Exception {
        // Two users are registered; me comes second and so is the one logged in when the screens
        // open, and other is the user me will follow.
        RegisterBean other = Mine.user();
        RegisterBean me = Mine.user();
        MineFragment mine = Mine.open();
        FriendActivity friends = friends(mine);
        // A new user follows nobody and has no fans, so both counts are 0 and the followed page
        // shows its empty view.
        assertEquals(Arrays.asList("好友0", "粉丝0"), Arrays.asList(title(friends, 0), title(friends, 1)));
        assertEquals(View.VISIBLE, page(friends, 0).getView().findViewById(R.id.ll_empty).getVisibility());

        // A history entry is stored before the search screen starts so that its flow layout shows
        // one tag, which the test taps near the end.
        SharedPreferencesUtil.putList(RuntimeEnvironment.getApplication(), "friend_search_history", new ArrayList<>(Collections.singletonList("小")));
        tap(friends.findViewById(R.id.tvRightTitle));
        // The right title of the friend screen starts the user search.
        SearchFriendActivity search = Mine.next(friends, SearchFriendActivity.class);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        ((EditText) search.findViewById(R.id.search_edittext)).setText("小");
        // the classmates of the data set come first
        Async.waitFor(() -> found.getChildCount() >= 4);
        // Only the first four rows are compared, because further matches for "小" may follow the
        // classmates.
        assertEquals(Arrays.asList("小明", "小红", "小刚", "小丽"), texts(found, R.id.tv_name).subList(0, 4));
        tap(row(found, "小红").findViewById(R.id.tv_attention));
        // Following 小红 turns its button label into 取消关注 (unfollow) once the backend answers.
        Async.waitFor(() -> text(row(found, "小红"), R.id.tv_attention).equals("取消关注"));
        ((EditText) search.findViewById(R.id.search_edittext)).setText(other.getNickname());
        // Searching by the other user's nickname must narrow the list to exactly that one row
        // before its button is tapped.
        Async.waitFor(() -> found.getChildCount() == 1 && text(found.getChildAt(0), R.id.tv_name).equals(other.getNickname()));
        tap(found.getChildAt(0).findViewById(R.id.tv_attention));
        Async.waitFor(() -> text(found.getChildAt(0), R.id.tv_attention).equals("取消关注"));
        // a second tap unfollows, a third follows again
        tap(found.getChildAt(0).findViewById(R.id.tv_attention));
        Async.waitFor(() -> text(found.getChildAt(0), R.id.tv_attention).equals("关注"));
        tap(found.getChildAt(0).findViewById(R.id.tv_attention));
        Async.waitFor(() -> text(found.getChildAt(0), R.id.tv_attention).equals("取消关注"));
        // the history tag shown is the one that fills the box
        tap(((ViewGroup) search.findViewById(R.id.id_flowlayout)).getChildAt(0));
        assertEquals("小", ((EditText) search.findViewById(R.id.search_edittext)).getText().toString());

        // A reopened friend screen reloads from the backend: 小红 and other are kept, so the title
        // reads 好友2 and other, followed later, is listed first.
        friends = friends(mine);
        RecyclerView followed = list(page(friends, 0));
        assertEquals("好友2", title(friends, 0));
        Async.waitFor(() -> followed.getChildCount() == 2);
        assertEquals(Arrays.asList(other.getNickname(), "小红"), texts(followed, R.id.tv_name));
        // tv_delete on a followed row unfollows; the row leaves the open list without the screen
        // being reopened.
        tap(row(followed, "小红").findViewById(R.id.tv_delete));
        Async.waitFor(() -> texts(followed, R.id.tv_name).equals(Collections.singletonList(other.getNickname())));
        // A fresh screen confirms the removal reached the backend, so the count drops to 好友1.
        FriendActivity after = friends(mine);
        assertEquals("好友1", title(after, 0));
        RecyclerView now = list(page(after, 0));
        Async.waitFor(() -> now.getChildCount() == 1);
        assertEquals(Collections.singletonList(other.getNickname()), texts(now, R.id.tv_name));

        // the followed user sees the fan and follows back
        Mine.loginAs(other);
        FriendActivity theirs = friends(Mine.open());
        // other follows nobody yet but has me as a fan, so the counts are 0 and 1.
        assertEquals(Arrays.asList("好友0", "粉丝1"), Arrays.asList(title(theirs, 0), title(theirs, 1)));
        RecyclerView fans = list(page(theirs, 1));
        Async.waitFor(() -> fans.getAdapter() != null);
        // the page shown reloads its list
        RecyclerView.Adapter<?> before = fans.getAdapter();
        ((ViewPager) theirs.findViewById(R.id.vpager)).setCurrentItem(1);
        Async.waitFor(() -> fans.getAdapter() != before && fans.getChildCount() == 1);
        assertEquals(me.getNickname(), text(fans.getChildAt(0), R.id.tv_name));
        // A fan who is not followed back shows 关注; tapping ll_add follows back and the label
        // becomes 相互关注 (mutual).
        assertEquals("关注", text(fans.getChildAt(0), R.id.tv_add));
        tap(fans.getChildAt(0).findViewById(R.id.ll_add));
        Async.waitFor(() -> "相互关注".equals(text(fans.getChildAt(0), R.id.tv_add)));
        // Following back gives other one followed user and one fan.
        FriendActivity again = friends(Mine.open());
        assertEquals(Arrays.asList("好友1", "粉丝1"), Arrays.asList(title(again, 0), title(again, 1)));
    }
    /** posts the logged-in user's answers to the English test of lesson 102 (nine topics), the first `right` right */
    private static void englishTest(int right) throws Exception {
        // Builds nine answers with ids 1021 to 1029, and is_true is 1 only for the first right of
        // them, e.g. right = 3 marks 1021 to 1023 true.
        JSONArray results = new JSONArray();
        for (int i = 0; i < 9; i++) {
            results.put(new JSONObject().put("id", 1021 + i).put("result", "A").put("is_true", i < right ? 1 : 0));
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("lid", "102");
        map.put("second", "60");
        map.put("result_list", results.toString());
        // The post goes out under the kept login, so each call must come straight after the
        // Mine.user call for the user whose score it is.
        Session.post("http://api.lessons.example:81/english/test/post_history/", map);
    }

    /** the rows of the board that show one of the users (others may have taken the test too), in board order */
    private static List<String> rows(RecyclerView board, int id, RegisterBean... users) {
        // The board can hold users from other tests, so only rows whose name belongs to one of the
        // given users are kept, in board order, and id selects which TextView of each row is read.
        List<String> names = new ArrayList<>();
        for (RegisterBean u : users) {
            names.add(u.getNickname());
        }
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < board.getChildCount(); i++) {
            if (names.contains(text(board.getChildAt(i), R.id.tv_name))) {
                texts.add(text(board.getChildAt(i), id));
            }
        }
        return texts;
    }

    @Test
    public void leaderBoardRanksEachUsersBestScoreOfTheLessonAndAddsFriends() throws Exception {
        // Each user posts right after registering; me posts twice, 6 then 2, so the board must
        // rank me by the better score.
        RegisterBean low = Mine.user();
        englishTest(3);
        RegisterBean top = Mine.user();
        englishTest(9);
        RegisterBean me = Mine.user();
        englishTest(6);
        englishTest(2);
        // the report of the last test opens the board of the day
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestResultActivity.class).putExtra("lessonID", 102);
        // The report is opened for lesson 102 and the test waits for its loading dialog to close
        // before tapping the ranking entry.
        TestResultActivity report = Robolectric.buildActivity(TestResultActivity.class, intent).setup().get();
        Async.waitFor(() -> !report.loadingDialog.isShowing());
        tap(report.findViewById(R.id.ll_ranking));
        RankActivity rank = Mine.next(report, RankActivity.class);
        RecyclerView board = rank.findViewById(R.id.recyclerView);
        // Waits until all three users have rows, since the board loads asynchronously.
        Async.waitFor(() -> rows(board, R.id.tv_name, low, top, me).size() == 3);
        assertEquals(Arrays.asList(top.getNickname(), me.getNickname(), low.getNickname()), rows(board, R.id.tv_name, low, top, me));
        // Scores are percentages of nine: 9 right gives 100分, 6 gives 67分 (66.7 rounded), 3 gives
        // 33分, and me's later 2 right (22) is not the score shown.
        assertEquals(Arrays.asList("100分", "67分", "33分"), rows(board, R.id.tv_point, low, top, me));

        tap(row(board, me.getNickname()).findViewById(R.id.tv_add));
        // Tapping one's own add button only shows the toast 不能关注自己 (cannot follow oneself).
        Async.waitFor(() -> "不能关注自己".equals(ShadowToast.getTextOfLatestToast()));
        tap(row(board, top.getNickname()).findViewById(R.id.tv_add));
        // Following top turns its label into 已关注 (followed).
        Async.waitFor(() -> rows(board, R.id.tv_add, top).equals(Collections.singletonList("已关注")));
        // the board of the week, read again: the follow is kept, oneself is not followed
        tap(rank.findViewById(R.id.ll_toweek));
        Async.waitFor(() -> rows(board, R.id.tv_add, low, top, me).equals(Arrays.asList("已关注", "加好友", "加好友")));
        assertEquals(Arrays.asList(top.getNickname(), me.getNickname(), low.getNickname()), rows(board, R.id.tv_name, low, top, me));
    }
    /**
     * The followed list shows ten users per page and must load the eleventh when scrolled to its
     * end.
     */
    @Test
    public void theFollowedListLoadsTheNextPageAtItsEnd() throws Exception {
        // eleven followed users: the four classmates of the data set and seven new users, followed last
        HashMap<String, String> follow = new HashMap<>();
        // ids collects seven new users, each followed by a trailing comma, and the four classmates
        // are inserted at its front afterwards.
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            ids.append(Mine.user().getId()).append(',');
        }
        // One more user is registered last so that the logged-in user is not in the id list and
        // never follows themselves.
        Mine.user();
        HashMap<String, String> search = new HashMap<>();
        search.put("nickname", "小");
        // The search answer is decrypted with AesUtils, and its list gives the classmate ids in
        // search order.
        JSONArray classmates = new JSONObject(AesUtils.getDecrypt(Session.post("http://api.app-host.example:81/us/search_user/", search))).getJSONArray("list");
        // Inserting from index 3 down to 0 at the front leaves the classmates in search order, so
        // 小明 (index 0) is followed first.
        for (int i = 3; i >= 0; i--) {
            ids.insert(0, classmates.getJSONObject(i).getInt("id") + ",");
        }
        // split(",") drops the empty entry after the final comma, so exactly eleven follows are
        // posted.
        for (String uid : ids.toString().split(",")) {
            follow.put("uid", uid);
            Session.post("http://api.learnapp.example:81/us/attention/", follow);
        }
        FriendActivity friends = friends(Mine.open());
        assertEquals("好友11", title(friends, 0));
        RecyclerView followed = list(page(friends, 0));
        // The first page holds ten of the eleven.
        assertEquals(10, followed.getAdapter().getItemCount());
        // scrolled to its end (once the rows are laid out), the list asks for the next page
        Async.waitFor(() -> {
            followed.scrollBy(0, 100000);
            return followed.getAdapter().getItemCount() == 11;
        });
        Async.waitFor(() -> {
            followed.scrollBy(0, 100000);
            return texts(followed, R.id.tv_name).contains("小明");
        });
        // The most recent follow is listed first, so 小明, followed first, is the last row and
        // arrives with the second page.
        assertEquals("小明", texts(followed, R.id.tv_name).get(followed.getChildCount() - 1));
    }
}
