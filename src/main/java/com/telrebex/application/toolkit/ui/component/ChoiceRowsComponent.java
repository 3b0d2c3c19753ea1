/*
 * Builds a list of display strings from the rows of the inherited query, plus an optional parallel
 * list of key strings, and tracks which entry is selected. setChoicesModel, setChoicesAttribute
 * and setChoicesKeyAttribute install helper components and call populateRows, which moves those
 * helpers across each row and reads their values. setRows swaps the query and fires a refresh.
 * After each repopulate, the first getChoices call inserts a blank entry at index 0. The value is
 * the selected key when keys exist, and otherwise the selected display string.
 */
package com.telrebex.application.toolkit.ui.component;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.collections.List;
import com.telrebex.application.toolkit.ui.model.DataModelChangeEvent;
import com.telrebex.application.toolkit.ui.model.DataModelChangeListener;
import com.telrebex.application.toolkit.ui.model.MultiRowDataModel;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

public class ChoiceRowsComponent extends MultiRowDataModel implements DataModelChangeListener
{
	private List m_choices;
	private List m_keys;
	private Component m_choicesComponent;
	private Component m_choiceKeyComponent;
	private String m_value;
	private DataRow m_row; //not used.
	
	/**
	 * bAddEmpty says a blank entry is still owed to the current list. bNeedAddEmpty is the setting
	 * that populateRows copies back into bAddEmpty on each rebuild.
	 */
	boolean bAddEmpty = true;
	boolean bNeedAddEmpty = true;
	
	ChoiceRowsComponent(UIApplication application, String name)
	{
		super (application, name);
		m_choices = new List();
	}
	
	final Component getChoicesModel()
	{
		return m_choicesComponent;
	}
	
	final void setChoicesModel(Component model)
	{
		m_choicesComponent = model;
		try
		{
			populateRows();
		}
		catch (DataSourceException e)
		{
			getLog().println (70, "Error populating choice list using " + model.getName(), e);
		}
	}
	
	final void setChoicesAttribute(DataSourceAttribute attr)
	{
		m_choicesComponent = new TextComponent(super.getApplication(), "choices");
		if (attr != null)
			m_choicesComponent.addAttribute(attr.getName());
		try
		{
			populateRows();
		}
		catch (DataSourceException e)
		{
			getLog().println (70, "Error populating choice list using " + (attr != null ? attr.getName() : null), e);
		}
	}
	
	/**
	 * A null attribute drops the keys at once without repopulating. The choices that are already
	 * loaded stay in place.
	 */
	final void setChoicesKeyAttribute(DataSourceAttribute attr)
	{
		if (attr == null)
		{
			m_choiceKeyComponent = null;
			m_keys = null;
		}
		else
		{
			m_choiceKeyComponent = new TextComponent(super.getApplication(), "choiceKey");
			m_choiceKeyComponent.addAttribute(attr.getName());
			try
			{
				populateRows();
			}
			catch (DataSourceException e)
			{
				getLog().println (70, "Error populating choice list using " + attr.getName(), e);
			}
		}
	}
	
	void resetNeedEmpty(boolean empty)
	{
		bAddEmpty = bNeedAddEmpty = empty;
	}
	
	String getValue()
	{
		String retVal = null;
		
		if (m_keys != null)
		{
			retVal = getKeyValue();
		}
		else
		{
			retVal = getStringValue();
		}
		
		return retVal;
	}
	
	/**
	 * Index 0 gets an empty string, plus a null key when keys exist, so the two lists stay
	 * aligned. The selection shifts by one: 2 becomes 3 and still points at the same row, while -1
	 * becomes 0 and now selects the blank entry.
	 */
	void addEmptyChoice()
	{
		if (bAddEmpty)
		{
			bAddEmpty = false;
			m_choices.insert(0, "");
				
			if (m_keys != null)
			{
				m_keys.insert(0, null);
			}
			m_selected++;
		}
	}
	
	List getChoices()
	{
		addEmptyChoice();
		
		return m_choices;
	}
	
	int getSelectedIndex()
	{
		return m_selected;
	}
	
	/**
	 * An index outside the choices, such as -1, clears m_value rather than reading a list entry.
	 */
	void setSelectedIndex(int index)
	{
		m_selected = index;
		if (index >= 0 && index < m_choices.size())
		{
			if (m_keys != null)
			{
				m_value = m_keys.getItem (m_selected);
			}
			else
			{
				m_value = m_choices.getItem (m_selected);
			}
		}
		else
		{
			m_value = null;
		}
		
		fireModelChangeEvent(0);
	}
	
	protected void clearDataCache()
	{
		m_choices.clear();
		if (m_keys != null)
			m_keys.clear();
	}
	
	protected void populateRows() throws DataSourceException
	{
		// Without a choices component the lists are not rebuilt, but the stored value is still
		// matched below.
		if (m_choicesComponent != null)
		{
			m_choices.clear();
			bAddEmpty = bNeedAddEmpty;
			m_selected = -1;
			if (m_choiceKeyComponent != null)
			{
				m_keys = new List();
			}
			else		
			{
				m_keys = null;
			}
			
			if (m_query != null)
			{
				DataRowSet rowSet = m_query.getRowSet();
				
				if(rowSet != null)
				{
					DataRow row = rowSet.first();

					while (row != null)
					{
						m_choicesComponent.setRowSilentAndUpdateValue (row);
						String value = m_choicesComponent.getValue();
						// A null value is stored as "<NULL>" instead of being skipped, so choice i
						// and key i keep coming from the same row.
						m_choices.add (value != null ? value : "<NULL>");
						if (m_keys != null)
						{
							m_choiceKeyComponent.setRowSilentAndUpdateValue (row);
							m_keys.add (m_choiceKeyComponent.getValue());
						}
	
						row = rowSet.next();
					}
				}
			}
		}
		
		// Rebuilding resets the selection to -1. Matching the stored value again restores it on
		// the new list.
		if (m_value != null)
			matchIndex(m_value);
	}
	
	private void matchIndex(String value)
	{
		if (m_keys == null)
		{
			matchIndextoValue (value);
		}
		else
		{
			matchIndextoKey (value);
		}
	}
	
	private void matchIndextoValue(String value)
	{
		m_selected = -1;
		
		if (value != null)
		{
			for (int i = 0; i < m_choices.length(); i++)
			{
				if (value.equals (m_choices.getItem (i)))
				{
					m_selected = i;
					break;
				}
			}

			// A value that is not among the choices is inserted at index 0 and selected, so it
			// stays displayable. The keys list is not touched here because this path only runs
			// when there are no keys.
			if (m_selected == -1 && m_choicesComponent != null)
			{
				// add it
				m_choices.insert (0, value);
				m_selected = 0;
			}
		}
	}
	
	/**
	 * Unlike matching by value, a key that is not found is never added. The selection stays at -1.
	 */
	private void matchIndextoKey (String key)
	{
		m_selected = -1;
		
		for (int i = 0; i < m_keys.length(); i++)
		{
			if (key != null && key.equals (m_keys.getItem (i)))
			{
				m_selected = i;
				break;
			}
		}
	}
	
	String getKeyValue()
	{
		String retVal = null;
		
		if (m_keys != null)
		{
			// The bound is taken from the choices, which relies on keys and choices having the
			// same length.
			if ( m_selected >= 0 && m_selected < m_choices.size())
				retVal =  m_keys.getItem(m_selected);
		}
		
		return retVal;
	}

	String getStringValue()
	{
		// With no valid selection, the last value that was set or selected is returned instead of
		// null.
		String retVal = m_value;
		if ( m_selected >= 0 && m_selected < m_choices.size())
		{
			retVal = m_choices.getItem(m_selected);
		}
		
		return retVal;		
	}

	void setValue(String value)
	{
		m_value = value;
		matchIndex(m_value);
	}
	
	void setRows (DataQuery query) throws DataSourceException
	{
		boolean changed = super.changeDataQuery (query);

		// Event type -1 is fired only when changeDataQuery reports a change.
		if (changed)
		{
			// trigger refresh on all components
			fireModelChangeEvent(-1);
		}
	}
	
	/*
	 * Passes on all change events so that controls are refreshed when changes occur.
	 */
	public void modelChanged(DataModelChangeEvent event)
	{
		fireModelChangeEvent(event);
		super.modelChanged(event);
	}
	
	/**
	 * There is no single current row, so callers always get null here and false from hasRow.
	 */
	public DataRow getRow()
	{
		return null;
	}

	public boolean hasRow()
	{
		return false;
	}
}
