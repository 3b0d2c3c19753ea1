/*
 * Reply record for one watch list item: ten columns read from the reply plus seven whose values
 * are computed per row. _WatchListItem_ must run first. It creates every attribute and registers
 * this object as listener on the seven computed ones, so getCallbackValue can route each to its
 * *_getCallbackValue method, which reads other columns of the same DataRow. _D_WatchListItem_
 * removes those listeners. The query methods filter with equality constraints on Type, the link
 * column or the computed isStockOrFund flag.
 */
package TelraTra.VRPC.GetWatchList.Reply.WatchListItem;

import TelraTra.VRPC.GetWatchList.GetWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttributeListener;
import com.telrebex.clientvdsc.application.datasource.IntegerAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.toolkit.StringUtils;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class WatchListItem_ extends VRPCOutputDataObject implements DataSourceAttributeListener {

   /**
   * Returns true if allowed in plan
   */
   public BooleanAttribute AllowedInPlan;

   /**
   * Integer form of the item key
   */
   public IntegerAttribute ID;

   /**
   * Returns true if the item is tradeable
   */
   public BooleanAttribute IsTradeable;

   /**
   * Last Price of the item
   */
   public StringAttribute LastPrice;

   /**
   * Name of the item; for options it holds the description lines
   */
   public StringAttribute Name;

   /**
   * name/display symbol
   */
   public StringAttribute Symbol;

   /**
    * Display text from the reply, used as the source of NumericChange.
    */
   public StringAttribute TodaysChange;

   /**
    * Display text from the reply, used as the source of NumericPercentChange.
    */
   public StringAttribute TodaysChangePercent;

   /**
   * A string indicating the type of the item: e.g. Stock, MutualFund, ExchangeTradedFund, Option
   */
   public StringAttribute Type;

   /**
   * Item key
   */
   public StringAttribute v_vms_key_attr_;

   /**
   * Link used to look up linked watch list items
   */
   public StringAttribute v_vms_link_attr_;

   /**
   * TodaysChange without "$", parentheses and commas
   */
   public StringAttribute NumericChange;

   /**
   * TodaysChangePercent without "%", parentheses and commas
   */
   public StringAttribute NumericPercentChange;

   /**
    * Computed per row, true only when Type is Stock, MutualFund or ExchangeTradedFund, and used as
    * the filter in stocksAndFunds.
    */
   public BooleanAttribute isStockOrFund;

   /**
   * first line of Name
   */
   public StringAttribute OptionDescriptionLine1;

   /**
   * second line of Name
   */
   public StringAttribute OptionDescriptionLine2;

   /**
   * third line of Name
   */
   public StringAttribute OptionDescriptionLine3;

   public WatchListItem_(VRPCRequest request, String dataObjName) {
      super(request, dataObjName);
   }

   public WatchListItem_ _D_WatchListItem_() {
      try {
         // Detaches the seven computed attributes set up in _WatchListItem_. If that method has
         // not run, the fields are null here and the failure is rethrown as
         // VScriptRuntimeException.
         NumericPercentChange.setListener(null);
         ID.setListener(null);
         isStockOrFund.setListener(null);
         OptionDescriptionLine2.setListener(null);
         OptionDescriptionLine1.setListener(null);
         NumericChange.setListener(null);
         OptionDescriptionLine3.setListener(null);
      } catch (Throwable e) {
        throw new VScriptRuntimeException("_D_WatchListItem_", e);
      }
      return this;
   }

   public WatchListItem_ _WatchListItem_() {
      try {
         _GetWatchList = (GetWatchList_)getRequest();
         AllowedInPlan = new BooleanAttribute(this, "AllowedInPlan");
         IsTradeable = new BooleanAttribute(this, "IsTradeable");
         LastPrice = new StringAttribute(this, "LastPrice");
         Name = new StringAttribute(this, "Name");
         Symbol = new StringAttribute(this, "Symbol");
         TodaysChange = new StringAttribute(this, "TodaysChange");
         TodaysChangePercent = new StringAttribute(this, "TodaysChangePercent");
         Type = new StringAttribute(this, "Type");
         v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
         v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
         // The computed attributes come after the ten reply columns, and only these seven get a
         // listener below.
         ID = new IntegerAttribute(this, "ID");
         isStockOrFund = new BooleanAttribute(this, "isStockOrFund");
         NumericChange = new StringAttribute(this, "NumericChange");
         NumericPercentChange = new StringAttribute(this, "NumericPercentChange");
         OptionDescriptionLine1 = new StringAttribute(this, "OptionDescriptionLine1");
         OptionDescriptionLine2 = new StringAttribute(this, "OptionDescriptionLine2");
         OptionDescriptionLine3 = new StringAttribute(this, "OptionDescriptionLine3");
         // Listeners are attached only after every attribute exists, because each callback reads
         // other attributes of this object such as Name, Type, TodaysChange, TodaysChangePercent
         // or v_vms_key_attr_.
         NumericPercentChange.setListener(this);
         ID.setListener(this);
         isStockOrFund.setListener(this);
         OptionDescriptionLine2.setListener(this);
         OptionDescriptionLine1.setListener(this);
         NumericChange.setListener(this);
         OptionDescriptionLine3.setListener(this);
      } catch (Throwable e) {
        throw new VScriptRuntimeException("_WatchListItem_", e);
      }
      return this;
   }

   public GetWatchList_ _GetWatchList;

   /**
    * Compares by reference against the seven computed attributes. Any other attribute, including
    * every reply column, falls through to the superclass.
    */
   public Object getCallbackValue(DataSourceAttribute attribute, DataRow dataRow) {
      if (attribute == OptionDescriptionLine3)
         return OptionDescriptionLine3_getCallbackValue(dataRow);
      if (attribute == OptionDescriptionLine2)
         return OptionDescriptionLine2_getCallbackValue(dataRow);
      if (attribute == OptionDescriptionLine1)
         return OptionDescriptionLine1_getCallbackValue(dataRow);
      if (attribute == NumericPercentChange)
         return NumericPercentChange_getCallbackValue(dataRow);
      if (attribute == NumericChange)
         return NumericChange_getCallbackValue(dataRow);
      if (attribute == isStockOrFund)
         return isStockOrFund_getCallbackValue(dataRow);
      if (attribute == ID)
         return ID_getCallbackValue(dataRow);
      return super.getCallbackValue(attribute, dataRow);
   }

   public DataQuery byLink(String linkAttr) {
      try {
         DataConstraint[] _whereClause_byLink = {
            new EQConstraint(v_vms_link_attr_, linkAttr)
         };
         // Matches rows whose link column equals linkAttr, passing the computed ID rather than the
         // key string as the attribute argument.
         return createDataQuery(_whereClause_byLink, ID, true);
      } catch (Throwable e) {
        throw new VScriptRuntimeException("byLink", e);
      }
   }

   public DataQuery etf() {
      try {
         DataConstraint[] _whereClause_etf = {
            new EQConstraint(Type, "ExchangeTradedFund")
         };
         // ExchangeTradedFund is one of the three strings isStockOrFund counts as true. Stock,
         // fund and ETF queries pass Symbol as the attribute argument, while options, links and
         // stocksAndFunds pass ID.
         return createDataQuery(_whereClause_etf, Symbol, true);
      } catch (Throwable e) {
        throw new VScriptRuntimeException("etf", e);
      }
   }

   public DataQuery funds() {
      try {
         DataConstraint[] _whereClause_funds = {
            new EQConstraint(Type, "MutualFund")
         };
         // Same shape as etf, matching Type against MutualFund.
         return createDataQuery(_whereClause_funds, Symbol, true);
      } catch (Throwable e) {
        throw new VScriptRuntimeException("funds", e);
      }
   }

   /**
   * Exchange traded funds
   */
   public DataQuery getETF() {
      try {
         // The get methods only delegate, so a failure is wrapped twice: first under the inner
         // query's name, then under this one.
         return etf();
      } catch (Throwable e) {
        throw new VScriptRuntimeException("getETF", e);
      }
   }

   /**
   * Mutual Funds
   */
   public DataQuery getFunds() {
      try {
         return funds();
      } catch (Throwable e) {
        throw new VScriptRuntimeException("getFunds", e);
      }
   }

   /**
   * Gets the linked items
   */
   public DataQuery getLinkedWatchListItems(String link) {
      try {
         return byLink(link);
      } catch (Throwable e) {
        throw new VScriptRuntimeException("getLinkedWatchListItems", e);
      }
   }

   public DataQuery getOptions() {
      try {
         return options();
      } catch (Throwable e) {
        throw new VScriptRuntimeException("getOptions", e);
      }
   }

   public DataQuery getStocks() {
      try {
         return stocks();
      } catch (Throwable e) {
        throw new VScriptRuntimeException("getStocks", e);
      }
   }

   public DataQuery getStocksAndFunds() {
      try {
         return stocksAndFunds();
      } catch (Throwable e) {
        throw new VScriptRuntimeException("getStocksAndFunds", e);
      }
   }

   /**
   * Options
   */
   public DataQuery options() {
      try {
         DataConstraint[] _whereClause_options = {
            new EQConstraint(Type, "Option")
         };
         // Option rows are excluded from stocksAndFunds, because isStockOrFund gives false for
         // them.
         return createDataQuery(_whereClause_options, ID, true);
      } catch (Throwable e) {
        throw new VScriptRuntimeException("options", e);
      }
   }

   public DataQuery stocks() {
      try {
         DataConstraint[] _whereClause_stocks = {
            new EQConstraint(Type, "Stock")
         };
         // Matches Type against Stock, the third string isStockOrFund accepts.
         return createDataQuery(_whereClause_stocks, Symbol, true);
      } catch (Throwable e) {
        throw new VScriptRuntimeException("stocks", e);
      }
   }

   /**
   * funds and stocks
   */
   public DataQuery stocksAndFunds() {
      try {
         DataConstraint[] _whereClause_stocksAndFunds = {
            new EQConstraint(isStockOrFund, true)
         };
         // Filters on a computed column, so each row's flag comes from
         // isStockOrFund_getCallbackValue, and a row without a Type makes that callback throw.
         return createDataQuery(_whereClause_stocksAndFunds, ID, true);
      } catch (Throwable e) {
        throw new VScriptRuntimeException("stocksAndFunds", e);
      }
   }

   public Object ID_getCallbackValue(DataRow dataRow) {
      try {
         // Converts the key string of the same row to an integer object. Whatever the conversion
         // throws is rethrown under this method's name.
         return Platform.createInteger(v_vms_key_attr_.getStringValue(dataRow));
      } catch (Throwable e) {
        throw new VScriptRuntimeException("ID_getCallbackValue", e);
      }
   }

   public Object NumericChange_getCallbackValue(DataRow dataRow) {
      try {
         // Strips dollar signs, then both parentheses, then commas, so "($1,234.50)" gives
         // "1234.50" and "+$3.10" gives "+3.10". A value written in parentheses therefore comes
         // out with no sign.
         return StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(TodaysChange.getStringValue(dataRow), "$", ""), "(", ""), ")", ""), ",", "");
      } catch (Throwable e) {
        throw new VScriptRuntimeException("NumericChange_getCallbackValue", e);
      }
   }

   public Object NumericPercentChange_getCallbackValue(DataRow dataRow) {
      try {
         // Same chain with "%" in place of "$": "(1,2.5%)" becomes "12.5" and "0.75%" becomes
         // "0.75". The parentheses are dropped without adding a minus sign.
         return StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(TodaysChangePercent.getStringValue(dataRow), "%", ""), "(", ""), ")", ""), ",", "");
      } catch (Throwable e) {
        throw new VScriptRuntimeException("NumericPercentChange_getCallbackValue", e);
      }
   }

   public Object OptionDescriptionLine1_getCallbackValue(DataRow dataRow) {
      try {
         String name = Name.getStringValue(dataRow);
         if (name != null) {
            // The literal "\\n" is two characters, a backslash followed by n, not a line break.
            // That is why the next two methods skip two characters past each match. A null Name,
            // or one without that pair, gives an empty first line rather than the whole name.
            int breakIdx = name.indexOf("\\n");
            if (breakIdx != -1)
               return name.substring(0, breakIdx);
         }
         return "";
      } catch (Throwable e) {
        throw new VScriptRuntimeException("OptionDescriptionLine1_getCallbackValue", e);
      }
   }

   public Object OptionDescriptionLine2_getCallbackValue(DataRow dataRow) {
      try {
         String name = Name.getStringValue(dataRow);
         if (name != null) {
            int breakIdx = name.indexOf("\\n");
            if (breakIdx != -1) {
               // The second search starts just after the first pair. For a Name ABC, pair, DEF,
               // pair, GHI, the first pair is at index 3, the search starts at 5 and finds index
               // 8, and substring(5, 8) gives DEF. With only one pair the result is empty.
               int breakIdx2 = name.indexOf("\\n", breakIdx + 2);
               if (breakIdx2 != -1)
                  return name.substring(breakIdx + 2, breakIdx2);
            }
         }
         return "";
      } catch (Throwable e) {
        throw new VScriptRuntimeException("OptionDescriptionLine2_getCallbackValue", e);
      }
   }

   public Object OptionDescriptionLine3_getCallbackValue(DataRow dataRow) {
      try {
         String name = Name.getStringValue(dataRow);
         if (name != null) {
            int breakIdx = name.indexOf("\\n");
            if (breakIdx != -1) {
               int breakIdx2 = name.indexOf("\\n", breakIdx + 2);
               if (breakIdx2 != -1)
                  return name.substring(breakIdx2 + 2, name.length());
            }
         }
         return "";
      } catch (Throwable e) {
        throw new VScriptRuntimeException("OptionDescriptionLine3_getCallbackValue", e);
      }
   }

   /**
   * if watch list item is stock or fund
   */
   public Object isStockOrFund_getCallbackValue(DataRow dataRow) {
      try {
         String itemType = Type.getStringValue(dataRow);
         // A null Type throws here and is rethrown as VScriptRuntimeException. Option and every
         // other type string give false.
         if (itemType.equals("Stock") || itemType.equals("MutualFund") || itemType.equals("ExchangeTradedFund"))
            return Platform.createBoolean(true);
         else
            return Platform.createBoolean(false);
      } catch (Throwable e) {
        throw new VScriptRuntimeException("isStockOrFund_getCallbackValue", e);
      }
   }

}
