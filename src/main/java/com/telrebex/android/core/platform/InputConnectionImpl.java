/*
 * Opens a file on the device's file system for reading, wrapping a java.io.FileInputStream in the
 * toolkit's InputStreamImpl. The path is fixed at construction, and each openInputStream call
 * opens a new stream on it.
 */
package com.telrebex.android.core.platform;

import com.telrebex.cldc2.core.platform.InputStreamImpl;
import com.telrebex.common.core.platform.AbstractConnection;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputConnection;
import com.telrebex.common.toolkit.bl.io.InputNotFoundException;
import com.telrebex.common.toolkit.bl.io.InputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Read-only file connection.
 */
final class InputConnectionImpl extends AbstractConnection implements InputConnection {

    private final File m_file;

    InputConnectionImpl(String filePath) {
        m_file = new File(filePath);
    }

    /**
     * @throws InputNotFoundException when the file does not exist
     */
    public InputStream openInputStream() throws IOException {
        try {
            return new InputStreamImpl(new FileInputStream(m_file));
        } catch (FileNotFoundException e) {
            throw new InputNotFoundException(m_file.getAbsolutePath());
        }
    }

    public String toString() {
        return m_file.getPath();
    }
}
