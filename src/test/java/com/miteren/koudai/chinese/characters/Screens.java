package com.miteren.koudai.chinese.characters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miteren.koudai.Async;
import com.miteren.koudai.Ui;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Opening screens as the app starts them, and finding what they show, for this part's tests. */
final class Screens {

    private Screens() {
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent == null ? new Intent(RuntimeEnvironment.getApplication(), type) : intent).setup().get();
    }

    /** the dialog shown last */
    static Dialog lastDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** the row view of the adapter position, once laid out */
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

    static void waitFor(Callable<Boolean> done) throws Exception {
        Async.waitFor(done);
    }
}
