/*
 * Reads symbol details such as company, exchange, symbol type and tradability from the
 * detail-quote reply. _SymbolInformation_ must run first to create the attributes and link the
 * owning GetDetailQuote_ request. After that, the getters read values from the first row of this
 * object's row set. byLink builds a query from an equality constraint on the link attribute
 * together with the key attribute. Each method wraps any failure in a VScriptRuntimeException
 * carrying that method's name.
 */
package TelraTra.VRPC.GetDetailQuote.Reply.SymbolInformation;

import TelraTra.VRPC.GetDetailQuote.GetDetailQuote_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

public class SymbolInformation_ extends VRPCOutputDataObject {

	public SymbolInformation_(VRPCRequest request, String name) {
		super(request, name);
	}

	public SymbolInformation_ _D_SymbolInformation_() {
		return this;
	}
	
	public GetDetailQuote_ _GetDetailQuote;
	public StringAttribute Company;
	public StringAttribute Exchange;
	public StringAttribute Symbol;
	public StringAttribute SymbolType;
	public BooleanAttribute Tradable;

	// system attributes
	public StringAttribute v_vms_key_attr_;
	/**
	 * This object also has a link attribute, and byLink filters on it.
	 */
	public StringAttribute v_vms_link_attr_;

	public SymbolInformation_ _SymbolInformation_() {
		try {
			_GetDetailQuote = (GetDetailQuote_)getRequest();
			Company = new StringAttribute(this, "Company");
			Exchange = new StringAttribute(this, "Exchange");
			Symbol = new StringAttribute(this, "Symbol");
			SymbolType = new StringAttribute(this, "SymbolType");
			Tradable = new BooleanAttribute(this, "Tradable");

			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");

			return this;
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_SymbolInformation_", e);
		}
	}

	/**
	 * Only the first row is read, so any later rows are ignored. A null Boolean from the attribute
	 * makes booleanValue fail, and that failure is rethrown as a VScriptRuntimeException rather
	 * than treated as false.
	 */
	public boolean isTradable() {
		try {
			return Tradable.getBooleanValue(getRowSet().first()).booleanValue();
		} catch (Throwable e) {
			throw new VScriptRuntimeException("isTradable", e);
		}
	}

// Query functions
	public DataQuery byLink(String linkAttr) {
		try {
			// The where clause has a single element, so only rows whose v_vms_link_attr_ equals
			// linkAttr are selected.
			DataConstraint[] _whereClause_byLink = new DataConstraint[] {new EQConstraint(v_vms_link_attr_, linkAttr)};
			return createDataQuery(_whereClause_byLink, v_vms_key_attr_, true);
		} catch (Throwable e) {
			throw new VScriptRuntimeException("byLink", e);
		}
	}

// Navigation functions
	public DataQuery getLinkedSymbolInformation(String linkAttr) {
		try {
			// Delegates to byLink, so a failure there is wrapped twice: first under byLink and
			// then under getLinkedSymbolInformation.
			return byLink(linkAttr);
		} catch (Throwable e) {
			throw new VScriptRuntimeException("getLinkedSymbolInformation", e);
		}
	}

// Attribute value getters
	public String getCompany() {
		try {
			// Like the other getters, this reads only the first row of the row set, so with
			// several rows only the first row's value is returned.
			return Company.getStringValue(getRowSet().first());
		} catch (Throwable e) {
			throw new VScriptRuntimeException("getCompany", e);
		}
	}

	public String getExchange() {
		try {
			return Exchange.getStringValue(getRowSet().first());
		} catch (Throwable e) {
			throw new VScriptRuntimeException("getExchange", e);
		}
	}

	public String getSymbol() {
		try {
			return Symbol.getStringValue(getRowSet().first());
		} catch (Throwable e) {
			throw new VScriptRuntimeException("getSymbol", e);
		}
	}

	public String getSymbolType() {
		try {
			return SymbolType.getStringValue(getRowSet().first());
		} catch (Throwable e) {
			throw new VScriptRuntimeException("getSymbolType", e);
		}
	}

}
