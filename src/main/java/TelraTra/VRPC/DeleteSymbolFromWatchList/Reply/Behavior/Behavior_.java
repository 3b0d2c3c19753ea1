/*
 * Reply data object with a string attribute Value and a v_vms_key_attr_ attribute; _Behavior_ must
 * run after construction to create both attributes and link back to the owning
 * DeleteSymbolFromWatchList_, and any failure there is rethrown as a VScriptRuntimeException.
 */
package TelraTra.VRPC.DeleteSymbolFromWatchList.Reply.Behavior;

import TelraTra.VRPC.DeleteSymbolFromWatchList.DeleteSymbolFromWatchList_;

public class Behavior_ extends com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject {
	public com.telrebex.clientvdsc.application.datasource.StringAttribute Value;
	public DeleteSymbolFromWatchList_ _DeleteSymbolFromWatchList;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;

	public Behavior_(com.telrebex.application.toolkit.bl.vrpc.VRPCRequest request, java.lang.String name) {
		super (request, name);
	}

	public Behavior_ _D_Behavior_ () {
		return this;
	}

	public Behavior_ _Behavior_ () {
		try{
			// The cast fails unless this object was created with a DeleteSymbolFromWatchList_ as
			// its request.
			_DeleteSymbolFromWatchList = (DeleteSymbolFromWatchList_)this.getRequest();
			this.Value = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "Value");
			this.v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
			return this;
		}catch (Throwable e) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_Behavior_", e);
		}
	}


}
