/*
 * Models the GetOrderDetail reply's header rows, each with a HeaderCell string, an integer ID, and
 * key and link columns. After the constructor, _HeaderRow_ must run to bind the parent request,
 * create the attributes and make this object ID's listener, and _D_HeaderRow_ detaches it again.
 * ID values come from the row's key string through getCallbackValue and ID_getCallbackValue.
 * getHeaderRows returns the rows whose link column equals a given key.
 */
package TelraTra.VRPC.GetOrderDetail.Reply.HeaderRow;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;

public class HeaderRow_ 
	extends VRPCOutputDataObject
	implements com.telrebex.clientvdsc.application.datasource.DataSourceAttributeListener
{
/** Attributes **/
	public com.telrebex.clientvdsc.application.datasource.StringAttribute
		HeaderCell;
	public com.telrebex.clientvdsc.application.datasource.IntegerAttribute
		ID;

	public com.telrebex.clientvdsc.application.datasource.StringAttribute
		v_vms_key_attr_;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute
		v_vms_link_attr_;

/** Parents **/
	public TelraTra.VRPC.GetOrderDetail.GetOrderDetail_
		_GetOrderDetail;

/**     ID Key: v_vms_key_attr_ Link: v_vms_link_attr_ **/

	public HeaderRow_(com.telrebex.application.toolkit.bl.vrpc.VRPCRequest parent, String name)
	{
		super(parent, name);
	}

	public HeaderRow_ _D_HeaderRow_()
	{
		try  { 
			// This must follow _HeaderRow_, or ID is null and the resulting NullPointerException
			// is rethrown wrapped.
			this.ID.setListener(null);
		} catch (Throwable throwable) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_D_HeaderRow_", throwable);
		}
		return this;
	}

	public HeaderRow_ _HeaderRow_()
	{
		try  { 
			_GetOrderDetail =
			(TelraTra.VRPC.GetOrderDetail.GetOrderDetail_)getRequest();
			this.HeaderCell = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "HeaderCell");
			this.v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
			this.v_vms_link_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_link_attr_");
			// ID is created last, after the key attribute its callback reads, and the listener is
			// attached at once.
			this.ID = new com.telrebex.clientvdsc.application.datasource.IntegerAttribute(this, "ID");
			this.ID.setListener(this);

		} catch (Throwable throwable) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_HeaderRow_", throwable);
		}
		return this;
	}


/** Callbacks **/

	@Override
	public Object getCallbackValue(
		com.telrebex.clientvdsc.application.datasource.DataSourceAttribute dataSourceAttribute, 
		com.telrebex.common.toolkit.bl.datasource.DataRow row)
	{
			// Only ID, matched by reference, is computed here, and HeaderCell and the other
			// attributes go to the superclass.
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

			// Filters for v_vms_link_attr_ equal to key and hands ID and true to createDataQuery.
			return createDataQuery(whereClause, ID, true);
		} catch (Throwable throwable) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("byLink", throwable);
		}
	}

	public com.telrebex.common.toolkit.bl.datasource.DataQuery
	getHeaderRows(String rowsKey)
	{
		try  {
			// This is a thin wrapper over byLink, so an error carries two nested
			// VScriptRuntimeExceptions.
			return byLink(rowsKey);
		} catch (Throwable throwable) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("getHeaderRows", throwable);
		}
	}

	public Object
	ID_getCallbackValue(com.telrebex.common.toolkit.bl.datasource.DataRow _row)
	{
		try  {
			// Reads v_vms_key_attr_ from the row passed in and converts it through
			// Platform.createInteger.
			return com.telrebex.common.toolkit.platform.Platform.createInteger(v_vms_key_attr_.getStringValue(_row));
		} catch (Throwable throwable) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("ID_getCallbackValue", throwable);
		}
	}

}
