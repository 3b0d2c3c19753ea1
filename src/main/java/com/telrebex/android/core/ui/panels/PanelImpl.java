/*
 * Adds two things to the container base: alert views stacked over the panel, and percentage sizes
 * for table rows and columns. Alerts are added as child views, and the first one registers this
 * panel with the view through setAlertRenderer. draw paints each alert's animation and keeps
 * invalidating the view until the animation ends, and onAnimationEnd removes a finished alert and
 * unregisters the panel once none remain. Percent row heights and column widths are stored, then
 * turned into pixel sizes on the TableLayout against the display size. This conversion runs before
 * each size query or layout whenever the display orientation differs from the one last used.
 */
package com.telrebex.android.core.ui.panels;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.telrebex.android.core.ui.AlertAnimator;
import com.telrebex.android.core.ui.AlertImpl;
import com.telrebex.android.core.ui.AlertRenderer;
import com.telrebex.android.core.ui.Display;
import com.telrebex.android.core.ui.WindowAttachmentListener;
import com.telrebex.android.core.ui.drawables.AnimateDrawable;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.Dimension;
import com.telrebex.application.toolkit.ui.layout.TableLayout;
import com.telrebex.application.toolkit.ui.menu.Menu;
import com.telrebex.application.toolkit.ui.platform.IPanel;
import com.telrebex.common.toolkit.bl.Array;

import java.util.HashMap;
import java.util.Map;

public abstract class PanelImpl extends ContainerImpl implements IPanel,
		AlertRenderer {

	/**
	 * Maps a column or row index to its percent value; it is filled only for type 2 sizes and read
	 * by updatePercentOverrides.
	 */
	private Map<Integer, Integer> m_colPercentsWidthOverride;
	private Map<Integer, Integer> m_rowPercentsHeightOverride;
	/**
	 * Orientation that the percent sizes were last converted for; -1 makes the first size query
	 * convert them.
	 */
	int m_orientation = -1;
	/**
	 * Highest row and column index with a percent entry, which bounds the loops in
	 * updatePercentOverrides; -1 means there is none.
	 */
	int m_maxRow = -1;
	int m_maxCol = -1;

	private Array m_alertImpls;

	public PanelImpl(Container container, boolean rowSelector) {
		super(container, rowSelector);
	}

	public boolean isAttachedToWindow() {
		return ((WindowAttachmentListener) m_view).isAttachedToWindow();
	}

	/**
	 * The first alert creates the list and registers this panel with the view; adding an alert
	 * that is already present throws IllegalArgumentException.
	 */
	public void addAlert(AlertImpl alertImpl) {

		if (m_alertImpls == null) {
			m_alertImpls = new Array();
			((AlertAnimator) m_view).setAlertRenderer(this);
		} else if (m_alertImpls.contains(alertImpl)) {
			// TODO Alert is just moved to top. Don't throw exception if we
			// remove alert from here.
			throw new IllegalArgumentException();
		}

		m_alertImpls.add(alertImpl);
		((ViewGroup) m_view).addView(alertImpl.getView());
	}

	/**
	 * An alert that is not in the list causes IllegalArgumentException.
	 */
	public void deleteAlert(AlertImpl alertImpl) {
		if (!m_alertImpls.contains(alertImpl)) {
			throw new IllegalArgumentException();
		}

		m_alertImpls.remove(alertImpl);
		((ViewGroup) m_view).removeView(alertImpl.getView());
	}

	@Override
	public void draw(Canvas canvas, View view) {
		if (m_alertImpls != null) {
			int nAlertCount = m_alertImpls.size();
			// Alerts are drawn in insertion order, so later alerts paint over earlier ones.
			for (int i = 0; i < nAlertCount; i++) {
				AlertImpl alertImpl = getAlertImpl(i);
				AnimateDrawable animationDrawable = alertImpl.getAnimationDrawable();
				if (animationDrawable != null) {
					animationDrawable.draw(canvas);
					if (animationDrawable.hasEnded()) {
						alertImpl.onAnimationEnd();
					} else {
						// Need to loop anim.
						view.invalidate();
					}
				}

			}
		}
	}

	private AlertImpl getAlertImpl(int i) {
		return (AlertImpl) m_alertImpls.getElement(i);
	}

	@Override
	public void setMenu(Menu menu) {
	}

	// Type 2 means percentages; those are kept and converted to pixels (type 1) later.
	protected void setColumnWidth(int col, int type, int value) {
		// Does nothing unless the layout manager is a TableLayout; sizes of types other than 2 go
		// straight to it.
		if (m_layoutManager instanceof TableLayout) {
			if (type == 2) {
				if (m_colPercentsWidthOverride == null) {
					m_colPercentsWidthOverride = new HashMap<Integer, Integer>();
				}
				// Tracks the highest column seen, so the conversion loop covers every stored
				// column.
				if (m_maxCol <= col) {
					m_maxCol = col;
				}
				m_colPercentsWidthOverride.put(col, value);
			} else {
				((TableLayout) m_layoutManager).setColumnWidth(col, type,
						value);
			}
		}
	}

	protected void setRowHeight(int row, int type, int value) {
		if (m_layoutManager instanceof TableLayout) {
			if (type == 2) {
				if (m_rowPercentsHeightOverride == null) {
					m_rowPercentsHeightOverride = new HashMap<Integer, Integer>();
				}
				if (m_maxRow <= row) {
					m_maxRow = row;
				}
				m_rowPercentsHeightOverride.put(row, value);
			} else {
				((TableLayout) m_layoutManager).setRowHeight(row, type, value);
			}
		}

	}

	/**
	 * Converts percents to pixels only when the orientation changed since the last run, so
	 * repeated layouts in one orientation keep the pixel sizes already set. For example, a 25
	 * percent row on a display 1920 pixels high becomes a type 1 height of 1920 * 25 / 100 = 480.
	 */
	private void updatePercentOverrides() {
		int orientation = Display.getOrientation();
		if (orientation != m_orientation) {
			Integer percent;

			if (m_maxRow >= 0) {
				int height = Display.getHeight();
				// Rows up to m_maxRow that have no percent entry are skipped and keep whatever
				// size they already have.
				for (int i = 0; i <= m_maxRow; i++) {
					percent = m_rowPercentsHeightOverride.get(i);
					if (percent != null) {
						((TableLayout) m_layoutManager).setRowHeight(i,
								1,
								height * percent.intValue() / 100);
					}
				}
			}
			if (m_maxCol >= 0) {
				for (int i = 0; i <= m_maxCol; i++) {

					int width = Display.getWidth();
					percent = m_colPercentsWidthOverride.get(i);
					if (percent != null) {
						((TableLayout) m_layoutManager).setColumnWidth(i,
								1, width
										* percent.intValue() / 100);
					}
				}
			}
			// Stored only after both conversions, so the next call in the same orientation skips
			// them.
			m_orientation = orientation;
		}
	}

	@Override
	public Dimension getPreferredDimensions() {
		// The percents are refreshed before this query, so the table manager computes with pixel
		// sizes for the current orientation.
		updatePercentOverrides();
		return super.getPreferredDimensions();
	}

	@Override
	public void layoutComponents(int width, int height) {
		updatePercentOverrides();
		super.layoutComponents(width, height);
	}

	@Override
	public Dimension getPrefContentDimensions() {
		updatePercentOverrides();
		return super.getPrefContentDimensions();
	}

	/**
	 * Finds the alert whose drawable runs this animation, ends it and drops it from the list. When
	 * the last alert is gone, the list is reset and the view's renderer cleared, so draw no longer
	 * visits alerts.
	 */
	public void onAnimationEnd(Animation animation) {
		int nAlertCount = m_alertImpls.size();
		for (int i = 0; i < nAlertCount; i++) {
			AlertImpl alertImpl = getAlertImpl(i);
			if (alertImpl.getAnimationDrawable().getAnimation() == animation) {
				alertImpl.onAnimationEnd();
				m_alertImpls.remove(i);
				if (m_alertImpls.size() == 0) {
					m_alertImpls = null;
					((AlertAnimator) m_view).setAlertRenderer(null);
				}
			}
		}
	}
}
