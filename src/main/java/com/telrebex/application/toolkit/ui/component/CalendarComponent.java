package com.telrebex.application.toolkit.ui.component;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.model.CalendarDataModel;
import com.telrebex.application.toolkit.ui.model.GenericDataModel;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.application.datasource.IntegerAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.datasource.TimestampAttribute;
import com.telrebex.clientvdsc.application.vdsc.GEConstraint;
import com.telrebex.clientvdsc.application.vdsc.LTConstraint;
import com.telrebex.clientvdsc.application.vdsc.VDSCDataObject;
import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowEvent;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.bl.datasource.DataRowSetEvent;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceEvent;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Component that stores the necessary information for (potentially) displaying a calendar. It is the 
 * source of the appointments to be displayed within calendar.
 */
public final class CalendarComponent extends GenericDataModel implements CalendarDataModel
{

	/**
	 * This stays null until setDisplayedDatesRange succeeds. The iterating methods read it without
	 * a null check, so call that method first.
	 */
	private DataRowSet m_rows;
	private VDSCDataObject m_object;  // the object from which we're getting the dataRowSet
	private IntegerAttribute m_durationAttr;
	private TextComponent m_subjectComponent;
	private TextComponent m_itemTextComponent;
	private TimestampAttribute	m_startDateAttr;  // pointer to date attribute for start of appointment
	/**
	 * When this is null, end times come from m_durationAttr, or default to the start time.
	 */
	private TimestampAttribute	m_endDateAttr;	 // (could be null if using durationAttr as substitute)
	private DataRow m_selectedRow;
	private BooleanAttribute m_bAllDayAttribute = null;

	/** one minute in milliseconds */
	static final long ONE_MIN = 60000L;
	
	/** one day in milliseconds */
	static final long ONE_DAY = 86400000L;

	public CalendarComponent(UIApplication app, String name)
	{
		super(app, name);

	}

	/**
	 * Returns the row set bound to the model.
	 * @return the bound row set
	 */
	public DataRowSet getRowSet()
	{
		return m_rows;
	}
	

	/**
	 * This subscribes only the new object; to stop events from the previous one, call
	 * unsubscribeFromDataChanges before replacing it.
	 */
	public void setSourceObject(VDSCDataObject obj)
	{
		m_object = obj;
		subscribeToDataChanges();
	}
	

	protected void subscribeToDataChanges()
	{
		// A null object subscribes nothing. A failure to reach the data source is logged and not
		// rethrown.
		if (m_object != null) try
		{
			DataSource source = m_object.getDataSource();
			if (source != null)
				source.addDataSourceListener(this);
		}
		catch(DataSourceException e)
		{
			getLog().println(70, "Error registring to listen for data changes", e);
		}
	}

	/**
	 * Unsubscribes the component from listening for data change events 
	 */
	protected void unsubscribeFromDataChanges()
	{
		if (m_object != null) try
		{
			DataSource source = m_object.getDataSource();
			if (source != null)
				source.removeDataSourceListener(this);
		}
		catch(DataSourceException e)
		{
			getLog().println(70, "Error registring to listen for data changes", e);
		}
	}
		
	/**
	 * Sets the data column to be used to setup start
	 *  times
	 * @param startDateAttr the data source attribute to be used
	 */
	public void setStartDateDataColumn(TimestampAttribute startDateAttr)
	{
		this.m_startDateAttr = startDateAttr;
	}


	/**
	 * Sets the data attribute to be used to setup the end
	 *	 times
	 * @param endDateAttr the data source attribute to be used
	 */
	public void setEndDateDataColumn(TimestampAttribute endDateAttr)
	{
		this.m_endDateAttr = endDateAttr;
	}
	
	
	/**
	 * Set the data column to be used in constructing duration. The duration should in 
	 * minutes 
	 * @param durationAttr the column to be used
	 */
	public void setDurationDataColumn(IntegerAttribute durationAttr)
	{
		this.m_durationAttr = durationAttr;
	}


	/**
	 * Sets the data column to be shown inside the the item formatted as a multiline text component
	 * @param subjectAttr the text attribute to be shown on the pane as the appointment subject.
	 */
	public void setSubjectDataColumn(StringAttribute subjectAttr)
	{
		m_subjectComponent = new TextComponent(super.getApplication(), "subj");
		if (subjectAttr != null)
			m_subjectComponent.addAttribute(subjectAttr.getName());
	}
	

	/**
	 * Sets the data model to be used for displaying the subject text of the item.
	 * This model must be 'wired' to the source data table.
	 * @param textModel
	 */
	public void setSubjectDataModel(TextComponent textModel)
	{
		m_subjectComponent = textModel;
	}
	
	/**
	 * Sets the data column to be shown inside the the item formatted as a multiline text component
	 * @param textAttr the text attribute to be shown on the pane.
	 */
	public void setItemTextDataColumn(StringAttribute textAttr)
	{
		m_itemTextComponent = new TextComponent(super.getApplication(), "txt");
		if (textAttr != null)
			m_itemTextComponent.addAttribute(textAttr.getName());
	}
	
	/**
	 * Sets the data model to be used for displaying the text of the item.
	 * This model must be 'wired' to the source data table.
	 * @param textModel
	 */
	public void setItemTextDataModel(TextComponent textModel)
	{
		m_itemTextComponent = textModel;
	}
	
	/**
	 * Gets currently selected data row, if any.
	 * @return current data row or NULL if component is not associated with a  row set
	 */
	public DataRow getRow()
	{
		return m_selectedRow;
	}

	/**
	 * Checks if the component is associated with a row withing a row set.
	 * @return true if associated, false otherwise, in which it makes no sense to invoke
	 * neither getValue() nor getObjectValue()
	 */
	public boolean hasRow()
	{
		return (m_selectedRow != null);
	}
	
	/**
	 * Get the date from the appropriate column. Will return null if it runs into problems.
	 * @param attr the attribute to use
	 * @return date from that column
	 */
	private IDate getDateSafe(TimestampAttribute attr, DataRow row)
	{
		// A null attribute returns null without logging. Any read failure is logged and swallowed,
		// so callers must handle null.
		if (attr != null) try
		{
			return attr.getTimestampValue(row);
		}
		catch (Exception dse)
		{
			try
			{
			getLog().println(70, "Error getting " + attr.getName() 
					+ " value, row " + row.getKeyString() + ": " + dse.getMessage(), dse);
			}
			catch (DataSourceException e2) // row.getKeyString() will throw
			{
				getLog().println(70, "Error getting " + attr.getName() 
						+ " value: " + dse.getMessage(), dse);
			}
		}
		return null;
	}

	/**
	 * Get the value of a string attribute from the appropriate column. Will return null if it runs into problems.
	 * @param attr the attribute to use
	 * @return value from that column
	 */
	private String getStringSafe(StringAttribute attr, DataRow row)
	{
		if (attr != null) try
		{
			return attr.getStringValue(row);
		}
		catch (Exception dse)
		{
			try
			{
			getLog().println(70, "Error getting " + attr.getName() 
					+ " value, row " + row.getKeyString() + ": " + dse.getMessage(), dse);
			}
			catch (DataSourceException e2) // row.getKeyString() will throw
			{
				getLog().println(70, "Error getting " + attr.getName() 
						+ " value: " + dse.getMessage(), dse);
			}
		}
		return null;
	}
	
	/**
	 * Get the integer value from the appropriate column. Will return a negative number if it can't get the value.
	 * @param attr the attribute to use
	 * @return value from that column
	 */
	private int getIntSafe(IntegerAttribute attr, DataRow row)
	{
		// Any failure, including a null stored value, yields -1. fillItemTimes treats -1 as "no
		// duration".
		try
		{
			return attr.getIntegerValue(row).intValue();
		}
		catch (Exception dse)
		{
			try
			{
			getLog().println(70, "Error getting " + attr.getName() 
					+ " value, row " + row.getKeyString() + ": " + dse.getMessage(), dse);
			}
			catch (DataSourceException e2) // row.getKeyString() will throw
			{
				getLog().println(70, "Error getting " + attr.getName() 
						+ " value: " + dse.getMessage(), dse);
			}
		}
		return -1;
	}

	/**
	 * Get the boolean value from the appropriate column. Will always return a safe value.
	 * @param attr the attribute to use
	 * @return value from that column
	 */
	private boolean getBooleanSafe(BooleanAttribute attr, DataRow row)
	{
		// Any failure, including a null stored value, yields false, so the item is treated as not
		// all-day.
		try
		{
			return attr.getBooleanValue(row).booleanValue();
		}
		catch (Exception dse)
		{
			try
			{
			getLog().println(70, "Error getting " + attr.getName() 
					+ " value, row " + row.getKeyString() + ": " + dse.getMessage(), dse);
			}
			catch (DataSourceException e2) // row.getKeyString() will throw
			{
				getLog().println(70, "Error getting " + attr.getName() 
						+ " value: " + dse.getMessage(), dse);
			}
		}
		return false;
	}

	/**
	 * Get an object value from the appropriate column. Will return null if it runs into problems.
	 * @param attr the attribute to use
	 * @return object from that column
	 */
	private Object getDataSafe(DataSourceAttribute attr, DataRow row)
	{
		try
		{
			return attr.getObject(row);
		}
		catch (Exception dse)
		{
			try
			{
			getLog().println(70, "Error getting " + attr.getName() 
					+ " value, row " + row.getKeyString() + ": " + dse.getMessage(), dse);
			}
			catch (DataSourceException e2) // row.getKeyString() will throw
			{
				getLog().println(70, "Error getting " + attr.getName() 
						+ " value: " + dse.getMessage(), dse);
			}
		}
		return null;
	}

	/**
	 * convert the row to an appropriate CalendarItemInfo
	 * @param row the current data row
	 * @return an info object that wraps that data row
	 */
	public CalendarItemInfo row2ItemInfo(DataRow row)
	{
		CalendarItemInfo info = new CalendarItemInfo(row);
		fillItemTimes(info);
		return info;
	}

	/**
	 * Fills the times into a CalendarItemInfo. Called by row2ItemInfo, and by prefillsItemInfo as necessary. 
	 * @param info non-null CalendarItemInfo to fill with startTime, endTime or duration.
	 */
	protected void fillItemTimes(CalendarItemInfo info)
	{
		// With no start time, the end time and duration are left unset.
		DataRow row = info.getDataRow();
		IDate start = getDateSafe(this.m_startDateAttr, row);
		info.setStartTime(start); // check for applet's convenience only on following call
		if (null != start)
		{
			if (null != m_endDateAttr)
				info.setEndTime(getDateSafe(m_endDateAttr, row));
			else if (null != m_durationAttr)
			{
				// they use duration in minutes
				int duration = getIntSafe(m_durationAttr, row);
				// A zero or negative duration, including the -1 failure value, gives end == start.
				// That marks an item whose end time cannot be determined.
				if (duration > 0)
					info.setDurationInMinutes(duration);
				else
					info.setEndTime(start); // startTime == endTime means can't determine end time
			}
			else // no durationAttribute and no endTime attribute
				info.setEndTime(start);  // means we won't be able to display it in a calendar
		}
		
	}

	/**
	 * If you override this method to add field information (e.g. categories) 
	 * to the calendar item info, call the super method first. 
	 * @param info non-null CalendarItemInfo to prefill with details from row, if any.

	 */
	public void prefillItemInfo(CalendarItemInfo info)
	{
		// Times are filled only when missing, so an info built by row2ItemInfo is not read again.
		if (null == info.getStartTime())
			fillItemTimes(info);
		DataRow row = info.getDataRow();
		if (null != m_subjectComponent)
		{
			// The text component is shared across rows, so its text must be read right after it is
			// pointed at this row.
			m_subjectComponent.setRowSilentAndUpdateValue(row);
			info.setSubject(m_subjectComponent.getText());
		}
		if (null != m_itemTextComponent)
		{
			m_itemTextComponent.setRowSilentAndUpdateValue(row);
			info.setText(m_itemTextComponent.getText());
		}
		
		if (null != m_bAllDayAttribute)
		{
			info.setAllDay(getBooleanSafe(m_bAllDayAttribute, row));
		}
		
	}

	/**
	 * Returns all appointments of the current row set, with the overlap level of each appointment set
	 * to the number of appointments that overlap it by a non-zero amount.
	 * @returns an impl of CalendarItemInfo, depending on the content of the data source.
	 */
	public ArrayImpl GetCurrentApptsWithExactOverlap()
	{
		// Each row must give a non-null start and end time. The rows are expected in start order,
		// as setDisplayedDatesRange requests.
		ArrayImpl currentAppts = new ArrayImpl();
		try
		{
			ArrayImpl elements = null;
			// elements holds the items still running at the current row's start. An item's level
			// is 1 plus that count, and later rows overwrite it. Example: A 9:00-10:00, B
			// 9:30-11:00, C 10:00-10:30. At B, A is still running, so A and B get 2. At C, A has
			// ended (10:00 is not > 10:00), B is running, so B and C get 2.
			for (DataRow row = this.m_rows.first(); null != row; row = this.m_rows.next())
			{
				CalendarItemInfo info = row2ItemInfo(row);
				long startTimeAsLong = info.getStartTime().getTime();
				int countOverlapping = 1;
				if (null != elements)
				{
					int total = elements.size();
					for (int idx = 0; idx < total; ++idx)
					{
						CalendarItemInfo currInfo = (CalendarItemInfo)elements.getElement(idx);
						long endTimeAsLong = currInfo.getEndTime().getTime();
						if (endTimeAsLong > startTimeAsLong) 
							countOverlapping++;
						else
						{
							// Stepping idx and total back keeps the loop on the element that moved
							// into the removed slot.
							elements.remove(idx); // get rid of it
							idx--;
							total--;
						}
					}
				}
				currentAppts.add(info);
				if (elements == null)
				{
					// time to create it
					elements = new ArrayImpl();
				}
				elements.add(info);
				// now set each of these to overlap count 
				int total = elements.size();
				// Every item still running gets the new count, replacing any value set for an
				// earlier row.
				for (int idx = 0; idx < total; ++idx)
					((CalendarItemInfo)elements.getElement(idx)).setOverlapLevel(countOverlapping);				
			}
		}
		catch (DataSourceException e)
		{
			getLog().println(70, "Error retrieving calendar data",e );
		}

		return currentAppts;
	}

	
	/**
	 * Returns a array of integers, with each element specifying the number of calendar
	 * objects that are busy in that slot. It includes the start date but does not include the end date; the duration 
	 * of each slot is the number of minutes specified. 
	 * It also fills in the optional specifiedImpl with the overlap level for each appointment (it fills in the info ONLY
	 * if it was passed in)
	 * @param start the start date. A null will cause undefined behavior. 
	 * @param end the end date. A null will cause undefined behavior.
	 * @param slotDuration duration of each slot, in minutes
	 * @param specifiedImpl optional list of calendarItemInfo items that will be filled in with any overlap that was discovered.
	 * @return int array of the number of conflicts per slot
	 */
	public int [] TimeSlotsBusy(IDate start, IDate end, int slotDuration, ArrayImpl specifiedImpl)
	{
		// convert times to longs and slotDuration to milliseconds
		long slotDurationAsLong = ONE_MIN * slotDuration;
		// slotDuration must be positive (zero divides by zero), and end must not precede start (a
		// negative array size throws).
		long startAsLong = start.getTime();
		long endAsLong = end.getTime();
		// set up slots for each 
		int actualSlots = (int)((endAsLong - startAsLong) / slotDurationAsLong);
		// get any remainder 
		long remainder = ((endAsLong - startAsLong) % slotDurationAsLong);
		// A partial last slot is rounded up. Example: 9:00 to 10:10 with 30-minute slots gives
		// 70/30 = 2, remainder 10, so 3 slots.
		if (remainder > 0) actualSlots++; // that is, there were extra minutes
		int [] arySlots = new int[actualSlots];
		for (int idx = 0; idx < actualSlots; ++idx)
			arySlots[idx] = 0;
		// get each item and allocate counts
		try
		{
			DataRow row = this.m_rows.first();
			int lastIndex = 0;
			long slotEnd = startAsLong + slotDurationAsLong;
			long slotStart = startAsLong;
			if (null != specifiedImpl)
				specifiedImpl.clear();
			while (null != row)
			{
				CalendarItemInfo info = row2ItemInfo(row);
				long start2 = info.getStartTime().getTime();
				// Moves past the slots ending at or before this item's start. lastIndex never
				// moves back, so rows must come in ascending start order. Items starting before
				// the range begin at slot 0.
				while (slotEnd <= start2)
				{
					lastIndex++;
					slotEnd += slotDurationAsLong;
					slotStart += slotDurationAsLong;
				}
				if (lastIndex >= actualSlots)
				{
					// Later rows start even later, so they are neither counted nor added to
					// specifiedImpl.
					break; // we've run past the time range
				}
				long end2 = info.getEndTime().getTime();
				// Recomputed from lastIndex because the loop below moves slotStart forward for
				// each item.
				slotStart = startAsLong + ((lastIndex) * slotDurationAsLong);
				// The test is inclusive. An item ending exactly on a slot boundary also counts in
				// the slot that starts there. Example: a 9:00-9:30 item marks both the 9:00 and
				// the 9:30 slot.
				for (int idx = lastIndex; (idx < actualSlots && slotStart <= end2); ++idx)
				{
					arySlots[idx]++; // that is, got one in this slot
					slotStart += slotDurationAsLong;
				}
				// go to the next row
				row = this.m_rows.next();
				if (specifiedImpl != null)
					specifiedImpl.add(info);
			}
			if (specifiedImpl != null)
			{
				// go through and determine the overlap level
				final int total = specifiedImpl.size();
				for (int idx = 0; idx < total; ++idx)
				{
					CalendarItemInfo info2 = (CalendarItemInfo)specifiedImpl.getElement(idx);
					int countHere = 0;
					// An item's level is the highest busy count among the slots it spans. The
					// indices are clamped to the array bounds.
					int startIdx = (int)((info2.getStartTime().getTime() - startAsLong) / slotDurationAsLong);
					int endIdx = (int)((info2.getEndTime().getTime() - startAsLong) / slotDurationAsLong);
					if (startIdx < 0) startIdx = 0; // in case of fluke rounding
					if (endIdx >= actualSlots) endIdx = actualSlots - 1; // likewise on overflow
					for (int idx3 = startIdx; idx3 <= endIdx; ++idx3)
						countHere = Math.max(countHere, arySlots[idx3]);
					info2.setOverlapLevel(countHere);
				}
			}

		}
		catch (DataSourceException e)
		{
			getLog().println(70, "Error retrieving calendar data",e );
		}	
		return arySlots;
	}
	
	/**
	 * Gets all CalendarItemInfo items that are between start and end dates (inclusive on the ends). Note that
	 * the list is filled in by this method. If the list is null, nothing is done.
	 * @param start the start date in the appropriate time zone
	 * @param end the end date in the appropriate time zone
	 * @param list a list to be filled with any appointment data in the range.
	 */
	public void getAppts(IDate start, IDate end, ArrayImpl list)
	{
		if (list != null)
		{
			// start and end must be non-null when list is non-null.
			final long startTime = start.getTime();
			final long endTime = end.getTime();
			try
			{
				list.clear();
				DataRow row = this.m_rows.first();
				while (null != row)
				{
					CalendarItemInfo info2 = row2ItemInfo(row);
					long startTime2 = info2.getStartTime().getTime();
					long endTime2 = info2.getEndTime().getTime();
					// see if this qualifies
					if (startTime2 >= startTime && endTime2 <= endTime)
						list.add(info2);
					row = this.m_rows.next();
				}
			}
			catch (DataSourceException e)
			{
				getLog().println(70, "Error retrieving calendar data",e );
			}
		}
	}


	/**
	 * This method should be called whenever the currently selected date changes. It should set up any necessary 
	 * information for supporting the appointments asked for in on-demand format (i.e. repeating objects).
	 * @param calendarStartDateTime The starting date of the calendar
	 * @param calendarEndDateTime the ending date of the calendar
	 */
	public void setDisplayedDatesRange(IDate calendarStartDateTime,
			IDate calendarEndDateTime)
	{
		try
		{
			// always set to null, as if anything observes this, it will want it to change
			this.setSelectedRow(null);

			// Together these select items overlapping [start, end): the end (or the start, when
			// there is no end attribute) is at or after the range start, and the start is before
			// the range end.
			DataConstraint [] arrayDataConstraints = new DataConstraint[2];
			if (m_endDateAttr != null)
				arrayDataConstraints[0] = new GEConstraint(m_endDateAttr, calendarStartDateTime);
			else
				arrayDataConstraints[0] = new GEConstraint(m_startDateAttr, calendarStartDateTime);
			arrayDataConstraints[1] = new LTConstraint(m_startDateAttr, calendarEndDateTime);
			// The rows are ordered by start time, which the overlap and slot methods depend on.
			DataRowSet newRows = m_object.getRowSet(arrayDataConstraints, m_startDateAttr, false);
			// The previous row set is closed before it is replaced.
			if (this.m_rows != null)
				this.m_rows.close();
			this.m_rows = newRows;
		}
		catch (Exception e)
		{
			// convert the dates to local 
			DateComponent dateComponent = new DateComponent(this.getApplication(),"");
			dateComponent.setDate(calendarStartDateTime);
			String start = dateComponent.getValue();
			dateComponent.setDate(calendarEndDateTime);
			String end = dateComponent.getValue();
			getLog().println(
					70,
					"Calendar: Error getting time range for " + (m_object == null ? null : m_object.getName()) + 
					" from " + start + " to " + end + ": "+ e.getMessage(), e);
		}
	}


	/**
	 * Returns the cursor row.
	 * @return underlying cursor row
	 */
	public DataRow getSelectedRow()
	{
		return m_selectedRow;
	}
	

	/**
	 * Sets the selected row and notifies listeners if it changed.
	 * @param newRow
	 */
	public void setSelectedRow(DataRow newRow)
	{
		// Rows are compared by reference; setting the same row again fires nothing.
		if (m_selectedRow != newRow)
		{
			m_selectedRow = newRow;
			this.fireModelChangeEvent(0);
			fireDataRowChange();
		}
	}

	public void dataChanged(DataSource dataSource, DataSourceEvent evt)
	{
		if (m_object != null)
		{
			DataObjectMetaData md = null;
			try
			{
				if (evt instanceof DataRowEvent) 
					md = ((DataRowEvent)evt).getObjectMetaData();
				else if (evt instanceof DataRowSetEvent) 
					md = ((DataRowSetEvent)evt).getRowSet().getObjectMetaData();
				// Events with no metadata always trigger a refresh. Otherwise the object names
				// must match, and two null names count as a match.
				if ((md == null) || (md.getName() == null
						? m_object.getObjectMetaData().getName() == null
						: md.getName().equals(m_object.getObjectMetaData().getName())))
				{
					this.fireModelChangeEvent(-1);
				}
			}
			catch (Exception e)
			{
				getLog().println(70, "Error in data event handling", e);
			}
		}
	}

	/**
	 * Gets the attribute that determines whether an appointment occurs over all day
	 */
	public final BooleanAttribute getAllDayAttribute()
	{
		return m_bAllDayAttribute;
	}

	/**
	 * Sets the attribute that determines whether an appointment occurs over all day
	 */
	public final void setAllDayAttribute(BooleanAttribute allDayAttribute)
	{
		m_bAllDayAttribute = allDayAttribute;
	}


}
