// Stand-in for the brokerage's server (which can't be had): the watch-list calls (list, read,
// create, rename, delete, add and remove symbols).
package standin.server.brokerage;

import java.util.Map;

import standin.server.VrpcCall;
import standin.server.VrpcReply;

/**
 * Each investor has up to {@link #MAX_LISTS} lists. A name
 * has 1 to 25 characters, none of {@code " | < > ;}, and differs from the investor's other list
 * names (ignoring case). Indexes are not listed; listed options are, by their option symbol. Adding
 * a symbol that is already in the list is a notice, not an error. The list replies carry the list
 * with its items.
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

	/**
	 * The WatchList row of a list and its items; GetWatchList links each item to the list, the
	 * replies of adding and removing a symbol have no link for them.
	 */
	private void watchListRows(WatchList list, VrpcReply reply, boolean linked)
	{
		Map<String, String> listRow = reply.add("WatchList");
		watchListRow(list, listRow);
		reply.add("WatchListItemList").put("Item", "WatchListItem");
		for (String symbol : list.m_symbols)
		{
			Map<String, String> row = linked ? reply.add("WatchListItem", listRow) : reply.add("WatchListItem");
			Security security = m_desk.security(symbol);
			if (security == null)
			{
				// An option: its description lines for a name, not traded in the app.
				OptionContract option = m_desk.option(symbol);
				row.put("Symbol", option.m_symbol);
				row.put("Name", option.description());
				row.put("Type", "Option");
				row.put("LastPrice", Format.money(option.price()));
				row.put("TodaysChange", Format.money(option.change()));
				row.put("TodaysChangePercent", Format.percent(option.percentChange()));
				row.put("IsTradeable", Wire.bool(false));
				row.put("AllowedInPlan", Wire.bool(false));
				continue;
			}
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

	/** The symbol as listed of a stock, fund or option; null for an unknown one. */
	private String listed(String symbol)
	{
		Security security = m_desk.security(symbol);
		OptionContract option = m_desk.option(symbol);
		return security != null ? security.m_symbol : option != null ? option.m_symbol : null;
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
		watchListRows(list, reply, true);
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
		String listed = listed(symbol);
		Security security = m_desk.security(symbol);
		Map<String, String> pkg = Wire.envelope(reply, "AddSymbolToWatchList");
		String problem = null;
		if (list == null)
		{
			problem = "This watch list no longer exists.";
		}
		else if (listed == null)
		{
			problem = symbol + " was not found.";
		}
		else if (security != null && security.m_kind == Security.Kind.INDEX)
		{
			problem = "Indexes can not be added to a watch list.";
		}
		else if (list.m_symbols.contains(listed))
		{
			// Not an error: the list is shown again as it is.
			pkg.put("UpdateResult", "Unchanged");
			Wire.unlinkedError(reply, "Notice", listed + " is already in " + list.m_name + ".");
			pkg.put("WatchList", "WatchList");
			watchListRows(list, reply, false);
			return;
		}
		if (problem != null)
		{
			pkg.put("UpdateResult", "Failure");
			Wire.unlinkedError(reply, "Error", problem);
			return;
		}
		list.m_symbols.add(listed);
		pkg.put("UpdateResult", "Success");
		pkg.put("WatchList", "WatchList");
		watchListRows(list, reply, false);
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
		String listed = listed(symbol);
		Map<String, String> pkg = Wire.envelope(reply, "DeleteSymbolFromWatchList");
		String problem = list == null ? "This watch list no longer exists."
				: listed == null || !list.m_symbols.contains(listed) ? symbol + " is not in " + list.m_name + "." : null;
		if (problem != null)
		{
			pkg.put("UpdateResult", "Failure");
			Wire.unlinkedError(reply, "Error", problem);
			return;
		}
		list.m_symbols.remove(listed);
		pkg.put("UpdateResult", "Success");
		pkg.put("WatchList", "WatchList");
		watchListRows(list, reply, false);
	}
}
