package com.telrebex.application.toolkit.ui;

import com.telrebex.application.toolkit.bl.sound.SoundEffect;

/**
 * The look of a sub-element drawn by a control (a tab header, a breadcrumb) in each of its states:
 * 0 normal, 1 focused, 2 selected. Per state it holds a text colour, a back colour, a background,
 * a border colour and a sound; the font is shared by all states.
 */
public class VisualElement
{
	private static final int STATES = 3;

	private ApplicationFont m_font;
	private final ApplicationColor[] m_foreColor = new ApplicationColor[STATES];
	private final ApplicationColor[] m_backColor = new ApplicationColor[STATES];
	private final Background[] m_background = new Background[STATES];
	private final ApplicationColor[] m_borderColor = new ApplicationColor[STATES];
	private final SoundEffect[] m_soundEffect = new SoundEffect[STATES];

	public VisualElement()
	{
	}

	public ApplicationFont getFont()
	{
		return m_font;
	}

	public void setFont(final ApplicationFont font)
	{
		m_font = font;
	}

	public ApplicationColor getForeColor(final int state)
	{
		return m_foreColor[state];
	}

	public void setForeColor(final int state, final ApplicationColor color)
	{
		m_foreColor[state] = color;
	}

	public ApplicationColor getBackColor(final int state)
	{
		return m_backColor[state];
	}

	public void setBackColor(final int state, final ApplicationColor color)
	{
		m_backColor[state] = color;
	}

	public Background getBackground(final int state)
	{
		return m_background[state];
	}

	public void setBackground(final int state, final Background background)
	{
		m_background[state] = background;
	}

	/**
	 * Sets a plain colour background for a state.
	 */
	public void setBackground(final int state, final ApplicationColor color)
	{
		m_background[state] = Background.createColorRectangleBackground(color);
	}

	public ApplicationColor getBorderColor(final int state)
	{
		return m_borderColor[state];
	}

	public void setBorderColor(final int state, final ApplicationColor color)
	{
		m_borderColor[state] = color;
	}

	public SoundEffect getSoundEffect(final int state)
	{
		return m_soundEffect[state];
	}

	public void setSoundEffect(final int state, final SoundEffect effect)
	{
		m_soundEffect[state] = effect;
	}

	/**
	 * Fills every value still unset here from the given element, as a style does: values set
	 * explicitly are kept.
	 * @param defaults the element to take values from; null changes nothing
	 */
	public void apply(final VisualElement defaults)
	{
		if (defaults == null)
		{
			return;
		}
		if (m_font == null)
		{
			m_font = defaults.m_font;
		}
		for (int i = 0; i < STATES; i++)
		{
			if (m_foreColor[i] == null)
			{
				m_foreColor[i] = defaults.m_foreColor[i];
			}
			if (m_backColor[i] == null)
			{
				m_backColor[i] = defaults.m_backColor[i];
			}
			if (m_background[i] == null)
			{
				m_background[i] = defaults.m_background[i];
			}
			if (m_borderColor[i] == null)
			{
				m_borderColor[i] = defaults.m_borderColor[i];
			}
			if (m_soundEffect[i] == null)
			{
				m_soundEffect[i] = defaults.m_soundEffect[i];
			}
		}
	}
}
