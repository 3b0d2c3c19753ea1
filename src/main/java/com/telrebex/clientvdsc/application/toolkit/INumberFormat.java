package com.telrebex.clientvdsc.application.toolkit;

import com.telrebex.common.toolkit.bl.IDouble;

/**
 * Formats numbers for display in one style, with its precision, signs, separators and affixes.
 */
public interface INumberFormat {

    String format(IDouble value);

    /**
     * The style has a getter but no setter here, so it cannot be changed through this interface.
     */
    int getStyle();

    void setPrecision(int precision);

    int getPrecision();

    void setNegativeAsParentheses(boolean negativeAsParentheses);

    boolean getNegativeAsParentheses();

    void setShortenedDisplay(boolean shortenedDisplay);

    boolean getShortenedDisplay();

    void setRoundedValue(boolean rounded);

    boolean getRoundedValue();

    void setPrefix(String prefix);

    String getPrefix();

    void setSuffix(String suffix);

    String getSuffix();

    void setDecimalSeparator(String decimalSeparator);

    String getDecimalSeparator();

    void setGroupSeparator(String groupSeparator);

    String getGroupSeparator();

    void setPositiveSign(String positiveSign);

    String getPositiveSign();

    void setNegativeSign(String negativeSign);

    String getNegativeSign();
}
