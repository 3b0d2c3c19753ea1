package com.telrebex.application.toolkit.ui.collections;

/**
 * A list of strings that the application fills and changes. The item methods keep list order:
 * addItem appends, insertItem shifts later items up, removeItem shifts them down.
 */
public class MutableList extends List
{
	/**
	 * Creates an empty list.
	 */
	public MutableList()
	{
		super();
	}

	/**
	 * Creates a list holding the given items in array order.
	 * @param items the initial items, null for none
	 */
	public MutableList(String[] items)
	{
		super(items);
	}

	/**
	 * Appends an item.
	 * @param item the item to append
	 */
	public void addItem(String item)
	{
		add(item);
	}

	/**
	 * Inserts an item at index, moving the item there and all later ones up by one.
	 * @param index position of the new item, 0..length()
	 * @param item the item to insert
	 */
	public void insertItem(int index, String item)
	{
		insert(index, item);
	}

	/**
	 * Removes the item at index, moving all later ones down by one.
	 * @param index position of the item to remove
	 * @return the removed item
	 */
	public String removeItem(int index)
	{
		return remove(index);
	}

	/**
	 * Removes every item.
	 */
	public void removeAllItems()
	{
		clear();
	}
}
