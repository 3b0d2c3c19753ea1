package com.telrebex.application.toolkit.ui.platform;

/**
 * A peer whose content can scroll. Each enable method returns false when the peer cannot do it.
 */
public interface CouldScroll
{
    public boolean supportsScroll();

    public boolean isScrollEnabled();

    public boolean enableScroll(boolean enable);

    public boolean delayTouches(boolean delay);

    public boolean supportsBounce();

    public boolean isBounceEnabled();

    public boolean enableBounce(boolean enable);

    public boolean supportsDirectionalScroll();

    public boolean isDirectionalScrollEnabled();

    public boolean enableDirectionalScroll(boolean enable);

    public boolean isFastDecelerationEnabled();

    public boolean enableFastDeceleration(boolean enable);

    /**
     * Lays the children out again; lazily lets the peer defer the work to its next pass.
     */
    public void layout(boolean lazily);
}
