/*
 * Shows button elements as a carousel. It is a Gallery whose adapter draws each ButtonElement into
 * an ImageView, and each child image is tilted and zoomed according to its distance from the
 * gallery's horizontal center. onSizeChanged stores that center in m_centerX, and
 * getChildStaticTransformation reads it whenever the children are drawn. Adding a button appends
 * it to the adapter and refreshes the gallery. Tapping the item that is already selected reports
 * it to the selection listener. The visibility, enabling and focus setters of the radio group
 * interface have no effect here.
 */
package com.telrebex.android.core.ui.views;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.telrebex.android.core.ui.DrawableImpl;
import com.telrebex.android.core.ui.backgrounds.BackgroundImpl;
import com.telrebex.android.core.ui.controls.ButtonElementDrawable;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Dimension;
import com.telrebex.application.toolkit.ui.control.ButtonElement;

import java.util.ArrayList;

public class FlowView extends Gallery implements IRadioGroupView,
        AdapterView.OnItemClickListener {
    /**
     * Scroll animation length in milliseconds, passed to setAnimationDuration.
     */
    private static final int           ANIMATION_DURATION   = 750;
    /**
     * Largest Y rotation, in degrees, applied to a child that is a full child width or more from
     * center.
     */
    private static final int           MAX_ANGLE            = 60;
    /**
     * Base Z translation used for zoom; each degree of tilt adds 1.5 back, so tilted children come
     * less far forward.
     */
    private static final int           MAX_ZOOM             = -120;

    /**
     * A single Camera is shared by every child transformation; applyChildTransformation saves and
     * restores it so that rotations do not build up from one child to the next.
     */
    private Camera                     m_camera             = new Camera();
    private int                        m_centerX;

    private DrawableImpl               m_drawable;
    private FlowAdapter                m_adapter;
    private RadioGroupSelectionListener m_listener;

  public FlowView(Context context, DrawableImpl drawable) {
    super(context);
    m_drawable = drawable;

    m_adapter = new FlowAdapter();  
    setAdapter(m_adapter);

    // The static transformation is the Flow view animation
    setStaticTransformationsEnabled(true);
    setAnimationDuration(ANIMATION_DURATION);
    
    setOnItemClickListener(this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // After Gallery has measured, the measured size is passed to the drawable as its preferred
      // size.
      Dimension d = new Dimension(getMeasuredWidth(), getMeasuredHeight());
      m_drawable.setPreferredDimensions(d);
  }

  @Override
  protected boolean getChildStaticTransformation(View child, Transformation t) {
      // The child's center is taken in the gallery's own coordinates so that it can be compared
      // with m_centerX.
      final int childCenter = (child.getLeft() + child.getWidth() / 2);
      final int childWidth = child.getWidth();

      t.clear();
      t.setTransformationType(Transformation.TYPE_MATRIX);

      if (childCenter == m_centerX) {
          applyChildTransformation((ImageView) child, t, 0);
      } else {
          // Angle is proportional to the offset measured in child widths. Example: m_centerX 240,
          // childCenter 290, width 100 gives (240-290)/100*60 = -30 degrees; a child two widths
          // away would get -120 and is clamped to -60 below.
          int angle = (int) (((float) (m_centerX - childCenter) / childWidth) * MAX_ANGLE);
          if (Math.abs(angle) > MAX_ANGLE) {
              angle = (angle < 0) ? -MAX_ANGLE : MAX_ANGLE;
          }

          applyChildTransformation((ImageView) child, t, angle);
      }
      return true;
  }

  private void applyChildTransformation(ImageView imageView,
          Transformation t, int angle) {
      m_camera.save();
      final Matrix matrix = t.getMatrix();

      // Get the original image dimensions
      final int imageHeight = imageView.getLayoutParams().height;
      // These are the intrinsic drawable sizes that getView stored in the layout params, so they
      // describe the image rather than its scaled view size.
      final int imageWidth = imageView.getLayoutParams().width;

      // Example: angle 30 gives -120 + 45 = -75. Together with the +100 push below, the net Z
      // translation is 25, while a centered child (angle 0) ends at -20.
      final float zoomAmount = (float) (MAX_ZOOM + (Math.abs(angle) * 1.5));

      // Push the image back in the Z dimension. this "normalizes" the z-index so
      // that each image is at a fixed position and angle is ignored for the z
      // pushback
      m_camera.translate(0.0f, 0.0f, 100.0f);

      // As the angle of the view gets less, zoom in
      if (Math.abs(angle) < MAX_ANGLE) {
        // At the full 60 degree tilt this step is skipped, so only the +100 push applies.
        m_camera.translate(0.0f, 0.0f, zoomAmount);
      }

      m_camera.rotateY(angle);
      m_camera.getMatrix(matrix);
      // The pre and post translations move the origin to the image center, so the camera rotation
      // and perspective pivot around the middle of the image instead of its top-left corner.
      matrix.preTranslate(-(imageWidth / 2), -(imageHeight / 2));
      matrix.postTranslate((imageWidth / 2), (imageHeight / 2));
      m_camera.restore();
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      // Center of the content area. Example: width 480 with padding 10 left and 20 right gives
      // (480-30)/2+10 = 235.
      m_centerX = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2
              + getPaddingLeft();
      super.onSizeChanged(w, h, oldw, oldh);
  }

  /*
   * IRadioGroupView implementation
   */
  
  public void setSelectionListener(RadioGroupSelectionListener listener) {
      m_listener = listener;
  }

  public void setButtonSpacing(int spacing) {
      setSpacing(spacing);
  }

  public int addButton(ButtonElement buttonElement) {
      // Add the button element to the adapter
      return m_adapter.addItem(buttonElement);
  }

  public void setButtonVisibile(int index, boolean visible) {
      // NOT SUPPORTED
  }

  public boolean isButtonVisible(int index) {
      // NOT SUPPORTED
      return true;
  }

  public void setButtonEnabled(int index, boolean enabled) {
      // NOT SUPPORTED
  }

  public boolean isButtonEnabled(int index) {
      // NOT SUPPORTED
      return true;
  }

  public void setFocusedIndex(int index) {
      // NOT SUPPORTED
  }

  public void setBackground(Background background) {
      setBackgroundDrawable(((BackgroundImpl) background).getDrawable());
  }

  public int getButtonCount() {
      return m_adapter.getCount();
  }

  public void setSelectedIndex(int index) {
    // Indexes outside the adapter's range are ignored. Valid ones are selected with animation.
    if (index >= 0 && index < m_adapter.getCount()) {
      setSelection(index, true);
    }
  }

  /**
   * {@inheritDoc}
   */
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The listener is notified only when the clicked position equals the current selection. Clicks
    // on other positions do not reach it.
    if (position == getSelectedItemPosition()) {
      m_listener.onButtonSelected(position, (ButtonElement) m_adapter.getItem(position));
    }
  }
  
  
  /**
   * The FlowAdapter implementation for the FlowView
   */
  private class FlowAdapter extends BaseAdapter {
      /**
       * Holds the button elements in insertion order, so a position in this list is the gallery
       * item position.
       */
      private ArrayList<ButtonElement> m_buttons = new ArrayList<ButtonElement>();

      public int getCount() {
          return m_buttons.size();
      }

      public int addItem(ButtonElement item) {
          m_buttons.add(item);
          notifyDataSetChanged();

          // Returns the new count, which is one more than the added item's position.
          return m_buttons.size();
      }

      public Object getItem(int position) {
          return m_buttons.get(position);
      }

      public long getItemId(int position) {
          // Every item reports the same id, 0.
          return 0;
      }
      
      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
          // If the convert view is null, use a new image view. If not use the
          // convert view as an image view
          ImageView image;
          if (convertView == null) {
              image = new ImageView(getContext());
              image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
          } else {
              image = (ImageView) convertView;
          }

          // A fresh drawable is created for each bind, even when a convert view is reused. Its
          // intrinsic size becomes the child's layout size, which applyChildTransformation later
          // reads as the image dimensions.
          ButtonElementDrawable drawable = new ButtonElementDrawable(
                  m_buttons.get(position));
          image.setLayoutParams(new Gallery.LayoutParams(drawable
                  .getIntrinsicWidth(), drawable.getIntrinsicHeight()));
          image.setImageDrawable(drawable);

          return image;
      }    
  };  
}
