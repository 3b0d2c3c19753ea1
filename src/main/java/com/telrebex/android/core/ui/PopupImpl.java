/*
 * Shows a popup as a translucent, dimmed Android dialog whose content is a TablePanelImpl, and the
 * layout calls delegate to that panel. getDialog builds the dialog and records the size
 * configuration that PopupView uses when measuring. It also loads the opening animation, which
 * PopupDialog starts in onStart. hide plays a closing animation whose end dismisses the dialog, or
 * dismisses at once. onDismiss then detaches the view from its parent and drops the animation.
 */
package com.telrebex.android.core.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.telrebex.android.core.ui.panels.TablePanelImpl;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Insets;
import com.telrebex.application.toolkit.ui.Overlay;
import com.telrebex.application.toolkit.ui.Popup;
import com.telrebex.application.toolkit.ui.platform.IDrawable;
import com.telrebex.application.toolkit.ui.platform.IImage;
import com.telrebex.application.toolkit.ui.platform.IPopup;
import com.telrebex.application.toolkit.ui.platform.IWidget;
import com.telrebex.application.toolkit.ui.styles.TitleBarStyle;

public class PopupImpl implements IPopup, DialogInterface.OnDismissListener, Animation.AnimationListener
{
	/**
	 * The dialog starts the opening animation when shown, and on attach or regained focus it posts
	 * a redraw and layout request so the popup reflects its current size.
	 */
	private class PopupDialog extends Dialog
	{
		public PopupDialog(Context context, int theme)
		{
			super(context, theme);
		}

		@Override
		protected void onStart()
		{
			if (m_animation != null)
			{
				m_view.startAnimation(m_animation);
			}
		}
		
		@Override
		public void onWindowFocusChanged(boolean hasFocus)
		{
			if (hasFocus)
				refresh();
		}
		
		@Override
		public void onAttachedToWindow()
		{
			refresh();
		}
		
		private void refresh()
		{
			// Posting defers the redraw until the view's message queue runs, after the current
			// window callback returns.
			m_view.post(new Runnable()
			{
				@Override
				public void run()
				{
					m_view.invalidate();
					m_view.requestLayout();
				}
			});
		}
	}
	
	private class PopupView extends LinearLayout
	{
		public PopupView(Context context)
		{
			super(context);
		}
	
		@Override
		public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
		{
			// The parent measure runs first so that type 0 can use the size the LinearLayout
			// measured for the panel.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			
			// Size types: 0 = as measured, 1 = pixels, 2 = percent of the display
			int widthResult = 0;
			switch (m_widthType)
			{
				case 0:
					widthResult = getMeasuredWidth();
					break;
					
				case 1:
					widthResult = m_width;
					break;
					
				case 2:
					// Integer percent of the display: type 2 with m_width 80 on a 480-pixel-wide
					// display gives 384. An unknown type leaves 0.
					widthResult = (Display.getWidth() * m_width)/100;
					break;
			}
			
			int heightResult = 0;
			switch (m_heightType)
			{
				case 0:
					heightResult = getMeasuredHeight();
					break;
					
				case 1:
					heightResult = m_height;
					break;
					
				case 2:
					heightResult = (Display.getHeight() * m_height)/100;
					break;
			}
			
			// The measure specs' limits are not applied to the result, so pixel and percent sizes
			// are used as computed.
			setMeasuredDimension(widthResult, heightResult);
		}
	}
	
	/** Override animation duration (milliseconds) */
	private static final int ANIMATION_DURRATION_OVERRIDE = 600;
	
	/**
	 * Built by getDialog; until then it is null, and hide and onDismiss leave the dialog alone.
	 */
	private Dialog m_dialog;
	
	private PopupView m_view;
	
	private Animation m_animation;
	
	/**
	 * Read according to m_widthType: pixels for type 1, percent of display width for type 2,
	 * unused for type 0; m_height works the same way with m_heightType.
	 */
	private int m_width;
	
	private int m_widthType;
	
	private int m_height;
	
	private int m_heightType;
	
	private TablePanelImpl m_panel;
	
	public PopupImpl(Popup popup)
	{
		// The panel and its holding view are created once here, so every dialog built by getDialog
		// shows the same content view.
		m_panel = new TablePanelImpl(popup, false, 0, 0);
		
		// Create the view that will hold the panel.
		m_view = new PopupView(((ApplicationUI)popup.getApplication().getUI()).getContext());
		
		// Add to the view.
		m_view.addView(m_panel.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}
	
	public Dialog getDialog(Context context, int animationStyle, int heightType, int height, int widthType, int width)
	{
		m_width = width;
		m_widthType = widthType;
		m_height = height;
		m_heightType = heightType;
		
		// Null for any style other than 1 or 2, in which case onStart plays nothing.
		m_animation = getAnimation(context, animationStyle, true);
		
		m_dialog = new PopupDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		m_dialog.setContentView(m_view);
		m_dialog.setOnDismissListener(this);
		
		Window window = m_dialog.getWindow();
		
		WindowManager.LayoutParams wlp = window.getAttributes();
		// dimAmount sets how dark the background becomes; FLAG_DIM_BEHIND below is what turns
		// dimming on.
		wlp.dimAmount = .3f;

		window.setAttributes(wlp);

		window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		
		// WRAP_CONTENT lets PopupView's measured size decide the window size, which is then
		// centred.
		window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.CENTER);
		
		return m_dialog;
	}
	
	private Animation getAnimation(Context context, int animationStyle, boolean opening)
	{
		Animation animation = null;
		
		// Style 1 and 2 map to the animation resources 12 and 13
		switch (animationStyle)
		{
			case 1:
				animation = android.view.animation.AnimationUtils.loadAnimation(context,
						AnimationUtils.getAnimationResourceId(12, opening));
				break;
			
			case 2:
				animation = android.view.animation.AnimationUtils.loadAnimation(context,
						AnimationUtils.getAnimationResourceId(13, opening));
				break;
		}
		
		// Every loaded animation runs for 600 ms, whatever duration its resource declares.
		if (animation != null)
			animation.setDuration(ANIMATION_DURRATION_OVERRIDE);
		
		return animation;
	}
	
	public void setConfiguration(int heightType, int height, int widthType, int width)
	{
		// Only the stored values change; an open popup uses them on its next measure pass.
		m_width = width;
		m_widthType = widthType;
		m_height = height;
		m_heightType = heightType;
	}
	
	public int getWidth()
	{
		return m_width;
	}
	
	public int getWidthType()
	{
		return m_widthType;
	}
	
	public int getHeight()
	{
		return m_height;
	}
	
	public int getHeightType()
	{
		return m_heightType;
	}
	
	/**
	 * Is the popup showing
	 * @return true if showing, false otherwise
	 */
	public boolean isShowing()
	{
		return (m_dialog != null && m_dialog.isShowing());
	}

	/**
	 * Callback for when the dialog is dismissed.
	 */
	public void onDismiss(DialogInterface dialog)
	{
		// An Android view can have only one parent, so the view is detached here or a later
		// getDialog's setContentView would fail to add it.
		if (m_dialog != null)
			((ViewGroup)m_view.getParent()).removeView(m_view);
		
		if (m_animation != null)
		{
			// Clearing the listener stops a dropped closing animation from calling onAnimationEnd.
			m_animation.setAnimationListener(null);
			m_animation = null;
		}
	}
	
	public void onAnimationEnd(Animation animation)
	{
		// The end of the closing animation is what dismisses the dialog, which in turn runs
		// onDismiss.
		if (m_dialog != null)
			m_dialog.dismiss();
	}

	public void onAnimationRepeat(Animation animation) {}

	public void onAnimationStart(Animation animation) {}
	
	@Override
	public void add(IDrawable drawable, String grid)
	{
		m_panel.add(drawable, grid);
	}

	@Override
	public void create(IWidget parent)
	{
	}

	@Override
	public void dispose()
	{
	}

	@Override
	public boolean isDisposed()
	{
		return false;
	}

	@Override
	public void hide(int animationStyle)
	{
		if (m_dialog != null)
		{
			// The closing variant of the same style; the listener makes onAnimationEnd dismiss
			// once it has played.
			m_animation = getAnimation(m_dialog.getContext(), animationStyle, false);
			if (m_animation != null)
			{
				m_animation.setAnimationListener(this);
				m_view.startAnimation(m_animation);
			}
			else
			{
				// This style has no animation, so the dialog closes at once.
				m_dialog.dismiss();
			}
		}
	}

	@Override
	public void setColumnWidth(int column, int sizeType, int width)
	{
		m_panel.setColumnWidth(column, sizeType, width);
	}

	@Override
	public void setImage(IImage image)
	{
	}

	@Override
	public void setRowHeight(int row, int sizeType, int height)
	{
		m_panel.setRowHeight(row, sizeType, height);
	}

	@Override
	public void setTitle(String title)
	{
	}

	@Override
	public void setTitleBarStyle(TitleBarStyle style)
	{
	}

	@Override
	public void repaint()
	{
		m_panel.invalidate();
	}

	@Override
	public int startNewRow()
	{
		return m_panel.startNewRow();
	}

	@Override
	public void layout()
	{
		m_panel.layout();
	}

	@Override
	public void setBackground(Background background)
	{
		m_panel.setBackground(background);
	}

	@Override
	public void setOverlay(Overlay overlay)
	{
		m_panel.setOverlay(overlay);
	}

	@Override
	public void setInsets(Insets insets)
	{
		m_panel.setInsets(insets);
	}
}
