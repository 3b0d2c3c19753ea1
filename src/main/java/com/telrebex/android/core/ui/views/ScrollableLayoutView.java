/*
 * Scrollable container that places every added child into one inner LayoutView, created lazily on
 * the first addView and sized by the shared layout delegate. onLayout caps the inner view's width
 * at the viewport width and gives it at least the viewport height, then scrolls to the current
 * offset again. After the children are drawn, the overlay is painted at the current scroll
 * position and the alert renderer draws on top. The attached-to-window flag follows the window
 * attach and detach callbacks.
 */
package com.telrebex.android.core.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.telrebex.android.core.ui.AlertAnimator;
import com.telrebex.android.core.ui.AlertRenderer;
import com.telrebex.android.core.ui.GraphicsImpl;
import com.telrebex.android.core.ui.OverlayImpl;
import com.telrebex.android.core.ui.ViewLayoutDelegate;
import com.telrebex.android.core.ui.WindowAttachmentListener;

/**
 * The ScrollableLayoutView wraps a LayoutView sized by the layout delegate.
 */
public class ScrollableLayoutView extends ScrollView implements AlertAnimator, HasOverlay,
        WindowAttachmentListener {
    private OverlayImpl         m_overlay;
    private GraphicsImpl        m_graphics;
    private AlertRenderer       m_alertRenderer;
    private LayoutView          m_layoutView;
    private ViewLayoutDelegate  m_delegate;
    private boolean             m_isAttachedToWindow;

    /**
     * Create a ScrollableLayoutView
     *
     * @param context
     *          the view context
     * @param delegate
     *          the layout delegate for the view
     */
    public ScrollableLayoutView(Context context, ViewLayoutDelegate delegate) {
        super(context);
        m_delegate = delegate;
        m_graphics = new GraphicsImpl();
        setScrollbarFadingEnabled(true);
    }

    /**
     * Returns the ViewLayoutDelegate
     *
     * @return the ViewLayoutDelegate
     */
    public ViewLayoutDelegate getDelegate() {
        return m_delegate;
    }

    /**
     * {@inheritDoc}
     */
    public void setAlertRenderer(AlertRenderer renderer) {
        m_alertRenderer = renderer;
    }

    /**
     * {@inheritDoc}
     */
    public void setOverlay(OverlayImpl overlay) {
        m_overlay = overlay;
    }

    @Override
    public void addView(View child) {
        // The inner LayoutView is created only once. Later calls reuse it, so every child ends up
        // in the same LayoutView and it is the only child of this ScrollView.
        if (m_layoutView == null) {
            m_layoutView = new LayoutView(getContext(), m_delegate);
            // This two-argument addView is a different overload from the one being overridden, so
            // it adds the LayoutView directly and does not come back here.
            addView(m_layoutView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        m_layoutView.addView(child);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (m_layoutView == null) {
            // Before any child is added there is nothing to lay out, and ScrollView's own layout
            // is skipped too.
            return;
        }

        // Width is capped at the viewport while height is at least the viewport. Example: a
        // 320x480 viewport and a 400x300 measured LayoutView give 320x480; a 320x900 measured view
        // keeps 900, so only vertical scrolling applies.
        int newWidth = Math.min(r - l, m_layoutView.getMeasuredWidth());
        int newHeight = Math.max(b - t, m_layoutView.getMeasuredHeight());

        // Force an update to the translations
        m_layoutView.layout(0, 0, newWidth, newHeight);
        // Scrolling to the current offset makes ScrollView clamp the offset to the new content
        // height.
        scrollTo(getScrollX(), getScrollY());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // Paint the overlay
        if (m_overlay != null) {
            m_graphics.setCanvas(canvas);
            // Drawing happens on the scrolled canvas, so passing getScrollY as the top places the
            // overlay over the visible area rather than at the top of the content.
            m_overlay.paint(m_graphics, 0, getScrollY(), getWidth(), getHeight());
        }

        // Paint the alert
        if (m_alertRenderer != null) {
            m_alertRenderer.draw(canvas, this);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is set only after the superclass callback has run, and it is cleared the same
        // way on detach.
        m_isAttachedToWindow = true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        m_isAttachedToWindow = false;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isAttachedToWindow() {
        return m_isAttachedToWindow;
    }
}
