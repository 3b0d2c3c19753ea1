package com.telrebex.common.core.bl;

/**
 * A value the platform keeps across runs under a name (CorePlatform.getPersistentObject). The
 * Android platform keeps none and returns null, so no caller reads one.
 */
public interface PersistentObject
{
}
