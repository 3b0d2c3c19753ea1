/*
 * Holds one reply entry as Label and Value string attributes, plus v_vms_key_attr_.
 * GetRecurringDeposit_._GetRecurringDeposit_ calls the constructor and then this initializer,
 * which links back to the owning request.
 */
package TelraTra.VRPC.GetRecurringDeposit.Reply.DetailItem;

import TelraTra.VRPC.GetRecurringDeposit.GetRecurringDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

//--------------------------------------------------------------------------------------------------------------------------------------------------
//  Name               : DetailItem_
//--------------------------------------------------------------------------------------------------------------------------------------------------
public class DetailItem_ extends VRPCOutputDataObject {
	/**
	 * Owning request, set by casting getRequest(); it stays null if only the constructor or
	 * _D_DetailItem_ has run.
	 */
	public GetRecurringDeposit_ _GetRecurringDeposit;
	public StringAttribute Label;
	public StringAttribute Value;
	public StringAttribute v_vms_key_attr_;

	public DetailItem_(VRPCRequest parentObj, String name) {
		super(parentObj, name);
	}

	public DetailItem_ _D_DetailItem_() {

		return this;
	}

	public DetailItem_ _DetailItem_() {
		try {
			_GetRecurringDeposit = (GetRecurringDeposit_)getRequest();

			// Each attribute is registered on this object under a string equal to its field name.
			// Renaming a field leaves the old string unless it is changed too.
			Label = new StringAttribute(this, "Label");

			Value = new StringAttribute(this, "Value");

			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");


			return this;
		}
		catch (Throwable caught) { throw new VScriptRuntimeException("_DetailItem_", caught); }
  	}
}
