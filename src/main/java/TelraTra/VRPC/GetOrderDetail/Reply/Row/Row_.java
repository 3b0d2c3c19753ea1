/*
 * Models the GetOrderDetail reply's data rows, with Cells, Filter, a string Id, an integer ID, and
 * key and link columns. _Row_ must run after the constructor to bind the parent request, create
 * the attributes and register this object as ID's listener, and _D_Row_ removes that listener.
 * getCallbackValue answers ID from the row's key string. getRows finds one parent's rows by
 * matching its key against the link column.
 */
package TelraTra.VRPC.GetOrderDetail.Reply.Row;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;

public class Row_ 
	extends VRPCOutputDataObject
	implements com.telrebex.clientvdsc.application.datasource.DataSourceAttributeListener
{
/** Attributes **/
	public com.telrebex.clientvdsc.application.datasource.StringAttribute
		Cells;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute
		Filter;
	/**
	 * ID and Id are separate attributes: only the integer ID is derived by callback, and the
	 * string Id is an ordinary column.
	 */
	public com.telrebex.clientvdsc.application.datasource.IntegerAttribute
		ID;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute
		Id;

	public com.telrebex.clientvdsc.application.datasource.StringAttribute
		v_vms_key_attr_;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute
		v_vms_link_attr_;

/** Parents **/
	public TelraTra.VRPC.GetOrderDetail.GetOrderDetail_
		_GetOrderDetail;

/**     ID Key: v_vms_key_attr_ Link: v_vms_link_attr_ **/

	public Row_(com.telrebex.application.toolkit.bl.vrpc.VRPCRequest parent, String name)
	{
		super(parent, name);
	}

	public Row_ _D_Row_()
	{
		try  { 
			// Calling this before _Row_ dereferences a null ID and fails with a wrapped exception.
			this.ID.setListener(null);
		} catch (Throwable throwable) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_D_Row_", throwable);
		}
		return this;
	}

	public Row_ _Row_()
	{
		try  { 
			_GetOrderDetail =
			(TelraTra.VRPC.GetOrderDetail.GetOrderDetail_)getRequest();
			this.Cells = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "Cells");
			this.Filter = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "Filter");
			// The string Id is created with the other plain columns, and only ID below gets a
			// listener.
			this.Id = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "Id");
			this.v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
			this.v_vms_link_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_link_attr_");
			this.ID = new com.telrebex.clientvdsc.application.datasource.IntegerAttribute(this, "ID");
			// This is set after v_vms_key_attr_ exists, because ID_getCallbackValue reads that
			// attribute.
			this.ID.setListener(this);

		} catch (Throwable throwable) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_Row_", throwable);
		}
		return this;
	}


/** Callbacks **/

	@Override
	public Object getCallbackValue(
		com.telrebex.clientvdsc.application.datasource.DataSourceAttribute dataSourceAttribute, 
		com.telrebex.common.toolkit.bl.datasource.DataRow row)
	{
			// Only the integer ID, compared by reference, is computed here, and Id and the rest
			// take the superclass value.
			if (dataSourceAttribute == ID)
				return ID_getCallbackValue(row);

		return super.getCallbackValue(dataSourceAttribute, row);
	}


	public com.telrebex.common.toolkit.bl.datasource.DataQuery
	byLink(String key)
	{
		try  {
			com.telrebex.common.toolkit.bl.datasource.DataConstraint[]
			whereClause = new com.telrebex.common.toolkit.bl.datasource.DataConstraint[] {
				(new com.telrebex.clientvdsc.application.vdsc.EQConstraint(v_vms_link_attr_, key))
			};

			// Uses one equality constraint on the link column and passes ID and true unchanged to
			// createDataQuery.
			return createDataQuery(whereClause, ID, true);
		} catch (Throwable throwable) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("byLink", throwable);
		}
	}

	public com.telrebex.common.toolkit.bl.datasource.DataQuery
	getRows(String rowsKey)
	{
		try  {
			// Delegates to byLink, with rowsKey as the parent key that the link column must equal.
			return byLink(rowsKey);
		} catch (Throwable throwable) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("getRows", throwable);
		}
	}

	public Object
	ID_getCallbackValue(com.telrebex.common.toolkit.bl.datasource.DataRow _row)
	{
		try  {
			// Passes this row's key string to Platform.createInteger, and failures are rethrown
			// tagged ID_getCallbackValue.
			return com.telrebex.common.toolkit.platform.Platform.createInteger(v_vms_key_attr_.getStringValue(_row));
		} catch (Throwable throwable) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("ID_getCallbackValue", throwable);
		}
	}

}
