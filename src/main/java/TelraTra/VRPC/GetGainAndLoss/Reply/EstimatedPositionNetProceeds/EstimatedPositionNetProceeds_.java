/*
 * Exposes each row of the gain-and-loss reply's estimated-net-proceeds section as named
 * attributes, and adds derived columns computed from the raw strings of the same row.
 * _EstimatedPositionNetProceeds_ must be called first: it creates every attribute, and it
 * registers this object as listener on six derived attributes, whose values then come through
 * getCallbackValue. _D_EstimatedPositionNetProceeds_ removes those six listeners again. byLink and
 * getProceeds build a query that selects rows whose link attribute equals a given value.
 */
package TelraTra.VRPC.GetGainAndLoss.Reply.EstimatedPositionNetProceeds;

import TelraTra.VRPC.GetGainAndLoss.GetGainAndLoss_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttributeListener;
import com.telrebex.clientvdsc.application.datasource.IntegerAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.toolkit.StringUtils;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Estimated position net proceeds.
 */
public class EstimatedPositionNetProceeds_ extends VRPCOutputDataObject implements DataSourceAttributeListener
{
    /**
     * ID is computed rather than read: ID_getCallbackValue parses the row's v_vms_key_attr_ string
     * into a platform integer.
     */
    public IntegerAttribute ID;
    public StringAttribute Quantity;
    public StringAttribute EstimatedDollarProceeds;
    public StringAttribute EstimatedPercentProceeds;
    public StringAttribute MarketValue;
    public StringAttribute Quote;
    public StringAttribute DayChange;
    public StringAttribute Description;
    public StringAttribute Symbol;
    public StringAttribute v_vms_key_attr_;
    /**
     * Compared against the argument of byLink to select the rows belonging to one link.
     */
    public StringAttribute v_vms_link_attr_;
    public StringAttribute v_vms_link_field_attr_;
    /**
     * Owning request, filled in by the init method; stays null until then.
     */
    public GetGainAndLoss_ _GetGainAndLoss;

    // Complement Attributes
    public StringAttribute EstimatedDollarProceedsValue;
    public StringAttribute EstimatedPercentProceedsValue;
    public StringAttribute OptionDescriptionLine1;
    public StringAttribute OptionDescriptionLine2;
    public StringAttribute OptionDescriptionLine3;

    /**
     * Only hands the request and name to the superclass; every attribute field is still null until
     * _EstimatedPositionNetProceeds_ runs.
     */
    public EstimatedPositionNetProceeds_(VRPCRequest request, String name)
    {
        super(request, name);
    }

    /**
     * Removes the listeners set in init; calling this before init hits null fields, and the
     * resulting NullPointerException is rethrown as VScriptRuntimeException.
     */
    public EstimatedPositionNetProceeds_ _D_EstimatedPositionNetProceeds_()
    {
        try
        {
        	this.EstimatedPercentProceedsValue.setListener(null);
        	this.OptionDescriptionLine2.setListener(null);
        	this.OptionDescriptionLine1.setListener(null);
        	this.EstimatedDollarProceedsValue.setListener(null);
        	this.OptionDescriptionLine3.setListener(null);
        	this.ID.setListener(null);
            return this;
        }
        catch (Throwable th)
        {
            throw new VScriptRuntimeException("_D_EstimatedPositionNetProceeds_", th);
        }
    }

	public EstimatedPositionNetProceeds_ _EstimatedPositionNetProceeds_()
    {
        try
        {
            // The cast fails if this object was built with a request of any other type; that
            // failure is wrapped like every other exception in this method.
            _GetGainAndLoss = (GetGainAndLoss_) getRequest();
            DayChange = new StringAttribute(this, "DayChange");
            Description = new StringAttribute(this, "Description");
            EstimatedDollarProceeds = new StringAttribute(this, "EstimatedDollarProceeds");
            EstimatedPercentProceeds = new StringAttribute(this, "EstimatedPercentProceeds");
            MarketValue = new StringAttribute(this, "MarketValue");
            Quantity = new StringAttribute(this, "Quantity");
            Quote = new StringAttribute(this, "Quote");
            Symbol = new StringAttribute(this, "Symbol");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
            v_vms_link_field_attr_ = new StringAttribute(this, "v_vms_link_field_attr_");
            ID = new IntegerAttribute(this, "ID");
            // Complement Attributes
            EstimatedDollarProceedsValue = new StringAttribute(this, "EstimatedDollarProceedsValue");
            EstimatedPercentProceedsValue = new StringAttribute(this, "EstimatedPercentProceedsValue");
            OptionDescriptionLine1 = new StringAttribute(this, "OptionDescriptionLine1");
            OptionDescriptionLine2 = new StringAttribute(this, "OptionDescriptionLine2");
            OptionDescriptionLine3 = new StringAttribute(this, "OptionDescriptionLine3");
            // Listeners
            this.EstimatedPercentProceedsValue.setListener(this);
            this.OptionDescriptionLine2.setListener(this);
            this.OptionDescriptionLine1.setListener(this);
            this.EstimatedDollarProceedsValue.setListener(this);
            this.OptionDescriptionLine3.setListener(this);
            this.ID.setListener(this);
            return this;
        }
        catch (Throwable th)
        {
            throw new VScriptRuntimeException("_EstimatedPositionNetProceeds_", th);
        }
    }

    /**
     * Matches by reference (==), so only the attribute instances created in init are dispatched;
     * any other attribute goes to the superclass.
     */
    @Override
    public java.lang.Object getCallbackValue(DataSourceAttribute attribute, DataRow row)
    {
        if (attribute == OptionDescriptionLine3)
            return OptionDescriptionLine3_getCallbackValue(row);
        if (attribute == OptionDescriptionLine2)
            return OptionDescriptionLine2_getCallbackValue(row);
        if (attribute == OptionDescriptionLine1)
            return OptionDescriptionLine1_getCallbackValue(row);
        if (attribute == EstimatedPercentProceedsValue)
            return EstimatedPercentProceedsValue_getCallbackValue(row);
        if (attribute == EstimatedDollarProceedsValue)
            return EstimatedDollarProceedsValue_getCallbackValue(row);
        if (attribute == ID)
            return ID_getCallbackValue(row);
        return super.getCallbackValue(attribute, row);
    }

    public DataQuery byLink(String type)
    {
        try
        {
            DataQuery dq = null;
            // A single equality constraint: the row's link attribute must equal the given type
            // string.
            DataConstraint[] sc = {new EQConstraint(this.v_vms_link_attr_, type )};
            // ID is handed to the query together with the constraint; its value comes from the
            // key-to-integer callback.
            dq = createDataQuery(sc, ID, true);
            return dq;
        }
        catch (Throwable th)
        {
            throw new VScriptRuntimeException("byLink", th);
        }
    }

    public DataQuery getProceeds(String link)
    {
        try
        {
            // Thin wrapper; an exception already wrapped by byLink is wrapped a second time under
            // this method's name.
            return byLink(link);
        }
        catch (Throwable th)
        {
            throw new VScriptRuntimeException("getProceeds", th);
        }
    }

    // Strips the leading currency char (keeping a leading sign) and the thousands separators
    public Object EstimatedDollarProceedsValue_getCallbackValue(DataRow _row)
    {
        try
        {
            String strDollarProceeds;
            String retVal;

            // Raw formatted text from the same row; the derived value is recomputed from it on
            // each callback.
            strDollarProceeds = EstimatedDollarProceeds.getStringValue( _row );

            // A missing or empty value stays null here, unlike the description lines, which return "".
            if (strDollarProceeds != null && strDollarProceeds.length() > 0)
            {
                // A lone sign makes substring(2) throw, which surfaces as VScriptRuntimeException. A
                // signed value skips the sign and the currency char, then puts the sign back. Example:
                // "-$1,234.50" becomes "-1234.50", and "$980" becomes "980".
                if( strDollarProceeds.charAt( 0) == '-')
                    strDollarProceeds = "-" + strDollarProceeds.substring( 2, strDollarProceeds.length() );
                else if( strDollarProceeds.charAt( 0) == '+')
                    strDollarProceeds = "+" + strDollarProceeds.substring( 2, strDollarProceeds.length() );
                else
                    strDollarProceeds = strDollarProceeds.substring( 1, strDollarProceeds.length() );

                // Only commas go; the decimal point and every other character after the currency
                // char stay.
                strDollarProceeds = StringUtils.replace(strDollarProceeds,  ",", "");

                retVal = strDollarProceeds;
            }
            else
                retVal = null;

            return retVal;
        }
        catch (Throwable th)
        {
            throw new VScriptRuntimeException("EstimatedDollarProceedsValue_getCallbackValue", th);
        }
    }

    // remove all chars: ,()%
    public Object EstimatedPercentProceedsValue_getCallbackValue(DataRow _row)
    {
        try
        {
            String strPercentProceeds;
            String retVal;

            // Example: "(1,234.5%)" becomes "1234.5", since all four characters are removed
            // wherever they appear.
            strPercentProceeds = EstimatedPercentProceeds.getStringValue( _row );

            // Only null is checked here, so an empty string comes back as "" rather than null,
            // unlike the dollar value.
            if (strPercentProceeds != null)
            {
                strPercentProceeds = StringUtils.replace(strPercentProceeds, ",", "");
                strPercentProceeds = StringUtils.replace(strPercentProceeds, "(", "");
                strPercentProceeds = StringUtils.replace(strPercentProceeds, ")", "");
                strPercentProceeds = StringUtils.replace(strPercentProceeds, "%", "");

                retVal = strPercentProceeds;
            }
            else
                retVal = null;

            return retVal;

        }
        catch (Throwable th)
        {
            throw new VScriptRuntimeException("EstimatedPercentProceedsValue_getCallbackValue", th);
        }
    }

    // Нужно преобразовать ID из String в Integer
    public Object ID_getCallbackValue(DataRow _row)
    {
        try
        {
            String sId;
            com.telrebex.common.toolkit.bl.IInteger iId;

            // The row key arrives as text; Platform.createInteger turns it into the integer type
            // the ID attribute holds, and anything it throws for a non-numeric key is rethrown as
            // VScriptRuntimeException.
            sId = v_vms_key_attr_.getStringValue(_row);
            iId = Platform.createInteger(sId);
            return iId;
        }
        catch (Throwable th)
        {
            throw new VScriptRuntimeException("ID_getCallbackValue", th);
        }
    }

    // Description lines are separated by a literal "\n" (two chars); returns the first line
    public Object OptionDescriptionLine1_getCallbackValue(DataRow _row)
    {
        try
        {
        	// определить разрывы строк и вырезать первую строку
            String strDescription;
            int nFstBreak;
            String strResult;

            strDescription = Description.getStringValue( _row );

            if (strDescription != null)
            {
                // The search text in Java source is backslash plus n, a two-char marker, not a
                // newline. Example: for A, marker, B, marker, C, this returns "A"; with no marker
                // the whole description is returned.
                nFstBreak = strDescription.indexOf( "\\n" );
                if(nFstBreak != -1)
                    strResult = strDescription.substring( 0, nFstBreak );
                else
                    strResult = strDescription;
            }
            else
                strResult = "";

            return strResult;
        }
        catch (Throwable th)
        {
            throw new VScriptRuntimeException("OptionDescriptionLine1_getCallbackValue", th);
        }
    }

    // Returns the second line of Description, or "" if there is no second break
    public Object OptionDescriptionLine2_getCallbackValue(DataRow _row)
    {
        try
        {
            String strDescription;
            int nFstBreak;
            int nSndBreak;
            String strResult;

            strResult = "";
            strDescription = Description.getStringValue( _row );
            if (strDescription != null)
            {
                // A loop that runs once, so that each break jumps straight to the return with the
                // "" default.
                do
                {
                    nFstBreak = strDescription.indexOf( "\\n" );
                    if(nFstBreak == -1)
                        break;
                    // The search starts two chars past the first marker so that the same marker is
                    // not found again. Example: in A, marker, B, marker, C the marker starts at 1
                    // and 4, so substring(3, 4) is "B".
                    nSndBreak = strDescription.indexOf( "\\n", nFstBreak + 2);
                    if(nSndBreak == -1)
                        break;
                    // Two markers next to each other give an empty second line.
                    strResult = strDescription.substring( nFstBreak + 2, nSndBreak );
                }
                while( false );
            }

            return strResult;
        }
        catch (Throwable th)
        {
            throw new VScriptRuntimeException("OptionDescriptionLine2_getCallbackValue", th);
        }
    }

    // Returns everything after the second line break of Description, or "" if there is none
    public Object OptionDescriptionLine3_getCallbackValue(DataRow _row)
    {
        try
        {
            String sDescription;
            int nFstBreak;
            int nSndBreak;
            String retVal;

            retVal = "";
            sDescription = Description.getStringValue(_row);
            if (sDescription != null)
            {
                do
                {
                    nFstBreak = sDescription.indexOf("\\n");
                    if(nFstBreak == -1)
                        break;
                    nSndBreak = sDescription.indexOf("\\n", nFstBreak + 2 );
                    if(nSndBreak == -1)
                        break;
                    // Everything after the second marker is kept, further markers included: for A,
                    // marker, B, marker, C, marker, D the result is C, marker, D.
                    retVal = sDescription.substring(nSndBreak + 2, sDescription.length() );
                }
                while (false);
            }
            return retVal;
        }
        catch (Throwable th)
        {
            throw new VScriptRuntimeException("OptionDescriptionLine3_getCallbackValue", th);
        }
    }

}
