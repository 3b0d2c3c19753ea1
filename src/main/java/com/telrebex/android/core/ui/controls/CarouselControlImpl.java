package com.telrebex.android.core.ui.controls;

import android.content.Context;
import android.view.View;
import android.view.animation.Transformation;

import com.telrebex.android.core.ui.views.FlowView;
import com.telrebex.android.core.ui.views.IRadioGroupView;
import com.telrebex.application.toolkit.ui.control.Carousel;
import com.telrebex.application.toolkit.ui.control.ToolBarButton;
import com.telrebex.application.toolkit.ui.platform.ICarousel;

/**
 * Peer of a Carousel: the buttons turn in a FlowView, the centred one facing the user. Buttons
 * further from the centre are also scaled down, to the "top back button" percentage for those a
 * whole button width or more away. Tapping the centred button reports it.
 */
public class CarouselControlImpl extends ToolBarControlImpl implements ICarousel {
	/** Scale of the buttons furthest back, in percent; 100 leaves FlowView's own zoom alone. */
	private int m_backButtonScalePercentage = 100;

	public CarouselControlImpl(Carousel carousel) {
		super(carousel, true);
	}

	@Override
	protected IRadioGroupView createRadioGroupView() {
		return new CarouselView(getContext());
	}

	/**
	 * FlowView's addButton returns the count after adding; the index is one less.
	 */
	@Override
	public int addButton(ToolBarButton button) {
		return super.addButton(button) - 1;
	}

	@Override
	public void setTopBackButtonScalePercentage(int percentage) {
		m_backButtonScalePercentage = percentage;
		m_view.invalidate();
	}

	private class CarouselView extends FlowView {
		public CarouselView(Context context) {
			super(context, CarouselControlImpl.this);
		}

		@Override
		protected boolean getChildStaticTransformation(View child, Transformation t) {
			boolean transformed = super.getChildStaticTransformation(child, t);
			int childWidth = child.getWidth();
			if (childWidth > 0 && m_backButtonScalePercentage != 100) {
				int center = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
				int childCenter = child.getLeft() + childWidth / 2;
				// 0 for the centred button, 1 for a button one width or more away.
				float distance = Math.min(1f, Math.abs(center - childCenter) / (float) childWidth);
				float scale = 1f - (1f - m_backButtonScalePercentage / 100f) * distance;
				t.getMatrix().postScale(scale, scale, childWidth / 2f, child.getHeight() / 2f);
			}
			return transformed;
		}
	}
}
