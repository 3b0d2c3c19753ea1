/*
 * Registers one repository provider for each of five URL schemes, each rooted at a base path read
 * from the client properties. When a provider needs metadata, the platform is asked first, and
 * only if it returns null does the scheme pick a built-in metadata type.
 */
package com.telrebex.client.core.bl.repository;

import com.telrebex.client.core.platform.ClientCorePlatformRegistry;
import com.telrebex.client.toolkit.bl.Client;
import com.telrebex.common.core.bl.repository.DefaultRepositoryProviderFactory;
import com.telrebex.common.core.bl.repository.RepositoryMetaData;
import com.telrebex.common.toolkit.bl.log.Log;
import com.telrebex.common.toolkit.bl.repository.RepositoryException;
import com.telrebex.common.toolkit.bl.repository.RepositoryServiceException;
import com.telrebex.common.toolkit.services.PropertiesService;
import com.telrebex.common.toolkit.services.RepositoryService;

public class ClientDefaultRepositoryProviderFactory extends DefaultRepositoryProviderFactory {

    private final Client m_client;

    /**
     * Every registration has its own try, so a failure is logged and the remaining schemes still
     * register; exception details are logged only when that log level is printable.
     */
    public static void register(RepositoryService repositoryService, Client client) {
        PropertiesService properties = client.getPropertiesService();
        Log log = client.getLogService();
        String vfilePath = getBasePath(properties, "vfile", "VFILE_PATH");
        String filePath = getBasePath(properties, "file", "FILE_PATH");
        String logPath = getBasePath(properties, "log", "LOG_PATH");
        String upgradePath = getBasePath(properties, "upgrade", "UPGRADE_PATH");
        String dataPath = getBasePath(properties, "data", "DATA_PATH");

        try {
            repositoryService.registerProvider("file://", new ClientDefaultRepositoryProviderFactory(client, filePath, "file://"));
            log.println("Register provider:file://", 50);
        } catch (RepositoryServiceException e) {
            log.println("Failed to register provider:file://", 70);
            if(log.isPrintable(30)) {
              log.println(e,30);
            }
        }
        try {
            repositoryService.registerProvider("vfile://", new ClientDefaultRepositoryProviderFactory(client, vfilePath, "vfile://"));
            log.println("Register provider:vfile://", 50);
        } catch (RepositoryServiceException e) {
            log.println("Failed to register provider:vfile://", 70);
            if(log.isPrintable(30)) {
              log.println(e,30);
            }
        }
        try {
            repositoryService.registerProvider("log://", new ClientDefaultRepositoryProviderFactory(client, logPath, "log://"));
            log.println("Register provider:log://", 50);
        } catch (RepositoryServiceException e) {
            log.println("Failed to register provider:log://", 70);
            if(log.isPrintable(30)) {
              log.println(e,30);
            }
        }
        try {
            repositoryService.registerProvider("upgrade://", new ClientDefaultRepositoryProviderFactory(client, upgradePath, "upgrade://"));
            log.println("Register provider:upgrade://", 50);
        } catch (RepositoryServiceException e) {
            log.println("Failed to register provider:upgrade://", 70);
            if(log.isPrintable(30)) {
              log.println(e,30);
            }
        }
        try {
            repositoryService.registerProvider("data://", new ClientDefaultRepositoryProviderFactory(client, dataPath, "data://"));
            log.println("Register provider:data://", 50);
        } catch (RepositoryServiceException e) {
            log.println("Failed to register provider:data://", 70);
            if(log.isPrintable(30)) {
              log.println(e,30);
            }
        }
    }

    /**
     * Private, so instances are created only by register, one for each scheme.
     */
    private ClientDefaultRepositoryProviderFactory(Client client, String path, String type) {
        super(path, type);
        m_client = client;
    }

    /**
     * The platform can supply metadata for any scheme; the built-in choice is used only when it
     * returns null.
     */
    protected RepositoryMetaData createMetaData() throws RepositoryException {
        RepositoryMetaData repositoryMetaData = ClientCorePlatformRegistry.getPlatform().createRepositoryMetadata(this,m_type, m_client, m_path);
        if(repositoryMetaData == null) {  
          if (m_type.equals("vfile://")) {
              repositoryMetaData = new DataRepositoryMetaData(this,m_type, m_client, m_path);
          } else if(m_type.equals("data://")){
              repositoryMetaData = new DataStorageRepositoryMetaData(this,m_type, m_client, m_path);
          }else{
              repositoryMetaData = new ExternalFileRepositoryMetaData(this, m_type, m_client, m_path);
          }
        }
      return repositoryMetaData; 
    }

}
