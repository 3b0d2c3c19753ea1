/*
 * Describes the InitiateOrderWorkflowRequest input of the call, with one attribute of the same
 * name plus v_vms_key_attr_. After _InitiateOrderWorkflowRequest_ binds them, prepareVRPC appends
 * one row to the workflow's InitiateOrderWorkflowRequest_ member.
 */
package TelraTra.VRPC.InitiateOrderWorkflow.Request.InitiateOrderWorkflowRequest;

import TelraTra.VRPC.InitiateOrderWorkflow.InitiateOrderWorkflow_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class InitiateOrderWorkflowRequest_ extends VRPCInputDataObject
{

    public InitiateOrderWorkflowRequest_ _InitiateOrderWorkflowRequest_()
    {
        try
        {
            // The cast must succeed before any attribute is created; on failure every field stays
            // null and the wrapped exception names this method.
            _InitiateOrderWorkflow = (InitiateOrderWorkflow_) getRequest();
            InitiateOrderWorkflowRequest = new StringAttribute(this, "InitiateOrderWorkflowRequest");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable e)
        {
            throw new VScriptRuntimeException("_InitiateOrderWorkflowRequest_", e);
        }
    }

    public InitiateOrderWorkflowRequest_ _D_InitiateOrderWorkflowRequest_()
    {
        return this;
    }

    public InitiateOrderWorkflowRequest_(VRPCRequest vrpcrequest, String name)
    {
        super(vrpcrequest, name);
    }

    public InitiateOrderWorkflow_ _InitiateOrderWorkflow;
    public StringAttribute InitiateOrderWorkflowRequest;
    public StringAttribute v_vms_key_attr_;

    /**
     * Reaches the workflow's member with the trailing underscore, whose
     * InitiateOrderWorkflowRequest attribute receives the fixed value "_". No caller data enters
     * the row, so each call writes the same value.
     */
    public void prepareVRPC()
    {
        try
        {
            DataRow datarow = _InitiateOrderWorkflow.InitiateOrderWorkflowRequest_.getNewRow();
            _InitiateOrderWorkflow.InitiateOrderWorkflowRequest_.InitiateOrderWorkflowRequest.setStringValue("_", datarow);
            datarow.applyUpdates();
        } catch (Throwable e)
        {
            throw new VScriptRuntimeException("prepareVRPC", e);
        }
    }
}
