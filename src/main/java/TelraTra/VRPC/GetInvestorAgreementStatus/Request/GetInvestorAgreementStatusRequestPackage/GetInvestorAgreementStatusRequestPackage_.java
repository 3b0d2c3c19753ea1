/*
 * Describes the request-package input of the GetInvestorAgreementStatus call, which holds the
 * investor ID and the agreement's major and minor version numbers. The init method binds the
 * owning request and creates one attribute per value. prepareVRPC then writes a single row through
 * the package object that the request holds. Both steps wrap any Throwable in a
 * VScriptRuntimeException named after the method, so callers see one exception type.
 */
package TelraTra.VRPC.GetInvestorAgreementStatus.Request.GetInvestorAgreementStatusRequestPackage;

import TelraTra.VRPC.GetInvestorAgreementStatus.GetInvestorAgreementStatus_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.IntegerAttribute;
import com.telrebex.clientvdsc.application.datasource.LongAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class GetInvestorAgreementStatusRequestPackage_ extends VRPCInputDataObject
{
  public GetInvestorAgreementStatusRequestPackage_(VRPCRequest request, String name) { super(request, name); }

  public GetInvestorAgreementStatusRequestPackage_ _D_GetInvestorAgreementStatusRequestPackage_()
  {
    return this;
  }

  public GetInvestorAgreementStatusRequestPackage_ _GetInvestorAgreementStatusRequestPackage_()
  {
    try
    {
      this._GetInvestorAgreementStatus = ((GetInvestorAgreementStatus_)getRequest());

      this.AgreementMajorVersion = new IntegerAttribute(this, "AgreementMajorVersion");
      this.AgreementMinorVersion = new IntegerAttribute(this, "AgreementMinorVersion");
      this.InvestorID = new LongAttribute(this, "InvestorID");
      this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

      return this;
    } catch (Throwable t) {
      throw new VScriptRuntimeException("_GetInvestorAgreementStatusRequestPackage_", t);
    }
  }

  /**
   * Example: prepareVRPC("1234", 2, 0) yields a row with InvestorID 1234, AgreementMajorVersion 2
   * and AgreementMinorVersion 0. The ID arrives as text and is converted with Platform.createLong;
   * if that conversion throws, the error surfaces as VScriptRuntimeException("prepareVRPC").
   */
  public void prepareVRPC(String investorId, int major, int minor)
  {
    try
    {
      // The row comes from the request's package object rather than from this instance, so the
      // request's field must already point at an initialised package.
      DataRow row = this._GetInvestorAgreementStatus.GetInvestorAgreementStatusRequestPackage.getNewRow();

      this._GetInvestorAgreementStatus.GetInvestorAgreementStatusRequestPackage.InvestorID.setLongValue(Platform.createLong(investorId, false), row);
      this._GetInvestorAgreementStatus.GetInvestorAgreementStatusRequestPackage.AgreementMajorVersion.setIntegerValue(Platform.createInteger(major), row);
      this._GetInvestorAgreementStatus.GetInvestorAgreementStatusRequestPackage.AgreementMinorVersion.setIntegerValue(Platform.createInteger(minor), row);

      row.applyUpdates();
      return;
    } catch (Throwable t) {
      throw new VScriptRuntimeException("prepareVRPC", t);
    }
  }

  public IntegerAttribute AgreementMajorVersion;
  public IntegerAttribute AgreementMinorVersion;
  public LongAttribute InvestorID;
  public GetInvestorAgreementStatus_ _GetInvestorAgreementStatus;
  public StringAttribute v_vms_key_attr_;
}
