/*
 * Feeds a platform reminder setter with reminders drawn from the rows of a data query, keeping one
 * manager per application. Callers set the alarm-time and event-time attributes, and optionally an
 * enabled-flag attribute and a text component, before calling start. Start validates those
 * attributes, moves its data-source listener to the new query's source and loads the row set in a
 * background run. Rows are walked with a cursor, m_row, that skips disabled rows, and the
 * synchronized getNext methods hand out one ReminderDialogInfo per row, each filled from the row
 * and then by registered listeners. A data change naming the query's data object reloads the rows
 * from the first one.
 */
package com.telrebex.application.toolkit.ui.reminders;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.component.Component;
import com.telrebex.application.toolkit.ui.platform.IBackgroundRunnable;
import com.telrebex.application.toolkit.ui.platform.IReminderSetter;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.application.datasource.DateAttribute;
import com.telrebex.clientvdsc.application.datasource.TimeAttribute;
import com.telrebex.clientvdsc.application.datasource.TimestampAttribute;
import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.WrappedException;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowEvent;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.bl.datasource.DataRowSetEvent;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceEvent;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataSourceListener;
import com.telrebex.common.toolkit.platform.Platform;

public final class ReminderManager implements ReminderManagerCallback, IBackgroundRunnable, DataSourceListener
{
    /**
     * Shared zero-length result of getListeners before any listener exists, so callers can loop
     * over it without a null check or a new array.
     */
    static private final ReminderManagerListener[] EMPTY_LISTENERS = new ReminderManagerListener[0];

    /**
     * Maps each UIApplication to its single ReminderManager; getInstanceFor fills it lazily and no
     * code here removes entries.
     */
    static private IHashtable s_instances = Platform.createHashtable();

    //=============================================
    // Public Static Methods
    //=============================================
    static public ReminderManager getInstanceFor(UIApplication application)
    {
        // On a miss, getInstanceFor builds a manager, registers it as the reminder setter's
        // callback and caches it, so later calls for the same application return the same object.
        ReminderManager manager = (ReminderManager) s_instances.getItem(application);
        if (manager == null)
        {
            manager = new ReminderManager(application);
            manager.setCallback();
            s_instances.putItem(application, manager);
        }

        return manager;
    }

    //=============================================
    // Private Fields
    //=============================================
    protected UIApplication m_application = null;

    /**
     * Row set from the current query, reloaded by startReminding; m_row walks through it.
     */
    private DataRowSet m_rows = null;
    private DataQuery m_query = null;
    /**
     * Cursor on the row for the next reminder. It is null when nothing is loaded or the row set is
     * exhausted, and then both getNext methods return null.
     */
    private DataRow m_row =  null;

    /**
     * Created lazily by the first addListener; every access goes through m_listenersLock.
     */
    private ArrayImpl m_listeners;
    private final Object m_listenersLock = new Object();

    private BooleanAttribute m_enabledAttribute = null;
    /**
     * The value the enabled attribute must hold for a row to count as enabled; for example, false
     * means rows whose attribute is false get reminders.
     */
    private boolean m_isEnabledAttributeEnabled = true;
    /**
     * When set, this component is pointed at each row and its value becomes the reminder text.
     */
    private Component m_textExtractor = null;
    private DataSourceAttribute m_alarmTimeAttribute = null;
    private DataSourceAttribute m_eventTimeAttribute = null;
    /**
     * Obtained from the application UI at construction; labels, callback registration and starting
     * or stopping reminders all go to it.
     */
    private IReminderSetter m_reminderSetter = null;

    // =============================================
    // Constructors
    // =============================================

    private ReminderManager(UIApplication application)
    {
        m_application = application;
        m_reminderSetter = m_application.getUI().getReminderSetter();
    }

    //=============================================
    // Public Methods
    //=============================================

    public void setEnabledAttribute(BooleanAttribute enableAttribute, boolean enabledValue)
    {
        // Only stored here; it takes effect as rows are next checked by isCurrentRowEnabled. A
        // null attribute makes every row enabled.
        m_enabledAttribute = enableAttribute;
        m_isEnabledAttributeEnabled = enabledValue;
    }

    /**
     * Must be a timestamp, time or date attribute, or start will do nothing.
     */
    public void setAlarmTimeAttribute(DataSourceAttribute attribute)
    {
        m_alarmTimeAttribute = attribute;
    }

    /**
     * isValid checks this only after the alarm attribute passes, and it too must be a timestamp,
     * time or date attribute.
     */
    public void setEventTimeAttribute(DataSourceAttribute attribute)
    {
        m_eventTimeAttribute = attribute;
    }

    public void setAlarmTextComponent(Component component)
    {
        m_textExtractor = component;
    }

    /**
     * Label texts are forwarded straight to the reminder setter, not kept here.
     */
    public void setTitleLabel(String label)
    {
        m_reminderSetter.setTitleLabel(label);
    }

    public void setCloseLabel(String label)
    {
        m_reminderSetter.setCloseLabel(label);
    }

    // =============================================
    // Reminder Methods
    // =============================================
    public void start(DataQuery query)
    {
        // If validation fails, nothing changes: the old query, its listener and any running
        // reminders stay as they were.
        if (isValid())
        {
            m_reminderSetter.stopReminding();

            // The listener must come off the old query's source before m_query is replaced, since
            // that source can no longer be reached afterwards.
            if (m_query != null)
            {
                DataSource source = m_query.getDataSource();
                if (source != null)
                {
                    source.removeDataSourceListener(this);
                }
            }

            closeRowSet();

            // A null query leaves the manager idle: nothing is scheduled, and dataChanged ignores
            // events.
            m_query = query;

            if (m_query != null)
            {
                DataSource source = m_query.getDataSource();
                if (source != null)
                {
                    source.addDataSourceListener(this);
                }

                // Row loading runs off the caller's thread; run forwards to startReminding.
                UIPlatform.backgroundRun(this, null);
            }
        }
    }

    /**
     * Builds the reminder for the current row, then moves m_row to the next enabled row, so each
     * call hands out one row and a null return means none is left.
     */
    public synchronized ReminderDialogInfo getNextReminderInfo()
    {
        ReminderDialogInfo info = null;

        if (m_row != null)
        {
            try
            {
                // Alarm and event times come out null when the attribute is not a time type or
                // reading fails.
                info = new ReminderDialogInfo();
                info.setRow(m_row);

                // set alarm time
                info.setAlarmTime(getTime(m_alarmTimeAttribute));

                // set event time
                info.setEventTime(getTime(m_eventTimeAttribute));

                // set reminder text
                if (m_textExtractor != null)
                {
                    m_textExtractor.setRow(m_row);
                    info.setText(m_textExtractor.getValue());
                }

                // now fill in remaining pieces from listener
                fillReminderInfoFromListeners(info);

                // The cursor advances only after the text component and listeners have used the
                // row the info was built from.
                m_row = m_rows.next();
                advanceIfRowIsDisabled();
            }
            catch (Exception ise)
            {
                // Any failure is logged and the partly built info is still returned. If next()
                // threw, m_row stays on the same row, which comes back on the next call.
                m_application.getLog().println(70, "Exception getting next row.", ise);
            }
        }
        return info;
    }

    /**
     * Returns a reminder only for a row due exactly at the given time, otherwise null without
     * moving the cursor.
     */
    public synchronized ReminderDialogInfo getNextReminderInfoMatching(IDate time)
    {
        ReminderDialogInfo info = null;
        if (m_row != null)
        {
            IDate rowTime = getTime(m_alarmTimeAttribute);
            // Equality is on the getTime() values; for example, a row alarm of 09:00 asked about
            // 09:00 is returned and advanced, while an alarm of 09:05 yields null.
            if (rowTime != null && rowTime.getTime() == time.getTime())
            {
                info = getNextReminderInfo();
            }
        }
        return info;
    }

    /**
     * Skips rows whose alarm time is at or before the given time, stopping on the first later
     * enabled row or at the end. For example, enabled rows at 8:00, 9:00 and 10:00 with time 9:00
     * leave m_row on the 10:00 row.
     */
    public synchronized void advanceToRowAfter(IDate time)
    {
        try
        {
             do
            {
                IDate rowTime = getTime(m_alarmTimeAttribute);
                if (rowTime.getTime() > time.getTime())
                {
                    break;
                }

                m_row = m_rows.next();
                advanceIfRowIsDisabled();
            }
            while (m_row != null);
        }
        catch (Exception ise)
        {
            // A failure while reading a time or advancing is logged and leaves m_row where the
            // walk stopped.
            m_application.getLog().println(70, "Exception getting next row.", ise);
        }
    }

    public void close()
    {
        closeRowSet();
    }

    public void addListener(ReminderManagerListener listener)
    {
        synchronized (m_listenersLock)
        {
            if (m_listeners == null)
            {
                m_listeners = new ArrayImpl();
            }

            // Adding the same listener again keeps a single entry.
            if (!m_listeners.contains(listener))
            {
                m_listeners.add(listener);
            }
        }
    }

    public void removeListener(ReminderManagerListener listener)
    {
        synchronized (m_listenersLock)
        {
            // Before the first addListener there is no list, so removal does nothing.
            if (m_listeners != null)
            {
                m_listeners.remove(listener);
            }
        }
    }

    // =============================================
    // Implements the ReminderManagerCallback interface
    // =============================================

    public void setCallback()
    {
        // getInstanceFor calls this once for each new manager.
        m_reminderSetter.setCallback(this);
    }

    // =============================================
    // Implements the IBackgroundRunnable interface
    // =============================================

    public void run(Object objectParm)
    {
        // The background run scheduled by start reloads the rows here.
        startReminding();
    }

    // =============================================
    // Implements the DataSourceListener interface
    // =============================================

    public void dataChanged(DataSource source, DataSourceEvent event)
    {
        // Events arriving while no query is set are ignored.
        if (m_query != null)
        {
            DataObjectMetaData eventMetaData = null;

            try
            {
                // get the dataobject metadata from the event
                if (event instanceof DataRowEvent)
                {
                    // Only row and row-set events supply metadata; any other event type leaves it
                    // null and so triggers a reload.
                    eventMetaData = ((DataRowEvent) event).getObjectMetaData();
                }
                else if (event instanceof DataRowSetEvent)
                {
                    eventMetaData = ((DataRowSetEvent) event).getRowSet().getObjectMetaData();
                }

                // restart reminding if the event has no metadata or it names
                // the same data object as the query
                if (eventMetaData == null ||
                    (eventMetaData.getName() == null
                        ? m_query.getObjectMetaData().getName() == null
                        : eventMetaData.getName().equals(m_query.getObjectMetaData().getName())) )
                {
                    // This reload runs on the thread that delivered the event, not through
                    // backgroundRun as in start, and holds this object's lock while running.
                    startReminding();
                }
            }
            catch (Exception ex)
            {
                m_application.getLog().println(70, "Exception in data change event handling.", ex);
            }
        }
    }

    // =============================================
    // Private Methods
    // =============================================

    private boolean isValid()
    {
        // The event attribute is checked only when the alarm attribute is a timestamp, time or
        // date type, and each failure is logged at level 70. For example, a TimestampAttribute
        // alarm with a null event attribute logs that the event time is not set and returns false.
        boolean answer = true;

        //Validate Alarm Time and Event Time Attributes
        if (m_alarmTimeAttribute == null)
        {
            m_application.getLog().println(70, "Alarm Time Attribute is not set.");
            answer = false;
        }
        else if (m_alarmTimeAttribute instanceof TimestampAttribute ||
                 m_alarmTimeAttribute instanceof TimeAttribute ||
                 m_alarmTimeAttribute instanceof DateAttribute)
        {
            if (m_eventTimeAttribute == null)
            {
                m_application.getLog().println(70, "Event Time Attribute is not set.");
                answer = false;
            }
            else if (m_eventTimeAttribute instanceof TimestampAttribute ||
                     m_eventTimeAttribute instanceof TimeAttribute ||
                     m_eventTimeAttribute instanceof DateAttribute)
            {
            }
            else
            {
                m_application.getLog().println(70, "Cannot extract time from " + m_eventTimeAttribute.getName());
                answer = false;
            }
        }
        else
        {
            m_application.getLog().println(70, "Cannot extract  time from " + m_alarmTimeAttribute.getName());
            answer = false;
        }

        return answer;
    }

    private void closeRowSet()
    {
    }

    /** returns true if m_row is enabled and false otherwise */
    private boolean isCurrentRowEnabled()
    {
        // A missing row is never enabled; with no enabled attribute every row is; otherwise the
        // row's boolean must equal m_isEnabledAttributeEnabled.
        boolean answer = false;

        if (m_row == null)
        {
            answer = false;
        }
        else if (m_enabledAttribute == null)
        {
            answer = true;
        }
        else
        {
            try
            {
                answer =
                    m_isEnabledAttributeEnabled ==
                    m_enabledAttribute.getBooleanValue(m_row).booleanValue();
            }
            catch (WrappedException ex)
            {
                // A failed read is logged at level 30 and the row counts as disabled, so
                // advanceIfRowIsDisabled skips it.
                m_application.getLog().println(30,
                                           "Exception determining if row is enabled: " + m_row.toString(), ex);
            }
        }

        return answer;
    }

    private void fillReminderInfoFromListeners(ReminderDialogInfo info)
    {
        // Works on a snapshot, so listeners run without holding m_listenersLock and may add or
        // remove listeners meanwhile. A listener that throws is logged, and the remaining ones
        // still run.
        ReminderManagerListener[] listeners = getListeners();
        for (ReminderManagerListener listener : listeners)
        {
            try
            {
                listener.onReminderItemInfo(this, info);
            }
            catch (Exception e)
            {
                DataRow row = info.getRow();
                if (row != null)
                {
                    m_application.getLog().println(70, "Exception filling reminder for: " + row.toString(), e);
                }
                else
                {
                    m_application.getLog().println(70, "Exception filling reminder for null row.", e);
                }
            }
        }
    }

    /**
     * Moves m_row forward until it is enabled or null; a DataSourceException from next() goes to
     * the caller.
     */
    private void advanceIfRowIsDisabled() throws DataSourceException
    {
        while (m_row != null && !isCurrentRowEnabled())
        {
            m_row = m_rows.next();
        }
    }

    /** returns the time value of the attribute for the current row */
    private IDate getTime(DataSourceAttribute attribute)
    {
        try
        {
            // Dispatches on the attribute's type against m_row. Any other type, a null attribute
            // or a failed read yields null, and only a failed read is logged.
            if (attribute instanceof TimestampAttribute)
            {
                return ((TimestampAttribute) attribute).getTimestampValue(m_row);
            }
            else if (attribute instanceof TimeAttribute)
            {
                return ((TimeAttribute) attribute).getTimeValue(m_row);
            }
            else if (attribute instanceof DateAttribute)
            {
                return ((DateAttribute) attribute).getDateValue(m_row);
            }
        }
        catch (Exception wex)
        {
            m_application.getLog().println(70, "Exception getting time for " + attribute.getName() +
                                       " in: " + m_row.toString(), wex);
        }
        return null;
    }

    /**
     * Returns the shared empty array until the first listener is added; after that, a new array
     * sized to the current count, even when that count is zero.
     */
    private ReminderManagerListener[] getListeners()
    {
        ReminderManagerListener[] listeners;
        synchronized (m_listenersLock)
        {
            if (m_listeners != null)
            {
                listeners = new ReminderManagerListener[m_listeners.size()];
                m_listeners.copyTo(listeners);
            }
            else
                listeners = EMPTY_LISTENERS;
        }
        return listeners;
    }

    /**
     * Reloads the row set and puts m_row on the first enabled row; the reminder setter is started
     * only when such a row exists.
     */
    private synchronized void startReminding()
    {
        try
        {
            m_rows = m_query.getRowSet();
            m_row = m_rows.first();
            advanceIfRowIsDisabled();

            if (m_row != null)
            {
                m_reminderSetter.startReminding();
            }
            else
            {
                closeRowSet();
            }
        }
        catch (DataSourceException ise)
        {
            // Only DataSourceException is caught here; other exceptions reach the caller, which is
            // run or dataChanged.
            m_application.getLog().println(70, "Exception getting first reminder data.", ise);
        }
    }
}
