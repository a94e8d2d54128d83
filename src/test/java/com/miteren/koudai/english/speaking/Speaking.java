package com.miteren.koudai.english.speaking;

import android.media.AudioRecord;
import android.os.Looper;
import android.view.View;

import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the speaking tests share: the learner's voice at the microphone (Robolectric's AudioRecord
 * fed with samples), media that plays (every source a short clip), and running the main looper
 * with its clock moving, since the screens count down, play and debounce taps on timers.
 */
final class Speaking {

    /** a screen tall enough that the lists show all their rows */
    static final String TALL_SCREEN = "w400dp-h1600dp";

    private Speaking() {
    }

    /**
     * The learner's voice for the next recordings (Robolectric asks for the source on every read,
     * so each recording keeps its own), one value each in order: true reads the line aloud (0.8 s
     * of a loud tone, then silence), false says nothing.
     */
    static void voices(boolean... spoken) {
        final ArrayDeque<Boolean> queue = new ArrayDeque<>();
        for (boolean s : spoken) {
            queue.add(s);
        }
        final Map<AudioRecord, ShadowAudioRecord.AudioRecordSource> sources = new IdentityHashMap<>();
        ShadowAudioRecord.setSourceProvider(record -> sources.computeIfAbsent(record, r -> {
            Boolean next = queue.poll();
            final boolean speak = next != null && next;
            return new ShadowAudioRecord.AudioRecordSource() {
                int sample;

                @Override
                public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                    for (int i = 0; i + 1 < size; i += 2, sample++) {
                        short v = speak && sample < 12800 ? (short) (10000 * Math.sin(sample * 0.2)) : 0;
                        data[offset + i] = (byte) v;
                        data[offset + i + 1] = (byte) (v >> 8);
                    }
                    return size;
                }
            };
        }));
    }

    /** every media source is a clip of half a second */
    static void media() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 10));
    }

    /** runs the main looper, its clock moving 100 ms a step, until done (the backend answers on other threads) */
    static void runUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (Boolean.TRUE.equals(done.call())) {
                return;
            }
            Thread.sleep(5);
        }
        fail("timed out");
    }

    /** a tap, then the looper runs on (a tap's debouncing lets the next tap through only after that) */
    static void tap(View view) throws Exception {
        view.performClick();
        runUntil(() -> true);
    }
}
