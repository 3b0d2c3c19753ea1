/*
 * Holds the application, configuration and storage of a connection and serves as the storage and
 * configuration for its data manager. The storage methods forward each call to the wrapped
 * DataStorage. The two version methods report the configuration's identifier and version.
 * initialize opens the data manager on existing storage, or creates fresh storage and a new
 * manager sized from the number of configuration roots.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.clientvdsc.toolkit.bl.VDSCConnectionParameters;
import com.telrebex.common.core.bl.datamanager.DataManager;
import com.telrebex.common.core.bl.datamanager.DataManagerConfig;
import com.telrebex.common.core.bl.datamanager.VersionMismatchException;
import com.telrebex.common.core.bl.datasource.config.ConfigImpl;
import com.telrebex.common.core.bl.datastorage.DataStorage;
import com.telrebex.common.core.bl.vdsc.config.ConfigRoots;
import com.telrebex.common.core.platform.CorePlatformRegistry;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.vdsc.config.VDSCConfig;

public class ConnectionParameters implements VDSCConnectionParameters, DataStorage, DataManagerConfig {
   private Object m_application;
   private VDSCConfig m_config;
   private DataStorage m_storage;
   private DataManager m_manager;

   /**
    * The fields are set before the manager is opened because this object is passed as both storage
    * and configuration, and its forwarding methods read them.
    */
   protected final void initialize(Object application, VDSCConfig config, DataStorage storage, boolean recreateOnMismatch) throws DataSourceException {
      try {
         this.m_application = application;
         this.m_config = config;
         this.m_storage = storage;
         ConfigRoots roots = new ConfigRoots((ConfigImpl)this.m_config);
         int count = roots.getCount();
         // Number of 1024-entry blocks needed, rounded up
         int blocks = count / 1024;
         if (count % 1024 > 0) {
            ++blocks;
         }

         // A size of -1 skips opening. On a version mismatch the error is rethrown unless
         // recreation is allowed, in which case the storage is deleted and m_manager stays null so
         // the code below builds a new one.
         if (this.size() != -1) {
            try {
               this.m_manager = CorePlatformRegistry.getPlatform().openDataManager(this, this);
            } catch (VersionMismatchException e) {
               if (!recreateOnMismatch) {
                  throw e;
               }

               this.delete();
            }
         }

         if (this.m_manager == null) {
            // Storage is created empty before the manager is built on it with the computed block
            // count.
            this.create(0);
            this.m_manager = CorePlatformRegistry.getPlatform().createDataManager(this, blocks, this);
         }

         roots = new ConfigRoots((ConfigImpl)this.m_config);
      } catch (Exception e) {
         // Every failure, including a rethrown version mismatch, reaches the caller wrapped as a
         // DataSourceException.
         throw DataSourceException.wrap(e, "initialize", this);
      }
   }

   /**
    * Leaves every field null; the forwarding methods use these fields, so initialize has to run
    * before any other call.
    */
   protected ConnectionParameters() {
   }

   protected ConnectionParameters(Object application, VDSCConfig config, DataStorage storage) throws DataSourceException {
      // recreateOnMismatch is false here, so a version mismatch fails construction instead of
      // deleting existing storage.
      this.initialize(application, config, storage, false);
   }

   public final Object getApplication() {
      return this.m_application;
   }

   public final VDSCConfig getConfig() {
      return this.m_config;
   }

   public final DataStorage getDataStorage() {
      return this.m_storage;
   }

   public final int size() throws IOException {
      return this.m_storage.size();
   }

   public final void open() throws IOException {
      this.m_storage.open();
   }

   public final void create(int size) throws IOException {
      this.m_storage.create(size);
   }

   public final int read(int position, byte[] buffer, int offset, int length) throws IOException {
      return this.m_storage.read(position, buffer, offset, length);
   }

   public final void write(int position, byte[] buffer, int offset, int length) throws IOException {
      this.m_storage.write(position, buffer, offset, length);
   }

   public final void flush() throws IOException {
      this.m_storage.flush();
   }

   public void close() throws IOException {
      this.m_storage.close();
   }

   public void delete() throws IOException {
      this.m_storage.delete();
   }

   public final DataManager getDataManager() {
      return this.m_manager;
   }

   public void refresh() throws DataSourceException {
      this.m_manager.reload();
   }

   /**
    * The minor version comes from the configuration's identifier and the micro version from its
    * version number.
    */
   public long getMinorVersion() {
      return this.m_config.getUID();
   }

   public long getMicroVersion() {
      return this.m_config.getVersion();
   }
}
