/*
 * Reply output object that exposes the response package as one string attribute, plus
 * v_vms_key_attr_. GetDisbursement_ constructs it with its own reference and a name, then calls
 * _GetDisbursementMobileResponse_ to link back and create both attributes.
 */
package TelraTra.VRPC.GetDisbursement.Reply.GetDisbursementMobileResponse;

import TelraTra.VRPC.GetDisbursement.GetDisbursement_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetDisbursementMobileResponse_ extends VRPCOutputDataObject
{	
	// Declaration of classes
	public StringAttribute GetDisbursementResponsePackage;
	public StringAttribute v_vms_key_attr_;
	public GetDisbursement_ _GetDisbursement;
		
	
	public GetDisbursementMobileResponse_ (VRPCRequest thisRequest, String outputName)
	{
		super (thisRequest, outputName);
	}
	
	/**
	 * Returns this without creating the attributes, so they stay null.
	 */
	public GetDisbursementMobileResponse_ _D_GetDisbursementMobileResponse_ ()
	{
		return this;
	}
	
	public GetDisbursementMobileResponse_ _GetDisbursementMobileResponse_ ()
	{
		try {
			_GetDisbursement = (GetDisbursement_)(getRequest());
			
			// Child classes
			GetDisbursementResponsePackage = new StringAttribute(this, "GetDisbursementResponsePackage");	
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			
		} catch (Throwable v) {
			throw new VScriptRuntimeException("_GetDisbursementMobileResponse_", v);
		}
		return this;
	}

}
