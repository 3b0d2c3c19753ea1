/*
 * Models the GetOrderDetail reply's header cells as rows of an output data object whose integer ID
 * is answered from each row's key string. _HeaderCell_ must run first: it binds the parent
 * request, creates the attributes and registers this object as ID's listener, which _D_HeaderCell_
 * later clears. getCallbackValue sends ID to ID_getCallbackValue. getHeaderCells selects one
 * parent's cells through byLink by matching the link column.
 */
package TelraTra.VRPC.GetOrderDetail.Reply.HeaderCell;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;

public class HeaderCell_ 
	extends VRPCOutputDataObject
	implements com.telrebex.clientvdsc.application.datasource.DataSourceAttributeListener
{
/** Attributes **/
	public com.telrebex.clientvdsc.application.datasource.StringAttribute
		Align;
	public com.telrebex.clientvdsc.application.datasource.IntegerAttribute
		ID;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute
		Text;

	public com.telrebex.clientvdsc.application.datasource.StringAttribute
		v_vms_key_attr_;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute
		v_vms_link_attr_;

/** Parents **/
	public TelraTra.VRPC.GetOrderDetail.GetOrderDetail_
		_GetOrderDetail;

/**     ID Key: v_vms_key_attr_ Link: v_vms_link_attr_ **/

	public HeaderCell_(com.telrebex.application.toolkit.bl.vrpc.VRPCRequest parent, String name)
	{
		super(parent, name);
	}

	public HeaderCell_ _D_HeaderCell_()
	{
		try  { 
			// If _HeaderCell_ has not run, ID is still null, so this throws and the exception is
			// wrapped.
			this.ID.setListener(null);
		} catch (Throwable throwable) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_D_HeaderCell_", throwable);
		}
		return this;
	}

	public HeaderCell_ _HeaderCell_()
	{
		try  { 
			_GetOrderDetail =
			(TelraTra.VRPC.GetOrderDetail.GetOrderDetail_)getRequest();
			this.Align = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "Align");
			this.Text = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "Text");
			this.v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
			this.v_vms_link_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_link_attr_");
			// ID is created after v_vms_key_attr_, which its callback reads, and this object
			// becomes its listener so that getCallbackValue supplies its value.
			this.ID = new com.telrebex.clientvdsc.application.datasource.IntegerAttribute(this, "ID");
			this.ID.setListener(this);

		} catch (Throwable throwable) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_HeaderCell_", throwable);
		}
		return this;
	}


/** Callbacks **/

	@Override
	public Object getCallbackValue(
		com.telrebex.clientvdsc.application.datasource.DataSourceAttribute dataSourceAttribute, 
		com.telrebex.common.toolkit.bl.datasource.DataRow row)
	{
			// The comparison is by reference against the field itself, and every other attribute
			// falls through to the superclass.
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

			// The single constraint keeps rows whose v_vms_link_attr_ equals key, and ID and true
			// are passed to createDataQuery unchanged.
			return createDataQuery(whereClause, ID, true);
		} catch (Throwable throwable) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("byLink", throwable);
		}
	}

	public com.telrebex.common.toolkit.bl.datasource.DataQuery
	getHeaderCells(String cellsKey)
	{
		try  {
			// A failure inside byLink arrives already wrapped, so it ends up wrapped twice: first
			// as byLink, then as getHeaderCells.
			return byLink(cellsKey);
		} catch (Throwable throwable) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("getHeaderCells", throwable);
		}
	}

	public Object
	ID_getCallbackValue(com.telrebex.common.toolkit.bl.datasource.DataRow _row)
	{
		try  {
			// The key string of the given row goes to Platform.createInteger, and any exception is
			// wrapped with this method's name.
			return com.telrebex.common.toolkit.platform.Platform.createInteger(v_vms_key_attr_.getStringValue(_row));
		} catch (Throwable throwable) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("ID_getCallbackValue", throwable);
		}
	}

}
