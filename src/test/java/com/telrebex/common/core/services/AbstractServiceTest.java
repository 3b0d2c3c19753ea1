/*
 * Checks how AbstractService notifies ServiceListener objects. A listener added twice is held
 * once, a removed listener hears nothing, and start and stop report only real changes of state.
 * Each Listener records its events as text, so one string comparison checks both their order and
 * their count.
 */
package com.telrebex.common.core.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telrebex.common.toolkit.services.Service;
import com.telrebex.common.toolkit.services.ServiceListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Listeners hear a service start and stop once per change, and not after they are removed.
 */
@RunWith(RobolectricTestRunner.class)
public class AbstractServiceTest {

    /**
     * Records each notification as "started:" or "stopped:" followed by the service's string form,
     * which the expected text shows is the name given to the constructor.
     */
    private static final class Listener implements ServiceListener {
        final StringBuilder m_events = new StringBuilder();

        public void serviceStarted(Service service) {
            m_events.append("started:").append(service).append(';');
        }

        public void serviceStopped(Service service) {
            m_events.append("stopped:").append(service).append(';');
        }
    }

    @Test
    public void listenersHearEachChangeOnce() {
        // An empty anonymous subclass is enough, because the test needs no behaviour beyond
        // AbstractService's own.
        AbstractService service = new AbstractService("Test Service") {
        };
        Listener listener = new Listener();
        Listener removed = new Listener();
        service.addServiceListener(listener);
        // Adding the same listener twice leaves one registration, as the length check of 1 shows.
        service.addServiceListener(listener);
        service.addServiceListener(removed);
        service.removeServiceListener(removed);
        assertEquals(1, service.getListeners().length);

        assertFalse(service.isStarted());
        // Stopping a service that never started sends nothing, and a second start or a second stop
        // sends nothing either, so only one event of each kind is expected.
        service.stop();
        service.start();
        service.start();
        assertTrue(service.isStarted());
        service.stop();
        service.stop();
        assertFalse(service.isStarted());

        assertEquals("started:Test Service;stopped:Test Service;", listener.m_events.toString());
        assertEquals("", removed.m_events.toString());
    }
}
