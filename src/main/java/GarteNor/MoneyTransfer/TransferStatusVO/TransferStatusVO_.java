/*
 * Defines a virtual object that holds thirteen data source attributes, eleven strings and two
 * booleans, and is the callback listener for each. getCallbackValue compares the requested
 * attribute by reference against each field in turn and hands it to the matching per-attribute
 * method. Each of those methods returns null, and unmatched attributes go to the base class.
 * _TransferStatusVO_ creates the attributes, registers this object as listener on each and then
 * calls _I_VirtualObject; _D_TransferStatusVO_ needs it to have run first, since it clears the
 * listeners on those same fields.
 */
package GarteNor.MoneyTransfer.TransferStatusVO;

import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.bl.VirtualObject;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttributeListener;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class TransferStatusVO_ extends VirtualObject implements DataSourceAttributeListener {
  public StringAttribute		ProcessDate;
  public StringAttribute		RequestDate;
  public StringAttribute		ErrorMessage;
  public StringAttribute		AccountNumber;
  public StringAttribute		Status;
  public BooleanAttribute		isInstant;
  public StringAttribute		FromValueLine2;
  public StringAttribute		FromValueLine1;
  public StringAttribute		Available;
  public StringAttribute		Frequency;
  public StringAttribute		OrderId;
  public StringAttribute		Amount;
  public BooleanAttribute		isAIP;
  /**
   * Set from the application in the initializer; the cast throws, wrapped, if the application is
   * not a GarteNor_.
   */
  public GarteNor_ _GarteNor;


  public TransferStatusVO_(UIApplication app, String name) {
    super(app, name);}


	/**
	* Methods for DataSourceAttribute
	*/
	public Object getCallbackValue(DataSourceAttribute a, DataRow r) {
		// Adding an attribute means declaring a field, creating it and setting its listener in the
		// initializer, clearing it in the teardown, and adding a branch and callback method here;
		// without the branch, its callbacks fall through to the base class.
		if (a == isAIP)
			return isAIP_getCallbackValue(r);
		else
		if (a == ErrorMessage)
			return ErrorMessage_getCallbackValue(r);
		else
		if (a == isInstant)
			return isInstant_getCallbackValue(r);
		else
		if (a == ProcessDate)
			return ProcessDate_getCallbackValue(r);
		else
		if (a == Frequency)
			return Frequency_getCallbackValue(r);
		else
		if (a == RequestDate)
			return RequestDate_getCallbackValue(r);
		else
		if (a == Available)
			return Available_getCallbackValue(r);
		else
		if (a == Status)
			return Status_getCallbackValue(r);
		else
		if (a == Amount)
			return Amount_getCallbackValue(r);
		else
		if (a == FromValueLine2)
			return FromValueLine2_getCallbackValue(r);
		else
		if (a == FromValueLine1)
			return FromValueLine1_getCallbackValue(r);
		else
		if (a == OrderId)
			return OrderId_getCallbackValue(r);
		else
		if (a == AccountNumber)
			return AccountNumber_getCallbackValue(r);
		else

			return super.getCallbackValue(a, r);
	}
	/**
	 * Returns null whatever row r holds, as do all the callbacks below, so no attribute value is
	 * derived from the row here.
	 */
	public Object AccountNumber_getCallbackValue(DataRow r) {
		return (null); /* value - AccountNumber */
	}

	public Object Amount_getCallbackValue(DataRow r) {
		return (null); /* value - Amount */
	}

	public Object Available_getCallbackValue(DataRow r) {
		return (null); /* value - Available */
	}

	public Object ErrorMessage_getCallbackValue(DataRow r) {
		return (null); /* value - ErrorMessage */
	}

	public Object Frequency_getCallbackValue(DataRow r) {
		return (null); /* value - Frequency */
	}

	public Object FromValueLine1_getCallbackValue(DataRow r) {
		return (null); /* value - FromValueLine1 */
	}

	public Object FromValueLine2_getCallbackValue(DataRow r) {
		return (null); /* value - FromValueLine2 */
	}

	public Object OrderId_getCallbackValue(DataRow r) {
		return (null); /* value - OrderId */
	}

	public Object ProcessDate_getCallbackValue(DataRow r) {
		return (null); /* value - ProcessDate */
	}

	public Object RequestDate_getCallbackValue(DataRow r) {
		return (null); /* value - RequestDate */
	}

	public Object Status_getCallbackValue(DataRow r) {
		return (null); /* value - Status */
	}

	/**
	 * The boolean attributes also yield null here rather than a Boolean.
	 */
	public Object isAIP_getCallbackValue(DataRow r) {
		return (null); /* value - isAIP */
	}

	public Object isInstant_getCallbackValue(DataRow r) {
		return (null); /* value - isInstant */
	}

	/* End DataSourceAttribute Methods */

		public TransferStatusVO_ _D_TransferStatusVO_(){
		// If an attribute was never created, the NullPointerException stops the remaining clears
		// and is rethrown wrapped with the method name.
		try {
			
			ProcessDate.setListener(null);
			RequestDate.setListener(null);
			ErrorMessage.setListener(null);
			AccountNumber.setListener(null);
			Status.setListener(null);
			isInstant.setListener(null);
			FromValueLine2.setListener(null);
			FromValueLine1.setListener(null);
			Available.setListener(null);
			Frequency.setListener(null);
			OrderId.setListener(null);
			Amount.setListener(null);
			isAIP.setListener(null);
			return this;
		}
		catch(Throwable _t_fini_0) {
			throw new VScriptRuntimeException("_D_TransferStatusVO_", _t_fini_0);
		}
	}

	public TransferStatusVO_ _TransferStatusVO_(){
		try {
			
			_GarteNor = (GarteNor_)this.getApplication();
			// All attributes are created before any listener is set, so a failure during creation
			// leaves none of them wired to this object.
			AccountNumber = new StringAttribute(this, "AccountNumber");
			OrderId = new StringAttribute(this, "OrderId");
			FromValueLine1 = new StringAttribute(this, "FromValueLine1");
			FromValueLine2 = new StringAttribute(this, "FromValueLine2");
			Amount = new StringAttribute(this, "Amount");
			Status = new StringAttribute(this, "Status");
			Available = new StringAttribute(this, "Available");
			RequestDate = new StringAttribute(this, "RequestDate");
			Frequency = new StringAttribute(this, "Frequency");
			ProcessDate = new StringAttribute(this, "ProcessDate");
			isInstant = new BooleanAttribute(this, "isInstant");
			ErrorMessage = new StringAttribute(this, "ErrorMessage");
			isAIP = new BooleanAttribute(this, "isAIP");
			// Each of the thirteen attributes gets this object as listener, which is how
			// getCallbackValue above receives their callbacks.
			ProcessDate.setListener(this);
			RequestDate.setListener(this);
			ErrorMessage.setListener(this);
			AccountNumber.setListener(this);
			Status.setListener(this);
			isInstant.setListener(this);
			FromValueLine2.setListener(this);
			FromValueLine1.setListener(this);
			Available.setListener(this);
			Frequency.setListener(this);
			OrderId.setListener(this);
			Amount.setListener(this);
			isAIP.setListener(this);
			// Runs only after every attribute exists and is wired.
			this._I_VirtualObject();
			return this;
		}
		catch(Throwable _t_init_0) {
			throw new VScriptRuntimeException("_TransferStatusVO_", _t_init_0);
		}
	}

}
