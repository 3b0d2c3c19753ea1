package com.telrebex.application.toolkit.ui.component;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.model.BrowserDataModel;

/**
 * A data model for browser component. It can display either the value string
 * as URL or a HTML page depending on value of the <code>type</code>
 * property of the model.
 */
public final class BrowserComponent extends Component implements BrowserDataModel
{

	/**
	 * Constant specifying HTTP schema as part of the URI
	 */
	public final static String SCHEMA_HTTP = "http://";
	
	/**
	 * Constant specifying HTTPS schema as part of the URI
	 */
	public final static String SCHEMA_HTTPS = "https://";

	// content type: 1 = URL, 2 = HTML
	private int m_type = 1;
	/**
	 * m_value mirrors whichever of m_url or m_html matches m_type; the other field keeps its last
	 * value.
	 */
	private String m_value, m_html, m_url;

	/**
	 * Standard constructor for the component
	 * @param app reference to the application object
	 * @param name name of the component
	 */
	public BrowserComponent(UIApplication app, String name)
	{
		super(app, name);
	}

	/**
	 * Returns the enumerated type of the content.
	 * @return type of the content. It can be either URL (1) or HTML (2)
	 */
	public int getContentType()
	{
		return m_type;
	}
	
	/**
	 * Sets the type of the content. Default is URL (1).
	 * @param newValue type of the content, it can be either URL (1) or HTML (2).
	 */
	public void setContentType(int newValue)
	{
		m_type = newValue;
	}

	/**
	 * Returns the value corresponding to the current content.
	 * @return string value of the content based on the model type.
	 */
	public String getValue()
	{
		return m_value;
	}

	/**
	 * Gets the URL content of the browser. 
	 * @return URL content.
	 */
	public String getUrl()
	{
		return m_url;
	}

	/**
	 * Sets URL as the next content to be displayed in the browser component. 
	 * @param url URL to that is loaded
	 */
	public void setUrl(String url)
	{
		// The type is set before the event fires, so listeners reading getContentType() or
		// getValue() see the new content.
		m_type = 1;
		m_url = url;
		m_value = url;
		this.fireModelChangeEvent(0);
	}

	/**
	 * Returns value as HTML content of the browser.
	 * @return HTML value. Could be NULL when there no html in the data row.
	 */
	public String getHtml()
	{
		return m_html;
	}

	/**
	 * Sets value as HTML content for the next display of the browswer component. 
	 * @param html
	 */
	public void setHtml(String html)
	{
		m_type = 2;
		m_html = html;
		m_value = html;
		this.fireModelChangeEvent(0);
	}
	
	/**
	 * Sets value to the model by type. Note that this method typically is called
	 * by the data model infrastructure to update the browser component content.
	 * Use setHtml() or setUrl() method to manually set the content. 
	 * @param value
	 */
	public void setValue(String value)
	{
		// The base value is stored before the type-specific field, so both hold the same string
		// when the event fires.
		super.setValue(value);
		m_value = value;
		// The current m_type decides where the value goes. A type other than 1 or 2 updates only
		// m_value and fires no model change event.
		switch (m_type)
		{
			case 1:
				m_url = m_value;
				this.fireModelChangeEvent(0);
				break;
			case 2:
				m_html = m_value;
				this.fireModelChangeEvent(0);
				break;
		}
	}

}
