package com.telrebex.application.toolkit.ui.platform;

/**
 * A sound loaded from an application resource (UIPlatform.createSoundEffectFromResource).
 */
public interface ISoundEffect
{
}
