package com.telrebex.clientvdsc.core.bl;

import com.telrebex.common.toolkit.bl.IndexOutOfBoundsException;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * A growable list of ints (string offsets of attribute values).
 */
final class AttributeValuesArray {
   private int[] m_values = new int[16];
   private int m_size;

   AttributeValuesArray() {
   }

   void add(int value) {
      if (m_size == m_values.length) {
         int[] values = new int[m_size * 2];
         Platform.arraycopy(m_values, 0, values, 0, m_size);
         m_values = values;
      }
      m_values[m_size++] = value;
   }

   int getElement(int index) {
      if (index < 0 || index >= m_size) {
         throw new IndexOutOfBoundsException(index + " of " + m_size);
      }
      return m_values[index];
   }

   /**
    * The position of the first occurrence of the value, or -1.
    */
   int indexOf(int value) {
      for (int i = 0; i < m_size; i++) {
         if (m_values[i] == value) {
            return i;
         }
      }
      return -1;
   }

   int size() {
      return m_size;
   }
}
