// Stand-in for the brokerage's server (which can't be had): one VRPC request as the stand-in server reads it.
package standin.server;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The rows of each input object of one VRPC request, each row a map from plain attribute name
 * (e.g. "InvestorId", "v_vms_key_attr_") to its text value; a value the client left unset is absent.
 */
public final class VrpcCall
{
	private final String m_name;
	private final Map<String, List<Map<String, String>>> m_rows;

	public VrpcCall(String name, Map<String, List<Map<String, String>>> rows)
	{
		m_name = name;
		m_rows = rows;
	}

	/** The VRPC's name, e.g. "GetWatchListIds". */
	public String getName()
	{
		return m_name;
	}

	/** The rows of an input object, in the order the client sent them; empty when it sent none. */
	public List<Map<String, String>> rows(String object)
	{
		List<Map<String, String>> rows = m_rows.get(object);
		return rows == null ? Collections.<Map<String, String>>emptyList() : rows;
	}

	/** The value of an attribute in the first row of an input object; null when either is absent. */
	public String value(String object, String attribute)
	{
		List<Map<String, String>> rows = rows(object);
		return rows.isEmpty() ? null : rows.get(0).get(attribute);
	}
}
