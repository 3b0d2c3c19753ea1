/*
 * Tests the toolkit Array and Arrays helpers with a comparator that looks only at the first
 * character. Elements that compare equal can then be told apart by their second character. This
 * shows that sorting keeps equal elements in order, and that the comparator-based add and indexOf
 * treat equal elements as the same entry.
 */
package com.telrebex.common.toolkit.bl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sorting and sorted insertion of the toolkit Array.
 */
@RunWith(RobolectricTestRunner.class)
public class ArrayTest
{
	/** Orders strings by their first character only, so "b1" and "b2" compare equal. */
	private static final Comparator FIRST_CHAR = new Comparator()
	{
		// Both chars lie in 0..65535, so subtracting them cannot overflow int.
		public int compare(Object o1, Object o2)
		{
			return ((String)o1).charAt(0) - ((String)o2).charAt(0);
		}
	};

	/**
	 * Joins the elements with single spaces so a whole array can be compared as one string.
	 */
	private static String join(Array array)
	{
		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < array.size(); i++)
		{
			sb.append(i > 0 ? " " : "").append(array.getElement(i));
		}
		return sb.toString();
	}

	@Test
	public void sortOrdersByTheComparatorAndKeepsEqualElementsInOrder()
	{
		Array array = new Array(2);
		String[] items = { "d1", "b1", "z1", "a1", "b2", "c1", "b3", "a2", "e1", "y1", "x1", "b4" };
		for(int i = 0; i < items.length; i++)
		{
			array.add(items[i]);
		}
		array.sort(FIRST_CHAR);
		// Equal keys stay in insertion order (b1 b2 b3 b4, a1 a2), so the sort is stable.
		assertEquals("a1 a2 b1 b2 b3 b4 c1 d1 e1 x1 y1 z1", join(array));

		Object[] plain = { "m", "c", "x", "a" };
		// The range runs from 1 up to but not including 3: "c" and "x" are already in order, and
		// "a" at index 3 stays put, which shows the end is exclusive.
		Arrays.sort(plain, FIRST_CHAR, 1, 3);
		assertEquals("m", plain[0]);
		assertEquals("c", plain[1]);
		assertEquals("x", plain[2]);
		assertEquals("a", plain[3]);
		Arrays.sort(plain, FIRST_CHAR);
		assertEquals("a", plain[0]);
		assertEquals("x", plain[3]);
	}

	@Test
	public void sortedAddInsertsInPlaceAndFindsEqualElements()
	{
		Array array = new Array();
		// The comparator add returns where the element landed: m1 at 0, c1 in front of it at 0, x1
		// after both at 2, and f1 between them at 1.
		assertEquals(0, array.add("m1", FIRST_CHAR));
		assertEquals(0, array.add("c1", FIRST_CHAR));
		assertEquals(2, array.add("x1", FIRST_CHAR));
		assertEquals(1, array.add("f1", FIRST_CHAR));
		// an equal element is not added again; its index comes back
		assertEquals(2, array.add("m2", FIRST_CHAR));
		assertEquals("c1 f1 m1 x1", join(array));

		// With the comparator, "x9" matches x1 by its first character at 3; without it, "x9" is
		// not found and only "x1" itself is.
		assertEquals(3, array.indexOf("x9", FIRST_CHAR));
		assertEquals(-1, array.indexOf("d1", FIRST_CHAR));
		assertEquals(-1, array.indexOf("x9"));
		assertEquals(3, array.indexOf("x1"));

		// remove(int) returns the removed element, while remove(Object) returns the index it had,
		// which for m1 is 1 once f1 has left.
		assertEquals("f1", array.remove(1));
		assertEquals(1, array.remove("m1"));
		assertEquals("c1 x1", join(array));
		try
		{
			// Two removals leave size 2, so index 2 is out of range.
			array.getElement(2);
			fail("read past the size");
		}
		catch(ArrayIndexOutOfBoundsException expected)
		{
		}
	}
}
