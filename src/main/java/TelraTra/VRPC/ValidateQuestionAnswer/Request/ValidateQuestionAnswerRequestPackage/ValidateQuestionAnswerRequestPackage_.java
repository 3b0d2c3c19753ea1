package TelraTra.VRPC.ValidateQuestionAnswer.Request.ValidateQuestionAnswerRequestPackage;

import TelraTra.VRPC.ValidateQuestionAnswer.ValidateQuestionAnswer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.LongAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * The default implementation for the class ValidateQuestionAnswerRequestPackage_.
 * Adds Input attributes to ValidateQuestionAnswerRequestPackage of VRPC ValidateQuestionAnswer_.
 */
public class ValidateQuestionAnswerRequestPackage_
    extends VRPCInputDataObject {

/* ##############  Common Member Declarations  ################## */

  /** The parent request of type ValidateQuestionAnswer_. */
  public ValidateQuestionAnswer_  _ValidateQuestionAnswer;

/* ##############  End Common Member Declarations  ################## */

  /** Input Attribute InvestorID. */
  public LongAttribute InvestorID;

  /** Input Attribute SessionID. */
  public StringAttribute SessionID;

  /** Input Attribute TransactionID. */
  public StringAttribute TransactionID;

  /** Input Attribute ValidateQuestionAnswers. */
  public StringAttribute ValidateQuestionAnswers;

  /** Input Attribute v_vms_key_attr_. */
  public StringAttribute v_vms_key_attr_;



  /**
   * Constructor for the class ValidateQuestionAnswerRequestPackage_.
   */
  public ValidateQuestionAnswerRequestPackage_(VRPCRequest request, String name) {
    super(request, name);
  }

/* ##############  Common Functions  ################## */

  /**
   * Get this instance
   */
  public ValidateQuestionAnswerRequestPackage_ _D_ValidateQuestionAnswerRequestPackage_ () {
    return this;
  }

  /**
   * Initializer for the members of the class ValidateQuestionAnswerRequestPackage_
   */
  public ValidateQuestionAnswerRequestPackage_ _ValidateQuestionAnswerRequestPackage_() {
    try {
      // The cast binds this object to a ValidateQuestionAnswer_ parent. If getRequest returns any
      // other type, the failure is rethrown below as a VScriptRuntimeException.
      _ValidateQuestionAnswer =  (ValidateQuestionAnswer_) getRequest();
      // InvestorID is the only long-typed attribute here. prepareVRPC receives it as a String and
      // converts it.
      this.InvestorID = new LongAttribute(this, "InvestorID");

      this.SessionID = new StringAttribute(this, "SessionID");

      this.TransactionID = new StringAttribute(this, "TransactionID");

      this.ValidateQuestionAnswers = new StringAttribute(this, "ValidateQuestionAnswers");

      this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

      return this;
    } catch (Throwable e) {
      // Any Throwable, including Errors, leaves this method as a VScriptRuntimeException tagged
      // with the method name.
      throw new VScriptRuntimeException("_ValidateQuestionAnswerRequestPackage_", e);
    }
  }

/* ##############  End Common Functions  ################## */



  /**
   * Adds a new row with the given investor, session and transaction values to the parent request.
   */
  public void prepareVRPC(String investorID_, String sessionID_, String transactionID_) {
    try {
      // This needs the initializer to have run first, because _ValidateQuestionAnswer is only set
      // there. The row is added to the parent's ValidateQuestionAnswerRequestPackage member.
      // v_vms_key_attr_ is not given a value in this row.
      DataRow adr_ = this._ValidateQuestionAnswer.ValidateQuestionAnswerRequestPackage.getNewRow();
      // The value stored is the literal text "ValidateQuestionAnswers", not an answer passed in by
      // the caller.
      this._ValidateQuestionAnswer.ValidateQuestionAnswerRequestPackage.ValidateQuestionAnswers.setStringValue("ValidateQuestionAnswers", adr_);
      // The investor ID string is converted to a long by Platform.createLong. Any exception thrown
      // by that conversion is rethrown as a VScriptRuntimeException, and the row is then left
      // without applyUpdates.
      this._ValidateQuestionAnswer.ValidateQuestionAnswerRequestPackage.InvestorID.setLongValue(Platform.createLong(investorID_, false), adr_);
      this._ValidateQuestionAnswer.ValidateQuestionAnswerRequestPackage.SessionID.setStringValue(sessionID_, adr_);
      this._ValidateQuestionAnswer.ValidateQuestionAnswerRequestPackage.TransactionID.setStringValue(transactionID_, adr_);
      // applyUpdates comes after all four set calls, so the row is applied with every value in
      // place.
      adr_.applyUpdates();
    } catch (Throwable e) {
      throw new VScriptRuntimeException("prepareVRPC", e);
    }
  }

}
