package com.telrebex.application.toolkit.bl.sound;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.platform.ISoundEffect;

/**
 * A sound taken from an application resource. The platform's sound is created the first time it
 * is asked for.
 */
public class SoundEffect {

    private final UIApplication m_application;
    private final String m_resourceName;
    private ISoundEffect m_soundEffect;

    public SoundEffect(UIApplication application, String resourceName) {
        m_application = application;
        m_resourceName = resourceName;
    }

    public String getResourceName() {
        return m_resourceName;
    }

    public synchronized ISoundEffect getSoundEffect() {
        if (m_soundEffect == null) {
            m_soundEffect = UIPlatform.createSoundEffectFromResource(m_application, m_resourceName);
        }
        return m_soundEffect;
    }
}
