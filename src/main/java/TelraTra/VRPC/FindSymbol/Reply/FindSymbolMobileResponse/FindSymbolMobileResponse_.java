/*
 * Holds the output attributes of a find-symbol reply object, set up in two phases. The constructor
 * only binds the object to its request and name. _FindSymbolMobileResponse_ must be called
 * afterwards to create the attributes and link back to the request. Until then
 * FindSymbolResponsePackage, v_vms_key_attr_ and _FindSymbol stay null.
 */
package TelraTra.VRPC.FindSymbol.Reply.FindSymbolMobileResponse;

import TelraTra.VRPC.FindSymbol.FindSymbol_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class FindSymbolMobileResponse_ extends VRPCOutputDataObject {
    public StringAttribute FindSymbolResponsePackage;
    public StringAttribute v_vms_key_attr_;
    public FindSymbol_ _FindSymbol;
    
    /**
     * Returns this unchanged without running the attribute setup, so the fields may still be null.
     */
    public FindSymbolMobileResponse_ _D_FindSymbolMobileResponse_() {
        return this;
    }
    
    
    public FindSymbolMobileResponse_(VRPCRequest vrpcRequest, String dataObjectName) {
        super(vrpcRequest, dataObjectName);
    }
    
    
    public FindSymbolMobileResponse_ _FindSymbolMobileResponse_() {
    try {
        
        _FindSymbol = (FindSymbol_)getRequest();
        
        FindSymbolResponsePackage = new StringAttribute(this, "FindSymbolResponsePackage");
        v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            
    } catch ( Throwable xxx ) {
        throw new VScriptRuntimeException("_FindSymbolMobileResponse_", xxx);
    }
    
    return this;
    }
} // class end
