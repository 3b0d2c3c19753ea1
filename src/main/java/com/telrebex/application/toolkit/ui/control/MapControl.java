/*
 * Map control that forwards location and display calls to an IMapControl widget made by the
 * control factory. Locations are added by postal address or by latitude and longitude, with an
 * optional MapAnnotation passed as null when omitted, and the widget's boolean result is returned
 * as is. setLocation clears all locations first, so it replaces rather than appends. Enter key
 * presses come back through fireEnterKeyDown to each MapActionListener.
 */
package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.platform.IMapControl;

public class MapControl extends HeavyweightControl implements MapActionCallback
{
    /**
     * Cached only for the getter; setDisplayUserLocation sends the same value to the widget.
     */
    private boolean m_displayUserLocation;

    public MapControl(UIApplication app, String id)
    {
        super(app, id);

        m_widget = UIPlatform.getControlFactory().createMapControl(this);
    }

    /**
     * Empty, so the map writes nothing back to a data model.
     */
    @Override
    protected void setModelValueFromControl(int rowIndex)
    {
    }

    public boolean isDisplayUserLocation()
    {
        return m_displayUserLocation;
    }

    public void setDisplayUserLocation(boolean visible)
    {
        m_displayUserLocation = visible;
        ((IMapControl)m_widget).setDisplayUserLocation(visible);
    }

    public boolean addLocation(String title, String streetNo, String city, String state, String postalCode)
    {
        return addLocation(title, streetNo, city, state, postalCode, null);
    }

    public boolean addLocation(String title, String streetNo, String city, String state, String postalCode,
                               MapAnnotation annotation)
    {
        return ((IMapControl)m_widget).addLocation(title, streetNo, city, state, postalCode, annotation);
    }

    public boolean addLocation(double latitude, double longitude)
    {
        return ((IMapControl)m_widget).addLocation(latitude, longitude, null);
    }

    public boolean addLocation(double latitude, double longitude, MapAnnotation annotation)
    {
        return ((IMapControl)m_widget).addLocation(latitude, longitude, annotation);
    }

    public boolean setLocation(String title, String streetNo, String city, String state, String postalCode)
    {
        clearLocations();
        return addLocation(title, streetNo, city, state, postalCode);
    }

    public boolean setLocation(double latitude, double longitude)
    {
        clearLocations();
        return addLocation(latitude, longitude);
    }

    /**
     * Forwarded to the widget as is. Callers pair it with endBatchAdd around addLocation calls,
     * and this class keeps no batch state of its own.
     */
    public void startBatchAdd()
    {
        ((IMapControl)m_widget).startBatchAdd();
    }

    public void endBatchAdd()
    {
        ((IMapControl)m_widget).endBatchAdd();
    }

    public void clearLocations()
    {
        ((IMapControl)m_widget).clear();
    }

    /**
     * Only listeners that are MapActionListener instances are told, in listener order.
     */
    public void fireEnterKeyDown(MapAnnotation selectedAnnotation)
    {
        for(ControlActionListener ca : getActionListeners())
            if(ca instanceof MapActionListener)
                ((MapActionListener)ca).onEnterKey(this, selectedAnnotation);
    }
}
