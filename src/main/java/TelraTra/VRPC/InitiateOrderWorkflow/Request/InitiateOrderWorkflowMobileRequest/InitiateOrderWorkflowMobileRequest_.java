/*
 * Describes the mobile request input of the InitiateOrderWorkflow call.
 * _InitiateOrderWorkflowMobileRequest_ must run first to link the workflow and bind the
 * attributes. prepareVRPC then appends one row to the workflow's
 * InitiateOrderWorkflowMobileRequest member.
 */
package TelraTra.VRPC.InitiateOrderWorkflow.Request.InitiateOrderWorkflowMobileRequest;

import TelraTra.VRPC.InitiateOrderWorkflow.InitiateOrderWorkflow_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class InitiateOrderWorkflowMobileRequest_ extends VRPCInputDataObject
{

    public InitiateOrderWorkflowMobileRequest_ _InitiateOrderWorkflowMobileRequest_()
    {
        try
        {
            _InitiateOrderWorkflow = (InitiateOrderWorkflow_) getRequest();
            InitiateOrderWorkflowRequestPackage = new StringAttribute(this, "InitiateOrderWorkflowRequestPackage");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable e)
        {
            throw new VScriptRuntimeException("_InitiateOrderWorkflowMobileRequest_", e);
        }
    }

    public InitiateOrderWorkflowMobileRequest_ _D_InitiateOrderWorkflowMobileRequest_()
    {
        return this;
    }

    /**
     * Leaves every attribute null; the initializer must follow before any field is used.
     */
    public InitiateOrderWorkflowMobileRequest_(VRPCRequest vrpcrequest, String name)
    {
        super(vrpcrequest, name);
    }

    public InitiateOrderWorkflow_ _InitiateOrderWorkflow;
    public StringAttribute InitiateOrderWorkflowRequestPackage;
    public StringAttribute v_vms_key_attr_;

    /**
     * Takes no arguments: the single value written is the fixed literal
     * "InitiateOrderWorkflowRequestPackage", identical to the attribute name, so every call writes
     * the same content. The row goes into the workflow's member, not necessarily this instance,
     * and the call fails wrapped if that member is null.
     */
    public void prepareVRPC()
    {
        try
        {
            DataRow datarow = _InitiateOrderWorkflow.InitiateOrderWorkflowMobileRequest.getNewRow();
            _InitiateOrderWorkflow.InitiateOrderWorkflowMobileRequest.InitiateOrderWorkflowRequestPackage.setStringValue("InitiateOrderWorkflowRequestPackage", datarow);
            // Applied last, once the only attribute is set.
            datarow.applyUpdates();
        } catch (Throwable e)
        {
            throw new VScriptRuntimeException("prepareVRPC", e);
        }
    }
}
