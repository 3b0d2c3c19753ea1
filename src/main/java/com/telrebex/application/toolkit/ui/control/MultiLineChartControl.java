/*
 * Multi-line chart whose layout and series settings are held by a MultiLineChartControlPainter,
 * while the widget only receives chart back color and reloadSizes calls. Setters forward to the
 * painter. Those for row count and row height, and setFromDataModel, then call reloadSizes on the
 * widget. Binding a MultiLineChartDataModel gives the painter the same model, and setFromDataModel
 * copies its series, data point and row counts into the painter and refreshes. Item info is filled
 * from the model first, then offered to each MultiLineChartControlActionListener, which works on
 * the same ChartItemInfo.
 */
package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.component.ChartItemInfo;
import com.telrebex.application.toolkit.ui.model.DataModel;
import com.telrebex.application.toolkit.ui.model.MultiLineChartDataModel;
import com.telrebex.application.toolkit.ui.platform.IMultiLineChartControl;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

public class MultiLineChartControl extends HeavyweightControl implements MultiLineChartControlActionCallback
{
    MultiLineChartControlPainter m_painter;

    public MultiLineChartControl(UIApplication app, String id)
    {
        super(app, id);

        // The painter is built before the widget, so it already exists when the factory receives
        // this control.
        m_painter = new MultiLineChartControlPainter(this);
        m_widget = UIPlatform.getControlFactory().createMultiLineChartControl(this);
    }

    public final void setHiLowCurrent_SeriesIdx(int value)
    {
        m_painter.setHiLowCurrent_SeriesIdx(value);
    }

    public MultiLineChartControlPainter getPainter()
    {
        return m_painter;
    }

    public final void setHeaderHeight(int value)
    {
        m_painter.setHeaderHeight(value);
    }

    public final void setLabelWidth(int value)
    {
        m_painter.setLabelWidth(value);
    }

    public final void setNotesLabelWidth(int value)
    {
        m_painter.setNotesLabelWidth(value);
    }

    /**
     * Unlike most setters here, this also calls reloadSizes on the widget after updating the
     * painter.
     */
    public final void setNRows(int value)
    {
        m_painter.setNRows(value);
        ((IMultiLineChartControl)m_widget).reloadSizes();
    }

    public final void setNSeries(int value)
    {
        m_painter.setNSeries(value);
    }

    public final void setRowHeight(int value)
    {
        m_painter.setRowHeight(value);
        ((IMultiLineChartControl)m_widget).reloadSizes();
    }

    public final void setDataPointLabel(int dataPointIdx, String value)
    {
        m_painter.setDataPointLabel(dataPointIdx, value);
    }

    @Override
    protected void setModelValueFromControl(int rowIndex)
    {
    }

    public void setLineColor(int seriesIdx, ApplicationColor color)
    {
        m_painter.setLineColor(seriesIdx, color);
    }

    public void setLineStyle(int seriesIdx, int sType)
    {
        m_painter.setLineStyle(seriesIdx, sType);
    }

    public void setLineWidth(int seriesIdx, int value)
    {
        m_painter.setLineWidth(seriesIdx, value);
    }

    public final void setNDataPoints(int value)
    {
        m_painter.setNDataPoints(value);
    }

    public final void setCurrentDataPointIdx(int value)
    {
        m_painter.setCurrentDataPointIdx(value);
    }

    public final void setLegendLabel(int seriesIdx, String value)
    {
        m_painter.setLegendLabel(seriesIdx, value);
    }

    @Override
    public void setDataModel(DataModel m) throws DataSourceException
    {
        // Any model that is not a MultiLineChartDataModel, including null, is stored as null in
        // both the painter and the superclass, leaving the control unbound.
        if(m != null && (m instanceof MultiLineChartDataModel))
        {
            m_painter.setDataModel((MultiLineChartDataModel)m);
            super.setDataModel(m);
        }
        else
        {
            m_painter.setDataModel(null);
            super.setDataModel(null);
        }
    }

    public final void setVerticalMargin(int value)
    {
        m_painter.setVerticalMargin(value);
    }

    public final void setChartBackColor(ApplicationColor value)
    {
        ((IMultiLineChartControl)m_widget).setChartBackColor(value);
    }

    @Override
    protected void setFromDataModel() throws DataSourceException
    {
        super.setFromDataModel();

        // setDataModel here passes on only a MultiLineChartDataModel or null, which this cast
        // relies on.
        MultiLineChartDataModel om = (MultiLineChartDataModel)getDataModel();

        if(om != null)
        {
            m_painter.setNSeries(om.getNSeriesPerRow());
            m_painter.setNDataPoints(om.getDataPoints());
            m_painter.setNRows(om.getNRows());
        }
        else
        {
            // With no model, the painter counts reset to 0, so no counts from an earlier model
            // remain.
            m_painter.setNSeries(0);
            m_painter.setNDataPoints(0);
            m_painter.setNRows(0);
        }

        ((IMultiLineChartControl)m_widget).reloadSizes();

        refresh();
    }

    /**
     * The model and listeners take rowIdx before seriesIdx, while this method takes seriesIdx
     * first. Listeners run after the model, so they see its values and can overwrite them.
     */
    public void fillItemInfo(int seriesIdx, int rowIdx, int seriesPointIdx, ChartItemInfo itemInfo)
    {
        DataModel m = getDataModel();

        if(m != null)
            ((MultiLineChartDataModel)m).fillItemInfo(rowIdx, seriesIdx, seriesPointIdx, itemInfo);

        for(ControlActionListener ca : getActionListeners())
        {
            if(ca instanceof MultiLineChartControlActionListener)
                ((MultiLineChartControlActionListener)ca).onItemInfo(this, rowIdx, seriesIdx, seriesPointIdx, itemInfo);
        }
    }

    /**
     * Sent only to MultiLineChartControlActionListener instances, in listener order.
     */
    public void fireLabelClick(int seriesIdx)
    {
        for(ControlActionListener ca : getActionListeners())
            if(ca instanceof MultiLineChartControlActionListener)
                ((MultiLineChartControlActionListener)ca).onLabelClick(this, seriesIdx);
    }
}
