/*
 * Polls a condition between looper runs and fails the test if the condition never becomes true.
 */
package com.video.musicc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Runs the paused main looper, 100 ms of its clock at a time, until work on real threads is done. */
public class Await {
    public static void until(Callable<Boolean> done) throws Exception {
        // At most 1000 rounds: about 100 s of looper clock and at least 10 s of real time.
        for (int i = 0; i < 1000 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives background threads, such as an AsyncTask's, time to finish.
            Thread.sleep(10);
        }
        // Checked once more, so a condition that is still false after the last round fails here.
        assertTrue(done.call());
    }
}
