/*
 * Describes one reply row of third-party bank account data as named string attributes and offers
 * lookups over those rows. After construction, the init method binds the owning
 * GetMoneyTransferAccounts_ request and creates each attribute. The query methods build equality
 * constraints from those attributes, so init has to run before any lookup. Each get method
 * forwards to a matching qry method, which hands a constraint array to createDataQuery and returns
 * its DataQuery, and any failure is rethrown as a VScriptRuntimeException labelled with the method
 * name.
 */
package TelraTra.VRPC.GetMoneyTransferAccounts.Reply.ThirdPartyBankMoneyTransferAccount;

import TelraTra.VRPC.GetMoneyTransferAccounts.GetMoneyTransferAccounts_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ThirdPartyBankMoneyTransferAccount_ extends VRPCOutputDataObject {
  /**
   * Owning request, assigned only by the init method below from getRequest(); it stays null until
   * that method runs.
   */
  public GetMoneyTransferAccounts_ _GetMoneyTransferAccounts;
  public ThirdPartyBankMoneyTransferAccount_(VRPCRequest request, String name)
  {
    super(request, name);
  }
  
  /**
   * Returns this object unchanged, without binding the parent or creating any attribute, unlike
   * the init method below.
   */
  public ThirdPartyBankMoneyTransferAccount_ _D_ThirdPartyBankMoneyTransferAccount_()
  {
    return this;
  }
  /**
   * Casts the request given to the constructor to GetMoneyTransferAccounts_ and builds every
   * attribute field. A request of another type makes the cast fail, and that failure is wrapped
   * like any other Throwable. Returns this so the call can follow construction directly.
   */
  public ThirdPartyBankMoneyTransferAccount_ _ThirdPartyBankMoneyTransferAccount_()
  {
    try {      // Local Parent variables
      _GetMoneyTransferAccounts = (GetMoneyTransferAccounts_)getRequest();
  
      // Initialize Subobjects
      this.AccountNumber = new StringAttribute(this, "AccountNumber");
      this.InstitutionType = new StringAttribute(this, "InstitutionType");
      this.LinkedShareBuilderAccountNumber = new StringAttribute(this, "LinkedShareBuilderAccountNumber");
      this.Name = new StringAttribute(this, "Name");
      this.RoutingNumber = new StringAttribute(this, "RoutingNumber");
      this.Source = new StringAttribute(this, "Source");
      this.Type = new StringAttribute(this, "Type");
      this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      this.v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
      return this;
    } catch(Throwable x) {
      throw new VScriptRuntimeException("_ThirdPartyBankMoneyTransferAccount_", x);
    }
  }

  /**
   * Forwards to qryFilteredAccounts. Since VScriptRuntimeException is itself a Throwable, a
   * failure inside the query arrives wrapped twice, the outer label being getFilteredAccounts.
   */
  public com.telrebex.common.toolkit.bl.datasource.DataQuery getFilteredAccounts(String AccountNumber)
  {
    try {
      return qryFilteredAccounts(AccountNumber);
    } catch (Throwable x) {
      throw new VScriptRuntimeException("getFilteredAccounts", x);
    }
  }

  public com.telrebex.common.toolkit.bl.datasource.DataQuery getLinkedAccounts(String shareBuilderAccountNumber)
  {
    try {
      return qryLinkedAccounts(shareBuilderAccountNumber);
    } catch (Throwable x) {
      throw new VScriptRuntimeException("getLinkedAccounts", x);
    }
  }

  /**
   * Example: getThirdPartyAccount("123", "456") calls qryAccount, which builds one equality
   * constraint on AccountNumber with "123" and one on RoutingNumber with "456".
   */
  public com.telrebex.common.toolkit.bl.datasource.DataQuery getThirdPartyAccount(String AccountNumber, String RoutingNumber)
  {
    try {
      return qryAccount(AccountNumber, RoutingNumber);
    } catch (Throwable x) {
      throw new VScriptRuntimeException("getThirdPartyAccount", x);
    }
  }

  public com.telrebex.common.toolkit.bl.datasource.DataQuery qryAccount(String AccountNumber, String RoutingNumber)
  {
    try {      // Set up the WHERE clause
      // The parameters shadow the fields of the same name: this.AccountNumber is the column
      // attribute, and the bare AccountNumber is the value it must equal. Both constraints go into
      // the one array handed to createDataQuery.
      com.telrebex.common.toolkit.bl.datasource.DataConstraint[] whereClause = new com.telrebex.common.toolkit.bl.datasource.DataConstraint[] {
        new com.telrebex.clientvdsc.application.vdsc.EQConstraint(this.AccountNumber,AccountNumber),
        new com.telrebex.clientvdsc.application.vdsc.EQConstraint(this.RoutingNumber,RoutingNumber)
      };
      // Execute the query
      return createDataQuery(whereClause, null,  true);
    } catch (Throwable x) {
      throw new VScriptRuntimeException("qryAccount", x);
    }
  }

  public com.telrebex.common.toolkit.bl.datasource.DataQuery qryFilteredAccounts(String AccountNumber)
  {
    try {      // Set up the WHERE clause
      com.telrebex.common.toolkit.bl.datasource.DataConstraint[] whereClause = new com.telrebex.common.toolkit.bl.datasource.DataConstraint[] {
        new com.telrebex.clientvdsc.application.vdsc.EQConstraint(this.AccountNumber,AccountNumber)
      };
      // Execute the query
      return createDataQuery(whereClause, null,  true);
    } catch (Throwable x) {
      throw new VScriptRuntimeException("qryFilteredAccounts", x);
    }
  }

  public com.telrebex.common.toolkit.bl.datasource.DataQuery qryLinkedAccounts(String LinkedShareBuilderAccountNumber)
  {
    try {      // Set up the WHERE clause
      // Matches rows on LinkedShareBuilderAccountNumber; getLinkedAccounts reaches here with its
      // shareBuilderAccountNumber argument.
      com.telrebex.common.toolkit.bl.datasource.DataConstraint[] whereClause = new com.telrebex.common.toolkit.bl.datasource.DataConstraint[] {
        new com.telrebex.clientvdsc.application.vdsc.EQConstraint(this.LinkedShareBuilderAccountNumber,LinkedShareBuilderAccountNumber)
      };
      // Execute the query
      return createDataQuery(whereClause, null,  true);
    } catch (Throwable x) {
      throw new VScriptRuntimeException("qryLinkedAccounts", x);
    }
  }

  /**
   * Column attributes, each created by the init method under a name equal to the field name. They
   * stay null until that method runs, and the qry methods read them.
   */
  public com.telrebex.clientvdsc.application.datasource.StringAttribute AccountNumber;
  public com.telrebex.clientvdsc.application.datasource.StringAttribute InstitutionType;
  public com.telrebex.clientvdsc.application.datasource.StringAttribute LinkedShareBuilderAccountNumber;
  public com.telrebex.clientvdsc.application.datasource.StringAttribute Name;
  public com.telrebex.clientvdsc.application.datasource.StringAttribute RoutingNumber;
  public com.telrebex.clientvdsc.application.datasource.StringAttribute Source;
  public com.telrebex.clientvdsc.application.datasource.StringAttribute Type;
  public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;
  public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_link_attr_;
} // End of ThirdPartyBankMoneyTransferAccount
