package GarteNor.Authentication;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import GarteNor.android.AppDriver;
import GarteNor.android.Shown;

import android.content.Intent;

import com.telrebex.android.core.ui.AndroidClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The session: the sign-out after the set time without use, and
 * Exit with its prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest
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

    /** A first start through the agreement to the markets summary, signed out. */
    private void startSignedOut() throws Exception
    {
        m_app = AppDriver.start("-Dstandin.brokerage.market=closed");
        m_app.waitForScreen("AgreementScreen_");
        m_app.tap("ACCEPT");
        m_app.waitForText("Index | Last");
    }

    /**
     * The device's screen comes on after the user last touched it this many minutes ago: the app
     * checks how long it was not used.
     */
    private Shown wakeAfterIdle(int minutes)
    {
        AndroidClient.getInstance().setLastActivityTime(System.currentTimeMillis() - minutes * 60000L);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        return m_app.waitUntilSettled();
    }

    /**
     * Signed in, 29 minutes without use keep the session; at 30 (the time sign-in sets) the app
     * signs out to the markets summary and says why.
     */
    @Test
    public void inactivitySignsOutAfterSetTime() throws Exception
    {
        startSignedOut();
        m_app.tap("<toolbarBtnAccounts_u>");
        m_app.type("Secure Sign In", "pmarsh");
        m_app.tap("SIGN IN");
        m_app.waitForText("Welcome, Priya");
        m_app.type("Enter Password", "Harbor42");
        m_app.tap("SIGN IN");
        m_app.waitForText("Investment Accounts");
        // a call after the agreement check (its reply comes after the check's)
        m_app.tap("BALANCES");
        m_app.waitForText("$8,250.00");

        Shown shown = wakeAfterIdle(29);
        assertFalse(shown.toString(), shown.hasPopup());
        assertTrue(shown.toString(), shown.has("$8,250.00"));

        wakeAfterIdle(30);
        shown = m_app.waitForText("You were signed out because the app was not used for a while.");
        assertTrue(shown.toString(), shown.hasPopup());
        assertTrue(shown.toString(), shown.has("Index | Last"));
        assertFalse(shown.toString(), shown.has("SIGN OUT"));
    }

    /** Exit asks first: Cancel keeps the app, Exit App ends it. */
    @Test
    public void exitAsksBeforeClosing() throws Exception
    {
        startSignedOut();
        m_app.menu("Exit");
        m_app.waitForText("Do you want to close the app?");
        m_app.tap("CANCEL");
        Shown shown = m_app.screen();
        assertFalse(shown.toString(), shown.hasPopup());
        assertFalse(m_app.isClosed());

        m_app.menu("Exit");
        m_app.tap("EXIT APP");
        assertTrue(m_app.isClosed());
    }
}
