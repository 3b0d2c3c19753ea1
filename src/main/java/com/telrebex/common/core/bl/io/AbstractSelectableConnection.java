package com.telrebex.common.core.bl.io;

import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.SelectableConnection;
import com.telrebex.common.toolkit.bl.io.Selector;
import com.telrebex.common.toolkit.bl.io.SelectorHandler;
import com.telrebex.common.toolkit.bl.io.SelectorKey;

/**
 * Base of the connections a selector watches. It remembers its registration, and close() cancels
 * it so the selector stops watching the connection.
 */
public abstract class AbstractSelectableConnection implements SelectableConnection
{
    private SelectorKey m_key;

    protected AbstractSelectableConnection()
    {
    }

    public SelectorKey register(Selector selector, SelectorHandler handler, Object attachment) throws IOException
    {
        final SelectorKey key = selector.register(this, handler, attachment);
        synchronized (this)
        {
            m_key = key;
        }
        return key;
    }

    /**
     * Cancels the registration, if any.
     */
    public void close() throws IOException
    {
        final SelectorKey key;
        synchronized (this)
        {
            key = m_key;
            m_key = null;
        }
        if (key != null)
        {
            key.cancel();
        }
    }
}
