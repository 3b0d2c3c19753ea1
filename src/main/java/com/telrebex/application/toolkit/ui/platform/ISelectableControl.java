/*
 * Declares styling for a selectable control: backgrounds for normal, disabled, focused and
 * selected states, int alignment codes for image and text, and spacing given in top, left, bottom,
 * right order.
 */
package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.Background;

public interface ISelectableControl extends IBaseSelectableControl
{
    public void setBackground( Background background );
    public void setDisabledBackground( Background background );
    public void setFocusedBackground( Background background );    
    public void setSelectedBackground( Background background );
    public void setHorizontalImageAlignment( int horAlignment );
    public void setHorizontalTextAlignment( int horAlignment );

    public void setSpacing( int topSpacing, int leftSpacing, int bottomSpacing, int rightSpacing );
    
}
