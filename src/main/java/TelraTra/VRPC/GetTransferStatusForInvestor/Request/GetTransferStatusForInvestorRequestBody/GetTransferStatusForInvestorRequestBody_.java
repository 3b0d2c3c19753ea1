/*
 * Holds the body part of the GetTransferStatusForInvestor remote call, with one text attribute for
 * the mobile request. The initializer attaches the object to its request and builds the
 * attributes. prepareVRPC then puts constant text equal to the attribute's own name into a new row
 * of the request's body object. prepareVRPC depends on the initializer having run, since it uses
 * the request reference that the initializer sets.
 */
package TelraTra.VRPC.GetTransferStatusForInvestor.Request.GetTransferStatusForInvestorRequestBody;

import TelraTra.VRPC.GetTransferStatusForInvestor.GetTransferStatusForInvestor_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

//----------------------------------------

public class GetTransferStatusForInvestorRequestBody_ extends VRPCInputDataObject {

  //----------------------------------------

  public StringAttribute GetTransferStatusForInvestorMobileRequest;
  /**
   * Null until the initializer casts the enclosing request into it.
   */
  public GetTransferStatusForInvestor_ _GetTransferStatusForInvestor;
  public StringAttribute v_vms_key_attr_;

  //----------------------------------------
  
  public GetTransferStatusForInvestorRequestBody_(VRPCRequest p_oVRPC, String name) {
    super(p_oVRPC, name);
  }
  
  //----------------------------------------

  public GetTransferStatusForInvestorRequestBody_ _D_GetTransferStatusForInvestorRequestBody_() {
    
    return this;
  }
  
  //----------------------------------------
  
  public GetTransferStatusForInvestorRequestBody_ _GetTransferStatusForInvestorRequestBody_() {
    
    try {
      
      // A request of any other type makes this cast throw, and the error is wrapped with this
      // method's name.
      _GetTransferStatusForInvestor = (GetTransferStatusForInvestor_)getRequest();
      
      GetTransferStatusForInvestorMobileRequest = new StringAttribute(this, "GetTransferStatusForInvestorMobileRequest");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      
      return this;
    }
    
    catch(Throwable t) { throw new VScriptRuntimeException("_GetTransferStatusForInvestorRequestBody_", t); }
  }
  
  //----------------------------------------

  public void prepareVRPC() {
    try {
      // Writes target the request's body object, not this instance's attributes.
      DataRow dr = _GetTransferStatusForInvestor.GetTransferStatusForInvestorRequestBody.getNewRow();

      // Assign value "GetTransferStatusForInvestorMobileRequest" to "GetTransferStatusForInvestorMobileRequest"
      _GetTransferStatusForInvestor.GetTransferStatusForInvestorRequestBody.GetTransferStatusForInvestorMobileRequest.setStringValue("GetTransferStatusForInvestorMobileRequest", dr);
      // Applies the text to the row. Calling prepareVRPC twice yields two rows.
      dr.applyUpdates();
    }
    
    catch(Throwable t) { throw new VScriptRuntimeException("prepareVRPC", t); }
  }
  
  //----------------------------------------

}
