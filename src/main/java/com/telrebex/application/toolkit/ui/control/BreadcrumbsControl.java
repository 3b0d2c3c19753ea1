package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.VisualElement;
import com.telrebex.application.toolkit.ui.platform.IBreadcrumbsControl;
import com.telrebex.application.toolkit.ui.styles.BreadcrumbsStyle;
import com.telrebex.application.toolkit.ui.styles.ContainerStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyleHider;
import com.telrebex.common.core.bl.ArrayImpl;

/**
 * Breadcrumb navigation control
 * 
 */
public final class BreadcrumbsControl extends HeavyweightControl implements BreadcrumbsControlActionCallback {
	/**
	 * Breadcrumbs in trail order; index 0 is the first crumb, and indexes here match the ones
	 * passed to the platform widget.
	 */
	private ArrayImpl		m_breadcrumbs = new ArrayImpl();
	private ApplicationColor	m_arrowColor;
	private Background		m_background;
	VisualElement			m_breadcrumbVisualElement = new VisualElement();

	/**
	 * Standard constructor
	 */
	public BreadcrumbsControl(UIApplication application, String name) {
		super(application, name);

		m_widget = UIPlatform.getControlFactory().createBreadcrumbsControl(this);
	}

	/**
	 * Nothing
	 */
	protected void setModelValueFromControl(int row) {}

	/**
	 * Add breadcrumb
	 */
	public void add(Breadcrumb bc) {
		// Adding a breadcrumb that is already present does nothing, so the widget never gets a
		// second push for it.
		if (m_breadcrumbs.indexOf(bc) == -1) {
			// The breadcrumb is bound to this control for as long as it stays in the list; clearTo
			// unbinds it when it is removed.
			bc.setControl(this);
			m_breadcrumbs.add(bc);
			getBreadcrumbsControl().push(bc);
		}
	}

	/**
	 * Set color of arrows that join breadcrumbs
	 */
	public void setArrowColor(ApplicationColor arrowColor) {
		IBreadcrumbsControl bc = getBreadcrumbsControl();

		m_arrowColor = arrowColor;
		bc.setArrowColor(arrowColor);
	}

	/**
	 * Get breadcrumbs arrow color
	 */
	public ApplicationColor getArrowColor() {
		return m_arrowColor;
	}

	/**
	 * Get breadcrumb count
	 */
	public int getBreadcrumbCount() {
		return m_breadcrumbs.size();
	}

	/**
	 * Get breadcrumb
	 */
	public Breadcrumb getBreadcrumb(int idx) {
		return (Breadcrumb)m_breadcrumbs.getElement(idx);
	}

	/**
	 * Navigate to the requested breadcrumb
	 */
	public void navigateTo(Breadcrumb bc) {
		int idx = m_breadcrumbs.indexOf(bc);

		if (idx != -1) {
			navigateTo(idx);
		}
	}

	/**
	 * Remove all breadcrumbs after the given index
	 */
	private void clearTo(int idx) {
		// Walks from the end so removal never shifts an index still to be visited. Only indexes
		// above idx go: size 5, idx 2 removes 4 then 3. idx -1 empties the list, and idx at or
		// past the last index removes nothing.
		for (int x = m_breadcrumbs.size() - 1; x > idx && x >= 0; x--) {
			// Unbind before removing, while getBreadcrumb can still reach the element.
			getBreadcrumb(x).setControl(null);
			m_breadcrumbs.remove(x);
		}
	}

	/**
	 * Navigate to the requested breadcrumb idx
	 */
	public void navigateTo(int idx) {
		// The local list is trimmed before the widget is told to move, so the count and indexes
		// already reflect the new trail. An idx of -1 reaches moveTo as well.
		clearTo(idx);
		getBreadcrumbsControl().moveTo(idx);
	}

	/**
	 * Clear
	 */
	public void clear() {
		// An index of -1 keeps no breadcrumbs.
		navigateTo(-1);
	}

	/**
	 * Set background of control
	 */
	public void setBackground(Background bg) {
		IBreadcrumbsControl bc = getBreadcrumbsControl();

		m_background = bg;
		bc.setBackground(bg);
	}

	/**
	 * Get background of control
	 */
	public Background getBackground() {
		return m_background;
	}

	/**
	 * Get breadcrumbs control
	 */
	private IBreadcrumbsControl getBreadcrumbsControl() {
		return (IBreadcrumbsControl)m_widget;
	}

	/**
	 * Breadcrumbs changed
	 */
	public void fireBreadcrumbsChanged(int idx) {
		// Only the local list is trimmed here; unlike navigateTo, moveTo is not called. Listeners
		// run after the trim, so they see the reduced count.
		clearTo(idx);

		for (ControlActionListener listener : getActionListeners()) {
			if (listener instanceof BreadcrumbsControlActionListener) {
				((BreadcrumbsControlActionListener)listener).onBreadcrumbsChange(this, idx);
			}
		}
	}

	/**
	 * Get breadcrumb font
	 */
	public ApplicationFont getBreadcrumbFont() {
		return m_breadcrumbVisualElement.getFont();
	}

	/**
	 * Set breadcrumb font
	 */
	public void setBreadcrumbFont(ApplicationFont font) {
		m_breadcrumbVisualElement.setFont(font);
	}

	/**
	 * Get breadcrumb foreground color
	 */
	public ApplicationColor getBreadcrumbForeColor() {
		// Visual element state 0 holds the normal colors, 1 the focused ones and 2 the selected
		// ones, matching the getter and setter names below.
		return m_breadcrumbVisualElement.getForeColor(0);
	}

	/**
	 * Set breadcrumb foreground color
	 */
	public void setBreadcrumbForeColor(ApplicationColor c) {
		m_breadcrumbVisualElement.setForeColor(0, c);
	}

	/**
	 * Get breadcrumb background color
	 */
	public ApplicationColor getBreadcrumbBackColor() {
		return m_breadcrumbVisualElement.getBackColor(0);
	}

	/**
	 * Set breadcrumb background color
	 */
	public void setBreadcrumbBackColor(ApplicationColor c) {
		m_breadcrumbVisualElement.setBackColor(0, c);
	}

	/**
	 * Get breadcrumb border color
	 */
	public ApplicationColor getBreadcrumbBorderColor() {
		return m_breadcrumbVisualElement.getBorderColor(0);
	}

	/**
	 * Set breadcrumb border color
	 */
	public void setBreadcrumbBorderColor(ApplicationColor c) {
		m_breadcrumbVisualElement.setBorderColor(0, c);
	}

	/**
	 * Get breadcrumb foreground focused color
	 */
	public ApplicationColor getBreadcrumbFocusedForeColor() {
		return m_breadcrumbVisualElement.getForeColor(1);
	}

	/**
	 * Set breadcrumb foreground focused color
	 */
	public void setBreadcrumbFocusedForeColor(ApplicationColor c) {
		m_breadcrumbVisualElement.setForeColor(1, c);
	}

	/**
	 * Get breadcrumb background focused color
	 */
	public ApplicationColor getBreadcrumbFocusedBackColor() {
		return m_breadcrumbVisualElement.getBackColor(1);
	}

	/**
	 * Set breadcrumb background focused color
	 */
	public void setBreadcrumbFocusedBackColor(ApplicationColor c) {
		m_breadcrumbVisualElement.setBackColor(1, c);
	}

	/**
	 * Get breadcrumb border focused color
	 */
	public ApplicationColor getBreadcrumbFocusedBorderColor() {
		return m_breadcrumbVisualElement.getBorderColor(1);
	}

	/**
	 * Set breadcrumb border focused color
	 */
	public void setBreadcrumbFocusedBorderColor(ApplicationColor c) {
		m_breadcrumbVisualElement.setBorderColor(1, c);
	}

	/**
	 * Get breadcrumb foreground selected color
	 */
	public ApplicationColor getBreadcrumbSelectedForeColor() {
		return m_breadcrumbVisualElement.getForeColor(2);
	}

	/**
	 * Set breadcrumb foreground selected color
	 */
	public void setBreadcrumbSelectedForeColor(ApplicationColor c) {
		m_breadcrumbVisualElement.setForeColor(2, c);
	}

	/**
	 * Get breadcrumb background selected color
	 */
	public ApplicationColor getBreadcrumbSelectedBackColor() {
		return m_breadcrumbVisualElement.getBackColor(2);
	}

	/**
	 * Set breadcrumb background selected color
	 */
	public void setBreadcrumbSelectedBackColor(ApplicationColor c) {
		m_breadcrumbVisualElement.setBackColor(2, c);
	}

	/**
	 * Get breadcrumb border selected color
	 */
	public ApplicationColor getBreadcrumbSelectedBorderColor() {
		return m_breadcrumbVisualElement.getBorderColor(2);
	}

	/**
	 * Set breadcrumb border selected color
	 */
	public void setBreadcrumbSelectedBorderColor(ApplicationColor c) {
		m_breadcrumbVisualElement.setBorderColor(2, c);
	}

	/**
	 * Apply visual style
	 */
	public void setVisualStyle(VisualStyleHider style) {
		super.setVisualStyle(style);

		BreadcrumbsStyle bs = null;
		VisualStyle vs = style.getStyle();

		// A container style gives the font and a nested breadcrumbs style, which may be null. Any
		// other style type leaves bs null.
		if (vs instanceof ContainerStyle) {
			applyFont(((ContainerStyle)vs).getFont());
			bs = ((ContainerStyle)vs).Breadcrumbs;
		} else if (vs instanceof BreadcrumbsStyle) {
			bs = (BreadcrumbsStyle)vs;
		}
		// Both calls get bs even when it is null; applyBreadcrumbsStyle does nothing for null.
		applyControlStyle(bs);
		applyBreadcrumbsStyle(bs);
	}

	/**
	 * Apply breadcrumbs visual style
	 */
	private void applyBreadcrumbsStyle(BreadcrumbsStyle bs) {
		if (bs != null) {
			// Style values only fill gaps, so an arrow color or background set explicitly before
			// the style is applied is kept.
			if (bs.getArrowColor() != null && getArrowColor() == null) {
				setArrowColor(bs.getArrowColor());
			}
			if (bs.getBackground() != null && getBackground() == null) {
				setBackground(bs.getBackground());
			}
			// Unlike the arrow color and background, the breadcrumb visual element is applied
			// whenever a style is present.
			m_breadcrumbVisualElement.apply(bs.getBreadcrumbVisualElement());
		}
	}
}
