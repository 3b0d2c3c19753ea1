/*
 * Output data object in the AddSymbolToWatchList reply that holds two string attributes,
 * AddSymbolToWatchListResponsePackage and v_vms_key_attr_. The constructor only passes the parent
 * request and name to the superclass. _AddSymbolToWatchListMobileResponse_ must run afterwards to
 * link back to the parent and create the attributes, as
 * AddSymbolToWatchList_._AddSymbolToWatchList_ does.
 */
package TelraTra.VRPC.AddSymbolToWatchList.Reply.AddSymbolToWatchListMobileResponse;

import TelraTra.VRPC.AddSymbolToWatchList.AddSymbolToWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class AddSymbolToWatchListMobileResponse_ extends VRPCOutputDataObject
{
	public AddSymbolToWatchList_ _AddSymbolToWatchList;
	public StringAttribute AddSymbolToWatchListResponsePackage;
	public StringAttribute v_vms_key_attr_;

	public AddSymbolToWatchListMobileResponse_(VRPCRequest _vrpcRequest, String _name)
	{
		super(_vrpcRequest, _name);
	}

	/**
	 * Returns this without creating the attributes, leaving them null.
	 */
	public AddSymbolToWatchListMobileResponse_ _D_AddSymbolToWatchListMobileResponse_()
	{
		return this;
	}

	/**
	 * If the parent is not an AddSymbolToWatchList_, the cast of getRequest() fails and is
	 * rethrown as a VScriptRuntimeException. Both attributes are created with this object as their
	 * owner.
	 */
	public AddSymbolToWatchListMobileResponse_ _AddSymbolToWatchListMobileResponse_()
	{
		try
		{
			_AddSymbolToWatchList = (AddSymbolToWatchList_)getRequest();
			AddSymbolToWatchListResponsePackage = new StringAttribute(this, "AddSymbolToWatchListResponsePackage");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
		}
		catch(Throwable _t)
		{
			throw new VScriptRuntimeException("_AddSymbolToWatchListMobileResponse_", _t);
		}
		return this;
	}


}
