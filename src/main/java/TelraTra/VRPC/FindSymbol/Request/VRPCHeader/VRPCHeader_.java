/*
 * Turns two parallel lists of header names and values into VRPCHeader rows for a FindSymbol call.
 * The constructor passes the request and name to the superclass. _VRPCHeader_ then links the
 * owning FindSymbol_ and creates the Name, Value and key attributes. prepareVRPC reads that link
 * and writes one row per header.
 */
package TelraTra.VRPC.FindSymbol.Request.VRPCHeader;

import TelraTra.VRPC.FindSymbol.FindSymbol_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_ extends VRPCInputDataObject {

    public StringAttribute Name;
    public StringAttribute Value;
    public FindSymbol_ _FindSymbol;
    public StringAttribute v_vms_key_attr_;

    public VRPCHeader_(VRPCRequest request, String name) {
        super(request, name);
    }

    public VRPCHeader_ _D_VRPCHeader_() {
        return this;
    }

    /**
     * Must run before prepareVRPC, which reads _FindSymbol and would otherwise hit a null
     * reference.
     */
    public VRPCHeader_ _VRPCHeader_() {
        VRPCHeader_ result = this;
        try {
            this._FindSymbol = (FindSymbol_)this.getRequest();
            this.Name = new StringAttribute(this, "Name");
            this.Value = new StringAttribute(this, "Value");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch (Throwable e) {
            throw new VScriptRuntimeException("_VRPCHeader_", e);
        }
        return result;
    }

    /**
     * Headers sets the row count and Info is read at the same index, so Info needs at least as
     * many items as Headers. An empty Headers adds no rows.
     */
    public void prepareVRPC(MutableList Headers, MutableList Info) {
         try {
              int i = 0;
              for (i = 0; (i < Headers.length()); i++) {
                   DataRow _HEADER_ = this._FindSymbol.VRPCHeader.getNewRow();

                   // The key is the loop index as text, so Headers of length 2 yields rows keyed
                   // "0" and "1", each with the name and value found at that position.
                   this._FindSymbol.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(i), _HEADER_);
                   this._FindSymbol.VRPCHeader.Name.setStringValue(Headers.getItem(i), _HEADER_);
                   this._FindSymbol.VRPCHeader.Value.setStringValue(Info.getItem(i), _HEADER_);

                   _HEADER_.applyUpdates();
                   
              }
        }
        catch(Throwable e) {
              // A failure part-way through leaves the rows already applied in place and rethrows
              // as VScriptRuntimeException.
              throw new VScriptRuntimeException("prepareVRPC", e);
        }  
  }
 
}
