/*
 * Input object for the find-symbol request, carrying Action and FindSymbolRequestPackage
 * attributes. Setup is ordered: first the constructor, then _FindSymbolMobileRequest_ to link
 * _FindSymbol and create the attributes, then prepareVRPC to write one row of fixed values.
 */
package TelraTra.VRPC.FindSymbol.Request.FindSymbolMobileRequest;

import TelraTra.VRPC.FindSymbol.FindSymbol_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class FindSymbolMobileRequest_ extends VRPCInputDataObject {
    public StringAttribute Action;
    public StringAttribute FindSymbolRequestPackage;
    public StringAttribute v_vms_key_attr_;
    public FindSymbol_ _FindSymbol;
    
    public FindSymbolMobileRequest_ _D_FindSymbolMobileRequest_() {
        return this;
    }
    
    
    public FindSymbolMobileRequest_(VRPCRequest vrpcRequest, String dataObjectName) {
        super(vrpcRequest, dataObjectName);
    }
    
    
    public FindSymbolMobileRequest_ _FindSymbolMobileRequest_() {
    try {
        
        _FindSymbol = (FindSymbol_)getRequest();
        
        Action = new StringAttribute(this, "Action");
        FindSymbolRequestPackage = new StringAttribute(this, "FindSymbolRequestPackage");
        v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            
    } catch ( Throwable xxx ) {
        throw new VScriptRuntimeException("_FindSymbolMobileRequest_", xxx);
    }
    
    return this;
    }

    
    /**
     * Reaches the row and its attributes through _FindSymbol.FindSymbolMobileRequest rather than
     * through this, so _FindSymbol must already be set. If it is null, the NullPointerException is
     * rethrown as a VScriptRuntimeException labelled prepareVRPC.
     */
    public void prepareVRPC() {
		try {
			DataRow dr = _FindSymbol.FindSymbolMobileRequest.getNewRow();
			_FindSymbol.FindSymbolMobileRequest.Action.setStringValue("", dr);
			_FindSymbol.FindSymbolMobileRequest.FindSymbolRequestPackage.setStringValue("_", dr);
			// Called only after both values are set on dr, so the update is applied with Action
			// and the package together.
			dr.applyUpdates();

		} catch (Throwable t) {
			throw new VScriptRuntimeException("prepareVRPC", t);
		}
	}
    
    
    
} // class end
