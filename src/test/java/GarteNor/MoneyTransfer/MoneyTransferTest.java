package GarteNor.MoneyTransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import GarteNor.android.AppDriver;
import GarteNor.android.Shown;

import java.time.LocalDate;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Money transfers, from the start through the app's own screens against
 * the stand-in server, signed in as its straight-in investor pmarsh: a deposit entered, verified,
 * authorized and listed; another source starting the destination over; a withdrawal authorized
 * with the last four SSN digits, listed, opened and cancelled; the seeded open deposit and
 * recurring deposit opened and cancelled, and another account's status. As ncastell, with
 * accounts at the brokerage's own bank: an instant deposit, the savings refusing an instant
 * withdrawal in, and an IRA contribution for the prior tax year with the server's day pinned. No
 * date is read otherwise: the server dates transfers by its own day (US Eastern).
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyTransferTest
{
    private static final String MAIN = "Main Investing - 30417720";
    private static final String BANK = "First Meadow Bank Checking ...6612";

    private AppDriver m_app;

    @After
    public void tearDown()
    {
        if (m_app != null)
        {
            m_app.close();
        }
    }

    private Shown openTransfer() throws Exception
    {
        return openTransfer("pmarsh", "Harbor42");
    }

    /** Starts the app, accepts the agreement, signs in from the Transfer action and waits for its form. */
    private Shown openTransfer(String user, String password, String... settings) throws Exception
    {
        String[] all = Arrays.copyOf(settings, settings.length + 1);
        all[settings.length] = "-Dstandin.brokerage.market=closed";
        m_app = AppDriver.start(all);
        m_app.waitForScreen("AgreementScreen_");
        m_app.tap("ACCEPT");
        m_app.waitForScreen("MainScreen_");
        m_app.waitUntilSettled();
        m_app.menu("Transfer");
        m_app.waitForText("Secure Sign In");
        m_app.signIn(user, password);
        return m_app.waitForText("Deposit & Withdrawal");
    }

    /** Asserts that a popup shows the message, and closes it. */
    private void assertPopup(String message)
    {
        Shown shown = m_app.waitForText(message);
        assertTrue(shown.toString(), shown.find(message).isInPopup());
        m_app.tap("OK");
    }

    /** The item shown a number of places after the one showing this text (a row under its header). */
    private static Shown.Item after(Shown shown, String text, int places)
    {
        int index = shown.getItems().indexOf(shown.find(text));
        assertTrue(shown.toString(), index >= 0 && index + places < shown.getItems().size());
        return shown.getItems().get(index + places);
    }

    /**
     * A deposit from the linked bank (the pickers list the server's accounts): a misplaced dollar
     * sign is refused by the form; the server's verification page shows the deposit and its
     * authorization; SUBMIT wants the box ticked; then the status lists it first, Open.
     */
    @Test
    public void depositIsVerifiedAuthorizedAndListed() throws Exception
    {
        openTransfer();
        m_app.tap("-Select-");
        Shown shown = m_app.screen();
        assertTrue(shown.toString(), shown.find("First Meadow Bank - Checking - ********6612").isInPopup());
        assertTrue(shown.toString(), shown.find("Main Investing").isInPopup());
        assertTrue(shown.toString(), shown.find("Retirement").isInPopup());
        m_app.tap("First Meadow Bank - Checking - ********6612");
        m_app.tap("-Select-");
        m_app.tap("Main Investing");

        m_app.type("$", "2$5");
        m_app.tap("NEXT");
        assertPopup("The amount may have only one dollar sign, at the start.");

        m_app.type("$", "$1,250.00");
        m_app.tap("NEXT");
        shown = m_app.waitForText("Verify Deposit");
        assertEquals(shown.toString(), BANK, after(shown, "From", 1).getText());
        assertEquals(shown.toString(), MAIN, after(shown, "To", 1).getText());
        assertEquals(shown.toString(), "$1,250.00", after(shown, "Amount", 1).getText());
        assertTrue(shown.toString(), shown.has("I authorize a debit of $1,250.00 from my " + BANK + " on "));

        m_app.tap("SUBMIT");
        assertPopup("Please check the box to authorize this transfer.");
        m_app.tap("<checkBoxUnchecked_u>");
        m_app.tap("SUBMIT");
        shown = m_app.waitForText("To | Amount");
        assertEquals(shown.toString(), MAIN + " | $1,250.00", after(shown, "To | Amount", 1).getText());
        m_app.tap("To | Amount");
        shown = m_app.waitForText("To | Status");
        assertEquals(shown.toString(), MAIN + " | Open", after(shown, "To | Status", 1).getText());
    }

    /**
     * A withdrawal to the account's linked bank, at most the cash available today: wrong SSN digits
     * get the server's message, the right ones place it; the status lists it, its details show it
     * Open, and CANCEL WITHDRAWAL cancels it.
     */
    @Test
    public void withdrawalNeedsLastFourSsnDigitsAndCanBeCancelled() throws Exception
    {
        openTransfer();
        m_app.tap("-Select-");
        m_app.tap("Main Investing");
        Shown shown = m_app.waitForText("Available today:");
        assertEquals(shown.toString(), "First Meadow Bank - Checking - ********6612", after(shown, "To", 1).getText());
        assertEquals(shown.toString(), "$7,490.05", after(shown, "Available today:", 1).getText());

        m_app.type("$", "75.00");
        m_app.tap("NEXT");
        shown = m_app.waitForText("Verify Withdrawal");
        assertEquals(shown.toString(), MAIN, after(shown, "From", 1).getText());
        assertEquals(shown.toString(), BANK, after(shown, "To", 1).getText());
        assertEquals(shown.toString(), "$75.00", after(shown, "Amount", 1).getText());

        m_app.type("Last 4", "1234");
        m_app.tap("SUBMIT");
        assertPopup("The digits you entered do not match our records.");
        m_app.type("Last 4", "4417");
        m_app.tap("SUBMIT");
        m_app.waitForText("To | Amount");
        m_app.waitUntilSettled();
        shown = m_app.scrollTo("Withdrawals");
        Shown.Item row = after(shown, "Withdrawals", 2);
        assertEquals(shown.toString(), MAIN + " | $75.00", row.getText());

        m_app.tap(row);
        shown = m_app.waitForText("Withdrawal Details");
        assertEquals(shown.toString(), "$75.00", after(shown, "Amount", 1).getText());
        assertEquals(shown.toString(), "Open", after(shown, "Status", 1).getText());
        m_app.tap("CANCEL WITHDRAWAL");
        m_app.tap("YES");
        m_app.waitUntilSettled();
        shown = m_app.scrollTo("Withdrawals");
        m_app.tap(after(shown, "Withdrawals", 1));
        shown = m_app.scrollTo("From | Status");
        assertEquals(shown.toString(), MAIN + " | Canceled", after(shown, "From | Status", 1).getText());
    }

    /**
     * Another source starts the destination over: after a withdrawal from Main Investing took its
     * linked bank as To, the bank as From (linked to two accounts) leaves To to be chosen, and
     * NEXT off until it is.
     */
    @Test
    public void anotherSourceClearsTheDestination() throws Exception
    {
        openTransfer();
        m_app.tap("-Select-");
        m_app.tap("Main Investing");
        m_app.waitForText("Available today:");
        m_app.tap("Main Investing");
        m_app.tap("First Meadow Bank - Checking - ********6612");
        Shown shown = m_app.waitUntilSettled();
        assertEquals(shown.toString(), "-Select-", after(shown, "To", 1).getText());
        assertFalse(shown.toString(), shown.find("NEXT").getView().isEnabled());
    }

    /**
     * The status of the selected account lists the server's transfers; the open deposit and the
     * monthly recurring deposit open their details and are cancelled from them; the other account
     * lists only its own.
     */
    @Test
    public void openDepositsShowDetailsAndAreCancelled() throws Exception
    {
        openTransfer();
        m_app.tap("TRANSFER STATUS");
        Shown shown = m_app.waitForText("To | Amount");
        assertEquals(shown.toString(), "button", shown.find(MAIN).getKind());
        assertEquals(shown.toString(), MAIN + " | $1,000.00", after(shown, "To | Amount", 1).getText());

        m_app.tap(MAIN + " | $1,000.00");
        shown = m_app.waitForText("Deposit Details");
        assertEquals(shown.toString(), "7100006", after(shown, "Confirmation #", 1).getText());
        assertEquals(shown.toString(), "Open", after(shown, "Status", 1).getText());
        m_app.tap("CANCEL DEPOSIT");
        assertTrue(m_app.screen().find("Are you sure you want to cancel this deposit?").isInPopup());
        m_app.tap("YES");
        m_app.waitUntilSettled();
        m_app.tap("To | Amount");
        shown = m_app.waitForText("To | Status");
        assertEquals(shown.toString(), MAIN + " | Canceled", after(shown, "To | Status", 1).getText());

        shown = m_app.scrollTo("Recurring Deposits");
        // a section's title is no transfer: a tap on it opens nothing
        m_app.tap("Recurring Deposits");
        assertFalse(m_app.screen().toString(), m_app.waitUntilSettled().has("Withdrawal Details"));
        m_app.tap(after(shown, "Recurring Deposits", 2));
        shown = m_app.waitForText("Recurring Deposit Details");
        assertTrue(shown.toString(), shown.has("Click Cancel Recurring Deposit to cancel the recurring deposit below."));
        assertEquals(shown.toString(), "7100002", after(shown, "Confirmation #", 1).getText());
        assertEquals(shown.toString(), "Monthly", after(shown, "Frequency", 1).getText());
        m_app.tap("CANCEL RECURRING DEPOSIT");
        m_app.tap("YES");
        m_app.waitUntilSettled();
        shown = m_app.scrollTo("Recurring Deposits");
        m_app.tap(after(shown, "Recurring Deposits", 1));
        shown = m_app.scrollTo("Recurring Deposits");
        assertEquals(shown.toString(), "To | Status", after(shown, "Recurring Deposits", 1).getText());
        assertEquals(shown.toString(), MAIN + " | Canceled", after(shown, "Recurring Deposits", 2).getText());

        m_app.tap(MAIN);
        m_app.tap("Retirement");
        shown = m_app.waitForText("Retirement - 30417738 | $2,000.00");
        assertTrue(shown.toString(), shown.has("There are no scheduled recurring deposits for this account."));
        assertTrue(shown.toString(), !shown.has(MAIN));
    }

    /**
     * An instant deposit from the brokerage's own bank: the frequency picker offers it; the server
     * makes it at once, so the status lists it Processed, and its details (asked for as instant)
     * show its type.
     */
    @Test
    public void instantDepositFromOwnBankIsListedProcessed() throws Exception
    {
        openTransfer("ncastell", "Quarry63");
        m_app.tap("-Select-");
        m_app.tap("Checking - ******4415");
        m_app.tap("-Select-");
        m_app.tap("Individual - 31077005");
        assertTrue(m_app.screen().toString(), m_app.screen().has("Instant transfer"));
        m_app.type("$", "300.00");
        m_app.tap("NEXT");
        m_app.waitForText("Verify Instant Deposit");
        m_app.tap("<checkBoxUnchecked_u>");
        m_app.tap("SUBMIT");
        Shown shown = m_app.waitForText("To | Amount");
        assertEquals(shown.toString(), "Individual - 31077005 | $300.00", after(shown, "To | Amount", 1).getText());
        m_app.tap("To | Amount");
        shown = m_app.waitForText("To | Status");
        m_app.tap(after(shown, "To | Status", 1));
        shown = m_app.waitForText("Deposit Details");
        assertEquals(shown.toString(), "Instant transfer", after(shown, "Type", 1).getText());
        assertEquals(shown.toString(), "Processed", after(shown, "Status", 1).getText());
    }

    /**
     * The brokerage's own savings takes no instant transfers in: choosing it as a withdrawal's
     * destination shows the app's refusal, and the form starts over.
     */
    @Test
    public void savingsDeniesInstantWithdrawalIn() throws Exception
    {
        openTransfer("ncastell", "Quarry63");
        m_app.tap("-Select-");
        m_app.tap("Individual - 31077005");
        m_app.tap("-Select-");
        m_app.tap("Savings - ******4423");
        assertPopup("This account does not accept instant transfers. Please choose another transfer type.");
        assertTrue(m_app.screen().toString(), m_app.screen().has("-Select-"));
    }

    /**
     * With the server's day pinned to April 1, the IRA's tax-year picker offers the prior year; a
     * contribution for it is verified with that year and listed in the IRA's status.
     */
    @Test
    public void contributionForPriorTaxYearWithDatePinned() throws Exception
    {
        int year = LocalDate.now().getYear() + 1;
        openTransfer("ncastell", "Quarry63", "-Dstandin.brokerage.date=" + year + "-04-01");
        m_app.tap("-Select-");
        m_app.tap("Checking - ******4415");
        m_app.tap("-Select-");
        m_app.tap("Traditional IRA - 31077013");
        m_app.tap(Integer.toString(year));
        m_app.tap(Integer.toString(year - 1));
        m_app.type("$", "500.00");
        m_app.tap("NEXT");
        Shown shown = m_app.waitForText("Verify Instant Contribution");
        assertEquals(shown.toString(), Integer.toString(year - 1), after(shown, "Tax Year", 1).getText());
        m_app.tap("<checkBoxUnchecked_u>");
        m_app.tap("SUBMIT");
        m_app.waitForText("Withdrawals");
        m_app.tap("Individual - 31077005");
        m_app.tap("Traditional IRA - 31077013");
        m_app.waitForText("Traditional IRA - 31077013 | $500.00");
    }
}
