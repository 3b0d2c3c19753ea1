/*
 * Describes the header part of the cancel-order request as name/value rows keyed by position.
 * prepareVRPC walks two parallel lists and writes one row per header name. It reaches the rows
 * through the owning InitiateCancelOrder_ that the initializer looks up, so _VRPCHeader_ must be
 * called first. Errors in either method are rethrown as a VScriptRuntimeException with the method
 * name.
 */
package TelraTra.VRPC.InitiateCancelOrder.Request.VRPCHeader;

import TelraTra.VRPC.InitiateCancelOrder.InitiateCancelOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_ extends VRPCInputDataObject
{
	public VRPCHeader_ _D_VRPCHeader_()
	{
		return this;
	}

	public VRPCHeader_(VRPCRequest request, String vrpcAlias)
	{
		super(request, vrpcAlias);
	}

	// attributes
	public StringAttribute v_vms_key_attr_;
	public StringAttribute Name;
	public StringAttribute Value;
	public InitiateCancelOrder_ _InitiateCancelOrder;

	// initialize
	public VRPCHeader_ _VRPCHeader_()
	{
		try
		{
			// parent
			_InitiateCancelOrder = (InitiateCancelOrder_)getRequest();

			// attributes
			Name = new StringAttribute(this,"Name");
			Value = new StringAttribute(this,"Value");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

			// return
			return this;
		}
		catch(Throwable t)
		{
			throw new VScriptRuntimeException("_VRPCHeader_", t);
		}
	}

	// prepareVRPC
	public void prepareVRPC(MutableList headerNames, MutableList headerValues)
	{
		try
		{
			// The loop count comes from headerNames alone, and headerValues is read at the same
			// index, so the two lists must line up item for item. An empty headerNames adds no
			// rows.
			for(int i=0; i < headerNames.length(); i++)
			{
              DataRow row3 = _InitiateCancelOrder.VRPCHeader.getNewRow();
              // The key is the loop index in text form, so header names A and B get the keys
              // Platform.toString(0) and Platform.toString(1). Repeated names therefore still land
              // in separate rows.
              _InitiateCancelOrder.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(i), row3);
              _InitiateCancelOrder.VRPCHeader.Name.setStringValue(headerNames.getItem(i), row3);
              _InitiateCancelOrder.VRPCHeader.Value.setStringValue(headerValues.getItem(i), row3);
              row3.applyUpdates();
			}

		}
		catch(Throwable t)
		{
			throw new VScriptRuntimeException("prepareVRPC", t);
		}
	}
}
