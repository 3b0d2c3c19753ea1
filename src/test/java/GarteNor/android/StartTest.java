package GarteNor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start of the app, each path through the launcher code: the first
 * start through the agreement to the markets summary, a later start, no network, a busy server,
 * and a declined agreement.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest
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

    /** Waits for the screen the login leads to: the agreement or the main screen. */
    private String afterLogin()
    {
        return m_app.waitUntil("the agreement or the main screen", new AppDriver.Condition()
        {
            @Override
            public boolean holds(Shown shown)
            {
                return "AgreementScreen_".equals(shown.getScreen()) || "MainScreen_".equals(shown.getScreen());
            }
        }).getScreen();
    }

    /**
     * A first start signs on to the server and shows the agreement; Accept leads to the main screen,
     * whose markets summary lists the server's index quotes.
     */
    @Test
    public void firstStartAcceptsAgreementAndShowsMarketsSummary() throws Exception
    {
        m_app = AppDriver.start("-Dstandin.brokerage.market=closed");
        assertEquals("AgreementScreen_", afterLogin());

        m_app.tap("ACCEPT");
        m_app.waitForScreen("MainScreen_");
        // the stand-in's index quotes at the last close (the market pinned closed): last, change
        Shown shown = m_app.waitForText("Index | Last");
        assertTrue(shown.toString(), shown.has("DOW | 12,453.54 | -26.34"));
        assertTrue(shown.toString(), shown.has("NASDAQ | 2,805.37 | 15.25"));
        assertTrue(shown.toString(), shown.has("S&P 500 | 1,330.45 | 3.32"));
    }

    /** A later start remembers the accepted agreement and goes straight to the main screen. */
    @Test
    public void laterStartRemembersAgreement() throws Exception
    {
        m_app = AppDriver.start();
        assertEquals("AgreementScreen_", afterLogin());
        m_app.tap("ACCEPT");
        m_app.waitForScreen("MainScreen_");

        m_app.relaunch();
        assertEquals("MainScreen_", afterLogin());
    }

    /** Without a network the start shows the fatal popup, whose OK ends the app. */
    @Test
    public void noNetworkShowsFatalPopup() throws Exception
    {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        m_app = new AppDriver();
        m_app.launch();

        Shown shown = m_app.waitForText("No network connection is available.");
        assertEquals("StartScreen_", shown.getScreen());
        assertTrue(shown.find("No network connection is available.").isInPopup());
        m_app.tap("OK");
        assertTrue(m_app.isClosed());
    }

    /** A busy server turns the login down: the maintenance screen shows the server's message. */
    @Test
    public void busyServerShowsMaintenanceScreen() throws Exception
    {
        m_app = AppDriver.start("busy=true", "busyMessage=Closed for maintenance until 6 a.m.");

        Shown shown = m_app.waitForScreen("MaintenanceScreen_");
        assertTrue(shown.toString(), shown.has("Closed for maintenance until 6 a.m."));
        assertFalse(m_app.isClosed());
    }

    /** Decline on the agreement ends the app. */
    @Test
    public void declineClosesApp() throws Exception
    {
        m_app = AppDriver.start();
        assertEquals("AgreementScreen_", afterLogin());

        m_app.tap("DECLINE");
        assertTrue(m_app.isClosed());
    }
}
