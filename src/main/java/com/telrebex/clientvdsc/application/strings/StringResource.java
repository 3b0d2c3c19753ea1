package com.telrebex.clientvdsc.application.strings;

/**
 * One named text of a string table.
 */
public class StringResource
{
  private final Strings m_owner;
  private final String m_key;


  /**
   * @param owner the string table
   * @param key the text's key in the table's bundle
   */
  public StringResource(Strings owner, String key)
  {
    m_owner = owner;
    m_key = key;
  }


  /**
   * Returns the text, looked up in the table on each call.
   */
  public String getString()
  {
    return m_owner.getString(m_key);
  }
}
