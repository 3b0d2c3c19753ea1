/*
 * Declares a heavyweight map control that takes locations, either by latitude and longitude or by
 * postal address, each with a MapAnnotation. It also covers clearing, showing the user's location
 * and a start/end batch pair for additions.
 */
package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.control.MapAnnotation;

public interface IMapControl extends IHeavyweightControl
{
        public boolean addLocation(double latitude, double longitude, MapAnnotation annotation);
        
        public void      clear();
        
        public void      endBatchAdd();
        
        public boolean   isUserLocationVisible();
        
        public void      setDisplayUserLocation(boolean set);
        
        public void      startBatchAdd();

        public boolean   addLocation(String address, String city, String state, String zip, String country, MapAnnotation annotation);        
    
}
