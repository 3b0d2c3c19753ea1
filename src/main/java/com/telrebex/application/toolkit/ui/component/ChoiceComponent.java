package com.telrebex.application.toolkit.ui.component;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.collections.List;
import com.telrebex.application.toolkit.ui.model.ChoiceDataModel;
import com.telrebex.application.toolkit.ui.model.DataModelChangeEvent;
import com.telrebex.application.toolkit.ui.model.DataModelChangeListener;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Controller model for choice component based a single attribute from a list of choices.
 * This model is based on <code>com.telrebex.application.toolkit.ui.component.ChoiceRowsComponent</code>.
 * It replicates its functionality so that the choices can be a separate component that can be managed separately.
 */
public class ChoiceComponent extends Component implements ChoiceDataModel, DataModelChangeListener
{

	/**
	 * This holds the choice list, selection and value; most methods here only forward to it.
	 */
	private ChoiceRowsComponent m_choicesComponent;

	/**
	 * Standard constructor for a ChoiceComponent
	 * @param app reference to the partent UIApplication
	 * @param name name of the component
	 */
	public ChoiceComponent(UIApplication app, String name)
	{
		super(app, name);
		// The "_choices" suffix keeps the inner name distinct. Listening lets modelChanged re-fire
		// the inner changes from this component.
		m_choicesComponent = new ChoiceRowsComponent(app, name + "_choices");
		m_choicesComponent.addListener(this);
	}

	public void addField(DataSourceAttribute f)
	{
		// The base field is added first because isNullable() depends on it. The empty-choice
		// setting is then recomputed from the new nullability.
		super.addField(f);
		// reset empty to nullability
		m_choicesComponent.resetNeedEmpty(this.isNullable());
	}

	/**
	 * Returns the component that is providing the data model for the choices
	 * @return the model
	 * @see ChoiceComponent#setChoicesModel(Component)
	 */
	public final Component getChoicesModel()
	{
		return m_choicesComponent.getChoicesModel();
	}

	/**
	 * Sets the model to provide the data for the choices list.
	 * @param newModel the model that will provide the data for the choices
	 * @see ChoiceComponent#getChoicesModel
	 */
	public final void setChoicesModel(Component newModel)
	{
		m_choicesComponent.setChoicesModel(newModel);
	}
	
	/**
	 *  Set the specified attribute from the datasource as the one to use
	 *  for the list of choices.
	 *  @param newAtt the column to get values from
	 */
	public final void setChoicesAttribute(DataSourceAttribute newAtt)
	{
		m_choicesComponent.setChoicesAttribute(newAtt);
	}

	/**
	 *  Set the specified attribute from the the datasource as the one to use
	 *  for setting up values for entries in the list of choices.
	 *  @param newAtt the column to get values for
	 */
	public final void setChoicesKeyAttribute(DataSourceAttribute newAtt)
	{
		m_choicesComponent.setChoicesKeyAttribute(newAtt);
	}

	/**
	 * Returns the list of choices of the component.
	 * @return list of choices
	 */
	public List getChoices()
	{
		return m_choicesComponent.getChoices();
	}
	
	/**
	 * Returns the index of the currently selected list value of the component.
	 * @return index of the currently selected list value
	 */
	public int getSelectedIndex()
	{
		return m_choicesComponent.getSelectedIndex();
	}

	/**
	 * Sets the selected one from the list.
	 * @param newValue list option to be selected as current
	 */
	public void setSelectedIndex(int newValue)
	{
		m_choicesComponent.setSelectedIndex(newValue);
	}

	public String getValue()
	{
		// The value comes from the choices component, not from the value stored in the base class.
		return m_choicesComponent.getValue();
	}

	/**
	 * Sets the value.
	 * @param newValue new value for the component.
	 */
	public void setValue(String newValue)
	{
		// Both the choices component and the base class are updated, so base-class logic sees the
		// same value that getValue() returns.
		m_choicesComponent.setValue(newValue);
		super.setValue(newValue);
	}
	
	/**
	 * Attach to a set of rows for filling in the choices.
	 */
	public void setRows(DataQuery q) throws DataSourceException
	{
		// The empty entry must reflect the current nullability before the rows are loaded into the
		// choice list.
		m_choicesComponent.resetNeedEmpty(this.isNullable());
		m_choicesComponent.setRows(q);
	}

	/**
	 * When the choices change, fire an event for this component as well.
	 */
	public void modelChanged(DataModelChangeEvent e)
	{
		// Listeners of this component are notified with the same event type before the base class
		// handles the event.
		fireModelChangeEvent(e.getType());
		super.modelChanged(e);
	}

	/**
	 * Sets text value and fires model change event for the listeners.
	 * @param newText
	 */
	public void setText(String newText)
	{
		setValue(newText);
		// A type 0 event fires here whether or not setValue has already notified listeners.
		this.fireModelChangeEvent(0);
	}

	/**
	 * Returns text value of the component.
	 * @return text value
	 */
	public String getText()
	{
		// This reads the inner component's string value, not getValue().
		return m_choicesComponent.getStringValue();
	}
	
	/**
	 * Returns the result of getKeyValue() on the underlying ChoiceRowsComponent
	 * @return key value associated with selected row
	 * @see ChoiceRowsComponent#getKeyValue()
	 */
	public String getKeyValue()
	{
		return m_choicesComponent.getKeyValue();
	}


}
