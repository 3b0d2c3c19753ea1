package com.telrebex.application.toolkit.ui.control;

/**
 * Receives selections of registered elements (links) in a rich label.
 */
public interface RichTextActionListener extends ControlActionListener
{
	/**
	 * A registered element of the label's document was selected.
	 * @param label the source label
	 * @param tag the element's tag (or id)
	 * @param href the element's parameters (for a link, its target address)
	 * @param target the element's text
	 */
	public void onSelection(RichLabelControl label, String tag, String href, String target);
}
