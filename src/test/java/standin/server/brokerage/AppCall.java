package standin.server.brokerage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.server.VrpcCall;
import standin.server.VrpcReply;

/**
 * Builds a VRPC request the way the app sends it: VRPCHeader rows, the request envelope
 * (X Request, RequestBody, MobileRequest) and the input rows, every value as text (Boolean "T"/"F",
 * numbers in decimal); and reads the reply rows.
 */
final class AppCall
{
	private final String m_name;
	private final Map<String, List<Map<String, String>>> m_rows = new LinkedHashMap<String, List<Map<String, String>>>();

	private AppCall(String name)
	{
		m_name = name;
		row("VRPCHeader", "Name", "OperatingSystem_Name", "Value", "Android");
		row("VRPCHeader", "Name", "ApplicationVersion", "Value", "2.0.0");
		if (!name.equals("UserServices"))
		{
			row(name + "Request", name + "Request", "_");
			row(name + "RequestBody", name + "MobileRequest", name + "MobileRequest");
			row(name + "MobileRequest", name + "RequestPackage", name + "RequestPackage");
		}
	}

	static AppCall of(String name)
	{
		return new AppCall(name);
	}

	/** Adds a row to an input object from names and values (a null value is left out, as unset). */
	AppCall row(String object, String... namesAndValues)
	{
		Map<String, String> row = new LinkedHashMap<String, String>();
		List<Map<String, String>> rows = m_rows.get(object);
		if (rows == null)
		{
			rows = new ArrayList<Map<String, String>>();
			m_rows.put(object, rows);
		}
		row.put(VrpcReply.KEY, Integer.toString(rows.size()));
		for (int i = 0; i < namesAndValues.length; i += 2)
		{
			if (namesAndValues[i + 1] != null)
			{
				row.put(namesAndValues[i], namesAndValues[i + 1]);
			}
		}
		rows.add(row);
		return this;
	}

	/** The Account16 row of an account-scoped call. */
	AppCall account(String number, String office, String type)
	{
		return row("Account16", "AccountNumber", number, "Office", office, "AccountType", type);
	}

	/** Changes a value of the first row of an input object. */
	AppCall set(String object, String attribute, String value)
	{
		m_rows.get(object).get(0).put(attribute, value);
		return this;
	}

	VrpcReply send(Brokerage brokerage)
	{
		VrpcReply reply = new VrpcReply();
		brokerage.handle(new VrpcCall(m_name, m_rows), reply);
		return reply;
	}

	/** A value of the first row of a reply object; null when there is no row. */
	static String first(VrpcReply reply, String object, String attribute)
	{
		List<Map<String, String>> rows = reply.rows(object);
		return rows.isEmpty() ? null : rows.get(0).get(attribute);
	}

	/** The values of an attribute in all rows of a reply object. */
	static List<String> column(VrpcReply reply, String object, String attribute)
	{
		List<String> values = new ArrayList<String>();
		for (Map<String, String> row : reply.rows(object))
		{
			values.add(row.get(attribute));
		}
		return values;
	}

	/** The row of a reply object whose attribute has a value; null when none. */
	static Map<String, String> find(VrpcReply reply, String object, String attribute, String value)
	{
		for (Map<String, String> row : reply.rows(object))
		{
			if (value.equals(row.get(attribute)))
			{
				return row;
			}
		}
		return null;
	}
}
