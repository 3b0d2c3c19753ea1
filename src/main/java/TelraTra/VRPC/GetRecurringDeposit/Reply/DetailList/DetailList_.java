/*
 * Holds a reply list as a single Items string attribute plus v_vms_key_attr_, not as a collection
 * of DetailItem_ objects. GetRecurringDeposit_ builds it and calls _DetailList_ right after the
 * constructor.
 */
package TelraTra.VRPC.GetRecurringDeposit.Reply.DetailList;

import TelraTra.VRPC.GetRecurringDeposit.GetRecurringDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

//--------------------------------------------------------------------------------------------------------------------------------------------------
//  Name               : DetailList_
//--------------------------------------------------------------------------------------------------------------------------------------------------
public class DetailList_ extends VRPCOutputDataObject {
	/**
	 * Owning request, set by casting getRequest(); it stays null if only the constructor or
	 * _D_DetailList_ has run.
	 */
	public GetRecurringDeposit_ _GetRecurringDeposit;
	public StringAttribute Items;
	public StringAttribute v_vms_key_attr_;

	public DetailList_(VRPCRequest parentObj, String name) {
		super(parentObj, name);
	}

	public DetailList_ _D_DetailList_() {

		return this;
	}

	public DetailList_ _DetailList_() {
		try {
			_GetRecurringDeposit = (GetRecurringDeposit_)getRequest();

			// The names given to the StringAttribute constructors match the field names.
			Items = new StringAttribute(this, "Items");

			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");


			return this;
		}
		catch (Throwable caught) { throw new VScriptRuntimeException("_DetailList_", caught); }
  	}
}
