/*
 * Builds the main withdrawal row of a money-transfer request from an investor id, an amount and an
 * instant flag. The initializer links the object to its ExecuteMoneyTransfer_ request and creates
 * one attribute per field. prepareVRPC must come after it and writes a single row through that
 * request. The flag picks one of two fixed sets of authorization, target account and transfer
 * method. The source account, fee and amounts are filled the same way in both cases.
 */
package TelraTra.VRPC.ExecuteMoneyTransfer.Request.WithdrawalMoneyTransferPackage;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.LongAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class WithdrawalMoneyTransferPackage_ extends VRPCInputDataObject{
	public ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;
	public StringAttribute Amount;
	public StringAttribute Authorization;
	public StringAttribute Fee;
	public StringAttribute FromAccount;
	public LongAttribute InvestorId;
	public StringAttribute MoneyTransferMethod;
	public StringAttribute NetAmount;
	public StringAttribute ToAccount;
	public StringAttribute v_vms_key_attr_;

	public WithdrawalMoneyTransferPackage_(final VRPCRequest request, String name) {
		super(request, name);
	}

	public WithdrawalMoneyTransferPackage_ _D_WithdrawalMoneyTransferPackage_()
	{
		return this;
	}

	/**
	 * Every attribute is a StringAttribute except InvestorId, which is a LongAttribute, so
	 * prepareVRPC has to convert the investor id before setting it. Any error here is rethrown as
	 * a VScriptRuntimeException named after this method.
	 */
	public WithdrawalMoneyTransferPackage_ _WithdrawalMoneyTransferPackage_()
	{
		try
		{
			_ExecuteMoneyTransfer = (ExecuteMoneyTransfer_)getRequest();
			Amount= new StringAttribute(this,"Amount");
			Authorization= new StringAttribute(this, "Authorization");
			Fee= new StringAttribute(this, "Fee");
			FromAccount= new StringAttribute(this, "FromAccount");
			InvestorId= new LongAttribute(this, "InvestorId");
			MoneyTransferMethod= new StringAttribute(this, "MoneyTransferMethod");
			NetAmount= new StringAttribute(this, "NetAmount");
			ToAccount= new StringAttribute(this, "ToAccount");
			v_vms_key_attr_= new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch (java.lang.Throwable ex)
		{
			throw new VScriptRuntimeException("_WithdrawalMoneyTransferPackage_", ex);
		}
	}
	/**
	 * investorId arrives as text and is converted to a long, while amount is stored as text
	 * unchanged. Any exception while building the row, including one from that conversion,
	 * surfaces as a VScriptRuntimeException tagged "prepareVRPC".
	 */
	public void prepareVRPC(String investorId, String amount, boolean isInstant) {
		try
		{
			DataRow writableRow = _ExecuteMoneyTransfer.WithdrawalMoneyTransferPackage.getNewRow();
			_ExecuteMoneyTransfer.WithdrawalMoneyTransferPackage.Amount.setStringValue(amount, writableRow);
			// NetAmount copies Amount and Fee is fixed at "0". For example, amount "250.00" yields
			// Amount "250.00", NetAmount "250.00" and Fee "0".
			_ExecuteMoneyTransfer.WithdrawalMoneyTransferPackage.NetAmount.setStringValue(amount, writableRow);
			_ExecuteMoneyTransfer.WithdrawalMoneyTransferPackage.Fee.setStringValue("0", writableRow);
			
			_ExecuteMoneyTransfer.WithdrawalMoneyTransferPackage.InvestorId.setLongValue(Platform.createLong(investorId,false), writableRow);
			// The source account is one fixed constant for both instant and non-instant transfers.
			_ExecuteMoneyTransfer.WithdrawalMoneyTransferPackage.FromAccount.setStringValue("ShareBuilderMoneyTransferAccount", writableRow);

			// Instant transfers and normal ACH transfers use different authorization, target account and method
			if(isInstant){
				
				
				// With isInstant true, the row gets SimpleAuthorization, the instant target
				// account and InstantMoneyTransferMethod.
				_ExecuteMoneyTransfer.WithdrawalMoneyTransferPackage.Authorization.setStringValue("SimpleAuthorization", writableRow);
				_ExecuteMoneyTransfer.WithdrawalMoneyTransferPackage.ToAccount.setStringValue("IngdMoneyTransferAccount", writableRow);
				_ExecuteMoneyTransfer.WithdrawalMoneyTransferPackage.MoneyTransferMethod.setStringValue("InstantMoneyTransferMethod", writableRow);
				
			}
			
			else{
			// With isInstant false, the row gets DigitalAuthorization, the third-party bank target
			// account and AchMoneyTransferMethod.
			_ExecuteMoneyTransfer.WithdrawalMoneyTransferPackage.Authorization.setStringValue("DigitalAuthorization", writableRow);
			_ExecuteMoneyTransfer.WithdrawalMoneyTransferPackage.ToAccount.setStringValue("ThirdPartyBankMoneyTransferAccount", writableRow);
			_ExecuteMoneyTransfer.WithdrawalMoneyTransferPackage.MoneyTransferMethod.setStringValue("AchMoneyTransferMethod", writableRow);
				
			}

			// Applied once, after either branch has set all three branch-dependent fields.
			writableRow.applyUpdates();
		}
		catch (java.lang.Throwable ex)
		{
			throw new VScriptRuntimeException("prepareVRPC", ex);
		}
		
	}

}
