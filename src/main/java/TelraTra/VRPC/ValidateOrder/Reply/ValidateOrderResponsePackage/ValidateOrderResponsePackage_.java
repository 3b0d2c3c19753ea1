/*
 * Defines a reply data object of the ValidateOrder request that bundles authorization, funding,
 * verification, error and workflow values in one place. All but one attribute are strings, so even
 * ErrorResults is carried as a single string value here. The constructor only registers the object
 * with its request, and _ValidateOrderResponsePackage_ must run afterwards to bind the request and
 * create each attribute under a name equal to its field.
 */
package TelraTra.VRPC.ValidateOrder.Reply.ValidateOrderResponsePackage;

import TelraTra.VRPC.ValidateOrder.ValidateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ValidateOrderResponsePackage_ extends VRPCOutputDataObject
{

  public ValidateOrder_ _ValidateOrder;

  public StringAttribute AuthorizationHeading;

  public StringAttribute AuthorizationText;

  public StringAttribute ErrorResults;

  public StringAttribute ExpressFundingView;

  /**
   * This is the only attribute here built as a BooleanAttribute rather than a StringAttribute.
   */
  public BooleanAttribute IsExpressFundingRequired;

  public StringAttribute VerifyView;

  public StringAttribute VerifyViewExpressFundingSummary;

  public StringAttribute WorkflowState;

  // Internal attributes...
  public StringAttribute v_vms_key_attr_;

  public ValidateOrderResponsePackage_(VRPCRequest _VRPCRequest, String name)
  {
    super(_VRPCRequest, name);
  }

  public ValidateOrderResponsePackage_ _D_ValidateOrderResponsePackage_()
  {
    return this;
  }

  public ValidateOrderResponsePackage_ _ValidateOrderResponsePackage_()
  {
    try
    {
      // If this cast fails, the exception is thrown before any attribute below is created, so all
      // of them stay null.
      _ValidateOrder = (ValidateOrder_)getRequest();

      AuthorizationHeading =
          new StringAttribute(this, "AuthorizationHeading");

      AuthorizationText = new StringAttribute(this, "AuthorizationText");

      ErrorResults = new StringAttribute(this, "ErrorResults");

      ExpressFundingView = new StringAttribute(this, "ExpressFundingView");

      IsExpressFundingRequired = new BooleanAttribute(this,
          "IsExpressFundingRequired");

      VerifyView = new StringAttribute(this, "VerifyView");

      VerifyViewExpressFundingSummary =
          new StringAttribute(this, "VerifyViewExpressFundingSummary");

      WorkflowState = new StringAttribute(this, "WorkflowState");

      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

      return this;
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("_ValidateOrderResponsePackage_", t);
    }
  }

} // end of class
