/*
 * Turns parallel lists of header names and values into VRPCHeader rows of a DeleteWatchList_ call.
 * _VRPCHeader_ must run before prepareVRPC to bind the request and create the Name, Value and
 * v_vms_key_attr_ attributes. prepareVRPC adds one row per key and gives each row its list index
 * as its key, so rows stay distinct even when names repeat.
 */
package TelraTra.VRPC.DeleteWatchList.Request.VRPCHeader;

import TelraTra.VRPC.DeleteWatchList.DeleteWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_ extends VRPCInputDataObject
{
    public DeleteWatchList_ _DeleteWatchList;
    public StringAttribute Name;
    public StringAttribute Value;
    public StringAttribute v_vms_key_attr_;

    public VRPCHeader_(VRPCRequest vrpcRequest,String name)
    {
        super(vrpcRequest,name);
    }

    /**
     * Returns this without setting _DeleteWatchList, which leaves prepareVRPC unable to run.
     */
    public VRPCHeader_ _D_VRPCHeader_()
    {
        return this;
    }

    public VRPCHeader_ _VRPCHeader_()
    {
        try
        {
            _DeleteWatchList = (DeleteWatchList_)getRequest();
            Name = new StringAttribute(this, "Name");
            Value = new StringAttribute(this, "Value");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        }
        catch(Throwable _e)
        {
             throw new VScriptRuntimeException("_VRPCHeader_", _e);
        }
        return this;
    }

    /**
     * valueList must hold at least as many items as keyList, because it is read at every index of
     * keyList, and extra values are ignored.
     */
    public void prepareVRPC(MutableList keyList,MutableList valueList)
    {
        try
        {
            // An empty keyList adds no rows. A failure partway through leaves the rows from
            // earlier iterations already applied.
            for(int i=0;i<keyList.length();i++)
            {
                DataRow item = _DeleteWatchList.VRPCHeader.getNewRow();
                //FILL THE DATA
               _DeleteWatchList.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(i),item);
               _DeleteWatchList.VRPCHeader.Name.setStringValue(keyList.getItem(i),item);
               _DeleteWatchList.VRPCHeader.Value.setStringValue(valueList.getItem(i),item);
                //FINISH FILLING THE DATA
                item.applyUpdates();
            }
        }
        catch(Throwable _e)
        {
             throw new VScriptRuntimeException("prepareVRPC", _e);
        }
    }
}
