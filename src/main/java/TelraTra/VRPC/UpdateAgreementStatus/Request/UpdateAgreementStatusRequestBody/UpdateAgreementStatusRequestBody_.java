/*
 * Fills the body section of an agreement-status request as a data row on its owning request. After
 * the constructor, the init method `_UpdateAgreementStatusRequestBody_()` must run to bind the
 * owning request and create the attributes; only then can prepareVRPC add its row.
 */
package TelraTra.VRPC.UpdateAgreementStatus.Request.UpdateAgreementStatusRequestBody;

import TelraTra.VRPC.UpdateAgreementStatus.UpdateAgreementStatus_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class UpdateAgreementStatusRequestBody_ extends VRPCInputDataObject {
  public StringAttribute UpdateAgreementStatusMobileRequest;
  public UpdateAgreementStatus_ _UpdateAgreementStatus;
  public StringAttribute v_vms_key_attr_;

  public UpdateAgreementStatusRequestBody_(VRPCRequest request, String alias) {
    super(request, alias);
  }

  public UpdateAgreementStatusRequestBody_ _D_UpdateAgreementStatusRequestBody_() {
    return this;
  }

  public UpdateAgreementStatusRequestBody_ _UpdateAgreementStatusRequestBody_() {
    try {
      // The owning request must be an UpdateAgreementStatus_; any other type makes the cast fail,
      // and the failure is rethrown wrapped in a VScriptRuntimeException.
      _UpdateAgreementStatus = (UpdateAgreementStatus_) getRequest();
      UpdateAgreementStatusMobileRequest = new StringAttribute(this, "UpdateAgreementStatusMobileRequest");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return this;
    } catch (Throwable t) {
      throw new VScriptRuntimeException("_UpdateAgreementStatusRequestBody_", t);
    }
  }

  /**
   * Writes through the request's UpdateAgreementStatusRequestBody field rather than through this
   * object, so it relies on that field and on _UpdateAgreementStatus being set; if the init method
   * has not run, the null reference fails and is rethrown wrapped.
   */
  public void prepareVRPC() {
    try {
      DataRow DR = _UpdateAgreementStatus.UpdateAgreementStatusRequestBody.getNewRow();
      // The value stored is the fixed text "UpdateAgreementStatusMobileRequest", the attribute's
      // own name, not a value supplied by a caller.
      _UpdateAgreementStatus.UpdateAgreementStatusRequestBody.UpdateAgreementStatusMobileRequest.setStringValue("UpdateAgreementStatusMobileRequest", DR);
      // Runs only after the attribute is set, so the row is applied with its value in place.
      DR.applyUpdates();
    } catch (Throwable t) {
      throw new VScriptRuntimeException("prepareVRPC", t);
    }
  }
}
