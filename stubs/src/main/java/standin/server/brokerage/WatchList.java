// Stand-in for the brokerage's server (which can't be had): an investor's named list of symbols.
package standin.server.brokerage;

import java.util.ArrayList;
import java.util.List;

/** A watch list: its id, its name and its symbols in the order they were added. */
final class WatchList
{
	final String m_id;
	String m_name;
	final List<String> m_symbols = new ArrayList<String>();

	WatchList(String id, String name, String... symbols)
	{
		m_id = id;
		m_name = name;
		for (String symbol : symbols)
		{
			m_symbols.add(symbol);
		}
	}
}
