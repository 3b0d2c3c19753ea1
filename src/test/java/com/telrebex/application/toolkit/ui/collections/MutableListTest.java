package com.telrebex.application.toolkit.ui.collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * The application's lists keep their items in order under add, insert and remove.
 */
public class MutableListTest
{
	/**
	 * Appends go to the end, an insert shifts the item at its index and later ones up, a remove
	 * shifts later ones down; an insert at the length appends.
	 */
	@Test
	public void mutableListKeepsOrder()
	{
		MutableList list = new MutableList(new String[] { "1", "3" });
		list.addItem("5");
		list.insertItem(1, "2");
		list.insertItem(3, "4");
		list.insertItem(list.length(), "6");
		assertArrayEquals(new String[] { "1", "2", "3", "4", "5", "6" }, list.toArray());

		assertEquals("3", list.removeItem(2));
		assertArrayEquals(new String[] { "1", "2", "4", "5", "6" }, list.toArray());
		assertEquals("4", list.getItem(2));
		assertEquals(5, list.length());

		list.removeAllItems();
		assertEquals(0, list.size());
	}

	/**
	 * An index outside the list is rejected, and the list is unchanged afterwards.
	 */
	@Test
	public void mutableListRejectsIndexOutsideList()
	{
		MutableList list = new MutableList(new String[] { "a" });
		try
		{
			list.insertItem(2, "b");
			org.junit.Assert.fail("insert past the end was accepted");
		}
		catch (IndexOutOfBoundsException expected)
		{
		}
		try
		{
			list.getItem(1);
			org.junit.Assert.fail("read past the end was accepted");
		}
		catch (IndexOutOfBoundsException expected)
		{
		}
		assertArrayEquals(new String[] { "a" }, list.toArray());
	}

	/**
	 * The object list keeps objects in order the same way.
	 */
	@Test
	public void mutableObjectListKeepsOrder()
	{
		Object a = new Object();
		Object b = new Object();
		Object c = new Object();
		MutableObjectList list = new MutableObjectList();
		list.addItem(a);
		list.addItem(c);
		list.insertItem(1, b);
		assertSame(b, list.getItem(1));
		assertSame(c, list.getItem(2));

		assertSame(a, list.removeItem(0));
		assertEquals(2, list.length());
		assertSame(b, list.getItem(0));
		assertSame(c, list.getItem(1));

		list.removeAllItems();
		assertEquals(0, list.length());
	}
}
