package com.telrebex.cldc2.core.platform.thread;

/**
 * A queue that holds at most its capacity: add waits for room, tryAdd returns false when full.
 */
public class FixedQueue extends Queue {

    private final int m_capacity;

    public FixedQueue(int capacity) {
        super(capacity);
        m_capacity = capacity;
    }

    protected boolean hasRoom() {
        return size() < m_capacity;
    }
}
