package com.telrebex.clientvdsc.core.bl.strings;

import com.telrebex.common.core.platform.CorePlatformRegistry;

/**
 * The strings view of the one platform CorePlatformRegistry holds.
 */
public final class StringsPlatformRegistry {

    private StringsPlatformRegistry() {
    }

    /**
     * @throws ClassCastException when the platform set is not a StringsPlatform
     */
    public static StringsPlatform getPlatform() {
        return (StringsPlatform) CorePlatformRegistry.getPlatform();
    }
}
