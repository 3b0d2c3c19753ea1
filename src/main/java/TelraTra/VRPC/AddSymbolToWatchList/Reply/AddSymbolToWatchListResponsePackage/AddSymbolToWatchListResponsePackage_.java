/*
 * Holds the AddSymbolToWatchList reply's UpdateResult and WatchList as string attributes, plus
 * v_vms_key_attr_. The constructor only forwards the request and reply form name to
 * VRPCOutputDataObject, so every field is null until _AddSymbolToWatchListResponsePackage_() is
 * called. That method sets the back-reference first, then the attributes, and returns this so it
 * can be chained right after construction.
 */
package TelraTra.VRPC.AddSymbolToWatchList.Reply.AddSymbolToWatchListResponsePackage;

import TelraTra.VRPC.AddSymbolToWatchList.AddSymbolToWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class AddSymbolToWatchListResponsePackage_ extends VRPCOutputDataObject 
{
    public StringAttribute UpdateResult;
    public StringAttribute WatchList;
    public StringAttribute v_vms_key_attr_;

	public AddSymbolToWatchList_ _AddSymbolToWatchList;

	/** D object instance factory */
	public AddSymbolToWatchListResponsePackage_ _D_AddSymbolToWatchListResponsePackage_()
	{
		return this;
	}
	
    /** Constructor */
    public AddSymbolToWatchListResponsePackage_ (VRPCRequest   _request, String     _standardReplyFormName)
    {
        super(_request, _standardReplyFormName);
    }
    
    /** Method to set references */
    public AddSymbolToWatchListResponsePackage_ _AddSymbolToWatchListResponsePackage_()
    {
		try
		{
			_AddSymbolToWatchList = (AddSymbolToWatchList_) getRequest();
			UpdateResult = new StringAttribute (this, "UpdateResult");
			WatchList = new StringAttribute (this, "WatchList");
			v_vms_key_attr_ = new StringAttribute (this, "v_vms_key_attr_");
		}
		catch(Throwable e)
		{
			// Any Throwable, Errors included, is rethrown wrapped with the method name. Fields
			// assigned before the failure keep their values, so the object can be left only partly
			// set up.
			throw new VScriptRuntimeException("_AddSymbolToWatchListResponsePackage_", e);
		}
		
    return this;
    }
}
