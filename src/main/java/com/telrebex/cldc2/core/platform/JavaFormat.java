package com.telrebex.cldc2.core.platform;

import com.telrebex.common.toolkit.bl.IBoolean;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.IDouble;
import com.telrebex.common.toolkit.bl.IFloat;
import com.telrebex.common.toolkit.bl.IFormat;
import com.telrebex.common.toolkit.bl.IInteger;
import com.telrebex.common.toolkit.bl.ILong;

import java.text.Format;
import java.text.MessageFormat;
import java.util.Date;

/**
 * IFormat over a java.text.Format (SimpleDateFormat or MessageFormat). Platform values are
 * formatted as the java objects they stand for: an IDate as its java.util.Date, an IInteger as
 * its Integer, and so on.
 */
public class JavaFormat implements IFormat {

    private final Format m_format;

    public JavaFormat(Format format) {
        m_format = format;
    }

    /**
     * A message format takes the value as its only argument.
     */
    public String format(Object value) {
        if (m_format instanceof MessageFormat) {
            return format(new Object[] { value });
        }
        synchronized (m_format) {
            return m_format.format(toJava(value));
        }
    }

    /**
     * A message format fills its arguments from the values; any other format formats the first
     * value.
     */
    public String format(Object[] values) {
        if (!(m_format instanceof MessageFormat)) {
            return format(values == null || values.length == 0 ? null : values[0]);
        }
        Object[] args = new Object[values == null ? 0 : values.length];
        for (int i = 0; i < args.length; i++) {
            args[i] = toJava(values[i]);
        }
        synchronized (m_format) {
            return m_format.format(args);
        }
    }

    private static Object toJava(Object value) {
        if (value instanceof HasFormatObject) {
            return ((HasFormatObject) value).getFormatObject();
        }
        if (value instanceof IDate) {
            return new Date(((IDate) value).getTime());
        }
        if (value instanceof IInteger) {
            return Integer.valueOf(((IInteger) value).intValue());
        }
        if (value instanceof ILong) {
            return Long.valueOf(((ILong) value).longValue());
        }
        if (value instanceof IFloat) {
            return Float.valueOf(((IFloat) value).floatValue());
        }
        if (value instanceof IDouble) {
            return Double.valueOf(((IDouble) value).doubleValue());
        }
        if (value instanceof IBoolean) {
            return Boolean.valueOf(((IBoolean) value).booleanValue());
        }
        return value;
    }
}
