/*
 * Base class for toolkit containers on Android. The constructor picks a scrollable or a plain
 * layout view from the owning Container's activity, and subclasses register children with
 * addDrawable, which keeps the child list and the view tree in the same order. Invalidation flows
 * downward: layout and invalidateLayout invalidate this container and then each child in turn.
 * layoutComponents sets this component's size and passes the container to its layout manager,
 * which reads the children, insets and orientation back through the ILayoutContainer methods.
 * Preferred sizes come from the layout manager, or an empty Dimension when none is set.
 */
package com.telrebex.android.core.ui.panels;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.telrebex.android.core.ui.ApplicationUI;
import com.telrebex.android.core.ui.DrawableImpl;
import com.telrebex.android.core.ui.OverlayImpl;
import com.telrebex.android.core.ui.ViewLayoutDelegate;
import com.telrebex.android.core.ui.backgrounds.BackgroundImpl;
import com.telrebex.android.core.ui.views.HasOverlay;
import com.telrebex.android.core.ui.views.LayoutView;
import com.telrebex.android.core.ui.views.ScrollableLayoutView;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.Dimension;
import com.telrebex.application.toolkit.ui.Insets;
import com.telrebex.application.toolkit.ui.Overlay;
import com.telrebex.application.toolkit.ui.layout.ILayoutComponent;
import com.telrebex.application.toolkit.ui.layout.ILayoutContainer;
import com.telrebex.application.toolkit.ui.layout.ILayoutManager;
import com.telrebex.application.toolkit.ui.layout.TableLayout;
import com.telrebex.application.toolkit.ui.platform.IContainer;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ContainerImpl extends DrawableImpl implements IContainer, ILayoutContainer, ViewLayoutDelegate
{
	/**
	 * Explicit insets; while this is null, getInsets falls back to the background's border insets.
	 */
	private Insets 						m_insets;
	protected BackgroundImpl			m_background;
	protected Container					m_container;

	/**
	 * Subclasses set this. layoutComponents calls it without a null check and
	 * getPrefContentDimensions casts it to TableLayout, so it must be a TableLayout before either
	 * runs.
	 */
	protected ILayoutManager			m_layoutManager;
	
    /**
     * List of child components.
     */
    private ArrayList<ILayoutComponent> m_components = new ArrayList<ILayoutComponent>();

	/**
	 * rowSelector chooses a ScrollableLayoutView instead of a LayoutView, and both views receive
	 * this container as their ViewLayoutDelegate.
	 */
	public ContainerImpl(Container container, boolean rowSelector) {
	    
	    m_container = container;
        // The container must already belong to an application whose UI is an ApplicationUI,
        // otherwise this cast throws.
        Activity Context = ((ApplicationUI) m_container.getApplication().getUI()).getContext();
        
        if (rowSelector) {
            m_view = new ScrollableLayoutView(Context, this);
        } else {
            m_view = new LayoutView(Context, this);
        }
	}

	@Override
	public View getView() {
	    return m_view;
	}
	
	/**
	 * The child goes into both the component list and the view group, so an index passed to
	 * getComponent follows insertion order; m_view must be a ViewGroup for the cast.
	 */
	protected void addDrawable(DrawableImpl d) {
		m_components.add(d);
		((ViewGroup) m_view).addView(d.getView());
	}
	
	@Override
    public void layout() {
	    this.invalidateLayout();
	}
	
    @Override
    public void invalidateLayout() {
        // Layout this component and redraw.
        super.invalidateLayout();
        
        // Now invalidate each child's layout.
        Iterator<ILayoutComponent> it = m_components.iterator();
        while(it.hasNext()) {
            // The cast assumes that every child came in through addDrawable, so every entry is a
            // DrawableImpl.
            DrawableImpl c = (DrawableImpl)it.next();
            c.invalidateLayout();
        }
    }
    
    @Override
    public void setBackground(Background b) {
        // A null background, or one of any other implementation, is ignored and the current
        // background stays in place.
        if (b != null && b instanceof BackgroundImpl) {
			m_background = (BackgroundImpl) b;
			m_view.setBackgroundDrawable(m_background.getDrawable());
		}
	}
    
	@Override
	public void setOverlay(Overlay overlay) {
		((HasOverlay)m_view).setOverlay((OverlayImpl) overlay);
	}
	
	@Override
	public void setInsets(Insets insets) {
		m_insets = insets;
	}	
	
    @Override
    public ILayoutComponent getComponent(int n) {
        return m_components.get(n);
    }

    @Override
    public int getComponentCount() {
        return m_components.size();
    }

    @Override
    public ILayoutComponent[] getComponents() {
        return m_components.toArray(new ILayoutComponent[m_components.size()]);
    }

    @Override
    public Insets getInsets() {
        // With no explicit insets and a background set, the background's border insets are
        // returned; with neither, the result is null.
        return (m_insets != null ? m_insets : m_background != null ? m_background
				.getBorderInsets() : null);
    }

    @Override
    public ILayoutManager getLayout() {
        return m_layoutManager;
    }

    @Override
    public boolean isHorizontal() {
        return false;
    }

    @Override
    public boolean isLeftToRight() {
        return true;
    }

	@Override
	public Dimension getPreferredDimensions() {
		return m_layoutManager != null ? m_layoutManager.preferredLayoutDimensions(this) : new Dimension();
	}
	
	@Override
	public Dimension getPrefContentDimensions() {
		// Unlike getPreferredDimensions, this path requires the layout manager to be a TableLayout
		// because of the cast.
		return m_layoutManager != null ? ((TableLayout)m_layoutManager).getMinSizeWithoutFill(this) : new Dimension();
	}

	@Override
	public void layoutComponents(int width, int height) {
	    // The size is set before layoutContainer runs, so the manager places the children within
	    // the new width and height.
	    this.setComponentSize(width, height);
	    m_layoutManager.layoutContainer(this);
	}

	@Override
	public String toString()
	{
	    return (m_container != null ? m_container.getId() + ": " + super.toString() : super.toString());
	}
	
	public void printComponentsInfo()
	{
        for (int i = 0, n = m_components.size(); i < n; ++i) 
        {
            ILayoutComponent c = m_components.get(i);
            System.out.println("[" + i + "]:" + c.toString());
        }
	}
	
}
