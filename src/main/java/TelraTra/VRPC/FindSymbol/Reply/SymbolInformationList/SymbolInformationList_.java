/*
 * Output object for the symbol list, holding a SymbolInformation string attribute and the key
 * attribute. Like the other reply objects, it needs _SymbolInformationList_ called after
 * construction. That call links _FindSymbol to the request and creates the attributes, and until
 * it runs all three fields are null.
 */
package TelraTra.VRPC.FindSymbol.Reply.SymbolInformationList;

import TelraTra.VRPC.FindSymbol.FindSymbol_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class SymbolInformationList_ extends VRPCOutputDataObject {
    public StringAttribute SymbolInformation;
    public StringAttribute v_vms_key_attr_;
    public FindSymbol_ _FindSymbol;
    
    /**
     * Returns this with no setup, so calling it does not make the fields usable.
     */
    public SymbolInformationList_ _D_SymbolInformationList_() {
        return this;
    }
    
    
    public SymbolInformationList_(VRPCRequest vrpcRequest, String dataObjectName) {
        super(vrpcRequest, dataObjectName);
    }
    
    
    public SymbolInformationList_ _SymbolInformationList_() {
    try {
        
        _FindSymbol = (FindSymbol_)getRequest();
        
        SymbolInformation = new StringAttribute(this, "SymbolInformation");
        v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            
    } catch ( Throwable xxx ) {
        throw new VScriptRuntimeException("_SymbolInformationList_", xxx);
    }
    
    return this;
    }
} // class end
