package com.telrebex.application.toolkit.ui.platform.radio;

/**
 * The platform's access to the device radios, as UIPlatform.getRadioManager hands it out.
 */
public interface IRadioManager
{
}
