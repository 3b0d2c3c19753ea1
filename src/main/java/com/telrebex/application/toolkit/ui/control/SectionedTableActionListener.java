package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.component.CellInfo;
import com.telrebex.application.toolkit.ui.component.FooterInfo;
import com.telrebex.application.toolkit.ui.component.HeaderInfo;
import com.telrebex.application.toolkit.ui.widgets.Section;

/**
 * Receives the events of a sectioned (grouped) table: the same events as SectionListener, with the
 * table as first argument.
 */
public interface SectionedTableActionListener extends ControlActionListener
{
	/**
	 * A row of a section was selected.
	 * @param control the table
	 * @param section the section
	 * @param row the selected row
	 */
	public void onSelectionChanged(Control control, Section section, int row);

	/**
	 * A row of a section was activated (tapped or Enter).
	 * @param control the table
	 * @param section the section
	 * @param row the activated row
	 */
	public void onEnterKey(Control control, Section section, int row);

	/**
	 * A row is about to be drawn; the listener may change the cell information.
	 * @param control the table
	 * @param section the section
	 * @param row the row
	 * @param info the row's cell information (data row, background)
	 * @param selected true if the row is drawn selected
	 */
	public void onCellInfo(Control control, Section section, int row, CellInfo info, boolean selected);

	/**
	 * A section's header was selected.
	 * @param control the table
	 * @param section the section
	 */
	public void onHeaderSelectionChanged(Control control, Section section);

	/**
	 * A section's header was activated.
	 * @param control the table
	 * @param section the section
	 */
	public void onHeaderEnterKey(Control control, Section section);

	/**
	 * A header is about to be drawn; the listener may change the header information.
	 * @param control the table
	 * @param section the section
	 * @param info the header information
	 * @param selected true if the header is drawn selected
	 */
	public void onHeaderInfo(Control control, Section section, HeaderInfo info, boolean selected);

	/**
	 * A section's footer was selected.
	 * @param control the table
	 * @param section the section
	 */
	public void onFooterSelectionChanged(Control control, Section section);

	/**
	 * A section's footer was activated.
	 * @param control the table
	 * @param section the section
	 */
	public void onFooterEnterKey(Control control, Section section);

	/**
	 * A footer is about to be drawn; the listener may change the footer information.
	 * @param control the table
	 * @param section the section
	 * @param info the footer information
	 * @param selected true if the footer is drawn selected
	 */
	public void onFooterInfo(Control control, Section section, FooterInfo info, boolean selected);
}
