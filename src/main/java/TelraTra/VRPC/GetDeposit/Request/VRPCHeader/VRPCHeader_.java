/*
 * Fills the header rows of a GetDeposit request from two parallel lists of names and values.
 * _VRPCHeader_ must run before prepareVRPC, since it binds the owning GetDeposit_ request and
 * creates the attribute columns. prepareVRPC writes its rows through the request's VRPCHeader
 * object rather than through this instance.
 */
package TelraTra.VRPC.GetDeposit.Request.VRPCHeader;

import TelraTra.VRPC.GetDeposit.GetDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Header rows of a GetDeposit request. Each row carries a Name, a Value and an index key.
 * Namespace is declared, but prepareVRPC never sets it.
 */
public class VRPCHeader_ extends VRPCInputDataObject {

    /**
     * The constructor leaves every field null; _VRPCHeader_ completes construction and returns
     * this for chaining.
     */
    public VRPCHeader_(VRPCRequest prmVRPCRequest, String prmName) {
        super(prmVRPCRequest, prmName);
    }

    /*<category VRPC="PROP">*/
    public GetDeposit_ _GetDeposit;
    public StringAttribute Name;
    public StringAttribute Namespace;
    public StringAttribute Value;
    public StringAttribute v_vms_key_attr_;
	/*</category>*/

	/*<category TYPE="DeclareMethod">*/
    public VRPCHeader_ _D_VRPCHeader_() {
        return this;
    }
	/*</category>*/

	/*<category TYPE="MethodImplementation">*/
    public VRPCHeader_ _VRPCHeader_() {
        try {/*<category TAG="INIT">*/
            // The owning request must be a GetDeposit_; any other request fails the cast, which
            // surfaces as a VScriptRuntimeException.
            _GetDeposit = (GetDeposit_) getRequest();
            Name = new StringAttribute(this, "Name");
            Namespace = new StringAttribute(this, "Namespace");
            Value = new StringAttribute(this, "Value");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			/*</category>*/
        } catch(Throwable e) { throw new VScriptRuntimeException("_VRPCHeader_",e); }
        return this;
    }
    /*</category>*/

    /*<category TYPE="MethodImplementation">*/
    public void prepareVRPC(MutableList MKLHeader, MutableList MKLInfo) {
        try {/*<category TAG="PREPARE">*/			
			// The loop runs once per item of MKLHeader, so MKLInfo must hold at least as many
			// items; an empty MKLHeader adds no rows.
			for(int i=0; i < MKLHeader.length(); i++) {
                DataRow r = _GetDeposit.VRPCHeader.getNewRow();
                // The key is the item's index as text, so three headers give the rows keyed "0",
                // "1" and "2".
                _GetDeposit.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(i), r);
                _GetDeposit.VRPCHeader.Name.setStringValue(MKLHeader.getItem(i), r);
                _GetDeposit.VRPCHeader.Value.setStringValue(MKLInfo.getItem(i), r);
                // Each row is committed before the next one is created.
                r.applyUpdates();
			}
			/*</category>*/
        } catch(Throwable e) { throw new VScriptRuntimeException("prepareVRPC",e); }
    }
    /*</category>*/
}
