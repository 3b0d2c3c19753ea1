package com.telrebex.android.core.platform.log;

import android.util.Log;

import com.telrebex.client.core.services.log.LogServiceImpl;
import com.telrebex.client.core.services.log.LogURLFactory;
import com.telrebex.client.toolkit.platform.PlatformLogger;

/**
 * Log outputs of Android: "logcat://TAG" writes the log service's lines to logcat under TAG
 * (errors at ERROR priority, the rest at INFO); "logcat:" alone uses the tag "telrebex".
 */
public final class AndroidLogURLFactory implements LogURLFactory {

    public static final String SCHEME = "logcat:";
    public static final String DEFAULT_TAG = "telrebex";

    private final LogServiceImpl m_log;

    public AndroidLogURLFactory(LogServiceImpl log) {
        m_log = log;
    }

    public PlatformLogger createLogger(String url) {
        if (url == null || !url.startsWith(SCHEME)) {
            return null;
        }
        String tag = url.substring(SCHEME.length());
        while (tag.startsWith("/")) {
            tag = tag.substring(1);
        }
        if (tag.length() == 0) {
            tag = DEFAULT_TAG;
        }
        return new LogcatLogger(tag);
    }

    public String toString() {
        return SCHEME + " outputs of " + m_log;
    }

    private static final class LogcatLogger implements PlatformLogger {
        private final String m_tag;

        LogcatLogger(String tag) {
            m_tag = tag;
        }

        public void print(String text, boolean error) {
            Log.println(error ? Log.ERROR : Log.INFO, m_tag, text);
        }
    }
}
