/*
 * Describes the Account16 input list of a CreateOrder request, with account number, account type,
 * office and key attributes. prepareVRPC fills this list with one row per call. The constructor
 * only registers the request and list name with the superclass. _Account16_ must run next to link
 * the owning CreateOrder_ and create the attributes. prepareVRPC relies on that link, so calling
 * it earlier hits a null _CreateOrder and fails with a wrapped error.
 */
package TelraTra.VRPC.CreateOrder.Request.Account16;

import TelraTra.VRPC.CreateOrder.CreateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class Account16_ extends VRPCInputDataObject {
  public StringAttribute AccountNumber;
  public StringAttribute AccountType;
  public StringAttribute Office;
  public CreateOrder_ _CreateOrder;
  public StringAttribute v_vms_key_attr_;

  public Account16_(VRPCRequest pRequest,String pListName){
    super(pRequest,pListName);
  }

  public Account16_ _D_Account16_(){
    return this;
  }

  public Account16_ _Account16_() {
    try {
        _CreateOrder = ((CreateOrder_)(getRequest()));
        AccountNumber = new StringAttribute(this,"AccountNumber");
        AccountType = new StringAttribute(this,"AccountType");
        Office = new StringAttribute(this,"Office");
        v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
      return this;
    } //end of try
    catch (Throwable e) {
      throw new VScriptRuntimeException( "_Account16_",e);//$NON-NLS-1$
    }//end of catch
  }//end of method

  public void prepareVRPC(String pAccountNumber,
    String pOffice,
    String pAccountType) {
    try {
      // Values go through the request's own Account16 member rather than this instance's
      // attributes, into a row obtained from getNewRow. applyUpdates is called once, after all
      // three values are set.
      DataRow lNewRow = _CreateOrder.Account16.getNewRow();
      _CreateOrder.Account16.AccountNumber.setStringValue(pAccountNumber,lNewRow);
      _CreateOrder.Account16.Office.setStringValue(pOffice,lNewRow);
      _CreateOrder.Account16.AccountType.setStringValue(pAccountType,lNewRow);
      lNewRow.applyUpdates();
      return;
    } //end of try
    catch (Throwable e) {
      throw new VScriptRuntimeException( "prepareVRPC",e);//$NON-NLS-1$
    }//end of catch
  }//end of method
}
