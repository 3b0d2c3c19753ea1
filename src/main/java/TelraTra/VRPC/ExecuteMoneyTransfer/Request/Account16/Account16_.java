package TelraTra.VRPC.ExecuteMoneyTransfer.Request.Account16;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

/**
 * Enable VRPC container for the developer's use.
 */
@SuppressWarnings("unused")
public class Account16_ extends VRPCInputDataObject
{
  /**
   * This object reference is the handle to the containing request.
   * It can be used at any time in the code to reach its attributes.
   */
  public ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;
  /**
   * Request Attributes
   */
  public StringAttribute AccountNumber;
  public StringAttribute AccountType;
  public StringAttribute Office;
  /**
   * This attribute is to identify the record in mobile device.
   */
  public StringAttribute v_vms_key_attr_;

  /**
   * Default constructor.
   * @param request a reference to the VRPCRequest to which this VRPCInputDataObject belongs.
   * @param containerName a string name to uniquely qualify this DataObject instance.
   */
  public Account16_(VRPCRequest request, String containerName)
   {
     // The constructor only registers the container. The fields stay null until _Account16_ has
     // been called.
     super(request, containerName);
   }

  /**
   * Dynamic accessor for this VRPCInputDataObject.
   * To access this VRPCInputDataObject from another VScript object the call path is:
   * request._D_MyDataObject()
   * @return a reference to the local class cast as the VRPCInputDataObject.
   */
  public Account16_ _D_Account16_()
   {
     // Returns this as it stands and does not initialize anything, so the attributes may still be
     // null.
     return this;
   }

  /**
   * Initialize the attributes of this VRPCInputDataObject.
   * @return a reference to the local class cast as the VRPCInputDataObject.
   */
  public Account16_ _Account16_()
   {
    try {
      // The owning request must be an ExecuteMoneyTransfer_. Any other type fails the cast, and
      // the catch below wraps that failure.
      this._ExecuteMoneyTransfer = ((ExecuteMoneyTransfer_)this.getRequest());
      AccountNumber = new StringAttribute(this, "AccountNumber");
      AccountType = new StringAttribute(this, "AccountType");
      Office = new StringAttribute(this, "Office");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return this;
    }
    catch (Throwable ex)
     {
      throw new VScriptRuntimeException("_Account16_", ex);
     }
   }

  /**
   * Adds a new Account16 record to the VRPC request and applies it.
   * @param AccountNumber string value
   * @param Office string value
   * @param AccountType string value
   */
  public void prepareVRPC(String AccountNumber, String Office, String AccountType) 
  {
    try
     {
      // The row is taken from the request's Account16 through _ExecuteMoneyTransfer, not from this
      // object. _Account16_ must have run first, or the null handle throws and is wrapped below.
      DataRow r = this._ExecuteMoneyTransfer.Account16.getNewRow();
      // The parameter order is AccountNumber, Office, AccountType, which differs from the field
      // order. Each value is written to its attribute by name, only into row r.
      this._ExecuteMoneyTransfer.Account16.AccountNumber.setStringValue(AccountNumber, r);
      this._ExecuteMoneyTransfer.Account16.Office.setStringValue(Office, r);
      this._ExecuteMoneyTransfer.Account16.AccountType.setStringValue(AccountType, r);
      // If any setter above throws, applyUpdates is skipped.
      r.applyUpdates();
     }
    catch (Throwable t)
     {
      // Every failure is rethrown as VScriptRuntimeException tagged "prepareVRPC", including an
      // uninitialized handle.
      throw new VScriptRuntimeException("prepareVRPC", t);
     }
   }
}
