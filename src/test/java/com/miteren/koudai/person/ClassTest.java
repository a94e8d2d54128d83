/*
 * Tests the class features under Robolectric with two or three users: creating, searching and
 * joining, and the settings screen seen by a pupil and by the founder. The UI is driven through
 * the Mine helpers, while `team` talks to the class backend directly, both to build starting state
 * quickly and to check what the UI actions changed on the server. Each `team` call acts for
 * whichever user was made by `Mine.user` or chosen by `Mine.loginAs` most recently, so the order
 * of those calls decides who creates, joins or leaves.
 */
package com.miteren.koudai.person;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.miteren.koudai.Async;
import com.miteren.koudai.Bean.RegisterBean;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.personcenter.myclass.ClassSearchActivity;
import com.miteren.koudai.personcenter.myclass.ClassSettingActivity;
import com.miteren.koudai.personcenter.myclass.CreateClassActivity;
import com.miteren.koudai.personcenter.myclass.CreateClassSucActivity;
import com.miteren.koudai.personcenter.myclass.DeleteMemberListActivity;
import com.miteren.koudai.personcenter.myclass.ModifyClassNameActivity;
import com.miteren.koudai.personcenter.myclass.MyClassDetailActivity;
import com.miteren.koudai.personcenter.myclass.MyClassListActivity;
import com.miteren.koudai.utils.AesUtils;
import com.miteren.koudai.utils.BaseUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import static com.miteren.koudai.person.Mine.row;
import static com.miteren.koudai.person.Mine.tap;
import static com.miteren.koudai.person.Mine.tapInDialog;
import static com.miteren.koudai.person.Mine.text;
import static com.miteren.koudai.person.Mine.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 4: my classes - create, search and join, the members, and the founder's settings: rename, remove a member, dissolve. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Mine.TALL_SCREEN)
public class ClassTest {

    /**
     * The base address of the class backend; `team` appends a path such as "join/" to it.
     */
    private static final String TEAM = "http://api.class-service.example:81/team/";

    @After
    public void idle() {
        // Runs after every test through the shared Mine helper.
        Mine.idle();
    }

    /** the backend's answer to a class path for the kept login, or null when it refuses */
    private static JSONObject team(String path, String... params) throws Exception {
        // The arguments come in pairs of key then value. For example, team("join/", "tid", "12")
        // builds {tid=12}. An odd count fails with an index error on params[i + 1].
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < params.length; i += 2) {
            map.put(params[i], params[i + 1]);
        }
        // The post uses the login that Session currently holds.
        String body = Session.post(TEAM + path, map);
        // The body is decrypted and parsed only when BaseUtil.isSuccess accepts it. A refused call
        // returns null, and the dissolve check at the end of the second test relies on this.
        return BaseUtil.isSuccess(body) ? new JSONObject(AesUtils.getDecrypt(body)) : null;
    }

    private static MyClassListActivity classes() throws Exception {
        // Opens the mine page and taps the class icon again each time, so every call yields a
        // freshly loaded list.
        return Mine.enter(Mine.open(), R.id.ll_my_study_icon_class, MyClassListActivity.class);
    }

    private static RecyclerView rows(MyClassListActivity list) {
        return list.findViewById(R.id.mRecyclerView);
    }

    /** searches the class number from the class list and taps 加入 on the class found */
    private static ClassSearchActivity join(MyClassListActivity list, String tid) throws Exception {
        // The search screen is reached from the class list's search bar.
        tap(list.findViewById(R.id.ll_search));
        ClassSearchActivity search = Mine.next(list, ClassSearchActivity.class);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        ((EditText) search.findViewById(R.id.search_edittext)).setText(tid);
        // Results arrive asynchronously. The test waits until there is exactly one row and its
        // number matches, so a stale or empty result is not tapped.
        Async.waitFor(() -> found.getChildCount() == 1 && text(found.getChildAt(0), R.id.tv_num).equals("班号：" + tid));
        // The expected name is fixed, so this helper only fits the class created in the first
        // test.
        assertEquals("三年级二班", text(found.getChildAt(0), R.id.tv_name));
        tap(found.getChildAt(0).findViewById(R.id.tv_add_class));
        // The search screen is returned so the caller can check whether it finished (joined) or
        // stayed open (refused).
        return search;
    }

    @Test
    public void aClassIsCreatedThenFoundByItsNumberAndJoined() throws Exception {
        // Two fresh accounts are made, and the founder is logged in before the UI is used.
        RegisterBean founder = Mine.user();
        RegisterBean pupil = Mine.user();
        Mine.loginAs(founder);
        MyClassListActivity list = classes();
        tap(list.findViewById(R.id.tv_create_class));
        CreateClassActivity create = Mine.next(list, CreateClassActivity.class);
        tap(create.findViewById(R.id.tv_create_class));
        // Creating with an empty name is refused with a toast and nothing is started.
        assertEquals("请填写班级名称", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_class_name)).setText("三年级二班");
        tap(create.findViewById(R.id.tv_create_class));
        // A successful create finishes the create screen, and only then is the success screen
        // looked up.
        Async.waitFor(create::isFinishing);
        CreateClassSucActivity created = Mine.next(create, CreateClassSucActivity.class);
        assertEquals("三年级二班", text(created, R.id.tv_name));
        // The class number shown on the success screen is the bare number; the later rows prefix
        // it themselves.
        String tid = text(created, R.id.tv_num);

        Mine.loginAs(pupil);
        MyClassListActivity none = classes();
        // A user with no classes gets the list hidden rather than an empty list.
        Async.waitFor(() -> rows(none).getVisibility() == View.GONE);
        ClassSearchActivity search = join(none, tid);
        Async.waitFor(search::isFinishing);
        assertEquals("加入班级成功", ShadowToast.getTextOfLatestToast());
        // a second time is refused
        ClassSearchActivity again = join(classes(), tid);
        // A second join of the same class gives a toast and leaves the search screen open.
        Async.waitFor(() -> "你已经在这个班级了".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());

        MyClassListActivity mine = classes();
        Async.waitFor(() -> rows(mine).getChildCount() == 1);
        // The row text packs the class number and a member count of 2: the founder plus the pupil.
        assertEquals("班号：" + tid + "    人数：2", text(rows(mine).getChildAt(0), R.id.tv_num));
        tap(rows(mine).getChildAt(0));
        MyClassDetailActivity detail = Mine.next(mine, MyClassDetailActivity.class);
        RecyclerView members = detail.findViewById(R.id.mRecyclerView);
        Async.waitFor(() -> members.getChildCount() == 2);
        assertEquals("2", text(detail, R.id.tv_num));
        // The members are listed founder first, then the pupil who joined.
        assertEquals(Arrays.asList(founder.getNickname(), pupil.getNickname()), texts(members, R.id.tv_name));
    }

    @Test
    public void aPupilLeavesAndTheFounderRenamesRemovesAMemberAndDissolves() throws Exception {
        RegisterBean founder = Mine.user();
        // The class is built through the backend as the founder; its id is used both in the join
        // calls and in the later checks.
        int tid = team("create/", "name", "三年级三班").getInt("id");
        RegisterBean first = Mine.user();
        // This join runs as `first`, the user just made; the next join runs as `second`. The UI
        // part that follows is therefore seen as `second`, a plain member.
        team("join/", "tid", tid + "");
        RegisterBean second = Mine.user();
        team("join/", "tid", tid + "");

        // a pupil's settings: leave the class
        MyClassListActivity list = classes();
        Async.waitFor(() -> rows(list).getChildCount() == 1);
        tap(rows(list).getChildAt(0));
        MyClassDetailActivity detail = Mine.next(list, MyClassDetailActivity.class);
        // 3 counts the founder and both pupils.
        Async.waitFor(() -> "3".equals(text(detail, R.id.tv_num)));
        tap(detail.findViewById(R.id.tvRightTitle));
        ClassSettingActivity setting = Mine.next(detail, ClassSettingActivity.class);
        Async.waitFor(() -> "3人".equals(text(setting, R.id.tv_num)));
        // For a member who is not the founder, the bottom action reads as leaving the class.
        assertEquals("退出班级", text(setting, R.id.tv_class));
        // only the founder renames
        assertEquals(View.INVISIBLE, setting.findViewById(R.id.iv_arrow).getVisibility());
        tap(setting.findViewById(R.id.rl_name));
        // For a pupil, tapping the name row starts no screen.
        assertEquals(null, Mine.startedNext(setting));
        tap(setting.findViewById(R.id.tv_class));
        tapInDialog("确定");
        Async.waitFor(() -> Mine.startedNext(setting) != null);
        // After leaving, the app goes back to the class list.
        assertEquals(MyClassListActivity.class.getName(), Mine.startedNext(setting).getComponent().getClassName());
        // The backend confirms that `second` now belongs to no class.
        assertEquals(0, team("get_list/").getInt("total"));

        Mine.loginAs(founder);
        MyClassListActivity theirs = classes();
        Async.waitFor(() -> rows(theirs).getChildCount() == 1);
        tap(rows(theirs).getChildAt(0));
        MyClassDetailActivity own = Mine.next(theirs, MyClassDetailActivity.class);
        // The founder now sees 2 members, because `second` has left.
        Async.waitFor(() -> "2".equals(text(own, R.id.tv_num)));
        tap(own.findViewById(R.id.tvRightTitle));
        ClassSettingActivity manage = Mine.next(own, ClassSettingActivity.class);
        Async.waitFor(() -> "2人".equals(text(manage, R.id.tv_num)));
        // For the founder the same bottom action reads as dissolving the class.
        assertEquals("解散班级", text(manage, R.id.tv_class));

        tap(manage.findViewById(R.id.rl_name));
        ModifyClassNameActivity rename = Mine.next(manage, ModifyClassNameActivity.class);
        tap(rename.findViewById(R.id.tv_create_class));
        // Renaming with an empty name gives the same toast as creating does.
        assertEquals("请填写班级名称", ShadowToast.getTextOfLatestToast());
        ((EditText) rename.findViewById(R.id.et_class_name)).setText("四年级一班");
        tap(rename.findViewById(R.id.tv_create_class));
        Async.waitFor(rename::isFinishing);
        // The new name is checked on the server, not on screen.
        assertEquals("四年级一班", team("get_manage_info/", "tid", tid + "").getString("name"));

        tap(manage.findViewById(R.id.rl_num));
        DeleteMemberListActivity remove = Mine.next(manage, DeleteMemberListActivity.class);
        RecyclerView members = remove.findViewById(R.id.mRecyclerView);
        Async.waitFor(() -> members.getChildCount() == 2);
        // The founder's own row has no delete button.
        assertEquals(View.GONE, row(members, founder.getNickname()).findViewById(R.id.tv_delete).getVisibility());
        ((EditText) remove.findViewById(R.id.et_search)).setText(first.getNickname().substring(2));
        // The search text is the nickname without its first two characters, and it still narrows
        // the list to `first` alone.
        Async.waitFor(() -> texts(members, R.id.tv_name).equals(Collections.singletonList(first.getNickname())));
        tap(members.getChildAt(0).findViewById(R.id.tv_delete));
        tapInDialog("确定");
        Async.waitFor(() -> texts(members, R.id.tv_name).equals(Collections.singletonList(founder.getNickname())));
        // Only the founder is left on the server: both pupils are gone.
        assertEquals(1, team("get_info/", "tid", tid + "").getInt("total"));

        tap(manage.findViewById(R.id.tv_class));
        tapInDialog("确定");
        Async.waitFor(() -> Mine.startedNext(manage) != null);
        // After dissolving, the backend refuses the class info, so `team` returns null.
        assertEquals(null, team("get_info/", "tid", tid + ""));
        // The founder's own class list is empty as well.
        assertTrue(team("get_list/").getJSONArray("list").length() == 0);
    }
}
