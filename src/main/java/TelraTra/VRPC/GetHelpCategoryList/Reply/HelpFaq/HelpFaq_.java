/*
 * Describes one FAQ entry of the GetHelpCategoryList reply and adds query builders over these
 * entries. _HelpFaq_() must run first, because it binds FaqCode and v_vms_key_attr_, which all()
 * and byCode() pass to createDataQuery; calling the builders earlier hands null attributes in.
 * getHelpCategories() and getHelpCategoriesByCode() are thin delegates to those two builders.
 */
package TelraTra.VRPC.GetHelpCategoryList.Reply.HelpFaq;

import TelraTra.VRPC.GetHelpCategoryList.GetHelpCategoryList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

public class HelpFaq_ extends VRPCOutputDataObject
{
	public StringAttribute FaqBody;
	public StringAttribute FaqCode;
	public StringAttribute FaqTitle;
	public BooleanAttribute HasMinimunContent;
	public GetHelpCategoryList_ _GetHelpCategoryList;
	public StringAttribute v_vms_key_attr_;
	
	public HelpFaq_(VRPCRequest request, String name)
	{
		super( request, name);
	}	
	
	public  HelpFaq_ _D_HelpFaq_()
	{
		return this;
	}
	
	public  HelpFaq_ _HelpFaq_()
	{
		try {
		_GetHelpCategoryList = (GetHelpCategoryList_) getRequest();
		FaqBody = new StringAttribute(this, "FaqBody");
		FaqCode = new StringAttribute(this, "FaqCode");
		FaqTitle = new StringAttribute(this, "FaqTitle");
		HasMinimunContent = new BooleanAttribute(this, "HasMinimunContent");
		v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
		return this;
		} catch (Throwable e) { throw new VScriptRuntimeException("_HelpFaq_", e); }
	}
	
	// Start keys definitions
	public DataQuery all()
	{
		try {
		// No constraints are passed, so the query is built from only the key attribute and the
		// true flag.
		DataConstraint []__constraints__void = { };
		return createDataQuery(__constraints__void, v_vms_key_attr_, true);
		} catch (Throwable e) { throw new VScriptRuntimeException("all", e); }
	}
	public DataQuery byCode(String p_code)
	{
		try {
		// One equality constraint matches FaqCode against p_code; for p_code "F1", the query
		// selects entries whose FaqCode equals "F1".
		DataConstraint []__constraints__void = { new EQConstraint(FaqCode,p_code) };
		return createDataQuery(__constraints__void, v_vms_key_attr_, true);
		} catch (Throwable e) { throw new VScriptRuntimeException("byCode", e); }
	}
	// End keys definitions
	
	// Start method definitions
	public DataQuery getHelpCategories()
	{
		try {
		// A failure inside all() arrives already wrapped, and this catch wraps it once more under
		// this method's name.
		return all();
		} catch (Throwable e) { throw new VScriptRuntimeException("getHelpCategories", e); }
	}
	public DataQuery getHelpCategoriesByCode(String p_code)
	{
		try {
		// Passes p_code through unchanged to byCode().
		return byCode(p_code);
		} catch (Throwable e) { throw new VScriptRuntimeException("getHelpCategoriesByCode", e); }
	}
	// End method definitions
}
