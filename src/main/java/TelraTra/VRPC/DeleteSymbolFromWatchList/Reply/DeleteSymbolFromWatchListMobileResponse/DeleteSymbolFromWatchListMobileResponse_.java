/*
 * Reply data object that holds the response package as a single string attribute named
 * DeleteSymbolFromWatchListResponsePackage, next to v_vms_key_attr_. The constructor only passes
 * request and name to the base; _DeleteSymbolFromWatchListMobileResponse_ then links back to the
 * owning request and creates both attributes, returning this for chaining.
 */
package TelraTra.VRPC.DeleteSymbolFromWatchList.Reply.DeleteSymbolFromWatchListMobileResponse;

import TelraTra.VRPC.DeleteSymbolFromWatchList.DeleteSymbolFromWatchList_;

public class DeleteSymbolFromWatchListMobileResponse_ extends com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject {
	public com.telrebex.clientvdsc.application.datasource.StringAttribute DeleteSymbolFromWatchListResponsePackage;
	public DeleteSymbolFromWatchList_ _DeleteSymbolFromWatchList;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;

	public DeleteSymbolFromWatchListMobileResponse_(com.telrebex.application.toolkit.bl.vrpc.VRPCRequest request, java.lang.String name) {
		super (request, name);
	}

	public DeleteSymbolFromWatchListMobileResponse_ _D_DeleteSymbolFromWatchListMobileResponse_ () {
		return this;
	}

	public DeleteSymbolFromWatchListMobileResponse_ _DeleteSymbolFromWatchListMobileResponse_ () {
		try{
			// The cast assumes the request given at construction is a DeleteSymbolFromWatchList_,
			// as the owner passes itself; another request type makes the init throw a wrapped
			// exception.
			_DeleteSymbolFromWatchList = (DeleteSymbolFromWatchList_)this.getRequest();
			this.DeleteSymbolFromWatchListResponsePackage = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "DeleteSymbolFromWatchListResponsePackage");
			this.v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
			return this;
		}catch (Throwable e) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_DeleteSymbolFromWatchListMobileResponse_", e);
		}
	}


}
