/*
 * Shows the FAQ entries of one help category in a single-section grouped table below a title
 * header, and opens a help screen when an entry is entered. After the constructor,
 * _HelpCategoryPanel_() creates the controls and model and registers this panel as listener on
 * itself, the back button and the table. onCreate then builds the header, the row template and the
 * table. updateHelpCategories must run afterwards to set the heading and bind rows from the
 * application's HelpFaq query. All handlers and setup steps wrap failures in a
 * VScriptRuntimeException named after the method.
 */
package GarteNor.Help.HelpCategoryPanel;

import GarteNor.Help.HelpScreen.HelpScreen_;
import GarteNor.GarteNor_;
import GarteNor.TitleHeaderPanel.TitleHeaderPanel_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.component.CellInfo;
import com.telrebex.application.toolkit.ui.component.FooterInfo;
import com.telrebex.application.toolkit.ui.component.HeaderInfo;
import com.telrebex.application.toolkit.ui.component.MultiRowSectionComponent;
import com.telrebex.application.toolkit.ui.component.SectionedTableComponent;
import com.telrebex.application.toolkit.ui.component.TextComponent;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.GroupedTableControl;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.SectionedTableActionListener;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.application.toolkit.ui.widgets.Section;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

public class HelpCategoryPanel_ extends TablePanel implements ContainerListener,SectionedTableActionListener
{
	//Members
	public GarteNor_ _GarteNor;
	public LabelControl categoryLabel;
	public BackgroundButtonControl backBtn;
	public GroupedTableControl table;
	/**
	 * Data model attached to the table, while the rows themselves come from model attached to
	 * section.
	 */
	public SectionedTableComponent tableModel;
	public Section section;
	/**
	 * Row template and row source for the single section; each row shows the FAQ title and an
	 * arrow stamp.
	 */
	public MultiRowSectionComponent model;
	/**
	 * Title and body of the most recently entered FAQ row, stored when table_onEnterKey runs.
	 */
	public String title;
	public String body;
	public String category;
	public HelpCategoryPanel_ _this;

	public HelpCategoryPanel_(UIApplication application,String name)
	{
		super(application,name);
	}

	public void destroy()
	{
		try
		{
			_D_HelpCategoryPanel_();
			super.destroy();
		}
		catch(Throwable t)
		{
			throw new VScriptRuntimeException("destroy",t);
		}
	}

	public HelpCategoryPanel_ _D_HelpCategoryPanel_()
	{
		try
		{
			// Removes the three listener registrations made in _HelpCategoryPanel_, which destroy
			// performs before base teardown.
			backBtn.removeListener(this);
			table.removeListener(this);
			removeListener(this);
		}
		catch(Throwable t)
		{
			throw new VScriptRuntimeException("_D_HelpCategoryPanel_",t);
		}
		return this;
	}

	public HelpCategoryPanel_ _HelpCategoryPanel_()
	{
		try
		{
			_GarteNor=(GarteNor_)getApplication();
			categoryLabel=new LabelControl(getApplication(),"categoryLabel");
			backBtn=new BackgroundButtonControl(getApplication(),"backBtn");
			table=new GroupedTableControl(getApplication(),"table");
			tableModel=new SectionedTableComponent(getApplication(),"tableModel");
			section=new Section(getApplication(),"section");
			model=new MultiRowSectionComponent(getApplication(),"model");
			backBtn.addListener(this);
			table.addListener(this);
			addListener(this);
			// Base table panel initialisation runs after the listeners are attached, so the create
			// event reaches this panel.
			_I_TablePanel();
		}
		catch(Throwable t)
		{
			throw new VScriptRuntimeException("_HelpCategoryPanel_",t);
		}
		return this;
	}
	public void onFocusLost(Control source)
	{
	}
	public void onFocusGained(Control source)
	{
	}
	public void onClick(Control control)
	{
		if(control==backBtn)
		{
			backBtn_onClick(control);
		}
	}
	public void onSelectionChanged(Control source,Section section,int row)
	{
	}
	public void onHeaderInfo(Control source,Section section,HeaderInfo info,boolean focused)
	{
	}
	public void onFooterSelectionChanged(Control source,Section section)
	{
	}
	public void onCellInfo(Control control,Section section,int row,CellInfo info,boolean focused)
	{
		// The table is the only sectioned source this panel listens to; events from other controls
		// are ignored.
		if(control==table)
		{
			table_onCellInfo(control,section,row,info,focused);
		}
	}
	public void onHeaderSelectionChanged(Control source,Section section)
	{
	}
	public void onHeaderEnterKey(Control source,Section section)
	{
	}
	public void onFooterEnterKey(Control source,Section section)
	{
	}
	public void onFooterInfo(Control source,Section section,FooterInfo info,boolean focused)
	{
	}
	public void onEnterKey(Control control,Section section,int row)
	{
		if(control==table)
		{
			table_onEnterKey(control,section,row);
		}
	}
	public void HelpCategoryPanel__applyVisualStyle(Widget source,Stylizable styleReceptor)
	{
		try
		{
			// The application's default style is applied to whatever receptor the framework
			// passes; applyVisualStyle calls this only when the source is this panel.
			styleReceptor.applyVisualStyle(_GarteNor.defaultStyle);
		}
		catch(Throwable t)
		{
			throw new VScriptRuntimeException("HelpCategoryPanel__applyVisualStyle",t);
		}
	}
	public void HelpCategoryPanel__onCreate(Container source)
	{
		try
		{
			setColumnWidth(0,0,1);
			TitleHeaderPanel_ headerPanel=new TitleHeaderPanel_(getApplication(),"headerPanel")._TitleHeaderPanel_();
			// The label created in the initialiser is replaced by the header's title label, so
			// later calls to updateHelpCategories write the heading into the header. This only
			// takes effect once onCreate has run.
			categoryLabel=headerPanel.titleLabel;
			add(headerPanel,"hfill=fill");
			TextComponent helpModel=new TextComponent(getApplication(),"helpModel");
			// Each row's text is bound to the FaqTitle field of the HelpFaq data.
			helpModel.addField(_GarteNor.vrpcGetHelpCategoryList.HelpFaq.FaqTitle);
			helpModel.setFont(_GarteNor.defaultStyle.largeTableFont);
			model.setRowHGap(5);
			// The row has two columns, the title text in column 0 and the arrow stamp in column 1.
			// The column-width calls give the text column 1 and the stamp column 0 in their last
			// argument.
			model.addRowComponent("Help",helpModel,"halign=left,hfill=fill,valign=center");
			model.addRowStamp(_GarteNor.arrowStamp,"halign=right,valign=center");
			model.setRowColumnWidth(0,0,1);
			model.setRowColumnWidth(1,0,0);
			model.setRowHeight(0,1,_GarteNor.defaultStyle.rowHeight);
			helpModel.setForeColor(ApplicationColors.Black);
			// BlackBerry builds cell backgrounds from vertically tiled table images, while other
			// devices use the application's prepared table backgrounds for normal and focused
			// cells.
			if(ApplicationDevice.isBlackberry())
			{
				section.setCellBackground(Background.createVerticalTiledImageRectangleBackground(_GarteNor.Images.bgTableFull_u.getImage(),1,1));
				section.setFocusedCellBackground(Background.createVerticalTiledImageRectangleBackground(_GarteNor.Images.bgTableFull_s.getImage(),1,1));
			}
			else
			{
				section.setCellBackground(_GarteNor.tableBackground_u);
				section.setFocusedCellBackground(_GarteNor.tableBackground_f);
			}
			table.setDataModel(tableModel);
			table.addSection(section);
			table.disableHorizontalScroll();
			table.setGridLineThickness(0);
			// The index of the newly started row is kept so setRowHeight targets the row holding
			// the table, not the header row.
			int row=startNewRow();
			add(table,"hfill=fill,vfill=fill,halign=center");
			setRowHeight(row,0,1);
		}
		catch(Throwable t)
		{
			throw new VScriptRuntimeException("HelpCategoryPanel__onCreate",t);
		}
	}
	public void applyVisualStyle(Widget source,Stylizable styleReceptor)
	{
		if(source==this)
			HelpCategoryPanel__applyVisualStyle(source,styleReceptor);
	}
	/**
	 * Returns the main screen's view panel to the HELP / HELP_HELP view rather than closing this
	 * panel.
	 */
	public void backBtn_onClick(Control source)
	{
		try
		{
			_GarteNor.mainScreen.setViewPanel(_GarteNor.HELP,_GarteNor.HELP_HELP);
		}
		catch(Throwable t)
		{
			throw new VScriptRuntimeException("backBtn_onClick",t);
		}
	}
	public void onCreate(Container source)
	{
		if(source==this)
			HelpCategoryPanel__onCreate(source);
	}
	public void onOpen(Container source)
	{
	}
	public void onClose(Container source)
	{
	}
	public void onDeactivate(Container source)
	{
	}
	public void onActivate(Container source)
	{
	}
	public void table_onCellInfo(Control source,Section section,int row,CellInfo info,boolean focused)
	{
		try
		{
			// Only the last row gets the rounded background, with the focused or unfocused variant
			// chosen by focus. With 4 rows, row 3 matches; with 0 rows the target is -1, so no row
			// matches.
			if(row==(model.getRowCount()-1))
				info.setBackground(focused?_GarteNor.tableRoundedFullBackground_f:_GarteNor.tableRoundedFullBackground_u);
		}
		catch(Throwable t)
		{
			throw new VScriptRuntimeException("table_onCellInfo",t);
		}
	}
	public void table_onEnterKey(Control source,Section section,int row)
	{
		try
		{
			// All three fields are read at model.getRow(), the model's current row, not at the row
			// argument passed in.
			title=_GarteNor.vrpcGetHelpCategoryList.HelpFaq.FaqTitle.getStringValue(model.getRow());
			body=_GarteNor.vrpcGetHelpCategoryList.HelpFaq.FaqBody.getStringValue(model.getRow());
			String code=_GarteNor.vrpcGetHelpCategoryList.HelpFaq.FaqCode.getStringValue(model.getRow());
			// The event label joins the code to the fixed prefix, so code "X" gives "Frequently
			// Asked Questions:X". The code is also passed as the value under "FAQCode" with "1".
			_GarteNor.sendAnalyticsEvent("Help","Frequently Asked Questions:"+code,null,null,null,null,null,null,null,code,"FAQCode","1");
			HelpScreen_ helpScreen=new HelpScreen_(getApplication(),"helpScreen")._HelpScreen_();
			// The new help screen is set as its header's parent screen before being pushed with 0
			// and false.
			helpScreen.headerPanel.setParentScreen(helpScreen);
			helpScreen.push(0,false);
		}
		catch(Throwable t)
		{
			throw new VScriptRuntimeException("table_onEnterKey",t);
		}
	}
	public void updateHelpCategories(String title)
	{
		try
		{
			// The section is detached from its model while the rows are replaced and reattached
			// afterwards. table.reload() then rebuilds the visible cells from the new rows.
			section.setDataModel(null);
			category=title;
			categoryLabel.setText(category);
			DataQuery qry=_GarteNor.vrpcGetHelpCategoryList.HelpFaq.createQuery();
			model.setRows(qry);
			section.setDataModel(model);
			table.reload();
			// A "Help" analytics event is sent with the category name on every update, after the
			// table has been reloaded.
			_GarteNor.sendAnalyticsEvent("Help",category);
		}
		catch(Throwable t)
		{
			throw new VScriptRuntimeException("updateHelpCategories",t);
		}
	}
}
