/*
 * Declares a camera widget whose open call takes a full-size-picture flag, alongside takePicture
 * and close. Top, bottom and crop-area overlay panes, a colored crop rectangle, orientation, title
 * bar style and camera-control visibility can be set.
 */
package com.telrebex.application.toolkit.ui.platform.camera;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.platform.IDrawable;
import com.telrebex.application.toolkit.ui.platform.IWidget;
import com.telrebex.application.toolkit.ui.styles.TitleBarStyle;

public interface ICameraUI extends IWidget{
	
	    public void setBottomOverlayPane(IDrawable pane);

	    /**
	     * Mind the argument order: height and width come before x and y.
	     */
	    public void setCropArea(int height, int width, int x, int y, ApplicationColor color);

	    public void setCropAreaOverlayPane(IDrawable pane);

	    public void setOverlayOrientation(int orientation);

	    public void setShowsCameraControls(boolean display);


	    public void setTitleBarStyle(TitleBarStyle titleBarStyle);

	    public void setTopOverlayPane(IDrawable pane);

	    public void takePicture();

		public void close();

		public boolean getShowsCameraControls();

		public void open(boolean takeFullSizePictures);

		
}
