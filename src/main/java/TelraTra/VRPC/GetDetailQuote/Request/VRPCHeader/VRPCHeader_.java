/*
 * Builds the request's header section: one row for each device header, keyed by its position, with
 * the header name in Name and the matching info item in Value. It writes through the parent
 * request's VRPCHeader field, which the parent's initializer sets to this object, so the parent
 * has to be initialized first.
 */
package TelraTra.VRPC.GetDetailQuote.Request.VRPCHeader;

import TelraTra.VRPC.GetDetailQuote.GetDetailQuote_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_ extends VRPCInputDataObject
{
	public GetDetailQuote_ _GetDetailQuote;
	public StringAttribute Name;
	public StringAttribute Namespace;
	public StringAttribute Value;
	public StringAttribute v_vms_key_attr_;
	public VRPCHeader_(VRPCRequest request, String name)
	{
		
		super( request, name );
		
	}
	public VRPCHeader_ _D_VRPCHeader_( )
	{
		
		return this;
		
	}
	public VRPCHeader_ _VRPCHeader_( )
	{
		try
		{
			_GetDetailQuote = (GetDetailQuote_) getRequest();
			Name = new StringAttribute( this, "Name" );
			Namespace = new StringAttribute( this, "Namespace" );
			Value = new StringAttribute( this, "Value" );
			v_vms_key_attr_ = new StringAttribute( this, "v_vms_key_attr_" );
			return this;
		}
		catch ( Throwable _$e )
		{
			throw new VScriptRuntimeException( "_VRPCHeader_", _$e );
		}
	}
	/**
	 * For headers ["a","b"] and info ["1","2"] it adds rows keyed "0" and "1" holding a/1 and b/2;
	 * empty headers add no rows, extra info items are ignored, and Namespace is not set here.
	 */
	public void prepareVRPC(MutableList headers, MutableList info)
	{
		
		try {
			for(int  i= 0;
			         i < headers.length(); i++) {
			     DataRow row = _GetDetailQuote.VRPCHeader.getNewRow();
			     // The key is the loop index turned into a string, so keys follow header order
			     // starting at "0".
			     _GetDetailQuote.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(i), row);
			     _GetDetailQuote.VRPCHeader.Name.setStringValue(headers.getItem(i), row);
			     _GetDetailQuote.VRPCHeader.Value.setStringValue(info.getItem(i), row);
			     row.applyUpdates();
			}
		}
		catch ( Throwable _$e )
		{
			throw new VScriptRuntimeException( "prepareVRPC", _$e );
		}
		
	}
}
