/*
 * Declares what the client core needs from the platform it runs on, on top of the strings and push
 * contracts it extends. This covers device and carrier identity, network state, timezone and the
 * default encryption, segment length and compression settings. It also covers factories for
 * configuration, connection notifiers, GPS, repository metadata, loaders, timers and data storage,
 * plus logger registration. Failures are reported through the toolkit IOException,
 * RepositoryException or ClientException declared on the methods.
 */
package com.telrebex.client.core.platform;

import com.telrebex.client.core.platform.push.ClientPushPlatform;
import com.telrebex.client.toolkit.bl.Client;
import com.telrebex.client.toolkit.bl.ClientException;
import com.telrebex.client.toolkit.bl.gps.GpsDeviceService;
import com.telrebex.client.toolkit.platform.PlatformLoader;
import com.telrebex.client.toolkit.platform.PlatformLogger;
import com.telrebex.clientvdsc.application.Application;
import com.telrebex.clientvdsc.core.bl.strings.StringsPlatform;
import com.telrebex.common.core.bl.PropertiesImpl;
import com.telrebex.common.core.bl.datastorage.DataStorageFactory;
import com.telrebex.common.core.bl.io.StreamConnectionNotifier;
import com.telrebex.common.core.bl.repository.RepositoryMetaData;
import com.telrebex.common.core.bl.repository.RepositoryUpdateNotifier;
import com.telrebex.common.toolkit.bl.IClosableTimer;
import com.telrebex.common.toolkit.bl.ITimezone;
import com.telrebex.common.toolkit.bl.comm.SocketOptions;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputConnection;
import com.telrebex.common.toolkit.bl.repository.RepositoryException;
import com.telrebex.common.toolkit.bl.vdsc.config.VDSCConfig;
import com.telrebex.common.toolkit.services.ServiceFactory;

//======================================================================================================================
public interface ClientCorePlatform
extends StringsPlatform, ClientPushPlatform {

    // Accessors
    String getDeviceId();
    String getDeviceType();
    String getHomeNetworkCarrier();
    String getCurrentNetworkCarrier();
    ITimezone getTimezone();
    int getDefaultDataEncryptionType();
    int getMaxByteSegmentLength();
    /**
     * The preferred compression is returned as a single byte, while the default encryption type
     * above is an int.
     */
    byte getPreferredCommCompressionType();
    // Creators
    VDSCConfig getConfig(Client client, Application application, String encoding) throws ClientException;
    /**
     * This method and getRootProperties name the toolkit IOException in full; it is the same type
     * imported for getDataStorageFactory, not java.io.IOException.
     */
    StreamConnectionNotifier createStreamConnectionNotifier(SocketOptions socketOptions) throws com.telrebex.common.toolkit.bl.io.IOException;
    GpsDeviceService createGps();
    /**
     * The caller supplies the update notifier, the path, the client and the client schema version,
     * and failures surface as RepositoryException.
     */
    RepositoryMetaData createRepositoryMetadata(
        RepositoryUpdateNotifier n,
        String path, 
        Client client, 
        String clientSchemaVersion) throws RepositoryException;
    PlatformLoader createLoader();
    IClosableTimer createTimer();
    void initializeServiceFactory(String serviceType, ServiceFactory factory);
    
    DataStorageFactory getDataStorageFactory(String algorithm) throws IOException;
    // Modifiers
    void addLogger(PlatformLogger logger);
    
    // Implementation
    boolean isNetworkAvailable();
    boolean isNetworkSuspended();
    boolean isWiFiAvailable();
    
    /**
     * The explicit public modifier changes nothing, since all interface methods are public.
     */
    public PropertiesImpl getRootProperties(Client client, String filePath, InputConnection config) throws com.telrebex.common.toolkit.bl.io.IOException;
}
