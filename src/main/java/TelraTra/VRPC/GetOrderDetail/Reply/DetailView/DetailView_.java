/*
 * Maps rows of the GetOrderDetail reply onto attributes and selects them by the value of
 * v_vms_link_field_attr_, with two shortcuts that pass fixed link-field names. _DetailView_ must
 * run first, because it creates every attribute and registers this object as ID's listener, and
 * the query and callback methods use those fields. getCallbackValue works out ID from each row's
 * v_vms_key_attr_ text instead of storing it, and _D_DetailView_ removes the listener again.
 */
package TelraTra.VRPC.GetOrderDetail.Reply.DetailView;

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

public class DetailView_ extends VRPCOutputDataObject
   implements DataSourceAttributeListener
{
   public DetailView_(VRPCRequest pRequest, String pName)
   {
      super(pRequest, pName);
   } // DetailView_(VRPCRequest pRequest, String pName)

   /**
    * Undoes the registration made in _DetailView_; if that method has not run, ID is null and the
    * failure is rethrown as a VScriptRuntimeException.
    */
   public DetailView_ _D_DetailView_()
   {
      try {
         ID.setListener(null);
         return this;
      } catch (Throwable t) {
         throw new VScriptRuntimeException("_D_DetailView_", t);
      } // try
   } // _D_DetailView_()

   public DetailView_ _DetailView_()
   {
      try {
         // If the owning request is not a GetOrderDetail_, this cast fails, and the error is
         // rethrown under "_DetailView_".
         _GetOrderDetail = (GetOrderDetail_)getRequest();
         DetailHeading = new StringAttribute(this, "DetailHeading");
         DetailList = new StringAttribute(this, "DetailList");
         v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
         v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
         v_vms_link_field_attr_ = new StringAttribute(this, "v_vms_link_field_attr_");
         ID = new IntegerAttribute(this, "ID");
         ID.setListener(this);
         return this;
      } catch (Throwable t) {
         throw new VScriptRuntimeException("_DetailView_", t);
      } // try
   } // _DetailView_()

   /**
    * Filters on v_vms_link_field_attr_ with one equality constraint; v_vms_link_attr_ plays no
    * part in this query.
    */
   public DataQuery byLink(String pv_vms_link_field)
   {
      try {
         DataConstraint[] __constraint__ = new DataConstraint[] {
            new EQConstraint(v_vms_link_field_attr_, pv_vms_link_field)
         };
         return createDataQuery(__constraint__, ID, true);
      } catch (Throwable t) {
         throw new VScriptRuntimeException("byLink", t);
      } // try
   } // DataQuery byLink(String pv_vms_link_field)

   /**
    * Selects rows whose link field is exactly "GetOrderDetailResponsePackage.OrderAmountView";
    * because the constraint tests equality, any change in spelling or case matches nothing.
    */
   public DataQuery getOrderAmount()
   {
      try {
         return byLink("GetOrderDetailResponsePackage.OrderAmountView");
      } catch (Throwable t) {
         throw new VScriptRuntimeException("getOrderAmount", t);
      } // try
   } // DataQuery getOrderAmount()

   /**
    * Works like getOrderAmount but with "GetOrderDetailResponsePackage.OrderDetailView"; errors
    * from byLink are wrapped a second time under this method's name.
    */
   public DataQuery getOrderDetail()
   {
      try {
         return byLink("GetOrderDetailResponsePackage.OrderDetailView");
      } catch (Throwable t) {
         throw new VScriptRuntimeException("getOrderDetail", t);
      } // try
   } // DataQuery getOrderDetail()

   /**
    * Builds the integer ID from the row's v_vms_key_attr_ text, and any conversion failure is
    * rethrown under "ID_getCallbackValue".
    */
   public Object ID_getCallbackValue(DataRow pDataRow)
   {
      try {
         return Platform.createInteger(v_vms_key_attr_.getStringValue(pDataRow));
      } catch (Throwable t) {
         throw new VScriptRuntimeException("ID_getCallbackValue", t);
      } // try
   } // Object ID_getCallbackValue(DataRow pDataRow)

   @Override
   public Object getCallbackValue(DataSourceAttribute pDataSourceAttribute, 
            DataRow pDataRow)
   {
      // Uses reference identity, so only the ID field created in _DetailView_ is handled locally;
      // every other attribute falls through to the superclass.
      if (pDataSourceAttribute == ID) {
         return ID_getCallbackValue(pDataRow);
      } else {
         return super.getCallbackValue(pDataSourceAttribute, pDataRow);
      } // if
   } // Object getCallbackValue(DataSourceAttribute pDataSourceAttribute, DataRow pDataRow)

   public GetOrderDetail_ _GetOrderDetail;
   public IntegerAttribute ID;
   public StringAttribute DetailHeading;
   public StringAttribute DetailList;
   public StringAttribute v_vms_key_attr_;
   public StringAttribute v_vms_link_attr_;
   public StringAttribute v_vms_link_field_attr_;
} // class DetailView_
