/*
 * Reads an application asset by name through the Android Context's AssetManager, wrapping the
 * stream in InputStreamImpl. The name is passed as given, relative to the assets root, and each
 * openInputStream call opens a new stream.
 */
package com.telrebex.android.core.platform;

import android.content.Context;

import com.telrebex.cldc2.core.platform.InputStreamImpl;
import com.telrebex.common.core.platform.AbstractConnection;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputConnection;
import com.telrebex.common.toolkit.bl.io.InputNotFoundException;
import com.telrebex.common.toolkit.bl.io.InputStream;

import java.io.FileNotFoundException;

/**
 * Reads a resource packaged with the application: the asset of that name.
 */
final class ResourceConnectionImpl extends AbstractConnection implements InputConnection {

    private final Context m_context;
    private final String m_name;

    ResourceConnectionImpl(Context context, String name) {
        m_context = context;
        m_name = name;
    }

    /**
     * @throws InputNotFoundException when the application has no asset of that name
     */
    public InputStream openInputStream() throws IOException {
        // A missing context is reported as an I/O error before any asset lookup, so a connection
        // built without one fails only when it is opened.
        if (m_context == null) {
            throw new IOException("No application context to read resource " + m_name);
        }
        try {
            return new InputStreamImpl(m_context.getAssets().open(m_name));
        } catch (FileNotFoundException e) {
            throw new InputNotFoundException(m_name);
        } catch (java.io.IOException e) {
            throw new IOException(e);
        }
    }

    public String toString() {
        return "asset:" + m_name;
    }
}
