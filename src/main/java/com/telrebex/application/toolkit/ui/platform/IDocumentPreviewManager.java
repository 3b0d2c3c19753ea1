/*
 * Declares the platform side of a document preview. It loads a document, or cancels the load, from
 * a source code and a URI, shows the preview over a screen and hides it, and shows or hides an
 * options menu and an open-in menu from an anchor position. Five of its calls return a boolean
 * result.
 */
package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.AnchorPosition;

/**
 * Platform peer of a DocumentPreview.
 */
public interface IDocumentPreviewManager
{
    public boolean startLoadingDocument(int source, String uri);

    public boolean cancelLoadingDocument(int source, String uri);

    public boolean showPreview(IScreen parent, boolean allowDeletion);

    public void hidePreview(boolean deleteFile);

    public boolean showOptionsMenuFrom(AnchorPosition position, boolean animated);

    public void hideOptionsMenu(boolean animated);

    public boolean showOpenInMenuFrom(AnchorPosition position, boolean animated);

    public void hideOpenInMenu(boolean animated);

    public void dispose();
}
