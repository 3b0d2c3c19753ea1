/*
 * Output object for the reply package, with separate Error and SymbolInformationList string
 * attributes next to the key attribute. The constructor leaves all four fields null.
 * _FindSymbolResponsePackage_ fills them and returns this, so callers can chain it right after
 * new.
 */
package TelraTra.VRPC.FindSymbol.Reply.FindSymbolResponsePackage;

import TelraTra.VRPC.FindSymbol.FindSymbol_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class FindSymbolResponsePackage_ extends VRPCOutputDataObject {
    public StringAttribute Error;
    public StringAttribute SymbolInformationList;
    public StringAttribute v_vms_key_attr_;
    public FindSymbol_ _FindSymbol;
    
    public FindSymbolResponsePackage_ _D_FindSymbolResponsePackage_() {
        return this;
    }
    
    
    public FindSymbolResponsePackage_(VRPCRequest vrpcRequest, String dataObjectName) {
        super(vrpcRequest, dataObjectName);
    }
    
    
    public FindSymbolResponsePackage_ _FindSymbolResponsePackage_() {
    try {
        
        _FindSymbol = (FindSymbol_)getRequest();
        
        // Each attribute name string matches its field name exactly. Renaming a field without
        // changing its string leaves the two out of step.
        Error = new StringAttribute(this, "Error");
        SymbolInformationList = new StringAttribute(this, "SymbolInformationList");
        v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            
    } catch ( Throwable xxx ) {
        throw new VScriptRuntimeException("_FindSymbolResponsePackage_", xxx);
    }
    
    return this;
    }
} // class end
