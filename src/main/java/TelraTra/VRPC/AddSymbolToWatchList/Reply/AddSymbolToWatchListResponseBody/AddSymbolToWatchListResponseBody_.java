/*
 * Holds the single string attribute AddSymbolToWatchListMobileResponse, plus v_vms_key_attr_, for
 * the AddSymbolToWatchList reply. The constructor only passes the request and reply form name to
 * VRPCOutputDataObject. The attribute fields and the back-reference stay null until
 * _AddSymbolToWatchListResponseBody_() runs, so callers must call that method after construction
 * and before reading any attribute.
 */
package TelraTra.VRPC.AddSymbolToWatchList.Reply.AddSymbolToWatchListResponseBody;

import TelraTra.VRPC.AddSymbolToWatchList.AddSymbolToWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class AddSymbolToWatchListResponseBody_ extends VRPCOutputDataObject 
{
    public StringAttribute AddSymbolToWatchListMobileResponse;
    public StringAttribute v_vms_key_attr_;

	public AddSymbolToWatchList_ _AddSymbolToWatchList;

	/** D object instance factory */
	public AddSymbolToWatchListResponseBody_ _D_AddSymbolToWatchListResponseBody_()
	{
		return this;
	}
	
    /** Constructor */
    public AddSymbolToWatchListResponseBody_ (VRPCRequest   _request, String     _standardReplyFormName)
    {
        super(_request, _standardReplyFormName);
    }
    
    /** Method to set references */
    public AddSymbolToWatchListResponseBody_ _AddSymbolToWatchListResponseBody_()
    {
		try
		{
			// The cast throws a ClassCastException if getRequest() returns anything other than an
			// AddSymbolToWatchList_, and the catch below wraps that exception.
			_AddSymbolToWatchList = (AddSymbolToWatchList_) getRequest();
			AddSymbolToWatchListMobileResponse = new StringAttribute (this, "AddSymbolToWatchListMobileResponse");
			v_vms_key_attr_ = new StringAttribute (this, "v_vms_key_attr_");
		}
		catch(Throwable e)
		{
			throw new VScriptRuntimeException("_AddSymbolToWatchListResponseBody_", e);
		}
		
    return this;
    }
}
