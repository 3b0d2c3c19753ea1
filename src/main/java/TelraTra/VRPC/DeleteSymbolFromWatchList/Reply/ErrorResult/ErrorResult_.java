/*
 * Describes one error in a delete-symbol reply through four string attributes: behavior, field
 * name, level and message. The constructor only passes the request and instance name up. The
 * formatted initializer then casts the request to its typed form and creates all attributes, and
 * it returns this so construction and setup can chain in one expression.
 */
package TelraTra.VRPC.DeleteSymbolFromWatchList.Reply.ErrorResult;

import TelraTra.VRPC.DeleteSymbolFromWatchList.DeleteSymbolFromWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;

public class ErrorResult_ extends VRPCOutputDataObject {

	// Attribute Declarations
	public com.telrebex.clientvdsc.application.datasource.StringAttribute  Behavior;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute  FieldName;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute  Level;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute  Message;
	/**
	 * Null until the initializer casts the owning request into it.
	 */
	public DeleteSymbolFromWatchList_ _DeleteSymbolFromWatchList;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute  v_vms_key_attr_;


	// constructors
	public ErrorResult_(VRPCRequest request, String instanceName){
		super(request, instanceName);
	}

	// accessors
	public ErrorResult_ _D_ErrorResult_ (){
		return this;
	}

	// formatted initializer
	public ErrorResult_ _ErrorResult_ (){
		try{
		_DeleteSymbolFromWatchList = ( DeleteSymbolFromWatchList_ )this.getRequest();
		Behavior = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "Behavior");
		FieldName = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "FieldName");
		Level = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "Level");
		Message = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "Message");
		v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
		
		return this;
		}
		catch(Throwable ex){
			// Wraps any failure, including a bad cast, with the initializer's name; attributes
			// created before the failure keep their values.
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_ErrorResult_", ex);
		}
	}
}
