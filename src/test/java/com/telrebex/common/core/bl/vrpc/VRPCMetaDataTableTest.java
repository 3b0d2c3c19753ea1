/*
 * Parses a text table into VRPCMetaDataTable and checks what it gives. The project line supplies
 * document and version values, each vrpc line opens a block, and each in or out line defines an
 * object whose Name:Type attributes keep their line order. The checks cover lookups by index, by
 * plain name and by object-qualified name, and which lookups return null or -1 and which throw. A
 * list of malformed texts must each be refused with a DataSourceException.
 */
package com.telrebex.common.core.bl.vrpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.telrebex.common.core.bl.datasource.IndexedDataAttribute;
import com.telrebex.common.core.bl.datasource.IndexedDataObjectMetaData;
import com.telrebex.common.core.bl.vdsc.types.BooleanType;
import com.telrebex.common.core.bl.vdsc.types.IntegerType;
import com.telrebex.common.core.bl.vdsc.types.StringType;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.vscript.datasource.VScriptAttribute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Reading the VRPC metadata table: wire order, qualified names, types, calculated attributes and
 * the key; malformed tables are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class VRPCMetaDataTableTest {

    /**
     * Lines starting with # and blank lines are skipped. A type letter follows each colon, and a
     * trailing * marks a calculated attribute. Each object line here includes v_vms_key_attr_,
     * which becomes the object's key.
     */
    private static final String TABLE =
        "# a comment\n"
        + "project TelraTra document=TelraDoc vrpcVersion=2.0.0 configVersion=7\n"
        + "\n"
        + "vrpc GetWatchList\n"
        + "in  GetWatchListRequestPackage InvestorId:L WatchListId:S v_vms_key_attr_:S\n"
        + "in  VRPCHeader Name:S Value:S v_vms_key_attr_:S\n"
        + "out VRPCError Message:S v_vms_key_attr_:S\n"
        + "out WatchListItem Symbol:S Type:S v_vms_key_attr_:S v_vms_link_attr_:S ID:I* isStockOrFund:B*\n"
        + "vrpc FindSymbol\n"
        + "in  VRPCHeader Name:S Value:S v_vms_key_attr_:S\n";

    @Test
    public void blocksGiveObjectsAndAttributesInWireOrder() throws DataSourceException {
        VRPCMetaDataTable table = VRPCMetaDataTable.parse(TABLE);
        assertEquals("TelraTra", table.getProject());
        assertEquals("TelraDoc", table.getDocument());
        assertEquals("2.0.0", table.getVRPCVersion());
        assertEquals(7L, table.getConfigVersion());
        assertEquals(2, table.getCount());
        // Block lookup needs the exact name: a near miss returns null rather than throwing.
        assertNull(table.getMetaData("GetWatchLists"));

        VRPCMetaDataImpl meta = table.getMetaData("GetWatchList");
        // Input objects are numbered in the order of their lines within the block.
        assertEquals(2, meta.getInputObjectMetaDataCount());
        assertEquals("GetWatchListRequestPackage", meta.getInputObjectMetaData(0).getName());
        assertEquals("VRPCHeader", meta.getInputObjectMetaData(1).getName());
        assertEquals(2, meta.getOutputObjectMetaDataCount());
        // Looking up by index and by name returns the same instance.
        assertSame(meta.getOutputObjectMetaData(1), meta.getOutputObjectMetaData("WatchListItem"));
        // The same name in another block is another object.
        assertFalse(table.getMetaData("FindSymbol").getInputObjectMetaData(0) == meta.getInputObjectMetaData(1));
        try {
            // Unlike block lookup, an object name that isn't among the outputs throws instead of
            // returning null.
            meta.getOutputObjectMetaData("VRPCHeader");
            fail("an input object was found among the outputs");
        } catch (DataSourceException expected) {
        }

        IndexedDataObjectMetaData item = (IndexedDataObjectMetaData) meta.getOutputObjectMetaData("WatchListItem");
        // All six attributes count, including the link attribute and the two calculated ones, so
        // ID sits at index 4.
        assertEquals(6, item.getAttributeCount());
        DataAttribute id = item.getAttribute(4);
        assertEquals("WatchListItem.ID", id.getName());
        assertSame(IntegerType.getInstance(), id.getType());
        // The * suffix makes ID a VScriptAttribute with integer type, and B gives the boolean
        // type.
        assertTrue(id instanceof VScriptAttribute);
        assertTrue(item.getAttribute("WatchListItem.isStockOrFund") instanceof VScriptAttribute);
        assertSame(BooleanType.getInstance(), item.getAttribute("isStockOrFund").getType());
        DataAttribute symbol = item.getAttribute(0);
        assertFalse(symbol instanceof VScriptAttribute);
        assertSame(StringType.getInstance(), symbol.getType());
        // A plain S attribute is stored as a non-calculated, nullable string attribute that points
        // back to its object.
        assertTrue(symbol.isNullable());
        assertSame(item, symbol.getObjectMetaData());
        // Qualified and plain names give the same index.
        assertEquals(3, item.getAttributeIndex("WatchListItem.v_vms_link_attr_", true));
        // The plain name and the qualified name give the same index, 3.
        assertEquals(3, item.getAttributeIndex("v_vms_link_attr_", true));
        assertEquals(3, ((IndexedDataAttribute) item.getAttribute(3)).getAttributeIndex());
        assertEquals("WatchListItem.v_vms_key_attr_", item.getKeyAttribute().getName());
        // With false, a missing attribute gives -1; with true, it throws.
        assertEquals(-1, item.getAttributeIndex("WatchListItem.Name", false));
        try {
            item.getAttributeIndex("WatchListItem.Name", true);
            fail("a missing required attribute was found");
        } catch (DataSourceException expected) {
        }
        // v_vms_link_attr_ stays an ordinary attribute at index 3 and creates no link.
        assertEquals(0, item.getLinkCount());
    }

    @Test
    public void malformedTablesAreRefused() {
        // The failures in order: no project line first, an object outside a block, no key
        // attribute, an unknown type letter, a missing type, an attribute given twice, a block
        // given twice, a version that isn't a number, and empty text.
        String[] bad = {
            "vrpc A\n",                                                       // no project line first
            "project P\nin X a:S v_vms_key_attr_:S\n",                        // object outside a block
            "project P\nvrpc A\nin X a:S\n",                                  // no key attribute
            "project P\nvrpc A\nin X a:Q v_vms_key_attr_:S\n",                // unknown type
            "project P\nvrpc A\nin X a v_vms_key_attr_:S\n",                  // attribute without type
            "project P\nvrpc A\nin X a:S a:S v_vms_key_attr_:S\n",            // attribute twice
            "project P\nvrpc A\nvrpc A\n",                                    // block twice
            "project P configVersion=x\n",                                    // bad version
            "",                                                               // empty
        };
        for (String text : bad) {
            try {
                VRPCMetaDataTable.parse(text);
                fail("accepted: " + text);
            } catch (DataSourceException expected) {
            }
        }
    }
}
