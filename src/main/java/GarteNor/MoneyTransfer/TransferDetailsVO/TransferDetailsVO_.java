/*
 * Defines a virtual object with two string attributes, Label and Value, and makes itself the
 * callback listener for both. getCallbackValue routes each request by attribute identity to a
 * per-attribute method. Both of those methods return null, and any other attribute goes to the
 * base class. The initializer creates and wires the attributes, and the teardown clears their
 * listeners.
 */
package GarteNor.MoneyTransfer.TransferDetailsVO;

import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.bl.VirtualObject;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttributeListener;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class TransferDetailsVO_ extends VirtualObject implements DataSourceAttributeListener {
  public StringAttribute		Label;
  public StringAttribute		Value;
  public GarteNor_ _GarteNor;


  public TransferDetailsVO_(UIApplication app, String name) {
    super(app, name);}


	/**
	* Methods for DataSourceAttribute
	*/
	public Object getCallbackValue(DataSourceAttribute a, DataRow r) {
		// Attributes are compared by reference, so only the exact instances created in the
		// initializer match.
		if (a == Value)
			return Value_getCallbackValue(r);
		else
		if (a == Label)
			return Label_getCallbackValue(r);
		else

			return super.getCallbackValue(a, r);
	}
	public Object Value_getCallbackValue(DataRow r) {
		return (null); /* value - Value */
	}

	public Object Label_getCallbackValue(DataRow r) {
		return (null); /* value - Label */
	}

	/* End DataSourceAttribute Methods */

		public TransferDetailsVO_ _D_TransferDetailsVO_(){
		try {
			
			// Throws a NullPointerException, wrapped below, if called before _TransferDetailsVO_
			// has created the attributes.
			Value.setListener(null);
			Label.setListener(null);
			return this;
		}
		catch(Throwable _t_fini_0) {
			throw new VScriptRuntimeException("_D_TransferDetailsVO_", _t_fini_0);
		}
	}

	public TransferDetailsVO_ _TransferDetailsVO_(){
		try {
			
			// The cast throws, wrapped below, if the application is not a GarteNor_.
			_GarteNor = (GarteNor_)this.getApplication();
			Label = new StringAttribute(this, "Label");
			Value = new StringAttribute(this, "Value");
			Value.setListener(this);
			Label.setListener(this);
			this._I_VirtualObject();
			return this;
		}
		catch(Throwable _t_init_0) {
			throw new VScriptRuntimeException("_TransferDetailsVO_", _t_init_0);
		}
	}

}
