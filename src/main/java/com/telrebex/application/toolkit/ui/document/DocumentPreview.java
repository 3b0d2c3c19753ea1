package com.telrebex.application.toolkit.ui.document;

import com.telrebex.application.toolkit.ui.Screen;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIObject;
import com.telrebex.application.toolkit.ui.platform.IDocumentPreviewManager;

/**
 * Loads a document (from a URL, a file or a resource) and shows it in the platform's viewer.
 * Sources: 1 a URL, 2 a local file, 3 a resource path.
 */
public class DocumentPreview extends UIObject
{
	private static final int STATE_IDLE = 0;
	private static final int STATE_LOADING = 1;
	private static final int STATE_LOADED = 2;
	private static final int STATE_FAILED = 3;

	private IDocumentPreviewManager m_manager;
	private int m_state = STATE_IDLE;

	public DocumentPreview(final UIApplication application, final String name)
	{
		super(application, name);
		m_manager = application.getUI().createDocumentPreview(this);
	}

	/**
	 * Shows the loaded document over the screen.
	 * @return false when there is nothing to show or the viewer failed
	 */
	public boolean showPreview(final Screen screen, final boolean animate)
	{
		return m_state == STATE_LOADED && m_manager.showPreview(screen.getUIScreen(), false);
	}

	/** Called by the platform when loading starts. */
	public void onLoadStarted(final int source, final String uri)
	{
		m_state = STATE_LOADING;
	}

	/** Called by the platform when the document is ready to show. */
	public void onLoadFinished(final int source, final String uri)
	{
		m_state = STATE_LOADED;
	}

	/** Called by the platform when loading failed. */
	public void onLoadFailed(final int source, final String uri)
	{
		m_state = STATE_FAILED;
	}

	@Override
	public void destroy()
	{
		if (m_manager != null)
		{
			m_manager.dispose();
			m_manager = null;
		}
		super.destroy();
	}
}
