/*
 * Reply row type for GetOrderStatus whose rows carry Text, a key string and a link string, plus an
 * integer ID worked out from the key. _Cell_ creates the attributes and makes this object the
 * listener of ID, so the data source asks getCallbackValue for each row's ID. _D_Cell_ removes
 * that registration. byLink and getCells select the rows whose link string equals a given value.
 */
package TelraTra.VRPC.GetOrderStatus.Reply.Cell;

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

public class Cell_ extends VRPCOutputDataObject implements DataSourceAttributeListener {
    public Cell_ _D_Cell_() {
        try {
            // This relies on _Cell_ having run. Before that, ID is null, and the resulting
            // NullPointerException is rethrown wrapped.
            ID.setListener(null);
            return this;
        } catch (Throwable e_D_Cell_44) {
            throw new VScriptRuntimeException("_D_Cell_", e_D_Cell_44);
        }
    }

    public Cell_ _Cell_() {
        try {
            _GetOrderStatus = (TelraTra.VRPC.GetOrderStatus.GetOrderStatus_) getRequest();
            Text = new StringAttribute(this, "Text");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
            // ID has to exist before the listener call on the next line, which routes its per-row
            // value through getCallbackValue below.
            ID = new IntegerAttribute(this, "ID");
            ID.setListener(this);
            return this;
        } catch (Throwable e_Cell_41) {
            throw new VScriptRuntimeException("_Cell_", e_Cell_41);
        }
    }

    public Cell_(VRPCRequest request, String instanceName) {
        super(request, instanceName);
    }

    public StringAttribute Text;

    public StringAttribute v_vms_key_attr_;

    public StringAttribute v_vms_link_attr_;

    public IntegerAttribute ID;

    public GetOrderStatus_ _GetOrderStatus;

    public DataQuery byLink(String link) {
        try {
            // One equality constraint on v_vms_link_attr_, so only rows whose link string equals
            // link match. ID and true are handed to createDataQuery as they are.
            DataConstraint[] constraints = {
                new EQConstraint(v_vms_link_attr_, link)
            };
            return createDataQuery(constraints, ID, true);
        } catch (Throwable e_Cell_45) {
            throw new VScriptRuntimeException("byLink", e_Cell_45);
        }
    }

    public DataQuery getCells(String LineItem) {
        try {
            // This gives the same result as byLink. An error from there reaches the caller wrapped
            // twice, first as "byLink" and then as "getCells".
            return byLink(LineItem);
        } catch (Throwable e_Cell_48) {
            throw new VScriptRuntimeException("getCells", e_Cell_48);
        }
    }

    public Object getCallbackValue(DataSourceAttribute attr, DataRow row) {
        // This is an identity check. Only the ID attribute created in _Cell_ is answered here, and
        // every other attribute goes to the superclass.
        if (attr == ID) {
            return ID_getCallbackValue(row);
        } else {
            return super.getCallbackValue(attr, row);
        }
    }

    public Object ID_getCallbackValue(DataRow row) {
        try {
            // Converts the row's key string to an integer, so a key of "7" yields ID 7. A
            // conversion failure is rethrown tagged "ID_getCallbackValue".
            return Platform.createInteger(v_vms_key_attr_.getStringValue(row));
        } catch (Throwable e_Cell_52) {
            throw new VScriptRuntimeException("ID_getCallbackValue", e_Cell_52);
        }
    }
}
