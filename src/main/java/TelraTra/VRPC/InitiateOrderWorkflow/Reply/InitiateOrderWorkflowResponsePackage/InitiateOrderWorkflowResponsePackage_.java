/*
 * Describes the InitiateOrderWorkflowResponsePackage reply object, the widest output here:
 * seventeen named values plus v_vms_key_attr_, mixing string, boolean and integer attributes. The
 * constructor passes request and name to VRPCOutputDataObject.
 * _InitiateOrderWorkflowResponsePackage_ must then be called to keep the owning request and create
 * every attribute, and it returns this for chaining.
 */
package TelraTra.VRPC.InitiateOrderWorkflow.Reply.InitiateOrderWorkflowResponsePackage;

import TelraTra.VRPC.InitiateOrderWorkflow.InitiateOrderWorkflow_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.IntegerAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class InitiateOrderWorkflowResponsePackage_ extends VRPCOutputDataObject
{
	public InitiateOrderWorkflowResponsePackage_( VRPCRequest request, String name )
	{
		super( request, name );
	}
	public InitiateOrderWorkflowResponsePackage_ _D_InitiateOrderWorkflowResponsePackage_( )
	{
		return this;
	}

	/**
	 * Attributes are created one after another. If a constructor throws partway, the fields
	 * already assigned stay set while the later ones remain unassigned, and the Throwable is
	 * rethrown as a VScriptRuntimeException named after this method.
	 */
	public InitiateOrderWorkflowResponsePackage_ _InitiateOrderWorkflowResponsePackage_( )
	{
		try
		{
			_InitiateOrderWorkflow	= ( InitiateOrderWorkflow_ )getRequest( );
 			// AccountNetAvailableFunds, BuyingPower and, further down, ExpressFundingFee are
 			// StringAttribute, not a numeric attribute type, so arithmetic on them needs a
 			// conversion first.
 			AccountNetAvailableFunds = new StringAttribute( this, "AccountNetAvailableFunds" );
 			Accounts = new StringAttribute( this, "Accounts" );
 			BuyingPower = new StringAttribute( this, "BuyingPower" );
 			// The Deny entries here and the Is entries below are BooleanAttribute instances,
 			// unlike most entries in this package.
 			DenyExpressFunding = new BooleanAttribute( this, "DenyExpressFunding" );
 			DenyStockBuys = new BooleanAttribute( this, "DenyStockBuys" );
 			DenyStockSells = new BooleanAttribute( this, "DenyStockSells" );
 			ErrorResult = new StringAttribute( this, "ErrorResult" );
 			ExpressFundingFaqLink = new StringAttribute( this, "ExpressFundingFaqLink" );
 			ExpressFundingFee = new StringAttribute( this, "ExpressFundingFee" );
 			IsBankInformationOnFile = new BooleanAttribute( this, "IsBankInformationOnFile" );
 			IsExpressFundingEnabled = new BooleanAttribute( this, "IsExpressFundingEnabled" );
 			IsMarketOpen = new BooleanAttribute( this, "IsMarketOpen" );
 			// OpenOrders, Positions and Accounts are each a single StringAttribute, not nested
 			// objects. RealTimeTradeCommissions is likewise one string here, while the separate
 			// RealTimeTradeCommissions_ reply object declares four commission attributes.
 			OpenOrders = new StringAttribute( this, "OpenOrders" );
 			Positions = new StringAttribute( this, "Positions" );
 			RealTimeTradeCommissions = new StringAttribute( this, "RealTimeTradeCommissions" );
 			// TradeCredit is the only IntegerAttribute in the package.
 			TradeCredit = new IntegerAttribute( this, "TradeCredit" );
 			// Every name string matches its field name exactly. A new attribute needs both a field
 			// declaration below and a creation line here, or the field stays unassigned.
 			WorkflowState = new StringAttribute( this, "WorkflowState" );
			  v_vms_key_attr_ = new StringAttribute( this, "v_vms_key_attr_" );

			return this;
		}
		catch( Throwable err )
		{
			throw new VScriptRuntimeException( "_InitiateOrderWorkflowResponsePackage_", err );
		}
	}
	public com.telrebex.clientvdsc.application.datasource.StringAttribute AccountNetAvailableFunds;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute Accounts;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute BuyingPower;
	public com.telrebex.clientvdsc.application.datasource.BooleanAttribute DenyExpressFunding;
	public com.telrebex.clientvdsc.application.datasource.BooleanAttribute DenyStockBuys;
	public com.telrebex.clientvdsc.application.datasource.BooleanAttribute DenyStockSells;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute ErrorResult;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute ExpressFundingFaqLink;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute ExpressFundingFee;
	public com.telrebex.clientvdsc.application.datasource.BooleanAttribute IsBankInformationOnFile;
	public com.telrebex.clientvdsc.application.datasource.BooleanAttribute IsExpressFundingEnabled;
	public com.telrebex.clientvdsc.application.datasource.BooleanAttribute IsMarketOpen;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute OpenOrders;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute Positions;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute RealTimeTradeCommissions;
	public com.telrebex.clientvdsc.application.datasource.IntegerAttribute TradeCredit;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute WorkflowState;
	public TelraTra.VRPC.InitiateOrderWorkflow.InitiateOrderWorkflow_ _InitiateOrderWorkflow;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;

}
