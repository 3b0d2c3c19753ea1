package com.telrebex.client.core.services.log;

import com.telrebex.client.toolkit.bl.Client;
import com.telrebex.client.toolkit.platform.PlatformLogger;
import com.telrebex.client.toolkit.services.log.ClientLogService;
import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.common.core.services.AbstractService;
import com.telrebex.common.toolkit.bl.Properties;
import com.telrebex.common.toolkit.platform.Platform;
import com.telrebex.common.toolkit.services.PropertiesService;
import com.telrebex.common.toolkit.services.Service;
import com.telrebex.common.toolkit.services.ServiceFactory;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The client's log. A line is written when its level is at least the log's level
 * (LOGSERVICE$LEVEL, 50 by default), through the platform's print (standard output, or standard
 * error from level 70 on), or to the output a registered LogURLFactory makes for LOGSERVICE$URL.
 * Until start the level is 50 and the platform's print is used.
 */
public final class LogServiceImpl extends AbstractService implements ClientLogService, ServiceFactory {

    public static final String PROPERTIES_GROUP = "LOGSERVICE";
    public static final String LEVEL_PROPERTY = "LEVEL";
    public static final String URL_PROPERTY = "URL";

    /** The level of the log until its properties say otherwise, and of println(String). */
    public static final int DEFAULT_LEVEL = 50;
    /** Lines from this level on are errors. */
    public static final int ERROR_LEVEL = 70;

    private final ArrayImpl m_factories = new ArrayImpl();
    private volatile int m_level = DEFAULT_LEVEL;
    private String m_url;
    private PlatformLogger m_output;

    public LogServiceImpl(Client client) {
        super("Log Service");
    }

    public Service create() {
        return this;
    }

    /**
     * Adds a factory for the outputs of its URL scheme. When the log was started with a URL it
     * could not open yet, the new factory is tried.
     */
    public void registerURLFactory(LogURLFactory factory) {
        synchronized (m_factories) {
            m_factories.add(factory);
            if (m_url != null && m_output == null) {
                m_output = factory.createLogger(m_url);
            }
        }
    }

    /**
     * Reads the level and the output from the LOGSERVICE group, then starts.
     */
    public void start(PropertiesService properties) {
        Properties group = properties.getProperties(PROPERTIES_GROUP, false);
        synchronized (m_factories) {
            if (group != null) {
                m_level = group.getInt(LEVEL_PROPERTY, DEFAULT_LEVEL);
                m_url = group.getString(URL_PROPERTY, null);
            }
            m_output = null;
            for (int i = 0; m_url != null && m_output == null && i < m_factories.size(); i++) {
                m_output = ((LogURLFactory) m_factories.getElement(i)).createLogger(m_url);
            }
        }
        if (m_url != null && getOutput() == null) {
            println("No log output for " + m_url + ", printing to the platform", 60);
        }
        start();
    }

    /**
     * Stops; later lines go to the platform's print.
     */
    public void stop() {
        super.stop();
        synchronized (m_factories) {
            m_output = null;
        }
    }

    public boolean isPrintable(int level) {
        return level >= m_level;
    }

    public void println(String text) {
        println(text, DEFAULT_LEVEL);
    }

    public void println(String text, int level) {
        if (isPrintable(level)) {
            print(text, level >= ERROR_LEVEL);
        }
    }

    public void println(String text, int level, Throwable t) {
        if (isPrintable(level)) {
            print(text + (t == null ? "" : Platform.getNewLineString() + getStackTrace(t)),
                    level >= ERROR_LEVEL);
        }
    }

    public void println(Throwable t, int level) {
        if (isPrintable(level)) {
            print(getStackTrace(t), level >= ERROR_LEVEL);
        }
    }

    private PlatformLogger getOutput() {
        synchronized (m_factories) {
            return m_output;
        }
    }

    private void print(String text, boolean error) {
        PlatformLogger output = getOutput();
        if (output != null) {
            output.print(text, error);
        } else {
            Platform.println(text, error);
        }
    }

    private static String getStackTrace(Throwable t) {
        StringWriter writer = new StringWriter();
        PrintWriter printer = new PrintWriter(writer);
        t.printStackTrace(printer);
        printer.flush();
        String trace = writer.toString();
        // The platform adds the line end.
        return trace.endsWith("\n") ? trace.substring(0, trace.length() - 1) : trace;
    }
}
