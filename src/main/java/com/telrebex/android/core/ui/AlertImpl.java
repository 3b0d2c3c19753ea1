package com.telrebex.android.core.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.telrebex.android.core.ui.drawables.AnimateDrawable;
import com.telrebex.android.core.ui.panels.PanelImpl;
import com.telrebex.android.core.ui.panels.TablePanelImpl;
import com.telrebex.android.core.ui.views.LayoutView;
import com.telrebex.application.toolkit.ui.Alert;
import com.telrebex.application.toolkit.ui.AnchorPosition;
import com.telrebex.application.toolkit.ui.ContainerSize;
import com.telrebex.application.toolkit.ui.Dimension;
import com.telrebex.application.toolkit.ui.Drawable;
import com.telrebex.application.toolkit.ui.Position;
import com.telrebex.application.toolkit.ui.platform.IAlert;
import com.telrebex.application.toolkit.ui.platform.IDrawable;
import com.telrebex.application.toolkit.ui.platform.IPanel;

/**
 * Peer of an Alert: a table panel shown over its parent panel. Showing and hiding animate a
 * picture of the alert from one place to another (animation 2, slide) or fade it in or out
 * (animation 1); animation 0 or a duration of 0 changes at once. The parent panel draws the
 * animation frames (AlertRenderer) and ends the animation; the alert's own view is hidden until
 * then. The Alert is told with onShow(true) or onShow(false) when the change is complete.
 *
 * Places: the anchor point is a point of the anchor drawable (or of the parent panel when there is
 * none), chosen by the anchor's relative x and y (0 start, 1 centre, 2 end); the alert's own point
 * chosen by the anchor's alignment is put there, then moved by the Position.
 */
public class AlertImpl extends TablePanelImpl implements IAlert
{
	private final Alert m_alert;
	private PanelImpl m_parent;
	private boolean m_addedToParent;
	private ContainerSize m_size;
	private AnimateDrawable m_animationDrawable;
	/** The state the current change leads to. */
	private boolean m_showing;

	public AlertImpl(Alert alert)
	{
		super(alert, false, 0, 0);
		m_alert = alert;
		m_view.setVisibility(View.GONE);
	}

	@Override
	public void setParent(IPanel panel)
	{
		if (m_addedToParent && panel != m_parent)
		{
			m_parent.deleteAlert(this);
			m_addedToParent = false;
		}
		m_parent = (PanelImpl) panel;
	}

	@Override
	public void setSize(ContainerSize size)
	{
		m_size = size;
	}

	public AnimateDrawable getAnimationDrawable()
	{
		return m_animationDrawable;
	}

	@Override
	public void show(int animationType, int animationDuration, Position fromPosition, AnchorPosition fromAnchor,
			Position toPosition, AnchorPosition toAnchor)
	{
		if (m_parent == null)
		{
			return;
		}
		Dimension size = getAlertSize();
		Rect to = getRect(size, toPosition, toAnchor);
		m_view.setLayoutParams(new LayoutView.LayoutParams(to.left, to.top, to.width(), to.height()));
		if (!m_addedToParent)
		{
			m_parent.addAlert(this);
			m_addedToParent = true;
		}
		m_showing = true;
		startChange(animationType, animationDuration, getRect(size, fromPosition, fromAnchor), to);
	}

	@Override
	public void hide(int animationType, int animationDuration, Position fromPosition, AnchorPosition fromAnchor,
			Position toPosition, AnchorPosition toAnchor)
	{
		if (m_parent == null || !m_addedToParent)
		{
			return;
		}
		Dimension size = getAlertSize();
		m_showing = false;
		startChange(animationType, animationDuration, getRect(size, fromPosition, fromAnchor), getRect(size, toPosition, toAnchor));
	}

	/**
	 * Starts the animation from one place to the other, or finishes at once without one.
	 */
	private void startChange(int animationType, int animationDuration, Rect from, Rect to)
	{
		Animation animation = null;
		if (animationDuration > 0 && from.width() > 0 && from.height() > 0)
		{
			if (animationType == Alert.ALERT_ANIMATION_FADE)
			{
				animation = m_showing ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
			}
			else if (animationType == Alert.ALERT_ANIMATION_SLIDE)
			{
				animation = new TranslateAnimation(from.left, to.left, from.top, to.top);
			}
		}
		if (animation == null)
		{
			m_animationDrawable = null;
			finishChange();
			return;
		}
		animation.setDuration(animationDuration);
		animation.setFillAfter(true);

		// The picture is drawn at 0,0; a fade keeps it where it ends, a slide moves it there.
		BitmapDrawable picture = new BitmapDrawable(m_view.getResources(), takePicture(to.width(), to.height()));
		picture.setBounds(0, 0, to.width(), to.height());
		if (animationType == Alert.ALERT_ANIMATION_FADE)
		{
			animation = wrapAt(animation, m_showing ? to : from);
		}
		m_animationDrawable = new AnimateDrawable(picture, animation);
		m_view.setVisibility(View.INVISIBLE);
		m_parent.getView().invalidate();
	}

	/**
	 * A fade drawn at the place given: the fade with a translation that does not move.
	 */
	private static Animation wrapAt(Animation fade, Rect place)
	{
		android.view.animation.AnimationSet set = new android.view.animation.AnimationSet(false);
		set.addAnimation(fade);
		set.addAnimation(new TranslateAnimation(place.left, place.left, place.top, place.top));
		set.setDuration(fade.getDuration());
		set.setFillAfter(true);
		return set;
	}

	/**
	 * Called by the parent panel when the animation has run to its end.
	 */
	public void onAnimationEnd()
	{
		if (m_animationDrawable == null)
		{
			return;
		}
		m_animationDrawable = null;
		finishChange();
	}

	private void finishChange()
	{
		m_view.setVisibility(m_showing ? View.VISIBLE : View.GONE);
		m_parent.getView().invalidate();
		m_alert.onShow(m_showing);
	}

	/**
	 * The alert's picture at the given size: the view is laid out at that size and drawn.
	 */
	private Bitmap takePicture(int width, int height)
	{
		m_view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		m_view.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		m_view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * The alert's size: the set width and height, or where they are 0 the parent's width and the
	 * alert's preferred height.
	 */
	private Dimension getAlertSize()
	{
		int width = m_size != null ? m_size.getWidth() : 0;
		int height = m_size != null ? m_size.getHeight() : 0;
		if (width <= 0)
		{
			width = m_parent.getView().getWidth();
		}
		if (height <= 0)
		{
			height = getPreferredDimensions().getHeight();
		}
		return new Dimension(width, height);
	}

	/**
	 * Where the alert of the given size stands for a position and anchor, in the parent's
	 * coordinates.
	 */
	private Rect getRect(Dimension size, Position position, AnchorPosition anchor)
	{
		int anchorX = 0;
		int anchorY = 0;
		int anchorWidth = m_parent.getView().getWidth();
		int anchorHeight = m_parent.getView().getHeight();
		int relativeX = 0;
		int relativeY = 0;
		int alignmentX = 0;
		int alignmentY = 0;
		if (anchor != null)
		{
			Drawable anchorDrawable = anchor.getAnchor();
			IDrawable drawable = anchorDrawable != null ? anchorDrawable.getDrawable() : null;
			if (drawable != null)
			{
				anchorX = drawable.getX();
				anchorY = drawable.getY();
				anchorWidth = drawable.getWidth();
				anchorHeight = drawable.getHeight();
			}
			relativeX = anchor.getAnchorRelativeX();
			relativeY = anchor.getAnchorRelativeY();
			alignmentX = anchor.getAlignmentX();
			alignmentY = anchor.getAlignmentY();
		}
		int left = anchorX + part(relativeX, anchorWidth) - part(alignmentX, size.getWidth());
		int top = anchorY + part(relativeY, anchorHeight) - part(alignmentY, size.getHeight());
		if (position != null)
		{
			left += position.getX();
			top += position.getY();
		}
		return new Rect(left, top, left + size.getWidth(), top + size.getHeight());
	}

	/**
	 * 0 the start, 1 the middle, 2 the end of a length.
	 */
	private static int part(int alignment, int length)
	{
		return alignment == 1 ? length / 2 : alignment == 2 ? length : 0;
	}

	@Override
	public void dispose()
	{
		if (m_addedToParent)
		{
			m_parent.deleteAlert(this);
			m_addedToParent = false;
		}
		super.dispose();
	}
}
