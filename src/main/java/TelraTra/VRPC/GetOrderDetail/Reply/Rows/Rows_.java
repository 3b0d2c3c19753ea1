/*
 * Describes the row records of a GetOrderDetail reply: named string attributes plus an integer ID
 * that is computed rather than stored. _Rows_ must run first, because it creates every attribute
 * field and the link to the owning request, and the constructor leaves them null. It also makes
 * this object the ID listener, so getCallbackValue answers ID reads by turning the row's
 * v_vms_key_attr_ text into an Integer. _D_Rows_ removes that listener. byLink and getRow build
 * queries that select rows by their v_vms_link_attr_ value.
 */
package TelraTra.VRPC.GetOrderDetail.Reply.Rows;

import TelraTra.VRPC.GetOrderDetail.GetOrderDetail_;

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

public class Rows_ extends VRPCOutputDataObject implements DataSourceAttributeListener
{

    public Rows_(VRPCRequest request, String name)
    {
        super(request, name);
    }

    /**
     * Clears the ID listener set by _Rows_; if called before _Rows_, it fails on the null ID and
     * that error is wrapped like any other.
     */
    public Rows_ _D_Rows_()
    {
        try
        {
            ID.setListener(null);
            return this;
        }
        catch (Throwable throwable)
        {
            throw new VScriptRuntimeException("_D_Rows_", throwable);
        }
    }

    public Rows_ _Rows_()
    {
        try
        {
            _GetOrderDetail = (GetOrderDetail_)getRequest();
            Row = new StringAttribute(this, "Row");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
            ID = new IntegerAttribute(this, "ID");
            // Registers this object so that getCallbackValue below supplies the ID values.
            ID.setListener(this);
            return this;
        }
        catch (Throwable throwable)
        {
            throw new VScriptRuntimeException("_Rows_", throwable);
        }
    }

    public Object getCallbackValue(DataSourceAttribute datasourceattribute, DataRow datarow)
    {
        // Only the ID attribute is answered here; every other attribute falls through to the base
        // class lookup.
        return datasourceattribute != ID ? super.getCallbackValue(datasourceattribute, datarow) : ID_getCallbackValue(datarow);
    }

    public DataQuery byLink(String type)
    {
        try
        {
            DataConstraint whereClause[] = {
                new EQConstraint(v_vms_link_attr_, type)
            };
            // The equality constraint keeps only rows whose link value equals type, and ID is
            // handed to the query along with it.
            return createDataQuery(whereClause, ID, true);
        }
        catch (Throwable throwable)
        {
            throw new VScriptRuntimeException("byLink", throwable);
        }
    }

    public DataQuery getRow(String linkAttr)
    {
        try
        {
            return byLink(linkAttr);
        }
        catch (Throwable throwable)
        {
            throw new VScriptRuntimeException("getRow", throwable);
        }
    }

    public Object ID_getCallbackValue(DataRow datarow)
    {
        try
        {
            // ID is derived from the row's string key rather than stored, so it follows whatever
            // that key holds; any conversion failure is rethrown wrapped with this method's name.
            return Platform.createInteger(v_vms_key_attr_.getStringValue(datarow));
        }
        catch (Throwable throwable)
        {
            throw new VScriptRuntimeException("ID_getCallbackValue", throwable);
        }
    }

    public StringAttribute Row;
    public StringAttribute v_vms_key_attr_;
    public StringAttribute v_vms_link_attr_;
    public IntegerAttribute ID;
    public GetOrderDetail_ _GetOrderDetail;
}
