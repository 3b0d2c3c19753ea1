// Stand-in for the brokerage's server (which can't be had): the money-transfer calls (accounts,
// validate and submit, status, details, cancel).
package standin.server.brokerage;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.server.VrpcCall;
import standin.server.VrpcReply;

/**
 * Transfer rules. An amount is dollars and cents, more than zero. A deposit is at most
 * {@link #DEPOSIT_LIMIT}, dated today or later (at most a year ahead; a weekend date moves to the
 * next business day). An IRA deposit is a contribution to this or (until April 15) last year,
 * within the yearly limit. A withdrawal is from a non-IRA account, at most the cash available to
 * withdraw, and is submitted with the last four digits of the investor's SSN; five wrong tries
 * sign the investor out. The bank account must be the investor's linked one. A validated transfer
 * is submitted only unchanged. Open transfers hold their amount (withdrawals) or show as pending
 * (deposits) until cancelled. An instant transfer, with an account at the brokerage's own bank
 * that does not refuse it, is made today and at once (processed, so it can not be cancelled): a
 * deposit at most the bank account's balance, a withdrawal needing no SSN digits.
 */
final class TransferCalls
{
	static final long DEPOSIT_LIMIT = 10000000;

	private final Desk m_desk;

	TransferCalls(Desk desk)
	{
		m_desk = desk;
	}

	private LocalDate today()
	{
		return m_desk.m_clock.today();
	}

	/** Last year's IRA contributions are accepted until April 15. */
	private boolean lastYearOpen()
	{
		LocalDate today = today();
		return !today.isAfter(LocalDate.of(today.getYear(), 4, 15));
	}

	void getMoneyTransferAccounts(VrpcCall call, VrpcReply reply)
	{
		Investor investor = m_desk.investor(Wire.text(call, "GetMoneyTransferAccountsRequestPackage", "InvestorId"));
		if (investor == null)
		{
			Wire.fault(reply, "Unknown investor.");
			return;
		}
		Map<String, String> pkg = Wire.envelope(reply, "GetMoneyTransferAccounts");
		pkg.put("MoneyTransferAccounts", "MoneyTransferAccounts");
		LocalDate next = MarketClock.nextBusinessDay(today());
		pkg.put("NextAchDate", Format.timestamp(next.atTime(12, 0).atZone(MarketClock.EASTERN)));
		Map<String, String> all = reply.add("MoneyTransferAccounts");
		all.put("ShareBuilderMoneyTransferAccounts", "ShareBuilderMoneyTransferAccounts");
		all.put("ThirdPartyBankMoneyTransferAccounts", "ThirdPartyBankMoneyTransferAccounts");
		reply.add("ShareBuilderMoneyTransferAccounts", all).put("ShareBuilderMoneyTransferAccount", "ShareBuilderMoneyTransferAccount");
		Map<String, String> banks = reply.add("ThirdPartyBankMoneyTransferAccounts", all);
		banks.put("ThirdPartyBankMoneyTransferAccount", "ThirdPartyBankMoneyTransferAccount");

		int year = today().getYear();
		boolean hasOwnBank = false;
		for (BankAccount bank : investor.m_banks)
		{
			hasOwnBank |= bank.m_ownBank;
		}
		for (Account account : investor.m_accounts)
		{
			Map<String, String> row = reply.add("ShareBuilderMoneyTransferAccount");
			row.put("AccountNumber", account.m_number);
			row.put("AccountNickname", account.m_nickname);
			row.put("LegalAccountType", account.m_legalType);
			row.put("CashAvailableForWithdrawal", Format.decimal(account.cashToWithdraw()));
			row.put("CashAvailableForWithdrawalToday", Format.decimal(account.cashToWithdrawToday(today())));
			row.put("DisplayTaxYearOptions", Wire.bool(account.isIra() && lastYearOpen()));
			row.put("Account16", "Account16");
			row.put("MoneyTransferRestrictions", "MoneyTransferRestrictions");
			row.put("InstitutionType", "Brokerage");
			Map<String, String> account16 = reply.add("Account16", row);
			account16.put("AccountNumber", account.m_number);
			account16.put("Office", account.m_office);
			account16.put("AccountType", account.m_type);
			Map<String, String> restrictions = reply.add("MoneyTransferRestrictions", row);
			restrictions.put("DenyAchIn", Wire.bool(false));
			restrictions.put("DenyCashReceipts", Wire.bool(false));
			restrictions.put("DenyCashDisbursementRequest", Wire.bool(account.isIra()));
			restrictions.put("DenyInstantMoneyTransferIn", Wire.bool(!hasOwnBank));
			restrictions.put("DenyInstantMoneyTransferOut", Wire.bool(!hasOwnBank));
			if (account.isIra())
			{
				row.put("CurrentAndPreviousIraContributions", "CurrentAndPreviousIraContributions");
				Map<String, String> both = reply.add("CurrentAndPreviousIraContributions", row);
				both.put(VrpcReply.LINK_FIELD, "ShareBuilderMoneyTransferAccount.CurrentAndPreviousIraContributions");
				both.put("CurrentContributions", "IraContribution");
				both.put("PreviousContributions", "IraContribution");
				for (int ago = 0; ago < 2; ago++)
				{
					Map<String, String> contribution = reply.add("IraContribution", both);
					contribution.put(VrpcReply.LINK_FIELD, "CurrentAndPreviousIraContributions." + (ago == 0 ? "CurrentContributions" : "PreviousContributions"));
					contribution.put("ContributionYear", Integer.toString(year - ago));
					contribution.put("ContributionAmount", Format.decimal(account.contributed(year - ago)));
					contribution.put("ContributionAmountRemaining", Format.decimal(Math.max(0, Account.CONTRIBUTION_LIMIT - account.contributed(year - ago))));
				}
			}
		}
		// One row per bank account and brokerage account it is linked to.
		for (BankAccount bank : investor.m_banks)
		{
			for (Account account : investor.m_accounts)
			{
				Map<String, String> row = reply.add("ThirdPartyBankMoneyTransferAccount", banks);
				row.put("AccountNumber", bank.m_number);
				row.put("RoutingNumber", bank.m_routing);
				row.put("Name", bank.m_bankName);
				row.put("Type", bank.m_type);
				row.put("LinkedShareBuilderAccountNumber", account.m_number);
				row.put("Source", "Investor");
				row.put("InstitutionType", bank.m_ownBank ? "IngdBank" : "ThirdPartyBank");
			}
		}
		if (!hasOwnBank)
		{
			return;
		}
		// Accounts at the brokerage's own bank. Each object gets one row per account, in step, so
		// the rows of one account share their key, which the app looks them up by.
		all.put("IngdMoneyTransferAccounts", "IngdMoneyTransferAccounts");
		Map<String, String> own = reply.add("IngdMoneyTransferAccounts", all);
		own.put("IngdMoneyTransferAccount", "IngdMoneyTransferAccount");
		for (BankAccount bank : investor.m_banks)
		{
			if (!bank.m_ownBank)
			{
				continue;
			}
			Map<String, String> row = reply.add("IngdMoneyTransferAccount", own);
			row.put("AccountNumber", bank.m_number);
			row.put("IngdBankAccount", "IngdBankAccount");
			row.put("InstantMoneyTransferRestrictions", "AccountInstantMoneyTransferRestrictions");
			row.put("InstitutionType", "InstitutionType");
			Map<String, String> account = reply.add("IngdBankAccount", row);
			account.put("AccountNumber", bank.m_number);
			account.put("RoutingNumber", bank.m_routing);
			account.put("AccountType", "IngdBankAccountType");
			account.put("AvailableBalance", Format.decimal(bank.m_balance));
			Map<String, String> type = reply.add("IngdBankAccountType", account);
			type.put("ShortDescription", bank.m_type);
			type.put("LongDescription", bank.m_bankName + " " + bank.m_type);
			type.put("Name", "IngdBankAccountTypeName");
			type.put("Classification", "IngdBankAccountTypeClassification");
			type.put("RetirementType", "IngdBankAccountTypeRetirementType");
			reply.add("IngdBankAccountTypeName", type).put("Value", bank.m_type);
			reply.add("IngdBankAccountTypeClassification", type).put("Value", "Personal");
			reply.add("IngdBankAccountTypeRetirementType", type).put("Value", "None");
			reply.add("InstitutionType", row).put("Value", "IngdBank");
			Map<String, String> restrictions = reply.add("AccountInstantMoneyTransferRestrictions", row);
			restrictions.put("DenyInstantMoneyTransferIn", Wire.bool(bank.m_denyInstantIn));
			restrictions.put("DenyInstantMoneyTransferOut", Wire.bool(bank.m_denyInstantOut));
		}
	}

	/** The next business day on or after a day. */
	private static LocalDate businessDay(LocalDate day)
	{
		return MarketClock.isBusinessDay(day) ? day : MarketClock.nextBusinessDay(day);
	}

	/** Checks a transfer; the first problem, or null with the ticket set. */
	private String check(VrpcCall call, Account account, Transfer.Kind kind, String packageName, TransferTicket[] ticket)
	{
		Investor investor = account.m_investor;
		boolean instant = Wire.text(call, packageName, "MoneyTransferMethod").equals("InstantMoneyTransferMethod");
		String bankObject = instant ? "IngdMoneyTransferAccount" : "ThirdPartyBankMoneyTransferAccount";
		BankAccount bank = investor.bank(Wire.text(call, bankObject, "AccountNumber"),
				Wire.text(call, instant ? "IngdBankAccount" : bankObject, "RoutingNumber"));
		if (bank == null)
		{
			return "The bank account is not linked to this account.";
		}
		if (instant && !bank.m_ownBank)
		{
			return "Instant transfers are not available for this account.";
		}
		if (instant && (kind == Transfer.Kind.WITHDRAWAL ? bank.m_denyInstantIn : bank.m_denyInstantOut))
		{
			return "This bank account does not allow instant transfers " + (kind == Transfer.Kind.WITHDRAWAL ? "into" : "out of") + " it.";
		}
		BigDecimal amount = Format.parseAmount(Wire.text(call, packageName, "Amount"));
		if (amount == null)
		{
			return "Please enter the amount in dollars and cents, for example $1,234.56.";
		}
		if (amount.stripTrailingZeros().scale() > 2)
		{
			return "An amount can have at most two decimals.";
		}
		if (amount.signum() <= 0)
		{
			return "Please enter an amount greater than zero.";
		}
		long cents = amount.movePointRight(2).longValueExact();
		LocalDate today = today();
		LocalDate date = instant ? today : businessDay(today);
		int taxYear = 0;
		if (kind == Transfer.Kind.WITHDRAWAL)
		{
			if (account.isIra())
			{
				return "Withdrawals from an IRA can not be made here.";
			}
			if (cents > account.cashToWithdraw())
			{
				return "The amount is more than the " + Format.money(account.cashToWithdraw()) + " available to withdraw.";
			}
		}
		else
		{
			String requested = Wire.text(call, "OneTimeMoneyTransferSchedule", "RequestedProcessOnDate");
			// An instant deposit is made today, whatever date the form holds.
			if (!instant && requested.length() >= 10)
			{
				try
				{
					date = LocalDate.parse(requested.substring(0, 10));
				}
				catch (DateTimeParseException e)
				{
					return "The transfer date is not a date.";
				}
			}
			if (date.isBefore(today))
			{
				return "The transfer date must be today or later.";
			}
			if (date.isAfter(today.plusYears(1)))
			{
				return "The transfer date can be at most a year ahead.";
			}
			date = instant ? today : businessDay(date);
			if (cents > DEPOSIT_LIMIT)
			{
				return "Deposits are limited to " + Format.money(DEPOSIT_LIMIT) + " a transfer.";
			}
			if (instant && cents > bank.m_balance)
			{
				return "The amount is more than the " + Format.money(bank.m_balance) + " available in your " + bank.describe() + ".";
			}
			boolean contribution = packageName.equals("ContributionMoneyTransferPackage");
			if (contribution != account.isIra())
			{
				return contribution ? "Contributions are made to IRAs only." : "A deposit to an IRA is a contribution. Please choose its tax year.";
			}
			if (contribution)
			{
				Long year = Wire.number(call, packageName, "TaxYear");
				taxYear = year == null ? 0 : (int) year.longValue();
				if (taxYear != today.getYear() && !(taxYear == today.getYear() - 1 && lastYearOpen()))
				{
					return "Contributions for " + (taxYear == 0 ? "that year" : Integer.toString(taxYear)) + " are not accepted.";
				}
				long left = Math.max(0, Account.CONTRIBUTION_LIMIT - account.contributed(taxYear));
				if (cents > left)
				{
					return "This contribution would go over the " + Format.money(Account.CONTRIBUTION_LIMIT) + " limit for " + taxYear
							+ ". You can still contribute " + Format.money(left) + ".";
				}
			}
		}
		ticket[0] = new TransferTicket(kind, account, bank, cents, date, taxYear, instant);
		return null;
	}

	void executeMoneyTransfer(VrpcCall call, VrpcReply reply)
	{
		String packageName = Wire.text(call, "ExecuteMoneyTransferRequestPackage", "MoneyTransferPackage");
		Transfer.Kind kind = packageName.equals("WithdrawalMoneyTransferPackage") ? Transfer.Kind.WITHDRAWAL
				: packageName.equals("DepositMoneyTransferPackage") || packageName.equals("ContributionMoneyTransferPackage") ? Transfer.Kind.DEPOSIT : null;
		Account account = m_desk.account(call);
		if (kind == null || account == null || !Long.toString(account.m_investor.m_id).equals(Wire.text(call, packageName, "InvestorId")))
		{
			Wire.fault(reply, "Unknown transfer, account or investor.");
			return;
		}
		Investor investor = account.m_investor;
		boolean validateOnly = Wire.isTrue(call.value("ExecuteMoneyTransferRequestPackage", "ValidateOnly"));
		Map<String, String> pkg = Wire.envelope(reply, "ExecuteMoneyTransfer");

		TransferTicket[] ticket = new TransferTicket[1];
		String problem = check(call, account, kind, packageName, ticket);
		String field = null;
		String token = null;
		if (problem == null && !validateOnly)
		{
			byte[] state = null;
			try
			{
				state = Base64.getDecoder().decode(Wire.text(call, "AchMoneyTransferMethod", "WorkflowState"));
			}
			catch (IllegalArgumentException e)
			{
				state = new byte[0];
			}
			token = new String(state, StandardCharsets.UTF_8);
			if (!ticket[0].sameAs(investor.m_transferTickets.get(token)))
			{
				problem = "This transfer differs from the one you verified. Please verify it again.";
			}
			else if (kind == Transfer.Kind.WITHDRAWAL && !ticket[0].m_instant)
			{
				String ssn = Wire.text(call, "DigitalAuthorization", "DigitalSignature");
				if (ssn.length() == 0)
				{
					problem = "Please enter the last four digits of your Social Security number.";
					field = "SSN";
				}
				else if (!ssn.equals(investor.m_ssnLast4))
				{
					field = "SSN";
					problem = "The digits you entered do not match our records.";
					if (++investor.m_ssnFailures >= Investor.SSN_TRIES)
					{
						// The app signs the investor out on this field name.
						field = "SSN Failed";
						problem = "The digits did not match " + Investor.SSN_TRIES + " times. For your security you have been signed out.";
						investor.m_ssnFailures = 0;
						investor.m_stage = Investor.Stage.NONE;
						investor.m_transferTickets.clear();
					}
				}
				else
				{
					investor.m_ssnFailures = 0;
				}
			}
		}
		if (problem != null)
		{
			pkg.put("ErrorsOccurred", Wire.bool(true));
			pkg.put("SuccessfullySubmitted", Wire.bool(false));
			reply.add("ErrorResultList").put("Error", "ErrorResult");
			Wire.linkedError(reply, "Error", "BlockAndShow", field, problem);
			return;
		}

		TransferTicket t = ticket[0];
		pkg.put("ErrorsOccurred", Wire.bool(false));
		if (validateOnly)
		{
			String state = m_desk.newToken("MT-");
			investor.m_transferTickets.put(state, t);
			pkg.put("WorkflowState", Base64.getEncoder().encodeToString(state.getBytes(StandardCharsets.UTF_8)));
			pkg.put("Status", "Validated");
			pkg.put("TransferVerifyView", "DetailView");
			String amount = Format.money(t.m_amount);
			pkg.put("AuthorizationText", kind != Transfer.Kind.WITHDRAWAL
					? "I authorize a debit of " + amount + " from my " + t.m_bank.describe() + " on " + Format.date(t.m_date) + "."
					: t.m_instant ? "I authorize an instant transfer of " + amount + " to my " + t.m_bank.describe() + "."
					: "Enter the last four digits of your Social Security number to authorize this withdrawal of " + amount + " to your " + t.m_bank.describe() + ".");
			Map<String, String> view = reply.add("DetailView");
			view.put("DetailHeading", (t.m_instant ? "Verify Instant " : "Verify ")
					+ (kind == Transfer.Kind.WITHDRAWAL ? "Withdrawal" : t.m_taxYear != 0 ? "Contribution" : "Deposit"));
			view.put("DetailList", "DetailList");
			detailLines(reply, kind == Transfer.Kind.WITHDRAWAL ? account.display() : t.m_bank.describe(),
					kind == Transfer.Kind.WITHDRAWAL ? t.m_bank.describe() : account.display(), t.m_amount, t.m_date, t.m_taxYear);
			return;
		}

		investor.m_transferTickets.remove(token);
		Transfer transfer = new Transfer(m_desk.newTransferNumber(), kind, account, t.m_bank, t.m_amount, t.m_date, m_desk.m_clock.now(),
				t.m_instant ? Transfer.PROCESSED : Transfer.OPEN);
		transfer.m_taxYear = t.m_taxYear;
		transfer.m_instant = t.m_instant;
		account.m_transfers.add(transfer);
		if (t.m_instant)
		{
			long signed = kind == Transfer.Kind.WITHDRAWAL ? -t.m_amount : t.m_amount;
			account.m_cash += signed;
			t.m_bank.m_balance -= signed;
		}
		if (t.m_taxYear != 0)
		{
			account.m_contributions.put(Integer.valueOf(t.m_taxYear), Long.valueOf(account.contributed(t.m_taxYear) + t.m_amount));
		}
		pkg.put("SuccessfullySubmitted", Wire.bool(true));
		pkg.put("Status", transfer.m_status);
		pkg.put("Confirmation", "Confirmation #" + transfer.m_number);
	}

	private static void detailLines(VrpcReply reply, String from, String to, long amount, LocalDate date, int taxYear)
	{
		reply.add("DetailList").put("Items", "DetailItem");
		line(reply, "From", from);
		line(reply, "To", to);
		line(reply, "Amount", Format.money(amount));
		line(reply, "Date", Format.date(date));
		if (taxYear != 0)
		{
			line(reply, "Tax Year", Integer.toString(taxYear));
		}
	}

	private static void line(VrpcReply reply, String label, String value)
	{
		Map<String, String> row = reply.add("DetailItem");
		row.put("Label", label);
		row.put("Value", value);
	}

	void getTransferStatusForInvestor(VrpcCall call, VrpcReply reply)
	{
		String pkgIn = "GetTransferStatusForInvestorRequestPackage";
		Investor investor = m_desk.investor(Wire.text(call, pkgIn, "InvestorId"));
		if (investor == null)
		{
			Wire.fault(reply, "Unknown investor.");
			return;
		}
		Long daysIn = Wire.number(call, pkgIn, "DaysInThePast");
		int days = daysIn == null ? 100 : (int) daysIn.longValue();
		ZonedDateTime since = m_desk.m_clock.now().minusDays(days);
		Map<String, String> pkg = Wire.envelope(reply, "GetTransferStatusForInvestor");
		Object[][] tables = { { Transfer.Kind.DEPOSIT, "Deposits", "Deposits", "deposits" },
				{ Transfer.Kind.RECURRING, "RecurringDeposits", "Recurring Deposits", "recurring deposits" },
				{ Transfer.Kind.WITHDRAWAL, "Disbursements", "Withdrawals", "withdrawals" } };
		for (Object[] table : tables)
		{
			List<Transfer> transfers = new ArrayList<Transfer>();
			for (Account account : investor.m_accounts)
			{
				for (Transfer transfer : account.m_transfers)
				{
					if (transfer.m_kind == table[0] && (transfer.isOpen() || !transfer.m_created.isBefore(since)))
					{
						transfers.add(transfer);
					}
				}
			}
			Collections.sort(transfers, new Comparator<Transfer>()
			{
				public int compare(Transfer a, Transfer b)
				{
					return b.m_created.compareTo(a.m_created);
				}
			});
			pkg.put((String) table[1], "Table");
			Map<String, String> tableRow = reply.add("Table");
			tableRow.put(VrpcReply.LINK_FIELD, "GetTransferStatusForInvestorResponsePackage." + table[1]);
			tableRow.put("TableId", (String) table[1]);
			tableRow.put("TableHeading", (String) table[2]);
			tableRow.put("DataRows", "Rows");
			Map<String, String> rows = reply.add("Rows", tableRow);
			rows.put("Row", "Row");
			if (transfers.isEmpty())
			{
				Map<String, String> error = reply.add("ErrorResult", tableRow);
				error.put("Message", "You have no " + table[3] + " in the last " + days + " days.");
				error.put("Level", "Notice");
			}
			for (Transfer transfer : transfers)
			{
				Map<String, String> row = reply.add("Row", rows);
				row.put("Filter", transfer.m_account.m_number);
				row.put("Id", transfer.m_number + (transfer.m_automatic ? "|AIP" : transfer.m_instant ? "|x" : ""));
				row.put("Cells", "Cells");
				// Cells carries its row's key as well as its link; the app finds it by the link.
				Map<String, String> cells = reply.add("Cells", row);
				cells.put(VrpcReply.KEY, row.get(VrpcReply.KEY));
				cells.put("Cell", "Cell");
				String last = transfer.m_kind == Transfer.Kind.RECURRING ? transfer.m_frequency
						: transfer.m_kind == Transfer.Kind.DEPOSIT && !transfer.m_instant ? Format.date(MarketClock.nextBusinessDay(transfer.m_date))
						: Format.date(transfer.m_date);
				String[] texts = { transfer.m_account.display(), Format.money(transfer.m_amount), transfer.m_status, last };
				for (String text : texts)
				{
					reply.add("Cell", cells).put("Text", text);
				}
			}
		}
	}

	/** The transfer a details or cancel request names, or null. */
	private Transfer transfer(VrpcCall call, String packageName, Transfer.Kind kind)
	{
		Account account = m_desk.account(call);
		return account == null ? null : account.transfer(Wire.text(call, packageName, "Number"), kind);
	}

	/** The transfer a details request names, if it is instant as the request says; else null. */
	private Transfer instantOrNot(VrpcCall call, String packageName, Transfer.Kind kind)
	{
		Transfer transfer = transfer(call, packageName, kind);
		return transfer != null && transfer.m_instant == Wire.isTrue(call.value(packageName, "IsInstantTransfer")) ? transfer : null;
	}

	void getDeposit(VrpcCall call, VrpcReply reply)
	{
		Transfer transfer = instantOrNot(call, "GetDepositRequestPackage", Transfer.Kind.DEPOSIT);
		if (transfer == null)
		{
			Wire.fault(reply, "Deposit not found.");
			return;
		}
		details(reply, "GetDeposit", transfer);
		if (!transfer.isOpen())
		{
			Map<String, String> info = reply.add("ErrorResult");
			info.put("Message", "This " + transfer.describe().toLowerCase(Locale.US) + " is " + transfer.m_status.toLowerCase(Locale.US)
					+ " and can no longer be canceled.");
			info.put("Level", "Notice");
		}
	}

	void getRecurringDeposit(VrpcCall call, VrpcReply reply)
	{
		Transfer transfer = transfer(call, "GetRecurringDepositRequestPackage", Transfer.Kind.RECURRING);
		if (transfer == null)
		{
			Wire.fault(reply, "Recurring deposit not found.");
			return;
		}
		details(reply, "GetRecurringDeposit", transfer);
	}

	void getDisbursement(VrpcCall call, VrpcReply reply)
	{
		Transfer transfer = instantOrNot(call, "GetDisbursementRequestPackage", Transfer.Kind.WITHDRAWAL);
		if (transfer == null)
		{
			Wire.fault(reply, "Withdrawal not found.");
			return;
		}
		details(reply, "GetDisbursement", transfer);
	}

	private static void details(VrpcReply reply, String vrpc, Transfer transfer)
	{
		Map<String, String> pkg = Wire.envelope(reply, vrpc);
		pkg.put("ShowCancel", Wire.bool(transfer.isOpen()));
		pkg.put("TransferDetail", "DetailView");
		Map<String, String> view = reply.add("DetailView");
		view.put("DetailHeading", transfer.describe() + " Details");
		view.put("DetailList", "DetailList");
		reply.add("DetailList").put("Items", "DetailItem");
		boolean out = transfer.m_kind == Transfer.Kind.WITHDRAWAL;
		line(reply, "Confirmation #", transfer.m_number);
		line(reply, "From", out ? transfer.m_account.display() : transfer.m_bank.describe());
		line(reply, "To", out ? transfer.m_bank.describe() : transfer.m_account.display());
		line(reply, "Amount", Format.money(transfer.m_amount));
		if (transfer.m_kind == Transfer.Kind.RECURRING)
		{
			line(reply, "Frequency", transfer.m_frequency);
			line(reply, "Next Deposit", Format.date(transfer.m_date));
		}
		else
		{
			line(reply, "Process Date", Format.date(transfer.m_date));
		}
		if (transfer.m_taxYear != 0)
		{
			line(reply, "Tax Year", Integer.toString(transfer.m_taxYear));
		}
		if (transfer.m_automatic || transfer.m_instant)
		{
			line(reply, "Type", transfer.m_automatic ? "Automatic deposit" : transfer.m_bank.m_ownBank ? "Instant transfer" : "Express Funding");
		}
		line(reply, "Status", transfer.m_status);
	}

	void cancelDeposit(VrpcCall call, VrpcReply reply)
	{
		cancel(call, reply, "CancelDeposit", Transfer.Kind.DEPOSIT);
	}

	void cancelRecurringDeposit(VrpcCall call, VrpcReply reply)
	{
		cancel(call, reply, "CancelRecurringDeposit", Transfer.Kind.RECURRING);
	}

	void cancelDisbursement(VrpcCall call, VrpcReply reply)
	{
		cancel(call, reply, "CancelDisbursement", Transfer.Kind.WITHDRAWAL);
	}

	/** Cancels an open transfer; anything else is a failure (VRPCError). */
	private void cancel(VrpcCall call, VrpcReply reply, String vrpc, Transfer.Kind kind)
	{
		Transfer transfer = transfer(call, vrpc + "RequestPackage", kind);
		if (transfer == null || !transfer.isOpen())
		{
			if (kind == Transfer.Kind.DEPOSIT)
			{
				Wire.faultWithoutText(reply);
			}
			else
			{
				Wire.fault(reply, "This transfer can no longer be canceled.");
			}
			return;
		}
		transfer.m_status = Transfer.CANCELED;
		if (transfer.m_taxYear != 0)
		{
			Account account = transfer.m_account;
			account.m_contributions.put(Integer.valueOf(transfer.m_taxYear), Long.valueOf(account.contributed(transfer.m_taxYear) - transfer.m_amount));
		}
		Wire.envelope(reply, vrpc);
	}
}
