// Stand-in for the brokerage's server (which can't be had): the brokerage side of the stand-in
// server, which answers the app's 43 VRPCs from its own in-memory state.
package standin.server.brokerage;

import standin.server.VrpcCall;
import standin.server.VrpcHandler;
import standin.server.VrpcReply;

/**
 * Answers every VRPC of TelraTra/VRPC by its name, grouped by the app's job areas: sign-in,
 * markets and quotes, accounts, watch lists, trade, money transfer, help. One instance holds the
 * state all sessions share; changes last while it lives. Calls are answered one at a time.
 * Market hours follow the server's clock unless the system property
 * {@code standin.brokerage.market} pins them ("open" or "closed"); {@code standin.brokerage.date}
 * pins its day (yyyy-mm-dd).
 */
public final class Brokerage implements VrpcHandler
{
	private final SignInCalls m_signIn;
	private final MarketCalls m_markets;
	private final AccountCalls m_accounts;
	private final WatchListCalls m_watchLists;
	private final TradeCalls m_trade;
	private final TransferCalls m_transfers;
	private final HelpCalls m_help;

	public Brokerage()
	{
		Desk desk = new Desk(new MarketClock());
		m_signIn = new SignInCalls(desk);
		m_markets = new MarketCalls(desk);
		m_accounts = new AccountCalls(desk);
		m_watchLists = new WatchListCalls(desk);
		m_trade = new TradeCalls(desk);
		m_transfers = new TransferCalls(desk);
		m_help = new HelpCalls(desk);
	}

	public synchronized void handle(VrpcCall call, VrpcReply reply)
	{
		m_trade.sweep();
		switch (call.getName())
		{
			case "GetUserAuthenticationState":
				m_signIn.getUserAuthenticationState(call, reply);
				break;
			case "ValidateQuestionAnswer":
				m_signIn.validateQuestionAnswer(call, reply);
				break;
			case "GetSecurityImageAndPhrase":
				m_signIn.getSecurityImageAndPhrase(call, reply);
				break;
			case "GetInvalidUserSecurityImageAndPhrase":
				m_signIn.getInvalidUserSecurityImageAndPhrase(call, reply);
				break;
			case "UserServices":
				m_signIn.userServices(call, reply);
				break;
			case "GetInvestorAgreementStatus":
				m_signIn.getInvestorAgreementStatus(call, reply);
				break;
			case "UpdateAgreementStatus":
				m_signIn.updateAgreementStatus(call, reply);
				break;
			case "UpdateDeviceRegistration":
				m_signIn.updateDeviceRegistration(call, reply);
				break;

			case "GetDetailQuote":
				m_markets.getDetailQuote(call, reply);
				break;
			case "GetChart":
				m_markets.getChart(call, reply);
				break;
			case "FindSymbol":
				m_markets.findSymbol(call, reply);
				break;
			case "GetMarketMovers":
				m_markets.getMarketMovers(call, reply);
				break;
			case "GetMarketNewsHeadlines":
				m_markets.getMarketNewsHeadlines(call, reply);
				break;
			case "GetMarketNewsStory":
				m_markets.getMarketNewsStory(call, reply);
				break;

			case "GetPositions":
				m_accounts.getPositions(call, reply);
				break;
			case "GetGainAndLoss":
				m_accounts.getGainAndLoss(call, reply);
				break;
			case "GetBalances":
				m_accounts.getBalances(call, reply);
				break;

			case "GetWatchListIds":
				m_watchLists.getWatchListIds(call, reply);
				break;
			case "GetWatchList":
				m_watchLists.getWatchList(call, reply);
				break;
			case "AddWatchListName":
				m_watchLists.addWatchListName(call, reply);
				break;
			case "UpdateWatchListName":
				m_watchLists.updateWatchListName(call, reply);
				break;
			case "DeleteWatchList":
				m_watchLists.deleteWatchList(call, reply);
				break;
			case "AddSymbolToWatchList":
				m_watchLists.addSymbolToWatchList(call, reply);
				break;
			case "DeleteSymbolFromWatchList":
				m_watchLists.deleteSymbolFromWatchList(call, reply);
				break;

			case "InitiateOrderWorkflow":
				m_trade.initiateOrderWorkflow(call, reply);
				break;
			case "ValidateOrder":
				m_trade.validateOrder(call, reply);
				break;
			case "CreateOrder":
				m_trade.createOrder(call, reply);
				break;
			case "GetOrderStatus":
				m_trade.getOrderStatus(call, reply);
				break;
			case "GetOrderDetail":
				m_trade.getOrderDetail(call, reply);
				break;
			case "InitiateCancelOrder":
				m_trade.initiateCancelOrder(call, reply);
				break;
			case "CancelOrder":
				m_trade.cancelOrder(call, reply);
				break;

			case "GetMoneyTransferAccounts":
				m_transfers.getMoneyTransferAccounts(call, reply);
				break;
			case "ExecuteMoneyTransfer":
				m_transfers.executeMoneyTransfer(call, reply);
				break;
			case "GetTransferStatusForInvestor":
				m_transfers.getTransferStatusForInvestor(call, reply);
				break;
			case "GetDeposit":
				m_transfers.getDeposit(call, reply);
				break;
			case "GetRecurringDeposit":
				m_transfers.getRecurringDeposit(call, reply);
				break;
			case "GetDisbursement":
				m_transfers.getDisbursement(call, reply);
				break;
			case "CancelDeposit":
				m_transfers.cancelDeposit(call, reply);
				break;
			case "CancelRecurringDeposit":
				m_transfers.cancelRecurringDeposit(call, reply);
				break;
			case "CancelDisbursement":
				m_transfers.cancelDisbursement(call, reply);
				break;

			case "GetHelpCategoryRoot":
				m_help.getHelpCategoryRoot(call, reply);
				break;
			case "GetHelpCategoryList":
				m_help.getHelpCategoryList(call, reply);
				break;
			case "GetHelpFaqByFaqId":
				m_help.getHelpFaqByFaqId(call, reply);
				break;

			default:
				reply.fail("The brokerage does not answer " + call.getName() + ".");
				break;
		}
	}
}
