package com.telrebex.application.toolkit.ui.model;

/**
 * Represents an interface to using a browser UI Control that is capable of
 * viewing documents.
 */
public interface BrowserDataModel extends ValueDataModel
{
    /**
     * Gets the HTML inside the web browser body.
     *
     * @return A string representing the HTML inside the web browser body.
     */
    String getHtml();

    /**
     * Gets the url loaded in the web browser
     *
     * @return A string representing the url loaded in the web browser.
     */
    String getUrl();

    /**
     * Sets the HTML inside the web browser body.
     *
     * @param html The html to set inside the web browser body.
     */
    void setHtml(String html);

    /**
     * Sets the url to load in the web browser.
     *
     * @param url The url to load inside the web browser.
     */
    void setUrl(String url);

}
