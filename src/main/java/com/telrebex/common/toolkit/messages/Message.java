package com.telrebex.common.toolkit.messages;

import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * Base of every message carried by a CM session. A message is identified on the wire by its ID
 * (the DATA packet carries it); the body is what encode writes. The base class holds no fields of
 * its own, so its encode and decode write and read nothing: subclasses call super first and then
 * put their own fields, and decode reads them back in the same order.
 */
public abstract class Message
{
    protected Message()
    {
    }

    /**
     * The message ID that subscribers and the message registry match on.
     */
    public abstract int getID();

    /**
     * Writes the fields of this message. The base part is empty.
     */
    public void encode(EncodableOutput output) throws IOException
    {
    }

    /**
     * Reads the fields written by encode. The base part is empty.
     */
    public void decode(EncodableInput input) throws IOException
    {
    }

    /**
     * Puts the message back to its defaults so that one instance can be reused, e.g. as the
     * prototype that received messages are decoded into.
     */
    public void reset()
    {
        resetThisMessage();
    }

    /**
     * Resets the fields of this class. Subclasses override it for their own fields (and may make
     * it public); the base class has none.
     */
    protected void resetThisMessage()
    {
    }
}
