package com.telrebex.application.toolkit.ui.platform;

/**
 * A tool bar that shows its buttons as a turning carousel.
 */
public interface ICarousel extends IToolBar
{
    public void setTopBackButtonScalePercentage(int percentage);
}
