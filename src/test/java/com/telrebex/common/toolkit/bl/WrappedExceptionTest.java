/*
 * Tests how WrappedException, its subclasses and the unchecked carriers WrappedRuntimeException
 * and the toolkit IOException choose their error code, parameters and message. A code alone yields
 * a message starting with the platform text that platformText builds, and an explicit text
 * replaces the message. Wrapping another carrier copies its code, parameters and message unless a
 * text or code of its own is given, while a foreign cause gives ERR_UNKNOWN.
 */
package com.telrebex.common.toolkit.bl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.platform.ErrorCodes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Error codes, parameters and messages of WrappedException and WrappedRuntimeException.
 */
@RunWith(RobolectricTestRunner.class)
public class WrappedExceptionTest
{
	/**
	 * Builds the prefix expected at the start of a message made from a code alone; the rest of the
	 * message is not checked.
	 */
	private static String platformText(int code)
	{
		return "(ERR=" + StringTools.toErrorCodeString(code) + ")";
	}

	@Test
	public void codesGiveThePlatformTextAndExplicitTextWins()
	{
		Object[] parameters = { "p1", "p2" };
		WrappedException coded = new WrappedException(196651, parameters);
		assertEquals(196651, coded.getError());
		// The same array instance is kept, not a copy.
		assertSame(parameters, coded.getParameters());
		assertTrue(coded.getMessage(), coded.getMessage().startsWith(platformText(196651)));

		WrappedException texted = new WrappedException("Storage is full", 393217);
		assertEquals(393217, texted.getError());
		assertEquals("Storage is full", texted.getMessage());
		assertNull(texted.getParameters());

		// A single property name is stored as a one-element parameter array.
		PropertyNotFoundException missing = new PropertyNotFoundException(655361, "APP_ID");
		assertEquals(655361, missing.getError());
		assertArrayEquals(new Object[] { "APP_ID" }, missing.getParameters());
		assertTrue(missing.getMessage().startsWith(platformText(655361)));
	}

	@Test
	public void wrappingKeepsTheCausesCodeAndMessage()
	{
		WrappedException inner = new WrappedException(196640, new Object[] { "abc", "long" });
		WrappedException outer = new WrappedException(inner);
		// Code, parameters (the same instance) and message all come from the cause.
		assertSame(inner, outer.getCause());
		assertEquals(196640, outer.getError());
		assertSame(inner.getParameters(), outer.getParameters());
		assertEquals(inner.getMessage(), outer.getMessage());

		// a text of its own replaces the message but the code still comes from the cause
		WrappedException described = new WrappedException("Reading failed", inner);
		assertEquals(196640, described.getError());
		assertEquals("Reading failed", described.getMessage());

		// a foreign cause has no code: ERR_UNKNOWN, and its own text as the message
		WrappedException foreign = new WrappedException(new java.lang.IllegalStateException("socket gone"));
		assertEquals(ErrorCodes.ERR_UNKNOWN, foreign.getError());
		assertTrue(foreign.getMessage(), foreign.getMessage().indexOf("socket gone") >= 0);
		// The cast selects the (String, Throwable) constructor; with a null text, the message
		// still contains the foreign cause's text.
		WrappedException foreignNoText = new WrappedException((String)null, new java.lang.IllegalStateException("x"));
		assertTrue(foreignNoText.getMessage().indexOf("x") >= 0);

		// an explicit code with a cause uses the platform text for that code
		WrappedException recoded = new WrappedException(196651, null, inner);
		assertEquals(196651, recoded.getError());
		assertTrue(recoded.getMessage().startsWith(platformText(196651)));
	}

	@Test
	public void uncheckedCarriersPassCodesBothWays()
	{
		IOException io = new IOException(393223);
		// The toolkit IOException is a RuntimeException, yet it carries an error code just as the
		// checked carrier does.
		assertTrue(io instanceof RuntimeException);
		assertEquals(393223, io.getError());
		assertTrue(io.getMessage().startsWith(platformText(393223)));

		// Wrapping the unchecked carrier, then carrying that in WrappedRuntimeException, keeps
		// code 393223 and the same message at each step.
		WrappedException wrapped = new WrappedException(io);
		assertEquals(393223, wrapped.getError());
		assertEquals(io.getMessage(), wrapped.getMessage());

		WrappedRuntimeException carried = new WrappedRuntimeException(wrapped);
		assertEquals(393223, carried.getError());
		assertEquals(wrapped.getMessage(), carried.getMessage());

		// A text-only IOException has no code, so getError gives ERR_UNKNOWN.
		IOException plain = new IOException("Storage is not accessible!");
		assertEquals(ErrorCodes.ERR_UNKNOWN, plain.getError());
		assertEquals("Storage is not accessible!", plain.getMessage());
	}
}
