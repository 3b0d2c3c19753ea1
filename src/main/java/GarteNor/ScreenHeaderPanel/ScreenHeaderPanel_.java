/*
 * A header bar laid out in three columns: a left area with a back or bb button, a centred banner
 * with label and logo, and a right button. The init method _ScreenHeaderPanel_ creates the banner
 * controls, registers the panel as its own listener and calls _I_TablePanel. This panel's create
 * event then applies the shared header background, gaps and banner font and colour. The caller
 * then passes three buttons to setHeaderButtons, which picks image cap sizes per device, styles
 * the buttons, shows one of the left pair depending on platform, and adds all three columns.
 * setScreenBannerText only changes the label text.
 */
package GarteNor.ScreenHeaderPanel;

import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.ImageControl;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ScreenHeaderPanel_ extends com.telrebex.application.toolkit.ui.panel.TablePanel implements com.telrebex.application.toolkit.ui.ContainerListener {

     /**
      * Set in _ScreenHeaderPanel_ and used by every later step for images, fonts and device size
      * checks.
      */
     public GarteNor_ _GarteNor;

     /**
      * Supplied by the caller in setHeaderButtons; null before that call, like rightBtn and bbBtn.
      */
     public BackgroundButtonControl backBtn;

     public LabelControl bannerLabel;

     public TablePanel bannerPanel;

     public ImageControl bannerPic;

     public BackgroundButtonControl bbBtn;

     public BackgroundButtonControl rightBtn;

    /**
     * Only passes through; child controls and listener registration come from _ScreenHeaderPanel_.
     */
    public ScreenHeaderPanel_(com.telrebex.application.toolkit.ui.UIApplication application, String name) {
         super(application, name); 
    }

    public void destroy() {
        try{
            // Removes the listener before the superclass teardown so no events arrive during
            // destruction.
            _D_ScreenHeaderPanel_ ();
            super.destroy();
        }catch(Throwable e){
            throw new VScriptRuntimeException("destroy", e); //$NON-NLS-1$
        }
    }
    
    public ScreenHeaderPanel_ _D_ScreenHeaderPanel_ () {
        try{
            removeListener(this);
            return this;
        }catch(Throwable e){
            throw new VScriptRuntimeException("_D_ScreenHeaderPanel_", e); //$NON-NLS-1$
        }
    }
    
    
    public ScreenHeaderPanel_ _ScreenHeaderPanel_ () {
        try{
            // Fails with a wrapped exception if the application is not a GarteNor_.
            this._GarteNor = (GarteNor_) getApplication();
            this.bannerPanel = new TablePanel(getApplication(), "bannerPanel" );
            this.bannerPic = new ImageControl(getApplication(), "bannerPic" );
            this.bannerLabel = new LabelControl(getApplication(), "bannerLabel" );
            // Routes this panel's create event to ScreenHeaderPanel__onCreate.
            addListener(this);
            _I_TablePanel ();
            return this;
        }catch(Throwable e){
            throw new VScriptRuntimeException("_ScreenHeaderPanel_", e); //$NON-NLS-1$
        }
    }
    
    public void ScreenHeaderPanel__onCreate(Container container) {
        try{
            setColumnWidth (0,  0,  1);
            // The background comes from the application, so header instances use the object held
            // there.
            setBackground (this._GarteNor.screenHeaderBackground); 
            setHGap(10);
            setVGap(2);
            bannerLabel.setFont( this._GarteNor.defaultStyle.bannerFont);
            bannerLabel.setForeColor(ApplicationColors.White);
             
        }catch(Throwable e){
            throw new VScriptRuntimeException("ScreenHeaderPanel__onCreate", e); //$NON-NLS-1$
        }
    }
    
     public void applyVisualStyle(Widget widget, Stylizable defaultStyle) {}
     public void onCreate(com.telrebex.application.toolkit.ui.Container container) { if(container == this) ScreenHeaderPanel__onCreate(container); }
     public void onOpen(com.telrebex.application.toolkit.ui.Container container) {}
     public void onClose(Container container) {}
     public void onDeactivate(com.telrebex.application.toolkit.ui.Container container) {}
     public void onActivate(com.telrebex.application.toolkit.ui.Container container) {}
     

    /**
     * Needs _ScreenHeaderPanel_ to have run, since it uses bannerPic, bannerLabel and _GarteNor;
     * it stores the three caller-owned buttons and then builds the whole layout.
     */
    public void setHeaderButtons(BackgroundButtonControl back, BackgroundButtonControl right, BackgroundButtonControl bb)
    {
        try{
            this.backBtn = back;
            this.rightBtn = right;
            this.bbBtn = bb;
            
            int backBtnLCap, backBtnRCap, rightBtnCap;
            
            // Cap sizes per device: a high-res iPhone gets back caps 35 and 15 with right caps 15,
            // another high-res device 22, 6 and 6, a low-res device 12, 6 and 4, and any other
            // device 16, 6 and 6.
            if(this._GarteNor.isHighResDevice()) {
                if(ApplicationDevice.isIPhone())
                    backBtnLCap = 35;
                else
                    backBtnLCap = 22;
            }
            else if(this._GarteNor.isLowResDevice())
                backBtnLCap = 12;
            else
                backBtnLCap = 16;
                
            if(this._GarteNor.isHighResDevice()) {
                if(ApplicationDevice.isIPhone())
                    backBtnRCap = 15;
                else
                    backBtnRCap = 6;
            }
            else
                backBtnRCap = 6;
      
            if(this._GarteNor.isHighResDevice()) {
                if(ApplicationDevice.isIPhone())
                    rightBtnCap =  15;
                else
                    rightBtnCap =  6;
            }
            else if(this._GarteNor.isLowResDevice())
                rightBtnCap =  4;
            else
                rightBtnCap =  6;
            // Runs after the chains above, so on a low-res Android device the back button's right
            // cap becomes 4 (back caps 12 and 4).
            if(ApplicationDevice.isAndroid() && this._GarteNor.isLowResDevice())
                backBtnRCap = 4;
               
           
            
            bannerPic.setImage (this._GarteNor.Images.logoSB.getImage());
            // bbBtn is drawn with the right-button artwork and rightBtnCap, while rightBtn gets no
            // background here.
            bbBtn.setBackground (Background.createHorizontalTiledImageRectangleBackground(this._GarteNor.Images.btnHeaderRight_u.getImage() , rightBtnCap, rightBtnCap));
            bbBtn.setFocusedBackground(Background.createHorizontalTiledImageRectangleBackground(this._GarteNor.Images.btnHeaderRight_f.getImage(), rightBtnCap, rightBtnCap));
            
            backBtn.setBackground (Background.createHorizontalTiledImageRectangleBackground(this._GarteNor.Images.btnHeaderBack_u.getImage() , backBtnLCap, backBtnRCap));
            backBtn.setFocusedBackground(Background.createHorizontalTiledImageRectangleBackground(this._GarteNor.Images.btnHeaderBack_f.getImage(), backBtnLCap, backBtnRCap));
            // A high-res device gets wider padding: 22 left and 15 right versus 15 and 10.
            backBtn.setRightSpacing(this._GarteNor.isHighResDevice() ? 15 : 10);
            backBtn.setLeftSpacing(this._GarteNor.isHighResDevice() ? 22 : 15);
            
            rightBtn.setHorizontalSpacing(this._GarteNor.isHighResDevice() ? 15 : 10);
            // Applied after setHorizontalSpacing, so on BlackBerry these per-side values are the
            // last ones set.
            if(ApplicationDevice.isBlackberry()) {
                rightBtn.setLeftSpacing(10);
                rightBtn.setRightSpacing(15);
            }
            
            bbBtn.setHorizontalSpacing(this._GarteNor.isHighResDevice() ? 14 : 8);
            
            backBtn.setFont(this._GarteNor.defaultStyle.smallButtonFont);
            rightBtn.setFont(this._GarteNor.defaultStyle.smallButtonFont);
            bbBtn.setFont(this._GarteNor.defaultStyle.smallButtonFont);
            
            // Both left buttons share this cell, and the visibility switch below shows only one of
            // them.
            TablePanel leftPanel = new TablePanel(getApplication(), "leftPanel");
            leftPanel.add (backBtn);
            leftPanel.add(bbBtn);
           
            // On BlackBerry only bb is shown; on every other platform only back is shown.
            if (ApplicationDevice.isBlackberry()) {
                backBtn.setVisible(false);
                bbBtn.setVisible(true);
            }
            else  {
                backBtn.setVisible(true);
                bbBtn.setVisible(false);
            }
            
            add(leftPanel, "halign=left");
            
            // This local panel is separate from the bannerPanel field; it is the one that holds
            // the label and logo and is added to the header.
            TablePanel bannerPanel = new TablePanel(getApplication(), "bannerPanel" );
            bannerPanel.setHGap(3);
            bannerPanel.setVGap(2);
            bannerPanel.add (bannerLabel, "halign=center");
            bannerPanel.add(bannerPic, "halign=center,valign=top");
            add (bannerPanel, "halign=center");

            add(rightBtn, "halign=right");
            // The third arguments 30, 40 and 30 sum to 100 across the three columns added above.
            setColumnWidth (0, 2,  30);
            setColumnWidth (1,  2,  40);
            setColumnWidth (2, 2, 30); 
            // The header row is exactly as tall as the header background image.
            setRowHeight(0, 1,  this._GarteNor.Images.bgScreenHeader.getImage().getHeight());
            
        }catch(Throwable e){
            throw new VScriptRuntimeException("setHeaderButtons", e); //$NON-NLS-1$
        }
    }

    public void setScreenBannerText(String bannerText) 
    {
        try{
            // bannerLabel is created in _ScreenHeaderPanel_, so this works before setHeaderButtons
            // has been called.
            this.bannerLabel.setText(bannerText);
        }catch(Throwable e){
            throw new VScriptRuntimeException("setScreenBannerText", e); //$NON-NLS-1$
        }
    }

}
