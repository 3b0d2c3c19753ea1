package com.telrebex.cldc2.core.platform;

/**
 * A platform value that stands for a java object a java.text format can format, e.g. IDateImpl
 * for its java.util.Date.
 */
public interface HasFormatObject {

    public Object getFormatObject();
}
