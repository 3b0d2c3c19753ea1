package com.telrebex.android.core.ui.media;

import com.telrebex.application.toolkit.ui.platform.ISoundEffect;

/**
 * A sound effect for an application resource, named as UIPlatform.createSoundEffectFromResource
 * was given it.
 */
public class SoundEffectImpl implements ISoundEffect
{
    private final String m_resourceName;

    public SoundEffectImpl(String resourceName)
    {
        m_resourceName = resourceName;
    }
}
