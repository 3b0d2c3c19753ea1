package com.telrebex.common.core.bl.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.telrebex.common.core.bl.vrpc.VRPCMessage2;
import com.telrebex.common.toolkit.bl.Array;
import com.telrebex.common.toolkit.bl.io.ByteArrayInputStream;
import com.telrebex.common.toolkit.bl.io.ByteArrayOutputStream;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.VariableEncodableInput;
import com.telrebex.common.toolkit.bl.io.VariableEncodableOutput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The row sets of VRPC requests and replies on the wire, as VRPCMessage2 carries them: both forms
 * keep objects, rows, values and nulls; an error reply decodes to an empty, non-null row-set array;
 * a broken string-table reference is rejected.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestReplySerializerTest {

    /** Two objects: the first with two rows (one holding nulls), the second without rows. */
    private static Array rowSets() {
        Array first = new Array();
        first.add(row("0", "Watch", null));
        first.add(row("1", null, "Watch"));
        Array rowSets = new Array();
        rowSets.add(first);
        rowSets.add(new Array());
        return rowSets;
    }

    private static Array row(String... values) {
        Array row = new Array();
        for (String value : values) {
            row.add(value);
        }
        return row;
    }

    private static VRPCMessage2 roundTrip(VRPCMessage2 message) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        VariableEncodableOutput out = new VariableEncodableOutput(false, bytes);
        message.encode(out);
        out.close();
        VRPCMessage2 received = new VRPCMessage2();
        received.decode(new VariableEncodableInput(false, new ByteArrayInputStream(bytes.toByteArray())));
        return received;
    }

    private static void assertRowSets(Array rowSets) {
        assertEquals(2, rowSets.size());
        Array first = (Array) rowSets.getElement(0);
        assertEquals(2, first.size());
        Array row0 = (Array) first.getElement(0);
        assertEquals(3, row0.size());
        assertEquals("0", row0.getElement(0));
        assertEquals("Watch", row0.getElement(1));
        assertNull(row0.getElement(2));
        Array row1 = (Array) first.getElement(1);
        assertEquals("1", row1.getElement(0));
        assertNull(row1.getElement(1));
        assertEquals("Watch", row1.getElement(2));
        assertEquals(0, ((Array) rowSets.getElement(1)).size());
    }

    @Test
    public void requestAndRepliesKeepTheirRows() {
        // A request: the plain form.
        VRPCMessage2 request = roundTrip(new VRPCMessage2("GetWatchList", rowSets(), "TelraTra", "2.0.0", 1L));
        assertEquals("GetWatchList", request.getVRPCName());
        assertEquals("TelraTra", request.getDocName());
        assertEquals("2.0.0", request.getVRPCVersion());
        assertEquals(1L, request.getConfigVersion());
        assertRowSets(request.getRowSets());

        // A reply with a string table built from the values.
        VRPCMessage2 reply = roundTrip(new VRPCMessage2("17", null, rowSets()));
        assertEquals("17", reply.getUID());
        assertNull(reply.getError());
        assertRowSets(reply.getRowSets());

        // A reply with a given table (an unused string and a repeated one do no harm).
        VRPCMessage2 tabled = roundTrip(new VRPCMessage2("18", new String[] { "x", "Watch", "0", "1", "Watch" }, rowSets()));
        assertRowSets(tabled.getRowSets());
    }

    @Test
    public void errorReplyDecodesToAnEmptyRowSetArray() {
        VRPCMessage2 reply = roundTrip(new VRPCMessage2("19", "Session expired"));
        assertEquals("Session expired", reply.getError());
        assertNotNull(reply.getRowSets());
        assertEquals(0, reply.getRowSets().size());
    }

    @Test
    public void stringTableMustHoldEveryValueAndIndex() {
        try {
            RequestReplySerializer.encode2(new String[] { "0" }, rowSets(), new VariableEncodableOutput(false, new ByteArrayOutputStream()));
            fail("a value missing from the table was written");
        } catch (IOException expected) {
        }

        // table of one string, one object, one row, one value pointing at index 1
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        VariableEncodableOutput out = new VariableEncodableOutput(false, bytes);
        out.encodeInt(1);
        out.encodeString("a");
        out.encodeInt(1);
        out.encodeInt(1);
        out.encodeInt(1);
        out.encodeInt(1);
        out.close();
        try {
            RequestReplySerializer.decode2(new VariableEncodableInput(false, new ByteArrayInputStream(bytes.toByteArray())));
            fail("an index outside the table was read");
        } catch (IOException expected) {
        }
    }
}
