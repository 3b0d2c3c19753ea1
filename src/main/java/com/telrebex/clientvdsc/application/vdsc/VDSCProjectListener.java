package com.telrebex.clientvdsc.application.vdsc;

import com.telrebex.clientvdsc.application.services.ApplicationServiceListener;
import com.telrebex.clientvdsc.toolkit.services.ClientSyncEvent;
import com.telrebex.common.toolkit.bl.datasource.DataObjectEvent;
import com.telrebex.common.toolkit.bl.datasource.DataRowEvent;
import com.telrebex.common.toolkit.bl.datasource.DataRowSetEvent;

/**
 * This interface is a VDSCProject listener. The listener will be called back
 * when the VDSCProject is updated.
 * 
 */
public interface VDSCProjectListener extends ApplicationServiceListener {
    
    /**
     * Lease callbacks take no arguments. The project fires their events without a payload.
     */
    void onLeaseAboutToExpire();
    
    void onLeaseExpired();
    
    /**
     * Fired when the connection reports that the lease was renewed.
     */
    void onLeaseRenewed();

    /**
     * Gets the DATA_READY event.
     */
    public void onDataReady();
    
    /**
     * Data was Deleted.
     */
    public void onDataDeleted();

    /**
     * Gets the OBJECT_DATA event.
     */
    public void onObjectEvent(DataObjectEvent event);
    
    /**
     * Gets the ROWSET_DATA event.
     */
    public void onRowSetEvent(DataRowSetEvent event);
    
    /**
     * Gets the ROW_DATA event.
     */
    public void onRowEvent(DataRowEvent event);
    
    /**
     * Gets the SYNC_EVENT event and an associated message.
     */
    public void onSyncEvent(ClientSyncEvent event, String message);

    /**
     * Gets a server sync request.
     */
    public void onServerSyncRequest();

    /**
     * Gets a server FDR request.
     */
    public void onServerFDRRequest();
    
}
