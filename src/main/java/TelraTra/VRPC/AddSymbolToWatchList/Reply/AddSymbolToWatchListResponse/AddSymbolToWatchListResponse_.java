/*
 * Output data object in the AddSymbolToWatchList reply with two string attributes,
 * AddSymbolToWatchListResponse and v_vms_key_attr_. Construction only hands the parent request and
 * name to the superclass. The attributes and the back-link stay null until
 * _AddSymbolToWatchListResponse_ runs, which AddSymbolToWatchList_._AddSymbolToWatchList_ calls
 * right after construction.
 */
package TelraTra.VRPC.AddSymbolToWatchList.Reply.AddSymbolToWatchListResponse;

import TelraTra.VRPC.AddSymbolToWatchList.AddSymbolToWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class AddSymbolToWatchListResponse_ extends VRPCOutputDataObject
{
	public AddSymbolToWatchList_ _AddSymbolToWatchList;
	public StringAttribute AddSymbolToWatchListResponse;
	public StringAttribute v_vms_key_attr_;

	public AddSymbolToWatchListResponse_(VRPCRequest _vrpcRequest, String _name)
	{
		super(_vrpcRequest, _name);
	}

	/**
	 * Returns this without initializing anything, so both attributes remain null.
	 */
	public AddSymbolToWatchListResponse_ _D_AddSymbolToWatchListResponse_()
	{
		return this;
	}

	/**
	 * Casts getRequest() to AddSymbolToWatchList_, so a parent of another request type ends in a
	 * VScriptRuntimeException that carries the ClassCastException.
	 */
	public AddSymbolToWatchListResponse_ _AddSymbolToWatchListResponse_()
	{
		try
		{
			_AddSymbolToWatchList = (AddSymbolToWatchList_)getRequest();
			AddSymbolToWatchListResponse = new StringAttribute(this, "AddSymbolToWatchListResponse");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
		}
		catch(Throwable _t)
		{
			throw new VScriptRuntimeException("_AddSymbolToWatchListResponse_", _t);
		}
		return this;
	}


}
