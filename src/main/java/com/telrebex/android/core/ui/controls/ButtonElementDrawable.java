/*
 * Paints a button element for the current control state: a per-state background stretched to the
 * bounds, then the text, then the image on top, each placed by its alignment code. The
 * constructors copy text, font, spacing, alignments and per-state images, backgrounds, colors and
 * shadows into maps through the setters, which skip null values. onStateChange reduces the Android
 * state set to one ControlState, and that state picks the map entries draw uses. The intrinsic
 * size is computed lazily from the text metrics, the largest stored image and the spacing, and is
 * cached until a setter marks it stale.
 */
package com.telrebex.android.core.ui.controls;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.telrebex.android.core.ui.GraphicsImpl;
import com.telrebex.android.core.ui.ImageImpl;
import com.telrebex.android.core.ui.backgrounds.BackgroundImpl;
import com.telrebex.application.toolkit.bl.utils.Spacing;
import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.TextShadow;
import com.telrebex.application.toolkit.ui.control.ButtonElement;
import com.telrebex.application.toolkit.ui.platform.IImage;
import com.telrebex.application.toolkit.ui.widgets.Stamp;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class ButtonElementDrawable extends Drawable {

	private String m_text;
	/**
	 * setText, setFont, setImage, setBackground and setColor set this flag, and
	 * calculateDimensions clears it once the intrinsic width and height are recomputed.
	 */
	private boolean m_recalculateDimensions;
	private int m_intrinsicWidth;
	private int m_intrinsicHeight;
	/**
	 * Binds to each canvas for drawing and also gives the font metrics used to measure, so
	 * measuring uses whatever font was set last.
	 */
	private GraphicsImpl m_graphics = new GraphicsImpl();
	/**
	 * May be null, in which case getPadding reports no padding and the intrinsic size gets no
	 * extra space.
	 */
	private Spacing m_spacing;
	/**
	 * This is the key for every per-state map. A state with no entry in a map draws nothing of
	 * that kind, because there is no fallback to ENABLED.
	 */
	private ControlState m_currentState = ControlState.ENABLED;
	private Map<ControlState, ImageImpl> m_images = new HashMap<ControlState, ImageImpl>();
	private Map<ControlState, BackgroundImpl> m_backgrounds = new HashMap<ControlState, BackgroundImpl>();
	private Map<ControlState, ApplicationColor> m_colors = new HashMap<ControlState, ApplicationColor>();
	private Map<ControlState, TextShadow> m_textShadows = new HashMap<ControlState, TextShadow>();
	//alignment values: 0 = left/top, 1 = center, 2 = right/bottom
	private int m_horizontalTextAlign = 0;
	private int m_horizontalImageAlign = 0;
	private int m_verticalTextAlign = 1;
	private int m_verticalImageAlign = 1;

	/**
	 * Several states share one stamp value: PRESSED reuses the focused image, background, color
	 * and shadow, and CHECKED reuses the selected image and shadow. Since the setters ignore
	 * nulls, a state whose stamp value is null simply gets no entry.
	 */
	public ButtonElementDrawable(Stamp stamp) {
		//get state info
		setText(stamp.getText());
		setFont(stamp.getFont());
		setSpacing(stamp.getSpacing());
		setHorizontalTextAlignment(stamp.getHorizontalTextAlignment());
		setHorizontalImageAlignment(stamp.getHorizontalImageAlignment());
		setVerticalTextAlignment(stamp.getVerticalTextAlignment());
		setVerticalImageAlignment(stamp.getVerticalImageAlignment());
		setImage(ControlState.DISABLED, stamp.getDisabledImage());
		setImage(ControlState.ENABLED, stamp.getImage());
		setImage(ControlState.FOCUSED, stamp.getFocusedImage());
		setImage(ControlState.PRESSED, stamp.getFocusedImage());
		setImage(ControlState.SELECTED, stamp.getSelectedImage());
		setImage(ControlState.CHECKED, stamp.getSelectedImage());
		setBackground(ControlState.ENABLED, stamp.getBackground());
		setBackground(ControlState.FOCUSED, stamp.getFocusedBackground());
		setBackground(ControlState.PRESSED, stamp.getFocusedBackground());
		setColor(ControlState.ENABLED, stamp.getForeColor());
		setColor(ControlState.FOCUSED, stamp.getFocusedForeColor());
		setColor(ControlState.PRESSED, stamp.getFocusedForeColor());
		setTextShadow(ControlState.ENABLED, stamp.getTextShadow());
		setTextShadow(ControlState.FOCUSED, stamp.getFocusedTextShadow());
		setTextShadow(ControlState.PRESSED, stamp.getFocusedTextShadow());
		setTextShadow(ControlState.SELECTED, stamp.getSelectedTextShadow());
		setTextShadow(ControlState.CHECKED, stamp.getSelectedTextShadow());
	}

	/**
	 * Runs the Stamp constructor first, then adds disabled and selected backgrounds and colors,
	 * with SELECTED and CHECKED again sharing a value, plus a disabled shadow.
	 */
	public ButtonElementDrawable(ButtonElement element) {
		this((Stamp)element);
		setBackground(ControlState.DISABLED, element.getDisabledBackground());
		setBackground(ControlState.SELECTED, element.getSelectedBackground());
		setBackground(ControlState.CHECKED, element.getSelectedBackground());
		setColor(ControlState.DISABLED, element.getDisabledForeColor());
		setColor(ControlState.SELECTED, element.getSelectedForeColor());
		setColor(ControlState.CHECKED, element.getSelectedForeColor());
		setTextShadow(ControlState.DISABLED, element.getDisabledTextShadow());
	}

	public void setText(String text) {
		m_text = text;
		m_recalculateDimensions = true;
	}

	public void setHorizontalTextAlignment(int horizontalTextAlign) {
		m_horizontalTextAlign = horizontalTextAlign;
	}

	public void setHorizontalImageAlignment(int horizontalImageAlign) {
		m_horizontalImageAlign = horizontalImageAlign;
	}

	public void setVerticalTextAlignment(int verticalTextAlign) {
		m_verticalTextAlign = verticalTextAlign;
	}

	public void setVerticalImageAlignment(int verticalImageAlign) {
		m_verticalImageAlign = verticalImageAlign;
	}

	public void setSpacing(Spacing spacing) {
		m_spacing = spacing;
	}

	public void setFont(ApplicationFont font) {
		m_graphics.setFont(font);
		m_recalculateDimensions = true;
	}

	/**
	 * The image must be an ImageImpl or the cast throws. A null argument keeps any image already
	 * stored for that state.
	 */
	public void setImage(ControlState state, IImage image) {
		if (image != null) {
			m_images.put(state, (ImageImpl)image);
			m_recalculateDimensions = true;
		}
	}

	public void setBackground(ControlState state, Background background) {
		if (background != null) {
			m_backgrounds.put(state, (BackgroundImpl) background);
			m_recalculateDimensions = true;
		}
	}
	
	public void setColor(ControlState state, ApplicationColor color) {
		if (color != null) {
			m_colors.put(state, color);
			m_recalculateDimensions = true;
		}
	}

	/**
	 * Shadows play no part in the size calculation, so this setter does not mark the dimensions
	 * stale.
	 */
	public void setTextShadow(ControlState state, TextShadow textShadow) {
		if (textShadow != null) {
			m_textShadows.put(state, textShadow);
		}
	}

	/**
	 * When no spacing is set this returns false and leaves the Rect as it was. calculateDimensions
	 * passes a new, zeroed Rect, so that case counts as zero padding.
	 */
	@Override
	public boolean getPadding(Rect padding) {
		boolean hasPadding = false;
		if (m_spacing != null) {
			padding.set(m_spacing.getLeft(), m_spacing.getTop(), m_spacing.getRight(), m_spacing.getBottom());
			hasPadding = true;
		}
		return hasPadding;
	}

	/**
	 * Returning true makes the framework pass state sets to onStateChange.
	 */
	@Override
	public boolean isStateful() {
		return true;
	}

	/**
	 * A null match keeps the current state. The method returns true only on an actual change,
	 * which tells the caller that the appearance differs.
	 */
	@Override
	protected boolean onStateChange(int[] stateSet) {
		ControlState state = ControlState.matchState(stateSet);
		boolean stateMatch = false;
		if (state != null && m_currentState != state) {
			m_currentState = state;
			stateMatch = true;
		}
		return stateMatch;
	}

	/**
	 * Order matters here: the background is drawn first, then the text, then the image, so the
	 * image paints over the text where they overlap.
	 */
	public void draw(Canvas canvas) {
		int width = getBounds().width();
		int height = getBounds().height();
		m_graphics.setCanvas(canvas);
		//draw the background
		BackgroundImpl background = m_backgrounds.get(m_currentState);
		if (background != null) {
			Drawable bgDrawable = background.getDrawable();
			bgDrawable.setBounds(getBounds());
			bgDrawable.draw(canvas);
		}
		//draw the text
		if (m_text != null) {
			// For example, with height 48 and font height 20, centered text gets yText = 14. An
			// alignment code outside 0 to 2 leaves the offset at 0.
			int yText = 0;
			if (m_verticalTextAlign == 0) {
				yText = 0;
			} else if (m_verticalTextAlign == 1) {
				yText = (height - (int)m_graphics.getFontHeight()) / 2;
			} else if (m_verticalTextAlign == 2) {
				yText =  height - (int)m_graphics.getFontHeight();
			}
			// Only the vertical offset is worked out here; the horizontal alignment code is passed
			// through to drawString along with the state's color and shadow.
			m_graphics.drawString(m_text, 0, yText,
					  width, height, m_horizontalTextAlign, 0, m_colors.get(m_currentState), m_textShadows.get(m_currentState));
		}
		//draw the image
		ImageImpl image = m_images.get(m_currentState);
		if (image != null) {
			// The image size is clamped to the bounds so alignment offsets never go negative. For
			// example, with width 100 and an image 30 wide, centering gives x = 35, while an image
			// 120 wide counts as 100 and gives x = 0.
			int imgWidth = Math.min(image.getWidth(), width);
			int imgHeight = Math.min(image.getHeight(), height);
			int xImage = 0;
			if (m_horizontalImageAlign == 0) {
				xImage = 0;
			} else if (m_horizontalImageAlign == 1) {
				xImage = (width - imgWidth) / 2;
			} else if (m_horizontalImageAlign == 2) {
				xImage = width - imgWidth;
			}
			int yImage = 0;
			if (m_verticalImageAlign == 0) {
				yImage = 0;
			} else if (m_verticalImageAlign == 1) {
				yImage = (height - imgHeight) / 2;
			} else if (m_verticalImageAlign == 2) {
				yImage =  height - imgHeight;
			}
			m_graphics.drawImage(image, xImage, yImage,
								 width, height, false, false);
		}

	}

	/**
	 * Alpha and color filters are ignored, and getOpacity reports UNKNOWN rather than claiming a
	 * format.
	 */
	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	@Override
	public int getOpacity() {
		return PixelFormat.UNKNOWN;
	}

	/**
	 * Both size getters run the lazy calculation, so the first call after a setter does the
	 * measuring and later calls return the cached value.
	 */
	@Override
	public int getIntrinsicWidth() {
		calculateDimensions(); 
		return m_intrinsicWidth;
	}

	@Override
	public int getIntrinsicHeight() {
		calculateDimensions(); 
		return m_intrinsicHeight;
	}

	/**
	 * Uses the widest and tallest image across all states, not just the current one, so the
	 * intrinsic size stays the same when the state changes. For example, text 80x20, images 24x24
	 * and 32x32, and spacing 4 on every side give 88 x 40.
	 */
	private void calculateDimensions() {
		if (m_recalculateDimensions) {
			int textWidth = m_text != null ? (int)m_graphics.getStringWidth(m_text) : 0;
			int textHeight = m_text != null ? (int)m_graphics.getFontHeight() : 0;
			//get size of images
			int imageWidth = 0;
			int imageHeight = 0;
			Set<Entry<ControlState,ImageImpl>> images = m_images.entrySet();
			for (Entry<ControlState, ImageImpl> entry : images) {
				ImageImpl image = entry.getValue();
				if (image != null) {
					imageWidth = Math.max(imageWidth, image.getWidth());
					imageHeight = Math.max(imageHeight, image.getHeight());
				}
			}
			//consider padding in max dimensions
			Rect padding = new Rect();
			getPadding(padding);
			m_intrinsicWidth = Math.max(textWidth, imageWidth) + padding.left + padding.right;
			m_intrinsicHeight = Math.max(textHeight, imageHeight) + padding.top + padding.bottom;
			m_recalculateDimensions = false;
		}
	}
}
