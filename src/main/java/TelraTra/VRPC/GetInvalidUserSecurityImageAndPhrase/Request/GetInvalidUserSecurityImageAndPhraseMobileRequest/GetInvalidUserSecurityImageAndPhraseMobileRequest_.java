/*
 * Builds the mobile request object for this call, with Action and request-package string
 * attributes, a key string attribute and a typed link to the request object. Use follows a fixed
 * order. The initialising method must run first, because it sets the typed link. Only after that
 * can prepareVRPC create and fill a request row.
 */
package TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.Request.GetInvalidUserSecurityImageAndPhraseMobileRequest;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetInvalidUserSecurityImageAndPhraseMobileRequest_ extends VRPCInputDataObject {

	public com.telrebex.clientvdsc.application.datasource.StringAttribute Action;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute GetInvalidUserSecurityImageAndPhraseRequestPackage;
	public TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhrase_ _GetInvalidUserSecurityImageAndPhrase;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;


		
	public	GetInvalidUserSecurityImageAndPhraseMobileRequest_(VRPCRequest request, String inputVRPCRequestStructure)
	{
		super(request, inputVRPCRequestStructure);
	}

	/**
	 * Returns the instance without setting the request link, so calling prepareVRPC after only
	 * this method hits a null link.
	 */
	public GetInvalidUserSecurityImageAndPhraseMobileRequest_ _D_GetInvalidUserSecurityImageAndPhraseMobileRequest_()
	{
		return this;
	}

	public GetInvalidUserSecurityImageAndPhraseMobileRequest_ _GetInvalidUserSecurityImageAndPhraseMobileRequest_()
	
	{
		try
		{
			// Storing the cast request here is what prepareVRPC later depends on; a wrong request
			// type throws at this point instead.
			_GetInvalidUserSecurityImageAndPhrase = (TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhrase_)getRequest();
			Action = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "Action");
			GetInvalidUserSecurityImageAndPhraseRequestPackage = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "GetInvalidUserSecurityImageAndPhraseRequestPackage");
			v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch (Throwable t)
		{
			throw new VScriptRuntimeException("_GetInvalidUserSecurityImageAndPhraseMobileRequest_", t);
		}
	}


  /**
   * Fills one new row of the mobile request through the link stored by the initialising method,
   * not through this object's own attribute fields. If that link is null, or any call fails, the
   * error is rethrown as VScriptRuntimeException tagged prepareVRPC.
   */
  public void prepareVRPC()
{
  try
    {

      // Every value below is written into this newly created row.
      DataRow mainRow = _GetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhraseMobileRequest.getNewRow();

      _GetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhraseMobileRequest.Action.setStringValue("",mainRow);
	  // The package attribute is given its own attribute name as a fixed string value.
	  _GetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhraseMobileRequest.GetInvalidUserSecurityImageAndPhraseRequestPackage.setStringValue("GetInvalidUserSecurityImageAndPhraseRequestPackage",mainRow);

      // Called only after both attributes are set, so both values are in the row before the
      // updates are applied.
      mainRow.applyUpdates();
    }
  catch (Throwable t)
    {
      throw new VScriptRuntimeException("prepareVRPC", t);
    }
}

}
