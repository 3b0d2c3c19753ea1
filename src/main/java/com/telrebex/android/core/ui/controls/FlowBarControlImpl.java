package com.telrebex.android.core.ui.controls;

import com.telrebex.android.core.ui.views.FlowView;
import com.telrebex.android.core.ui.views.IRadioGroupView;
import com.telrebex.application.toolkit.ui.control.FlowBar;
import com.telrebex.application.toolkit.ui.control.ToolBarButton;
import com.telrebex.application.toolkit.ui.platform.IFlowBar;

/**
 * Peer of a FlowBar: the buttons in a FlowView, the selected one centred. Tapping the centred
 * button reports it.
 */
public class FlowBarControlImpl extends ToolBarControlImpl implements IFlowBar {
	public FlowBarControlImpl(FlowBar flowBar) {
		super(flowBar, true);
	}

	@Override
	protected IRadioGroupView createRadioGroupView() {
		return new FlowView(getContext(), this);
	}

	/**
	 * FlowView's addButton returns the count after adding; the index is one less.
	 */
	@Override
	public int addButton(ToolBarButton button) {
		return super.addButton(button) - 1;
	}
}
