package com.telrebex.application.toolkit.ui.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.telrebex.application.toolkit.ui.CoreClientUIRegistry;
import com.telrebex.application.toolkit.ui.component.MultiRowSectionComponent;
import com.telrebex.application.toolkit.ui.component.SectionedTableComponent;
import com.telrebex.application.toolkit.ui.widgets.Section;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * A grouped table shows the sections of its table model in order, hands every section to its peer
 * once, and passes a section's model changes to the peer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE)
public class SectionedTableControlTest
{
	private TestApplication m_app;

	@Before
	public void setUp()
	{
		CoreClientUIRegistry.setControlFactory(FakePeers.factory());
		m_app = new TestApplication();
	}

	/**
	 * Sections added to the model appear in the table and sections added to the table go into
	 * the model, each once and in order, with its index and table set.
	 */
	@Test
	public void sectionsFollowTheTableModel() throws Exception
	{
		GroupedTableControl table = new GroupedTableControl(m_app, "table");
		SectionedTableComponent model = new SectionedTableComponent(m_app, "tableModel");
		table.setDataModel(model);
		Section summary = new Section(m_app, "summary");
		Section watchlist = new Section(m_app, "watchlist");

		model.addSection(summary);
		table.addSection(watchlist);
		table.addSection(summary);
		model.addSection(watchlist);

		assertEquals(2, table.getSectionsCount());
		assertSame(summary, table.getSection(0));
		assertSame(watchlist, table.getSection(1));
		assertEquals(2, model.getSectionCount());
		assertSame(watchlist, model.getSection(1));
		assertEquals(1, watchlist.getIndex());
		assertSame(table, watchlist.getTable());
		assertEquals(Arrays.<Object>asList(summary, watchlist), FakePeers.state(table.getControl()).elements);
	}

	/**
	 * A model bound after sections were added receives those sections first, in order.
	 */
	@Test
	public void laterModelTakesTheTablesSections() throws Exception
	{
		GroupedTableControl table = new GroupedTableControl(m_app, "table");
		Section first = new Section(m_app, "first");
		Section second = new Section(m_app, "second");
		table.addSection(first);
		table.addSection(second);

		SectionedTableComponent model = new SectionedTableComponent(m_app, "tableModel");
		Section third = new Section(m_app, "third");
		model.addSection(third);
		table.setDataModel(model);

		assertEquals(3, model.getSectionCount());
		assertSame(third, model.getSection(0));
		assertSame(first, model.getSection(1));
		assertEquals(3, table.getSectionsCount());
		assertSame(third, table.getSection(2));
		assertEquals(2, third.getIndex());
	}

	/**
	 * Giving a shown section a new data model makes the peer measure that section again.
	 */
	@Test
	public void sectionModelChangeReachesThePeer() throws Exception
	{
		GroupedTableControl table = new GroupedTableControl(m_app, "table");
		Section section = new Section(m_app, "quotes");
		table.addSection(section);

		section.setDataModel(new MultiRowSectionComponent(m_app, "quotesModel"));

		assertTrue(FakePeers.state(table.getControl()).calls.contains("sectionChanged"));
	}
}
