package com.telrebex.common.toolkit.bl.repository;

import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputConnection;
import com.telrebex.common.toolkit.bl.io.OutputStream;

/**
 * a connection to an openUrl a repository.
 */
public interface RepositoryConnection extends RepositoryEntry, InputConnection
{
    /**
     * get the length of the stream.
     *
     * @return the length of the stream.
     */
    long getSize()
       throws IOException;

    /**
     * get the version of this stream.
     *
     * @return the version of this stream.
     *
     * @throws IOException
     */
    long getVersion()
       throws IOException;

    /**
     * open an output stream openUrl this connection.
     *
     * @param append append, or overwrite the content before writting.
     *
     * @return the output stream openUrl this connection.
     *
     * @throws IOException
     */
    OutputStream openOutputStream(boolean append)
                            throws IOException;
}
