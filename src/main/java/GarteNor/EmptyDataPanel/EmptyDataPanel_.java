/*
 * Shows a placeholder row holding a single text label, with a rounded-edge bottom panel beneath
 * it. Setup happens in three steps. The constructor only passes the app and name to TablePanel.
 * `_EmptyDataPanel_()` must then run to create the label and register the panel as its own
 * container listener. The layout is built only when this panel's create event reaches onCreate.
 * setEmptyText changes the label text, and destroy unregisters the listener before the base
 * teardown runs.
 */
package GarteNor.EmptyDataPanel;

import GarteNor.RoundedEdgesPanel.RoundedEdgesPanel_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class EmptyDataPanel_ extends TablePanel implements ContainerListener {

	/**
	 * Leaves every field null, so `_EmptyDataPanel_()` has to be chained on the new instance
	 * before use; setEmptyText and the create handler both dereference the label and `_GarteNor`.
	 */
	public EmptyDataPanel_(UIApplication app, String name) {
		super(app, name);
	}

	/**
	 * Detaches this panel's listener before the base teardown, so no container events reach it
	 * afterwards; a failure in either step is rethrown wrapped with the method name.
	 */
	public void destroy() {
		try {
		_D_EmptyDataPanel_();
		super.destroy();
		} catch (Throwable t) {
		throw new VScriptRuntimeException("destroy", t);
		} // end try-catch
	} // end destroy()

	public EmptyDataPanel_ _D_EmptyDataPanel_




	(

	) {
		try {
		removeListener(this);
		return this;
		} catch (Throwable t) {
		throw new VScriptRuntimeException("_D_EmptyDataPanel_", t);
		} // end try-catch
	} // end _D_EmptyDataPanel_()

	///////////////////////////////////////////////////////
	// Instance and Global vars
	///////////////////////////////////////////////////////

	// INSTANCE controls
	public GarteNor_ _GarteNor;
	/**
	 * Created in the init method but placed into the layout only by the create handler; its text
	 * comes only from setEmptyText.
	 */
	public LabelControl emptyRowLabel;

	///////////////////////////////////////////////////////
	// Init Methods
	///////////////////////////////////////////////////////
	public EmptyDataPanel_ _EmptyDataPanel_


	(

	) {
		try {
		// Assumes the application is a GarteNor_. Any other type fails here and is
		// rethrown as a VScriptRuntimeException.
		_GarteNor = (GarteNor_)getApplication();

		// start creating controls
		emptyRowLabel = new LabelControl(getApplication(), "emptyRowLabel");
		
		// base class/object initializations
		addListener(this);

		// parent/base class init
		_I_TablePanel();

		// return self
		return this;

		} catch (Throwable t) {
			throw new VScriptRuntimeException("_EmptyDataPanel_", t);
		}
	} // end _EmptyDataPanel_()

	///////////////////////////////////////////////////////
	// Event Handlers
	///////////////////////////////////////////////////////

	public void EmptyDataPanel__onCreate(Container c) {
		try {
		this.setColumnWidth(0, 0, 1);
		// Inner table gives the label a white background and a horizontal gap of 5, with the label
		// stretched across its width.
		TablePanel t = new TablePanel(getApplication(), "emptyRowPanel");
		t.setBackColor(ApplicationColors.White);
		t.setHGap(5);
		t.setRowHeight(0, 1, 10);
		t.startNewRow();
		emptyRowLabel.setFont(this._GarteNor.defaultStyle.labelFont);
		t.add(emptyRowLabel, "hfill=fill");
		t.setColumnWidth(0, 0, 1);
		add(t, "hfill=fill,vfill=fill");
		// Starting a second row puts the rounded panel under the label row rather than beside it.
		startNewRow();
		RoundedEdgesPanel_ bottomPanel = new RoundedEdgesPanel_(getApplication(), "bottomPanel")._RoundedEdgesPanel_();
		add(bottomPanel, "hfill=fill,vfill=fill");
		} catch (Throwable t) {
		throw new VScriptRuntimeException("EmptyDataPanel__onCreate", t);
		}	} // end EmptyDataPanel__onCreate()

	///////////////////////////////////////////////////////
	// Listener Methods
	///////////////////////////////////////////////////////

	public void applyVisualStyle(Widget w, Stylizable s) {
	} // end applyVisualStyle()

	/**
	 * Reacts only to its own create event; events from any other container this listener is
	 * attached to are ignored.
	 */
	public void onCreate(Container c) {
		if(c == this) {
			EmptyDataPanel__onCreate(c);
			return;
		}
	} // end onCreate()

	public void onOpen(Container c) {
	} // end onOpen()

	public void onClose(Container c) {
	} // end onClose()

	public void onDeactivate(Container c) {
	} // end onDeactivate()

	public void onActivate(Container c) {
	} // end onActivate()

	///////////////////////////////////////////////////////
	// Methods
	///////////////////////////////////////////////////////

	public void setEmptyText(String s) {
		// Works before or after the create handler runs, because the label exists from the init
		// method onward; if init was never called, the failure is wrapped as
		// VScriptRuntimeException.
		try {
		this.emptyRowLabel.setText(s);
		} catch (Throwable t) {
		throw new VScriptRuntimeException("setEmptyText", t);
		}
	}
}
