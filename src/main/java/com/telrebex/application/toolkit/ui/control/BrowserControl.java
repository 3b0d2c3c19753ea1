/*
 * Wraps a platform browser widget that the control factory builds in the constructor, and forwards
 * URL and HTML content to it by content type. Content moves both ways with an optional
 * BrowserDataModel: setValueFromDataModel pushes model values into the widget, and
 * setModelValueFromControl reads the widget back into the model. Visual styles are resolved from
 * either a ContainerStyle or a BrowserStyle. The fire methods pass load and request events on to
 * registered BrowserActionListener instances.
 */
package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.model.BrowserDataModel;
import com.telrebex.application.toolkit.ui.model.DataModel;
import com.telrebex.application.toolkit.ui.platform.IBrowserControl;
import com.telrebex.application.toolkit.ui.platform.web.IURL;
import com.telrebex.application.toolkit.ui.platform.web.RequestEvent;
import com.telrebex.application.toolkit.ui.styles.BrowserStyle;
import com.telrebex.application.toolkit.ui.styles.ContainerStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyleHider;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Browser control
 * 
 */
public final class BrowserControl extends HeavyweightControl implements BrowserActionCallback {
	/**
	 * Content type selectors passed to the widget's getContent and setContent;
	 * setValueFromDataModel also uses type 0 to clear content.
	 */
	public static final int			HTML = 2;
	public static final int			URL = 1;
	private BrowserDataModel		m_model;

	/**
	 * Standard constructor
	 */
	public BrowserControl(UIApplication application, String name) {
		super(application, name);

		// getBrowserControl casts m_widget to IBrowserControl, so the factory result must
		// implement it before any content call.
		m_widget = UIPlatform.getControlFactory().createBrowserControl(this);
	}

	/**
	 * Set data model
	 */
	public void setDataModel(DataModel model) throws DataSourceException {
		// Any other model type leaves m_model null, so both model sync methods skip their work,
		// while the superclass still receives the model.
		if (model instanceof BrowserDataModel) {
			m_model = (BrowserDataModel)model;
		} else {
			m_model = null;
		}
		super.setDataModel(model);
	}

	/**
	 * Copy URL and HTML content to the data model
	 */
	protected void setModelValueFromControl(int row) {
		if (m_model != null) {
			// The row argument is ignored; both values are read from the widget on every call and
			// stored as they are, including null.
			m_model.setUrl((String)getContent(URL));
			m_model.setHtml((String)getContent(HTML));
		}
	}

	/**
	 * Set browser content from data model, HTML before URL
	 */
	protected void setValueFromDataModel() {
		String v;

		super.setValueFromDataModel();
		// Skipped when no BrowserDataModel is set, leaving the widget content unchanged.
		if (m_model != null) {
			v = m_model.getHtml();
			if (v != null) {
				setContent(HTML, v);
			} else {
				// The URL is consulted only when the model has no HTML. For example, HTML null and
				// URL "a" gives setContent(URL, "a").
				v = m_model.getUrl();
				if (v != null) {
					setContent(URL, v);
				}
			}
			// v is null here only when both HTML and URL are null, so the widget is cleared with
			// type 0.
			if (v == null) {
				setContent(0, null);
			}
		}
	}

	/**
	 * Get browser control
	 */
	private IBrowserControl getBrowserControl() {
		return (IBrowserControl)m_widget;
	}

	/**
	 * Get content
	 */
	private Object getContent(int type) {
		return getBrowserControl().getContent(type);
	}

	/**
	 * Set content
	 */
	private void setContent(int type, Object content) {
		getBrowserControl().setContent(type, content);
	}

	/**
	 * Get URL
	 */
	public String getURL() {
		return (String)getContent(URL);
	}

	/**
	 * Set URL content
	 */
	public void setURL(String url) {
		setContent(URL, url);
	}

	/**
	 * Get Html
	 */
	public String getHtml() {
		return (String)getContent(HTML);
	}

	/**
	 * Set Html content
	 */
	public void setHtml(String html) {
		setContent(HTML, html);
	}

	/**
	 * Start browser load
	 */
	public void start() {
		getBrowserControl().start();
	}

	/**
	 * Stop browser load
	 */
	public void stop() {
		getBrowserControl().stop();
	}

	/**
	 * Apply visual style
	 */
	public void setVisualStyle(VisualStyleHider style) {
		super.setVisualStyle(style);

		BrowserStyle ks = null;
		VisualStyle vs = style.getStyle();

		// A ContainerStyle supplies its font and its Browser sub-style, while a BrowserStyle is
		// used directly; any other style passes null on.
		if (vs instanceof ContainerStyle) {
			applyFont(((ContainerStyle)vs).getFont());
			ks = ((ContainerStyle)vs).Browser;
		} else if (vs instanceof BrowserStyle) {
			ks = (BrowserStyle)vs;
		}
		applyControlStyle(ks);
		applyBrowserStyle(ks);
	}

	/**
	 * Apply browser visual style
	 */
	private void applyBrowserStyle(BrowserStyle bs) {
	}

	/**
	 * Fire load started
	 */
	public void fireLoadStarted() {
		// Listeners that are not BrowserActionListener are skipped; the same filter applies to
		// every fire method below.
		for (ControlActionListener listener : getActionListeners()) {
			if (listener instanceof BrowserActionListener) {
				((BrowserActionListener)listener).onLoadStarted(this);
			}
		}
	}

	/**
	 * Fire load finished
	 */
	public void fireLoadFinished() {
		for (ControlActionListener listener : getActionListeners()) {
			if (listener instanceof BrowserActionListener) {
				((BrowserActionListener)listener).onLoadFinished(this);
			}
		}
	}

	/**
	 * Fire load failed
	 */
	public void fireLoadFailed(String message) {
		for (ControlActionListener listener : getActionListeners()) {
			if (listener instanceof BrowserActionListener) {
				((BrowserActionListener)listener).onLoadFailed(this, message);
			}
		}
	}

	/**
	 * Fire URL request
	 */
	public void fireURLRequest(IURL url, int indx, RequestEvent event) {
		// The url, indx and event are forwarded unchanged to each matching listener.
		for (ControlActionListener listener : getActionListeners()) {
			if (listener instanceof BrowserActionListener) {
				((BrowserActionListener)listener).onURLRequest(this, url, indx, event);
			}
		}
	}
}
