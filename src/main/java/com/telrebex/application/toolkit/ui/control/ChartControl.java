/*
 * Base for chart controls that mirrors a ChartDataModel's row count, row labels and selected item,
 * and holds chart colors, background gradient and value-label flags. With m_usesCanvas true (the
 * default), these values live only in the fields here. When a subclass clears it, each setter also
 * forwards to the platform widget cast to IChartControl, and getters read from that widget
 * instead. Selection changes flow out through fireSelectionChange, which writes the model and
 * notifies ChartControlActionListener instances. While it runs, m_changing makes modelChanged
 * ignore the model's echo of that write.
 */
package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.bl.utils.Value;
import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.component.ChartItemInfo;
import com.telrebex.application.toolkit.ui.model.ChartDataModel;
import com.telrebex.application.toolkit.ui.model.DataModelChangeEvent;
import com.telrebex.application.toolkit.ui.platform.IChartControl;
import com.telrebex.application.toolkit.ui.styles.ChartStyle;
import com.telrebex.common.toolkit.bl.Array;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

public abstract class ChartControl extends CanvasControl
    implements ChartControlActionCallback
{
    /**
     * Shared default colors. applyChartStyle compares m_bgColor and m_fgColor to these exact
     * instances by reference to tell whether a color was ever assigned.
     */
    protected static ApplicationColor s_bgDefault = new ApplicationColor(ApplicationColors.White.getValue());
    protected static ApplicationColor s_fgDefault = new ApplicationColor(ApplicationColors.Black.getValue());

    protected int m_selectedItem;

    protected int m_rowCount;

    /**
     * Chooses where chart state lives. True keeps rows, labels, selection and styling in these
     * fields only; false also pushes them to the IChartControl widget and reads them back from it.
     */
    protected boolean m_usesCanvas = true;

    /**
     * These are Value objects rather than booleans so that applyChartStyle can check isDefault()
     * and let a style override only settings never assigned.
     */
    protected Value m_backgroundGradient = new Value(false);
    protected Value m_showValueLabel = new Value(true);

    /**
     * Row labels by row index, refilled by setRowLabelsFromDataModel and read by getRowLabel in
     * canvas mode.
     */
    protected Array m_labelList = new Array();

    protected ApplicationColor m_bgColor = s_bgDefault;
    protected ApplicationColor m_fgColor = s_fgDefault;

    public ChartControl(UIApplication app, String id)
    {
        super(app, id);
    }

    protected ChartDataModel getChartDataModel()
    {
        return (ChartDataModel)super.getDataModel();
    }

    public void setChartForeColor(ApplicationColor c)
    {
        m_fgColor = c;
    }

    public ApplicationColor getChartForeColor()
    {
        return m_fgColor;
    }

    /**
     * The cast needs m_widget to implement IChartControl, and each caller reaches this only on the
     * non-canvas path.
     */
    private IChartControl getChartControl()
    {
        return (IChartControl)m_widget;
    }

    /**
     * Pushes the current selection into the model: from m_selectedItem in canvas mode, otherwise
     * read from the widget. rowIndex is not used.
     */
    @Override
    protected void setModelValueFromControl(int rowIndex)
    {
        if(getChartDataModel() != null)
        {
            if(m_usesCanvas)
                getChartDataModel().setSelectedItem(m_selectedItem);
            else
                getChartDataModel().setSelectedItem(getChartControl().getSelectedItem());
        }
    }

    /**
     * In canvas mode only the field changes. Otherwise setSelectedItem runs, which, when the index
     * differs, also fires a selection change into the model and listeners and repaints.
     */
    protected void setSelectedItemFromDataModel()
    {
        if(m_usesCanvas)
            m_selectedItem = getChartDataModel().getSelectedItem();
        else
            setSelectedItem(getChartDataModel().getSelectedItem());
    }

    protected void setNRowsFromDataModel()
    {
        m_rowCount = getChartDataModel().getNRows();

        if(!m_usesCanvas)
            setNRows(getChartDataModel().getNRows());
    }

    /**
     * Clears m_labelList first, so a model with fewer rows leaves no old labels. In widget mode
     * each label is then also passed through setRowLabel, which overwrites the same list entries
     * and forwards them to the widget.
     */
    protected void setRowLabelsFromDataModel()
    {
        int nRows = getChartDataModel().getNRows();

        m_labelList.clear();

        for(int i = 0; i < nRows; i++)
            m_labelList.add(getChartDataModel().getRowLabel(i));

        if(!m_usesCanvas)
        {
            for(int i = 0; i < nRows; i++)
                setRowLabel(i, getChartDataModel().getRowLabel(i));
        }
    }

    /**
     * Loads row count, then selection, then labels, then superclass state. The helpers dereference
     * getChartDataModel() without a null check, so a ChartDataModel must be bound here.
     */
    @Override
    protected void setFromDataModel() throws DataSourceException
    {
        setNRowsFromDataModel();
        setSelectedItemFromDataModel();
        setRowLabelsFromDataModel();

        super.setFromDataModel();
    }

    @Override
    public void modelChanged(DataModelChangeEvent e) throws DataSourceException
    {
        // Set by fireSelectionChange while it writes the model, so the model's change event for
        // that write does not re-enter and reapply the selection.
        if(m_changing)
            return;

        super.modelChanged(e);

        // type 0: the selection changed
        if(e.getType() == 0)
            setSelectedItemFromDataModel();
    }

    private void notifyAboutSelectionChange(int itemIdx)
    {
        for(ControlActionListener ca : getActionListeners())
            if(ca instanceof ChartControlActionListener)
                ((ChartControlActionListener)ca).onSelectionChanged(this, itemIdx);
    }

    protected void fillItemInfoFromActionListeners(int seriesIdx, int rowIdx, boolean isHeader,
                                                   ChartItemInfo itemInfo)
    {
        // For PieChartControl the series index is forced to 0 before listeners see it.
        if(this instanceof PieChartControl)
            seriesIdx = 0;

        for(ControlActionListener ca : getActionListeners())
            if(ca instanceof ChartControlActionListener)
                ((ChartControlActionListener)ca).onItemInfo(this, seriesIdx, rowIdx, isHeader, itemInfo);
    }

    /**
     * Writes the model if one is bound, then notifies listeners, with m_changing true throughout
     * so that modelChanged returns early.
     */
    public void fireSelectionChange(int itemIdx)
    {
        m_changing = true;

        if(getChartDataModel() != null)
            getChartDataModel().setSelectedItem(itemIdx);

        notifyAboutSelectionChange(itemIdx);

        m_changing = false;
    }

    public int getNRows()
    {
        return m_usesCanvas ? m_rowCount : getChartControl().getNRows();
    }

    public void setNRows(int nRows)
    {
        m_rowCount = nRows;

        if(!m_usesCanvas)
            getChartControl().setNRows(nRows);
    }

    public int getSelectedItem()
    {
        return m_usesCanvas ? m_selectedItem : getChartControl().getSelectedItem();
    }

    /**
     * Does nothing when the index is unchanged, which stops a model-driven update from looping
     * back. Example: selection 2, call with 5: the field becomes 5, the model and listeners get 5,
     * the widget (if used) is set, and the control repaints.
     */
    public void setSelectedItem(int selectedItem)
    {
        if(m_selectedItem != selectedItem)
        {
            m_selectedItem = selectedItem;

            fireSelectionChange(m_selectedItem);

            if(!m_usesCanvas)
                getChartControl().setSelectedItem(m_selectedItem);

            getControl().repaint();
        }
    }

    public String getRowLabel(int row)
    {
        return m_usesCanvas ? (String)m_labelList.getElement(row) : getChartControl().getRowLabel(row);
    }

    public void setRowLabel(int row, String label)
    {
        m_labelList.setElement(row, label);

        if(!m_usesCanvas)
            getChartControl().setRowLabel(row, label);
    }

    public void setChartBackColor(ApplicationColor c)
    {
        m_bgColor = c;

        if(!m_usesCanvas)
            getChartControl().setChartBackColor(c);
    }

    public ApplicationColor getChartBackColor()
    {
        return m_usesCanvas ? m_bgColor : getChartControl().getChartBackColor();
    }

    public final boolean isBackgroundGradient()
    {
        return m_usesCanvas
            ? m_backgroundGradient.isTrue()
            : getChartControl().isChartBackgroundGradient();
    }

    public final void setBackgroundGradient(boolean backgroundGradient)
    {
        m_backgroundGradient.setValue(backgroundGradient);

        if(!m_usesCanvas)
            getChartControl().setChartBackgroundGradient(backgroundGradient);
    }

    /**
     * Grows the array as needed: overwrites when idx is inside, appends when idx equals size,
     * otherwise pads with nulls. Example: with size 2 and idx 5, nulls are added at 2, 3 and 4,
     * then value at 5.
     */
    protected void setArrayValue(Array array, int idx, Object value)
    {
        int nCurrent = array.size();

        if(idx < nCurrent)
            array.setElement(idx, value);
        else if(idx == nCurrent)
            array.add(value);
        else
        {
            for(int i = nCurrent;  i < idx; i++)
                array.add(null);

            array.add(value);
        }
    }

    public final boolean isValueLabelShown()
    {
        return m_usesCanvas ? m_showValueLabel.isTrue() : getChartControl().isValueLabelShown();
    }

    public final void setValueLabelShown(boolean showValueLabel)
    {
        m_showValueLabel.setValue(showValueLabel);

        if(!m_usesCanvas)
            getChartControl().setValueLabelShown(showValueLabel);
    }

    /**
     * A style fills in only settings still at their defaults: colors that are still the shared
     * default instances, and flags whose Value reports isDefault(). A null style changes nothing.
     * Once one style sets a color, that color is no longer the default instance, so a later style
     * leaves it alone.
     */
    protected void applyChartStyle(ChartStyle style)
    {
        if(style != null)
        {
            if(style.getChartBackColor() != null && m_bgColor == s_bgDefault)
                setChartBackColor(style.getChartBackColor());

            if(style.getChartForeColor() != null && m_fgColor == s_fgDefault)
                setChartForeColor(style.getChartForeColor());

            if(!style.getBackgroundGradient().isDefault() && m_backgroundGradient.isDefault())
                setBackgroundGradient(style.getBackgroundGradient().isTrue());

            if(!style.getValueLabelShown().isDefault() && m_showValueLabel.isDefault())
                setValueLabelShown(style.getValueLabelShown().isTrue());
        }
    }
}
