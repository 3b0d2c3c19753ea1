package GarteNor.Authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import GarteNor.android.AppDriver;
import GarteNor.android.Shown;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Signing in, from the app's start against the stand-in
 * server: a user it lets straight in, a challenged one who registers his device, the users it
 * turns away, and the remembered user name.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest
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

    /** Types the user name on the user name page and sends it. */
    private void enterUserName(String userName)
    {
        m_app.type("Secure Sign In", userName);
        m_app.tap("SIGN IN");
    }

    /** Types the password on the password page and sends it. */
    private void enterPassword(String password)
    {
        m_app.type("Enter Password", password);
        m_app.tap("SIGN IN");
    }

    /**
     * Holds the button showing this text until a long press, which acts as a tap, and lifts the
     * finger: the button must let go.
     */
    private void longPress(String text) throws Exception
    {
        View button = null;
        for (Shown.Item item : m_app.screen().getItems())
        {
            if (item.getView() instanceof Button && item.getText().equals(text))
            {
                button = item.getView();
            }
        }
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        for (int i = 0; i < 10; i++)
        {
            Thread.sleep(100);
            m_app.pump();
        }
        assertTrue(button.isPressed());
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        m_app.pump();
        assertFalse(button.isPressed());
    }

    /** Waits for a message popup showing this text and closes it with OK. */
    private void dismissMessage(String text)
    {
        Shown shown = m_app.waitForText(text);
        assertTrue(shown.toString(), shown.find(text).isInPopup());
        m_app.tap("OK");
    }

    /**
     * Accounts while signed out asks for the user name (none typed: its message, here after a
     * long press on SIGN IN); the server lets
     * the user straight to her picture and phrase; a wrong password gets the server's message, the
     * right one leads on to her accounts.
     */
    @Test
    public void protectedActionSignsInAllowedUser() throws Exception
    {
        startSignedOut();
        m_app.tap("<toolbarBtnAccounts_u>");
        m_app.waitForText("Secure Sign In");
        longPress("SIGN IN");
        dismissMessage("Please enter your user name.");

        enterUserName("pmarsh");
        Shown shown = m_app.waitForText("Welcome, Priya");
        assertTrue(shown.toString(), shown.has("Blue water at first light"));
        assertTrue(shown.toString(), shown.has("<image 100x75>"));

        enterPassword("Harbour42");
        dismissMessage("The username or password you entered is incorrect.");
        enterPassword("Harbor42");
        shown = m_app.waitForText("Investment Accounts");
        assertTrue(shown.toString(), shown.has("Individual | Main Investing | $37,216.17"));
        assertTrue(shown.toString(), shown.has("IRA | Retirement | $8,914.36"));
        assertTrue(shown.toString(), shown.has("SIGN OUT"));
    }

    /**
     * A challenged user is asked two of his questions (a wrong answer: its message), registers the
     * device and signs in; the app then records the agreement he has not yet accepted with the
     * server. He signs out (after the prompt) and in again: the server, knowing the device, skips
     * the questions, and finds the agreement on record (else the app would ask him to accept it).
     */
    @Test
    public void challengedUserRegistersDeviceAndAgreement() throws Exception
    {
        startSignedOut();
        m_app.tap("<toolbarBtnAccounts_u>");
        m_app.waitForText("Secure Sign In");
        enterUserName("dokafor");
        Shown shown = m_app.waitForText("Security Questions");
        assertTrue(shown.toString(), shown.has("Welcome, Daniel"));
        assertTrue(shown.toString(), shown.has("What was the name of your first pet?"));
        assertTrue(shown.toString(), shown.has("In what city was your mother born?"));
        m_app.type("What was the name of your first pet?", "Rex");
        m_app.type("In what city was your mother born?", "Tulsa");
        m_app.tap("NEXT");
        dismissMessage("One or both security answers are not correct.");

        m_app.type("What was the name of your first pet?", "Biscuit");
        m_app.type("In what city was your mother born?", "tulsa ");
        m_app.tap("<checkBoxUnchecked_u>");
        m_app.tap("NEXT");
        shown = m_app.waitForText("Keep the lamp burning");
        assertTrue(shown.toString(), shown.has("Welcome, Daniel"));
        enterPassword("Lantern7");
        m_app.waitForText("Individual | 30522104");
        // a call after the agreement check (its reply comes after the check's) before signing out
        m_app.tap("BALANCES");
        m_app.waitForText("$15,020.44");

        m_app.tap("SIGN OUT");
        m_app.waitForText("Do you want to sign out?");
        m_app.tap("YES");
        shown = m_app.waitForText("Index | Last");
        assertFalse(shown.toString(), shown.has("SIGN OUT"));

        m_app.tap("<toolbarBtnAccounts_u>");
        m_app.waitForText("Secure Sign In");
        enterUserName("dokafor");
        shown = m_app.waitForText("Keep the lamp burning");
        assertFalse(shown.toString(), shown.has("Security Questions"));
        enterPassword("Lantern7");
        m_app.waitForText("Individual | 30522104");
        m_app.tap("BALANCES");
        shown = m_app.waitForText("$15,020.44");
        assertEquals(shown.toString(), "MainScreen_", shown.getScreen());
    }

    /**
     * An unknown user name gets a decoy picture and phrase page that no password passes; a locked
     * and a not enrolled user get their messages; a temporary password is turned down by the app.
     */
    @Test
    public void unknownLockedUnenrolledAndTemporaryUsers() throws Exception
    {
        startSignedOut();
        m_app.tap("SIGN IN");
        m_app.waitForText("Secure Sign In");
        enterUserName("pmarch");
        Shown shown = m_app.waitForText("A fox in the orchard");
        assertTrue(shown.toString(), shown.texts().contains("Welcome "));
        assertTrue(shown.toString(), shown.has("<image 100x75>"));
        enterPassword("Harbor42");
        dismissMessage("The username or password you entered is incorrect.");
        m_app.tap("CANCEL");

        m_app.tap("SIGN IN");
        enterUserName("hlindqvist");
        dismissMessage("Sign-in from the app is not available for your account.");
        enterUserName("rnakamura");
        dismissMessage("You have not set up your security questions yet.");
        enterUserName("tbellamy");
        m_app.waitForText("Welcome, Tessa");
        enterPassword("Temp2468");
        dismissMessage("Your password is temporary.");
    }

    /** A user name sent with Remember me ticked is filled in at the next start. */
    @Test
    public void rememberMeKeepsUserName() throws Exception
    {
        startSignedOut();
        m_app.tap("SIGN IN");
        m_app.waitForText("Secure Sign In");
        m_app.type("Secure Sign In", "pmarsh");
        m_app.tap("<checkBoxUnchecked_u>");
        m_app.tap("SIGN IN");
        m_app.waitForText("Welcome, Priya");

        m_app.relaunch();
        m_app.waitForText("Index | Last");
        m_app.tap("SIGN IN");
        Shown shown = m_app.waitForText("Secure Sign In");
        assertEquals(shown.toString(), "edit", shown.find("pmarsh").getKind());
        assertTrue(shown.toString(), shown.has("<checkBoxChecked_u>"));
    }
}
