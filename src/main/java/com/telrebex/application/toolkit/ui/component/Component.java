package com.telrebex.application.toolkit.ui.component;

import com.telrebex.application.toolkit.bl.MetaDataCache;
import com.telrebex.application.toolkit.bl.utils.Formatter;
import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.FontSupport;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.collections.List;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.application.toolkit.ui.model.DataChangeEventHandler;
import com.telrebex.application.toolkit.ui.model.DataModelChangeEvent;
import com.telrebex.application.toolkit.ui.model.GenericDataModel;
import com.telrebex.application.toolkit.ui.model.ValueDataModel;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.toolkit.bl.VDSCConnection;
import com.telrebex.clientvdsc.toolkit.bl.VDSCRow;
import com.telrebex.common.toolkit.bl.Array;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.datasource.DataLink;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowEvent;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceEvent;
import com.telrebex.common.toolkit.bl.datasource.DataSourceEventType;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.vscript.datasource.VScriptLinkType;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Base class for user interface components whose value is bound to one or more
 * attributes of a data row.
 */
public abstract class Component extends GenericDataModel implements ValueDataModel, ComponentCallback
{
	private DataRow m_row;

	/**
	 * The attributes associated with this component.
	 */
	private MutableList m_attributes;

	private boolean m_isEditable;

	private boolean m_isHiddenIfEmpty;
	private boolean m_isNullable;

	private ApplicationColor m_validBackColor;
	private ApplicationColor m_validFocusedBackColor;
	private ApplicationColor m_validFocusedForeColor;
	private ApplicationColor m_validForeColor;
	private ApplicationFont m_validFont;

	private ApplicationColor m_invalidBackColor;
	private ApplicationColor m_invalidFocusedBackColor;
	private ApplicationColor m_invalidFocusedForeColor;
	private ApplicationColor m_invalidForeColor;
	private ApplicationFont m_invalidFont;
	private String keyString;
	
	/**
	 * Constructs a Component.
	 */
	Component(UIApplication application, String componentName)
	{
		super(application, componentName);
		m_validFont = new ApplicationFont();
		m_invalidFont = new ApplicationFont();
	}
	
	/**
	 * String ID of the component.
	 */
	protected void setComponentName(String name)
	{
		m_name = name;
	}
	
	/**
	 * If the derived Component assumes the presence of a string representation of a value
	 * this method will be called and will need an override. Will cause the component
	 * to invalidate if the value is null and the component is not nullable, and to hide
	 * if the value is null and the component is hidden when empty.
	 *
	 * @param value The string value that represents this component.
	 */
	public void setValue(String value)
	{
		//override & call the base method IF assuming a string representation!
		checkIfEmpty(value == null);
	}
	
	protected void checkIfEmpty(boolean isEmpty)
	{
		// Valid unless empty and not nullable, and visible unless empty and hidden-if-empty. For
		// example, a null value with nullable false and hidden-if-empty true is both invalid and
		// hidden.
		boolean newState = ! isEmpty || m_isNullable;
		setValid(newState);
		newState = !isEmpty || ! m_isHiddenIfEmpty;
		setVisible(newState); 
	}

	public final boolean isEditable()
	{
		// Editing needs a bound attribute, because updateRow writes to attribute 0.
		return m_isEditable && m_attributes != null;
	}

	public final void setEditable(boolean value)
	{
		this.m_isEditable = value;
		fireModelChangeEvent(1);
	}

	/**
	 * Returns a copy of the font used for the given validity state.
	 * @param valid - selects the valid or the invalid font.
	 * @return ApplicationFont
	 */
	final public ApplicationFont getFont(boolean valid)
	{
		// A copy is returned, so changing it does not alter the stored font.
		return new ApplicationFont(valid ? m_validFont : m_invalidFont);
	}

	final public ApplicationFont getFont()
	{
		return getFont(isValid());
	}

	final public void setFont(ApplicationFont font, boolean valid)
	{
		// The font is replaced and the event fired only when FontSupport.apply returns non-null.
		// Valid and invalid variants fire different event types.
		if (valid)
		{
			ApplicationFont modifyFont = FontSupport.apply(font, m_validFont, true);
			if (modifyFont != null)
			{
				m_validFont = modifyFont;
				fireModelChangeEvent(4);
			}
		}
		else
		{
			ApplicationFont modifyFont = FontSupport.apply(font, m_invalidFont, true);
			if (modifyFont != null)
			{
				m_invalidFont = modifyFont;
				fireModelChangeEvent(7);
			}
		}
	}

	final public void setFont(ApplicationFont font)
	{
		setFont(font, true);
	}

	public ApplicationColor getForeColor(boolean valid)
	{
		return valid ? m_validForeColor : m_invalidForeColor;
	}

	public final ApplicationColor getForeColor()
	{
		return getForeColor(isValid());
	}

	final public void setForeColor(ApplicationColor name, boolean valid)
	{
		if (valid)
		{
			this.m_validForeColor = name;
			fireModelChangeEvent(6);
		}
		else
		{
			m_invalidForeColor = name;
			fireModelChangeEvent(9);
		}
	}

	final public void setForeColor(ApplicationColor name)
	{
		setForeColor(name, true);
	}

	public ApplicationColor getFocusedForeColor(boolean valid)
	{
		return valid ? m_validFocusedForeColor : m_invalidFocusedForeColor;
	}

	final public ApplicationColor getFocusedForeColor()
	{
		return getFocusedForeColor(isValid());
	}

	final public void setFocusedForeColor(ApplicationColor name, boolean valid)
	{
		if (valid)
		{
			this.m_validFocusedForeColor = name;
			fireModelChangeEvent(11);
		}
		else
		{
			m_invalidFocusedForeColor = name;
			fireModelChangeEvent(13);
		}
	}

	final public void setFocusedForeColor(ApplicationColor name)
	{
		setFocusedForeColor(name, true);
	}

	final public ApplicationColor getBackColor(boolean valid)
	{
		return valid ? m_validBackColor : m_invalidBackColor;
	}

	final public ApplicationColor getBackColor()
	{
		return getBackColor(isValid());
	}

	/**
	 * Sets the current background color.
	 *
	 */
	final public void setBackColor(ApplicationColor name, boolean valid)
	{
		if (valid)
		{
			this.m_validBackColor = name;
			fireModelChangeEvent(5);
		}
		else
		{
			m_invalidBackColor = name;
			fireModelChangeEvent(8);
		}
	}

	final public void setBackColor(ApplicationColor name)
	{
		setBackColor(name, true);
	}

	final public ApplicationColor getFocusedBackColor(boolean valid)
	{
		return valid ? m_validFocusedBackColor : m_invalidFocusedBackColor;
	}

	final public ApplicationColor getFocusedBackColor()
	{
		return getFocusedBackColor(isValid());
	}

	/**
	 * Sets the current focused background color.
	 *
	 */
	final public void setFocusedBackColor(ApplicationColor name, boolean valid)
	{
		if (valid)
		{
			this.m_validFocusedBackColor = name;
			fireModelChangeEvent(10);
		}
		else
		{
			m_invalidFocusedBackColor = name;
			fireModelChangeEvent(12);
		}
	}

	final public void setFocusedBackColor(ApplicationColor name)
	{
		setFocusedBackColor(name, true);
	}

	/**
	 * Determines if the component allows for an empty value.
	 * @return true if the component allows for an empty value
	 */
	public final boolean isNullable()
	{
		return m_isNullable;
	}

	/**
	 * Sets whether the component allows for an empty value.
	 * @param value The new state of whether empty values are allowed.
	 */
	public final void setNullable(boolean value)
	{
		// Validity is rechecked at once against the current value.
		this.m_isNullable = value;
		setValid(getValue() != null || m_isNullable);
	}

	/**
	 * Returns whether the component should be hidden when the attribute
	 * value is empty.
	 * @return true if the component will be hidden when its value is empty
	 */
	public final boolean isHiddenIfEmpty()
	{
		return m_isHiddenIfEmpty;
	}

	/**
	 * Sets whether the component will hide itself when its value is empty.
	 * @param value The new setting of the hide-on-empty feature.
	 */
	public final void setHiddenIfEmpty(boolean value)
	{
		// Visibility is rechecked at once against the current value.
		this.m_isHiddenIfEmpty = value;
		setVisible(getValue() != null || ! m_isHiddenIfEmpty);
	}

	/**
	 * Returns the attribute or attributes associated with this component.
	 * @return the attributes associated with the component, or null.
	 */
	public final List getAttributes()
	{
		return m_attributes;
	}

	public final boolean hasAttributes()
	{
		return m_attributes != null;
	}

	/**
	 * Returns the attribute associated with this component.
	 * @return the attribute for this component or null
	 */
	public final String getAttribute(int index)
	{
		if (m_attributes != null && index < m_attributes.size() && index >= 0)
			return (String) m_attributes.getElement(index);
		return null;
	}

	/**
	 * Adds an attribute to the component and refreshes the value from the row.
	 */
	final void addAttribute(String name)
	{
		if (m_attributes == null)
			m_attributes = new MutableList();

		// The value is refreshed straight away from the current row with the new attribute list.
		m_attributes.add(name);
		setValueFromRow();
	}

	/**
	 * A component bound to one attribute takes that attribute's nullability and editability. Once
	 * more attributes are bound it becomes nullable and read-only. If the metadata lookup fails,
	 * the previous settings stay.
	 */
	public void addField(DataSourceAttribute attr)
	{
		addAttribute(attr.getName());
		if (m_attributes.size() == 1)
		{
			try
			{
				setNullable(attr.isNullable());
				setEditable(attr.isModifiable());
			}
			catch (Exception e)
			{
				getLog().println(70, "cannot dermine if " + attr.getName() + " is nullable or modifiable!", e);
			}
		}
		else
		{
			setNullable(true);
			setEditable(false);
		}
	}

	public final MetaDataCache getMetaDataCache()
	{
		return getApplication().getMetaDataCache();
	}

	public final String getClientString(String resourceName)
	{
		return getApplication().getClientString(resourceName);
	}
	
	public final String getClientString(String resourceName, String firstArg, String secondArg)
	{
		return getApplication().getClientString(resourceName, firstArg, secondArg);
	}
	
	public final String getClientString(String resourceName, String firstArg)
	{
		return getApplication().getClientString(resourceName, firstArg);
	}

	public final boolean hasRow()
	{
		return m_row == null ? false : true;
	}

	public final DataRow getRow()
	{
		return m_row;
	}

	public final void setRow(DataRow row)
	{
		// Identical or equal rows are ignored, which avoids resubscribing and refiring. The old
		// row is unsubscribed before it is replaced so the listener leaves the old connection. The
		// key string is cached for matching later delete and modify events.
		if (m_row != row && (m_row == null || row == null || !m_row.equals(row)))
		{
			if (m_row != null)
			{
				unsubscribeFromDataChanges();
			}
				
			m_row = row;

			if (m_row != null)
			{
				subscribeToDataChanges();

				try
				{
					keyString = m_row.getKeyString();
				}
				catch (DataSourceException e)
				{
					keyString = null;
					getLog().println(70, "Row has no key string:" + e.getMessage(), e);
				}
			}

			setValueFromRow();
			fireDataRowChange();
		}
	}

	/**
	 * This method takes the current row and updates the component to refect the underlying value.
	 * It does not cause a row change event to be fired.
	 */
	public final void setRowSilentAndUpdateValue(DataRow row)
	{
		if (m_row != row && (m_row == null || row == null || !m_row.equals(row)))
		{
			m_row = row;
		}
		setValueFromRow();
	}

	protected final Object getTextValue(String attr)
	{
		return getValueFromRow(attr);
	}

	private Object getValueFromRow(String attr)
	{
		Object result = null;
		try
		{
			result = getRow().getString(attr);
		}
		catch (DataSourceException e)
		{
			// Read errors are logged, and null is returned as the value.
			getLog().println(70, "Error:" + e.getMessage(), e);
			result = null;
		}
		return result;
	}

	public void setValueFromRow()
	{
		setValue(Formatter.firstAttributeValue(getLog(), m_row, getAttributes()));
	}

	/**
	 * Default update row will apply to the FIRST field only.
	 */
	public final void updateRow()
	{
		try
		{
			if (isEditable())
			{
				if (m_attributes.size() > 1)
					getLog().println(60, "Warning: applying multi-field data to the first field of model " + getName());

				String nextAttr = getAttribute(0);
				if (nextAttr != null)
				{
					m_row.updateString(nextAttr, getValue());
				}
			}
			else
			{
				getLog().println(60, "Warning: NOT applying updates for NON-EDITABLE model " + getName());
			}

		}
		catch (DataSourceException e)
		{
			getLog().println(70, "Error applying updates for model " + getName(), e);
			setValueFromRow();
		}
	}

	/**
	 * Reloads the value from the row if one of the changed attributes is bound to
	 * this component or is a VScript dependency of a bound attribute. Dependency
	 * links are cached in the metadata cache.
	 * @param attrs the changed attributes
	 * @return false if no attributes were given, true otherwise
	 */
	public final boolean updateDependency(String[] attrs)
	{
		// Returns true whenever attributes were given, whether or not the value was reloaded. A
		// changed attribute that is directly bound reloads at once and returns early. Otherwise
		// the cached dependency table is consulted.
		boolean retVal = false;
		if (attrs != null && attrs.length != 0)
		{
			if (m_row != null && m_attributes != null)
			{
				try
				{
					Array attrLinks;
					boolean bnewOrUpdateData = false;
					DataObjectMetaData doMD = m_row.getObjectMetaData();
					IHashtable cache = doMD == null ? null : getMetaDataCache().getLinksFor(doMD.getName());
					// A table is built here only when none is cached for this object type. Its
					// non-null state later signals that the table must be saved.
					IHashtable newData = cache == null ? Platform.createHashtable() : null;
					for (int inspectAttrs = 0; inspectAttrs < attrs.length; inspectAttrs++)
					{
						for (int index = 0, count = m_attributes.length(); index < count; index++)
						{
							String next = m_attributes.getItem(index);
							if (attrs[inspectAttrs].equals(next))
							{
								setValueFromRow(); //display dependant data because we (obviously) depend on it!!!
								return true;
							}
							else if (cache != null) //data is pre-calculated
							{
								// now ask if attr "depends" on my current bound attribute
								attrLinks = (Array) cache.getItem(next);
								if (attrLinks != null)
								{
									for (int depIndex = 0, last = attrLinks.size(); depIndex < last; depIndex++)
									{
										if (attrs[inspectAttrs].equals(attrLinks.getElement(depIndex)))
										{
											setValueFromRow(); //display dependant data
											return true;
										}
									}
								}
							}
							else
							{
								if (doMD != null)
								{
									int linksCount = doMD.getLinkCount();
									// add in all data to cache
									for (int linksIndex = 0; linksIndex < linksCount; linksIndex++)
									{
										DataLink nextL = doMD.getLink(linksIndex);
										if (nextL.getLinkType() == VScriptLinkType.VSCRIPT_DEPEND)
										{
											// The table is keyed by the link's source attribute
											// name and lists the target names. A match means the
											// changed attribute is a target and the bound
											// attribute is the source.
											String to = nextL.getFrom().getName();
											String from = nextL.getTo().getName();
											attrLinks = (Array) newData.getItem(to);
											if (attrLinks == null)
												attrLinks = new Array();
											attrLinks.add(from);
											newData.putItem(to, attrLinks);
											
											if (attrs[inspectAttrs].equals(from) && next.equals(to))
											{
												bnewOrUpdateData = true;
											}
										}
									}
								}
							}
						}
					}

					// has to have been a new set of links discovered
					if (newData != null && doMD != null)
					{
						// save to known MD cache for reuse
						getMetaDataCache().saveLinksFor(doMD.getName(), newData);
					}

					// A dependency found while building the table reloads only after the whole
					// table is built and saved.
					if (bnewOrUpdateData)
					{
						setValueFromRow(); //display dependant data
					}
				}
				catch (Exception e)
				{
					getLog().println(70, "Error trying to determine whether control was dependent on changed control", e);
				}
			}

			retVal = true;
		}

		return retVal;
	}

	/**
	 * This method is invoked to determine whether an event should cause a change
	 * to be fired.
	 * @param evt The event that will cause the value to change.
	 */
	protected boolean isValueChanged(DataModelChangeEvent evt)
	{
		if (evt.getType() == 0)
			return true;

		return false;
	}
	final public void fireModelChangeEvent(DataModelChangeEvent evt)
	{
		if (isValueChanged(evt))
		{
		}

		super.fireModelChangeEvent(evt);
	}

	protected boolean isEmpty(String value)
	{
		// Both null and the empty string count as empty.
		return value == null || value.length() == 0;
	}

	protected void subscribeToDataChanges()
	{
		if (m_row instanceof VDSCRow)
		{
			VDSCConnection conn = ((VDSCRow) m_row).getConnection();
			if (conn != null)
			{
				conn.addDataSourceListener(this);
			}
		}
	}

	protected void unsubscribeFromDataChanges()
	{
		if (m_row instanceof VDSCRow)
		{
			VDSCConnection conn = ((VDSCRow) m_row).getConnection();
			if (conn != null)
			{
				conn.removeDataSourceListener(this);
			}
		}
	}

	public void dataChanged(DataSource source, DataSourceEvent event)
	{
		// The row is re-read on the UI queue later, not inside the data source callback.
		getApplication().getUI().invokeLater(new DataChangeEventHandler(this, event));
	}

	/**
	 * Default implementation will remove current row on delete and reload 
	 * the value when the row is modified. Subclasses with multiple rows will need to 
	 * provide a more complex implementation.
	 */
	public void handleDataChangeEvent(DataSourceEvent evt)
	{
		if (hasRow() && evt instanceof DataRowEvent)
		{
			DataRowEvent rowEvt = (DataRowEvent) evt;
			DataSourceEventType eventType = rowEvt.getType();
			try
			{
				if (eventType == DataSourceEventType.ROW_DELETED)
				{
					// The event applies only when its object metadata name and key string both
					// match the cached ones. A delete goes through setRow(null), which
					// unsubscribes and fires a row change.
					if (m_row.getObjectMetaData().getName().equals(rowEvt.getObjectMetaData().getName()) && keyString != null && keyString.equals(rowEvt.getKeyString()))
					{
						setRow(null);
					}
				}
				else if (eventType == DataSourceEventType.ROW_MODIFIED)
				{
					if (m_row.getObjectMetaData().getName().equals(rowEvt.getObjectMetaData().getName()) && keyString != null && keyString.equals(rowEvt.getKeyString()))
					{
						setValueFromRow();
					}
				}
			}
			catch (DataSourceException e)
			{
				getLog().println(70, "Error matching event and model row metadata/key string", e);
			}
		}
	}

	/**
	 * Verifies the component by returning its validity.
	 * @return TRUE if the component is valid.
	 */
	public final boolean verify()
	{
		return isValid();
	}
	
	/**
	 * This Abstract unverified method should be overloaded by each component type
	 * which allows data entry.
	 * @return the field value
	 */
	public abstract String getValue();

	/**
	 * Returns if the component is valid
	 * @return TRUE if the component is valid.
	 */
	public final boolean isValid()
	{
		return super.isValid();
	}

	/**
	 * Returns if the component is visible
	 * @return TRUE if the component is visible.
	 */
	public final boolean isVisible()
	{
		return super.isVisible();
	}

	/**
	 * Sets the valid state of this component.
	 * @param value The new valid state of the model.
	 */
	public final void setValid(boolean value)
	{
		super.setValid(value);
	}

	/**
	 * Sets the model that provides and responds to the validity state
	 * of this model.
	 * @param comp The model that provides the validity state of this model.
	 */
	public final void setValidityModel(Component comp)
	{
		super.setValidityModel(comp);
	}

	/**
	 * Sets the model that provides and responds to the visibility state
	 * of this model.
	 * @param comp The model that provides the visibility state of this model.
	 */
	public final void setVisibilityModel(Component comp)
	{
		super.setVisibilityModel(comp);
	}

	/**
	 * Sets the visibility of this component.
	 * @param visible The new visibility of this component.
	 */
	public final void setVisible(boolean visible)
	{
		super.setVisible(visible);
	}
}
