/*
 * Describes the request-body input for the GetInvestorAgreementStatus call and fills it before
 * sending. After construction, _GetInvestorAgreementStatusRequestBody_ must run to bind the owning
 * request and create the two string attributes. prepareVRPC then adds one row to the body object
 * that the request holds and writes into it. Any failure in either step is rethrown as a
 * VScriptRuntimeException carrying the method name.
 */
package TelraTra.VRPC.GetInvestorAgreementStatus.Request.GetInvestorAgreementStatusRequestBody;

import TelraTra.VRPC.GetInvestorAgreementStatus.GetInvestorAgreementStatus_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetInvestorAgreementStatusRequestBody_ extends VRPCInputDataObject
{
  public GetInvestorAgreementStatusRequestBody_(VRPCRequest request, String name) { super(request, name); }

  public GetInvestorAgreementStatusRequestBody_ _D_GetInvestorAgreementStatusRequestBody_()
  {
    return this;
  }

  public GetInvestorAgreementStatusRequestBody_ _GetInvestorAgreementStatusRequestBody_()
  {
    try
    {
      // prepareVRPC reads through this reference, so calling prepareVRPC before this method leaves
      // it null and the call fails.
      this._GetInvestorAgreementStatus = ((GetInvestorAgreementStatus_)getRequest());

      this.GetInvestorAgreementStatusMobileRequest = new StringAttribute(this, "GetInvestorAgreementStatusMobileRequest");
      this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

      return this;
    } catch (Throwable t) {
      throw new VScriptRuntimeException("_GetInvestorAgreementStatusRequestBody_", t);
    }
  }

  public void prepareVRPC()
  {
    try
    {
      DataRow row = this._GetInvestorAgreementStatus.GetInvestorAgreementStatusRequestBody.getNewRow();

      // The value written is the literal attribute-name text, not caller data, and v_vms_key_attr_
      // is left unset on this row.
      this._GetInvestorAgreementStatus.GetInvestorAgreementStatusRequestBody.GetInvestorAgreementStatusMobileRequest.setStringValue("GetInvestorAgreementStatusMobileRequest", row);
      row.applyUpdates();
      return;
    } catch (Throwable t) {
      throw new VScriptRuntimeException("prepareVRPC", t);
    }
  }

  public StringAttribute GetInvestorAgreementStatusMobileRequest;
  public GetInvestorAgreementStatus_ _GetInvestorAgreementStatus;
  public StringAttribute v_vms_key_attr_;
}
