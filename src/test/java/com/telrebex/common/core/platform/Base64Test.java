/*
 * Checks the Base64 codec by encoding the standard test vectors and decoding them back,
 * round-tripping all 256 byte values, and confirming that malformed text raises FormatException.
 */
package com.telrebex.common.core.platform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.telrebex.common.toolkit.bl.FormatException;

import org.junit.Test;

/**
 * RFC 4648 vectors, padding and refused text.
 */
public class Base64Test
{
	@Test
	public void encodesAndDecodesTheStandardVectors()
	{
		String[] plain = { "", "f", "fo", "foo", "foob", "fooba", "foobar" };
		String[] encoded = { "", "Zg==", "Zm8=", "Zm9v", "Zm9vYg==", "Zm9vYmE=", "Zm9vYmFy" };
		for(int i = 0; i < plain.length; i++)
		{
			byte[] data = plain[i].getBytes();
			// Encoding takes an offset and a length, so whole arrays pass 0 and data.length.
			assertEquals(encoded[i], Base64.encode(data, 0, data.length));
			assertArrayEquals(data, Base64.decode(encoded[i]));
		}
		byte[] all = new byte[256];
		for(int i = 0; i < all.length; i++)
		{
			all[i] = (byte)i;
		}
		// Bytes above 0x7F are negative as Java bytes, and they must survive the round trip too.
		assertArrayEquals(all, Base64.decode(Base64.encode(all, 0, all.length)));
		// a range of the array, line breaks and missing padding
		assertEquals("b28=", Base64.encode("foo".getBytes(), 1, 2));
		assertArrayEquals("foobar".getBytes(), Base64.decode("Zm9v\r\nYmFy"));
		assertArrayEquals("fo".getBytes(), Base64.decode("Zm8"));
	}

	@Test
	public void refusesTextThatIsNotBase64()
	{
		// Each string breaks one rule: "Zm9v!" has a character outside the alphabet, "Z" and
		// "Zm9vY" leave a lone character in the last group, "Zg=a" has data after padding, and
		// "Zg===" and "Z===" have too much padding.
		String[] bad = { "Zm9v!", "Z", "Zm9vY", "Zg=a", "Zg===", "Z===" };
		for(String text : bad)
		{
			try
			{
				Base64.decode(text);
				fail("decoded " + text);
			}
			catch(FormatException expected)
			{
			}
		}
	}
}
