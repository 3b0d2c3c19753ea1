package GarteNor.Help;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import GarteNor.android.AppDriver;
import GarteNor.android.Shown;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The hidden FAQs: links on the trade and transfer screens open a flyout
 * with the FAQ the server holds under the link's code.
 */
@RunWith(RobolectricTestRunner.class)
public class HiddenFaqTest
{
    private AppDriver m_app;

    @After
    public void tearDown()
    {
        if (m_app != null)
        {
            m_app.close();
        }
    }

    private void startSignedIn(String user, String password) throws Exception
    {
        m_app = AppDriver.start("-Dstandin.brokerage.market=open");
        m_app.waitForScreen("AgreementScreen_");
        m_app.tap("ACCEPT");
        m_app.waitForScreen("MainScreen_");
        m_app.waitUntilSettled();
        m_app.signIn(user, password);
    }

    /** Waits for the flyout with this FAQ and checks it shows the answer over the screen. */
    private void assertFlyout(String title, String body)
    {
        Shown shown = m_app.waitForText(title);
        assertTrue(shown.toString(), shown.find(title).isInPopup());
        assertTrue(shown.toString(), shown.find(body).isInPopup());
    }

    /**
     * The Express Funding notice on the order entry links to FMOBHIDE01; the close button takes the
     * flyout away; the confirmation of a placed order links to FMOBHIDE02.
     */
    @Test
    public void tradeLinksShowHiddenFaqs() throws Exception
    {
        startSignedIn("pmarsh", "Harbor42");
        m_app.menu("Trade");
        m_app.waitForText("REVIEW ORDER");
        m_app.waitUntilSettled();

        m_app.tap("Cash Available");
        m_app.tap("Express Funding");
        m_app.waitForText("Learn more");
        m_app.tapLink("Learn more");
        assertFlyout("About Express Funding", "Express Funding pays for a buy order from your linked bank account at once, "
                + "up to $5,000.00 a day. It is not available for IRAs.");
        m_app.tap("<btnFlyoutClose_u>");
        assertFalse(m_app.screen().hasPopup());

        m_app.tap("Express Funding");
        m_app.tap("Cash Available");
        m_app.type("Symbol", "ABLE");
        m_app.type("Shares", "2");
        // the symbol's quote comes first: the app takes no other call while one is running
        m_app.waitUntilSettled();
        m_app.tap("REVIEW ORDER");
        m_app.waitForText("Verify Your Order");
        m_app.tap("BUY");
        m_app.waitForText("What happens next?");
        m_app.tapLink("What happens next?");
        assertFlyout("After you place an order", "Market orders placed while the market is open execute at once. "
                + "Other orders stay open until they execute, expire or are canceled.");
    }

    /** A withdrawal with no bank account on file links to FMOBTM03. */
    @Test
    public void transferLinkShowsHiddenFaq() throws Exception
    {
        startSignedIn("mquinn", "Willow56");
        m_app.menu("Transfer");
        m_app.waitForText("Deposit & Withdrawal");
        m_app.waitUntilSettled();

        m_app.tap("-Select-");
        m_app.tap("Individual - 30966004");
        m_app.waitForText("No bank account on file");
        m_app.tapLink("No bank account on file");
        assertFlyout("Linking a bank account",
                "Sign in on our web site and add a bank account under Transfers. It can be used once it is verified.");
    }
}
