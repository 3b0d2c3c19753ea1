/*
 * Input data object for a GetInvestorAgreementStatus call, declaring the
 * GetInvestorAgreementStatusRequest and v_vms_key_attr_ string attributes and filling a row before
 * the call is sent. The init method _GetInvestorAgreementStatusRequest_ binds the owning request
 * and creates the attributes. It must precede prepareVRPC, which reaches the request through that
 * binding. prepareVRPC writes through the request's GetInvestorAgreementStatusRequest_ member,
 * whose name ends in an underscore, not through this object's fields.
 */
package TelraTra.VRPC.GetInvestorAgreementStatus.Request.GetInvestorAgreementStatusRequest;

import TelraTra.VRPC.GetInvestorAgreementStatus.GetInvestorAgreementStatus_;

// +-----------------------------------------------------------------------+
// | Class Declaration                                                     |
// +-----------------------------------------------------------------------+

public class GetInvestorAgreementStatusRequest_ extends com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject
{
  // +-----------------------------------------------------------------------+
  // | Instance Variable Declarations                                        |
  // +-----------------------------------------------------------------------+

  /* Variable Declarations */
  public com.telrebex.clientvdsc.application.datasource.StringAttribute GetInvestorAgreementStatusRequest;
  /**
   * Owning request as its concrete type; set only by the init method and needed by prepareVRPC.
   */
  public GetInvestorAgreementStatus_ _GetInvestorAgreementStatus;
  public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;

  // +-----------------------------------------------------------------------+
  // | Constructor(s)                                                        |
  // +-----------------------------------------------------------------------+

  public GetInvestorAgreementStatusRequest_(com.telrebex.application.toolkit.bl.vrpc.VRPCRequest request, String context)
  {
    super(request, context);
  }

  // +-----------------------------------------------------------------------+
  // | Method Declarations                                                   |
  // +-----------------------------------------------------------------------+

  public GetInvestorAgreementStatusRequest_ _D_GetInvestorAgreementStatusRequest_()
  {
    // Returns this without touching any field, so prepareVRPC would still find the back-reference
    // unset.
    return this;
  }

  /**
   * Binds the owning request and creates the attributes of this datasource.
   */
  public GetInvestorAgreementStatusRequest_ _GetInvestorAgreementStatusRequest_()
  {
    try
    {
      // A request of another type makes this cast throw. The catch wraps the exception, and
      // neither attribute is created.
      this._GetInvestorAgreementStatus = (GetInvestorAgreementStatus_) this.getRequest();

      // Variable Declarations
      this.GetInvestorAgreementStatusRequest = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "GetInvestorAgreementStatusRequest");
      // Attribute names are string literals matching the field names but independent of them.
      this.v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");

      // Returns the same instance so this call can be chained onto construction.
      return this;
    }
    catch (Throwable t)
    {
      // Rethrows any failure unchecked, tagged with this method's name.
      throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_GetInvestorAgreementStatusRequest_", t);
    }
  }

  /**
   * Creates a new row on the request's GetInvestorAgreementStatusRequest_ member, stores a fixed
   * one-character string in its GetInvestorAgreementStatusRequest attribute, and applies the row's
   * updates. Without a prior init call the back-reference is unset, and the NullPointerException
   * is wrapped under the name prepareVRPC.
   */
  public void prepareVRPC()
  {
    try
    {
       com.telrebex.common.toolkit.bl.datasource.DataRow GetInvestorAgreementStatusRequest_Row;
       // The member named here ends in an underscore and is a separate member from this class's
       // GetInvestorAgreementStatusRequest field.
       GetInvestorAgreementStatusRequest_Row = _GetInvestorAgreementStatus.GetInvestorAgreementStatusRequest_.getNewRow();
       // The value written is the literal string "_"; no caller input is read.
       _GetInvestorAgreementStatus.GetInvestorAgreementStatusRequest_.GetInvestorAgreementStatusRequest.setStringValue("_", GetInvestorAgreementStatusRequest_Row);       
       // Applies the row's updates only after the value is set, so the write is included.
       GetInvestorAgreementStatusRequest_Row.applyUpdates();
    }
    catch(Throwable t)
    {
       // Any failure, including an unset back-reference, surfaces as an unchecked exception named
       // prepareVRPC.
       throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("prepareVRPC", t);
    }
  }
}
// end of class GetInvestorAgreementStatusRequest_
