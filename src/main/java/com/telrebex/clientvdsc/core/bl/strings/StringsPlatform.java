package com.telrebex.clientvdsc.core.bl.strings;

import com.telrebex.common.toolkit.bl.ILocale;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputConnection;

/**
 * What strings bundles need from the platform: the device's locale and the packaged resources.
 */
public interface StringsPlatform {

    /**
     * Opens a resource packaged with the application.
     *
     * @param owner the object the resource is read for
     * @param name the resource's name
     * @throws IOException if it cannot be opened (InputNotFoundException when there is none)
     */
    InputConnection createResourceConnection(Object owner, String name) throws IOException;

    /**
     * Returns the device's locale, or null if it is not known.
     */
    ILocale getLocale();
}
