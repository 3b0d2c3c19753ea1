package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.Drawable;
import com.telrebex.application.toolkit.ui.InputEvent;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.model.DataModel;
import com.telrebex.application.toolkit.ui.model.DataModelChangeEvent;
import com.telrebex.application.toolkit.ui.model.DataModelChangeListener;
import com.telrebex.application.toolkit.ui.platform.IDrawable;
import com.telrebex.application.toolkit.ui.styles.StyleCallbackListener;
import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Base of all controls. A control is backed by a platform peer in m_widget, which subclasses create
 * in their constructor through UIPlatform.getControlFactory(). The peer reports user actions by
 * calling the fire methods here, and the control hands each event to those of its listeners that
 * implement the matching listener interface.
 * <p>
 * A control can be bound to a DataModel. It then listens to the model: the model's value is shown
 * through setValueFromDataModel, and a value the user enters is written back through
 * setModelValueFromControl before the value listeners are told.
 */
public abstract class Control extends Widget implements Drawable, DataModelChangeListener
{
	/** An empty array, returned while no listener is registered. */
	private static final ControlActionListener[] EMPTY = new ControlActionListener[0];

	/** The model this control shows, or null. */
	protected DataModel m_dataModel;

	/**
	 * True while the control itself writes into its model, so that the change events the model
	 * fires back are not applied to the control again.
	 */
	protected boolean m_changing;

	/** Listeners in registration order; created on first add. */
	private ArrayImpl m_listeners;

	/** Guards m_listeners. */
	private final Object m_listenersLock = new Object();

	private boolean m_visible = true;

	/**
	 * @param application the owning application
	 * @param name the control's id
	 */
	protected Control(UIApplication application, String name)
	{
		super(application, name);
	}

	/**
	 * @return the platform peer as a drawable, so containers can lay it out
	 */
	public IDrawable getDrawable()
	{
		return (IDrawable)m_widget;
	}

	/*******************************************************************************************
	 * Listeners
	 *******************************************************************************************/

	/**
	 * Registers a listener. Adding the same listener twice has no effect, so each listener hears
	 * every event once.
	 * @param listener the listener to add
	 */
	public void addListener(ControlActionListener listener)
	{
		synchronized (m_listenersLock)
		{
			if (m_listeners == null)
			{
				m_listeners = new ArrayImpl();
			}
			if (!m_listeners.contains(listener))
			{
				m_listeners.add(listener);
			}
		}
	}

	/**
	 * Removes a listener. Unknown listeners are ignored.
	 * @param listener the listener to remove
	 */
	public void removeListener(ControlActionListener listener)
	{
		synchronized (m_listenersLock)
		{
			if (m_listeners != null)
			{
				m_listeners.remove(listener);
			}
		}
	}

	/**
	 * @return a snapshot of the listeners in registration order, so listeners may be added or
	 *         removed while an event is delivered
	 */
	public final ControlActionListener[] getActionListeners()
	{
		synchronized (m_listenersLock)
		{
			if (m_listeners == null || m_listeners.size() == 0)
			{
				return EMPTY;
			}
			ControlActionListener[] result = new ControlActionListener[m_listeners.size()];
			m_listeners.copyTo(result);
			return result;
		}
	}

	/**
	 * The listeners asked to style this control: every action listener is a style callback (an
	 * application panel listening to its controls styles them).
	 */
	@Override
	protected StyleCallbackListener[] getStyleListeners()
	{
		return getActionListeners();
	}

	/*******************************************************************************************
	 * Events from the platform peer
	 *******************************************************************************************/

	/**
	 * The control was clicked: every listener's onClick runs.
	 */
	public void fireOnClick()
	{
		ControlActionListener[] listeners = getActionListeners();
		for (int i = 0; i < listeners.length; i++)
		{
			listeners[i].onClick(this);
		}
	}

	/**
	 * The control gained the focus: every listener's onFocusGained runs.
	 */
	public void fireOnFocusGained()
	{
		ControlActionListener[] listeners = getActionListeners();
		for (int i = 0; i < listeners.length; i++)
		{
			listeners[i].onFocusGained(this);
		}
	}

	/**
	 * The control lost the focus: every listener's onFocusLost runs.
	 */
	public void fireOnFocusLost()
	{
		ControlActionListener[] listeners = getActionListeners();
		for (int i = 0; i < listeners.length; i++)
		{
			listeners[i].onFocusLost(this);
		}
	}

	/**
	 * The user changed the control's value. The new value is first written into the data model
	 * (with m_changing set, so the model's echo is ignored); then every ValueControlActionListener
	 * is told.
	 * @param flags what changed, passed on to setModelValueFromControl (the peers pass 1)
	 */
	public void fireControlValueChangeEvent(int flags)
	{
		boolean wasChanging = m_changing;
		m_changing = true;
		try
		{
			setModelValueFromControl(flags);
		}
		finally
		{
			m_changing = wasChanging;
		}

		ControlActionListener[] listeners = getActionListeners();
		for (int i = 0; i < listeners.length; i++)
		{
			if (listeners[i] instanceof ValueControlActionListener)
			{
				((ValueControlActionListener)listeners[i]).onValueChange(this);
			}
		}
	}

	/**
	 * An input event the peer passes on unhandled (a tap on a drawn control). A click is handed to
	 * the listeners as onClick and consumed; other events are left to the peer.
	 * @param event the input event; marked consumed when handled
	 */
	public void processInputEvent(InputEvent event)
	{
		if (event.getType() == InputEvent.TYPE_CLICK)
		{
			fireOnClick();
			event.setConsumed(true);
		}
	}

	/*******************************************************************************************
	 * Visibility
	 *******************************************************************************************/

	/**
	 * Shows or hides the control. A hidden control takes no room in the layout. The state is kept
	 * even while the peer is disposed.
	 * @param visible true to show
	 */
	public void setVisible(boolean visible)
	{
		m_visible = visible;
		if (!isDisposed())
		{
			getDrawable().setVisible(visible);
		}
	}

	/**
	 * @return true unless the control was hidden with setVisible(false)
	 */
	public boolean isVisible()
	{
		return m_visible;
	}

	/*******************************************************************************************
	 * Data model
	 *******************************************************************************************/

	/**
	 * @return the model this control shows, or null
	 */
	public DataModel getDataModel()
	{
		return m_dataModel;
	}

	/**
	 * Binds the control to a model. The control stops listening to its previous model, listens to
	 * the new one and takes its data at once (also when the same model is set again, which
	 * refreshes the control). Null unbinds the control.
	 * @param model the model to show, or null
	 * @throws DataSourceException if the model's data cannot be read
	 */
	public void setDataModel(DataModel model) throws DataSourceException
	{
		if (m_dataModel != model)
		{
			cleanDataModel();
			m_dataModel = model;
			if (m_dataModel != null)
			{
				m_dataModel.addListener(this);
			}
		}

		if (m_dataModel != null)
		{
			setFromDataModel();
		}
	}

	/**
	 * Stops listening to the current model and forgets it.
	 */
	protected void cleanDataModel()
	{
		if (m_dataModel != null)
		{
			m_dataModel.removeListener(this);
			m_dataModel = null;
		}
	}

	/**
	 * Takes everything from the model. The base control shows the model's value; controls with
	 * more state (rows, selection, columns) override it and call the base. The model's visibility
	 * is followed only when it changes, so a control the application hid stays hidden.
	 * @throws DataSourceException if the model's data cannot be read
	 */
	protected void setFromDataModel() throws DataSourceException
	{
		setValueFromDataModel();
	}

	/**
	 * Shows the model's value. Each control kind overrides this to read its own kind of model
	 * (text, image, selection...) and calls the base first.
	 */
	protected void setValueFromDataModel()
	{
		// The base control has no value of its own to show.
	}

	/**
	 * Writes the control's current value into the model. Each control kind implements it for its
	 * own kind of model; controls whose value never flows back leave it empty.
	 * @param flags what changed, as given to fireControlValueChangeEvent
	 */
	protected abstract void setModelValueFromControl(int flags);

	/**
	 * Follows the model: a reload (-1) takes everything again, a value (0) or row (14) change shows
	 * the new value, a visibility change (3) shows or hides the control. Changes the control made
	 * itself (m_changing) are ignored.
	 * @param event the model's change event
	 * @throws DataSourceException if the model's data cannot be read
	 */
	public void modelChanged(DataModelChangeEvent event) throws DataSourceException
	{
		if (m_changing || event.getModel() != m_dataModel || m_dataModel == null)
		{
			return;
		}

		switch (event.getType())
		{
		case DataModelChangeEvent.ALL_CHANGED:
			setFromDataModel();
			break;

		case DataModelChangeEvent.VALUE_CHANGED:
		case DataModelChangeEvent.ROW_CHANGED:
			setValueFromDataModel();
			break;

		case DataModelChangeEvent.VISIBILITY_CHANGED:
			setVisible(m_dataModel.isVisible());
			break;

		default:
			break;
		}
	}

	/**
	 * Unbinds the model and drops the listeners before the widget is released.
	 */
	@Override
	public void destroy()
	{
		cleanDataModel();
		synchronized (m_listenersLock)
		{
			m_listeners = null;
		}
		super.destroy();
	}
}
