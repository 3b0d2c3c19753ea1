package com.telrebex.common.toolkit.bl.io;

/**
 * a stream connection that can be written to, sized and removed.
 */
public interface ExternalConnection extends StreamConnection
{
    /**
     * remove the connection and all its resources.
     *
     * @exception IOException
     */
    void remove()
         throws IOException;

    /**
     * (current) size of the connection.
     *
     * @return (current) size of the connection, in bytes.
     *
     * @exception IOException
     */
    long size()
       throws IOException;

    /**
     * open an output stream.
     *
     * @param append wether to append or overwrite.
     *
     * @return the output stream.
     *
     * @exception IOException
     */
    OutputStream  openOutputStream(boolean append)
                     throws IOException;
}
