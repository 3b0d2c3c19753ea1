/*
 * Defines the request-package part of a GetInvalidUserSecurityImageAndPhrase_ request, which
 * carries the caller's user name in the UserName attribute beside the key attribute
 * v_vms_key_attr_. The initializer method stores the owning request and creates the attributes.
 * prepareVRPC adds one row holding the given user name. The initializer must run first, because
 * prepareVRPC goes through the stored owner.
 */
package TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.Request.GetInvalidUserSecurityImageAndPhraseRequestPackage;

import TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhrase_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetInvalidUserSecurityImageAndPhraseRequestPackage_ extends VRPCInputDataObject {

	public StringAttribute UserName;
	public StringAttribute v_vms_key_attr_;
	
	//_ToolkitVscriptExtension_
	public GetInvalidUserSecurityImageAndPhrase_ _GetInvalidUserSecurityImageAndPhrase;

	public GetInvalidUserSecurityImageAndPhraseRequestPackage_(VRPCRequest request, String id) {
		super(request, id);
	}

	public GetInvalidUserSecurityImageAndPhraseRequestPackage_ _D_GetInvalidUserSecurityImageAndPhraseRequestPackage_()
	{
		return this;
	}
	
	/**
	 * Must run once before prepareVRPC; any failure is wrapped as a VScriptRuntimeException
	 * carrying this method's name.
	 */
	public GetInvalidUserSecurityImageAndPhraseRequestPackage_ _GetInvalidUserSecurityImageAndPhraseRequestPackage_()
	{
	    try
	    {
	    	_GetInvalidUserSecurityImageAndPhrase = (TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhrase_)this.getRequest();
	    	UserName = new StringAttribute(this, "UserName");
	    	v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
	    }
	    catch(Throwable t)
	    {
	        throw new VScriptRuntimeException("_GetInvalidUserSecurityImageAndPhraseRequestPackage_",t);
	    } 
	}

	/**
	 * username is passed to setStringValue unchanged, with no check for null or empty text, so
	 * whatever the caller supplies is stored in the row.
	 */
	public void prepareVRPC(String username)
	{
	    try 
	    {	    	
	    	// Each call adds one new row to the owner's package part, so repeated calls add
	    	// repeated user-name rows.
	    	DataRow dataRow = _GetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhraseRequestPackage.getNewRow();
	    	_GetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhraseRequestPackage.UserName.setStringValue(username, dataRow);

	    	dataRow.applyUpdates();
	    }
	    catch(Throwable t)
	    {
	        throw new VScriptRuntimeException("prepareVRPC",t);
	    } 
	}
}
