/*
 * Builds the reply package object that carries the security image as a binary attribute and the
 * phrase as a string attribute, plus a key string attribute and a typed link to the request
 * object. The constructor only reaches the base class. All four fields are null until the
 * initialising method runs, so it has to be called before any of them is read.
 */
package TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.Reply.GetInvalidUserSecurityImageAndPhraseResponsePackage;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetInvalidUserSecurityImageAndPhraseResponsePackage_ extends VRPCOutputDataObject {

	public com.telrebex.clientvdsc.application.datasource.BinaryAttribute Image;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute Phrase;
	public TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhrase_ _GetInvalidUserSecurityImageAndPhrase;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;


		
	public	GetInvalidUserSecurityImageAndPhraseResponsePackage_(VRPCRequest request, String outputVRPCResponseStructure)
	{
		super(request, outputVRPCResponseStructure);
	}

	/**
	 * Returns the same object without creating Image, Phrase or the key attribute.
	 */
	public GetInvalidUserSecurityImageAndPhraseResponsePackage_ _D_GetInvalidUserSecurityImageAndPhraseResponsePackage_()
	{
		return this;
	}

	public GetInvalidUserSecurityImageAndPhraseResponsePackage_ _GetInvalidUserSecurityImageAndPhraseResponsePackage_()
	
	{
		try
		{
			// Requires getRequest() to return a GetInvalidUserSecurityImageAndPhrase_; a different
			// type throws here and none of the attributes is created.
			_GetInvalidUserSecurityImageAndPhrase = (TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhrase_)getRequest();
			// Image is the only binary attribute among these reply objects; every other attribute
			// here is a string.
			Image = new com.telrebex.clientvdsc.application.datasource.BinaryAttribute(this, "Image");
			Phrase = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "Phrase");
			v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch (Throwable t)
		{
			// Every failure in the block surfaces as VScriptRuntimeException tagged with this
			// method's name.
			throw new VScriptRuntimeException("_GetInvalidUserSecurityImageAndPhraseResponsePackage_", t);
		}
	}

}
