/*
 * Builds a plan that feeds an upstream plan's rows into a VirtualMappingCursor under a different
 * set of attribute names. The constructor stores the target metadata and checks the from/to name
 * arrays. It turns the name pairs into a table keyed by target name, then walks the metadata in
 * attribute order to record, for each output position, the source name it reads from. The cursor
 * reads the upstream plan and that per-position list back through getExecutionPlan and
 * getFromAttributes. The plan has no view of its own.
 */
package com.telrebex.clientvdsc.toolkit.bl;

import com.telrebex.clientvdsc.core.bl.VirtualCursor;
import com.telrebex.clientvdsc.core.bl.VirtualMappingCursor;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptObject;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataView;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * internal class for vdsc processor
 * mapping execution plan
 */
public class MappingExecutionPlan extends ExecutionPlan
{
	private ExecutionPlan m_from;
	private String[] m_fromAttributes;
	private VScriptObject m_vscriptObject;

	public MappingExecutionPlan(ExecutionPlan from, String[] fromAttributes, String[] toAttributes, DataObjectMetaData objectMetaData, VScriptObject vscriptObject) throws DataSourceException
	{
		m_from = from;
		// The metadata is stored first because the lookup loop below walks its attribute list.
		setObjectMetaData(objectMetaData);
		IHashtable table = Platform.createHashtable();
		
		if (fromAttributes == null)
		{
			throw new DataSourceException(17760257, "MappingExecutionPlan() - parameter fromAttributes is null");
		}
		
		if (toAttributes == null)
		{
			throw new DataSourceException(17760257, "MappingExecutionPlan() - parameter toAttributes is null");
		}
			
		int count = fromAttributes.length;
		
		// Names pair up by index, so the arrays must be the same length; for example from
		// {"a","b"} with to {"x"} is rejected.
		if (count != toAttributes.length)
		{
			throw new DataSourceException(17760257, "MappingExecutionPlan() - invalid mapping");
		}
		
		for (int i = 0; i < count; i++)
		{
			table.putItem(toAttributes[i], fromAttributes[i]);
		}
		
		// The result is indexed by the metadata's attribute order, not by the order of the pairs.
		// For example, from {"a","b"}, to {"y","x"} and attributes [x, y] give {"b","a"}.
		count = getObjectMetaData().getAttributeCount();
		m_fromAttributes = new String[count];
		
		for (int i = 0; i < count; i++)
		{
			// Output attributes that no pair names get whatever the table returns for a name it
			// does not hold.
			m_fromAttributes[i] = (String)table.getItem(getObjectMetaData().getAttribute(i).getName());
		}
		
		m_vscriptObject = vscriptObject;
	}

	public ExecutionPlan getExecutionPlan()
	{
		return m_from;
	}
	
	public String[] getFromAttributes()
	{
		return m_fromAttributes;
	}

	public DataView getView()
	{
		return null;
	}

	public VirtualCursor createVirtualCursor(DataSource dataSource) throws DataSourceException
	{
		VirtualCursor virtualCursor;
		virtualCursor = new VirtualMappingCursor(dataSource, this, m_vscriptObject);
		return virtualCursor;
	}
}
