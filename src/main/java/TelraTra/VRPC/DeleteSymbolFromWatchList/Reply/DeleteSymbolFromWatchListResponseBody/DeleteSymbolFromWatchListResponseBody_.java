/*
 * Holds the mobile response string of the delete-symbol reply body, bound to the request that
 * produced it. Callers construct it and then call the formatted initializer. That initializer
 * casts the request and builds each attribute with a label equal to its field name, so until that
 * call the fields are null.
 */
package TelraTra.VRPC.DeleteSymbolFromWatchList.Reply.DeleteSymbolFromWatchListResponseBody;

import TelraTra.VRPC.DeleteSymbolFromWatchList.DeleteSymbolFromWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;

public class DeleteSymbolFromWatchListResponseBody_ extends VRPCOutputDataObject {

	// Attribute Declarations
	public com.telrebex.clientvdsc.application.datasource.StringAttribute  DeleteSymbolFromWatchListMobileResponse;
	public DeleteSymbolFromWatchList_ _DeleteSymbolFromWatchList;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute  v_vms_key_attr_;


	// constructors
	public DeleteSymbolFromWatchListResponseBody_(VRPCRequest request, String instanceName){
		super(request, instanceName);
	}

	// accessors
	public DeleteSymbolFromWatchListResponseBody_ _D_DeleteSymbolFromWatchListResponseBody_ (){
		// Returns the same instance it is called on.
		return this;
	}

	// formatted initializer
	public DeleteSymbolFromWatchListResponseBody_ _DeleteSymbolFromWatchListResponseBody_ (){
		try{
		_DeleteSymbolFromWatchList = ( DeleteSymbolFromWatchList_ )this.getRequest();
		DeleteSymbolFromWatchListMobileResponse = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "DeleteSymbolFromWatchListMobileResponse");
		v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
		
		
		return this;
		}
		catch(Throwable ex){
			// Any Throwable, Errors included, is rethrown wrapped with this initializer's name, so
			// the caller sees one exception type whatever failed.
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_DeleteSymbolFromWatchListResponseBody_", ex);
		}
	}
}
