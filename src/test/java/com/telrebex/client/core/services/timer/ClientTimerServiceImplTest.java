/*
 * Runs ClientTimerServiceImpl on the platform timer with real threads and counts firings through a
 * Recorder listener. Each schedule call takes an id chosen by the caller, which later cancel calls
 * and a second schedule with the same id act on. The service has to be started before scheduling:
 * setUp starts a fresh one and tearDown stops it. After each expected firing the tests sleep a
 * while longer, so an extra or late firing would be counted before the asserts.
 */
package com.telrebex.client.core.services.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.telrebex.android.core.platform.ClientCorePlatformImpl;
import com.telrebex.client.core.services.log.LogServiceImpl;
import com.telrebex.client.toolkit.services.ClientTimerEvent;
import com.telrebex.client.toolkit.services.ClientTimerServiceListener;
import com.telrebex.common.toolkit.bl.IRunnable;
import com.telrebex.common.toolkit.services.IllegalServiceStateException;
import com.telrebex.common.toolkit.services.Service;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The timer service on the platform timer: one-shot, repeating and cancelled timers, on real
 * threads and real time.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientTimerServiceImplTest {

    private ClientTimerServiceImpl m_timers;

    /** Records the ids of the events it gets. */
    private static final class Recorder implements ClientTimerServiceListener {
        /**
         * Guarded by the Recorder's monitor; timerFired runs on the timer thread, and its
         * notifyAll wakes awaitCount.
         */
        final List<Long> m_ids = new ArrayList<Long>();

        public synchronized void timerFired(ClientTimerEvent event) {
            m_ids.add(Long.valueOf(event.getTimerID()));
            notifyAll();
        }

        synchronized int count() {
            return m_ids.size();
        }

        synchronized void awaitCount(int count, long millis) throws InterruptedException {
            long end = System.currentTimeMillis() + millis;
            while (m_ids.size() < count && System.currentTimeMillis() < end) {
                // Waits for the time still left, but at least 1 ms, because wait(0) would block
                // with no timeout.
                wait(Math.max(1, end - System.currentTimeMillis()));
            }
        }

        public void serviceStarted(Service service) {
        }

        public void serviceStopped(Service service) {
        }
    }

    @Before
    public void setUp() {
        ClientCorePlatformImpl.setApplicationContext(RuntimeEnvironment.getApplication());
        m_timers = new ClientTimerServiceImpl(new LogServiceImpl(null));
        m_timers.start();
    }

    @After
    public void tearDown() {
        m_timers.stop();
    }

    @Test
    public void oneShotTimerFiresOnceWithItsId() throws Exception {
        Recorder recorder = new Recorder();
        // Id 7 with a 40 ms delay and no repeat; the listener gets events carrying that id.
        m_timers.schedule(7L, 40, false, false, recorder);
        recorder.awaitCount(1, 2000);
        // The extra 200 ms gives a second firing time to appear, so a count of 1 shows the timer
        // ran only once.
        Thread.sleep(200);
        assertEquals(1, recorder.count());
        assertEquals(Long.valueOf(7L), recorder.m_ids.get(0));

        // The ITimer form runs the runnable once.
        final int[] runs = new int[1];
        // This form takes an IRunnable; the lock on runs both guards the counter and lets the
        // waiting loop below wake early.
        m_timers.schedule(8L, new IRunnable() {
            public void run() {
                synchronized (runs) {
                    runs[0]++;
                    runs.notifyAll();
                }
            }
        }, 30);
        synchronized (runs) {
            long end = System.currentTimeMillis() + 2000;
            while (runs[0] == 0 && System.currentTimeMillis() < end) {
                // The wait is bounded to 2 s, so a runnable that never runs fails the assert
                // instead of hanging the test.
                runs.wait(50);
            }
        }
        Thread.sleep(150);
        assertEquals(1, runs[0]);
    }

    @Test
    public void repeatingTimersFireUntilCancelled() throws Exception {
        Recorder fixedDelay = new Recorder();
        Recorder fixedRate = new Recorder();
        m_timers.schedule(1L, 30, true, false, fixedDelay);
        // Both repeat every 30 ms; only the last flag differs between the two.
        m_timers.schedule(2L, 30, true, true, fixedRate);
        fixedDelay.awaitCount(3, 3000);
        fixedRate.awaitCount(3, 3000);
        assertTrue(fixedDelay.count() >= 3);
        assertTrue(fixedRate.count() >= 3);

        m_timers.cancel(1L);
        m_timers.cancel(2L);
        // The 60 ms pause lets a firing already under way when cancel ran finish before the counts
        // are taken; the 250 ms that follow must add none.
        Thread.sleep(60);
        int delayCount = fixedDelay.count();
        int rateCount = fixedRate.count();
        Thread.sleep(250);
        assertEquals(delayCount, fixedDelay.count());
        assertEquals(rateCount, fixedRate.count());
    }

    @Test
    public void cancelledOrReplacedTimerDoesNotFire() throws Exception {
        Recorder cancelled = new Recorder();
        m_timers.schedule(3L, 150, false, false, cancelled);
        // Cancelled right after scheduling, well before its 150 ms delay runs out.
        m_timers.cancel(3L);

        // The ITimer form is cancelled on the platform timer itself.
        final int[] runs = new int[1];
        m_timers.schedule(9L, new IRunnable() {
            public void run() {
                synchronized (runs) {
                    runs[0]++;
                }
            }
        }, 100, 20);
        // cancel with id 9 stops this form before it runs even once.
        m_timers.cancel(9L);

        Recorder replaced = new Recorder();
        Recorder replacement = new Recorder();
        m_timers.schedule(4L, 150, false, false, replaced);
        // Scheduling id 4 again replaces the first timer, so only the 50 ms replacement fires.
        m_timers.schedule(4L, 50, false, false, replacement);

        replacement.awaitCount(1, 2000);
        Thread.sleep(300);
        assertEquals(0, cancelled.count());
        assertEquals(0, replaced.count());
        assertEquals(1, replacement.count());
        synchronized (runs) {
            assertEquals(0, runs[0]);
        }

        // A stopped service cancels what it holds and takes no new timers.
        Recorder pending = new Recorder();
        m_timers.schedule(5L, 100, false, false, pending);
        // stop cancels the pending id 5 timer, so it does not fire in the 250 ms that follow.
        m_timers.stop();
        Thread.sleep(250);
        assertEquals(0, pending.count());
        try {
            // Scheduling on a stopped service throws IllegalServiceStateException.
            m_timers.schedule(6L, 10, false, false, pending);
            fail("schedule on a stopped timer service");
        } catch (IllegalServiceStateException expected) {
        }
        m_timers.cancel(6L);
    }
}
