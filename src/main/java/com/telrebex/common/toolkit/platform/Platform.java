/*
 * A static facade over the CorePlatform held by CorePlatformRegistry: each call looks up the
 * registered platform and hands its arguments on, so callers never touch the platform object
 * directly. A few methods add behaviour of their own. The text parsers throw FormatException when
 * the platform returns null and a value is required. The print methods share one lock. The Base64
 * and date helpers answer null for null input without calling the platform. Four static fields are
 * built from the platform during class initialization, so a platform has to be registered before
 * this class is first used.
 */
package com.telrebex.common.toolkit.platform;

import com.telrebex.common.core.platform.CorePlatform;
import com.telrebex.common.core.platform.CorePlatformRegistry;
import com.telrebex.common.toolkit.bl.FormatException;
import com.telrebex.common.toolkit.bl.IBitSet;
import com.telrebex.common.toolkit.bl.IBoolean;
import com.telrebex.common.toolkit.bl.ICalendar;
import com.telrebex.common.toolkit.bl.IClass;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.IDouble;
import com.telrebex.common.toolkit.bl.IFloat;
import com.telrebex.common.toolkit.bl.IFormat;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.IInteger;
import com.telrebex.common.toolkit.bl.ILong;
import com.telrebex.common.toolkit.bl.IRandom;
import com.telrebex.common.toolkit.bl.IRunnable;
import com.telrebex.common.toolkit.bl.IThread;
import com.telrebex.common.toolkit.bl.IVector;
import com.telrebex.common.toolkit.bl.IntHashtable;
import com.telrebex.common.toolkit.bl.Properties;
import com.telrebex.common.toolkit.bl.comm.SocketOptions;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.io.Connection;
import com.telrebex.common.toolkit.bl.io.ExternalConnection;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputStream;
import com.telrebex.common.toolkit.bl.io.OutputStream;
import com.telrebex.common.toolkit.bl.io.Selector;
import com.telrebex.common.toolkit.bl.io.StreamConnection;
import com.telrebex.common.toolkit.bl.log.ILog;
import com.telrebex.common.toolkit.bl.thread.IBooleanCondition;
import com.telrebex.common.toolkit.bl.thread.ICompactQueue;
import com.telrebex.common.toolkit.bl.thread.IMonitor;
import com.telrebex.common.toolkit.bl.thread.IMutex;
import com.telrebex.common.toolkit.bl.thread.IQueue;
import com.telrebex.common.toolkit.bl.thread.ISemaphore;

public class Platform
{
	/** Returns the registered {@link CorePlatform}. */
	protected static CorePlatform getPlatform()
	{
		// The registry is asked on every call rather than once, so a platform registered later
		// takes effect for later calls. The calendar and boolean constants below are the
		// exception: they are fixed when the class loads.
		return CorePlatformRegistry.getPlatform();
	}
	
	/**
	 * These limits equal the Java primitive bounds: 2^15-1 for short, and ±2^31 and ±2^63 (minus
	 * one on the positive side) for int and long.
	 */
	public static final int SHORT_MAX_VALUE = 32767;
	public static final int INTEGER_MAX_VALUE = 2147483647;
	public static final int INTEGER_MIN_VALUE = -2147483648;
	public static final long LONG_MAX_VALUE = 9223372036854775807L;
	public static final long LONG_MIN_VALUE = -9223372036854775808L;
	public static int getDebugLevel(String name) { return getPlatform().getDebugLevel(name); }
	public static int compareStringsIgnoreCase(String a, String b) { return getPlatform().compareStringsIgnoreCase(a, b); }
	public static int compareCharsIgnoreCase(char a, char b) { return getPlatform().compareCharsIgnoreCase(a, b); }
	public static IFormat createTimeFormat(String pattern, boolean utc) { return getPlatform().createTimeFormat(pattern, utc); }
	public static IFormat createDateFormat(String pattern, boolean utc) { return getPlatform().createDateFormat(pattern, utc); }
	public static IFormat createTimestampFormat(String pattern, boolean utc) { return getPlatform().createTimestampFormat(pattern, utc); }
	public static IFormat createMessageFormat(String pattern) { return getPlatform().createMessageFormat(pattern); }
	public static void arraycopy(Object src, int srcOff, Object dest, int destOff, int length) { getPlatform().arraycopy(src, srcOff, dest, destOff, length); }
	public static int arraycompare(byte[] a, int aoff, byte[] b, int boff, int len) { return getPlatform().arraycompare(a, aoff, b, boff, len); }
	public static IClass findClass(String name) throws com.telrebex.common.toolkit.bl.ClassNotFoundException { return getPlatform().findClass(name); }
	public static IClass getClass(Object object) { return getPlatform().getClass(object); } 
	
	/**
	 * Decimal and hex text come from the same platform method; the boolean selects the radix. For
	 * example, 255 would go through as (255, true) here and (255, false) in toString.
	 */
	public static String toHexString(int value) { return getPlatform().toString(value, true); }
	public static String toString(int value) { return getPlatform().toString(value, false); }
	public static String toHexString(long value) { return getPlatform().toString(value, true); }
	public static String toString(long value) { return getPlatform().toString(value, false); }
	public static String toString(boolean value) { return getPlatform().toString(value); }
	
	public static IVector createVector() { return getPlatform().createVector(); }
	public static IVector createVector(int initialCapacity) { return getPlatform().createVector(initialCapacity); }
	public static IHashtable createHashtable() { return getPlatform().createHashtable(); }
	public static IBitSet createBitSet(int nbits) { return getPlatform().createBitSet(nbits); }
	public static IRandom createRandom() { return getPlatform().createRandom(); }
	/**
	 * The no-argument and time-only forms always pass utc=false; the createUTCDate forms pass
	 * true. All six reduce to the two platform createDate overloads.
	 */
	public static IDate createDate() { return getPlatform().createDate(false); }
	public static IDate createDate(long time) { return getPlatform().createDate(time, false); }
	public static IDate createUTCDate() { return getPlatform().createDate(true); }
	public static IDate createUTCDate(long time) { return getPlatform().createDate(time, true); }
	public static IDate createDate(boolean utc) { return getPlatform().createDate(utc); }
	public static IDate createDate(long time, boolean utc) { return getPlatform().createDate(time, utc); }
	/**
	 * Static initializers run in textual order when the class loads. These two calendars, and TRUE
	 * and FALSE below, are produced once by whatever platform is registered at that moment and are
	 * shared by every caller afterwards.
	 */
	public static final ICalendar CALENDAR = createCalendar(false);
	public static final ICalendar UTC_CALENDAR = createCalendar(true);
	private static ICalendar createCalendar(boolean utc) { return getPlatform().createCalendar(utc); }
	
	/**
	 * Declared after the calendars, so these are created after them during class initialization.
	 * Their createBoolean(boolean) call does not depend on either calendar.
	 */
	public static final IBoolean TRUE = createBoolean(true);
	public static final IBoolean FALSE = createBoolean(false);
	/**
	 * The platform signals unparsable text by returning null. With required=true that null becomes
	 * a FormatException naming the text; with required=false the null is returned as is, which is
	 * what isBoolean relies on.
	 */
	public static IBoolean createBoolean(String text, boolean required) throws FormatException
	{
		IBoolean value = getPlatform().createBoolean(text);
		// If text is null, string concatenation puts the word null into the message. Whether the
		// platform accepts null text is up to the platform.
		if(value == null && required) { throw new FormatException("String \"" + text + "\" is not an boolean!"); }
		return value;
	}
	public static IBoolean createBoolean(String text) throws FormatException { return createBoolean(text, true); }
	public static IBoolean createBoolean(boolean value) { return getPlatform().createBoolean(value); }
	
	public static IInteger createInteger(String text, boolean required) throws FormatException
	{
		// The second platform argument is always false here; only the required flag from the
		// caller decides between returning null and throwing.
		IInteger value = getPlatform().createInteger(text, false);
		if(value == null && required) { throw new FormatException("String \"" + text + "\" is not an integer!"); }
		return value;
	}
	public static IInteger createInteger(String text) throws FormatException { return createInteger(text, true); }
	public static IInteger createInteger(int value) { return getPlatform().createInteger(value); }
	public static IFloat createFloat(String text, boolean required) throws FormatException
	{
		IFloat value = getPlatform().createFloat(text);
		if(value == null && required) { throw new FormatException("String \"" + text + "\" is not a number!"); }
		return value;
	}
	public static IFloat createFloat(String text) throws FormatException { return createFloat(text, true); }
	public static IFloat createFloat(float value) { return getPlatform().createFloat(value); }
	
	public static IDouble createDouble(String text, boolean required) throws FormatException
	{
		IDouble value = getPlatform().createDouble(text);
		if(value == null && required) { throw new FormatException("String \"" + text + "\" is not a number!"); }
		return value;
	}
	public static IDouble createDouble(String text) throws FormatException { return createDouble(text, true); }
	public static IDouble createDouble(double value) { return getPlatform().createDouble(value); }
	public static IDouble createDouble(float value) { return getPlatform().createDouble(value); }
	
	public static ILong createLong(long value) { return getPlatform().createLong(value); }
	public static ILong createLong(int value) { return getPlatform().createLong(value); }
	public static ILong createLong(String text, boolean required) throws FormatException
	{
		// Same contract as createInteger: a null result from the platform means unparsable, and
		// the required flag decides between throwing and returning null.
		ILong value = getPlatform().createLong(text, false);
		if(value == null && required) { throw new FormatException("String \"" + text + "\" is not an integer!"); }
		return value;
	}
	public static ILong createLong(String text) throws FormatException { return createLong(text, true); }
	
	
	public static IThread startThread(String name, IRunnable r) { return getPlatform().startThread(name, r); }
	public static boolean isCurrentThread(IThread t) { return getPlatform().isCurrentThread(t); }
	public static IThread getCurrentThread() { return getPlatform().getCurrentThread(); }
	
	/**
	 * One monitor shared by every print, println and printStackTrace path. It keeps a text and its
	 * line break, or a heading and its stack trace, together when several threads print through
	 * this class. Java monitors are reentrant, so the nested calls below can take the lock again
	 * without blocking.
	 */
	private static final Object s_printLock = new Object();
	private static void print(Object text, boolean error)
	{
		synchronized(s_printLock)
		{
			getPlatform().print(text, error); 
		}
	}
	public static void println(Object text, boolean error)
	{
		synchronized(s_printLock)
		{
			// Both writes happen inside the outer synchronized block, so no other thread printing
			// through this class can slip output between the text and its newline.
			Platform.print(text, error);
			Platform.println(error);
		}
	}
	private static void println(boolean error)
	{
		synchronized(s_printLock)
		{
			// The line break comes from the platform rather than a fixed "\n", so it matches
			// whatever newline the platform reports.
			Platform.print(Platform.getNewLineString(), error);
		}
	}
	public static void print(Object text) { print(text, false); }
	public static void println(Object text) { println(text, false); }
	/**
	 * Writes only the platform newline, to the non-error stream because error is false.
	 */
	public static void println() { println(false); }
	
	public static void printStackTrace(Throwable t, boolean error)
	{
		synchronized(s_printLock)
		{
			getPlatform().printStackTrace(t, error); 
		}
	}

	public static void printStackTrace(String text, Throwable t, boolean error)
	{
		synchronized(s_printLock)
		{
			// Heading, newline and trace all run under one hold of s_printLock, so the three
			// writes appear as one block.
			Platform.print(text, error);
			Platform.println(error);
			Platform.printStackTrace(t, error);
		}
	}

	public static String toString(Object o) { return getPlatform().toString(o); }
	public static long getCurrentTime() { return getPlatform().getCurrentTime(); }
	public static void sleep(int delay) throws com.telrebex.common.toolkit.bl.InterruptedException { getPlatform().sleep(delay); }
	/**
	 * The codec byte is passed through unchanged; which values are accepted is decided by the
	 * platform, which may throw IOException.
	 */
	public static InputStream decompressStream(InputStream is, byte codec) throws IOException { return getPlatform().decompressStream(is, codec); }
	public static OutputStream compressStream(OutputStream os, byte codec) throws IOException { return getPlatform().compressStream(os, codec); }
	public static IntHashtable createIntHashtable() { return getPlatform().createIntHashtable(); }
	public static IntHashtable createIntHashtable(int initialCapacity) { return getPlatform().createIntHashtable(initialCapacity); }
	public static long createUID() { return getPlatform().createUID(); }
	public static Connection createConnection(String location) throws IOException { return getPlatform().createConnection(location); }
	public static ExternalConnection createExternalConnection(String location) throws IOException { return getPlatform().createExternalConnection(location); }
	public static SocketOptions parseSocketOptions(ILog log, Properties properties) throws IOException { return getPlatform().parseSocketOptions(log, properties); }
	public static StreamConnection createSocketConnection(String host, int port, SocketOptions options) throws IOException { return getPlatform().createSocketConnection(host, port, options); }
	public static Selector createSelector(ILog log) throws IOException { return getPlatform().createSelector(log); }
	public static String getNewLineString() { return getPlatform().getNewLineString(); }
	public static int floatToIntBits(float f) { return getPlatform().floatToIntBits(f); }
	public static float intBitsToFloat(int i) { return getPlatform().intBitsToFloat(i); }
	public static long doubleToLongBits(double d) { return getPlatform().doubleToLongBits(d); }
	public static double longBitsToDouble(long l) { return getPlatform().longBitsToDouble(l); }
	public static double floor(double a) { return getPlatform().floor(a); }
	public static double ceil(double a) { return getPlatform().ceil(a); }
	public static  IMutex createMutex(boolean priority) { return getPlatform().createMutex(priority); }
	public static ISemaphore createSemaphore(int permits) { return getPlatform().createSemaphore(permits); }
	public static IBooleanCondition createBooleanCondition(boolean initialValue) { return getPlatform().createBooleanCondition(initialValue); }
	public static ICompactQueue createCompactQueue(int initialSize) { return getPlatform().createCompactQueue(initialSize); }
	public static IQueue createQueue(int initialCapacity) { return getPlatform().createQueue(initialCapacity); }
	public static IQueue createFixedQueue(int size) { return getPlatform().createFixedQueue(size); }
	public static IMonitor createMonitor() { return getPlatform().createMonitor(); }
	/**
	 * The isX checks call the parsers with required=false, so unparsable text yields false through
	 * the null result instead of a FormatException.
	 */
	public static boolean isInt(String s) { return createInteger(s, false) != null; }
	public static boolean isLong(String s) { return createLong(s, false) != null; }
	public static boolean isFloat(String s) { return createFloat(s, false) != null; }
	public static boolean isDouble(String s) { return createDouble(s, false) != null; }
	public static boolean isBoolean(String s) { return createBoolean(s, false) != null; }

	/**
	 * With required=true the parser has already thrown for unparsable text, so the value method is
	 * never called on a null result.
	 */
	public static int parseInt(String s) throws FormatException { return createInteger(s, true).intValue(); }
	public static long parseLong(String s) throws FormatException { return createLong(s, true).longValue(); }
	public static boolean parseBoolean(String s) throws FormatException { return createBoolean(s, true).booleanValue(); }
	public static float parseFloat(String s) throws FormatException { return createFloat(s, true).floatValue(); }
	public static double parseDouble(String s) throws FormatException { return createDouble(s, true).doubleValue(); }
	
	public static String toString(float value) { return getPlatform().toString(value); }
	public static String toString(double value) { return getPlatform().toString(value); }

	
	public static String getErrorString(int errorCode, Object[] args) { return getPlatform().getErrorString(errorCode, args); }
	public static byte getPreferredCommProtocolVersion() { return getPlatform().getPreferredCommProtocolVersion(); }
	/**
	 * A null argument short-circuits to null before the platform is reached; any other string goes
	 * to the platform, which may throw FormatException.
	 */
	public static byte[] parseBase64String(String base64str) throws FormatException { return base64str == null ? null : getPlatform().parseBase64String(base64str); }
	public static String toBase64String(byte[] bytes, int offset, int len) { return bytes == null ? null : getPlatform().toBase64String(bytes, offset, len); }
	/**
	 * Encodes the whole array. A 3-byte array, for example, becomes toBase64String(bytes, 0, 3),
	 * and null stays null.
	 */
	public static String toBase64String(byte[] bytes) { return bytes == null ? null : toBase64String(bytes, 0, bytes.length); }
	
	/**
	 * The three date parsers share one shape: null input gives null, and anything else goes to the
	 * platform with tryOnly unchanged.
	 */
	public static IDate parseDateString(String date, boolean tryOnly) throws DataSourceException { return date == null ? null : getPlatform().parseDateString(date, tryOnly); }
	public static IDate parseTimeString(String time, boolean tryOnly) throws DataSourceException { return time == null ? null : getPlatform().parseTimeString(time, tryOnly); }
	public static IDate parseTimestampString(String timestamp, boolean tryOnly) throws DataSourceException { return timestamp == null ? null : getPlatform().parseTimestampString(timestamp, tryOnly); }

	
	
}
