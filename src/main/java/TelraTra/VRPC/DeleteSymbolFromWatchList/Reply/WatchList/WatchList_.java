/*
 * Represents the watch list returned by the delete-symbol call, with its id, items, name and
 * status message held as string attributes. The object is built in two steps: the constructor
 * registers the request and instance name with the superclass, then the formatted initializer
 * casts the request and creates the attributes. Items is a single string attribute, so any list
 * structure it has lives inside that string.
 */
package TelraTra.VRPC.DeleteSymbolFromWatchList.Reply.WatchList;

import TelraTra.VRPC.DeleteSymbolFromWatchList.DeleteSymbolFromWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;

public class WatchList_ extends VRPCOutputDataObject {

	// Attribute Declarations
	public com.telrebex.clientvdsc.application.datasource.StringAttribute  Id;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute  Items;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute  Name;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute  StatusMessage;
	public DeleteSymbolFromWatchList_ _DeleteSymbolFromWatchList;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute  v_vms_key_attr_;


	// constructors
	public WatchList_(VRPCRequest request, String instanceName){
		super(request, instanceName);
	}

	// accessors
	public WatchList_ _D_WatchList_ (){
		// Returns this instance unchanged.
		return this;
	}

	// formatted initializer
	public WatchList_ _WatchList_ (){
		try{
		_DeleteSymbolFromWatchList = ( DeleteSymbolFromWatchList_ )this.getRequest();
		Id = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "Id");
		Items = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "Items");
		Name = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "Name");
		StatusMessage = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "StatusMessage");
		v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
		
		
		return this;
		}
		catch(Throwable ex){
			// Any Throwable becomes a runtime exception labelled with this method's name.
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_WatchList_", ex);
		}
	}
}
