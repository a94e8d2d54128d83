package com.miteren.koudai.chinese.characters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miteren.koudai.Async;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Opening screens as the app starts them, and finding what they show, for this part's tests. */
final class Screens {

    private Screens() {
    }

    /**
     * A fresh start for each test: ButterKnife's bound taps are off until the frame after a tap,
     * and a test that ends within that frame would leave them off for the next test of the JVM.
     */
    static void freshTaps() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** media of any source plays for a second (Robolectric has no decoder) */
    static void playableMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent == null ? new Intent(RuntimeEnvironment.getApplication(), type) : intent).setup().get();
    }

    /** the activity the screen started last, which must be of the given type, opened from its intent */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /** a tap, then the frame passes (ButterKnife's bound taps ignore a second tap within one frame) */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** the dialog shown last */
    static Dialog lastDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** the view in the tree showing exactly this text */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** the row view of the adapter position, once laid out */
    static View row(RecyclerView list, int position) throws Exception {
        Async.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        Async.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));   // the next frame lays the list out
            return !list.hasPendingAdapterUpdates() && !list.isLayoutRequested()
                    && list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        Async.waitFor(done);
    }
}
