package com.telrebex.common.toolkit.bl;

/**
 * An element that links itself into one LinkedList at a time.
 */
public abstract class LinkedListEntry extends com.telrebex.common.core.bl.AbstractToStringable
{
	LinkedList m_list;
	LinkedListEntry m_previous;
	LinkedListEntry m_next;

	protected LinkedListEntry()
	{
	}

	/**
	 * Unlinks this entry from the list it is in, if any, and then calls cleanup().
	 */
	protected final void removeEntry()
	{
		if(m_list != null)
		{
			m_list.unlink(this);
		}
		cleanup();
	}

	/**
	 * Called when the entry leaves a list through removeEntry or LinkedList.remove. Subclasses
	 * drop what the entry holds and call super.cleanup().
	 */
	protected void cleanup()
	{
		m_list = null;
		m_previous = null;
		m_next = null;
	}
}
