/*
 * Abstract client facade that is itself a service manager: typed accessors fetch registered
 * services by fixed name strings and cast them to their client types. The ITimer methods forward
 * each call to the timer service. Services that need a message service (repository and data
 * transfer, upgrade, VSSC, VRPC, sync) and the message service itself are left to subclasses as
 * factory methods, together with start, stop and runtime properties. The static getInstance
 * overloads build a ClientImpl, filling missing arguments with null, and report any construction
 * failure as a ClientException.
 */
package com.telrebex.client.toolkit.bl;

import com.telrebex.client.core.bl.ClientImpl;
import com.telrebex.client.toolkit.bl.gps.GpsDeviceException;
import com.telrebex.client.toolkit.bl.upgrade.UpgradeException;
import com.telrebex.client.toolkit.services.ClientGpsService;
import com.telrebex.client.toolkit.services.ClientNetworkService;
import com.telrebex.client.toolkit.services.ClientService;
import com.telrebex.client.toolkit.services.ClientTimerService;
import com.telrebex.client.toolkit.services.ClientUpgradeService;
import com.telrebex.client.toolkit.services.log.ClientLogService;
import com.telrebex.clientvdsc.application.ApplicationClient;
import com.telrebex.clientvdsc.toolkit.bl.VDSCConnectionParameters;
import com.telrebex.clientvdsc.toolkit.services.ClientDataService;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageService;
import com.telrebex.clientvdsc.toolkit.services.ClientStringsService;
import com.telrebex.clientvdsc.toolkit.services.ClientSyncException;
import com.telrebex.clientvdsc.toolkit.services.ClientSyncService;
import com.telrebex.clientvdsc.toolkit.services.ClientVRPCService;
import com.telrebex.clientvdsc.toolkit.services.ClientVRPCServiceException;
import com.telrebex.clientvdsc.toolkit.services.ClientVSSCService;
import com.telrebex.clientvdsc.toolkit.services.ClientVSSCServiceException;
import com.telrebex.common.toolkit.bl.ApplicationInfo;
import com.telrebex.common.toolkit.bl.HasResourcesObject;
import com.telrebex.common.toolkit.bl.IRunnable;
import com.telrebex.common.toolkit.bl.ITimer;
import com.telrebex.common.toolkit.bl.Properties;
import com.telrebex.common.toolkit.bl.io.InputConnection;
import com.telrebex.common.toolkit.bl.transfer.TransferException;
import com.telrebex.common.toolkit.services.DataTransferService;
import com.telrebex.common.toolkit.services.RepositoryService;
import com.telrebex.common.toolkit.services.RepositoryTransferService;
import com.telrebex.common.toolkit.services.ServiceDoesNotExistException;
import com.telrebex.common.toolkit.services.ServiceManager;

public abstract class Client extends ServiceManager
  implements HasResourcesObject, ApplicationClient, ITimer
{
  /**
   * These names are final but not static, so each Client instance holds its own copy and they can
   * only be read through an instance.
   */
  public final String DISABLE_DATA_SERVICE_PROPERTY = "DISABLE_DATA_SERVICE";
  public final String DISABLE_GPS_SERVICE_PROPERTY = "DISABLE_GPS_SERVICE";
  public final String DISABLE_REPOSITORY_SERVICE_PROPERTY = "DISABLE_REPOSITORY_SERVICE";
  public final String DISABLE_DATA_TRANSFER_SERVICE_PROPERTY = "DISABLE_REPOSITORY_TRANSFER_SERVICE";
  public final String DISABLE_STRINGS_SERVICE_PROPERTY = "DISABLE_STRINGS_SERVICE";
  public final String DISABLE_SYNC_SERVICE_PROPERTY = "DISABLE_SYNC_SERVICE";
  public final String DISABLE_UPGRADE_SERVICE_PROPERTY = "DISABLE_UPGRADE_SERVICE";
  public final String DISABLE_VRPC_SERVICE_PROPERTY = "DISABLE_VRPC_SERVICE";
  public final String DISABLE_VSSC_SERVICE_PROPERTY = "DISABLE_VSSC_SERVICE";

  protected Client()
  {
  }

  public abstract Properties getRuntimeProperties();

  public abstract RepositoryTransferService getRepositoryTransferService(ClientMessageService paramClientMessageService)
    throws TransferException;

  public abstract DataTransferService getDataTransferService(ClientMessageService paramClientMessageService)
    throws TransferException;

  public final RepositoryService getRepositoryService()
    throws ServiceDoesNotExistException
  {
    // The cast throws ClassCastException if a service of another type is registered under this
    // name.
    return (RepositoryService)getService("REPOSITORYSERVICE");
  }

  public final ClientDataService getDataService()
    throws ServiceDoesNotExistException
  {
    return (ClientDataService)getService("DATASERVICE");
  }

  public final ClientNetworkService getNetworkService()
    throws ServiceDoesNotExistException
  {
    return (ClientNetworkService)getService("NETWORKSERVICE");
  }

  public final ClientLogService getLogService()
    throws ServiceDoesNotExistException
  {
    return (ClientLogService)getService("LOGSERVICE");
  }

  public final ClientService getClientService()
    throws ServiceDoesNotExistException
  {
    return (ClientService)getService("CLIENTSERVICE");
  }

  public final ClientStringsService getStringsService()
    throws ServiceDoesNotExistException
  {
    return (ClientStringsService)getService("STRINGSSERVICE");
  }

  public final ClientTimerService getTimerService()
    throws ServiceDoesNotExistException
  {
    return (ClientTimerService)getService("TIMERSERVICE");
  }

  /**
   * Unlike the other accessors this one is not final, so a subclass can replace the lookup; its
   * throws clause also admits GpsDeviceException.
   */
  public ClientGpsService getGpsService()
    throws ServiceDoesNotExistException, GpsDeviceException
  {
    return (ClientGpsService)getService("GPSSERVICE");
  }

  public final void schedule(long delay, IRunnable target, int millis)
  {
    // If no timer service is registered, the exception from getTimerService passes straight out;
    // because schedule declares no throws clause and still compiles, ServiceDoesNotExistException
    // must be an unchecked exception.
    getTimerService().schedule(delay, target, millis);
  }

  public final void schedule(long delay, IRunnable target, int millis, int repeatCount)
  {
    // Same forwarding as above, with repeatCount passed through unchanged to the timer service.
    getTimerService().schedule(delay, target, millis, repeatCount);
  }

  public final void cancel(long id)
  {
    // Cancellation goes to the same timer service that received the schedule calls, so the id is
    // interpreted there.
    getTimerService().cancel(id);
  }

  public abstract ClientUpgradeService getUpgradeService(ClientMessageService paramClientMessageService)
    throws UpgradeException;

  public abstract ClientVSSCService getVSSCService(ClientMessageService paramClientMessageService)
    throws ClientVSSCServiceException;

  public abstract ClientVRPCService getVRPCService(ClientMessageService paramClientMessageService)
    throws ClientVRPCServiceException;

  /**
   * Sync is the only factory that also takes VDSC connection parameters along with the message
   * service.
   */
  public abstract ClientSyncService getSyncService(ClientMessageService paramClientMessageService, VDSCConnectionParameters paramVDSCConnectionParameters)
    throws ClientSyncException;

  /**
   * The other message-bound factories take a ClientMessageService, so one is normally obtained
   * here first and passed to them.
   */
  public abstract ClientMessageService getMessageService(String paramString, ApplicationInfo paramApplicationInfo)
    throws ServiceDoesNotExistException;

  public abstract void start()
    throws ClientException;

  public abstract void stop()
    throws ClientException;

  public static Client getInstance(Object hostContext, String sActiveUser, InputConnection userPlaceConfig)
    throws ClientException
  {
    try
    {
      // Catching Exception means any checked or runtime failure in the ClientImpl constructor,
      // including a ClientException, is handed to ClientException.wrap with the method and class
      // names.
      return new ClientImpl(hostContext, sActiveUser, userPlaceConfig);
    }
    catch (Exception e)
    {
      throw ClientException.wrap(e, "getInstance", "Client");
    }
  }

  public static Client getInstance(String sActiveUser, InputConnection userPlaceConfig)
    throws ClientException
  {
    // Passes a null host context; the user place config is forwarded as given.
    return getInstance(null, sActiveUser, userPlaceConfig);
  }

  public static Client getInstance(String sActiveUser)
    throws ClientException
  {
    // Both the host context and the user place config are passed as null.
    return getInstance(null, sActiveUser, null);
  }
}
