package com.telrebex.application.toolkit.ui.platform.phone;

/**
 * The platform's access to the phone, as UIPlatform.getPhoneManager hands it out.
 */
public interface IPhoneManager
{
}
