/*
 * Exposes rows from a VirtualCursor, built once by the ExecutionPlan, as a DataRowSet. Each
 * navigation call moves that cursor and returns a new row built at its position, or null when it
 * cannot move. The set registers itself as a listener on its source when constructed and stays
 * registered until close. Row and object events from that source whose metadata is among the
 * watched set are re-fired through the same source as a DataRowSetEvent about this set.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.clientvdsc.toolkit.bl.ExecutionPlan;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataLink;
import com.telrebex.common.toolkit.bl.datasource.DataObjectEvent;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowEvent;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.bl.datasource.DataRowSetEvent;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceEvent;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataSourceListener;
import com.telrebex.common.toolkit.bl.vscript.datasource.VScriptLinkType;
import com.telrebex.common.toolkit.platform.Platform;

public class VirtualRowSet implements DataRowSet, DataSourceListener
{
    DataSource m_source;
    /**
     * Used as a set: each watched metadata is stored as both key and value, and fireDataChanged
     * only tests membership.
     */
    private IHashtable m_omd; //watched iObjectMetaData -> iObjectMetaData
    private VirtualCursor m_vc;

    public VirtualRowSet(DataSource ds, ExecutionPlan ep) throws DataSourceException 
    {
        m_source = ds;
        m_omd = Platform.createHashtable();
        m_vc = ep.createVirtualCursor(m_source);
        m_source.addDataSourceListener(this);                
    }
    
    /**
     * forwards row and object changes of the source as a row set event
     */
    public void dataChanged(DataSource ds, DataSourceEvent e)
    {
        // Events from other sources are ignored, and only row and object events carry metadata to
        // test.
        if (m_source == ds) {
            if (e instanceof DataRowEvent)
                fireDataChanged(((DataRowEvent)e).getObjectMetaData());
            else if (e instanceof DataObjectEvent)
                fireDataChanged(((DataObjectEvent)e).getObjectMetaData());
        }
    }
    
    /**
     * fire DataChanged only if this vtable have the DataObjMD.
     * @param omd
     */
    private void fireDataChanged(DataObjectMetaData omd)
    {
        if (m_omd.containsKey(omd)) {
            // One event naming the whole set is fired, whichever row changed.
            m_source.fireDataSourceEvent(new DataRowSetEvent(this));
        }
    }    
    
    private void addWatchedObjects(DataObjectMetaData omd)
    {
        m_omd.putItem(omd, omd);
    }

    
    /**
     * A null attribute throws 17760257. When from is true, the attribute's own object is watched
     * too. Then each VSCRIPT_DEPEND link of that object whose from-end is this exact attribute
     * object, compared by reference, adds the link's target object. Example: attribute a on X with
     * a depend link to Y.b, called with from false, watches only Y.
     */
    private void addDependLinksToWatchedObjects(DataAttribute fromAttr, boolean from) throws DataSourceException
    {
        DataLink link;
        if (fromAttr == null){
            throw new DataSourceException(17760257, "VirtualRowSet.addToWatchedObjects");
        } else {
            DataObjectMetaData omd = fromAttr.getObjectMetaData();
            if (from)
                addWatchedObjects(omd);
            for (int i = 0, count = omd.getLinkCount(); i < count; i++)
            {
                link = omd.getLink(i);
                if (link.getLinkType() == VScriptLinkType.VSCRIPT_DEPEND && link.getFrom() == fromAttr )
                {
                    addWatchedObjects(link.getTo().getObjectMetaData());
                }
            }
        }
    }
    
    public DataObjectMetaData getObjectMetaData()
    {
        return m_vc.getObjectMetaData();
    }
    
    public DataRow first() throws DataSourceException
    {
        if (m_vc.first()) {
            // Null means the cursor has no first row.
            return m_vc.createRow();
        }
        else
            return null;
    }
    
    //return current Row
    public DataRow getCurrentRow() throws DataSourceException
    {
        return m_vc.createRow();
    }

    public int getSize()
    {
        // The size is reported as unknown because rows are produced one at a time from the cursor.
        return -1; //unknown
    }

    public DataRow next() throws DataSourceException
    {
        if (m_vc.next())
            return m_vc.createRow();
        else
            return null;
    }

    public DataRow previous() throws DataSourceException
    {
        if (m_vc.previous())
            return m_vc.createRow();
        else
            return null;
    }
    
    //MUST REMOVE LISTENER AFTER THIS RowSet is used
    public void close() throws DataSourceException
    {
        // Removes the listener added in the constructor, so dataChanged stops forwarding events.
        m_source.removeDataSourceListener(this);
    }
    
    public DataConstraint[] getConstraints()
    {
        return null;
    }
    
    public DataAttribute getSortAttribute() throws DataSourceException
    {
        return m_vc.getSortAttribute();
    }
        
    public boolean isSortAscending()
    {
        return m_vc.isSortAscending();
    }   
}
