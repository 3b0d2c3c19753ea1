/*
 * Exposes the error level of a delete-symbol reply as one string attribute named Value on a
 * request-bound data object. The formatted initializer must be called after construction to cast
 * the request and create the attributes.
 */
package TelraTra.VRPC.DeleteSymbolFromWatchList.Reply.ErrorLevel;

import TelraTra.VRPC.DeleteSymbolFromWatchList.DeleteSymbolFromWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;

public class ErrorLevel_ extends VRPCOutputDataObject {

	// Attribute Declarations
	public com.telrebex.clientvdsc.application.datasource.StringAttribute  Value;
	public DeleteSymbolFromWatchList_ _DeleteSymbolFromWatchList;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute  v_vms_key_attr_;


	// constructors
	public ErrorLevel_(VRPCRequest request, String instanceName){
		super(request, instanceName);
	}

	// accessors
	public ErrorLevel_ _D_ErrorLevel_ (){
		return this;
	}

	// formatted initializer
	public ErrorLevel_ _ErrorLevel_ (){
		try{
		_DeleteSymbolFromWatchList = ( DeleteSymbolFromWatchList_ )this.getRequest();
		// The label passed here matches the field name, as it does for every attribute these reply
		// objects create.
		Value = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "Value");
		v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
		
		
		return this;
		}
		catch(Throwable ex){
			// The label names the initializer that failed.
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_ErrorLevel_", ex);
		}
	}
}
