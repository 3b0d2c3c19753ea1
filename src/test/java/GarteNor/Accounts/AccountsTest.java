package GarteNor.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import GarteNor.android.AppDriver;
import GarteNor.android.Shown;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.regex.Pattern;

/**
 * The accounts jobs, each from the program's start: the stand-in's investor
 * pmarsh signs in through the Accounts menu, then the summary, positions, gains and losses, and
 * balances show what the server holds for his accounts (Main Investing, a margin account that
 * also holds options, and Retirement, an IRA). The screen is tall so that the sections of the
 * grouped tables are laid out (the last of the gains is scrolled to).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AccountsTest
{
    private AppDriver m_app;

    /** First start, agreement accepted, Accounts from the menu and signed in: the summary shows. */
    @Before
    public void signIn() throws Exception
    {
        m_app = AppDriver.start("-Dstandin.brokerage.market=closed");
        m_app.waitForScreen("AgreementScreen_");
        m_app.tap("ACCEPT");
        m_app.waitForScreen("MainScreen_");
        m_app.waitUntilSettled();
        m_app.menu("Accounts");
        m_app.signIn("pmarsh", "Harbor42");
    }

    @After
    public void tearDown()
    {
        if (m_app != null)
        {
            m_app.close();
        }
    }

    /** The summary lists each account with its total value, as the sign-in reply gave them. */
    @Test
    public void summaryListsEachAccountWithItsBalance()
    {
        Shown shown = m_app.waitForText("Investment Accounts");
        assertTrue(shown.toString(), shown.has("Individual | Main Investing | $37,216.17"));
        assertTrue(shown.toString(), shown.has("IRA | Retirement | $8,914.36"));
    }

    /**
     * Positions show the stock, fund and option sections with their totals (an option in its three
     * description lines: underlying and kind, expiry, strike); the account picker reloads them for
     * the other account, whose empty option section shows the server's message.
     */
    @Test
    public void positionsShowSectionsAndFollowTheAccountPicker()
    {
        m_app.tap("POSITIONS");
        Shown shown = m_app.waitForText("Stocks & ETFs");
        assertTrue(shown.toString(), shown.has("ABLE | $48.62 | $5,834.40"));
        assertTrue(shown.toString(), shown.has("CNDR | $27.14 | $8,142.00"));
        assertTrue(shown.toString(), shown.has("Total Market Value | $20,357.10"));
        assertTrue(shown.toString(), shown.has("GRWFX | $31.42 | $6,615.07"));
        assertTrue(shown.toString(), shown.has("Total Market Value | $6,615.07"));
        assertOption(shown, "GLMR Call | $8.37 | $1,674.00", "Strike $150.00");
        assertOption(shown, "ABLE Put | $0.64 | $320.00", "Strike $45.00");
        assertTrue(shown.toString(), shown.has("Total Market Value | $1,994.00"));
        assertFalse(shown.toString(), shown.has("You have no option positions in this account."));

        m_app.tap("Main Investing - 30417720");
        m_app.tap("Retirement - 30417738");
        shown = m_app.waitForText("DLTA | $63.08");
        assertTrue(shown.toString(), shown.has("Total Market Value | $3,154.00"));
        assertTrue(shown.toString(), shown.has("SLVIX | $10.87"));
        assertTrue(shown.toString(), shown.has("Total Market Value | $4,348.00"));
        assertTrue(shown.toString(), shown.has("You have no option positions in this account."));
        assertFalse(shown.toString(), shown.has("ABLE"));
    }

    /** Gains and losses, picked on the positions view, show the server's estimates per section. */
    @Test
    public void gainsAndLossesShowEstimatesPerSection()
    {
        m_app.tap("POSITIONS");
        m_app.waitForText("Portfolio View");
        m_app.tap("Portfolio View");
        m_app.tap("Gains & Losses");
        Shown shown = m_app.waitForText("Total Estimated Gain/Loss");
        assertTrue(shown.toString(), shown.has("ABLE | $5,834.40 | +$1,137.45 | (24.24%)"));
        assertTrue(shown.toString(), shown.has("CNDR | $8,142.00 | -$682.95 | (7.74%)"));
        assertTrue(shown.toString(), shown.has("Total Estimated Gain/Loss | +$1,307.30 | (6.87%)"));
        assertTrue(shown.toString(), shown.has("GRWFX | $6,615.07 | +$762.14 | (13.02%)"));
        assertTrue(shown.toString(), shown.has("Total Estimated Gain/Loss | +$762.14 | (13.02%)"));
        assertOption(shown, "GLMR Call | +$449.05", "(36.81%) | Strike $150.00");
        assertOption(shown, "ABLE Put | -$159.95", "(33.67%) | Strike $45.00");
        shown = m_app.scrollTo("Total Estimated Gain/Loss | +$289.10 | (17.06%)");
        assertFalse(shown.toString(), shown.has("There are no option positions in this account."));

        m_app.tap("Main Investing - 30417720");
        m_app.tap("Retirement - 30417738");
        shown = m_app.waitForText("DLTA");
        assertTrue(shown.toString(), shown.has("There are no option positions in this account."));
        assertFalse(shown.toString(), shown.has("GLMR"));
    }

    /**
     * Balances show the account, cash and margin sections of the margin account; the IRA, which
     * has no margin, shows no margin section.
     */
    @Test
    public void balancesShowAccountCashAndMarginSections()
    {
        m_app.tap("BALANCES");
        Shown shown = m_app.waitForText("Margin Balances");
        assertValue(shown, "Total Account Value", "$37,216.17");
        assertValue(shown, "Cash Balance", "$8,250.00");
        assertValue(shown, "Available to Trade", "$7,490.05");
        assertValue(shown, "Open Buy Orders", "$759.95");
        assertValue(shown, "Pending Deposits", "$1,000.00");
        assertValue(shown, "Margin Buying Power", "$14,980.10");

        m_app.tap("Main Investing - 30417720");
        m_app.tap("Retirement - 30417738");
        shown = m_app.waitForText("$8,914.36");
        assertValue(shown, "Total Account Value", "$8,914.36");
        assertValue(shown, "Available to Trade", "$1,412.36");
        assertFalse(shown.toString(), shown.has("Margin Balances"));
    }

    /**
     * An option row is shown: its first description line and values, its expiry line (the third
     * Friday of a month, dated by the server from today), then the rest (the strike line last).
     */
    private static void assertOption(Shown shown, String first, String rest)
    {
        Shown.Item item = shown.find(first);
        assertTrue(first + " in\n" + shown, item != null);
        assertTrue(shown.toString(), item.getText().matches(
                Pattern.quote(first) + " \\| Exp \\d\\d/\\d\\d/\\d{4} \\| " + Pattern.quote(rest)));
    }

    /** The label is shown with this value beside it. */
    private static void assertValue(Shown shown, String label, String value)
    {
        List<String> texts = shown.texts();
        int index = texts.indexOf(label);
        assertTrue(label + " in\n" + shown, index >= 0 && index + 1 < texts.size());
        assertEquals(label + " in\n" + shown, value, texts.get(index + 1));
    }
}
