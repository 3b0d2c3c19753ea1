package GarteNor.AboutPanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import GarteNor.android.AppDriver;
import GarteNor.android.Shown;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** About Us: its texts, and its links to the maker's other apps. */
@RunWith(RobolectricTestRunner.class)
public class AboutPanelTest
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

    /** The panel shows who the maker is and the version; each app link asks Android to open its store page. */
    @Test
    public void aboutShowsTextsAndOpensLinks() throws Exception
    {
        m_app = AppDriver.start();
        m_app.waitForScreen("AgreementScreen_");
        m_app.tap("ACCEPT");
        m_app.waitForScreen("MainScreen_");
        m_app.waitUntilSettled();

        m_app.menu("About Us");
        Shown shown = m_app.waitForText("Who We Are");
        assertTrue(shown.toString(), shown.has("ABOUT US"));
        // labelAboutUs from the app's strings
        assertTrue(shown.toString(), shown.has("GarteNor lets you follow the markets, look up quotes, check your accounts, "
                + "trade and move money from your phone."));
        assertTrue(shown.toString(), shown.has("Current Version"));
        assertTrue(shown.toString(), shown.has("v2.0"));

        // the maker's other apps: the rows of the about table, each a link to its store page
        List<String> links = new ArrayList<String>();
        for (Shown.Item item : shown.getItems())
        {
            if ("row".equals(item.getKind()))
            {
                links.add(item.getText());
            }
        }
        assertEquals(shown.toString(), 2, links.size());
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        application.clearNextStartedActivities();
        List<String> opened = new ArrayList<String>();
        for (String link : links)
        {
            m_app.tap(link);
            Intent open = application.getNextStartedActivity();
            assertNotNull("Android was asked to start nothing for " + link, open);
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertTrue(open.getDataString(), open.getDataString().startsWith("market://details?id="));
            opened.add(open.getDataString());
        }
        assertTrue(opened.toString(), !opened.get(0).equals(opened.get(1)));
    }
}
