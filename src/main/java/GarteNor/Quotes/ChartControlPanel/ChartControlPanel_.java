/*
 * Shows a price chart for one quote under a header holding a title and a period picker, with an up
 * or down arrow animation over the chart. After _ChartControlPanel_() has built the parts,
 * setSecurityType picks the equity or fund period list and fills the picker, and setSelectedPeriod
 * moves the picker to a period key. update() binds a chart row to the image and picks the
 * animation from the price change and market state. A picker change maps the label to a period key
 * and asks mainScreen for a new chart. The fields panelActive and currentAnimation are shared by
 * activate/deactivate and the timer, so animation only restarts while the panel is active.
 */
package GarteNor.Quotes.ChartControlPanel;

import GarteNor.Colors.Colors_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.bl.timer.ApplicationTimer;
import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.application.toolkit.ui.component.AnimationInfo;
import com.telrebex.application.toolkit.ui.component.ImageComponent;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.InteractiveImageControl;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.PickerControl;
import com.telrebex.application.toolkit.ui.control.PickerElement;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.control.ValueControlActionListener;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.clientvdsc.application.toolkit.StringUtils;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class ChartControlPanel_ extends com.telrebex.application.toolkit.ui.panel.TablePanel implements com.telrebex.application.toolkit.bl.timer.ApplicationTimerListener, ContainerListener, ValueControlActionListener
{
public GarteNor_ _GarteNor;
public ChartControlPanel_ _this;
public com.telrebex.application.toolkit.ui.control.InteractiveImageControl chartImageField;
public com.telrebex.application.toolkit.bl.timer.ApplicationTimer animationTimer;
public com.telrebex.application.toolkit.ui.control.LabelControl titleLabel;
public com.telrebex.application.toolkit.ui.platform.IImage arrowUpImage1;
public com.telrebex.application.toolkit.ui.platform.IImage arrowUpImage2;
public com.telrebex.application.toolkit.ui.platform.IImage arrowDownImage1;
public com.telrebex.application.toolkit.ui.platform.IImage arrowDownImage2;
public com.telrebex.application.toolkit.ui.platform.IImage emptyAnimationImage;
public com.telrebex.application.toolkit.ui.component.ImageComponent chartModel;
public com.telrebex.application.toolkit.ui.component.AnimationInfo upAnimation;
public com.telrebex.application.toolkit.ui.component.AnimationInfo downAnimation;
public com.telrebex.application.toolkit.ui.collections.MutableList eqRanges;
public com.telrebex.application.toolkit.ui.collections.MutableList mfRanges;
public com.telrebex.application.toolkit.ui.collections.MutableList currentRanges;
public com.telrebex.application.toolkit.ui.control.PickerControl chartPicker;
public com.telrebex.application.toolkit.ui.component.AnimationInfo currentAnimation;
/**
 * Starts true, is cleared by deactivation and set again by activation; the timer callback checks
 * it so that a late tick cannot restart animation on a hidden panel.
 */
private boolean panelActive = true;

public ChartControlPanel_(com.telrebex.application.toolkit.ui.UIApplication application, String name)
	{	super(application, name);
	}

public void destroy()
	{	try
		{	_D_ChartControlPanel_();
			super.destroy();
		}
		catch(Throwable e)
		{	throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("destroy", e);
		}
	}

/**
 * Unlike the popup's teardown this one does not remove child controls' listeners other than the
 * timer and picker, which are the only ones registered.
 */
public ChartControlPanel_ _D_ChartControlPanel_()
	{	try
		{	removeListener(this);
		animationTimer.removeListener(this);
		chartPicker.removeListener(this);
		return this;
	}
		catch(Throwable e){ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_D_ChartControlPanel_", e); }
	}

/**
 * Must run before onCreate: the layout code uses the images, lists and controls created here, and
 * listeners are registered here so that timer ticks and picker changes are dispatched.
 */
public ChartControlPanel_ _ChartControlPanel_()
	{	try
		{	_GarteNor = (GarteNor_)getApplication();
		chartImageField = new InteractiveImageControl(getApplication(), "chartImageField");	
		animationTimer = new ApplicationTimer(getApplication(), "animationTimer");
		titleLabel = new LabelControl(getApplication(), "titleLabel");
		arrowUpImage1 = _GarteNor.Images.arrowUp1.getImage();
		arrowUpImage2 = _GarteNor.Images.arrowUp2.getImage();
		arrowDownImage1 = _GarteNor.Images.arrowDown1.getImage();
		arrowDownImage2 = _GarteNor.Images.arrowDown2.getImage();
		emptyAnimationImage = _GarteNor.Images.emptyAnimation.getImage();
		chartModel = new ImageComponent(getApplication(), "chartModel");	
		upAnimation = new AnimationInfo();
		downAnimation = new AnimationInfo();
		chartPicker = new PickerControl(getApplication(), "chartPicker");
		eqRanges = new MutableList();
		mfRanges = new MutableList();
		addListener(this);	
		animationTimer.addListener(this);
		chartPicker.addListener(this);
		_I_TablePanel();
		return this;
		}
		catch(Throwable e){ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_ChartControlPanel_", e); }
	}

public void onFocusLost(com.telrebex.application.toolkit.ui.control.Control source){}
public void onFocusGained(com.telrebex.application.toolkit.ui.control.Control source){}
public void onClick(com.telrebex.application.toolkit.ui.control.Control source){}
public void onValueChange(com.telrebex.application.toolkit.ui.control.Control source)
	{	if (source == chartPicker) { chartPicker_onValueChange(source); return; }
	}

/**
 * Maps a picker label to the period key used by getChart, e.g. "6 Months" gives "SixMonths"; "3
 * Years" appears only in the fund list. Any other label yields null.
 */
public String getDayRangeValue(String displayVal)
	{	try
		{	if (displayVal.equals("1 Day"))
			{	return("OneDay");	
			}
			else if (displayVal.equals("5 Days"))
			{	return("FiveDays");	
			}
			else if (displayVal.equals("1 Month"))
			{	return("OneMonth");	
			}
			else if (displayVal.equals("6 Months"))
			{	return("SixMonths");	
			}	
			else if (displayVal.equals("1 Year"))
			{	return("OneYear");
			}
			else if (displayVal.equals("3 Years"))
			{	return("ThreeYears");	
			}
			else if (displayVal.equals("5 Years"))
			{	return("FiveYears");	
			}
			else if (displayVal.equals("10 Years"))
			{	return("TenYears");
			}		
			
			return null;		
		
		}
		catch(Throwable e){ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("getDayRangeValue", e); }
	}

public void ChartControlPanel__onActivate(com.telrebex.application.toolkit.ui.Container source)
	{	try
		{	panelActive = true;
			// Resumes the arrow only if update() last chose one; with a flat or closed market
			// currentAnimation is null and nothing restarts.
			if(currentAnimation != null) 
			{	chartImageField.startAnimating();	
			}	
		}
		catch(Throwable e){ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("ChartControlPanel__onActivate", e); }
	}

public void timerFired(com.telrebex.application.toolkit.bl.timer.ApplicationTimer source)
	{	if (source == animationTimer) { animationTimer_timerFired(source); return; }
	}

public void ChartControlPanel__onCreate(com.telrebex.application.toolkit.ui.Container source)
	{	try
		{	setColumnWidth(0, 2, 100);
		setBackColor(ApplicationColors.White);
		
	
		int hcap;
		
		// Low-resolution devices use a cap of 0 instead of 1 when tiling the header image.
		if (_GarteNor.isLowResDevice())
		{	hcap = 0;
		}
		else
		{	hcap = 1;
		}
	
		Background bgChartHeader = Background.createHorizontalTiledImageRectangleBackground(_GarteNor.Images.bgQuoteHeaderSingle.getImage(), hcap, 1);
	
		TablePanel chartHeaderPanel = new TablePanel(getApplication(), "chartHeaderPanel");
	
		chartHeaderPanel.setBackground(bgChartHeader);
		
		titleLabel.setFont(_GarteNor.defaultStyle.titleBoldFont);
		
		titleLabel.setForeColor(ApplicationColors.Black);
		
		SeparatorControl separator = new SeparatorControl(getApplication(), "separator");
		separator.setWidth(5);
		chartHeaderPanel.add(separator);
		
		chartHeaderPanel.add(titleLabel, "valign=center,halign=left");
		
		int cap;
				
		// Only low-resolution Android devices get the smaller cap of 15 for the picker
		// backgrounds; all others use 20.
		if (ApplicationDevice.isAndroid() && _GarteNor.isLowResDevice())
		{	cap = 15;
		}
		else
		{	cap = 20;
		}
		
		Background bgPicker_u = Background.createHorizontalTiledImageRectangleBackground(_GarteNor.Images.bgChartPicker_u.getImage(), 3, cap);
		Background bgPicker_f = Background.createHorizontalTiledImageRectangleBackground(_GarteNor.Images.bgChartPicker_f.getImage(), 3, cap);
	
		chartPicker.setBackground(bgPicker_u);		
		chartPicker.setFocusedBackground(bgPicker_f);
		
		chartPicker.setForeColor(Colors_.INGLinkBlue);
		
		chartHeaderPanel.add(chartPicker, "hfill=fill,halign=right");
	
		chartHeaderPanel.setColumnWidth(0, 1, 5);
		chartHeaderPanel.setColumnWidth(1, 0, 1);		
		// Column 0 is a fixed 5-unit gap for the separator, column 1 takes the remaining weight
		// for the title, and column 2 holds the picker.
		chartHeaderPanel.setColumnWidth(2, 2, 28);
		
		// The order here is the index order of the picker, which setSelectedPeriod and
		// chartPicker_onValueChange rely on to map between indices and labels.
		eqRanges.addItem("1 Day");
		eqRanges.addItem("5 Days");
		eqRanges.addItem("1 Month");
		eqRanges.addItem("6 Months");
		eqRanges.addItem("1 Year");
		eqRanges.addItem("5 Years");
		eqRanges.addItem("10 Years");
	
		mfRanges.addItem("1 Year");
		mfRanges.addItem("3 Years");
		mfRanges.addItem("5 Years");
		mfRanges.addItem("10 Years");
		
	
		
		// The header row is as tall as the header background image, so the tiled image fills it
		// exactly.
		chartHeaderPanel.setRowHeight(0, 1, _GarteNor.Images.bgQuoteHeaderSingle.getImage().getHeight());
		
		add(chartHeaderPanel, "hfill=fill,vfill=fill");
		startNewRow();
		
		add(chartImageField, "hfill=fill,vfill=fill,halign=center");
		
		// The chart image is bound to the ImageData field of the chart response, so setting a row
		// in update() supplies the picture.
		chartModel.addField(_GarteNor.vrpcGetChart.Chart.ImageData);
		
		chartImageField.setDataModel(chartModel);
		// Each animation starts with the empty frame, so the arrow blinks rather than staying
		// drawn.
		upAnimation.addImage(emptyAnimationImage);
		upAnimation.addImage(arrowUpImage1);
		upAnimation.addImage(arrowUpImage2);
	
		downAnimation.addImage(emptyAnimationImage);
		downAnimation.addImage(arrowDownImage1);
		downAnimation.addImage(arrowDownImage2);
		
		long duration = 800;
		upAnimation.setDuration(duration);
		downAnimation.setDuration(duration);
		
		// orientations 8 and 2 are the two landscape orientations
		boolean isLandscape;
		if (ApplicationDevice.getScreenOrientation() == 8 || ApplicationDevice.getScreenOrientation() == 2 )
		{	isLandscape = true;
		}
		else
		{	isLandscape = false;
		}
		
		int rightOffset;
		if (ApplicationDevice.isIPhone())
		{	rightOffset = 50;
		}
		else
		{	rightOffset = 56;
		}
		
		int width;
		
		width = ApplicationDevice.getScreenWidth();
		
		// In landscape the larger screen dimension is used whatever the device reports as width,
		// e.g. a 320x480 report in landscape gives width 480.
		if (isLandscape)
		{	if(ApplicationDevice.getScreenWidth() > ApplicationDevice.getScreenHeight())
			{	width = ApplicationDevice.getScreenWidth();
			}
			else
			{	width = ApplicationDevice.getScreenHeight();
			}
		}
	
		// The arrow sits rightOffset from the right edge, e.g. width 480 on an iPhone gives x =
		// 430, and a 320-wide other device gives 264.
		chartImageField.setAnimationPosition(width - rightOffset, 0);
		chartImageField.setEnabled(false);
		
		}
		catch(Throwable e){ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("ChartControlPanel__onCreate", e); }
	}

public void ChartControlPanel__onDeactivate(com.telrebex.application.toolkit.ui.Container source)
	{	try
		{	panelActive = false;
			// Stops the arrow and clears panelActive, so a pending iPhone timer tick will not
			// restart it.
			chartImageField.stopAnimating();
		}
		catch(Throwable e){ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("ChartControlPanel__onDeactivate", e); }
	}

/**
 * Scheduled only after an up arrow starts on iPhone; 1500 ms later it starts the animation again
 * if the panel is still active and an arrow is still current.
 */
public void animationTimer_timerFired(com.telrebex.application.toolkit.bl.timer.ApplicationTimer source)
	{	try
		{	if (panelActive && currentAnimation != null)
			{	chartImageField.startAnimating();
			}
		}
		catch(Throwable e){ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("animationTimer_timerFired", e); }
	}

public void applyVisualStyle(Widget source, com.telrebex.application.toolkit.ui.styles.Stylizable data){}
public void chartPicker_onValueChange(Control source)
	{	try
		{	int idx = chartPicker.getSelectedIndex();
		// Ignores a selection made before a range list is set, and indices outside the current
		// list.
		if (currentRanges != null && idx >= 0 && idx < currentRanges.length())
		{	String newRange = getDayRangeValue(currentRanges.getItem(idx));
			// A new chart is requested only when the period differs from the one mainScreen
			// already shows, so reselecting the same period does nothing.
			if (!newRange.equals(_GarteNor.mainScreen.currentChartPeriod))
			{	_GarteNor.mainScreen.getChart(newRange);
			}
		}
		}
		catch(Throwable e){ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("chartPicker_onValueChange", e); }
	}

public void onCreate(com.telrebex.application.toolkit.ui.Container source)
	{	if (source == this) { ChartControlPanel__onCreate(source); return; }
	}

public void onOpen(com.telrebex.application.toolkit.ui.Container source){}
public void onClose(com.telrebex.application.toolkit.ui.Container source){}
public void onDeactivate(com.telrebex.application.toolkit.ui.Container source)
	{	if (source == this) { ChartControlPanel__onDeactivate(source); return; }
	}

public void onActivate(com.telrebex.application.toolkit.ui.Container source)
	{	if (source == this) { ChartControlPanel__onActivate(source); return; }
	}

/**
 * Clears and refills the picker, one element per list entry in list order; BlackBerry elements get
 * full colour and alignment styling, Android only the larger font.
 */
public void setChartPickerElements(PickerControl picker, MutableList array)
	{	try
		{	picker.clearAll();
		for (int i = 0; i < array.length(); i++)
		{	PickerElement element = new PickerElement();
			element.setText(array.getItem(i));
			
			if (ApplicationDevice.isBlackberry())
			{	element.setFont(_GarteNor.defaultStyle.largeLabelFont);
				element.setForeColor(Colors_.INGLinkBlue);
				element.setBackColor(ApplicationColors.White);
				element.setFocusedForeColor(Colors_.INGOrange);
				element.setFocusedBackColor(Colors_.INGLightBlue);
				element.setSelectedBackColor(Colors_.INGLightBlue);
				element.setTextAlignment(picker.getHorizontalTextAlignment());
			}
			else if (ApplicationDevice.isAndroid())
			{	element.setFont(_GarteNor.defaultStyle.largeLabelFont);
			}
			
			picker.addElement(element);
		}
		}
		catch(Throwable e){ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("setChartPickerElements", e); }
	}

public void setSecurityType(int type)
	{	try
		{	if (type == 0) // Equity
		{	currentRanges = eqRanges;
		}
		else if (type == 1) // MF
		{	currentRanges = mfRanges;
		}
		
		setChartPickerElements(chartPicker, currentRanges);
		}
		catch(Throwable e){ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("setSecurityType", e); }
	}

/**
 * Selects the entry whose label maps to the given key, e.g. "OneYear" is index 4 in the equity
 * list but index 0 in the fund list; with no match or no list, the selection stays as it was.
 */
public void setSelectedPeriod(String period)
	{	try
		{	if (currentRanges != null)
		{	for (int i = 0; i < currentRanges.length(); i++)
			{	if (period.equals(getDayRangeValue(currentRanges.getItem(i))))
				{	chartPicker.setSelectedIndex(i);
					return;
				}
			}
		}
		}
		catch(Throwable e){ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("setSelectedPeriod", e); }
	}

/**
 * The chart is swapped before the animation is chosen: the old arrow is stopped, the row is bound
 * and the panel refreshed, then the change value decides the new arrow.
 */
public void update(com.telrebex.common.toolkit.bl.datasource.DataRow row, String changeVal)
	{	try
		{	changeVal = StringUtils.replace(changeVal, "$", "");
		
		titleLabel.setText("Price Movement of " + _GarteNor.quotePanel.getSymbol());
		chartImageField.stopAnimating();
		chartImageField.setDataModel(chartModel);
		chartModel.setRow(row);
		refresh();
		// The change is parsed after the dollar signs are stripped, e.g. "-$0.40" becomes -0.4,
		// which with an open market selects the down arrow.
		double change = Platform.parseDouble(changeVal.indexOf("$") != -1 ? changeVal.substring(1, changeVal.length()) : changeVal);
		
		boolean isMarketOpen = false;
		
		// Only the first MarketInfo row is read; with no row the market counts as closed and no
		// arrow is shown.
		DataRow mktInfoRow = _GarteNor.vrpcGetChart.MarketInfo.getRowSet().first();
		
		if (mktInfoRow != null) 
		{	isMarketOpen = _GarteNor.vrpcGetChart.MarketInfo.IsMarketOpen.getBooleanValue(mktInfoRow).booleanValue(); 
		}
		
		if (isMarketOpen)
		{	if (change > 0.0)
			{	currentAnimation = upAnimation;
				chartImageField.setAnimation(upAnimation);
			
				chartImageField.startAnimating();
			
				// Only iPhone schedules a second run of the up arrow through the timer; the down
				// arrow is never rescheduled.
				if (ApplicationDevice.isIPhone())
				{	animationTimer.schedule(1500);
				}
			}
			else if (change < 0.0)
			{	currentAnimation = downAnimation;
				chartImageField.setAnimation(downAnimation);
				chartImageField.startAnimating();
			}
			else 
			{	currentAnimation = null;
				chartImageField.stopAnimating();
				chartImageField.setAnimation(null);
			}
		}
		else
		{	currentAnimation = null;
			chartImageField.stopAnimating();
			chartImageField.setAnimation(null);		
		}
		
		}
		catch(Throwable e){ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("update", e); }
	}

}
