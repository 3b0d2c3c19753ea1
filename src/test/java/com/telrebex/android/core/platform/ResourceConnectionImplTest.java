/*
 * Opens assets by name through ResourceConnectionImpl on Robolectric's application: a packaged
 * asset gives a readable stream, and a name with no asset makes openInputStream throw
 * InputNotFoundException.
 */
package com.telrebex.android.core.platform;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.telrebex.common.toolkit.bl.io.InputNotFoundException;
import com.telrebex.common.toolkit.bl.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Resources are the application's assets; an absent one is InputNotFoundException.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceConnectionImplTest {

    @Test
    public void readsAnAssetAndReportsAMissingOne() throws Exception {
        ResourceConnectionImpl present = new ResourceConnectionImpl(RuntimeEnvironment.getApplication(),
                "TelraTra.vrpc");
        InputStream is = present.openInputStream();
        // read returns -1 at the end of the stream, so a value of 0 or more shows the asset was
        // found and has at least one byte.
        assertTrue(is.read() >= 0);
        is.close();

        ResourceConnectionImpl absent = new ResourceConnectionImpl(RuntimeEnvironment.getApplication(),
                "no-such-resource.properties");
        try {
            absent.openInputStream();
            // Reached only if openInputStream returns instead of throwing; any exception other
            // than InputNotFoundException also fails the test.
            fail("an asset that does not exist");
        } catch (InputNotFoundException expected) {
        }
    }
}
