/*
 * Holds one string attribute, Value, plus v_vms_key_attr_, for the AddSymbolToWatchList reply, in
 * the same shape as Behavior_. The constructor leaves every field null, and _ErrorLevel_() must
 * then be called to fetch the owning request and create the attributes.
 */
package TelraTra.VRPC.AddSymbolToWatchList.Reply.ErrorLevel;

import TelraTra.VRPC.AddSymbolToWatchList.AddSymbolToWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ErrorLevel_ extends VRPCOutputDataObject 
{
    public StringAttribute Value;
    public StringAttribute v_vms_key_attr_;

	public AddSymbolToWatchList_ _AddSymbolToWatchList;

	/** D object instance factory */
	public ErrorLevel_ _D_ErrorLevel_()
	{
		return this;
	}
	
    /** Constructor */
    public ErrorLevel_ (VRPCRequest   _request, String     _standardReplyFormName)
    {
        super(_request, _standardReplyFormName);
    }
    
    /** Method to set references */
    public ErrorLevel_ _ErrorLevel_()
    {
		try
		{
			_AddSymbolToWatchList = (AddSymbolToWatchList_) getRequest();
			Value = new StringAttribute (this, "Value");
			v_vms_key_attr_ = new StringAttribute (this, "v_vms_key_attr_");
		}
		catch(Throwable e)
		{
			// The wrapped exception carries the text "_ErrorLevel_", so a failure can be traced to
			// this setup step.
			throw new VScriptRuntimeException("_ErrorLevel_", e);
		}
		
    return this;
    }
}
