/*
 * Describes the table records of a GetOrderDetail reply, each holding a table id, heading, header
 * row, data rows, filter and result message as strings. _Table_ must be called first to create
 * these attributes and link to the owning request, while _D_Table_ only returns this. byId selects
 * tables by TableId, getOrderExecutionDetails applies it to one fixed id, and getHeading reads the
 * heading of the first loaded row.
 */
package TelraTra.VRPC.GetOrderDetail.Reply.Table;

import TelraTra.VRPC.GetOrderDetail.GetOrderDetail_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

public class Table_ extends VRPCOutputDataObject
{

    public Table_(VRPCRequest request, String name)
    {
        super(request, name);
    }

    public Table_ _D_Table_()
    {
        return this;
    }

    public Table_ _Table_()
    {
        try
        {
            _GetOrderDetail = (GetOrderDetail_)getRequest();
            DataRows = new StringAttribute(this, "DataRows");
            Filter = new StringAttribute(this, "Filter");
            HeaderRow = new StringAttribute(this, "HeaderRow");
            ResultMessage = new StringAttribute(this, "ResultMessage");
            TableHeading = new StringAttribute(this, "TableHeading");
            TableId = new StringAttribute(this, "TableId");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
            return this;
        }
        catch (Throwable throwable)
        {
            throw new VScriptRuntimeException("_Table_", throwable);
        }
    }

    public DataQuery byId(String type)
    {
        try
        {
            DataConstraint whereClause[] = {
                new EQConstraint(TableId, type)
            };
            // Matches TableId exactly against type and passes v_vms_key_attr_ to the query with
            // it, so the caller gets a query back, not rows.
            return createDataQuery(whereClause, v_vms_key_attr_, true);
        }
        catch (Throwable throwable)
        {
            throw new VScriptRuntimeException("byId", throwable);
        }
    }

    public DataQuery getOrderExecutionDetails()
    {
        try
        {
            // The id is a fixed literal, so a reply table with any other TableId is not returned
            // by this query.
            return byId("OrderExecutionDetails");
        }
        catch (Throwable throwable)
        {
            throw new VScriptRuntimeException("getOrderExecutionDetails", throwable);
        }
    }

    public String getHeading()
    {
        try
        {
            // Reads only the first row of the current row set, so when several tables are loaded
            // the other headings are ignored; any failure here is rethrown wrapped with this
            // method's name.
            return TableHeading.getStringValue(getRowSet().first());
        }
        catch (Throwable throwable)
        {
            throw new VScriptRuntimeException("getHeading", throwable);
        }
    }

    public StringAttribute DataRows;
    public StringAttribute Filter;
    public StringAttribute HeaderRow;
    public StringAttribute ResultMessage;
    public StringAttribute TableHeading;
    public StringAttribute TableId;
    public StringAttribute v_vms_key_attr_;
    public StringAttribute v_vms_link_attr_;
    public GetOrderDetail_ _GetOrderDetail;
}
