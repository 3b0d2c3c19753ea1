/*
 * Shows a quote summary: captions over a price and a change figure with a direction arrow, plus a
 * time line. After construction, _DoubleInfoPanel_ must be called to build the controls and
 * register the panel as its own listener. The create event then lays the controls out in a nested
 * table. update fills in the texts and picks the arrow and colour through setupColors. destroy
 * unregisters the listener before the base teardown; the working methods wrap any Throwable in a
 * VScriptRuntimeException named after the method.
 */
package GarteNor.Quotes.DoubleInfoPanel;

import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.control.ImageControl;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.application.toolkit.StringUtils;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class DoubleInfoPanel_ extends TablePanel implements ContainerListener
{
	/**
	 * The application cast to GarteNor_, set by _DoubleInfoPanel_; it supplies the fonts, the
	 * arrow images and the resolution checks, so it must be set before onCreate or update run.
	 */
	public GarteNor_ _GarteNor;
	
	//UI Controls
	public LabelControl label1;
	public LabelControl label2;
	public LabelControl priceLabel;
	public LabelControl changeLabel;
	public LabelControl timeLabel;
	public ImageControl arrowIndImage;

	public DoubleInfoPanel_(UIApplication application, String name)
	{
		super(application, name);
	}

	public void destroy()
	{
		try
		{
			// Removes the listener before the base class teardown runs.
			_D_DoubleInfoPanel_();
			super.destroy();
		}
		catch (Throwable scriptException)
		{
			throw new VScriptRuntimeException("destroy", scriptException);
		}
	}

	public DoubleInfoPanel_ _D_DoubleInfoPanel_()
	{
		try
		{
			removeListener(this);
		}
		catch (Throwable scriptException)
		{
			throw new VScriptRuntimeException("_D_DoubleInfoPanel_", scriptException);
		}
		return this;
	}

	/**
	 * Must run before the panel is created, because onCreate reads these fields. If the
	 * application is not a GarteNor_, the cast fails and is rethrown as
	 * VScriptRuntimeException.
	 */
	public DoubleInfoPanel_ _DoubleInfoPanel_()
	{
		try
		{
			this._GarteNor = (GarteNor_)this.getApplication();
			this.label1 = new LabelControl(this.getApplication(), "label1");
			this.label2 = new LabelControl(this.getApplication(), "label2");
			this.priceLabel = new LabelControl(this.getApplication(), "priceLabel");
			this.changeLabel = new LabelControl(this.getApplication(), "changeLabel");
			this.timeLabel = new LabelControl(this.getApplication(), "timeLabel");
			this.arrowIndImage = new ImageControl(this.getApplication(), "arrowIndImage");
			// Registering the panel as its own listener is what routes the create event to
			// onCreate, so the controls above must already exist by then.
			this.addListener((ContainerListener)this);
			this._I_TablePanel();
		}
		catch (Throwable scriptException)
		{
			throw new VScriptRuntimeException("_DoubleInfoPanel_", scriptException);
		}
		return this;
	}

	/**
	 * Reads fonts from _GarteNor and places the controls made in _DoubleInfoPanel_, so that method
	 * must have run first.
	 */
	public void DoubleInfoPanel__onCreate(Container container)
	{
		try
		{
			this.setBackColor(ApplicationColors.White);
					
			this.label1.setText("Last Price");
			this.label2.setText("Today's Change");
			
			this.label1.setFont(this._GarteNor.defaultStyle.quoteInfoFont);
			this.label2.setFont(this._GarteNor.defaultStyle.quoteInfoFont);
						
			this.priceLabel.setFont(this._GarteNor.defaultStyle.quoteValueLargeFont);
			this.changeLabel.setFont(this._GarteNor.defaultStyle.quoteValueMedFont);
			
			this.timeLabel.setFont(this._GarteNor.defaultStyle.quoteInfoFont);
			
			//Begin table
			TablePanel infoTblPanel = new TablePanel(this.getApplication(), "infoTblPanel");
			
			// Row 1
			infoTblPanel.setRowHeight(infoTblPanel.startNewRow(), 1, 5);
			
			// Row 2
			infoTblPanel.startNewRow();
			SeparatorControl separator = new SeparatorControl(this.getApplication(), "separator");
			
			separator.setWidth(10);
			
			// The spacer fills column 0 of the four rows below it, so every other cell starts in
			// column 1; label1 spans columns 1 to 4 over price, gap, arrow and gap, which leaves
			// label2 in column 5 directly above changeLabel.
			infoTblPanel.add(separator, "rowspan=4");
			infoTblPanel.add(label1, "colspan=4,halign=left,valign=center");			
			infoTblPanel.add(label2, "halign=left,valign=center");
			
			//Row 3
			infoTblPanel.startNewRow();
			infoTblPanel.add(priceLabel, "halign=left,valign=center");
			
			SeparatorControl sepr1 = new SeparatorControl(this.getApplication(), "");
			sepr1.setWidth(5);
			infoTblPanel.add(sepr1);
			infoTblPanel.add(arrowIndImage, "halign=left,valign=center");
			
			SeparatorControl sepr2 = new SeparatorControl(this.getApplication(), "");
			int changeLabelIndent;
			
			// BlackBerry devices that are not low resolution get a 30-wide gap before the change
			// text; every other device gets 20.
			if (ApplicationDevice.isBlackberry() && !this._GarteNor.isLowResDevice())
			{
				changeLabelIndent = 30;
			}
			else
			{
				changeLabelIndent = 20;
			}
			
			sepr2.setWidth(changeLabelIndent);
			infoTblPanel.add(sepr2);
			infoTblPanel.add(changeLabel, "halign=left,valign=center");
			
			// Spacer row (not on Android), then the time row
			
			if (!ApplicationDevice.isAndroid())
			{
				infoTblPanel.setVGap(2);
				infoTblPanel.setRowHeight(infoTblPanel.startNewRow(), 1, 4);
			}
			infoTblPanel.startNewRow();
			// colspan=5 covers columns 1 to 5, the full width beside the spacer column.
			infoTblPanel.add(timeLabel, "colspan=5,halign=left,valign=center");		
			infoTblPanel.setColumnWidth(1, 0, 1);
			this.add(infoTblPanel, "hfill=fill,vfill=fill,halign=right,valign=center");			
			this.setRowHeight(0, 0, 1);
		}
		catch (Throwable scriptException)
		{
			throw new VScriptRuntimeException("DoubleInfoPanel__onCreate", scriptException);
		}
	}

	public void applyVisualStyle(Widget widget, Stylizable stylizable)
	{
	}

	public void onCreate(Container container)
	{
		// Only create events for this panel itself build the layout; events for any other
		// container are ignored.
		if (container == this)
		{
			this.DoubleInfoPanel__onCreate(container);
		}
	}

	public void onOpen(Container container)
	{
	}

	public void onClose(Container container)
	{
	}

	public void onDeactivate(Container container)
	{
	}

	public void onActivate(Container container)
	{
	}

	/**
	 * Chooses arrow and colour from the change text: exactly "0" or "0.00" gives the neutral arrow
	 * and black, any text containing "-" gives the down arrow and red, and anything else gives the
	 * up arrow and green. For example, "1.25" shows green with the up arrow. A null change throws
	 * and is wrapped.
	 */
	public void setupColors(String change, boolean showPercents)
	{
		try
		{
			boolean zeroValue;
			
			if (change.equals("0") || change.equals("0.00"))
			{
				zeroValue = true;
			}
			else
			{
				zeroValue = false;
			}
			
			if (zeroValue)
			{
				arrowIndImage.setImage(_GarteNor.Images.arrowNeutral);
				changeLabel.setForeColor(ApplicationColors.Black);
			}
			else if(change.indexOf("-") != -1) 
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
		catch (Throwable scriptException)
		{
			throw new VScriptRuntimeException("setupColors", scriptException);
		}
	}

	/**
	 * Fills the panel from one quote. For example, "$-1.20" with "-0.8%" shows "-1.20 (-0.8%)" in
	 * red with the down arrow, while a percent that already contains "(" is shown unchanged. When
	 * type is 1 the caption becomes net asset value and the time gets an "As of: " prefix; any
	 * other type shows the provider name before the time. Call this after onCreate, because
	 * onCreate resets label1 to "Last Price".
	 */
	public void update(String price, String changeValue, String changePercent, String time, String servicesProvider, int type)
	{
		try
		{
			priceLabel.setText(price);
			
			String tmpChangeValue;
			String tmpChangePercent;
			
			tmpChangeValue = StringUtils.replace(changeValue, "$", "");
			
			tmpChangePercent = changePercent.indexOf("(") == -1 ? "(" + changePercent + ")" : changePercent;
			
			changeLabel.setText(tmpChangeValue + " " + tmpChangePercent);
			
			// Colours are decided on the text without "$", so "$-1.20" still tests as negative and
			// "$0.00" as zero.
			setupColors(tmpChangeValue, false);
			
			if (type == 1)
			{
				label1.setText("Net Asset Value");
				timeLabel.setText("As of: " + time);
			}
			else
			{
				label1.setText("Last Price");
				timeLabel.setText(servicesProvider + ": " + time);
			}
		}
		catch (Throwable scriptException)
		{
			throw new VScriptRuntimeException("update", scriptException);
		}
	}

}
