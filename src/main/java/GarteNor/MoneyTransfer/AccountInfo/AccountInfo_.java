/*
 * Holds one account's details for the money-transfer screens: identity, routing, type, cash
 * limits, source data rows and lists of linked accounts, all in public fields that callers set
 * directly. After construction, _AccountInfo_ must run to bind the application and give the flags
 * and the two lists their starting values. setAccountName and setAccountNumber derive displayName,
 * and the latter takes it from the application's context account lists. isIraAccount classifies
 * accountLegalType.
 */
package GarteNor.MoneyTransfer.AccountInfo;

import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIObject;
import com.telrebex.application.toolkit.ui.collections.MutableObjectList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class AccountInfo_ extends UIObject
{

	public GarteNor_ _GarteNor;
		
	public String accountLegalType;
	public String accountNumber;
	public String accountType;
	public String accountTypeName;
	public String accountOffice;
	public String routingNumber;
	public String id;
	public String displayName;
	public boolean isEligibleForInstantAndOneTime;
	public DataRow accountRow;
	public DataRow bankRow;
	public DataRow tpAccountRow;
	public boolean isDisplayTaxYearOptions;
	public String cashAvailableMax;
	public String cashAvailableToday;
	public boolean isInstant;
	public String instTypeName;
	public boolean isDenyInstantMoneyTransferIn;
	public boolean isDenyInstantMoneyTransferOut;
	
	public int sortId;
	
	public boolean isIngdAccount;
	
	public boolean isSBAccount;
	
	public DataRow typeRow;
	public DataRow restrictRow;
	public DataRow retireRow;
	
	public DataRow classificationRow;
	
	public MutableObjectList linkedSBAccounts;
	public MutableObjectList linkedAccounts;
	
	public AccountInfo_ _this;


	public AccountInfo_(UIApplication application, String name)
	{
		super(application, name);
	}

	public void destroy()
	{
		try 
		{
			_D_AccountInfo_();
			super.destroy();
		}
		catch(Throwable exc_)
		{
			throw new VScriptRuntimeException("destroy", exc_);
		}
	}

	public AccountInfo_ _D_AccountInfo_()
	{
		return this;
	}

	/**
	 * Returns this for chaining. String fields stay null here, so callers must set
	 * accountLegalType and instTypeName before the methods that read them.
	 */
	public AccountInfo_ _AccountInfo_()
	{
		try
		{
		
			_GarteNor = (GarteNor_)this.getApplication();
			
			this.isEligibleForInstantAndOneTime = false;
			this.isDenyInstantMoneyTransferIn = false;
			this.isDenyInstantMoneyTransferOut = false;
			this.isDisplayTaxYearOptions = false;
			this.linkedSBAccounts = new MutableObjectList();
			this.linkedAccounts = new MutableObjectList();
	
		}
		catch(Throwable exc_)
		{
			throw new VScriptRuntimeException("_AccountInfo_", exc_);
		}
		
		return this;
	}
	
	public boolean isIraAccount()
	{
		try
		{
			// Accounts that are not SB are never treated as IRA. For SB accounts the comparison
			// ignores case, so "tira" counts, and a null accountLegalType fails and is rethrown
			// wrapped.
			return isSBAccount ? (accountLegalType.toUpperCase().equals("IRA") || accountLegalType.toUpperCase().equals("ESA") || accountLegalType.toUpperCase().equals("TIRA")) : false;
		}
		catch(Throwable exc_)
		{
			throw new VScriptRuntimeException("isIraAccount", exc_);
		}
	}


	
	public void setAccountName(String acctType, String acctNumber, String acctName, String routNumber)
	{
		try
		{
			// Example: name "Joint", type "IRA" and number "1234" give "Joint - IRA - " followed
			// by the formatted number. An empty name drops that leading part, and a null name
			// fails.
			if (!acctName.equals("")) 
			{
				acctName += " - ";
			}
			
			// For this routing number and institution type, the name is left out and the raw
			// number is shown unformatted. instTypeName is read only when the routing number
			// matches.
			if (routNumber.equals("031176110") && instTypeName.equals("IngdBank")) 
			{
				displayName = acctType + " - " + acctNumber; 
			}
			else
			{
				displayName = acctName + acctType + " - " + _GarteNor.formatAccountNumber(acctNumber); 
			}
	
			// accountLegalType takes the type passed in, and isIraAccount reads it later.
			accountLegalType = acctType;
			accountNumber = acctNumber;
			routingNumber = routNumber;
		}
		catch(Throwable exc_)
		{
			throw new VScriptRuntimeException("setAccountName", exc_);
		}
	}
	
	
	/**
	 * Always stores the number, but only SB accounts look it up among the application's context
	 * account IDs, copying the display name at the same index from the first match. With no match,
	 * or for other accounts, displayName keeps its earlier value. The local id is separate from
	 * the id field, which stays unchanged.
	 */
	public void setAccountNumber(String number)
	{
		try
		{
			String id;
			accountNumber = number;
			
			if (isSBAccount)
			{
				for(int i = 0; i < _GarteNor.contextAccountIDs.length(); i++)
				{
					id = _GarteNor.contextAccountIDs.getItem(i);
					
					if (id.equals(number))
					{
						displayName = _GarteNor.contextAccountDisplayNames.getItem(i); 
						
						return;
					}
				}
			}
		}
		catch(Throwable exc_)
		{
			throw new VScriptRuntimeException("setAccountNumber", exc_);
		}
	}
}
