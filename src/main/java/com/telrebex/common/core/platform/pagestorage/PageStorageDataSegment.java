/*
 * Holds one field value as a length-prefixed record of up to 32767 bytes and moves it between
 * memory and numbered pages of the shared PageStorage. setString encodes characters into m_data,
 * readData and writeData copy those bytes to and from a page, and getString and getChar decode
 * them lazily into m_chars. The typed getters parse the decoded text and cache each result until
 * reset clears it, and the comparison methods build on those getters. Page access synchronizes on
 * the PageStorage object so that each reader or writer is opened and closed without interleaving.
 */
package com.telrebex.common.core.platform.pagestorage;

import com.telrebex.common.core.bl.datamanager.DataSegment;
import com.telrebex.common.core.bl.datamanager.PageStorageDataManager;
import com.telrebex.common.core.bl.pagestorage.PageStorage;
import com.telrebex.common.core.platform.IntegerParser;
import com.telrebex.common.toolkit.bl.IBoolean;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.IDouble;
import com.telrebex.common.toolkit.bl.IFloat;
import com.telrebex.common.toolkit.bl.IInteger;
import com.telrebex.common.toolkit.bl.ILong;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.io.DataReader;
import com.telrebex.common.toolkit.bl.io.DataWriter;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.platform.Platform;

public final class PageStorageDataSegment extends DataSegment {
	private IDate m_time;
	private IDate m_date;
	private IDate m_timestamp;
	private IDate m_utcTime;
	private IDate m_utcDate;
	private IDate m_utcTimestamp;
	private IBoolean m_boolean;
	private IDouble m_double;
	private IInteger m_integer;
	private IFloat m_float;
	private ILong m_long;
	private byte[] m_bytes;
	private String m_string;
	/**
	 * Decoded characters; the first m_charsLength entries are valid and are filled either directly
	 * by setString or on demand by readChar.
	 */
	private final char[] m_chars = new char[32767];
	private final PageStorage m_storage;
	/**
	 * Not private, unlike the other state; the first m_dataLength bytes hold the encoded
	 * characters without the length prefix.
	 */
	final byte[] m_data;
	/**
	 * Next byte for readChar to decode; setString sets it to m_dataLength because it has already
	 * filled m_chars itself.
	 */
	private int m_dataOffset;
	int m_dataLength;
	private int m_charsLength;
	private boolean m_isAllocated;

	private static final boolean DEBUG = false;

	private static void checkIf(final boolean test) throws DataSourceException {
		PageStorageDataManager.checkIf(test);
	}

	public PageStorageDataSegment(final PageStorageDataManager dataManager) {
		super(dataManager);
		// 32767 is the largest length the two-byte prefix can express: (0x7F << 8) + 0xFF.
		m_data = new byte[32767];
		m_storage = dataManager.getPageStorage();
		m_isAllocated = true;
	}

	@Override
	public void appendToUndecorated(final StringBuffer out, final int indent) {
		out.append("PageStorageDataSegment#");
		out.append(hashCode());
		out.append(", dataOffset=");
		out.append(m_dataOffset);
		out.append(", dataLength=");
		out.append(m_dataLength);
		out.append(", charsLength=");
		out.append(m_charsLength);
		out.append(", isAllocated=");
		out.append(m_isAllocated);
	}

	/**
	 * Passes the allocation flag to PageStorageDataManager.checkIf; cleanup is what clears the
	 * flag.
	 */
	private void checkIfAllocated() throws DataSourceException {
		checkIf(m_isAllocated);
	}

	@Override
	public void reset() {
		// Clears positions and every cached parse result, but leaves the buffer contents and the
		// allocation flag untouched, so the next readData or setString starts from an empty value.
		m_dataOffset = 0;
		m_dataLength = 0;
		m_charsLength = 0;
		m_boolean = null;
		m_bytes = null;
		m_date = null;
		m_double = null;
		m_float = null;
		m_integer = null;
		m_long = null;
		m_string = null;
		m_time = null;
		m_timestamp = null;
		m_utcDate = null;
		m_utcTime = null;
		m_utcTimestamp = null;
	}

	@Override
	public void readData(final int pageIndex) throws DataSourceException {
		// Cached values from the previous record must go before the new bytes arrive, or getters
		// would return stale results.
		reset();
		synchronized (m_storage) {
			try {
				final DataReader in = m_storage.getReader(pageIndex);
				try {
					// length prefix: one byte, or two bytes when the high bit is set
					m_dataLength = in.read();
					// Example: a 300-byte record starts with 0x81, so the length is (0x01 << 8)
					// plus the next byte, 44, which gives 300.
					if ((m_dataLength & 0x80) != 0) {
						m_dataLength = ((m_dataLength & 0x7F) << 8) + in.read();
					}
					in.readFully(m_data, 0, m_dataLength);
				}
				finally {
					in.close();
				}
			}
			catch (final IOException exception) {
				throw new DataSourceException(exception);
			}
		}
	}

	@Override
	public int writeData(final int pageIndex) throws DataSourceException {
		// Lengths up to 0x7F take one prefix byte; longer ones set bit 7 on a high byte and follow
		// it with the low byte, mirroring readData.
		final int length = m_dataLength;
		synchronized (m_storage) {
			try {
				final DataWriter out = m_storage.getWriter(pageIndex);
				int count = 1;
				try {
					if (length > 0x7F) {
						out.write((length >> 8) | 0x80);
						++count;
					}
					out.write(length);
					out.write(m_data, 0, m_dataLength);
				}
				finally {
					out.close();
				}
				// Returns prefix plus payload bytes, the same figure size() reports, e.g. 300 + 2
				// = 302.
				return length + count;
			}
			catch (final IOException exception) {
				throw new DataSourceException(exception);
			}
		}
	}

	@Override
	public int compareData(final int pageIndex) throws DataSourceException {
		// Compares the stored page against this segment as unsigned bytes without loading it into
		// m_data; a positive result means the stored bytes sort after this segment's bytes.
		int result;
		int length = m_dataLength;
		synchronized (m_storage) {
			try {
				final DataReader in = m_storage.getReader(pageIndex);
				try {
					int otherLength = in.read();
					if ((otherLength & 0x80) != 0) {
						otherLength = ((otherLength & 0x7F) << 8) + in.read();
					}
					int index = 0;
					while (true) {
						result = 0;
						// The stored record is checked for exhaustion first, so two equal
						// sequences end here with 0; a longer local value is then turned into -1
						// below.
						if (otherLength <= 0) {
							break;
						}
						if (length <= 0) {
							result = 1;
							break;
						}
						// The difference is not clamped, so it can range from -255 to 255.
						result = in.read() - (m_data[index] & 0xFF);
						if (result != 0) {
							break;
						}
						--length;
						--otherLength;
						++index;
					}
					if (result == 0 && length > 0) {
						result = -1;
					}
				}
				finally {
					in.close();
				}
			}
			catch (final IOException exception) {
				throw new DataSourceException(exception);
			}
		}
		return result;
	}

	@Override
	public int setString(final String string, final boolean trim)
			throws DataSourceException {
		// Keeps the original String as the cached getString result unless truncating, trimming or
		// running out of room changes the text, in which case m_string is nulled and rebuilt from
		// m_chars.
		reset();
		m_string = string;
		if (string != null) {
			int length = string.length();
			if (length > 0) {
				// Inputs longer than the buffer are cut to 32767 characters before encoding.
				if (length > 32767) {
					length = 32767;
					m_string = null;
				}
				--length;
				int beg = 0;
				int end = length;
				// Only the space character is trimmed, unlike String.trim, which also strips other
				// control characters; an all-space input encodes to nothing and getString then
				// yields an empty string.
				if (trim) {
					while (beg <= end && string.charAt(beg) == ' ') {
						++beg;
						m_string = null;
					}
					while (beg <= end && string.charAt(end) == ' ') {
						--end;
						m_string = null;
					}
				}
				// each char is stored as 7-bit groups, high groups first with bit 7 set
				for (int index = beg; index <= end; ++index) {
					final char ch = string.charAt(index);
					final int b0 = ch & 0x7F;
					if (ch > 0x7F) {
						int n = ch >>> 007;
						final int b1 = n & 0x7F;
						if (n > 0x7F) {
							n = n >>> 007;
							final int b2 = n & 0x7F;
							if (n > 0x7F) {
								n = n >>> 007;
								final int b3 = n & 0x7F;
								if (n > 0x7F) {
									throw new DataSourceException();
								}
								// Each capacity check leaves room for all remaining bytes of the
								// current character, so a character is either written whole or not
								// at all.
								if (m_dataLength >= 32767 - 3) {
									break;
								}
								m_data[m_dataLength++] = (byte) (b3 | 0x80);
							}
							if (m_dataLength >= 32767 - 2) {
								break;
							}
							m_data[m_dataLength++] = (byte) (b2 | 0x80);
						}
						if (m_dataLength >= 32767 - 1) {
							break;
						}
						m_data[m_dataLength++] = (byte) (b1 | 0x80);
					}
					if (m_dataLength >= 32767) {
						break;
					}
					m_data[m_dataLength++] = (byte) b0;
					// The character is recorded only after its final byte is written, keeping
					// m_chars in step with the encoded bytes.
					m_chars[m_charsLength++] = ch;
				}
				// Fewer recorded characters than trimmed input characters means the buffer filled,
				// so the cached string would no longer match the stored bytes.
				if (m_charsLength <= end - beg) {
					m_string = null;
				}
			}
		}
		// Returns the encoded byte count, excluding the length prefix; a null or empty string
		// gives 0.
		m_dataOffset = m_dataLength;
		return m_dataOffset;
	}

	private int read() throws DataSourceException {
		// Returns the next byte as 0 to 255, or -1 once the record is used up.
		return m_dataOffset < m_dataLength ? m_data[m_dataOffset++] & 0xFF
				: -1;
	}

	/**
	 * Reverses the setString encoding: bytes with bit 7 set supply high 7-bit groups, and the
	 * first byte below 0x80 ends the character. Example: 0x81 then 0x69 gives (1 << 7) + 0x69 =
	 * 0xE9. A record that ends after a continuation byte fails with DataSourceException.
	 */
	private int readChar() throws DataSourceException {
		int n = read();
		if (n == -1) {
			return n;
		}
		int ch = 0;
		if (n > 0x7F) {
			ch = n & 0x7F;
			n = read();
			if (n == -1) {
				throw new DataSourceException();
			}
			ch <<= 007;
			if (n > 0x7F) {
				ch += n & 0x7F;
				n = read();
				if (n == -1) {
					throw new DataSourceException();
				}
				ch <<= 007;
				if (n > 0x7F) {
					ch += n & 0x7F;
					n = read();
					if (n == -1) {
						throw new DataSourceException();
					}
					ch <<= 007;
					if (n > 0x7F) {
						throw new DataSourceException();
					}
				}
			}
		}
		n = ch + n;
		// Each decoded character is appended, so m_charsLength advances with m_dataOffset.
		m_chars[m_charsLength++] = (char) n;
		return n;
	}

	private void readCharsFully() throws DataSourceException {
		int ch = readChar();
		while (ch != -1) {
			ch = readChar();
		}
	}

	/**
	 * Decodes only as far as needed to reach index, which lets comparisons stop early without
	 * decoding the whole record; -1 means index lies past the last character.
	 */
	private int getChar(final int index) throws DataSourceException {
		int ch;
		while (true) {
			if (m_charsLength > index) {
				ch = m_chars[index];
				break;
			}
			ch = readChar();
			if (ch == -1) {
				break;
			}
		}
		return ch;
	}

	@Override
	public String getString() throws DataSourceException {
		// A null cache also covers a segment filled by readData or a null argument to setString;
		// it then yields the decoded text, or an empty string when there is none.
		if (m_string == null) {
			readCharsFully();
			m_string = new String(m_chars, 0, m_charsLength);
		}
		return m_string;
	}

	@Override
	public int size() {
		// Equals the byte count writeData puts on a page: payload plus one or two prefix bytes.
		return m_dataLength + (m_dataLength > 0x7F ? 2 : 1);
	}

	@Override
	public int compareBytes(final DataSegment param) throws DataSourceException {
		// The argument must be a PageStorageDataSegment; any other DataSegment raises
		// ClassCastException.
		final PageStorageDataSegment dataSegment = (PageStorageDataSegment) param;
		// Encoded length decides first, so a shorter value sorts before a longer one whatever its
		// characters; only equal lengths reach the character-by-character loop, whose result is
		// the raw char difference.
		int result = m_dataLength - dataSegment.m_dataLength;
		for (int index = 0; result == 0; ++index) {
			final int ch1 = getChar(index);
			final int ch2 = dataSegment.getChar(index);
			if (ch1 == -1) {
				if (ch2 != -1) {
					result = -1;
					break;
				}
				result = 0;
				break;
			} else {
				if (ch2 == -1) {
					result = 1;
					break;
				} else {
					result = ch1 - ch2;
				}
			}
		}
		return result;
	}

	@Override
	public int compareBytes(final byte[] bytes) throws DataSourceException {
		// Byte arrays are compared through their Base64 text, the same form getBytes parses.
		return compareBytes(Platform.toBase64String(bytes));
	}

	@Override
	public int compareBytes(final String compareTo) throws DataSourceException {
		// l1 counts encoded bytes while l2 counts characters; the two match only when every
		// character is ASCII and takes one byte.
		final int l1 = m_dataLength;
		final int l2 = compareTo == null ? 0 : compareTo.length();
		int result = l1 - l2;
		for (int index = 0; result == 0; ++index) {
			final int ch1 = getChar(index);
			final int ch2 = index < l2 ? compareTo.charAt(index) : -1;
			if (ch1 == -1) {
				if (ch2 != -1) {
					result = -1;
					break;
				}
				result = 0;
				break;
			} else {
				if (ch2 == -1) {
					result = 1;
					break;
				} else {
					result = ch1 - ch2;
				}
			}
		}
		return result;
	}

	@Override
	public int compareStrings(final DataSegment param)
			throws DataSourceException {
		// Case-insensitive and purely lexicographic with no length pre-check: "abc" vs "ABD" gives
		// the sign of compareCharsIgnoreCase for 'c' and 'd', and "ab" sorts before "abc".
		final PageStorageDataSegment dataSegment = (PageStorageDataSegment) param;
		int result = 0;
		for (int index = 0; result == 0; ++index) {
			final int ch1 = getChar(index);
			final int ch2 = dataSegment.getChar(index);
			if (ch1 == -1) {
				if (ch2 != -1) {
					result = -1;
					break;
				}
				result = 0;
				break;
			} else {
				if (ch2 == -1) {
					result = 1;
					break;
				} else {
					result = Platform.compareCharsIgnoreCase((char) ch1,
							(char) ch2);
				}
			}
		}
		return result;
	}

	@Override
	public int compareStrings(final String compareTo)
			throws DataSourceException {
		// Only the argument is trimmed here; the segment's own text is compared as stored.
		final String string = compareTo == null ? null : compareTo.trim();
		final int l2 = string == null ? 0 : string.length();
		int result = 0;
		for (int index = 0; result == 0; ++index) {
			final int ch1 = getChar(index);
			final int ch2 = index < l2 ? string.charAt(index) : -1;
			if (ch1 == -1) {
				if (ch2 != -1) {
					result = -1;
					break;
				}
				result = 0;
				break;
			} else {
				if (ch2 == -1) {
					result = 1;
					break;
				} else {
					result = Platform.compareCharsIgnoreCase((char) ch1,
							(char) ch2);
				}
			}
		}
		return result;
	}

	/**
	 * false sorts before true.
	 */
	private static int compare(final boolean b1, final boolean b2) {
		final boolean result = b1 == b2;
		return result ? 0 : b1 ? 1 : -1;
	}

	@Override
	public int compareBooleans(final DataSegment param)
			throws DataSourceException {
		// Both getters return null for an empty segment, so the value must be present before
		// comparing.
		return compare(getBoolean().booleanValue(), param.getBoolean()
				.booleanValue());
	}

	@Override
	public int compareBooleans(final IBoolean param)
			throws DataSourceException {
		return compare(getBoolean().booleanValue(), param.booleanValue());
	}

	@Override
	public int compareBooleans(final String compareTo)
			throws DataSourceException {
		return compare(getBoolean().booleanValue(), Platform
				.parseBoolean(compareTo));
	}

	@Override
	public int compareIntegers(final DataSegment param)
			throws DataSourceException {
		final int i1 = getInteger().intValue();
		final int i2 = param.getInteger().intValue();
		return i1 < i2 ? -1 : i1 > i2 ? 1 : 0;
	}

	@Override
	public int compareIntegers(final IInteger param)
			throws DataSourceException {
		final int i1 = getInteger().intValue();
		final int i2 = param.intValue();
		return i1 < i2 ? -1 : i1 > i2 ? 1 : 0;
	}

	@Override
	public int compareIntegers(final String compareTo)
			throws DataSourceException {
		final int i1 = getInteger().intValue();
		final int i2 = Platform.parseInt(compareTo);
		return i1 < i2 ? -1 : i1 > i2 ? 1 : 0;
	}

	@Override
	public int compareLongs(final DataSegment param) throws DataSourceException {
		final long l1 = getLong().longValue();
		final long l2 = param.getLong().longValue();
		final long l = l1 < l2 ? -1 : l1 > l2 ? 1 : 0;
		// The first clamp already yields -1, 0 or 1, so the second step leaves it unchanged.
		return l < 0 ? -1 : l > 0 ? 1 : 0;
	}

	@Override
	public int compareLongs(final ILong param) throws DataSourceException {
		final long l1 = getLong().longValue();
		final long l2 = param.longValue();
		final long l = l1 < l2 ? -1 : l1 > l2 ? 1 : 0;
		return l < 0 ? -1 : l > 0 ? 1 : 0;
	}

	@Override
	public int compareLongs(final String compareTo) throws DataSourceException {
		final long l1 = getLong().longValue();
		final long l2 = Platform.parseLong(compareTo);
		final long l = l1 < l2 ? -1 : l1 > l2 ? 1 : 0;
		return l < 0 ? -1 : l > 0 ? 1 : 0;
	}

	/**
	 * Sign of a difference; a NaN difference compares as 0 because every comparison with NaN is
	 * false.
	 */
	private static int float2int(final float f) {
		return f < 0 ? -1 : f > 0 ? 1 : 0;
	}

	@Override
	public int compareFloats(final DataSegment param)
			throws DataSourceException {
		final float f1 = getFloat().floatValue();
		final float f2 = param.getFloat().floatValue();
		return float2int(f1 - f2);
	}

	@Override
	public int compareFloats(final IFloat param) throws DataSourceException {
		final float f1 = getFloat().floatValue();
		final float f2 = param.floatValue();
		return float2int(f1 - f2);
	}

	@Override
	public int compareFloats(final String compareTo) throws DataSourceException {
		final float f1 = getFloat().floatValue();
		final float f2 = Platform.parseFloat(compareTo);
		return float2int(f1 - f2);
	}

	private static int double2int(final double d) {
		return d < 0 ? -1 : d > 0 ? 1 : 0;
	}

	@Override
	public int compareDoubles(final DataSegment param)
			throws DataSourceException {
		final double d1 = getDouble().doubleValue();
		final double d2 = param.getDouble().doubleValue();
		return double2int(d1 - d2);
	}

	@Override
	public int compareDoubles(final IDouble param) throws DataSourceException {
		final double d1 = getDouble().doubleValue();
		final double d2 = param.doubleValue();
		return double2int(d1 - d2);
	}

	@Override
	public int compareDoubles(final String compareTo) throws DataSourceException {
		final double d1 = getDouble().doubleValue();
		final double d2 = Platform.parseDouble(compareTo);
		return double2int(d1 - d2);
	}

	/**
	 * A null date sorts before any present date, and two nulls are equal; otherwise the sign of
	 * the millisecond difference decides.
	 */
	private static int compare(final IDate d1, final IDate d2) {
		long l;
		if (d1 == null) {
			l = d2 == null ? 0 : -1;
		} else {
			l = d2 == null ? 1 : d1.getTime() - d2.getTime();
		}
		return l < 0 ? -1 : l > 0 ? 1 : 0;
	}

	@Override
	public int compareTimes(final DataSegment param,
			final boolean isUTCAdjust)
			throws DataSourceException {
		return compare(getTime(isUTCAdjust), param.getTime(isUTCAdjust));
	}

	@Override
	public int compareTimes(final IDate param, final boolean isUTCAdjust)
			throws DataSourceException {
		return compare(getTime(isUTCAdjust), param);
	}

	@Override
	public int compareTimes(final String compareTo, final boolean isUTCAdjust)
			throws DataSourceException {
		return compare(getTime(isUTCAdjust), Platform.parseTimeString(
				compareTo, isUTCAdjust));
	}

	@Override
	public int compareDates(final DataSegment param,
			final boolean isUTCAdjust)
			throws DataSourceException {
		return compare(getDate(isUTCAdjust), param.getDate(isUTCAdjust));
	}

	@Override
	public int compareDates(final IDate param, final boolean isUTCAdjust)
			throws DataSourceException {
		return compare(getDate(isUTCAdjust), param);
	}

	@Override
	public int compareDates(final String compareTo, final boolean isUTCAdjust)
			throws DataSourceException {
		return compare(getDate(isUTCAdjust), Platform.parseDateString(
				compareTo, isUTCAdjust));
	}

	@Override
	public int compareTimestamps(final DataSegment param,
			final boolean isUTCAdjust)
			throws DataSourceException {
		return compare(getTimestamp(isUTCAdjust),
				param.getTimestamp(isUTCAdjust));
	}

	@Override
	public int compareTimestamps(final IDate param,
			final boolean isUTCAdjust)
			throws DataSourceException {
		return compare(getTimestamp(isUTCAdjust), param);
	}

	@Override
	public int compareTimestamps(final String compareTo,
			final boolean isUTCAdjust) throws DataSourceException {
		return compare(getTimestamp(isUTCAdjust), Platform
				.parseTimestampString(compareTo, isUTCAdjust));
	}

	@Override
	public IBoolean getBoolean() throws DataSourceException {
		if (m_boolean == null) {
			if (m_dataLength > 0) {
				// Only the first raw byte is tested, e.g. "Yes", "true" and "1" all read as TRUE;
				// a first byte with bit 7 set begins a multi-byte character and falls to the error
				// branch.
				final int ch = m_data[0] & 0xFF;
				switch (ch) {
				case 'Y':
				case 'y':
				case 'T':
				case 't':
				case '1':
					m_boolean = Platform.TRUE;
					break;
				case 'N':
				case 'n':
				case 'F':
				case 'f':
				case '0':
					m_boolean = Platform.FALSE;
					break;
				default:
					throw new DataSourceException(
							196640, getString(),
							"Boolean");
				}
			}
		}
		// Stays null for an empty segment, so a later call parses again rather than caching.
		return m_boolean;
	}

	@Override
	public IInteger getInteger() throws DataSourceException {
		if (m_integer == null) {
			if (m_dataLength > 0) {
				try {
					// The decoded text is parsed once and cached; any failure is rethrown with the
					// text and target type name.
					m_integer = Platform.createInteger(getString(), true);
				}
				catch (final Exception exception) {
					throw new DataSourceException(
							196640, getString(),
							"Integer", exception);
				}
			}
		}
		return m_integer;
	}

	@Override
	public IFloat getFloat() throws DataSourceException {
		if (m_float == null) {
			if (m_dataLength > 0) {
				try {
					m_float = Platform.createFloat(getString(), true);
				}
				catch (final Exception exception) {
					throw new DataSourceException(
							196640, getString(),
							"Float", exception);
				}
			}
		}
		return m_float;
	}

	@Override
	public IDouble getDouble() throws DataSourceException {
		if (m_double == null) {
			if (m_dataLength > 0) {
				try {
					m_double = Platform.createDouble(getString(), true);
				}
				catch (final Exception exception) {
					throw new DataSourceException(
							196640, getString(),
							"double", exception);
				}
			}
		}
		return m_double;
	}

	@Override
	public ILong getLong() throws DataSourceException {
		if (m_long == null) {
			if (m_dataLength > 0) {
				try {
					m_long = Platform.createLong(getString(), true);
				}
				catch (final Exception exception) {
					throw new DataSourceException(
							196640, getString(), "long",
							exception);
				}
			}
		}
		return m_long;
	}

	@Override
	public IDate getTime(final boolean isUTCAdjust)
			throws DataSourceException {
		IDate date;
		// Empty segments give null, which compare(IDate, IDate) sorts first.
		if (m_dataLength == 0) {
			date = null;
		} else if (isUTCAdjust) {
			// UTC-adjusted and local results are cached separately because the flag changes the
			// parsed instant.
			if (m_utcTime == null) {
				// Parses from this segment through a PageStorageDataSegmentIntegerParser rather
				// than from getString.
				m_utcTime = IntegerParser.parseTimeString(
						new PageStorageDataSegmentIntegerParser(this), true);
			}
			date = m_utcTime;
		} else {
			if (m_time == null) {
				m_time = IntegerParser.parseTimeString(
						new PageStorageDataSegmentIntegerParser(this), false);
			}
			date = m_time;
		}
		return date;
	}

	@Override
	public IDate getDate(final boolean isUTCAdjust)
			throws DataSourceException {
		IDate date;
		if (m_dataLength == 0) {
			date = null;
		} else if (isUTCAdjust) {
			if (m_utcDate == null) {
				m_utcDate = IntegerParser.parseDateString(
						new PageStorageDataSegmentIntegerParser(this), true);
			}
			date = m_utcDate;
		} else {
			if (m_date == null) {
				m_date = IntegerParser.parseDateString(
						new PageStorageDataSegmentIntegerParser(this), false);
			}
			date = m_date;
		}
		return date;
	}

	@Override
	public IDate getTimestamp(final boolean isUTCAdjust)
			throws DataSourceException {
		IDate date;
		if (m_dataLength == 0) {
			date = null;
		} else if (isUTCAdjust) {
			if (m_utcTimestamp == null) {
				m_utcTimestamp = IntegerParser.parseTimestampString(
						new PageStorageDataSegmentIntegerParser(this), true);
			}
			date = m_utcTimestamp;
		} else {
			if (m_timestamp == null) {
				m_timestamp = IntegerParser.parseTimestampString(
						new PageStorageDataSegmentIntegerParser(this), false);
			}
			date = m_timestamp;
		}
		return date;
	}

	@Override
	public byte[] getBytes() throws DataSourceException {
		if (m_bytes == null) {
			if (m_dataLength > 0) {
				try {
					// The stored text is treated as Base64 and decoded to the original bytes.
					m_bytes = Platform
							.parseBase64String(getString());
				}
				catch (final Exception exception) {
					throw new DataSourceException(
							196640, getString(), "Binary",
							exception);
				}
			}
		}
		return m_bytes;
	}

	@Override
	protected void cleanup() {
		// After the base cleanup the value is cleared and the allocation flag dropped, so
		// checkIfAllocated then passes false to the data manager.
		super.cleanup();
		reset();
		m_isAllocated = false;
	}
}
