package com.telrebex.application.toolkit.ui.collections;

import java.util.ArrayList;

/**
 * An ordered list of objects of any kind (the application keeps controls and panels in it). The
 * item methods keep list order: addItem appends, insertItem shifts later items up, removeItem
 * shifts them down.
 */
public class MutableObjectList
{
	private final ArrayList<Object> m_items = new ArrayList<Object>();

	/**
	 * Creates an empty list.
	 */
	public MutableObjectList()
	{
	}

	/**
	 * Appends an item.
	 * @param item the item to append, may be null
	 */
	public void addItem(Object item)
	{
		m_items.add(item);
	}

	/**
	 * Inserts an item at index, moving the item there and all later ones up by one.
	 * @param index position of the new item, 0..length()
	 * @param item the item to insert
	 * @throws IndexOutOfBoundsException if index is outside 0..length()
	 */
	public void insertItem(int index, Object item)
	{
		m_items.add(index, item);
	}

	/**
	 * Removes the item at index, moving all later ones down by one.
	 * @param index position of the item to remove
	 * @return the removed item
	 * @throws IndexOutOfBoundsException if index is outside 0..length()-1
	 */
	public Object removeItem(int index)
	{
		return m_items.remove(index);
	}

	/**
	 * Removes every item.
	 */
	public void removeAllItems()
	{
		m_items.clear();
	}

	/**
	 * @param index position of the item
	 * @return the item at index
	 * @throws IndexOutOfBoundsException if index is outside 0..length()-1
	 */
	public Object getItem(int index)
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
}
