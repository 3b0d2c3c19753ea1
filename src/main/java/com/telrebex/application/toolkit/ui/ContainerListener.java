package com.telrebex.application.toolkit.ui;

import com.telrebex.application.toolkit.ui.styles.StyleCallbackListener;

/**
 * Receives the life-cycle events of a Container. Being a StyleCallbackListener, it may also
 * replace the style the container is about to take.
 */
public interface ContainerListener extends StyleCallbackListener
{
	/** The container has been created; its children can be laid out now. */
	void onCreate(Container source);

	/** The container is about to become part of the UI. */
	void onOpen(Container source);

	/** The container is being removed and will be destroyed. */
	void onClose(Container source);

	/** The container was added to the view hierarchy. */
	void onActivate(Container source);

	/** The container is about to be removed from the view hierarchy. */
	void onDeactivate(Container source);
}
