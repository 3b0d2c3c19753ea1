/*
 * Holds one item row of the delete-from-watch-list reply: plain attributes read from the reply
 * data, plus three computed attributes (NumericChange, NumericPercentChange, isStockOrFund) whose
 * values are produced from other attributes of the same row. _WatchListItem_ must run first,
 * because it creates every attribute and registers this object as listener for the computed ones.
 * After that the framework calls getCallbackValue, which routes each computed attribute to its own
 * method. stocksAndFunds filters rows on the computed isStockOrFund value, and _D_WatchListItem_
 * detaches the listeners again.
 */
package TelraTra.VRPC.DeleteSymbolFromWatchList.Reply.WatchListItem;

import TelraTra.VRPC.DeleteSymbolFromWatchList.DeleteSymbolFromWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttributeListener;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.toolkit.StringUtils;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class WatchListItem_
  extends VRPCOutputDataObject
  implements DataSourceAttributeListener
{
  public DeleteSymbolFromWatchList_ _DeleteSymbolFromWatchList;
  public BooleanAttribute AllowedInPlan;
  public BooleanAttribute IsTradeable;
  public StringAttribute LastPrice;
  public StringAttribute Name;
  public StringAttribute Symbol;
  public StringAttribute TodaysChange;
  public StringAttribute TodaysChangePercent;
  public StringAttribute Type;
  public StringAttribute v_vms_key_attr_;
  public BooleanAttribute isStockOrFund;
  public StringAttribute NumericChange;
  public StringAttribute NumericPercentChange;

  public WatchListItem_(VRPCRequest request, String objectName)
  {
    super(request, objectName);
  }

  /**
   * Teardown reverses the listener registration; it needs _WatchListItem_ to have run, or the null
   * fields fail and the error is rethrown as VScriptRuntimeException.
   */
  public WatchListItem_ _D_WatchListItem_()
  {
    try
    {
      this.NumericPercentChange.setListener(null);
      this.NumericChange.setListener(null);
      this.isStockOrFund.setListener(null);
      return this;
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("_D_WatchListItem_", t);
    }
  }

  public WatchListItem_ _WatchListItem_()
  {
    try
    {
      // The cast fails for any request that is not a DeleteSymbolFromWatchList_, and the failure
      // is wrapped like every other error here.
      this._DeleteSymbolFromWatchList = ((DeleteSymbolFromWatchList_)getRequest());
      this.AllowedInPlan = new BooleanAttribute(this, "AllowedInPlan");
      this.IsTradeable = new BooleanAttribute(this, "IsTradeable");
      this.LastPrice = new StringAttribute(this, "LastPrice");
      this.Name = new StringAttribute(this, "Name");
      this.Symbol = new StringAttribute(this, "Symbol");
      this.TodaysChange = new StringAttribute(this, "TodaysChange");
      this.TodaysChangePercent = new StringAttribute(this, "TodaysChangePercent");
      this.Type = new StringAttribute(this, "Type");
      this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      this.isStockOrFund = new BooleanAttribute(this, "isStockOrFund");
      this.NumericChange = new StringAttribute(this, "NumericChange");
      this.NumericPercentChange = new StringAttribute(this, "NumericPercentChange");
      // Computed attributes get their values through getCallbackValue
      this.NumericPercentChange.setListener(this);
      this.NumericChange.setListener(this);
      this.isStockOrFund.setListener(this);
      return this;
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("_WatchListItem_", t);
    }
  }

  public Object getCallbackValue(DataSourceAttribute attribute, DataRow row)
  {
    // The match is by object identity, not by attribute name, so only these three instances are
    // computed here; every other attribute falls through to the superclass.
    return attribute == this.NumericPercentChange ? NumericPercentChange_getCallbackValue(row) : attribute == this.NumericChange ? NumericChange_getCallbackValue(row) : attribute == this.isStockOrFund ? isStockOrFund_getCallbackValue(row) : super.getCallbackValue(attribute, row);
  }

  public DataQuery getStocksAndFunds()
  {
    try
    {
      return stocksAndFunds();
    }
    catch (Throwable t)
    {
      // An error from stocksAndFunds is already a VScriptRuntimeException and gets wrapped a
      // second time under this name.
      throw new VScriptRuntimeException("getStocksAndFunds", t);
    }
  }

  public DataQuery stocksAndFunds()
  {
    try
    {
      // The single constraint compares the computed isStockOrFund with true, so the query keeps
      // only rows whose Type is Stock or MutualFund; it is built with the key attribute and true.
      DataConstraint[] whereClause = new DataConstraint[] { new EQConstraint(this.isStockOrFund, true) };
      return createDataQuery(whereClause, this.v_vms_key_attr_, true);
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("stocksAndFunds", t);
    }
  }

  // Strips the currency sign and parentheses from today's change
  public Object NumericChange_getCallbackValue(DataRow row)
  {
    try
    {
      // "$" is removed first, then "(", then ")", so a TodaysChange of "$(1.25)" becomes "1.25".
      return StringUtils.replace(StringUtils.replace(StringUtils.replace(this.TodaysChange.getStringValue(row), "$", ""), "(", ""), ")", "");
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("NumericChange_getCallbackValue", t);
    }
  }

  // Strips the percent sign and parentheses from today's percent change
  public Object NumericPercentChange_getCallbackValue(DataRow row)
  {
    try
    {
      // A TodaysChangePercent of "(0.84%)" loses "%", then "(", then ")", giving "0.84".
      return StringUtils.replace(StringUtils.replace(StringUtils.replace(this.TodaysChangePercent.getStringValue(row), "%", ""), "(", ""), ")", "");
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("NumericPercentChange_getCallbackValue", t);
    }
  }

  public Object isStockOrFund_getCallbackValue(DataRow row)
  {
    try
    {
      String str = this.Type.getStringValue(row);
      // The comparison is exact and case-sensitive, so "Stock" gives true while "stock" or "Bond"
      // gives false; the result is a platform boolean, not a primitive.
      return (str.equals("Stock")) || (str.equals("MutualFund")) ? Platform.createBoolean(true) : Platform.createBoolean(false);
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("isStockOrFund_getCallbackValue", t);
    }
  }

}
