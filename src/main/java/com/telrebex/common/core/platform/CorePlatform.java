package com.telrebex.common.core.platform;

import com.telrebex.common.core.bl.PersistentObject;
import com.telrebex.common.core.bl.cache.LRUCache;
import com.telrebex.common.core.bl.cache.LRUCacheElementFactory;
import com.telrebex.common.core.bl.datamanager.DataManager;
import com.telrebex.common.core.bl.datamanager.DataManagerConfig;
import com.telrebex.common.core.bl.datamanager.DataSegment;
import com.telrebex.common.core.bl.datastorage.DataStorage;
import com.telrebex.common.core.bl.encryption.EncryptionManager;
import com.telrebex.common.core.bl.encryption.InvalidSignedKeyException;
import com.telrebex.common.core.bl.io.SocketConnection;
import com.telrebex.common.core.bl.pagestorage.PageStorage;
import com.telrebex.common.toolkit.bl.ClassNotFoundException;
import com.telrebex.common.toolkit.bl.FormatException;
import com.telrebex.common.toolkit.bl.IBitSet;
import com.telrebex.common.toolkit.bl.IBoolean;
import com.telrebex.common.toolkit.bl.ICalendar;
import com.telrebex.common.toolkit.bl.IClass;
import com.telrebex.common.toolkit.bl.IClosableTimer;
import com.telrebex.common.toolkit.bl.ICurrency;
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
import com.telrebex.common.toolkit.bl.InterruptedException;
import com.telrebex.common.toolkit.bl.Properties;
import com.telrebex.common.toolkit.bl.comm.SocketOptions;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.io.Connection;
import com.telrebex.common.toolkit.bl.io.ExternalConnection;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputStream;
import com.telrebex.common.toolkit.bl.io.OutputStream;
import com.telrebex.common.toolkit.bl.io.Selector;
import com.telrebex.common.toolkit.bl.log.ILog;
import com.telrebex.common.toolkit.bl.log.Log;
import com.telrebex.common.toolkit.bl.thread.IBooleanCondition;
import com.telrebex.common.toolkit.bl.thread.ICompactQueue;
import com.telrebex.common.toolkit.bl.thread.IMonitor;
import com.telrebex.common.toolkit.bl.thread.IMutex;
import com.telrebex.common.toolkit.bl.thread.IQueue;
import com.telrebex.common.toolkit.bl.thread.ISemaphore;

/**
 * Everything the platform-neutral code asks of the device platform. The one instance is held by
 * CorePlatformRegistry and reached through the static Platform facade. The base implementation is
 * cldc2.core.platform.CorePlatformImpl; the Android one is ClientCorePlatformImpl.
 */
public interface CorePlatform
{
	// ---- text and numbers

	int getDebugLevel(String debugLevelCode);

	int compareStringsIgnoreCase(String s1, String s2);

	int compareCharsIgnoreCase(char c1, char c2);

	/** Decimal, or hexadecimal when hex is true. */
	String toString(int value, boolean hex);

	String toString(long value, boolean hex);

	String toString(boolean value);

	String toString(float value);

	String toString(double value);

	/** A String is returned as it is and null gives "null". */
	String toString(Object value);

	String getNewLineString();

	int floatToIntBits(float value);

	float intBitsToFloat(int value);

	long doubleToLongBits(double value);

	double longBitsToDouble(long value);

	double floor(double value);

	double ceil(double value);

	/** Index of the first character at or after start that is not a digit, or -1. */
	int indexOfNonDigit(String s, int start);

	int indexOfNonLetter(String s, int start);

	int indexOfNonLetterOrDigit(String s, int start);

	// ---- arrays

	void arraycopy(Object src, int srcPos, Object dst, int dstPos, int length);

	/** Compares two byte ranges from their last byte backwards; 0 when equal. */
	int arraycompare(byte[] a, int aPos, byte[] b, int bPos, int length);

	/** A new array of length len holding the first elements of a. */
	Object[] realloc(Object[] a, int len);

	// ---- classes

	IClass findClass(String className) throws ClassNotFoundException;

	IClass getClass(Object object);

	// ---- collections and values

	IVector createVector();

	IVector createVector(int initialCapacity);

	IHashtable createHashtable();

	IntHashtable createIntHashtable();

	IntHashtable createIntHashtable(int initialCapacity);

	IBitSet createBitSet(int bits);

	IRandom createRandom();

	ICalendar createCalendar(boolean utc);

	/** The current time, read in UTC or in local time. */
	IDate createDate(boolean utc);

	IDate createDate(long time, boolean utc);

	IBoolean createBoolean(boolean value);

	/** Null or blank text gives FALSE; null when the text is not a boolean. */
	IBoolean createBoolean(String text);

	IInteger createInteger(int value);

	/** Null when text is not an int (hexadecimal when hex is true). */
	IInteger createInteger(String text, boolean hex);

	ILong createLong(long value);

	ILong createLong(String text, boolean hex);

	IFloat createFloat(float value);

	IFloat createFloat(String text);

	IDouble createDouble(double value);

	IDouble createDouble(String text);

	ICurrency createCurrency(double value);

	ICurrency createCurrency(String text);

	// ---- formats and parsing

	IFormat createDateFormat(String pattern, boolean utc);

	IFormat createTimeFormat(String pattern, boolean utc);

	IFormat createTimestampFormat(String pattern, boolean utc);

	IFormat createMessageFormat(String pattern);

	IFormat createBooleanFormat(String pattern);

	IFormat createCurrencyFormat(String pattern);

	IFormat createFloatFormat(String pattern);

	IFormat createIntegerFormat(String pattern);

	/** Reads a date string (IntegerParser); DataSourceException when it is not one. */
	IDate parseDateString(String text, boolean utc) throws DataSourceException;

	IDate parseTimeString(String text, boolean utc) throws DataSourceException;

	IDate parseTimestampString(String text, boolean utc) throws DataSourceException;

	byte[] parseBase64String(String text) throws FormatException;

	String toBase64String(byte[] data, int offset, int length);

	String getErrorString(int errorCode, Object[] parameters);

	/** Whether a WrappedException keeps its message short. */
	boolean compressWrappedException();

	// ---- threads, time and synchronization

	IThread startThread(String name, IRunnable runnable);

	boolean isCurrentThread(IThread thread);

	IThread getCurrentThread();

	long getCurrentTime();

	void sleep(int millis) throws InterruptedException;

	/** A unique id, strictly increasing within this platform. */
	long createUID();

	IClosableTimer createTimer();

	IMutex createMutex(boolean reentrant);

	ISemaphore createSemaphore(int permits);

	IBooleanCondition createBooleanCondition(boolean initialValue);

	ICompactQueue createCompactQueue(int initialCapacity);

	IQueue createQueue(int initialCapacity);

	IQueue createFixedQueue(int capacity);

	IMonitor createMonitor();

	// ---- output

	void print(Object text, boolean error);

	void printStackTrace(Throwable t, boolean error);

	// ---- streams, connections and communication

	InputStream decompressStream(InputStream in, byte compressionType) throws IOException;

	OutputStream compressStream(OutputStream out, byte compressionType) throws IOException;

	/** A connection to local storage at a path relative to the platform's root. */
	Connection createConnection(String location) throws IOException;

	ExternalConnection createExternalConnection(String location) throws IOException;

	SocketOptions parseSocketOptions(ILog log, Properties properties) throws IOException;

	SocketConnection createSocketConnection(String host, int port, SocketOptions options) throws IOException;

	Selector createSelector(ILog log) throws IOException;

	byte getPreferredCommProtocolVersion();

	EncryptionManager createEncryptionManager(Log log, Properties properties) throws InvalidSignedKeyException, IOException;

	// ---- storage

	PersistentObject getPersistentObject(String name, boolean create) throws IOException;

	PageStorage getPageStorage(DataStorage storage) throws IOException;

	DataManager createDataManager(DataStorage storage, int dataManagerKind, DataManagerConfig config) throws DataSourceException, IOException;

	DataManager openDataManager(DataStorage storage, DataManagerConfig config) throws DataSourceException;

	DataSegment createDataSegment(DataManager dataManager);

	LRUCache createLRUCache(LRUCacheElementFactory elementFactory, int maxCapacity);
}
