package com.telrebex.client.core.platform;

import com.telrebex.common.core.platform.CorePlatformRegistry;

/**
 * The client's view of the one platform CorePlatformRegistry holds (created lazily there, the
 * Android ClientCorePlatformImpl unless another was set).
 */
public final class ClientCorePlatformRegistry {

    private ClientCorePlatformRegistry() {
    }

    /**
     * @throws ClassCastException when the platform set is not a ClientCorePlatform
     */
    public static ClientCorePlatform getPlatform() {
        return (ClientCorePlatform) CorePlatformRegistry.getPlatform();
    }
}
