package com.telrebex.common.core.bl;

/**
 * Marks a class whose instances are written to and read from persistent storage (the VDSC
 * configuration store). It declares no methods.
 */
public interface Persistable
{
}
