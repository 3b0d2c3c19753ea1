/*
 * Builds one input data object of the GetTransferStatusForInvestor remote call, which holds a
 * single mobile-request text field. The initializer binds the object to its enclosing request and
 * creates its attributes. prepareVRPC then adds one row to the request's own copy of this object
 * and writes constant text into it. The initializer must run before prepareVRPC, because
 * prepareVRPC reaches the row set through the request field that the initializer assigns.
 */
package TelraTra.VRPC.GetTransferStatusForInvestor.Request.GetTransferStatusForInvestorMobileRequest;

import TelraTra.VRPC.GetTransferStatusForInvestor.GetTransferStatusForInvestor_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

//----------------------------------------

public class GetTransferStatusForInvestorMobileRequest_ extends VRPCInputDataObject {

  //----------------------------------------

  public StringAttribute GetTransferStatusForInvestorRequestPackage;
  /**
   * Stays null until the initializer runs, so calling prepareVRPC earlier fails.
   */
  public GetTransferStatusForInvestor_ _GetTransferStatusForInvestor;
  public StringAttribute v_vms_key_attr_;

  //----------------------------------------
  
  public GetTransferStatusForInvestorMobileRequest_(VRPCRequest p_oVRPC, String name) {
    super(p_oVRPC, name);
  }
  
  //----------------------------------------

  public GetTransferStatusForInvestorMobileRequest_ _D_GetTransferStatusForInvestorMobileRequest_() {
    
    return this;
  }
  
  //----------------------------------------
  
  public GetTransferStatusForInvestorMobileRequest_ _GetTransferStatusForInvestorMobileRequest_() {
    
    try {
      
      // If the enclosing request is of another type, the cast fails and the error is rethrown
      // named after this method.
      _GetTransferStatusForInvestor = (GetTransferStatusForInvestor_)getRequest();
      
      GetTransferStatusForInvestorRequestPackage = new StringAttribute(this, "GetTransferStatusForInvestorRequestPackage");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      
      return this;
    }
    
    catch(Throwable t) { throw new VScriptRuntimeException("_GetTransferStatusForInvestorMobileRequest_", t); }
  }
  
  //----------------------------------------

  public void prepareVRPC() {
    try {
      // Writes go through the request's field rather than this instance's attributes, and each
      // call starts a fresh row.
      DataRow dr = _GetTransferStatusForInvestor.GetTransferStatusForInvestorMobileRequest.getNewRow();

      // Assign value "GetTransferStatusForInvestorRequestPackage" to "GetTransferStatusForInvestorRequestPackage"
      _GetTransferStatusForInvestor.GetTransferStatusForInvestorMobileRequest.GetTransferStatusForInvestorRequestPackage.setStringValue("GetTransferStatusForInvestorRequestPackage", dr);
      // Applies the value set above to the new row.
      dr.applyUpdates();
    }
    
    catch(Throwable t) { throw new VScriptRuntimeException("prepareVRPC", t); }
  }
  
  //----------------------------------------

}
