package com.telrebex.clientvdsc.core.bl;

/**
 * A value a virtual row holds for one of its calculated attributes, set in place of the
 * calculated one until the row's updates are cancelled.
 */
final class VScriptAttributeElement {
  private String m_value;
  private boolean m_set;

  VScriptAttributeElement(String value) {
    setValue(value);
  }

  String getValue() {
    return m_value;
  }

  /**
   * True while a value is held (null counts as a value).
   */
  boolean isSet() {
    return m_set;
  }

  /**
   * True while the held value is a change not yet cancelled.
   */
  boolean isUpdated() {
    return m_set;
  }

  void setValue(String value) {
    m_value = value;
    m_set = true;
  }

  /**
   * Drops the held value, so the calculated value shows again.
   */
  void reset() {
    m_value = null;
    m_set = false;
  }
}
