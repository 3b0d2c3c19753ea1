/*
 * Maps the CorePlatform operations onto the standard Java runtime. Most factory methods wrap
 * java.lang or java.util objects in the package's I*Impl classes or construct the thread, queue,
 * storage and cache types directly. The string parsers return null instead of throwing when the
 * text does not parse. The storage factories chain together: getPageStorage feeds
 * createDataManager, whose PageStorageDataManager is what createDataSegment expects. The only
 * mutable state is m_uid, which is guarded by the synchronized createUID; methods left non-final,
 * such as the compression hooks, are meant to be replaced in subclasses.
 */
package com.telrebex.cldc2.core.platform;

import com.telrebex.common.core.bl.cache.LRUCacheElementFactory;
import com.telrebex.common.core.bl.datastorage.DataStorage;
import com.telrebex.common.core.platform.CorePlatform;
import com.telrebex.common.core.platform.CorePlatformConstants;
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
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.IInteger;
import com.telrebex.common.toolkit.bl.ILong;
import com.telrebex.common.toolkit.bl.IRandom;
import com.telrebex.common.toolkit.bl.IRunnable;
import com.telrebex.common.toolkit.bl.IThread;
import com.telrebex.common.toolkit.bl.IVector;
import com.telrebex.common.toolkit.bl.IntHashtable;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputStream;
import com.telrebex.common.toolkit.bl.io.OutputStream;
import com.telrebex.common.toolkit.bl.thread.IBooleanCondition;
import com.telrebex.common.toolkit.bl.thread.ICompactQueue;
import com.telrebex.common.toolkit.bl.thread.IMonitor;
import com.telrebex.common.toolkit.bl.thread.IMutex;
import com.telrebex.common.toolkit.bl.thread.IQueue;
import com.telrebex.common.toolkit.bl.thread.ISemaphore;

import java.util.Date;

public abstract class CorePlatformImpl extends CorePlatformConstants implements CorePlatform {

	/**
	 * Last identifier handed out by createUID; it starts at 0, so the first call always takes the
	 * current time.
	 */
	private long m_uid;

	protected CorePlatformImpl()
    {
	}

	
	public final int compareCharsIgnoreCase(char v1, char v2) {
		// Returns the difference of the upper-cased chars, so only its sign matters: 'a' against
		// 'B' gives 'A' - 'B' = -1, and 'q' against 'Q' gives 0.
		return Character.toUpperCase(v1) - Character.toUpperCase(v2);
	}

	public final void arraycopy(Object src, int srcpos, Object dst, int dstpos, int len) {
		System.arraycopy(src, srcpos, dst, dstpos, len);
	}

	// compares from the last byte backwards
	public final int arraycompare(byte a[], int apos, byte b[], int bpos, int len) {
		// The same array compared with itself at the same offset is equal by definition, so the
		// loop is skipped; with len 0 the loop also never runs and 0 is returned.
		if(a != b || apos != bpos) {
			int ai = apos + len - 1;
			int bi = bpos + len - 1;
			while(ai >= apos) {
				// Bytes are signed, so 0x80 counts as -128 and sorts below 0x7F. Example:
				// a={1,2,3}, b={1,5,3}, len 3: index 2 matches, then index 1 returns 2-5 = -3.
				int v = (int)a[ai] - (int)b[bi];
				if(v != 0)
					return(v);
				ai--;
				bi--;
			}
		}
		return(0);
	}

	public final Object[] realloc(Object a[], int len) {
		Object[] b = new Object[len];
		int arrayLen = a.length;
		// Copies min(len, a.length) elements, so shrinking drops the tail and growing leaves the
		// new slots null; a null a fails on a.length.
		System.arraycopy(a, 0, b, 0, len < arrayLen ? len : arrayLen);
		return(b);
	}

	public final IClass findClass(String className) throws com.telrebex.common.toolkit.bl.ClassNotFoundException {
		try {
			return(new IClassImpl(Class.forName(className)));
		} 
		catch (java.lang.ClassNotFoundException cnfe) {
			// Converts the JDK exception into the toolkit's own ClassNotFoundException and keeps
			// the original as its cause.
			throw new com.telrebex.common.toolkit.bl.ClassNotFoundException(className, cnfe);
		}
	}

	public final IClass getClass(Object obj) {
		return(new IClassImpl(obj.getClass()));
	}

	public final String toString(int v, boolean hex) {
		// Integer.toString keeps the sign instead of printing two's complement, so -1 in hex gives
		// "-1", not "ffffffff".
		return(java.lang.Integer.toString(v, hex ? 0x10 : 10));
	}
	
	public final String toString(long v, boolean hex) {
		return(Long.toString(v, hex ? 0x10 : 10));
	}
	
	public final String toString(boolean v) {
		return(String.valueOf(v));
	}
	
	public final String toString(float v) {
		return(String.valueOf(v));
	}
	
	public final String toString(double v) {
		return(String.valueOf(v));
	}

	public final String toString(Object v) {
		// Strings are returned as they are, and null becomes the text "null" rather than throwing.
		return((v instanceof java.lang.String) ? (String)v : ((v == null) ? "null" : v.toString()));
	}
	
	public String toBase64String(byte data[], int offset, int length) {
		return(com.telrebex.common.core.platform.Base64.encode(data, offset, length));
	}
	
	public final IVector createVector() {
		return(new IVectorImpl());
	}

	public final IVector createVector(int initialCapacity) {
		return(new IVectorImpl(initialCapacity));
	}

	public final IHashtable createHashtable() {
		return(new IHashtableImpl());
	}

	public final IBitSet createBitSet(int len) {
		// One long holds 64 bits, and the +1 always leaves room for a partial word: len 0 and 63
		// give one long, len 64 gives two.
		return(new IBitSetImpl(new long[(len >> 6) + 1]));
	}

	public final IRandom createRandom() {
		return(new IRandomImpl());
	}

	public final ICalendar createCalendar(boolean utc) {
		return(new ICalendarImpl(utc));
	}

	public final IDate createDate(boolean utc) {
		return(new IDateImpl(new Date(), utc));
	}

	public final IDate createDate(long time, boolean utc) {
		return(new IDateImpl(new Date(time), utc));
	}

	public final ILong createLong(long value) {
		return(new ILongImpl(value));
	}

	public final ILong createLong(String text, boolean hex) {
		ILong v = null;
		try {
			// Any failure, including null or malformed text or an out-of-range value, is caught
			// and yields null. "ff" parses to 255 with hex set but gives null without it.
			v = createLong(java.lang.Long.parseLong(text, hex ? 0x10 : 10));
		} catch(Exception e) {
		}
		return(v);
	}

	public final IInteger createInteger(int value) {
		return(new IIntegerImpl(value));
	}

	public final IInteger createInteger(String text, boolean hex) {
		IInteger v = null;
		try {
			v = createInteger(java.lang.Integer.parseInt(text, hex ? 0x10 : 10));
		} catch(Exception e) {
		}
		return(v);
	}

	public final IFloat createFloat(float value) {
		return(new IFloatImpl(value));
	}

	public final IFloat createFloat(String text) {
		IFloat v = null;
		try {
			v = createFloat(java.lang.Float.parseFloat(text));
		} catch(Exception e) {
		}
		return(v);
	}

	public final IDouble createDouble(double value) {
		return(new IDoubleImpl(value));
	}

	public final IDouble createDouble(String text) {
		IDouble v = null;
		try {
			v = createDouble(java.lang.Double.parseDouble(text));
		} catch(Exception e) {
		}
		return(v);
	}

	public byte[] parseBase64String(String text) throws FormatException {
		return(com.telrebex.common.core.platform.Base64.decode(text));
	}
	
	public final IDate parseDateString(String text, boolean utc) throws DataSourceException {
		return(com.telrebex.common.core.platform.IntegerParser.parseDateString(new com.telrebex.common.core.platform.StringIntegerParser(text), utc));
	}

	public final IDate parseTimeString(String text, boolean utc) throws DataSourceException {
		return(com.telrebex.common.core.platform.IntegerParser.parseTimeString(new com.telrebex.common.core.platform.StringIntegerParser(text), utc));
	}

	public final IDate parseTimestampString(String text, boolean utc) throws DataSourceException {
		return(com.telrebex.common.core.platform.IntegerParser.parseTimestampString(new com.telrebex.common.core.platform.StringIntegerParser(text), utc));
	}
	
	public final ICurrency createCurrency(double value) {
		return(new ICurrencyImpl(value));
	}

	public final ICurrency createCurrency(String text) {
		ICurrency v = null;
		try {
			v = createCurrency(java.lang.Double.parseDouble(text));
		} catch(Exception e) {
		}
		return(v);
	}
	
	public final IBoolean createBoolean(boolean value) {
		// Returns shared constants, so no object is allocated per call.
		return(value ? IBooleanImpl.TRUE : IBooleanImpl.FALSE);
	}

	public IBoolean createBoolean(String text) {
		IBoolean v = null;
		if(text == null) {
			v = IBooleanImpl.FALSE;
		}
		else {
			// Only the first character after trimming decides, so "yes", " True" and "1" give
			// TRUE, while "no way" and "0.5" give FALSE.
			text = text.trim();
			if(text.length() == 0) {
				v = IBooleanImpl.FALSE;
			}
			else {
				// A first character outside both lists, such as in "maybe" or "2", leaves v null,
				// so the caller gets null rather than FALSE.
				switch(text.charAt(0)) {
					case 'y':
					case 'Y':
					case 't':
					case 'T':
					case '1':
						v = IBooleanImpl.TRUE;
						break;
						
					case 'n':
					case 'N':
					case 'f':
					case 'F':
					case '0':
						v = IBooleanImpl.FALSE;
						break;
				}
			}
		}
		return(v);
	}

	public IThread startThread(String name, IRunnable runnable) {
		return(new IThreadImpl(name, runnable));
	}

	public final boolean isCurrentThread(IThread thread) {
		// A null thread is never current. Otherwise the argument must be an IThreadImpl, because
		// the cast fails for other implementations.
		return((thread != null) && (java.lang.Thread.currentThread() == ((IThreadImpl)thread).getThread()));
	}

	public final IThread getCurrentThread() {
		// Wraps the running thread in a new object on each call; compare threads with
		// isCurrentThread rather than by reference.
		return(new IThreadImpl(java.lang.Thread.currentThread()));
	}

	/**
	 * Writes text as given with no line break; callers add getNewLineString themselves.
	 */
	public void print(Object text, boolean isError) {
		if(isError) {
			System.err.print(text);
		}
		else {
			System.out.print(text);
		}
	}

	public final synchronized long createUID() {
		long curTime = System.currentTimeMillis();
		// Keeps the values strictly increasing even when calls fall in the same millisecond or the
		// clock goes back: at time 1000 the calls return 1000, 1001, 1002, and a later call at
		// 1005 jumps to 1005.
		if(m_uid >= curTime) {
			m_uid++;
		}
		else {
			m_uid = curTime;
		}
		return(m_uid);
	}

	public final void sleep(int duration) throws com.telrebex.common.toolkit.bl.InterruptedException {
		try {
			java.lang.Thread.sleep(duration);
		} 
		catch (java.lang.InterruptedException ie) {
			// Turns the JDK interrupt into the toolkit exception, with the original as its cause.
			throw new com.telrebex.common.toolkit.bl.InterruptedException(ie);
		}
	}

	public final IntHashtable createIntHashtable() {
		return(new IntHashtableImpl());
	}

	public final IntHashtable createIntHashtable(int initialCapacity) {
		return(new IntHashtableImpl(initialCapacity));
	}

	public final String getNewLineString() {
		return("\n");
	}

	public final int floatToIntBits(float value) {
		return(Float.floatToIntBits(value));
	}

	public final float intBitsToFloat(int value) {
		return(Float.intBitsToFloat(value));
	}

	public final long doubleToLongBits(double value) {
		return(Double.doubleToLongBits(value));
	}

	public final double longBitsToDouble(long value) {
		return(Double.longBitsToDouble(value));
	}

	public final double floor(double value) {
		return(Math.floor(value));
	}

	public final double ceil(double value) {
		return(Math.ceil(value));
	}

	public IMutex createMutex(boolean reentrant) {
		return(new com.telrebex.cldc2.core.platform.thread.Mutex(reentrant));
	}

	public ISemaphore createSemaphore(int numPermits) {
		return(new com.telrebex.cldc2.core.platform.thread.Semaphore(numPermits));
	}

	public final IBooleanCondition createBooleanCondition(boolean initialValue) {
		return(new com.telrebex.cldc2.core.platform.thread.BooleanCondition(initialValue));
	}

	public final ICompactQueue createCompactQueue(int initialCapacity) {
		return(new com.telrebex.cldc2.core.platform.thread.CompactQueue(initialCapacity));
	}

	public IQueue createQueue(int initialCapacity) {
		return(new com.telrebex.cldc2.core.platform.thread.Queue(initialCapacity));
	}

	public IQueue createFixedQueue(int capacity) {
		return(new com.telrebex.cldc2.core.platform.thread.FixedQueue(capacity));
	}

	public IMonitor createMonitor() {
		// The monitor is built on a reentrant mutex, so a thread already holding it can enter
		// again.
		return(new com.telrebex.cldc2.core.platform.thread.MonitorImpl(new com.telrebex.cldc2.core.platform.thread.ReentrantMutex()));
	}

	public InputStream decompressStream(InputStream inputStream, byte compressionType) throws IOException {
		// Rejects every compression type, and the message shows the byte as a signed int.
		// Subclasses that support compression must override both this method and compressStream.
		throw new com.telrebex.common.toolkit.bl.IllegalArgumentException("Unsupported compression type: " + (int)compressionType);
	}

	public OutputStream compressStream(OutputStream outputStream, byte compressionType) throws IOException {
		throw new com.telrebex.common.toolkit.bl.IllegalArgumentException("Unsupported compression type: " + (int)compressionType);
	}

	public String getErrorString(int errorLabelID, Object parameters[]) {
		// The parameters are not used; the result only names the code, as "(ERR=" + code text +
		// ")".
		return(new StringBuffer().append("(ERR=").append(com.telrebex.common.toolkit.bl.StringTools.toErrorCodeString(errorLabelID)).append(")").toString());
	}

	public byte getPreferredCommProtocolVersion() {
		return(2);
	}


    public long getCurrentTime()
    {
        return System.currentTimeMillis();
    }

    public com.telrebex.common.core.bl.pagestorage.PageStorage getPageStorage(DataStorage storage) throws IOException 
    {
    	// Builds page storage over the given DataStorage with a fixed argument of 64. Both
    	// createDataManager and anything else calling this go through it, so an override changes
    	// both.
    	return(new com.telrebex.common.core.platform.pagestorage.PageStorageImpl(storage, 64));
    }

	public com.telrebex.common.core.bl.datamanager.DataManager createDataManager(DataStorage storage, int dataManagerKind, com.telrebex.common.core.bl.datamanager.DataManagerConfig config) throws DataSourceException, IOException {
		// New data managers go through getPageStorage and receive the kind, while openDataManager
		// hands the raw storage over directly without a kind.
		return(new com.telrebex.common.core.bl.datamanager.PageStorageDataManager(getPageStorage(storage), dataManagerKind, config.getMinorVersion(), config.getMicroVersion()));
	}

	public com.telrebex.common.core.bl.datamanager.DataManager openDataManager(DataStorage storage, com.telrebex.common.core.bl.datamanager.DataManagerConfig config) throws DataSourceException {
		return new com.telrebex.common.core.bl.datamanager.PageStorageDataManager(storage, config.getMinorVersion(), config.getMicroVersion());
	}

	public IClosableTimer createTimer() {
		return(new ITimerImpl());
	}

    public com.telrebex.common.core.bl.datamanager.DataSegment createDataSegment(com.telrebex.common.core.bl.datamanager.DataManager dataManager)
    {
        // The manager must be a PageStorageDataManager, like those made by createDataManager and
        // openDataManager; any other type fails the cast.
        return(new com.telrebex.common.core.platform.pagestorage.PageStorageDataSegment((com.telrebex.common.core.bl.datamanager.PageStorageDataManager)dataManager));
    }


	public com.telrebex.common.core.bl.cache.LRUCache createLRUCache(LRUCacheElementFactory elementFactory, int maxCapacity) {
		return(new com.telrebex.common.core.platform.cache.LRUCacheImpl(elementFactory, maxCapacity));
	}

	public int getDebugLevel(String debugLevelCode) {
		// Every code maps to level 0 here, whatever text is passed.
		return 0;
	}


}
