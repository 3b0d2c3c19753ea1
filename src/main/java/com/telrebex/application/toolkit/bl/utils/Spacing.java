package com.telrebex.application.toolkit.bl.utils;

/**
 * Space in pixels left free on each side of an element's content.
 */
public class Spacing {

    private final int m_left;
    private final int m_right;
    private final int m_top;
    private final int m_bottom;
    private final boolean m_default;

    /**
     * The default spacing: none was set, every side is 0.
     */
    public Spacing() {
        this(0, 0, 0, 0, true);
    }

    public Spacing(int left, int right, int top, int bottom) {
        this(left, right, top, bottom, false);
    }

    private Spacing(int left, int right, int top, int bottom, boolean isDefault) {
        m_left = left;
        m_right = right;
        m_top = top;
        m_bottom = bottom;
        m_default = isDefault;
    }

    /**
     * @return true for the default spacing, one nobody set
     */
    public boolean isDefault() {
        return m_default;
    }

    public int getLeft() {
        return m_left;
    }

    public int getRight() {
        return m_right;
    }

    public int getTop() {
        return m_top;
    }

    public int getBottom() {
        return m_bottom;
    }
}
