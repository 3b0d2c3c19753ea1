package com.telrebex.application.toolkit.ui.platform.web;

/**
 * A URL a browser control is asked to load; toString gives its text.
 */
public interface IURL
{
}
