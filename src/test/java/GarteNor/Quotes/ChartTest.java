package GarteNor.Quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import GarteNor.GarteNor_;
import GarteNor.android.AppDriver;
import GarteNor.android.Shown;

import com.telrebex.application.toolkit.ui.platform.IImage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The chart: a stock's chart opens on one day; each range the picker offers asks the
 * server for that range and shows the image it draws for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class ChartTest
{
    /** The picker's ranges after "1 Day", each with the range the request names. */
    private static final String[][] RANGES = {
        { "5 Days", "FiveDays" }, { "1 Month", "OneMonth" }, { "6 Months", "SixMonths" }, { "1 Year", "OneYear" },
        { "5 Years", "FiveYears" }, { "10 Years", "TenYears" },
    };

    private AppDriver m_app;
    private GarteNor_ m_garteNor;

    @After
    public void tearDown()
    {
        if (m_app != null)
        {
            m_app.close();
        }
    }

    /** The range the app's last chart request sent. */
    private String sentRange() throws Exception
    {
        return m_garteNor.vrpcGetChart.ChartDayRange.Value.getStringValue(m_garteNor.vrpcGetChart.ChartDayRange.getRowSet().first());
    }

    /** The image bytes of the app's last chart reply. */
    private byte[] receivedImage() throws Exception
    {
        return (byte[]) m_garteNor.vrpcGetChart.Chart.ImageData.getBinaryValue(m_garteNor.vrpcGetChart.Chart.getRowSet().first());
    }

    /** The image the chart control shows. */
    private IImage shownImage()
    {
        return m_garteNor.getChartPanel().chartControlPanel.chartImageField.getImage();
    }

    @Test
    public void eachRangeRedrawsTheChart() throws Exception
    {
        m_app = AppDriver.start("-Dstandin.brokerage.market=closed");
        m_app.waitForScreen("AgreementScreen_");
        m_app.tap("ACCEPT");
        m_app.waitForText("DOW | 12,453.54");
        m_garteNor = (GarteNor_) m_app.getApplication();
        m_app.menu("Quote");
        m_app.type("Enter Symbol or Company Name", "KTSN");
        m_app.waitForText("KTSN | Kitestring");
        m_app.tap("KTSN | Kitestring");
        m_app.waitForText("KTSN - ");

        m_app.tap("CHART");
        Shown shown = m_app.waitForText("Price Movement of KTSN");
        assertTrue(shown.toString(), shown.has("1 Day"));
        assertEquals("OneDay", sentRange());
        List<byte[]> images = new ArrayList<byte[]>();
        images.add(receivedImage());
        String current = "1 Day";
        for (final String[] range : RANGES)
        {
            final IImage before = shownImage();
            m_app.tap(current);
            m_app.tap(range[0]);
            shown = m_app.waitUntil("the " + range[0] + " chart", new AppDriver.Condition()
            {
                @Override
                public boolean holds(Shown shown)
                {
                    return !shown.isBusy() && shownImage() != before;
                }
            });
            assertTrue(shown.toString(), shown.has(range[0]));
            assertEquals(range[1], sentRange());
            // the server draws each range differently: an image unlike all before it
            byte[] image = receivedImage();
            for (byte[] earlier : images)
            {
                assertFalse(range[0], Arrays.equals(earlier, image));
            }
            images.add(image);
            current = range[0];
        }
    }
}
