/*
 * Holds the FindSymbolRequestBody input object of a FindSymbol call, with one
 * FindSymbolMobileRequest attribute plus the key attribute. Setup is two-step: the constructor
 * passes the request and name to the superclass, and _FindSymbolRequestBody_ then resolves the
 * owning FindSymbol_ and creates the attributes. prepareVRPC depends on that link and adds a
 * single row whose content never varies between calls.
 */
package TelraTra.VRPC.FindSymbol.Request.FindSymbolRequestBody;

import TelraTra.VRPC.FindSymbol.FindSymbol_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class FindSymbolRequestBody_ extends VRPCInputDataObject {

    public StringAttribute FindSymbolMobileRequest;
    public FindSymbol_ _FindSymbol;
    public StringAttribute v_vms_key_attr_;

    public FindSymbolRequestBody_(VRPCRequest request, String name) {
        super(request, name);
    }

    /**
     * Skips attribute creation, so FindSymbolMobileRequest and _FindSymbol remain null on the
     * returned object.
     */
    public FindSymbolRequestBody_ _D_FindSymbolRequestBody_() {
        return this;
    }

    public FindSymbolRequestBody_ _FindSymbolRequestBody_() {
        FindSymbolRequestBody_ result = this;
        try {
            // Any failure here, including a wrong request type in the cast, surfaces as
            // VScriptRuntimeException tagged with this method's name.
            this._FindSymbol = (FindSymbol_)this.getRequest();
            this.FindSymbolMobileRequest = new StringAttribute(this, "FindSymbolMobileRequest");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch (Throwable e) {
            throw new VScriptRuntimeException("_FindSymbolRequestBody_", e);
        }
        return result;
    }

    public void prepareVRPC() {  
        try {
              // Uses the request's FindSymbolRequestBody field, not this, so that field must
              // already hold an initialized instance.
              DataRow _REQUEST_ = this._FindSymbol.FindSymbolRequestBody.getNewRow();
        
              // Writes the literal text "FindSymbolMobileRequest" as the attribute's value.
              this._FindSymbol.FindSymbolRequestBody.FindSymbolMobileRequest.setStringValue("FindSymbolMobileRequest", _REQUEST_);

              _REQUEST_.applyUpdates(); 
        }
        catch(Throwable e) {
              throw new VScriptRuntimeException("prepareVRPC", e);
        }  
    }
}
