/*
 * Output object carrying a single FindSymbolMobileResponse string attribute and the key attribute,
 * which exist only once _FindSymbolResponseBody_ has been called after construction.
 */
package TelraTra.VRPC.FindSymbol.Reply.FindSymbolResponseBody;

import TelraTra.VRPC.FindSymbol.FindSymbol_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class FindSymbolResponseBody_ extends VRPCOutputDataObject {
    public StringAttribute FindSymbolMobileResponse;
    public StringAttribute v_vms_key_attr_;
    public FindSymbol_ _FindSymbol;
    
    /**
     * Hands back this as is and does not create the attributes.
     */
    public FindSymbolResponseBody_ _D_FindSymbolResponseBody_() {
        return this;
    }
    
    
    public FindSymbolResponseBody_(VRPCRequest vrpcRequest, String dataObjectName) {
        super(vrpcRequest, dataObjectName);
    }
    
    
    /**
     * Assigns the fields in order: the request link first, then each attribute bound to this
     * object by its name. Any Throwable, a failed cast included, is rethrown as a
     * VScriptRuntimeException named after this method. The method returns this, so it can be
     * chained onto construction.
     */
    public FindSymbolResponseBody_ _FindSymbolResponseBody_() {
    try {
        
        _FindSymbol = (FindSymbol_)getRequest();
        
        FindSymbolMobileResponse = new StringAttribute(this, "FindSymbolMobileResponse");
        v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            
    } catch ( Throwable xxx ) {
        throw new VScriptRuntimeException("_FindSymbolResponseBody_", xxx);
    }
    
    return this;
    }
} // class end
