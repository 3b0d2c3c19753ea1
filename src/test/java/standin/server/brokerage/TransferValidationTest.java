package standin.server.brokerage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import standin.server.VrpcReply;

/**
 * The money-transfer rules, through the brokerage's request handling: validation, submitting only
 * the validated transfer, the SSN digits of withdrawals, and what status, details, balances and
 * cancelling then show.
 */
public class TransferValidationTest
{
	/** Priya Marsh's accounts; her bank is First Meadow Bank checking 000457816612. */
	private static final String[] MAIN = { "30417720", "01", "M", "Main Investing" };
	private static final String[] ROTH = { "30417738", "01", "R", "Retirement" };
	private static final String BANK = "000457816612";
	private static final String ROUTING = "041200389";

	private Brokerage m_brokerage;

	@Before
	public void setUp()
	{
		m_brokerage = new Brokerage();
	}

	private static LocalDate today()
	{
		return LocalDate.now(MarketClock.EASTERN);
	}

	/**
	 * An ExecuteMoneyTransfer request as TransferMoneyPanel sends it: the account rows are copies of
	 * the GetMoneyTransferAccounts rows; packageName is Deposit-, Contribution- or
	 * WithdrawalMoneyTransferPackage.
	 */
	private static AppCall transfer(String[] account, String packageName, String amount, LocalDate date, String taxYear, String bank)
	{
		boolean deposit = !packageName.startsWith("Withdrawal");
		AppCall call = AppCall.of("ExecuteMoneyTransfer")
				.row("ExecuteMoneyTransferRequestPackage", "MoneyTransferPackage", packageName, "ValidateOnly", "T")
				.account(account[0], account[1], account[2])
				.row("AchMoneyTransferMethod", "Details", deposit ? "MoneyTransferMethodDetails" : "WithdrawalMoneyTransferMethodDetails")
				.row("OneTimeMoneyTransferSchedule", "RequestedProcessOnDate", date + " 12:00:00.000")
				.row("InstitutionType")
				.row("MoneyTransferRestrictions", "DenyAchIn", "F", "DenyCashDisbursementRequest", "F", "DenyCashReceipts", "F",
						"DenyInstantMoneyTransferIn", "F", "DenyInstantMoneyTransferOut", "F")
				.row("SimpleAuthorization", "Acknowledgement", "T")
				.row(packageName, "InvestorId", "810001", "Amount", amount, "NetAmount", deposit ? null : amount, "Fee", deposit ? null : "0",
						"TaxYear", taxYear, "Authorization", "SimpleAuthorization", "ToAccount", "ShareBuilderMoneyTransferAccount")
				.row("ThirdPartyBankMoneyTransferAccount", "AccountNumber", bank, "RoutingNumber", ROUTING, "LinkedShareBuilderAccountNumber", account[0],
						"Source", "Investor", "Type", "Checking", "Name", "", "InstitutionType", "_")
				.row("ShareBuilderMoneyTransferAccount", "AccountNumber", account[0], "AccountNickname", account[3], "Account16", "_", "InstitutionType", "_");
		if (deposit)
		{
			call.row("MoneyTransferMethodDetails", "Schedule", "OneTimeMoneyTransferSchedule");
		}
		else
		{
			call.row("WithdrawalMoneyTransferMethodDetails", "IsFullDisbursement", "T", "Schedule", "OneTimeMoneyTransferSchedule");
			call.row("DigitalAuthorization", "DigitalSignature", null);
		}
		return call;
	}

	/** Sends a validated transfer for execution with its workflow state and (withdrawals) SSN digits. */
	private VrpcReply execute(AppCall call, VrpcReply validated, String ssn)
	{
		call.set("ExecuteMoneyTransferRequestPackage", "ValidateOnly", "F")
				.set("AchMoneyTransferMethod", "WorkflowState", AppCall.first(validated, "ExecuteMoneyTransferResponsePackage", "WorkflowState"));
		if (ssn != null)
		{
			call.set("DigitalAuthorization", "DigitalSignature", ssn);
		}
		return call.send(m_brokerage);
	}

	private static String error(VrpcReply reply)
	{
		Map<String, String> error = reply.rows("ErrorResult").isEmpty() ? null : reply.rows("ErrorResult").get(0);
		if (error == null)
		{
			return null;
		}
		assertEquals("Error", AppCall.find(reply, "ErrorLevel", VrpcReply.LINK, error.get(VrpcReply.KEY)).get("Value"));
		assertEquals("T", AppCall.first(reply, "ExecuteMoneyTransferResponsePackage", "ErrorsOccurred"));
		return error.get("Message");
	}

	private static void assertError(String fragment, VrpcReply reply)
	{
		String message = error(reply);
		assertNotNull("expected an error with: " + fragment, message);
		assertTrue(message, message.contains(fragment));
	}

	private VrpcReply status()
	{
		return AppCall.of("GetTransferStatusForInvestor")
				.row("GetTransferStatusForInvestorRequestPackage", "InvestorId", "810001", "DaysInThePast", "100").send(m_brokerage);
	}

	/** The cells of a transfer's row in a status table (Deposits, Disbursements, RecurringDeposits). */
	private static List<String> statusCells(VrpcReply status, String table, String number)
	{
		String tableKey = AppCall.find(status, "Table", "TableId", table).get(VrpcReply.KEY);
		String rowsKey = AppCall.find(status, "Rows", VrpcReply.LINK, tableKey).get(VrpcReply.KEY);
		List<String> cells = new ArrayList<String>();
		for (Map<String, String> row : status.rows("Row"))
		{
			if (row.get(VrpcReply.LINK).equals(rowsKey) && row.get("Id").equals(number))
			{
				assertEquals(MAIN[0], row.get("Filter"));
				String cellsKey = AppCall.find(status, "Cells", VrpcReply.KEY, row.get(VrpcReply.KEY)).get(VrpcReply.KEY);
				for (Map<String, String> cell : status.rows("Cell"))
				{
					if (cell.get(VrpcReply.LINK).equals(cellsKey))
					{
						cells.add(cell.get("Text"));
					}
				}
			}
		}
		return cells;
	}

	private VrpcReply accounts()
	{
		return AppCall.of("GetMoneyTransferAccounts").row("GetMoneyTransferAccountsRequestPackage", "InvestorId", "810001").send(m_brokerage);
	}

	private String balance(String label)
	{
		VrpcReply balances = AppCall.of("GetBalances").row("GetBalancesRequestPackage", "Account16", "Account16")
				.account(MAIN[0], MAIN[1], MAIN[2]).send(m_brokerage);
		return AppCall.find(balances, "DetailItem", "Label", label).get("Value");
	}

	@Test
	public void validationRejectsTransfersThatBreakTheRules()
	{
		LocalDate later = today().plusDays(3);
		String deposit = "DepositMoneyTransferPackage";
		String contribution = "ContributionMoneyTransferPackage";
		String withdrawal = "WithdrawalMoneyTransferPackage";
		String year = Integer.toString(today().getYear());
		assertError("dollars and cents", transfer(MAIN, deposit, "abc", later, null, BANK).send(m_brokerage));
		assertError("dollars and cents", transfer(MAIN, deposit, "1,00.00", later, null, BANK).send(m_brokerage));
		assertError("at most two decimals", transfer(MAIN, deposit, "12.345", later, null, BANK).send(m_brokerage));
		assertError("greater than zero", transfer(MAIN, deposit, "$0.00", later, null, BANK).send(m_brokerage));
		assertError("today or later", transfer(MAIN, deposit, "100", today().minusDays(1), null, BANK).send(m_brokerage));
		assertError("a year ahead", transfer(MAIN, deposit, "100", today().plusYears(2), null, BANK).send(m_brokerage));
		assertError("limited to $100,000.00", transfer(MAIN, deposit, "$100,000.01", later, null, BANK).send(m_brokerage));
		assertError("not linked", transfer(MAIN, deposit, "100", later, null, "999999999").send(m_brokerage));
		assertError("is a contribution", transfer(ROTH, deposit, "100", later, null, BANK).send(m_brokerage));
		assertError("IRAs only", transfer(MAIN, contribution, "100", later, year, BANK).send(m_brokerage));
		assertError("You can still contribute $3,000.00", transfer(ROTH, contribution, "3,000.01", later, year, BANK).send(m_brokerage));
		assertError("not accepted", transfer(ROTH, contribution, "100", later, Integer.toString(today().getYear() - 2), BANK).send(m_brokerage));
		assertError("IRA", transfer(ROTH, withdrawal, "100", today(), null, BANK).send(m_brokerage));
		assertError("more than the $7,490.05 available", transfer(MAIN, withdrawal, "7,490.06", today(), null, BANK).send(m_brokerage));

		assertNull(error(transfer(MAIN, withdrawal, "7,490.05", today(), null, BANK).send(m_brokerage)));
		assertNull(error(transfer(ROTH, contribution, "$3,000.00", later, year, BANK).send(m_brokerage)));
	}

	@Test
	public void depositIsSubmittedAsValidatedAndShowsUntilCancelled()
	{
		AppCall call = transfer(MAIN, "DepositMoneyTransferPackage", "$1,500.00", today().plusDays(3), null, BANK);
		VrpcReply validated = call.send(m_brokerage);
		assertNull(error(validated));
		assertEquals("F", AppCall.first(validated, "ExecuteMoneyTransferResponsePackage", "ErrorsOccurred"));
		assertEquals("Verify Deposit", AppCall.first(validated, "DetailView", "DetailHeading"));
		assertEquals("$1,500.00", AppCall.find(validated, "DetailItem", "Label", "Amount").get("Value"));
		assertTrue(AppCall.first(validated, "ExecuteMoneyTransferResponsePackage", "AuthorizationText").contains("$1,500.00"));

		call.set("DepositMoneyTransferPackage", "Amount", "$1,600.00");
		assertError("differs from the one you verified", execute(call, validated, null));
		call.set("DepositMoneyTransferPackage", "Amount", "$1,500.00");
		VrpcReply submitted = execute(call, validated, null);
		assertNull(error(submitted));
		assertEquals("T", AppCall.first(submitted, "ExecuteMoneyTransferResponsePackage", "SuccessfullySubmitted"));
		String number = AppCall.first(submitted, "ExecuteMoneyTransferResponsePackage", "Confirmation").replace("Confirmation #", "");
		assertError("differs from the one you verified", execute(call, validated, null));

		List<String> cells = statusCells(status(), "Deposits", number);
		assertEquals("Main Investing - 30417720", cells.get(0));
		assertEquals("$1,500.00", cells.get(1));
		assertEquals("Open", cells.get(2));
		assertEquals("$2,500.00", balance("Pending Deposits"));
		AppCall details = AppCall.of("GetDeposit").row("GetDepositRequestPackage", "Account16", "Account16", "Number", number, "IsInstantTransfer", "F")
				.account(MAIN[0], MAIN[1], MAIN[2]);
		assertEquals("T", AppCall.first(details.send(m_brokerage), "GetDepositResponsePackage", "ShowCancel"));

		AppCall cancel = AppCall.of("CancelDeposit").row("CancelDepositRequestPackage", "Account16", "Account16", "Number", number)
				.account(MAIN[0], MAIN[1], MAIN[2]);
		assertTrue(cancel.send(m_brokerage).rows("VRPCError").isEmpty());
		assertEquals("Canceled", statusCells(status(), "Deposits", number).get(2));
		VrpcReply cancelled = details.send(m_brokerage);
		assertEquals("F", AppCall.first(cancelled, "GetDepositResponsePackage", "ShowCancel"));
		assertNotNull(AppCall.first(cancelled, "ErrorResult", "Message"));
		assertFalse(cancel.send(m_brokerage).rows("VRPCError").isEmpty());
		assertEquals("$1,000.00", balance("Pending Deposits"));
	}

	@Test
	public void withdrawalNeedsTheLastFourSsnDigits()
	{
		AppCall call = transfer(MAIN, "WithdrawalMoneyTransferPackage", "200.00", today(), null, BANK);
		VrpcReply validated = call.send(m_brokerage);
		assertNull(error(validated));
		assertEquals("Verify Withdrawal", AppCall.first(validated, "DetailView", "DetailHeading"));

		VrpcReply missing = execute(call, validated, "");
		assertError("last four digits", missing);
		assertEquals("SSN", AppCall.first(missing, "ErrorResult", "FieldName"));
		VrpcReply wrong = null;
		for (int i = 1; i < Investor.SSN_TRIES; i++)
		{
			wrong = execute(call, validated, "1111");
		}
		assertError("do not match", wrong);
		assertEquals("SSN", AppCall.first(wrong, "ErrorResult", "FieldName"));
		VrpcReply failed = execute(call, validated, "1111");
		assertEquals("SSN Failed", AppCall.first(failed, "ErrorResult", "FieldName"));
		assertError("differs from the one you verified", execute(call, validated, "4417"));

		call = transfer(MAIN, "WithdrawalMoneyTransferPackage", "200.00", today(), null, BANK);
		validated = call.send(m_brokerage);
		VrpcReply submitted = execute(call, validated, "4417");
		assertNull(error(submitted));
		String number = AppCall.first(submitted, "ExecuteMoneyTransferResponsePackage", "Confirmation").replace("Confirmation #", "");
		assertEquals("Open", statusCells(status(), "Disbursements", number).get(2));
		assertEquals("7290.05", AppCall.find(accounts(), "ShareBuilderMoneyTransferAccount", "AccountNumber", MAIN[0]).get("CashAvailableForWithdrawal"));
		assertEquals("$200.00", balance("Pending Withdrawals"));

		VrpcReply cancel = AppCall.of("CancelDisbursement").row("CancelDisbursementRequestPackage", "Account16", "Account16", "Number", number)
				.account(MAIN[0], MAIN[1], MAIN[2]).send(m_brokerage);
		assertTrue(cancel.rows("VRPCError").isEmpty());
		assertEquals("7490.05", AppCall.find(accounts(), "ShareBuilderMoneyTransferAccount", "AccountNumber", MAIN[0]).get("CashAvailableForWithdrawal"));
	}

	@Test
	public void contributionCountsTowardItsTaxYearUntilCancelled()
	{
		String year = Integer.toString(today().getYear());
		AppCall call = transfer(ROTH, "ContributionMoneyTransferPackage", "1,000.00", today().plusDays(1), year, BANK);
		VrpcReply validated = call.send(m_brokerage);
		assertEquals("Verify Contribution", AppCall.first(validated, "DetailView", "DetailHeading"));
		String number = AppCall.first(execute(call, validated, null), "ExecuteMoneyTransferResponsePackage", "Confirmation").replace("Confirmation #", "");
		Map<String, String> current = AppCall.find(accounts(), "IraContribution", "ContributionYear", year);
		assertEquals("3000.00", current.get("ContributionAmount"));
		assertEquals("2000.00", current.get("ContributionAmountRemaining"));

		AppCall.of("CancelDeposit").row("CancelDepositRequestPackage", "Account16", "Account16", "Number", number)
				.account(ROTH[0], ROTH[1], ROTH[2]).send(m_brokerage);
		assertEquals("3000.00", AppCall.find(accounts(), "IraContribution", "ContributionYear", year).get("ContributionAmountRemaining"));
	}
}
