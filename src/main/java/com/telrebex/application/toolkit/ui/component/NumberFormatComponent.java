/*
 * Shows a number as text formatted by an INumberFormat, and can recolor it when it is negative.
 * Every setValue overload ends by storing an IDouble, or null, in m_dv and clearing the cached
 * text. getText then formats lazily and keeps the result until the next value or format change.
 * Format setters forward to the INumberFormat built by setStyle; the constructor calls setStyle
 * first, so every other method may assume m_nfi exists. The negative colors apply only while
 * negative-as-red is on and the value is below zero, and setters fire color events only when that
 * state flips.
 */
package com.telrebex.application.toolkit.ui.component;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.HasText;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.clientvdsc.application.toolkit.INumberFormat;
import com.telrebex.common.toolkit.bl.IDouble;
import com.telrebex.common.toolkit.bl.IFloat;
import com.telrebex.common.toolkit.platform.Platform;

public final class NumberFormatComponent
    extends Component
    implements HasText
{
    /**
     * Suffix list built once by getSuffixes; the same array instance is handed to the format
     * object of every instance and style.
     */
    private static String[] s_suffixes = null;
    private final static Object s_lock = new Object();

    private INumberFormat m_nfi;
    /**
     * Current numeric value; null means no value, which getText shows as an empty string.
     */
    private IDouble m_dv;
    /**
     * Cached formatted text; null means getText must rebuild it on the next read.
     */
    private String m_text;
    private boolean m_isNegativeAsRed;
    private ApplicationColor m_negativeForeColor = ApplicationColors.Red;
    private ApplicationColor m_negativeFocusedForeColor = ApplicationColors.Red;

    public NumberFormatComponent(UIApplication app, String name)
    {
        super(app, name);
        setStyle(0);
    }

    /**
     * The override needs the flag on, a value present and that value below zero. Zero itself does
     * not count, so both 0 and -0.0 keep the inherited colors.
     */
    private boolean isNegativeOverride()
    {
        return m_isNegativeAsRed && m_dv != null && m_dv.doubleValue() < 0;
    }

    /**
     * Fires the events for both the normal and the focused fore color, because turning the
     * override on or off changes both getters at once.
     */
    private void updateForeColor()
    {
        fireModelChangeEvent(6);
        fireModelChangeEvent(11);
    }

    public void setNegativeForeColor(ApplicationColor color)
    {
        m_negativeForeColor = color;
        // The event is needed only while the override is active, since otherwise getForeColor
        // ignores this field.
        if (isNegativeOverride())
        {
            fireModelChangeEvent(6);
        }
    }

    public void setNegativeFocusedForeColor(ApplicationColor color)
    {
        m_negativeFocusedForeColor = color;
        if (isNegativeOverride())
        {
            fireModelChangeEvent(11);
        }
    }

    public final ApplicationColor getFocusedForeColor(boolean inherited)
    {
        return isNegativeOverride() ? m_negativeFocusedForeColor : super.getFocusedForeColor(inherited);
    }

    public final ApplicationColor getForeColor(boolean inherited)
    {
        return isNegativeOverride() ? m_negativeForeColor : super.getForeColor(inherited);
    }

    /**
     * Any change to the value or to a format setting goes through here, so the next getText
     * formats again and listeners get event 0.
     */
    private void resetText()
    {
        m_text = null;
        fireModelChangeEvent(0);
    }

    private static String[] getSuffixes()
    {
        // The lock makes the lazy creation happen only once, even when components are built on
        // several threads.
        synchronized (s_lock)
        {
            if (s_suffixes == null)
                s_suffixes = new String[] { "", "K", "M", "B", "T" };
            return s_suffixes;
        }
    }

    /**
     * Sets the format style for this number and resets the precision to the style's default
     * (0 for style 0, otherwise 2).
     * @param s the format style
     */
    public final void setStyle(int s)
    {
        // Skips the rebuild when the style is unchanged, so repeated calls keep the custom
        // precision, prefix and separators. With a new style, settings made on the previous format
        // object are not carried over here.
        if (m_nfi == null || m_nfi.getStyle() != s)
        {
            m_nfi = UIPlatform.createNumberFormat(s, getSuffixes());
            // Precision is set only after m_nfi has been replaced, because setPrecision writes to
            // whichever format object is current.
            if (s == 0)
                setPrecision(0);
            else
                setPrecision(2);
            if (hasRow())
                fireModelChangeEvent(0);
            resetText();
        }
    }

    public void setPrecision(int precision)
    {
        m_nfi.setPrecision(precision);
        resetText();
    }

    public int getPrecision()
    {
        return m_nfi.getPrecision();
    }

    public void setNegativeAsParentheses(boolean b)
    {
        m_nfi.setNegativeAsParentheses(b);
        resetText();
    }

    public boolean getNegativeAsParentheses()
    {
        return m_nfi.getNegativeAsParentheses();
    }

    public void setNegativeAsRed(boolean b)
    {
        // Example: with value -3, turning the flag on moves the override from false to true, so
        // both color events fire; with value 3 nothing fires.
        boolean isO = isNegativeOverride();
        m_isNegativeAsRed = b;
        if (isO != isNegativeOverride())
            updateForeColor();
    }

    public boolean isNegativeAsRed()
    {
        return m_isNegativeAsRed;
    }

    public void setShortenedDisplay(boolean b)
    {
        m_nfi.setShortenedDisplay(b);
        resetText();
    }

    public boolean getShortenedDisplay()
    {
        return m_nfi.getShortenedDisplay();
    }

    public void setRoundedValue(boolean b)
    {
        m_nfi.setRoundedValue(b);
        resetText();
    }

    public boolean getRoundedValue()
    {
        return m_nfi.getRoundedValue();
    }

    public int getStyle()
    {
        return m_nfi.getStyle();
    }

    public void setPrefix(String prefix)
    {
        m_nfi.setPrefix(prefix);
        resetText();
    }

    public String getPrefix()
    {
        return m_nfi.getPrefix();
    }

    public void setSuffix(String suffix)
    {
        m_nfi.setSuffix(suffix);
        resetText();
    }

    public String getSuffix()
    {
        return m_nfi.getSuffix();
    }

    public String getDecimalSeparator()
    {
        return m_nfi.getDecimalSeparator();
    }

    public void setDecimalSeparator(String sep)
    {
        m_nfi.setDecimalSeparator(sep);
        resetText();
    }

    public String getGroupSeparator()
    {
        return m_nfi.getGroupSeparator();
    }

    public void setGroupSeparator(String sep)
    {
        m_nfi.setGroupSeparator(sep);
        resetText();
    }

    public String getPositiveSign()
    {
        return m_nfi.getPositiveSign();
    }

    public void setPositiveSign(String sign)
    {
        m_nfi.setPositiveSign(sign);
        resetText();
    }

    public String getNegativeSign()
    {
        return m_nfi.getNegativeSign();
    }

    public void setNegativeSign(String sign)
    {
        m_nfi.setNegativeSign(sign);
        resetText();
    }

    public void setValue(IFloat value)
    {
        // A null IFloat clears the value instead of throwing.
        setValue(value == null ? null : Platform.createDouble(value.doubleValue()));
    }

    public void setValue(float val)
    {
        setValue(Platform.createDouble(val));
    }

    public void setValue(double val)
    {
        setValue(Platform.createDouble(val));
    }

    public void setValue(IDouble value)
    {
        // The override state is sampled before the assignment, so a sign change such as 2 to -2 is
        // caught and triggers recoloring.
        boolean isO = isNegativeOverride();
        m_dv = value;
        resetText();
        if (isO != isNegativeOverride())
            updateForeColor();
    }

    public void setValue(String value)
    {
        boolean isO = isNegativeOverride();
        // The base component also receives the raw string, before it is parsed here.
        super.setValue(value);

        if (!isEmpty(value))
        {
            // If parsing gives null, the error is logged and m_dv stays null, so getText shows an
            // empty string.
            m_dv = Platform.createDouble(value, false);
            if (m_dv == null)
            {
                getLog().println(70, "error converting float/double string: " + value);
            }
        }
        else
            m_dv = null;
        resetText();

        if (isO != isNegativeOverride())
            updateForeColor();
    }

    public String getValue()
    {
        // Returns the formatted text, not the raw string passed to setValue(String).
        return getText();
    }

    public String getText()
    {
        if (m_text == null)
        {
            m_text = m_dv == null ? "" : m_nfi.format(m_dv);
        }
        return m_text;
    }
}
