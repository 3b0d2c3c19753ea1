package com.telrebex.application.toolkit.bl.vrpc;

import java.util.ArrayList;
import java.util.List;

import TelraTra.VRPC.VRPC_;

import android.content.Context;

import com.telrebex.android.core.platform.ClientCorePlatformImpl;
import com.telrebex.client.toolkit.bl.Client;
import com.telrebex.client.toolkit.platform.ClientPlatform;
import com.telrebex.clientvdsc.application.Application;
import com.telrebex.clientvdsc.application.ApplicationClient;
import com.telrebex.clientvdsc.application.ApplicationWorker;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageService;
import com.telrebex.common.toolkit.bl.Array;
import com.telrebex.common.toolkit.bl.ApplicationInfo;
import com.telrebex.common.toolkit.bl.IRunnable;

import org.robolectric.RuntimeEnvironment;

/**
 * For the VRPC tests: the client started as the app starts it (from client.properties), the
 * app's message service (not connected: no server runs) and the opened TelraTra project. The
 * application queues the project's events like the UI thread does, until {@link #runEvents}.
 */
public final class VRPCTestClient {

    /** The application: its events wait in a queue. */
    public static final class QueueingApplication implements Application, ApplicationWorker {
        private final List<IRunnable> m_queue = new ArrayList<IRunnable>();

        public String getApplicationID() {
            return "GarteNor.2.0.0";
        }

        public void init(ApplicationClient client) {
        }

        public synchronized void invokeLater(IRunnable runnable) {
            m_queue.add(runnable);
        }

        public synchronized int getQueued() {
            return m_queue.size();
        }

        /** Runs the queued events, as the UI thread would. */
        public void runEvents() {
            List<IRunnable> events;
            synchronized (this) {
                events = new ArrayList<IRunnable>(m_queue);
                m_queue.clear();
            }
            for (IRunnable event : events) {
                event.run();
            }
        }
    }

    public final Client client;
    public final ClientMessageService messageService;
    public final QueueingApplication application;
    public final VRPC_ project;

    private VRPCTestClient(Client client, ClientMessageService messageService, QueueingApplication application,
            VRPC_ project) {
        this.client = client;
        this.messageService = messageService;
        this.application = application;
        this.project = project;
    }

    public static VRPCTestClient start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ClientCorePlatformImpl.setApplicationContext(context);
        Client client = Client.getInstance(context, null, ClientPlatform.createResourceConnection(context, "client.properties"));
        client.start();
        ClientMessageService messageService = client.getMessageService("GarteNor", ApplicationInfo.parse("GarteNor.2.0.0"));
        QueueingApplication application = new QueueingApplication();
        VRPC_ project = new VRPC_(client, application);
        if (!project.open(messageService)) {
            throw new AssertionError("project not opened: " + project.getErrorMessage());
        }
        return new VRPCTestClient(client, messageService, application, project);
    }

    public void stop() throws Exception {
        client.stop();
    }

    /** An Array of the given elements (Arrays, Strings or null). */
    public static Array array(Object... elements) {
        Array array = new Array();
        for (Object element : elements) {
            array.add(element);
        }
        return array;
    }

    /** The nested Arrays as nested lists, for assertEquals. */
    public static Object toList(Object value) {
        if (!(value instanceof Array)) {
            return value;
        }
        Array array = (Array) value;
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < array.size(); i++) {
            list.add(toList(array.getElement(i)));
        }
        return list;
    }
}
