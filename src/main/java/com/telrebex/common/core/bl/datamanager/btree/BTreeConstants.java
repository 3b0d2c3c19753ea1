package com.telrebex.common.core.bl.datamanager.btree;

/**
 * some wrapper-constants for simple readability of inser/find/remove operations ..
 */
public class BTreeConstants {
    /**
     * Comparison Mode for insert-operations
     */

    public static final int INSERT_OBJECT = 0;

    /**
     * comparison mode for remove-operations
     */

    public static final int REMOVE_OBJECT = 1;

    /**
     * comparison mode for find-operations
     */

    public static final int FIND_OBJECT = 2;

    /**
     * Used value mode for find-keys.
     */
    public static final int KEYS_OBJECT = 3;

    /**
     * Used value mode for find-key
     */
    public static final int KEY_OBJECT = 4;

}
