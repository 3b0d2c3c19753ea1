/*
 * A plain text-and-image button: the shared base behaviour with centered content, no background
 * drawable of its own, and an extra back-color tint for the selected state.
 */
package com.telrebex.android.core.ui.controls;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.platform.IButtonControl;

public class ButtonControlImpl
extends BaseButtonControlImpl
implements IButtonControl
{
    public ButtonControlImpl( Control control )
    {
        super( control );
        m_buttonView.setGravity( Gravity.CENTER );
    }
    
    @Override
    protected Drawable getBackgroundDrawable()
    {
        // With null here, updateImageState removes the view's background once any image is set,
        // and sizing counts only images and text.
        return null;
    }
    
    @Override
    public void setSelectedBackColor( ApplicationColor color )
    {
        if ( color != null )
        {
            // Applied by drawableStateChanged when the view's drawable state matches the selected
            // state; a null color is ignored.
            getColorFilterMap().put( ControlState.SELECTED,
                new PorterDuffColorFilter( color.getValue(),
                    PorterDuff.Mode.SRC_ATOP ) );
            m_buttonView.refreshDrawableState();
        }
    }
    
    @Override
    public void setBorderColor( ApplicationColor color )
    {    
    }

    @Override
    public void setDisabledBorderColor( ApplicationColor color )
    {    
    }

    @Override
    public void setFocusedBorderColor( ApplicationColor color )
    {
    }

    @Override
    public void setSelectedBorderColor( ApplicationColor color )
    {    
    }
    
    @Override
    public void setShowFocusRectangle( boolean enabled )
    {    
        // NO-OP	
    }
}
