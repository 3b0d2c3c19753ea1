/*
 * Output data object for the mobile reply of a GetInvestorAgreementStatus call, holding the
 * GetInvestorAgreementStatusResponsePackage and v_vms_key_attr_ string attributes. The constructor
 * only passes the request and context to the base class. The public fields are assigned only in
 * _GetInvestorAgreementStatusMobileResponse_, so that method must run before any field is read.
 */
package TelraTra.VRPC.GetInvestorAgreementStatus.Reply.GetInvestorAgreementStatusMobileResponse;

import TelraTra.VRPC.GetInvestorAgreementStatus.GetInvestorAgreementStatus_;

// +-----------------------------------------------------------------------+
// | Class Declaration                                                     |
// +-----------------------------------------------------------------------+

public class GetInvestorAgreementStatusMobileResponse_ extends com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject
{
  // +-----------------------------------------------------------------------+
  // | Instance Variable Declarations                                        |
  // +-----------------------------------------------------------------------+

  /* Variable Declarations */
  public com.telrebex.clientvdsc.application.datasource.StringAttribute GetInvestorAgreementStatusResponsePackage;
  /**
   * Owning request, kept with its concrete type so its members can be reached directly; it is
   * assigned only by the init method below.
   */
  public GetInvestorAgreementStatus_ _GetInvestorAgreementStatus;
  public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;

  // +-----------------------------------------------------------------------+
  // | Constructor(s)                                                        |
  // +-----------------------------------------------------------------------+

  public GetInvestorAgreementStatusMobileResponse_(com.telrebex.application.toolkit.bl.vrpc.VRPCRequest request, String context)
  {
    super(request, context);
  }

  // +-----------------------------------------------------------------------+
  // | Method Declarations                                                   |
  // +-----------------------------------------------------------------------+

  public GetInvestorAgreementStatusMobileResponse_ _D_GetInvestorAgreementStatusMobileResponse_()
  {
    // Returns this unchanged and creates nothing, so calling it instead of the init method leaves
    // every field unset.
    return this;
  }

  /**
   * Binds the owning request and creates the attributes of this datasource.
   */
  public GetInvestorAgreementStatusMobileResponse_ _GetInvestorAgreementStatusMobileResponse_()
  {
    try
    {
      // The cast throws ClassCastException if the base class holds a request of another type. The
      // catch below wraps that exception, and no attribute is then created.
      this._GetInvestorAgreementStatus = (GetInvestorAgreementStatus_) this.getRequest();

      // Variable Declarations
      this.GetInvestorAgreementStatusResponsePackage = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "GetInvestorAgreementStatusResponsePackage");
      // Each attribute gets its name as a string written the same as its field; the two are
      // separate, so renaming the field does not rename the attribute.
      this.v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");

      // Returning this lets construction and initialisation be chained in one expression.
      return this;
    }
    catch (Throwable t)
    {
      // Every Throwable, checked or not, is rethrown unchecked and tagged with this method's name
      // so the failing step can be identified.
      throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_GetInvestorAgreementStatusMobileResponse_", t);
    }
  }
}
// end of class GetInvestorAgreementStatusMobileResponse_
