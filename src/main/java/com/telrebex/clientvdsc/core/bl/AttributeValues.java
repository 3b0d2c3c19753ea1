/*
 * Collects the values of one attribute across the records of a main object, keeping only records
 * that fall inside range constraints on other attributes, and returns them as sorted strings with
 * duplicates removed. Constraints are held in parallel arrays that the constructor fills and
 * setConstraint updates or extends. getValues scans the records, then process and check filter
 * each record and add collects its value. The collected values are cached in m_values until a
 * constraint changes. getValues scans through an index on one constrained attribute when one
 * exists, and otherwise through every record.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.common.core.bl.vdsc.objectstore.ObjectRecordReference;
import com.telrebex.common.toolkit.bl.Arrays;
import com.telrebex.common.toolkit.bl.Comparator;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataAttributeConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataAttributePath;
import com.telrebex.common.toolkit.bl.datasource.DataAttributeValues;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataType;
import com.telrebex.common.toolkit.platform.Platform;

final class AttributeValues implements DataAttributeValues, Comparator {
   private final UserObject m_userObject;
   private final MainObject m_mainObject;
   /**
    * Stays -1 when no attribute is given, and getValues then returns null without scanning.
    */
   private int m_index = -1;
   private DataType m_type;
   /**
    * These eight arrays are parallel: position i in each describes the same constraint, and every
    * change keeps them the same length.
    */
   private DataAttribute[] m_attribute;
   private int[] m_offset;
   private Object[] m_min;
   private Object[] m_max;
   private boolean[] m_minIncluded;
   private boolean[] m_maxIncluded;
   /**
    * Per-constraint caches of value offsets that check has already found inside (good) or outside
    * (bad) the range, so a repeated offset skips the string comparison.
    */
   private AttributeValuesArray[] m_good;
   private AttributeValuesArray[] m_bad;
   /**
    * Null means the result must be recomputed; setConstraint sets it to null whenever a constraint
    * is added or changed.
    */
   private AttributeValuesArray m_values;
   /**
    * Position of the constraint enforced by the index cursor, or -1 for a full scan; check skips
    * this position because the scan bounds already enforce it.
    */
   private int m_constraint;
   private Object m_minValue;
   private Object m_maxValue;
   private boolean m_minValueIncluded;
   private boolean m_maxValueIncluded;

   AttributeValues(UserObject userObject, MainObject mainObject, DataAttribute attribute, DataAttributeConstraint[] constraints) throws DataSourceException {
      this.m_userObject = userObject;
      this.m_mainObject = mainObject;
      if (attribute != null) {
         this.m_index = this.m_mainObject.indexOf(attribute);
         this.m_type = attribute.getType();
      }

      // A null constraint array is treated as empty, which gives zero-length arrays and no
      // filtering.
      int constraintCount = constraints == null ? 0 : constraints.length;
      int pathCount = 0;

      int i;
      DataAttributeConstraint constraint;
      // The first pass counts the usable constraints so the arrays can be allocated at their exact
      // size; null constraints and those without an attribute path are skipped in both passes.
      for(i = 0; i < constraintCount; ++i) {
         constraint = constraints[i];
         if (constraint != null && constraint.getAttributePath() != null) {
            ++pathCount;
         }
      }

      this.m_attribute = new DataAttribute[pathCount];
      this.m_offset = new int[pathCount];
      this.m_min = new Object[pathCount];
      this.m_max = new Object[pathCount];
      this.m_minIncluded = new boolean[pathCount];
      this.m_maxIncluded = new boolean[pathCount];
      this.m_good = new AttributeValuesArray[pathCount];
      this.m_bad = new AttributeValuesArray[pathCount];
      if (pathCount > 0) {
         i = 0;

         for(int j = 0; j < constraintCount; ++j) {
            constraint = constraints[j];
            if (constraint != null) {
               DataAttributePath attributePath = constraint.getAttributePath();
               if (attributePath != null) {
                  this.m_attribute[i] = attributePath.getAttribute();
                  // The offset is the attribute's position in the main object, which check uses to
                  // read that attribute's value from each record.
                  this.m_offset[i] = this.m_mainObject.indexOf(attributePath.getAttribute());
                  this.m_min[i] = constraint.getMinValue();
                  this.m_max[i] = constraint.getMaxValue();
                  this.m_minIncluded[i] = constraint.isMinIncluded();
                  this.m_maxIncluded[i] = constraint.isMaxIncluded();
                  ++i;
               }
            }
         }

      }
   }

   /**
    * Each addElement overload returns a new array one element longer, so callers must store the
    * returned array back into the field.
    */
   private Object[] addElement(Object[] array, Object element) {
      int length = array.length;
      Object[] result = new Object[length + 1];
      Platform.arraycopy(array, 0, result, 0, length);
      result[length] = element;
      return result;
   }

   /**
    * The new last slot is left null, so a new constraint starts with empty good and bad caches.
    */
   private AttributeValuesArray[] addElement(AttributeValuesArray[] array) {
      int length = array.length;
      AttributeValuesArray[] result = new AttributeValuesArray[length + 1];
      Platform.arraycopy(array, 0, result, 0, length);
      return result;
   }

   private DataAttribute[] addElement(DataAttribute[] array, DataAttribute element) {
      int length = array.length;
      DataAttribute[] result = new DataAttribute[length + 1];
      Platform.arraycopy(array, 0, result, 0, length);
      result[length] = element;
      return result;
   }

   private int[] addElement(int[] array, int element) {
      int length = array.length;
      int[] result = new int[length + 1];
      Platform.arraycopy(array, 0, result, 0, length);
      result[length] = element;
      return result;
   }

   private boolean[] addElement(boolean[] array, boolean element) {
      int length = array.length;
      boolean[] result = new boolean[length + 1];
      Platform.arraycopy(array, 0, result, 0, length);
      result[length] = element;
      return result;
   }

   /**
    * Finds an existing constraint by identity of its attribute and updates it in place, or appends
    * a new one; a null constraint or one without a path is ignored.
    */
   public void setConstraint(DataAttributeConstraint constraint) throws DataSourceException {
      if (constraint != null) {
         DataAttributePath attributePath = constraint.getAttributePath();
         if (attributePath != null) {
            DataAttribute attribute = attributePath.getAttribute();
            Object minValue = constraint.getMinValue();
            Object maxValue = constraint.getMaxValue();
            boolean minIncluded = constraint.isMinIncluded();
            boolean maxIncluded = constraint.isMaxIncluded();
            int length = this.m_attribute.length;

            for(int i = 0; i < length; ++i) {
               if (this.m_attribute[i] == attribute) {
                  // Only reset the cached results when the constraint actually changed
                  if (minValue != null && !minValue.equals(this.m_min[i]) || minValue == null && this.m_min[i] != null || maxValue != null && !maxValue.equals(this.m_max[i]) || maxValue == null && this.m_max[i] != null || minIncluded != this.m_minIncluded[i] || maxIncluded != this.m_maxIncluded[i]) {
                     // The cached caches for this position were computed against the old bounds,
                     // so they are dropped together with the overall result.
                     this.m_values = null;
                     this.m_good[i] = this.m_bad[i] = null;
                     this.m_min[i] = minValue;
                     this.m_max[i] = maxValue;
                     this.m_minIncluded[i] = minIncluded;
                     this.m_maxIncluded[i] = maxIncluded;
                  }

                  return;
               }
            }

            this.m_values = null;
            int offset = this.m_mainObject.indexOf(attribute);
            this.m_offset = this.addElement(this.m_offset, offset);
            // The stored attribute is the main object's own attribute at that offset, so later
            // identity matches in this method compare against that instance.
            this.m_attribute = this.addElement(this.m_attribute, this.m_mainObject.m_objectInfo.getAttribute(offset));
            this.m_min = this.addElement(this.m_min, minValue);
            this.m_max = this.addElement(this.m_max, maxValue);
            this.m_minIncluded = this.addElement(this.m_minIncluded, minIncluded);
            this.m_maxIncluded = this.addElement(this.m_maxIncluded, maxIncluded);
            this.m_good = this.addElement(this.m_good);
            this.m_bad = this.addElement(this.m_bad);
            return;
         }
      }

   }

   /**
    * Returns false to end the scan; true means go on, whether or not the row was kept. With
    * m_constraint at -1 no bound is tested here and every row goes to check.
    */
   private boolean process(RowSetCursor cursor, boolean checkMin, boolean checkMax) throws DataSourceException {
      if (this.m_constraint != -1) {
         // An inclusive minimum is only tested on the first row, because later rows follow it in
         // index order. Rows equal to an exclusive minimum are skipped without ending the scan.
         if (checkMin && this.m_minValue != null) {
            if (this.m_minValueIncluded) {
               if (cursor.compare(this.m_minValue) < 0) {
                  return false;
               }
            } else {
               int order = cursor.compare(this.m_minValue);
               if (order < 0) {
                  return false;
               } else if (order == 0) {
                  return true;
               }
            }
         }

         // The index delivers rows in ascending order, so the first row above the maximum, or
         // equal to an exclusive maximum, ends the whole scan.
         if (checkMax && this.m_maxValue != null) {
            if (this.m_maxValueIncluded) {
               if (cursor.compare(this.m_maxValue) > 0) {
                  return false;
               }
            } else if (cursor.compare(this.m_maxValue) >= 0) {
               return false;
            }
         }
      }

      // check returns null for a rejected record, and add ignores null, so rejected rows still let
      // the scan continue.
      ObjectRecordReference reference = (ObjectRecordReference)cursor.record();
      reference = this.check(reference);
      this.add(reference);
      return true;
   }

   /**
    * The swap overloads exchange the element at the given index with element 0; the Object[] form
    * also serves the DataAttribute and AttributeValuesArray arrays through array covariance.
    */
   private void swap(Object[] array, int index) {
      Object element = array[0];
      array[0] = array[index];
      array[index] = element;
   }

   private void swap(int[] array, int index) {
      int element = array[0];
      array[0] = array[index];
      array[index] = element;
   }

   private void swap(boolean[] array, int index) {
      boolean element = array[0];
      array[0] = array[index];
      array[index] = element;
   }

   /**
    * Returns the distinct values of the target attribute among matching records, ordered by the
    * attribute's type; the scan runs only when no cached result exists.
    */
   public Object[] getValues() throws DataSourceException {
      if (this.m_index == -1) {
         return null;
      } else {
         int count;
         if (this.m_values == null) {
            // Resets to full-scan state before looking for an index, so a previous call's index
            // choice does not carry over.
            this.m_constraint = -1;
            this.m_minValue = null;
            this.m_maxValue = null;
            this.m_minValueIncluded = true;
            this.m_maxValueIncluded = true;
            count = this.m_attribute.length;
            RowSetCursor cursor = null;

            // Use an index on the first constrained attribute that has one, moving it to position 0
            for(int i = 0; i < count && cursor == null; ++i) {
               // Only a constraint with a minimum can drive the index, because the cursor is
               // positioned at that minimum.
               if (this.m_min[i] != null) {
                  ObjectIndex index = this.m_mainObject.findIndex(this.m_attribute[i], null, true);
                  if (index != null) {
                     cursor = new IndexCursor(this.m_userObject, index);
                     if (i > 0) {
                        this.swap(this.m_attribute, i);
                        this.swap(this.m_offset, i);
                        this.swap(this.m_min, i);
                        this.swap(this.m_max, i);
                        this.swap(this.m_minIncluded, i);
                        this.swap(this.m_maxIncluded, i);
                        // Moving the good and bad caches along with the bounds keeps every cache
                        // paired with the constraint it was built for.
                        this.swap(this.m_good, i);
                        this.swap(this.m_bad, i);
                     }

                     this.m_constraint = 0;
                     this.m_minValue = this.m_min[0];
                     this.m_maxValue = this.m_max[0];
                     this.m_minValueIncluded = this.m_minIncluded[0];
                     this.m_maxValueIncluded = this.m_maxIncluded[0];
                  }
               }
            }

            // Without a usable index every record is read and m_constraint stays -1, so check
            // tests all constraints.
            if (cursor == null) {
               cursor = new ObjectCursor(this.m_userObject, this.m_mainObject);
            }

            this.m_values = new AttributeValuesArray();

            try {
               // The first row is tested against both bounds; later rows test the minimum again
               // only when it is exclusive, to skip further rows equal to it, and always test the
               // maximum.
               if ((this.m_minValue == null ? cursor.first() : cursor.moveTo(this.m_minValue)) && this.process(cursor, true, true)) {
                  while(cursor.next() && this.process(cursor, !this.m_minValueIncluded, true)) {
                     ;
                  }
               }
            } catch (Exception e) {
               // Clearing the partial result makes the next call scan again instead of returning
               // incomplete values.
               this.m_values = null;
               throw DataSourceException.wrap(e, "getValues", this);
            } finally {
               // The finally block closes the cursor on success and on failure alike.
               cursor.close();
            }
         }

         if (this.m_values != null) {
            count = this.m_values.size();
            AttributeValuesString[] strings = new AttributeValuesString[count];
            MainConnection connection = this.m_mainObject.m_connection;

            int i;
            String string;
            for(i = 0; i < count; ++i) {
               // Each collected offset is turned into its string and decoded by the attribute's
               // type, so sorting and duplicate checks compare typed values rather than raw text.
               string = connection.offset2string(this.m_values.getElement(i));
               strings[i] = new AttributeValuesString(string, this.m_type.decodeString(string));
            }

            Arrays.sort(strings, this);

            // Remove duplicates from the sorted values
            for(i = 0; i < count; ++i) {
               AttributeValuesString current = strings[i];

               int next;
               // next stops at the first element that compares unequal to the current one. For
               // sorted A,A,A,B with count 4: next ends at 3 and is stepped back to 2, duplicates
               // is 2 and count becomes 2, and the copy moves A,B to positions 0 and 1.
               for(next = i + 1; next < count && this.m_type.compare(current.m_object, strings[next].m_object) == 0; ++next) {
                  ;
               }

               --next;
               int duplicates = next - i;
               if (duplicates > 0) {
                  count -= duplicates;
                  Platform.arraycopy(strings, next, strings, i, count - i);
               }
            }

            // The result holds the stored strings, not the decoded objects, trimmed to the count
            // left after removing duplicates.
            String[] result = new String[count];

            for(i = 0; i < count; ++i) {
               result[i] = strings[i].m_string;
            }

            return result;
         } else {
            return null;
         }
      }
   }

   /**
    * Returns the reference if the record passes every constraint except the one the index
    * enforces, or null to reject it; records whose history type is 3 are always rejected.
    */
   private ObjectRecordReference check(ObjectRecordReference reference) throws DataSourceException {
      if (reference.getHistoryType() == 3) {
         return null;
      } else {
         int length = this.m_attribute.length;
         if (length > 0) {
            for(int i = 0; i < length; ++i) {
               if (i != this.m_constraint) {
                  int value = reference.getValue(this.m_offset[i]);
                  Object min = this.m_min[i];
                  Object max = this.m_max[i];
                  boolean minIncluded = this.m_minIncluded[i];
                  boolean maxIncluded = this.m_maxIncluded[i];
                  // A zero offset passes only a constraint with no minimum whose minimum is
                  // inclusive; it is never compared as a string and never cached.
                  if (value == 0) {
                     if (min != null || !minIncluded) {
                        return null;
                     }
                  } else if (this.m_good[i] == null || this.m_good[i].indexOf(value) == -1) {
                     if (this.m_bad[i] != null && this.m_bad[i].indexOf(value) != -1) {
                        return null;
                     }

                     // The record's string is compared with the bound objects using the
                     // constrained attribute's own type, which may differ from the target
                     // attribute's type.
                     DataType type = this.m_attribute[i].getType();
                     String string = this.m_mainObject.m_connection.offset2string(value);
                     if (min != null) {
                        if (minIncluded) {
                           if (type.compare(string, min) < 0) {
                              this.addBad(value, i);
                              return null;
                           }
                        } else if (type.compare(string, min) <= 0) {
                           this.addBad(value, i);
                           return null;
                        }
                     }

                     if (max != null) {
                        if (maxIncluded) {
                           if (type.compare(string, max) > 0) {
                              this.addBad(value, i);
                              return null;
                           }
                        } else if (type.compare(string, max) >= 0) {
                           this.addBad(value, i);
                           return null;
                        }
                     }

                     // Reaching this point means both bounds passed, so the offset is remembered
                     // and later records with the same value skip the comparisons.
                     this.addGood(value, i);
                  }
               }
            }
         }

         return reference;
      }
   }

   private void addBad(int value, int index) {
      AttributeValuesArray array = this.m_bad[index];
      if (array == null) {
         array = this.m_bad[index] = new AttributeValuesArray();
      }

      array.add(value);
   }

   private void addGood(int value, int index) {
      AttributeValuesArray array = this.m_good[index];
      if (array == null) {
         array = this.m_good[index] = new AttributeValuesArray();
      }

      array.add(value);
   }

   /**
    * Zero offsets are not collected, and duplicates are kept here and removed later in getValues.
    */
   private void add(ObjectRecordReference reference) throws DataSourceException {
      if (reference != null) {
         int value = reference.getValue(this.m_index);
         if (value != 0) {
            this.m_values.add(value);
         }

      }
   }

   /**
    * Orders AttributeValuesString elements by their decoded objects; a comparison failure is
    * logged and treated as equal, so the sort goes on instead of throwing.
    */
   public int compare(Object first, Object second) {
      try {
         return this.m_type.compare(((AttributeValuesString)first).m_object, ((AttributeValuesString)second).m_object);
      } catch (Exception e) {
         DataSourceException.println(this.m_mainObject.m_connection.getWrapperLog(), "compare", this, e);
         return 0;
      }
   }
}
