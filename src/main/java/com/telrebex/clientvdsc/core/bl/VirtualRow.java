/*
 * Combines several DataRows into one row that is described by its own metadata. An attribute-name
 * map sends each read or write to the component row that supplied that name. Methods that take an
 * index first turn it into a name through the virtual metadata. Whole-row operations (isUpdated,
 * applyUpdates, cancelUpdates, delete) loop over the stored rows array. Rows are registered by
 * slot through addRow, which refuses an attribute name that an earlier row already supplied.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.platform.Platform;

//A Row Data that acts as a virtual row.  This basically is composed of multiple
//iRow and allows you to treat them as one.  The new iRow has all the attributes
//of the objects that were read to build it.  Updates on the virtual row are propgated to
//the original Rows.
public class VirtualRow implements ValueDataRow
{
    /**
     * One entry per attribute name, pointing at the component row that owns it. addRow fills it,
     * and every by-name read or update looks the name up here.
     */
    private IHashtable           m_attribute2row; //name->iRow
    /**
     * Index-based methods turn an index into a name through this metadata, so its names must match
     * those registered from the component rows.
     */
    private DataObjectMetaData   m_omd;        //iObjectMetaData of VirtualRow
    /**
     * Component rows by slot. delete sets it to null, and isDeleted reports exactly that.
     */
    private DataRow[]            m_rows;
    
    //empty row with room for rowCount rows, filled via addRow
    public VirtualRow(DataObjectMetaData omd, int rowCount)
    {
        m_attribute2row = Platform.createHashtable();
        m_omd = omd;
        m_rows = new DataRow[rowCount];
    }
    
    //row built from the given rows
    public VirtualRow(DataSource source, DataObjectMetaData omd, DataRow[] rows) throws DataSourceException
    {
        m_attribute2row = Platform.createHashtable();
        m_omd = omd;
        
        int cnt = rows.length;
        m_rows = new DataRow[cnt];
        for (int i=0; i<cnt; i++)
            addRow(i, rows[i]);
    }
    
    /**
     * Stores the row in its slot and registers each of its attribute names. The value returned by
     * putItem is taken as the row already mapped to that name. A name supplied twice therefore
     * throws 17760258 naming both objects, and by then the map already points at the new row. The
     * index must lie within the size fixed at construction.
     */
    final void addRow(int index, DataRow row) throws DataSourceException
    {
        m_rows[index] = row;
        
        int cnt = row.getObjectMetaData().getAttributeCount();
        for (int i=0; i<cnt; i++)
        {
            String attrName = row.getObjectMetaData().getAttribute(i).getName();
            DataRow o = (DataRow)m_attribute2row.putItem(attrName, row);
            if (o != null)
            {
                // the same attribute name is provided by two rows
                Object info[] = {"VirtualRow.addRow", attrName, o.getObjectMetaData().getName(), row.getObjectMetaData().getName()};
                throw new DataSourceException(17760258, info);
            }
        }
    }
    
    public int getAttributeCount() throws DataSourceException
    {
        // The count comes from the virtual metadata, not from summing the component rows.
        return getObjectMetaData().getAttributeCount();
    }
    
    public DataObjectMetaData getObjectMetaData()
    {
        return m_omd;
    }
    
    //returns null always
    public String getKeyString() throws DataSourceException
    {
        return null;
    }
    
    public boolean isNull(int i) throws DataSourceException
    {
        // The component row is asked by name because its own index for this attribute can differ
        // from the virtual index.
        return isNull(m_omd.getAttribute(i).getName());
    }
    
    public boolean isNull(String attrName) throws DataSourceException
    {
        // A name that no added row supplied gives error 196627 with the virtual object's name. The
        // same guard precedes every by-name method below.
        DataRow row = (DataRow)m_attribute2row.getItem(attrName);
        if (row == null)
            throw new DataSourceException(196627, m_omd.getName(), attrName);
        
        return row.isNull(attrName);
    }
    
    public String getString(int i) throws DataSourceException
    {
        return getString(m_omd.getAttribute(i).getName());
    }
    
    public String getString(String attrName) throws DataSourceException
    {
        DataRow row = (DataRow)m_attribute2row.getItem(attrName);
        if (row == null)
            throw new DataSourceException(196627, m_omd.getName(), attrName);
        
        return row.getString(attrName);
    }
    
    public void updateNull(int i) throws DataSourceException
    {
        updateNull(m_omd.getAttribute(i).getName());
    }
    
    public void updateNull(String attrName) throws DataSourceException
    {
        DataRow row = (DataRow)m_attribute2row.getItem(attrName);
        if (row == null)
            throw new DataSourceException(196627, m_omd.getName(), attrName);
        
        row.updateNull(attrName);
    }
    
    public void updateString(int i, String value) throws DataSourceException
    {
        updateString(m_omd.getAttribute(i).getName(), value);
    }
    
    public void updateString(String attrName, String value) throws DataSourceException
    {
        DataRow row = (DataRow)m_attribute2row.getItem(attrName);
        if (row == null)
            throw new DataSourceException(196627, m_omd.getName(), attrName);
        
        // Nothing is recorded here, so the pending change is visible only through the owning row's
        // isUpdated, applyUpdates and cancelUpdates.
        row.updateString(attrName, value);
    }
    
    public boolean isUpdated(int i) throws DataSourceException
    {
        return isUpdated(m_omd.getAttribute(i).getName());
    }
    
    public boolean isUpdated(String attrName) throws DataSourceException
    {
        DataRow row = (DataRow)m_attribute2row.getItem(attrName);
        if (row == null)
            throw new DataSourceException(196627, m_omd.getName(), attrName);
        
        return row.isUpdated(attrName);
    }
    
    public boolean isUpdated() throws DataSourceException
    {
        int cnt = m_rows.length;
        for (int i=0; i<cnt; i++)
        {
            // Returns true at the first component row with pending updates.
            if (m_rows[i].isUpdated()) return true;
        }
        return false;
    }
    
    public void applyUpdates() throws DataSourceException
    {
        int cnt = m_rows.length;
        for (int i=0; i<cnt; i++)
            m_rows[i].applyUpdates();
    }
    
    public void cancelUpdates() throws DataSourceException
    {
        int cnt = m_rows.length;
        for (int i=0; i<cnt; i++)
            m_rows[i].cancelUpdates();
    }
    
    public void delete() throws DataSourceException
    {
        //update reference of m_rows and deleted is now true
        if (m_rows != null) {
            // Each component row is deleted before the array is dropped, so a second call finds
            // m_rows null and does nothing.
            int cnt = m_rows.length;
            for (int i=0; i<cnt; i++)
                m_rows[i].delete();
            
            m_rows = null;
        }
    }
    
    public boolean isDeleted() throws DataSourceException
    {
        return (m_rows == null);
    }
    
    //return attribute Value
    public Object getAttributeValue(DataAttribute attr) throws DataSourceException
    {
        String attrName = attr.getName();
        // The owning row must be a ValueDataRow. The passed attr belongs to the virtual metadata,
        // so it is looked up again by name in the owning row's own metadata.
        ValueDataRow row = (ValueDataRow)m_attribute2row.getItem(attrName);
        if (row == null)
            throw new DataSourceException(196627, m_omd.getName(), attrName);
        
        return row.getAttributeValue(row.getObjectMetaData().getAttribute(attrName));
    }
}
