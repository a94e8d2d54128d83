package com.miteren.koudai.person;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miteren.koudai.Async;
import com.miteren.koudai.Bean.RegisterBean;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.TabActivity;
import com.miteren.koudai.fragment.MineFragment;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The person centre as the tests reach it: the 我的 tab of TabActivity, the screens its entries start, taps and texts. */
final class Mine {

    /** a screen tall enough for every row of the lists */
    static final String TALL_SCREEN = "w360dp-h1600dp";

    private Mine() {
    }

    /** a fresh user, registered and logged in (the login kept as LoginActivity keeps it) */
    static RegisterBean user() throws Exception {
        return Session.login();
    }

    /** the app logged in as the user again (the token of its login kept, as after its own login) */
    static void loginAs(RegisterBean user) {
        SharedPreferencesUtil.putString(MyApplication.getContext(), "User_Token", user.getToken());
        SharedPreferencesUtil.putString(MyApplication.getContext(), "U_ID", user.getId() + "");
        SharedPreferencesUtil.putString(MyApplication.getContext(), "User_Phone", user.getPhone());
        SharedPreferencesUtil.putString(MyApplication.getContext(), "User_Nikename", user.getNickname());
    }

    /** TabActivity opened as the login opens it, its 我的 tab tapped, the user's data loaded */
    static MineFragment open() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabActivity.class).putExtra("HOME_INDEX", 0);
        TabActivity tab = Robolectric.buildActivity(TabActivity.class, intent).setup().get();
        Ui.audio();                                     // the tab tap plays its key sound
        tap(tab.findViewById(R.id.rbMine));
        MineFragment mine = null;
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = (MineFragment) f;
            }
        }
        assertNotNull(mine);
        MineFragment shown = mine;
        // us/index answered (the messages badge) and get_config kept
        Async.waitFor(() -> shown.getView() != null
                && !text(shown.getView(), R.id.tv_msg_num).isEmpty()
                && !SharedPreferencesUtil.getString(MyApplication.getContext(), "configJson", "").isEmpty());
        // TabActivity asks for the overlay permission first
        while (shadowOf(tab).getNextStartedActivity() != null) {
            idle();
        }
        return mine;
    }

    /** runs the main looper until no request is on its way and every answer has been handled */
    static void settle() throws Exception {
        okhttp3.Dispatcher requests = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        Async.waitFor(() -> {
            idle();
            return requests.runningCallsCount() == 0 && requests.queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle();
        });
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** a tap, then the main looper runs (ButterKnife's click listeners take one tap per frame) */
    static void tap(View view) {
        view.performClick();
        idle();
    }

    /** taps the entry of the 我的 tab and opens the screen it starts */
    static <T extends Activity> T enter(MineFragment mine, int entry, Class<T> type) {
        tap(mine.getView().findViewById(entry));
        return next(mine.getActivity(), type);
    }

    /** the screen the activity started, which must be of the type, opened */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** the screen the activity started last, not taken off the list */
    static Intent startedNext(Activity from) {
        return shadowOf(from).peekNextStartedActivity();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** the texts of the TextViews with the id in the list's rows */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), id));
        }
        return texts;
    }

    /** the row of the list showing the text */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** taps the view showing the text in the latest dialog (a sheet item, a confirm button) */
    static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = find(dialog.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("the dialog shows no " + text);
        }
        tap(v);
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
