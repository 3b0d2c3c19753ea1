/*
 * Builds the reply body object for this call, which holds the mobile response as a single string
 * attribute, a key string attribute and a typed link to the request object. Construction passes
 * only the request and structure name to the base class. The initialising method then fills the
 * fields, and it must be called before they are read.
 */
package TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.Reply.GetInvalidUserSecurityImageAndPhraseResponseBody;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetInvalidUserSecurityImageAndPhraseResponseBody_ extends VRPCOutputDataObject {

	public com.telrebex.clientvdsc.application.datasource.StringAttribute GetInvalidUserSecurityImageAndPhraseMobileResponse;
	public TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhrase_ _GetInvalidUserSecurityImageAndPhrase;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;


		
	public	GetInvalidUserSecurityImageAndPhraseResponseBody_(VRPCRequest request, String outputVRPCResponseStructure)
	{
		super(request, outputVRPCResponseStructure);
	}

	/**
	 * Returns this instance untouched, leaving any uninitialised field null.
	 */
	public GetInvalidUserSecurityImageAndPhraseResponseBody_ _D_GetInvalidUserSecurityImageAndPhraseResponseBody_()
	{
		return this;
	}

	public GetInvalidUserSecurityImageAndPhraseResponseBody_ _GetInvalidUserSecurityImageAndPhraseResponseBody_()
	
	{
		try
		{
			// The request is cast to its concrete type so its members can be reached directly; a
			// mismatched type throws at this point.
			_GetInvalidUserSecurityImageAndPhrase = (TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhrase_)getRequest();
			// This field holds the mobile response as a plain string attribute, not as a nested
			// reply object.
			GetInvalidUserSecurityImageAndPhraseMobileResponse = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "GetInvalidUserSecurityImageAndPhraseMobileResponse");
			v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch (Throwable t)
		{
			// Wraps every failure from the block in VScriptRuntimeException labelled with this
			// method's name.
			throw new VScriptRuntimeException("_GetInvalidUserSecurityImageAndPhraseResponseBody_", t);
		}
	}

}
