/*
 * Builds the error reply object for this call, with a Message string attribute, a key string
 * attribute and a typed link to the request object. Its fields stay null until the initialising
 * method below runs.
 */
package TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.Reply.VRPCError;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class VRPCError_ extends VRPCOutputDataObject {

	public com.telrebex.clientvdsc.application.datasource.StringAttribute Message;
	public TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhrase_ _GetInvalidUserSecurityImageAndPhrase;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;


		
	public	VRPCError_(VRPCRequest request, String outputVRPCResponseStructure)
	{
		super(request, outputVRPCResponseStructure);
	}

	/**
	 * Returns this instance and creates no attributes.
	 */
	public VRPCError_ _D_VRPCError_()
	{
		return this;
	}

	public VRPCError_ _VRPCError_()
	
	{
		try
		{
			// The cast fails for any request object that is not a
			// GetInvalidUserSecurityImageAndPhrase_, and control then goes to the wrapper below.
			_GetInvalidUserSecurityImageAndPhrase = (TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhrase_)getRequest();
			Message = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "Message");
			v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch (Throwable t)
		{
			// Failures are rethrown as VScriptRuntimeException tagged with this method's name.
			throw new VScriptRuntimeException("_VRPCError_", t);
		}
	}

}
