/*
 * Defines the input part of a GetInvalidUserSecurityImageAndPhrase_ request that carries one
 * string attribute plus the key attribute v_vms_key_attr_.
 * _GetInvalidUserSecurityImageAndPhraseRequest_ links the part to its owning request and creates
 * both attributes. prepareVRPC then adds a single row that holds the literal "_". prepareVRPC
 * reads the owner field set by that initializer, so the initializer must run first. prepareVRPC
 * writes through the owner's GetInvalidUserSecurityImageAndPhraseRequest_ field rather than
 * through this instance.
 */
package TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.Request.GetInvalidUserSecurityImageAndPhraseRequest;

import TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhrase_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetInvalidUserSecurityImageAndPhraseRequest_ extends VRPCInputDataObject {

	public StringAttribute GetInvalidUserSecurityImageAndPhraseRequest;
	public StringAttribute v_vms_key_attr_;
	
	//_ToolkitVscriptExtension_
	public GetInvalidUserSecurityImageAndPhrase_ _GetInvalidUserSecurityImageAndPhrase;

	public GetInvalidUserSecurityImageAndPhraseRequest_(VRPCRequest request, String id) {
		super(request, id);
	}

	/**
	 * Returns this without creating any attribute, so the public fields stay null until
	 * _GetInvalidUserSecurityImageAndPhraseRequest_ has run.
	 */
	public GetInvalidUserSecurityImageAndPhraseRequest_ _D_GetInvalidUserSecurityImageAndPhraseRequest_()
	{
		return this;
	}
	
	public GetInvalidUserSecurityImageAndPhraseRequest_ _GetInvalidUserSecurityImageAndPhraseRequest_()
	{
	    try
	    {
	    	// If the owning request is not a GetInvalidUserSecurityImageAndPhrase_, the cast
	    	// throws; the catch below wraps that in a VScriptRuntimeException named after this
	    	// method.
	    	_GetInvalidUserSecurityImageAndPhrase = (TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhrase_)this.getRequest();
	    	GetInvalidUserSecurityImageAndPhraseRequest = new StringAttribute(this, "GetInvalidUserSecurityImageAndPhraseRequest");
	    	v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
	    }
	    catch(Throwable t)
	    {
	        throw new VScriptRuntimeException("_GetInvalidUserSecurityImageAndPhraseRequest_",t);
	    } 
	}

	public void prepareVRPC()
	{
	    try
	    {
	    	// Each call adds a fresh row, so two calls leave two rows in this part.
	    	DataRow dataRow = _GetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhraseRequest_.getNewRow();
	    	_GetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhraseRequest_.GetInvalidUserSecurityImageAndPhraseRequest.setStringValue(
	    		"_", 
	    		dataRow);
	    	// The value is written into dataRow before applyUpdates is called on that row.
	    	dataRow.applyUpdates();
	    }
	    catch(Throwable t)
	    {
	        throw new VScriptRuntimeException("prepareVRPC",t);
	    } 
	}
}
