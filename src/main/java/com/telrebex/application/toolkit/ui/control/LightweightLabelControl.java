package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.model.ValueDataModel;
import com.telrebex.application.toolkit.ui.platform.ILabelControl;

/**
 * A label drawn as a lightweight control. Its peer is a label peer, as for LabelControl.
 */
public class LightweightLabelControl extends LightweightControl
{
	/**
	 * @param application the owning application
	 * @param name the control's id
	 */
	public LightweightLabelControl(UIApplication application, String name)
	{
		super(application, name);

		m_widget = UIPlatform.getControlFactory().createLightweightLabelControl(this);
	}

	public void setText(String text)
	{
		if (!isDisposed())
		{
			((ILabelControl)m_widget).setText(text);
		}
	}

	/**
	 * Labels never change their model.
	 */
	@Override
	protected void setModelValueFromControl(int flags)
	{
	}

	@Override
	protected void setValueFromDataModel()
	{
		super.setValueFromDataModel();

		if (m_dataModel instanceof ValueDataModel)
		{
			String value = ((ValueDataModel)m_dataModel).getValue();
			setText(value == null ? "" : value);
		}
	}
}
