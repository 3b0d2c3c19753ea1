package com.telrebex.clientvdsc.core.bl;

/**
 * An attribute value as stored (m_string) and decoded with the attribute's type (m_object).
 */
final class AttributeValuesString {
   final String m_string;
   final Object m_object;

   AttributeValuesString(String string, Object object) {
      m_string = string;
      m_object = object;
   }
}
