// Stand-in for the brokerage's server (which can't be had): the reply to one VRPC request, as it is built.
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The rows of each output object of a VRPC reply, each row a map from plain attribute name to text
 * value, or an error text in place of rows. The server turns it into the row sets of the wire, in
 * the metadata's object and attribute order; attributes a row does not name go out as null.
 */
public final class VrpcReply
{
	public static final String KEY = "v_vms_key_attr_";
	public static final String LINK = "v_vms_link_attr_";
	public static final String LINK_FIELD = "v_vms_link_field_attr_";

	private final Map<String, List<Map<String, String>>> m_rows = new LinkedHashMap<String, List<Map<String, String>>>();
	private String m_error;

	/**
	 * Adds a row to an output object and returns it for its values. Its key is the row's index in
	 * that object ("0", "1", …) until the caller sets another.
	 */
	public Map<String, String> add(String object)
	{
		List<Map<String, String>> rows = m_rows.get(object);
		if (rows == null)
		{
			rows = new ArrayList<Map<String, String>>();
			m_rows.put(object, rows);
		}
		Map<String, String> row = new LinkedHashMap<String, String>();
		row.put(KEY, Integer.toString(rows.size()));
		rows.add(row);
		return row;
	}

	/** Adds a row linked to a parent row: its link attribute holds the parent's key. */
	public Map<String, String> add(String object, Map<String, String> parent)
	{
		Map<String, String> row = add(object);
		row.put(LINK, parent.get(KEY));
		return row;
	}

	/** Makes this an error reply: the client's request fails with this text and no rows. */
	public void fail(String error)
	{
		m_error = error;
	}

	public String getError()
	{
		return m_error;
	}

	/** The rows added to an output object so far; empty when none. */
	public List<Map<String, String>> rows(String object)
	{
		List<Map<String, String>> rows = m_rows.get(object);
		return rows == null ? new ArrayList<Map<String, String>>() : rows;
	}
}
