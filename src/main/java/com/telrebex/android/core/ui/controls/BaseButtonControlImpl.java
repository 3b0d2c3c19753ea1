/*
 * Adapts an Android Button to the toolkit's button interface for a Control. Setters turn toolkit
 * colors, images, fonts and shadows into view state, and the inner view reports measurements,
 * focus, clicks and long presses back to the control. Back colors are kept as per-state SRC_ATOP
 * color filters, which drawableStateChanged applies to the background whenever the view's drawable
 * state changes. Images go into a multi-state container whose drawable becomes the left compound
 * drawable. Changes that can alter size set m_recalculateDimensions, and the view recomputes its
 * suggested size lazily the next time it is measured.
 */
package com.telrebex.android.core.ui.controls;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.telrebex.android.core.ui.ApplicationUI;
import com.telrebex.android.core.ui.FontProvider;
import com.telrebex.android.core.ui.ImageImpl;
import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.TextShadow;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.ButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.platform.IBaseButtonControl;
import com.telrebex.application.toolkit.ui.platform.IControlWithTextShadow;
import com.telrebex.application.toolkit.ui.platform.IImage;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseButtonControlImpl
extends ControlImpl
implements IBaseButtonControl, IControlWithTextShadow
{
    protected int m_maxBitmapWidth;
    protected int m_maxBitmapHeight;
    /**
     * The inner ButtonViewWithBorder, the same object as m_view; every setter works on it
     * directly.
     */
    protected Button m_buttonView;
    
    /**
     * Set by setText, setFont and updateImageState, and cleared by whichever of getSuggestedWidth
     * or getSuggestedHeight runs first, which recomputes both sizes in one pass.
     */
    protected boolean m_recalculateDimensions;
    
    // back colors
    private Map<ControlState, PorterDuffColorFilter> m_backColorFilters;
    
    // images
    protected MultiStateDrawableContainer m_imageStateContainer
        = new MultiStateDrawableContainer();
    
    // text shadows
    protected TextShadow m_textShadow;
    protected TextShadow m_disabledTextShadow;
    protected TextShadow m_focusedTextShadow;
    protected TextShadow m_selectedTextShadow;
    
    // selected
    protected ApplicationColor m_selectedForeColor;
    
    public BaseButtonControlImpl( Control control )
    {
        super( control );
        // m_view and m_buttonView refer to the same view; the Context comes from the application's
        // UI, which must be an ApplicationUI or the cast fails.
        m_view = m_buttonView = new ButtonViewWithBorder(
            ((ApplicationUI)control.getApplication().
                getUI()).getContext() );
        // No gap is left between the left image and the text.
        m_buttonView.setCompoundDrawablePadding( 0 );
    }
    
    @Override
    public void setText( String text )
    {
        m_buttonView.setText( text );
        m_buttonView.requestLayout();
        m_buttonView.invalidate();
        // The new text's size is only worked out on the next measure, which requestLayout above
        // brings about.
        m_recalculateDimensions = true;
    }
    
    /**
     * Created on the first back color, so drawableStateChanged, which reads the field directly,
     * tints nothing until a back color has been set.
     */
    protected Map<ControlState, PorterDuffColorFilter> getColorFilterMap()
    {
        if ( m_backColorFilters == null )
        {
            m_backColorFilters
                = new HashMap<ControlState, PorterDuffColorFilter>();
        }
        return m_backColorFilters;
    }
    
    @Override
    public void setBackColor( ApplicationColor color )
    {
        // A null color is ignored and leaves any earlier filter for that state in place.
        if ( color != null )
        {
            getColorFilterMap().put( ControlState.ENABLED,
                new PorterDuffColorFilter( color.getValue(),
                    PorterDuff.Mode.SRC_ATOP ) );
            // Refreshing the drawable state runs drawableStateChanged, which applies the filter
            // for the current state straight away.
            m_buttonView.refreshDrawableState();
        }
    }
    
    @Override
    public void setDisabledBackColor( ApplicationColor color )
    {
        if ( color != null )
        {
            getColorFilterMap().put( ControlState.DISABLED,
                new PorterDuffColorFilter( color.getValue(),
                    PorterDuff.Mode.SRC_ATOP ) );
            m_buttonView.refreshDrawableState();
        }
    }
    
    @Override
    public void setFocusedBackColor( ApplicationColor color )
    {
        if ( color != null )
        {
            getColorFilterMap().put( ControlState.FOCUSED,
                new PorterDuffColorFilter( color.getValue(),
                    PorterDuff.Mode.SRC_ATOP ) );
            // The same color is stored for press as for focus, so a pressed button is tinted like
            // a focused one.
            getColorFilterMap().put( ControlState.PRESSED,
                new PorterDuffColorFilter( color.getValue(),
                    PorterDuff.Mode.SRC_ATOP ) );
            m_buttonView.refreshDrawableState();
        }
    }
    
    @Override
    public void setDisabledImage( IImage image )
    {
        // A null image gives a null drawable for that state; updateImageState then rebuilds the
        // view's drawables from the container.
        m_imageStateContainer.setDisabled( getBitmapDrawable( image ) );
        updateImageState();
    }
    
    @Override
    public void setFocusedImage( IImage image )
    {
        m_imageStateContainer.setFocused( getBitmapDrawable( image ) );
        updateImageState();
    }
    
    @Override
    public void setImage( IImage image )
    {
        m_imageStateContainer.setEnabled( getBitmapDrawable( image ) );
        updateImageState();
    }
    
    protected abstract Drawable getBackgroundDrawable();
    
    /**
     * Rebuilds the left image and the background from current state while keeping the padding the
     * view had before.
     */
    protected void updateImageState()
    {
        int paddingLeft = m_buttonView.getPaddingLeft();
        int paddingRight = m_buttonView.getPaddingRight();
        int paddingTop = m_buttonView.getPaddingTop();
        int paddingBottom = m_buttonView.getPaddingBottom();
        // The state-list image goes on the left with its intrinsic bounds; the top, right and
        // bottom drawables are cleared.
        m_buttonView.setCompoundDrawablesWithIntrinsicBounds(
            m_imageStateContainer.getStateListDrawable(), null,
            null, null );
        m_buttonView.setBackgroundDrawable( getBackgroundDrawable() );
        m_buttonView.refreshDrawableState();
        // Restores the padding read above, because setting a background can replace the view's
        // padding with the drawable's own.
        m_buttonView.setPadding( paddingLeft, paddingTop, paddingRight,
            paddingBottom );
        m_recalculateDimensions = true;
    }
    
    @Override
    public void setSelectedForeColor( ApplicationColor foreColor )
    {
        // Stored for getColorStateList, and the text colors are rebuilt at once.
        m_selectedForeColor = foreColor;
        updateForeColorStateList();
    }
    
    @Override
    public void setSelectedImage( IImage image )
    {
        m_imageStateContainer.setSelected( getBitmapDrawable( image ) );
        updateImageState();
    }
    
    @Override
    public void setDisabledTextShadow( TextShadow textShadow )
    {
        m_disabledTextShadow = textShadow;
    }
    
    @Override
    public void setFocusedTextShadow( TextShadow textShadow )
    {
        m_focusedTextShadow = textShadow;
    }
    
    @Override
    public void setSelectedTextShadow( TextShadow textShadow )
    {
        m_selectedTextShadow = textShadow;
    }
    
    @Override
    public void setTextShadow( TextShadow textShadow )
    {
        if ( textShadow != null )
        {
            // The blur radius is fixed at 1; only the offsets and color come from the shadow, and
            // a null shadow leaves any current shadow in place.
            m_buttonView.setShadowLayer( 1,
                textShadow.getShadowXOffset(),
                textShadow.getShadowYOffset(),
                textShadow.getShadowColor().getValue() );
        }
    }
    
    @Override
    public void setFont( ApplicationFont font )
    {
        if ( font != null )
        {
            m_buttonView.setTypeface(
                FontProvider.getTypeFaceForFont( font ) );
            // The size is taken as scaled pixels, so it follows the user's text size setting.
            m_buttonView.setTextSize( TypedValue.COMPLEX_UNIT_SP,
                font.getSize() );
            m_recalculateDimensions = true;
        }
    }
    
    @Override
    protected void updateForeColorStateList()
    {
        m_buttonView.setTextColor( getColorStateList() );
    }
    
    @Override
    protected ColorStateList getColorStateList()
    {
        // ColorStateList picks the first row whose states all match the view, so order matters: an
        // enabled, pressed button fails row one and takes row two; the empty last row matches
        // anything, so a disabled button, failing every enabled row, ends there.
        int[][] colorStates = new int[][]
           {
                { 
                    android.R.attr.state_enabled, 
                    android.R.attr.state_focused
                },
                { 
                    android.R.attr.state_enabled, 
                    android.R.attr.state_pressed
                },
                { 
                    android.R.attr.state_enabled, 
                    android.R.attr.state_selected
                },
                { 
                    android.R.attr.state_enabled, 
                },
                new int[]{}
            };
        // One color per row in the same order, so press uses the focused color and disabled uses
        // the last; an unset color becomes 0, which is fully transparent.
        int[] colors = new int[]
        {
            m_focusedForeColor != null ? m_focusedForeColor.getValue() : 0,
            m_focusedForeColor != null ? m_focusedForeColor.getValue() : 0,
            m_selectedForeColor != null ? m_selectedForeColor.getValue() : 0,
            m_foreColor != null ? m_foreColor.getValue() : 0,
            m_disabledForeColor != null ? m_disabledForeColor.getValue() : 0,
        };
        
        return new ColorStateList( colorStates, colors );
    }
    
    /**
     * Wraps the platform bitmap using this context's resources; the IImage must be an ImageImpl,
     * and null gives null.
     */
    private BitmapDrawable getBitmapDrawable( IImage image )
    {
        BitmapDrawable drawable = null;
        drawable =
            image != null 
            ? new BitmapDrawable(
                getContext().getResources(), 
                    ( (ImageImpl)image ).getImage() )
            : null;
        return drawable;
    }
    
    /**
     * The Button that draws, sizes and handles input for the outer control, reading and updating
     * its fields such as m_recalculateDimensions and m_backColorFilters.
     */
    private class ButtonViewWithBorder
    extends Button
    implements View.OnClickListener, GestureDetector.OnGestureListener
    {
        /**
         * Cached result of the last calculateMinimumDimensions call.
         */
        private int m_suggestedWidth;
        private int m_suggestedHeight;
        
        private GestureDetector m_gestureDetector;
        /**
         * True from a long press until the up event that ends it or the next down event.
         */
        private boolean m_longPressOccurred;
        
        public ButtonViewWithBorder( Context context )
        {
            super( context );
            this.setOnClickListener( this );
            // The detector is fed every touch event from onTouchEvent and is used here to spot
            // long presses.
            m_gestureDetector = new GestureDetector( this );
            m_gestureDetector.setIsLongpressEnabled( true );
        }
        
        @Override
        protected void onMeasure( int widthMeasureSpec,
            int heightMeasureSpec )
        {
            super.onMeasure( widthMeasureSpec, heightMeasureSpec );
            
            // Preferred size is the measured size, but 0 in a direction whose suggested size is 0,
            // so a button with no text, images or background reports 0 by 0; the width call comes
            // first and does any pending recalculation for both.
            m_preferred.m_width
                = getSuggestedWidth() > 0 ? getMeasuredWidth() : 0;
            m_preferred.m_height
                = getSuggestedHeight() > 0 ? getMeasuredHeight() : 0;
        }
        
        protected int getSuggestedWidth()
        {
            if ( m_recalculateDimensions )
            {
                calculateMinimumDimensions();
                m_recalculateDimensions = false;
            }
            return m_suggestedWidth;
        }
        
        protected int getSuggestedHeight()
        {
            if ( m_recalculateDimensions )
            {
                calculateMinimumDimensions();
                m_recalculateDimensions = false;
            }
            return m_suggestedHeight;
        }
        
        private void calculateMinimumDimensions()
        {
            // the minimum size is the largest of the background, the
            // compound drawables and the padded text
            m_suggestedWidth = 0;
            m_suggestedHeight = 0;
            
            // padding / background
            Drawable drawable = getBackgroundDrawable();
            if ( drawable != null )
            {
                m_suggestedWidth = Math.max( m_suggestedWidth,
                    drawable.getIntrinsicWidth() );
                m_suggestedHeight = Math.max( m_suggestedHeight,
                    drawable.getIntrinsicHeight() );
            }
            
            // compound drawables, left, top, right, bottom
            Drawable[] drawables = getCompoundDrawables();
            // Each drawable counts on its own; sizes are never added, so an image beside text
            // needs only the larger of the two widths.
            for ( int i = 0; i < drawables.length; i++ )
            {
                drawable = drawables[ i ];
                if ( drawable != null )
                {
                    m_suggestedWidth = Math.max( m_suggestedWidth,
                        drawable.getIntrinsicWidth() );
                    m_suggestedHeight = Math.max( m_suggestedHeight,
                        drawable.getIntrinsicHeight() );
                }
            }
            
            // text
            if ( getText().length() > 0 )
            {
                Paint textPaint = getPaint();
                // Example: text 80 px wide with 10 px padding on each side needs 100, and with a
                // 48 px image and no background the width is max(48, 100) = 100.
                int textWidth = (int)textPaint.measureText(
                    getText().toString() );
                textWidth += getPaddingLeft();
                textWidth += getPaddingRight();
                m_suggestedWidth = Math.max( m_suggestedWidth, textWidth );
                
                // Starts from the largest drawable height so that the larger of drawable and text
                // wins.
                int textHeight = m_suggestedHeight;
                float aboveBaseLine
                    = Math.abs( textPaint.ascent() );
                float belowBaseLine
                    = textPaint.descent();
                
                // Paint's ascent is negative, hence the abs above: ascent -15, descent 4 and 8 px
                // padding top and bottom give 35, and a 48 px image keeps the height at 48.
                textHeight = Math.max( textHeight,
                    (int)( belowBaseLine + aboveBaseLine + getPaddingTop()
                    + getPaddingBottom() ) );
                m_suggestedHeight = textHeight;
            }
        }
        
        @Override
        protected void onLayout( boolean changed, int left, int top,
            int right, int bottom )
        {
            super.onLayout( changed, left, top, right, bottom );
            
            // pass the gravity through top-left and back again
            int originalGravity = getGravity();
            setGravity(
                Gravity.TOP | Gravity.LEFT );
            setGravity( originalGravity );
            
            // get the measure spec for the laid out size
            int widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                right - left, MeasureSpec.AT_MOST );
            int heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                bottom - top, MeasureSpec.AT_MOST );
            
            // set the measurements
            onMeasure( widthMeasureSpec, heightMeasureSpec );
            // onMeasure refreshes m_preferred for the laid-out bounds, and the measured size is
            // then set to exactly those bounds so the view keeps the size it was given.
            this.setMeasuredDimension( right - left, bottom - top );
        }

        @Override
        protected void onDraw( Canvas canvas )
        {
            super.onDraw( canvas );
            if ( m_border != null )
            {
                // The border, if any, is drawn over the button's content, using the view's
                // position in its parent and its size.
                m_border.onDraw( canvas, getLeft(), getTop(), getWidth(),
                    getHeight() );
            }
        }
        
        @Override
        protected void drawableStateChanged()
        {
            super.drawableStateChanged();
         
            // tint the background with the color filter for the
            // current state
            if ( m_backColorFilters != null )
            {
                // If matchState returns null or no filter is stored for the state, nothing is
                // changed, so the filter applied last stays on the background.
                ControlState state = ControlState.matchState(
                    getDrawableState() );
                if ( state != null )
                {
                    PorterDuffColorFilter cf = m_backColorFilters.get( state );
                    Drawable background = getBackground();
                    if ( cf != null && background != null )
                    {
                        background.setColorFilter( cf );
                    }
                }
            }
        }
        
        @Override
        protected void onFocusChanged( boolean focused, int direction,
            Rect previouslyFocusedRect )
        {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
            
            // Focus changes are passed on to the toolkit control as gained or lost events.
            if ( focused )
            {
                m_control.fireOnFocusGained();
            }
            else
            {
                m_control.fireOnFocusLost();
            }
        }
        
        @Override
        public void onClick( View view )
        {
            // Clicks come from Button's own handling, reached through super.onTouchEvent.
            onButtonClick();
        }

        @Override
        public boolean onDown( MotionEvent event )
        {
            m_longPressOccurred = false;
            // Returning false leaves the down event to Button, so press highlighting and click
            // detection still run.
            return false;
        }
    
        @Override
        public boolean onFling( MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY )
        {
            return false;
        }
    
        @Override
        public void onLongPress( MotionEvent event )
        {
            // Set before firing so that the up event ending this press is swallowed in
            // onTouchEvent.
            m_longPressOccurred = true;
            onButtonLongPress();
        }
    
        @Override
        public boolean onScroll( MotionEvent e1, MotionEvent e2,
            float distanceX, float distanceY )
        {
            return false;
        }
    
        @Override
        public void onShowPress( MotionEvent event )
        {
        }
    
        @Override
        public boolean onSingleTapUp( MotionEvent event )
        {
            return false;
        }
        
        @Override
        public boolean onTouchEvent( MotionEvent event )
        {
            // swallow the up event that ends a long press, so that
            // onClick isn't fired as well; the button is released here instead
            if ( event.getAction() == MotionEvent.ACTION_UP 
                && m_longPressOccurred )
            {
                m_longPressOccurred = false;
                // Clears the pressed look, since super never sees this up event.
                setPressed( false );
                return true;
            }
            else if ( !m_gestureDetector.onTouchEvent( event ) )
            {
                // Because the detector callbacks return false, events normally fall through to
                // Button's own handling here.
                return super.onTouchEvent( event );
            }
            return true;
        }
    }
    
    // called from the view
    public void onButtonClick()
    {
        m_control.fireOnClick();
    }
    
    public void onButtonLongPress()
    {
        // Only BackgroundButtonControl and ButtonControl have a long-press event; for any other
        // control a long press is ignored.
        if ( m_control instanceof BackgroundButtonControl )
        {
            ( (BackgroundButtonControl)m_control ).fireOnLongPress();
        }
        else if ( m_control instanceof ButtonControl )
        {
            ( (ButtonControl)m_control ).fireOnLongPress();
        }
    }
}
