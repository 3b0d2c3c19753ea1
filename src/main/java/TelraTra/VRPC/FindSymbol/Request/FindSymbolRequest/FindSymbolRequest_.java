/*
 * Holds the FindSymbolRequest input object of a FindSymbol call. The constructor only hands the
 * owning request and name to the superclass, and _FindSymbolRequest_ then links back to the owning
 * FindSymbol_ and creates the two string attributes. prepareVRPC adds one row holding a fixed
 * value. The initializer must run before prepareVRPC, since prepareVRPC reads the _FindSymbol link
 * it sets.
 */
package TelraTra.VRPC.FindSymbol.Request.FindSymbolRequest;

import TelraTra.VRPC.FindSymbol.FindSymbol_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class FindSymbolRequest_ extends VRPCInputDataObject {

    public StringAttribute FindSymbolRequest;
    public FindSymbol_ _FindSymbol;
    public StringAttribute v_vms_key_attr_;

    public FindSymbolRequest_(VRPCRequest request, String name) {
        super(request, name);
    }

    /**
     * Returns this without creating the attributes, so fields stay null until _FindSymbolRequest_
     * runs.
     */
    public FindSymbolRequest_ _D_FindSymbolRequest_() {
        return this;
    }

    public FindSymbolRequest_ _FindSymbolRequest_() {
        FindSymbolRequest_ result = this;
        try {
            // The cast fails under any other request type, and the ClassCastException is rethrown
            // wrapped as VScriptRuntimeException.
            this._FindSymbol = (FindSymbol_)this.getRequest();
            this.FindSymbolRequest = new StringAttribute(this, "FindSymbolRequest");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch (Throwable e) {
            throw new VScriptRuntimeException("_FindSymbolRequest_", e);
        }
        return result;
    }

    public void prepareVRPC() {  
        try {
              // The row is built through the owning request's FindSymbolRequest_ field rather than
              // through this, so that field must already be assigned.
              DataRow _REQUEST_ = this._FindSymbol.FindSymbolRequest_.getNewRow();
        
              // The value is the constant "_" rather than any caller data, so every call writes
              // the same row content.
              this._FindSymbol.FindSymbolRequest_.FindSymbolRequest.setStringValue("_", _REQUEST_);

              _REQUEST_.applyUpdates(); 
        }
        catch(Throwable e) {
              throw new VScriptRuntimeException("prepareVRPC", e);
        }  
    }
}
