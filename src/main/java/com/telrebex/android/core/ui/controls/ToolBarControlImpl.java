package com.telrebex.android.core.ui.controls;

import android.view.View;

import com.telrebex.android.core.ui.views.HorizontalRadioGroupView;
import com.telrebex.android.core.ui.views.IRadioGroupView;
import com.telrebex.android.core.ui.views.RadioGroupSelectionListener;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.control.ButtonElement;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.ToolBar;
import com.telrebex.application.toolkit.ui.control.ToolBarButton;
import com.telrebex.application.toolkit.ui.platform.IRadioGroup;

/**
 * Peer of a ToolBar or RadioGroup: a row of buttons in a HorizontalRadioGroupView. A radio group
 * keeps the tapped button selected; a plain tool bar clears the selection after each tap. Taps are
 * reported to the toolkit ToolBar with the button's index.
 */
public class ToolBarControlImpl extends ControlImpl implements IRadioGroup, RadioGroupSelectionListener {
	private final boolean m_isRadioGroup;
	protected final IRadioGroupView m_radioGroupView;

	public ToolBarControlImpl(Control control, boolean isRadioGroup) {
		super(control);
		m_isRadioGroup = isRadioGroup;
		m_radioGroupView = createRadioGroupView();
		m_radioGroupView.setSelectionListener(this);
		m_view = (View) m_radioGroupView;
	}

	/**
	 * Makes the view that shows the buttons; it must be an Android View. Called once from the
	 * constructor, before subclass fields are set.
	 */
	protected IRadioGroupView createRadioGroupView() {
		return new HorizontalRadioGroupView(getContext(), this);
	}

	//
	// IToolBar

	@Override
	public int addButton(ToolBarButton button) {
		return m_radioGroupView.addButton(button);
	}

	@Override
	public void setButtonSpacing(int spacing) {
		m_radioGroupView.setButtonSpacing(spacing);
	}

	/**
	 * Selects the button without reporting a tap; -1 clears the selection.
	 */
	@Override
	public void setSelectedIndex(int index) {
		m_radioGroupView.setSelectedIndex(index);
	}

	@Override
	public void setButtonVisible(int index, boolean visible) {
		m_radioGroupView.setButtonVisibile(index, visible);
	}

	/**
	 * A null background is ignored.
	 */
	@Override
	public void setBackground(Background background) {
		if (background != null) {
			m_radioGroupView.setBackground(background);
		}
	}

	//
	// RadioGroupSelectionListener

	@Override
	public void onButtonSelected(int index, ButtonElement button) {
		if (!m_isRadioGroup) {
			// A tool bar button acts once and does not stay selected.
			m_radioGroupView.setSelectedIndex(-1);
		}
		((ToolBar) m_control).fireToolBarButtonClicked(index, (ToolBarButton) button);
	}
}
