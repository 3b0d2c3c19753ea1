/*
 * Opens a file for writing through a java.io.FileOutputStream wrapped in OutputStreamImpl. The
 * path is fixed at construction, and each call opens a fresh stream that truncates the file to
 * empty.
 */
package com.telrebex.android.core.platform;

import com.telrebex.cldc2.core.platform.OutputStreamImpl;
import com.telrebex.common.core.platform.AbstractConnection;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.OutputConnection;
import com.telrebex.common.toolkit.bl.io.OutputStream;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * Write-only file connection. Opening it replaces what the file held.
 */
final class OutputConnectionImpl extends AbstractConnection implements OutputConnection {

    private final File m_file;

    OutputConnectionImpl(String filePath) {
        m_file = new File(filePath);
    }

    public OutputStream openOutputStream() throws IOException {
        try {
            return new OutputStreamImpl(new FileOutputStream(m_file));
        } catch (FileNotFoundException e) {
            throw new IOException(e);
        }
    }

    public String toString() {
        return m_file.getPath();
    }
}
