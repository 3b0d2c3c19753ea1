package com.telrebex.application.toolkit.ui.model;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIObject;
import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceEvent;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataSourceListener;

/**
 * Base of the toolkit data models. It keeps the model's name, its change listeners, and its
 * validity and visibility. Validity and visibility can follow another model: after
 * setValidityModel(m) this model is valid exactly when m is, and after setVisibilityModel(m) it is
 * visible exactly when m is.
 */
public abstract class GenericDataModel extends UIObject implements DataModel, DataModelChangeListener, DataSourceListener
{
	/** An empty array, returned while no listener is registered. */
	private static final DataModelChangeListener[] EMPTY = new DataModelChangeListener[0];

	/**
	 * The model's name. Subclasses may rename the model (Component.setComponentName).
	 */
	protected String m_name;

	/** Listeners in registration order; created on first add. */
	private ArrayImpl m_listeners;

	/** Guards m_listeners. */
	private final Object m_listenersLock = new Object();

	private boolean m_valid = true;
	private boolean m_visible = true;

	/** The model whose validity this model follows, or null. */
	private GenericDataModel m_validityModel;

	/** The model whose visibility this model follows, or null. */
	private GenericDataModel m_visibilityModel;

	/**
	 * @param application the owning application
	 * @param name the model's name
	 */
	protected GenericDataModel(UIApplication application, String name)
	{
		super(application, name);
		m_name = name;
	}

	/**
	 * @return the model's name
	 */
	public String getName()
	{
		return m_name;
	}

	/**
	 * @return the data row the model currently shows, or null
	 * @throws DataSourceException if the row cannot be read
	 */
	public abstract DataRow getRow() throws DataSourceException;

	/**
	 * @return true if the model currently shows a data row
	 * @throws DataSourceException if the row cannot be read
	 */
	public abstract boolean hasRow() throws DataSourceException;

	// Javadoc inherited from interface
	public void addListener(DataModelChangeListener listener)
	{
		synchronized (m_listenersLock)
		{
			if (m_listeners == null)
			{
				m_listeners = new ArrayImpl();
			}
			// Each listener is held once, so it hears every event once.
			if (!m_listeners.contains(listener))
			{
				m_listeners.add(listener);
			}
		}
	}

	// Javadoc inherited from interface
	public void removeListener(DataModelChangeListener listener)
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
	 * @return a snapshot of the listeners, so a listener may add or remove listeners while an
	 *         event is delivered
	 */
	protected final DataModelChangeListener[] getListeners()
	{
		synchronized (m_listenersLock)
		{
			if (m_listeners == null || m_listeners.size() == 0)
			{
				return EMPTY;
			}
			DataModelChangeListener[] result = new DataModelChangeListener[m_listeners.size()];
			m_listeners.copyTo(result);
			return result;
		}
	}

	/**
	 * Notifies the listeners of a change of the given type.
	 * @param type the change type (see DataModelChangeEvent)
	 */
	protected void fireModelChangeEvent(int type)
	{
		fireModelChangeEvent(new DataModelChangeEvent(this, type));
	}

	/**
	 * Delivers the event to every listener in registration order. A listener that throws is
	 * logged and the remaining listeners still get the event.
	 * @param event the change event
	 */
	public void fireModelChangeEvent(DataModelChangeEvent event)
	{
		DataModelChangeListener[] listeners = getListeners();
		for (int i = 0; i < listeners.length; i++)
		{
			try
			{
				listeners[i].modelChanged(event);
			}
			catch (Exception e)
			{
				getLog().println(70, "Exception in model change listener of " + m_name, e);
			}
		}
	}

	/**
	 * Tells the listeners that the model's current data row changed.
	 */
	protected void fireDataRowChange()
	{
		fireModelChangeEvent(DataModelChangeEvent.ROW_CHANGED);
	}

	// Javadoc inherited from interface
	public boolean isValid()
	{
		return m_valid;
	}

	/**
	 * Sets the validity; listeners get a validity event only when it changes.
	 * @param value the new validity
	 */
	public void setValid(boolean value)
	{
		if (m_valid != value)
		{
			m_valid = value;
			fireModelChangeEvent(DataModelChangeEvent.VALIDITY_CHANGED);
		}
	}

	// Javadoc inherited from interface
	public boolean isVisible()
	{
		return m_visible;
	}

	/**
	 * Sets the visibility; listeners get a visibility event only when it changes.
	 * @param visible the new visibility
	 */
	public void setVisible(boolean visible)
	{
		if (m_visible != visible)
		{
			m_visible = visible;
			fireModelChangeEvent(DataModelChangeEvent.VISIBILITY_CHANGED);
		}
	}

	/**
	 * Makes this model's validity follow another model's. The current validity of the new model
	 * is taken at once; null stops following and keeps the current validity.
	 * @param model the model to follow, or null
	 */
	public void setValidityModel(GenericDataModel model)
	{
		if (m_validityModel != null)
		{
			m_validityModel.removeListener(this);
		}
		m_validityModel = model;
		if (m_validityModel != null)
		{
			m_validityModel.addListener(this);
			setValid(m_validityModel.isValid());
		}
	}

	/**
	 * Makes this model's visibility follow another model's. The current visibility of the new
	 * model is taken at once; null stops following and keeps the current visibility.
	 * @param model the model to follow, or null
	 */
	public void setVisibilityModel(GenericDataModel model)
	{
		if (m_visibilityModel != null)
		{
			m_visibilityModel.removeListener(this);
		}
		m_visibilityModel = model;
		if (m_visibilityModel != null)
		{
			m_visibilityModel.addListener(this);
			setVisible(m_visibilityModel.isVisible());
		}
	}

	/**
	 * Follows the validity and visibility of the models set with setValidityModel and
	 * setVisibilityModel. Subclasses that listen to other models call this from their override.
	 * @param event the change event of a model this model listens to
	 */
	public void modelChanged(DataModelChangeEvent event)
	{
		DataModel source = event.getModel();
		int type = event.getType();

		if (source != null && source == m_validityModel
			&& (type == DataModelChangeEvent.VALIDITY_CHANGED || type == DataModelChangeEvent.ALL_CHANGED))
		{
			setValid(m_validityModel.isValid());
		}

		if (source != null && source == m_visibilityModel
			&& (type == DataModelChangeEvent.VISIBILITY_CHANGED || type == DataModelChangeEvent.ALL_CHANGED))
		{
			setVisible(m_visibilityModel.isVisible());
		}
	}

	/**
	 * Starts listening to the data source behind the model. The base model has no data source.
	 */
	protected void subscribeToDataChanges()
	{
	}

	/**
	 * Stops listening to the data source behind the model. The base model has no data source.
	 */
	protected void unsubscribeFromDataChanges()
	{
	}

	/**
	 * Called by the data source, possibly off the UI thread. The event is handed to
	 * handleDataChangeEvent on the UI thread.
	 * @param source the data source that changed
	 * @param event what changed
	 */
	public void dataChanged(DataSource source, DataSourceEvent event)
	{
		getApplication().getUI().invokeLater(new DataChangeEventHandler(this, event));
	}

	/**
	 * Reacts, on the UI thread, to a change of the data source. The base model has no data of its
	 * own, so it tells its listeners to reload.
	 * @param event what changed
	 */
	public void handleDataChangeEvent(DataSourceEvent event)
	{
		fireModelChangeEvent(DataModelChangeEvent.ALL_CHANGED);
	}

	/**
	 * Stops following other models and the data source and drops all listeners.
	 */
	@Override
	public void destroy()
	{
		unsubscribeFromDataChanges();
		setValidityModel(null);
		setVisibilityModel(null);
		synchronized (m_listenersLock)
		{
			m_listeners = null;
		}
		super.destroy();
	}
}
