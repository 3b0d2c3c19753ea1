package standin.server.brokerage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import standin.server.VrpcReply;

/**
 * The watch-list changes, through the brokerage's request handling. Priya Marsh (810001) starts
 * with "Tech Picks" (101: GLMR, CNDR, KTSN, MPLW, ORBT, a GLMR call) and "Income" (102: SLVIX, DLTA,
 * HRBV, TOTX).
 */
public class WatchListTest
{
	private Brokerage m_brokerage;

	@Before
	public void setUp()
	{
		m_brokerage = new Brokerage();
	}

	private VrpcReply ids()
	{
		return AppCall.of("GetWatchListIds").row("GetWatchListIdsRequestPackage", "InvestorId", "810001").send(m_brokerage);
	}

	private VrpcReply list(String id)
	{
		return AppCall.of("GetWatchList").row("GetWatchListRequestPackage", "InvestorId", "810001", "WatchListId", id).send(m_brokerage);
	}

	private VrpcReply create(String name)
	{
		return AppCall.of("AddWatchListName").row("AddWatchListNameRequestPackage", "InvestorId", "810001", "WatchListName", name).send(m_brokerage);
	}

	private VrpcReply rename(String id, String name)
	{
		return AppCall.of("UpdateWatchListName")
				.row("UpdateWatchListNameRequestPackage", "InvestorId", "810001", "WatchListId", id, "WatchListName", name).send(m_brokerage);
	}

	private VrpcReply add(String id, String symbol)
	{
		return AppCall.of("AddSymbolToWatchList")
				.row("AddSymbolToWatchListRequestPackage", "InvestorId", "810001", "WatchListId", id, "WatchListSymbol", symbol).send(m_brokerage);
	}

	private VrpcReply remove(String id, String symbol)
	{
		return AppCall.of("DeleteSymbolFromWatchList")
				.row("DeleteSymbolFromWatchListRequestPackage", "InvestorId", "810001", "WatchListId", id, "WatchListSymbol", symbol).send(m_brokerage);
	}

	/** "Level: message" of the first ErrorResult and the first ErrorLevel; null when none. */
	private static String problem(VrpcReply reply)
	{
		String message = AppCall.first(reply, "ErrorResult", "Message");
		return message == null ? null : AppCall.first(reply, "ErrorLevel", "Value") + ": " + message;
	}

	private static void assertError(String fragment, VrpcReply reply)
	{
		String problem = problem(reply);
		assertNotNull("expected an error with: " + fragment, problem);
		assertTrue(problem, problem.startsWith("Error: ") && problem.contains(fragment));
	}

	@Test
	public void createsListsUnderTheNameRules()
	{
		assertError("enter a name", create(""));
		assertError("at most 25 characters", create("abcdefghijklmnopqrstuvwxyz"));
		assertError("invalid characters", create("Mine | Yours"));
		assertError("already have a watch list named Tech Picks", create("tech picks"));

		VrpcReply created = create("Energy");
		assertNull(problem(created));
		String id = AppCall.first(created, "AddWatchListNameResponsePackage", "WatchListId");
		assertEquals(Arrays.asList("Tech Picks", "Income", "Energy"), AppCall.column(ids(), "WatchList", "Name"));
		assertEquals(id, AppCall.column(ids(), "WatchList", "Id").get(2));
		assertEquals("Energy", AppCall.first(list(id), "WatchList", "Name"));
		assertTrue(list(id).rows("WatchListItem").isEmpty());

		for (int i = 3; i < WatchListCalls.MAX_LISTS; i++)
		{
			assertNull(problem(create("List " + i)));
		}
		assertError("at most 10 watch lists", create("One too many"));
	}

	@Test
	public void renamesAndDeletesLists()
	{
		VrpcReply taken = rename("102", "TECH PICKS");
		assertEquals("F", AppCall.first(taken, "UpdateWatchListNameResponsePackage", "IsUpdated"));
		assertError("already have a watch list named Tech Picks", taken);
		VrpcReply renamed = rename("102", "Dividends & Bonds");
		assertEquals("T", AppCall.first(renamed, "UpdateWatchListNameResponsePackage", "IsUpdated"));
		assertNull(problem(renamed));
		assertEquals(Arrays.asList("Tech Picks", "Dividends & Bonds"), AppCall.column(ids(), "WatchList", "Name"));
		assertEquals("F", AppCall.first(rename("999", "Other"), "UpdateWatchListNameResponsePackage", "IsUpdated"));

		VrpcReply deleted = AppCall.of("DeleteWatchList").row("DeleteWatchListRequestPackage", "InvestorId", "810001", "WatchListId", "101")
				.send(m_brokerage);
		assertEquals("T", AppCall.first(deleted, "DeleteWatchListResponsePackage", "IsDeleted"));
		assertEquals(Arrays.asList("102"), AppCall.column(ids(), "WatchList", "Id"));
		assertFalse(list("101").rows("VRPCError").isEmpty());
		assertError("no longer exists", AppCall.of("DeleteWatchList")
				.row("DeleteWatchListRequestPackage", "InvestorId", "810001", "WatchListId", "101").send(m_brokerage));
	}

	@Test
	public void addsAndRemovesSymbols()
	{
		assertError("ZZZZ was not found", add("102", "ZZZZ"));
		assertError("Indexes", add("102", "$DJIA"));
		assertError("no longer exists", add("999", "ABLE"));

		VrpcReply added = add("102", "orbt");
		assertNull(problem(added));
		assertEquals("102", AppCall.first(added, "WatchList", "Id"));
		Map<String, String> item = AppCall.find(list("102"), "WatchListItem", "Symbol", "ORBT");
		assertEquals("Orbitel Communications Inc.", item.get("Name"));
		assertEquals("Stock", item.get("Type"));
		assertEquals("$0.8625", item.get("LastPrice"));
		assertEquals("$0.0515", item.get("TodaysChange"));
		assertEquals("(6.35%)", item.get("TodaysChangePercent"));
		assertEquals(Arrays.asList("SLVIX", "DLTA", "HRBV", "TOTX", "ORBT"), AppCall.column(list("102"), "WatchListItem", "Symbol"));
		assertEquals(Arrays.asList("MutualFund", "Stock", "Stock", "ExchangeTradedFund", "Stock"), AppCall.column(list("102"), "WatchListItem", "Type"));

		VrpcReply again = add("102", "ORBT");
		assertEquals("Notice: ORBT is already in Income.", problem(again));
		assertEquals("102", AppCall.first(again, "WatchList", "Id"));
		assertEquals(5, list("102").rows("WatchListItem").size());

		assertError("FERN is not in Income", remove("102", "FERN"));
		VrpcReply removed = remove("102", "DLTA");
		assertNull(problem(removed));
		assertEquals("102", AppCall.first(removed, "WatchList", "Id"));
		assertEquals(Arrays.asList("SLVIX", "HRBV", "TOTX", "ORBT"), AppCall.column(list("102"), "WatchListItem", "Symbol"));
	}
}
