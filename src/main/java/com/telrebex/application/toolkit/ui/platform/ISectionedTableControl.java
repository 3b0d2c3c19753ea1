/*
 * Declares the calls through which the toolkit tells a sectioned table peer about its data.
 * Sections are added and reloaded whole or one at a time. A section is reported as changed overall
 * or in its header, footer, cells or count, and at the start and end of its loading. The peer also
 * sets whether headers and footers can be selected, controls horizontal scrolling and hands out
 * font metrics.
 */
package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.widgets.Section;

/**
 * Peer of a SectionedTableControl: a list of sections, each with a header, cells and a footer.
 */
public interface ISectionedTableControl extends IHeavyweightControl, HasGrid
{
    public void addSection(Section section);

    public void reload();

    public void reloadSection(Section section);

    public void sectionChanged(Section section);

    public void headerChanged(Section section);

    public void footerChanged(Section section);

    public void cellChanged(Section section);

    public void countChanged(Section section, int headItemCount);

    public void loadStarted(Section section);

    public void loadEnded(Section section);

    public void setHeaderCouldBeSelected(boolean selectable);

    public void setFooterCouldBeSelected(boolean selectable);

    public boolean headerCouldBeSelected();

    public boolean footerCouldBeSelected();

    public void setHorizontalScrollNotification(boolean notify);

    public void disableHorizontalScroll();

    public void forceUnifiedHorizontalSectionScrolling();

    public IFontMetrics getMetrics();
}
