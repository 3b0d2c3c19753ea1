/*
 * Carries the update result and watch list strings of the delete-symbol reply package as
 * attributes of a data object tied to its request. Setup takes two steps. The constructor passes
 * the request and instance name to the superclass. The formatted initializer then casts the
 * request and creates the three string attributes in order.
 */
package TelraTra.VRPC.DeleteSymbolFromWatchList.Reply.DeleteSymbolFromWatchListResponsePackage;

import TelraTra.VRPC.DeleteSymbolFromWatchList.DeleteSymbolFromWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;

public class DeleteSymbolFromWatchListResponsePackage_ extends VRPCOutputDataObject {

	// Attribute Declarations
	public com.telrebex.clientvdsc.application.datasource.StringAttribute  UpdateResult;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute  WatchList;
	public DeleteSymbolFromWatchList_ _DeleteSymbolFromWatchList;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute  v_vms_key_attr_;


	// constructors
	public DeleteSymbolFromWatchListResponsePackage_(VRPCRequest request, String instanceName){
		super(request, instanceName);
	}

	// accessors
	public DeleteSymbolFromWatchListResponsePackage_ _D_DeleteSymbolFromWatchListResponsePackage_ (){
		return this;
	}

	// formatted initializer
	public DeleteSymbolFromWatchListResponsePackage_ _DeleteSymbolFromWatchListResponsePackage_ (){
		try{
		// If the request is not of this type the cast throws, no attribute is created, and the
		// wrapped exception propagates to the caller.
		_DeleteSymbolFromWatchList = ( DeleteSymbolFromWatchList_ )this.getRequest();
		UpdateResult = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "UpdateResult");
		WatchList = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "WatchList");
		v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
		
		
		
		return this;
		}
		catch(Throwable ex){
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_DeleteSymbolFromWatchListResponsePackage_", ex);
		}
	}
}
