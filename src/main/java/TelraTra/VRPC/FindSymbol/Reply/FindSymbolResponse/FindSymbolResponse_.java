/*
 * Describes a find-symbol reply object with one string attribute plus the key attribute.
 * Construction and setup are split: after the constructor, _FindSymbolResponse_ must run before
 * any field is read, because it is the only place the fields are assigned.
 */
package TelraTra.VRPC.FindSymbol.Reply.FindSymbolResponse;

import TelraTra.VRPC.FindSymbol.FindSymbol_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class FindSymbolResponse_ extends VRPCOutputDataObject {
    public StringAttribute FindSymbolResponse;
    public StringAttribute v_vms_key_attr_;
    public FindSymbol_ _FindSymbol;
    
    public FindSymbolResponse_ _D_FindSymbolResponse_() {
        return this;
    }
    
    
    public FindSymbolResponse_(VRPCRequest vrpcRequest, String dataObjectName) {
        super(vrpcRequest, dataObjectName);
    }
    
    
    public FindSymbolResponse_ _FindSymbolResponse_() {
    try {
        
        // The cast fails if the request is not a FindSymbol_, and the catch below rethrows that
        // failure as a VScriptRuntimeException carrying this method's name.
        _FindSymbol = (FindSymbol_)getRequest();
        
        FindSymbolResponse = new StringAttribute(this, "FindSymbolResponse");
        v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            
    } catch ( Throwable xxx ) {
        throw new VScriptRuntimeException("_FindSymbolResponse_", xxx);
    }
    
    return this;
    }
} // class end
