package com.telrebex.clientvdsc.application.strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Field;

import GarteNor.Strings.Strings_;

import com.telrebex.android.core.platform.ClientCorePlatformImpl;
import com.telrebex.clientvdsc.application.ApplicationClient;
import com.telrebex.clientvdsc.application.services.ProjectService;
import com.telrebex.clientvdsc.core.bl.datastream.DataStream;
import com.telrebex.common.toolkit.bl.IRunnable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's string table (GarteNor.Strings.Strings_) reads its texts from the app's own bundle,
 * which is another resource than the client's bundle of the same name: every key of the table
 * resolves, and a key the bundle lacks shows as its quoted name.
 */
@RunWith(RobolectricTestRunner.class)
public class StringsTest {

    /** The application as the string table sees it. */
    private static final class App extends ProjectService {
        public String getApplicationID() {
            return "GarteNor.2.0.0";
        }

        public void init(ApplicationClient client) {
        }

        protected String getPropertiesName() {
            return "GarteNor";
        }

        protected String getLogChannelName() {
            return "GarteNor";
        }

        protected void fireEvent(IRunnable runnable) {
            runnable.run();
        }
    }

    @Test
    public void everyKeyResolvesFromTheAppBundle() throws Exception {
        ClientCorePlatformImpl.setApplicationContext(RuntimeEnvironment.getApplication());
        App app = new App();
        Strings_ strings = new Strings_(app, "Strings")._Strings_();

        // The app's bundle is the app's resource; the client reads the root one.
        assertEquals("GarteNor/en.config", DataStream.getResourceName(app, "en.config"));
        assertEquals("en.config", DataStream.getResourceName(new Object(), "en.config"));

        int keys = 0;
        for (Field field : Strings_.class.getFields()) {
            if (field.getType() != StringResource.class) {
                continue;
            }
            StringResource resource = (StringResource) field.get(strings);
            assertNotNull(field.getName(), resource);
            String text = resource.getString();
            assertNotNull(field.getName(), text);
            assertFalse(field.getName() + " has no text", text.equals("\"" + field.getName() + "\""));
            keys++;
        }
        assertEquals(173, keys);

        assertEquals("\"noSuchKey\"", new StringResource(strings, "noSuchKey").getString());
    }
}
