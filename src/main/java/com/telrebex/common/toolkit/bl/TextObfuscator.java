package com.telrebex.common.toolkit.bl;

import com.telrebex.common.core.bl.TextObfuscatorImpl;
import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * Hides stored text from a casual reader (not encryption): see TextObfuscatorImpl.
 */
public final class TextObfuscator
{
	private TextObfuscator()
	{
	}

	public static String encode(String text) throws IOException
	{
		return TextObfuscatorImpl.encode(text);
	}

	public static String decode(String text) throws IOException
	{
		return TextObfuscatorImpl.decode(text);
	}
}
