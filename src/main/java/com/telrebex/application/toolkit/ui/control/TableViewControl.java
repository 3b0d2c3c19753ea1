/*
 * Connects a platform table widget to a grouped RepeatableModel and to the TableViewActionListener
 * instances registered on the control. The widget is built through the control factory with this
 * object as its callback, so it calls back here for group and row counts, sizes, cell types, and
 * for the creation and binding of cells, headers and footers. Per-group configuration is asked
 * from listeners on first use and cached in three IntHashtables until layout() clears them. Counts
 * come from the model when one is set, otherwise from values pushed through setNumberOfGroups and
 * setNumberOfCellsInGroup. The m_changing flag filters model events and blocks prefetching while a
 * reload or cache fill runs.
 */
package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.Dimension;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.component.CellInfo;
import com.telrebex.application.toolkit.ui.component.FooterInfo;
import com.telrebex.application.toolkit.ui.component.HeaderInfo;
import com.telrebex.application.toolkit.ui.model.DataModel;
import com.telrebex.application.toolkit.ui.model.DataModelChangeEvent;
import com.telrebex.application.toolkit.ui.model.RepeatableModel;
import com.telrebex.application.toolkit.ui.model.RepeaterModelEvent;
import com.telrebex.application.toolkit.ui.panel.TableViewCell;
import com.telrebex.application.toolkit.ui.panel.TableViewPanel;
import com.telrebex.application.toolkit.ui.platform.IHeavyweightControl;
import com.telrebex.application.toolkit.ui.platform.ITableViewControl;
import com.telrebex.application.toolkit.ui.styles.TableViewStyle;
import com.telrebex.common.toolkit.bl.IInteger;
import com.telrebex.common.toolkit.bl.IntHashtable;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Widget callbacks such as create, configure and fireSelectionChanged arrive through the
 * TableViewActionCallback methods, and user-facing events leave through the notifyAbout methods to
 * listeners.
 */
public abstract class TableViewControl extends ControlWithGrid implements TableViewActionCallback
{
	/**
	 * Values for setEditStyle, forwarded unchanged to the widget.
	 */
	public static final int EDITING_STYLE_DELETE	= 0;
	public static final int EDITING_STYLE_INSERT	= 1;
	public static final int EDITING_STYLE_NONE		= 2;
	
	/**
	 * Values for setEditableAnimationType, forwarded unchanged to the widget.
	 */
	public final static int EDITING_ANIMATION_FADE = 0;  
	public final static int EDITING_ANIMATION_RIGHT = 1;
	public final static int EDITING_ANIMATION_LEFT = 2;
	public final static int EDITING_ANIMATION_TOP = 3; 
	public final static int EDITING_ANIMATION_BOTTOM = 4; 
	public final static int EDITING_ANIMATION_MIDDLE = 5; 
	public final static int EDITING_ANIMATION_NONE = 6; 
	
	/**
	 * Used as the row index of headers and footers, and as the initial "nothing selected" group
	 * and row.
	 */
	public static final int UNDEFINED_INDEX	= -1;
	
	/**
	 * The model used for counts and binding; setDataModel also copies it into m_dataModel, and
	 * null means counts come from numberOfGroups and m_groupsCounts.
	 */
	RepeatableModel    			 m_model;
	/**
	 * When non-null, it is applied to each cell, header and footer between onCreate and onOpen.
	 */
	TableViewStyle  			 m_tableViewStyle;
	/**
	 * Last selected group and row as recorded by _select, which compares against them to decide
	 * whether a selection is new.
	 */
	protected int 				 m_selectedGrp = UNDEFINED_INDEX;
	protected int                m_selectedRow = UNDEFINED_INDEX;

    
    /**
     * Only read by getNumberOfGroups while no model is set.
     */
    private int numberOfGroups = 0;
    /**
     * Maps a group index to an IInteger row count; read only when no model is set, and emptied by
     * every setNumberOfGroups call.
     */
    private IntHashtable         m_groupsCounts;
    /**
     * Cache of CellConfigurationInfo per group for cells, with the next two fields doing the same
     * for headers and footers; all three are emptied by layout().
     */
    private IntHashtable         m_configuration;
    private IntHashtable m_headerConfiguration;
    private IntHashtable m_footerConfiguration;
    
    // Information passed to the Widgets for various panel creation.    
	TableViewCellCreateInfo              m_create;
	/**
	 * The three create-info holders are shared by every creation call and reset before each
	 * listener round, so a panel must be taken out of a holder before the next creation reuses it.
	 */
	TableViewPanelCreateInfo       m_header;
    TableViewPanelCreateInfo       m_footer;
	
	/**
	 * The type argument is passed only to the control factory, which chooses the widget variant.
	 */
	protected TableViewControl(UIApplication pApplication, String name, int type)
	{
		super(pApplication, name);
		// Passing this lets the widget call back into this control for data, sizes and events.
		m_widget = UIPlatform.getControlFactory().createTableViewControl(this, type);
        m_groupsCounts = Platform.createIntHashtable();
        m_configuration = Platform.createIntHashtable();
        m_headerConfiguration = Platform.createIntHashtable();
        m_footerConfiguration = Platform.createIntHashtable();
        
        m_create = new TableViewCellCreateInfo();
        m_header = new TableViewPanelCreateInfo();
        m_footer = new TableViewPanelCreateInfo();

	}
	
	/**
	 * Casts without a check, so the factory must return a widget implementing ITableViewControl.
	 */
	protected ITableViewControl getRepeatable(){
		return (ITableViewControl) m_widget;
	}
	
    /**
     * The widget must also implement IHeavyweightControl for this cast to succeed.
     */
    public final boolean isEditable()
    {
        return ((IHeavyweightControl)m_widget).isEditable();
    }

    public final void setEditable(boolean edit)
    {
        // Calls are dropped silently once the control is disposed; most widget forwards below
        // follow the same rule.
        if(!isDisposed())
            ((IHeavyweightControl)m_widget).setEditable(edit);
    }
	
	/**
	 * Switches the widget into or out of editing mode; listeners hear about it only through
	 * fireEditStart and fireEditEnd callbacks.
	 */
	public void setEditing(boolean editing, boolean animated)
	{
        if(!isDisposed())
            getRepeatable().setEditing(editing, animated);
	}

	/**
	 * Set whether or not is possible to re-arrange the cell positions moving up or down.
	 * For example, you can set this to YES during a delete action.
	 * @param val
	 */
	public void setCouldRearrangeCells(boolean val){
		if (!isDisposed()){
			getRepeatable().setCouldRearrangeCells(val);
		}
	}	
	public void getCouldRearrangeCells() {
		if (!isDisposed()){
			getRepeatable().getCouldRearrangeCells();
		}
	}
	
	/**
	 * Sets the animation type when a cell will be deleted or added and give an edit state
	 * @param animation
	 */
	public void setEditableAnimationType(int animation){
		if (!isDisposed()){
			getRepeatable().setEditableAnimationType(animation);
		}
	}
	
	/**
	 * Set the editing style (delete, add or none) for a table view
	 * @param style
	 */
	public void setEditStyle(int style){
		if(!isDisposed()){
			getRepeatable().setEditStyle(style);
		}
	}
	
	/**
	 * beginUpdates and endUpdates are forwarded as a pair with no state kept here, so any nesting
	 * or matching rules belong to the widget.
	 */
	public void beginUpdates(){
		if (!isDisposed()){
			getRepeatable().beginUpdates();
		}
	}
	
	public void endUpdates(){
		if (!isDisposed()){
			getRepeatable().endUpdates();
		}
	}
	
	/** 
	 * In implementation you will have to recalculate stuff and make an animation like when you touch 
	 * the red circle in tableview...
	 * @param row
	 */
	public void delete(int row){
		if (!isDisposed()){
			getRepeatable().delete(row);
		}
	}	
	public void delete(int group, int row){
		if (!isDisposed()){
			getRepeatable().delete(group, row);
		}
	}
	
	/**
	 * In implementation you will have to recalculate stuff and make an animation taking into 
	 * account the row index.
	 * @param row
	 */
	public void insert(int row){
		if (!isDisposed()){
			getRepeatable().insert(row);
		}
	}
	public void insert(int group, int row){
		if (!isDisposed()){
			getRepeatable().insert(group, row);
		}
	}
	
	/**
	 * Reload only the provided row of the group.
	 * @param group
	 * @param row
	 */
	public void reload(int group, int row){
		if (!isDisposed()){
			getRepeatable().reload(group, row);
		}
	}
	
	/**
	 * Reload only the provided group.
	 * @param group
	 */
	public void reload(int group){
		if (!isDisposed()){
			getRepeatable().reload(group);
		}
	}	
	
	/**
	 * Check table view editing status
	 * @return
	 */
	public boolean isEditing(){
		return getRepeatable().isEditing();
	}
	
	/**
	 * Utility method to set the delete button title
	 * @param text
	 */
	public void setDeleteButtonText(String text){
		getRepeatable().setDeleteButtonText(text);
	}	
	
	/**
	 * Programmatic selection: listeners are told first and the widget second, and both happen only
	 * when the pair differs from the current selection, so selecting the same group and row twice
	 * notifies once.
	 */
	public void select(int section, int row)  
	{ 
		if(_select(section, row)){
			notifyAboutSelectionChange(section, row);
			getRepeatable().select(section, row);	
		}
	}
	
	public int getSelectedGroup() 
	{ 
		return m_selectedGrp;
	}
	
	public int getSelectedRow() 
	{ 
		return m_selectedRow;
	}
	
	/**
	 * The stored count is used only when no model is set, but the widget is informed either way.
	 */
	public void setNumberOfCellsInGroup(int section, int newValue)
	{ 
        m_groupsCounts.putItem(section, Platform.createInteger(newValue));
        ((ITableViewControl)m_widget).groupCountChanged(section, newValue);
	}
    
    
    /**
     * Clearing the per-group counts means that, without a model, every group reports 0 rows until
     * setNumberOfCellsInGroup is called again for it.
     */
    public void setNumberOfGroups(int newGroups)
    {
        numberOfGroups = newGroups;
        m_groupsCounts.clear();
        ((ITableViewControl)m_widget).groupsChanged(newGroups);
    }
    
    
    public void reload()
    {
    	getRepeatable().reload();
    }
    
    /**
     * Emptying the caches makes the next lookups call the configure listeners again, so changed
     * listener answers take effect only after layout().
     */
    public void layout()
    {
        m_configuration.clear();
        m_headerConfiguration.clear();
        m_footerConfiguration.clear();
        reload();
    }
    
    
    /**
     * With a model the model answers; otherwise, after setNumberOfCellsInGroup(2, 5), group 2
     * gives 5, while a group never set gives 0.
     */
    public int getNumberOfCellsInGroup(int section)
    {
        if(m_model != null)
        {
            return m_model.getRowCount(section);
        }
        
        if(!m_groupsCounts.containsKey(section))
            return 0;
        
        IInteger res = (IInteger)m_groupsCounts.getItem(section);
        return res != null ? res.intValue() : 0;
    }
    
    public int getNumberOfGroups()
    {
        return m_model !=  null ? m_model.getGroupCount() : numberOfGroups;
    }
	
	/**
	 * Each listener hook below walks the listener array in order and skips listeners that are not
	 * TableViewActionListener, so every later listener sees, and can overwrite, what earlier ones
	 * put into the shared info object.
	 */
	protected void onCellConfigure(ControlActionListener[] listeners, CellConfigurationInfo info, int group)
	{
		// define cell for group-row
		// after processing the method you must setType for accepted types of group-row !!!
		int i = 0;
		while(i < listeners.length)
		{
			ControlActionListener l = listeners[i];
			if(l instanceof TableViewActionListener)
			{
				((TableViewActionListener)l).onCellConfigure(this, info, group);
			}			
			i++;
		}
	}
    
    /**
     * Runs once per group while the header configuration cache is empty, on an info built with the
     * false constructor argument.
     */
    protected void onHeaderConfigure(ControlActionListener[] listeners, CellConfigurationInfo info, int group)
    {
        // define Header for group-row
        // after processing the method you must setType for accepted types of group-row !!!
        int i = 0;
        while(i < listeners.length)
        {
            ControlActionListener l = listeners[i];
            if(l instanceof TableViewActionListener)
            {
                ((TableViewActionListener)l).onHeaderConfigure(this, info, group);
            }			
            i++;
        }
    }
    protected void onFooterConfigure(ControlActionListener[] listeners, CellConfigurationInfo info, int group)
    {
        // define Footer for group-row
        // after processing the method you must setType for accepted types of group-row !!!
        int i = 0;
        while(i < listeners.length)
        {
            ControlActionListener l = listeners[i];
            if(l instanceof TableViewActionListener)
            {
                ((TableViewActionListener)l).onFooterConfigure(this, info, group);
            }			
            i++;
        }
    }
    
    /**
     * Runs last in configure, after the model bind and the cell's own onCellInfo, so listeners can
     * adjust what the cell has already applied.
     */
    protected void onCellInfo(ControlActionListener[] listeners, CellInfo info, TableViewCell cell, int group, int row)
    {            	
        // define here info for cell and fields binded to DataRow.field 
        // after processing the method you must setType for accepted types of row !!!
        int i = 0;
        while(i < listeners.length)
        {
            ControlActionListener l = listeners[i];
            if(l instanceof TableViewActionListener)
            {
                ((TableViewActionListener)l).onCellInfo(this, cell, info, group, row);
            }			
            i++;
        }
    }
    
    /**
     * The CellType arrives already set to the group's configured type, so a listener that leaves
     * it alone keeps the group default for that row.
     */
    protected void onCellType(ControlActionListener[] listeners, CellType type, int group, int row)
    {
    	// Per-row setType(); Basically you can set a different cell from ClassicTable/ImageTextTable etc..
    	//default value = getCellTypeForGroup(section) return's
        int i = 0;
        while(i < listeners.length)
        {
            ControlActionListener l = listeners[i];
            if(l instanceof TableViewActionListener)
            {
                ((TableViewActionListener)l).onCellType(this, type, group, row);
            }			
            i++;
        }
    }

    
    protected void onHeaderInfo(ControlActionListener[] listeners, HeaderInfo info, TableViewPanel header, int group)
    {            	
        // define here info for cell and fields binded to DataRow.field 
        // after processing the method you must setType for accepted types of row !!!
        int i = 0;
        while(i < listeners.length)
        {
            ControlActionListener l = listeners[i];
            if(l instanceof TableViewActionListener)
            {
                ((TableViewActionListener)l).onHeaderInfo(this, header, info, group);
            }			
            i++;
        }
    }
    
    protected void onFooterInfo(ControlActionListener[] listeners, FooterInfo info, TableViewPanel footer, int group)
    {            	
        // define here info for cell and fields binded to DataRow.field 
        // after processing the method you must setType for accepted types of row !!!
        int i = 0;
        while(i < listeners.length)
        {
            ControlActionListener l = listeners[i];
            if(l instanceof TableViewActionListener)
            {
                ((TableViewActionListener)l).onFooterInfo(this, footer, info, group);
            }           
            i++;
        }
    }
	
    /**
     * The info is the shared m_create holder that createPanel has just reset; the panel a listener
     * stores in it becomes the new cell.
     */
    protected void onCellCreateInfo(ControlActionListener[] listeners, TableViewCellCreateInfo info, int group, int row)
    {
    	//  Info holder for the definition of a Table View cell.
        // you MUST define panel here !!!
        // after processing the method you must setType for accepted types of panel !!!
    	int i = 0;
    	while(i < listeners.length)
    	{
    		ControlActionListener l = listeners[i];
    		if(l instanceof TableViewActionListener)
    		{
    			((TableViewActionListener)l).onCellCreateInfo(this, info, group, row);
    		}			
    		i++;
    	}
    }		
    
    protected void onHeaderCreateInfo(ControlActionListener[] listeners, TableViewPanelCreateInfo info, int group)
    {
        // you MUST define Header here !!!
        // after processing the method you must setType for accepted types of Header !!!
        int i = 0;
        while(i < listeners.length)
        {
            ControlActionListener l = listeners[i];
            if(l instanceof TableViewActionListener)
            {
                ((TableViewActionListener)l).onHeaderCreateInfo(this, info, group);
            }			
            i++;
        }
    }       
    
    protected void onFooterCreateInfo(ControlActionListener[] listeners, TableViewPanelCreateInfo info, int group)
    {
        // you MUST define Footer here !!!
        // after processing the method you must setType for accepted types of Footer !!!
        int i = 0;
        while(i < listeners.length)
        {
            ControlActionListener l = listeners[i];
            if(l instanceof TableViewActionListener)
            {
                ((TableViewActionListener)l).onFooterCreateInfo(this, info, group);
            }			
            i++;
        }
    }       
    
    
    /**
     * Listeners fill in the Dimension passed in; getPreferredCellSize hands over a fresh default
     * Dimension, so without listeners the widget receives that default.
     */
    protected void onCellSize(ControlActionListener[] listeners, Dimension cellSize, int group, int row)
    {
        int i = 0;
        while(i < listeners.length)
        {
            ControlActionListener l = listeners[i];
            if(l instanceof TableViewActionListener)
            {
                ((TableViewActionListener)l).onCellSize(this, cellSize, group, row);
            }			
            i++;
        }
    }
    
    
	
    /**
     * Rows are measured one by one through listeners when the group's configuration needs a cell;
     * otherwise every row of the group shares the size stored in the configuration.
     */
    @Override
    public Dimension getPreferredCellSize(int group, int row)
    {
        Dimension preffered;
        CellConfigurationInfo info = getConfiguration(group);
        if(info == null || info.needsCell())
        {
            preffered = new Dimension();
            onCellSize(getActionListeners(), preffered, group, row);
        }else
        {
            preffered = info.getPrefferedCellSize();
        }
        return preffered;
    }
    
    /**
     * Returns null when the header configuration needs a cell, and the configured size otherwise;
     * no listener is asked here.
     */
    @Override
    public Dimension getPreferredHeaderSize(int group){
    	Dimension preferredDim = null;
    	CellConfigurationInfo info = getHeaderConfiguration(group);
        if (info == null || info.needsCell()){
        	
        } else {
        	preferredDim = info.getPrefferedCellSize();
        }
        return preferredDim;
    }
    
    /**
     * Same rule as the header: null when the footer configuration needs a cell, else its
     * configured size.
     */
    @Override
    public Dimension getPreferredFooterSize(int group){
    	Dimension preferredDim = null;
    	CellConfigurationInfo info = getFooterConfiguration(group);
        if (info == null || info.needsCell()){	
        } else {
        	preferredDim = info.getPrefferedCellSize();
        }
        return preferredDim;
    }
    
	/**
	 * The first request for a group builds and caches the configuration by calling the listeners;
	 * later requests return the same object until layout() clears the cache.
	 */
	private  CellConfigurationInfo getConfiguration(int group)
	{
        CellConfigurationInfo info;
        if(!m_configuration.containsKey(group))
        {
            info = createConfiguration(group);
            m_configuration.putItem(group, info);
        }else
        {
            info = (CellConfigurationInfo)m_configuration.getItem(group);
        }
        
        return info;
	}
    
    private  CellConfigurationInfo getHeaderConfiguration(int group)
    {
        CellConfigurationInfo info;
        if(!m_headerConfiguration.containsKey(group))
        {
            info = createHeaderConfiguration(group);
            m_headerConfiguration.putItem(group, info);
        }else
        {
            info = (CellConfigurationInfo)m_headerConfiguration.getItem(group);
        }
        
        return info;
    }
    
    private  CellConfigurationInfo getFooterConfiguration(int group)
    {
        CellConfigurationInfo info;
        if(!m_footerConfiguration.containsKey(group))
        {
            info = createFooterConfiguration(group);
            m_footerConfiguration.putItem(group, info);
        }else
        {
            info = (CellConfigurationInfo)m_footerConfiguration.getItem(group);
        }
        
        return info;
    }
    
    
	
	/**
	 * Cell configurations use the no-argument constructor, while headers and footers pass false;
	 * after the listeners run, a configuration that does not need a cell is finished with
	 * configure(null).
	 */
	private CellConfigurationInfo createConfiguration(int group)
	{
        CellConfigurationInfo info = new CellConfigurationInfo();
        onCellConfigure(getActionListeners(), info, group);
        
        if(!info.needsCell())
        {
            info.configure(null);
        }
		return info;
	}
    
    private CellConfigurationInfo createHeaderConfiguration(int group)
    {
        CellConfigurationInfo info = new CellConfigurationInfo(false);
        onHeaderConfigure(getActionListeners(), info, group);
        
        if(!info.needsCell())
        {
            info.configure(null);
        }
        return info;
    }
    
    private CellConfigurationInfo createFooterConfiguration(int group)
    {
        CellConfigurationInfo info = new CellConfigurationInfo(false);
        onFooterConfigure(getActionListeners(), info, group);
        
        if(!info.needsCell())
        {
            info.configure(null);
        }
        return info;
    }
    
	/**
	 * Returns whatever panel the listeners left in the reset holder; create uses the result
	 * directly as the new cell.
	 */
	private  TableViewCell createPanel(int group, int row)
	{
        m_create.reset();
		onCellCreateInfo(getActionListeners(), m_create, group, row);
		return  m_create.getPanel();
	}
    
    /**
     * Header and footer panels may be left unset, in which case createHeader and createFooter
     * return null to the widget.
     */
    private  TableViewPanel createHeaderPanel(int group)
    {
        m_header.reset();
        onHeaderCreateInfo(getActionListeners(), m_header, group);
        return  m_header.getPanel();
    }
    
    private  TableViewPanel createFooterPanel(int group)
    {

        m_footer.reset();
        onFooterCreateInfo(getActionListeners(), m_footer, group);
        return  m_footer.getPanel();
    }
    
    
    
    /**
     * The group's selectable flag gates selection, Enter key and accessory events for rows of that
     * group.
     */
    @Override
	public boolean isCouldBeSelected(int group)
	{
        CellConfigurationInfo info = getConfiguration(group);
		return info != null && info.isCouldBeSelected();
	}
    
    /**
     * Header and footer selection each use their own configuration, separate from the one used for
     * the group's rows.
     */
    @Override
    public boolean isHeaderCouldBeSelected(int group)
    {
        CellConfigurationInfo info = getHeaderConfiguration(group);
        return info != null && info.isCouldBeSelected();
    }
    
    @Override
    public boolean isFooterCouldBeSelected(int group)
    {
        CellConfigurationInfo info = getFooterConfiguration(group);
        return info != null && info.isCouldBeSelected();
    }
    
    /**
     * The editable flag gates fireEdit, fireEditStart and fireEditEnd.
     */
    @Override
	public boolean isCouldBeEdited(int group) 
	{
        CellConfigurationInfo info = getConfiguration(group);
        return info != null && info.isCouldBeEdited();
	}
    
    /**
     * Only the source group is checked when a move is reported; the destination group is not
     * consulted.
     */
    @Override
	public boolean isCouldBeMoved(int group)
	{		
        CellConfigurationInfo info = getConfiguration(group);
        return info != null && info.isCouldBeMoved();
	}

    
    /**
     * Gives the default type that getCellType starts from before per-row listeners may change it.
     */
    @Override
	public int getCellTypeForGroup(int group)
	{
        CellConfigurationInfo info = getConfiguration(group);
        return info != null ? info.getType() : 0;
	}

    /**
     * Widget-originated selection: unlike select, it does not call back into the widget, because
     * the widget already shows the change.
     */
    @Override
	public void fireSelectionChanged(int group, int row) 
	{
		if(isCouldBeSelected(group))	
        {
			if(_select(group,row))
            {
				notifyAboutSelectionChange(group, row);
			}
		}
	}
	
    /**
     * Headers and footers are recorded with UNDEFINED_INDEX as row, so selecting the header of
     * group 1 and then its footer leaves the pair (1, -1) unchanged and sends no second
     * notification.
     */
    @Override
    public void fireHeaderSelectionChanged(int group){
	        

        if(isHeaderCouldBeSelected(group))
        {
            if(_select(group, UNDEFINED_INDEX))
            {
                notifyAboutSelectionChange(group, UNDEFINED_INDEX);
            }
        }
    }
    @Override
    public void fireFooterSelectionChanged(int group){
            	        

        if(isFooterCouldBeSelected(group))
        {
            if(_select(group, UNDEFINED_INDEX))
            {
                notifyAboutSelectionChange(group, UNDEFINED_INDEX);
            }
        }
    }
    
    
    /**
     * Order is onCreate, then the style, then onOpen, then binding through configureHeader; a null
     * panel returns null without any of these steps.
     */
    @Override
	public TableViewPanel createHeader(int group) throws DataSourceException 
	{
        TableViewPanel panel = createHeaderPanel(group);
        
        if(panel == null)
        {
            return null;
        }else
        {
            panel.onCreate();
            if(m_tableViewStyle != null)
            {
                panel.applyTableViewHeaderStyle(m_tableViewStyle);
            }
            panel.onOpen();
        }
        
        // Configure the panel.
        configureHeader(panel, group);
        
        return panel;
    }
    
    
    @Override
    public TableViewPanel createFooter(int group) throws DataSourceException 
    {
        TableViewPanel panel = createFooterPanel(group);
        
        if(panel == null)
        {
            return null;
        }else
        {
            panel.onCreate();
            if(m_tableViewStyle != null)
            {
                panel.applyTableViewFooterStyle(m_tableViewStyle);
            }
            panel.onOpen();
        }
        
        // Configure the panel.
        configureFooter(panel, group);
        
        return panel;
    }

	
	/**
	 * Cells follow the same create, style, open and configure order as headers, so a cell is fully
	 * opened before data is bound to it.
	 */
	@Override
	public TableViewCell create(int group, int row) throws DataSourceException 
	{
		TableViewCell cell = createPanel(group, row);

		cell.onCreate();
        if(m_tableViewStyle != null)
        {
            cell.applyTableViewCellStyle(m_tableViewStyle);
        }

        cell.onOpen();

		
		configure(cell, group, row);
		return cell;
	}

	
	/**
	 * The widget may also call this on an existing cell to rebind it to a new position; each call
	 * builds a fresh CellInfo seeded with the group type.
	 */
	@Override
	public void configure(TableViewCell cell, int group, int row) throws DataSourceException 
	{
        CellConfigurationInfo info = getConfiguration(group);
        if(info != null)
        {
            CellInfo cellInfo = new CellInfo();
            cellInfo.setType(info.getType());
            
            if(m_model != null)
            {
                // The model fills cellInfo with the row's data, and the cell is then bound to the
                // DataRow it carries.
                m_model.bind(group, row, cellInfo);
                cell.bind(cellInfo.getDataRow());
            }
            
            // notify for additional cell setups
            ControlActionListener[] listeners = getActionListeners();
            
            // Notify the cell about the new group/row index.
            cell.setGroupIndex(group);
            cell.setRowIndex(row);
            
            // Indices are set before onActivate and the info callbacks, so code running in them
            // can read the cell's new position.
            cell.onActivate();
            cell.onCellInfo(cellInfo, group, row);
            onCellInfo(listeners, cellInfo, cell, group, row);
            
            // Binding a row can trigger loading of the next page when the row lies far enough down
            // the group.
            prefetchMoreRowsIfNeeded(group, row);
        }
	}	
	
    
	/**
	 * A new CellType is built on each call, so per-row answers are never cached, unlike the
	 * per-group configuration.
	 */
	@Override
	public int getCellType(int group, int row)
	{
        CellConfigurationInfo info = getConfiguration(group);
        int type;
        if(info != null)
        {
            CellType cellType = new CellType();
            cellType.setType(info.getType());
            onCellType(getActionListeners(), cellType, group, row);
            type = cellType.getType();
        }else
        {
            type = 0;
        }
        return type;
	}

    
    /**
     * Headers get UNDEFINED_INDEX as their row and, unlike cells, trigger no prefetch.
     */
    public void configureHeader(TableViewPanel panel, int group) throws DataSourceException
    {
        CellConfigurationInfo info = getHeaderConfiguration(group);
        if(info != null)
        {
            HeaderInfo headerInfo = new HeaderInfo();
            headerInfo.setType(info.getType());
            
            if(m_model != null)
            {
                m_model.bindHeader(group, headerInfo);
                panel.bind(headerInfo.getDataRow());
            }
            
            // notify for additional cell setups
            ControlActionListener[] listeners = getActionListeners();
            
            // Notify the cell about the new group/row index.
            panel.setGroupIndex(group);
            panel.setRowIndex(UNDEFINED_INDEX);
            
            panel.onActivate();
            panel.onCellInfo(headerInfo, group, UNDEFINED_INDEX);
            onHeaderInfo(listeners, headerInfo, panel, group);
        }
    }
    
    /**
     * Mirrors configureHeader, binding through the model's bindFooter and notifying through
     * onFooterInfo.
     */
    public void configureFooter(TableViewPanel panel, int group) throws DataSourceException
    {
        
        CellConfigurationInfo info = getFooterConfiguration(group);
        if(info != null)
        {
            FooterInfo footerInfo = new FooterInfo();
            footerInfo.setType(info.getType());
            
            if(m_model != null)
            {
                m_model.bindFooter(group, footerInfo);
                panel.bind(footerInfo.getDataRow());
            }
            
            // notify for additional cell setups
            ControlActionListener[] listeners = getActionListeners();
            
            // Notify the cell about the new group/row index.
            panel.setGroupIndex(group);
            panel.setRowIndex(UNDEFINED_INDEX);
            
            panel.onActivate();
            panel.onCellInfo(footerInfo, group, UNDEFINED_INDEX);
            onFooterInfo(listeners, footerInfo, panel, group);
        }
    }
	
	
    /**
     * Passing the current model does nothing; a model that is not a RepeatableModel, or null,
     * detaches the old one and leaves the control with no model, so counts fall back to the local
     * fields.
     */
    @Override
	public void setDataModel(DataModel dataModel) throws DataSourceException 
	{
		if ( m_model != dataModel )
        {
			if(dataModel instanceof RepeatableModel)
            {
				cleanDataModel();
				m_model = (RepeatableModel) dataModel;
				if(m_model != null)
                {
					m_model.addListener(this);
                }
			}else
			{
				cleanDataModel();
			}
            // The base class field is kept equal to m_model, so both see the same model or null.
            m_dataModel = m_model;	
			setFromDataModel();
		}
	}	
			
    /**
     * m_changing is held true during the reload so model events raised by it are filtered and
     * prefetching is held back.
     */
    @Override
	protected void setFromDataModel() throws DataSourceException 
	{
		super.setFromDataModel();
		
		m_changing = true;
		reload();
		m_changing = false;
	}

	
    /**
     * Removing the listener before dropping the reference stops the old model from sending events
     * to this control.
     */
    @Override
	protected void cleanDataModel() 
	{
		if ( m_model != null )
        {
			m_model.removeListener( this );
            m_model = null;
		}
	}
	
    @Override
	public boolean hasMore(int group)
	{
		return m_model != null && m_model.hasMoreRows(group);
	}

    @Override
    protected void setModelValueFromControl(int flags) 
	{
	}

	/**
	 * The model is asked to select even when the pair is unchanged; the result is true only on
	 * change, e.g. with (1,3) selected, _select(1,3) gives false and _select(1,4) gives true.
	 */
	protected boolean _select(int section, int row) 
	{
        if(m_model != null)
        {
            m_model.select(section, row);            
        }
        
        boolean res;
		if(m_selectedGrp == section && m_selectedRow == row) 
		{
			res = false;
		}else
        {
            m_selectedGrp = section;
            m_selectedRow = row;
            res = true;
        }
		return res;
	}
	
    /**
     * m_changing is set around the fill so events the model fires meanwhile are filtered in
     * modelChanged, except the two event types it lets through.
     */
    @Override
	public void fillCache(int group, int rowFrom, int rowCount)
	{
		m_changing = true;
        if(m_model != null)
        {
            m_model.fillCache(group, rowFrom, rowCount);
        }
		m_changing = false;
	}

    /**
     * Returns true when the group has no more rows or a fetch was started, and false otherwise,
     * including while m_changing is set.
     */
    @Override
	public boolean prefetchMoreRowsIfNeeded(int group, int position)
	{
		if(!hasMore(group))
        {
			return true;
        }

		if(!m_changing)
        {
			// With 30 loaded rows, position 19 gives 20/30 ≈ 0.667, above 0.66, so a fetch starts;
			// position 18 gives 19/30 ≈ 0.633 and does not.
			double pctV = (double)(position + 1)/(double)( m_model.getRowCount(group) );
			if (pctV > 0.66f)
            {
				// Requests from row 0 a count of loaded rows plus one page, so 30 rows with page
				// size 20 asks for rows 0 to 49.
				fillCache(group,0, m_model.getRowCount(group) + m_model.getPageSize(group));
				return true;
			}
		}
		return false;
	}
    
    
    /**
     * While m_changing is set only event types 19 and 21 are handled; for this model's
     * RepeaterModelEvent, 19 pushes one group's new row count to the widget and 21 pushes the new
     * group count.
     */
    @Override
	public void modelChanged(DataModelChangeEvent event) throws DataSourceException 
	{
		int type = event.getType();
		DataModel sender = event.getModel();
		
		if(!m_changing || type == 19 || type == 21 )
        {
			super.modelChanged(event);
			
			if(sender == m_model && event instanceof RepeaterModelEvent)
            {
				RepeaterModelEvent re = (RepeaterModelEvent)event;
				
				if(type == 19)
                {
					int group = re.getGroupIndex();
					setNumberOfCellsInGroup(group, m_model.getRowCount(group));
				}else if(type == 21)
                {
					setNumberOfGroups( m_model.getGroupCount());
				}
			}
		}
	}
	
	
    @Override
	public void destroy()
	{
		super.destroy();
	}
	
    /**
     * The Enter notification is sent even when the row was already selected, but only for groups
     * whose configuration allows selection.
     */
    @Override
	public void fireEnterKeyDown(int group, int row)
	{
        if(isCouldBeSelected(group))
        {
            if(_select(group, row))
            {
                notifyAboutSelectionChange(group, row);
            }
            notifyAboutEnterKeyDown(group, row);
        }
	}
    
    @Override
	public void fireHeaderEnterKeyDown(int group)
    {
        if(isHeaderCouldBeSelected(group))
        {
            if(_select(group, UNDEFINED_INDEX))
            {
                notifyAboutSelectionChange(group, UNDEFINED_INDEX);
            }
            notifyAboutHeaderEnterKeyDown(group);            
        }
    }
    
    
    @Override
	public void fireFooterEnterKeyDown(int group)
    {
        if(isFooterCouldBeSelected(group))
        {
            if(_select(group, UNDEFINED_INDEX))
            {
                notifyAboutSelectionChange(group, UNDEFINED_INDEX);
            }
            notifyAboutFooterEnterKeyDown(group);
        }            
    }
	
    /**
     * Accessory taps do not change the selection; they are only gated by the group's selectable
     * flag.
     */
    @Override
	public void fireAccessory(int group, int row)
	{
        if(isCouldBeSelected(group))
        {
            notifyAboutAccessory(group, row);
        }
	}
	
	@Override
	public void fireEdit(int group, int row)
    {
        if(isCouldBeEdited(group))
        {
            notifyAboutEditAction(group, row);
        }
    }
    @Override
	public void fireMove(int fromGrp, int fromRow, int toSection, int toRow)
    {
		if(isCouldBeMoved(fromGrp))
        {
			notifyAboutMoveAction(fromGrp, fromRow, toSection, toRow);
		}
	}
    @Override
	public void fireEditStart(int group, int row)
	{
        if(isCouldBeEdited(group))
        {
            notifyAboutEditStart(group, row);
        }
	}
    @Override
	public void fireEditEnd(int group, int row)
	{
        if(isCouldBeEdited(group))
        {
            notifyAboutEditEnd(group, row);
        }
	}
	
	//  액션 콜백	
	
	protected void notifyAboutSelectionChange(int group, int row)
	{
        // The listener array is fetched once per notification, and each notifier below sends its
        // event to every TableViewActionListener in array order.
        int i = 0;
        ControlActionListener[] listeners = getActionListeners();
        while(i < listeners.length)
        {
            ControlActionListener l = listeners[i];
            if(l instanceof TableViewActionListener)
            {
                ((TableViewActionListener)l).onSelectionChanged(this, group, row);
            }			
            i++;
        }
	}
	
	protected void notifyAboutAccessory(int group, int row)
	{
        int i = 0;
        ControlActionListener[] listeners = getActionListeners();
        while(i < listeners.length)
        {
            ControlActionListener l = listeners[i];
            if(l instanceof TableViewActionListener)
            {
                ((TableViewActionListener)l).onAccessory(this, group, row);
            }			
            i++;
        }
	}

	
	private void notifyAboutEnterKeyDown(int group, int row)
	{
        int i = 0;
        ControlActionListener[] listeners = getActionListeners();
        while(i < listeners.length)
        {
            ControlActionListener l = listeners[i];
            if(l instanceof TableViewActionListener)
            {
                ((TableViewActionListener)l).onEnterKey(this, group, row);
            }			
            i++;
        }
	}
    
	private void notifyAboutHeaderEnterKeyDown(int group)
	{
        int i = 0;
        ControlActionListener[] listeners = getActionListeners();
        while(i < listeners.length)
        {
            ControlActionListener l = listeners[i];
            if(l instanceof TableViewActionListener)
            {
                ((TableViewActionListener)l).onHeaderEnterKey(this, group);
            }			
            i++;
        }
	}
	private void notifyAboutFooterEnterKeyDown(int group)
	{
        int i = 0;
        ControlActionListener[] listeners = getActionListeners();
        while(i < listeners.length)
        {
            ControlActionListener l = listeners[i];
            if(l instanceof TableViewActionListener)
            {
                ((TableViewActionListener)l).onFooterEnterKey(this, group);
            }			
            i++;
        }
	}	
	
	
	private void notifyAboutEditStart(int group, int row)
	{
        int i = 0;
        ControlActionListener[] listeners = getActionListeners();
        while(i < listeners.length)
        {
            ControlActionListener l = listeners[i];
            if(l instanceof TableViewActionListener)
            {
                ((TableViewActionListener)l).onEditStart(this, group, row);
            }			
            i++;
        }
	}
	private void notifyAboutEditEnd(int group, int row)
	{
        int i = 0;
        ControlActionListener[] listeners = getActionListeners();
        while(i < listeners.length)
        {
            ControlActionListener l = listeners[i];
            if(l instanceof TableViewActionListener)
            {
                ((TableViewActionListener)l).onEditEnd(this, group, row);
            }			
            i++;
        }
	}
	private void notifyAboutEditAction(int group, int row)
	{
        int i = 0;
        ControlActionListener[] listeners = getActionListeners();
        while(i < listeners.length)
        {
            ControlActionListener l = listeners[i];
            if(l instanceof TableViewActionListener)
            {
                ((TableViewActionListener)l).onEditAction(this, group, row);
            }			
            i++;
        }
	}
	/**
	 * Only reports the move; this control reorders no data itself, so listeners must update the
	 * model and the counts.
	 */
	private void notifyAboutMoveAction(int fromGrp, int fromRow, int toSection, int toRow)
	{
        int i = 0;
        ControlActionListener[] listeners = getActionListeners();
        while(i < listeners.length)
        {
            ControlActionListener l = listeners[i];
            if(l instanceof TableViewActionListener)
            {
                ((TableViewActionListener)l).onMove(this,fromGrp, fromRow, toSection, toRow);
            }			
            i++;
        }
	}
}
