package TelraTra.VRPC.ExecuteMoneyTransfer.Reply.ExecuteMoneyTransferResponsePackage;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BinaryAttribute;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * Enable VRPC container for the developer's use.
 */
@SuppressWarnings("unused")
public class ExecuteMoneyTransferResponsePackage_ extends VRPCOutputDataObject
{
  /**
   * This object reference is the handle to the containing request.
   * It can be used at any time in the code to reach its attributes.
   */
  public ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;
  /**
   * Response Attributes
   */
  public StringAttribute AuthorizationText;
  public StringAttribute Confirmation;
  /**
   * ErrorsOccurred and SuccessfullySubmitted are the only boolean attributes here. They are two
   * separate fields, and nothing here keeps them consistent with each other.
   */
  public BooleanAttribute ErrorsOccurred;
  public StringAttribute Status;
  public BooleanAttribute SuccessfullySubmitted;
  public StringAttribute TransferPackageResult;
  public StringAttribute TransferVerifyView;
  /**
   * WorkflowState is the only binary attribute. All the others are strings.
   */
  public BinaryAttribute WorkflowState;
  /**
   * This attribute is to identify the record in mobile device.
   */
  public StringAttribute v_vms_key_attr_;

  /**
   * Default constructor.
   * @param request a reference to the VRPCRequest to which this VRPCOutputDataObject belongs.
   * @param containerName a string name to uniquely qualify this DataObject instance.
   */
  public ExecuteMoneyTransferResponsePackage_(VRPCRequest request, String containerName)
   {
     // The constructor only registers the container. All nine attributes stay null until
     // _ExecuteMoneyTransferResponsePackage_ has been called.
     super(request, containerName);
   }

  /**
   * Dynamic accessor for this VRPCOutputDataObject.
   * To access this VRPCOutputDataObject from another VScript object the call path is:
   * request._D_MyDataObject()
   * @return a reference to the local class cast as the VRPCOutputDataObject.
   */
  public ExecuteMoneyTransferResponsePackage_ _D_ExecuteMoneyTransferResponsePackage_()
   {
     // Returns this as it stands and does not initialize anything, so the attributes may still be
     // null.
     return this;
   }

  /**
   * Initialize the attributes of this VRPCOutputDataObject.
   * @return a reference to the local class cast as the VRPCOutputDataObject.
   */
  public ExecuteMoneyTransferResponsePackage_ _ExecuteMoneyTransferResponsePackage_()
   {
    try {
      // The owning request must be an ExecuteMoneyTransfer_. Any other type fails the cast, and
      // the catch below wraps that failure.
      this._ExecuteMoneyTransfer = ((ExecuteMoneyTransfer_)this.getRequest());
      // Each attribute uses a string name equal to its field name and a type matching its
      // declaration. A changed declaration needs the matching constructor call changed here too.
      AuthorizationText = new StringAttribute(this, "AuthorizationText");
      Confirmation = new StringAttribute(this, "Confirmation");
      ErrorsOccurred = new BooleanAttribute(this, "ErrorsOccurred");
      Status = new StringAttribute(this, "Status");
      SuccessfullySubmitted = new BooleanAttribute(this, "SuccessfullySubmitted");
      TransferPackageResult = new StringAttribute(this, "TransferPackageResult");
      TransferVerifyView = new StringAttribute(this, "TransferVerifyView");
      WorkflowState = new BinaryAttribute(this, "WorkflowState");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return this;
    }
    catch (Throwable ex)
     {
      // Every failure is rethrown as VScriptRuntimeException tagged with this method's name.
      throw new VScriptRuntimeException("_ExecuteMoneyTransferResponsePackage_", ex);
     }
   }
}
