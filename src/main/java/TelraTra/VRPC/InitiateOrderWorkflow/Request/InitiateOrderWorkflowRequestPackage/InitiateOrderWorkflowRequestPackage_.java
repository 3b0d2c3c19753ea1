/*
 * Holds the InitiateOrderWorkflowRequestPackage input view, whose one data attribute, Account16,
 * is filled when the request is prepared. Construction takes two steps: the constructor registers
 * the view, then _InitiateOrderWorkflowRequestPackage_ must be called to bind the owning request
 * and create the attributes. Otherwise prepareVRPC fails on the null _InitiateOrderWorkflow, and
 * the error surfaces as a VScriptRuntimeException.
 */
package TelraTra.VRPC.InitiateOrderWorkflow.Request.InitiateOrderWorkflowRequestPackage;

import TelraTra.VRPC.InitiateOrderWorkflow.InitiateOrderWorkflow_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

/**
 * This class contains the key attributes of the Service InitiateOrderWorkflowRequestPackage
 */
public class InitiateOrderWorkflowRequestPackage_ extends VRPCInputDataObject {
  public StringAttribute Account16;

  public InitiateOrderWorkflow_ _InitiateOrderWorkflow;
  public StringAttribute v_vms_key_attr_;
  
  public InitiateOrderWorkflowRequestPackage_(VRPCRequest oRequest, String sInstanceName) {
    super(oRequest, sInstanceName); }

  public InitiateOrderWorkflowRequestPackage_ _D_InitiateOrderWorkflowRequestPackage_() {
    return this; }

  public InitiateOrderWorkflowRequestPackage_ _InitiateOrderWorkflowRequestPackage_() {

    try {
      _InitiateOrderWorkflow = (InitiateOrderWorkflow_) getRequest();
      Account16 = new StringAttribute(this, "Account16");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return this; }
    catch (Throwable th) {
      throw new VScriptRuntimeException("_InitiateOrderWorkflowRequestPackage_", th); }
  }

  public void prepareVRPC() {

    try {
      // The row comes from the view instance the request holds, not necessarily this object, and
      // it is only committed by applyUpdates below; the value written into Account16 is fixed and
      // depends on no caller input.
      DataRow oRow = _InitiateOrderWorkflow.InitiateOrderWorkflowRequestPackage.getNewRow();
		
			_InitiateOrderWorkflow.InitiateOrderWorkflowRequestPackage.Account16.setStringValue("_", oRow);

			oRow.applyUpdates(); }
    catch (Throwable th) {
      throw new VScriptRuntimeException("prepareVRPC", th); }
  }
}
