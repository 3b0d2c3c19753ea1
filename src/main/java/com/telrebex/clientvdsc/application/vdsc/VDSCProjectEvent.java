package com.telrebex.clientvdsc.application.vdsc;

import com.telrebex.clientvdsc.toolkit.services.ClientSyncEvent;
import com.telrebex.common.toolkit.bl.IRunnable;
import com.telrebex.common.toolkit.bl.datasource.DataObjectEvent;
import com.telrebex.common.toolkit.bl.datasource.DataRowEvent;
import com.telrebex.common.toolkit.bl.datasource.DataRowSetEvent;
import com.telrebex.common.toolkit.services.ServiceListener;

/**
 * Queued VDSC project notification. run() delivers it to the VDSCProjectListeners of the project
 * when it runs. The code names the callback: 0 data deleted, 1 data ready, 2 lease about to
 * expire, 3 lease expired, 4 lease renewed, 5 row event, 6 row set event, 7 object event, 8 sync
 * event (with its message), 9 server sync request, 10 server full data recovery request.
 */
public class VDSCProjectEvent implements IRunnable
{
    public static final int DATA_DELETED = 0;
    public static final int DATA_READY = 1;
    public static final int LEASE_ABOUT_TO_EXPIRE = 2;
    public static final int LEASE_EXPIRED = 3;
    public static final int LEASE_RENEWED = 4;
    public static final int ROW_EVENT = 5;
    public static final int ROWSET_EVENT = 6;
    public static final int OBJECT_EVENT = 7;
    public static final int SYNC_EVENT = 8;
    public static final int SERVER_SYNC_REQUEST = 9;
    public static final int SERVER_FDR_REQUEST = 10;

    private final VDSCProject m_project;
    private final int m_code;
    private final String m_message;
    private final Object m_payload;

    public VDSCProjectEvent(VDSCProject project, int code, String message, Object payload)
    {
        m_project = project;
        m_code = code;
        m_message = message;
        m_payload = payload;
    }

    public void run()
    {
        ServiceListener[] listeners = m_project.getListeners();
        for (int i = 0; i < listeners.length; i++)
        {
            if (listeners[i] instanceof VDSCProjectListener)
            {
                notify((VDSCProjectListener)listeners[i]);
            }
        }
    }

    /**
     * A listener that throws is logged at level 70 and the others are still notified. An event
     * whose payload is not of the kind its code needs notifies nobody.
     */
    private void notify(VDSCProjectListener listener)
    {
        try
        {
            switch (m_code)
            {
            case DATA_DELETED:
                listener.onDataDeleted();
                break;
            case DATA_READY:
                listener.onDataReady();
                break;
            case LEASE_ABOUT_TO_EXPIRE:
                listener.onLeaseAboutToExpire();
                break;
            case LEASE_EXPIRED:
                listener.onLeaseExpired();
                break;
            case LEASE_RENEWED:
                listener.onLeaseRenewed();
                break;
            case ROW_EVENT:
                if (m_payload instanceof DataRowEvent)
                    listener.onRowEvent((DataRowEvent)m_payload);
                break;
            case ROWSET_EVENT:
                if (m_payload instanceof DataRowSetEvent)
                    listener.onRowSetEvent((DataRowSetEvent)m_payload);
                break;
            case OBJECT_EVENT:
                if (m_payload instanceof DataObjectEvent)
                    listener.onObjectEvent((DataObjectEvent)m_payload);
                break;
            case SYNC_EVENT:
                if (m_payload instanceof ClientSyncEvent)
                    listener.onSyncEvent((ClientSyncEvent)m_payload, m_message);
                break;
            case SERVER_SYNC_REQUEST:
                listener.onServerSyncRequest();
                break;
            case SERVER_FDR_REQUEST:
                listener.onServerFDRRequest();
                break;
            }
        }
        catch (Exception e)
        {
            m_project.getLog().println(70, "Exception in VDSCProjectEvent.notify", e);
        }
    }
}
