/*
 * Describes the AddSymbolToWatchList reply's watch list through string attributes Id, Items, Name
 * and StatusMessage, plus v_vms_key_attr_. All fields are null after construction. _WatchList_()
 * casts the request from getRequest() to AddSymbolToWatchList_, creates the attributes, and wraps
 * any failure in a VScriptRuntimeException.
 */
package TelraTra.VRPC.AddSymbolToWatchList.Reply.WatchList;

import TelraTra.VRPC.AddSymbolToWatchList.AddSymbolToWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class WatchList_ extends VRPCOutputDataObject 
{
    public StringAttribute Id;
    public StringAttribute Items;
    public StringAttribute Name;
    public StringAttribute StatusMessage;
    public StringAttribute v_vms_key_attr_;

	public AddSymbolToWatchList_ _AddSymbolToWatchList;

	/** D object instance factory */
	public WatchList_ _D_WatchList_()
	{
		return this;
	}
	
    /** Constructor */
    public WatchList_ (VRPCRequest   _request, String     _standardReplyFormName)
    {
        super(_request, _standardReplyFormName);
    }
    
    /** Method to set references */
    public WatchList_ _WatchList_()
    {
		try
		{
			_AddSymbolToWatchList = (AddSymbolToWatchList_) getRequest();
			Id = new StringAttribute (this, "Id");
			// Items is a single string attribute, not a collection of WatchListItem_ objects; no
			// link between the two is made here.
			Items = new StringAttribute (this, "Items");
			Name = new StringAttribute (this, "Name");
			StatusMessage = new StringAttribute (this, "StatusMessage");
			v_vms_key_attr_ = new StringAttribute (this, "v_vms_key_attr_");
		}
		catch(Throwable e)
		{
			throw new VScriptRuntimeException("_WatchList_", e);
		}
		
    return this;
    }
}
