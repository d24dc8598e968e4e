/*
 * Checks RxTimerUtil's timer, interval and cancel against virtual time. The computation scheduler
 * is swapped for a TestScheduler, and each advance moves that clock and then drains the main
 * looper, so any work posted there also runs before the recorded callbacks in fired are checked.
 */
package com.i479630588.gvj.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RxTimerUtilTest {
    private final TestScheduler clock = new TestScheduler();
    private final List<String> fired = new ArrayList<>();

    @After
    public void tearDown() {
        // Removes the scheduler handler so later tests get the real computation scheduler.
        RxJavaPlugins.reset();
    }

    @Test
    public void timerFiresOnceIntervalRepeatsAndCancelStopsTheLatest() {
        // The handler is set before the first call so the timers built below run on the virtual
        // clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxTimerUtil.timer(1000, number -> fired.add("timer " + number));
        advance(999);
        assertEquals("[]", fired.toString());
        advance(5000);
        assertEquals("[timer 0]", fired.toString());

        fired.clear();
        RxTimerUtil.interval(300, number -> fired.add("interval " + number));
        advance(900);
        // With a tick every 300 ms, 900 ms yields ticks 0, 1 and 2.
        assertEquals("[interval 0, interval 1, interval 2]", fired.toString());
        RxTimerUtil.cancel();
        advance(900);
        // Still three entries, because nothing fires after cancel.
        assertEquals(3, fired.size());

        // a timer that ends leaves the interval started after it running
        fired.clear();
        RxTimerUtil.timer(1000, number -> fired.add("timer " + number));
        RxTimerUtil.interval(300, number -> fired.add("interval " + number));
        advance(1000);
        advance(500);
        // Ticks at 300, 600 and 900 ms come before the timer at 1000 ms; the interval then goes on
        // at 1200 and 1500 ms.
        assertEquals("[interval 0, interval 1, interval 2, timer 0, interval 3, interval 4]", fired.toString());
    }

    private void advance(long milliseconds) {
        clock.advanceTimeBy(milliseconds, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
