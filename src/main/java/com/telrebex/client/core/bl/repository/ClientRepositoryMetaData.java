/*
 * Opens or creates the backing storage for repository metadata, guarded by an optional password
 * object, under a path formed from an optional configured prefix plus the given path. It then
 * forwards DataStorage calls to that storage, update notifications to the inherited notifier, and
 * open, create, exists and list to the entries object that a subclass supplies. It also listens to
 * the client service, and after each completed login it changes the storage password to the
 * current one.
 */
package com.telrebex.client.core.bl.repository;

import com.telrebex.client.core.platform.ClientCorePlatformRegistry;
import com.telrebex.client.core.services.ClientServiceImpl;
import com.telrebex.client.toolkit.bl.Client;
import com.telrebex.client.toolkit.services.ClientLoginEvent;
import com.telrebex.client.toolkit.services.ClientServiceListener;
import com.telrebex.common.core.bl.datastorage.DataPassword;
import com.telrebex.common.core.bl.datastorage.DataStorage;
import com.telrebex.common.core.bl.datastorage.DataStorageFactory;
import com.telrebex.common.core.bl.repository.RepositoryMetaData;
import com.telrebex.common.core.bl.repository.RepositoryUpdateNotifier;
import com.telrebex.common.toolkit.bl.encryption.EncryptionException;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputNotFoundException;
import com.telrebex.common.toolkit.bl.repository.Credentials;
import com.telrebex.common.toolkit.bl.repository.Repository;
import com.telrebex.common.toolkit.bl.repository.RepositoryConnection;
import com.telrebex.common.toolkit.bl.repository.RepositoryException;
import com.telrebex.common.toolkit.services.Service;

/**
 * This is the base implementation of a meta data repository.
 */
public abstract class ClientRepositoryMetaData extends RepositoryMetaData implements DataStorage, ClientServiceListener,
    RepositoryUpdateNotifier{

  /** The client. */
  protected final Client m_client;
  
  /** The client service. */
  protected final ClientServiceImpl m_clientService;

  /** The base path. */
  protected final String m_path;
  
  /**
   * Password currently in effect; setPassword compares new values against it.
   */
  private String m_passwordString;
  /**
   * Stays null when no password file exists and the encryption type index is 0, so close, delete
   * and setPassword each check it before use.
   */
  private DataPassword m_password;
  /**
   * Every DataStorage method of this class delegates to this object, which is set on each path
   * through the constructor that does not throw.
   */
  private DataStorage m_storage;

  /**
   * Creates a new ClientRepositoryMetaData object.
   */
  public ClientRepositoryMetaData(RepositoryUpdateNotifier notifier, String name, Client client, String ppath, String dpath, String path)
    throws RepositoryException {
    super(notifier, name);
    m_client = client;
    m_clientService = (ClientServiceImpl)m_client.getClientService();
    m_passwordString = m_clientService.getCurrentPassword();
    String prefix = m_client.getPropertiesService().getProperties("DATATRANSFERSERVICE", true).getString("PATH_PREFIX", null);
    // A null prefix leaves the path unchanged; for example, prefix "/a" and path "/b" give "/a/b".
    m_path = (prefix == null) ? path : prefix + path;
    // The password lives at m_path + ppath, while the storage lives at m_path + dpath.
    String fullPath = m_path + ppath;
    int dtype = m_clientService.getDataEncryptionTypeIndex();
    try {
      DataStorageFactory factory = ClientCorePlatformRegistry.getPlatform().getDataStorageFactory(null);
      // Starting from null lets the handlers tell which call failed: null means openDataPassword
      // threw; non-null means the password opened and only the storage failed.
      m_password = null;
      try {
        m_password = factory.openDataPassword(fullPath, m_passwordString);
        m_storage = factory.openDataStorage(m_path + dpath, m_password);
      }
      catch (InputNotFoundException inf) {
        // Only when no password was opened and the type index is non-zero is a new password
        // created; with index 0, the storage is created with a null password.
        if (m_password == null && dtype != 0) {
          m_password = factory.createDataPassword(fullPath, m_passwordString, dtype);
        }
        m_storage = factory.createDataStorage(m_path + dpath, m_password);
      }
      catch (EncryptionException err) {
        // The stored data can no longer be read, so it is dropped and created again
        if (err.getError() == 327681) {
          try {
            // Opened with no password only so it can be deleted; if it does not exist, the empty
            // handler lets creation go ahead.
            m_storage = factory.openDataStorage(m_path + dpath, null);
            m_storage.delete();
          }
          catch (InputNotFoundException inf) {
          }
          // A password that opened before the storage failed is kept and reused for the new
          // storage.
          if (m_password == null && dtype != 0) {
            m_password = factory.createDataPassword(fullPath, m_passwordString, dtype);
          }
          m_storage = factory.createDataStorage(m_path + dpath, m_password);
        }
        else {
          // Any other encryption error is rethrown, and the outer handler wraps it like every
          // other failure.
          throw err;
        }
      }
      // Registered last, so a constructor that throws leaves no listener behind.
      m_clientService.addServiceListener(this);
    }
    catch (Throwable t) {
      // Every Throwable, including runtime errors, reaches callers as a ClientRepositoryException.
      throw new ClientRepositoryException(t);
    }
  }
  
  /**
   * Gets the path.
   * 
   * @return the path
   */
  public String getPath() {
    return m_path;
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public void connectionCreated(RepositoryConnection rc){
    m_notifier.connectionCreated(rc);
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public void connectionRemoving(RepositoryConnection rc){
    m_notifier.connectionRemoving(rc);
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public void repositoryCreated(Repository r){
    m_notifier.repositoryCreated(r);
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public void repositoryRemoving(Repository r){
    m_notifier.repositoryRemoving(r);
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public Repository open(String path, Credentials cr)
    throws RepositoryException {
    // The credentials are ignored here and in create, exists and list; only the path reaches the
    // entries.
    return getEntries().open(path);
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public Repository create(String path, Credentials cr)
    throws RepositoryException {
    return getEntries().create(path);
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public boolean exists(String path, Credentials cr)
    throws RepositoryException {
    return getEntries().exists(path);
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public Repository[] list(Credentials c)
  throws RepositoryException {
    return getEntries().list();
  }

  /**
   * Gets the entries for this repository.
   * 
   * @return the entries
   */
  protected abstract BaseRepositoryEntries getEntries();
  
  /** 
   * {@inheritDoc}
   */
  @Override
  public int size() throws IOException{
    return m_storage.size();
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public void open() throws IOException{
    m_storage.open();
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public void create(int size) throws IOException{
    m_storage.create(size);
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public int read(int offset, byte[] dest, int destOff, int destLen) throws IOException{
    return m_storage.read(offset, dest, destOff, destLen);
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public void write(int offset, byte[] source, int sourceOff, int sourceLen) throws IOException{
    m_storage.write(offset, source, sourceOff, sourceLen);
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public void flush() throws IOException{
    m_storage.flush();
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public void close() throws IOException{
    // The storage is closed before the password; if storage.close throws, the password is not
    // closed.
    m_storage.close();
    if (m_password != null) {
      m_password.close();
    }
  }

  /**
   * Gets the data storage.
   * 
   * @return the data storage
   */
  public DataStorage getDataStorage(){
    return m_storage;
  }
  
  /** 
   * {@inheritDoc}
   */
  @Override
  public void delete() throws IOException{
    // Likewise, if deleting the storage fails, the password file is left in place.
    m_storage.delete();
    if (m_password != null) {
      m_password.delete();
    }
  }

  /**
   * Sets the password.
   * 
   * @param password the new password
   * 
   * @throws IOException Signals that an I/O exception has occurred.
   */
  void setPassword(String password)
  throws IOException {
    // Changes the password only when a password object exists and the new value differs from the
    // one currently in effect. The comparison treats null as a value: two nulls mean no
    // change.
    if (m_password != null && ((password == null && m_passwordString != null) || 
        (password != null && !password.equals(m_passwordString)))) {
      // m_passwordString changes only after changePassword returns, so a failed change keeps the
      // old value, and the next login compares against it again.
      m_password.changePassword(password);
      m_passwordString = password;
    }
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public void clientLoggedIn() {
    // Nothing
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public void clientLoggedOut(int reason) {
    // Nothing
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public void dayChanged() {
    // Nothing
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public void loginCompleted(ClientLoginEvent ce) {
    try {
      // Exceptions are logged, not thrown, so a failed password change does not reach the service
      // that sent the event.
      setPassword(m_clientService.getCurrentPassword());
    }
    catch (Exception err) {
      m_clientService.getLog().println("Exception while changing password", 70, err);
    }
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public void loginFailed(ClientLoginEvent ce) {
    // Nothing
  }
  
  /** 
   * {@inheritDoc}
   */
  @Override
  public void loginStarting() {
    // Nothing
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public void serviceStarted(Service s) {
    // Nothing
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public void serviceStopped(Service s) {
    // Nothing
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public void usernameChanged() {
    // Nothing
  }

}
