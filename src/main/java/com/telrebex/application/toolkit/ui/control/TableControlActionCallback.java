package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.component.ItemInfo;

/**
 * Implemented by table controls; their peer asks for rows and cells and reports selections
 * through it.
 */
public interface TableControlActionCallback
{
	public void fireSelectionChange(int selection);

	public void fireEnterKeyDown(int row);

	public void fillCache(int from, int to);

	public void fillItemInfo(int column, int row, boolean selected, ItemInfo info);
}
