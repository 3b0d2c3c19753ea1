package com.telrebex.cldc2.core.platform.thread;

import com.telrebex.common.toolkit.bl.thread.ICompactQueue;

/**
 * A growing queue that also gives room back: when it is a quarter full it halves its buffer,
 * never below the initial capacity.
 */
public class CompactQueue extends Queue implements ICompactQueue {

    private final int m_initialCapacity;

    public CompactQueue(int initialCapacity) {
        super(initialCapacity);
        m_initialCapacity = capacity();
    }

    protected void removed() {
        int capacity = capacity();
        if (capacity > m_initialCapacity && size() <= capacity / 4) {
            resize(Math.max(m_initialCapacity, capacity / 2));
        }
    }
}
