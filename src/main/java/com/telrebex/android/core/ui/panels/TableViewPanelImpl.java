/*
 * Table panel whose view is sized and styled as a list item. setDimensions gives the view
 * AbsListView layout params from width and height only. The two background setters fill state
 * slots in one shared MultiStateDrawableContainer and reapply its state-list drawable.
 * getPreferredSizeFor measures the view within upper bounds.
 */
package com.telrebex.android.core.ui.panels;

import android.view.View;
import android.widget.AbsListView;

import com.telrebex.android.core.ui.backgrounds.BackgroundImpl;
import com.telrebex.android.core.ui.controls.MultiStateDrawableContainer;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.Dimension;
import com.telrebex.application.toolkit.ui.platform.ITableViewPanel;

public class TableViewPanelImpl extends TablePanelImpl implements ITableViewPanel {

    public TableViewPanelImpl(Container container, boolean isRepeated, int columns, int rows) {
        super(container, isRepeated, columns, rows);

    }

    /**
     * Sets the dimensions of a TableViewPanel object.
     * 
     * @param width
     *            the width of the object.
     * @param height
     *            the height of the object.
     */
    @Override
    public void setDimensions(int top, int left, int width, int height) {
        // AbsListView.LayoutParams are used because a list expects its children to carry them. top
        // and left are ignored.
        final AbsListView.LayoutParams listViewLP = new AbsListView.LayoutParams(width, height);
        m_view.setLayoutParams(listViewLP);
    }

    @Override
    public void setBackground(Background aBackground) {

        // A null background leaves the current drawable unchanged.
        if (aBackground != null) {
            m_backgroundStateContainer.setEnabled(((BackgroundImpl) aBackground).getDrawable());
            m_view.setBackgroundDrawable(m_backgroundStateContainer.getStateListDrawable());
            m_view.refreshDrawableState();
        }
    }

    @Override
    public void setFocusedBackground(Background aFocusedBackground) {
        if (aFocusedBackground != null) {
            // The same drawable fills both the focused and the selected slots, so the cell looks
            // the same in either state.
            m_backgroundStateContainer.setFocused(((BackgroundImpl) aFocusedBackground).getDrawable());
            m_backgroundStateContainer.setSelected(((BackgroundImpl) aFocusedBackground).getDrawable());
            // The drawable is reassigned and refreshDrawableState is called so that the view shows
            // the drawable for its current state straight away.
            m_view.setBackgroundDrawable(m_backgroundStateContainer.getStateListDrawable());
            m_view.refreshDrawableState();
        }
    }

    /**
     * Measures the view with the given width and height as upper bounds.
     */
    @Override
    public Dimension getPreferredSizeFor(int width, int height) {
        Dimension dim;
        if (m_view != null) {
            // AT_MOST lets the view come out smaller than the bounds. For example, bounds of
            // 480x800 with content of 200x60 give 200x60.
            m_view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            dim = new Dimension(m_view.getMeasuredWidth(), m_view.getMeasuredHeight());
        } else {
            // Without a view, the bounds themselves are returned as the preferred size.
            dim = new Dimension(width, height);
        }
        return dim;
    }

    /**
     * One container is shared by both setters, so setting one state's drawable keeps the drawables
     * already set for the others.
     */
    private MultiStateDrawableContainer m_backgroundStateContainer = new MultiStateDrawableContainer();
}
