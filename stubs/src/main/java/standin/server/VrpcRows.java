// Stand-in for the brokerage's server (which can't be had): VRPC row sets to and from the handler's rows.
package standin.server;

import com.telrebex.common.core.bl.vrpc.TableAttribute;
import com.telrebex.common.core.bl.vrpc.TableVScriptAttribute;
import com.telrebex.common.core.bl.vrpc.VRPCMetaDataImpl;
import com.telrebex.common.toolkit.bl.Array;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.log.ILog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the row sets of a VRPCMessage2 into a VrpcCall and a VrpcReply into row sets, through the
 * VRPC's block of the metadata table (the client reads the same table): the row sets are the
 * objects in the table's order, each row its values in the table's attribute order.
 */
final class VrpcRows
{
	private VrpcRows()
	{
	}

	/** The rows of each input object, values by plain attribute name; null values are left out. */
	static VrpcCall toCall(VRPCMetaDataImpl metaData, Array rowSets)
	{
		final Map<String, List<Map<String, String>>> objects = new LinkedHashMap<String, List<Map<String, String>>>();
		for (int i = 0; i < metaData.getInputObjectMetaDataCount(); i++)
		{
			final DataObjectMetaData object = metaData.getInputObjectMetaData(i);
			final Array rows = (Array)rowSets.getElement(i);
			final List<Map<String, String>> list = new ArrayList<Map<String, String>>();
			for (int j = 0; rows != null && j < rows.size(); j++)
			{
				final Array values = (Array)rows.getElement(j);
				final Map<String, String> row = new LinkedHashMap<String, String>();
				for (int k = 0; k < values.size() && k < object.getAttributeCount(); k++)
				{
					final String value = (String)values.getElement(k);
					if (value != null)
					{
						row.put(((TableAttribute)object.getAttribute(k)).getPlainName(), value);
					}
				}
				list.add(row);
			}
			objects.put(object.getName(), list);
		}
		return new VrpcCall(metaData.getName(), objects);
	}

	/**
	 * One row set per output object, in table order (empty for an object without rows). A row
	 * holds the plain attributes in order, null where the reply has no value; the calculated
	 * attributes, which follow them, are left to the client. A value under a name the object does
	 * not have is logged and dropped.
	 */
	static Array toRowSets(VRPCMetaDataImpl metaData, VrpcReply reply, ILog log)
	{
		final Array rowSets = new Array();
		for (int i = 0; i < metaData.getOutputObjectMetaDataCount(); i++)
		{
			final DataObjectMetaData object = metaData.getOutputObjectMetaData(i);
			int plain = 0;
			while (plain < object.getAttributeCount() && !(object.getAttribute(plain) instanceof TableVScriptAttribute))
			{
				plain++;
			}
			final Array rows = new Array();
			for (Map<String, String> row : reply.rows(object.getName()))
			{
				final Array values = new Array(plain);
				int named = 0;
				for (int k = 0; k < plain; k++)
				{
					final String name = ((TableAttribute)object.getAttribute(k)).getPlainName();
					values.add(row.get(name));
					named += row.containsKey(name) ? 1 : 0;
				}
				if (named != row.size())
				{
					for (String name : row.keySet())
					{
						if (object.getAttribute(name) == null || object.getAttribute(name) instanceof TableVScriptAttribute)
						{
							log.println(60, metaData.getName() + ": " + object.getName() + " has no plain attribute " + name + "; value dropped");
						}
					}
				}
				rows.add(values);
			}
			rowSets.add(rows);
		}
		return rowSets;
	}
}
