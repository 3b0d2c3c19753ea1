/*
 * Defines the top-level request data object of the GetTransferStatusForInvestor remote call, with
 * one text attribute. As in its sibling objects, the initializer links the instance to the owning
 * request and creates the attributes. prepareVRPC then writes a single underscore into a new row
 * of the request's own instance. The initializer has to run first, or the request reference is
 * still null.
 */
package TelraTra.VRPC.GetTransferStatusForInvestor.Request.GetTransferStatusForInvestorRequest;

import TelraTra.VRPC.GetTransferStatusForInvestor.GetTransferStatusForInvestor_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

//----------------------------------------

public class GetTransferStatusForInvestorRequest_ extends VRPCInputDataObject {

  //----------------------------------------

  public StringAttribute GetTransferStatusForInvestorRequest;
  /**
   * Assigned in the initializer and read by prepareVRPC.
   */
  public GetTransferStatusForInvestor_ _GetTransferStatusForInvestor;
  public StringAttribute v_vms_key_attr_;

  //----------------------------------------
  
  public GetTransferStatusForInvestorRequest_(VRPCRequest p_oVRPC, String name) {
    super(p_oVRPC, name);
  }
  
  //----------------------------------------

  public GetTransferStatusForInvestorRequest_ _D_GetTransferStatusForInvestorRequest_() {
    
    return this;
  }
  
  //----------------------------------------
  
  public GetTransferStatusForInvestorRequest_ _GetTransferStatusForInvestorRequest_() {
    
    try {
      
      // Any failure here, including a failed cast, is rethrown as a VScriptRuntimeException
      // carrying this method's name.
      _GetTransferStatusForInvestor = (GetTransferStatusForInvestor_)getRequest();
      
      GetTransferStatusForInvestorRequest = new StringAttribute(this, "GetTransferStatusForInvestorRequest");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      
      return this;
    }
    
    catch(Throwable t) { throw new VScriptRuntimeException("_GetTransferStatusForInvestorRequest_", t); }
  }
  
  //----------------------------------------

  public void prepareVRPC() {
    try {
      // The request's field name carries a trailing underscore, unlike the attribute of the same
      // name reached below.
      DataRow dr = _GetTransferStatusForInvestor.GetTransferStatusForInvestorRequest_.getNewRow();

      // Assign value "_" to "GetTransferStatusForInvestorRequest"
      _GetTransferStatusForInvestor.GetTransferStatusForInvestorRequest_.GetTransferStatusForInvestorRequest.setStringValue("_", dr);
      // Applies the underscore value to the row, so every call leaves one more row.
      dr.applyUpdates();
    }
    
    catch(Throwable t) { throw new VScriptRuntimeException("prepareVRPC", t); }
  }
  
  //----------------------------------------

}
