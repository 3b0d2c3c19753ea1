/*
 * Describes a text cell of the GetTransferStatusForInvestor reply whose integer ID is derived from
 * the row's string key rather than stored. After construction, _Cell_ creates the attributes and
 * registers this object as ID's listener. getCallbackValue then answers for ID by calling
 * ID_getCallbackValue, which converts v_vms_key_attr_ from the same row. _D_Cell_ removes that
 * listener and must run only after _Cell_, since ID is null before. byLink and getCells build a
 * query for the rows that match a link value.
 */
package TelraTra.VRPC.GetTransferStatusForInvestor.Reply.Cell;

import TelraTra.VRPC.GetTransferStatusForInvestor.GetTransferStatusForInvestor_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttributeListener;
import com.telrebex.clientvdsc.application.datasource.IntegerAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class Cell_ extends VRPCOutputDataObject implements DataSourceAttributeListener
{
    // local methods
    public Cell_(VRPCRequest request, String name)
    {
        super(request, name);
    }
    public Cell_ _D_Cell_()
    {
        try
        {
            // Detaches this object so it is no longer ID's callback source; fails, wrapped below,
            // if _Cell_ never ran and ID is still null.
            ID.setListener(null);
            return this;
        }
        catch (Throwable _ex)
        {
            throw new VScriptRuntimeException("_D_Cell_", _ex);
        }
    }
    public Cell_ _Cell_()
    {
        try
        {
            _GetTransferStatusForInvestor = (GetTransferStatusForInvestor_) getRequest();
            // declare attributes
            Text = new StringAttribute(this, "Text");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
            ID = new IntegerAttribute(this, "ID");
            // Must come after ID and v_vms_key_attr_ are created, because the callback reads the
            // key attribute of the same row.
            ID.setListener(this);
            return this;
        }
        catch (Throwable _ex)
        {
            throw new VScriptRuntimeException("_Cell_", _ex);
        }
    }

    // callback methods
    public Object getCallbackValue(DataSourceAttribute _atr, DataRow _row)
    {
        // Reference comparison against the field: only this object's own ID attribute is derived
        // here, and every other attribute falls back to the superclass.
        if (_atr == ID) {
            return ID_getCallbackValue(_row);
        }
        else {
            return super.getCallbackValue(_atr, _row);
        }
    }

    // methods
    public DataQuery byLink(String v_key_link_)
    {
        try
        {
            DataConstraint constraints[] = {
                    new EQConstraint(v_vms_link_attr_, v_key_link_)
            };
            // Uses the derived ID attribute as the second argument, where Align_ passes its raw
            // key attribute.
            return createDataQuery(constraints, ID, true);
        }
        catch (Throwable _ex)
        {
            throw new VScriptRuntimeException("byLink", _ex);
        }
    }
    public DataQuery getCells(String v_key_link_)
    {
        try
        {
            // Thin wrapper; its exceptions are already VScriptRuntimeExceptions from byLink and
            // get wrapped once more under this name.
            return byLink(v_key_link_);
        }
        catch (Throwable _ex)
        {
            throw new VScriptRuntimeException("getCells", _ex);
        }
    }

    // callbacks
    public Object ID_getCallbackValue(DataRow _row)
    {
        try
        {
            // Example: a row whose v_vms_key_attr_ holds "7" yields an ID of 7. Any exception from
            // reading or converting is rethrown tagged ID_getCallbackValue.
            return Platform.createInteger(v_vms_key_attr_.getStringValue(_row));
        }
        catch (Throwable _ex)
        {
            throw new VScriptRuntimeException("ID_getCallbackValue", _ex);
        }
    }

    // attributes
    public GetTransferStatusForInvestor_ _GetTransferStatusForInvestor;
    public IntegerAttribute ID;
    public StringAttribute Text;
    public StringAttribute v_vms_key_attr_;
    public StringAttribute v_vms_link_attr_;
}
