/*
 * Turns text into a reversible masked Base64 string and back. encode takes the UTF-8 bytes, swaps
 * ASCII letters 13 places, XORs them with a repeating key and Base64-encodes the result, while
 * decode undoes the same steps in reverse order. Both byte steps are their own inverse, so the
 * same helpers serve both directions.
 */
package com.telrebex.common.core.bl;

public final class TextObfuscatorImpl
{
	private static final String OBSCURE_TEXT_MASK_STRING = "This is obfuscation NOT encryption";
	/**
	 * The key bytes are the low eight bits of each character of the constant string above.
	 */
	private static final byte[] OBSCURE_TEXT_MASK;
	static
	{
		int n = OBSCURE_TEXT_MASK_STRING.length();
		OBSCURE_TEXT_MASK = new byte[n];
		for(int i = 0; i < n; ++i)
		{
			OBSCURE_TEXT_MASK[i] = (byte)OBSCURE_TEXT_MASK_STRING.charAt(i);
		}
	}

	/**
	 * Repeats the key cyclically: byte i uses key[i % m], so with a key of length m, byte m uses
	 * key[0] again.
	 */
	private static byte[] xor(byte[] data, byte[] key)
	{
		int n = data.length, m = key.length;
		byte[] result = new byte[n];
		for(int i = 0; i < n; ++i)
		{
			result[i] = (byte)(data[i] ^ key[i % m]);
		}
		return result;
	}

	/**
	 * Changes the array in place and returns it; bytes outside the ASCII letters, including all
	 * negative bytes, pass unchanged.
	 */
	private static byte[] rot13(byte[] data)
	{
		int i, r, n = data.length;
		for(i = 0; i < n; ++i)
		{
			r = data[i];
			if(r >= (int)'a' && r <= (int)'m') r += (int)13;
			else if(r >= (int)'n' && r <= (int)'z') r -= (int)13;
			else if(r >= (int)'A' && r <= (int)'M') r += (int)13;
			else if(r >= (int)'A' && r <= (int)'Z') r -= (int)13;
			data[i] = (byte)r;
		}
		return data;
	}

	public static String encode(String text) throws com.telrebex.common.toolkit.bl.io.IOException
	{
		com.telrebex.common.toolkit.bl.io.ByteArrayOutputStream bs = new com.telrebex.common.toolkit.bl.io.ByteArrayOutputStream();
		com.telrebex.common.toolkit.bl.StringTools.encodeUTF8String(bs, text);
		byte[] data = bs.toByteArray();
		data = rot13(data);
		data = xor(data, OBSCURE_TEXT_MASK);
		return com.telrebex.common.toolkit.platform.Platform.toBase64String(data);
	}

	public static String decode(String text) throws com.telrebex.common.toolkit.bl.io.IOException
	{
		byte[] data = com.telrebex.common.toolkit.platform.Platform.parseBase64String(text);
		data = xor(data, OBSCURE_TEXT_MASK);
		data = rot13(data);
    	com.telrebex.common.toolkit.bl.io.ByteArrayInputStream bs = new com.telrebex.common.toolkit.bl.io.ByteArrayInputStream(data);
		return com.telrebex.common.toolkit.bl.StringTools.decodeUTF8String(bs, data.length);
	}
}
