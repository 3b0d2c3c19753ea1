/*
 * Maps rows of the GetOrderDetail reply onto attributes and builds queries that select the rows
 * whose v_vms_link_attr_ equals a given link value. _DetailList_ must run after the constructor
 * and before any other method, because it creates every attribute field and registers this object
 * as ID's listener; until then those fields are null. ID stores no value of its own:
 * getCallbackValue works it out from each row's v_vms_key_attr_ text. _D_DetailList_ removes the
 * listener again.
 */
package TelraTra.VRPC.GetOrderDetail.Reply.DetailList;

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

public class DetailList_ extends VRPCOutputDataObject
   implements DataSourceAttributeListener
{
   public DetailList_(VRPCRequest pRequest, String pName)
   {
      super(pRequest, pName);
   } // DetailList_(VRPCRequest pRequest, String pName)

   /**
    * Clears the listener that _DetailList_ set; if _DetailList_ has not run, ID is still null and
    * the NullPointerException comes back as a VScriptRuntimeException.
    */
   public DetailList_ _D_DetailList_()
   {
      try {
         ID.setListener(null);
         return this;
      } catch (Throwable t) {
         throw new VScriptRuntimeException("_D_DetailList_", t);
      } // try
   } // _D_DetailList_()

   public DetailList_ _DetailList_()
   {
      try {
         // If the owning request is not a GetOrderDetail_, this cast throws, and the error is
         // rethrown under the name "_DetailList_".
         _GetOrderDetail = (GetOrderDetail_)getRequest();
         Items = new StringAttribute(this, "Items");
         v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
         v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
         ID = new IntegerAttribute(this, "ID");
         ID.setListener(this);
         return this;
      } catch (Throwable t) {
         throw new VScriptRuntimeException("_DetailList_", t);
      } // try
   } // _DetailList_()

   /**
    * The query has a single equality constraint, so it matches only rows whose v_vms_link_attr_
    * holds exactly pv_vms_link.
    */
   public DataQuery byLink(String pv_vms_link)
   {
      try {
         DataConstraint[] __constraint__ = new DataConstraint[] {
            new EQConstraint(v_vms_link_attr_, pv_vms_link)
         };
         return createDataQuery(__constraint__, ID, true);
      } catch (Throwable t) {
         throw new VScriptRuntimeException("byLink", t);
      } // try
   } // DataQuery byLink(String pv_vms_link)

   /**
    * Returns the same query as byLink; an error from byLink is already wrapped and gets wrapped a
    * second time under "getItems".
    */
   public DataQuery getItems(String pv_vms_link)
   {
      try {
         return byLink(pv_vms_link);
      } catch (Throwable t) {
         throw new VScriptRuntimeException("getItems", t);
      } // try
   } // DataQuery getItems(String pv_vms_link)

   /**
    * Converts the row's v_vms_key_attr_ text to an integer; a failure in reading or converting the
    * key is rethrown under this method's name.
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
      // Compares by reference, so only the ID field created in _DetailList_ is answered here;
      // every other attribute goes to the superclass.
      if (pDataSourceAttribute == ID) {
         return ID_getCallbackValue(pDataRow);
      } else {
         return super.getCallbackValue(pDataSourceAttribute, pDataRow);
      } // if
   } // Object getCallbackValue(DataSourceAttribute pDataSourceAttribute, DataRow pDataRow)

   public GetOrderDetail_ _GetOrderDetail;
   public IntegerAttribute ID;
   public StringAttribute Items;
   public StringAttribute v_vms_key_attr_;
   public StringAttribute v_vms_link_attr_;
} // class DetailList_
