/*
 * Shows a row of full-width pages in a horizontal scroll view that snaps to whole pages and loads
 * page content on demand. setNumberOfPages fills the page list with null slots. The panel then
 * asks its PageableHorizontalPanel container through fireRequestForPage for the current page and
 * its neighbours, and the container answers with setPage, which replaces any old panel in that
 * slot. A touch release, an arrow key and scrollToPage all update nCurrent, which the scroll view,
 * the inner layout and layout() all read. Only a swipe release reports the change through
 * firePageSelection.
 */
package com.telrebex.android.core.ui.panels;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.telrebex.android.core.ui.ApplicationUI;
import com.telrebex.android.core.ui.DrawableImpl;
import com.telrebex.android.core.ui.backgrounds.BackgroundImpl;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.Insets;
import com.telrebex.application.toolkit.ui.Overlay;
import com.telrebex.application.toolkit.ui.menu.Menu;
import com.telrebex.application.toolkit.ui.panel.PageableHorizontalPanel;
import com.telrebex.application.toolkit.ui.platform.IPageableHorizontalPanel;
import com.telrebex.application.toolkit.ui.platform.IPanel;

import java.util.ArrayList;

public class PageableHorizontalPanelImpl extends DrawableImpl implements
		IPageableHorizontalPanel {

	/**
	 * Index of the page in view, read by both inner views to position the scroll and by layout()
	 * to choose the panel to lay out.
	 */
	private int								nCurrent				= 0;
	protected BackgroundImpl				m_background;
	protected Container						m_container;
	/**
	 * One slot per page; a slot stays null until setPage fills it, so every reader checks for
	 * null.
	 */
	private ArrayList<PanelImpl>			m_components			= new ArrayList<PanelImpl>();

	private Insets							m_insets;

	protected class PageableHorizontalLayout extends LinearLayout {
		public PageableHorizontalLayout(Context context) {
			super(context);
		}

		@Override
		protected LayoutParams generateDefaultLayoutParams() {
			return new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.MATCH_PARENT);
		}

		@Override
		protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
			return p instanceof LayoutParams;
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {

			// Each page gets an equal share of this layout's width. The scroll view lays the
			// layout out at the page count times its own width, so each share equals one viewport:
			// with a width of 1080 and 3 pages the layout is 3240 wide and page 2 spans 2160 to
			// 3240.
			int height = b - t;
			int nPageCount = m_components.size();
			if (nPageCount == 0)
				return;
			int nPageWidth = (r - l) / nPageCount;

			int leftInset = 0;
			int rightInset = 0;
			int topInset = 0;
			int bottomInset = 0;
			// rightInset and bottomInset end up as right and bottom edges within one page, not as
			// inset sizes. For example, with a page width of 1080 and a right inset of 10, each
			// page ends at 1070 of its own share.
			if (m_insets != null) {
				leftInset = m_insets.getLeft();
				topInset = m_insets.getTop();
				rightInset = nPageWidth - m_insets.getRight();
				bottomInset = height - m_insets.getBottom();
			} else {
				rightInset = nPageWidth;
				bottomInset = height;
			}

			for (int i = 0; i < nPageCount; i++) {
				PanelImpl panelImpl = m_components.get(i);
				if (panelImpl != null) {
					// Skip pages whose view is gone.
					View view = panelImpl.getView();
					if (view.getVisibility() != View.GONE)
						view.layout(leftInset + nPageWidth * i, topInset,
								rightInset + nPageWidth * i, bottomInset);
				}
			}
		}
	}

	protected class PageableHorizontalView extends HorizontalScrollView {

		private PageableHorizontalLayout	m_layout	= null;

		public PageableHorizontalView(Context context) {
			super(context);

			setAnimation(null);
			setHorizontalFadingEdgeEnabled(false);
			setHorizontalScrollBarEnabled(false);

			m_layout = new PageableHorizontalLayout(context);
			addView(m_layout, new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT));
		}

		// Follow gestures and snap to page after movement.
		@Override
		public boolean onTouchEvent(MotionEvent ev) {

			// Handle the scrolling
			super.onTouchEvent(ev);

			if (ev.getAction() == MotionEvent.ACTION_UP) {

				int currentPos = getScrollX();
				int width      = getWidth();
				// Rounds to the nearest page: with a width of 1080, a scroll of 600 gives (600 +
				// 540) / 1080 = 1, while a scroll of 500 gives 0.
				int newPage = (currentPos + (width / 2)) / width;
				// Clamps to the last page when the view is dragged past it.
				if (newPage >= m_components.size()) {
					newPage = m_components.size() - 1;
				}
				if (newPage != nCurrent) {
					nCurrent = newPage;

					getPHP().firePageSelection(newPage);

					// Requests the new page and its neighbours, so the next swipe finds its page
					// already requested.
					preloadPages(newPage);
				}

				// Scroll into position.
				smoothScrollTo(nCurrent * width, 0);
			}
			// Returns true for every event, so this view keeps handling the rest of each gesture.
			return true;
		}

		// Scroll by a page left or right.
		@Override
		public boolean arrowScroll(int n) {
			// FOCUS_LEFT and FOCUS_RIGHT step one page, and any other value is added to the
			// current index as an offset. smoothScrollToPage ignores targets outside the page
			// range.
			smoothScrollToPage(nCurrent + (n == View.FOCUS_LEFT ? -1 : (n == View.FOCUS_RIGHT ? 1 : n)), true);
			return true;
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);

			final int pages = m_components.size();
			if (pages == 0)
				return;
			final int newWidth = w / pages;

			for (int i = 0; i < pages; i++) {
				// Each visible page is asked to lay itself out again, so it can fit the new width.
				final View view = myGetChildView(i);
				if (view != null && view.getVisibility() != View.GONE) {
					view.requestLayout();
				}
			}

		}

		View myGetChildView(int index) {
			PanelImpl panelImpl = m_components.get(index);
			return panelImpl != null ? panelImpl.getView() : null;
		}

		@Override
		public void addView(View child) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			m_layout.addView(child, layoutParams);
		}

		@Override
		public void removeView(View view) {
			m_layout.removeView(view);
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			// Makes the inner layout the page count times the viewport width, then restores the
			// scroll position to the current page so that a new layout pass keeps the same page in
			// view.
			m_layout.layout(0, 0,
					(r - l) * m_components.size(),
					b - t);
			scrollTo(nCurrent * this.getWidth(), 0);
		}

		void smoothScrollToPage(int pageIndex, boolean smooth) {
			if (pageIndex >= 0 && pageIndex < m_components.size()) {
				if (pageIndex != nCurrent) {
					// Requests the target page and its neighbours before moving, so their content
					// can arrive while the scroll runs.
					preloadPages(pageIndex);

					final int width = getWidth();
					final int delta = width / 2;

					int x = pageIndex * width;
					if (smooth) {
						// For an animated move, the view first jumps to half a page short of the
						// target on the side it comes from, so the animation covers only half a
						// page: from page 0 to page 2 with a width of 1080, it jumps to 1620 and
						// animates to 2160.
						scrollTo(x + (nCurrent < pageIndex ? -delta : delta), 0);
						smoothScrollTo(x, 0);
					} else {
						scrollTo(x, 0);
					}
					nCurrent = pageIndex;
				}
			}
		}
	}

	public PageableHorizontalPanelImpl(Container container) {
		
	    m_container = container;
		Activity context = ((ApplicationUI) m_container.getApplication().getUI())
				.getContext();
		
		m_view = new PageableHorizontalView(context);
		
		// The page list is still empty here, so this requests nothing; requests begin once
		// setNumberOfPages adds slots.
		preloadPages(nCurrent);
	}

	PageableHorizontalView getPHView() {
		return (PageableHorizontalView) m_view;
	}

	PageableHorizontalPanel getPHP() {
		return (PageableHorizontalPanel) m_container;
	}

	public int getCurrentPageIndex() {
		return nCurrent;
	}

	public void disableHorizontalBounce(boolean disabled) {

	}

	public void scrollToPage(int pageIndex, boolean animated) {
		getPHView().smoothScrollToPage(pageIndex, animated);
	}

	public void setNumberOfPages(int count, boolean backlinks) {
		
		int nPageCount = m_components.size();
		if (count < nPageCount) {
			// When shrinking removes the current page, the index moves to the new last page, or to
			// 0 when count is 0.
			if (nCurrent >= count)
				nCurrent = Math.max(count - 1, 0);
			// Removes from the end backwards, so the remaining slots keep their indexes; each
			// filled slot's view is detached and its panel disposed.
			for (int i = nPageCount - 1; i >= count; i--) {
				PanelImpl panelImpl = m_components.get(i);
				m_components.remove(i);
				if (panelImpl != null) {
					getPHView().removeView(panelImpl.getView());
					panelImpl.dispose();
				}
			}
		} else {
			// Growing adds empty slots and requests only the current page and its neighbours; the
			// other new pages are requested as scrolling reaches them.
			for (int i = nPageCount; i < count; i++) {
				m_components.add(null);
			}
			preloadPages(nCurrent);
		}
	}

	/**
	 * With centerPage 0, pages 0 and 1 are requested, and loadPage's range check skips -1.
	 */
	private void preloadPages(int centerPage) {
		loadPage(centerPage - 1);
		loadPage(centerPage);
		loadPage(centerPage + 1);
	}

	private void loadPage(int index) {
		if (index >= 0 && index < m_components.size()) {
			getPHP().fireRequestForPage(index);
		}
	}

	/**
	 * Indexes outside the page list are ignored. The panel must be a PanelImpl, and any panel
	 * already in the slot is detached and disposed before the new one takes its place.
	 */
	public void setPage(IPanel panel, int pageIndex) {
		
		if (pageIndex >= 0 && pageIndex < m_components.size()) {

			PanelImpl panelImpl = m_components.get(pageIndex);
			if (panelImpl != null) {
				getPHView().removeView(panelImpl.getView());
				panelImpl.dispose();
			}

			panelImpl = (PanelImpl) panel;
			// Places the panel at its page's offset, using this panel's own width and height as
			// the page size.
			panelImpl.setDimensions(getWidth() * pageIndex, 0, getWidth(),
					getHeight());
			getPHView().addView(panelImpl.getView());

			m_components.set(pageIndex, panelImpl);
		}
	}

	@Override
	public void setMenu(Menu menu) {
	
	}

	/**
	 * Only the current page's panel is laid out; an empty slot or an index beyond the list does
	 * nothing.
	 */
	public void layout() {
		if (nCurrent >= m_components.size())
			return;
		PanelImpl panelImpl = m_components.get(nCurrent);
		if (panelImpl != null)
			panelImpl.layout();
	}

	@Override
	public void setBackground(Background b) {
		if (b != null && b instanceof BackgroundImpl) {
			m_background = (BackgroundImpl) b;
			m_view.setBackgroundDrawable(m_background.getDrawable());
		}
	}

	@Override
	public void setOverlay(Overlay overlay) {
	
	}

	@Override
	public void setInsets(Insets insets) {
		m_insets = insets;
	}

}
