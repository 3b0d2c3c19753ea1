/*
 * Tests the fixed-width wire format: FixedEncodableOutput writes to a sink, and
 * FixedEncodableInput must read back the same values in the same order. A view reserves a set
 * number of bytes at the current position to be filled later, and a segment is a block with a
 * length prefix. Bytes encoded after an open view are held back, so the sink receives output in
 * encoding order only once views and segments are closed. seal() ends the output and fails while a
 * segment is still open.
 */
package com.telrebex.common.toolkit.bl.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The fixed wire format: big-endian values, -1 counts for null, and segments and views that keep
 * the encoding order.
 */
@RunWith(RobolectricTestRunner.class)
public class FixedEncodableOutputTest
{
	/**
	 * Builds a byte array from ints, so values above 127 can be written as 0xFF without casts.
	 */
	private static byte[] bytes(int... values)
	{
		byte[] b = new byte[values.length];
		for(int i = 0; i < values.length; i++)
		{
			b[i] = (byte)values[i];
		}
		return b;
	}

	@Test
	public void valuesRoundTripWithBigEndianLayoutAndNullMarkers() throws Exception
	{
		ByteArrayOutputStream sink = new ByteArrayOutputStream();
		FixedEncodableOutput out = new FixedEncodableOutput(sink);
		// Expected layout: an int is 4 bytes and a short 2, high byte first; a long is 8; a
		// boolean and a byte are 1 each; strings and byte arrays are a 4-byte count and then the
		// bytes, with count -1 (FF FF FF FF) for null and 0 for empty.
		out.encodeInt(0x01020304);
		out.encodeShort((short)-2);
		out.encodeLong(0x0102030405060708L);
		out.encodeBoolean(true);
		out.encodeByte((byte)0x80);
		out.encodeString(null);
		out.encodeString("");
		// This string is 1 + 2 + 3 = 6 bytes of UTF-8, so its count is 6, not its 3 chars.
		out.encodeString("a\u00e9\u20ac");
		out.encodeByteArray(null);
		out.encodeByteArray(new byte[] { 7, -1 });
		out.seal();

		byte[] expected = bytes(
			1, 2, 3, 4,
			0xFF, 0xFE,
			1, 2, 3, 4, 5, 6, 7, 8,
			1,
			0x80,
			0xFF, 0xFF, 0xFF, 0xFF,
			0, 0, 0, 0,
			0, 0, 0, 6, 'a', 0xC3, 0xA9, 0xE2, 0x82, 0xAC,
			0xFF, 0xFF, 0xFF, 0xFF,
			0, 0, 0, 2, 7, 0xFF);
		assertArrayEquals(expected, sink.toByteArray());

		FixedEncodableInput in = new FixedEncodableInput(new ByteArrayInputStream(sink.toByteArray()));
		assertEquals(0x01020304, in.decodeInt());
		assertEquals((short)-2, in.decodeShort());
		assertEquals(0x0102030405060708L, in.decodeLong());
		assertEquals(true, in.decodeBoolean());
		assertEquals((byte)0x80, in.decodeByte());
		assertNull(in.decodeString());
		assertEquals("", in.decodeString());
		assertEquals("a\u00e9\u20ac", in.decodeString());
		assertNull(in.decodeByteArray());
		assertArrayEquals(new byte[] { 7, -1 }, in.decodeByteArray());
		// After the last value the input is empty, so another int read throws EOFException.
		try
		{
			in.decodeInt();
			fail("read past the end");
		}
		catch(EOFException expectedEnd)
		{
		}
	}

	@Test
	public void segmentsAndViewsAreWrittenInEncodingOrder() throws Exception
	{
		ByteArrayOutputStream sink = new ByteArrayOutputStream();
		FixedEncodableOutput out = new FixedEncodableOutput(sink);
		out.encodeByte((byte)1);
		// Reserves 4 bytes right after byte 1; the segment and byte 9 go after them in the output.
		OutputStream view = out.createView(4);
		OutputStream segment = out.encodeSegment();
		out.encodeByte((byte)9);
		// nothing after the open view may reach the sink yet
		assertArrayEquals(bytes(1), sink.toByteArray());

		segment.write(new byte[] { 5, 6, 7 }, 0, 3);
		segment.close();
		((EncodableOutput)view).encodeInt(42);
		view.close();
		out.seal();
		// The result follows the order of the encode calls, not of the writes: 1, the view's 42,
		// the segment's 4-byte count 3 with bytes 5 6 7, then 9.
		assertArrayEquals(bytes(1, 0, 0, 0, 42, 0, 0, 0, 3, 5, 6, 7, 9), sink.toByteArray());

		FixedEncodableInput in = new FixedEncodableInput(new ByteArrayInputStream(sink.toByteArray()));
		assertEquals(1, in.decodeByte());
		assertEquals(42, in.decodeInt());
		// Only one byte of the segment is read, yet the outer input next yields 9, so it continues
		// after the whole segment.
		InputStream segmentIn = in.decodeSegment();
		assertEquals(3, segmentIn.available());
		assertEquals(5, segmentIn.read());
		assertEquals(9, in.decodeByte());
	}

	@Test
	public void openSegmentsAndBadViewsAreRefused() throws Exception
	{
		ByteArrayOutputStream sink = new ByteArrayOutputStream();
		FixedEncodableOutput out = new FixedEncodableOutput(sink);
		// The segment is never closed, so sealing must fail.
		out.encodeSegment().write(1);
		try
		{
			out.seal();
			fail("sealed with an open segment");
		}
		catch(IOException expected)
		{
		}

		out.setSink(sink);
		OutputStream view = out.createView(2);
		// A view must be filled exactly: closing it with 1 of its 2 bytes fails, and a third byte
		// overflows it.
		view.write(1);
		try
		{
			view.close();
			fail("closed a view holding 1 of 2 bytes");
		}
		catch(IOException expected)
		{
		}
		view.write(2);
		try
		{
			view.write(3);
			fail("wrote a third byte into a 2-byte view");
		}
		catch(IOException expected)
		{
		}

		try
		{
			// FF FF FF FE is the count -2; only -1 stands for null, so this count is refused.
			new FixedEncodableInput(new ByteArrayInputStream(bytes(0xFF, 0xFF, 0xFF, 0xFE))).decodeString();
			fail("decoded a count of -2");
		}
		catch(IOException expected)
		{
		}
	}
}
