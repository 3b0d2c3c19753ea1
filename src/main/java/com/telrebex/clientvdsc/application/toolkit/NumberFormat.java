package com.telrebex.clientvdsc.application.toolkit;

import com.telrebex.common.toolkit.bl.IDouble;
import com.telrebex.common.toolkit.platform.Platform;

public class NumberFormat implements INumberFormat {

    /**
     * Suffix for each power of 1000 in shortened display. Index 0 is thousands, so a value that
     * needs n divisions by 1000 uses s_suffixes[n - 1].
     */
    private static final char[] s_suffixes = {'K', 'M', 'B', 'T'};
    /**
     * The double whose bit pattern is the long 1. It is added when m_roundedValue is false, in
     * place of the rounding amount, so the fraction is truncated rather than rounded.
     */
    private static final double MIN_VALUE = Platform.longBitsToDouble(1L);
    
    private int m_style = 0;
    /**
     * -1 means unset. In that case format uses 3 fraction digits in full display and 1 in
     * shortened display.
     */
    private int m_precision = -1;
    private boolean m_negativeAsParentheses;
    private boolean m_shortenedDisplay;
    private boolean m_roundedValue = true;
    private String m_prefix = "";
    private String m_suffix = "";
    private String m_decimalSeparator = ".";
    private String m_groupSeparator = ",";
    private String m_positiveSign = "";
    private String m_negativeSign = "-";
    

    /**
     * Create a new number format for the specified style
     */
    public static NumberFormat createFormatWithStyle(int style) {
        NumberFormat format = new NumberFormat(style);
        // style 0 shows no decimals, all other styles show two
        if (style == 0) 
            format.setPrecision(0);
        else 
            format.setPrecision(2);
        return format;        
    }

    public NumberFormat(int style) {
        m_style = style;
    }

    /**
     * Format the object to a string.
     */
    public String format(Object object) {
        // Any argument that is not an IDouble fails here with a ClassCastException.
        return format((IDouble)object);
    }

        
    /**
     * Format this Double object to a string according to current settings.
     * @param object		The object to be formated.
     * @return string representation of this Double object.
     */
    public String format(IDouble object) {
        double value = object.doubleValue();

        StringBuffer result = new StringBuffer();
        // The sign or opening parenthesis goes before the prefix. The digits are then built from
        // the absolute value.
        boolean isNegative;
        if (value < 0) {
            value = -value;
            if (m_negativeAsParentheses) {
                result.append('(');
                isNegative = true;
            } else {
                result.append(m_negativeSign);
                isNegative = true;
            }
        } else if (value > 0) {
            result.append(m_positiveSign);
            isNegative = false;
        } else {
            isNegative = false;
        }

        result.append(m_prefix);

        if (m_shortenedDisplay) {
            formatPositiveNumberShort(value, result, m_precision < 0 ? 1 : m_precision);
        } else {
            formatPositiveNumber(value, result, m_precision < 0 ? 3 : m_precision);
        }

        result.append(m_suffix);

        // The closing parenthesis comes after the suffix, to pair with the one opened before the
        // prefix.
        if (isNegative && m_negativeAsParentheses) {
            result.append(')');
        }

        return result.toString();
    }

    /**
     * Adds half a unit of the last shown digit so the later truncation rounds half up. For
     * example, precision 2 adds 0.005, so 1.236 becomes 1.241 and shows as 1.24.
     */
    private double roundValue(double value, int precision) {
        if (m_roundedValue) {
            double addValue = 0.5;
            for (int i = 0; i < precision; i++) {
                addValue /= 10;
            }
            return value + addValue;
        } else {
            return value + MIN_VALUE;
        }
    }

    private void formatPositiveNumber(double value, StringBuffer result, int precision) {
        value = roundValue(value, precision);
        
        // The cast truncates, and values above the long range saturate at Long.MAX_VALUE.
        String iString = Platform.toString((long)value);
        int iStringLen = iString.length();

        // This is the length of the leading group, counted so that it reaches 3 where each new
        // group starts. "1234567" has 7 digits and starts at 2, giving 1,234,567. Six digits start
        // at 3, and the i > 0 check keeps a separator off the front.
        int firstPartLength = 3 - iStringLen % 3;

        for (int i = 0; i < iStringLen; i++) {
            if (firstPartLength == 3) {
                if (i > 0) {
                    result.append(m_groupSeparator);
                }
                firstPartLength = 0;
            }

            result.append(iString.charAt(i));
            firstPartLength++;
        }

        // The fraction is taken from the already rounded value, so a carry into the integer part
        // shows in both.
        double frac = value - Platform.floor(value);
        formatFraction(result, frac, precision);
    }


    /**
     * Values under 1000 use the full format with the short precision. Larger values are divided by
     * 1000 until their rounded value is under 1000 or the last suffix is reached, then rounded.
     * For example, 1,234,567 with precision 1
     * becomes 1.234567, rounds to 1.284567 and prints "1.2M". No group separators are used here.
     */
    private void formatPositiveNumberShort(double value, StringBuffer result, int precision) {
        if (value < 1000) {
            formatPositiveNumber(value, result, precision);
        } else {
            int index = -1;
            double shortVal = value;
            do {
                shortVal /= 1000;
                index++;
            } while (roundValue(shortVal, precision) >= 1000 && index < s_suffixes.length - 1);

            value = roundValue(shortVal, precision);            
            result.append((long)value);
            formatFraction(result, value - Platform.floor(value), precision);            
            result.append(s_suffixes[index]);
        }
    }

    /**
     * Writes precision digits of the fraction after the decimal separator, zero-padded on the
     * left. For example, 0.0541 with precision 2 scales to 5.41, truncates to "5" and prints
     * ".05". A precision of 0 or less writes nothing, not even the separator.
     */
    private void formatFraction(StringBuffer result, double fraction, int precision) {
        // see if we want to display any of the fraction of value
        if (precision > 0) {
            result.append(m_decimalSeparator);
                    
            for (int i = 0; i < precision; i++) {
                fraction *= 10;
            }    
            
            String intPart = Platform.toString((long)fraction);

            int intPartLen = intPart.length();
            
            for (int i = intPartLen; i < precision; i++) {
                result.append('0');
            }

            result.append(intPart);
        }        
        
    }

    
    
    /**
     * Format Object array to a string.
     * Not implemented.
     */
    public String format(Object [] object) {
        return null;
    }
    
    /**
     * Get the style.
     * @return int for style.
     */
    public int getStyle() {
        return m_style;
    }
    
    
    /**
     * Set precision.
     * @param precision		The precision number.
     */
    public void setPrecision(int precision) {
        m_precision = precision;
    }

    
    /**
     * Get precision.
     * @return the precision number.
     */
    public int getPrecision() {
        return m_precision;
    }

    
    /**
     * Surrounds a negative number with parentheses.
     */
    public void setNegativeAsParentheses(boolean negativeAsParentheses) {
        m_negativeAsParentheses = negativeAsParentheses;
    }

    
    /**
     * Get if surrounds a negative number with parentheses.
     */
    public boolean getNegativeAsParentheses() {
        return m_negativeAsParentheses;
    }
    
    public void setShortenedDisplay(boolean shortenedDisplay) {
        m_shortenedDisplay = shortenedDisplay;
    }
    
    public boolean getShortenedDisplay() {
        return m_shortenedDisplay;
    }
    
    
    /**
     * Whether to round or truncate the decimal part of the number.  
     */
    public void setRoundedValue(boolean rounded) {
        m_roundedValue = rounded;
    }

    
    /**
     * Get whether to round or truncate the decimal part of the number.
     */
    public boolean getRoundedValue() {
        return m_roundedValue;
    }

    
    /**
     * Set prefix.
     */
    public void setPrefix(String prefix) {
        this.m_prefix = prefix;
    }

    
    /**
     * Get prefix.
     */
    public String getPrefix() {
        return m_prefix;
    }

    
    /**
     * Set suffix.
     */
    public void setSuffix(String suffix) {
        this.m_suffix = suffix;
    }
    
    
    /**
     * Get suffix.
     */
    public String getSuffix() {
        return m_suffix;
    }
    
    
    /**
     * Set decimal sepatator.
     * @param decimalSeparator		The decimal separator string.
     */
    public void setDecimalSeparator(String decimalSeparator) {
        this.m_decimalSeparator = decimalSeparator;
    }
    
    
    /**
     * Get decimal sepatator.
     */
    public String getDecimalSeparator() {
        return m_decimalSeparator;
    }    
    
    
    /**
     * Set group sepatator.
     * @param groupSeparator		The group separator string.
     */
    public void setGroupSeparator(String groupSeparator) {
        this.m_groupSeparator = groupSeparator;
    }    
    
    
    /**
     * Get group sepatator.
     */
    public String getGroupSeparator() {
        return m_groupSeparator;
    }
    
    
    /**
     * Set positive sign.
     * @param positiveSign		The positive sign string.
     */
    public void setPositiveSign(String positiveSign) {
        this.m_positiveSign = positiveSign;
    }
    
    
    /**
     * Get positive sign.
     */
    public String getPositiveSign() {
        return m_positiveSign;
    }
    
    
    /**
     * Set negative sign.
     * @param negativeSign		The negative sign string.
     */
    public void setNegativeSign(String negativeSign) {
        this.m_negativeSign = negativeSign;
    }
    
    
    /**
     * Get negative sign.
     */
    public String getNegativeSign() {
        return m_negativeSign;
    }
    
}
