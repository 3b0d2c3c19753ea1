/*
 * Reply row type for GetOrderStatus whose rows hold a Cell string, a key string and a link string,
 * plus an integer ID. _Cells_ builds these attributes and registers this object as ID's listener,
 * so each row's ID is produced by getCallbackValue from the key string. _D_Cells_ undoes the
 * registration. getCell and byLink filter rows by their link string.
 */
package TelraTra.VRPC.GetOrderStatus.Reply.Cells;

import TelraTra.VRPC.GetOrderStatus.GetOrderStatus_;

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

public class Cells_ extends VRPCOutputDataObject implements DataSourceAttributeListener {
    public Cells_ _D_Cells_() {
        try {
            // This works only after _Cells_. Otherwise ID is still null and the call fails inside
            // the try, surfacing as a VScriptRuntimeException named "_D_Cells_".
            ID.setListener(null);
            return this;
        } catch (Throwable e_D_Cells_37) {
            throw new VScriptRuntimeException("_D_Cells_", e_D_Cells_37);
        }
    }

    public Cells_ _Cells_() {
        try {
            // A request that is not a GetOrderStatus_ makes this cast throw, and the catch below
            // wraps it.
            _GetOrderStatus = (TelraTra.VRPC.GetOrderStatus.GetOrderStatus_) getRequest();
            Cell = new StringAttribute(this, "Cell");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
            ID = new IntegerAttribute(this, "ID");
            // The listener is set only after ID is built, because calling it on a null ID would
            // throw.
            ID.setListener(this);
            return this;
        } catch (Throwable e_Cells_34) {
            throw new VScriptRuntimeException("_Cells_", e_Cells_34);
        }
    }

    public Cells_(VRPCRequest request, String instanceName) {
        super(request, instanceName);
    }

    public StringAttribute Cell;

    public StringAttribute v_vms_key_attr_;

    public StringAttribute v_vms_link_attr_;

    public IntegerAttribute ID;

    public GetOrderStatus_ _GetOrderStatus;

    public DataQuery getCell(String LineItem) {
        try {
            // An error raised in byLink is wrapped again here, so the caller sees "getCell" around
            // "byLink".
            return byLink(LineItem);
        } catch (Throwable e_Cells_41) {
            throw new VScriptRuntimeException("getCell", e_Cells_41);
        }
    }

    public DataQuery byLink(String link) {
        try {
            DataConstraint[] constraints = {
                new EQConstraint(v_vms_link_attr_, link)
            };
            // Returns the rows whose v_vms_link_attr_ equals link, with ID passed to the query.
            // getCell delegates here.
            return createDataQuery(constraints, ID, true);
        } catch (Throwable e_Cells_38) {
            throw new VScriptRuntimeException("byLink", e_Cells_38);
        }
    }

    public Object getCallbackValue(DataSourceAttribute attr, DataRow row) {
        // Dispatch is by reference. Only the ID field itself is computed here, and any other
        // attribute falls back to the superclass.
        if (attr == ID) {
            return ID_getCallbackValue(row);
        } else {
            return super.getCallbackValue(attr, row);
        }
    }

    public Object ID_getCallbackValue(DataRow row) {
        try {
            // The key string of the row becomes ID, so "15" gives 15. If Platform.createInteger
            // throws, the error is rethrown tagged "ID_getCallbackValue".
            return Platform.createInteger(v_vms_key_attr_.getStringValue(row));
        } catch (Throwable e_Cells_45) {
            throw new VScriptRuntimeException("ID_getCallbackValue", e_Cells_45);
        }
    }
}
