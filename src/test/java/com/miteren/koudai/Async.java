package com.miteren.koudai;

import android.os.Looper;

import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the main looper until the app's answers from the backend stand-in have arrived. */
public final class Async {

    private Async() {
    }

    public static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(done.call())) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
