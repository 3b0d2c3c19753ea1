package com.telrebex.application.toolkit.bl.vrpc;

import static com.telrebex.application.toolkit.bl.vrpc.VRPCTestClient.array;
import static com.telrebex.application.toolkit.bl.vrpc.VRPCTestClient.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import TelraTra.VRPC.GetWatchList.GetWatchList_;
import TelraTra.VRPC.GetWatchList.Reply.WatchListItem.WatchListItem_;

import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.client.core.bl.datasource.RequestReply;
import com.telrebex.client.core.bl.vrpc.BaseVRPC;
import com.telrebex.client.core.bl.vrpc.BaseVRPCInput;
import com.telrebex.client.core.bl.vrpc.BaseVRPCOutput;
import com.telrebex.clientvdsc.application.error.ApplicationError;
import com.telrebex.clientvdsc.application.services.ApplicationService;
import com.telrebex.common.core.bl.vrpc.VRPCMessage2;
import com.telrebex.common.toolkit.bl.Array;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.bl.io.ByteArrayInputStream;
import com.telrebex.common.toolkit.bl.io.ByteArrayOutputStream;
import com.telrebex.common.toolkit.bl.io.VariableEncodableInput;
import com.telrebex.common.toolkit.bl.io.VariableEncodableOutput;
import com.telrebex.common.toolkit.services.Service;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A TelraTra request on the VRPC driver: its input rows become the wire arrays in metadata
 * order; a reply's arrays become rows that the generated queries (EQConstraint on plain and
 * calculated attributes, link attributes, sort by a calculated key) select; the request's events
 * reach its listeners through the application's thread; a pending send is found again through
 * the request's input.
 */
@RunWith(RobolectricTestRunner.class)
public class VRPCRequestTest {

    private VRPCTestClient m_client;

    @Before
    public void setUp() throws Exception {
        m_client = VRPCTestClient.start();
    }

    @After
    public void tearDown() throws Exception {
        m_client.stop();
    }

    private static final class Listener implements VRPCDataRequestListener {
        final List<String> m_events = new ArrayList<String>();

        public void onRequestSent(VRPCRequest request) { m_events.add("sent"); }
        public void onRequestDelivered(VRPCRequest request) { m_events.add("delivered"); }
        public void onReplyReceived(VRPCRequest request) { m_events.add("reply " + request.getName()); }
        public void onRequestBounced(VRPCRequest request, int reason) { m_events.add("bounced " + reason); }
        public void onRequestFailed(VRPCRequest request, String error) { m_events.add("failed " + error); }
        public void onReplyTimeout(VRPCRequest request) { m_events.add("timeout"); }
        public void onError(ApplicationService service, ApplicationError error) { m_events.add("error"); }
        public void serviceStarted(Service service) { }
        public void serviceStopped(Service service) { }
    }

    private static BaseVRPCInput inputOf(VRPCRequest request) throws Exception {
        Field field = VRPCRequest.class.getDeclaredField("m_input");
        field.setAccessible(true);
        return (BaseVRPCInput) field.get(request);
    }

    private static Array sentArrays(VRPCRequest request) throws Exception {
        BaseVRPC vrpc = request.getVRPC();
        return BaseVRPC.toArray(new VRPCRequestInput(inputOf(request), VRPCRequest.SEND_WHEN_SERVER_BECOMES_AVAILABLE),
            vrpc.getMetaData().getInputObjectMetaDataCount());
    }

    @Test
    public void inputRowsBecomeTheWireArrays() throws Exception {
        GetWatchList_ request = m_client.project.GetWatchList();
        MutableList headers = new MutableList();
        headers.addItem("OperatingSystem_Name");
        headers.addItem("DeviceId");
        MutableList info = new MutableList();
        info.addItem("Android");
        info.addItem("a:1");
        request.setDeviceInfo(headers, info);

        // No server runs: the request waits to be sent, its rows are ready.
        request.sendVRPC("123", "42");
        // Objects in table order, values in attribute order (plain ones by name), unset values null.
        assertEquals(Arrays.asList(
            Arrays.asList(Arrays.asList("GetWatchListRequestPackage", null)),         // GetWatchListMobileRequest
            Arrays.asList(Arrays.asList("_", null)),                                  // GetWatchListRequest
            Arrays.asList(Arrays.asList("GetWatchListMobileRequest", null)),          // GetWatchListRequestBody
            Arrays.asList(Arrays.asList("123", "42", null)),                          // InvestorId, WatchListId, key
            Arrays.asList(Arrays.asList("OperatingSystem_Name", "Android", "0"),      // VRPCHeader: Name, Value, key
                          Arrays.asList("DeviceId", "a:1", "1"))),
            toList(sentArrays(request)));

        // A second send starts from empty rows.
        request.sendVRPC("124", "43");
        Array again = sentArrays(request);
        assertEquals(Arrays.asList(Arrays.asList("124", "43", null)), toList(again.getElement(3)));
        assertEquals(2, ((Array) again.getElement(4)).size());
    }

    /** The reply as the server sends it (string-table form), decoded as the client receives it. */
    private static Array replyRowSets() {
        Array items = array(
            // AllowedInPlan, IsTradeable, LastPrice, Name, Symbol, TodaysChange, TodaysChangePercent, Type, key, link
            array("T", "T", "10.00", "Beta Corp", "BBB", "$1.50", "(2.5%)", "Stock", "2", "L1"),
            array("F", "T", "20.00", "Alpha Fund", "AAA", "-$1,234.50", "(-0.5%)", "MutualFund", "10", "L1"),
            array("F", "F", "1.10", "MSFT Jan 20\\nCall 30.00\\nExp 01/20", "MSFT C30", "$0.10", "10%", "Option", "3", "L2"),
            array("T", "T", "5.00", "Some ETF", "ETF1", "$0.00", "0%", "ExchangeTradedFund", "1", "L1"));
        Array rowSets = array(
            array(), array(), array(), array(),                          // response envelope objects
            array(),                                                     // VRPCError: no error
            array(array("W1", null, "Tech", null, "0")),                 // WatchList: Id, Items, Name, StatusMessage, key
            items,                                                       // WatchListItem
            array(), array());                                           // WatchListItemList, WatchListList
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        VariableEncodableOutput out = new VariableEncodableOutput(false, bytes);
        new VRPCMessage2("1", null, rowSets).encode(out);
        out.close();
        VRPCMessage2 reply = new VRPCMessage2();
        reply.decode(new VariableEncodableInput(false, new ByteArrayInputStream(bytes.toByteArray())));
        return reply.getRowSets();
    }

    private static List<String> symbols(WatchListItem_ items, DataQuery query) throws Exception {
        List<String> symbols = new ArrayList<String>();
        DataRowSet rows = query.getRowSet();
        for (DataRow row = rows.first(); row != null; row = rows.next()) {
            symbols.add(items.Symbol.getStringValue(row) + "#" + items.ID.getIntegerValue(row).intValue());
        }
        return symbols;
    }

    @Test
    public void replyRowsAreSelectedByTheGeneratedQueries() throws Exception {
        GetWatchList_ request = m_client.project.GetWatchList();
        Listener listener = new Listener();
        request.addListener(listener);

        BaseVRPC vrpc = ((VRPCRequest) request).getVRPC();
        BaseVRPCOutput output = new BaseVRPCOutput(vrpc);
        RequestReply.fromArray(output, replyRowSets());
        VRPCRequestInput input = new VRPCRequestInput((BaseVRPCInput) vrpc.getInput(), VRPCRequest.SEND_WHEN_SERVER_BECOMES_AVAILABLE);
        request.replyReceived(input, output);

        // The event waits for the application's thread.
        assertTrue(listener.m_events.isEmpty());
        m_client.application.runEvents();
        assertEquals(Arrays.asList("reply GetWatchList"), listener.m_events);

        assertEquals(0, request.VRPCError.getRowSet().getSize());
        DataRow watchList = request.WatchList.getRowSet().first();
        assertEquals("W1", request.WatchList.Id.getStringValue(watchList));
        assertEquals("Tech", request.WatchList.Name.getStringValue(watchList));
        assertNull(request.WatchList.Items.getStringValue(watchList));

        WatchListItem_ items = request.WatchListItem;
        // EQ on a calculated boolean, sorted by the calculated integer ID (not the key's text order).
        assertEquals(Arrays.asList("ETF1#1", "BBB#2", "AAA#10"), symbols(items, items.getStocksAndFunds()));
        // EQ on a plain attribute.
        assertEquals(Arrays.asList("MSFT C30#3"), symbols(items, items.getOptions()));
        // EQ on the link attribute.
        assertEquals(Arrays.asList("ETF1#1", "BBB#2", "AAA#10"), symbols(items, items.getLinkedWatchListItems("L1")));
        assertEquals(Arrays.asList("MSFT C30#3"), symbols(items, items.getLinkedWatchListItems("L2")));

        // Calculated strings.
        DataRow option = items.getOptions().getRowSet().first();
        assertEquals("MSFT Jan 20", items.OptionDescriptionLine1.getStringValue(option));
        assertEquals("Call 30.00", items.OptionDescriptionLine2.getStringValue(option));
        assertEquals("Exp 01/20", items.OptionDescriptionLine3.getStringValue(option));
        DataRow fund = items.getFunds().getRowSet().first();
        assertEquals("-1234.50", items.NumericChange.getStringValue(fund));
        assertEquals("-0.5", items.NumericPercentChange.getStringValue(fund));
        assertSame(items.getObjectMetaData(), fund.getObjectMetaData());

        // A failure drops the output and reaches the listener with its text.
        request.requestFailed(input, "Service error");
        m_client.application.runEvents();
        assertEquals("failed Service error", listener.m_events.get(1));
        assertEquals(0, request.WatchListItem.getRowSet().getSize());
    }

    @Test
    public void pendingSendIsFoundThroughTheRequestInput() throws Exception {
        GetWatchList_ request = m_client.project.GetWatchList();
        BaseVRPC vrpc = ((VRPCRequest) request).getVRPC();
        assertSame(vrpc, ((VRPCRequest) m_client.project.GetWatchList()).getVRPC());
        BaseVRPCInput input = (BaseVRPCInput) vrpc.getInput();

        // The server is not available: without waiting the call is dropped, with waiting it is kept.
        assertFalse(vrpc.invokeVRPC(new VRPCRequestInput(input, 0), request, false, true, false, 60));
        assertFalse(vrpc.cancelVRPC(input, request));
        assertFalse(vrpc.invokeVRPC(new VRPCRequestInput(input, 4), request, false, true, true, 60));
        assertTrue(vrpc.cancelVRPC(input, request));
        assertFalse(vrpc.cancelVRPC(input, request));
    }
}
