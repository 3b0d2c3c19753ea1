/*
 * Describes one watch-list entry in the AddSymbolToWatchList reply with boolean flags for
 * AllowedInPlan and IsTradeable, string attributes for the symbol, its name, type, last price and
 * change figures, and v_vms_key_attr_. The constructor leaves every field null. _WatchListItem_()
 * must then run to cast the request and create the attributes, and it returns this for chaining.
 */
package TelraTra.VRPC.AddSymbolToWatchList.Reply.WatchListItem;

import TelraTra.VRPC.AddSymbolToWatchList.AddSymbolToWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class WatchListItem_ extends VRPCOutputDataObject 
{
    public BooleanAttribute AllowedInPlan;
    public BooleanAttribute IsTradeable;
    public StringAttribute LastPrice;
    public StringAttribute Name;
    public StringAttribute Symbol;
    public StringAttribute TodaysChange;
    public StringAttribute TodaysChangePercent;
    public StringAttribute Type;
    public StringAttribute v_vms_key_attr_;

	public AddSymbolToWatchList_ _AddSymbolToWatchList;

	/** D object instance factory */
	public WatchListItem_ _D_WatchListItem_()
	{
		return this;
	}
	
    /** Constructor */
    public WatchListItem_ (VRPCRequest   _request, String     _standardReplyFormName)
    {
        super(_request, _standardReplyFormName);
    }
    
    /** Method to set references */
    public WatchListItem_ _WatchListItem_()
    {
		try
		{
			_AddSymbolToWatchList = (AddSymbolToWatchList_) getRequest();
			// Only these two are BooleanAttribute. LastPrice, TodaysChange and TodaysChangePercent
			// below are held as strings, and this class does no numeric parsing of them.
			AllowedInPlan = new BooleanAttribute (this, "AllowedInPlan");
			IsTradeable = new BooleanAttribute (this, "IsTradeable");
			LastPrice = new StringAttribute (this, "LastPrice");
			Name = new StringAttribute (this, "Name");
			Symbol = new StringAttribute (this, "Symbol");
			TodaysChange = new StringAttribute (this, "TodaysChange");
			TodaysChangePercent = new StringAttribute (this, "TodaysChangePercent");
			Type = new StringAttribute (this, "Type");
			v_vms_key_attr_ = new StringAttribute (this, "v_vms_key_attr_");
		}
		catch(Throwable e)
		{
			// If any creation step throws, the attributes created earlier in the block stay set
			// while the later ones stay null.
			throw new VScriptRuntimeException("_WatchListItem_", e);
		}
		
    return this;
    }
}
