/*
 * Output data object for the package of a GetInvestorAgreementStatus reply. It carries the boolean
 * attribute IsCurrentAgreementOnRecord, the only non-string attribute in these reply classes,
 * alongside v_vms_key_attr_. The constructor passes request and context to the base class.
 * _GetInvestorAgreementStatusResponsePackage_ then binds the owning request and creates both
 * attributes, and must be called before either field is used.
 */
package TelraTra.VRPC.GetInvestorAgreementStatus.Reply.GetInvestorAgreementStatusResponsePackage;

import TelraTra.VRPC.GetInvestorAgreementStatus.GetInvestorAgreementStatus_;

// +-----------------------------------------------------------------------+
// | Class Declaration                                                     |
// +-----------------------------------------------------------------------+

public class GetInvestorAgreementStatusResponsePackage_ extends com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject
{
  // +-----------------------------------------------------------------------+
  // | Instance Variable Declarations                                        |
  // +-----------------------------------------------------------------------+

  /* Variable Declarations */
  public com.telrebex.clientvdsc.application.datasource.BooleanAttribute IsCurrentAgreementOnRecord;
  /**
   * Owning request with its concrete type; left unassigned until the init method runs
   * successfully.
   */
  public GetInvestorAgreementStatus_ _GetInvestorAgreementStatus;
  public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;

  // +-----------------------------------------------------------------------+
  // | Constructor(s)                                                        |
  // +-----------------------------------------------------------------------+

  public GetInvestorAgreementStatusResponsePackage_(com.telrebex.application.toolkit.bl.vrpc.VRPCRequest request, String context)
  {
    super(request, context);
  }

  // +-----------------------------------------------------------------------+
  // | Method Declarations                                                   |
  // +-----------------------------------------------------------------------+

  public GetInvestorAgreementStatusResponsePackage_ _D_GetInvestorAgreementStatusResponsePackage_()
  {
    // Returns this and does nothing else, so the attributes stay unset if only this method is
    // called.
    return this;
  }

  /**
   * Binds the owning request and creates the attributes of this datasource.
   */
  public GetInvestorAgreementStatusResponsePackage_ _GetInvestorAgreementStatusResponsePackage_()
  {
    try
    {
      // A request of any other type makes this cast throw ClassCastException. The exception is
      // wrapped below and no attribute is created.
      this._GetInvestorAgreementStatus = (GetInvestorAgreementStatus_) this.getRequest();

      // Variable Declarations
      this.IsCurrentAgreementOnRecord = new com.telrebex.clientvdsc.application.datasource.BooleanAttribute(this, "IsCurrentAgreementOnRecord");
      // Each attribute name is a string literal matching its field, so renaming a field leaves the
      // attribute's name as it was.
      this.v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");

      // Returning this allows the call to be chained onto construction.
      return this;
    }
    catch (Throwable t)
    {
      // Wraps every failure unchecked, with this method's name and the original cause.
      throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_GetInvestorAgreementStatusResponsePackage_", t);
    }
  }
}
// end of class GetInvestorAgreementStatusResponsePackage_
