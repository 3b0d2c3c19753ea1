package com.telrebex.common.core.platform;

import com.telrebex.common.toolkit.bl.FormatException;

/**
 * Base64 of RFC 4648: the alphabet A-Z a-z 0-9 + /, with '=' padding to a multiple of 4
 * characters.
 */
public final class Base64
{
	private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

	private Base64()
	{
	}

	/** Encodes length bytes of data from offset, padded with '='. */
	public static String encode(byte[] data, int offset, int length)
	{
		StringBuffer sb = new StringBuffer(((length + 2) / 3) * 4);
		int end = offset + length;
		for(int i = offset; i < end; i += 3)
		{
			int b0 = data[i] & 0xFF;
			int b1 = i + 1 < end ? data[i + 1] & 0xFF : 0;
			int b2 = i + 2 < end ? data[i + 2] & 0xFF : 0;
			sb.append(ALPHABET[b0 >> 2]);
			sb.append(ALPHABET[((b0 & 0x03) << 4) | (b1 >> 4)]);
			sb.append(i + 1 < end ? ALPHABET[((b1 & 0x0F) << 2) | (b2 >> 6)] : '=');
			sb.append(i + 2 < end ? ALPHABET[b2 & 0x3F] : '=');
		}
		return sb.toString();
	}

	private static int valueOf(char c)
	{
		if(c >= 'A' && c <= 'Z') return c - 'A';
		if(c >= 'a' && c <= 'z') return c - 'a' + 26;
		if(c >= '0' && c <= '9') return c - '0' + 52;
		if(c == '+') return 62;
		if(c == '/') return 63;
		return -1;
	}

	/**
	 * Decodes text. White space is skipped; the '=' padding may be left out. FormatException for
	 * any other character outside the alphabet, for text after the padding, and for a length
	 * that no byte count encodes to.
	 */
	public static byte[] decode(String text)
	{
		int n = text.length();
		byte[] buffer = new byte[(n * 3) / 4 + 3];
		int count = 0;
		int bits = 0;
		int groupLength = 0;
		int padding = 0;
		for(int i = 0; i < n; i++)
		{
			char c = text.charAt(i);
			if(c == ' ' || c == '\n' || c == '\r' || c == '\t')
			{
				continue;
			}
			if(c == '=')
			{
				padding++;
				continue;
			}
			int v = valueOf(c);
			if(v < 0 || padding > 0)
			{
				throw new FormatException("Invalid Base64 character '" + c + "' at " + i);
			}
			bits = (bits << 6) | v;
			if(++groupLength == 4)
			{
				buffer[count++] = (byte)(bits >> 16);
				buffer[count++] = (byte)(bits >> 8);
				buffer[count++] = (byte)bits;
				bits = 0;
				groupLength = 0;
			}
		}
		if(groupLength == 1 || padding > 2 || (padding > 0 && groupLength + padding != 4))
		{
			throw new FormatException("Invalid Base64 length");
		}
		if(groupLength == 2)
		{
			buffer[count++] = (byte)(bits >> 4);
		}
		else if(groupLength == 3)
		{
			buffer[count++] = (byte)(bits >> 10);
			buffer[count++] = (byte)(bits >> 2);
		}
		byte[] result = new byte[count];
		System.arraycopy(buffer, 0, result, 0, count);
		return result;
	}
}
