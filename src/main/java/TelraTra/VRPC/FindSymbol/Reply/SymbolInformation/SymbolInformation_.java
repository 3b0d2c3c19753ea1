/*
 * Output object for one symbol entry with Company and Symbol attributes; among the reply classes
 * here it is the only one that also builds a query. After construction, _SymbolInformation_ must
 * run to create the attributes. getResults then returns the query produced by byNaturalOrder,
 * which passes no constraints.
 */
package TelraTra.VRPC.FindSymbol.Reply.SymbolInformation;

import TelraTra.VRPC.FindSymbol.FindSymbol_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

public class SymbolInformation_ extends VRPCOutputDataObject {
    public StringAttribute Company;
    public StringAttribute Symbol;
    public StringAttribute v_vms_key_attr_;
    public FindSymbol_ _FindSymbol;
    
    public SymbolInformation_ _D_SymbolInformation_() {
        return this;
    }
    
    
    public SymbolInformation_(VRPCRequest vrpcRequest, String dataObjectName) {
        super(vrpcRequest, dataObjectName);
    }
    
    
    public SymbolInformation_ _SymbolInformation_() {
    try {
        
        _FindSymbol = (FindSymbol_)getRequest();
        
        Company = new StringAttribute(this, "Company");
        Symbol = new StringAttribute(this, "Symbol");
        v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            
    } catch ( Throwable xxx ) {
        throw new VScriptRuntimeException("_SymbolInformation_", xxx);
    }
    
    return this;
    }
    
    /**
     * Builds a query from an empty constraint array, a null second argument and true, so no
     * filtering conditions are supplied. Any failure is wrapped under the name byNaturalOrder.
     */
    public DataQuery byNaturalOrder() {
		try {
			DataConstraint whereClause[] = {
			};
			
			return createDataQuery(whereClause, null, true);
			
		} catch (Throwable xxx) {
			throw new VScriptRuntimeException("byNaturalOrder", xxx);
		}
	}
	
	public DataQuery getResults() {
		try {
			// A failure in byNaturalOrder is already a VScriptRuntimeException, so it arrives here
			// wrapped a second time, with getResults as the outer label.
			return byNaturalOrder();
		} catch (Throwable xxx) {
			throw new VScriptRuntimeException("getResults", xxx);
		}
	}
    
    
} // class end
