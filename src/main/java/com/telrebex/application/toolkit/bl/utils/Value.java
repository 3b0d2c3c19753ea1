package com.telrebex.application.toolkit.bl.utils;

/**
 * An int (or boolean) setting that remembers whether it still holds its default, so a style only
 * fills in what was not set explicitly.
 */
public class Value {

    private int m_value;
    private boolean m_isDefault = true;

    public Value(int defaultValue) {
        m_value = defaultValue;
    }

    public Value(boolean defaultValue) {
        m_value = defaultValue ? 1 : 0;
    }

    public int getValue() {
        return m_value;
    }

    public boolean isTrue() {
        return m_value != 0;
    }

    /**
     * True until a value is set, even when the value set equals the default.
     */
    public boolean isDefault() {
        return m_isDefault;
    }

    public void setValue(int value) {
        m_value = value;
        m_isDefault = false;
    }

    public void setValue(boolean value) {
        setValue(value ? 1 : 0);
    }
}
