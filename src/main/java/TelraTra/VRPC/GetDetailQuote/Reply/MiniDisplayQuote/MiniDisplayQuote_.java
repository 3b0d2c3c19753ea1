/*
 * Represents the quote rows of the GetDetailQuote reply and adds attributes that are computed for
 * each row from the stored ones. Stored values such as Price, Change and PercentChange come from
 * the reply, while twelve attributes get their value through getCallbackValue, which sends each
 * one to its own *_getCallbackValue method. Several derivations chain: SymbolType and Security
 * follow v_vms_link_attr_ into the request's SymbolInformation, and isStockOrFund in turn reads
 * SymbolType. _MiniDisplayQuote_ must run first to create the attributes and register this object
 * as their listener. _D_MiniDisplayQuote_ detaches those listeners, and the query methods filter
 * rows by key, by symbol type or by the stock-or-fund flag.
 */
package TelraTra.VRPC.GetDetailQuote.Reply.MiniDisplayQuote;

import TelraTra.VRPC.GetDetailQuote.GetDetailQuote_;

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

public class MiniDisplayQuote_ extends VRPCOutputDataObject implements DataSourceAttributeListener
{
  // Implementation
  public MiniDisplayQuote_(VRPCRequest requestDataObject, String name)
  {
    super(requestDataObject, name);
  }
  public GetDetailQuote_    _GetDetailQuote;
  public StringAttribute    AsOfDate;
  public StringAttribute    Change;
  public StringAttribute    PercentChange;
  public StringAttribute    Price;
  public StringAttribute    ServiceLevel;
  public StringAttribute    ServiceLevelDisplay;
  /**
   * Row key: first() matches it against "0", and ID derives its integer from it.
   */
  public StringAttribute    v_vms_key_attr_;
  /**
   * Link key of each row, used to fetch the matching SymbolInformation entries for Security and
   * SymbolType.
   */
  public StringAttribute    v_vms_link_attr_;
  /**
   * IndexName and every attribute declared after it are computed through the listener callbacks
   * instead of being stored in the reply.
   */
  public StringAttribute    IndexName;
  public StringAttribute    SymbolType;
  public IntegerAttribute   ID;
  public BooleanAttribute   isStockOrFund;
  public StringAttribute    Security;
  public StringAttribute    ServiceLevelType;
  public StringAttribute    IndexDisplayName;
  public StringAttribute    SymbolDisplayName;
  public StringAttribute    QuotePrice;
  public StringAttribute    QuotePriceNumeric;
  public StringAttribute    QuoteChange;
  public StringAttribute    QuotePercentChange;
  /**
   * Detaches this object as listener from each derived attribute, reversing the registrations in
   * _MiniDisplayQuote_. It dereferences every field, so calling it before initialization fails
   * with a wrapped NullPointerException.
   */
  public MiniDisplayQuote_ _D_MiniDisplayQuote_()
  {
    try
    {
      ServiceLevelType.setListener(null);
      Security.setListener(null);
      IndexName.setListener(null);
      QuotePercentChange.setListener(null);
      QuotePrice.setListener(null);
      SymbolType.setListener(null);
      QuotePriceNumeric.setListener(null);
      QuoteChange.setListener(null);
      IndexDisplayName.setListener(null);
      ID.setListener(null);
      SymbolDisplayName.setListener(null);
      isStockOrFund.setListener(null);
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("_D_MiniDisplayQuote_", e);
    }
    return this;
  }
  /**
   * Creates every attribute first and only then registers the listener. The callbacks read other
   * attributes, for example Security needs v_vms_link_attr_ and isStockOrFund needs SymbolType, so
   * all of them must exist before any derived value is requested.
   */
  public MiniDisplayQuote_ _MiniDisplayQuote_()
  {
    try
    {
      // The cast ties this object to the GetDetailQuote_ request whose SymbolInformation and
      // QuoteServiceLevelType the callbacks read, and a request of another type fails here.
      _GetDetailQuote = (GetDetailQuote_)getRequest();
      AsOfDate = new StringAttribute(this, "AsOfDate");
      Change = new StringAttribute(this, "Change");
      PercentChange = new StringAttribute(this, "PercentChange");
      Price = new StringAttribute(this, "Price");
      ServiceLevel = new StringAttribute(this, "ServiceLevel");
      ServiceLevelDisplay = new StringAttribute(this, "ServiceLevelDisplay");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
      IndexName = new StringAttribute(this, "IndexName");
      SymbolType = new StringAttribute(this, "SymbolType");
      ID = new IntegerAttribute(this, "ID");
      isStockOrFund = new BooleanAttribute(this, "isStockOrFund");
      Security = new StringAttribute(this, "Security");
      ServiceLevelType = new StringAttribute(this, "ServiceLevelType");
      IndexDisplayName = new StringAttribute(this, "IndexDisplayName");
      SymbolDisplayName = new StringAttribute(this, "SymbolDisplayName");
      QuotePrice = new StringAttribute(this, "QuotePrice");
      QuotePriceNumeric = new StringAttribute(this, "QuotePriceNumeric");
      QuoteChange = new StringAttribute(this, "QuoteChange");
      QuotePercentChange = new StringAttribute(this, "QuotePercentChange");
      ServiceLevelType.setListener(this);
      Security.setListener(this);
      IndexName.setListener(this);
      QuotePercentChange.setListener(this);
      QuotePrice.setListener(this);
      SymbolType.setListener(this);
      QuotePriceNumeric.setListener(this);
      QuoteChange.setListener(this);
      IndexDisplayName.setListener(this);
      ID.setListener(this);
      SymbolDisplayName.setListener(this);
      isStockOrFund.setListener(this);
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("_MiniDisplayQuote_", e);
    }
    return this;
  }
  public DataQuery first()
  {
    try
    {
      // Builds a query for the rows whose key equals the string "0", passing null where indices()
      // and stocksAndFunds() pass an attribute.
      DataConstraint[] _whereClause_first = new DataConstraint[] {new EQConstraint(v_vms_key_attr_, "0")};
      return createDataQuery(_whereClause_first, null, true);
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("first", e);
    }
  }
  public DataQuery getFirst()
  {
    try
    {
      return first();
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("getFirst", e);
    }
  }
  /**
   * Matches the attribute by identity against each derived field and routes it to that field's
   * method. Any other attribute, such as Price or AsOfDate, falls through to the superclass
   * handling.
   */
  public Object getCallbackValue(DataSourceAttribute attribute, DataRow row)
  {
    if (attribute == QuotePercentChange)
      return QuotePercentChange_getCallbackValue(row);
    else if (attribute == QuoteChange)
      return QuoteChange_getCallbackValue(row);
    else if (attribute == QuotePriceNumeric)
      return QuotePriceNumeric_getCallbackValue(row);
    else if (attribute == QuotePrice)
      return QuotePrice_getCallbackValue(row);
    else if (attribute == SymbolDisplayName)
      return SymbolDisplayName_getCallbackValue(row);
    else if (attribute == IndexDisplayName)
      return IndexDisplayName_getCallbackValue(row);
    else if (attribute == IndexName)
      return IndexName_getCallbackValue(row);
    else if (attribute == ServiceLevelType)
      return ServiceLevelType_getCallbackValue(row);
    else if (attribute == SymbolType)
      return SymbolType_getCallbackValue(row);
    else if (attribute == Security)
      return Security_getCallbackValue(row);
    else if (attribute == isStockOrFund)
      return isStockOrFund_getCallbackValue(row);
    else if (attribute == ID)
      return ID_getCallbackValue(row);
    else
      return super.getCallbackValue(attribute, row);
  }
  public DataQuery getMarketIndices()
  {
    try
    {
      return indices();
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("getMarketIndices", e);
    }
  }
  public DataQuery getStocksAndFunds()
  {
    try
    {
      return stocksAndFunds();
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("getStocksAndFunds", e);
    }
  }
  public DataQuery indices()
  {
    try
    {
      // Keeps the rows whose derived SymbolType is "Index", with IndexName passed to
      // createDataQuery alongside the filter.
      DataConstraint[] _whereClause_indices = new DataConstraint[] {new EQConstraint(SymbolType, "Index")};
      return createDataQuery(_whereClause_indices, IndexName, true);
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("indices", e);
    }
  }
  public DataQuery stocksAndFunds()
  {
    try
    {
      // Keeps the rows whose derived isStockOrFund flag is true, which requires a linked symbol of
      // one of the four accepted types. ID is passed alongside the filter.
      DataConstraint[] _whereClause_stocksAndFunds = new DataConstraint[] {new EQConstraint(isStockOrFund, true)};
      return createDataQuery(_whereClause_stocksAndFunds, ID, true);
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("stocksAndFunds", e);
    }
  }
  public Object ID_getCallbackValue(DataRow row)
  {
    try
    {
      // Turns the row's string key into an Integer, so a key of "3" yields 3.
      return Platform.createInteger(v_vms_key_attr_.getStringValue(row));
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("ID_getCallbackValue", e);
    }
  }
  public Object IndexDisplayName_getCallbackValue(DataRow row)
  {try{
    return null;
    }
  catch (Throwable e)
  {
    throw new VScriptRuntimeException("IndexDisplayName_getCallbackValue", e);
  }
  }
  public Object IndexName_getCallbackValue(DataRow row)
  {
    try
    {
      
      // The mapping starts from the derived Security symbol, so it depends on the linked
      // SymbolInformation row.
      String ret = Security.getStringValue(row);
      
      // Map index symbols to their display names
      if (ret!=null){
    		  if(ret.equals("$DJIA")){
    			  ret = "DOW";
    		  }else if(ret.equals("$COMP")){
    			  ret = "NASDAQ";
    		  }else if(ret.equals("$SPX")){
    			  ret= "S&P 500";
    		  } 
      }
        // A symbol other than the three mapped ones is returned unchanged, and so is a null
        // symbol. For example "$SPX" becomes "S&P 500", while an unlisted symbol keeps its own
        // text.
        return (Object)ret;
      }
    
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("IndexName_getCallbackValue", e);
    }
  }
  public Object QuoteChange_getCallbackValue(DataRow row)
  {
    try
    {
      // Strips dollar signs, both parentheses and commas in four nested passes, so "($1,234.50)"
      // becomes "1234.50".
      return StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(Change.getStringValue(row), "$", ""), "(", ""), ")", ""), ",", "");
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("QuoteChange_getCallbackValue", e);
    }
  }
  public Object QuotePercentChange_getCallbackValue(DataRow row)
  {
    try
    {
      // Applies the same stripping to the percentage but removes the percent sign instead of the
      // dollar sign, so "(12.5%)" becomes "12.5".
      return StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(PercentChange.getStringValue(row), "%", ""), "(", ""), ")", ""), ",", "");
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("QuotePercentChange_getCallbackValue", e);
    }
  }
  public Object QuotePriceNumeric_getCallbackValue(DataRow row)
  {
    try
    {
      // Removes only the dollar sign and commas, so "$1,234.50" yields "1234.50".
      return StringUtils.replace(StringUtils.replace(Price.getStringValue(row), "$", ""), ",", "");
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("QuotePriceNumeric_getCallbackValue", e);
    }
  }
  public Object QuotePrice_getCallbackValue(DataRow row)
  {
    try
    {
      String ret = Price.getStringValue(row);
      // Unlike QuotePriceNumeric, this keeps the commas, so "$1,234.50" becomes "1,234.50".
      ret = StringUtils.replace(ret, "$", "");	
      return ret;
      
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("QuotePrice_getCallbackValue", e);
    }
  }
  public Object Security_getCallbackValue(DataRow row)
  {
    try
    {
      // Looks up the SymbolInformation entries linked by this row's link key and takes the first
      // one. When there is no linked entry, the result is null instead of an exception.
      DataRow rowx = _GetDetailQuote.SymbolInformation.getLinkedSymbolInformation(v_vms_link_attr_.getStringValue(row)).getRowSet().first();
      return rowx != null ? _GetDetailQuote.SymbolInformation.Symbol.getStringValue(rowx) : null;
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("Security_getCallbackValue", e);
    }
  }
  public Object ServiceLevelType_getCallbackValue(DataRow row)
  {
	    try
	    {
			// The value does not depend on the row: every row gets the first QuoteServiceLevelType
			// value with a colon appended, so "Basic" gives "Basic:". The result is null when
			// there is no first row.
			DataRow rowx = _GetDetailQuote.QuoteServiceLevelType.getRowSet().first();
				return rowx != null ? _GetDetailQuote.QuoteServiceLevelType.Value.getStringValue(rowx)+":" : null;
	    }
	    catch (Throwable e)
	    {
	      throw new VScriptRuntimeException("ServiceLevelType_getCallbackValue", e);
	    }
	  }
  public Object SymbolDisplayName_getCallbackValue(DataRow row)
  {try{
    return null;
    }
  catch (Throwable e)
  {
    throw new VScriptRuntimeException("SymbolDisplayName_getCallbackValue", e);
  }
  }
  public Object SymbolType_getCallbackValue(DataRow row)
  {
    try
    {
      // Does the same lookup as Security but returns the SymbolType column, which indices() and
      // isStockOrFund rely on.
      DataRow rowx = _GetDetailQuote.SymbolInformation.getLinkedSymbolInformation(v_vms_link_attr_.getStringValue(row)).getRowSet().first();
      return rowx != null ? _GetDetailQuote.SymbolInformation.SymbolType.getStringValue(rowx) : null;
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("SymbolType_getCallbackValue", e);
    }
  }
  public Object isStockOrFund_getCallbackValue(DataRow row)
  {
    try
    {
      // Reads the derived SymbolType. If no symbol is linked it is null, and the result is false.
      String symbolType = SymbolType.getStringValue(row);
      if (symbolType == null)
        return Platform.createBoolean(false);
      // These are exact, case-sensitive comparisons. Only these four type strings count, so
      // "Index" or any other type yields false.
      if (symbolType.equals("Stock")
              || symbolType.equals("Mutual Fund")
              || symbolType.equals("Exchange-Traded Fund")
              || symbolType.equals("ADR/International")
                )
      {
    	  return Platform.createBoolean(true);
      }
      else
      {
    	  return Platform.createBoolean(false);
      }
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("isStockOrFund_getCallbackValue", e);
    }
  }
  public String getAsOfDate()
  {
    try
    {
      // This getter and the three after it read from the first row of this object's row set,
      // whichever row the caller is working with.
      return AsOfDate.getStringValue(getRowSet().first());
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("getAsOfDate", e);
    }
  }
  public String getChange()
  {
    try
    {
      return Change.getStringValue(getRowSet().first());
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("getChange", e);
    }
  }
  public String getPercentChange()
  {
    try
    {
      return PercentChange.getStringValue(getRowSet().first());
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("getPercentChange", e);
    }
  }
  public String getPrice()
  {
    try
    {
      return Price.getStringValue(getRowSet().first());
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("getPrice", e);
    }
  }
}
