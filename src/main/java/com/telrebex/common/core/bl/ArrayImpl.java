/*
 * Keeps an ordered list of objects in a growable Object array, with m_size counting the used
 * prefix and every slot past it kept null. Elements are appended, inserted, or removed by index,
 * range or value, and are found by an equals scan. The Comparator overloads of add and indexOf
 * binary-search instead, so they need the list already ordered by that same comparator, for
 * example after sort.
 */
package com.telrebex.common.core.bl;

import com.telrebex.common.toolkit.bl.Arrays;
import com.telrebex.common.toolkit.bl.Comparator;
import com.telrebex.common.toolkit.platform.Platform;

public class ArrayImpl implements Persistable
{
    private static final int DEFAULT_CAPACITY = 8;

    private static final int MULTIPLIER = 2;

    private static final int THRESHOLD = 1024;

    /**
     * Backing store: its length is the capacity, and only indexes below m_size hold elements.
     */
    private Object[] m_elements;

    private int m_size = 0;

    public ArrayImpl()
    {
        this(DEFAULT_CAPACITY);
    }

    /**
     * A capacity of 0 is allowed; the first add then grows the array to a single slot.
     */
    public ArrayImpl(final int _initialCapacity)
    {
        // create the underlying array
        m_elements = new Object[_initialCapacity];
    }


    /**
     * Copies the source's elements in order. A null source gives an empty list of default
     * capacity, and an empty source gives capacity 0.
     */
    public ArrayImpl(final Object[] _source)
    {
        if (_source == null)
        {
            m_elements = new Object[DEFAULT_CAPACITY];
        }
        else
        {
            m_elements = new Object[_source.length];
            for (int i = 0; i < _source.length; i++)
            {
                add(_source[i]);
            }
        }
    }

    @Override
    public String toString()
    {
        // Joins elements with commas and no spaces, so an empty list prints as [].
        StringBuffer result = new StringBuffer("[");

        for (int i = 0; i < m_size; i++)
        {
            if (i > 0)
            {
                result.append(',');
            }

            result.append(Platform.toString(m_elements[i]));
        }

        return result.append(']').toString();
    }

    public final Object[] copyTo(final Object[] _dest)
    {
        // Copies at most size() elements, fewer if _dest is shorter; slots of _dest beyond those
        // are left as they were.
        Platform.arraycopy(m_elements, 0, _dest, 0, Math.min(m_size, _dest.length));
        return _dest;
    }

    public final int size()
    {
        return m_size;
    }

    public final Object getElement(final int _index)
    {
        if (_index >= m_size)
        {
            throw new com.telrebex.common.toolkit.bl.ArrayIndexOutOfBoundsException(_index);
        }

        return m_elements[_index];
    }

    public void setElement(final int _index, final Object _value)
    {
        if (_index >= m_size)
        {
            throw new com.telrebex.common.toolkit.bl.ArrayIndexOutOfBoundsException(_index);
        }

        m_elements[_index] = _value;
    }

    public final void clear()
    {
        for (int i = 0; i < m_size; i++)
        {
            m_elements[i] = null;
        }

        m_size = 0;
    }

    public final void removeAll()
    {
        clear();
    }

    public final Object remove(final int _index)
    {
        Object result = m_elements[_index];
        // Shifts the tail left by one over the removed slot, then nulls the freed last slot.
        Platform.arraycopy(m_elements, _index + 1, m_elements, _index, m_size - _index - 1);
        m_size--;
        m_elements[m_size] = null;

        return result;
    }

    public final void remove(final int _start, final int _end)
    {
        // Removes the half-open range [_start, _end): for size 5, remove(1, 3) moves elements 3
        // and 4 to indexes 1 and 2 and leaves size 3, then nulls every slot up to capacity.
        Platform.arraycopy(m_elements, _end, m_elements, _start, m_size - _end);
        m_size -= ( _end - _start);
        for (int i = m_size; i < m_elements.length; i++)
        {
            m_elements[i] = null;
        }
    }

    /**
     * Removes only the first equal element and returns its former index, or -1 if nothing matched.
     */
    public final int remove(final Object _element)
    {
        int index = indexOf(_element);
        if (index != -1)
        {
            remove(index);
        }

        return index;
    }

    public void add(final Object _element)
    {
        // if there is not enough room...
        if (m_size == m_elements.length)
        {
            Object[] newElements = getNewElements();
            Platform.arraycopy(m_elements, 0, newElements, 0, m_size);

            m_elements = newElements;
        }

        m_elements[m_size++] = _element;
    }

    public void insert(final int _index, final Object _element)
    {
        // If there is not enough room...
        if (m_size == m_elements.length)
        {
            // When the array is full, the old elements are copied in two pieces so the new array
            // already has a gap at _index.
            Object[] newElements = getNewElements();
            Platform.arraycopy(m_elements, 0, newElements, 0, _index);
            Platform.arraycopy(m_elements, _index, newElements, _index + 1, m_size - _index);

            m_elements = newElements;
        }
        else if (_index != m_size)
        {
            // The array is not full and this is not an append, so elements from _index on shift
            // one place right to open the slot.
            Platform.arraycopy(m_elements, _index, m_elements, _index + 1, m_size - _index);
        }

        m_elements[_index] = _element;

        m_size++;
    }

    protected int indexOf(final Object _val, final int _index, final int _size)
    {
        for (int i = _index; i < _size; i++)
        {
            Object currentVal = m_elements[i];
            if (((currentVal == null) && (_val == null)) || ((currentVal != null) && (_val != null) && currentVal.equals(_val)))
            {
                return i;
            }
        }

        return -1;
    }

    public final int indexOf(final Object _val)
    {
        return indexOf(_val, 0, m_size);
    }

    public final boolean contains(final Object _element)
    {
        return (indexOf(_element) != -1);
    }

    /**
     * For example, size 8 grows to 16, 1024 grows to 2048, and 1025 grows to 2049.
     */
    private Object[] getNewElements()
    {
        // double the size, or grow by THRESHOLD once the array is large;
        // the new capacity is at least 1
        int newCapacity = Math.max(1, (m_size > THRESHOLD) ? m_size + THRESHOLD : MULTIPLIER * m_size);
        return new Object[newCapacity];
    }

    public final int add(final Object _obj, final Comparator _comparator)
    {
        int result = 0;
        if (_comparator != null)
        {
            // The binary search keeps elements up to begin comparing less than _obj and elements
            // from end on comparing greater, so end ends as the insertion point. For example,
            // adding 25 to [10,20,30] moves begin to 1, then end to 2, and 25 is inserted at index
            // 2.
            int begin = -1;
            int end = size();
            while (begin + 1 != end)
            {
                int newIndex = (begin + end) / 2;
                int eq = _comparator.compare(m_elements[newIndex], _obj);
                if (eq == 0)
                {
                    // equal element already present: nothing is added, its index is returned
                    return newIndex;
                }
                else if (eq > 0)
                {
                    end = newIndex;
                }
                else
                {
                    begin = newIndex;
                }
            }
            insert(end, _obj);
            result = end;
        }
        else
        {
            // Without a comparator the element is appended and its index, size() - 1, is returned.
            add(_obj);
            result = size() - 1;
        }
        return result;
    }

    public final int indexOf(final Object _obj, final Comparator _comparator)
    {
        return indexOf(_obj, 0, m_size, _comparator);
    }

    public final int indexOf(final Object _obj, final int _start, int _end, final Comparator _comparator)
    {
        int result = -1;
        if (_comparator != null)
        {
            // Uses the same binary search as the sorted add, limited to [_start, _end); if no
            // element compares equal, the result stays -1.
            int ind = _start - 1;
            int mid;
            int newResult;
            while ((ind + 1) != _end)
            {
                mid = (ind + _end) / 2;
                newResult = _comparator.compare(m_elements[mid], _obj);
                if (newResult == 0)
                {
                    result = mid;
                    break;
                }
                else if (newResult > 0)
                {
                    _end = mid;
                }
                else
                {
                    ind = mid;
                }
            }
        }
        else
        {
            result = indexOf(_obj, _start, _end);
        }
        return result;
    }

    public final void sort(final Comparator _comparator)
    {
        Arrays.sort(m_elements, _comparator, 0, m_size);
    }

    public final void sort()
    {
        sort(ComparableComparatorImpl.getInstance());
    }

    public final void addAll(final ArrayImpl _array)
    {
        if (_array != null)
        {
            // count is read before the loop, so passing this list adds each of its elements
            // exactly once instead of looping on the growing size.
            int count = _array.size();
            for (int i = 0; i < count; i++)
            {
                add(_array.getElement(i));
            }
        }
    }
}
