/*
 * A table panel that paints itself with one of two horizontally tiled image backgrounds, one for
 * the top and one for the bottom, with end cap sizes picked per device. The init method
 * _RoundedEdgesPanel_ caches the application, registers the panel as its own container listener
 * and calls _I_TablePanel. When this panel's create event arrives, it builds both backgrounds,
 * selects the bottom one and adds a separator as tall as the bottom image. setIsRoundedTop swaps
 * between the two backgrounds and resizes the first row to match, so it relies on the create step
 * having built them.
 */
package GarteNor.RoundedEdgesPanel;

import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class RoundedEdgesPanel_ extends com.telrebex.application.toolkit.ui.panel.TablePanel implements com.telrebex.application.toolkit.ui.ContainerListener {

     /**
      * Set only by _RoundedEdgesPanel_; the create handler and setIsRoundedTop read images and
      * device checks through it, so that init method must run first.
      */
     public GarteNor_ _GarteNor;

     /**
      * Built in the create handler and read by setIsRoundedTop; null until the create event has
      * been handled.
      */
     public Background bgBottom;

     public Background bgTop;

    /**
     * Only passes through to the superclass; the application reference and listener registration
     * come from _RoundedEdgesPanel_, which has to be called afterwards.
     */
    public RoundedEdgesPanel_(com.telrebex.application.toolkit.ui.UIApplication application, String name) {
         super(application, name); 
    }

    public void destroy() {
        try{
            // Unregisters the listener before the superclass teardown, so no further container
            // events reach this panel while it is being destroyed.
            _D_RoundedEdgesPanel_ ();
            super.destroy();
        }catch(Throwable e){
            throw new VScriptRuntimeException("destroy", e); //$NON-NLS-1$
        }
    }
    
    public RoundedEdgesPanel_ _D_RoundedEdgesPanel_ () {
        try{
            // Reverses the addListener call made in _RoundedEdgesPanel_ and returns this for
            // chaining.
            removeListener(this);
            return this;
        }catch(Throwable e){
            throw new VScriptRuntimeException("_D_RoundedEdgesPanel_", e); //$NON-NLS-1$
        }
    }
    
    
    public RoundedEdgesPanel_ _RoundedEdgesPanel_ () {
        try{
            // The cast fails if the application is not a GarteNor_; that failure is rethrown
            // wrapped below.
            this._GarteNor = (GarteNor_) getApplication();
            // Registering itself is what routes the create event to onCreate below.
            addListener(this);
            _I_TablePanel(); 
            return this;
        }catch(Throwable e){
            throw new VScriptRuntimeException("_RoundedEdgesPanel_", e); //$NON-NLS-1$
        }
    }
    
    public void RoundedEdgesPanel__onCreate(Container container) {
        try{
            setColumnWidth (0,  0,  1);
            
            int borderRadius, borderRadiusTop;
            // Example: a high-res BlackBerry with curve dimensions gets bottom caps of 17 and top
            // caps of 14; a non-BlackBerry gets top caps of 6.
            if(this._GarteNor.isHighResDevice())
                borderRadius = 17;
            else
                borderRadius = 20;
                
            if(ApplicationDevice.isBlackberry()  && this._GarteNor.isCurveDimensions()) {
                borderRadiusTop = 14;
            }
            else if(ApplicationDevice.isBlackberry())
                borderRadiusTop = 20;
            else
                borderRadiusTop = 6;
                
            // This check runs last, so on a low-res Android device it overrides both earlier
            // choices, giving 15 and 4.
            if(ApplicationDevice.isAndroid() && this._GarteNor.isLowResDevice()) { // display very small rounding
                borderRadius = 15;
                borderRadiusTop = 4;
            }
            
            // Each background passes the same value for both cap arguments, so its two ends are
            // symmetric.
            bgBottom = Background.createHorizontalTiledImageRectangleBackground(this._GarteNor.Images.bgRoundedBottom_u.getImage(), borderRadius, borderRadius);
            bgTop = Background.createHorizontalTiledImageRectangleBackground(this._GarteNor.Images.bgRoundedTop.getImage(), borderRadiusTop, borderRadiusTop);
    
            // The panel starts in the bottom state, which also sets the row height from the bottom
            // image.
            setIsRoundedTop(false); //Set the bottom on Init
            
            SeparatorControl separator = new SeparatorControl(getApplication(), "separator" );
            // The height matches the value setIsRoundedTop(false) passes to setRowHeight.
            separator.setHeight(this._GarteNor.Images.bgRoundedBottom_u.getImage().getHeight());
            add(separator);
        }catch(Throwable e){
            throw new VScriptRuntimeException("RoundedEdgesPanel__onCreate", e); //$NON-NLS-1$
        }
    }
    
     public void applyVisualStyle(Widget widget, Stylizable defaultStyle) {}
     /**
      * The listener may receive create events for other containers, and this check ignores them.
      */
     public void onCreate(com.telrebex.application.toolkit.ui.Container container) { if(container == this) RoundedEdgesPanel__onCreate(container); }
     public void onOpen(com.telrebex.application.toolkit.ui.Container container) {}
     public void onClose(Container container) {}
     public void onDeactivate(com.telrebex.application.toolkit.ui.Container container) {}
     public void onActivate(com.telrebex.application.toolkit.ui.Container container) {}
     
     /**
     * Sets RoundedEdgesPanel according to value of isTop
     * 
     * @param isTop true for border top
     */
    public void setIsRoundedTop( boolean isTop) {
        try{
            // Requires bgTop and bgBottom from the create handler; each branch pairs a background
            // with the height of its own image.
            if(isTop) {
                setBackground(bgTop);
                setRowHeight(0,1, this._GarteNor.Images.bgRoundedTop.getImage().getHeight());
            }
            else {
                setBackground(bgBottom);
                setRowHeight(0,1, this._GarteNor.Images.bgRoundedBottom_u.getImage().getHeight());
            }
        }catch(Throwable e){
            throw new VScriptRuntimeException("setIsRoundedTop", e); //$NON-NLS-1$
        }
    }

}
