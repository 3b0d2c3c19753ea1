package com.telrebex.application.toolkit.ui;

import com.telrebex.application.toolkit.ui.platform.IImage;

/**
 * Something the platform can show as a title bar or menu entry: a text and an image.
 * ApplicationAction and Menu are both action widgets.
 */
public abstract class ActionWidget extends UIObject
{
	private String m_text;
	private IImage m_image;

	protected ActionWidget(final UIApplication application, final String id)
	{
		super(application, id);
	}

	public String getText()
	{
		return m_text;
	}

	public void setText(final String text)
	{
		m_text = text;
	}

	public IImage getImage()
	{
		return m_image;
	}
}
