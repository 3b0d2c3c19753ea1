package com.telrebex.common.core.bl.vdsc.types;

import com.telrebex.common.toolkit.bl.vdsc.VDSCType;

/**
 * This data type handles currency data.  Most of the code is designed to be
 * implemented by DoubleType.
 * 
 */
public final class CurrencyType extends DoubleType
{
    /**
     * The singleton instance.
     */
    private static CurrencyType s_instance= null;

    /**
     * An object used within a singleton getInstance() method for a monitor.
     */
    private static final Object s_lock= new Object();

    /**
     * Bypass constructor
     */
    private CurrencyType()
    {
    }

    /**
     * See the VDSCType API
     */
    public int getTypeID()
    {
        // Encoding, decoding, comparison and the datum come unchanged from DoubleType, so currency
        // strings are also cut to two decimals; only the ID and name differ.
        return 1;
    }

    /**
     * See the VDSCType API
     */
    public String getName()
    {
        return "Currency";
    }

    /**
     * See the VDSCType API
     */
    public static VDSCType getInstance()
    {
        // This class keeps its own instance and lock, separate from those of DoubleType.
        synchronized( s_lock )
        {
            if( s_instance == null )
                s_instance= new CurrencyType();
            return s_instance;
        }
    }
}
