/*
 * Describes one entry of the reply to an add-symbol-to-watch-list call as a VRPC output data
 * object with two string attributes, Item and v_vms_key_attr_. The constructor only passes the
 * request and name to the superclass. The attributes and the back reference to the request stay
 * null until _WatchListItemList_() runs, which links them to this object and returns it for
 * chaining.
 */
package TelraTra.VRPC.AddSymbolToWatchList.Reply.WatchListItemList;

import TelraTra.VRPC.AddSymbolToWatchList.AddSymbolToWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * An output data object.  This is the content of the reply.
 */

public class WatchListItemList_ extends VRPCOutputDataObject
    {

    // Declared elements from VRPC design
        
    public StringAttribute Item;

    public StringAttribute v_vms_key_attr_;

    public AddSymbolToWatchList_ _AddSymbolToWatchList;
    
    public WatchListItemList_(VRPCRequest request, String Name)
        {
        super(request,Name);
        };

    public WatchListItemList_ _D_WatchListItemList_()
        {
        return this;
        }; 

    public WatchListItemList_ _WatchListItemList_()
        {
        try
            {
            // Reference up the request node ...
            
            _AddSymbolToWatchList = (AddSymbolToWatchList_) getRequest();

            // Standard init block ...
        
            Item = new StringAttribute(this,"Item");
            v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
            }
        catch (Throwable exception)
            {
            // Any failure, including a request that is not an AddSymbolToWatchList_, surfaces as a
            // VScriptRuntimeException tagged with this method's name.
            throw new VScriptRuntimeException("_WatchListItemList_",exception);
            }
        
        return this;
    };    
    
    
}
