/*
 * Fills the package section of an agreement-status request: the investor, the agreement's major
 * and minor version, a timestamp and a device identifier. The init method
 * `_UpdateAgreementStatusRequestPackage_()`, called after the constructor, binds the owning
 * request and creates one typed attribute per field. prepareVRPC then converts its arguments to
 * those types and writes them into a single new row on the request's package data object.
 */
package TelraTra.VRPC.UpdateAgreementStatus.Request.UpdateAgreementStatusRequestPackage;

import TelraTra.VRPC.UpdateAgreementStatus.UpdateAgreementStatus_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.IntegerAttribute;
import com.telrebex.clientvdsc.application.datasource.LongAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.datasource.TimestampAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class UpdateAgreementStatusRequestPackage_ extends VRPCInputDataObject {
  public IntegerAttribute AgreementMajorVersion;
  public IntegerAttribute AgreementMinorVersion;
  public TimestampAttribute AgreementTimeStamp;
  public StringAttribute DeviceIdentification;
  public LongAttribute InvestorID;
  public UpdateAgreementStatus_ _UpdateAgreementStatus;
  public StringAttribute v_vms_key_attr_;

  public UpdateAgreementStatusRequestPackage_(VRPCRequest request, String alias) {
    super(request, alias);
  }

  public UpdateAgreementStatusRequestPackage_ _D_UpdateAgreementStatusRequestPackage_() {
    return this;
  }

  /**
   * Each attribute is created against this object under the name it carries in the row. The order
   * of creation does not matter, but every attribute must exist before prepareVRPC writes to it.
   */
  public UpdateAgreementStatusRequestPackage_ _UpdateAgreementStatusRequestPackage_() {
    try {
      _UpdateAgreementStatus = (UpdateAgreementStatus_) getRequest();
      AgreementMajorVersion = new IntegerAttribute(this, "AgreementMajorVersion");
      AgreementMinorVersion = new IntegerAttribute(this, "AgreementMinorVersion");
      AgreementTimeStamp = new TimestampAttribute(this, "AgreementTimeStamp");
      DeviceIdentification = new StringAttribute(this, "DeviceIdentification");
      InvestorID = new LongAttribute(this, "InvestorID");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return this;
    } catch (Throwable t) {
      throw new VScriptRuntimeException("_UpdateAgreementStatusRequestPackage_", t);
    }
  }

  /**
   * Adds exactly one row per call, so calling it twice on the same request yields two package
   * rows. Any exception from a conversion or a write is rethrown as
   * VScriptRuntimeException("prepareVRPC", cause).
   */
  public void prepareVRPC(String investorID, int majorVersion, int minorVersion, IDate timestamp, String deviceID) {
    try {
      DataRow DR = _UpdateAgreementStatus.UpdateAgreementStatusRequestPackage.getNewRow();
      // investorID arrives as text and is converted to a long here, so a non-numeric value fails
      // at this step instead of being sent as text.
      _UpdateAgreementStatus.UpdateAgreementStatusRequestPackage.InvestorID.setLongValue(Platform.createLong(investorID, false), DR);
      // The primitive version numbers are turned into platform Integer objects before they are
      // stored. For example, majorVersion 2 and minorVersion 5 are stored as 2 and 5 on the same
      // row.
      _UpdateAgreementStatus.UpdateAgreementStatusRequestPackage.AgreementMajorVersion
          .setIntegerValue(Platform.createInteger(majorVersion), DR);
      _UpdateAgreementStatus.UpdateAgreementStatusRequestPackage.AgreementMinorVersion
          .setIntegerValue(Platform.createInteger(minorVersion), DR);
      _UpdateAgreementStatus.UpdateAgreementStatusRequestPackage.AgreementTimeStamp.setTimestampValue(timestamp, DR);
      _UpdateAgreementStatus.UpdateAgreementStatusRequestPackage.DeviceIdentification.setStringValue(deviceID, DR);
      // Called after all five values are set, so the row is applied with every field filled.
      DR.applyUpdates();
    } catch (Throwable t) {
      throw new VScriptRuntimeException("prepareVRPC", t);
    }
  }
}
