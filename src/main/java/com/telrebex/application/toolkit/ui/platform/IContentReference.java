package com.telrebex.application.toolkit.ui.platform;

/**
 * A reference to a content resource found by name (UIPlatform.resolveContentResourceReference).
 */
public interface IContentReference
{
}
