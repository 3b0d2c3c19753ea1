/*
 * Builds the plain reply object for this call, holding one string attribute for the response, a
 * key string attribute and a typed link to the request object. The constructor only reaches the
 * base class, so the initialising method must run before the fields are used. Until then every
 * field is null.
 */
package TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.Reply.GetInvalidUserSecurityImageAndPhraseResponse;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetInvalidUserSecurityImageAndPhraseResponse_ extends VRPCOutputDataObject {

	public com.telrebex.clientvdsc.application.datasource.StringAttribute GetInvalidUserSecurityImageAndPhraseResponse;
	public TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhrase_ _GetInvalidUserSecurityImageAndPhrase;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;


		
	public	GetInvalidUserSecurityImageAndPhraseResponse_(VRPCRequest request, String outputVRPCResponseStructure)
	{
		super(request, outputVRPCResponseStructure);
	}

	/**
	 * Hands back the same instance without touching the fields, unlike the initialising method
	 * below.
	 */
	public GetInvalidUserSecurityImageAndPhraseResponse_ _D_GetInvalidUserSecurityImageAndPhraseResponse_()
	{
		return this;
	}

	public GetInvalidUserSecurityImageAndPhraseResponse_ _GetInvalidUserSecurityImageAndPhraseResponse_()
	
	{
		try
		{
			// Assumes getRequest() returns a GetInvalidUserSecurityImageAndPhrase_; if it does
			// not, the cast throws and no attribute is created.
			_GetInvalidUserSecurityImageAndPhrase = (TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhrase_)getRequest();
			// Each attribute is registered against this object under a name identical to its field
			// name.
			GetInvalidUserSecurityImageAndPhraseResponse = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "GetInvalidUserSecurityImageAndPhraseResponse");
			v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch (Throwable t)
		{
			// A failed cast or attribute creation reaches callers only as VScriptRuntimeException
			// naming this method.
			throw new VScriptRuntimeException("_GetInvalidUserSecurityImageAndPhraseResponse_", t);
		}
	}

}
