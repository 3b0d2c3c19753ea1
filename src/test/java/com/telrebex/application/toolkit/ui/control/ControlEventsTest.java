package com.telrebex.application.toolkit.ui.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.telrebex.application.toolkit.ui.CoreClientUIRegistry;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.component.CellInfo;
import com.telrebex.application.toolkit.ui.component.FooterInfo;
import com.telrebex.application.toolkit.ui.component.HeaderInfo;
import com.telrebex.application.toolkit.ui.component.TextComponent;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.application.toolkit.ui.widgets.Section;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Events a peer reports reach the listeners of the control that got them, through the listener
 * interface that matches the event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE)
public class ControlEventsTest
{
	/** Records "event:control id" for every event it hears. */
	private static class Recorder implements SectionedTableActionListener, EnterKeyActionListener, ToolBarActionListener,
		RichTextActionListener
	{
		final List<String> events = new ArrayList<String>();
		String textSeenOnChange;
		TextComponent model;

		public void onClick(Control control) { events.add("click:" + control.getId()); }
		public void onFocusGained(Control control) { events.add("focusGained:" + control.getId()); }
		public void onFocusLost(Control control) { events.add("focusLost:" + control.getId()); }
		public void applyVisualStyle(Widget widget, Stylizable target) { }
		public void onValueChange(Control control)
		{
			events.add("value:" + control.getId());
			textSeenOnChange = model == null ? null : model.getValue();
		}
		public void onEnterKeyPressed(Control control) { events.add("enter:" + control.getId()); }
		public void onSelection(RichLabelControl label, String tag, String href, String target)
		{
			events.add("link:" + label.getId() + ":" + tag + ":" + href + ":" + target);
		}
		public void onEscapeKeyPressed(Control control) { events.add("escape:" + control.getId()); }
		public void onToolBarButtonClicked(ToolBar toolBar, int index, ToolBarButton button, boolean isChanged)
		{
			events.add("toolbar:" + toolBar.getId() + ":" + index + ":" + isChanged);
		}
		public void onSelectionChanged(Control control, Section section, int row) { events.add("tableSelection:" + section.getId() + ":" + row); }
		public void onEnterKey(Control control, Section section, int row) { events.add("tableEnter:" + section.getId() + ":" + row); }
		public void onCellInfo(Control control, Section section, int row, CellInfo info, boolean selected) { events.add("tableCell:" + section.getId() + ":" + row); }
		public void onHeaderSelectionChanged(Control control, Section section) { events.add("tableHeaderSelection:" + section.getId()); }
		public void onHeaderEnterKey(Control control, Section section) { events.add("tableHeaderEnter:" + section.getId()); }
		public void onHeaderInfo(Control control, Section section, HeaderInfo info, boolean selected) { }
		public void onFooterSelectionChanged(Control control, Section section) { }
		public void onFooterEnterKey(Control control, Section section) { events.add("tableFooterEnter:" + section.getId()); }
		public void onFooterInfo(Control control, Section section, FooterInfo info, boolean selected) { }
	}

	/** Records the section events as "section:event:section id". */
	private static class SectionRecorder implements SectionListener
	{
		final List<String> events;

		SectionRecorder(List<String> events) { this.events = events; }

		public void onSelectionChanged(Section section, int row) { events.add("section:selection:" + section.getId() + ":" + row); }
		public void onEnterKey(Section section, int row) { events.add("section:enter:" + section.getId() + ":" + row); }
		public void onCellInfo(Section section, int row, CellInfo info, boolean selected) { events.add("section:cell:" + section.getId() + ":" + row); }
		public void onHeaderSelectionChanged(Section section) { }
		public void onHeaderEnterKey(Section section) { events.add("section:headerEnter:" + section.getId()); }
		public void onHeaderInfo(Section section, HeaderInfo info, boolean selected) { }
		public void onFooterSelectionChanged(Section section) { }
		public void onFooterEnterKey(Section section) { events.add("section:footerEnter:" + section.getId()); }
		public void onFooterInfo(Section section, FooterInfo info, boolean selected) { }
	}

	private TestApplication m_app;

	@Before
	public void setUp()
	{
		CoreClientUIRegistry.setControlFactory(FakePeers.factory());
		m_app = new TestApplication();
	}

	/**
	 * Clicks and focus changes go to the listeners of the clicked control only, and stop once a
	 * listener is removed; a listener added twice hears each event once.
	 */
	@Test
	public void clickAndFocusReachOnlyTheControlsListeners()
	{
		BackgroundButtonControl ok = new BackgroundButtonControl(m_app, "ok");
		BackgroundButtonControl cancel = new BackgroundButtonControl(m_app, "cancel");
		Recorder first = new Recorder();
		Recorder second = new Recorder();
		ok.addListener(first);
		ok.addListener(first);
		cancel.addListener(second);

		ok.fireOnClick();
		ok.fireOnFocusGained();
		cancel.fireOnFocusLost();
		ok.fireOnLongPress();

		assertEquals(list("click:ok", "focusGained:ok", "click:ok"), first.events);
		assertEquals(list("focusLost:cancel"), second.events);

		ok.removeListener(first);
		ok.fireOnClick();
		assertEquals(3, first.events.size());
	}

	/**
	 * A value change from the peer is written into the bound model before the value listeners run;
	 * Enter and Escape go to the enter-key listeners; a text set from code fires nothing.
	 */
	@Test
	public void editValueChangeUpdatesModelBeforeListeners() throws Exception
	{
		EditControl field = new EditControl(m_app, "name");
		TextComponent model = new TextComponent(m_app, "nameModel");
		field.setDataModel(model);
		Recorder recorder = new Recorder();
		recorder.model = model;
		field.addListener(recorder);

		field.setText("Smith");
		assertTrue(recorder.events.isEmpty());
		assertEquals("Smith", FakePeers.state(field.getControl()).text);

		field.fireControlValueChangeEvent(1);
		field.fireEnterKeyPressed();
		field.fireEscapeKeyPressed();

		assertEquals(list("value:name", "enter:name", "escape:name"), recorder.events);
		assertEquals("Smith", recorder.textSeenOnChange);
		assertEquals("Smith", model.getValue());

		// A later change of the model is shown by the field.
		model.setValue("Jones");
		assertEquals("Jones", field.getText());
	}

	/**
	 * A link selected in a rich label reaches the rich text listeners of that label only, with the
	 * element's tag, parameters and text.
	 */
	@Test
	public void richLabelSelectionReachesItsListeners()
	{
		RichLabelControl notice = new RichLabelControl(m_app, "notice");
		RichLabelControl other = new RichLabelControl(m_app, "other");
		Recorder recorder = new Recorder();
		Recorder otherRecorder = new Recorder();
		notice.addListener(recorder);
		other.addListener(otherRecorder);

		notice.fireOnSelection("link", "FMOBHIDE01", "Express Funding");

		assertEquals(list("link:notice:link:FMOBHIDE01:Express Funding"), recorder.events);
		assertTrue(otherRecorder.events.isEmpty());
	}

	/**
	 * A toolbar click tells whether it changed the selected button; a selection made from code
	 * counts as the current one.
	 */
	@Test
	public void toolBarClickReportsSelectionChange()
	{
		RadioGroup toolbar = new RadioGroup(m_app, "toolbar");
		ToolBarButton markets = new ToolBarButton();
		ToolBarButton accounts = new ToolBarButton();
		ToolBarButton hidden = new ToolBarButton();
		hidden.hide();
		assertEquals(0, toolbar.addButton(markets));
		assertEquals(1, toolbar.addButton(accounts));
		assertEquals(2, toolbar.addButton(hidden));
		assertTrue(FakePeers.state(toolbar.getControl()).calls.contains("setButtonVisible"));
		Recorder recorder = new Recorder();
		toolbar.addListener(recorder);

		toolbar.fireToolBarButtonClicked(1, accounts);
		toolbar.fireToolBarButtonClicked(1, accounts);
		toolbar.setSelectedIndex(0);
		toolbar.fireToolBarButtonClicked(0, markets);

		assertEquals(list("toolbar:toolbar:1:true", "toolbar:toolbar:1:false", "toolbar:toolbar:0:false"), recorder.events);
	}

	/**
	 * Table events name the section of the given index; the section's own listeners hear them
	 * first. A row selection becomes the selection of the section's model and of the table model,
	 * and listeners hear a selection only when it changes, while Enter is reported every time.
	 */
	@Test
	public void groupedTableEventsNameTheRightSection() throws Exception
	{
		GroupedTableControl table = new GroupedTableControl(m_app, "table");
		com.telrebex.application.toolkit.ui.component.SectionedTableComponent tableModel =
			new com.telrebex.application.toolkit.ui.component.SectionedTableComponent(m_app, "tableModel");
		table.setDataModel(tableModel);
		Section quotes = new Section(m_app, "quotes");
		Section footer = new Section(m_app, "footer");
		com.telrebex.application.toolkit.ui.component.MultiRowSectionComponent quotesModel =
			new com.telrebex.application.toolkit.ui.component.MultiRowSectionComponent(m_app, "quotesModel");
		quotes.setDataModel(quotesModel);
		table.addSection(quotes);
		table.addSection(footer);

		Recorder recorder = new Recorder();
		table.addListener(recorder);
		footer.addSectionListener(new SectionRecorder(recorder.events));

		table.fireSelectionChanged(0, 0);
		table.fireEnterKeyDown(0, 0);
		table.fireSelectionChanged(0, 0);
		table.fireEnterKeyDown(0, 0);
		table.fireFooterEnterKeyDown(1);
		table.fireHeaderEnterKeyDown(0);
		table.fireCellInfo(quotes, 3, new CellInfo(), false);

		assertEquals(list("tableSelection:quotes:0", "tableEnter:quotes:0", "tableEnter:quotes:0",
			"section:footerEnter:footer", "tableFooterEnter:footer", "tableHeaderEnter:quotes", "tableCell:quotes:3"),
			recorder.events);
		assertEquals(0, quotesModel.getSelectedItem());
		assertSame(quotes, tableModel.getSelectedSection());
		assertFalse(recorder.events.contains("click:table"));
	}

	private static List<String> list(String... values)
	{
		List<String> result = new ArrayList<String>();
		for (String value : values)
		{
			result.add(value);
		}
		return result;
	}
}
