package com.telrebex.common.toolkit.bl;

/**
 * Doubly linked list whose elements are LinkedListEntry objects that carry the links themselves,
 * so adding and removing needs no allocation. An entry is in at most one list: adding it to a
 * list first takes it out of the one it is in.
 */
public class LinkedList
{
	private LinkedListEntry m_first;
	private LinkedListEntry m_last;
	private int m_size;

	public LinkedList()
	{
	}

	/** Appends entry. */
	public synchronized void addLast(LinkedListEntry entry)
	{
		if(entry.m_list != null)
		{
			entry.m_list.unlink(entry);
		}
		entry.m_list = this;
		entry.m_previous = m_last;
		entry.m_next = null;
		if(m_last == null)
		{
			m_first = entry;
		}
		else
		{
			m_last.m_next = entry;
		}
		m_last = entry;
		m_size++;
	}

	/** The first entry, or null when the list is empty. */
	public synchronized LinkedListEntry first()
	{
		return m_first;
	}

	/**
	 * Takes entry out of this list and calls its cleanup(). An entry that is not in this list is
	 * left alone; returns whether it was in it.
	 */
	public boolean remove(LinkedListEntry entry)
	{
		synchronized(this)
		{
			if(entry.m_list != this)
			{
				return false;
			}
		}
		entry.removeEntry();
		return true;
	}

	synchronized void unlink(LinkedListEntry entry)
	{
		if(entry.m_previous == null)
		{
			m_first = entry.m_next;
		}
		else
		{
			entry.m_previous.m_next = entry.m_next;
		}
		if(entry.m_next == null)
		{
			m_last = entry.m_previous;
		}
		else
		{
			entry.m_next.m_previous = entry.m_previous;
		}
		entry.m_list = null;
		entry.m_previous = null;
		entry.m_next = null;
		m_size--;
	}
}
