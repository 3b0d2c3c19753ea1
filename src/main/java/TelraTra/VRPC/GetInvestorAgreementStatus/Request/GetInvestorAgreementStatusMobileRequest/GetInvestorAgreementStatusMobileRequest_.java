/*
 * Input data object for the mobile form of a GetInvestorAgreementStatus call, declaring the
 * GetInvestorAgreementStatusRequestPackage and v_vms_key_attr_ string attributes and filling the
 * first before the call is made. _GetInvestorAgreementStatusMobileRequest_ must run first, because
 * it sets the back-reference to the owning request. prepareVRPC reads that back-reference and
 * writes through the request's GetInvestorAgreementStatusMobileRequest member, not through this
 * object's own fields.
 */
package TelraTra.VRPC.GetInvestorAgreementStatus.Request.GetInvestorAgreementStatusMobileRequest;

import TelraTra.VRPC.GetInvestorAgreementStatus.GetInvestorAgreementStatus_;

// +-----------------------------------------------------------------------+
// | Class Declaration                                                     |
// +-----------------------------------------------------------------------+

public class GetInvestorAgreementStatusMobileRequest_ extends com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject
{
  // +-----------------------------------------------------------------------+
  // | Instance Variable Declarations                                        |
  // +-----------------------------------------------------------------------+

  /* Variable Declarations */
  public com.telrebex.clientvdsc.application.datasource.StringAttribute GetInvestorAgreementStatusRequestPackage;
  /**
   * Typed back-reference to the owning request; prepareVRPC depends on it being set.
   */
  public GetInvestorAgreementStatus_ _GetInvestorAgreementStatus;
  public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;

  // +-----------------------------------------------------------------------+
  // | Constructor(s)                                                        |
  // +-----------------------------------------------------------------------+

  public GetInvestorAgreementStatusMobileRequest_(com.telrebex.application.toolkit.bl.vrpc.VRPCRequest request, String context)
  {
    super(request, context);
  }

  // +-----------------------------------------------------------------------+
  // | Method Declarations                                                   |
  // +-----------------------------------------------------------------------+

  public GetInvestorAgreementStatusMobileRequest_ _D_GetInvestorAgreementStatusMobileRequest_()
  {
    // Returns this and creates nothing, so a later prepareVRPC call still finds the back-reference
    // unset.
    return this;
  }

  /**
   * Binds the owning request and creates the attributes of this datasource.
   */
  public GetInvestorAgreementStatusMobileRequest_ _GetInvestorAgreementStatusMobileRequest_()
  {
    try
    {
      // A request of another type makes the cast throw; the catch wraps it, and neither attribute
      // nor back-reference is set.
      this._GetInvestorAgreementStatus = (GetInvestorAgreementStatus_) this.getRequest();

      // Variable Declarations
      this.GetInvestorAgreementStatusRequestPackage = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "GetInvestorAgreementStatusRequestPackage");
      // The attribute name strings match the field names but are separate literals.
      this.v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");

      // Returning this lets initialisation be chained onto construction.
      return this;
    }
    catch (Throwable t)
    {
      // Any failure is rethrown unchecked with this method's name as context.
      throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_GetInvestorAgreementStatusMobileRequest_", t);
    }
  }

  /**
   * Builds a new row on the request's GetInvestorAgreementStatusMobileRequest member, writes a
   * fixed string into that row's package attribute, and applies the row's updates. If the init
   * method was never called, the back-reference is unset and the resulting NullPointerException is
   * wrapped under the name prepareVRPC.
   */
  public void prepareVRPC()
  {
    try
    {
       com.telrebex.common.toolkit.bl.datasource.DataRow GetInvestorAgreementStatusMobileRequest_Row;
       // The row comes from the request's member, reached through the back-reference, not from
       // this object directly.
       GetInvestorAgreementStatusMobileRequest_Row = _GetInvestorAgreementStatus.GetInvestorAgreementStatusMobileRequest.getNewRow();
       // The stored value is the fixed text "GetInvestorAgreementStatusRequestPackage", the same
       // as the attribute name; nothing here reads caller input.
       _GetInvestorAgreementStatus.GetInvestorAgreementStatusMobileRequest.GetInvestorAgreementStatusRequestPackage.setStringValue("GetInvestorAgreementStatusRequestPackage", GetInvestorAgreementStatusMobileRequest_Row);       
       // Called after the value is set, so the write above is part of the updates applied.
       GetInvestorAgreementStatusMobileRequest_Row.applyUpdates();
    }
    catch(Throwable t)
    {
       // Wraps any failure, including a missing back-reference or member, with the method name
       // prepareVRPC.
       throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("prepareVRPC", t);
    }
  }
}
// end of class GetInvestorAgreementStatusMobileRequest_
