/*
 * Defines a virtual object with one string attribute, Title, whose value is supplied by callback.
 * _TableTitleVO_ creates Title and registers this object as its listener, so lookups of Title
 * route through getCallbackValue to Title_getCallbackValue. Attributes other than Title fall
 * through to the base class. _D_TableTitleVO_ clears the listener again.
 */
package GarteNor.Accounts.TableTitleVO;

import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.bl.VirtualObject;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttributeListener;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class TableTitleVO_ extends VirtualObject implements DataSourceAttributeListener
{
    // public attributes
    public GarteNor_ _GarteNor;
    public StringAttribute Title;
    public TableTitleVO_ _this;

    // constructor
    public TableTitleVO_(UIApplication application, String name)
    {
        super(application, name);
    }

    public TableTitleVO_ _D_TableTitleVO_()
    {
        try
        {
            // Clears the listener set in _TableTitleVO_, so Title no longer calls back into this
            // object.
            Title.setListener(null);
            return this;
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("_D_TableTitleVO_", t);
        }
    }

    public TableTitleVO_ _TableTitleVO_()
    {
        try
        {
            // initialize public attributes
            _GarteNor = (GarteNor_)getApplication();
            Title = new StringAttribute(this, "Title");
            // With this object as listener, Title's values are obtained through getCallbackValue.
            Title.setListener(this);

            // The base VirtualObject init runs after Title exists and is wired.
            _I_VirtualObject();
            return this;
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("_TableTitleVO_", t);
        }
    }

    // user defined functions

    public Object Title_getCallbackValue(DataRow row)
    {
        // Returns null for every row, so Title yields no value.
        return null;
    }


    @Override
    public Object getCallbackValue(DataSourceAttribute attribute, DataRow row)
    {
        // Matching is by reference to this object's own Title attribute; any other attribute goes
        // to the base implementation.
        if (attribute == Title) return Title_getCallbackValue(row);
        return super.getCallbackValue(attribute, row);
    }


}
