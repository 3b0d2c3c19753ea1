/*
 * Reply output object with DetailHeading, DetailList and v_vms_key_attr_ string attributes.
 * _DetailView_ sets these up after construction, along with a back-reference to the owning
 * GetDisbursement_.
 */
package TelraTra.VRPC.GetDisbursement.Reply.DetailView;

import TelraTra.VRPC.GetDisbursement.GetDisbursement_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class DetailView_ extends VRPCOutputDataObject
{	
	// Declaration of classes
	public StringAttribute DetailHeading;
	/**
	 * This is a string attribute, separate from the DetailList_ output object held by
	 * GetDisbursement_.
	 */
	public StringAttribute DetailList;
	public StringAttribute v_vms_key_attr_;
	public GetDisbursement_ _GetDisbursement;
		
	
	public DetailView_ (VRPCRequest thisRequest, String outputName)
	{
		super (thisRequest, outputName);
	}
	
	public DetailView_ _D_DetailView_ ()
	{
		return this;
	}
	
	public DetailView_ _DetailView_ ()
	{
		try {
			_GetDisbursement = (GetDisbursement_)(getRequest());
			
			// Child classes
			DetailHeading = new StringAttribute(this, "DetailHeading");
			DetailList = new StringAttribute(this, "DetailList");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			
		} catch (Throwable v) {
			// Failures in the cast or in creating the attributes are rethrown, with the method
			// name as their label.
			throw new VScriptRuntimeException("_DetailView_", v);
		}
		return this;
	}

}
