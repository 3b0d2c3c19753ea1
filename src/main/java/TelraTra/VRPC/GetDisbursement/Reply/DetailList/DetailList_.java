/*
 * Reply output object with an Items string attribute and v_vms_key_attr_. GetDisbursement_ creates
 * it and then calls _DetailList_, which also keeps a typed back-reference to that request.
 */
package TelraTra.VRPC.GetDisbursement.Reply.DetailList;

import TelraTra.VRPC.GetDisbursement.GetDisbursement_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class DetailList_ extends VRPCOutputDataObject
{	
	// Declaration of classes
	public StringAttribute Items;
	public StringAttribute v_vms_key_attr_;
	public GetDisbursement_ _GetDisbursement;
		
	
	public DetailList_ (VRPCRequest thisRequest, String outputName)
	{
		super (thisRequest, outputName);
	}
	
	public DetailList_ _D_DetailList_ ()
	{
		return this;
	}
	
	public DetailList_ _DetailList_ ()
	{
		try {
			_GetDisbursement = (GetDisbursement_)(getRequest());
			
			// Child classes
			Items = new StringAttribute(this, "Items");	
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			
		} catch (Throwable v) {
			throw new VScriptRuntimeException("_DetailList_", v);
		}
		return this;
	}

}
