/*
 * Describes one input view of the InitiateOrderWorkflow request and fills it for sending. The
 * constructor only registers the view with its request. The _InitiateOrderWorkflowRequestBody_
 * initializer then links back to the owning request and creates the attributes, and prepareVRPC
 * adds one row to the request's view. The initializer must run before prepareVRPC, because
 * prepareVRPC reaches the view through _InitiateOrderWorkflow.
 */
package TelraTra.VRPC.InitiateOrderWorkflow.Request.InitiateOrderWorkflowRequestBody;

import TelraTra.VRPC.InitiateOrderWorkflow.InitiateOrderWorkflow_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

/**
 * This class contains the key attributes of the Service InitiateOrderWorkflowRequestBody
 */
public class InitiateOrderWorkflowRequestBody_ extends VRPCInputDataObject {
  public StringAttribute InitiateOrderWorkflowMobileRequest;

  public InitiateOrderWorkflow_ _InitiateOrderWorkflow;
  public StringAttribute v_vms_key_attr_;
  
  public InitiateOrderWorkflowRequestBody_(VRPCRequest oRequest, String sInstanceName) {
    super(oRequest, sInstanceName); }

  public InitiateOrderWorkflowRequestBody_ _D_InitiateOrderWorkflowRequestBody_() {
    return this; }

  public InitiateOrderWorkflowRequestBody_ _InitiateOrderWorkflowRequestBody_() {

    try {
      // The cast fails unless the owning request is an InitiateOrderWorkflow_; that failure, like
      // any other in this method, is rethrown as a VScriptRuntimeException naming the method.
      _InitiateOrderWorkflow = (InitiateOrderWorkflow_) getRequest();
      InitiateOrderWorkflowMobileRequest = new StringAttribute(this, "InitiateOrderWorkflowMobileRequest");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return this; }
    catch (Throwable th) {
      throw new VScriptRuntimeException("_InitiateOrderWorkflowRequestBody_", th); }
  }

  public void prepareVRPC() {

    try {
      DataRow oRow = _InitiateOrderWorkflow.InitiateOrderWorkflowRequestBody.getNewRow();
		
			_InitiateOrderWorkflow.InitiateOrderWorkflowRequestBody.InitiateOrderWorkflowMobileRequest.setStringValue("InitiateOrderWorkflowMobileRequest", oRow);

			oRow.applyUpdates(); }
    catch (Throwable th) {
      throw new VScriptRuntimeException("prepareVRPC", th); }
  }
}
