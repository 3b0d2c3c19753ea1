/*
 * Models the gain-and-loss part of a GetGainAndLoss reply as string attributes and derives two
 * plain numeric strings from its formatted totals. _GainAndLoss_ must run first: it binds the
 * owning request, creates every attribute and registers this object as listener on the two derived
 * ones, whose per-row values getCallbackValue then supplies. byLink and its three callers build
 * queries over the rows of one proceeds list, and _D_GainAndLoss_ detaches the listeners.
 */
package TelraTra.VRPC.GetGainAndLoss.Reply.GainAndLoss;

import TelraTra.VRPC.GetGainAndLoss.GetGainAndLoss_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttributeListener;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.toolkit.StringUtils;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GainAndLoss_ extends VRPCOutputDataObject
        implements DataSourceAttributeListener {
  public StringAttribute PositionProceedsList;
  public StringAttribute TotalEstimatedDollarProceeds;
  public StringAttribute TotalEstimatedDollarProceedsValue;
  public StringAttribute TotalEstimatedLabel;
  public StringAttribute TotalEstimatedPercentProceeds;
  public StringAttribute TotalEstimatedPercentProceedsValue;
  /**
   * Set from getRequest() in _GainAndLoss_; Java leaves it null until then.
   */
  public GetGainAndLoss_ _GetGainAndLoss;
  public StringAttribute v_vms_key_attr_;
  /**
   * byLink compares this field for equality with a link name to pick out the rows of one proceeds
   * list.
   */
  public StringAttribute v_vms_link_field_attr_;

  public GainAndLoss_(VRPCRequest request, String name) {
    super(request, name);
  }

  public GainAndLoss_ _D_GainAndLoss_() {
    try {
      // Call only after _GainAndLoss_: before it these fields are null, so setListener throws
      // NullPointerException, which is rethrown as VScriptRuntimeException.
      TotalEstimatedDollarProceedsValue.setListener(null);
      TotalEstimatedPercentProceedsValue.setListener(null);
      return this;
    } catch (Throwable throwable) {
      throw new VScriptRuntimeException("_D_GainAndLoss_", throwable);
    }
  }

  public GainAndLoss_ _GainAndLoss_() {
    try {
      // If the request is not a GetGainAndLoss_, the cast fails here, before any attribute exists,
      // and the error surfaces as VScriptRuntimeException.
      _GetGainAndLoss = (GetGainAndLoss_)getRequest();

      PositionProceedsList = new StringAttribute(this, "PositionProceedsList");
      TotalEstimatedDollarProceeds = new StringAttribute(this, "TotalEstimatedDollarProceeds");
      TotalEstimatedLabel = new StringAttribute(this, "TotalEstimatedLabel");
      TotalEstimatedPercentProceeds = new StringAttribute(this, "TotalEstimatedPercentProceeds");

      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      v_vms_link_field_attr_ = new StringAttribute(this, "v_vms_link_field_attr_");

      TotalEstimatedDollarProceedsValue = new StringAttribute(this, "TotalEstimatedDollarProceedsValue");
      TotalEstimatedPercentProceedsValue = new StringAttribute(this, "TotalEstimatedPercentProceedsValue");

      // From here on these two attributes take their values from getCallbackValue, so they must
      // already be created, as they are just above.
      TotalEstimatedDollarProceedsValue.setListener(this);
      TotalEstimatedPercentProceedsValue.setListener(this);

      return this;
    } catch (Throwable throwable) {
      throw new VScriptRuntimeException("_GainAndLoss_", throwable);
    }
  }

  /**
   * Matches by reference identity. Only the two derived attributes get computed values, and every
   * other attribute falls back to the inherited lookup.
   */
  @Override
  public Object getCallbackValue(DataSourceAttribute attribute,
                                 DataRow row) {
    return attribute == TotalEstimatedPercentProceedsValue ? TotalEstimatedPercentProceedsValue_getCallbackValue(row) : attribute == TotalEstimatedDollarProceedsValue ? TotalEstimatedDollarProceedsValue_getCallbackValue(row) : super.getCallbackValue(attribute, row);
  }

  public DataQuery byLink(String type) {
    try {
      DataConstraint whereClause[] = {
        new EQConstraint(v_vms_link_field_attr_, type)
      };
      // The query holds only the rows whose link field equals type, such as the equity link name
      // used below.
      return createDataQuery(whereClause, v_vms_key_attr_, true);
    } catch (Throwable throwable) {
      throw new VScriptRuntimeException("byLink", throwable);
    }
  }

  public DataQuery getEquityProceeds() {
    try {
      return byLink("GetGainAndLossResponsePackage.EquityPositionProceeds");
    } catch (Throwable throwable) {
      throw new VScriptRuntimeException("getEquityProceeds", throwable);
    }
  }

  public DataQuery getMutualFundProceeds() {
    try {
      return byLink("GetGainAndLossResponsePackage.MutualFundPositionProceeds");
    } catch (Throwable throwable) {
      throw new VScriptRuntimeException("getMutualFundProceeds", throwable);
    }
  }

  public DataQuery getOptionProceeds() {
    try {
      return byLink("GetGainAndLossResponsePackage.OptionPositionProceeds");
    } catch (Throwable throwable) {
      throw new VScriptRuntimeException("getOptionProceeds", throwable);
    }
  }

  public Object TotalEstimatedDollarProceedsValue_getCallbackValue(DataRow row) {
    try {
      // Null or empty input gives null. Otherwise the value is expected to look like -$1,234.56.
      String value = TotalEstimatedDollarProceeds.getStringValue(row);
      if (value != null && value.length() > 0) {
        // Drop the currency symbol (after any leading sign) and the thousands separators
        if (value.charAt(0) == '-') {
          // After a leading sign, the next character is dropped whatever it is, so -$1,234.56
          // becomes -1,234.56. A lone "-" makes substring throw, and that is rethrown below.
          value = "-" + value.substring(2, value.length());
        } else if (value.charAt(0) == '+') {
          value = "+" + value.substring(2, value.length());
        } else {
          // With no sign, the first character is dropped and every comma then removed, so
          // $1,234.56 ends as 1234.56.
          value = value.substring(1, value.length());
        }
        value = StringUtils.replace(value, ",", "");
      } else {
        value = null;
      }
      return value;
    } catch (Throwable throwable) {
      throw new VScriptRuntimeException("TotalEstimatedDollarProceedsValue_getCallbackValue", throwable);
    }
  }

  public Object TotalEstimatedPercentProceedsValue_getCallbackValue(DataRow row) {
	
    try {
      String value = TotalEstimatedPercentProceeds.getStringValue(row);
	
      // Unlike the dollar callback, this one passes an empty string through as empty instead of
      // turning it into null.
      if (value != null) {
    	// Removes commas, parentheses and percent signs in turn, so (1,234.5%) becomes 1234.5.
    	value = StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(value, ",", ""),
                "(", ""), ")", ""), "%", "");
      } else {
        value = null;
      }
      return value;
    } catch (Throwable throwable) {
      throw new VScriptRuntimeException("TotalEstimatedPercentProceedsValue_getCallbackValue", throwable);
    }
  }
}
