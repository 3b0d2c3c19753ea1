/*
 * Arranges drawables in a grid through a TableLayout built with the given column and row counts.
 * add registers each drawable with the panel and with the layout manager under its id. Rows and
 * gaps go straight to the TableLayout, so m_layoutManager must stay a TableLayout for those casts
 * to succeed.
 */
package com.telrebex.android.core.ui.panels;

import com.telrebex.android.core.ui.DrawableImpl;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.layout.TableLayout;
import com.telrebex.application.toolkit.ui.platform.IDrawable;
import com.telrebex.application.toolkit.ui.platform.ITablePanel;

public class TablePanelImpl extends PanelImpl implements ITablePanel {
	
	public TablePanelImpl(Container container, boolean isRepeated, int columns, int rows) {
        super(container, isRepeated);
        // The layout manager logs through the container's log.
        m_layoutManager = new TableLayout(container.getLog(), columns, rows);
    }
	
	@Override
	public void setColumnWidth(int columnIndex, int minimum, int maximum) {
		super.setColumnWidth(columnIndex, minimum, maximum);
	}
	
	@Override
	public void setRowHeight(int row, int minimum, int maximum) {
		super.setRowHeight(row, minimum, maximum);
	}
	
	@Override
	public void add(IDrawable drawable, String id) {
	    // The drawable must be a DrawableImpl. It is added to the panel and to the layout manager,
	    // which places it by id.
	    addDrawable((DrawableImpl) drawable);
	    m_layoutManager.addLayoutComponent((DrawableImpl) drawable, id);
	}
	
	@Override
	public void setShowArrowButtons( boolean show ) {
		//TODO: Implement for table panels
	}
	
	@Override    
	public int startNewRow() {
		return ((TableLayout) m_layoutManager).startNewRow();
	}
	
	@Override
	public void setHGap(int hgap ) {
		((TableLayout) m_layoutManager).setHGap( hgap );
	}
    
	@Override
	public void setVGap(int vgap ) {
		((TableLayout) m_layoutManager).setVGap( vgap );
	}
}
