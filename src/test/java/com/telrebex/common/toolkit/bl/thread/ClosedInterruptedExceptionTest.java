/*
 * Tests the queue, fixed queue, semaphore and boolean condition made by Platform. Each test starts
 * a Waiter thread on a blocking call and checks that the call is still blocked after 200 ms. It
 * then either makes the awaited change or closes the primitive. Finally it checks that the thread
 * ended within 5 s, either with a result or with a ClosedInterruptedException.
 */
package com.telrebex.common.toolkit.bl.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.telrebex.common.toolkit.platform.Platform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The platform's thread primitives (Platform.create*): a blocked thread wakes when the awaited
 * change happens, and close() wakes it with ClosedInterruptedException.
 */
@RunWith(RobolectricTestRunner.class)
public class ClosedInterruptedExceptionTest
{
	/**
	 * Lets a blocking call return a value and throw checked exceptions, which Runnable cannot.
	 */
	private interface Blocking
	{
		Object run() throws Exception;
	}

	/** Runs a blocking call on its own thread and records how it ended. */
	private static final class Waiter extends Thread
	{
		private final Blocking m_call;
		volatile Object m_result;
		/**
		 * Holds anything the call threw, Errors included, so a test can check its type after the
		 * thread ends.
		 */
		volatile Throwable m_failure;

		Waiter(Blocking call)
		{
			m_call = call;
			// Daemon, so a call that never wakes does not keep the JVM alive after a failed test;
			// the thread starts as soon as it is built.
			setDaemon(true);
			start();
		}

		public void run()
		{
			try
			{
				m_result = m_call.run();
			}
			catch(Throwable t)
			{
				m_failure = t;
			}
		}

		/** Checks that the call is still blocked. */
		void assertBlocked() throws Exception
		{
			// A thread still alive after 200 ms is taken as blocked.
			join(200);
			assertTrue("call returned early", isAlive());
		}

		void assertEnded() throws Exception
		{
			// Allows up to 5 s for the wake-up after the awaited change or close.
			join(5000);
			assertFalse("call still blocked", isAlive());
		}
	}

	@Test
	public void queueRemoveWakesOnAddAndOnClose() throws Exception
	{
		final IQueue queue = Platform.createQueue(2);
		Waiter taker = new Waiter(new Blocking()
		{
			public Object run() throws Exception
			{
				return queue.remove();
			}
		});
		taker.assertBlocked();
		queue.add("first");
		taker.assertEnded();
		assertEquals("first", taker.m_result);
		// The taker consumed the only element.
		assertTrue(queue.isEmpty());

		Waiter closed = new Waiter(new Blocking()
		{
			public Object run() throws Exception
			{
				return queue.remove();
			}
		});
		closed.assertBlocked();
		queue.close();
		closed.assertEnded();
		// After close, the blocked remove ends with ClosedInterruptedException, and even the
		// non-blocking tryRemove throws it.
		assertTrue(String.valueOf(closed.m_failure), closed.m_failure instanceof ClosedInterruptedException);
		try
		{
			queue.tryRemove();
			fail("removed from a closed queue");
		}
		catch(ClosedInterruptedException expected)
		{
		}
	}

	@Test
	public void fixedQueueAddWaitsForRoom() throws Exception
	{
		final IQueue queue = Platform.createFixedQueue(1);
		// With capacity 1, the second tryAdd returns false instead of blocking.
		assertTrue(queue.tryAdd("a"));
		assertFalse(queue.tryAdd("b"));
		Waiter adder = new Waiter(new Blocking()
		{
			public Object run() throws Exception
			{
				queue.add("c");
				return "added";
			}
		});
		adder.assertBlocked();
		// Taking "a" frees the slot, which lets the blocked add of "c" finish.
		assertEquals("a", queue.tryRemove());
		adder.assertEnded();
		assertEquals("added", adder.m_result);
		assertEquals("c", queue.tryRemove());
		// tryRemove on an empty queue returns null instead of blocking.
		assertNull(queue.tryRemove());
	}

	@Test
	public void semaphoreAcquireWakesOnReleaseAndOnClose() throws Exception
	{
		// Starts with zero permits, so the first acquire must wait.
		final ISemaphore semaphore = Platform.createSemaphore(0);
		assertFalse(semaphore.tryAcquire());
		Blocking acquire = new Blocking()
		{
			public Object run() throws Exception
			{
				semaphore.acquire();
				return "acquired";
			}
		};
		Waiter first = new Waiter(acquire);
		first.assertBlocked();
		semaphore.release();
		first.assertEnded();
		assertEquals("acquired", first.m_result);

		Waiter second = new Waiter(acquire);
		second.assertBlocked();
		semaphore.close();
		second.assertEnded();
		assertTrue(String.valueOf(second.m_failure), second.m_failure instanceof ClosedInterruptedException);
		// After close, a release does not make a permit available.
		semaphore.release();
		assertFalse(semaphore.tryAcquire());
	}

	@Test
	public void booleanConditionWakesOnSetAndOnClose() throws Exception
	{
		// Starts true, so waitUntil(false) blocks until the condition is set false.
		final IBooleanCondition condition = Platform.createBooleanCondition(true);
		Blocking waitForFalse = new Blocking()
		{
			public Object run() throws Exception
			{
				condition.waitUntil(false);
				return "false";
			}
		};
		Waiter first = new Waiter(waitForFalse);
		first.assertBlocked();
		condition.setCondition(false);
		first.assertEnded();
		assertEquals("false", first.m_result);

		// Set back to true so the second waiter blocks again until close.
		condition.setCondition(true);
		Waiter second = new Waiter(waitForFalse);
		second.assertBlocked();
		condition.close();
		second.assertEnded();
		assertTrue(String.valueOf(second.m_failure), second.m_failure instanceof ClosedInterruptedException);
	}
}
