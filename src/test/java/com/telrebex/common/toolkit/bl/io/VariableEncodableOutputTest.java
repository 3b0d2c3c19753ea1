package com.telrebex.common.toolkit.bl.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.telrebex.common.core.bl.VariableEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The message wire format: zigzag var-ints, null strings and arrays, the short-bug form, and the
 * view-then-segments layout of the compressed stream.
 */
@RunWith(RobolectricTestRunner.class)
public class VariableEncodableOutputTest
{
	private static byte[] encodeInt(int value) throws IOException
	{
		ByteArrayOutputStream sink = new ByteArrayOutputStream();
		new VariableEncodableOutput(false, sink).encodeInt(value);
		return sink.toByteArray();
	}

	@Test
	public void varIntsAreZigzagGroupsOfSevenBitsWithTheSizeVariableEncoderReports() throws Exception
	{
		assertArrayEquals(new byte[] { 0 }, encodeInt(0));
		assertArrayEquals(new byte[] { 1 }, encodeInt(-1));
		assertArrayEquals(new byte[] { 2 }, encodeInt(1));
		assertArrayEquals(new byte[] { 0x7E }, encodeInt(63));
		assertArrayEquals(new byte[] { 0x7F }, encodeInt(-64));
		assertArrayEquals(new byte[] { (byte)0x80, 0x01 }, encodeInt(64));
		assertArrayEquals(new byte[] { (byte)0xAC, 0x02 }, encodeInt(150));

		int[] values = { 0, 63, 64, -64, -65, 8191, 8192, -8193, 1 << 20, Integer.MAX_VALUE, Integer.MIN_VALUE };
		int[] sizes = { 1, 1, 2, 1, 2, 2, 3, 3, 4, 5, 5 };
		for(int i = 0; i < values.length; i++)
		{
			byte[] encoded = encodeInt(values[i]);
			assertEquals("size of " + values[i], sizes[i], encoded.length);
			assertEquals("reported size of " + values[i], sizes[i], VariableEncoder.getEncodedSizeInt(values[i]));
			assertEquals(values[i], new VariableEncodableInput(false, new ByteArrayInputStream(encoded)).decodeInt());
		}
		ByteArrayOutputStream sink = new ByteArrayOutputStream();
		new VariableEncodableOutput(false, sink).encodeLong(Long.MIN_VALUE);
		assertEquals(10, sink.size());
		assertEquals(Long.MIN_VALUE, new VariableEncodableInput(false, new ByteArrayInputStream(sink.toByteArray())).decodeLong());

		try
		{
			new VariableEncodableInput(false, new ByteArrayInputStream(new byte[] { (byte)0x80 })).decodeInt();
			fail("decoded a var-int cut short");
		}
		catch(EOFException expected)
		{
		}
	}

	@Test
	public void valuesAndNullsRoundTripInBothShortForms() throws Exception
	{
		for(int form = 0; form < 2; form++)
		{
			boolean shortBug = form == 1;
			ByteArrayOutputStream sink = new ByteArrayOutputStream();
			EncodableOutput out = new VariableEncodableOutput(shortBug, sink);
			out.encodeString(null);
			out.encodeString("x\u0000y");
			out.encodeByteArray(null);
			out.encodeByteArray(new byte[0]);
			out.encodeShort((short)-1);
			out.encodeShort(Short.MIN_VALUE);
			out.encodeBoolean(false);
			out.encodeLong(-123456789012L);
			out.seal();

			byte[] data = sink.toByteArray();
			// the null string is the one-byte count -1
			assertEquals(1, data[0]);
			EncodableInput in = new VariableEncodableInput(shortBug, new ByteArrayInputStream(data));
			assertNull(in.decodeString());
			assertEquals("x\u0000y", in.decodeString());
			assertNull(in.decodeByteArray());
			assertArrayEquals(new byte[0], in.decodeByteArray());
			assertEquals((short)-1, in.decodeShort());
			assertEquals(Short.MIN_VALUE, in.decodeShort());
			assertEquals(false, in.decodeBoolean());
			assertEquals(-123456789012L, in.decodeLong());
		}
	}

	@Test
	public void viewsFilledAtCloseComeBeforeTheSegmentsWrittenAfterThem() throws Exception
	{
		// the layout of the compressed stream: a flags view, a count view, then the segments
		ByteArrayOutputStream sink = new ByteArrayOutputStream();
		EncodableOutput core = new VariableEncodableOutput(false, sink);
		OutputStream flags = core.createView(1);
		EncodableOutput count = (EncodableOutput)core.createView(1);
		OutputStream first = core.encodeSegment();
		first.write(new byte[] { 10, 11 }, 0, 2);
		first.close();
		OutputStream second = core.encodeSegment();
		second.write(12);
		second.close();
		assertEquals(0, sink.size());
		count.encodeInt(2);
		count.close();
		flags.write(3);
		flags.close();
		core.close();
		assertArrayEquals(new byte[] { 3, 4, 4, 10, 11, 2, 12 }, sink.toByteArray());

		EncodableInput in = new VariableEncodableInput(false, new ByteArrayInputStream(sink.toByteArray()));
		assertEquals(3, in.decodeByte());
		assertEquals(2, in.decodeInt());
		InputStream segment = in.decodeSegment();
		byte[] b = new byte[2];
		segment.readFully(b);
		assertArrayEquals(new byte[] { 10, 11 }, b);
		assertEquals(12, in.decodeSegment().read());
	}
}
