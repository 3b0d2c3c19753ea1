/*
 * Reply row type for GetOrderStatus describing one reported error through its Behavior, FieldName,
 * Level and Message strings, along with key and link strings and an integer ID. _ErrorResult_ sets
 * everything up and registers this object as ID's listener, so ID values come from
 * getCallbackValue, which parses each row's key string. _D_ErrorResult_ drops the registration.
 * getError and byLink return the rows whose link string equals a given value.
 */
package TelraTra.VRPC.GetOrderStatus.Reply.ErrorResult;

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

public class ErrorResult_ extends VRPCOutputDataObject implements DataSourceAttributeListener {
    public ErrorResult_ _D_ErrorResult_() {
        try {
            // This must follow _ErrorResult_, since ID is null until then. The
            // NullPointerException from an early call is rethrown wrapped as "_D_ErrorResult_".
            ID.setListener(null);
            return this;
        } catch (Throwable e_D_ErrorResult_57) {
            throw new VScriptRuntimeException("_D_ErrorResult_", e_D_ErrorResult_57);
        }
    }

    public ErrorResult_ _ErrorResult_() {
        try {
            // The cast fails for any request that is not a GetOrderStatus_, and the failure
            // surfaces as a VScriptRuntimeException tagged "_ErrorResult_".
            _GetOrderStatus = (TelraTra.VRPC.GetOrderStatus.GetOrderStatus_) getRequest();
            Behavior = new StringAttribute(this, "Behavior");
            FieldName = new StringAttribute(this, "FieldName");
            Level = new StringAttribute(this, "Level");
            Message = new StringAttribute(this, "Message");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
            // ID is created last and only then given this object as listener. Reversing these two
            // lines would call setListener on a null field.
            ID = new IntegerAttribute(this, "ID");
            ID.setListener(this);
            return this;
        } catch (Throwable e_ErrorResult_54) {
            throw new VScriptRuntimeException("_ErrorResult_", e_ErrorResult_54);
        }
    }

    public ErrorResult_(VRPCRequest request, String instanceName) {
        super(request, instanceName);
    }

    public StringAttribute Behavior;

    public StringAttribute FieldName;

    public StringAttribute Level;

    public StringAttribute Message;

    public StringAttribute v_vms_key_attr_;

    public StringAttribute v_vms_link_attr_;

    public IntegerAttribute ID;

    public GetOrderStatus_ _GetOrderStatus;

    public DataQuery getError(String LineItem) {
        try {
            // The result is whatever byLink builds. Its errors reach the caller wrapped twice,
            // "getError" outside "byLink".
            return byLink(LineItem);
        } catch (Throwable e_ErrorResult_61) {
            throw new VScriptRuntimeException("getError", e_ErrorResult_61);
        }
    }

    public DataQuery byLink(String link) {
        try {
            // Only rows whose v_vms_link_attr_ equals link satisfy this single constraint. ID and
            // the flag true are passed to createDataQuery unchanged.
            DataConstraint[] constraints = {
                new EQConstraint(v_vms_link_attr_, link)
            };
            return createDataQuery(constraints, ID, true);
        } catch (Throwable e_ErrorResult_58) {
            throw new VScriptRuntimeException("byLink", e_ErrorResult_58);
        }
    }

    public Object getCallbackValue(DataSourceAttribute attr, DataRow row) {
        // The comparison uses ==, so only the ID instance held in this object takes the custom
        // path. All other attributes use the superclass answer.
        if (attr == ID) {
            return ID_getCallbackValue(row);
        } else {
            return super.getCallbackValue(attr, row);
        }
    }

    public Object ID_getCallbackValue(DataRow row) {
        try {
            // Parses the key string of the row into ID, so a key of "3" gives 3. Any error from
            // reading or converting it is rethrown tagged "ID_getCallbackValue".
            return Platform.createInteger(v_vms_key_attr_.getStringValue(row));
        } catch (Throwable e_ErrorResult_65) {
            throw new VScriptRuntimeException("ID_getCallbackValue", e_ErrorResult_65);
        }
    }
}
