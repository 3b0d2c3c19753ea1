/*
 * Defines the header part of a GetInvalidUserSecurityImageAndPhrase_ request as rows of Name,
 * Value and the key attribute v_vms_key_attr_. The initializer method stores the owning request
 * and creates the three attributes. prepareVRPC then turns two parallel lists into one row per
 * entry. The initializer must run before prepareVRPC, and the two lists are read by the same
 * index.
 */
package TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.Request.VRPCHeader;

import TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhrase_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_ extends VRPCInputDataObject {

	public StringAttribute Name;
	public StringAttribute Value;
	public StringAttribute v_vms_key_attr_;
	
	//_ToolkitVscriptExtension_
	public GetInvalidUserSecurityImageAndPhrase_ _GetInvalidUserSecurityImageAndPhrase;

	public VRPCHeader_(VRPCRequest request, String id) {
		super(request, id);
	}

	public  VRPCHeader_ _D_VRPCHeader_()
	{
		return this;
	}
	
	public VRPCHeader_ _VRPCHeader_()
	{
	    try
	    {
	    	_GetInvalidUserSecurityImageAndPhrase = (TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.GetInvalidUserSecurityImageAndPhrase_)this.getRequest();
	    	Name = new StringAttribute(this, "Name");
	    	Value = new StringAttribute(this, "Value");
	    	v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
	    }
	    catch(Throwable t)
	    {
	        throw new VScriptRuntimeException("_VRPCHeader_",t);
	    } 
	}

	/**
	 * name sets the row count and value is read at the same indexes, so value needs at least
	 * name.length() items; a null name list fails at length() and is rethrown as a
	 * VScriptRuntimeException.
	 */
	public void prepareVRPC( MutableList name, MutableList value )
	{
	    try 
	    {
	    	// An empty name list gives a count of 0, so no header rows are added.
	    	int count = name.length();
			DataRow dataRow;

	    	for ( int i=0; i < count; i++ ) {
	    		dataRow = _GetInvalidUserSecurityImageAndPhrase.VRPCHeader.getNewRow();	
	    		// The key is the row's position as text. For name ["A","B"] and value ["x","y"],
	    		// the rows are key "0" with A/x and key "1" with B/y.
	    		_GetInvalidUserSecurityImageAndPhrase.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString( i ), dataRow );
	    		_GetInvalidUserSecurityImageAndPhrase.VRPCHeader.Name.setStringValue( name.getItem(i), dataRow );
	    		_GetInvalidUserSecurityImageAndPhrase.VRPCHeader.Value.setStringValue( value.getItem(i), dataRow );
				// Each row is applied inside the loop before the next row is created.
				dataRow.applyUpdates();
	    	}
	    }
	    catch(Throwable t)
	    {
	        throw new VScriptRuntimeException("prepareVRPC",t);
	    } 
	}
}
