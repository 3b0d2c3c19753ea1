/*
 * Checks that two phone links each ask Android to place a call: the number on the help panel, and
 * the "call us" link shown beside the security picture after a user name is entered at sign-in.
 * Robolectric's shadow application records the activities the app asks to start, and the test
 * reads back each recorded intent's action and tel: data.
 */
package GarteNor.Help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import GarteNor.android.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * The phone links: the number on the help panel and the "call us" link beside the security
 * picture at sign-in each ask Android to call the brokerage.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLinkTest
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

    /** Each link asks Android to call (ACTION_CALL) the number it is for. */
    @Test
    public void phoneLinksCallTheNumber() throws Exception
    {
        m_app = AppDriver.start();
        m_app.waitForScreen("AgreementScreen_");
        m_app.tap("ACCEPT");
        m_app.waitForScreen("MainScreen_");
        m_app.waitUntilSettled();
        // The shadow records intents rather than starting anything, and getNextStartedActivity
        // hands back the next recorded one.
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());

        m_app.menu("Help");
        m_app.waitForText("1-800-555-0199");
        // Clearing right before the tap makes the intent read next come from this tap, not from
        // something recorded earlier.
        application.clearNextStartedActivities();
        m_app.tap("1-800-555-0199");
        Intent call = application.getNextStartedActivity();
        assertNotNull("Android was asked to start nothing", call);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dashes of the shown number are not in the URI: "1-800-555-0199" is asked for as
        // "tel:18005550199".
        assertEquals("tel:18005550199", call.getDataString());

        m_app.menu("Sign In");
        m_app.waitForText("Secure Sign In");
        // Only the user name is typed before SIGN IN; the page with the picture phrase and the
        // "call us" link comes up without a password.
        m_app.type("Secure Sign In", "pmarsh");
        m_app.tap("SIGN IN");
        m_app.waitForText("Blue water at first light");
        application.clearNextStartedActivities();
        m_app.tapLink("call us");
        call = application.getNextStartedActivity();
        assertNotNull("Android was asked to start nothing", call);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:18005550100", call.getDataString());
    }
}
