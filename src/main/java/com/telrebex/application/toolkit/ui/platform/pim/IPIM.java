package com.telrebex.application.toolkit.ui.platform.pim;

/**
 * The platform's personal information (contacts), as IClientUIFactory.getPIM hands it out.
 */
public interface IPIM
{
}
