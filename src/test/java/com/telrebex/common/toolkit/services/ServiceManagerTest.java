/*
 * Tests ServiceManager's registry of services by name. A service is registered as a factory
 * through addService, which the Manager subclass exposes. The factory runs only on the first
 * lookup, and later lookups return the same instance. Registering a second service under a taken
 * name raises ServiceAlreadyExistsException and keeps the first. Looking up a name that was never
 * added raises ServiceDoesNotExistException carrying that name.
 */
package com.telrebex.common.toolkit.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.telrebex.common.core.services.AbstractService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Adding services by name, looking them up, and the errors for a taken or a missing name.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceManagerTest {

    /**
     * Counts calls to create() and returns one fixed service, so the tests can tell a reused
     * instance from a second creation.
     */
    private static final class CountingFactory implements ServiceFactory {
        int m_created;
        final Service m_service = new AbstractService("Test Service") {
        };

        public Service create() {
            m_created++;
            return m_service;
        }
    }

    private static final class Manager extends ServiceManager {
        void add(String name, ServiceFactory factory) {
            addService(name, factory);
        }
    }

    @Test
    public void addedServiceIsCreatedOnceAndFoundByName() {
        Manager manager = new Manager();
        CountingFactory factory = new CountingFactory();
        manager.add("TESTSERVICE", factory);
        // Registration alone does not call the factory.
        assertEquals(0, factory.m_created);

        assertSame(factory.m_service, manager.getService("TESTSERVICE"));
        assertSame(factory.m_service, manager.getService("TESTSERVICE"));
        // Two lookups but one creation, so the manager keeps and reuses the created service.
        assertEquals(1, factory.m_created);

        try {
            manager.add("TESTSERVICE", new CountingFactory());
            fail("a second service under the same name");
        } catch (ServiceAlreadyExistsException expected) {
        }
        assertSame(factory.m_service, manager.getService("TESTSERVICE"));
    }

    @Test
    public void missingServiceIsReported() {
        Manager manager = new Manager();
        manager.add("TESTSERVICE", new CountingFactory());
        try {
            manager.getService("NOSUCHSERVICE");
            fail("a service nobody added");
        } catch (ServiceDoesNotExistException expected) {
            assertEquals("NOSUCHSERVICE", expected.getServiceName());
        }
        try {
            // The exception names "PROPERTIESSERVICE", so getPropertiesService looks up that name
            // and fails when no such service was added.
            manager.getPropertiesService();
            fail("no properties service was added");
        } catch (ServiceDoesNotExistException expected) {
            assertEquals("PROPERTIESSERVICE", expected.getServiceName());
        }
    }
}
