/*
 * Represents a data row of the GetOrderStatus reply with string attributes for cells, filter, id,
 * key and link, plus an integer ID whose value comes from a callback. Row_ listens on ID, so a
 * request for its value reaches getCallbackValue, which converts the row's key string to an
 * integer. byLink and getRows return a query for rows whose link attribute equals a given value.
 * The lifecycle method must run before any of these, and the teardown method unhooks the listener.
 */
package TelraTra.VRPC.GetOrderStatus.Reply.Row;

import TelraTra.VRPC.GetOrderStatus.GetOrderStatus_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttributeListener;
import com.telrebex.clientvdsc.application.datasource.IntegerAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class Row_ extends VRPCOutputDataObject implements DataSourceAttributeListener
{
	/* DATA-SOURCE ATTRIBUTE DEFINITIONS */
	public StringAttribute Cells;
	public StringAttribute Filter;
	/**
	 * Each row's value is produced by the callback from v_vms_key_attr_, which getCallbackValue
	 * routes here.
	 */
	public IntegerAttribute ID;
	public StringAttribute Id;
	public StringAttribute v_vms_key_attr_;
	public StringAttribute v_vms_link_attr_;

	/* REQUEST CLASS REFERENCE */
	public GetOrderStatus_ _GetOrderStatus;
	
	/* CONSTRUCTORS */
	public Row_(VRPCRequest request, String name)
	{
		super(request, name);
	}

	/* DATA-SOURCE LIFECYCLE */
	public Row_ _Row_()
	{
		try
		{
			/* GET REFERENCE TO REQUEST CLASS */
			this._GetOrderStatus = (GetOrderStatus_)this.getRequest();

			/* DATA SOURCE ATTRIBUTES */
			this.Cells = new StringAttribute(this, "Cells"); // STRING
			this.Filter = new StringAttribute(this, "Filter"); // STRING
			this.Id = new StringAttribute(this, "Id"); // STRING
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_"); // STRING
			this.v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_"); // STRING
			// ID is created last, after the key attribute its callback reads, and it must exist
			// before setListener is called on it.
			this.ID = new IntegerAttribute(this, "ID"); // INTEGER

			/* ADD ATTRIBUTE LISTENERS */
			this.ID.setListener(this);

			/* INITIALIZATIONS END HERE – RETURN TO REQUESTOR */
			return this;
		}
		catch(Throwable e) { throw new VScriptRuntimeException("_Row_", e); }
	}
	
	public Row_ _D_Row_()
	{
		try
		{
			/* REMOVE ATTRIBUTE LISTENERS */
			this.ID.setListener(null);

			return this;
		}
		catch(Throwable e) { throw new VScriptRuntimeException("_D_Row_", e); }
	}

	/* CALLBACK REGISTRY */
	public Object getCallbackValue(DataSourceAttribute pAttrib, DataRow pRow)
	{
		if (pAttrib == ID) return this.ID_getCallbackValue(pRow);

		return super.getCallbackValue(pAttrib, pRow);
	}

	public DataQuery byLink (String pLink)
	{
		try
		{
			// One equality constraint on the link attribute, so only rows whose link equals pLink
			// match.
			DataConstraint[] sqlWhereConditions = { new EQConstraint(this.v_vms_link_attr_, pLink) };
			return this.createDataQuery(sqlWhereConditions, this.ID, true);
		}
		catch(Throwable e) { throw new VScriptRuntimeException("byLink", e); }
	}

	public DataQuery getRows (String pLink)
	{
		try
		{
			// byLink already wraps its own failures, so an error there arrives here wrapped twice.
			return this.byLink(pLink);
		}
		catch(Throwable e) { throw new VScriptRuntimeException("getRows", e); }
	}

	public Object ID_getCallbackValue(DataRow pRow)
	{
		try
		{
			return Platform.createInteger(this.v_vms_key_attr_.getStringValue(pRow));
		}
		catch(Throwable e) { throw new VScriptRuntimeException("ID_getCallbackValue", e); }
	}
}
