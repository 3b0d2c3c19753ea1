/*
 * Checks that ApplicationWorkerImpl.invokeLater defers work to the main looper and keeps queue
 * order across threads. Under PAUSED looper mode nothing posted runs until the test idles the main
 * looper, so the runnables built by record stay pending while all three are queued. Each runnable
 * appends its name and its running thread to two shared lists, which the assertions then compare.
 */
package com.telrebex.android.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telrebex.common.toolkit.bl.IRunnable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ApplicationWorkerImplTest
{
    /**
     * Work queued from the main thread and from another thread runs later, on the main looper's
     * thread, in the order it was queued.
     */
    @Test
    public void invokeLaterRunsOnMainLooperInOrder() throws Exception
    {
        final ApplicationWorkerImpl worker = new ApplicationWorkerImpl();
        final List<String> ran = Collections.synchronizedList(new ArrayList<String>());
        final List<Thread> threads = Collections.synchronizedList(new ArrayList<Thread>());

        worker.invokeLater(record("first", ran, threads));
        Thread other = new Thread(new Runnable() {
            @Override
            public void run() {
                worker.invokeLater(record("second", ran, threads));
            }
        });
        other.start();
        // Joining before queuing "third" puts "second" ahead of it in the queue; without the join
        // the order would depend on thread timing.
        other.join();
        worker.invokeLater(record("third", ran, threads));

        assertTrue("nothing runs before the main looper does", ran.isEmpty());

        // Idling runs every runnable queued so far, on the main looper's thread and in queue
        // order.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("first", "second", "third"), ran);
        for (Thread thread : threads)
        {
            // This also holds for the runnable queued from the other thread.
            assertEquals(Looper.getMainLooper().getThread(), thread);
        }
    }

    private static IRunnable record(final String name, final List<String> ran, final List<Thread> threads)
    {
        return new IRunnable() {
            @Override
            public void run() {
                ran.add(name);
                threads.add(Thread.currentThread());
            }
        };
    }
}
