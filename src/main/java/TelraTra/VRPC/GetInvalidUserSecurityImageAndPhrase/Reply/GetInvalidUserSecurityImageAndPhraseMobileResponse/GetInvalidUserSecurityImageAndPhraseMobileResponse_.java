/*
 * Builds the mobile reply object for this call and binds two string attributes to it, along with a
 * typed link to the request object returned by getRequest(). The constructor only passes the
 * request and structure name to the base class. Every field stays null until the initialising
 * method runs, so that method must be called before any field is read.
 */
package TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.Reply.GetInvalidUserSecurityImageAndPhraseMobileResponse;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetInvalidUserSecurityImageAndPhraseMobileResponse_ extends VRPCOutputDataObject {

	public com.telrebex.clientvdsc.application.datasource.StringAttribute GetInvalidUserSecurityImageAndPhraseResponsePackage;
	public TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhrase_ _GetInvalidUserSecurityImageAndPhrase;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;


		
	public	GetInvalidUserSecurityImageAndPhraseMobileResponse_(VRPCRequest request, String outputVRPCResponseStructure)
	{
		super(request, outputVRPCResponseStructure);
	}

	/**
	 * Returns the instance as it is and creates nothing, so fields read through this path are
	 * still null unless the initialising method already ran.
	 */
	public GetInvalidUserSecurityImageAndPhraseMobileResponse_ _D_GetInvalidUserSecurityImageAndPhraseMobileResponse_()
	{
		return this;
	}

	public GetInvalidUserSecurityImageAndPhraseMobileResponse_ _GetInvalidUserSecurityImageAndPhraseMobileResponse_()
	
	{
		try
		{
			// The cast requires the object from getRequest() to be a
			// GetInvalidUserSecurityImageAndPhrase_; any other type throws here, before either
			// attribute is created.
			_GetInvalidUserSecurityImageAndPhrase = (TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhrase_)getRequest();
			GetInvalidUserSecurityImageAndPhraseResponsePackage = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "GetInvalidUserSecurityImageAndPhraseResponsePackage");
			v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch (Throwable t)
		{
			// Any failure in the block, including a failed cast, is rethrown as
			// VScriptRuntimeException tagged with this method's name.
			throw new VScriptRuntimeException("_GetInvalidUserSecurityImageAndPhraseMobileResponse_", t);
		}
	}

}
