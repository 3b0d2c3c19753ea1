/*
 * Describes the Cell entry of a GetTransferStatusForInvestor reply's cell list, a string Cell
 * whose integer ID is computed from the row's key string. It follows the same order as the other
 * reply objects: construct, run _Cells_ to create the attributes and register this object as ID's
 * listener, and run _D_Cells_ at teardown to remove it. While the listener is registered,
 * getCallbackValue routes ID requests to ID_getCallbackValue, which converts v_vms_key_attr_.
 * getCell builds its link-filtered query through byLink.
 */
package TelraTra.VRPC.GetTransferStatusForInvestor.Reply.Cells;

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

public class Cells_ extends VRPCOutputDataObject implements DataSourceAttributeListener
{
    // local methods
    public Cells_(VRPCRequest request, String name)
    {
        super(request, name);
    }
    public Cells_ _D_Cells_()
    {
        try
        {
            // Clears the listener set in _Cells_; throws, wrapped below, if called before _Cells_
            // because ID is still null.
            ID.setListener(null);
            return this;
        }
        catch (Throwable _ex)
        {
            throw new VScriptRuntimeException("_D_Cells_", _ex);
        }
    }
    public Cells_ _Cells_()
    {
        try
        {
            _GetTransferStatusForInvestor = (GetTransferStatusForInvestor_) getRequest();
            // declare attributes
            Cell = new StringAttribute(this, "Cell");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
            ID = new IntegerAttribute(this, "ID");
            // Registration needs v_vms_key_attr_ to exist already, since the callback reads it
            // from each row.
            ID.setListener(this);
            return this;
        }
        catch (Throwable _ex)
        {
            throw new VScriptRuntimeException("_Cells_", _ex);
        }
    }

    // callback methods
    public Object getCallbackValue(DataSourceAttribute _atr, DataRow _row)
    {
        // Only this instance's ID is computed; any other attribute, Cell included, takes the
        // superclass value.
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
            // Matches the argument against each row's link, v_vms_link_attr_. So getCell selects
            // the rows whose link equals the given value.
            DataConstraint constraints[] = {
                    new EQConstraint(v_vms_link_attr_, v_key_link_)
            };
            // Same call shape as Cell_.byLink, with ID as the second argument.
            return createDataQuery(constraints, ID, true);
        }
        catch (Throwable _ex)
        {
            throw new VScriptRuntimeException("byLink", _ex);
        }
    }
    /**
     * The parameter is a link value despite its name, and it is passed straight to byLink.
     */
    public DataQuery getCell(String v_link_attr_)
    {
        try
        {
            return byLink(v_link_attr_);
        }
        catch (Throwable _ex)
        {
            throw new VScriptRuntimeException("getCell", _ex);
        }
    }

    // callbacks
    public Object ID_getCallbackValue(DataRow _row)
    {
        try
        {
            // Example: a key string "12" gives ID 12; failures in reading or conversion are
            // rethrown tagged ID_getCallbackValue.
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
    public StringAttribute Cell;
    public StringAttribute v_vms_key_attr_;
    public StringAttribute v_vms_link_attr_;
}
