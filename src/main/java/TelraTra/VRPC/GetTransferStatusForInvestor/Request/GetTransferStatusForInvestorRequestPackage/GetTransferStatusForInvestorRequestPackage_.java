/*
 * Carries the actual query inputs of the GetTransferStatusForInvestor remote call: an investor id
 * as a long and a day count as an integer. The initializer ties the object to its request and
 * creates typed attributes for both values. prepareVRPC takes both inputs as strings, parses them,
 * and stores them in one new row of the request's package object. The initializer must come first,
 * since prepareVRPC uses the request field that the initializer assigns.
 */
package TelraTra.VRPC.GetTransferStatusForInvestor.Request.GetTransferStatusForInvestorRequestPackage;

import TelraTra.VRPC.GetTransferStatusForInvestor.GetTransferStatusForInvestor_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.IntegerAttribute;
import com.telrebex.clientvdsc.application.datasource.LongAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

//----------------------------------------

public class GetTransferStatusForInvestorRequestPackage_ extends VRPCInputDataObject {

  //----------------------------------------

  public GetTransferStatusForInvestor_ _GetTransferStatusForInvestor;
  /**
   * Typed as long, so ids beyond the integer range still fit.
   */
  public LongAttribute InvestorId;
  public IntegerAttribute DaysInThePast;
  public StringAttribute v_vms_key_attr_;

  //----------------------------------------
  
  public GetTransferStatusForInvestorRequestPackage_(VRPCRequest p_oVRPC, String name) {
    super(p_oVRPC, name);
  }
  
  //----------------------------------------

  public GetTransferStatusForInvestorRequestPackage_ _D_GetTransferStatusForInvestorRequestPackage_() {
    
    return this;
  }
  
  //----------------------------------------
  
  public GetTransferStatusForInvestorRequestPackage_ _GetTransferStatusForInvestorRequestPackage_() {
    
    try {
      
      // A wrong request type makes the cast throw, and the error is rethrown named after this
      // method.
      _GetTransferStatusForInvestor = (GetTransferStatusForInvestor_)getRequest();
      
      DaysInThePast = new IntegerAttribute(this, "DaysInThePast");
      InvestorId = new LongAttribute(this, "InvestorId");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      
      return this;
    }
    
    catch(Throwable t) { throw new VScriptRuntimeException("_GetTransferStatusForInvestorRequestPackage_", t); }
  }
  
  //----------------------------------------

  public void prepareVRPC(String Investor_Id0, String numberOfDaysinPast0) {
    // For example, "42" and "7" give a row with InvestorId 42 and DaysInThePast 7. An exception
    // from either parse or from row access is rethrown as a VScriptRuntimeException named
    // prepareVRPC.
    try {
      DataRow dr = _GetTransferStatusForInvestor.GetTransferStatusForInvestorRequestPackage.getNewRow();

      // Assign "Investor_Id0", parsed as a long, to "InvestorId"
      _GetTransferStatusForInvestor.GetTransferStatusForInvestorRequestPackage.InvestorId.setLongValue(Platform.createLong(Investor_Id0), dr);
      // Assign "numberOfDaysinPast0", parsed as an integer, to "DaysInThePast"
      _GetTransferStatusForInvestor.GetTransferStatusForInvestorRequestPackage.DaysInThePast.setIntegerValue(Platform.createInteger(numberOfDaysinPast0), dr);
      // Applies both parsed values to the same row together.
      dr.applyUpdates();
    }
    
    catch(Throwable t) { throw new VScriptRuntimeException("prepareVRPC", t); }
  }
  
  //----------------------------------------

}
