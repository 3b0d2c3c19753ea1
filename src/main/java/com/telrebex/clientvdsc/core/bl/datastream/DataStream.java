package com.telrebex.clientvdsc.core.bl.datastream;

import com.telrebex.clientvdsc.application.Application;
import com.telrebex.clientvdsc.core.bl.strings.StringsPlatformRegistry;
import com.telrebex.common.toolkit.bl.ApplicationInfo;
import com.telrebex.common.toolkit.bl.io.DataReader;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputStream;

/**
 * A resource packaged with the application, read as a data stream.
 * <P>
 * The name is resolved per owner, so an application and the client can have resources of the
 * same name: an owner that is an {@link Application} reads "&lt;application name&gt;/&lt;name&gt;"
 * (the application name is the first part of its ID: "GarteNor/en.config" for "GarteNor.2.0.0"),
 * any other owner (the client, the platform) reads "&lt;name&gt;".
 */
public class DataStream extends DataReader {

    private final InputStream m_in;

    /**
     * Opens the owner's resource.
     *
     * @param owner the object the resource belongs to
     * @param name the resource's name
     * @throws IOException if it cannot be opened (InputNotFoundException when it does not exist)
     */
    public DataStream(Object owner, String name) throws IOException {
        m_in = StringsPlatformRegistry.getPlatform().createResourceConnection(owner, getResourceName(owner, name))
                .openInputStream();
    }

    /**
     * Returns the name of the resource the owner's name stands for.
     */
    public static String getResourceName(Object owner, String name) {
        if (owner instanceof Application) {
            String id = ((Application) owner).getApplicationID();
            if (id != null) {
                return ApplicationInfo.parse(id).getName() + "/" + name;
            }
        }
        return name;
    }

    public int read() throws IOException {
        return m_in.read();
    }

    public int read(byte[] b, int off, int len) throws IOException {
        return m_in.read(b, off, len);
    }

    public int available() throws IOException {
        return m_in.available();
    }

    public void close() throws IOException {
        super.close();
        m_in.close();
    }
}
