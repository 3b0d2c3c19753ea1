// Stand-in for the brokerage's server (which can't be had): the watch-list calls (list, read,
// create, rename, delete, add and remove symbols).
package standin.server.brokerage;

import java.util.Map;

import standin.server.VrpcCall;
import standin.server.VrpcReply;

/**
 * Each investor has up to {@link #MAX_LISTS} lists. A name
 * has 1 to 25 characters, none of {@code " | < > ;}, and differs from the investor's other list
 * names (ignoring case). Indexes are not listed. Adding a symbol that is already in the list is
 * a notice, not an error.
 */
final class WatchListCalls
{
	static final int MAX_LISTS = 10;
	static final int MAX_NAME = 25;

	private final Desk m_desk;

	WatchListCalls(Desk desk)
	{
		m_desk = desk;
	}

	/** Why a name can not be used for a list (other than the list itself), or null when it can. */
	private static String checkName(Investor investor, WatchList self, String name)
	{
		if (name.length() == 0)
		{
			return "Please enter a name for the watch list.";
		}
		if (name.length() > MAX_NAME)
		{
			return "A watch list name can have at most " + MAX_NAME + " characters.";
		}
		if (name.matches(".*[\"|<>;].*"))
		{
			return "The watch list name cannot contain invalid characters.";
		}
		for (WatchList list : investor.m_watchLists)
		{
			if (list != self && list.m_name.equalsIgnoreCase(name))
			{
				return "You already have a watch list named " + list.m_name + ".";
			}
		}
		return null;
	}

	private static void watchListRow(WatchList list, Map<String, String> row)
	{
		row.put("Id", list.m_id);
		row.put("Name", list.m_name);
		row.put("Items", "WatchListItemList");
	}

	void getWatchListIds(VrpcCall call, VrpcReply reply)
	{
		Investor investor = m_desk.investor(Wire.text(call, "GetWatchListIdsRequestPackage", "InvestorId"));
		if (investor == null)
		{
			Wire.fault(reply, "Unknown investor.");
			return;
		}
		Wire.envelope(reply, "GetWatchListIds").put("WatchLists", "WatchListList");
		Map<String, String> lists = reply.add("WatchListList");
		lists.put("Item", "WatchList");
		for (WatchList list : investor.m_watchLists)
		{
			watchListRow(list, reply.add("WatchList", lists));
		}
	}

	void getWatchList(VrpcCall call, VrpcReply reply)
	{
		String pkgIn = "GetWatchListRequestPackage";
		Investor investor = m_desk.investor(Wire.text(call, pkgIn, "InvestorId"));
		WatchList list = investor == null ? null : investor.watchList(Wire.text(call, pkgIn, "WatchListId"));
		if (list == null)
		{
			Wire.fault(reply, "Watch list " + Wire.text(call, pkgIn, "WatchListId") + " not found.");
			return;
		}
		Wire.envelope(reply, "GetWatchList").put("WatchLists", "WatchListList");
		reply.add("WatchListList").put("Item", "WatchList");
		Map<String, String> listRow = reply.add("WatchList");
		watchListRow(list, listRow);
		reply.add("WatchListItemList").put("Item", "WatchListItem");
		for (String symbol : list.m_symbols)
		{
			Security security = m_desk.security(symbol);
			Map<String, String> row = reply.add("WatchListItem", listRow);
			row.put("Symbol", security.m_symbol);
			row.put("Name", security.m_company);
			row.put("Type", security.m_kind.m_listType);
			row.put("LastPrice", Format.price(security.m_price));
			row.put("TodaysChange", Format.change(security.change(), security.m_price));
			row.put("TodaysChangePercent", Format.percent(security.percentChange()));
			row.put("IsTradeable", Wire.bool(security.isTradable()));
			row.put("AllowedInPlan", Wire.bool(security.m_kind != Security.Kind.ADR));
		}
	}

	void addWatchListName(VrpcCall call, VrpcReply reply)
	{
		String pkgIn = "AddWatchListNameRequestPackage";
		Investor investor = m_desk.investor(Wire.text(call, pkgIn, "InvestorId"));
		if (investor == null)
		{
			Wire.fault(reply, "Unknown investor.");
			return;
		}
		String name = Wire.text(call, pkgIn, "WatchListName");
		Map<String, String> pkg = Wire.envelope(reply, "AddWatchListName");
		String problem = investor.m_watchLists.size() >= MAX_LISTS ? "You can have at most " + MAX_LISTS + " watch lists."
				: checkName(investor, null, name);
		if (problem != null)
		{
			pkg.put("UpdateResult", "Failure");
			Wire.unlinkedError(reply, "Error", problem);
			return;
		}
		WatchList list = new WatchList(m_desk.newWatchListId(), name);
		investor.m_watchLists.add(list);
		pkg.put("UpdateResult", "Success");
		pkg.put("WatchListId", list.m_id);
	}

	void updateWatchListName(VrpcCall call, VrpcReply reply)
	{
		String pkgIn = "UpdateWatchListNameRequestPackage";
		Investor investor = m_desk.investor(Wire.text(call, pkgIn, "InvestorId"));
		if (investor == null)
		{
			Wire.fault(reply, "Unknown investor.");
			return;
		}
		WatchList list = investor.watchList(Wire.text(call, pkgIn, "WatchListId"));
		String name = Wire.text(call, pkgIn, "WatchListName");
		Map<String, String> pkg = Wire.envelope(reply, "UpdateWatchListName");
		String problem = list == null ? "This watch list no longer exists." : checkName(investor, list, name);
		pkg.put("IsUpdated", Wire.bool(problem == null));
		if (problem != null)
		{
			pkg.put("UpdateResult", "Failure");
			Wire.unlinkedError(reply, "Error", problem);
			return;
		}
		list.m_name = name;
		pkg.put("UpdateResult", "Success");
	}

	void deleteWatchList(VrpcCall call, VrpcReply reply)
	{
		String pkgIn = "DeleteWatchListRequestPackage";
		Investor investor = m_desk.investor(Wire.text(call, pkgIn, "InvestorId"));
		if (investor == null)
		{
			Wire.fault(reply, "Unknown investor.");
			return;
		}
		WatchList list = investor.watchList(Wire.text(call, pkgIn, "WatchListId"));
		Map<String, String> pkg = Wire.envelope(reply, "DeleteWatchList");
		pkg.put("IsDeleted", Wire.bool(list != null));
		if (list == null)
		{
			pkg.put("OperationStatus", "NotFound");
			Wire.unlinkedError(reply, "Error", "This watch list no longer exists.");
			return;
		}
		investor.m_watchLists.remove(list);
		pkg.put("OperationStatus", "Deleted");
	}

	void addSymbolToWatchList(VrpcCall call, VrpcReply reply)
	{
		String pkgIn = "AddSymbolToWatchListRequestPackage";
		Investor investor = m_desk.investor(Wire.text(call, pkgIn, "InvestorId"));
		if (investor == null)
		{
			Wire.fault(reply, "Unknown investor.");
			return;
		}
		WatchList list = investor.watchList(Wire.text(call, pkgIn, "WatchListId"));
		String symbol = Wire.text(call, pkgIn, "WatchListSymbol");
		Security security = m_desk.security(symbol);
		Map<String, String> pkg = Wire.envelope(reply, "AddSymbolToWatchList");
		String problem = null;
		if (list == null)
		{
			problem = "This watch list no longer exists.";
		}
		else if (security == null)
		{
			problem = symbol + " was not found.";
		}
		else if (security.m_kind == Security.Kind.INDEX)
		{
			problem = "Indexes can not be added to a watch list.";
		}
		else if (list.m_symbols.contains(security.m_symbol))
		{
			// Not an error: the list is shown again as it is.
			pkg.put("UpdateResult", "Unchanged");
			Wire.unlinkedError(reply, "Notice", security.m_symbol + " is already in " + list.m_name + ".");
			pkg.put("WatchList", "WatchList");
			watchListRow(list, reply.add("WatchList"));
			return;
		}
		if (problem != null)
		{
			pkg.put("UpdateResult", "Failure");
			Wire.unlinkedError(reply, "Error", problem);
			return;
		}
		list.m_symbols.add(security.m_symbol);
		pkg.put("UpdateResult", "Success");
		pkg.put("WatchList", "WatchList");
		watchListRow(list, reply.add("WatchList"));
	}

	void deleteSymbolFromWatchList(VrpcCall call, VrpcReply reply)
	{
		String pkgIn = "DeleteSymbolFromWatchListRequestPackage";
		Investor investor = m_desk.investor(Wire.text(call, pkgIn, "InvestorId"));
		if (investor == null)
		{
			Wire.faultWithoutText(reply);
			return;
		}
		WatchList list = investor.watchList(Wire.text(call, pkgIn, "WatchListId"));
		String symbol = Wire.text(call, pkgIn, "WatchListSymbol");
		Security security = m_desk.security(symbol);
		Map<String, String> pkg = Wire.envelope(reply, "DeleteSymbolFromWatchList");
		String problem = list == null ? "This watch list no longer exists."
				: security == null || !list.m_symbols.contains(security.m_symbol) ? symbol + " is not in " + list.m_name + "." : null;
		if (problem != null)
		{
			pkg.put("UpdateResult", "Failure");
			Wire.unlinkedError(reply, "Error", problem);
			return;
		}
		list.m_symbols.remove(security.m_symbol);
		pkg.put("UpdateResult", "Success");
		pkg.put("WatchList", "WatchList");
		watchListRow(list, reply.add("WatchList"));
	}
}
