package GarteNor.Trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import GarteNor.GarteNor_;
import GarteNor.android.AppDriver;
import GarteNor.android.Shown;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The trade jobs, each from the program's start: the agreement, the Trade
 * menu, the stand-in's straight-in investor (pmarsh, whose main account holds $8,250.00 of which
 * an open KTSN order holds back $759.95) signed in through the app's panels. The server's market
 * is pinned open, so market orders execute at once at the ask.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeTest
{
    private AppDriver m_app;

    @Before
    public void signInToTrade() throws Exception
    {
        m_app = AppDriver.start("-Dstandin.brokerage.market=open");
        m_app.waitForScreen("AgreementScreen_");
        m_app.tap("ACCEPT");
        m_app.waitForScreen("MainScreen_");
        m_app.waitUntilSettled();
        m_app.menu("Trade");
        m_app.signIn("pmarsh", "Harbor42");
        m_app.waitForText("REVIEW ORDER");
    }

    @After
    public void tearDown()
    {
        if (m_app != null)
        {
            m_app.close();
        }
    }

    /**
     * Types a symbol and goes on to the shares, as the user does: leaving the symbol field asks
     * for its quote. Waits for the text its answer shows.
     */
    private Shown enterSymbol(String symbol, String shown)
    {
        m_app.type("Symbol", symbol);
        m_app.type("Shares", "");
        return m_app.waitForText(shown);
    }

    /** Taps the picker showing this choice and returns what is shown with its choices. */
    private Shown choices(String current)
    {
        m_app.tap(current);
        return m_app.waitUntil("the choices of " + current, new AppDriver.Condition()
        {
            @Override
            public boolean holds(Shown shown)
            {
                return shown.hasPopup();
            }
        });
    }

    /** Chooses an entry of a picker. */
    private void choose(String current, String choice)
    {
        choices(current);
        m_app.tap(choice);
    }

    /**
     * Enter order: the account's cash to trade and its positions come from the order workflow; a
     * stock shows its quote flyout, up or down; a fund and an unknown symbol get their messages.
     */
    @Test
    public void enterOrderShowsAccountPositionsAndQuote()
    {
        Shown shown = m_app.screen();
        assertTrue(shown.toString(), shown.has("Main Investing - 30417720"));
        assertTrue(shown.toString(), shown.has("Cash Available: $7,490.05"));

        // the sell picker lists the account's tradable positions (the fund it holds is left out)
        m_app.tap(" Sell");
        shown = choices("--Select--");
        assertEquals(shown.toString(), "[--Select--, ABLE, GLMR, TOTX, CNDR]", popupTexts(shown).toString());
        m_app.tap("--Select--");
        m_app.tap(" Buy");

        shown = enterSymbol("glmr", "$152.90");
        m_app.tap("$152.90");
        shown = m_app.waitForText("GLMR Glimmer Software Inc.");
        assertTrue(shown.toString(), shown.find("GLMR Glimmer Software Inc.").isInPopup());
        assertTrue(shown.toString(), shown.has("$4.65 (3.14%)"));
        assertTrue(shown.toString(), shown.has("$152.89"));
        assertTrue(shown.toString(), shown.has("$152.91"));
        m_app.tap("<btnFlyoutClose_u>");
        assertFalse(m_app.screen().hasPopup());

        // a stock that is down shows its change with the sign before the "$"
        enterSymbol("HRBV", "$21.36");
        m_app.tap("$21.36");
        shown = m_app.waitForText("HRBV Harborview Bancorp");
        assertTrue(shown.toString(), shown.has("-$0.68 (-3.09%)"));
        assertTrue(shown.toString(), shown.has("<arrowDown>"));
        m_app.tap("<btnFlyoutClose_u>");

        enterSymbol("GRWFX", "GRWFX is a mutual fund.");
        m_app.tap("OK");
        shown = enterSymbol("ZZZQ", "The symbol ZZZQ cannot be traded");
        assertTrue(shown.toString(), shown.find("The symbol ZZZQ cannot be traded").isInPopup());
    }

    /**
     * Verify: the form's own check (no share count), then the server's checks: a limit far from
     * the last price is a warning shown in the verify popup before the verification page; a buy
     * beyond the cash goes to the Express Funding panel with its authorization box, and on to the
     * verification page with the funding summary.
     */
    @Test
    public void verifyOrderChecksFormThenServer()
    {
        enterSymbol("GLMR", "$152.90");
        m_app.tap("REVIEW ORDER");
        Shown shown = m_app.waitForText("The number of shares is required.");
        assertTrue(shown.toString(), shown.find("The number of shares is required.").isInPopup());
        m_app.tap("OK");

        m_app.type("Shares", "10");
        choose("Market", "Limit");
        m_app.type("Limit Price", "100.00");
        choose("-- Select --", "Good Until Canceled");
        m_app.tap("REVIEW ORDER");
        shown = m_app.waitForText("more than 10% away");
        assertTrue(shown.toString(), shown.find(
                "Your limit price of $100.00 is more than 10% away from the last price of $152.90.").isInPopup());
        m_app.tap("OK");
        shown = m_app.waitForText("Verify Your Order");
        assertTrue(shown.toString(), shown.has("GLMR - Glimmer Software Inc."));
        assertTrue(shown.toString(), shown.has("Limit (Good 'Til Canceled)"));
        assertTrue(shown.toString(), shown.has("$1,009.95"));

        // 60 shares at the ask and the commission: $9,179.55, $1,689.50 more than the cash
        m_app.tap("PREVIOUS");
        choose("Limit", "Market");
        m_app.type("Shares", "60");
        choose("Cash Available: $7,490.05", "Express Funding");
        m_app.tap("REVIEW ORDER");
        shown = m_app.waitForText("Express Funding Authorization");
        assertTrue(shown.toString(), shown.has("$1,689.50"));
        assertTrue(shown.toString(), shown.has("I authorize a transfer of $1,689.50 from my First Meadow Bank Checking"));
        m_app.tap("<checkBoxUnchecked_u>");
        m_app.tap("NEXT");
        shown = m_app.waitForText("Verify Your Order");
        assertTrue(shown.toString(), shown.has("Express Funding Summary"));
        assertTrue(shown.toString(), shown.has("$9,179.55"));
    }

    /** Place order: the server's confirmation, and the order then shows in order status. */
    @Test
    public void placeOrderConfirmsAndShowsInOrderStatus()
    {
        enterSymbol("ABLE", "$48.62");
        m_app.type("Shares", "10");
        m_app.tap("REVIEW ORDER");
        m_app.waitForText("Verify Your Order");
        m_app.tap("BUY");
        Shown shown = m_app.waitForText("Order Confirmation");
        assertTrue(shown.toString(), shown.has("Order #5000008 received. | Buy 10 shares of ABLE at market. It executed at $48.63."));

        m_app.tap("ORDER STATUS");
        shown = m_app.waitForText("Real-Time Trades");
        assertTrue(shown.toString(), shown.has("| Buy | ABLE | Executed"));
    }

    /**
     * A free trade: mquinn's account has trade credits, so its market order is offered free; the
     * server places it with no commission and uses a credit, one fewer on the next order workflow.
     */
    @Test
    public void freeMarketOrderUsesTradeCredit()
    {
        m_app.tap("SIGN OUT");
        m_app.waitForText("Do you want to sign out?");
        m_app.tap("YES");
        m_app.waitForText("Index | Last");
        m_app.menu("Trade");
        m_app.signIn("mquinn", "Willow56");
        Shown shown = m_app.waitForText("REVIEW ORDER");
        assertTrue(shown.toString(), shown.has("Individual - 30966004"));
        assertTrue(shown.toString(), shown.has("Market (FREE)"));
        GarteNor_ app = (GarteNor_) m_app.getApplication();
        assertEquals(3, app.enterOrderPanel.tradeCredit);

        enterSymbol("ABLE", "$48.62");
        m_app.type("Shares", "10");
        m_app.tap("REVIEW ORDER");
        shown = m_app.waitForText("Verify Your Order");
        List<Shown.Item> items = shown.getItems();
        assertEquals(shown.toString(), "$0.00", items.get(items.indexOf(shown.find("Commission")) + 1).getText());
        assertTrue(shown.toString(), shown.has("$486.30"));
        m_app.tap("BUY");
        shown = m_app.waitForText("Order Confirmation");
        assertTrue(shown.toString(), shown.has("Buy 10 shares of ABLE at market. It executed at $48.63."));

        // 10 at the ask of $48.63 and no commission leave $3,713.70 of the $4,200.00
        m_app.tap("NEW TRADE");
        shown = m_app.waitForText("Cash Available: $3,713.70");
        assertTrue(shown.toString(), shown.has("Market (FREE)"));
        assertEquals(2, app.enterOrderPanel.tradeCredit);
    }

    /**
     * Order status lists the orders of the last 60 days; the filter popup asks the server for
     * another period and status; an order's row leads to its details with its execution rows.
     */
    @Test
    public void orderStatusFiltersAndShowsDetails()
    {
        m_app.tap("ORDER STATUS");
        Shown shown = m_app.waitForText("Real-Time Trades");
        assertEquals(shown.toString(), "[Buy | KTSN | Open, Buy | GLMR | Executed, Sell | ABLE | Cancelled]",
                realTimeTrades(shown).toString());

        m_app.tap("Filter Orders");
        choose("Any status", "Posted");
        choose("Last 60 days", "Last 6 months");
        m_app.tap("OK");
        shown = m_app.waitUntil("the orders of the filter", new AppDriver.Condition()
        {
            @Override
            public boolean holds(Shown shown)
            {
                return realTimeTrades(shown).contains("Buy | TOTX | Executed");
            }
        });
        assertEquals(shown.toString(), "[Buy | GLMR | Executed, Buy | TOTX | Executed]", realTimeTrades(shown).toString());

        m_app.tap("| Buy | TOTX | Executed");
        shown = m_app.waitForText("Order #5000001");
        assertTrue(shown.toString(), shown.has("This order executed in 1 trade."));
        assertTrue(shown.toString(), shown.has("$94.20"));
        assertTrue(shown.toString(), shown.has("$942.00"));
        assertFalse(shown.toString(), shown.has("CANCEL ORDER"));
    }

    /** Cancel an open order: the server's prompt, then the confirmation with its number. */
    @Test
    public void cancelOpenOrder()
    {
        m_app.tap("ORDER STATUS");
        m_app.waitForText("Real-Time Trades");
        m_app.tap("| Buy | KTSN | Open");
        m_app.waitForText("Order #5000006");
        m_app.tap("CANCEL ORDER");
        Shown shown = m_app.waitForText("Cancel order #5000006?");
        assertTrue(shown.toString(), shown.find("Buy 100 shares of KTSN, Limit (Good 'Til Canceled) at $7.50.").isInPopup());
        m_app.tap("YES");
        shown = m_app.waitForText("Your request to cancel this order has been sent.");
        assertTrue(shown.toString(), shown.has("The reference number for this cancellation request is #5000006."));

        m_app.tap("BACK");
        shown = m_app.waitForText("| Buy | KTSN | Cancelled");
        assertFalse(shown.toString(), shown.has("KTSN | Open"));

        // CANCEL ORDER shows only for an order the server says can be cancelled, so an order that
        // can't be (executed meanwhile) meets the refusal through the call that button makes
        m_app.waitUntilSettled();
        m_app.tap("| Buy | GLMR | Executed");
        shown = m_app.waitForText("Order #5000003");
        assertFalse(shown.toString(), shown.has("CANCEL ORDER"));
        ((GarteNor_) m_app.getApplication()).mainScreen.initiateCancelOrder();
        shown = m_app.waitForText("Order #5000003 can not be canceled because it has already executed.");
        assertTrue(shown.toString(), shown.find("Order #5000003 can not be canceled").isInPopup());
    }

    /** The rows of the real-time trades' table: action, symbol and status (the dates left off). */
    private static List<String> realTimeTrades(Shown shown)
    {
        List<String> rows = new ArrayList<String>();
        List<Shown.Item> items = shown.getItems();
        // after the table's heading and its column headings, up to the next table's heading
        for (int i = items.indexOf(shown.find("Real-Time Trades")) + 2; i < items.size()
                && "row".equals(items.get(i).getKind()) && items.get(i).getText().contains(" | "); i++)
        {
            rows.add(items.get(i).getText().substring(items.get(i).getText().indexOf(" | ") + 3));
        }
        return rows;
    }

    private static List<String> popupTexts(Shown shown)
    {
        List<String> texts = new ArrayList<String>();
        for (Shown.Item item : shown.getItems())
        {
            if (item.isInPopup())
            {
                texts.add(item.getText());
            }
        }
        return texts;
    }
}
