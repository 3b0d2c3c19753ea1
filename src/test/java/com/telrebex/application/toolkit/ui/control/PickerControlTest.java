package com.telrebex.application.toolkit.ui.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.telrebex.application.toolkit.ui.CoreClientUIRegistry;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.collections.List;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.application.toolkit.ui.model.ChoiceDataModel;
import com.telrebex.application.toolkit.ui.model.DataModelChangeEvent;
import com.telrebex.application.toolkit.ui.model.GenericDataModel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A picker bound to a choice model shows the model's choices and selection and writes the user's
 * choice back into the model.
 */
@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE)
public class PickerControlTest
{
	/** A choice model holding its choices and selected index in memory. */
	private static class ChoiceModel extends GenericDataModel implements ChoiceDataModel
	{
		MutableList m_choices = new MutableList(new String[] { "30 days", "60 days", "180 days" });
		int m_selected = 1;

		ChoiceModel(UIApplication application)
		{
			super(application, "days");
		}

		public List getChoices() { return m_choices; }
		public int getSelectedIndex() { return m_selected; }
		public void setSelectedIndex(int index)
		{
			m_selected = index;
			fireModelChangeEvent(DataModelChangeEvent.VALUE_CHANGED);
		}
		public String getValue() { return m_selected < 0 ? null : m_choices.getItem(m_selected); }
		public void setValue(String value) { setSelectedIndex(indexOf(value)); }
		private int indexOf(String value)
		{
			for (int i = 0; i < m_choices.length(); i++)
			{
				if (m_choices.getItem(i).equals(value))
				{
					return i;
				}
			}
			return -1;
		}
		public DataRow getRow() { return null; }
		public boolean hasRow() { return false; }
	}

	private TestApplication m_app;

	@Before
	public void setUp()
	{
		CoreClientUIRegistry.setControlFactory(FakePeers.factory());
		m_app = new TestApplication();
	}

	/**
	 * The picker takes the model's choices and selection, follows later selections and choice
	 * lists of the model, and keeps the entries it has when they already match.
	 */
	@Test
	public void selectionFollowsTheModel() throws Exception
	{
		PickerControl picker = new PickerControl(m_app, "daysPicker");
		ChoiceModel model = new ChoiceModel(m_app);

		picker.setDataModel(model);
		assertEquals(3, picker.getSize());
		assertEquals("60 days", picker.getChoice(1));
		assertEquals(1, picker.getSelectedIndex());

		model.setSelectedIndex(2);
		assertEquals(2, picker.getSelectedIndex());
		assertEquals(1, count(picker, "clearAll"));

		model.m_choices = new MutableList(new String[] { "Open", "Filled" });
		model.m_selected = 0;
		model.fireModelChangeEvent(new DataModelChangeEvent(model, DataModelChangeEvent.ALL_CHANGED));
		assertEquals(2, picker.getSize());
		assertEquals("Filled", picker.getChoice(1));
		assertNull(picker.getChoice(2));
		assertEquals(0, picker.getSelectedIndex());
	}

	/**
	 * A choice the user makes is in the model when the value listeners run, and the model's echo
	 * of that change is not applied to the picker again.
	 */
	@Test
	public void userChoiceIsWrittenToTheModel() throws Exception
	{
		PickerControl picker = new PickerControl(m_app, "daysPicker");
		final ChoiceModel model = new ChoiceModel(m_app);
		picker.setDataModel(model);
		final int[] seen = new int[] { -2 };
		picker.addListener(new ValueControlActionListener()
		{
			public void onValueChange(Control control) { seen[0] = model.getSelectedIndex(); }
			public void onClick(Control control) { }
			public void onFocusGained(Control control) { }
			public void onFocusLost(Control control) { }
			public void applyVisualStyle(Widget widget, Stylizable target) { }
		});
		int selectsBefore = count(picker, "setSelectedIndex");

		// The peer's list dialog selects entry 0 and reports the change.
		FakePeers.state(picker.getControl()).selectedIndex = 0;
		picker.fireControlValueChangeEvent(1);

		assertEquals(0, model.getSelectedIndex());
		assertEquals(0, seen[0]);
		assertEquals(selectsBefore, count(picker, "setSelectedIndex"));
	}

	private static int count(PickerControl picker, String call)
	{
		int count = 0;
		for (String name : FakePeers.state(picker.getControl()).calls)
		{
			if (name.equals(call))
			{
				count++;
			}
		}
		return count;
	}
}
