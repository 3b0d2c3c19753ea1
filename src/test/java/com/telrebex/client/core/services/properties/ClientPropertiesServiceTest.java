/*
 * Checks ClientPropertiesService against a packaged defaults file written in setUp and a per-test
 * local file named by startService. Keys of the form GROUP$KEY in the defaults are read as
 * property groups, and a key without '$' as a root value. Values set through getProperties(name,
 * true) are written to the local file on stop, so a second service over the same local file sees
 * them on top of the defaults. setUp registers the client's log under LOGSERVICE by reflection,
 * since the client is never started.
 */
package com.telrebex.client.core.services.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telrebex.android.core.platform.ClientCorePlatformImpl;
import com.telrebex.client.core.bl.ClientImpl;
import com.telrebex.common.toolkit.bl.Properties;
import com.telrebex.common.toolkit.bl.io.ExternalConnection;
import com.telrebex.common.toolkit.bl.io.InputStream;
import com.telrebex.common.toolkit.bl.io.OutputStream;
import com.telrebex.common.toolkit.platform.Platform;
import com.telrebex.common.toolkit.services.ServiceFactory;
import com.telrebex.common.toolkit.services.ServiceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/**
 * The properties service: the packaged configuration as defaults, '$' groups, and values the
 * application stores in the local file, which a later service reads back.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientPropertiesServiceTest {

    /**
     * The comment line, the spaces around '=' for AUTH_PORT and the root key without '$' are each
     * checked in defaultsAreReadInGroups.
     */
    private static final String DEFAULTS = "# client configuration\n"
            + "CLIENTSERVICE$APP_ID=GarteNor\n"
            + "CLIENTSERVICE$AUTH_PORT = 8443\n"
            + "DISABLE_GPS_SERVICE=true\n"
            + "GarteNor$SERVER_ID=GarteNor\n";

    private ClientImpl m_client;
    private ExternalConnection m_defaults;

    @Before
    public void setUp() throws Exception {
        ClientCorePlatformImpl.setApplicationContext(RuntimeEnvironment.getApplication());
        // The client is built with null arguments and is not started, so only the services the
        // test adds by hand exist.
        m_client = new ClientImpl(null, null, null);
        // The root properties report to the client's log service, which ClientImpl.start adds.
        Method addService = ServiceManager.class.getDeclaredMethod("addService", String.class,
                ServiceFactory.class);
        // addService is not public, so it is opened by reflection; the client's log is passed as
        // the factory for LOGSERVICE.
        addService.setAccessible(true);
        addService.invoke(m_client, "LOGSERVICE", m_client.getLog());

        // Each test rewrites the defaults from DEFAULTS, so every service within a test reads the
        // same packaged configuration.
        m_defaults = Platform.createExternalConnection("test-client.properties");
        OutputStream os = m_defaults.openOutputStream();
        os.write(DEFAULTS.getBytes("UTF-8"));
        os.close();
    }

    private ClientPropertiesService startService(String localName) {
        // The local file name decides which stored values are read back; the defaults connection
        // is shared by all services in a test.
        ClientPropertiesService service = new ClientPropertiesService(m_client, localName, m_defaults);
        service.start();
        return service;
    }

    @Test
    public void defaultsAreReadInGroups() {
        ClientPropertiesService service = startService("defaults.local.properties");

        Properties clientService = service.getProperties("CLIENTSERVICE", false);
        assertEquals("GarteNor", clientService.getString("APP_ID", null));
        assertEquals(8443, clientService.getInt("AUTH_PORT", 0));
        // A key missing from a group that exists returns the caller's default.
        assertEquals("fallback", clientService.getString("AUTH_SERVER", "fallback"));
        assertTrue(service.getBoolean("DISABLE_GPS_SERVICE", false));
        assertFalse(service.getBoolean("DISABLE_VRPC_SERVICE", false));
        // With false, getProperties returns null for a group that is absent instead of creating
        // it.
        assertNull(service.getProperties("NO_SUCH_GROUP", false));
        assertFalse(service.propertiesChanged());
        assertEquals("GarteNor",
                service.getRootProperties().getProperties("GarteNor", false).getString("SERVER_ID", null));
    }

    @Test
    public void storedValuesPersistOverTheDefaults() throws Exception {
        ClientPropertiesService first = startService("persist.local.properties");
        // Passing true hands out the group for writing; the values set through it are the ones
        // stop writes to the local file.
        first.getProperties("GarteNor", true).setInt("INACTIVITY_TIMEOUT", 30);
        first.getProperties("CLIENTSERVICE", true).setString("APP_ID", "Other");
        first.getProperties("CLIENTSERVICE", true).setString("USER_NAME", "a:0000000000000000");
        // Setting and then removing USER_NAME leaves nothing in the local file, as the check below
        // shows.
        first.getProperties("CLIENTSERVICE", true).removeProperty("USER_NAME");
        // Values the application stores itself do not make propertiesChanged true.
        assertFalse(first.propertiesChanged());
        first.stop();

        // Only what was stored locally is in the local file, with its full '$' key.
        String local = read(Platform.createExternalConnection("persist.local.properties"));
        assertTrue(local, local.contains("GarteNor$INACTIVITY_TIMEOUT=30"));
        assertTrue(local, local.contains("CLIENTSERVICE$APP_ID=Other"));
        // AUTH_PORT came only from the defaults and was never set here, so it is not copied into
        // the local file.
        assertFalse(local, local.contains("AUTH_PORT"));
        assertFalse(local, local.contains("USER_NAME"));

        ClientPropertiesService second = startService("persist.local.properties");
        assertEquals(30, second.getProperties("GarteNor", false).getInt("INACTIVITY_TIMEOUT", 0));
        assertEquals("Other", second.getProperties("CLIENTSERVICE", false).getString("APP_ID", null));
        // A default still shows through for any key the local file does not hold.
        assertEquals(8443, second.getProperties("CLIENTSERVICE", false).getInt("AUTH_PORT", 0));
        assertNull(second.getProperties("CLIENTSERVICE", false).getString("USER_NAME", null));

        // Another local file starts again from the defaults alone.
        ClientPropertiesService other = startService("other.local.properties");
        assertEquals("GarteNor", other.getProperties("CLIENTSERVICE", false).getString("APP_ID", null));
    }

    private static String read(ExternalConnection connection) throws Exception {
        InputStream is = connection.openInputStream();
        StringBuilder text = new StringBuilder();
        int c;
        // Reads one byte at a time until a negative value; each byte becomes one char, which is
        // enough for the ASCII text checked here.
        while ((c = is.read()) >= 0) {
            text.append((char) c);
        }
        is.close();
        return text.toString();
    }
}
