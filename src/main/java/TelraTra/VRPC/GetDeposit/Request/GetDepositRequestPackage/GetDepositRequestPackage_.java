/*
 * Builds the GetDepositRequestPackage input of a GetDeposit call from a deposit number, an
 * instant-transfer flag and an Account16 string. After construction, _GetDepositRequestPackage_
 * binds the owning GetDeposit_ and creates the attributes. prepareVRPC then fills one new row from
 * its arguments and a fixed value, and applies it.
 */
package TelraTra.VRPC.GetDeposit.Request.GetDepositRequestPackage;

import TelraTra.VRPC.GetDeposit.GetDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.IBoolean;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetDepositRequestPackage_ extends VRPCInputDataObject
{
	public GetDeposit_ _GetDeposit;
	public StringAttribute Account16;
	/**
	 * The only BooleanAttribute among these inputs. It is set from an IBoolean through
	 * setBooleanValue, not from a string.
	 */
	public BooleanAttribute IsInstantTransfer;
	public StringAttribute Number;
	public StringAttribute v_vms_key_attr_;

	public GetDepositRequestPackage_(VRPCRequest request, String name)
	{
		super(request, name);
	}

	public GetDepositRequestPackage_ _D_GetDepositRequestPackage_()
	{
		return this;
	}

	public GetDepositRequestPackage_ _GetDepositRequestPackage_()
	{
		try {
			_GetDeposit=(GetDeposit_)getRequest();
			Account16=new StringAttribute(this, "Account16");
			IsInstantTransfer=new BooleanAttribute(this, "IsInstantTransfer");
			Number=new StringAttribute(this, "Number");
			v_vms_key_attr_=new StringAttribute(this, "v_vms_key_attr_");
			return this;
		} catch (Throwable xExc) {
			throw new VScriptRuntimeException("_GetDepositRequestPackage_", xExc);
		}
	}

	/**
	 * The deposit account number is stored in the Number attribute. Requires
	 * _GetDepositRequestPackage_ to have run first, since _GetDeposit is null until then.
	 */
	public void prepareVRPC(String xparmDepositAccountNumber, IBoolean xparmIsInstantTransfer )
	{
		try {
			DataRow vdropRow=_GetDeposit.GetDepositRequestPackage.getNewRow();
			_GetDeposit.GetDepositRequestPackage.Number.setStringValue(xparmDepositAccountNumber, vdropRow);
			_GetDeposit.GetDepositRequestPackage.IsInstantTransfer.setBooleanValue(xparmIsInstantTransfer, vdropRow);
			// Account16 gets the fixed text "Account16", not an account value from the caller.
			_GetDeposit.GetDepositRequestPackage.Account16.setStringValue("Account16", vdropRow);
			// Applied only after all three attributes have been written to the row.
			vdropRow.applyUpdates();
		} catch (Throwable xExc) {
			throw new VScriptRuntimeException("prepareVRPC", xExc);
		}
	}
}
