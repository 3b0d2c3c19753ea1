/*
 * Hands out pseudo-random ints across the full int range from one Random per instance.
 */
package com.telrebex.cldc2.core.platform;

import com.telrebex.common.toolkit.bl.IRandom;

import java.util.Random;

/**
 * IRandom over java.util.Random.
 */
public final class IRandomImpl implements IRandom {

    private final Random m_random = new Random();

    public int nextInt() {
        return m_random.nextInt();
    }
}
