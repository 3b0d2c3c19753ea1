/*
 * Adapts the toolkit map control to a MapHost, which serves as the control's view and receives
 * this object. Adding locations, clearing and showing the user's location are forwarded to
 * MapHost. Enter-key events on an annotation arrive through fireEnterKeyDown and go on to the
 * owning MapControl.
 */
package com.telrebex.android.core.ui.controls;

import com.telrebex.android.core.ui.map.MapHost;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.MapAnnotation;
import com.telrebex.application.toolkit.ui.control.MapControl;
import com.telrebex.application.toolkit.ui.platform.IMapControl;

public class MapControlImpl extends ControlImpl implements IMapControl {
	private MapHost m_mapHost;

	public MapControlImpl(Control control) {
		super(control);
		// The host needs a context and this object; it is stored both for delegation and as the
		// control's view.
		m_mapHost = new MapHost(getContext(), this);
		m_view = m_mapHost;
	}

	public void setDisplayUserLocation(boolean visible) {
		m_mapHost.setDisplayUserLocation(visible);
	}

	public boolean isUserLocationVisible() {
		// Not supported; always reports false.
		return false;
	}
	
	public boolean addLocation(String town, String address, String address2, String region, String country, MapAnnotation info) {
		// Returns the host's result for the address-based add.
		return m_mapHost.addLocation(town, address, address2, region, country, info);
	}

	public boolean addLocation(double x, double y, MapAnnotation info) {
		return m_mapHost.addLocation(x, y, info);
	}

	public void clear() {
		m_mapHost.clear();
	}

	public void startBatchAdd() {
		// Batch adding is not supported.
	}

	public void endBatchAdd() {
		// Batch adding is not supported.
	}

	/**
	 * Casts the owning control to MapControl, which throws if the control given to the constructor
	 * is of another type.
	 */
	public void fireEnterKeyDown(MapAnnotation annotation) {
		((MapControl)m_control).fireEnterKeyDown(annotation);
	}
}
