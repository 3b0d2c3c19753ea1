package TelraTra.VRPC.GetDetailQuote.Request.VRPCHeader;

import TelraTra.VRPC.GetDetailQuote.GetDetailQuote_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Copies paired header names and values into rows of the request's VRPCHeader input object, one
 * row per header. The init method _VRPCHeader_ binds the GetDetailQuote_ request and creates the
 * Name, Value and key attributes, and it must precede prepareVRPC. Each row is keyed by its list
 * index.
 */
public class VRPCHeader_ extends VRPCInputDataObject
{

    public StringAttribute Name;
    public StringAttribute Value;
    public StringAttribute v_vms_key_attr_;
    public GetDetailQuote_ _GetDetailQuote;

    public VRPCHeader_(VRPCRequest request, String name)
    {
        super(request, name);
    }

    public VRPCHeader_ _D_VRPCHeader_()
    {
        return this;
    }

    public VRPCHeader_ _VRPCHeader_()
    {
        try
        {
            _GetDetailQuote = (GetDetailQuote_)getRequest();
            Name = new StringAttribute(this, "Name");
            Value = new StringAttribute(this, "Value");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        }
        catch(Throwable throwable)
        {
            throw new VScriptRuntimeException("_VRPCHeader_", throwable);
        }
        return this;
    }

    /**
     * headers and info are paired by position, so info should have an item at every index that
     * headers has.
     */
    public void prepareVRPC(MutableList headers, MutableList info)
    {
        try
        {
            // The loop count comes from headers alone, so items in info beyond that length are
            // never read.
            for(int i = 0; i < headers.length(); i++)
            {
                DataRow datarow = _GetDetailQuote.VRPCHeader.getNewRow();
                // The key is the loop index as text: with three headers the rows get the keys "0",
                // "1" and "2", which keeps them distinct.
                _GetDetailQuote.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(i), datarow);
                _GetDetailQuote.VRPCHeader.Name.setStringValue(headers.getItem(i), datarow);
                _GetDetailQuote.VRPCHeader.Value.setStringValue(info.getItem(i), datarow);
                // Rows are applied one at a time, so a failure partway leaves the earlier header
                // rows applied.
                datarow.applyUpdates();
            }

        }
        catch(Throwable throwable)
        {
            throw new VScriptRuntimeException("prepareVRPC", throwable);
        }
    }
}
