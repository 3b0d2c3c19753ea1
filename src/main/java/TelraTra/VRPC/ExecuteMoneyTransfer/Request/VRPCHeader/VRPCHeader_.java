/*
 * Fills the header rows of a money-transfer request. The initializer links the object to its
 * owning ExecuteMoneyTransfer_ request and creates the Name, Value and key attributes. prepareVRPC
 * then writes one row per header pair through that request. The initializer must run first,
 * because the loop dereferences _ExecuteMoneyTransfer.
 */
package TelraTra.VRPC.ExecuteMoneyTransfer.Request.VRPCHeader;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_ extends VRPCInputDataObject{
	public ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;
	public StringAttribute Name;
	public StringAttribute Value;
	public StringAttribute v_vms_key_attr_;

	public VRPCHeader_(final VRPCRequest request, String name) {
		super(request, name);
	}

	public VRPCHeader_ _D_VRPCHeader_()
	{
		return this;
	}

	/**
	 * The attribute fields stay null until this runs, since the constructor only forwards request
	 * and name. If getRequest() is not an ExecuteMoneyTransfer_, the failed cast is wrapped like
	 * any other error.
	 */
	public VRPCHeader_ _VRPCHeader_()
	{
		try
		{
			_ExecuteMoneyTransfer = (ExecuteMoneyTransfer_)getRequest();
			Name = new StringAttribute(this, "Name");
			Value = new StringAttribute(this, "Value");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch (java.lang.Throwable ex)
		{
			throw new VScriptRuntimeException("_VRPCHeader_", ex);
		}
	}

	/**
	 * headerValues is read at the same index as headerNames, so it needs at least as many items.
	 * An empty headerNames list writes no rows.
	 */
	public void prepareVRPC(MutableList headerNames, MutableList headerValues)
	{
		try
		{
			for (int i = 0; i < headerNames.length(); i = i + 1)
			{
				DataRow writableRow = _ExecuteMoneyTransfer.VRPCHeader.getNewRow();
				// The key is the loop index as text. For example, names ["A","B"] give rows keyed
				// "0" and "1".
				_ExecuteMoneyTransfer.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(i), writableRow);
				_ExecuteMoneyTransfer.VRPCHeader.Name.setStringValue(headerNames.getItem(i), writableRow);
				_ExecuteMoneyTransfer.VRPCHeader.Value.setStringValue(headerValues.getItem(i), writableRow);
				writableRow.applyUpdates();
			}
		}
		catch (java.lang.Throwable ex)
		{
			throw new VScriptRuntimeException("prepareVRPC", ex);
		}
	}

}
