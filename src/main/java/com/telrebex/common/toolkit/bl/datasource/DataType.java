package com.telrebex.common.toolkit.bl.datasource;

/**
 * Encoding and decoding must round-trip for a value, and compare orders values of this type only.
 */
public interface DataType
{
    String getName();

    int getTypeID();

    // Encode the provided object as a string (suitable for decoding by decodeString)
    String encodeString(Object o) throws DataSourceException;

    // Decode a string created by encodeString into the corresponding object
    Object decodeString(String value) throws DataSourceException;

    // Compare two objects of this type; identical semantics to java.util.Comparator
    int compare(Object o1, Object o2) throws DataSourceException;
}
