package com.telrebex.common.core.bl.comm;

import com.telrebex.common.toolkit.bl.comm.CMSession;

import java.util.ArrayList;

/**
 * An ordered list of sessions, e.g. the sessions of one link (newest first) or the sessions that
 * wait to be unregistered. Not synchronized: the owner locks around it.
 */
public final class CMSessionArray
{
    private final ArrayList<CMSessionImpl> m_list;

    public CMSessionArray()
    {
        m_list = new ArrayList<CMSessionImpl>();
    }

    private CMSessionArray(ArrayList<CMSessionImpl> list)
    {
        m_list = list;
    }

    public int size()
    {
        return m_list.size();
    }

    public CMSessionImpl getSession(int index)
    {
        return m_list.get(index);
    }

    public void add(CMSessionImpl sess)
    {
        m_list.add(sess);
    }

    public void add(int index, CMSessionImpl sess)
    {
        m_list.add(index, sess);
    }

    /**
     * Removes the session; false when it is not in the list.
     */
    public boolean remove(CMSessionImpl sess)
    {
        return m_list.remove(sess);
    }

    public void remove(int index)
    {
        m_list.remove(index);
    }

    public int indexOf(CMSessionImpl sess)
    {
        return m_list.indexOf(sess);
    }

    public void clear()
    {
        m_list.clear();
    }

    /**
     * A copy of the list, so that the sessions can be walked while the original changes.
     */
    public CMSessionArray getClone()
    {
        return new CMSessionArray(new ArrayList<CMSessionImpl>(m_list));
    }

    public CMSession[] toArray()
    {
        return m_list.toArray(new CMSession[m_list.size()]);
    }

    /**
     * Copies len sessions from srcOff into dest at destOff.
     */
    public void copyTo(CMSession[] dest, int destOff, int srcOff, int len)
    {
        for (int i = 0; i < len; i++)
        {
            dest[destOff + i] = m_list.get(srcOff + i);
        }
    }

    public String toString()
    {
        return m_list.toString();
    }
}
