/*
 * Holds the reply value of the delete-symbol call as a data object tied to its request. The
 * constructor only passes the request and instance name up to the superclass. The formatted
 * initializer must run next to cast the request and create the string attributes, so the fields
 * stay null until then.
 */
package TelraTra.VRPC.DeleteSymbolFromWatchList.Reply.DeleteSymbolFromWatchListResponse;

import TelraTra.VRPC.DeleteSymbolFromWatchList.DeleteSymbolFromWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;

public class DeleteSymbolFromWatchListResponse_ extends VRPCOutputDataObject {

	// Attribute Declarations
	public com.telrebex.clientvdsc.application.datasource.StringAttribute  DeleteSymbolFromWatchListResponse;
	public DeleteSymbolFromWatchList_ _DeleteSymbolFromWatchList;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute  v_vms_key_attr_;


	// constructors
	public DeleteSymbolFromWatchListResponse_(VRPCRequest request, String instanceName){
		super(request, instanceName);
	}

	// accessors
	public DeleteSymbolFromWatchListResponse_ _D_DeleteSymbolFromWatchListResponse_ (){
		return this;
	}

	// formatted initializer
	public DeleteSymbolFromWatchListResponse_ _DeleteSymbolFromWatchListResponse_ (){
		try{
		// The cast comes first, so a request of another type throws before any attribute exists,
		// and the catch wraps that exception.
		_DeleteSymbolFromWatchList = ( DeleteSymbolFromWatchList_ )this.getRequest();
		DeleteSymbolFromWatchListResponse = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "DeleteSymbolFromWatchListResponse");
		v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
		
		
		return this;
		}
		catch(Throwable ex){
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_DeleteSymbolFromWatchListResponse_", ex);
		}
	}
}
