package com.telrebex.application.toolkit.bl.utils;

import com.telrebex.application.toolkit.ui.collections.List;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.log.ILog;

/**
 * Text of data-row values for the UI components.
 */
public final class Formatter {

    private Formatter() {
    }

    /**
     * The text value of the first attribute in the row.
     *
     * @return null when there is no row or no attribute, or when the row cannot be read (logged)
     */
    public static String firstAttributeValue(ILog log, DataRow row, List attributes) {
        if (row == null || attributes == null || attributes.size() == 0) {
            return null;
        }
        String attribute = attributes.getItem(0);
        try {
            return row.getString(attribute);
        } catch (DataSourceException e) {
            if (log != null && log.isPrintable(70)) {
                log.println(70, "Cannot read " + attribute + ": " + e.getMessage(), e);
            }
            return null;
        }
    }
}
