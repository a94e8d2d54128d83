/*
 * Checks the review screen in both of its packages. The first test goes from the review screen to
 * its settings, renames the nickname (a blank one is refused first), opens the about page and logs
 * out. It then shows that the backend rejects the old token. Each screen is built from the intent
 * that the previous screen started, so the steps must run in this order. The second test only
 * checks that the other ExpandTestActivity loads its lessons and title.
 */
package com.miteren.koudai.start;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.miteren.koudai.Async;
import com.miteren.koudai.Bean.BaseBean;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.AboutUsActivity;
import com.miteren.koudai.activity.LoginNewActivity;
import com.miteren.koudai.activity.NickNameActivity;
import com.miteren.koudai.extracheckcontent.ExpandTestActivity;
import com.miteren.koudai.extracheckcontent.MySettingActivity;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: the review screen (ExpandTestActivity, both packages), its settings, about us and nickname. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    /** ButterKnife's click debouncing re-enables clicks from the main looper: leave none pending */
    @After
    public void idle() {
        // Runs every task waiting on the main looper. The first test also does this between taps,
        // for the same reason.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void reviewScreenShowsTheExpandLessonsAndItsSettingsChangeTheNicknameAndLogOut() throws Exception {
        Session.login();
        String token = SharedPreferencesUtil.getString(MyApplication.getContext(), "User_Token", "");
        ExpandTestActivity review = Robolectric.buildActivity(ExpandTestActivity.class).setup().get();
        View screen = review.getWindow().getDecorView();
        // The lessons arrive from the server, so the test waits until a view showing 古诗文 exists
        // before it reads the title.
        Async.waitFor(() -> Ui.withText(screen, "古诗文") != null);
        assertEquals("口袋学习", Ui.text(screen, R.id.tvMiddleTitle));

        review.findViewById(R.id.tvRightTitle).performClick();
        Intent intent = shadowOf(review).getNextStartedActivity();
        assertEquals(MySettingActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is kept so that settings can later be paused and resumed, letting the
        // changed nickname be read again.
        ActivityController<MySettingActivity> settingsController = Robolectric.buildActivity(MySettingActivity.class, intent).setup();
        MySettingActivity settings = settingsController.get();
        assertEquals(SharedPreferencesUtil.getString(settings, "User_Nikename", ""), Ui.text(settings.getWindow().getDecorView(), R.id.tv_nickname));

        settings.findViewById(R.id.re_change_nickname).performClick();
        NickNameActivity nick = Robolectric.buildActivity(NickNameActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        EditText name = nick.findViewById(R.id.edittext_nickname);
        // A nickname made only of spaces is refused: a toast appears and the activity stays open.
        name.setText("  ");
        nick.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(nick.isFinishing());
        name.setText("小红");
        nick.findViewById(R.id.btn_commit).performClick();
        assertTrue(nick.isFinishing());
        // Takes settings through a full stop and restart, so its resume reads the nickname that
        // NickNameActivity just saved.
        settingsController.pause().stop().restart().start().resume();
        assertEquals("小红", Ui.text(settings.getWindow().getDecorView(), R.id.tv_nickname));

        // Runs the pending main-looper tasks between the two taps.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        settings.findViewById(R.id.re_our).performClick();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertTrue(Ui.text(about.getWindow().getDecorView(), R.id.tv_version).startsWith("口袋学习 版本号："));

        shadowOf(android.os.Looper.getMainLooper()).idle();
        settings.findViewById(R.id.btn_out).performClick();
        // Confirms the logout in the dialog that the out button opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfirm_ok).performClick();
        // Logout finishes with a server reply, so the test waits until settings has started the
        // next activity.
        Async.waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        assertEquals(LoginNewActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // After logout, the stored token is empty.
        assertEquals("", SharedPreferencesUtil.getString(settings, "User_Token", ""));

        // the backend no longer knows the logged-out token
        SharedPreferencesUtil.putString(settings, "User_Token", token);
        // Posts an empty form using the restored old token, and expects the 5101 code in the
        // reply's BaseBean.
        String body = Session.post("http://api.app.example:81/automatic/", new HashMap<String, String>());
        assertEquals(5101, GsonUtil.GsonToBean(body, BaseBean.class).getCode());
    }

    @Test
    public void plainReviewScreenHostsTheExpandLessons() throws Exception {
        Session.login();
        com.miteren.koudai.activity.ExpandTestActivity review =
                Robolectric.buildActivity(com.miteren.koudai.activity.ExpandTestActivity.class).setup().get();
        // The lessons are searched for only inside the R.id.guideline view of this activity.
        View frame = review.findViewById(R.id.guideline);
        Async.waitFor(() -> Ui.withText(frame, "古诗文") != null);
        assertEquals("口袋学习", Ui.text(review.getWindow().getDecorView(), R.id.tvMiddleTitle));
    }
}
