package TelraTra.VRPC.GetTransferStatusForInvestor.Reply.HeaderCell;

import TelraTra.VRPC.GetTransferStatusForInvestor.GetTransferStatusForInvestor_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

public class HeaderCell_ extends VRPCOutputDataObject
{
    public GetTransferStatusForInvestor_ _GetTransferStatusForInvestor;
    /** Key attribute. */
    public StringAttribute v_vms_key_attr_;
    /** Link attribute. */
    public StringAttribute v_vms_link_attr_;
    /**
     *  Object's Datasource Attributes:
     */
    public StringAttribute Align ;
    public StringAttribute Text ;

    /**
     * Attributes stay null until the initializer runs, so the query methods below need it called
     * first; they read the key and link attributes.
     */
    public HeaderCell_(VRPCRequest request, String name)
    {
        super(request,name);
    }

    public HeaderCell_ _D_HeaderCell_()
    {
        return (this);
    }
    /*
     * Initialize all of HeaderCell_ object's datasource attributes.
     *
     * @return   HeaderCell_
     */
    public HeaderCell_ _HeaderCell_()
    {
        try {
            // A request of any other type fails this cast and is rethrown wrapped.
            _GetTransferStatusForInvestor = (GetTransferStatusForInvestor_)getRequest();

            // Each attribute name string equals its field name; keep them in step when renaming.
            Align        = new StringAttribute (this,"Align");
            Text        = new StringAttribute (this,"Text");
            v_vms_key_attr_                        = new StringAttribute (this, "v_vms_key_attr_");
            v_vms_link_attr_                       = new StringAttribute (this, "v_vms_link_attr_");

            return(this);
        }
        catch(Throwable t) {
            throw(new VScriptRuntimeException("_HeaderCell_", t));
        }
    }
    /*
     * Specify attributes to use when searching this object's datasource attributes by key
     * attribute.
     *
     * @param    keyAttr  attribute value
     * @return   data query
     */
    public DataQuery byKeyAttr(String keyAttr)
    {
        try {
            DataConstraint[] dconstraints_ =
                {(new EQConstraint(v_vms_key_attr_, keyAttr))}; 
            // Matches on the key attribute alone and passes no ordering attribute, unlike byLink.
            return (createDataQuery(dconstraints_, null, true));
        }
        catch(Throwable t) {
            throw(new VScriptRuntimeException("byKeyAttr", t));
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
            DataConstraint[] dconstraints_ =
                {(new EQConstraint(v_vms_link_attr_, linkAttr))}; 
            // Cells sharing one link value come back ordered by their key attribute.
            return (createDataQuery(dconstraints_, v_vms_key_attr_, true));
        }
        catch(Throwable t) {
            throw(new VScriptRuntimeException("byLink", t));
        }
    }
    /*
     *
     * @param    HeaderRow      attribute value
     * @return   data query
     */
    public DataQuery getHeaderCells(String HeaderRow)
    {
        try {
            // The HeaderRow value is compared with each cell's link attribute, so results are
            // ordered by key.
            return (byLink(HeaderRow));
        }
        catch(Throwable t) {
            // A failure inside byLink arrives already wrapped and is wrapped again under this
            // method's name.
            throw(new VScriptRuntimeException("getHeaderCells", t));
        }
    }
    /*
     *
     * @param    link     attribute value
     * @return   data query
     */
    public DataQuery getTextByLink(String link)
    {
        try {
            // Despite its name, this matches the key attribute, not the link attribute, so pass a
            // cell's key value.
            return (byKeyAttr(link));
        }
        catch(Throwable t) {
            throw(new VScriptRuntimeException("getTextByLink", t));
        }
    }
}
