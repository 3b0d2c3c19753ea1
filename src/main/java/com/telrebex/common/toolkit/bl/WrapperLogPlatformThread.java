package com.telrebex.common.toolkit.bl;

import com.telrebex.common.toolkit.bl.log.WrapperLog;

/**
 * Thread subclass which owns a <code>WrapperLog</code>.
 * <p>
 *
 */
public abstract class WrapperLogPlatformThread extends PlatformThread {
	/**
	 * Logging context - initialised in constructor.
	 */
	protected final WrapperLog	m_log;
			
	/**
	 * Constructs an instance of the specified <code>String</code> name.
	 * <p>
	 * @param log	the parent <code>WrapperLog</code>
	 * @param name	the <code>String</code> name of the instance.
	 */
	public WrapperLogPlatformThread(WrapperLog log, String name) {
		// The log is wrapped with the thread's own name, so log must be non-null. The same name is
		// used for both the thread and the log.
		super(name);
		
		m_log = log.wrap(name);
	}
}
