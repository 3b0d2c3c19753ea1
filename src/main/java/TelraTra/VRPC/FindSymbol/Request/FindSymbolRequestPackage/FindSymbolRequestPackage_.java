/*
 * Holds the FindSymbolRequestPackage input object, which carries the caller's query text into a
 * FindSymbol call. The constructor passes the request and name to the superclass, and
 * _FindSymbolRequestPackage_ links the owning FindSymbol_ and creates the QueryText and key
 * attributes. prepareVRPC then writes one row per call with the given query. It is the only
 * prepare step among the FindSymbol request objects here that takes caller data.
 */
package TelraTra.VRPC.FindSymbol.Request.FindSymbolRequestPackage;

import TelraTra.VRPC.FindSymbol.FindSymbol_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class FindSymbolRequestPackage_ extends VRPCInputDataObject {

    public StringAttribute QueryText;
    public FindSymbol_ _FindSymbol;
    public StringAttribute v_vms_key_attr_;

    public FindSymbolRequestPackage_(VRPCRequest request, String name) {
        super(request, name);
    }

    public FindSymbolRequestPackage_ _D_FindSymbolRequestPackage_() {
        return this;
    }

    /**
     * Must be called once after construction, because prepareVRPC dereferences _FindSymbol.
     */
    public FindSymbolRequestPackage_ _FindSymbolRequestPackage_() {
        FindSymbolRequestPackage_ result = this;
        try {
            this._FindSymbol = (FindSymbol_)this.getRequest();
            this.QueryText = new StringAttribute(this, "QueryText");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch (Throwable e) {
            throw new VScriptRuntimeException("_FindSymbolRequestPackage_", e);
        }
        return result;
    }

    public void prepareVRPC(String Query) {  
        try {
              // One new row per call, so calling this twice before a send adds two package rows.
              DataRow _PACKAGE_ = this._FindSymbol.FindSymbolRequestPackage.getNewRow();
              // Query is stored as passed, with no check, so an empty or null query goes into the
              // row unchanged.
              this._FindSymbol.FindSymbolRequestPackage.QueryText.setStringValue(Query, _PACKAGE_);
              _PACKAGE_.applyUpdates(); 
        }
        catch(Throwable e) {
              throw new VScriptRuntimeException("prepareVRPC", e);
        }  
    }

}
