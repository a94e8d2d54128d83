package com.miteren.koudai.chinese.writing;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.TabActivity;
import com.miteren.koudai.fragment.HomeFragment;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** This part's screens as the tests reach them: the Chinese home page, lists, texts. */
final class Writing {

    private Writing() {
    }

    /** TabActivity for the logged-in user, its Chinese page loaded (the user's first lesson chosen) */
    static TabActivity home() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO", "android.permission.CAMERA");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabActivity.class).putExtra("HOME_INDEX", 0);
        TabActivity tab = Robolectric.buildActivity(TabActivity.class, intent).setup().get();
        Async.waitFor(() -> chinese(tab) != null && !text(chinese(tab), R.id.tv_lesson_name).isEmpty());
        return tab;
    }

    /** the view of the home's Chinese page */
    static View chinese(TabActivity tab) {
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment && f.getView() != null) {
                ViewPager pager = f.getView().findViewById(R.id.v_pager);
                return ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** the row view of the adapter position, once the list has laid it out */
    static View row(RecyclerView list, int position) throws Exception {
        Async.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        Async.waitFor(() -> {
            Ui.idle(20);   // the next frame lays the list out
            return !list.hasPendingAdapterUpdates() && !list.isLayoutRequested()
                    && list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** waits for the condition while the clock runs (screens that post their work with a delay) */
    static void waitWhileTimePasses(Callable<Boolean> done) throws Exception {
        Async.waitFor(() -> {
            Ui.idle(100);
            return done.call();
        });
    }

    /** the list inside a pull-to-refresh list, once it holds at least n rows */
    static RecyclerView rows(SwipeRefreshRecyclerView swipe, int n) throws Exception {
        RecyclerView list = swipe.getScrollView();
        Async.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n);
        return list;
    }
}
