/*
 * Describes one market mover row in a GetMarketMovers reply and supplies its query. The raw fields
 * LastPrice, PriceChange, PercentChange and Volume hold text, and four matching *Value attributes
 * are computed through getCallbackValue, which strips commas from that text. The initialization
 * method creates all attributes and then registers this object as listener on the four computed
 * ones. The destroy method removes those listeners, so it must run only after initialization.
 * getMarketMovers returns the byNaturalOrder query.
 */
package TelraTra.VRPC.GetMarketMovers.Reply.MarketMover;

import TelraTra.VRPC.GetMarketMovers.GetMarketMovers_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttributeListener;
import com.telrebex.clientvdsc.application.datasource.IntegerAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.toolkit.StringUtils;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

/** 
  * VRPCOutputDataObject.  
  */
public class MarketMover_ extends VRPCOutputDataObject  implements DataSourceAttributeListener {
	public GetMarketMovers_ _GetMarketMovers;
	public StringAttribute v_vms_key_attr_;
	public IntegerAttribute ChangeStatus;
	public StringAttribute Company;
	public StringAttribute Exchange;
	public StringAttribute LastPrice;
	public StringAttribute PercentChange;
	public StringAttribute PriceChange;
	public StringAttribute QuoteDate;
	public StringAttribute QuoteType;
	public IntegerAttribute SortId;
	public StringAttribute Symbol;
	public StringAttribute Tradable;
	public StringAttribute Volume;
	public StringAttribute LastPriceValue;
	public StringAttribute PriceChangeValue;
	public StringAttribute PercentChangeValue;
	public StringAttribute VolumeValue;




public MarketMover_(VRPCRequest request, String name) {   
    super(request, name);  
}




/**
 * Builds the query from an empty constraint array and a null second argument, and wraps any
 * Throwable with the method name.
 */
public DataQuery byNaturalOrder()
{
	try {
	DataConstraint[] _p0 = new DataConstraint[] { 
	};

		return createDataQuery( _p0 , null,
						true );
	}
	catch (Throwable t) {
		throw new VScriptRuntimeException("byNaturalOrder", t);
	}
}


/**
 * Clears the listeners set in _MarketMover_. If this is called before initialization the fields
 * are null, so the first setListener call throws and the error is rethrown as
 * VScriptRuntimeException.
 */
public MarketMover_ _D_MarketMover_() {
	try {
		VolumeValue.setListener(null);
		PercentChangeValue.setListener(null);
		LastPriceValue.setListener(null);
		PriceChangeValue.setListener(null);
		return this;
	} catch (Throwable t) {
		throw new VScriptRuntimeException("_D_MarketMover_",t);
	}
}
 /** 

 * Output Data Object initialization method. 

 */ 
public MarketMover_ _MarketMover_() {
    try {
    	_GetMarketMovers = (GetMarketMovers_) getRequest();
		ChangeStatus = new IntegerAttribute(this, "ChangeStatus");
		Company = new StringAttribute(this, "Company");
		Exchange = new StringAttribute(this, "Exchange");
		LastPrice = new StringAttribute(this, "LastPrice");
		PercentChange = new StringAttribute(this, "PercentChange");
		PriceChange = new StringAttribute(this, "PriceChange");
		QuoteDate = new StringAttribute(this, "QuoteDate");
		QuoteType = new StringAttribute(this, "QuoteType");
		SortId = new IntegerAttribute(this, "SortId");
		Symbol = new StringAttribute(this, "Symbol");
		Tradable = new StringAttribute(this, "Tradable");
		Volume = new StringAttribute(this, "Volume");
v_vms_key_attr_ = new StringAttribute(this,   "v_vms_key_attr_");
		LastPriceValue = new StringAttribute(this, "LastPriceValue");
		PriceChangeValue = new StringAttribute(this, "PriceChangeValue");
		PercentChangeValue = new StringAttribute(this, "PercentChangeValue");
		// Listeners are attached only after all four computed attributes exist, because
		// setListener is called on each field and a null field would throw.
		VolumeValue = new StringAttribute(this, "VolumeValue");
		
		// add DataSourceAttributeListeners
		VolumeValue.setListener(this);
		PercentChangeValue.setListener(this);
		LastPriceValue.setListener(this);
		PriceChangeValue.setListener(this);
		return this;
    } catch (Throwable t) {
        throw new VScriptRuntimeException("_MarketMover_",t);
    }
}


	/**
	 * Dispatches by reference identity against the four computed fields. Any other attribute, the
	 * raw ones included, is passed to the superclass implementation.
	 */
	public Object getCallbackValue(DataSourceAttribute attribute, DataRow row) {
		if (attribute == VolumeValue) {
			return VolumeValue_getCallbackValue(row);
		} else if (attribute == PercentChangeValue) {
			return PercentChangeValue_getCallbackValue(row);
		} else if (attribute == PriceChangeValue) {
			return PriceChangeValue_getCallbackValue(row);
		} else if (attribute == LastPriceValue) {
			return LastPriceValue_getCallbackValue(row);
		}
		return super.getCallbackValue(attribute,row);
	}

/**
 * Only delegates to byNaturalOrder. A failure there is already wrapped, and it is wrapped again
 * here under this method's name.
 */
public DataQuery getMarketMovers()
{
	try {
	return byNaturalOrder();
	}
	catch (Throwable t) {
		throw new VScriptRuntimeException("getMarketMovers", t);
	}
}


	/**
	 * Reads the raw LastPrice text for the row and removes commas, so "1,234.50" becomes
	 * "1234.50".
	 */
	public Object LastPriceValue_getCallbackValue(DataRow row) {
		try {
			// assign callback attribute return value
			String val = LastPrice.getStringValue(row);
			// The null check keeps null away from the replace call, so a missing raw value yields
			// null.
			if (val != null) {
				val = StringUtils.replace(val, ",","");
			} else {
				val = null;
			}
			return val;


		} catch (Throwable t) {
			throw new VScriptRuntimeException("LastPriceValue_getCallbackValue", t);
		}
	}

	/**
	 * Applies the same comma stripping to PercentChange, so "1,050.25" becomes "1050.25", and null
	 * stays null.
	 */
	public Object PercentChangeValue_getCallbackValue(DataRow row) {
		try {
			// assign callback attribute return value
			String val = PercentChange.getStringValue(row);
			if (val != null) {
				val = StringUtils.replace(val, ",","");
			} else {
				val = null;
			}
			return val;


		} catch (Throwable t) {
			throw new VScriptRuntimeException("PercentChangeValue_getCallbackValue", t);
		}
	}

	/**
	 * Applies the same pattern to PriceChange, so "-1,200.00" becomes "-1200.00" with its sign
	 * kept.
	 */
	public Object PriceChangeValue_getCallbackValue(DataRow row) {
		try {
			// assign callback attribute return value
			String val = PriceChange.getStringValue(row);
			if (val != null) {
				val = StringUtils.replace(val, ",","");
			} else {
				val = null;
			}
			return val;


		} catch (Throwable t) {
			throw new VScriptRuntimeException("PriceChangeValue_getCallbackValue", t);
		}
	}

	/**
	 * Applies the same pattern to Volume, so "12,345" becomes "12345". The result is still a
	 * String, since VolumeValue is a StringAttribute.
	 */
	public Object VolumeValue_getCallbackValue(DataRow row) {
		try {
			// assign callback attribute return value
			String val = Volume.getStringValue(row);
			if (val != null) {
				val = StringUtils.replace(val, ",","");
			} else {
				val = null;
			}
			return val;


		} catch (Throwable t) {
			throw new VScriptRuntimeException("VolumeValue_getCallbackValue", t);
		}
	}

}
