package com.telrebex.common.toolkit.bl;

import com.telrebex.common.core.bl.ToStringable;
import com.telrebex.common.toolkit.bl.io.EOFException;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputStream;
import com.telrebex.common.toolkit.bl.io.OutputStream;
import com.telrebex.common.toolkit.bl.io.UTFDataFormatException;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Static collection of common String functions.
 *
 */
public class StringTools {
	private final static char	EOL1		= '\n';
	private final static char	EOL2		= '\r';
	private final static char	ESC_EOL1	= 'n';
	private final static char	ESC_EOL2	= 'r';
	private final static char	FEED		= '\f';
	private final static char	ESC_FEED	= 'f';
	private final static char	TAB			= '\t';
	private final static char	ESC_TAB		= 't';
	private final static char	ESC			= '\\';
	private final static char	ESC_ESC		= '\\';
	private final static char	ESC_HEX		= 'u';
	private final static int	LEN_HEXSTRING = 4;
	/**
	 * Default number of bytes shown by methods which limit the length of <code>String</code> output.
	 */
	public static final int     MAX_LIMITED_LEN = 8;
		
	/**
	 * Compares the specified <code>String</code>s.
	 * 
	 * @param s1	the first <code>String</code> to compare.
	 * @param s2	the second <code>String</code> to compare.
	 * @return	<code>true</code> iff the <code>String</code>s are both <code>null</code> or equal; otherwise, <code>false</code>.
	 */
	public static boolean equals(String s1, String s2) {
		return (s1 == s2) || ((s1 != null) && s1.equals(s2));
	}
	
	/**
	 * Compares the specified <code>String</code>s - at least one of which is not <code>null</code>.
	 * <p>
	 * @param s1	the first <code>String</code> to compare.
	 * @param s2	the second <code>String</code> to compare.
	 * @param ignoreCase	<code>true</code> iff case is to be ignored in the comparison.
	 * @return	<code>true</code> iff the <code>String</code>s are non-<code>null</code> and equal; otherwise, <code>false</code>.
	 */
	public static boolean equals(String s1, String s2, boolean ignoreCase) {
		// Two null arguments give false here, unlike the two-argument form. When ignoreCase is
		// false and both are the same non-null reference, the check still goes through
		// Platform.compareStringsIgnoreCase.
		return (((s1 != s2) && !ignoreCase) ? ((s1 != null) && s1.equals(s2)) : ((s1 != null) && (Platform.compareStringsIgnoreCase(s1, s2) == 0)));
	}

    /**
     * Escapes newline, CR, form feed, tab and backslash as two-char sequences, and other chars
     * below 32 or from 256 up as a backslash, 'u' and four uppercase hex digits. Chars 32 to 255
     * pass through. Returns the same instance when nothing needs escaping.
     */
    public static String escapeString(final String s) {
        final String result;

        if (s == null) {
            result = null;
        }
        else {
            final int len = s.length();
            StringBuffer buf = null;

            for (int i = 0; i < len; i++) {
                final char ch = s.charAt(i);

                switch (ch) {
                    case EOL1 : {
                        if (buf == null) {
                            buf = getStringBuffer(s, i, len);
                        }
                        buf.append(ESC);
                        buf.append(ESC_EOL1);
                        break;
                    }

                    case EOL2 : {
                        if (buf == null) {
                            buf = getStringBuffer(s, i, len);
                        }
                        buf.append(ESC);
                        buf.append(ESC_EOL2);
                        break;
                    }

                    case FEED : {
                        if (buf == null) {
                            buf = getStringBuffer(s, i, len);
                        }
                        buf.append(ESC);
                        buf.append(ESC_FEED);
                        break;
                    }

                    case TAB : {
                        if (buf == null) {
                            buf = getStringBuffer(s, i, len);
                        }
                        buf.append(ESC);
                        buf.append(ESC_TAB);
                        break;
                    }
                
                    
                    case ESC : {
                        if (buf == null) {
                            buf = getStringBuffer(s, i, len);
                        }
                        buf.append(ESC);
                        buf.append(ESC_ESC);
                        break;
                    }

                    default : {
                        // The named control chars were already matched above, so this catches the
                        // remaining ones.
                        if ((ch < 32) || (ch >= 256)) {
                            if (buf == null) {
                                buf = getStringBuffer(s, i, len);
                            }

                            buf.append(ESC);
                            buf.append(ESC_HEX);
                            buf.append(charToHexString(ch));
                        }
                        else if (buf != null) {
                            buf.append(ch);
                        }

                        break;
                    }
                }
            }

            result = (buf == null) ? s : buf.toString();
        }

        return (result);
    }

    /**
     * Inverse of escapeString. A backslash at the end, an unknown code or a short or invalid hex
     * sequence raises IOException.
     */
    public static String unescapeString(final String s) throws IOException {
        final String result;

        if (s == null) {
            result = null;
        }
        else {
            final int len = s.length();
            StringBuffer buf = null;

            for (int i = 0; i < len; i++) {
                final char ch = s.charAt(i);

                switch (ch) {
                    case ESC : {
                        if (buf == null) {
                            buf = getStringBuffer(s, i, len);
                        }

                        // Moves i onto the escape code char, so the outer loop increment later
                        // moves past it.
                        if (++i >= len) {
                                throw new IOException("Unmatched escape: " + s);
                        }

                        switch (s.charAt(i)) {
                            case ESC_EOL1 : {
                                buf.append(EOL1);
                                break;
                            }

                            case ESC_EOL2 : {
                                buf.append(EOL2);
                                break;
                            }

                            case ESC_FEED : {
                                buf.append(FEED);
                                break;
                            }

                            case ESC_TAB : {
                                buf.append(TAB);
                                break;
                            }

                            case ESC_ESC : {
                                buf.append(ESC);
                                break;
                            }

                            case ESC_HEX : {
                                // Now i points at the first hex digit. Four digits must fit, so i
                                // + 3 must stay below len.
                                i++;

                                if ((i + LEN_HEXSTRING - 1) >= len) {
                                    // substring(i - 1) starts the message at the 'u'.
                                    throw new IOException("Unmatched hex escape sequence (" + s.substring(i - 1) + ")");
                                }

                                try {
                                    buf.append(hexStringToChar(s.substring(i, i + LEN_HEXSTRING)));
                                }
                                catch (final Throwable error) {
                                    throw new IOException("Unknown escape sequence (" + s.substring(i - 1) + ")");
                                }

                                // skip the remaining hex digits; the loop increment moves past the last one
                                i += LEN_HEXSTRING - 1;
                                break;
                            }

                            default : {
                                throw new IOException("Unknown escape sequence (" + s.substring(i - 1) + ")");
                            }
                        }

                        break;
                    }

                    default : {
                        if (buf != null) {
                            buf.append(ch);
                        }
                        break;
                    }
                }
            }

            result = (buf == null) ? s : buf.toString();
        }

        return (result);
    }

    /**
     * Pads to exactly four digits, for example 0x1 becomes "0001". Longer output keeps only the
     * last four digits.
     */
    private static String charToHexString(final char ch) {
        String s = Platform.toHexString(ch);

        final int len = s.length();

        if (len < LEN_HEXSTRING) {
            final StringBuffer buf = new StringBuffer();

            for (int i = 0; i < LEN_HEXSTRING - len; i++) {
                buf.append('0');
            }

            s = buf.toString() + s;
        }
        else {
            s = s.substring(len - LEN_HEXSTRING);
        }

        return s.toUpperCase();
    }

    private static char hexStringToChar(final String s) {
        int num;
        char result = 0;

        for (int i = 0; i < LEN_HEXSTRING; i++) {
            num = s.charAt(i);

            if ((num >= '0') && (num <= '9')) {
                num = num - '0';
            } else if ((num >= 'A') && (num <= 'F')) {
                num = num - 'A' + 10;
            } else if ((num >= 'a') && (num <= 'f')) {
                num = num - 'a' + 10;
            } else {
                throw new FormatException("Invalid hex char: " + (char)num);
            }
            // Digit i fills bits (3 - i) * 4, so "00e9" gives 0xE9.
            result = (char) (result | (num << (4-i-1)*4));
        }

        return result;
    }

    /**
     * Copies the unescaped prefix s[0, offset), which needed no changes, into a buffer with
     * capacity count.
     */
    private static StringBuffer getStringBuffer(final String s, final int offset, final int count) {
        final StringBuffer result = new StringBuffer(count);

        if (offset >= 0) {
            result.append(s.substring(0, offset));
        }

        return result;
    }

	/**
	 * Returns the String form of the specified <code>Throwable</code>'s class prepended to its message (if not <code>null</code>).
	 * <p>
	 * @param t	the <code>Throwable</code> concerned.
	 * @return	the terse String form.
	 */
	public static String toStringTerse(Throwable t) {
		// t must be non-null.
		String s = toStringTerse(Platform.getClass(t));
		
		return ((t.getMessage() != null) ? new StringBuffer(s).append(": ").append(t.getMessage()).toString() : s);
	}
	
	/**
	 * Returns the result of splitting the specified <code>String</code> using the tokenizer's default delimiters.
	 * <p>
	 * @param s	the <code>String</code> to split.
	 * @return	the resulting <code>String[]</code> (or <code>null</code> if <i>s</i> was <code>null</code>).
	 */
	public static String[] splitString(String s) {
        String[] strings;

        if (s == null) {
            strings = null;
        }
        else {
            StringTokenizer toker = new StringTokenizer(s);
            // The count is taken before reading tokens, to size the array exactly.
            int count = toker.countTokens();
            strings = new String[count];

            for (int i = 0; i < count; i++) {
                strings[i] = toker.nextToken();
            }
        }

        return strings;
    }
	
    public static String[] splitString(String s, String delims) {
        String[] strings;

        if (s == null) {
            strings = null;
        }
        else {
            StringTokenizer toker = new StringTokenizer(s, delims);
            int count = toker.countTokens();

            strings = new String[count];

            for (int i = 0; i < count; i++) {
                strings[i] = toker.nextToken();
            }
        }

        return strings;
    }

    protected static String getShortClassName(String className) {
        // A name with no dot is returned whole, since lastIndexOf gives -1.
        return className.substring(className.lastIndexOf('.') + 1);
    }

	/**
	 * Returns the String form of the specified <code>IClass</code> sans package name(s).
	 * <p>
	 * @param ic	the <code>IClass</code> concerned.
	 * @return	the terse String form.
	 */
	public static String toStringTerse(IClass ic) {
		return (getShortClassName(ic.getName()));
	}
	
	/**
	 * Returns the String representation of the specified <code>byte[]</code> array
	 * (in the form "(<i>length</i>) [ ... ]).
	 * <p>
	 * @param b	the <code>byte[]</code> of interest.
	 * @return	the String form of the array.
	 */
	public static String toString(byte[] b) {
		return (toString(b, 0, b.length));
	}
	
	/**
	 * Returns the String representation of a sub-section of the specified <code>byte[]</code> array
	 * (in the form "(<i>length</i>) [ ... ]).
	 * <p>
	 * @param b	the <code>byte[]</code> of interest.
	 * @param offset	the starting point in the <code>byte[]</code>.
	 * @param length	the number of <code>byte</code>s to extract.
	 * @return	the String form of the array.
	 */
	public static String toString(byte[] b, int offset, int length) {
    	// A limit equal to length shows every byte.
    	return (toStringLimited(b, offset, length, length));
	}
	
    /**
     * The mark is an absolute index into b, but the header shows it relative to offset. For
     * example, b = {1,2,3}, offset 0 and mark 1 give "(3@1) [0x01 <02> 03]". A mark of -1 shows no
     * marker at all.
     */
    private static String toString(byte[] b, int offset, int length, int limit, int mark) {
        int stop = offset + limit;
        StringBuffer buf = new  StringBuffer();
        boolean first = true;

        buf.append('(');
        buf.append(length);

        if (mark >= offset) {
            buf.append('@');
            buf.append(mark - offset);
        }

        buf.append(") [");

        while (offset < stop) {
            if (!first) {
                buf.append(' ');
            }

            if (offset == mark) {
                buf.append('<');
            }

            buf.append(toPaddedHexString(b[offset], first));

            if (offset++ == mark) {
                buf.append('>');
            }

            if (first) {
                first = false;
            }
        }

        // The " .." suffix appears only when fewer bytes are shown than length.
        if (limit < length) {
            buf.append(" ..");
        }

        // A mark at or beyond the last byte shown cannot be bracketed inline, so an empty "<>" at
        // the end signals it.
        if (offset <= mark) {
            buf.append("<>");
        }

        buf.append(']');

        return (buf.toString());
    }
	
	/**
	 * Returns the String representation of the specified <code>byte[]</code> array
	 * (in the form "(<i>length</i>) [ ... ]),
	 * limiting the number of bytes shown to <code>MAX_LIMITED_LEN</code>.
	 * This is useful when the <code>byte[]</code> is known to potentially be of great length.
	 * <p>
	 * @param b	the <code>byte[]</code> of interest.
	 * @return	the String form of the array.
	 * @see #MAX_LIMITED_LEN
	 */
	public static String toStringLimited(byte[] b) {
		// At most MAX_LIMITED_LEN bytes are shown. Longer arrays end with " ..".
		int length = b.length;
		
		return (toStringLimited(b, 0, length, Math.min(length, MAX_LIMITED_LEN)));
	}
	
	/**
	 * Returns the String representation of a sub-section of the specified <code>byte[]</code> array
	 * (in the form "(<i>length</i>) [ ... ]), limiting the number of bytes shown.
	 * This is useful when the <code>byte[]</code> is known to potentially be of great length.
	 * <p>
	 * @param b	the <code>byte[]</code> of interest.
	 * @param offset	the starting point in the <code>byte[]</code>.
	 * @param length	the number of <code>byte</code>s to extract.
	 * @param maxLength	the maximum number of <code>byte</code>s to show.
	 * @return	the String form of the array.
	 */
	public static String toStringLimited(byte[] b, int offset, int length, int maxLength) {
        return (toString(b, offset, length, maxLength, -1));
	}
	
	/**
	 * Returns the String representation of a sub-section of the specified <code>byte[]</code> array
	 * (in the form "(<i>length</i>) [ ... ]),
	 * marking a single entry by enclosing it in angle brackets.
	 * <p>
	 * @param b	the <code>byte[]</code> of interest.
	 * @param offset	the starting point in the <code>byte[]</code>.
	 * @param length	the number of <code>byte</code>s to extract.
	 * @param mark	the index/position of the <code>byte</code> to be marked.
	 * @return	the String form of the array.
	 */
	public static String toStringMarked(byte[] b, int offset, int length, int mark) {
        return (toString(b, offset, length, length, mark));
	}
	
	/**
	 * Returns the String representation in hex format of the specified <code>int</code>,
	 * prefixed with "0x" and zero-padded to 8 hex digits.
	 * <p>
	 * @param i	the <code>int</code> of interest.
	 * @return	the String form in hex.
	 */
	public static String toPaddedHexString(int i) {
		return (toPaddedHexString(i, 4, true));
	}
	
    public static String toPaddedHexString(int int_, int intBytes) {
        return (toPaddedHexString(int_, intBytes, true));
    }

    public static String toPaddedHexString(byte bytes) {
        return (toPaddedHexString(bytes, true));
    }

    protected static String toPaddedHexString(byte bytes, boolean firstByte) {
        // The mask stops sign extension, so byte -1 prints as "ff".
        return (toPaddedHexString((int)bytes & 0xFF, 1, firstByte));
    }

    /**
     * Pads with zeros to intBytes * 2 digits but never truncates. For example, 255 with 4 bytes
     * gives "0x000000ff".
     */
    private static String toPaddedHexString(int int_, int intBytes, boolean firstInt) {
        String s = Platform.toHexString(int_);
        int neededLength = intBytes*2;
        int length = s.length();

        if ((neededLength > length) || firstInt) {
            StringBuffer buf = new StringBuffer(neededLength + 2);

            // Only the first value in a run gets the "0x" prefix, so a byte dump reads "0x01 02
            // 03" rather than repeating the prefix.
            if (firstInt) {
                buf.append("0x");
            }

            while (neededLength > length++) {
                buf.append('0');
            }

            s = buf.append(s).toString();
        }

        return s;
    }

	/**
	 * Returns the String representation in hex format plus breakdown of the specified error code.
	 * The error code is assumed to use the following format:
	 * <pre>
	 *	[ ... MAJOR (8) ... ][... MINOR (8) ...][ ... STATUS (16) ... ]
	 * </pre>
	 * <p>
	 * @param i	the error code, structured as above.
	 * @return	the String form in hex plus breakdown.
	 */
	public static String toErrorCodeString(int i) {
		StringBuffer buf = new StringBuffer();
		
        buf.append(toPaddedHexString(i)).
        append('=').
        append((i >> 24) & 0x000000FF).
        append(':').
        append((i >> 16) & 0x000000FF).
        append(':').
        append(i & 0x0000FFFF);

		return (buf.toString());
	}

	/**
	 * Converts the specified <code>Object</code> to a <code>String</code>, using its <code>appendTo</code> method if it is a <code>ToStringable</code>,
	 * or by calling <code>Platform.toString()</code> if not,
	 * and appends the result to the specified <code>StringBuffer</code>.
	 * <p>
	 * @param buf	the <code>StringBuffer</code> to which the String will be appended.
	 * @param o	the <code>Object</code> for which to generate a String.
	 * @param indent	the number of tabulation levels by which the String must be shifted to the right.
	 */
	public static void toString(StringBuffer buf, Object o, int indent) {
		if (o instanceof ToStringable) {
			((ToStringable) o).appendTo(buf, indent);
		}
		else {
			buf.append(Platform.toString(o));
		}
	}

    public static String info(final Object o) {
        final String result;

        if (o == null) {
            result = "null";
        }
        else if (o instanceof Object[]) {
            final StringBuffer buf = new StringBuffer();

            buf.append('{');

            final Object[] array = (Object[]) o;
            final int len = array.length;


            for (int i = 0; i < len; i++) {
                if (i > 0) {
                    buf.append(',');
                }
                buf.append(info(array[i]));
            }

            buf.append('}');

            result = buf.toString();
        }
        else {
            // Adds the full class name in brackets after the value's text.
            result = Platform.toString(o) + "[" + Platform.getClass(o).getName() + "]";
        }

        return result;
    }

    /**
     * Returns the number of bytes consumed, or a negative value at end of stream. On an early end
     * inside a multi-byte sequence nothing is appended.
     */
    private static int readUTF8Char(final InputStream in, final StringBuffer buf) throws IOException {
        int len = in.read();

        if (len >= 0) {
            final char ch;

            if (len < 0x80) {
                ch = (char) len;
                len = 1;
            }
            else {
                // The high nibble of the lead byte selects the sequence length: 12 or 13 means two
                // bytes, 14 means three. Continuation bytes (8 to 11) and 15 as lead bytes are
                // rejected.
                switch (len >> 4) {
                    case  12:
                        // fall through
                    case  13:
                        {
                        int byte2 = in.read();
                        
                        if (byte2 < 0) {
                            return byte2;
                        }
                        else if ((byte2 & 0xc0) != 0x80) {
                            throw new UTFDataFormatException();
                            }

                        ch = (char)(((len & 0x1f) << 6) | (byte2 & 0x3f));
                        len= 2;
                        break;
                    }

                    case 14: {
                        int byte2 = in.read();
                        
                        if (byte2 < 0) {
                            return byte2;
                        }
                        else if ((byte2 & 0xc0) != 0x80) {
                        throw new UTFDataFormatException();
                        }

                        int byte3 = in.read();
                        
                        if (byte3 < 0) {
                            return byte3;
                        }
                        else if ((byte3 & 0xc0) != 0x80) {
                            throw new UTFDataFormatException();
                        }

                        ch = (char)(((len & 0x0f) << 12) | ((byte2 & 0x3f) << 6) | (byte3 & 0x3f));
                        len = 3;
                        break;
                    }

                    default : {
                        throw new UTFDataFormatException();
                    }
                }

            }
            
            buf.append(ch);
        }

        return len;
    }

    /**
     * Here len is a byte count, not a char count. Each decoded char subtracts 1 to 3 bytes, and
     * the loop ends once the count reaches zero or below.
     */
    public static String decodeUTF8String(final InputStream in, int len) throws IOException {
        int count;
        final StringBuffer buf = new StringBuffer();

        while (len > 0) {
            count = readUTF8Char(in, buf);

            // Running out of input before len bytes are consumed is reported as EOFException.
            if (count < 0) {
                throw new EOFException();
            }
            
            len -= count;
        }

        return buf.toString();
    }

    private static void writeUTF8Char(OutputStream out, int ch) throws IOException {
        // Zero falls through to the two-byte form 0xC0 0x80, so an encoded string never contains a
        // zero byte. Each char is encoded separately, so a surrogate pair becomes two three-byte
        // groups.
        if ((ch > 0) && (ch < 0x80)) {
            out.write(ch);
        }
        else if (ch > 0x7ff) {
            out.write(0xe0 | ((ch >> 12) & 0x0f));
            out.write(0x80 | ((ch >>  6) & 0x3f));
            out.write(0x80 | ((ch >>  0) & 0x3f));
        }
        else {
            out.write(0xc0 | ((ch >>  6) & 0x1f));
            out.write(0x80 | ((ch >>  0) & 0x3f));
        }
    }

    /**
     * The thresholds must stay identical to writeUTF8Char, or getEncodeUTF8StringLength will
     * disagree with the bytes actually written.
     */
    private static int getUTF8CharLength(int ch) {
        if ((ch > 0) && (ch < 0x80)) {
            return 1;
        }
        else if (ch > 0x7ff) {
            return 3;
        }
        else {
            return 2;
        }
    }

    public static void encodeUTF8String(OutputStream out, String s) throws IOException {
        int len = s.length();
        int ch;

        for (int i = 0; i < len; i++) {
            ch = s.charAt(i);

            writeUTF8Char(out, ch);
        }
    }

    public static int getEncodeUTF8StringLength(String s) {
        int i, result;
        int ch;
        
        if (s != null) {
            result = 0;
            i = s.length() - 1;

            while (i >= 0) {
                ch = s.charAt(i);
                result += getUTF8CharLength(ch);
                --i;
            }
        }
        else {
            // -1 distinguishes null from the empty string, which gives 0.
            result = -1;
        }
        
        return result;
    }
}
