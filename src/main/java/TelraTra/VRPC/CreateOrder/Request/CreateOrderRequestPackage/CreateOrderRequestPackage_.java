/*
 * Builds the single input row of the order-creation request package. Construction only links the
 * object to its request. _CreateOrderRequestPackage_ must then run to cast the request to
 * CreateOrder_ and create one named attribute per column. Only after that can prepareVRPC be
 * called, since it reaches every column through _CreateOrder. prepareVRPC takes the caller's order
 * values, picks the price from the order method, writes them into a new row and commits it with
 * applyUpdates; any failure in the init or fill method is rethrown as a VScriptRuntimeException
 * tagged with that method's name.
 */
package TelraTra.VRPC.CreateOrder.Request.CreateOrderRequestPackage;

import TelraTra.VRPC.CreateOrder.CreateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * 
 * CreateOrderRequestPackage
 * 
 * 
 */
public class CreateOrderRequestPackage_ extends VRPCInputDataObject {

	public CreateOrderRequestPackage_(VRPCRequest request, String name) {
		super(request, name);
	}

	/**
	 * Returns this unchanged without creating attributes, so the attribute fields stay null until
	 * _CreateOrderRequestPackage_ runs.
	 */
	public CreateOrderRequestPackage_ _D_CreateOrderRequestPackage_() {
		return this;
	}

	public CreateOrderRequestPackage_ _CreateOrderRequestPackage_() {
		try {
			// If the owning request is not a CreateOrder_, this cast fails and the error is
			// rethrown as VScriptRuntimeException.
			this._CreateOrder = (CreateOrder_) this.getRequest();

			// Each attribute is bound to this object under the quoted column name, which is the
			// name prepareVRPC later writes to through the matching field.
			this.Account = new StringAttribute(this, "Account");
			this.CommissionAmount = new StringAttribute(this, "CommissionAmount");
			this.CompanyName = new StringAttribute(this, "CompanyName");
			this.FundingSource = new StringAttribute(this, "FundingSource");
			this.IgnoreFreeRiding = new BooleanAttribute(this, "IgnoreFreeRiding");
			this.IgnoreMargin = new BooleanAttribute(this, "IgnoreMargin");
			this.InvestorId = new StringAttribute(this, "InvestorId");
			this.IsExpressEnabled = new BooleanAttribute(this, "IsExpressEnabled");
			this.IsExpressFundingOrder = new BooleanAttribute(this, "IsExpressFundingOrder");
			this.IsExpressSelected = new BooleanAttribute(this, "IsExpressSelected");
			this.IsSellAllChecked = new BooleanAttribute(this, "IsSellAllChecked");
			this.IsTradeCreditConsumed = new BooleanAttribute(this, "IsTradeCreditConsumed");
			this.Method = new StringAttribute(this, "Method");
			this.Price = new StringAttribute(this, "Price");
			this.ShareQuantity = new StringAttribute(this, "ShareQuantity");
			this.Symbol = new StringAttribute(this, "Symbol");
			this.TransactionType = new StringAttribute(this, "TransactionType");
			this.WorkflowState = new StringAttribute(this, "WorkflowState");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

			return this;
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_CreateOrderRequestPackage_", e);
		}
	}

	/**
	 * Writes one row through the CreateOrderRequestPackage held by the request, not through this
	 * object's own fields. _CreateOrder is null before _CreateOrderRequestPackage_ runs, so
	 * calling this first fails, and a null method throws at the equals check below.
	 */
	public void prepareVRPC(String InvestorId, boolean IgnoreFreeRiding, boolean IsExpressFundingOrder,
			String Symbol, String LimitPrice, String method, String MarketPrice, String ShareQuantity,
			String CommissionAmount, boolean IgnoreMargin, String WorkflowState) {
		
		try {

			String Price;

			DataRow newRow = this._CreateOrder.CreateOrderRequestPackage.getNewRow();

			// These four columns always get the fixed string "_", whatever the arguments are.
			this._CreateOrder.CreateOrderRequestPackage.Account.setStringValue("_", newRow);
			this._CreateOrder.CreateOrderRequestPackage.FundingSource.setStringValue("_", newRow);
			this._CreateOrder.CreateOrderRequestPackage.Method.setStringValue("_", newRow);
			this._CreateOrder.CreateOrderRequestPackage.TransactionType.setStringValue("_", newRow);

			this._CreateOrder.CreateOrderRequestPackage.InvestorId.setStringValue(InvestorId, newRow);
			this._CreateOrder.CreateOrderRequestPackage.Symbol.setStringValue(Symbol, newRow);
			// Price is MarketPrice only when method is exactly "Market" (case-sensitive); any
			// other value picks LimitPrice, e.g. method "Limit" with LimitPrice "10.50" gives
			// Price "10.50".
			Price = MarketPrice;
			if (!method.equals("Market")) {
				Price = LimitPrice;
			}
			this._CreateOrder.CreateOrderRequestPackage.IsExpressFundingOrder
					.setBooleanValue(Platform.createBoolean(IsExpressFundingOrder), newRow);
			// IsExpressSelected takes the same IsExpressFundingOrder argument as the line above.
			this._CreateOrder.CreateOrderRequestPackage.IsExpressSelected
					.setBooleanValue(Platform.createBoolean(IsExpressFundingOrder), newRow);
			// A null or empty chosen price leaves the Price column unset on the row instead of
			// writing an empty string.
			if (Price != null && Price.length() > 0) {
				this._CreateOrder.CreateOrderRequestPackage.Price.setStringValue(Price, newRow);
			}
			this._CreateOrder.CreateOrderRequestPackage.ShareQuantity.setStringValue(ShareQuantity, newRow);
			this._CreateOrder.CreateOrderRequestPackage.CommissionAmount.setStringValue(CommissionAmount, newRow);
			this._CreateOrder.CreateOrderRequestPackage.IgnoreMargin
					.setBooleanValue(Platform.createBoolean(IgnoreMargin), newRow);

			this._CreateOrder.CreateOrderRequestPackage.IgnoreFreeRiding
					.setBooleanValue(Platform.createBoolean(IgnoreFreeRiding), newRow);

			this._CreateOrder.CreateOrderRequestPackage.WorkflowState.setStringValue(WorkflowState, newRow);

			// Commits all the values set above in one step, after every column has been filled.
			newRow.applyUpdates();

		} catch (Throwable e) {
			throw new VScriptRuntimeException("prepareVRPC", e);
		}
	}

	/**
	 * Set only by _CreateOrderRequestPackage_, and null until then.
	 */
	public CreateOrder_ _CreateOrder;
	public StringAttribute Account;
	public StringAttribute CommissionAmount;
	public StringAttribute CompanyName;
	public StringAttribute FundingSource;
	public BooleanAttribute IgnoreFreeRiding;
	public BooleanAttribute IgnoreMargin;
	public StringAttribute InvestorId;
	public BooleanAttribute IsExpressEnabled;
	public BooleanAttribute IsExpressFundingOrder;
	public BooleanAttribute IsExpressSelected;
	public BooleanAttribute IsSellAllChecked;
	public BooleanAttribute IsTradeCreditConsumed;
	public StringAttribute Method;
	public StringAttribute Price;
	public StringAttribute ShareQuantity;
	public StringAttribute Symbol;
	public StringAttribute TransactionType;
	public StringAttribute WorkflowState;
	public StringAttribute v_vms_key_attr_;


}
