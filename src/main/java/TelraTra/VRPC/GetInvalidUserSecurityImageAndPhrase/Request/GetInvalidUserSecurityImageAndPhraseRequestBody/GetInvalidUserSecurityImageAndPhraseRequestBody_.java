/*
 * Defines the request-body part of a GetInvalidUserSecurityImageAndPhrase_ request, holding the
 * string attribute GetInvalidUserSecurityImageAndPhraseMobileRequest and the key attribute
 * v_vms_key_attr_. The initializer method caches the owning request and builds both attributes.
 * prepareVRPC then uses that cached owner to add one row. The row's value is the attribute's own
 * name as a literal. The initializer has to run before prepareVRPC, which otherwise dereferences a
 * null owner field.
 */
package TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.Request.GetInvalidUserSecurityImageAndPhraseRequestBody;

import TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhrase_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetInvalidUserSecurityImageAndPhraseRequestBody_ extends VRPCInputDataObject {

	public StringAttribute GetInvalidUserSecurityImageAndPhraseMobileRequest;
	public StringAttribute v_vms_key_attr_;
	
	//_ToolkitVscriptExtension_
	public GetInvalidUserSecurityImageAndPhrase_ _GetInvalidUserSecurityImageAndPhrase;

	public GetInvalidUserSecurityImageAndPhraseRequestBody_(VRPCRequest request, String id) {
		super(request, id);
	}

	/**
	 * Returns this as is; no attribute or owner field is set here.
	 */
	public  GetInvalidUserSecurityImageAndPhraseRequestBody_ _D_GetInvalidUserSecurityImageAndPhraseRequestBody_()
	{
		return this;
	}
	
	public GetInvalidUserSecurityImageAndPhraseRequestBody_ _GetInvalidUserSecurityImageAndPhraseRequestBody_()
	{
	    try
	    {
	    	// A failed cast or attribute construction is rethrown below as a
	    	// VScriptRuntimeException tagged "_GetInvalidUserSecurityImageAndPhraseRequestBody_".
	    	_GetInvalidUserSecurityImageAndPhrase = (TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhrase_)this.getRequest();
	    	GetInvalidUserSecurityImageAndPhraseMobileRequest = new StringAttribute(this, "GetInvalidUserSecurityImageAndPhraseMobileRequest");
	    	v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
	    }
	    catch(Throwable t)
	    {
	        throw new VScriptRuntimeException("_GetInvalidUserSecurityImageAndPhraseRequestBody_",t);
	    } 
	}

	public void prepareVRPC() {
		try {
			// The row comes from the owner's GetInvalidUserSecurityImageAndPhraseRequestBody
			// field, so it lands in whichever part instance the owner holds under that name.
			DataRow dataRow = _GetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhraseRequestBody.getNewRow();
			_GetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhraseRequestBody.GetInvalidUserSecurityImageAndPhraseMobileRequest
				.setStringValue("GetInvalidUserSecurityImageAndPhraseMobileRequest", dataRow);

			// Without applyUpdates the row is left with the value set but not applied; each call
			// appends one more row.
			dataRow.applyUpdates();
		} catch (Throwable t) {
		    throw new VScriptRuntimeException("prepareVRPC",t);
		}
	}
}
