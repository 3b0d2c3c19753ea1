/*
 * Output data object for a GetInvestorAgreementStatus reply, declaring a
 * GetInvestorAgreementStatusResponse string attribute and the v_vms_key_attr_ attribute. Building
 * it takes two steps. First the constructor hands request and context to the base class. Then
 * _GetInvestorAgreementStatusResponse_ binds the owning request and creates the attributes, and
 * only after that are the fields usable.
 */
package TelraTra.VRPC.GetInvestorAgreementStatus.Reply.GetInvestorAgreementStatusResponse;

import TelraTra.VRPC.GetInvestorAgreementStatus.GetInvestorAgreementStatus_;

// +-----------------------------------------------------------------------+
// | Class Declaration                                                     |
// +-----------------------------------------------------------------------+

public class GetInvestorAgreementStatusResponse_ extends com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject
{
  // +-----------------------------------------------------------------------+
  // | Instance Variable Declarations                                        |
  // +-----------------------------------------------------------------------+

  /* Variable Declarations */
  public com.telrebex.clientvdsc.application.datasource.StringAttribute GetInvestorAgreementStatusResponse;
  /**
   * Typed back-reference to the owning request; it stays unassigned until the init method
   * succeeds.
   */
  public GetInvestorAgreementStatus_ _GetInvestorAgreementStatus;
  public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;

  // +-----------------------------------------------------------------------+
  // | Constructor(s)                                                        |
  // +-----------------------------------------------------------------------+

  public GetInvestorAgreementStatusResponse_(com.telrebex.application.toolkit.bl.vrpc.VRPCRequest request, String context)
  {
    super(request, context);
  }

  // +-----------------------------------------------------------------------+
  // | Method Declarations                                                   |
  // +-----------------------------------------------------------------------+

  public GetInvestorAgreementStatusResponse_ _D_GetInvestorAgreementStatusResponse_()
  {
    // Does no initialisation and returns this; it leaves the attributes unset.
    return this;
  }

  /**
   * Binds the owning request and creates the attributes of this datasource.
   */
  public GetInvestorAgreementStatusResponse_ _GetInvestorAgreementStatusResponse_()
  {
    try
    {
      // A request of any other type makes this cast fail, and the failure leaves the method
      // through the catch below before either attribute exists.
      this._GetInvestorAgreementStatus = (GetInvestorAgreementStatus_) this.getRequest();

      // Variable Declarations
      this.GetInvestorAgreementStatusResponse = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "GetInvestorAgreementStatusResponse");
      // Created after the back-reference, so a failed cast leaves both attributes unset rather
      // than half built.
      this.v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");

      return this;
    }
    catch (Throwable t)
    {
      // Wraps any failure in an unchecked exception named after this method, so callers need no
      // throws clause.
      throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_GetInvestorAgreementStatusResponse_", t);
    }
  }
}
// end of class GetInvestorAgreementStatusResponse_
