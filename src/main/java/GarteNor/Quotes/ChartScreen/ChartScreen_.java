/*
 * Shows a stock chart screen: a header with the symbol's price, a change value with an up, down or
 * neutral arrow, and a service-level timestamp, above a chart control panel. Setup takes two
 * steps: the constructor, then `_ChartScreen_()`, which builds the child controls and registers
 * the screen as its own listener. The `onCreate` handler lays out the header and fills it from the
 * detail-quote result. `updateChartData` later refills it from the chart result and shows the
 * chart image. The screen closes when rotated to orientation 1 or 4, and every failure is rethrown
 * as a `VScriptRuntimeException` carrying the method name.
 */
package GarteNor.Quotes.ChartScreen;

import GarteNor.Colors.Colors_;
import GarteNor.Quotes.ChartControlPanel.ChartControlPanel_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.InputEvent;
import com.telrebex.application.toolkit.ui.Screen;
import com.telrebex.application.toolkit.ui.ScreenListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.control.ImageControl;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.StyleCallbackListener;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;

public class ChartScreen_ extends Screen implements ContainerListener, ScreenListener, StyleCallbackListener
{
	/**
	 * Holds -1 until `updateQuoteInfo` finds a chart quote row; it then becomes 1 when the symbol
	 * type is "Mutual Fund" and 0 otherwise. It picks the analytics label in `updateChartData`.
	 */
	public int chartQuoteType;

	public ImageControl arrowIndImage;

	public LabelControl changeLabel;
	public LabelControl priceLabel;
	public LabelControl timeLabel;

	public ChartControlPanel_ chartControlPanel;
	/**
	 * Set in `_ChartScreen_`; every other method reads the remote call results and shared screens
	 * through it, so `_ChartScreen_` must run before any of them.
	 */
	public GarteNor_ _GarteNor;

	/**
	 * Only passes through to `Screen`; all child controls stay null until `_ChartScreen_()` is
	 * chained on.
	 */
	public ChartScreen_(UIApplication application, String instanceName)
	{
		super(application, instanceName);
	}

	/**
	 * Runs this class's teardown before `Screen`'s own `destroy`, and wraps any failure from
	 * either.
	 */
	public void destroy() 
	{
		try 
		{
			_D_ChartScreen_();
			super.destroy();
		} 
		catch (Throwable t) 
		{
			throw new VScriptRuntimeException("destroy", t);
		}
	}

	/**
	 * Tears down the `Screen` state first, then removes the two listener registrations added in
	 * `_ChartScreen_`. The casts choose the matching `removeListener` overload, and it returns
	 * `this` so calls can be chained.
	 */
	public ChartScreen_ _D_ChartScreen_( ) 
	{
		_D_Screen();
		try 
		{
			removeListener((ContainerListener) this);
			removeListener((ScreenListener) this);
			return this;
		} catch (Throwable t) {
			throw new VScriptRuntimeException("_D_ChartScreen_", t);
		}
	}

	/**
	 * Second-step initializer that must be chained after the constructor; it returns `this`.
	 */
	public ChartScreen_ _ChartScreen_( ) 
	{
		try 
		{
			// This assumes the owning application is a GarteNor_. Any other type fails
			// the cast and is wrapped.
			_GarteNor = (GarteNor_)getApplication();
			priceLabel = new LabelControl(this.getApplication(), "priceLabel");
			changeLabel = new LabelControl(this.getApplication(), "changeLabel");
			timeLabel = new LabelControl(this.getApplication(), "timeLabel");
			arrowIndImage = new ImageControl(this.getApplication(), "arrowIndImage");
			// The panel also needs its own second-step initializer, chained here, before it is
			// used.
			chartControlPanel = new ChartControlPanel_(this.getApplication(), "chartControlPanel")._ChartControlPanel_();
			this.chartQuoteType = -1;
			// The screen listens to itself, so `onCreate`, `onScreenOrientationChange` and
			// `applyVisualStyle` check that the event source is this screen before acting.
			addListener((ContainerListener)this);
			addListener((ScreenListener) this);
	
			_I_Screen(); 
			return this;
		} 
		catch (Throwable t) 
		{	
			throw new VScriptRuntimeException("_ChartScreen_", t);	
		}
	}

	/**
	 * Takes the service level from the detail-quote result but the price, change and time from the
	 * chart result. The header and `chartQuoteType` change only when a chart row exists. It
	 * returns the change string, or "0.00" when there is no chart row.
	 */
	public String updateQuoteInfo()
	{
		try 
		{	
			String change = "0.00";
			String timestamp = "";
			String svcLevel = "";
			DataRowSet rs;
			DataRow first;
			rs = _GarteNor.vrpcGetDetailQuote.MiniDisplayQuote.getRowSet();
			first = rs.first();		
			// With no detail-quote row, the service level stays empty and the time label reads ":
			// " followed by the timestamp.
			if (first != null)
			{
				svcLevel = _GarteNor.vrpcGetDetailQuote.MiniDisplayQuote.ServiceLevelDisplay.getStringValue(first);	
			}

			rs = _GarteNor.vrpcGetChart.MiniDisplayQuote.getRowSet();
			first = rs.first();
			if (first != null)
			{
				timestamp = _GarteNor.vrpcGetChart.MiniDisplayQuote.AsOfDate.getStringValue(first);
				String price = _GarteNor.vrpcGetChart.MiniDisplayQuote.Price.getStringValue(first);
				change = _GarteNor.vrpcGetChart.MiniDisplayQuote.Change.getStringValue(first);
				String percentchange = _GarteNor.vrpcGetChart.MiniDisplayQuote.PercentChange.getStringValue(first);
				updateInfo(price, change, percentchange, timestamp, svcLevel);
				DataRow info = _GarteNor.vrpcGetChart.SymbolInformation.getRowSet().first();
				// A missing symbol-information row counts as not a mutual fund, giving 0.
				this.chartQuoteType = (info != null && "Mutual Fund".equals(_GarteNor.vrpcGetChart.SymbolInformation.SymbolType.getStringValue(info))) ? 1 : 0;
			}

			return change;	
		}
		catch (Throwable t) 
		{
			throw new VScriptRuntimeException("updateQuoteInfo", t);
		}
	}

	/**
	 * Handles orientations 1 and 4 only, and ignores every other value. It closes the screen with
	 * code 1; on an iPhone it then asks the main screen to fetch the chart again for its current
	 * period.
	 */
	public void ChartScreen__onScreenOrientationChange( Screen screen, int orientation) 
	{
		if (orientation == 1 || orientation == 4)
		{
			try 
			{
				this.close(1);
				if (ApplicationDevice.isIPhone())
				{
					_GarteNor.mainScreen.getChart(_GarteNor.mainScreen.currentChartPeriod);
				}
			} 
			catch (Throwable t) 
			{
				throw new VScriptRuntimeException("ChartScreen__onScreenOrientationChange", t);
			}
		}
	}

	/**
	 * The empty handlers below exist only to satisfy the listener interfaces.
	 */
	public void onStartOrientationChange(Screen screen, int orientation) 
	{;
	}

	public void onOrientationLayoutChange(Screen screen, int orientation) 
	{;
	}

	public void onEndChangeToFullScreen(Screen screen, Container container) 
	{;
	}

	public void onInputEvent(Screen screen, InputEvent event) 
	{;
	}

	public void onScreenKeyboardVisibilityChange(Screen screen, boolean visible) 
	{;
	}

	/**
	 * Events from other screens are ignored.
	 */
	public void onScreenOrientationChange( Screen screen, int orientation) 
	{
		if (screen == this)
		{
			ChartScreen__onScreenOrientationChange(screen, orientation);
			return;
		}
	}

	public void onScreenOrientationChange(Screen screen, int orientation, int otherOrientation) 
	{;
	}

	public void onMenuDisplay(Screen screen) 
	{;
	}

	public void onEndChangeFromFullScreen(Screen screen, Container container) 
	{;
	}

	public void onEndOrientationChange(Screen screen, int orientation) 
	{;
	}

	public void onBeginChangeToFullScreen(Screen screen, Container container) 
	{;
	}

	public void onBeginChangeFromFullScreen(Screen screen, Container container) 
	{;
	}

	/**
	 * Builds the layout only for this screen's own create event.
	 */
	public void onCreate( Container container) 
	{
		if (container == this)
		{
			ChartScreen__onCreate(container);
			return;
		}
	}

	public void onOpen(Container container) 
	{;
	}

	public void onClose(Container container) 
	{;
	}

	public void onDeactivate(Container container) 
	{;
	}

	public void onActivate(Container container) 
	{;
	}

	/**
	 * Gives the widget the application's default style.
	 */
	public void ChartScreen__applyVisualStyle( Widget widget,  Stylizable styleReceptor) 
	{
		try 
		{
			styleReceptor.applyVisualStyle(_GarteNor.defaultStyle);
		} 
		catch (Throwable t) 
		{
			throw new VScriptRuntimeException("ChartScreen__applyVisualStyle", t);
		}
	}

	/**
	 * Allows all orientations and sets the background and fonts. It builds a two-row header:
	 * price, arrow and change on the first row, and the time spanning all three columns on the
	 * second. The header is filled from the detail-quote result, since no chart has arrived yet.
	 */
	public void ChartScreen__onCreate( Container container) 
	{
		
		try 
		{
			setSupportedScreenOrientations(ApplicationDevice.SCREEN_SUPPORTED_ORIENTATIONS_ALL);
			
			setBackColor(ApplicationColors.White);
			priceLabel.setFont(_GarteNor.defaultStyle.titleBoldFont);
			changeLabel.setFont(_GarteNor.defaultStyle.quoteValueMedFont);
			timeLabel.setFont(_GarteNor.defaultStyle.quoteInfoFont);
			timeLabel.setForeColor(Colors_.INGDarkGrey);

			TablePanel infoTblPanel = new TablePanel(this.getApplication(), "infoTblPanel");
			infoTblPanel.setRowHeight(0, 1, 5);
			infoTblPanel.startNewRow();
			infoTblPanel.add(priceLabel, "halign=left,valign=center");
			infoTblPanel.add(arrowIndImage, "halign=left,valign=center");
			infoTblPanel.add(changeLabel, "halign=left,valign=center");
			infoTblPanel.startNewRow();
			infoTblPanel.add(timeLabel,"colspan=3,halign=left,valign=center");
			infoTblPanel.setHGap(5);
			infoTblPanel.setVGap(1);
			
			// `add` returns the new row's index, which is used to set its height: 82 on
			// high-resolution devices, 55 otherwise.
			int row = add(infoTblPanel, "hfill=fill,vfill=fill,halign=right,valign=center");
			if (_GarteNor.isHighResDevice())		
				setRowHeight(row, 1, 82);
			else
				setRowHeight(row, 1, 55);

			add(chartControlPanel, "hfill=fill,vfill=fill,halign=center");
			//Default chart until we actually get one on the screen.
			chartControlPanel.chartImageField.setVisible(false);
			// The title uses the symbol currently held by the quote panel.
			chartControlPanel.titleLabel.setText("Price Movement of " + _GarteNor.quotePanel.getSymbol());

			String serviceLevel = "";
			DataRowSet rs = _GarteNor.vrpcGetDetailQuote.MiniDisplayQuote.getRowSet();	
			DataRow first = rs.first();
			if (first != null)	 	
			{
				serviceLevel = _GarteNor.vrpcGetDetailQuote.MiniDisplayQuote.ServiceLevelDisplay.getStringValue(first);
			}

			rs = _GarteNor.vrpcGetDetailQuote.MiniDisplayQuote.getRowSet();
			first = rs.first();
			// With no detail-quote row, `updateInfo` is not called and the labels keep their
			// initial state.
			if (first != null)
			{
				String timestamp = _GarteNor.vrpcGetDetailQuote.MiniDisplayQuote.AsOfDate.getStringValue(first);
				String price = _GarteNor.vrpcGetDetailQuote.MiniDisplayQuote.Price.getStringValue(first);
				String change = _GarteNor.vrpcGetDetailQuote.MiniDisplayQuote.Change.getStringValue(first);
				String percentchange = _GarteNor.vrpcGetDetailQuote.MiniDisplayQuote.PercentChange.getStringValue(first);
				updateInfo(price, change, percentchange, timestamp, serviceLevel);
			}

		} 
		catch (Throwable t) 
		{
			throw new VScriptRuntimeException("ChartScreen__onCreate", t);
		}
	}

	/**
	 * Styling requests for other widgets are ignored.
	 */
	public void applyVisualStyle( Widget widget,  Stylizable styleReceptor) 
	{
		if (widget == this)
		{
			ChartScreen__applyVisualStyle(widget, styleReceptor);
			return;
		}
	}

	/**
	 * Sets the arrow image and change colour from the change text; the `percent` argument plays no
	 * part. Example: "+0.00" is neutral and black, "-1.25" is down and red, and "+1.25" is up and
	 * green.
	 */
	public void setupColors(String change, boolean percent)
	{
		try 
		{
			// The first character is dropped before the zero test, so "+0.00" and "-0" both count
			// as zero. An empty string throws here, and the exception is wrapped.
			String val = change.substring(1);
			if (val.equals("0") || val.equals("0.00"))
			{
				arrowIndImage.setImage(_GarteNor.Images.arrowNeutral);
				changeLabel.setForeColor(ApplicationColors.Black);
			}
			else
			{
				// A minus sign anywhere in the text marks a fall.
				if (change.indexOf("-") != -1)
				{
					arrowIndImage.setImage(_GarteNor.Images.arrowDown);
					changeLabel.setForeColor(ApplicationColors.Red);
				}
				else
				{
					arrowIndImage.setImage(_GarteNor.Images.arrowUp);
					changeLabel.setForeColor(ApplicationColors.Green);
				}
			}
		} 
		catch (Throwable t) 
		{
			throw new VScriptRuntimeException("setupColors", t);
		}	
	}


	/**
	 * Clears the wait cursor, sets the security type, then refreshes the header from the chart
	 * result. `updateQuoteInfo` runs first because its returned change is passed to the panel, and
	 * `chartQuoteType` must be current before the analytics event. The chart image is shown only
	 * when a chart row exists, but the panel is made visible and the event sent in every case.
	 */
	public void updateChartData()
	{
		try 
		{

			this.setWaitCursor(null);
			updateSecurityInfo();
			String change = updateQuoteInfo();

			DataRowSet rs = _GarteNor.vrpcGetChart.Chart.getRowSet();
			DataRow first = rs.first();
			chartControlPanel.setSelectedPeriod(_GarteNor.mainScreen.currentChartPeriod);

			if (first != null)
			{
				chartControlPanel.update(first, change);
				chartControlPanel.chartImageField.setVisible(true);
				chartControlPanel.refresh();
				refresh();
			}
			chartControlPanel.setVisible(true);
			// A `chartQuoteType` still at -1 is reported as "Chart".
			_GarteNor.sendAnalyticsEvent("Quotes",((chartQuoteType == 1)?"Mutual Fund Chart" : "Chart"));
		} 
		catch (Throwable t)
		{
			throw new VScriptRuntimeException("updateChartData", t);
		}
	}

	/**
	 * Example: symbol "ABC" with price "10.00" gives "ABC - 10.00". The change and percent change
	 * are joined with no separator, and the time label reads the service level, ": ", then the
	 * timestamp.
	 */
	public void updateInfo(String price, String change, String percentChange, String timestamp, String serviceLevel)
	{
		try
		{
			priceLabel.setText(_GarteNor.quotePanel.getSymbol()+ " - "+ price);
			changeLabel.setText(change + percentChange);
			setupColors(change, false);
			timeLabel.setText(serviceLevel + ": " + timestamp);
		} 
		catch (Throwable t) 
		{
			throw new VScriptRuntimeException("updateInfo", t);
		}
	}

	/**
	 * Tells the chart panel whether the symbol is a mutual fund (1) or not (0); with no
	 * symbol-information row, the panel is left unchanged.
	 */
	public void updateSecurityInfo()
	{
		try 
		{
			DataRowSet rs = _GarteNor.vrpcGetChart.SymbolInformation.getRowSet();
			DataRow first = rs.first();
			if (first != null)
			{
				String symboType = _GarteNor.vrpcGetChart.SymbolInformation.SymbolType.getStringValue(first);
				chartControlPanel.setSecurityType((symboType.equals("Mutual Fund"))?1:0); 
			}
		} catch (Throwable t) {
			throw new VScriptRuntimeException("updateSecurityInfo", t);
		}
	}

}
