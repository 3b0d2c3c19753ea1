/*
 * Reply data object for a header row: a HeaderCell string attribute, a key attribute and a link
 * attribute, tied to the GetTransferStatusForInvestor_ request. After construction, _HeaderRow_()
 * must run to create the attributes, because byLink builds its query from the link and key
 * attribute fields. getHeaderRow passes its argument straight to byLink, which returns a query for
 * rows whose link attribute equals that value, ordered by key.
 */
package TelraTra.VRPC.GetTransferStatusForInvestor.Reply.HeaderRow;

import TelraTra.VRPC.GetTransferStatusForInvestor.GetTransferStatusForInvestor_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

public class HeaderRow_ extends VRPCOutputDataObject
{
    public GetTransferStatusForInvestor_ _GetTransferStatusForInvestor;
    /** Key attribute. */
    public StringAttribute v_vms_key_attr_;
    /** Link attribute. */
    public StringAttribute v_vms_link_attr_;
    /**
     *  Object's Datasource Attributes:
     */
    public StringAttribute HeaderCell ;

    public HeaderRow_(VRPCRequest request, String name)
    {
        super(request,name);
    }

    public HeaderRow_ _D_HeaderRow_()
    {
        return (this);
    }
    /*
     * Initialize all of HeaderRow_ object's datasource attributes.
     *
     * @return   HeaderRow_
     */
    public HeaderRow_ _HeaderRow_()
    {
        try {
            // Narrows getRequest() to GetTransferStatusForInvestor_; any other request type throws
            // here and no attribute is created.
            _GetTransferStatusForInvestor = (GetTransferStatusForInvestor_)getRequest();

            HeaderCell        = new StringAttribute (this,"HeaderCell");
            v_vms_key_attr_                        = new StringAttribute (this, "v_vms_key_attr_");
            v_vms_link_attr_                       = new StringAttribute (this, "v_vms_link_attr_");

            return(this);
        }
        catch(Throwable t) {
            throw(new VScriptRuntimeException("_HeaderRow_", t));
        }
    }
    /*
     * Specify attributes to use when searching this object's datasource attributes by link
     * attribute, ordered by key attribute.
     *
     * @param    linkAttr   attribute value
     * @return   data query
     */
    public DataQuery byLink(String linkAttr)
    {
        try {
            // Builds a single equality constraint on the link attribute; if _HeaderRow_() has not
            // run, v_vms_link_attr_ is still null when it is passed here.
            DataConstraint[] dconstraints_ =
                {(new EQConstraint(v_vms_link_attr_, linkAttr))}; 
            return (createDataQuery(dconstraints_, v_vms_key_attr_, true));
        }
        catch(Throwable t) {
            throw(new VScriptRuntimeException("byLink", t));
        }
    }
    /*
     *
     * @param    link   attribute value
     * @return   data query
     */
    public DataQuery getHeaderRow(String link)
    {
        try {
            // A failure inside byLink is wrapped twice: first in a VScriptRuntimeException naming
            // byLink, then again in one naming getHeaderRow.
            return (byLink(link));
        }
        catch(Throwable t) {
            throw(new VScriptRuntimeException("getHeaderRow", t));
        }
    }
}
