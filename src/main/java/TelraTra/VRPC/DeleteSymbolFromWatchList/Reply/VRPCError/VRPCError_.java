/*
 * Marks an error reply of the delete-symbol call. Unlike its sibling reply objects it carries no
 * payload attributes, only the typed request and v_vms_key_attr_. As with them, the formatted
 * initializer must follow construction.
 */
package TelraTra.VRPC.DeleteSymbolFromWatchList.Reply.VRPCError;

import TelraTra.VRPC.DeleteSymbolFromWatchList.DeleteSymbolFromWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;

public class VRPCError_ extends VRPCOutputDataObject {

	// Attribute Declarations
	public DeleteSymbolFromWatchList_ _DeleteSymbolFromWatchList;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute  v_vms_key_attr_;


	// constructors
	public VRPCError_(VRPCRequest request, String instanceName){
		super(request, instanceName);
	}

	// accessors
	public VRPCError_ _D_VRPCError_ (){
		return this;
	}

	// formatted initializer
	public VRPCError_ _VRPCError_ (){
		try{
		// A request of another type makes this cast throw, leaving both fields null.
		_DeleteSymbolFromWatchList = ( DeleteSymbolFromWatchList_ )this.getRequest();
		v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
		
		return this;
		}
		catch(Throwable ex){
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_VRPCError_", ex);
		}
	}
}
