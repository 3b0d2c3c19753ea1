package GarteNor.android;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command ({@code mvn -q test -Dtest=Start}; its name keeps it out of the
 * normal test run): starts the stand-in server at the port client.properties names, launches the
 * app as a first start, prints each screen it comes to once it has settled, accepts the agreement
 * and prints the main screen with the markets summary.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
    @Test
    public void start() throws Exception
    {
        AppDriver app = new AppDriver();
        try
        {
            app.setLocalProperty("LOGSERVICE$LEVEL", "60");
            app.startServerAtConfiguredPort();
            app.launch();
            Shown shown = app.waitUntil("the agreement or the main screen", new AppDriver.Condition()
            {
                @Override
                public boolean holds(Shown shown)
                {
                    return "AgreementScreen_".equals(shown.getScreen()) || "MainScreen_".equals(shown.getScreen())
                            || shown.hasPopup() || shown.isClosed();
                }
            });
            if ("AgreementScreen_".equals(shown.getScreen()))
            {
                print(app.waitUntilSettled());
                System.out.println("(tapping ACCEPT)");
                app.tap("ACCEPT");
                app.waitForScreen("MainScreen_");
            }
            print(app.waitUntilSettled());
        }
        finally
        {
            app.close();
        }
    }

    private static void print(Shown shown)
    {
        System.out.println();
        System.out.print(shown);
        System.out.println();
    }
}
