/*
 * Describes the Table records of a GetTransferStatusForInvestor reply (heading, header row, data
 * rows, result message and ids) and selects tables by the response field they belong to. _Table_
 * binds the request and creates the attributes, so it must run first. byLink matches on
 * v_vms_link_field_attr_, and getDeposits, getDisbursements and getRecurringDeposits pass it fixed
 * field paths, so each returns the tables under one field of the response package. Unlike Row_ and
 * Rows_, there is no computed ID and no listener.
 */
package TelraTra.VRPC.GetTransferStatusForInvestor.Reply.Table;

import TelraTra.VRPC.GetTransferStatusForInvestor.GetTransferStatusForInvestor_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

public class Table_ extends VRPCOutputDataObject {

	public Table_ (VRPCRequest paramVRPCRequest, String paramString) {
		super(paramVRPCRequest, paramString);
	}

	public GetTransferStatusForInvestor_ _GetTransferStatusForInvestor;
	public StringAttribute DataRows;
	public StringAttribute Filter;
	public StringAttribute HeaderRow;
	public StringAttribute ResultMessage;
	public StringAttribute TableHeading;
	public StringAttribute TableId;
	public StringAttribute v_vms_key_attr_;
	public StringAttribute v_vms_link_attr_;
	public StringAttribute v_vms_link_field_attr_;
	/**
	 * Has nothing to release, since no attribute here has a listener.
	 */
	public Table_ _D_Table_ () {
		return this;
	}

	public Table_ _Table_ () {
		try {
			_GetTransferStatusForInvestor = (GetTransferStatusForInvestor_) this.getRequest();

			{
				this.DataRows = new StringAttribute(this,"DataRows");
				this.Filter = new StringAttribute(this,"Filter");
				this.HeaderRow = new StringAttribute(this,"HeaderRow");
				this.ResultMessage = new StringAttribute(this,"ResultMessage");
				this.TableHeading = new StringAttribute(this,"TableHeading");
				this.TableId = new StringAttribute(this,"TableId");
				this.v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
				this.v_vms_link_attr_ = new StringAttribute(this,"v_vms_link_attr_");
				this.v_vms_link_field_attr_ = new StringAttribute(this,"v_vms_link_field_attr_");
			}
			return this;
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("_Table_", e);
		}
	}

	public DataQuery byLink (String vms_link_field_value) {
		try {
			DataConstraint [] constraints = 
			{
				new EQConstraint(v_vms_link_field_attr_, vms_link_field_value),
			};
			// Matches on the link field attribute rather than v_vms_link_attr_, and passes the key
			// string attribute to createDataQuery where Row_ and Rows_ pass ID.
			return createDataQuery(constraints, v_vms_key_attr_, true);
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("byLink", e);
		}
	}

	public DataQuery getDeposits () {
		try {
			// The three getters differ only in this path string.
			return byLink("GetTransferStatusForInvestorResponsePackage.Deposits");
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("getDeposits", e);
		}
	}

	public DataQuery getDisbursements () {
		try {
			return byLink("GetTransferStatusForInvestorResponsePackage.Disbursements");
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("getDisbursements", e);
		}
	}

	public DataQuery getRecurringDeposits () {
		try {
			return byLink("GetTransferStatusForInvestorResponsePackage.RecurringDeposits");
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("getRecurringDeposits", e);
		}
	}

	// heading is taken from the first row of the row set
	public String getHeading () {
		try {
			// Reads only the first row, so a row set holding several tables yields the heading of
			// the first one; any failure here is rethrown tagged getHeading.
			return TableHeading.getStringValue(getRowSet().first());
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("getHeading", e);
		}
	}

}
