/*
 * Builds an authorization panel: a white outer table that holds an inner panel with an image
 * background, a title, an authorization message, a hint label and a row for entering the last four
 * digits of an SSN/ITIN. `_DigitalAuthorizationPanel_` creates the controls and registers the
 * panel as listener of itself and of `ssnField`. `onCreate` then lays them out and reads the
 * message templates. Later, `update` fills in the message and clears the field, and value changes
 * keep the field at four characters. `destroy` removes both listeners before the base teardown.
 */
package GarteNor.MoneyTransfer.DigitalAuthorizationPanel;

import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.NumericEditControl;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.control.ValueControlActionListener;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class DigitalAuthorizationPanel_ extends TablePanel implements ContainerListener, ValueControlActionListener
{
	public GarteNor_ _GarteNor;
	public LabelControl authLabel;
	/**
	 * Template read in onCreate and null until then; update substitutes its "{0}" placeholder when
	 * no other authorization text is given.
	 */
	public String authText;
	public TablePanel digitalPanel;
	public NumericEditControl ssnField;
	public LabelControl ssnLabel;
	public String ssnText;

	public DigitalAuthorizationPanel_(UIApplication application, String name)
	{
		super(application, name);
	}

	public void destroy()
	{
		try
		{
			_D_DigitalAuthorizationPanel_();
			super.destroy();
		}
		catch (Throwable t)
		{
			// Every method here wraps any failure in a VScriptRuntimeException tagged with the
			// method name, so callers see a single exception type.
			throw new VScriptRuntimeException("destroy", t);
		}
	}

	public DigitalAuthorizationPanel_ _D_DigitalAuthorizationPanel_()
	{
		try
		{
			// Undoes both registrations from the initializer, so the panel stops getting container
			// events and ssnField changes; ssnField must already exist, so the initializer has to
			// have run.
			removeListener(this);
			ssnField.removeListener(this);
			return this;
		}
		catch (Throwable t)
		{
			throw new VScriptRuntimeException("_D_DigitalAuthorizationPanel_", t);
		}
	}

	/**
	 * Initializer that must run before onCreate, which uses every control created here. The cast
	 * requires the application to be a GarteNor_.
	 */
	public DigitalAuthorizationPanel_ _DigitalAuthorizationPanel_()
	{
		try
		{
			this._GarteNor = (GarteNor_)getApplication();
			this.digitalPanel = new TablePanel(this.getApplication(), "digitalPanel");
			this.authLabel = new LabelControl(this.getApplication(), "authLabel");
			this.ssnField = new NumericEditControl(this.getApplication(), "ssnField");
			this.ssnLabel = new LabelControl(this.getApplication(), "ssnLabel");
			this.authText = null;
			this.ssnText = null;
			// The panel listens to its own container events; onCreate below builds the layout only
			// when the event names this panel.
			addListener(this);
			this.ssnField.addListener(this);
			_I_TablePanel();
			return this;
		}
		catch (Throwable t)
		{
			throw new VScriptRuntimeException("_DigitalAuthorizationPanel_", t);
		}
	}

	@Override
	public void onFocusLost(final Control control)
	{
	}

	@Override
	public void onFocusGained(final Control control)
	{
	}

	@Override
	public void onClick(final Control control)
	{
	}

	@Override
	public void onValueChange(final Control control)
	{
		// Changes from any other control are ignored.
		if (control == this.ssnField)
		{
			this.ssnField_onValueChange(control);
		}
	}

	public void DigitalAuthorizationPanel__onCreate(final Container c)
	{
		try
		{
			int tcap;
			int bcap;
			int gap;
			// Both texts are loaded here, so update depends on onCreate having run when it falls
			// back to authText.
			this.authText = this._GarteNor.Strings.messageTransferDigitalAuthText1.getString();
			this.ssnText = this._GarteNor.Strings.messageTransferDigitalAuthText2.getString();
			this.setBackColor(ApplicationColors.White);
			this.setColumnWidth(0, 2, 100);
			this.setRowHeight(0, 1, _GarteNor.isHighResDevice() == true ? 16 : 10);
			this.startNewRow();
			// tcap, bcap and gap all use the same test: Android high-res devices get 30/50/35,
			// every other device 20/35/25.
			if (com.telrebex.application.toolkit.ui.ApplicationDevice.isAndroid() == true && this._GarteNor.isHighResDevice() == true)
			{
				tcap = 30;
			}
			else
			{
				tcap = 20;
			}
			if (com.telrebex.application.toolkit.ui.ApplicationDevice.isAndroid() == true && this._GarteNor.isHighResDevice() == true)
			{
				bcap = 50;
			}
			else
			{
				bcap = 35;
			}
			final com.telrebex.application.toolkit.ui.Background authBackground = com.telrebex.application.toolkit.ui.Background.createVerticalTiledImageRectangleBackground(
				this._GarteNor.Images.bgAuthorizationDigital.getImage(),
				tcap,
				bcap
			);
			if (com.telrebex.application.toolkit.ui.ApplicationDevice.isAndroid() == true && this._GarteNor.isHighResDevice() == true)
			{
				gap = 35;
			}
			else
			{
				gap = 25;
			}
			this.digitalPanel.setHGap(gap);
			this.digitalPanel.setVGap(4);
			this.digitalPanel.setBackground(authBackground);
			// The inner column is as wide as the background image, so the content lines up with
			// that image.
			this.digitalPanel.setColumnWidth(0, 1, this._GarteNor.Images.bgAuthorizationDigital.getImage().getWidth());
			final LabelControl label = new LabelControl(this.getApplication(), "label");
			label.setForeColor(ApplicationColors.Black);
			label.setText("Authorize Transfer");
			label.setFont(this._GarteNor.defaultStyle.largeLabelValueFont);
			this.digitalPanel.add(label, "colspan=2,hfill=fill");
			this.digitalPanel.startNewRow();
			// Wrap width leaves gap + 10 free on each side of the image; e.g. an image 300 wide
			// with gap 25 gives 300 - 35 * 2 = 230.
			this.authLabel.setWordWrapWidth(
				1, 
				this._GarteNor.Images.bgAuthorizationDigital.getImage().getWidth() - (gap + 10) * 2
			);
			this.authLabel.setFont(this._GarteNor.defaultStyle.authorizeFont);
			this.digitalPanel.add(this.authLabel, "hfill=fill,vfill=fill");
			this.digitalPanel.startNewRow();
			this.ssnLabel.setFont(this._GarteNor.defaultStyle.authorizeFont);
			this.ssnLabel.setText(this.ssnText);
			this.ssnLabel.setWordWrapWidth(2, 85);
			this.digitalPanel.add(this.ssnLabel, "hfill=fill,vfill=fill");
			this.digitalPanel.startNewRow();
			final TablePanel ssnPanel = new TablePanel(this.getApplication(), "ssnPanel");
			final LabelControl label1 = new LabelControl(this.getApplication(), "");
			label1.setFont(this._GarteNor.defaultStyle.labelValueFont);
			label1.setText("Last 4 digits of SSN/ITIN");
			final SeparatorControl separator = new SeparatorControl(this.getApplication(), "separator");
			separator.setWidth(5);
			ssnPanel.add(label1);
			ssnPanel.add(separator);
			this.ssnField.setBackColor(ApplicationColors.White);
			ssnPanel.add(this.ssnField, "hfill=fill");
			ssnPanel.setColumnWidth(0, 0, 0);
			ssnPanel.setColumnWidth(1, 0, 0);
			ssnPanel.setColumnWidth(2, 2, 15);
			this.digitalPanel.add(ssnPanel);
			this.digitalPanel.startNewRow();
			// Passing the inner panel puts the blank row inside it, under the SSN row; the null
			// call at the end adds the gap to this outer panel instead.
			this.addGap(this.digitalPanel, 1);
			this.add(this.digitalPanel, "halign=center,vfill=fill");
			this.startNewRow();
			// Bottom spacing uses the same 16/10 choice as the top row height.
			this.addGap(null, _GarteNor.isHighResDevice() == true ? 16 : 10);
		}
		catch (Throwable t)
		{
			throw new VScriptRuntimeException("DigitalAuthorizationPanel__onCreate", t);
		}
	}

	/**
	 * Builds a white filler panel whose only child is a separator of the given height; a null
	 * target means this panel itself.
	 */
	public void addGap(final TablePanel targetPanel, final int gap)
	{
		try
		{
			final TablePanel blankPanel = new TablePanel(this.getApplication(), "blankPanel");
			final SeparatorControl separator = new SeparatorControl(this.getApplication(), "separator");
			separator.setHeight(gap);
			blankPanel.setBackColor(ApplicationColors.White);
			blankPanel.add(separator, "hfill=fill");
			if (targetPanel != null)
			{
				targetPanel.add(blankPanel, "hfill=fill,vfill=fill");
			}
			else
			{
				add(blankPanel, "hfill=fill,vfill=fill");
			}
		}
		catch (Throwable t)
		{
			throw new VScriptRuntimeException("addGap", t);
		}
	}

	@Override
	public void applyVisualStyle(final Widget source, final Stylizable receptor)
	{
	}

	@Override
	public void onCreate(final Container c)
	{
		// Only this panel's own creation triggers the layout; events for other containers do
		// nothing.
		if (c == this)
		{
			this.DigitalAuthorizationPanel__onCreate(c);
		}
	}

	@Override
	public void onOpen(final Container c)
	{
	}

	@Override
	public void onClose(final Container c)
	{
	}

	@Override
	public void onDeactivate(final Container c)
	{
	}

	@Override
	public void onActivate(final Container c)
	{
	}

	/**
	 * Keeps at most four characters; e.g. "12345" is cut to "1234" and written back. If setText
	 * raises another value change, the text is then four characters long, so the branch is
	 * skipped.
	 */
	public void ssnField_onValueChange(final Control c)
	{
		try
		{
			String text = this.ssnField.getText();
			if (text.length() > 4)
			{
				text = text.substring(0, 4);
				this.ssnField.setText(text);
			}
		}
		catch (Throwable t)
		{
			throw new VScriptRuntimeException("ssnField_onValueChange", t);
		}
	}

	/**
	 * Clears the SSN field, then chooses a template. An empty authorizationText uses the stored
	 * authText and shows ssnLabel. Any other text is used as given and ssnLabel is hidden. In both
	 * cases "{0}" is replaced by text. A null authorizationText makes equals throw
	 * NullPointerException, which is wrapped below.
	 */
	public void update(String text, String authorizationText)
	{
		try
		{
			this.ssnField.setText("");
			if (authorizationText.equals("") == true)
			{
				this.authLabel.setText(com.telrebex.clientvdsc.application.toolkit.StringUtils.replace(this.authText, "{0}", text));
				this.ssnLabel.setVisible(true);
			}
			else
			{
				this.authLabel.setText(com.telrebex.clientvdsc.application.toolkit.StringUtils.replace(authorizationText, "{0}", text));
				this.ssnLabel.setVisible(false);
			}
			// Redraws so the new message and the label visibility take effect.
			this.refresh();
		}
		catch (Throwable t)
		{
			throw new VScriptRuntimeException("update", t);
		}
	}
}
