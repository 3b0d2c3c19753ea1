/*
 * Input side of GetChart, holding the chart day range as a single string Value. After
 * construction, _ChartDayRange_ binds the GetChart_ request and creates the attributes.
 * prepareVRPC then writes a value into a new row of the request's ChartDayRange object, so the two
 * calls must come in that order.
 */
package TelraTra.VRPC.GetChart.Request.ChartDayRange;

import TelraTra.VRPC.GetChart.GetChart_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class ChartDayRange_ extends VRPCInputDataObject {

    public ChartDayRange_(VRPCRequest request, String name) {
        super(request, name);
    }

    public ChartDayRange_ _D_ChartDayRange_() {
        return this;
    }

    public GetChart_ _GetChart;

    public StringAttribute Value;
    public StringAttribute v_vms_key_attr_;

    public ChartDayRange_ _ChartDayRange_() {
        try {
            _GetChart = (GetChart_)getRequest();
            Value = new StringAttribute(this, "Value");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable e) {
            throw new VScriptRuntimeException("_ChartDayRange_", e);
        }
    }

    /**
     * Writes through _GetChart.ChartDayRange, not through this object. If _ChartDayRange_ has not
     * run, _GetChart is null and the failure is wrapped as a VScriptRuntimeException. The value is
     * set before applyUpdates, so the row is already holding it when it is applied.
     */
    public void prepareVRPC(String value) {
        try {
            DataRow row = _GetChart.ChartDayRange.getNewRow();
            _GetChart.ChartDayRange.Value.setStringValue(value, row);
            row.applyUpdates();
        } catch (Throwable e) {
            throw new VScriptRuntimeException("prepareVRPC", e);
        }
    }
}
