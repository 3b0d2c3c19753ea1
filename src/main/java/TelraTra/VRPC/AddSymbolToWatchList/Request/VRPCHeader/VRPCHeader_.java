/*
 * Describes the header rows of an add-symbol-to-watch-list request as three string attributes and
 * fills them from two parallel lists. The object is built in two steps: the constructor registers
 * it with its parent request, then _VRPCHeader_ binds the owning request and creates the
 * attributes. prepareVRPC relies on both steps having run.
 */
package TelraTra.VRPC.AddSymbolToWatchList.Request.VRPCHeader;

import TelraTra.VRPC.AddSymbolToWatchList.AddSymbolToWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public   class VRPCHeader_  extends VRPCInputDataObject
{
   public AddSymbolToWatchList_ _AddSymbolToWatchList;
	public StringAttribute Name;
	public StringAttribute Value;
	public StringAttribute v_vms_key_attr_;

	public VRPCHeader_(VRPCRequest parent, String name) {
		super(parent, name);
		return;
	}

	public VRPCHeader_ _D_VRPCHeader_()
	{
		return this;
	}
	public VRPCHeader_ _VRPCHeader_()
	{
		try
		{
           _AddSymbolToWatchList = (AddSymbolToWatchList_) getRequest();

			Name = new StringAttribute(this, "Name");
			Value = new StringAttribute(this, "Value");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch(Throwable e)
		{
			throw new VScriptRuntimeException("_VRPCHeader_", e);
		} }
	

	/**
	 * Adds one row per entry of deviceHeaders and pairs it with the deviceInfo entry at the same
	 * position. Only deviceHeaders bounds the loop, and an empty list adds no rows.
	 */
	public void prepareVRPC(MutableList deviceHeaders,MutableList deviceInfo)
	{
		try
		{
			DataRow newRow;
			int i = 0;
			while(i < deviceHeaders.length())
			{
				newRow = _AddSymbolToWatchList.VRPCHeader.getNewRow();
				// The key comes from the loop index, so each row gets a distinct key. With headers
				// [a, b] and info [x, y], row 0 gets Name a and Value x, and row 1 gets b and y.
				_AddSymbolToWatchList.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(i), newRow);
		         _AddSymbolToWatchList.VRPCHeader.Name.setStringValue(deviceHeaders.getItem(i), newRow);
				 _AddSymbolToWatchList.VRPCHeader.Value.setStringValue(deviceInfo.getItem(i), newRow);
				newRow.applyUpdates();
				i++;
			}
		}
		catch(Throwable e)
		{
			// A failure on any row stops the loop, and the error is rethrown tagged with this
			// method's name.
			throw new VScriptRuntimeException("prepareVRPC", e);
		}
	}
}
