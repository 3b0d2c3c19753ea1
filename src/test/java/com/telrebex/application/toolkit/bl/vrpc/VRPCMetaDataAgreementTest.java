/*
 * Parses the shipped TelraTra.vrpc asset into a VRPCMetaDataTable, then uses reflection to build
 * every request the generated VRPC_ class offers. Each request's data objects and attributes are
 * compared with the table block of the same name. The request's public fields that hold
 * VRPCDataObjects are split into inputs and outputs, and each attribute's name, type and
 * calculated flag are checked against the matching metadata. Totals gathered along the way are
 * checked at the end against fixed counts and against the table size.
 */
package com.telrebex.application.toolkit.bl.vrpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import TelraTra.VRPC.VRPC_;

import com.telrebex.clientvdsc.application.Application;
import com.telrebex.clientvdsc.application.ApplicationClient;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.application.datasource.DataSourceObject;
import com.telrebex.common.core.bl.vrpc.VRPCMetaDataImpl;
import com.telrebex.common.core.bl.vrpc.VRPCMetaDataTable;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.vscript.datasource.VScriptAttribute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The VRPC metadata table shipped with the app agrees with the generated TelraTra classes: every
 * VRPC, object and attribute they create is in it, with the same type, calculated exactly when
 * the attribute has a listener, and the table holds nothing they do not create.
 */
@RunWith(RobolectricTestRunner.class)
public class VRPCMetaDataAgreementTest {

    /**
     * Stub application that only supplies the ID; init has nothing to do because the project is
     * never opened.
     */
    private static final Application APPLICATION = new Application() {
        public String getApplicationID() {
            return "GarteNor.2.0.0";
        }

        public void init(ApplicationClient client) {
        }
    };

    @Test
    public void tableDescribesEveryGeneratedRequest() throws Exception {
        // The asset path is relative, so it resolves against the working directory the tests run
        // in.
        VRPCMetaDataTable table = VRPCMetaDataTable.parse(
            new String(Files.readAllBytes(new File("src/main/assets/TelraTra.vrpc").toPath()), "UTF-8"));
        // Requests are only built here; the project is never opened.
        VRPC_ project = new VRPC_(null, APPLICATION);

        // The private listener field is read reflectively; a non-null listener is what marks an
        // attribute as calculated in the check below.
        Field listenerField = DataSourceAttribute.class.getDeclaredField("m_listener");
        listenerField.setAccessible(true);

        Set<String> requests = new HashSet<String>();
        int objects = 0;
        // Only public no-argument methods returning a VRPCRequest are treated as request
        // factories; every other declared method is skipped.
        for (Method method : VRPC_.class.getDeclaredMethods()) {
            if (!Modifier.isPublic(method.getModifiers()) || method.getParameterTypes().length != 0
                || !VRPCRequest.class.isAssignableFrom(method.getReturnType())) {
                continue;
            }
            VRPCRequest request = (VRPCRequest) method.invoke(project);
            requests.add(request.getName());
            VRPCMetaDataImpl meta = table.getMetaData(request.getName());
            assertNotNull("no block " + request.getName(), meta);

            Set<String> inputs = new HashSet<String>();
            Set<String> outputs = new HashSet<String>();
            for (Field field : request.getClass().getFields()) {
                Object value = field.get(request);
                if (!(value instanceof VRPCDataObject)) {
                    continue;
                }
                DataSourceObject object = (DataSourceObject) value;
                boolean input = object instanceof VRPCInputDataObject;
                (input ? inputs : outputs).add(object.getName());
                String where = request.getName() + "." + object.getName();
                DataObjectMetaData objectMeta = input ? meta.getInputObjectMetaData(object.getName())
                    : meta.getOutputObjectMetaData(object.getName());
                // Equal counts, plus a name lookup for each generated attribute, leave the table
                // no room for attributes the request lacks, as long as the generated names are
                // distinct.
                assertEquals(where + " attribute count", objectMeta.getAttributeCount(), object.getAttributeCount());
                for (int i = 0; i < object.getAttributeCount(); i++) {
                    DataSourceAttribute attribute = object.getAttribute(i);
                    DataAttribute attributeMeta = objectMeta.getAttribute(attribute.getName());
                    assertNotNull(where + " lacks " + attribute.getName(), attributeMeta);
                    assertEquals(attribute.getName(), attributeMeta.getName());
                    // Compared by identity: the table must hand back the same type object that the
                    // generated attribute holds.
                    assertSame(attribute.getName() + " type", attribute.getType(), attributeMeta.getType());
                    assertEquals(attribute.getName() + " calculated", listenerField.get(attribute) != null,
                        attributeMeta instanceof VScriptAttribute);
                }
            }
            // Names are gathered in sets, so these counts compare distinct object names with the
            // table's object counts.
            assertEquals(request.getName() + " inputs", meta.getInputObjectMetaDataCount(), inputs.size());
            assertEquals(request.getName() + " outputs", meta.getOutputObjectMetaDataCount(), outputs.size());
            objects += inputs.size() + outputs.size();
        }
        assertEquals(43, requests.size());
        // Each request name was already found in the table, so equal counts mean the table has no
        // block without a generated request.
        assertEquals(table.getCount(), requests.size());
        assertEquals(675, objects);
    }
}
