package com.telrebex.cldc2.core.platform.thread;

/**
 * A mutex the holding thread may take again.
 */
public class ReentrantMutex extends Mutex {

    public ReentrantMutex() {
        super(true);
    }
}
