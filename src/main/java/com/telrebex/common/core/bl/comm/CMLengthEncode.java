package com.telrebex.common.core.bl.comm;

import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.OutputStream;

/**
 * The length prefix of each packet on a channel.
 */
public interface CMLengthEncode
{
    /**
     * Writes the length and returns the number of bytes written.
     */
    int encodePacketLength(OutputStream os, int length) throws IOException;

    /**
     * Reads the length from the prefix bytes.
     */
    int decodePacketLength(byte[] bytes) throws IOException;
}
