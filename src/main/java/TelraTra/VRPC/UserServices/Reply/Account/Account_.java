/*
 * Holds one account record of a UserServices reply as string attributes and computes DisplayName
 * through a callback rather than storing it. _Account_ must run first: it creates every attribute
 * and ties DisplayName to this object. Reads of DisplayName then reach
 * DisplayName_getCallbackValue, which falls back from Nickname to a linked Account16 row.
 * _D_Account_ removes that tie.
 */
package TelraTra.VRPC.UserServices.Reply.Account;

import TelraTra.VRPC.UserServices.UserServices_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttributeListener;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class Account_ extends VRPCOutputDataObject implements DataSourceAttributeListener {
	
	public UserServices_ _UserServices;	
	public StringAttribute Account16;
	public StringAttribute AccountDisplay;
	public StringAttribute CurrentBalance;
	public StringAttribute LegalType;
	public StringAttribute LegalTypeAbbreviation;
	public StringAttribute MargingApprovalStatus;
	public StringAttribute Nickname;
	public StringAttribute OptionTradingApprovalStatus;
	public StringAttribute PlanStatus;
	public StringAttribute v_vms_key_attr_;
	public StringAttribute v_vms_link_attr_;
	public StringAttribute DisplayName;
	
	public Account_(VRPCRequest request, String name)
	{
		super(request, name);
	}

	/**
	 * Run this only after _Account_, because DisplayName is null until then and the failure would
	 * surface as a VScriptRuntimeException.
	 */
	public Account_ _D_Account_() 
	{ 
		try {									
                DisplayName.setListener(null);
				return this;
			} 
		catch (Throwable E) 
			{
				throw new VScriptRuntimeException("_D_Account_",E);
			}
	}
	
	public Account_ _Account_() 
	{ 
		try {	
				_UserServices = (UserServices_)getRequest();
				Account16 = new StringAttribute(this,"Account16");
				AccountDisplay = new StringAttribute(this,"AccountDisplay");
				CurrentBalance = new StringAttribute(this,"CurrentBalance");
				LegalType = new StringAttribute(this,"LegalType");
				LegalTypeAbbreviation = new StringAttribute(this,"LegalTypeAbbreviation");
				MargingApprovalStatus = new StringAttribute(this,"MargingApprovalStatus");
				Nickname = new StringAttribute(this,"Nickname");
				OptionTradingApprovalStatus = new StringAttribute(this,"OptionTradingApprovalStatus");
				PlanStatus = new StringAttribute(this,"PlanStatus");
				v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
				v_vms_link_attr_ = new StringAttribute(this,"v_vms_link_attr_");
                DisplayName = new StringAttribute(this,"DisplayName");
				// Registering this object routes DisplayName to getCallbackValue below.
				DisplayName.setListener(this);
				return this;
			} 
		catch (Throwable E) 
			{
				throw new VScriptRuntimeException("_Account_",E);
			}
	}
	
	public java.lang.Object DisplayName_getCallbackValue( com.telrebex.common.toolkit.bl.datasource.DataRow _this ) 
	{ 
		try {
				// Nickname is used when it has at least one character; a null or empty Nickname
				// falls through to the linked-row lookup.
				java.lang.String new_DisplayName =  this.Nickname.getStringValue(_this);
				if(((( (new_DisplayName == null )) )
				||	(( (( ((new_DisplayName.length() ) <= ((0) )) )) )))) 
				{
					// Only the first Account16 row whose link equals this row's key counts. For
					// example, an empty Nickname with key K yields that row's AccountNumber, or
					// null when no row is linked to K.
					DataRow linkedRow = this._UserServices.Account16_.getLinkedAccount16( this.v_vms_key_attr_.getStringValue(_this) ).getRowSet().first();
					new_DisplayName =  linkedRow != null ? this._UserServices.Account16_.AccountNumber.getStringValue(linkedRow) : null;
					}
 			return new_DisplayName;
			} 
		catch (Throwable E) 
			{
				throw new VScriptRuntimeException("DisplayName_getCallbackValue",E);
			}
		} //end DisplayName_getCallbackValue

	public java.lang.Object getCallbackValue(DataSourceAttribute _attr, DataRow _row) {
		// Compared by identity, so only the DisplayName instance made in _Account_ is computed
		// here, and every other attribute goes to the superclass.
		if (_attr == DisplayName) { return DisplayName_getCallbackValue (_row); }
		return super.getCallbackValue(_attr,_row);
	}
}
