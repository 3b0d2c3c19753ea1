/*
 * Builds the header rows of the order-detail call, one name/value pair per row. After _VRPCHeader_
 * binds the parent request and creates Name, Value and the row key attribute, prepareVRPC walks
 * two parallel lists and appends each pair to the parent's VRPCHeader instance.
 */
package TelraTra.VRPC.GetOrderDetail.Request.VRPCHeader;

import TelraTra.VRPC.GetOrderDetail.GetOrderDetail_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_ extends VRPCInputDataObject
{
	public StringAttribute Name;
	public StringAttribute Value;



    /* _VRPCHeader_ constructor */
    public VRPCHeader_(VRPCRequest parentObject, String name)
    {
        super(parentObject, name);
    }

	public VRPCHeader_ _D_VRPCHeader_()
	{
		return this;
	}

	public VRPCHeader_ _VRPCHeader_()
	{
		try
		{
			_GetOrderDetail = (GetOrderDetail_)getRequest();
			Name = new StringAttribute(this, "Name");
			Value = new StringAttribute(this, "Value");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("_VRPCHeader_", e);
		}
	}



	/**
	 * The names list sets the loop count and the data list is read at the same index, so the data
	 * list must hold at least as many items. An empty names list adds no rows.
	 */
	public void prepareVRPC(MutableList v_CollectionToSend_, MutableList v_CollectionData_)
	{
		try
		{
			for (int v_Count_ = 0; v_Count_ < v_CollectionToSend_.length(); v_Count_ ++)
			{
				DataRow rec = _GetOrderDetail.VRPCHeader.getNewRow();
				// Each row is keyed by its index as text. For example, names [A, B] with data [x,
				// y] give row "0" with A/x and row "1" with B/y.
				_GetOrderDetail.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(v_Count_), rec);
				_GetOrderDetail.VRPCHeader.Name.setStringValue(v_CollectionToSend_.getItem(v_Count_), rec);
				_GetOrderDetail.VRPCHeader.Value.setStringValue(v_CollectionData_.getItem(v_Count_), rec);
				rec.applyUpdates();
			}
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("prepareVRPC", e);
		}
	}

	public GetOrderDetail_ _GetOrderDetail;
	public StringAttribute v_vms_key_attr_;
}
