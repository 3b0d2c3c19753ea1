package com.telrebex.application.toolkit.ui.collections;

import java.util.ArrayList;

/**
 * An ordered list of strings. Items keep the order in which they were added or inserted; an
 * insert shifts the item at that index and every later one up by one.
 */
public class List
{
	/**
	 * The items in list order. Subclasses reach them only through the methods below.
	 */
	private final ArrayList<String> m_items = new ArrayList<String>();

	/**
	 * Creates an empty list.
	 */
	public List()
	{
	}

	/**
	 * Creates a list holding the given items in array order. A null array gives an empty list.
	 * @param items the initial items
	 */
	public List(String[] items)
	{
		if (items != null)
		{
			for (int i = 0; i < items.length; i++)
			{
				m_items.add(items[i]);
			}
		}
	}

	/**
	 * Appends an item at the end of the list.
	 * @param item the item to append, may be null
	 */
	public void add(String item)
	{
		m_items.add(item);
	}

	/**
	 * Inserts an item at the given index; the item there and all later ones move up by one. An
	 * index equal to the length appends.
	 * @param index position of the new item, 0..length()
	 * @param item the item to insert, may be null
	 * @throws IndexOutOfBoundsException if index is outside 0..length()
	 */
	public void insert(int index, String item)
	{
		m_items.add(index, item);
	}

	/**
	 * Removes the item at the given index; later items move down by one.
	 * @param index position of the item to remove
	 * @return the removed item
	 * @throws IndexOutOfBoundsException if index is outside 0..length()-1
	 */
	public String remove(int index)
	{
		return m_items.remove(index);
	}

	/**
	 * Removes every item.
	 */
	public void clear()
	{
		m_items.clear();
	}

	/**
	 * @param index position of the item
	 * @return the item at index
	 * @throws IndexOutOfBoundsException if index is outside 0..length()-1
	 */
	public String getItem(int index)
	{
		return m_items.get(index);
	}

	/**
	 * Same as getItem, for callers that treat the list as a plain collection of objects.
	 * @param index position of the item
	 * @return the item at index
	 */
	public Object getElement(int index)
	{
		return m_items.get(index);
	}

	/**
	 * @return the number of items
	 */
	public int length()
	{
		return m_items.size();
	}

	/**
	 * @return the number of items, the same as length()
	 */
	public int size()
	{
		return m_items.size();
	}

	/**
	 * @return a new array holding the items in list order
	 */
	public String[] toArray()
	{
		return m_items.toArray(new String[m_items.size()]);
	}
}
