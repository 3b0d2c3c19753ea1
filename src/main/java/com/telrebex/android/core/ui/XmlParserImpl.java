package com.telrebex.android.core.ui;

import com.telrebex.application.toolkit.ui.platform.IXMLParser;

/**
 * The XML parser UIPlatform.createParser hands out on Android.
 */
public class XmlParserImpl implements IXMLParser
{
}
