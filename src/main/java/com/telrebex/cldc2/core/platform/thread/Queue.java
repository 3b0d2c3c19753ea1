package com.telrebex.cldc2.core.platform.thread;

import com.telrebex.common.toolkit.bl.InterruptedException;
import com.telrebex.common.toolkit.bl.thread.ClosedInterruptedException;
import com.telrebex.common.toolkit.bl.thread.IQueue;

/**
 * First-in first-out queue between threads, over a ring buffer that grows as needed. After
 * close every add and remove throws ClosedInterruptedException, and waiting threads are woken
 * with it.
 */
public class Queue implements IQueue {

    private Object[] m_elements;
    private int m_first;
    private int m_size;
    private boolean m_closed;

    public Queue(int initialCapacity) {
        m_elements = new Object[initialCapacity > 0 ? initialCapacity : 1];
    }

    /**
     * @return false when the element has to wait for room (a fixed queue that is full)
     */
    protected boolean hasRoom() {
        return true;
    }

    /**
     * Called after a remove; a compact queue gives back unused room here.
     */
    protected void removed() {
    }

    protected final int capacity() {
        return m_elements.length;
    }

    protected final int size() {
        return m_size;
    }

    /**
     * Moves the elements into an array of the new capacity, which must hold them.
     */
    protected final void resize(int capacity) {
        Object[] elements = new Object[capacity];
        for (int i = 0; i < m_size; i++) {
            elements[i] = m_elements[(m_first + i) % m_elements.length];
        }
        m_elements = elements;
        m_first = 0;
    }

    public synchronized void add(Object element) throws InterruptedException {
        checkOpen();
        while (!hasRoom()) {
            waitHere();
            checkOpen();
        }
        append(element);
    }

    public synchronized boolean tryAdd(Object element) throws ClosedInterruptedException {
        checkOpen();
        if (!hasRoom()) {
            return false;
        }
        append(element);
        return true;
    }

    public synchronized Object remove() throws InterruptedException {
        checkOpen();
        while (m_size == 0) {
            waitHere();
            checkOpen();
        }
        return take();
    }

    public synchronized Object tryRemove() throws ClosedInterruptedException {
        checkOpen();
        return m_size == 0 ? null : take();
    }

    public synchronized boolean isEmpty() {
        return m_size == 0;
    }

    public synchronized void close() {
        m_closed = true;
        notifyAll();
    }

    private void append(Object element) {
        if (m_size == m_elements.length) {
            resize(m_elements.length * 2);
        }
        m_elements[(m_first + m_size) % m_elements.length] = element;
        m_size++;
        notifyAll();
    }

    private Object take() {
        Object element = m_elements[m_first];
        m_elements[m_first] = null;
        m_first = (m_first + 1) % m_elements.length;
        m_size--;
        removed();
        notifyAll();
        return element;
    }

    private void checkOpen() throws ClosedInterruptedException {
        if (m_closed) {
            throw new ClosedInterruptedException();
        }
    }

    private void waitHere() throws InterruptedException {
        try {
            wait();
        } catch (java.lang.InterruptedException ie) {
            throw new InterruptedException(ie);
        }
    }
}
