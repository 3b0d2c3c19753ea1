package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.component.CellInfo;
import com.telrebex.application.toolkit.ui.component.FooterInfo;
import com.telrebex.application.toolkit.ui.component.HeaderInfo;
import com.telrebex.application.toolkit.ui.widgets.Section;

/**
 * Receives the events of one section of a sectioned table. It is registered on the section
 * itself (Section.addSectionListener); the table delivers each event to the section's listeners
 * before its own SectionedTableActionListeners.
 */
public interface SectionListener
{
	/**
	 * A row of the section was selected.
	 * @param section the section
	 * @param row the selected row
	 */
	public void onSelectionChanged(Section section, int row);

	/**
	 * A row of the section was activated (tapped or Enter).
	 * @param section the section
	 * @param row the activated row
	 */
	public void onEnterKey(Section section, int row);

	/**
	 * A row is about to be drawn; the listener may change the cell information.
	 * @param section the section
	 * @param row the row
	 * @param info the row's cell information (data row, background)
	 * @param selected true if the row is drawn selected
	 */
	public void onCellInfo(Section section, int row, CellInfo info, boolean selected);

	/**
	 * The section's header was selected.
	 * @param section the section
	 */
	public void onHeaderSelectionChanged(Section section);

	/**
	 * The section's header was activated.
	 * @param section the section
	 */
	public void onHeaderEnterKey(Section section);

	/**
	 * The header is about to be drawn; the listener may change the header information.
	 * @param section the section
	 * @param info the header information
	 * @param selected true if the header is drawn selected
	 */
	public void onHeaderInfo(Section section, HeaderInfo info, boolean selected);

	/**
	 * The section's footer was selected.
	 * @param section the section
	 */
	public void onFooterSelectionChanged(Section section);

	/**
	 * The section's footer was activated.
	 * @param section the section
	 */
	public void onFooterEnterKey(Section section);

	/**
	 * The footer is about to be drawn; the listener may change the footer information.
	 * @param section the section
	 * @param info the footer information
	 * @param selected true if the footer is drawn selected
	 */
	public void onFooterInfo(Section section, FooterInfo info, boolean selected);
}
