/*
 * Output data object for the body of a GetInvestorAgreementStatus reply, holding the
 * GetInvestorAgreementStatusMobileResponse and v_vms_key_attr_ string attributes. The constructor
 * forwards request and context to the base class and nothing more.
 * _GetInvestorAgreementStatusResponseBody_ must then be called to bind the owning request and
 * create the attributes, and it returns the same object so the two steps can be chained.
 */
package TelraTra.VRPC.GetInvestorAgreementStatus.Reply.GetInvestorAgreementStatusResponseBody;

import TelraTra.VRPC.GetInvestorAgreementStatus.GetInvestorAgreementStatus_;

// +-----------------------------------------------------------------------+
// | Class Declaration                                                     |
// +-----------------------------------------------------------------------+

public class GetInvestorAgreementStatusResponseBody_ extends com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject
{
  // +-----------------------------------------------------------------------+
  // | Instance Variable Declarations                                        |
  // +-----------------------------------------------------------------------+

  /* Variable Declarations */
  public com.telrebex.clientvdsc.application.datasource.StringAttribute GetInvestorAgreementStatusMobileResponse;
  /**
   * The owning request as its concrete type; only the init method assigns it, taking it from
   * getRequest().
   */
  public GetInvestorAgreementStatus_ _GetInvestorAgreementStatus;
  public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;

  // +-----------------------------------------------------------------------+
  // | Constructor(s)                                                        |
  // +-----------------------------------------------------------------------+

  public GetInvestorAgreementStatusResponseBody_(com.telrebex.application.toolkit.bl.vrpc.VRPCRequest request, String context)
  {
    super(request, context);
  }

  // +-----------------------------------------------------------------------+
  // | Method Declarations                                                   |
  // +-----------------------------------------------------------------------+

  public GetInvestorAgreementStatusResponseBody_ _D_GetInvestorAgreementStatusResponseBody_()
  {
    // Returns this without touching any field, so it is not a substitute for the init method.
    return this;
  }

  /**
   * Binds the owning request and creates the attributes of this datasource.
   */
  public GetInvestorAgreementStatusResponseBody_ _GetInvestorAgreementStatusResponseBody_()
  {
    try
    {
      // If getRequest() returns a request of another type, the cast throws and the failure is
      // wrapped below; neither attribute is then created.
      this._GetInvestorAgreementStatus = (GetInvestorAgreementStatus_) this.getRequest();

      // Variable Declarations
      this.GetInvestorAgreementStatusMobileResponse = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "GetInvestorAgreementStatusMobileResponse");
      // The attribute name is a literal string matching the field name; changing one does not
      // change the other.
      this.v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");

      // Returns the same instance so callers can chain this call onto construction.
      return this;
    }
    catch (Throwable t)
    {
      // Any failure is rethrown as an unchecked exception carrying this method's name and the
      // original cause.
      throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_GetInvestorAgreementStatusResponseBody_", t);
    }
  }
}
// end of class GetInvestorAgreementStatusResponseBody_
