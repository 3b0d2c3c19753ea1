package com.telrebex.android.core.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.telrebex.android.core.ui.AlertAnimator;
import com.telrebex.android.core.ui.AlertRenderer;
import com.telrebex.android.core.ui.GraphicsImpl;
import com.telrebex.android.core.ui.OverlayImpl;
import com.telrebex.android.core.ui.ViewLayoutDelegate;
import com.telrebex.android.core.ui.WindowAttachmentListener;

/**
 * This is a layout view implementation which will measure the children in the unspecified or
 * specified coordinates provided by the layout delegate. This view is intended to always run at the
 * required preferred size set by the layout delegate depending on its internal layout state.
 */
public class LayoutView extends ViewGroup implements AlertAnimator, HasOverlay, WindowAttachmentListener {
    private OverlayImpl         m_overlay;
    private AlertRenderer       m_alertRenderer;
    private GraphicsImpl        m_graphics;
    private ViewLayoutDelegate  m_layoutDelegate;
    private boolean             m_isAttachedToWindow;

    /**
     * Create a LayoutView
     *
     * @param context
     *          the view context
     * @param ownerDelegate
     *          the layout delegate for the view
     */
    public LayoutView(Context context, ViewLayoutDelegate ownerDelegate) {
        super(context);
        m_layoutDelegate = ownerDelegate;
        m_graphics = new GraphicsImpl();
    }

    /**
     * Returns the ViewLayoutDelegate
     *
     * @return the ViewLayoutDelegate
     */
    public ViewLayoutDelegate getDelegate() {
        return m_layoutDelegate;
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
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params start at 0,0 with WRAP_CONTENT until the delegate sets
        // their position and size.
        return new LayoutParams(0,0,
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams layoutParams) {
        return layoutParams instanceof LayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured before this view picks its own size.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // Measure using the internal calculated values
        int widthSize;
        int heightSize;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // With UNSPECIFIED the delegate's preferred content size is used. With AT_MOST or EXACTLY
        // the full spec size is taken, so this view fills whatever it is offered.
        heightSize = (heightMode == MeasureSpec.UNSPECIFIED) ?
            m_layoutDelegate.getPrefContentDimensions().getHeight() : MeasureSpec.getSize(heightMeasureSpec);
        widthSize = (widthMode == MeasureSpec.UNSPECIFIED) ?
            m_layoutDelegate.getPrefContentDimensions().getWidth() : MeasureSpec.getSize(widthMeasureSpec);

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(parentWidthMeasureSpec);
        int heightMode = MeasureSpec.getMode(parentHeightMeasureSpec);
        // Under an UNSPECIFIED parent, children are also unbounded. Otherwise they wrap their
        // content within the parent's limit.
        child.measure(
            (widthMode == MeasureSpec.UNSPECIFIED) ?
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) :
                getChildMeasureSpec(parentWidthMeasureSpec, 0, LayoutParams.WRAP_CONTENT),
            (heightMode == MeasureSpec.UNSPECIFIED) ?
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) :
                getChildMeasureSpec(parentHeightMeasureSpec, 0, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The delegate runs first so it can fill in each child's LayoutParams for this size before
        // the loop reads them.
        m_layoutDelegate.layoutComponents(r - l, b - t);

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                LayoutView.LayoutParams childParams = (LayoutParams) child.getLayoutParams();
                // Children are placed by the x, y, width and height in their LayoutParams, not by
                // their measured size. The cast relies on checkLayoutParams accepting only
                // LayoutView.LayoutParams.
                child.layout(childParams.m_x, childParams.m_y,
                        childParams.m_x + childParams.width, childParams.m_y + childParams.height);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, then the overlay, then the alert, so the alert is always on
        // top.
        super.dispatchDraw(canvas);

        // Paint the overlay
        if (m_overlay != null) {
            m_graphics.setCanvas(canvas);
            m_overlay.paint(m_graphics, 0, 0, getWidth(), getHeight());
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

    /**
     * LayoutParams for the LayoutView
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
      private int m_x;
      private int m_y;

      /**
       * Create the LayoutParams for the LayoutView
       *
       * @param x
       *          the x position
       * @param y
       *          the y position
       * @param width
       *          the width
       * @param height
       *          the height
       */
      public LayoutParams(int x, int y, int width, int height) {
          super(width, height);
          m_x = x;
          m_y = y;
      }

      public int getX() {
          return m_x;
      }

      public int getY() {
          return m_y;
      }

      /**
       * {@inheritDoc}
       */
      public String toString() {
          return "LayoutParams={x=" + m_x + " y=" + m_y + " w=" + width + " h=" + height + '}';
      }
  }
}
