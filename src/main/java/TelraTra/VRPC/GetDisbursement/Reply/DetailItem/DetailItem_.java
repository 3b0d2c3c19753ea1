/*
 * One reply output object holding Label, Value and v_vms_key_attr_ string attributes.
 * GetDisbursement_ creates it and calls _DetailItem_ once, which links it back to the request and
 * creates the attributes.
 */
package TelraTra.VRPC.GetDisbursement.Reply.DetailItem;

import TelraTra.VRPC.GetDisbursement.GetDisbursement_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class DetailItem_ extends VRPCOutputDataObject
{	
	// Declaration of classes
	public StringAttribute Label;
	public StringAttribute Value;
	public StringAttribute v_vms_key_attr_;
	public GetDisbursement_ _GetDisbursement;
		
	
	/**
	 * Only passes the request and output name up; the attributes stay null until _DetailItem_
	 * runs.
	 */
	public DetailItem_ (VRPCRequest thisRequest, String outputName)
	{
		super (thisRequest, outputName);
	}
	
	public DetailItem_ _D_DetailItem_ ()
	{
		return this;
	}
	
	public DetailItem_ _DetailItem_ ()
	{
		try {
			// The owning request must be a GetDisbursement_; otherwise the ClassCastException is
			// rethrown as VScriptRuntimeException.
			_GetDisbursement = (GetDisbursement_)(getRequest());
			
			// Child classes
			Label = new StringAttribute(this, "Label");
			Value = new StringAttribute(this, "Value");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			
		} catch (Throwable v) {
			throw new VScriptRuntimeException("_DetailItem_", v);
		}
		return this;
	}

}
