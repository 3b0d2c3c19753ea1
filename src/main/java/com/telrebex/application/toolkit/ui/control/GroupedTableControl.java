package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.widgets.Section;

/**
 * A sectioned table drawn as rounded groups, one group per section.
 */
public class GroupedTableControl extends SectionedTableControl
{
	/** Peer style of rounded groups. */
	private static final int STYLE_GROUPED = 0;

	/**
	 * @param application the owning application
	 * @param name the control's id
	 */
	public GroupedTableControl(UIApplication application, String name)
	{
		super(application, name, STYLE_GROUPED);
	}

	/**
	 * A section was scrolled sideways (or, with a null section, all sections together). No
	 * listener interface takes horizontal scrolls, so the scroll is only logged; the peer has
	 * already moved the sections.
	 * @param section the section scrolled, or null for all
	 * @param direction the scroll direction
	 */
	public void fireOnHorizontalScroll(Section section, int direction)
	{
		if (getLog().isPrintable(50))
		{
			getLog().println(50, getId() + ": horizontal scroll " + direction + " of section "
				+ (section == null ? "all" : String.valueOf(section.getIndex())));
		}
	}
}
