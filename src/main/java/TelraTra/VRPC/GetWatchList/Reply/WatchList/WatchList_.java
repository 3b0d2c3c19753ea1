/*
 * Reply record for watch lists with Id, Items, Name, StatusMessage and key columns, plus two
 * queries over its rows. _WatchList_ must run before byId, because byId reads the Id and key
 * attributes that only it creates. The getWatchListById and getWatchLists methods only delegate to
 * byId and byNaturalOrder.
 */
package TelraTra.VRPC.GetWatchList.Reply.WatchList;

import TelraTra.VRPC.GetWatchList.GetWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

public class WatchList_ extends VRPCOutputDataObject {

   public StringAttribute Id;

   public StringAttribute Items;

   public StringAttribute Name;

   public StringAttribute StatusMessage;

   public StringAttribute v_vms_key_attr_;

   public WatchList_(VRPCRequest request, String dataObjName) {
      super(request, dataObjName);
   }

   public WatchList_ _D_WatchList_() {
      return this;
   }

   public WatchList_ _WatchList_() {
      try {
         _GetWatchList = (GetWatchList_)getRequest();
         Id = new StringAttribute(this, "Id");
         Items = new StringAttribute(this, "Items");
         Name = new StringAttribute(this, "Name");
         StatusMessage = new StringAttribute(this, "StatusMessage");
         v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      } catch (Throwable e) {
        throw new VScriptRuntimeException("_WatchList_", e);
      }
      return this;
   }

   public GetWatchList_ _GetWatchList;

   public DataQuery byId(String id) {
      try {
         DataConstraint[] _whereClause_byId = {
            new EQConstraint(Id, id)
         };
         // Matches rows whose Id equals the argument and passes the key column as the query's
         // attribute argument. Called before _WatchList_, Id is still null when the constraint is
         // built.
         return createDataQuery(_whereClause_byId, v_vms_key_attr_, true);
      } catch (Throwable e) {
        throw new VScriptRuntimeException("byId", e);
      }
   }

   public DataQuery byNaturalOrder() {
      try {
         DataConstraint[] _whereClause_byNaturalOrder = {
            
         };
         // The empty constraint array filters no rows, and the attribute argument is null, unlike
         // byId.
         return createDataQuery(_whereClause_byNaturalOrder, null, true);
      } catch (Throwable e) {
        throw new VScriptRuntimeException("byNaturalOrder", e);
      }
   }

   /**
   * Returns the watch list that has the same id.
   */
   public DataQuery getWatchListById(String id) {
      try {
         // Errors from byId are already wrapped under byId and get wrapped again here.
         return byId(id);
      } catch (Throwable e) {
        throw new VScriptRuntimeException("getWatchListById", e);
      }
   }

   /**
   * Returns all the watchlists.
   */
   public DataQuery getWatchLists() {
      try {
         return byNaturalOrder();
      } catch (Throwable e) {
        throw new VScriptRuntimeException("getWatchLists", e);
      }
   }

}
