package com.telrebex.application.toolkit.ui.platform;

/**
 * An XML parser made by the platform (UIPlatform.createParser).
 */
public interface IXMLParser
{
}
