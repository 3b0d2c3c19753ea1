/*
 * Shows a rich text document in a custom Android view and feeds the document the sizes, redraws
 * and touches it needs. The document comes from the toolkit control, and ensureDocument fetches it
 * again if it was still null before sizing, touch handling and drawing use it. Preferred size is
 * the width picked by the width type and value, with the height the document reports for that
 * width; onMeasure then fits it to the parent's spec. The document calls back into invalidateRect,
 * onSelection and size, while touches highlight an element on press and fire its selection on
 * release.
 */
package com.telrebex.android.core.ui.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import com.telrebex.android.core.ui.Display;
import com.telrebex.android.core.ui.FontProvider;
import com.telrebex.android.core.ui.GraphicsImpl;
import com.telrebex.android.core.ui.backgrounds.BackgroundImpl;
import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Dimension;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.RichLabelControl;
import com.telrebex.application.toolkit.ui.platform.IRichLabelControl;
import com.telrebex.application.toolkit.ui.richtext.RichTextDocument;
import com.telrebex.application.toolkit.ui.richtext.RichTextElement;

public class RichLabelControlImpl extends ControlImpl implements IRichLabelControl {
    private RichTextDocument m_document;
    /**
     * Width type 0, and any value other than 1 or 2, means the full display width; a width value
     * of -1 marks it as unset.
     */
    private int m_widthType = 0;
    private int m_widthValue = -1;
    private MultiStateDrawableContainer m_backgroundStateContainer;

    public RichLabelControlImpl(Control richLabelControl) {
        super(richLabelControl);
        this.m_view = new RichLabelView(getContext());
        m_backgroundStateContainer = new MultiStateDrawableContainer();

        m_document = ((RichLabelControl)m_control).getDocument();
    }

    private void ensureDocument() {
        if (m_document == null) 
            m_document = ((RichLabelControl)m_control).getDocument();
    }

    public Dimension getPreferredDimensions() {
        ensureDocument();
        if (m_widthValue < 0)
            m_widthValue = Display.getWidth();

        // width type 1 is pixels, 2 is percent of the display width
        int w;
        if (m_widthType == 1) w = m_widthValue;
        else if (m_widthType == 2) w = (m_widthValue * Display.getWidth()) / 100;
        else w = Display.getWidth();
        int h = m_document.getPreferedHeight(w);

        return new Dimension(w,h);
    }

    @Override
    public void setDimensions(int x, int y, int width, int height) {
        super.setDimensions(x, y, width, height);
        m_document.setSize(x, y, width, height);
    }

    public void setWidthType(int widthType, int width) {
        m_widthType = widthType;
        m_widthValue = width;

        // The flags are set only when a document already exists, so that it recalculates and lays
        // out again for the new width.
        if (m_document != null) {
            m_document.setNeedsRecalc(true);
            m_document.setNeedsLayout(true);
        }
    }

    public void setBackground(Background bkg) {
        m_backgroundStateContainer.setEnabled(((BackgroundImpl)bkg).getDrawable());
        // Each background setter reattaches the container's state-list drawable so the view uses
        // the latest set of state drawables.
        m_view.setBackgroundDrawable(m_backgroundStateContainer.getStateListDrawable());
    }

    public void setDisabledBackground(Background bkg) {
        m_backgroundStateContainer.setDisabled(((BackgroundImpl)bkg).getDrawable());
        m_view.setBackgroundDrawable(m_backgroundStateContainer.getStateListDrawable());
    }

    public void setFocusedBackground(Background bkg) {
        m_backgroundStateContainer.setFocused(((BackgroundImpl)bkg).getDrawable());
        m_view.setBackgroundDrawable(m_backgroundStateContainer.getStateListDrawable());
    }


    public void done() {
    }

    public void error(String string) {
    }

    public void invalidateRect(int x, int y, int width, int height) {
        // View.invalidate takes left, top, right and bottom, so (10, 20, 30, 40) becomes the
        // region from 10,20 to 40,60.
        m_view.invalidate(x, y, x + width, y + height);
    }

    public void onSelection(String id, String params, String elementText) {
        ((RichLabelControl)m_control).fireOnSelection(id, params, elementText);
    }

    public Dimension size(String text, ApplicationFont font, int mode, int wrapWidth) {
        TextPaint textPaint = FontProvider.getPaintForFont(font);

        // determine the offscreen size; mode 4 wraps the text
        Layout layout;
        // Mode 4 wraps the text at wrapWidth over as many lines as needed; other modes lay it out
        // as a single line whose width is the measured text width rounded up.
        if (mode == 4)
            layout = new StaticLayout(text, textPaint, wrapWidth, Layout.Alignment.ALIGN_NORMAL, 0f, 0f, false);
        else {
            BoringLayout.Metrics metrics = new BoringLayout.Metrics();
            metrics.width = (int)Math.ceil(textPaint.measureText(text));
            layout = new BoringLayout(text, textPaint, wrapWidth, Layout.Alignment.ALIGN_NORMAL, 0f, 0f, metrics, false);
        }

        int lines = layout.getLineCount();
        float w = 0f;
        for (int i = 0; i < lines; ++i)
            w = Math.max(w, layout.getLineWidth(i));

        // Each line counts as ascent plus descent, and ascent is negative, hence the abs; three
        // lines with ascent -12 and descent 4 give 3 * 16 = 48.
        float h = (float)lines * (Math.abs(textPaint.ascent()) + textPaint.descent());

        return new Dimension((int)w, (int)h);
    }

    public void started() {
    }

    private class RichLabelView extends View {
        private GraphicsImpl m_graphics;

        public RichLabelView(Context context) {
            super(context);
            m_graphics = new GraphicsImpl();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            ensureDocument();
            int action = event.getAction();
            // Returning true on a press over a registered element claims the gesture, so the
            // matching ACTION_UP reaches this view; a press anywhere else returns false and the
            // rest of that gesture is not delivered here.
            if (action == MotionEvent.ACTION_DOWN) {
                RichTextElement element = m_document.hitTest((int)event.getX(), (int)event.getY());
                if (element != null && element.isRegistered()) {
                    m_document.highlight(element);
                    return true;
                }
            } else if (action == MotionEvent.ACTION_UP) {
                // On release, the element highlighted by the press is fired if there is one, and
                // the highlight is then cleared in every case.
                RichTextElement highlightedElement = m_document.getHighlighted();
                if (highlightedElement != null)
                    m_document.fireSelection(highlightedElement);
                m_document.highlight(null);
            }

            return false;
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            Dimension dims = getPreferredDimensions();

            int mode = MeasureSpec.getMode(widthSpec);
            int heightMode = MeasureSpec.getMode(heightSpec);
            int width = MeasureSpec.getSize(widthSpec);
            int height = MeasureSpec.getSize(heightSpec);

            int finalWidth;
            int finalHeight;
            // EXACTLY takes the parent's size, AT_MOST caps the preferred size by it, and any
            // other mode uses the preferred size; for example, a preferred width of 480 under
            // AT_MOST 400 gives 400.
            if (mode == MeasureSpec.EXACTLY)
                finalWidth = width;
            else if (mode == MeasureSpec.AT_MOST)
                finalWidth = Math.min(dims.m_width, width);
            else if (mode == MeasureSpec.UNSPECIFIED)
                finalWidth = dims.m_width;
            else 
                finalWidth = dims.m_width;

            if (heightMode == MeasureSpec.EXACTLY)
                finalHeight = height;
            else if (heightMode == MeasureSpec.AT_MOST)
                finalHeight = Math.min(dims.m_height, height); 
            else if (heightMode == MeasureSpec.UNSPECIFIED)
                finalHeight = dims.m_height;
            else
                finalHeight = dims.m_height;

            setMeasuredDimension(finalWidth, finalHeight);                
        }

        @Override
        protected void onDraw(Canvas canvas) {
            ensureDocument();
            // One GraphicsImpl is reused across draws: it is pointed at each pass's canvas, and
            // the whole document is drawn over the view's current bounds.
            m_graphics.setCanvas(canvas);
            m_document.draw(m_graphics, 0, 0, getWidth(), getHeight());
        }
    }
}
