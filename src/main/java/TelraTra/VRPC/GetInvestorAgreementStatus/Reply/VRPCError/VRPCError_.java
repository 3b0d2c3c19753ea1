/*
 * Output data object for an error reply to a GetInvestorAgreementStatus call, holding the Message
 * and v_vms_key_attr_ string attributes. The constructor only forwards request and context to the
 * base class. _VRPCError_ must then run to bind the owning request and create the attributes, and
 * it returns the same instance so both steps can be chained.
 */
package TelraTra.VRPC.GetInvestorAgreementStatus.Reply.VRPCError;

import TelraTra.VRPC.GetInvestorAgreementStatus.GetInvestorAgreementStatus_;

// +-----------------------------------------------------------------------+
// | Class Declaration                                                     |
// +-----------------------------------------------------------------------+

public class VRPCError_ extends com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject
{
  // +-----------------------------------------------------------------------+
  // | Instance Variable Declarations                                        |
  // +-----------------------------------------------------------------------+

  /* Variable Declarations */
  public com.telrebex.clientvdsc.application.datasource.StringAttribute Message;
  /**
   * Back-reference to the owning request with its concrete type, set only by the init method.
   */
  public GetInvestorAgreementStatus_ _GetInvestorAgreementStatus;
  public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;

  // +-----------------------------------------------------------------------+
  // | Constructor(s)                                                        |
  // +-----------------------------------------------------------------------+

  public VRPCError_(com.telrebex.application.toolkit.bl.vrpc.VRPCRequest request, String context)
  {
    super(request, context);
  }

  // +-----------------------------------------------------------------------+
  // | Method Declarations                                                   |
  // +-----------------------------------------------------------------------+

  public VRPCError_ _D_VRPCError_()
  {
    // Returns this without creating attributes, so Message stays unset if this is the only method
    // called.
    return this;
  }

  /**
   * Binds the owning request and creates the attributes of this datasource.
   */
  public VRPCError_ _VRPCError_()
  {
    try
    {
      // If the base class holds a request of another type, this cast throws and the wrapped
      // exception leaves both attributes unset.
      this._GetInvestorAgreementStatus = (GetInvestorAgreementStatus_) this.getRequest();

      // Variable Declarations
      this.Message = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "Message");
      // The name strings match the field names but are independent literals.
      this.v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");

      return this;
    }
    catch (Throwable t)
    {
      // Rethrows any failure as an unchecked exception tagged with this method's name.
      throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_VRPCError_", t);
    }
  }
}
// end of class VRPCError_
