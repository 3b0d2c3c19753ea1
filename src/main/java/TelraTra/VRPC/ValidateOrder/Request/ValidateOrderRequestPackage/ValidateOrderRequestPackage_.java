/*
 * Builds the package node of a validate-order request. The initializer ties the node to its owning
 * ValidateOrder_ and creates one typed attribute per order field. prepareVRPC then adds one row to
 * the package object held by that parent request and writes the caller's order values into it.
 * Some fields get fixed placeholder text, and the limit price is written only when one is given.
 * The initializer must run first, since prepareVRPC dereferences _ValidateOrder.
 */
package TelraTra.VRPC.ValidateOrder.Request.ValidateOrderRequestPackage;

import TelraTra.VRPC.ValidateOrder.ValidateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.LongAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class ValidateOrderRequestPackage_ extends VRPCInputDataObject {
  // VRPC Input Attributes
  // Concrete Data Tree Code
  public StringAttribute Account16; // Account16
  public StringAttribute AccountNickName; // AccountNickName
  public StringAttribute CommissionAmount; // CommissionAmount
  public StringAttribute FundingSource; // FundingSource
  public LongAttribute InvestorId; // InvestorId
  public BooleanAttribute IsExpressFundingSelected; // IsExpressFundingSelected
  public StringAttribute LimitPrice; // LimitPrice
  public StringAttribute Method; // Method
  public StringAttribute ShareQuantity; // ShareQuantity
  public StringAttribute Symbol; // Symbol
  public StringAttribute TransactionType; // TransactionType
  public StringAttribute WorkflowState; // WorkflowState
  // Concrete Parents & Embedded Objects
  public ValidateOrder_ _ValidateOrder;
  public StringAttribute v_vms_key_attr_; // v_vms_key_attr_

  // Constructors
  public ValidateOrderRequestPackage_(
    VRPCRequest request,
    String name
  ) {
    super(request, name);
  }

  // Wrappers
  // Returns this class as a concrete type
  public ValidateOrderRequestPackage_
  _D_ValidateOrderRequestPackage_() {
    return this;
  }

  // Initializations
  public ValidateOrderRequestPackage_
  _ValidateOrderRequestPackage_() {
    try {
      // The owning request must be a ValidateOrder_; a failed cast is wrapped by the catch below.
      _ValidateOrder = (ValidateOrder_) getRequest();
      Account16 = new StringAttribute(this, "Account16");
      AccountNickName = new StringAttribute(this, "AccountNickName");
      CommissionAmount = new StringAttribute(this, "CommissionAmount");
      FundingSource = new StringAttribute(this, "FundingSource");
      // InvestorId is the only long-typed attribute, and IsExpressFundingSelected below is the
      // only boolean one; the rest hold strings.
      InvestorId = new LongAttribute(this, "InvestorId");
      IsExpressFundingSelected = new BooleanAttribute(
        this,
        "IsExpressFundingSelected"
      );
      LimitPrice = new StringAttribute(this, "LimitPrice");
      Method = new StringAttribute(this, "Method");
      ShareQuantity = new StringAttribute(this, "ShareQuantity");
      Symbol = new StringAttribute(this, "Symbol");
      TransactionType = new StringAttribute(this, "TransactionType");
      WorkflowState = new StringAttribute(this, "WorkflowState");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
    } catch (Throwable throwable) {
      // Any failure during attribute creation is rethrown as a VScriptRuntimeException tagged with
      // this method's name.
      throw new VScriptRuntimeException(
        "_ValidateOrderRequestPackage_",
        throwable
      );
    }
    return this;
  }

  /**
   * Fills a single new package row from the arguments. Any exception from parsing or setting a
   * value aborts the whole fill and is rethrown as a VScriptRuntimeException, before applyUpdates
   * is reached.
   */
  public void prepareVRPC(
    String investorID,
    boolean isExpFunding,
    String symbol,
    String limitPrice,
    String quantity,
    String commissionAmount,
    String workflowState
  ) {
    try {
      DataRow newXMLRow = _ValidateOrder.ValidateOrderRequestPackage
        .getNewRow();
      // Account16, FundingSource, Method and TransactionType all receive the fixed text "_",
      // whatever the caller passes.
      _ValidateOrder.ValidateOrderRequestPackage.Account16
        .setStringValue("_", newXMLRow);
      _ValidateOrder.ValidateOrderRequestPackage.FundingSource
        .setStringValue("_", newXMLRow);
      _ValidateOrder.ValidateOrderRequestPackage.Method.setStringValue(
        "_",
        newXMLRow
      );
      _ValidateOrder.ValidateOrderRequestPackage.TransactionType
        .setStringValue("_", newXMLRow);
      // The primitive flag is boxed through Platform.createBoolean before it is stored.
      _ValidateOrder.ValidateOrderRequestPackage.IsExpressFundingSelected
        .setBooleanValue(Platform.createBoolean(isExpFunding), newXMLRow);
      // The investor id arrives as text and is converted to a long by Platform.createLong; any
      // exception that conversion raises goes to the catch below.
      _ValidateOrder.ValidateOrderRequestPackage.InvestorId
        .setLongValue(Platform.createLong(investorID, false), newXMLRow);
      _ValidateOrder.ValidateOrderRequestPackage.Symbol.setStringValue(
        symbol,
        newXMLRow
      );
      // An optional value. For example, "12.50" is stored, while null or "" leaves LimitPrice
      // unset in the row. AccountNickName is never set by this method.
      if (limitPrice != null && limitPrice.length() > 0) {
        _ValidateOrder.ValidateOrderRequestPackage.LimitPrice
          .setStringValue(limitPrice, newXMLRow);
      }
      // Quantity, commission and workflow state are stored as given, with no null or empty check,
      // unlike the limit price.
      _ValidateOrder.ValidateOrderRequestPackage.ShareQuantity
        .setStringValue(quantity, newXMLRow);
      _ValidateOrder.ValidateOrderRequestPackage.CommissionAmount
        .setStringValue(commissionAmount, newXMLRow);
      _ValidateOrder.ValidateOrderRequestPackage.WorkflowState
        .setStringValue(workflowState, newXMLRow);
      // Runs only after every attribute has been set, so the row is applied once with all values.
      newXMLRow.applyUpdates();
    } catch (Throwable throwable) {
      throw new VScriptRuntimeException("prepareVRPC", throwable);
    }
  }
}
