package com.telrebex.application.toolkit.ui.platform;

/**
 * A Control to display a 0-100% percentage bar.
 */
public interface IGaugeControl extends IBaseGaugeControl
{
}
