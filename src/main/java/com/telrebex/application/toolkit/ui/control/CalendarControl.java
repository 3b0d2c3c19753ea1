package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.component.CalendarItemInfo;
import com.telrebex.application.toolkit.ui.model.CalendarDataModel;
import com.telrebex.application.toolkit.ui.model.DataModelChangeEvent;
import com.telrebex.application.toolkit.ui.model.DataModelChangeListener;
import com.telrebex.application.toolkit.ui.platform.ICalendarControl;
import com.telrebex.application.toolkit.ui.platform.IImage;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Calendar control
 * 
 */
public class CalendarControl extends HeavyweightControl implements CalendarControlActionCallback, DataModelChangeListener {
	/**
	 * View codes passed to setCurrentView.
	 */
	public static final int		UNKNOWN_V = 0;
	public static final int		AGENDA_V = 1;
	public static final int		DAY_V = 2;
	public static final int		WEEK_V = 3;
	public static final int		MONTH_V = 4;
	public static final int		YEAR_V = 5;

	/**
	 * True only while fireSelectionChange writes the widget's selection into the model.
	 * modelChanged ignores events while it is set, so that selection is not pushed back to the
	 * widget.
	 */
	private boolean				m_bChanging = false;

	/**
	 * Standard constructor
	 */
	public CalendarControl(UIApplication application, String name) {
		super(application, name);

		m_widget = UIPlatform.getControlFactory().createCalendarControl(this);
	}

	/**
	 * Nothing
	 */
	protected void setModelValueFromControl(int row) {}

	/**
	 * Get calendar
	 */
	private ICalendarControl getCalendarControl() {
		return (ICalendarControl)m_widget;
	}

	/**
	 * getCalendarDataModel()
	 */
	public CalendarDataModel getCalendarDataModel() {
		// The cast assumes any model set through the inherited setDataModel is a
		// CalendarDataModel; it yields null when there is no model.
		return (CalendarDataModel)getDataModel();
	}

	/**
	 * Set calendar data model
	 */
	public void setDataModel(CalendarDataModel model) throws DataSourceException {
		super.setDataModel(model);
	}

	/**
	 * Set calendar date
	 */
    public void setSelectedDate(IDate date) {
    	getCalendarControl().setSelectedDate(date);
    }

	/**
	 * Get calendar date
	 */
    public IDate getSelectedDate() {
    	return getCalendarControl().getSelectedDate();
    }

	/**
	 * Set view i.e. DAY_V, WEEK_V, MONTH_V, YEAR_V
	 */
    public void setCurrentView(int view) {
    	getCalendarControl().setCurrentView(view);
    }

    /**
     * Set the default view switcher menu
	 */
    public void setDefaultViewSwitcherMenu() {
    	getCalendarControl().setDefaultViewSwitcherMenu();
    }

    /**
     * Add calendar menus
     */
    public void addCalendarMenus() {
    	getCalendarControl().addCalendarMenus();
    }

	/**
	 * Is 24 hour display
	 */
    public boolean isTimeDisplay24Hour() {
    	return getCalendarControl().isTimeDisplay24Hour();
    }

	/**
	 * Set 24 hour display
	 */
    public void set24HourTimeDisplay(boolean is24Hour) {
    	getCalendarControl().set24HourTimeDisplay(is24Hour);
    }

    /**
     * Fill item info
     */
    public void fillItemInfo(CalendarItemInfo item, int pos, boolean bIsEventDate) {
		CalendarDataModel model;

		if ((model = getCalendarDataModel()) != null) {
			// The model prefills the item before listeners run, so listeners see its values and
			// can overwrite them.
			model.prefillItemInfo(item);
		}
		for (ControlActionListener listener : getActionListeners()) {
			if (listener instanceof CalendarControlActionListener) {
				((CalendarControlActionListener)listener).onItemInfo(this, item, pos, bIsEventDate);
			}
		}
    }

    /**
     * Fire calendar control listener callback
     */
    public void fireSelectionChange(DataRow sel) {
		CalendarDataModel model;

		m_bChanging = true;
		if ((model = getCalendarDataModel()) != null) {
			model.setSelectedRow(sel);
		}
		// Cleared before listeners run, so model changes a listener makes do reach the widget
		// through modelChanged.
		m_bChanging = false;
		for (ControlActionListener listener : getActionListeners()) {
			if (listener instanceof CalendarControlActionListener) {
				((CalendarControlActionListener)listener).onSelectionChanged(this, sel);
			}
		}
    }

    /**
     * Fire calendar control listener callback
     */
    public void fireSelectedItemClick(CalendarItemInfo item, int pos) {

		for (ControlActionListener listener : getActionListeners()) {
			if (listener instanceof CalendarControlActionListener) {
				((CalendarControlActionListener)listener).onSelectedItemClick(this, item, pos);
			}
		}
    }

    /**
     * Set selected calendar item from data model
     */
    protected void setSelectedItemFromDataModel() throws DataSourceException {
		// Assumes a calendar data model is set; getRow is called on it directly.
		setSelectedItem(getCalendarDataModel().getRow());
    }

    /**
     * Set selected calendar item
     */
    public void setSelectedItem(DataRow sel) {
    	getCalendarControl().setSelectedItem(sel);
    }

    /**
     * Get selected calendar item
     */
	public CalendarItemInfo getSelectedItem() {
		return getCalendarControl().getSelectedItem();
	}

    /**
     * Get selected slot end
     */
	public IDate getSelectedSlotEnd() {
		return getCalendarControl().getSelectedSlotEnd();
	}

    /**
     * Get selected slot start
     */
	public IDate getSelectedSlotStart() {
		return getCalendarControl().getSelectedSlotStart();
	}

    /**
     * Reload events and the selected item from the data model
     */
    protected void setFromDataModel() throws DataSourceException {
    	// Events are reloaded first, then the selection is restored from the model row.
    	getCalendarControl().reloadEvents();
    	setSelectedItemFromDataModel();
    }

	/**
	 * Do standard calendar settings dialog
	 */
    public void doSettingsDialog() {
    	getCalendarControl().doSettingsDialog();
    }

    /**
     * Set the 'AM' notifier image
     */
    public void setAmImage(IImage image) {
    	getCalendarControl().setAmImage(image);
    }

    /**
     * Set the 'PM' notifier image
     */
    public void setPmImage(IImage image) {
    	getCalendarControl().setPmImage(image);
    }

    /**
     * Model changed - event. Type 0 updates the selection, type -1 reloads events.
     */
	public void modelChanged(DataModelChangeEvent evt) throws DataSourceException {
		int		type;

		if (!m_bChanging) {
			type = evt.getType();
			// Type 0 re-applies the model's selected row, type -1 reloads all events, and any
			// other type is ignored.
			if (type == 0) {
				setSelectedItemFromDataModel();
			} else if (type == -1) {
				getCalendarControl().reloadEvents();
			}
		}
	}

}
