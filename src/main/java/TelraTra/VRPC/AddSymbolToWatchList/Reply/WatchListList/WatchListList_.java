/*
 * Shapes the watch-list part of the reply as a VRPC output data object with string attributes Item
 * and v_vms_key_attr_. Callers must run _WatchListList_() after construction, because only that
 * method casts the request to AddSymbolToWatchList_ and creates the attributes.
 */
package TelraTra.VRPC.AddSymbolToWatchList.Reply.WatchListList;

import TelraTra.VRPC.AddSymbolToWatchList.AddSymbolToWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * An output data object.  This is the content of the reply.
 */

public class WatchListList_ extends VRPCOutputDataObject
    {

    // Declared elements from VRPC design
        
    public StringAttribute Item;

    public StringAttribute v_vms_key_attr_;

    public AddSymbolToWatchList_ _AddSymbolToWatchList;
    
    public WatchListList_(VRPCRequest request, String Name)
        {
        super(request,Name);
        };

    /**
     * Returns this unchanged; unlike _WatchListList_(), it creates no attributes and leaves the
     * request reference null.
     */
    public WatchListList_ _D_WatchListList_()
        {
        return this;
        }; 

    public WatchListList_ _WatchListList_()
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
            // A failed cast or a failed attribute creation is rethrown wrapped, naming this
            // method.
            throw new VScriptRuntimeException("_WatchListList_",exception);
            }
        
        return this;
    };    
    
    
}
