package standin.server.brokerage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.server.VrpcReply;

/**
 * The order rules, through the brokerage's request handling: validation, placing only the
 * validated order, execution while the market is open, and what order status, details and cancel
 * then see. The market is pinned open (one case pins it closed).
 */
public class OrderValidationTest
{
	/** Priya Marsh's margin account: $8,250.00 cash, $759.95 held by an open buy order. */
	private static final String[] MAIN = { "30417720", "01", "M" };
	private static final String[] ROTH = { "30417738", "01", "R" };
	/** Daniel Okafor's cash account (no margin). */
	private static final String[] DANIEL = { "30522104", "02", "C" };

	private Brokerage m_brokerage;

	@Before
	public void setUp()
	{
		System.setProperty(MarketClock.PROPERTY, "open");
		m_brokerage = new Brokerage();
	}

	@After
	public void tearDown()
	{
		System.clearProperty(MarketClock.PROPERTY);
	}

	private static String investor(String[] account)
	{
		return account == DANIEL ? "810002" : "810001";
	}

	private VrpcReply workflow(String[] account)
	{
		return AppCall.of("InitiateOrderWorkflow").row("InitiateOrderWorkflowRequestPackage", "Account16", "Account16")
				.account(account[0], account[1], account[2]).send(m_brokerage);
	}

	private String workflowState(String[] account)
	{
		return AppCall.first(workflow(account), "InitiateOrderWorkflowResponsePackage", "WorkflowState");
	}

	/** A ValidateOrder request as EnterOrderPanel sends it. */
	private AppCall validateCall(String[] account, String state, String side, String symbol, String shares, String method, String price,
			String funding, String commission)
	{
		return AppCall.of("ValidateOrder")
				.row("ValidateOrderRequestPackage", "Account16", "Account16", "InvestorId", investor(account),
						"IsExpressFundingSelected", funding.equals("ExpressFunding") ? "T" : "F", "Symbol", symbol, "LimitPrice", price,
						"ShareQuantity", shares, "CommissionAmount", commission, "WorkflowState", state)
				.row("TransactionType", "Value", side).row("TradeFundingSource", "Value", funding).row("OrderMethod", "Value", method)
				.account(account[0], account[1], account[2]);
	}

	private VrpcReply validate(String[] account, String state, String side, String symbol, String shares, String method, String price,
			String funding, String commission)
	{
		return validateCall(account, state, side, symbol, shares, method, price, funding, commission).send(m_brokerage);
	}

	/** A CreateOrder request as VerifyOrderPanel sends it (market orders carry the quote price). */
	private VrpcReply create(String[] account, String state, String side, String symbol, String shares, String method, String price,
			String funding, String commission, boolean express, boolean ignoreFreeRiding)
	{
		return AppCall.of("CreateOrder")
				.row("CreateOrderRequestPackage", "Account", "_", "FundingSource", "_", "Method", "_", "TransactionType", "_",
						"InvestorId", investor(account), "Symbol", symbol, "Price", price, "ShareQuantity", shares, "CommissionAmount", commission,
						"IsExpressFundingOrder", express ? "T" : "F", "IsExpressSelected", express ? "T" : "F", "IgnoreMargin", "T",
						"IgnoreFreeRiding", ignoreFreeRiding ? "T" : "F", "WorkflowState", state)
				.row("TransactionType", "Value", side).row("TradeFundingSource", "Value", funding).row("OrderMethod", "Value", method)
				.account(account[0], account[1], account[2]).send(m_brokerage);
	}

	/** The first ErrorResult's message and its linked level: "Level: message", or null when none. */
	private static String problem(VrpcReply reply)
	{
		Map<String, String> error = reply.rows("ErrorResult").isEmpty() ? null : reply.rows("ErrorResult").get(0);
		if (error == null)
		{
			return null;
		}
		Map<String, String> level = AppCall.find(reply, "ErrorLevel", VrpcReply.LINK, error.get(VrpcReply.KEY));
		return level.get("Value") + ": " + error.get("Message");
	}

	private static void assertError(String fragment, VrpcReply reply)
	{
		String problem = problem(reply);
		assertNotNull("expected an error with: " + fragment, problem);
		assertTrue(problem, problem.startsWith("Error: ") && problem.contains(fragment));
	}

	@Test
	public void validationRejectsOrdersThatBreakTheRules()
	{
		String state = workflowState(MAIN);
		assertError("expired", validate(MAIN, "OW-stale", "Buy", "ABLE", "1", "Market", "", "CashAvailable", "4.95"));
		assertError("ZZZZ was not found", validate(MAIN, state, "Buy", "ZZZZ", "1", "Market", "", "CashAvailable", "4.95"));
		assertError("mutual fund", validate(MAIN, state, "Buy", "GRWFX", "1", "Market", "", "CashAvailable", "4.95"));
		assertError("Indexes", validate(MAIN, state, "Buy", "$SPX", "1", "Market", "", "CashAvailable", "4.95"));
		assertError("greater than zero", validate(MAIN, state, "Buy", "ABLE", "0", "Market", "", "CashAvailable", "4.95"));
		assertError("whole shares", validate(MAIN, state, "Buy", "ABLE", "1.5", "Market", "", "CashAvailable", "4.95"));
		assertError("up to 300 shares of CNDR", validate(MAIN, state, "Sell", "CNDR", "301", "Market", "", "CashAvailable", "4.95"));
		assertError("no shares of KTSN", validate(MAIN, state, "Sell", "KTSN", "1", "Market", "", "CashAvailable", "4.95"));
		assertError("enter a limit price", validate(MAIN, state, "Buy", "ABLE", "1", "Day", "", "CashAvailable", "9.95"));
		assertError("at most 2 decimals", validate(MAIN, state, "Buy", "ABLE", "1", "GoodTillCancel", "48.625", "CashAvailable", "9.95"));
		assertError("at most 4 decimals", validate(MAIN, state, "Buy", "ORBT", "100", "Day", "0.86255", "CashAvailable", "9.95"));
		assertError("only sell", validate(MAIN, state, "Buy", "ABLE", "1", "StopLossDay", "45.00", "CashAvailable", "9.95"));
		assertError("below the last price of $48.62", validate(MAIN, state, "Sell", "ABLE", "1", "StopLossDay", "49.00", "CashAvailable", "9.95"));
		assertError("commission for this order is $4.95", validate(MAIN, state, "Buy", "ABLE", "1", "Market", "", "CashAvailable", "9.95"));
		// 154 x $48.63 (the ask) + $4.95 = $7,493.97, more than the $7,490.05 available to trade; 153 fit.
		assertError("$7,490.05 is available", validate(MAIN, state, "Buy", "ABLE", "154", "Market", "", "CashAvailable", "4.95"));
		assertError("not approved for margin", validate(DANIEL, workflowState(DANIEL), "Buy", "ABLE", "1", "Market", "", "BuyingPower", "4.95"));
		assertError("more than your margin buying power", validate(MAIN, state, "Buy", "ABLE", "400", "Market", "", "BuyingPower", "4.95"));
		assertError("not available for IRAs", validate(ROTH, workflowState(ROTH), "Buy", "ABLE", "100", "Market", "", "ExpressFunding", "4.95"));
		assertError("Express Funding can add up to $5,000.00", validate(MAIN, state, "Buy", "ABLE", "260", "Market", "", "ExpressFunding", "4.95"));

		assertNull(problem(validate(MAIN, state, "Buy", "ABLE", "153", "Market", "", "CashAvailable", "4.95")));
		assertNull(problem(validate(MAIN, state, "Buy", "ORBT", "100", "Day", "$0.8625", "CashAvailable", "9.95")));
		assertNull(problem(validate(MAIN, state, "Sell", "ABLE", "120", "StopLossGoodTillCancel", "45.00", "CashAvailable", "9.95")));
	}

	@Test
	public void acceptedOrdersCarryWarningsAndExpressFunding()
	{
		String state = workflowState(MAIN);
		VrpcReply far = validate(MAIN, state, "Buy", "ABLE", "10", "GoodTillCancel", "40.00", "CashAvailable", "9.95");
		assertEquals("Warning: Your limit price of $40.00 is more than 10% away from the last price of $48.62.", problem(far));
		assertNotNull(AppCall.first(far, "ValidateOrderResponsePackage", "WorkflowState"));
		assertEquals("0", AppCall.first(far, "DetailView", VrpcReply.KEY));

		VrpcReply margin = validate(MAIN, state, "Buy", "ABLE", "250", "Market", "", "BuyingPower", "4.95");
		assertNull(problem(margin));
		assertEquals("F", AppCall.first(margin, "ValidateOrderResponsePackage", "IsExpressFundingRequired"));
		assertEquals("$12,162.45", AppCall.find(margin, "DetailItem", "Label", "Est. Total").get("Value"));

		// 200 x $48.63 + $4.95 = $9,730.95, $2,240.90 more than the cash available to trade.
		VrpcReply express = validate(MAIN, state, "Buy", "ABLE", "200", "Market", "", "ExpressFunding", "4.95");
		assertNull(problem(express));
		assertEquals("T", AppCall.first(express, "ValidateOrderResponsePackage", "IsExpressFundingRequired"));
		assertEquals(Arrays.asList("0", "1", "2"), AppCall.column(express, "DetailView", VrpcReply.KEY));
		assertEquals("$2,240.90", AppCall.find(express, "DetailItem", "Label", "Amount Needed").get("Value"));
		assertTrue(AppCall.first(express, "ValidateOrderResponsePackage", "AuthorizationText").contains("$2,240.90"));

		System.setProperty(MarketClock.PROPERTY, "closed");
		m_brokerage = new Brokerage();
		VrpcReply closed = validate(MAIN, workflowState(MAIN), "Buy", "ABLE", "10", "Market", "", "CashAvailable", "4.95");
		assertTrue(problem(closed), problem(closed).startsWith("Warning: The market is closed."));
	}

	@Test
	public void createOrderPlacesOnlyTheVerifiedOrderAndExecutesMarketOrders()
	{
		String state = workflowState(MAIN);
		String verified = AppCall.first(validate(MAIN, state, "Buy", "ABLE", "10", "Market", "", "CashAvailable", "4.95"),
				"ValidateOrderResponsePackage", "WorkflowState");
		assertError("differs from the order you verified",
				create(MAIN, verified, "Buy", "ABLE", "11", "Market", "48.62", "CashAvailable", "4.95", false, false));
		assertError("no longer verified", create(MAIN, "VO-unknown", "Buy", "ABLE", "10", "Market", "48.62", "CashAvailable", "4.95", false, false));

		VrpcReply placed = create(MAIN, verified, "Buy", "ABLE", "10", "Market", "48.62", "CashAvailable", "4.95", false, false);
		assertNull(problem(placed));
		assertTrue(AppCall.first(placed, "CreateOrderResponsePackage", "CreateOrderConfirmation").contains("It executed at $48.63."));
		assertError("no longer verified", create(MAIN, verified, "Buy", "ABLE", "10", "Market", "48.62", "CashAvailable", "4.95", false, false));
		// $7,490.05 - (10 x $48.63 + $4.95)
		assertEquals("6998.80", AppCall.first(workflow(MAIN), "InitiateOrderWorkflowResponsePackage", "AccountNetAvailableFunds"));
		VrpcReply positions = AppCall.of("GetPositions").row("GetPositionsRequestPackage", "Account16", "Account16")
				.account(MAIN[0], MAIN[1], MAIN[2]).send(m_brokerage);
		assertEquals("130", AppCall.find(positions, "ValuatedPosition", "Symbol", "ABLE").get("Quantity"));

		// Selling shares bought today asks once; sending it again with IgnoreFreeRiding places it.
		state = workflowState(MAIN);
		verified = AppCall.first(validate(MAIN, state, "Sell", "ABLE", "125", "Market", "", "CashAvailable", "4.95"),
				"ValidateOrderResponsePackage", "WorkflowState");
		VrpcReply riding = create(MAIN, verified, "Sell", "ABLE", "125", "Market", "48.62", "CashAvailable", "4.95", false, false);
		assertError("free riding", riding);
		assertEquals("BlockOnceAndShow", AppCall.first(riding, "Behavior", "Value"));
		assertNull(problem(create(MAIN, verified, "Sell", "ABLE", "125", "Market", "48.62", "CashAvailable", "4.95", false, true)));
		positions = AppCall.of("GetPositions").row("GetPositionsRequestPackage", "Account16", "Account16")
				.account(MAIN[0], MAIN[1], MAIN[2]).send(m_brokerage);
		assertEquals("5", AppCall.find(positions, "ValuatedPosition", "Symbol", "ABLE").get("Quantity"));

		// An Express Funding order draws the shortfall from the bank as a processed deposit.
		state = workflowState(MAIN);
		verified = AppCall.first(validate(MAIN, state, "Buy", "GLMR", "100", "Market", "", "ExpressFunding", "4.95"),
				"ValidateOrderResponsePackage", "WorkflowState");
		assertNull(problem(create(MAIN, verified, "Buy", "GLMR", "100", "Market", "152.90", "ExpressFunding", "4.95", true, false)));
		assertEquals("0.00", AppCall.first(workflow(MAIN), "InitiateOrderWorkflowResponsePackage", "AccountNetAvailableFunds"));
	}

	@Test
	public void openOrdersShowInStatusAndDetailsUntilCancelled()
	{
		String state = workflowState(MAIN);
		String verified = AppCall.first(validate(MAIN, state, "Buy", "ABLE", "10", "GoodTillCancel", "45.00", "CashAvailable", "9.95"),
				"ValidateOrderResponsePackage", "WorkflowState");
		VrpcReply placed = create(MAIN, verified, "Buy", "ABLE", "10", "GoodTillCancel", "45.00", "CashAvailable", "9.95", false, false);
		assertTrue(AppCall.first(placed, "CreateOrderResponsePackage", "CreateOrderConfirmation").contains("It is open"));
		String number = AppCall.first(placed, "CreateOrderResponsePackage", "CreateOrderConfirmation").replaceAll(".*Order #(\\d+) .*", "$1");
		// $7,490.05 - (10 x $45.00 + $9.95) held for the open order.
		assertEquals("7030.10", AppCall.first(workflow(MAIN), "InitiateOrderWorkflowResponsePackage", "AccountNetAvailableFunds"));

		assertEquals(Arrays.asList(Format.date(LocalDate.now(MarketClock.EASTERN)), "Buy", "ABLE", "Open", number), statusCells(number));
		VrpcReply detail = AppCall.of("GetOrderDetail").row("GetOrderDetailRequestPackage", "Account16", "Account16", "OrderNumber", number)
				.account(MAIN[0], MAIN[1], MAIN[2]).send(m_brokerage);
		assertEquals("T", AppCall.first(detail, "GetOrderDetailResponsePackage", "CanCancelOrder"));
		assertEquals("$45.00", AppCall.find(detail, "DetailItem", "Label", "Limit Price").get("Value"));
		assertEquals("Order #" + number, AppCall.find(detail, "DetailView", VrpcReply.LINK_FIELD,
				"GetOrderDetailResponsePackage.OrderDetailView").get("DetailHeading"));

		VrpcReply ask = AppCall.of("InitiateCancelOrder").row("InitiateCancelOrderRequestPackage", "Account16", "Account16", "OrderNumber", number)
				.account(MAIN[0], MAIN[1], MAIN[2]).send(m_brokerage);
		assertEquals("T", AppCall.first(ask, "InitiateCancelOrderResponsePackage", "CanCancelOrder"));
		assertEquals("T", AppCall.first(cancel(number), "CancelOrderResponsePackage", "IsOrderCanceled"));
		assertEquals("F", AppCall.first(cancel(number), "CancelOrderResponsePackage", "IsOrderCanceled"));
		assertEquals("Cancelled", statusCells(number).get(3));
		VrpcReply restarted = workflow(MAIN);
		assertEquals("7490.05", AppCall.first(restarted, "InitiateOrderWorkflowResponsePackage", "AccountNetAvailableFunds"));

		// A new order workflow replaces the old one. Executed orders can not be cancelled; details list the trade.
		assertError("expired", validate(MAIN, state, "Buy", "TOTX", "2", "Market", "", "CashAvailable", "4.95"));
		state = AppCall.first(restarted, "InitiateOrderWorkflowResponsePackage", "WorkflowState");
		verified = AppCall.first(validate(MAIN, state, "Buy", "TOTX", "2", "Market", "", "CashAvailable", "4.95"),
				"ValidateOrderResponsePackage", "WorkflowState");
		placed = create(MAIN, verified, "Buy", "TOTX", "2", "Market", "102.18", "CashAvailable", "4.95", false, false);
		number = AppCall.first(placed, "CreateOrderResponsePackage", "CreateOrderConfirmation").replaceAll(".*Order #(\\d+) .*", "$1");
		detail = AppCall.of("GetOrderDetail").row("GetOrderDetailRequestPackage", "Account16", "Account16", "OrderNumber", number)
				.account(MAIN[0], MAIN[1], MAIN[2]).send(m_brokerage);
		assertEquals("F", AppCall.first(detail, "GetOrderDetailResponsePackage", "CanCancelOrder"));
		assertEquals(Arrays.asList("2", "$102.19"), AppCall.column(detail, "Cell", "Text").subList(1, 3));
		assertEquals("F", AppCall.first(cancel(number), "CancelOrderResponsePackage", "IsOrderCanceled"));
	}

	private VrpcReply cancel(String number)
	{
		return AppCall.of("CancelOrder").row("CancelOrderRequestPackage", "Account16", "Account16", "OrderNumber", number)
				.account(MAIN[0], MAIN[1], MAIN[2]).send(m_brokerage);
	}

	/** The cells of an order's row in the real-time trades table of GetOrderStatus. */
	private List<String> statusCells(String number)
	{
		VrpcReply status = AppCall.of("GetOrderStatus")
				.row("GetOrderStatusRequestPackage", "Account16", "Account16", "TimeSpanInDays", "30", "IncludeAipOrders", "T",
						"IncludeRealTimeTradeOrders", "T", "IncludeOptionsOrders", "T", "IncludeMutualFundOrders", "T", "IncludeOpenOrders", "T",
						"IncludeCancelledOrders", "T", "IncludePostedOrders", "T")
				.account(MAIN[0], MAIN[1], MAIN[2]).send(m_brokerage);
		Map<String, String> table = AppCall.find(status, "Table", "TableId", "RTT");
		Map<String, String> rows = AppCall.find(status, "Rows", VrpcReply.LINK, table.get(VrpcReply.KEY));
		List<String> cells = new ArrayList<String>();
		for (Map<String, String> row : status.rows("Row"))
		{
			if (row.get(VrpcReply.LINK).equals(rows.get(VrpcReply.LINK)) && row.get("Id").equals(number))
			{
				Map<String, String> cellsRow = AppCall.find(status, "Cells", VrpcReply.KEY, row.get(VrpcReply.KEY));
				for (Map<String, String> cell : status.rows("Cell"))
				{
					if (cell.get(VrpcReply.LINK).equals(cellsRow.get(VrpcReply.KEY)))
					{
						cells.add(cell.get("Text"));
					}
				}
			}
		}
		return cells;
	}
}
