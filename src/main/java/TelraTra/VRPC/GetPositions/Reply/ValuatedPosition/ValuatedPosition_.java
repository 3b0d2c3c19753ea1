/*
 * Describes one valuated position row of a GetPositions reply: eight stored string attributes plus
 * four derived ones whose values are computed per row when asked for. _ValuatedPosition_ has to
 * run before anything else, since it creates every attribute and registers this object as the
 * listener of the four derived ones; _D_ValuatedPosition_ unregisters them again. When a derived
 * value is needed, getCallbackValue routes to DayChangeValue_getCallbackValue, which reshapes
 * DayChange, or to one of three methods that split Description into lines. byLink and getPositions
 * build a query selecting the positions under one link value.
 */
package TelraTra.VRPC.GetPositions.Reply.ValuatedPosition;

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

public class ValuatedPosition_ extends VRPCOutputDataObject implements DataSourceAttributeListener
{
    public StringAttribute DayChange;

    public StringAttribute Description;

    public StringAttribute MarketValue;

    public StringAttribute Quantity;

    public StringAttribute Quote;

    public StringAttribute Symbol;

    public StringAttribute v_vms_key_attr_;

    public StringAttribute v_vms_link_attr_;

    public StringAttribute DayChangeValue;

    public StringAttribute OptionDescriptionLine1;

    public StringAttribute OptionDescriptionLine2;

    public StringAttribute OptionDescriptionLine3;

    public TelraTra.VRPC.GetPositions.GetPositions_ _GetPositions;

    public ValuatedPosition_(VRPCRequest _request, String _name)
    {
        super(_request, _name);
    }

    /**
     * Unhooks the four derived attributes; calling it before _ValuatedPosition_ hits null fields,
     * and the resulting exception is wrapped.
     */
    public ValuatedPosition_ _D_ValuatedPosition_()
    {
        try
        {
            OptionDescriptionLine3.setListener(null);

            OptionDescriptionLine2.setListener(null);

            DayChangeValue.setListener(null);

            OptionDescriptionLine1.setListener(null);

            return this;
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("_D_ValuatedPosition_", t);
        }
    }

    public ValuatedPosition_ _ValuatedPosition_()
    {
        try
        {
            _GetPositions = (TelraTra.VRPC.GetPositions.GetPositions_)getRequest();

            DayChange = new StringAttribute(this, "DayChange");
            Description = new StringAttribute(this, "Description");
            MarketValue = new StringAttribute(this, "MarketValue");
            Quantity = new StringAttribute(this, "Quantity");
            Quote = new StringAttribute(this, "Quote");
            Symbol = new StringAttribute(this, "Symbol");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
            DayChangeValue = new StringAttribute(this, "DayChangeValue");
            OptionDescriptionLine1 = new StringAttribute(this, "OptionDescriptionLine1");
            OptionDescriptionLine2 = new StringAttribute(this, "OptionDescriptionLine2");
            OptionDescriptionLine3 = new StringAttribute(this, "OptionDescriptionLine3");

            // Only these four attributes get this object as listener, so only they reach
            // getCallbackValue; a new derived attribute needs both a listener here and a branch
            // there.
            OptionDescriptionLine3.setListener(this);

            OptionDescriptionLine2.setListener(this);

            DayChangeValue.setListener(this);

            OptionDescriptionLine1.setListener(this);

            return this;
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("_ValuatedPosition_", t);
        }
    }

    /**
     * Dispatches by reference identity on the attribute fields, so it relies on the very instances
     * _ValuatedPosition_ created; any other attribute goes to the superclass.
     */
    public Object getCallbackValue(DataSourceAttribute _pAttribute, DataRow _currentRow)
    {
        if (_pAttribute == OptionDescriptionLine3)
        {
            return OptionDescriptionLine3_getCallbackValue(_currentRow);
        }
        else if (_pAttribute == OptionDescriptionLine2)
        {
            return OptionDescriptionLine2_getCallbackValue(_currentRow);
        }
        else if (_pAttribute == OptionDescriptionLine1)
        {
            return OptionDescriptionLine1_getCallbackValue(_currentRow);
        }
        else if (_pAttribute == DayChangeValue)
        {
            return DayChangeValue_getCallbackValue(_currentRow);
        }
        else
        {
            return super.getCallbackValue(_pAttribute, _currentRow);
        }
    }

    /**
     * Builds a query whose only condition is v_vms_link_attr_ equal to linkvalue, with
     * v_vms_key_attr_ and the flag true passed on as the remaining arguments of createDataQuery.
     */
    public DataQuery byLink(String linkvalue)
    {
        try
        {
            DataConstraint[] whereClause = 
            {
                new EQConstraint(v_vms_link_attr_, linkvalue)
            };

            return createDataQuery(whereClause, v_vms_key_attr_, true);
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("byLink", t);
        }
    }

    /**
     * Passes the given value straight through as the link value; no other filtering is added.
     */
    public DataQuery getPositions(String equity)
    {
        try
        {
            return byLink(equity);
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("getPositions", t);
        }
    }

    /**
     * Turns a DayChange text into a bare signed number string. Example: "+$1,234.50 (2.1%)" is cut
     * at the first space to "+$1,234.50", loses $ and commas to "+1234.50", then drops its first
     * character, giving "1234.50"; "-$12.00" becomes "-12.00". Null input gives null, and text
     * that is empty after stripping gives an empty string.
     */
    public Object DayChangeValue_getCallbackValue(DataRow thisDataRow)
    {
        try
        {
            String temp = DayChange.getStringValue(thisDataRow);
            if (temp != null)
            {
                int index = temp.indexOf(" ");
                if (index != -1)
                {
                    temp = temp.substring(0, index);
                }

                temp = StringUtils.replace(StringUtils.replace(temp, "$", ""), ",", "");

                // This check keeps charAt(0) below from failing on text such as "$" or one
                // starting with a space, both of which reduce to an empty string.
                if (temp.length() == 0)
                {
                    return "";
                }

                // get rid of + character
                if (temp.charAt(0) == '-')
                {
                    return "-" + temp.substring(1, temp.length());
                }
                else
                {
                    // Any first character other than '-' is removed, so "+5" gives "5" and "75"
                    // gives "5".
                    return temp.substring(1, temp.length());
                }
            }
            else
            {
                return null;
            }
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("DayChangeValue_getCallbackValue", t);
        }
    }

    /**
     * The Java literal "\\n" is the two characters backslash and n, not a line break, so
     * Description is split on that literal pair. Returns the text before the first pair, or an
     * empty string when Description is null or holds no pair.
     */
    public Object OptionDescriptionLine1_getCallbackValue(DataRow thisDataRow)
    {
        try
        {
            String temp = Description.getStringValue(thisDataRow);
            if (temp != null)
            {
                int index = temp.indexOf("\\n");
                if (index != -1)
                {
                    return temp.substring(0, index);
                }
            }

            return "";
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("OptionDescriptionLine1_getCallbackValue", t);
        }
    }

    /**
     * Returns the text between the first and second backslash-n pairs, with index1+2 skipping the
     * two characters of the first pair. For ABC\nDEF\nGHI it returns DEF; with fewer than two
     * pairs it returns an empty string.
     */
    public Object OptionDescriptionLine2_getCallbackValue(DataRow thisDataRow)
    {
        try
        {
            String temp = Description.getStringValue(thisDataRow);
            if (temp != null)
            {
                int index1 = temp.indexOf("\\n");
                if (index1 != -1)
                {
                    int index2 = temp.indexOf("\\n", index1+2);
                    if(index2 != -1)
                    {
                        return temp.substring(index1+2, index2);
                    }
                }
            }

            return "";
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("OptionDescriptionLine2_getCallbackValue", t);
        }
    }

    public Object OptionDescriptionLine3_getCallbackValue(DataRow thisDataRow)
    {
        try
        {
            String temp = Description.getStringValue(thisDataRow);
            if (temp != null)
            {
                int index1 = temp.indexOf("\\n");
                if (index1 != -1)
                {
                    int index2 = temp.indexOf("\\n", index1+2);
                    if(index2 != -1)
                    {
                        return temp.substring(index2+2, temp.length());
                    }
                }
            }

            return "";
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("OptionDescriptionLine3_getCallbackValue", t);
        }
    }

}
